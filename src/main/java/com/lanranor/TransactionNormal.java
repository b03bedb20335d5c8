package com.lanranor;

/**
 * The transaction screen for the live account, whose transactions are made on the live gateway.
 */
public class TransactionNormal extends TransactionTest {

	/**
	 * Only the gateway differs; server.url still redirects it the same way it redirects the test
	 * gateway.
	 */
	@Override
	String gatewayUrl() {
		return "https://secure.authorize.net/gateway/transact.dll";
	}
}
