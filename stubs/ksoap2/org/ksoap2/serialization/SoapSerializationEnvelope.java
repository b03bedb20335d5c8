// A small stand-in replacement for the ksoap2 library, written for this project, with only the
// members the app calls.
package org.ksoap2.serialization;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Writes a SoapObject as a SOAP 1.1 request and reads the reply body back into SoapObjects. With
 * dotNet the method element declares its namespace as the default one, so its children are in it
 * too; otherwise the children are unqualified.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {

	public boolean dotNet;

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = soapObject;
	}

	@Override
	public void write(XmlSerializer out) throws IOException {
		SoapObject method = (SoapObject) bodyOut;
		String childNamespace = dotNet ? method.namespace : "";
		out.startDocument("UTF-8", null);
		out.setPrefix("soap", ENV);
		out.startTag(ENV, "Envelope");
		out.startTag(ENV, "Body");
		out.setPrefix(dotNet ? "" : "n0", method.namespace);
		out.startTag(method.namespace, method.name);
		for (int i = 0; i < method.names.size(); i++) {
			out.startTag(childNamespace, method.names.get(i));
			if (method.values.get(i) != null) {
				out.text(method.values.get(i).toString());
			}
			out.endTag(childNamespace, method.names.get(i));
		}
		out.endTag(method.namespace, method.name);
		out.endTag(ENV, "Body");
		out.endTag(ENV, "Envelope");
		out.endDocument();
	}

	@Override
	public Object read(XmlPullParser in) throws IOException, XmlPullParserException {
		while (in.next() != XmlPullParser.END_DOCUMENT) {
			if (in.getEventType() == XmlPullParser.START_TAG && ENV.equals(in.getNamespace())
					&& "Body".equals(in.getName())) {
				if (in.nextTag() != XmlPullParser.START_TAG) {
					return null;
				}
				SoapObject body = (SoapObject) readElement(in, true);
				// A Fault throws a plain IOException here; ksoap2 keeps it in bodyIn as a
				// SoapFault.
				if (ENV.equals(body.namespace) && "Fault".equals(body.name)) {
					throw new IOException(body.getProperty("faultcode") + ": "
							+ body.getProperty("faultstring"));
				}
				return body;
			}
		}
		throw new XmlPullParserException("No SOAP Body in the reply");
	}

	/**
	 * Reads the element the parser is on up to its end tag: a SoapObject of its child elements, or
	 * its text when it has none and a SoapObject is not required.
	 */
	private static Object readElement(XmlPullParser in, boolean object)
			throws IOException, XmlPullParserException {
		SoapObject element = new SoapObject(in.getNamespace(), in.getName());
		StringBuilder text = new StringBuilder();
		while (in.next() != XmlPullParser.END_TAG) {
			if (in.getEventType() == XmlPullParser.START_TAG) {
				String name = in.getName();
				element.addProperty(name, readElement(in, false));
			} else if (in.getEventType() == XmlPullParser.TEXT) {
				text.append(in.getText());
			}
		}
		// Leaf text comes back as a String, where ksoap2 gives a SoapPrimitive.
		return object || !element.names.isEmpty() ? element : text.toString();
	}
}
