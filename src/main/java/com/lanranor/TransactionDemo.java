package com.lanranor;

/**
 * The transaction screen as the void list opens it; its transactions were made on the test
 * gateway.
 */
public class TransactionDemo extends TransactionTest {

}
