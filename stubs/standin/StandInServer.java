/*
 * Stand-in for the app's server, which cannot be had here: the REST API of net/ApiService under
 * Constant.BASE_URL ("<BASE_U>/v1/app/", envelope {code,message,data}, token in the Authorization
 * header), the files it serves (uploads, app update) and the STOMP websocket at
 * Constant.BASE_SOCKET_URL ("<BASE_U_SOCKET>/chat-websocket/websocket", see StandInSocket) by which
 * the web console commands the phone. Plain JVM, in memory, on loopback (OkHttp MockWebServer).
 * No SMS is sent: codes are printed and readable through lastSmsCode(phone).
 * Start: new StandInServer().start() -> "http://127.0.0.1:<port>", or java -cp <classpath> standin.StandInServer [port];
 * point the app at it with -Ddianxiaogua.server=<apiBase()> -Ddianxiaogua.socket=<url()> (any prefix before /v1/app/ works).
 * Seed (what no app screen creates): company 1 "演示科技有限公司" (invite DEMO01, 10 seats, expires a
 * year after start), its first account user 1 "admin" / "123456", mobile 13800000000, auth
 * "emp,emp:add,emp:edit"; departments 1 (root) > 2 销售部, 3 客服部; posts 1-4; customer groups
 * 1 重点客户, 2 普通客户; progress stages 1 新客户 .. 5 已流失; industries; sources; a small address
 * tree; app version 7 (the installed one: no update prompt until publishUpdate).
 * Rules: new admins (register) and employees get the last 6 digits of their mobile as password and
 * may log in by SMS code; tokens: unknown/logged out 109, older than 7 days 111, replaced by a newer
 * login or user disabled 113. timeType: 0 yesterday, 1/day today, 2/week, 6 last week, 3/month,
 * 5 last month, 4/year, else all time. my/analysis/latest type 1 customers, 2 calls, 3 plans;
 * plan list type 0 all, 1 completed, 2 open.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Function;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Every request runs through the synchronized dispatch, which keeps it in req and sends websocket
 * upgrades, file paths and console paths to their own handlers; the rest of the path, after
 * v1/app, goes into path for route. route tries method and path patterns through at() in a fixed
 * order, so an earlier, broader pattern wins. After the update, code, register and login calls, it
 * resolves the Authorization token into me, whose id and companyId scope later lookups. Rows live
 * in insertion-ordered maps with ids from seq. A thrown Biz becomes the {code, message} answer,
 * other runtime errors give code 500, and success gives code 200 with data.
 */
public class StandInServer extends Dispatcher {
    private static final Logger LOG = Logger.getLogger(MockWebServer.class.getName());
    private static final DateTimeFormatter F = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String ADMIN = "emp,emp:add,emp:edit", MOBILE = "1\\d{10}";
    private static final List<String> CSTR = Arrays.asList("customer_name", "customer_nick", "customer_icon", "customer_birth",
            "linker_phone", "linker_tel", "wechat", "qq", "email", "customer_company", "customer_job", "customer_address", "remark");
    private static final List<String> CINT = Arrays.asList("sex", "customer_resource_id", "customer_industry_id", "customer_group_id",
            "customer_province_id", "customer_city_id", "customer_district_id", "customer_star_level");
    private static final String[] WEEK = {"一", "二", "三", "四", "五", "六", "日"};

    private final Gson gson = new Gson();
    private final MockWebServer web = new MockWebServer();
    private final StandInSocket socket = new StandInSocket(this);
    private final Map<String, Map<Integer, JsonObject>> db = new HashMap<>();
    private final Map<String, Integer> seq = new HashMap<>(), tickets = new HashMap<>();
    private final Map<String, JsonObject> tokens = new HashMap<>(), codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    private String root = "", token;
    private LocalDateTime fixedNow;
    private boolean offline;
    private RecordedRequest req; // the request being handled (dispatch is synchronized)
    private List<String> path;
    private JsonObject me;

    public StandInServer() {
        LOG.setLevel(Level.WARNING);
        seed();
    }

