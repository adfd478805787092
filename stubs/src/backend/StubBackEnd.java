/*
 * Stands in for the app's back end, the HTTP(S) server behind /Mobile/ (login, OA, reports, the four order boards) at
 * the app's host names, which can't be had here. It serves those paths on 127.0.0.1:80 and :443 (TLS key pair from
 * target/stub-tls.p12; the hosts file stubs/hosts points the names here) with its state in memory from /seed.json.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.KeyStore;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class StubBackEnd {

    private static boolean started;
    private static final Map<String, JSONObject> sessions = new HashMap<>();
    private static final Map<String, List<JSONObject>> tables = new HashMap<>();
    private static final Map<String, byte[]> uploads = new HashMap<>();
    private static JSONObject seed;
    private static int seq = 1000;

    // board, dpno, number prefix, status / employee no / employee name / remark / order number keys, list and submit paths
    private static final String[][] BOARDS = {
        {"reserve", "1", "YY", "re_status", "reserve_employeeno", "employeename", "remarks", "reserve_number", "getReserveList", "submit_reserve"},
        {"rescue", "3", "JY", "status", "rescue_employeeno", "employeename", "remarks", "rescue_number", "getRescueList", "submit_resuce"},
        {"maintain", "2", "YX", "status", "maintain_employeeno", "maintain_employeename", "remark", "maintain_number", "getMaintainList", "submit_maintain"},
        {"insurance", "4", "BX", "order_status", "reserve_employeeno", "employeename", "remarks", "insurance_number", "getInsuranceList", "submit_insurance"}};
    private static final String[] APPROVAL_KEYS = {"creater", "createName", "approver", "approveName", "title", "type",
        "starttime", "endtime", "lastday", "content", "remark", "feel", "tripPerson"};

    /** Starts the back end once per JVM; when another class loader's copy already listens, that one is used. */
    public static synchronized void start() {
        if (started) {
            return;
        }
        Exception[] error = {null};
        // Started from a daemon thread, so the servers' threads are daemons and don't keep the JVM alive.
        Thread boot = new Thread(() -> {
            try {
                boot();
            } catch (Exception e) {
                error[0] = e;
            }
        });
        boot.setDaemon(true);
        boot.start();
        try {
            boot.join();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        if (error[0] != null && !(error[0] instanceof BindException && String.valueOf(error[0].getMessage()).contains("in use"))) {
            throw new IllegalStateException(error[0]);
        }
        started = true;
    }

    private static void boot() throws Exception {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        load();
        char[] password = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("target/stub-tls.p12")) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        for (HttpServer server : new HttpServer[] {http, https}) {
            server.createContext("/", StubBackEnd::handle);
            server.start();
        }
    }

    private static synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Object reply = null;
        int code = 404;
        try {
            reply = path.startsWith("/Uploads/") ? uploads.get(path.substring(9))
                    : path.startsWith("/Mobile/") ? answer(path.substring(8), params(ex)) : null;
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
        }
        byte[] out = reply instanceof byte[] ? (byte[]) reply : reply == null ? new byte[0] : reply.toString().getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply instanceof byte[] ? "image/jpeg" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply == null ? code : 200, out.length == 0 ? -1 : out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /** Params from the query and an urlencoded or multipart body (a file part's bytes kept as ISO-8859-1 text). */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            form(new String(body, UTF_8), p);
            return p;
        }
        for (String part : new String(body, ISO_8859_1).split("--" + Pattern.quote(contentType.substring(b + 9).replace("\"", "")))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher m = Pattern.compile("name=\"([^\"]*)\"(; filename=)?").matcher(head < 0 ? "" : part.substring(0, head));
            if (m.find()) {
                String value = part.substring(head + 4, part.length() - 2);
                p.put(m.group(1), m.group(2) != null ? value : new String(value.getBytes(ISO_8859_1), UTF_8));
            }
        }
        return p;
    }

    private static void form(String s, Map<String, String> p) {
        if (s != null && !s.isEmpty()) {
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    p.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
                }
            }
        }
    }

    private static Object answer(String path, Map<String, String> p) throws Exception {
        if (path.equals("Login/Login")) {
            JSONObject e = null;
            for (JSONObject r : tables.get("employees")) {
                e = r.optString("tel").equals(p.get("tel")) ? r : e;
            }
            if (e == null || !e.getString("password").equals(p.get("password"))) {
                return o("sta", "0", "msg", "账号或密码错误");
            }
            String session = "s" + UUID.randomUUID().toString().replace("-", "");
            sessions.put(session, e);
            return o("sta", "1", "msg", "登录成功", "session_token", session, "token", e.get("token"), "employeeno",
                    e.get("employeeno"), "employeename", e.get("employeename"), "competence", e.get("competence"));
        }
        JSONObject me = sessions.get(p.get("session_token"));
        if (me == null || !me.getString("token").equals(p.getOrDefault("token", me.getString("token")))) {
            return o("sta", "0", "msg", "登录已失效，请重新登录");
        }
        String token = me.getString("token");
        switch (path) {
            case "Report/getContact":
            case "Report/getDepList":
                JSONArray staff = new JSONArray();
                for (JSONObject e : path.endsWith("Contact") ? rows("employees", token) : rows("employees", token, "groupid", p.get("dpno"))) {
                    JSONObject c = new JSONObject(e.toString());
                    c.remove("password");
                    staff.put(c);
                }
                return o("sta", "1", "msg", staff);
            case "OA/getPriCustomer":
                return page(rows("customers", token, "employeeno", p.get("employeeno")), "creattime", p);
            case "OA/createPriCustomer":
                JSONObject c = "1".equals(p.get("md")) ? find("customers", token, "cusno", p.get("cusno")) : add("customers",
                        o("id", ++seq, "cusno", "KH" + seq, "token", token, "employeeno", p.get("employeeno"), "creattime", now()));
                if (c == null) {
                    return o("sta", "0", "msg", "客户不存在");
                }
                for (String k : new String[] {"name", "tel", "company", "email", "remark"}) {
                    c.put(k, p.containsKey(k) ? p.get(k) : JSONObject.NULL);
                }
                return o("sta", "1", "msg", "1".equals(p.get("md")) ? "修改成功" : "创建成功");
            case "OA/getApproveTask":
                return page(rows("approvals", token, "1".equals(p.get("dw")) ? "approver" : "creater", p.get("tasker")), "creattime", p);
            case "OA/creatApprove":
                JSONObject a = "1".equals(p.get("md")) ? find("approvals", token, "orderno", p.get("orderno"))
                        : add("approvals", o("orderno", "SP" + ++seq, "token", token));
                if (a == null) {
                    return o("sta", "0", "msg", "申请不存在");
                }
                for (String k : APPROVAL_KEYS) {
                    if (p.containsKey(k)) {
                        a.put(k, p.get(k));
                    }
                }
                a.put("status", "1").put("creattime", now()).put("updatetime", "");
                return o("sta", "1", "msg", "提交成功");
            case "OA/reviewApproveTask":
                JSONObject r = find("approvals", token, "orderno", p.get("orderno"));
                if (r == null) {
                    return o("sta", "0", "msg", "申请不存在");
                }
                r.put("status", p.get("status")).put("updatetime", now());
                return o("sta", "1", "msg", "审批成功");
            case "OA/getNotice":
                return page(rows("notices", token), "time", p);
            case "OA/sendNotice":
                JSONObject n = "1".equals(p.get("md")) ? find("notices", token, "id", p.get("notice_id"))
                        : add("notices", o("id", String.valueOf(++seq), "notice_id", String.valueOf(seq), "token", token, "author_no", p.get("author_no")));
                if (n == null) {
                    return o("sta", "0", "msg", "公告不存在");
                }
                n.put("title", p.get("title")).put("content", p.get("content")).put("time", now());
                return o("sta", "1", "msg", "1".equals(p.get("md")) ? "修改成功" : "发布成功");
            case "OA/setLocation":
                JSONObject e = find("employees", token, "employeeno", p.get("employeeno"));
                String img = null;
                if ("1".equals(p.get("upimg")) && p.containsKey("uploadPicFile")) {
                    uploads.put(++seq + ".jpg", p.get("uploadPicFile").getBytes(ISO_8859_1));
                    img = "http://www.service-host.example/Uploads/" + seq + ".jpg";
                }
                add("signs", o("token", token, "lat", Double.parseDouble(p.get("lat")), "lng", Double.parseDouble(p.get("lng")),
                        "address", p.get("address"), "employeeno", p.get("employeeno"), "employeename", e == null ? null : e.get("employeename"),
                        "img", img == null ? JSONObject.NULL : img, "time", now()));
                return o("sta", "1", "msg", "签到成功");
            case "OA/getLocation":
                return page(rows("signs", token), "time", p);
            case "OA/getMyLocation":
                return page(rows("signs", token, "employeeno", p.get("employeeno")), "time", p);
            case "Report/getSumReport":
                return o("sta", "1", "msg", report(token));
            default:
        }
        for (String[] b : BOARDS) {
            if (path.equals("Report/" + b[8])) {
                return page(rows(b[0], token, b[3], p.get("status")), "book_time", p);
            }
            if (path.equals("Report/" + b[9])) {
                JSONObject row = find(b[0], token, b[7], p.get("orderno"));
                JSONObject e = find("employees", token, "employeeno", p.get("employeeno"));
                if (row == null || e == null) {
                    return o("sta", "0", "status", "0", "msg", "提交失败");
                }
                row.put(b[4], e.get("employeeno")).put(b[5], e.get("employeename"));
                // A rescue is sent without a status: giving it to an employee takes it from 0 (booked) to 1 (processing).
                row.put(b[3], p.getOrDefault("status", "0".equals(row.getString(b[3])) ? "1" : row.getString(b[3])));
                for (String k : new String[] {"remarks", "received_time", "returned_time"}) {
                    if (p.containsKey(k)) {
                        row.put(k.equals("remarks") ? b[6] : k, p.get(k));
                    }
                }
                return o("sta", "1", "status", "1", "msg", "提交成功");
            }
        }
        return null;
    }

    /** Counts of the stored rows since the start of today, of this week (Monday) and of this month. */
    private static JSONObject report(String token) throws Exception {
        JSONObject m = new JSONObject(seed.getJSONObject("stats").toString());
        LocalDate d = LocalDate.now();
        LocalDate[] from = {d, d.with(DayOfWeek.MONDAY), d.withDayOfMonth(1)};
        String[] period = {"_day", "_week", "_month"};
        String[][] counted = {{"user", "customers", "creattime"}, {"reserve", "reserve", "book_time"},
            {"insurance", "insurance", "book_time"}, {"maintain", "maintain", "book_time"}, {"rescue", "rescue", "book_time"}};
        for (String[] c : counted) {
            for (int i = 0; i < 3; i++) {
                long since = from[i].atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
                m.put(c[0] + period[i], rows(c[1], token).stream().filter(r -> r.optLong(c[2]) >= since).count());
            }
        }
        return m.put("reserve_untreated", rows("reserve", token, "re_status", "0").size())
                .put("maintain_untreated", rows("maintain", token, "status", "0").size())
                .put("userTotal", rows("customers", token).size());
    }

    /** Page p (from 1) of 10, newest first; an empty first page is the app's "no data" answer. */
    private static JSONObject page(List<JSONObject> rows, String timeKey, Map<String, String> p) throws Exception {
        rows.sort(Comparator.comparingLong((JSONObject r) -> r.optLong(timeKey)).reversed());
        int from = (Integer.parseInt(p.getOrDefault("p", "1")) - 1) * 10;
        if (rows.isEmpty() && from == 0) {
            return o("sta", "0", "msg", "null");
        }
        return o("sta", "1", "msg", new JSONArray(rows.subList(Math.min(from, rows.size()), Math.min(from + 10, rows.size()))));
    }

    private static List<JSONObject> rows(String table, String token, String... keyValue) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject r : tables.getOrDefault(table, new ArrayList<>())) {
            boolean match = token.equals(r.optString("token"));
            for (int i = 0; i < keyValue.length; i += 2) {
                match &= r.optString(keyValue[i]).equals(keyValue[i + 1]);
            }
            if (match) {
                found.add(r);
            }
        }
        return found;
    }

    private static JSONObject find(String table, String token, String key, String value) {
        List<JSONObject> found = rows(table, token, key, String.valueOf(value));
        return found.isEmpty() ? null : found.get(0);
    }

    private static JSONObject add(String table, JSONObject row) {
        tables.computeIfAbsent(table, t -> new ArrayList<>()).add(row);
        return row;
    }

    private static JSONObject o(Object... keyValue) throws Exception {
        JSONObject o = new JSONObject();
        for (int i = 0; i < keyValue.length; i += 2) {
            o.put((String) keyValue[i], keyValue[i + 1]);
        }
        return o;
    }

    private static long now() {
        return Instant.now().getEpochSecond();
    }

    /** Builds the tables from the seed; times are set back from now, newest first. */
    private static void load() throws Exception {
        try (InputStream in = StubBackEnd.class.getResourceAsStream("/seed.json")) {
            seed = new JSONObject(new String(in.readAllBytes(), UTF_8));
        }
        String token = seed.getString("token");
        long now = now();
        JSONArray employees = seed.getJSONArray("employees");
        for (int i = 0; i < employees.length(); i++) {
            JSONObject e = employees.getJSONObject(i);
            add("employees", e.put("token", e.optString("token", token)).put("groupname", seed.getJSONObject("groups").getString(e.getString("groupid"))));
        }
        JSONArray notices = seed.getJSONArray("notices");
        for (int i = 0; i < notices.length(); i++) {
            JSONArray n = notices.getJSONArray(i);
            add("notices", o("id", String.valueOf(++seq), "notice_id", String.valueOf(seq), "token", token, "author_no", n.get(0),
                    "title", n.get(1), "content", n.get(2), "time", now - i * 172800L - 3600));
        }
        JSONObject customers = seed.getJSONObject("customers");
        for (String owner : (Iterable<String>) customers::keys) {
            JSONArray list = customers.getJSONArray(owner);
            for (int i = 0; i < list.length(); i++) {
                JSONArray c = list.getJSONArray(i);
                add("customers", o("id", ++seq, "cusno", "KH" + seq, "token", token, "employeeno", owner, "name", c.get(0), "tel", c.get(1),
                        "company", c.get(2), "email", c.get(3), "remark", c.get(4), "creattime", now - i * 259200L - 1800));
            }
        }
        JSONObject approvals = seed.getJSONObject("approvals");
        JSONArray flows = approvals.getJSONArray("flows");
        String[] kinds = {"leave", "trip", "reimburse"};
        String[] titles = {"的请假申请", "的出差申请", "的报销申请"};
        for (int f = 0; f < flows.length(); f++) {
            JSONObject approver = find("employees", token, "employeeno", flows.getJSONArray(f).getString(0));
            JSONArray creaters = flows.getJSONArray(f).getJSONArray(1);
            for (int i = 0; i < flows.getJSONArray(f).getInt(2); i++) {
                int type = i % 3;
                int status = i / 3 % 3 + 1;
                JSONArray t = approvals.getJSONArray(kinds[type]).getJSONArray(i / 3 % approvals.getJSONArray(kinds[type]).length());
                JSONObject c = find("employees", token, "employeeno", creaters.getString(i % creaters.length()));
                long time = now - i * 32400L - f * 3600 - 600;
                long days = type == 2 ? 0 : t.getLong(t.length() - 1);
                add("approvals", o("token", token, "orderno", "SP" + ++seq, "title", c.getString("employeename") + titles[type],
                        "creater", c.get("employeeno"), "createName", c.get("employeename"), "approver", approver.get("employeeno"),
                        "approveName", approver.get("employeename"), "content", t.get(0), "creattime", time, "starttime", time + 86400,
                        "endtime", time + 86400 * (days + 1), "lastday", String.valueOf(days), "type", String.valueOf(type + 1),
                        "status", String.valueOf(status), "updatetime", status == 1 ? "" : String.valueOf(time + 7200),
                        "remark", type == 1 ? t.get(1) : null, "tripPerson", type == 1 ? t.get(2) : null, "feel", type == 2 ? t.get(1) : null));
            }
        }
        JSONObject signs = seed.getJSONObject("signs");
        for (int i = 0; i < signs.getInt("count"); i++) {
            JSONArray place = signs.getJSONArray("places").getJSONArray(i % signs.getJSONArray("places").length());
            JSONObject e = find("employees", token, "employeeno", signs.getJSONArray("signers").getString(i % signs.getJSONArray("signers").length()));
            add("signs", o("token", token, "lat", place.get(1), "lng", place.get(2), "address", place.get(0), "employeeno", e.get("employeeno"),
                    "employeename", e.get("employeename"), "img", JSONObject.NULL, "time", now - i * 36000L - 1200));
        }
        JSONObject orders = seed.getJSONObject("orders");
        JSONArray owners = orders.getJSONArray("owners");
        JSONArray rescues = orders.getJSONArray("rescues");
        JSONArray remarks = orders.getJSONArray("remarks");
        String[] cover = {"dszxian", "chyxian", "chsxian", "dqxian", "blxian", "bjxian"};
        for (int k = 0; k < BOARDS.length; k++) {
            String[] b = BOARDS[k];
            List<JSONObject> staff = rows("employees", token, "groupid", b[1]);
            for (int j = 0; j < orders.getInt("count"); j++) {
                JSONArray owner = owners.getJSONArray((j + k) % owners.length());
                JSONObject e = j % 3 == 0 ? null : staff.get(j % staff.size());
                long time = now - j * 25200L - k * 900 - 300;
                JSONObject r = add(b[0], o("id", String.valueOf(++seq), "token", token, "book_time", time, "tel", owner.get(1),
                        b[3], String.valueOf(j % 3), b[7], b[2] + (10001 + j), b[4], e == null ? JSONObject.NULL : e.get("employeeno"),
                        b[5], e == null ? JSONObject.NULL : e.get("employeename"), b[6], e == null ? JSONObject.NULL : remarks.get(j % remarks.length())));
                if (k == 0) {
                    r.put("reserve_time", time + 86400 * (1 + j % 3));
                } else if (k == 1) {
                    JSONArray place = rescues.getJSONArray(j % rescues.length());
                    r.put("rescue_type", place.get(0)).put("address", place.get(1)).put("location_x", place.get(2)).put("location_y", place.get(3));
                } else if (k == 2) {
                    r.put("reserve_time", time + 86400).put("maintain_kind", String.valueOf(1 + j % 2)).put("re_name", owner.get(0))
                            .put("re_tel", owner.get(1)).put("license_plate", owner.get(2)).put("car_model", owner.get(3))
                            .put("tra_km", String.valueOf(15000 + j * 2350));
                } else {
                    r.put("re_name", owner.get(0)).put("re_license_plate", owner.get(2)).put("jqxian", "1").put("comments_status", "0")
                            .put("dszxian_price", new String[] {"5", "10", "20", "50", "100"}[j % 5]).put("response", "");
                    for (int i = 0; i < cover.length; i++) {
                        r.put(cover[i], String.valueOf((j * 37 + 11) >> i & 1));
                    }
                }
            }
        }
    }
}
