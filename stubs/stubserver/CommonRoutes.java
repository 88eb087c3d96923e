// Stand-in server for the app backend: the endpoints that several areas share (the user's profile, uploads).
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * GET /user/getUserInfo answers the logged-in user's row without its secrets (the fields are named
 * as the app's beans read them). POST fileUpload/uploadPic keeps each file part in table "uploads"
 * and answers [{localUrl, ossUrl}] with the address where GET /uploads/{id} serves it back.
 */
public final class CommonRoutes implements Backend.Routes {

    @Override
    public void register(Backend backend) {
        backend.route("GET", "/user/getUserInfo", true, request -> profile(request.user));
        backend.route("POST", "/fileUpload/uploadPic", true, request -> {
            List<Map<String, Object>> urls = new ArrayList<>();
            for (byte[] bytes : request.files.values()) {
                Map<String, Object> file = new LinkedHashMap<>();
                file.put("userId", request.user.get("id"));
                file.put("bytes", bytes);
                String url = "https://" + Backend.HOST + "/uploads/" + Backend.insert("uploads", file).get("id");
                urls.add(Map.of("localUrl", url, "ossUrl", url));
            }
            return urls;
        });
        backend.route("GET", "/uploads/{id}", false, request -> {
            Map<String, Object> file = Backend.find("uploads", "id", request.get("id"));
            if (file == null) {
                throw new Backend.Reply(404, "no such file", null);
            }
            return file.get("bytes");
        });
    }

    /** A user row as the app reads it: userId added, password, token and transaction password left out. */
    public static Map<String, Object> profile(Map<String, Object> user) {
        Map<String, Object> profile = new LinkedHashMap<>(user);
        profile.remove("password");
        profile.remove("token");
        profile.remove("transactionPassword");
        profile.put("userId", user.get("id"));
        return profile;
    }
}
