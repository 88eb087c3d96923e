// Stand-in server for the app backend: Discover (articles, likes, collections) and what the Create tab posts (reviews, contents).
package stubserver;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Discover reads tables "findCategories" (id, name) and "articles" (id, categoryId, top, title,
 * image, logo, nickName, url, viewCount, praiseCount, text), seeded from find.json; likes and
 * collections are rows {userId, objId, date} of "likes" and "collects", and a like moves the article's
 * praiseCount. A review goes into "comments" and costs 0.1 通证 (balances type 1, with a ledger
 * row); a route or place's photos go into "contents".
 */
public final class CreateRoutes implements Backend.Routes {

    static final BigDecimal REVIEW_PRICE = new BigDecimal("0.1");

    @Override
    public void register(Backend backend) {
        backend.route("GET", "/find/findTopList", true, request -> {
            List<Map<String, Object>> top = new ArrayList<>();
            for (Map<String, Object> article : Backend.table("articles")) {
                if (Boolean.TRUE.equals(article.get("top"))) {
                    top.add(view(article, request.user));
                }
            }
            return top;
        });
        backend.route("GET", "/find/categoryList", true, request -> Backend.table("findCategories"));
        backend.route("POST", "/find/findList", true, request -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> article : Backend.table("articles")) {
                if (String.valueOf(article.get("categoryId")).equals(request.get("categoryId"))) {
                    found.add(view(article, request.user));
                }
            }
            return Backend.page(found, Integer.parseInt(request.get("pageNum")), Integer.parseInt(request.get("pageSize")));
        });
        backend.route("GET", "/find/findDetail/{id}", true, request -> {
            Map<String, Object> article = article(request.get("id"));
            article.put("viewCount", ((Number) article.get("viewCount")).longValue() + 1);
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("likeCount", article.get("praiseCount"));
            detail.put("collect", mark("collects", request.user, article) != null);
            detail.put("like", mark("likes", request.user, article) != null);
            return detail;
        });
        backend.route("GET", "/find/page/{id}", false, request -> {
            Map<String, Object> article = article(request.get("id"));
            return ("<html><body><h1>" + article.get("title") + "</h1><p>" + article.get("text") + "</p></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
        });
        backend.route("GET", "/like/isLike/{id}", true,
                request -> Map.of("like", mark("likes", request.user, article(request.get("id"))) != null));
        backend.route("GET", "/like/doLike/{id}", true, request -> toggle("likes", request, true, "点赞成功"));
        backend.route("GET", "/like/cancelLike/{id}", true, request -> toggle("likes", request, false, "已取消点赞"));
        backend.route("GET", "/collect/doCollect/{id}", true, request -> toggle("collects", request, true, "收藏成功"));
        backend.route("GET", "/collect/cancelCollect/{id}", true, request -> toggle("collects", request, false, "已取消收藏"));
        backend.route("POST", "/collect/collectList", true, request -> {
            List<Map<String, Object>> collected = new ArrayList<>();
            for (Map<String, Object> mark : Backend.table("collects")) {
                if (String.valueOf(mark.get("userId")).equals(String.valueOf(request.user.get("id")))) {
                    collected.add(0, view(article(String.valueOf(mark.get("objId"))), request.user));
                }
            }
            return Backend.page(collected, Integer.parseInt(request.get("pageNum")), Integer.parseInt(request.get("pageSize")));
        });
        backend.route("POST", "/comment/doComment", true, request -> {
            MineRoutes.move(request.user, 1, REVIEW_PRICE.negate(), "发表点评");
            Map<String, Object> comment = authored(request.user);
            comment.put("objId", request.get("contentId"));
            for (String field : new String[]{"score", "content", "title", "time", "image", "ossUrl"}) {
                comment.put(field, text(request, field));
            }
            Backend.insert("comments", comment);
            return "评论成功";
        });
        backend.route("POST", "/content/create", true, request -> {
            Map<String, Object> content = authored(request.user);
            List<String> images = text(request, "image").isEmpty() ? List.of() : Arrays.asList(text(request, "image").split(","));
            content.put("title", text(request, "title"));
            content.put("content", text(request, "content"));
            content.put("image", images.isEmpty() ? "" : images.get(0));
            content.put("imageList", new ArrayList<>(images));
            for (String field : new String[]{"address", "latitude", "longitude"}) {
                content.put(field, text(request, field));
            }
            content.put("objId", text(request, "id"));
            Backend.insert("contents", content);
            return "发布成功";
        });
    }

    private static String text(Backend.Request request, String field) {
        return request.get(field) == null ? "" : request.get(field);
    }

    /** A new row written by the user: userId, logo, nickName and createTime. */
    private static Map<String, Object> authored(Map<String, Object> user) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userId", user.get("id"));
        row.put("logo", user.get("logo"));
        row.put("nickName", user.get("nickName"));
        row.put("createTime", Backend.now());
        return row;
    }

    private static Map<String, Object> article(String id) {
        Map<String, Object> article = Backend.find("articles", "id", id);
        if (article == null) {
            throw new Backend.Reply(500, "文章不存在", null);
        }
        return article;
    }

    /** The article as the list beans read it; isPraise is 1 when the user likes it. */
    private static Map<String, Object> view(Map<String, Object> article, Map<String, Object> user) {
        Map<String, Object> view = new LinkedHashMap<>(article);
        view.remove("text");
        view.put("isPraise", mark("likes", user, article) == null ? 0 : 1);
        return view;
    }

    /** The user's like or collection of the article, or null. */
    private static Map<String, Object> mark(String table, Map<String, Object> user, Map<String, Object> article) {
        List<Map<String, Object>> marks = Backend.select(table,
                mark -> Backend.same(mark.get("userId"), user.get("id")) && Backend.same(mark.get("objId"), article.get("id")));
        return marks.isEmpty() ? null : marks.get(0);
    }

    /** Adds or removes the user's mark on the article once; a like also moves its praiseCount. */
    private static String toggle(String table, Backend.Request request, boolean on, String message) {
        Map<String, Object> article = article(request.get("id"));
        Map<String, Object> mark = mark(table, request.user, article);
        if (on == (mark == null)) {
            if (on) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("userId", request.user.get("id"));
                row.put("objId", article.get("id"));
                row.put("date", LocalDate.now().toString());
                Backend.table(table).add(row);
            } else {
                Backend.table(table).remove(mark);
            }
            if (table.equals("likes")) {
                article.put("praiseCount", ((Number) article.get("praiseCount")).longValue() + (on ? 1 : -1));
            }
        }
        return message;
    }
}
