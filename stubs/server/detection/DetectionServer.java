/*
 * Stand-in for the detection server that the app uploads its results to (the real one can't be
 * had here). Not part of the app. Start it with:  java stubs/server/detection/DetectionServer.java 8080
 *
 *   POST /productdetection/addProductDetection.do   form fields -> stored as a new record;
 *                                                    answers {"data":{"jsonobj":{"id":N}}}
 *   GET  /productdetection/findProductDetection.do?id=N
 *                                                    answers {"data":{"jsonobj":{"id":N,...fields}}}
 *                                                    or 404 for an unknown id
 * Records are kept in memory while it runs.
 */
package detection;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class DetectionServer {
    private static final String PATH = "/productdetection/";

    private final Map<Integer, Map<String, String>> records = new ConcurrentHashMap<>();
    private final AtomicInteger lastId = new AtomicInteger();
    private final HttpServer server;

    public DetectionServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PATH + "addProductDetection.do", this::add);
        server.createContext(PATH + "findProductDetection.do", this::find);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void add(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "{\"error\":\"POST a form\"}");
            return;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int id = lastId.incrementAndGet();
        records.put(id, parseForm(body));
        send(exchange, 200, json(id, Map.of()));
    }

    private void find(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        Map<String, String> record = null;
        int id = 0;
        try {
            id = Integer.parseInt(parseForm(query == null ? "" : query).getOrDefault("id", ""));
            record = records.get(id);
        } catch (NumberFormatException ignored) {
            // no record for an id that is not a number
        }
        if (record == null) {
            send(exchange, 404, "{\"data\":{\"jsonobj\":null}}");
        } else {
            send(exchange, 200, json(id, record));
        }
    }

    private static Map<String, String> parseForm(String form) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    private static String json(int id, Map<String, String> fields) {
        StringBuilder out = new StringBuilder("{\"data\":{\"jsonobj\":{\"id\":").append(id);
        for (Map.Entry<String, String> field : fields.entrySet()) {
            out.append(',').append(quote(field.getKey())).append(':').append(quote(field.getValue()));
        }
        return out.append("}}}").toString();
    }

    private static String quote(String text) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.append('"').toString();
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        new DetectionServer(port);
        System.out.println("Detection server stand-in on http://127.0.0.1:" + port);
    }
}
