// Stand-in server for the ad platform: SDK init, ad sequences, tracking, news, videos and fortunes.
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Answers every ad-platform host from stubs/data/adplatform.json: "apps" (app key -> the networks
 * to initialise), "adverts" (advert id -> its ordered networks), "news", "newsPageSize", "videos"
 * and "fortunes" (sign name -> fortune). Tracking, error and reward calls are accepted, logged and
 * kept for tests ({@link #calls}).
 */
public final class AdPlatform {

    /** The SDK sends the app key under this name. */
    public static final String APP_KEY = "appKey";

    private final Map<String, Object> data = data();

    /** The data file's content, one per JVM: a test may change it in memory, and puts it back. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> data() {
        return StubServer.shared("stubserver.adData", () -> StubServer.readJson(StubServer.dataDir().resolve("adplatform.json"), Map.class));
    }

    /** Every tracking, error and reward call that arrived in this JVM (method, host, path, query, body). */
    private static List<Map<String, String>> received() {
        return StubServer.shared("stubserver.adCalls", () -> Collections.synchronizedList(new ArrayList<>()));
    }

    /** The calls that arrived whose path starts with pathPrefix, oldest first. */
    public static List<Map<String, String>> calls(String pathPrefix) {
        List<Map<String, String>> found = new ArrayList<>();
        synchronized (received()) {
            for (Map<String, String> call : received()) {
                if (call.get("path").startsWith(pathPrefix)) {
                    found.add(call);
                }
            }
        }
        return found;
    }

    void handle(HttpExchange exchange, String host) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] raw = StubServer.readAll(exchange);
        Map<String, Object> body = StubServer.parseBody(exchange.getRequestHeaders().getFirst("Content-Type"), raw, new HashMap<>());
        body.putAll(StubServer.parseForm(exchange.getRequestURI().getRawQuery()));
        Map<String, Object> reply;
        if (path.startsWith("/app/init/")) {
            reply = init(path.substring("/app/init/".length()));
        } else if (path.equals("/ad/sdk/sequence")) {
            reply = sequence(body);
        } else if (path.startsWith("/track/") || path.equals("/error/log") || path.startsWith("/reward/input/")) {
            Map<String, String> call = new LinkedHashMap<>();
            call.put("method", exchange.getRequestMethod());
            call.put("host", host);
            call.put("path", path);
            call.put("query", String.valueOf(exchange.getRequestURI().getQuery()));
            call.put("body", new String(raw, StandardCharsets.UTF_8));
            received().add(call);
            System.out.println("[stubserver] " + call);
            reply = answer(1, "success");
        } else if (path.equals("/content/toutiao")) {
            reply = news(body);
        } else if (path.equals("/content/video")) {
            reply = video(body);
        } else if (path.equals("/constellation/fortune")) {
            reply = fortune(body);
        } else {
            StubServer.respond(exchange, 404, StubServer.GSON.toJson(answer(404, "no such path: " + path)));
            return;
        }
        StubServer.respond(exchange, 200, StubServer.GSON.toJson(reply));
    }

    private static Map<String, Object> answer(int code, String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("message", message);
        return reply;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> section(String name) {
        Object section = data.get(name);
        return section == null ? new HashMap<>() : (Map<String, Object>) section;
    }

    private static int number(Object value) {
        return value instanceof Number ? ((Number) value).intValue()
                : value == null || value.toString().isEmpty() ? 0 : (int) Double.parseDouble(value.toString());
    }

    /** GET /app/init/{appId}: the networks the SDK initialises, each {advertisingAgency, key, token}. */
    private Map<String, Object> init(String appId) {
        Object networks = section("apps").get(appId);
        if (networks == null) {
            return answer(2, "应用不存在");
        }
        Map<String, Object> reply = answer(1, "success");
        reply.put("data", networks);
        return reply;
    }

    /** POST /ad/sdk/sequence {appKey, advertId}: the advert's networks in order, with a requestId. */
    private Map<String, Object> sequence(Map<String, Object> body) {
        if (!section("apps").containsKey(String.valueOf(body.get(APP_KEY)))) {
            return answer(2, "应用不存在");
        }
        Object networks = section("adverts").get(String.valueOf(body.get("advertId")));
        if (networks == null) {
            return answer(3, "广告位不存在");
        }
        Map<String, Object> reply = answer(1, "success");
        reply.put("requestId", UUID.randomUUID().toString().replace("-", ""));
        reply.put("data", networks);
        return reply;
    }

    /** POST /content/toutiao {category, batch, appKey, ModuleId}: one page of news and the next batch. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> news(Map<String, Object> body) {
        List<Object> items = new ArrayList<>();
        for (Object item : (List<Object>) data.getOrDefault("news", new ArrayList<>())) {
            if (String.valueOf(body.get("category")).equals(((Map<String, Object>) item).get("category"))) {
                items.add(item);
            }
        }
        int batch = number(body.get("batch"));
        int size = number(data.getOrDefault("newsPageSize", 10));
        Map<String, Object> reply = answer(1, "success");
        reply.put("batch", batch + 1);
        reply.put("data", items.subList(Math.min(batch * size, items.size()), Math.min((batch + 1) * size, items.size())));
        return reply;
    }

    /** POST /content/video {moduleId, appKey, videoId}: the video after index videoId (code 0 = ok). */
    @SuppressWarnings("unchecked")
    private Map<String, Object> video(Map<String, Object> body) {
        List<Object> videos = (List<Object>) data.getOrDefault("videos", new ArrayList<>());
        Map<String, Object> reply = new LinkedHashMap<>();
        if (videos.isEmpty()) {
            reply.put("code", 1);
            reply.put("msg", "暂无视频");
            return reply;
        }
        int index = number(body.get("videoId"));
        Map<String, Object> video = new LinkedHashMap<>((Map<String, Object>) videos.get(index % videos.size()));
        video.put("index", index + 1);
        reply.put("code", 0);
        reply.put("msg", "success");
        reply.put("data", video);
        return reply;
    }

    /** POST /constellation/fortune {consName, appKey}: that sign's fortune. */
    private Map<String, Object> fortune(Map<String, Object> body) {
        Object fortune = section("fortunes").get(String.valueOf(body.get("consName")));
        if (fortune == null) {
            return answer(2, "未找到该星座");
        }
        Map<String, Object> reply = answer(1, "success");
        reply.put("data", fortune);
        return reply;
    }
}
