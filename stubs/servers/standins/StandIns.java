// Starts the plain stand-ins for the servers the app talks to, on one address of this machine:
// the card gateway (GatewayStandIn) and the SOAP web service that mails requests
// (SoapMailStandIn). The app reaches them when the system property server.url names this address.
package standins;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;

public class StandIns {

	/** Starts both stand-ins on 127.0.0.1 at port (0 picks a free one), mailing to mailFile. */
	public static HttpServer start(int port, File mailFile) throws IOException {
		mailFile.getAbsoluteFile().getParentFile().mkdirs();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		GatewayStandIn.addTo(server);
		SoapMailStandIn.addTo(server, mailFile);
		server.start();
		return server;
	}

	/** Arguments: the port (8089) and the mail file (target/standin-mail.txt). */
	public static void main(String[] args) throws IOException {
		File mailFile = new File(args.length > 1 ? args[1] : "target/standin-mail.txt");
		HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089, mailFile);
		System.out.println("Stand-ins at http://127.0.0.1:" + server.getAddress().getPort() + ", mail to " + mailFile);
	}
}
