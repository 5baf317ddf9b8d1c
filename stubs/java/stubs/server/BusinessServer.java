// Stands in for the app's business server (accounts, cases, seats, photos, notices, version and status
// endpoints under /ciap, /videosurvey and /zt/zxlp/ciap-server), in memory, seeded from stubs/seed.json.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

public class BusinessServer {
    static final String[] BASES = {"/zt/zxlp/ciap-server", "/videosurvey", "/ciap"};
    private static final String EXPIRED = "{\"sts\":\"-1000\",\"msg\":\"登录已过期,请重新登录\"}";

    private final JsonObject seed;
    private final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    private final Map<String, JsonObject> seats = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();      // token -> userId
    private final Map<String, String> devices = new HashMap<>();     // userId -> deviceId of its live token
    final Map<String, JsonObject> cases = new LinkedHashMap<>();     // taskId -> case
    private final Map<String, byte[]> photos = new HashMap<>();
    private final Map<String, Boolean> noticeRead = new HashMap<>(); // userId + "/" + notice id
    private final AtomicInteger ids = new AtomicInteger(1000);
    private HttpServer http;
    private HttpsServer https;

    BusinessServer(JsonObject seed) {
        this.seed = seed;
        for (JsonElement a : seed.getAsJsonArray("accounts")) accounts.put(s(a.getAsJsonObject(), "userId"), a.getAsJsonObject().deepCopy());
        for (JsonElement a : seed.getAsJsonArray("seats")) seats.put(s(a.getAsJsonObject(), "userId"), a.getAsJsonObject().deepCopy());
    }

    /** Starts http on the port (0 = a free one) and https on a free port, both on loopback. */
    public static BusinessServer start(int port) throws IOException {
        return start(port, 0);
    }

