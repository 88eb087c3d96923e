// Stand-in server for the app backend: the Mine tab (account, balances and ledger, transfer, passwords, tasks and ad rewards, notices, devices, team, invite, levels, feedback).
package stubserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Tables: "balances" (userId, type 1 通证 / 2 足迹 / 3 贡献值, balance) and "ledger" (userId,
 * categoryId, desc, time, amount), which transfers, purchases and ad rewards change;
 * "transferSettings" (fee as a share of the amount, open); "smsCodes" (phone, codeType, code: the
 * codes the SMS endpoint hands out, used once); "adRewards" (userId, key, date); "notices" (title,
 * releaseTime, content; link made from the id); "devices" (the devices on sale: name, price,
 * profit, max, current, runTimes, level, rules) and "userDevices" (a user's bought devices: state 0
 * running or -1 expired, status 1 on or 0 off); "levels" (level, value, fee, condition);
 * "feedback". Team members are the users whose parentId is the user's id.
 */
public final class MineRoutes implements Backend.Routes {

    /** Most rewarded ads (one 足迹 each) and most praises counted a day. */
    static final int DAILY_ADS = 20;
    static final int DAILY_PRAISES = 20;
    static final int PAGE_SIZE = 10;

    @Override
    public void register(Backend backend) {
        backend.route("GET", "/user/getPermission", true, request -> {
            Map<String, Object> user = request.user;
            Map<String, Object> parent = Backend.find("users", "id", user.get("parentId"));
            Map<String, Object> permission = new LinkedHashMap<>();
            permission.put("parentId", user.getOrDefault("parentId", ""));
            permission.put("parentPhone", parent == null ? "" : parent.get("phone"));
            permission.put("regTime", user.getOrDefault("regTime", ""));
            permission.put("invitePermission", Boolean.TRUE.equals(user.get("invitePermission")));
            permission.put("parentPermission", Boolean.TRUE.equals(user.get("parentPermission")));
            return permission;
        });
        backend.route("POST", "/user/updatePermission", true, request -> {
            request.user.put("invitePermission", "1".equals(request.get("invitePermission")));
            request.user.put("parentPermission", "1".equals(request.get("parentPermission")));
            return "修改成功";
        });
        backend.route("POST", "/user/updateNickAndLogo", true, request -> {
            String nickName = request.get("nickName");
            String logo = request.get("logo");
            if (nickName == null && logo == null || nickName != null && nickName.trim().isEmpty()) {
                throw new Backend.Reply(400, "昵称不能为空", null);
            }
            if (nickName != null) {
                request.user.put("nickName", nickName.trim());
            }
            if (logo != null) {
                request.user.put("logo", logo);
            }
            return "修改成功";
        });
        backend.route("POST", "/user/setTransactionPassword", true, request -> {
            AccountRoutes.useCode(String.valueOf(request.user.get("phone")), "2", request.get("code"));
            request.user.put("transactionPassword", request.get("transactionPassword"));
            request.user.put("setTransactionPwd", true);
            return "设置成功";
        });
        backend.route("POST", "/user/updatePwd", true, request -> {
            if (!String.valueOf(request.user.get("password")).equals(request.get("oldPassword"))) {
                throw new Backend.Reply(400, "原密码错误", null);
            }
            request.user.put("password", request.get("newPassword"));
            return "修改成功";
        });
        backend.route("GET", "/finance/getBalance/{type}", true,
                request -> Map.of("balance", balance(request.user, Integer.parseInt(request.get("type")))));
        backend.route("POST", "/finance/getDetail", true, request -> {
            List<Map<String, Object>> entries = Backend.select("ledger",
                    entry -> Backend.same(entry.get("userId"), request.user.get("id")) && Backend.same(entry.get("categoryId"), request.get("categoryId")));
            Collections.reverse(entries);
            return Backend.page(entries, Backend.intOf(request.get("pageNum"), 1), Backend.intOf(request.get("pageSize"), PAGE_SIZE));
        });
        backend.route("GET", "/finance/beforeTransfer", true, request -> {
            Map<String, Object> settings = new LinkedHashMap<>(Backend.table("transferSettings").get(0));
            settings.put("balance", balance(request.user, 1));
            return settings;
        });
        backend.route("POST", "/sapi/transfer", true, request -> {
            Map<String, Object> settings = Backend.table("transferSettings").get(0);
            if (!Boolean.TRUE.equals(request.user.get("setTransactionPwd"))) {
                throw new Backend.Reply(400, "请先设置交易密码", null);
            }
            if (!String.valueOf(request.user.get("transactionPassword")).equals(request.get("transactionPwd"))) {
                throw new Backend.Reply(400, "交易密码错误", null);
            }
            if (((Number) settings.get("open")).intValue() != 1) {
                throw new Backend.Reply(400, "暂未开放转出", null);
            }
            BigDecimal qty;
            try {
                qty = new BigDecimal(request.get("qty"));
            } catch (RuntimeException e) {
                throw new Backend.Reply(400, "转出数量有误", null);
            }
            if (qty.signum() <= 0) {
                throw new Backend.Reply(400, "转出数量有误", null);
            }
            BigDecimal fee = qty.multiply(new BigDecimal(String.valueOf(settings.get("fee")))).setScale(4, RoundingMode.HALF_UP);
            move(request.user, 1, qty.add(fee).negate(), "转出 (手续费 " + fee.stripTrailingZeros().toPlainString() + ")");
            return "转出成功";
        });
        backend.route("GET", "/finance/getContributionTips", true, request -> Backend.table("levels"));
        backend.route("GET", "/getTask", true, request -> {
            String today = LocalDate.now().toString();
            int ads = count("adRewards", request.user, "date", today);
            int praises = Math.min(DAILY_PRAISES, count("likes", request.user, "date", today));
            Map<String, Object> task = new LinkedHashMap<>();
            task.put("comment", count("comments", request.user, "createTime", today) > 0);
            task.put("praiseCount", "" + praises);
            task.put("praiseCountLeft", "" + (DAILY_PRAISES - praises));
            task.put("adsCount", "" + ads);
            task.put("adsCountLeft", "" + (DAILY_ADS - ads));
            task.put("token", text(balance(request.user, 1)));
            task.put("score", text(balance(request.user, 2)));
            task.put("contribution", text(balance(request.user, 3)));
            return task;
        });
        backend.route("POST", "/checkAds", true, request -> {
            String key = request.get("key");
            boolean rewarded = false;
            for (Map<String, String> call : AdPlatform.calls("/reward/input/")) {
                rewarded |= md5(call.get("path").substring("/reward/input/".length())).equals(key);
            }
            if (!rewarded) {
                throw new Backend.Reply(400, "无效的奖励", null);
            }
            if (Backend.find("adRewards", "key", key) != null) {
                throw new Backend.Reply(400, "该奖励已领取", null);
            }
            String today = LocalDate.now().toString();
            if (count("adRewards", request.user, "date", today) >= DAILY_ADS) {
                throw new Backend.Reply(400, "今日广告奖励已达上限", null);
            }
            Map<String, Object> reward = new LinkedHashMap<>();
            reward.put("userId", request.user.get("id"));
            reward.put("key", key);
            reward.put("date", today);
            Backend.insert("adRewards", reward);
            move(request.user, 2, BigDecimal.ONE, "观看广告奖励");
            return "领取成功";
        });
        backend.route("GET", "/noticeCenter/listApp", true, request -> {
            List<Map<String, Object>> notices = new ArrayList<>();
            for (Map<String, Object> notice : Backend.table("notices")) {
                Map<String, Object> row = new LinkedHashMap<>(notice);
                row.remove("content");
                row.put("link", "https://" + Backend.HOST + "/notice/" + notice.get("id"));
                notices.add(0, row);
            }
            return Backend.page(notices, Backend.intOf(request.get("pageNum"), 1), PAGE_SIZE);
        });
        backend.route("GET", "/notice/{id}", false, request -> {
            Map<String, Object> notice = Backend.find("notices", "id", request.get("id"));
            if (notice == null) {
                throw new Backend.Reply(404, "no such notice", null);
            }
            return ("<html><body><h3>" + notice.get("title") + "</h3><p>" + notice.get("content") + "</p></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
        });
        backend.route("GET", "/device/deviceList", true, request -> {
            List<Map<String, Object>> devices = new ArrayList<>();
            for (Map<String, Object> device : Backend.table("devices")) {
                Map<String, Object> row = new LinkedHashMap<>(device);
                row.put("deviceId", device.get("id"));
                devices.add(row);
            }
            return devices;
        });
        backend.route("GET", "/device/userDeviceList/{status}", true, request -> {
            return Backend.select("userDevices",
                    device -> Backend.same(device.get("userId"), request.user.get("id")) && Backend.same(device.get("state"), request.get("status")));
        });
        backend.route("POST", "/device/buyDevice", true, request -> {
            Map<String, Object> device = Backend.find("devices", "id", request.get("deviceId"));
            if (device == null) {
                throw new Backend.Reply(400, "设备不存在", null);
            }
            if (((Number) device.get("current")).intValue() >= ((Number) device.get("max")).intValue()) {
                throw new Backend.Reply(400, "设备已售罄", null);
            }
            move(request.user, 1, new BigDecimal(String.valueOf(device.get("price"))).negate(), "购买" + device.get("name"));
            device.put("current", ((Number) device.get("current")).intValue() + 1);
            Map<String, Object> bought = new LinkedHashMap<>(device);
            bought.remove("id");
            bought.remove("max");
            bought.remove("current");
            bought.put("deviceId", device.get("id"));
            bought.put("userId", request.user.get("id"));
            bought.put("state", 0);
            bought.put("status", 1);
            Backend.insert("userDevices", bought);
            return "购买成功";
        });
        backend.route("POST", "/device/updateDeviceStatus", true, request -> {
            // The app sends the device's id under an empty key.
            Map<String, Object> device = Backend.find("userDevices", "id", request.get(""));
            if (device == null || !Backend.same(device.get("userId"), request.user.get("id"))) {
                throw new Backend.Reply(400, "设备不存在", null);
            }
            device.put("status", "1".equals(request.get("status")) ? 1 : 0);
            return "修改状态成功";
        });
        backend.route("GET", "/team/getInviteData", true, request -> {
            List<Map<String, Object>> members = members(request.user);
            int team = members.size();
            for (Map<String, Object> member : members) {
                team += members(member).size();
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("inviteCount", members.size());
            data.put("teamCount", team);
            return data;
        });
        backend.route("POST", "/team/v2/inviteList", true, request -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> member : members(request.user)) {
                BigDecimal teamActive = BigDecimal.ZERO;
                for (Map<String, Object> invited : members(member)) {
                    teamActive = teamActive.add(balance(invited, 3));
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("mobile", member.get("phone"));
                row.put("registerTime", member.getOrDefault("regTime", ""));
                row.put("activeDegree", text(balance(member, 3)));
                row.put("teamCount", "" + members(member).size());
                row.put("teamActiveDegree", teamActive);
                row.put("logo", member.getOrDefault("logo", ""));
                row.put("auth", Backend.same(member.get("checkStatus"), 2));
                row.put("merchant", Boolean.TRUE.equals(member.get("merchant")));
                rows.add(row);
            }
            return rows;
        });
        backend.route("GET", "/user/getRecImg", true,
                request -> Map.of("image", "https://" + Backend.HOST + "/poster/" + request.user.get("inviteCode")));
        backend.route("GET", "/poster/{inviteCode}", false, request -> {
            if (Backend.find("users", "inviteCode", request.get("inviteCode")) == null) {
                throw new Backend.Reply(404, "no such invite code", null);
            }
            BufferedImage poster = new BufferedImage(90, 160, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 160; y++) {
                for (int x = 0; x < 90; x++) {
                    poster.setRGB(x, y, y < 120 ? 0x2E7D32 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(poster, "png", png);
            return png.toByteArray();
        });
        backend.route("POST", "/feedBack", true, request -> {
            if (request.get("content") == null || request.get("content").trim().isEmpty()) {
                throw new Backend.Reply(400, "反馈内容不能为空", null);
            }
            Map<String, Object> feedback = new LinkedHashMap<>();
            feedback.put("userId", request.user.get("id"));
            feedback.put("email", request.get("email"));
            feedback.put("content", request.get("content"));
            feedback.put("time", Backend.now());
            Backend.insert("feedback", feedback);
            return "提交成功";
        });
    }

    /** The user's balance of a type, zero when the user has no row for it. */
    public static BigDecimal balance(Map<String, Object> user, int type) {
        Map<String, Object> row = balanceRow(user, type);
        return row == null ? BigDecimal.ZERO : new BigDecimal(String.valueOf(row.get("balance")));
    }

    /**
     * Changes the user's balance of a type by amount and writes the ledger entry; a balance that
     * would go below zero is refused with "余额不足" ("通证余额不足" for type 1).
     */
    public static void move(Map<String, Object> user, int type, BigDecimal amount, String desc) {
        BigDecimal after = balance(user, type).add(amount);
        if (after.signum() < 0) {
            throw new Backend.Reply(400, (type == 1 ? "通证" : "") + "余额不足", null);
        }
        Map<String, Object> row = balanceRow(user, type);
        if (row == null) {
            row = new LinkedHashMap<>();
            row.put("userId", user.get("id"));
            row.put("type", type);
            Backend.table("balances").add(row);
        }
        row.put("balance", text(after));
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("userId", user.get("id"));
        entry.put("categoryId", type);
        entry.put("desc", desc);
        entry.put("time", Backend.now());
        entry.put("amount", text(amount));
        Backend.table("ledger").add(entry);
    }

    private static Map<String, Object> balanceRow(Map<String, Object> user, int type) {
        List<Map<String, Object>> rows = Backend.select("balances",
                row -> Backend.same(row.get("userId"), user.get("id")) && Backend.same(row.get("type"), type));
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static List<Map<String, Object>> members(Map<String, Object> user) {
        return Backend.select("users", other -> Backend.same(other.get("parentId"), user.get("id")));
    }

    /** Rows of a table that are the user's and whose field starts with the given text (a date). */
    private static int count(String table, Map<String, Object> user, String field, String prefix) {
        return Backend.select(table,
                row -> Backend.same(row.get("userId"), user.get("id")) && String.valueOf(row.get(field)).startsWith(prefix)).size();
    }

    private static String text(BigDecimal value) {
        return value.stripTrailingZeros().toPlainString();
    }

    static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