    public static void main(String[] args) throws InterruptedException {
        StandInServer s = new StandInServer();
        String url = s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server: -Ddianxiaogua.server=" + s.apiBase() + " -Ddianxiaogua.socket=" + url + ", login admin/123456\n"
                + "console: GET /console/code/{phone}, /console/ticket[/{uuid}]; POST /console/dial/{userId}/{number}[?customerId=],"
                + " /console/sms/{userId}?mobiles=&content=, /console/remind");
        Thread.currentThread().join();
    }

    // ---- public API for runs and tests

    /** Starts on a free loopback port; returns "http://127.0.0.1:<port>". */
    public String start() { return start(0); }

    public synchronized String start(int port) {
        try {
            web.setDispatcher(this);
            web.start(InetAddress.getByName("127.0.0.1"), port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return root = "http://127.0.0.1:" + web.getPort();
    }

    public void stop() throws IOException { web.shutdown(); }

    /** Forgets everything stored and seeds anew, keeping the port (tests). */
    public synchronized void reset() {
        db.clear(); seq.clear(); tickets.clear(); tokens.clear(); codes.clear(); lastCodes.clear(); files.clear();
        fixedNow = null;
        offline = false;
        socket.reset();
        seed();
    }

    /** "http://127.0.0.1:<port>", the socket host (BASE_U_SOCKET). */
    public String url() { return root; }

    /** url() + "/api", the REST host (BASE_U); BASE_URL = apiBase() + "/v1/app/". */
    public String apiBase() { return root + "/api"; }

    /** Last SMS code issued for phone (any type), or null. */
    public synchronized String lastSmsCode(String phone) { return lastCodes.get(phone); }

    /** Opens a web-login ticket; returns the QR text the web console shows: JSON {uuid, skey, flag}. */
    public synchronized String newWebLoginTicket() {
        String uuid = UUID.randomUUID().toString();
        tickets.put(uuid, 0);
        return gson.toJson(obj("uuid", uuid, "skey", UUID.randomUUID().toString(), "flag", 1));
    }

    /** User id that confirmed the ticket (POST qrCode/login/{uuid}), or null. */
    public synchronized Integer webLoginUser(String uuid) {
        Integer u = tickets.get(uuid);
        return u == null || u == 0 ? null : u;
    }

    /** Dial command {customerId, number} on /user/topic/dial to the user's phone; returns deliveries. */
    public synchronized int pushDial(int userId, Integer customerId, String number) {
        return push(userId, "/user/topic/dial", gson.toJson(obj("customerId", customerId, "number", number)));
    }

    /** SMS command {customerIds, mobiles, msgContent, msgRecordId} on /user/topic/msg; returns deliveries. */
    public synchronized int pushSms(int userId, String customerIds, String mobiles, String content) {
        JsonObject m = obj("customerIds", customerIds, "mobiles", mobiles, "msgContent", content);
        m.addProperty("msgRecordId", number(insert("sms", obj("userId", userId, "body", m.toString(), "createTime", formatTime(now()))), "id"));
        return push(userId, "/user/topic/msg", gson.toJson(m));
    }

    /** Sends a JSON body to the user's subscriptions of destination; logged in table "socket". */
    public synchronized int push(int userId, String destination, String json) {
        int n = socket.send(userId, destination, json);
        insert("socket", obj("userId", userId, "destination", destination, "body", json, "delivered", n, "createTime", formatTime(now())));
        return n;
    }

    /** Whether a connected socket of userId subscribes to destination. */
    public boolean subscribed(int userId, String destination) { return socket.subscribed(userId, destination); }

    /** Reminders of open plans whose remindTime has come: each stored in table "push" {userId, jgKey, title,
     *  extras = RemindMeEntitiy JSON} and sent on /user/topic/task. Returns the new "push" rows. */
    public synchronized List<JsonObject> fireDueReminders() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject pl : new ArrayList<>(table("plan").values())) {
            LocalDateTime at = parseTime(text(pl, "remindTime"));
            if (number(pl, "isCompleted") != 0 || number(pl, "reminded") != 0 || at == null || at.isAfter(now())) continue;
            pl.addProperty("reminded", 1);
            int u = number(pl, "userId");
            String extras = gson.toJson(obj("id", text(pl, "id"), "planTitle", text(pl, "planTitle"), "planContent", text(pl, "planContent"),
                    "planType", text(pl, "planType"), "remindTime", text(pl, "remindTime"),
                    "customerName", custsOf(pl).map(c -> text(c, "customer_name")).collect(Collectors.joining(","))));
            out.add(insert("push", obj("userId", u, "jgKey", text(row("user", u), "jgKey"), "title", text(pl, "planTitle"), "extras", extras)).deepCopy());
            push(u, "/user/topic/task", extras);
        }
        return out;
    }

    /** Makes versionCode the latest version (GET update), its APK served at url()/files/app-<code>.apk. */
    public synchronized void publishUpdate(int versionCode, String versionName, boolean forced, byte[] apk) {
        files.put("app-" + versionCode + ".apk", apk);
        insert("version", obj("versionCode", versionCode, "versionName", versionName, "updateTitle", "发现新版本", "updateDesc",
                "版本 " + versionName, "file", "app-" + versionCode + ".apk", "isUpdateApp", forced ? 1 : 0, "updateType", 0, "createTime", formatTime(now())));
    }

    /** Copies of a table's rows: company user dept post group progress industry resource area customer trend
     *  follow plan call model report version sms socket push. */
    public synchronized List<JsonObject> rows(String table) {
        return all(table).map(JsonObject::deepCopy).collect(Collectors.toList());
    }

    /** While on, every request is read and its connection dropped without an answer (a network failure). */
    public synchronized void setOffline(boolean on) { offline = on; }

    /** Fixes the server clock (null = real clock): periods, code/token expiry, reminders, index timestamp. */
    public synchronized void setNow(LocalDateTime now) { fixedNow = now; }

    // ---- HTTP

    @Override
    public synchronized MockResponse dispatch(RecordedRequest r) {
        if (offline) return new MockResponse().setSocketPolicy(okhttp3.mockwebserver.SocketPolicy.DISCONNECT_AFTER_REQUEST);
        List<String> seg = new ArrayList<>(r.getRequestUrl().pathSegments());
        seg.removeIf(String::isEmpty);
        String first = seg.isEmpty() ? "" : seg.get(0);
        if (first.equals("chat-websocket")) return "websocket".equalsIgnoreCase(r.getHeader("Upgrade"))
                ? new MockResponse().withWebSocketUpgrade(socket.newSession()) : new MockResponse().setResponseCode(400);
        if (first.equals("files") && seg.size() == 2) return file(seg.get(1));
        if (first.equals("download")) return file(text(last("version"), "file"));
        req = r;
        me = null;
        if (first.equals("console")) return console(seg);
        int k = seg.indexOf("v1");
        if (k < 0 || k + 1 >= seg.size() || !seg.get(k + 1).equals("app")) return new MockResponse().setResponseCode(404);
        path = seg.subList(k + 2, seg.size());
        JsonObject o = obj("code", 200, "message", "ok");
        try {
            o.add("data", route());
        } catch (Biz b) {
            o = obj("code", b.code, "message", b.getMessage());
        } catch (RuntimeException e) {
            o = obj("code", 500, "message", "服务器错误: " + e);
        }
        return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8").setBody(gson.toJson(o));
    }

    private MockResponse file(String name) {
        byte[] b = files.get(name);
        String type = name.endsWith(".apk") ? "application/vnd.android.package-archive" : URLConnection.guessContentTypeFromName(name);
        return b == null ? new MockResponse().setResponseCode(404)
                : new MockResponse().setHeader("Content-Type", type == null ? "application/octet-stream" : type).setBody(new Buffer().write(b));
    }

    /** Plain stand-in of the web console, for runs started from the command line. */
    private MockResponse console(List<String> seg) {
        String a = seg.size() > 1 ? seg.get(1) : "", out;
        HttpUrl u = req.getRequestUrl();
        if (a.equals("code") && seg.size() == 3) out = lastSmsCode(seg.get(2));
        else if (a.equals("ticket")) out = seg.size() == 3 ? String.valueOf(webLoginUser(seg.get(2))) : newWebLoginTicket();
        else if (a.equals("dial") && seg.size() == 4) out = "delivered " + pushDial(Integer.parseInt(seg.get(2)),
                u.queryParameter("customerId") == null ? null : Integer.valueOf(u.queryParameter("customerId")), seg.get(3));
        else if (a.equals("sms") && seg.size() == 3) out = "delivered " + pushSms(Integer.parseInt(seg.get(2)),
                u.queryParameter("customerIds"), u.queryParameter("mobiles"), u.queryParameter("content"));
        else if (a.equals("remind")) out = "sent " + fireDueReminders().size();
        else return new MockResponse().setResponseCode(404);
        return new MockResponse().setHeader("Content-Type", "text/plain;charset=UTF-8").setBody(out + "\n");
    }

    private JsonElement route() {
        if (at("GET", "update")) {
            JsonObject v = last("version").deepCopy();
            v.addProperty("updateUrl", root + "/files/" + text(v, "file"));
            v.remove("file");
            return v;
        }
        if (at("GET", "code/#/*")) return sendCode(path.get(1), path.get(2));
        if (at("POST", "register")) return register(body());
        if (at("POST", "login") || at("POST", "code/login")) return login(body(), path.size() == 2);
        me = check(req.getHeader("Authorization"));
        int uid = uid();
        JsonObject co = row("company", cid());
        if (at("POST", "logout")) { tokens.remove(token); return obj(); }
        if (at("GET", "info")) return merge(pick(me, "id", "username", "nickname", "picUrl", "mobile"), obj("companyName", text(co, "name"),
                "deptName", name("dept", number(me, "deptId"), "name"), "postName", name("post", number(me, "postId"), "postName"), "expireTime", text(co, "expireTime")));
        if (at("PUT", "info")) return updateInfo(body());
        if (at("PUT", "photo/#")) {
            JsonObject u = one(companyRows("user"), pathInt(1), "员工");
            if (number(u, "id") != uid && !text(me, "auth").contains("emp:edit")) throw biz("无权修改该用户");
            return done(u, "picUrl", need(body(), "picUrl"));
        }
        if (at("POST", "qrCode/login/*")) {
            if (!tickets.containsKey(path.get(2))) throw biz("二维码已失效，请刷新");
            tickets.put(path.get(2), uid);
            return obj();
        }
        if (at("GET", "share/info")) return obj("downloadUrl", root + "/download?inviteCode=" + text(co, "inviteCode"),
                "downloadPicUrl", root + "/files/share.png", "inviteCode", text(co, "inviteCode"));
        if (at("GET", "msg/unread")) return obj();
        // organisation and employees
        if (at("GET", "choose/post")) return arr(all("post"), JsonObject::deepCopy);
        if (at("GET", "choose/dept")) return arr(companyRows("dept").filter(d -> number(d, "parentId") == 0), this::deptRow);
        if (at("GET", "choose/deptEmp/#")) {
            JsonObject d = one(companyRows("dept"), pathInt(2), "部门");
            JsonArray a = arr(companyRows("dept").filter(x -> number(x, "parentId") == number(d, "id")), this::deptRow);
            a.addAll(arr(companyRows("user").filter(x -> number(x, "deptId") == number(d, "id")), u -> obj("flag", "1", "id", number(u, "id"), "name", text(u, "nickname"),
                    "nickname", text(u, "nickname"), "picUrl", text(u, "picUrl"), "postName", name("post", number(u, "postId"), "postName"),
                    "level", number(d, "level") + 1, "hasNext", 0, "hasNextDept", 0)));
            return a;
        }
        if (at("POST", "emp") || at("PUT", "emp")) return saveEmp(body());
        if (at("GET", "emp/available")) return obj("available", number(co, "available"), "use", companyRows("user").count());
        if (at("GET", "emp/analysis")) return empAnalysis();
        if (at("GET", "emp/#/#")) return page(companyRows("user").filter(u -> like(query("keywords"), u, "username", "nickname", "mobile"))
                .collect(Collectors.toList()), pathInt(1), pathInt(2), u -> merge(pick(u, "id", "username", "nickname", "mobile", "picUrl", "deptId", "status"),
                obj("postId", text(u, "postId"), "postName", name("post", number(u, "postId"), "postName"), "deptName", name("dept", number(u, "deptId"), "name"))));
        // customers
        if (at("GET", "customer")) return page(myCustomers(), queryInt("page", 1), queryInt("size", 10), this::customerRow);
        if (at("GET", "customer/base")) return page(myCustomers(), queryInt("page", 1), queryInt("size", 20),
                c -> pick(c, "id", "customer_name", "customer_nick", "customer_icon", "linker_phone", "linker_tel", "sex"));
        if (at("GET", "customer/group")) return arr(groups(), JsonObject::deepCopy);
        if (at("POST", "customer/group") || at("PUT", "customer/group")) return saveGroup(body());
        if (at("DELETE", "customer/group/#")) {
            JsonObject g = one(groups(), pathInt(2), "分组");
            customers().filter(c -> number(c, "customer_group_id") == number(g, "id")).forEach(c -> c.addProperty("customer_group_id", 0));
            return done(g, "isDelete", 1);
        }
        if (at("POST", "customer/book")) return importBook();
        if (at("POST", "customer")) {
            JsonObject b = body(), c = blank();
            apply(c, b);
            validate(c);
            add(c, number(b, "customerAddType") == 0 ? 1 : number(b, "customerAddType"), "新增客户", text(c, "customer_name"));
            return obj("customerId", number(c, "id"));
        }
        if (at("PUT", "customer")) {
            JsonObject b = body(), c = customer(number(b, "id")).deepCopy();
            apply(c, b);
            validate(c);
            c.addProperty("update_time", formatTime(now()));
            table("customer").put(number(c, "id"), c);
            trend(number(c, "id"), "编辑客户", "修改了客户资料", 0);
            return obj();
        }
        if (at("GET", "customer/#")) return customerDetail(customer(pathInt(1)));
        if (at("PUT", "customer/photo/#")) return done(customer(pathInt(2)), "customer_icon", need(body(), "picUrl"));
        if (at("GET", "customer/trends/#/#/#")) {
            int c = number(customer(pathInt(2)), "id");
            return page(desc(all("trend").filter(x -> number(x, "customerId") == c)), pathInt(3), pathInt(4), JsonObject::deepCopy);
        }
        if (at("GET", "customer/plan/#/#/#")) {
            String c = String.valueOf(number(customer(pathInt(2)), "id"));
            return page(byRemind(companyRows("plan").filter(x -> Arrays.asList(text(x, "customerIds").split(",")).contains(c))), pathInt(3), pathInt(4), this::planRow);
        }
        if (at("POST", "customer/follow/#")) {
            JsonObject c = customer(pathInt(2));
            String text = content();
            JsonObject f = insert("follow", obj("companyId", cid(), "customerId", number(c, "id"), "userId", uid, "content", text, "createTime", formatTime(now())));
            c.addProperty("latest_user_id", uid);
            trend(number(c, "id"), "添加跟进记录", text, number(f, "id"));
            return obj();
        }
        if (at("PUT", "customer/follow/#")) {
            JsonObject f = one(companyRows("follow"), pathInt(2), "跟进记录");
            String text = content();
            if (number(f, "userId") != uid) throw biz("只能修改自己的跟进记录");
            all("trend").filter(x -> number(x, "followId") == number(f, "id")).forEach(x -> merge(x, obj("logContent", text, "logDetail", esc(text), "followDetail", text)));
            return done(f, "content", text);
        }
        if (at("GET", "customer/follow/#")) {
            JsonObject f = one(companyRows("follow"), pathInt(2), "跟进记录");
            return followRow(f);
        }
        if (at("PUT", "customer/progress/#/#/#")) {
            JsonObject c = customer(pathInt(2));
            int old = number(c, "customer_progress_id"), to = pathInt(4);
            if (row("progress", to) == null) throw biz("客户进度不存在");
            if (pathInt(3) != 0 && pathInt(3) != old) throw biz("客户进度已变更，请刷新");
            trend(number(c, "id"), "更新客户进度", name("progress", old, "progressType") + " → " + name("progress", to, "progressType"), 0);
            return done(c, "customer_progress_id", to);
        }
        if (at("PUT", "customer/level/#/#")) {
            JsonObject c = customer(pathInt(2));
            if (pathInt(3) < 1 || pathInt(3) > 5) throw biz("客户星级应为1到5");
            trend(number(c, "id"), "更新客户星级", pathInt(3) + "星", 0);
            return done(c, "customer_star_level", pathInt(3));
        }
        // plans
        if (at("POST", "plan")) return obj("planId", number(savePlan(body(), null), "id"));
        if (at("PUT", "plan")) {
            JsonObject b = body(), pl = plan(number(b, "id"));
            if (number(pl, "isCompleted") != 0) throw biz("计划已完成，不能修改");
            savePlan(b, pl);
            return obj();
        }
        if (at("DELETE", "plan/#")) { table("plan").remove(number(plan(pathInt(1)), "id")); return obj(); }
        if (at("PUT", "plan/#")) {
            JsonObject pl = plan(pathInt(1));
            if (number(pl, "isCompleted") == 0) custsOf(pl).forEach(c -> trend(number(c, "id"), "完成计划", text(pl, "planTitle"), 0));
            if (number(pl, "isCompleted") == 0) pl.addProperty("completeTime", formatTime(now()));
            return done(pl, "isCompleted", 1);
        }
        if (at("GET", "plan/#/#/#")) {
            int type = pathInt(1);
            return page(byRemind(myPlans().filter(x -> type == 0 || (type == 1) == (number(x, "isCompleted") != 0))), pathInt(2), pathInt(3), this::planRow);
        }
        if (at("GET", "plan/#") || at("GET", "#")) return planRow(plan(pathInt(path.size() - 1)));
        if (at("GET", "undo/num")) return obj("undoPlan", myPlans().filter(x -> number(x, "isCompleted") == 0).count());
        if (at("GET", "undo/#/#")) return page(byRemind(myPlans().filter(x -> number(x, "isCompleted") == 0)), pathInt(1), pathInt(2), this::planRow);
        // calls
        if (at("POST", "call/record")) {
            Map<String, Object[]> parts = parts();
            String uuid = parts.containsKey("uuid") ? new String((byte[]) parts.get("uuid")[1], StandardCharsets.UTF_8).trim() : "";
            JsonObject k = myCall(uuid);
            String u = store(parts.get("file"));
            k.addProperty("recordUrl", u);
            return new JsonPrimitive(u);
        }
        if (at("POST", "call/customer/#/*")) return newCall(number(customer(pathInt(2)), "id"), path.get(3));
        if (at("POST", "call/*")) return newCall(0, path.get(1));
        if (at("PUT", "call")) return callStatus(body());
        if (at("GET", "call")) {
            String kw = query("keywords"), st = query("recordStatus");
            return page(desc(calls(uid, range("")).filter(k -> (st.isEmpty() || st.equals(text(k, "recordStatus")))
                    && (kw.isEmpty() || text(k, "toPhone").contains(kw) || callName(k).contains(kw)))), queryInt("page", 1), queryInt("size", 20), this::callRow);
        }
        if (at("GET", "call/#")) return callRow(one(companyRows("call"), pathInt(1), "通话记录"));
        // base data and uploads
        if (at("POST", "base/upload")) return new JsonPrimitive(store(parts().get("file")));
        if (at("POST", "base/upload/log")) {
            JsonObject b = body();
            insert("report", obj("companyId", cid(), "userId", uid, "title", max(need(b, "title"), 200), "filePath", text(b, "filePath"), "createTime", formatTime(now())));
            return obj();
        }
        if (at("GET", "base/address")) return tree(0);
        if (at("GET", "base/industry") || at("GET", "base/resource") || at("GET", "base/progress")) return arr(all(path.get(1)), JsonObject::deepCopy);
        if (at("POST", "base/model")) {
            JsonObject b = body();
            String dir = need(b, "soundsDir"), mac = text(b, "macAddr");
            JsonObject m = all("model").filter(x -> text(x, "macAddr").equals(mac) && text(x, "soundsDir").equals(dir)).findFirst()
                    .orElseGet(() -> insert("model", obj("macAddr", mac, "soundsDir", dir)));
            for (String key : new String[]{"mobile", "modelFirm", "modelName", "version"}) m.addProperty(key, text(b, key));
            return done(m, "userId", uid);
        }
        if (at("GET", "base/model")) {
            String kw = query("keywords");
            return arr(all("model").filter(x -> kw.isEmpty() ? number(x, "userId") == uid : text(x, "macAddr").equals(kw)),
                    x -> pick(x, "id", "modelFirm", "modelName", "soundsDir", "version"));
        }
        // statistics
        if (at("GET", "index")) return obj("monthCallOutCount", count(3, uid, range("3")), "timestamp", now().atZone(ZoneId.systemDefault()).toEpochSecond());
        if (at("GET", "analysis")) return weekAnalysis();
        if (at("GET", "my/analysis/*")) {
            LocalDateTime[] r = range(path.get(2));
            return obj("myCallNums", count(3, uid, r), "myCallCustomerNums", count(2, uid, r), "myCallPeriod", dur(period(uid, r), "分", "秒"),
                    "myCustomerNums", myCustomers().size(), "myFollowNums", count(4, uid, r), "newAddCustomerNums", count(1, uid, r));
        }
        if (at("GET", "my/analysis/1/*/#/#")) return pageOf(desc(calls(uid, range(path.get(3)))), pathInt(4), pathInt(5), l -> days(l, k -> merge(callRow(k),
                obj("actionLogId", 0, "createTime", fmt(text(k, "createTime"), "HH:mm"), "formatDate", fmt(text(k, "createTime"), "MM-dd HH:mm"),
                        "recordPeriodFormat", dur(number(k, "recordPeriod"), "分", "秒"), "phoneBelong", "", "userId", uid, "xfTaskId", "", "xfTranslateContent", ""))));
        if (at("GET", "my/analysis/2/*/#/#")) {
            LocalDateTime[] r = range(path.get(3));
            return pageOf(desc(all("follow").filter(f -> number(f, "userId") == uid && in(r, text(f, "createTime")))), pathInt(4), pathInt(5),
                    l -> days(l, f -> merge(followRow(f), obj("formatDate", fmt(text(f, "createTime"), "HH:mm")))));
        }
        if (at("GET", "my/analysis/latest/#/*/#/#")) {
            LocalDateTime[] r = range(path.get(4));
            int type = pathInt(3), pg = pathInt(5), size = pathInt(6);
            if (type == 1) return page(desc(customers().filter(c -> number(c, "create_user_id") == uid && in(r, text(c, "create_time")))), pg, size, this::customerRow);
            if (type == 2) return page(desc(calls(uid, r)), pg, size, this::callRow);
            if (type == 3) return page(byRemind(myPlans().filter(x -> in(r, text(x, "createTime")))), pg, size, this::planRow);
            throw biz("统计类型错误");
        }
        throw new Biz(404, "接口不存在: " + req.getMethod() + " " + String.join("/", path));
    }

    // ---- account and organisation

    private JsonElement sendCode(String type, String phone) {
        if (!phone.matches(MOBILE)) throw biz("手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(type + ":" + phone, obj("code", code, "at", formatTime(now())));
        lastCodes.put(phone, code);
        System.out.println("[stand-in] SMS code " + code + " for " + phone + " (type " + type + ")");
        return obj();
    }

    /** Consumes the code sent to phone (type null: any type); codes last 5 minutes. */
    private void checkCode(String type, String phone, String code) {
        for (Iterator<Map.Entry<String, JsonObject>> it = codes.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, JsonObject> e = it.next();
            if (!(type == null ? e.getKey().endsWith(":" + phone) : e.getKey().equals(type + ":" + phone)) || !text(e.getValue(), "code").equals(code)) continue;
            it.remove();
            if (parseTime(text(e.getValue(), "at")).plusMinutes(5).isBefore(now())) throw biz("验证码已过期");
            return;
        }
        throw biz("验证码错误");
    }

    private JsonElement register(JsonObject b) {
        String company = need(b, "companyName"), username = need(b, "username"), mobile = mobile(need(b, "mobile"));
        unique(username, mobile);
        checkCode("1", mobile, text(b, "verifyCode"));
        JsonObject co = insert("company", obj("name", company, "inviteCode", Long.toString(1_000_000_000L + random.nextInt(1_000_000_000), 36)
                .toUpperCase(), "invitedBy", text(b, "inviteCode"), "available", 10, "expireTime", formatTime(now().plusYears(1))));
        JsonObject d = insert("dept", obj("companyId", number(co, "id"), "parentId", 0, "name", company, "level", 1));
        newUser(number(co, "id"), b, number(d, "id"), 1, 0, ADMIN);
        return obj();
    }

    private void newUser(int company, JsonObject b, int dept, int post, int status, String auth) {
        String mobile = text(b, "mobile"), nick = text(b, "nickname");
        insert("user", obj("companyId", company, "username", text(b, "username"), "password", mobile.substring(5), "nickname",
                nick.isEmpty() ? text(b, "username") : nick, "mobile", mobile, "picUrl", "", "deptId", dept, "postId", post, "status", status,
                "auth", auth, "createTime", formatTime(now())));
    }

    private JsonElement login(JsonObject b, boolean byCode) {
        String name = text(b, byCode ? "phone" : "username");
        JsonObject u = all("user").filter(x -> text(x, "mobile").equals(name) || (!byCode && text(x, "username").equals(name))).findFirst().orElse(null);
        if (byCode) {
            if (u == null) throw biz("该手机号未注册");
            checkCode(null, name, text(b, "verifyCode"));
        } else if (u == null || !text(u, "password").equals(text(b, "password"))) throw biz("用户名或密码错误");
        if (number(u, "status") != 0) throw biz("账号已停用");
        if (parseTime(text(row("company", number(u, "companyId")), "expireTime")).isBefore(now())) throw biz("会员已到期，请续费");
        u.addProperty("jgKey", text(b, "jgKey"));
        u.addProperty("jgKeyType", number(b, "jgKeyType"));
        int id = number(u, "id");
        tokens.values().stream().filter(t -> number(t, "uid") == id).forEach(t -> t.addProperty("state", 113));
        String tok = UUID.randomUUID().toString().replace("-", "");
        tokens.put(tok, obj("uid", id, "at", formatTime(now()), "state", 0));
        return merge(pick(u, "username", "nickname", "auth"), obj("token", tok, "userId", id, "deptName", name("dept", number(u, "deptId"), "name")));
    }

    /** The user of a token ("<token>" or "Bearer <token>"), else Biz 109/111/113. */
    private JsonObject check(String header) {
        token = header == null ? "" : header.replaceFirst("^Bearer\\s+", "").trim();
        JsonObject t = tokens.get(token), u = t == null ? null : row("user", number(t, "uid"));
        if (t == null) throw new Biz(109, "请先登录");
        if (number(t, "state") == 113 || number(u, "status") != 0) throw new Biz(113, "账号已在其他设备登录或已停用，请重新登录");
        if (parseTime(text(t, "at")).plusDays(7).isBefore(now())) throw new Biz(111, "登录已过期，请重新登录");
        return u;
    }

    /** For StandInSocket: user id of a token, or minus its 109/111/113 code. */
    synchronized int socketUser(String token) {
        try {
            return number(check(token), "id");
        } catch (Biz b) {
            return -b.code;
        }
    }

    private JsonElement updateInfo(JsonObject b) {
        if (!text(b, "password").isEmpty() || !text(b, "oldPassword").isEmpty()) {
            if (!text(me, "password").equals(text(b, "oldPassword"))) throw biz("原密码错误");
            if (text(b, "password").length() < 6) throw biz("新密码不能少于6位");
            if (!text(b, "password").equals(text(b, "repeatPassword"))) throw biz("两次输入的密码不一致");
            me.addProperty("password", text(b, "password"));
        }
        for (String key : new String[]{"nickname", "picUrl"}) if (!text(b, key).isEmpty()) me.addProperty(key, text(b, key));
        return obj();
    }

    private void unique(String username, String mobile) {
        if (username != null && all("user").anyMatch(x -> text(x, "username").equals(username))) throw biz("用户名已存在");
        if (mobile != null && all("user").anyMatch(x -> text(x, "mobile").equals(mobile))) throw biz("手机号已被使用");
    }

    private JsonObject deptRow(JsonObject d) {
        int id = number(d, "id");
        boolean sub = companyRows("dept").anyMatch(x -> number(x, "parentId") == id), emp = companyRows("user").anyMatch(x -> number(x, "deptId") == id);
        return obj("flag", "2", "id", id, "name", text(d, "name"), "nickname", "", "picUrl", "", "postName", "", "level", number(d, "level"),
                "hasNextDept", sub ? 1 : 0, "hasNext", sub || emp ? 1 : 0);
    }

    /** POST emp (add: needs auth emp:add, a type-1 code, a free seat) and PUT emp (edit: needs auth emp; a new mobile needs a type-5 code). */
    private JsonElement saveEmp(JsonObject b) {
        boolean add = req.getMethod().equals("POST");
        if (!text(me, "auth").contains(add ? "emp:add" : "emp")) throw biz("无权管理员工");
        JsonObject u = add ? null : one(companyRows("user"), number(b, "id"), "员工");
        String username = text(b, "username"), mobile = text(b, "mobile");
        if (add || !username.isEmpty() && !username.equals(text(u, "username"))) unique(need(b, "username"), null);
        if (add || !mobile.isEmpty() && !mobile.equals(text(u, "mobile"))) unique(null, mobile(need(b, "mobile")));
        int dept = number(b, "deptId") > 0 ? number(one(companyRows("dept"), number(b, "deptId"), "部门"), "id") : add ? number(companyRows("dept").filter(d -> number(d, "parentId") == 0)
                .findFirst().get(), "id") : number(u, "deptId"), post = number(b, "postId") > 0 || add ? number(one(all("post"), number(b, "postId"), "岗位"), "id") : number(u, "postId");
        if (add && companyRows("user").count() >= number(row("company", cid()), "available")) throw biz("员工数量已达上限");
        if (add || !mobile.isEmpty() && !mobile.equals(text(u, "mobile"))) checkCode(add ? "1" : "5", mobile, text(b, "verifyCode"));
        int status = number(b, "status") == 0 ? 0 : 1;
        if (add) newUser(cid(), b, dept, post, status, "");
        else merge(u, obj("username", username.isEmpty() ? text(u, "username") : username, "mobile", mobile.isEmpty() ? text(u, "mobile") : mobile,
                "nickname", text(b, "nickname").isEmpty() ? text(u, "nickname") : text(b, "nickname"), "deptId", dept, "postId", post,
                "status", b.has("status") ? status : number(u, "status")));
        return obj();
    }

    private JsonElement empAnalysis() {
        int type = queryInt("countType", 1);
        LocalDateTime[] r = range(query("timeType"));
        Set<Integer> ids = new LinkedHashSet<>();
        for (String d : query("deptIds").split(",")) if (d.trim().matches("\\d{1,9}")) deptUsers(Integer.parseInt(d.trim()), ids);
        for (String u : query("userIds").split(",")) if (u.trim().matches("\\d{1,9}")) companyRows("user").filter(x -> number(x, "id") == Integer.parseInt(u.trim())).forEach(x -> ids.add(number(x, "id")));
        if (ids.isEmpty()) companyRows("user").forEach(x -> ids.add(number(x, "id")));
        String unit = type == 3 ? "次" : type == 4 ? "条" : "个";
        List<JsonObject> ranks = ids.stream().map(i -> {
            JsonObject u = row("user", i);
            long num = count(type, i, r);
            return merge(pick(u, "id", "username", "nickname", "mobile", "picUrl"), obj("num", num, "numFormat", num + unit));
        }).sorted(Comparator.comparingInt((JsonObject x) -> -number(x, "num"))).collect(Collectors.toList());
        long total = 0;
        for (JsonObject x : ranks) {
            x.addProperty("rankNum", 1 + ranks.stream().filter(y -> number(y, "num") > number(x, "num")).count());
            total += number(x, "num");
        }
        return obj("totalNum", total, "totalNumFormat", total + unit, "appEfficiencyRanks", arr(ranks.stream(), x -> x));
    }

    private void deptUsers(int dept, Set<Integer> ids) {
        companyRows("user").filter(u -> number(u, "deptId") == dept).forEach(u -> ids.add(number(u, "id")));
        companyRows("dept").filter(d -> number(d, "parentId") == dept).forEach(d -> deptUsers(number(d, "id"), ids));
    }

    // ---- customers

    private static JsonObject blank() {
        JsonObject c = new JsonObject();
        CSTR.forEach(k -> c.addProperty(k, ""));
        CINT.forEach(k -> c.addProperty(k, 0));
        c.addProperty("customer_star_level", 1);
        return c;
    }

    private void add(JsonObject c, int addType, String trend, String text) {
        String now = formatTime(now());
        merge(c, obj("company_id", cid(), "user_id", uid(), "user_ids", String.valueOf(uid()), "create_user_id", uid(),
                "latest_user_id", uid(), "customer_progress_id", 1, "customer_type", 0, "customer_add_type", addType, "contact_nums", 0,
                "latest_contact_time", "", "customer_abandon_time", "", "is_delete", 0, "delete_user_id", 0, "create_time", now, "update_time", now));
        trend(number(insert("customer", c), "id"), trend, text, 0);
    }

    /** Copies the editable keys of a request body (camelCase or snake_case) into a stored customer. */
    private void apply(JsonObject c, JsonObject b) {
        for (Map.Entry<String, JsonElement> e : b.entrySet()) {
            String k = e.getKey().replaceAll("([a-z])([A-Z])", "$1_$2").toLowerCase();
            if (e.getValue().isJsonNull()) continue;
            if (CSTR.contains(k)) c.addProperty(k, e.getValue().getAsString().trim());
            else if (CINT.contains(k)) c.addProperty(k, number(b, e.getKey()));
        }
    }

    private void validate(JsonObject c) {
        String phone = text(c, "linker_phone");
        if (text(c, "customer_name").isEmpty()) throw biz("请填写客户名称");
        if (!phone.matches("[0-9+\\- ]{3,20}")) throw biz("请填写正确的联系电话");
        if (customers().anyMatch(x -> text(x, "linker_phone").equals(phone) && number(x, "id") != number(c, "id"))) throw biz("手机号已存在");
        if (number(c, "customer_group_id") != 0) one(groups(), number(c, "customer_group_id"), "分组");
        if (number(c, "customer_star_level") < 1 || number(c, "customer_star_level") > 5) throw biz("客户星级应为1到5");
        String[][] refs = {{"customer_resource_id", "resource"}, {"customer_industry_id", "industry"},
                {"customer_province_id", "area"}, {"customer_city_id", "area"}, {"customer_district_id", "area"}};
        for (String[] x : refs) if (number(c, x[0]) != 0 && row(x[1], number(c, x[0])) == null) throw biz("无效的" + x[0]);
    }

    private JsonElement customerDetail(JsonObject c) {
        JsonObject o = c.deepCopy();
        int g = number(c, "customer_group_id");
        merge(o, obj("customer_group_name", g == 0 ? "默认分组" : name("group", g, "customerGroupName"),
                "progress_type", name("progress", number(c, "customer_progress_id"), "progressType"),
                "resource_name", name("resource", number(c, "customer_resource_id"), "resourceName"),
                "customer_industry", name("industry", number(c, "customer_industry_id"), "industryName"),
                "address_detail", Stream.of("customer_province_id", "customer_city_id", "customer_district_id")
                        .map(k -> name("area", number(c, k), "name")).filter(x -> !x.isEmpty()).collect(Collectors.joining("-")),
                "follow_up_user", name("user", number(c, "user_id"), "nickname"), "last_follow_up_user", name("user", number(c, "latest_user_id"), "nickname")));
        return o;
    }

    private JsonObject customerRow(JsonObject c) {
        JsonObject t = all("trend").filter(x -> number(x, "customerId") == number(c, "id")).reduce((a, b) -> b).orElse(null);
        return obj("id", number(c, "id"), "customerName", text(c, "customer_name"), "customerNick", text(c, "customer_nick"), "customerIcon", text(c, "customer_icon"),
                "sex", number(c, "sex"), "linkerPhone", text(c, "linker_phone"), "linkerTel", text(c, "linker_tel"), "customerCompany", text(c, "customer_company"),
                "customerJob", text(c, "customer_job"), "customerProgressName", name("progress", number(c, "customer_progress_id"), "progressType"),
                "customerStarLevel", number(c, "customer_star_level"),
                "latestInfo", t == null ? "" : (text(t, "createTime").substring(0, 10) + " " + text(t, "logTypeDetail") + " " + text(t, "logContent")).trim());
    }

    private JsonElement saveGroup(JsonObject b) {
        String name = need(b, "customerGroupName");
        if (groups().anyMatch(g -> text(g, "customerGroupName").equals(name) && number(g, "id") != number(b, "id"))) throw biz("分组名称已存在");
        if (req.getMethod().equals("PUT")) return done(one(groups(), number(b, "id"), "分组"), "customerGroupName", name);
        insert("group", obj("companyId", cid(), "customerGroupName", name, "createTime", parseTime(text(b, "createTime")) == null ? formatTime(now()) : text(b, "createTime"), "isDelete", 0));
        return obj();
    }

    /** POST customer/book: imports each row; answers the rows that failed, with msg. */
    private JsonElement importBook() {
        JsonElement all = JsonParser.parseString(bodyText().isEmpty() ? "[]" : bodyText());
        if (!all.isJsonArray()) throw biz("请求格式错误");
        JsonArray failed = new JsonArray();
        for (JsonElement e : all.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject(), c = blank();
            String phone = text(o, "linkerPhone").replaceAll("[\\s-]", "").replaceFirst("^\\+86", ""), name = text(o, "customerName").trim();
            String msg = phone.isEmpty() ? "手机号为空" : !phone.matches("\\d{5,15}") ? "手机号格式不正确"
                    : customers().anyMatch(x -> text(x, "linker_phone").equals(phone)) ? "手机号已存在" : null;
            if (msg != null) {
                failed.add(obj("customerName", name, "phone", text(o, "linkerPhone"), "msg", msg));
                continue;
            }
            c.addProperty("customer_name", name.isEmpty() ? phone : name);
            c.addProperty("linker_phone", phone);
            add(c, 2, "导入客户", "从通讯录导入");
        }
        return failed;
    }

    private String content() {
        return max(need(body(), "content"), 200);
    }

    private void trend(int customer, String type, String content, int followId) {
        insert("trend", obj("customerId", customer, "userId", uid(), "createTime", formatTime(now()), "logTypeDetail", type, "logContent", content,
                "logContentFormat", type, "logDetail", esc(content), "followId", followId, "followDetail", followId == 0 ? "" : content, "additional", ""));
    }

    // ---- plans

    private JsonObject savePlan(JsonObject b, JsonObject pl) {
        boolean add = pl == null;
        if (add) pl = obj("companyId", cid(), "userId", uid(), "isCompleted", 0, "createTime", formatTime(now()), "completeTime", "", "reminded", 0);
        String title = max(add ? need(b, "planTitle") : text(b, "planTitle"), 32), ids = text(b, "customerIds");
        int type = b.has("planType") ? number(b, "planType") : number(pl, "planType");
        if (type < 1 || type > 3) throw biz("计划类型错误");
        LocalDateTime at = parseTime(text(b, "remindTime"));
        if (at == null && (add || !text(b, "remindTime").isEmpty())) throw biz("请选择提醒时间");
        if (ids.isEmpty() && b.has("planCustomerInfoList"))
            for (JsonElement e : b.getAsJsonArray("planCustomerInfoList")) ids += (ids.isEmpty() ? "" : ",") + text(e.getAsJsonObject(), "id");
        List<String> list = new ArrayList<>();
        for (String id : ids.split(",")) if (id.trim().matches("\\d{1,9}")) list.add(String.valueOf(number(customer(Integer.parseInt(id.trim())), "id")));
        if (!title.isEmpty()) pl.addProperty("planTitle", title);
        if (add || b.has("planContent")) pl.addProperty("planContent", max(text(b, "planContent"), 200));
        pl.addProperty("planType", type);
        if (at != null && !at.format(F).substring(0, 16).equals(text(pl, "remindTime"))) {
            pl.addProperty("remindTime", at.format(F).substring(0, 16));
            pl.addProperty("reminded", 0);
        }
        if (add || !ids.isEmpty()) pl.addProperty("customerIds", String.join(",", list));
        if (add) custsOf(insert("plan", pl)).forEach(c -> trend(number(c, "id"), "新建计划", title, 0));
        return pl;
    }

    private JsonObject planRow(JsonObject pl) {
        return merge(pick(pl, "id", "planTitle", "planContent", "planType", "isCompleted", "remindTime", "createTime", "completeTime", "customerIds"),
                obj("remindTimeFormat", fmt(text(pl, "remindTime"), "MM月dd日 HH:mm"), "planCustomerInfoList", arr(custsOf(pl), c -> obj("id", number(c, "id"),
                        "customerName", text(c, "customer_name"), "customerIcon", text(c, "customer_icon"), "mobile", text(c, "linker_phone"), "sex", number(c, "sex")))));
    }

    private Stream<JsonObject> custsOf(JsonObject pl) {
        return Arrays.stream(text(pl, "customerIds").split(",")).filter(x -> x.matches("\\d{1,9}")).map(x -> row("customer", Integer.parseInt(x))).filter(Objects::nonNull);
    }

    // ---- calls

    /** POST call/...: registers an outgoing call (customer given, or looked up by number) and answers its uuid. */
    private JsonElement newCall(int customer, String number) {
        String num = number.trim(), uuid = UUID.randomUUID().toString().replace("-", "");
        if (!num.matches("[0-9+*#\\- ]{3,20}")) throw biz("号码格式不正确");
        JsonObject c = customer != 0 ? row("customer", customer) : customers().filter(x -> text(x, "linker_phone").equals(num)).findFirst().orElse(null);
        insert("call", obj("companyId", cid(), "userId", uid(), "customerId", c == null ? 0 : number(c, "id"), "toPhone", num, "uuid", uuid,
                "recordType", 1, "recordStatus", 0, "recordStartTime", formatTime(now()), "recordEndTime", "", "recordPeriod", 0, "imsiType", 0,
                "recordUrl", "", "createTime", formatTime(now()), "finished", 0));
        if (c != null) merge(c, obj("contact_nums", number(c, "contact_nums") + 1, "latest_contact_time", formatTime(now()), "latest_user_id", uid()));
        return obj("uuid", uuid);
    }

    /** PUT call: the finished call's times, period and status, by uuid; the first report writes the customer's trend. */
    private JsonElement callStatus(JsonObject b) {
        JsonObject k = myCall(need(b, "uuid")), c = row("customer", number(b, "customerId"));
        for (String t : new String[]{"recordStartTime", "recordEndTime"}) if (parseTime(text(b, t)) != null) k.addProperty(t, text(b, t));
        int period = Math.max(0, number(b, "recordPeriod"));
        k.addProperty("recordPeriod", period);
        k.addProperty("recordStatus", b.has("recordStatus") ? (number(b, "recordStatus") == 1 ? 1 : 0) : period > 0 ? 1 : 0);
        k.addProperty("imsiType", number(b, "imsiType"));
        if (number(k, "customerId") == 0 && c != null && number(c, "company_id") == cid()) k.addProperty("customerId", number(c, "id"));
        if (number(k, "finished") == 0 && number(k, "customerId") != 0) trend(number(k, "customerId"), "拨打电话", status(k), 0);
        return done(k, "finished", 1);
    }

    private JsonObject myCall(String uuid) {
        return all("call").filter(x -> text(x, "uuid").equals(uuid) && number(x, "userId") == uid()).findFirst().orElseThrow(() -> biz("通话记录不存在"));
    }

    private JsonObject callRow(JsonObject k) {
        JsonObject c = row("customer", number(k, "customerId"));
        return merge(pick(k, "id", "customerId", "toPhone", "recordStartTime", "recordEndTime", "recordPeriod", "recordStatus", "recordType",
                "recordUrl", "uuid", "createTime"), obj("customerName", callName(k), "customerIcon", text(c, "customer_icon"), "sex", number(c, "sex"), "statusFormat", status(k)));
    }

    private JsonObject followRow(JsonObject f) {
        return merge(pick(f, "id", "customerId", "createTime"), obj("customerName", name("customer", number(f, "customerId"), "customer_name"),
                "recordContent", text(f, "content"), "picUrl", ""));
    }

    private String callName(JsonObject k) {
        String name = name("customer", number(k, "customerId"), "customer_name");
        return name.isEmpty() ? text(k, "toPhone") : name;
    }

    private static String status(JsonObject k) {
        return number(k, "recordStatus") == 1 ? "通话" + dur(number(k, "recordPeriod"), "分", "秒") : "未接通";
    }

    private Stream<JsonObject> calls(int user, LocalDateTime[] r) {
        return all("call").filter(k -> number(k, "userId") == user && in(r, text(k, "createTime")));
    }

    // ---- statistics

    /** countType: 1 customers created, 2 distinct customers called, 3 calls, 4 follow records (by user, in r). */
    private long count(int type, int user, LocalDateTime[] r) {
        return switch (type) {
            case 1 -> all("customer").filter(c -> number(c, "create_user_id") == user && in(r, text(c, "create_time"))).count();
            case 2 -> calls(user, r).mapToInt(k -> number(k, "customerId")).filter(x -> x != 0).distinct().count();
            case 3 -> calls(user, r).count();
            default -> all("follow").filter(f -> number(f, "userId") == user && in(r, text(f, "createTime"))).count();
        };
    }

    private int period(int user, LocalDateTime[] r) {
        return calls(user, r).mapToInt(k -> number(k, "recordPeriod")).sum();
    }

    /** GET analysis: this Monday-Sunday, the trades per weekday, ranks among the company's users. */
    private JsonElement weekAnalysis() {
        int uid = uid();
        LocalDateTime[] w = range("2");
        JsonArray added = new JsonArray(), contacted = new JsonArray();
        for (int i = 0; i < 7; i++) {
            LocalDateTime[] d = {w[0].plusDays(i), w[0].plusDays(i + 1)};
            added.add(obj("date", WEEK[i], "num", count(1, uid, d)));
            contacted.add(obj("date", WEEK[i], "num", count(2, uid, d)));
        }
        DateTimeFormatter md = DateTimeFormatter.ofPattern("MM.dd");
        return obj("newWeekCustomers", count(1, uid, w), "weekFollowCount", count(4, uid, w), "appNewWeekCustomerRank", rank(1, w),
                "appWeekCallNumRank", rank(3, w), "appWeekContactCustomerRank", rank(2, w), "newWeekCustomersTrade", added,
                "weekContactCustomersTrade", contacted, "weekCallPeriod", dur(period(uid, w), "分 ", " 秒"), "weekCallCount", count(3, uid, w),
                "weekContactCustomers", count(2, uid, w), "analysisTimeFormat", w[0].format(md) + "-" + w[1].minusDays(1).format(md));
    }

    private JsonObject rank(int type, LocalDateTime[] w) {
        long mine = count(type, uid(), w);
        return obj("id", uid(), "username", text(me, "username"), "rankNum", 1 + companyRows("user").filter(u -> count(type, number(u, "id"), w) > mine).count());
    }

    private LocalDateTime[] range(String timeType) {
        LocalDate d = now().toLocalDate(), mon = d.with(DayOfWeek.MONDAY), m1 = d.withDayOfMonth(1), y1 = d.withDayOfYear(1);
        LocalDate[] r = switch (timeType) {
            case "0" -> new LocalDate[]{d.minusDays(1), d};
            case "1", "day" -> new LocalDate[]{d, d.plusDays(1)};
            case "2", "week" -> new LocalDate[]{mon, mon.plusWeeks(1)};
            case "6" -> new LocalDate[]{mon.minusWeeks(1), mon};
            case "3", "month" -> new LocalDate[]{m1, m1.plusMonths(1)};
            case "5" -> new LocalDate[]{m1.minusMonths(1), m1};
            case "4", "year" -> new LocalDate[]{y1, y1.plusYears(1)};
            default -> new LocalDate[]{LocalDate.of(1970, 1, 1), LocalDate.of(9999, 1, 1)};
        };
        return new LocalDateTime[]{r[0].atStartOfDay(), r[1].atStartOfDay()};
    }

    private static boolean in(LocalDateTime[] r, String time) {
        LocalDateTime t = parseTime(time);
        return t != null && !t.isBefore(r[0]) && t.isBefore(r[1]);
    }

    /** Groups a page of rows by the day of their createTime: [{time, data[]}]. */
    private static JsonArray days(List<JsonObject> rows, Function<JsonObject, JsonObject> f) {
        Map<String, JsonArray> g = new LinkedHashMap<>();
        for (JsonObject r : rows) g.computeIfAbsent(fmt(text(r, "createTime"), "MM月dd日"), k -> new JsonArray()).add(f.apply(r));
        JsonArray a = new JsonArray();
        g.forEach((k, v) -> a.add(obj("time", k, "data", v)));
        return a;
    }

    // ---- seed

    private void seed() {
        String now = formatTime(now());
        insert("company", obj("name", "演示科技有限公司", "inviteCode", "DEMO01", "invitedBy", "", "available", 10, "expireTime", formatTime(now().plusYears(1))));
        insert("dept", obj("companyId", 1, "parentId", 0, "name", "演示科技有限公司", "level", 1));
        for (String x : new String[]{"销售部", "客服部"}) insert("dept", obj("companyId", 1, "parentId", 1, "name", x, "level", 2));
        for (String x : new String[]{"总经理", "销售经理", "销售专员", "客服专员"}) insert("post", obj("postName", x));
        insert("user", obj("companyId", 1, "username", "admin", "password", "123456", "nickname", "管理员", "mobile", "13800000000",
                "picUrl", "", "deptId", 1, "postId", 1, "status", 0, "auth", ADMIN, "createTime", now));
        for (String x : new String[]{"重点客户", "普通客户"}) insert("group", obj("companyId", 1, "customerGroupName", x, "createTime", now, "isDelete", 0));
        for (String x : new String[]{"新客户", "意向客户", "已报价", "已成交", "已流失"}) insert("progress", obj("progressType", x, "createTime", now, "updateTime", now));
        for (String x : new String[]{"互联网", "金融", "教育", "制造业", "零售", "其他"}) insert("industry", obj("industryName", x));
        for (String x : new String[]{"网络推广", "电话营销", "客户介绍", "展会", "其他"}) insert("resource", obj("resourceName", x));
        for (String prov : "广东省:深圳市=南山区,福田区,宝安区;广州市=天河区,越秀区|北京市:北京市=朝阳区,海淀区|上海市:上海市=浦东新区,徐汇区".split("\\|")) {
            int pid = number(insert("area", obj("name", prov.split(":")[0], "level", 1, "parentId", 0)), "id");
            for (String city : prov.split(":")[1].split(";")) {
                int cid = number(insert("area", obj("name", city.split("=")[0], "level", 2, "parentId", pid)), "id");
                for (String dist : city.split("=")[1].split(",")) insert("area", obj("name", dist, "level", 3, "parentId", cid));
            }
        }
        publishUpdate(7, "1.0.7", false, "stand-in apk 7".getBytes(StandardCharsets.UTF_8));
        // placeholder share picture (1x1 PNG): there is no QR encoder here
        files.put("share.png", Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mP8/x8AAwMCAO+ip1sAAAAASUVORK5CYII="));
    }

    private JsonArray tree(int parent) {
        return arr(all("area").filter(x -> number(x, "parentId") == parent), x -> {
            JsonObject o = x.deepCopy();
            if (number(x, "level") < 3) o.add("children", tree(number(x, "id")));
            return o;
        });
    }

    // ---- store helpers

    private Map<Integer, JsonObject> table(String table) { return db.computeIfAbsent(table, k -> new LinkedHashMap<>()); }

    private Stream<JsonObject> all(String table) { return table(table).values().stream(); }

    /** Rows of the caller's company. */
    private Stream<JsonObject> companyRows(String table) { return all(table).filter(x -> number(x, "companyId") == cid()); }

    private Stream<JsonObject> customers() { return all("customer").filter(c -> number(c, "company_id") == cid()); }

    private Stream<JsonObject> groups() { return companyRows("group").filter(g -> number(g, "isDelete") == 0); }

    private Stream<JsonObject> myPlans() { return all("plan").filter(x -> number(x, "userId") == uid()); }

    private JsonObject row(String table, int id) { return table(table).get(id); }

    private JsonObject last(String table) { return all(table).reduce((a, b) -> b).orElse(new JsonObject()); }

    private String name(String table, int id, String key) { return text(row(table, id), key); }

    private int uid() { return number(me, "id"); }

    private int cid() { return number(me, "companyId"); }

    private JsonObject insert(String table, JsonObject o) {
        int id = seq.merge(table, 1, Integer::sum);
        o.addProperty("id", id);
        table(table).put(id, o);
        return o;
    }

    private JsonObject one(Stream<JsonObject> rows, int id, String what) {
        return rows.filter(x -> number(x, "id") == id).findFirst().orElseThrow(() -> biz(what + "不存在"));
    }

    private JsonObject customer(int id) { return one(customers(), id, "客户"); }

    private JsonObject plan(int id) { return one(myPlans(), id, "计划"); }

    private List<JsonObject> myCustomers() {
        return desc(customers().filter(c -> number(c, "user_id") == uid() && like(query("keywords"), c, "customer_name", "customer_nick", "linker_phone")));
    }

    private static List<JsonObject> desc(Stream<JsonObject> s) {
        List<JsonObject> l = s.collect(Collectors.toList());
        Collections.reverse(l);
        return l;
    }

    private static List<JsonObject> byRemind(Stream<JsonObject> s) {
        return s.sorted(Comparator.comparing((JsonObject x) -> text(x, "remindTime")).reversed()).collect(Collectors.toList());
    }

    private static boolean like(String kw, JsonObject o, String... keys) {
        return kw.isEmpty() || Arrays.stream(keys).anyMatch(k -> text(o, k).contains(kw));
    }

    private String store(Object[] part) {
        if (part == null) throw biz("请选择文件");
        String name = (files.size() + 1) + "-" + ((String) part[0]).replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(name, (byte[]) part[1]);
        return root + "/files/" + name;
    }

    // ---- request helpers

    /** Matches the method and the path after /v1/app/; "*" any segment, "#" a number. */
    private boolean at(String method, String pattern) {
        String[] q = pattern.split("/");
        if (!req.getMethod().equals(method) || q.length != path.size()) return false;
        for (int i = 0; i < q.length; i++) if (!(q[i].equals("*") || q[i].equals(path.get(i)) || q[i].equals("#") && path.get(i).matches("\\d{1,9}"))) return false;
        return true;
    }

    private int pathInt(int i) { return Integer.parseInt(path.get(i)); }

    private String query(String key) {
        String v = req.getRequestUrl().queryParameter(key);
        return v == null ? "" : v.trim();
    }

    private int queryInt(String key, int def) { return query(key).matches("-?\\d{1,9}") ? Integer.parseInt(query(key)) : def; }

    private String bodyText() { return req.getBody().clone().readUtf8().trim(); }

    private JsonObject body() {
        JsonElement e = bodyText().isEmpty() ? new JsonObject() : JsonParser.parseString(bodyText());
        if (!e.isJsonObject()) throw biz("请求格式错误");
        return e.getAsJsonObject();
    }

    private static String need(JsonObject b, String key) {
        String v = text(b, key).trim();
        if (v.isEmpty()) throw biz("缺少参数 " + key);
        return v;
    }

    private static String max(String v, int length) {
        if (v.length() > length) throw biz("内容不能超过" + length + "字");
        return v;
    }

    private static String mobile(String v) {
        if (!v.matches(MOBILE)) throw biz("手机号格式不正确");
        return v;
    }

    /** multipart/form-data parts: name -> {filename, bytes}. */
    private Map<String, Object[]> parts() {
        String type = String.valueOf(req.getHeader("Content-Type"));
        if (!type.contains("boundary=")) throw biz("请求格式错误");
        String dash = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
        byte[] b = req.getBody().clone().readByteArray();
        String s = new String(b, StandardCharsets.ISO_8859_1);
        Map<String, Object[]> out = new HashMap<>();
        for (int i = s.indexOf(dash); i >= 0 && !s.startsWith("--", i + dash.length()); ) {
            int head = s.indexOf("\r\n\r\n", i), next = s.indexOf("\r\n" + dash, head);
            if (head < 0 || next < 0) break;
            String h = new String(s.substring(i, head).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            Matcher name = Pattern.compile(" name=\"([^\"]*)\"").matcher(h), file = Pattern.compile("filename=\"([^\"]*)\"").matcher(h);
            if (name.find()) out.put(name.group(1), new Object[]{file.find() ? file.group(1) : "file", Arrays.copyOfRange(b, head + 4, next)});
            i = next + 2;
        }
        return out;
    }

    // ---- JSON and time helpers

    private LocalDateTime now() { return fixedNow != null ? fixedNow : LocalDateTime.now(); }

    private static String formatTime(LocalDateTime t) { return t.format(F); }

    /** Parses "yyyy-MM-dd[ HH:mm[:ss]]"; null if blank or malformed. */
    private static LocalDateTime parseTime(String s) {
        s = s == null ? "" : s.trim();
        s += s.length() == 10 ? " 00:00:00" : s.length() == 16 ? ":00" : "";
        try {
            return LocalDateTime.parse(s, F);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String fmt(String time, String pattern) {
        LocalDateTime t = parseTime(time);
        return t == null ? "" : t.format(DateTimeFormatter.ofPattern(pattern));
    }

    private static String dur(int seconds, String min, String sec) { return seconds / 60 + min + seconds % 60 + sec; }

    private static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

    private static String text(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    private static int number(JsonObject o, String k) {
        try {
            return (int) Double.parseDouble(text(o, k));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Sets one key of a stored row and answers {}. */
    private static JsonObject done(JsonObject row, String key, Object value) {
        merge(row, obj(key, value));
        return obj();
    }

    private static JsonObject pick(JsonObject o, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) if (o.has(k)) r.add(k, o.get(k));
        return r;
    }

    private static JsonObject merge(JsonObject to, JsonObject from) {
        from.entrySet().forEach(e -> to.add(e.getKey(), e.getValue()));
        return to;
    }

    /** JSON object from key/value pairs; null values are left out. */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else if (v != null) o.addProperty(k, v.toString());
        }
        return o;
    }

    private static JsonArray arr(Stream<JsonObject> s, Function<JsonObject, JsonObject> f) {
        JsonArray a = new JsonArray();
        s.map(f).forEach(a::add);
        return a;
    }

    private JsonObject page(List<JsonObject> l, int page, int size, Function<JsonObject, JsonObject> f) {
        return pageOf(l, page, size, sub -> arr(sub.stream(), f));
    }

    /** MyBatis-Plus style page {current, pages, size, total, searchCount, records}; page is 1-based. */
    private static JsonObject pageOf(List<JsonObject> l, int page, int size, Function<List<JsonObject>, JsonArray> f) {
        size = size <= 0 ? 10 : size;
        page = Math.max(page, 1);
        int total = l.size(), from = Math.min((page - 1) * size, total), to = Math.min(from + size, total);
        return obj("current", page, "pages", (total + size - 1) / size, "size", size, "total", total, "searchCount", true, "records", f.apply(l.subList(from, to)));
    }

    private static Biz biz(String message) { return new Biz(400, message); }

    private static final class Biz extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Biz(int code, String message) {
            super(message, null, false, false);
            this.code = code;
        }
    }
}