    public static BusinessServer start(int port, int httpsPort) throws IOException {
        JsonObject seed = JsonParser.parseString(Files.readString(Paths.get("stubs/seed.json"))).getAsJsonObject();
        BusinessServer b = new BusinessServer(seed);
        InetAddress lo = InetAddress.getLoopbackAddress();
        b.http = HttpServer.create(new InetSocketAddress(lo, port), 0);
        b.https = HttpsServer.create(new InetSocketAddress(lo, httpsPort), 0);
        b.https.setHttpsConfigurator(new HttpsConfigurator(Tls.serverContext()));
        for (HttpServer s : new HttpServer[]{b.http, b.https}) {
            s.createContext("/", b::handle);
            s.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
            s.start();
        }
        return b;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public int httpsPort() {
        return https.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        https.stop(0);
    }

    /** java stubs.server.BusinessServer [httpPort [httpsPort]] */
    public static void main(String[] args) throws IOException {
        BusinessServer b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090, args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("business server stand-in: http port " + b.port() + ", https port " + b.httpsPort());
    }

    // ---- plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            for (String base : BASES) {
                if (path.startsWith(base + "/")) {
                    path = path.substring(base.length());
                    break;
                }
            }
            Req r = new Req(ex);
            Object out;
            synchronized (this) {
                out = route(path, r);
            }
            if (out == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else if (out instanceof byte[]) {
                send(ex, 200, path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/jpeg", (byte[]) out);
            } else {
                String text = out.toString();
                send(ex, 200, text.startsWith("<") ? "text/html; charset=utf-8" : "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private Object route(String path, Req r) throws Exception {
        switch (path) {
            // no token
            case "/repairLogin/appLogin":
            case "/login/garageLogin":
            case "/login/garageAppELogin": return login(r);
            case "/xlcpt/app/ezs/updateLipeiStatus": return lipeiStatus(r);
            case "/xlcpt/app/ezsFindDownloadInfo":
            case "/version/getVersion": return version(r, "apkUrl");
            case "/download/app.apk": return "stand-in apk".getBytes(StandardCharsets.UTF_8);
            case "/static/dingsun/detail.html": return Pages.lossConfirmation(find(r.get("caseNumber"), r.get("carNumber")), r);
            case "/static/agreementH5/index3.html":
            case "/static/agreementH5/index4.html": return Pages.agreement(path, r);
            case "/static/host/index.html": return Pages.HOST;
            case "/stub/seat/take": return seatTake(r);
            case "/stub/seat/finish": return seatFinish(r);
            case "/stub/seat/close": return seatClose(r);
            case "/stub/seat/online": return seatOnline(r);
            default:
        }
        if (path.startsWith("/files/")) return photos.get(path.substring(7));
        String user = tokens.get(r.get("token").isEmpty() ? r.get("jzshToken") : r.get("token"));
        if (user == null) return path.startsWith("/") && knows(path) ? EXPIRED : null;
        switch (path) {
            case "/repairLogin/appLoginNew": return switchAccount(r, user);
            case "/repairLogin/logout": tokens.remove(r.get("token")); devices.remove(user); return ok();
            case "/user/modifyPw": return modifyPw(r, user);
            case "/user/updateAppLocation": return updateLocation(r, user);
            case "/user/userBeyondScope": return beyondScope(r);
            case "/userList/getOnlineSeatNum": return ok("totalCount", String.valueOf(seatsOf(r.get("groupId"), true).size()));
            case "/userList/findGroupSeat": return findGroupSeat(r);
            case "/userList/getBeforeList": return beforeList(r);
            case "/newRules/getBrandRange": return ok("count", String.valueOf(seed.getAsJsonArray("brands").size()), "brandNameList", seed.getAsJsonArray("brands"));
            case "/newRules/findDictByUser": return ok("accidentList", seed.getAsJsonObject("dict").get("accidentList"), "compensationList", seed.getAsJsonObject("dict").get("compensationList"));
            case "/case/xiepeiCreateCase": return createCase(r, user);
            case "/case/xiepeiReconnectCase": return reconnect(r);
            case "/case/createTask": return createPhotoTask(r, user);
            case "/case/cancelVideoTask": return cancel(r);
            case "/case/endVideoTask": return endVideo(r);
            case "/case/loopFindTaskStatus": return taskStatus(r);
            case "/case/xiepeiGetTaskStatus": return caseStatus(r);
            case "/case/xiepeiCaseInfo": return caseInfo(r);
            case "/case/xiepeiFetchNgCaseList": return list(r, firstNonEmpty(r.get("surveyUserId"), user), "pending", r.get("queryParam"));
            case "/case/fetchCaseList": return list(r, firstNonEmpty(r.get("userId"), user), "handled", r.get("searchKey"));
            case "/case/fetchCloseCaseList": return list(r, firstNonEmpty(r.get("surveyUserId"), user), "closed", r.get("queryParam"));
            case "/case/searchCaseList": return list(r, firstNonEmpty(r.get("userId"), user), null, r.get("caseNumber"));
            case "/upload/XiepeiTask": return uploadPhoto(r, user, false);
            case "/upload/VideoPicture": return uploadPhoto(r, user, true);
            case "/message/getSystemMessage": return notices(r, firstNonEmpty(r.get("userName"), user));
            case "/message/setMessageRemind": return setRemind(r, user);
            case "/version/xiepeiServiceCheck": return version(r, "downUrl");
            default: return null;
        }
    }

    private static boolean knows(String path) {
        return path.startsWith("/repairLogin/") || path.startsWith("/user/") || path.startsWith("/userList/")
                || path.startsWith("/newRules/") || path.startsWith("/case/") || path.startsWith("/upload/")
                || path.startsWith("/message/") || path.startsWith("/version/");
    }

    // ---- accounts ----

    private String login(Req r) {
        String uid = firstNonEmpty(r.get("uid"), r.get("userName"));
        JsonObject a = accounts.get(uid);
        if (a == null) return ok("sts", "3", "msg", "用户不存在").toString();
        if (a.has("disabled") && a.get("disabled").getAsBoolean()) return ok("sts", "2", "msg", "账号已停用").toString();
        String md5 = firstNonEmpty(r.get("passwd"), r.get("passWord"));
        if (r.params.containsKey("passwd") || r.params.containsKey("passWord")) {
            if (!md5.equalsIgnoreCase(s(a, "passwordMd5"))) return ok("sts", "1", "msg", "用户名或密码错误").toString();
        } else if (!r.get("phoneNumber").isEmpty() && !r.get("phoneNumber").equals(s(a, "phone"))) {
            // the host's login names its signed-in user by account and phone
            return ok("sts", "1", "msg", "账号与手机号不符").toString();
        }
        String device = r.get("deviceId");
        String live = devices.get(uid);
        if (!device.isEmpty() && live != null && !live.isEmpty() && !live.equals(device) && tokens.containsValue(uid)) {
            return ok("sts", "4", "msg", "用户已登陆").toString();
        }
        return issue(a, device, r).toString();
    }

    private JsonObject issue(JsonObject a, String device, Req r) {
        String uid = s(a, "userId");
        tokens.values().removeIf(uid::equals);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, uid);
        devices.put(uid, device);
        JsonObject out = a.getAsJsonObject("profile").deepCopy();
        out.addProperty("sts", "0");
        out.addProperty("msg", "登录成功");
        out.addProperty("token", token);
        out.addProperty("userId", uid);
        out.addProperty("primaryUserName", s(family(uid), "userId"));
        if (a.has("uacLon")) {
            out.addProperty("uacLon", s(a, "uacLon"));
            out.addProperty("uacLat", s(a, "uacLat"));
        }
        out.addProperty("isRemind", a.has("isRemind") ? s(a, "isRemind") : "1");
        JsonArray sons = new JsonArray();
        JsonArray sonNames = new JsonArray();
        JsonObject main = family(uid);
        if (main.has("subAccounts")) {
            sons.add(Req.obj("account", s(main, "userId")));
            for (JsonElement e : main.getAsJsonArray("subAccounts")) {
                sons.add(Req.obj("account", e.getAsString()));
                sonNames.add(e.getAsString());
            }
        }
        out.add("sonUserList", sons);
        out.add("sonCmpUserList", sonNames);
        JsonObject v = seed.getAsJsonObject("appVersion").deepCopy();
        v.addProperty("apkUrl", r.origin() + s(v, "apkUrl"));
        out.add("appVersion", v);
        return out;
    }

    /** The main account whose sub-accounts include uid, or uid's own account. */
    private JsonObject family(String uid) {
        for (JsonObject a : accounts.values()) {
            if (a.has("subAccounts") && a.getAsJsonArray("subAccounts").contains(new com.google.gson.JsonPrimitive(uid))) return a;
        }
        return accounts.get(uid);
    }

    private String switchAccount(Req r, String user) {
        String to = r.get("userName");
        JsonObject a = accounts.get(to);
        if (a == null || family(to) != family(user)) return ok("sts", "3", "msg", "无权切换到该账号").toString();
        return issue(a, r.get("deviceId"), r).toString();
    }

    private String modifyPw(Req r, String user) {
        JsonObject a = accounts.get(user);
        if (!r.get("oldPw").equalsIgnoreCase(s(a, "passwordMd5"))) return ok("sts", "1", "msg", "原密码错误").toString();
        if (r.get("newPw").isEmpty()) return ok("sts", "1", "msg", "新密码不能为空").toString();
        a.addProperty("passwordMd5", r.get("newPw").toLowerCase());
        return ok().toString();
    }

    private String updateLocation(Req r, String user) {
        JsonObject a = accounts.get(firstNonEmpty(r.get("userId"), user));
        if (a == null || r.get("lon").isEmpty() || r.get("lat").isEmpty()) return ok("sts", "1", "msg", "位置无效").toString();
        a.addProperty("uacLon", r.get("lon"));
        a.addProperty("uacLat", r.get("lat"));
        return ok().toString();
    }

    private String beyondScope(Req r) {
        try {
            double km = distanceKm(r.get("lat"), r.get("lon"), r.get("uacLat"), r.get("uacLon"));
            if (km > seed.get("scopeKm").getAsDouble()) return ok("sts", "2", "msg", String.format(Locale.ROOT, "您已超出常用位置%.0f公里", km)).toString();
            return ok().toString();
        } catch (NumberFormatException e) {
            return ok("sts", "1", "msg", "位置无效").toString();
        }
    }

    private static double distanceKm(String lat1, String lon1, String lat2, String lon2) {
        double a1 = Math.toRadians(Double.parseDouble(lat1)), a2 = Math.toRadians(Double.parseDouble(lat2));
        double dl = Math.toRadians(Double.parseDouble(lon2) - Double.parseDouble(lon1));
        double h = Math.pow(Math.sin((a2 - a1) / 2), 2) + Math.cos(a1) * Math.cos(a2) * Math.pow(Math.sin(dl / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    // ---- seats and the queue ----

    private List<JsonObject> seatsOf(String groupId, boolean onlineOnly) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : seats.values()) {
            if ((groupId.isEmpty() || groupId.equals(s(s, "groupId"))) && (!onlineOnly || s.get("online").getAsBoolean())) out.add(s);
        }
        return out;
    }

    private String findGroupSeat(Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject s : seatsOf(r.get("groupId"), true)) list.add(Req.obj("userId", s(s, "userId"), "userNickName", s(s, "userNickName")));
        return ok("userList", list).toString();
    }

    private List<JsonObject> waiting(String groupId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : cases.values()) {
            if ("0".equals(s(c, "taskStatus")) && (groupId.isEmpty() || groupId.equals(s(c, "groupId")))) out.add(c);
        }
        out.sort((x, y) -> s(x, "queueTime").compareTo(s(y, "queueTime")));
        return out;
    }

    /** The waiting tasks ahead of taskId in its group's queue (all waiting tasks when taskId is not waiting). */
    private String beforeList(Req r) {
        JsonObject mine = cases.get(r.get("taskId"));
        JsonArray list = new JsonArray();
        for (JsonObject c : waiting(mine != null ? s(mine, "groupId") : r.get("groupId"))) {
            if (c == mine) break;
            list.add(Req.obj("taskId", s(c, "taskId"), "caseNumber", s(c, "caseNumber"), "carNumber", s(c, "carNumber"),
                    "userName", s(c, "userName"), "queueTime", s(c, "queueTime")));
        }
        return ok("totalCount", String.valueOf(list.size()), "userList", list).toString();
    }

    /** Seat command: {taskId[, seatId]} gives a waiting task to that seat or to the first free online seat of its group. */
    private String seatTake(Req r) {
        JsonObject c = cases.get(r.get("taskId"));
        if (c == null || !"0".equals(s(c, "taskStatus"))) return ok("sts", "1", "msg", "任务不在排队中").toString();
        JsonObject seat = seats.get(r.get("seatId"));
        if (seat == null) {
            for (JsonObject s : seatsOf(s(c, "groupId"), true)) {
                if (!busy(s(s, "userId"))) {
                    seat = s;
                    break;
                }
            }
        }
        if (seat == null || !seat.get("online").getAsBoolean() || busy(s(seat, "userId"))) return ok("sts", "1", "msg", "没有空闲坐席").toString();
        c.addProperty("taskStatus", "1");
        c.addProperty("seatUserId", s(seat, "userId"));
        c.addProperty("seatUserName", s(seat, "userNickName"));
        c.addProperty("seatUserContact", s(seat, "phone"));
        c.addProperty("answerTime", now());
        c.addProperty("updateTime", now());
        return ok("taskId", s(c, "taskId"), "seatUserId", s(seat, "userId"), "seatUserName", s(seat, "userNickName")).toString();
    }

    private boolean busy(String seatId) {
        for (JsonObject c : cases.values()) if ("1".equals(s(c, "taskStatus")) && seatId.equals(s(c, "seatUserId"))) return true;
        return false;
    }

    /** Seat command: {taskId} the seat ends the call; the case is handled. */
    private String seatFinish(Req r) {
        JsonObject c = cases.get(r.get("taskId"));
        if (c == null || !"1".equals(s(c, "taskStatus"))) return ok("sts", "1", "msg", "任务不在视频中").toString();
        endTask(c);
        return ok().toString();
    }

    /** Seat command: {taskId} closes a case. */
    private String seatClose(Req r) {
        JsonObject c = cases.get(r.get("taskId"));
        if (c == null) return ok("sts", "1", "msg", "任务不存在").toString();
        c.addProperty("state", "closed");
        c.addProperty("caseStatus", "3");
        c.addProperty("updateTime", now());
        return ok().toString();
    }

    /** Seat command: {seatId, online "true"/"false"}. */
    private String seatOnline(Req r) {
        JsonObject s = seats.get(r.get("seatId"));
        if (s == null) return ok("sts", "1", "msg", "坐席不存在").toString();
        s.addProperty("online", Boolean.parseBoolean(r.get("online")));
        return ok().toString();
    }

    private void endTask(JsonObject c) {
        c.addProperty("taskStatus", "3");
        c.addProperty("state", "handled");
        c.addProperty("caseStatus", "2");
        c.addProperty("updateTime", now());
    }

    // ---- cases ----

    private static final String[] CASE_FIELDS = {"caseNumber", "carNumber", "caseType", "caseMoneyStatus", "accidentType",
            "compensationType", "paid", "address", "accident", "caseDesc", "licensePersonName", "licensePersonPhone",
            "feeCarNumber", "accidentTime", "uacLat", "uacLon", "lon", "lat", "brandId", "brandName", "modelOfCar", "appId",
            "userName", "videoDispatchType", "pictureDispatchType", "estimateMoney", "rangeId", "groupId", "groupName",
            "urgentFlag", "deliveryTime", "exlcCode", "exlcName", "sceneType", "groupExt1"};

    private String createCase(Req r, String user) {
        if (r.get("caseNumber").isEmpty() || r.get("carNumber").isEmpty()) return ok("sts", "-1", "msg", "报案号和车牌号不能为空").toString();
        JsonObject c = find(r.get("caseNumber"), r.get("carNumber"));
        if (c != null && ("0".equals(s(c, "taskStatus")) || "1".equals(s(c, "taskStatus")))) {
            return ok("sts", "3", "msg", "该案件已在视频定损中", "taskId", s(c, "taskId")).toString();
        }
        c = newCase(r, user, "1");
        queue(c, r);
        return videoAnswer(c, r).toString();
    }

    private JsonObject newCase(Req r, String user, String taskType) {
        JsonObject c = new JsonObject();
        String id = "T" + ids.incrementAndGet();
        c.addProperty("taskId", id);
        c.addProperty("userId", firstNonEmpty(r.get("userId"), user));
        for (String f : CASE_FIELDS) c.addProperty(f, r.get(f));
        if (r.get("brandName").isEmpty()) c.addProperty("brandName", nameOf(seed.getAsJsonArray("brands"), "brandId", r.get("brandId"), "brandName"));
        c.addProperty("accidentName", nameOf(seed.getAsJsonObject("dict").getAsJsonArray("accidentList"), "value", r.get("accidentType"), "text"));
        c.addProperty("compensationName", nameOf(seed.getAsJsonObject("dict").getAsJsonArray("compensationList"), "value", r.get("compensationType"), "text"));
        c.addProperty("taskType", taskType);
        c.addProperty("state", "pending");
        c.addProperty("caseStatus", "1");
        c.addProperty("taskStatus", "");
        c.addProperty("createTime", now());
        c.addProperty("updateTime", now());
        c.add("imageList", new JsonArray());
        c.add("describe", Req.obj("cdrl", new JsonArray()));
        cases.put(id, c);
        return c;
    }

    private void queue(JsonObject c, Req r) {
        for (String f : new String[]{"groupId", "groupName", "brandId", "estimateMoney", "rangeId", "accidentType", "compensationType", "caseDesc", "urgentFlag", "deliveryTime"}) {
            if (!r.get(f).isEmpty()) c.addProperty(f, r.get(f));
        }
        c.addProperty("taskStatus", "0");
        c.addProperty("queueTime", now() + String.format("%06d", ids.incrementAndGet()));
        c.addProperty("incomingCallTime", now());
        c.addProperty("updateTime", now());
        c.addProperty("seatUserId", "");
        c.addProperty("seatUserName", "");
    }

    private JsonObject videoAnswer(JsonObject c, Req r) {
        String distance = "";
        try {
            distance = String.format(Locale.ROOT, "%.1f", distanceKm(r.get("lat"), r.get("lon"), r.get("uacLat"), r.get("uacLon")));
        } catch (NumberFormatException ignored) {
        }
        String distribute = "1";
        for (JsonElement g : seed.getAsJsonArray("groups")) {
            if (s(g.getAsJsonObject(), "groupId").equals(s(c, "groupId"))) distribute = s(g.getAsJsonObject(), "distributeType");
        }
        return ok("taskId", s(c, "taskId"), "caseNumber", s(c, "caseNumber"), "carNumber", s(c, "carNumber"),
                "userDistances", distance, "distributeType", distribute);
    }

    private String reconnect(Req r) {
        JsonObject c = cases.get(r.get("taskId"));
        if (c == null) return ok("sts", "-1", "msg", "任务不存在").toString();
        if ("closed".equals(s(c, "state"))) return ok("sts", "3", "msg", "案件已结案").toString();
        if ("0".equals(s(c, "taskStatus")) || "1".equals(s(c, "taskStatus"))) return ok("sts", "3", "msg", "该案件已在视频定损中").toString();
        queue(c, r);
        return videoAnswer(c, r).toString();
    }

    private String createPhotoTask(Req r, String user) {
        if (r.get("caseNumber").isEmpty()) return ok("sts", "1", "msg", "报案号不能为空").toString();
        JsonObject c = find(r.get("caseNumber"), r.get("carNumber"));
        if (c == null || "closed".equals(s(c, "state"))) c = newCase(r, user, "0");
        return ok("msg", "", "taskId", s(c, "taskId")).toString();
    }

    private String cancel(Req r) {
        JsonObject c = cases.get(r.get("taskId"));
        if (c == null) return ok("sts", "1", "msg", "任务不存在").toString();
        if ("0".equals(s(c, "taskStatus")) || "1".equals(s(c, "taskStatus"))) {
            c.addProperty("taskStatus", "4");
            c.addProperty("updateTime", now());
        }
        return ok().toString();
    }

    private String endVideo(Req r) {
        JsonObject c = cases.get(r.get("taskId"));
        if (c == null) {
            for (JsonObject x : cases.values()) if ("1".equals(s(x, "taskStatus")) && s(x, "seatUserId").equals(r.get("seatId"))) c = x;
        }
        if (c == null) return ok("sts", "1", "msg", "任务不存在").toString();
        if ("1".equals(s(c, "taskStatus"))) endTask(c);
        else if ("0".equals(s(c, "taskStatus"))) c.addProperty("taskStatus", "4");
        return ok().toString();
    }

    /** Polled by the waiting and video screens: taskStatus "0" queued, "1" a seat took it, "3" ended, "4" cancelled. */
    private String taskStatus(Req r) {
        JsonObject c = cases.get(r.get("taskId"));
        if (c == null) return ok("sts", "1", "msg", "任务不存在").toString();
        int ahead = 0;
        for (JsonObject w : waiting(s(c, "groupId"))) {
            if (w == c) break;
            ahead++;
        }
        return ok("taskId", s(c, "taskId"), "taskStatus", s(c, "taskStatus"), "seatUserId", s(c, "seatUserId"),
                "seatUserName", s(c, "seatUserName"), "seatUserContact", s(c, "seatUserContact"), "roomName", s(c, "taskId"),
                "beforeCount", String.valueOf("0".equals(s(c, "taskStatus")) ? ahead : 0),
                "onlineSeatCount", String.valueOf(seatsOf(s(c, "groupId"), true).size())).toString();
    }

    private String caseStatus(Req r) {
        JsonObject c = find(r.get("caseNumber"), r.get("carNumber"));
        if (c == null) return ok("sts", "1", "msg", "案件不存在").toString();
        return ok("msg", s(c, "state"), "taskId", s(c, "taskId"), "taskStatus", s(c, "taskStatus")).toString();
    }

    private String caseInfo(Req r) {
        JsonObject c = cases.get(r.get("taskId"));
        if (c == null) return ok("sts", "1", "msg", "案件不存在").toString();
        JsonObject out = view(c);
        out.addProperty("sts", "0");
        return out.toString();
    }

    /** A case as the lists and detail beans read it (both spellings of number and description). */
    private static JsonObject view(JsonObject c) {
        JsonObject o = c.deepCopy();
        o.addProperty("caseNum", s(c, "caseNumber"));
        o.addProperty("bdCarNumber", s(c, "carNumber"));
        o.addProperty("caseTime", s(c, "accidentTime"));
        o.addProperty("taskDescribe", s(c, "caseDesc"));
        o.addProperty("uploadTime", s(c, "updateTime"));
        o.addProperty("feePhone", s(c, "licensePersonPhone"));
        return o;
    }

    JsonObject find(String caseNumber, String carNumber) {
        JsonObject found = null;
        for (JsonObject c : cases.values()) {
            if (s(c, "caseNumber").equals(caseNumber) && (carNumber.isEmpty() || s(c, "carNumber").equals(carNumber))) found = c;
        }
        return found;
    }

    private String list(Req r, String userId, String state, String query) {
        Date from = date(r.get("startDate")), to = date(r.get("endDate"));
        Predicate<JsonObject> keep = c -> s(c, "userId").equals(userId)
                && (state == null || state.equals(s(c, "state")))
                && (query.isEmpty() || s(c, "caseNumber").contains(query) || s(c, "carNumber").contains(query))
                && (from == null || !date(s(c, "createTime")).before(from))
                && (to == null || !date(s(c, "createTime")).after(to));
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject c : cases.values()) if (keep.test(c)) all.add(c);
        java.util.Collections.reverse(all); // newest first among equal times
        all.sort((x, y) -> s(y, "updateTime").compareTo(s(x, "updateTime")));
        int page = Math.max(1, parse(r.get("pageNum"), 1)), size = Math.max(1, parse(r.get("pageCount"), 10));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) items.add(view(all.get(i)));
        JsonObject out = ok("msg", all.isEmpty() ? "暂无数据" : "", "caseList", items);
        out.addProperty("sumPage", (all.size() + size - 1) / size);
        out.addProperty("totalCount", all.size());
        return out.toString();
    }

    // ---- photos ----

    private String uploadPhoto(Req r, String user, boolean video) {
        byte[] data = r.files.get("filedatastream");
        if (data == null || data.length == 0) return ok("sts", "1", "msg", "未收到图片").toString();
        Date shot = date(r.get("photoTime"));
        if (shot != null && shot.getTime() > System.currentTimeMillis() + 10 * 60_000L) {
            return ok("sts", "2", "msg", "拍照时间晚于服务器时间,请校准手机时间").toString();
        }
        JsonObject c = video || !r.get("taskId").isEmpty() ? cases.get(r.get("taskId")) : find(r.get("caseNumber"), r.get("carNumber"));
        if (c == null && !video) c = newCase(r, user, "0");
        if (c == null) return ok("sts", "1", "msg", "任务不存在").toString();
        String id = ids.incrementAndGet() + ".jpg";
        photos.put(id, data);
        String url = r.origin() + r.ex.getRequestURI().getPath().replaceFirst("/upload/.*$", "/files/" + id);
        c.getAsJsonArray("imageList").add(Req.obj("fileId", id, "fileUrl", url, "thumbUrl", url, "status", "0",
                "photoTime", r.get("photoTime"), "fileName", r.fileNames.get("filedatastream")));
        c.addProperty("updateTime", now());
        return ok("msg", "上传成功", "taskId", s(c, "taskId"), "thumbUrl", url, "imgUrl", url).toString();
    }

    // ---- notices, versions, status reports ----

    private String notices(Req r, String userId) {
        JsonArray data = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("notices")) {
            JsonObject n = e.getAsJsonObject().deepCopy();
            if (!s(n, "webUrl").isEmpty()) n.addProperty("webUrl", r.origin() + s(n, "webUrl"));
            n.addProperty("status", noticeRead.containsKey(userId + "/" + s(n, "id")) ? "0" : "1");
            data.add(n);
        }
        return ok("data", data).toString();
    }

    private String setRemind(Req r, String user) {
        String uid = firstNonEmpty(r.get("userName"), user);
        JsonObject a = accounts.get(uid);
        if (a == null) return ok("sts", "1", "msg", "用户不存在").toString();
        for (JsonElement e : seed.getAsJsonArray("notices")) noticeRead.put(uid + "/" + s(e.getAsJsonObject(), "id"), true);
        if (!r.get("isRemind").isEmpty()) a.addProperty("isRemind", r.get("isRemind"));
        return ok().toString();
    }

    private String version(Req r, String urlKey) {
        JsonObject v = seed.getAsJsonObject("appVersion");
        return ok("version", s(v, "version"), "versionCode", s(v, "versionCode"), "desc", s(v, "desc"), "force", s(v, "force"),
                urlKey, r.origin() + s(v, "apkUrl")).toString();
    }

    /** GET ?registNo&licenseNo&videoTaskId&...: the host's claim status report, kept on the case. */
    private String lipeiStatus(Req r) {
        JsonObject c = cases.get(r.get("videoTaskId"));
        if (c == null) c = find(r.get("registNo"), r.get("licenseNo"));
        if (c == null) return ok("sts", "1", "msg", "案件不存在").toString();
        JsonObject report = new JsonObject();
        r.params.forEach(report::addProperty);
        c.add("lipeiStatus", report);
        return ok().toString();
    }

    // ---- helpers ----

    private static JsonObject ok(Object... kv) {
        JsonObject o = Req.obj(kv);
        if (!o.has("sts")) o.addProperty("sts", "0");
        if (!o.has("msg")) o.addProperty("msg", "");
        return o;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String nameOf(JsonArray list, String key, String value, String nameKey) {
        for (JsonElement e : list) if (s(e.getAsJsonObject(), key).equals(value)) return s(e.getAsJsonObject(), nameKey);
        return "";
    }

    private static String firstNonEmpty(String a, String b) {
        return a.isEmpty() ? b : a;
    }

    private static int parse(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private static Date date(String s) {
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(f, Locale.ROOT).parse(s);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }
}
