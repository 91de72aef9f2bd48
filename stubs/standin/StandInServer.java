// Stand-in for the three outside services the app calls: the article service, the video service and
// the gold price service. One small HTTP server on 127.0.0.1 answers their routes from
// stubs/standin/standin-data.json. Plain-HTTP hosts reach it through the JVM's proxy settings; the
// gold service through TXSJApiManager's base-address setting, given the URL that start() returns; it
// takes only the key that start() hands the stand-in key service.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class StandInServer {
    private static String url;
    private static JsonObject data;
    private static final String GOLD_KEY = UUID.randomUUID().toString();

    /** Starts the server once and returns its base URL, like http://127.0.0.1:PORT/. */
    public static synchronized String start() throws IOException {
        if (url == null) {
            data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/standin/standin-data.json")),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", StandInServer::handle);
            server.start();
            int port = server.getAddress().getPort();
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(port));
            System.setProperty("secretkey.TXSJ_CTS_key", GOLD_KEY);
            url = "http://127.0.0.1:" + port + "/";
        }
        return url;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        String path = exchange.getRequestURI().getPath();
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("msg", "ok");
        switch (path) {
            case "/api/v1/article": {
                JsonObject page = new JsonObject();
                page.add("data_list", page(data.getAsJsonObject("articles").get(query.getOrDefault("category", "")),
                        Integer.parseInt(query.getOrDefault("page", "1")), Integer.parseInt(query.getOrDefault("page_size", "10"))));
                answer.add("data", page);
                break;
            }
            case "/api/getBsyVideos":
            case "/api/getVideos":
                answer.add("data", page(data.getAsJsonObject("videos").get(query.getOrDefault("pid", "")), 1,
                        Integer.parseInt(query.getOrDefault("page_size", "10"))));
                break;
            case "/api/getBsyVideoUrl":
            case "/api/getVideoUrl": {
                JsonElement video = data.getAsJsonObject("videoUrls").get(query.getOrDefault("vid", ""));
                reply(exchange, video == null ? 404 : 200, "text/plain", video == null ? "no such video" : video.getAsString());
                return;
            }
            case "/gold/index": {
                if (!GOLD_KEY.equals(query.get("key"))) {
                    answer.addProperty("code", 230);
                    answer.addProperty("msg", "key错误或为空");
                    break;
                }
                List<String> kinds = Arrays.asList(query.getOrDefault("kinds", "").split(","));
                JsonArray list = new JsonArray();
                for (JsonElement price : data.getAsJsonArray("gold")) {
                    if (kinds.contains(price.getAsJsonObject().get("code").getAsString())) list.add(price);
                }
                JsonObject result = new JsonObject();
                result.add("list", list);
                answer.add("result", result);
                break;
            }
            default:
                reply(exchange, 404, "text/plain", "not found");
                return;
        }
        reply(exchange, 200, "application/json", answer.toString());
    }

    /** The entries of one page (pages count from 1); none when the list is missing. */
    private static JsonArray page(JsonElement all, int page, int size) {
        JsonArray out = new JsonArray();
        JsonArray list = all == null ? new JsonArray() : all.getAsJsonArray();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) out.add(list.get(i));
        return out;
    }

    private static void reply(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
