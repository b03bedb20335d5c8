// A plain stand-in for the SOAP web service that mails the app's account, authorization and
// contact requests. It writes each mail it would send to a file instead.
package standins;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class SoapMailStandIn {

	static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	static final String NAMESPACE = "http://tempuri.org/";
	static final String[] FIELDS = { "FullName", "Company", "Address", "City", "State", "Zip",
			"Phone", "Fax", "Email", "Comments", "Account", "Referral", "Identifier", "Model",
			"Localized", "PhoneName", "SystemName", "SystemVersion", "Request" };

	/** The raw body of the last request, for tests. */
	public static volatile String lastRequest;

	/** Answers SendEmailAndroid posts on /webservice.asmx, appending each mail to mailFile. */
	public static void addTo(HttpServer server, File mailFile) {
		server.createContext("/webservice.asmx", exchange -> {
			try {
				handle(exchange, mailFile);
			} finally {
				exchange.close();
			}
		});
	}

	private static void handle(HttpExchange exchange, File mailFile) throws IOException {
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		lastRequest = body;
		String action = exchange.getRequestHeaders().getFirst("SOAPAction");
		if (!"POST".equals(exchange.getRequestMethod()) || action == null
				|| !action.replace("\"", "").equals(NAMESPACE + "SendEmailAndroid")) {
			reply(exchange, 500, fault("Unknown SOAPAction: " + action));
			return;
		}
		Element method;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			method = (Element) factory.newDocumentBuilder()
					.parse(new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8)))
					.getElementsByTagNameNS(NAMESPACE, "SendEmailAndroid").item(0);
		} catch (Exception e) {
			reply(exchange, 500, fault("Unreadable request: " + e.getMessage()));
			return;
		}
		if (method == null) {
			reply(exchange, 500, fault("No SendEmailAndroid element in the request"));
			return;
		}
		String email = field(method, "Email");
		if (email.isEmpty()) {
			reply(exchange, 500, fault("No Email in the request"));
			return;
		}
		StringBuilder mail = new StringBuilder("To: ").append(email).append('\n');
		mail.append("Subject: ").append("Yes".equals(field(method, "Request"))
				? "Authorization request" : "Account request").append('\n');
		for (String name : FIELDS) {
			mail.append(name).append(": ").append(field(method, name)).append('\n');
		}
		synchronized (SoapMailStandIn.class) {
			try (Writer out = new FileWriter(mailFile, StandardCharsets.UTF_8, true)) {
				out.write(mail.append('\n').toString());
			}
		}
		reply(exchange, 200, envelope(w -> {
			w.writeStartElement("", "SendEmailAndroidResponse", NAMESPACE);
			w.writeDefaultNamespace(NAMESPACE);
			w.writeStartElement("", "SendEmailAndroidResult", NAMESPACE);
			w.writeCharacters("Sent to " + email);
			w.writeEndElement();
			w.writeEndElement();
		}));
	}

	/** The text of the method's child element of that name, in its namespace or unqualified. */
	private static String field(Element method, String name) {
		NodeList list = method.getElementsByTagNameNS(NAMESPACE, name);
		if (list.getLength() == 0) {
			list = method.getElementsByTagNameNS("", name);
		}
		return list.getLength() == 0 ? "" : list.item(0).getTextContent().trim();
	}

	private static String fault(String reason) {
		return envelope(w -> {
			w.writeStartElement("soap", "Fault", ENV);
			w.writeStartElement("faultcode");
			w.writeCharacters("soap:Client");
			w.writeEndElement();
			w.writeStartElement("faultstring");
			w.writeCharacters(reason);
			w.writeEndElement();
			w.writeEndElement();
		});
	}

	interface Content {
		void write(XMLStreamWriter w) throws XMLStreamException;
	}

	private static String envelope(Content content) {
		StringWriter text = new StringWriter();
		try {
			XMLStreamWriter w = XMLOutputFactory.newInstance().createXMLStreamWriter(text);
			w.writeStartDocument("utf-8", "1.0");
			w.writeStartElement("soap", "Envelope", ENV);
			w.writeNamespace("soap", ENV);
			w.writeStartElement("soap", "Body", ENV);
			content.write(w);
			w.writeEndDocument();
			w.close();
		} catch (XMLStreamException e) {
			throw new IllegalStateException(e);
		}
		return text.toString();
	}

	private static void reply(HttpExchange exchange, int status, String xml) throws IOException {
		byte[] bytes = xml.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

}
