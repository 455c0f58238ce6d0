// Stand-in for the ad service, which can't be reached from here: answers get_advdetail(packagename)
// as a .NET service would, with the package's three numbers as an array of strings, or a SOAP fault
// for a package it wasn't given. Run: java stubs/adserver/AdServer.java PORT PACKAGE=P1,P2,VARIANT ...
package adserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AdServer {
	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), Arrays.copyOfRange(args, 1, args.length));
	}

	public static HttpServer start(int port, String... packages) throws IOException {
		HashMap<String, String> known = new HashMap<>();
		for (String p : packages) {
			known.put(p.split("=")[0], p.split("=")[1].replace(",", "</string><string>"));
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			Matcher m = Pattern.compile("(?s)get_advdetail\\b.*<packagename>(.*?)</packagename>")
					.matcher(new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
			String values = m.find() ? known.get(m.group(1)) : null;
			byte[] reply = ("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
					+ (values == null ? "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>Unknown package</faultstring></soap:Fault>"
					: "<get_advdetailResponse xmlns=\"ns_advmanagement\"><get_advdetailResult><string>" + values
					+ "</string></get_advdetailResult></get_advdetailResponse>") + "</soap:Body></soap:Envelope>").getBytes("UTF-8");
			exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
			exchange.sendResponseHeaders(values == null ? 500 : 200, reply.length);
			exchange.getResponseBody().write(reply);
			exchange.close();
		});
		server.start();
		return server;
	}
}
