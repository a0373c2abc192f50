/*
 * Stand-in for the app's goods server: a small HTTP server on localhost that answers the app's
 * requests (goods lists, goods by ids, categories, banners, hot word, rush-buy sessions, version)
 * from the data file stubs/goods.json, and a plain placeholder PNG for every image URL.
 */
package goodsserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The goods server: every answer is computed from the data file read once at start.
 */
public class GoodsServer {

    private static final String[] GOODS_FIELDS = {"id", "title", "image", "price", "coupon_value",
            "sell_num", "is_tmall", "is_video", "url"};

    private final HttpServer server;
    private final Map<String, Object> data;
    private final byte[] placeholder;

    private GoodsServer(int port) throws IOException {
        Path file = Paths.get(System.getProperty("goods.data", "stubs/goods.json")).toAbsolutePath();
        data = (Map<String, Object>) new JsonReader(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).value();
        placeholder = Files.readAllBytes(file.resolveSibling("placeholder.png"));
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        server.start();
    }

    /** Starts the server on localhost at the given port. */
    public static GoodsServer start(int port) throws IOException {
        return new GoodsServer(port);
    }

    /** Stops the server. */
    public void stop() {
        server.stop(0);
    }

    /** Runs the server (port from args[0], default 18642) until the process is killed. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18642;
        start(port);
        System.out.println("Goods server at http://localhost:" + port + "/");
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String host = exchange.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host != null ? host : "localhost:" + server.getAddress().getPort());
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        Map<String, Object> result = new LinkedHashMap<>();
        if (path.startsWith("/img/")) {
            send(exchange, 200, "image/png", placeholder);
            return;
        } else if (path.equals("/goods")) {
            List<Object> found = new ArrayList<>();
            List<String> ids = query.containsKey("ids") ? Arrays.asList(query.get("ids").split(",")) : null;
            String list = query.get("list");
            String cid = query.containsKey("cid") ? query.get("cid") : "";
            for (Object o : (List<Object>) data.get("goods")) {
                Map<String, Object> goods = (Map<String, Object>) o;
                Map<String, Object> lists = (Map<String, Object>) goods.get("lists");
                boolean wanted = ids != null ? ids.contains(goods.get("id"))
                        : lists.containsKey(list) && (cid.isEmpty() || cid.equals(lists.get(list)));
                if (wanted) {
                    Map<String, Object> out = new LinkedHashMap<>();
                    for (String field : GOODS_FIELDS) {
                        Object value = goods.get(field);
                        out.put(field, field.equals("image") || field.equals("url") ? absolute(base, value) : value);
                    }
                    found.add(out);
                }
            }
            final String sort = query.containsKey("sort") ? query.get("sort") : "0";
            Collections.sort(found, new Comparator<Object>() {
                @Override
                public int compare(Object a, Object b) {
                    Map<String, Object> x = (Map<String, Object>) a;
                    Map<String, Object> y = (Map<String, Object>) b;
                    switch (sort) {
                        case "1": return Long.compare(Long.parseLong((String) y.get("id")), Long.parseLong((String) x.get("id")));
                        case "2": return Long.compare(Long.parseLong((String) y.get("sell_num")), Long.parseLong((String) x.get("sell_num")));
                        case "3": return Double.compare((Double) x.get("price"), (Double) y.get("price"));
                        default: return 0;
                    }
                }
            });
            result.put("total", found.size());
            result.put("data", found);
        } else if (path.equals("/categories")) {
            List<Object> found = new ArrayList<>();
            for (Object o : (List<Object>) data.get("categories")) {
                Map<String, Object> category = new LinkedHashMap<>((Map<String, Object>) o);
                category.put("image", absolute(base, category.get("image")));
                found.add(category);
            }
            result.put("data", found);
        } else if (path.equals("/banners")) {
            List<Object> found = new ArrayList<>();
            Object banners = ((Map<String, Object>) data.get("banners")).get(query.get("list"));
            for (Object o : banners != null ? (List<Object>) banners : new ArrayList<>()) {
                Map<String, Object> banner = (Map<String, Object>) o;
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("image", absolute(base, banner.get("image")));
                out.put("url", absolute(base, banner.get("url")));
                found.add(out);
            }
            result.put("data", found);
        } else if (path.equals("/hot_word") || path.equals("/sessions") || path.equals("/version")) {
            result.put("data", data.get(path.substring(1)));
        } else {
            send(exchange, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        StringBuilder json = new StringBuilder();
        write(json, result);
        send(exchange, 200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String absolute(String base, Object path) {
        return ((String) path).isEmpty() ? "" : base + path;
    }

    private static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /** Writes a value made of maps, lists, strings, numbers and booleans as JSON. */
    private static void write(StringBuilder out, Object value) {
        if (value instanceof Map) {
            out.append('{');
            String sep = "";
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                out.append(sep);
                write(out, e.getKey());
                out.append(':');
                write(out, e.getValue());
                sep = ",";
            }
            out.append('}');
        } else if (value instanceof List) {
            out.append('[');
            String sep = "";
            for (Object item : (List<Object>) value) {
                out.append(sep);
                write(out, item);
                sep = ",";
            }
            out.append(']');
        } else if (value instanceof String) {
            out.append('"');
            for (char c : ((String) value).toCharArray()) {
                if (c == '"' || c == '\\') {
                    out.append('\\').append(c);
                } else if (c < 0x20) {
                    out.append(String.format("\\u%04x", (int) c));
                } else {
                    out.append(c);
                }
            }
            out.append('"');
        } else if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
            out.append(((Double) value).longValue());
        } else {
            out.append(value);
        }
    }

    /** Reads the data file's JSON into maps, lists, strings, doubles, booleans and nulls. */
    private static class JsonReader {
        private final String text;
        private int pos;

        JsonReader(String text) {
            this.text = text;
        }

        Object value() {
            char c = skip();
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                pos++;
                while (skip() != '}') {
                    String key = (String) value();
                    skip();
                    pos++; // ':'
                    map.put(key, value());
                    if (skip() == ',') {
                        pos++;
                    }
                }
                pos++;
                return map;
            } else if (c == '[') {
                List<Object> list = new ArrayList<>();
                pos++;
                while (skip() != ']') {
                    list.add(value());
                    if (skip() == ',') {
                        pos++;
                    }
                }
                pos++;
                return list;
            } else if (c == '"') {
                StringBuilder s = new StringBuilder();
                for (pos++; text.charAt(pos) != '"'; pos++) {
                    char ch = text.charAt(pos);
                    if (ch == '\\') {
                        ch = text.charAt(++pos);
                        if (ch == 'u') {
                            ch = (char) Integer.parseInt(text.substring(pos + 1, pos + 5), 16);
                            pos += 4;
                        } else if ("bfnrt".indexOf(ch) >= 0) {
                            ch = "\b\f\n\r\t".charAt("bfnrt".indexOf(ch));
                        }
                    }
                    s.append(ch);
                }
                pos++;
                return s.toString();
            }
            int start = pos;
            while (pos < text.length() && ",}] \t\r\n".indexOf(text.charAt(pos)) < 0) {
                pos++;
            }
            String word = text.substring(start, pos);
            return word.equals("true") ? Boolean.TRUE : word.equals("false") ? Boolean.FALSE
                    : word.equals("null") ? null : (Object) Double.valueOf(word);
        }

        private char skip() {
            while (Character.isWhitespace(text.charAt(pos))) {
                pos++;
            }
            return text.charAt(pos);
        }
    }
}
