// Stand-in for the exchange-rates server that GlobalMethods.getCurrencyRateRequest names (it can't be
// had here): a small local HTTP server that answers GET /api/latest?access_key=..&base=..&symbols=A,B
// with {"success":true,"timestamp":..,"base":..,"date":..,"rates":{..}} for exactly the symbols asked
// that it knows, computed from the euro rates in eur-rates.properties beside it. The app reaches it
// through the JVM's http.proxyHost/http.proxyPort settings, which the start class and the tests set.
package ratesserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;

public class RatesServer implements HttpHandler {

	private final Properties eurRates = new Properties();
	private HttpServer server;

	/** Starts the server on a free loopback port and points the JVM's HTTP proxy setting at it. */
	public int start() throws IOException {
		try (InputStream in = new FileInputStream("stubs/rates/eur-rates.properties")) {
			eurRates.load(in);
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/api/latest", this);
		server.start();
		int port = server.getAddress().getPort();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
		return port;
	}

	public void stop() {
		server.stop(0);
	}

	public void handle(HttpExchange exchange) throws IOException {
		Map<String, String> query = new LinkedHashMap<String, String>();
		String rawQuery = exchange.getRequestURI().getRawQuery();
		for (String part : rawQuery == null ? new String[0] : rawQuery.split("&")) {
			int eq = part.indexOf('=');
			if (eq > 0) {
				query.put(part.substring(0, eq), URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
			}
		}
		String base = query.containsKey("base") ? query.get("base") : "EUR";
		String body;
		if (!eurRates.containsKey(base)) {
			body = "{\"success\":false,\"error\":{\"code\":201,\"type\":\"invalid_base_currency\"}}";
		} else {
			double baseRate = Double.parseDouble(eurRates.getProperty(base));
			StringBuilder rates = new StringBuilder();
			String symbols = query.get("symbols");
			for (String code : symbols == null ? eurRates.stringPropertyNames().toArray(new String[0]) : symbols.split(",")) {
				if (eurRates.containsKey(code)) {
					double rate = Double.parseDouble(eurRates.getProperty(code)) / baseRate;
					rates.append(rates.length() == 0 ? "" : ",").append('"').append(code).append("\":").append(rate);
				}
			}
			long now = System.currentTimeMillis();
			SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
			day.setTimeZone(TimeZone.getTimeZone("UTC"));
			body = "{\"success\":true,\"timestamp\":" + now / 1000 + ",\"base\":\"" + base + "\",\"date\":\""
					+ day.format(new Date(now)) + "\",\"rates\":{" + rates + "}}";
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
