package Commonutility;

import java.net.URI;

/**
 * Points the addresses that the app names at another server. When the system property
 * "server.url" is set (e.g. http://127.0.0.1:8089), an address keeps its path and query and goes
 * to that base instead; unset, the address stands as written.
 */
public class ServerUrl {

	public static String of(String address) {
		String base = System.getProperty("server.url");
		if (base == null || base.equals("")) {
			return address;
		}
		URI uri = URI.create(address);
		String query = uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery();
		return base.replaceAll("/+$", "") + uri.getRawPath() + query;
	}
}
