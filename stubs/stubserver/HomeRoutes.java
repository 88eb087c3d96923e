// Stand-in server for the app backend: the Home tab (home page, cities, products and their comments, community posts, real-name binding, the free device, the app's versions).
package stubserver;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Over stubs/data/backend/home.json: "cities" (id, name, pinyin, latitude, longitude), "banners",
 * "categories" (id, name, image; hot "scene" or "hotel" marks the kinds the home page lists),
 * "products" (id, name, enName, address, image, imagesList, score, categoryId, cityId) and
 * "versions" (type, version, downloadUrl, description); the shared tables "contents" and
 * "comments" are read at each request. Files named in the data (images, the APK) are served from
 * stubs/data/backend/files at GET /files/{name}. Binding Alipay or WeChat writes the code on the
 * user's row and makes the user verified (checkStatus 2).
 */
public final class HomeRoutes implements Backend.Routes {

    @Override
    public void register(Backend backend) {
        backend.route("POST", "/indexPage", false, request -> {
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("bannerList", Backend.table("banners"));
            page.put("category", Backend.table("categories"));
            page.put("userContent", Backend.page(contents(), 1, 10));
            page.put("hotScene", hot("scene", request.get("cityId")));
            page.put("hotHotel", hot("hotel", request.get("cityId")));
            return page;
        });
        backend.route("GET", "/api/getCityList", false, request -> Backend.table("cities"));
        backend.route("POST", "/api/geoToCity", false, request -> {
            Map<String, Object> city = Backend.find("cities", "name", request.get("cityName"));
            if (city == null) {
                city = nearest(number(request.get("latitude")), number(request.get("longitude")));
            }
            // "-": no city of the list near the fix; the app keeps what it shows.
            return Map.of("cityName", city == null ? "-" : city.get("name"), "cityId", city == null ? "" : city.get("id"));
        });
        backend.route("POST", "/product/getList", false, request -> {
            String keywords = request.get("keywords") == null ? "" : request.get("keywords").trim();
            String categoryId = request.get("categoryId");
            List<Map<String, Object>> found = Backend.select("products", product ->
                    (categoryId == null || categoryId.equals(String.valueOf(product.get("categoryId"))))
                            && (String.valueOf(product.get("name")).contains(keywords)
                            || String.valueOf(product.get("enName")).toLowerCase().contains(keywords.toLowerCase())
                            || String.valueOf(product.get("address")).contains(keywords)));
            return Backend.page(found, Backend.intOf(request.get("pageNum"), 1), Backend.intOf(request.get("pageSize"), 10));
        });
        backend.route("POST", "/product/getDetail/{productId}", false, request -> {
            Map<String, Object> product = Backend.find("products", "id", request.get("productId"));
            if (product == null) {
                throw new Backend.Reply(500, "商品不存在", null);
            }
            List<Map<String, Object>> comments = comments(product.get("id"));
            Map<String, Object> detail = new LinkedHashMap<>(product);
            detail.put("cnName", product.get("name"));
            detail.put("commentCount", comments.size());
            if (!comments.isEmpty()) {
                double sum = 0;
                for (Map<String, Object> comment : comments) {
                    sum += number(String.valueOf(comment.get("score")));
                }
                detail.put("score", String.format(Locale.ROOT, "%.1f", sum / comments.size()));
            }
            return detail;
        });
        backend.route("POST", "/comment/commentList", false, request ->
                Backend.page(comments(request.get("objId")), Backend.intOf(request.get("pageNum"), 1), Backend.intOf(request.get("pageSize"), 20)));
        backend.route("POST", "/content/getContentList", false, request ->
                Backend.page(contents(), Backend.intOf(request.get("pageNum"), 1), Backend.intOf(request.get("pageSize"), 10)));
        backend.route("GET", "/content/getContentDetail/{contentId}", false, request -> {
            Map<String, Object> content = Backend.find("contents", "id", request.get("contentId"));
            if (content == null) {
                throw new Backend.Reply(500, "内容不存在或已删除", null);
            }
            return withCover(content);
        });
        backend.route("GET", "/oauth/chargeBind", true, request -> {
            Map<String, Object> bound = new LinkedHashMap<>();
            bound.put("alipay", request.user.getOrDefault("alipay", ""));
            bound.put("wechat", request.user.getOrDefault("wechat", ""));
            bound.put("checkStatus", request.user.get("checkStatus"));
            return bound;
        });
        backend.route("POST", "/oauth/bindAliPay", true, request -> bind(request, "alipay", "支付宝"));
        backend.route("POST", "/oauth/bindWechat", true, request -> bind(request, "wechat", "微信"));
        backend.route("POST", "/device/getFreeDevice", true, request -> {
            if (number(String.valueOf(request.user.get("checkStatus"))) != 2) {
                throw new Backend.Reply(500, "请先完成实名认证", null);
            }
            if (Boolean.TRUE.equals(request.user.get("freeDevice"))) {
                throw new Backend.Reply(500, "新手攻略已领取过", null);
            }
            request.user.put("freeDevice", true);
            return "领取成功";
        });
        backend.route("POST", "/app/checkVersion", false, request -> {
            List<Map<String, Object>> versions = Backend.select("versions", version -> String.valueOf(version.get("type")).equals(request.get("type")));
            versions.sort(Comparator.comparingDouble(version -> number(String.valueOf(version.get("version")))));
            if (versions.isEmpty()) {
                throw new Backend.Reply(500, "暂无版本信息", null);
            }
            return versions.get(versions.size() - 1);
        });
        backend.route("GET", "/files/{name}", false, request -> {
            Path file = StubServer.dataDir().resolve("backend/files").resolve(request.get("name")).normalize();
            if (!file.startsWith(StubServer.dataDir().resolve("backend/files")) || !Files.isRegularFile(file)) {
                throw new Backend.Reply(404, "no such file", null);
            }
            return Files.readAllBytes(file);
        });
    }

