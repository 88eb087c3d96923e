// Stand-in server for the app backend: the account endpoints (SMS codes, register, login, forgotten password, Alipay login) and the terms pages.
package stubserver;

import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * verificationCode/sendValidateCode makes a six-digit code, keeps it in table "smsCodes" (phone,
 * codeType, code: one a phone and type) and prints it, as the SMS would bring it. user/register
 * (code type "1") and user/forgetPwd (code type "2") use up a kept code. user/login checks the md5
 * password the app sends and oauth/alipayLogin the Alipay auth code bound to a user (field
 * "alipay"); both give the user a token if it has none and answer the fields of LoginHomePageBean.
 * GET /static/ on the app's page host (api.app-host.example) serves stubs/data/static/index.html.
 */
public final class AccountRoutes implements Backend.Routes {

    public static final String PAGE_HOST = "api.app-host.example";

    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void register(Backend backend) {
        backend.route("POST", "/verificationCode/sendValidateCode", false, request -> {
            String phone = required(request, "username", "请输入您的手机号!");
            String codeType = request.get("codeType");
            if ("2".equals(codeType) && Backend.find("users", "phone", phone) == null) {
                throw new Backend.Reply(400, "该手机号未注册", null);
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            synchronized (Backend.table("smsCodes")) {
                Backend.table("smsCodes").removeIf(row -> phone.equals(row.get("phone")) && String.valueOf(codeType).equals(row.get("codeType")));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("phone", phone);
                row.put("codeType", String.valueOf(codeType));
                row.put("code", code);
                Backend.table("smsCodes").add(row);
            }
            System.out.println("[stubserver] SMS code " + code + " to " + phone + " (codeType " + codeType + ")");
            return "验证码已发送";
        });
        backend.route("POST", "/user/register", false, request -> {
            String phone = required(request, "username", "请输入您的手机号!");
            if (Backend.find("users", "phone", phone) != null) {
                throw new Backend.Reply(400, "该手机号已注册", null);
            }
            Map<String, Object> parent = null;
            String inviteCode = request.get("inviteCode");
            if (inviteCode != null && !inviteCode.isEmpty()) {
                parent = Backend.find("users", "inviteCode", inviteCode);
                if (parent == null) {
                    throw new Backend.Reply(400, "邀请码不存在", null);
                }
            }
            useCode(phone, "1", request.get("passCode"));
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("phone", phone);
            user.put("password", request.get("password") == null ? "" : request.get("password"));
            user.put("token", "");
            user.put("nickName", "");
            user.put("logo", "");
            user.put("email", "");
            user.put("level", 1L);
            user.put("role", 1L);
            user.put("contribution", "0");
            user.put("checkStatus", 0L);
            user.put("redPacket", false);
            user.put("setTransactionPwd", false);
            user.put("transactionPassword", "");
            user.put("parentId", parent == null ? 0L : parent.get("id"));
            user.put("regTime", Backend.now());
            user.put("invitePermission", true);
            user.put("parentPermission", true);
            user.put("alipay", "");
            user.put("wechat", "");
            Backend.insert("users", user);
            String ownCode = String.format("U%07d", (Long) user.get("id"));
            user.put("inviteCode", ownCode);
            user.put("inviteUrl", "https://" + Backend.HOST + "/invite/" + ownCode);
            return "注册成功";
        });
        backend.route("POST", "/user/login", false, request -> {
            Map<String, Object> user = Backend.find("users", "phone", required(request, "username", "账号不能为空！"));
            if (user == null || !String.valueOf(user.get("password")).equals(request.get("password"))) {
                throw new Backend.Reply(400, "账号或密码错误", null);
            }
            return login(user);
        });
        backend.route("POST", "/oauth/alipayLogin", false, request -> {
            Map<String, Object> user = Backend.find("users", "alipay", required(request, "authCode", "支付宝授权失败"));
            if (user == null) {
                throw new Backend.Reply(400, "该支付宝账号未绑定用户", null);
            }
            return login(user);
        });
        backend.route("POST", "/user/forgetPwd", false, request -> {
            String phone = required(request, "userName", "请输入您的手机号!");
            Map<String, Object> user = Backend.find("users", "phone", phone);
            if (user == null) {
                throw new Backend.Reply(400, "该手机号未注册", null);
            }
            useCode(phone, "2", request.get("code"));
            user.put("password", required(request, "newPwd", "密码不能为空!"));
            return "密码重置成功";
        });
        backend.route("GET", "/static", false, request -> Files.readAllBytes(StubServer.dataDir().resolve("static/index.html")));
    }

    /** Takes the code kept for phone and codeType if it is the one sent, else answers "验证码错误". */
    public static void useCode(String phone, String codeType, String code) {
        synchronized (Backend.table("smsCodes")) {
            if (!Backend.table("smsCodes").removeIf(row -> phone.equals(row.get("phone"))
                    && codeType.equals(row.get("codeType")) && row.get("code").equals(code))) {
                throw new Backend.Reply(400, "验证码错误", null);
            }
        }
    }

    private static String required(Backend.Request request, String field, String message) {
        String value = request.get(field);
        if (value == null || value.isEmpty()) {
            throw new Backend.Reply(400, message, null);
        }
        return value;
    }

    /** Gives the user a token if it has none and answers it with the profile, as LoginHomePageBean reads them. */
    private static Map<String, Object> login(Map<String, Object> user) {
        if (user.get("token") == null || user.get("token").toString().isEmpty()) {
            user.put("token", UUID.randomUUID().toString().replace("-", ""));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("accessToken", user.get("token"));
        answer.put("userId", user.get("id"));
        for (String field : new String[]{"nickName", "inviteCode", "inviteUrl", "logo", "level", "phone", "email"}) {
            answer.put(field, user.get(field));
        }
        return answer;
    }
}
