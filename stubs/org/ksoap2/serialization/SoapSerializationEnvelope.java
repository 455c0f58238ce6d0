// Stand-in for ksoap2-android (no registry serves it here): writes the request as a SOAP 1.1
// envelope and reads the reply's body; an element with child elements is read as a SoapObject,
// any other as its text.
package org.ksoap2.serialization;

import java.io.IOException;

import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SoapSerializationEnvelope {
	/** Puts the request's properties in its namespace, as .NET services expect. */
	public boolean dotNet;
	SoapObject bodyOut;
	Object bodyIn;

	public SoapSerializationEnvelope(int version) {
	}

	public void setOutputSoapObject(SoapObject request) {
		bodyOut = request;
	}

	/** The method's result: the first property of the reply's body element. */
	public Object getResponse() throws SoapFault {
		if (bodyIn instanceof SoapFault) throw (SoapFault) bodyIn;
		SoapObject response = (SoapObject) bodyIn;
		// Always the first property in this stub, where ksoap2 returns a Vector of all of them
		// when the body holds more than one.
		return response.getPropertyCount() == 0 ? null : response.getProperty(0);
	}

	public String write() {
		String tag = (dotNet ? "" : "n0:") + bodyOut.name;
		StringBuilder b = new StringBuilder("<v:Envelope xmlns:v=\"http://schemas.xmlsoap.org/soap/envelope/\"><v:Body><"
				+ tag + (dotNet ? " xmlns=\"" : " xmlns:n0=\"") + bodyOut.namespace + "\">");
		for (PropertyInfo p : bodyOut.properties) {
			b.append('<').append(p.name).append('>').append(String.valueOf(p.value).replace("&", "&amp;").replace("<", "&lt;"))
					.append("</").append(p.name).append('>');
		}
		return b.append("</").append(tag).append("></v:Body></v:Envelope>").toString();
	}

	public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
		parser.nextTag();
		if (!(read(parser) instanceof SoapObject envelope && envelope.getProperty("Body") instanceof SoapObject body)) {
			throw new XmlPullParserException("The reply holds no SOAP body");
		}
		PropertyInfo first = body.properties.get(0);
		bodyIn = !first.name.equals("Fault") ? first.value : new SoapFault(String.valueOf(
				first.value instanceof SoapObject fault ? fault.getProperty("faultstring") : first.value));
	}

	private static Object read(XmlPullParser parser) throws IOException, XmlPullParserException {
		SoapObject element = new SoapObject(parser.getNamespace(), parser.getName());
		String text = "";
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() == XmlPullParser.TEXT) text += parser.getText();
			if (parser.getEventType() == XmlPullParser.START_TAG) {
				PropertyInfo p = new PropertyInfo();
				p.setName(parser.getName());
				p.setValue(read(parser));
				element.addProperty(p);
			}
		}
		// A text-only element comes back as a plain String in this stub, where ksoap2 gives a
		// SoapPrimitive.
		return element.getPropertyCount() == 0 ? text : element;
	}
}