    /** Binds the auth code to the user under field (alipay or wechat), once per user and code. */
    private static String bind(Backend.Request request, String field, String name) {
        String code = request.get("authCode");
        if (code == null || code.isEmpty() || "null".equals(code)) {
            throw new Backend.Reply(500, name + "授权失败，请重试", null);
        }
        if (!String.valueOf(request.user.getOrDefault(field, "")).isEmpty()) {
            throw new Backend.Reply(500, "已绑定" + name, null);
        }
        if (Backend.find("users", field, code) != null) {
            throw new Backend.Reply(500, "该" + name + "已绑定其他账号", null);
        }
        request.user.put(field, code);
        request.user.put("checkStatus", 2L);
        return "绑定成功";
    }

    /** The products of the kind's categories, in the city when one is given. */
    private static List<Map<String, Object>> hot(String kind, String cityId) {
        return Backend.select("products", product -> {
            Map<String, Object> category = Backend.find("categories", "id", product.get("categoryId"));
            return category != null && kind.equals(category.get("hot"))
                    && (cityId == null || cityId.equals(String.valueOf(product.get("cityId"))));
        });
    }

    /** The posts, newest first, each with its first image as the cover. */
    private static List<Map<String, Object>> contents() {
        List<Map<String, Object>> posts = new ArrayList<>();
        for (Map<String, Object> content : Backend.select("contents", row -> true)) {
            posts.add(0, withCover(content));
        }
        return posts;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> withCover(Map<String, Object> content) {
        Map<String, Object> post = new LinkedHashMap<>(content);
        List<Object> images = content.get("imageList") instanceof List ? (List<Object>) content.get("imageList") : List.of();
        post.put("imageList", images);
        if (!images.isEmpty()) {
            post.put("image", images.get(0));
        }
        return post;
    }

    /** A product's comments, newest first. */
    private static List<Map<String, Object>> comments(Object objId) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> comment : Backend.select("comments", row -> String.valueOf(row.get("objId")).equals(String.valueOf(objId)))) {
            found.add(0, comment);
        }
        return found;
    }

    private static Map<String, Object> nearest(double latitude, double longitude) {
        Map<String, Object> nearest = null;
        double best = 1.0; // degrees, about 100 km
        for (Map<String, Object> city : Backend.select("cities", row -> true)) {
            double distance = Math.hypot(number(String.valueOf(city.get("latitude"))) - latitude,
                    number(String.valueOf(city.get("longitude"))) - longitude);
            if (distance < best) {
                best = distance;
                nearest = city;
            }
        }
        return nearest;
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException | NullPointerException e) {
            return Double.NaN;
        }
    }
}
