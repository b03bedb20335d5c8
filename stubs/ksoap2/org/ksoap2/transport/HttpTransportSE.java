// A small stand-in replacement for the ksoap2 library, written for this project, with only the
// members the app calls.
package org.ksoap2.transport;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/** Posts a SOAP envelope over HTTP and puts the reply body into it. */
public class HttpTransportSE {

	private final String url;

	public HttpTransportSE(String url) {
		this.url = url;
	}

	/**
	 * Sends the envelope's request with the given SOAPAction and sets envelope.bodyIn to the reply
	 * body. An HTTP error status or a SOAP Fault throws an IOException.
	 */
	public void call(String soapAction, SoapEnvelope envelope)
			throws IOException, XmlPullParserException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
			OutputStream out = connection.getOutputStream();
			XmlSerializer serializer = Xml.newSerializer();
			serializer.setOutput(out, "UTF-8");
			envelope.write(serializer);
			out.close();

			int status = connection.getResponseCode();
			InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
			if (in == null) {
				throw new IOException("HTTP " + status);
			}
			try {
				XmlPullParser parser = Xml.newPullParser();
				parser.setInput(in, null);
				// A Fault in the reply throws here with its fault string.
				Object body = envelope.read(parser);
				if (status >= 400) {
					throw new IOException("HTTP " + status);
				}
				envelope.bodyIn = body;
			} catch (XmlPullParserException e) {
				if (status >= 400) {
					throw new IOException("HTTP " + status, e);
				}
				throw e;
			} finally {
				in.close();
			}
		} finally {
			connection.disconnect();
		}
	}
}
