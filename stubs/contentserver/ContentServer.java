// Stand-in for the app's content server: JSON computed from content.json (apk info, tab and ad config, ad rule, resources by type with pages and sort, search), placeholder images and files.
package contentserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

public final class ContentServer {
    public static final int PORT = 8765;
    private static HttpServer server;

    /** Starts serving on 127.0.0.1:8765 unless this or another process already does. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        JsonObject content;
        try (Reader reader = new InputStreamReader(ContentServer.class.getResourceAsStream("content.json"), StandardCharsets.UTF_8)) {
            content = JsonParser.parseReader(reader).getAsJsonObject();
        }
        HttpServer http;
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        } catch (BindException portHeld) {
            return;
        }
        http.createContext("/", exchange -> {
            try {
                handle(exchange, content);
            } finally {
                exchange.close();
            }
        });
        http.start();
        server = http;
    }

    public static void main(String[] args) throws IOException {
        start();
    }

    private static void handle(HttpExchange exchange, JsonObject content) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(parts[0], parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        switch (path) {
            case "/api/apk": sendData(exchange, content.get("apk")); break;
            case "/api/ads": sendData(exchange, content.get("ads")); break;
            case "/api/ad-rule": sendData(exchange, content.get("adRule")); break;
            case "/api/tab-config": sendData(exchange, content.get("tabConfig")); break;
            case "/api/resources":
                sendData(exchange, page(content, query, r -> r.get("category").getAsString().equals(query.get("category"))));
                break;
            case "/api/search":
                String words = query.getOrDefault("q", "").toLowerCase();
                sendData(exchange, page(content, query, r -> r.get("name").getAsString().toLowerCase().contains(words)));
                break;
            default:
                if (path.startsWith("/files/") && path.endsWith(".png")) {
                    BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
                    Graphics graphics = image.getGraphics();
                    graphics.setColor(new Color(path.hashCode() | 0x808080));
                    graphics.fillRect(0, 0, 32, 32);
                    ByteArrayOutputStream png = new ByteArrayOutputStream();
                    ImageIO.write(image, "png", png);
                    send(exchange, 200, "image/png", png.toByteArray());
                } else if (path.startsWith("/files/")) {
                    send(exchange, 200, "application/octet-stream", ("placeholder " + path + "\n").getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 404, "application/json", "{\"message\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
                }
        }
    }

    /** The matching resources, sorted by the numeric field the sort parameter names (largest first), one page of them. */
    private static JsonArray page(JsonObject content, Map<String, String> query, Predicate<JsonObject> filter) {
        List<JsonObject> matches = new ArrayList<>();
        for (JsonElement element : content.getAsJsonArray("resources")) {
            JsonObject resource = element.getAsJsonObject().deepCopy();
            if (filter.test(resource)) {
                int id = resource.get("id").getAsInt();
                JsonArray images = new JsonArray();
                images.add("files/" + id + "-1.png");
                images.add("files/" + id + "-2.png");
                JsonArray files = new JsonArray();
                files.add("files/" + id + ".mcpack");
                resource.add("images", images);
                resource.add("files", files);
                resource.addProperty("userId", 1);
                resource.addProperty("apkId", content.getAsJsonObject("apk").get("id").getAsInt());
                resource.addProperty("version", "1.0");
                resource.addProperty("createdAt", "2024-01-01");
                resource.addProperty("updatedAt", "2024-01-01");
                matches.add(resource);
            }
        }
        String sort = query.get("sort");
        if (sort != null) {
            matches.sort(Comparator.comparingInt((JsonObject r) -> r.has(sort) ? r.get(sort).getAsInt() : 0).reversed());
        }
        int size = content.get("pageSize").getAsInt();
        int first = (Integer.parseInt(query.getOrDefault("page", "1")) - 1) * size;
        JsonArray page = new JsonArray();
        for (int index = Math.max(0, first); index < Math.min(first + size, matches.size()); ++index) {
            page.add(matches.get(index));
        }
        return page;
    }

    private static void sendData(HttpExchange exchange, JsonElement data) throws IOException {
        JsonObject body = new JsonObject();
        body.add("data", data);
        send(exchange, 200, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
    }
}
