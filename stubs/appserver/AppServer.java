package appserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's own HTTP server, which can't be had here: a small server on this machine
 * (127.0.0.1) that keeps its data in memory, seeded from seed.json, and answers the app's
 * {@code apps/...} paths with JSON {code, hint, list} computed from that data and from the request.
 * Start it with {@link #start(int)} (0 takes a free port) and point the app at {@link #baseUrl()}
 * through the system property {@code dddc.base_url}; {@code main} runs it on its own.
 */
public final class AppServer {
    public static final String OK = "40000";

    /** One endpoint: the answer for a request. */
    public interface Handler {
        Object handle(Request request);
    }

    private final HttpServer http;
    private volatile Store store;
    private final Map<String, Handler> routes = new HashMap<>();

    private AppServer(int port) throws IOException {
        store = Store.seeded();
        Api.register(routes);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
    }

    public static AppServer start(int port) throws IOException {
        return new AppServer(port);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public Store store() {
        return store;
    }

    /** Drops every change: the data is the seed's again. */
    public void reset() {
        store = Store.seeded();
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        // The target as sent: a path that starts with "//" would otherwise be read as a host.
        String target = exchange.getRequestURI().toString();
        int query = target.indexOf('?');
        String path = (query < 0 ? target : target.substring(0, query)).replaceAll("^/+", "");
        Map<String, String> params = new LinkedHashMap<>();
        parse(query < 0 ? null : target.substring(query + 1), params);
        if ("POST".equalsIgnoreCase(exchange.getRequestMethod())) {
            parse(read(exchange.getRequestBody()), params);
        }
        if (path.startsWith("img/") && path.endsWith(".png")) {
            image(exchange, path.substring(4, path.length() - 4));
            return;
        }
        Handler handler = routes.get(path);
        Object answer;
        int status = 200;
        if (handler == null) {
            status = 404;
            answer = fail("40404", "没有这个接口: " + path);
        } else {
            Store current = store;
            try {
                synchronized (current) {
                    answer = handler.handle(new Request(exchange.getRequestMethod(), path, params, current));
                }
            } catch (RuntimeException e) {
                status = 500;
                answer = fail("50000", String.valueOf(e));
            }
        }
        // Links in the data are written as {base}...; they are answered as this server's own.
        byte[] body = JSON.toJSONString(answer).replace("{base}", baseUrl()).getBytes(StandardCharsets.UTF_8);
        send(exchange, status, "application/json; charset=utf-8", body);
    }

    /**
     * A picture named by its colour (img/RRGGBB.png): a solid square of that colour; or one of the pictures
     * beside this class (img/NAME.png), tiles that carry their word.
     */
    private void image(HttpExchange exchange, String rgb) throws IOException {
        InputStream file = rgb.matches("[a-z_]+") ? AppServer.class.getResourceAsStream("img/" + rgb + ".png") : null;
        if (file != null) {
            try (InputStream in = file) {
                send(exchange, 200, "image/png", in.readAllBytes());
            }
            return;
        }
        if (!rgb.matches("[0-9A-Fa-f]{6}")) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(Integer.parseInt(rgb, 16)));
        g.fillRect(0, 0, 48, 48);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, 200, "image/png", png.toByteArray());
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static void parse(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The success answer with its list. */
    public static JSONObject ok(Object list) {
        JSONObject answer = new JSONObject(true);
        answer.put("code", OK);
        answer.put("hint", "成功");
        answer.put("list", list == null ? new JSONObject() : list);
        return answer;
    }

    public static JSONObject fail(String code, String hint) {
        JSONObject answer = new JSONObject(true);
        answer.put("code", code);
        answer.put("hint", hint);
        answer.put("list", new JSONObject());
        return answer;
    }

    public static void main(String[] args) throws IOException {
        AppServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("app server at " + server.baseUrl());
    }
}
