// Stand-in for ksoap2-android, which no registry serves here: posts a SOAP 1.1 envelope over HTTP
// and parses the reply into it. The standard proxy settings (http.proxyHost, http.proxyPort) apply.
package org.ksoap2.transport;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class HttpTransportSE {
    private final String url;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException, XmlPullParserException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(20000);
        connection.setReadTimeout(20000);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
        connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(envelope.write().getBytes(StandardCharsets.UTF_8));
        }
        // A fault comes with an error status; its body is still the envelope to read.
        connection.getResponseCode();
        InputStream in = connection.getErrorStream();
        try (InputStream reply = in != null ? in : connection.getInputStream()) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(reply, null);
            envelope.parse(parser);
        } finally {
            connection.disconnect();
        }
    }
}
