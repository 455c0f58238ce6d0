// Stand-in for the ad service's SOAP endpoint, which can't be reached from here. It answers
// get_advdetail(packagename) as a .NET service would, with the package's three numbers as an array
// of strings, and with a SOAP fault for a package it wasn't given. Point the app at it as an HTTP
// proxy (http.proxyHost, http.proxyPort).
// Run: java stubs/adserver/AdServer.java PORT PACKAGE=PARAM1,PARAM2,VARIANT ...
package adserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AdServer {
    private static final Pattern PACKAGE = Pattern.compile("(?s)get_advdetail\\b.*<packagename>(.*?)</packagename>");

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), Arrays.copyOfRange(args, 1, args.length));
    }

    /** Serves on loopback at port (0 for any free one) until stopped. */
    public static HttpServer start(int port, String... packages) throws IOException {
        Map<String, String[]> known = new HashMap<>();
        for (String p : packages) {
            known.put(p.substring(0, p.indexOf('=')), p.substring(p.indexOf('=') + 1).split(","));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            Matcher m = PACKAGE.matcher(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String[] values = m.find() ? known.get(m.group(1)) : null;
            String body = values == null
                    ? "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>Unknown package</faultstring></soap:Fault>"
                    : "<get_advdetailResponse xmlns=\"ns_advmanagement\"><get_advdetailResult><string>"
                    + String.join("</string><string>", values) + "</string></get_advdetailResult></get_advdetailResponse>";
            byte[] reply = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\""
                    + "http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>" + body + "</soap:Body></soap:Envelope>")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
            exchange.sendResponseHeaders(values == null ? 500 : 200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        return server;
    }
}
