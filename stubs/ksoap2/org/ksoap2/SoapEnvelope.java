// A small stand-in replacement for the ksoap2 library, written for this project, with only the
// members the app calls.
package org.ksoap2;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/** A SOAP envelope: the object to send, the object received and the SOAP version. */
public abstract class SoapEnvelope {

	public static final int VER11 = 110;
	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	public Object bodyIn;
	/**
	 * bodyOut is protected here; ksoap2 makes it public.
	 */
	protected Object bodyOut;
	protected final int version;

	protected SoapEnvelope(int version) {
		this.version = version;
	}

	/** Writes the whole request document. */
	public abstract void write(XmlSerializer out) throws IOException;

	/** Reads a reply document and returns its body; a SOAP Fault throws with its fault string. */
	public abstract Object read(XmlPullParser in) throws IOException, XmlPullParserException;
}
