// Stand-in for the app's back-end server (NOT the real one), for local tests only.
// It listens on the loopback address only (127.0.0.1) and computes every reply from a JSON data file.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.xml.parsers.DocumentBuilderFactory;
import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class StubServer {
    static final String SETTINGS = "src/main/res/values/settings.xml";
    static final String SEED = "stubs/server/data.json";
    static final String FILES = "stubs/server/files";

    static final String[] PERSON_FIELDS =
            {"aac001", "aac002", "aac003", "aac004", "aac006", "aac007", "aac008", "aac009", "yac005"};
    static final String[] UNIT_FIELDS =
            {"aab001", "aab002", "aab003", "aab004", "aab015", "aab016", "aab018", "aab019"};
    static final String[] PERSON_QUERIES = {"getSiYLDetail", "getSiYLTreatment", "getSiYLAccountDetail",
            "getSiSYUDetail", "getSiSYUTreatment", "getSiYBDetail", "getSiGSDetail", "getSiSYDetail",
            "getSiYBAccount", "getSiYLAccount", "getSiYBTreatment", "getSiSYTreatment", "getSiGSTreatment",
            "getSiCBInfo"};
    static final String[] UNIT_QUERIES = {"getDwCBInfo", "getDwHDInfo", "getDwJFInfo", "getDwQJInfo", "getDwDZInfo"};

    /** One API method: takes the decoded form fields, returns the reply object (wrapped in an array later). */
    interface Handler {
        JSONObject handle(String method, Map<String, String> p) throws Exception;
    }

    private final File dataFile;
    private final JSONObject data;
    private final String host;
    private final int port;
    private final String prefix;
    private final Map<String, Handler> handlers = new HashMap<>();
    private HttpServer http;

    private StubServer(File dataFile, JSONObject data, URI serverUrl) {
        this.dataFile = dataFile;
        this.data = data;
        this.host = serverUrl.getHost();
        this.port = serverUrl.getPort() == -1 ? 80 : serverUrl.getPort();
        String path = serverUrl.getPath() == null || serverUrl.getPath().isEmpty() ? "/" : serverUrl.getPath();
        this.prefix = path.endsWith("/") ? path : path + "/";
        handlers.put("loginCheck", this::loginCheck);
        handlers.put("checkLoginInfo", this::checkLoginInfo);
        handlers.put("createUser", this::createUser);
        handlers.put("updateCheck", this::updateCheck);
        handlers.put("submitFeedback", this::submitFeedback);
        handlers.put("saveCollectInfo", this::saveCollectInfo);
        handlers.put("saveRuralLaborSurvey", this::saveRuralLaborSurvey);
        for (String m : PERSON_QUERIES) handlers.put(m, (method, p) -> query(method, p, "aac001", "people", "未查询到参保人员信息"));
        for (String m : UNIT_QUERIES) handlers.put(m, (method, p) -> query(method, p, "aab001", "units", "未查询到单位信息"));
    }

    public static StubServer start(File dataFile) throws IOException {
        if (!dataFile.exists()) {
            File parent = dataFile.getAbsoluteFile().getParentFile();
            if (parent != null) parent.mkdirs();
            Files.copy(Paths.get(SEED), dataFile.toPath());
        }
        try {
            JSONObject data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
            StubServer s = new StubServer(dataFile, data, readServerUrl());
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", s.port), 0);
            s.http.createContext(s.prefix, s::serve);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("cannot start stub server: " + e, e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    public String address() {
        return "http://" + host + ":" + port + prefix;
    }

    public static void main(String[] args) throws IOException {
        File f = new File(args.length > 0 ? args[0] : "target/stub-server-data.json");
        StubServer s = start(f);
        System.out.println("Stub server listening at " + s.address() + " (data file " + f.getAbsolutePath() + ")");
    }

    /** The app's server address: string "server_url" in the app's settings resource file. */
    static URI readServerUrl() throws Exception {
        NodeList list = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File(SETTINGS)).getElementsByTagName("string");
        for (int i = 0; i < list.getLength(); i++) {
            Element e = (Element) list.item(i);
            if ("server_url".equals(e.getAttribute("name"))) return new URI(e.getTextContent().trim());
        }
        throw new IOException("server_url not found in " + SETTINGS);
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void serve(HttpExchange ex) throws IOException {
        try {
            String rest = ex.getRequestURI().getPath().substring(prefix.length());
            if (rest.startsWith("download/") && "GET".equals(ex.getRequestMethod())) {
                download(ex, rest.substring("download/".length()));
                return;
            }
            if (!"POST".equals(ex.getRequestMethod())) {
                send(ex, 405, "text/plain; charset=UTF-8", "POST only".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JSONObject reply;
            synchronized (this) {
                reply = call(rest, parseForm(body));
            }
            byte[] out = new JSONArray().put(reply).toString().getBytes(StandardCharsets.UTF_8);
            send(ex, 200, "application/json; charset=UTF-8", out);
        } catch (Exception e) {
            send(ex, 500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JSONObject call(String method, Map<String, String> p) throws Exception {
        Handler h = handlers.get(method);
        if (h == null) return reply("2").put("errMsg", "未知的方法: " + method);
        return h.handle(method, p);
    }

    private void download(HttpExchange ex, String name) throws IOException {
        Path file = Paths.get(FILES, name);
        if (name.isEmpty() || name.contains("/") || name.contains("\\") || name.contains("..")
                || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain; charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, "application/vnd.android.package-archive", Files.readAllBytes(file));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    static Map<String, String> parseForm(String body) {
        Map<String, String> p = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            p.put(k, v);
        }
        return p;
    }

    // ---------------------------------------------------------------- data helpers

    private static JSONObject reply(String flag) throws Exception {
        return new JSONObject().put("flag", flag);
    }

    private static String get(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v.trim();
    }

    /** First object of data[list] whose fields equal the given key/value pairs, or null. */
    private JSONObject find(String list, String... keyValues) {
        JSONArray arr = data.optJSONArray(list);
        for (int i = 0; arr != null && i < arr.length(); i++) {
            JSONObject o = arr.optJSONObject(i);
            boolean match = o != null;
            for (int k = 0; match && k < keyValues.length; k += 2) {
                match = keyValues[k + 1].equals(o.optString(keyValues[k], null));
            }
            if (match) return o;
        }
        return null;
    }

    private void append(String list, JSONObject item) throws Exception {
        if (data.optJSONArray(list) == null) data.put(list, new JSONArray());
        data.getJSONArray(list).put(item);
        save();
    }

    private void save() throws Exception {
        Files.write(dataFile.toPath(), (data.toString(2) + "\n").getBytes(StandardCharsets.UTF_8));
    }

    private static JSONObject copy(JSONObject from, JSONObject to, String[] fields) throws Exception {
        for (String f : fields) to.put(f, from.optString(f, ""));
        return to;
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    // ---------------------------------------------------------------- methods

    private JSONObject loginCheck(String m, Map<String, String> p) throws Exception {
        String user = get(p, "username"), pass = get(p, "password");
        if (user.isEmpty() || pass.isEmpty()) return reply("0").put("errMsg", "用户名和密码不能为空");
        JSONObject acc = find("accounts", "username", user, "password", pass);
        if (acc != null && "1".equals(acc.optString("type"))) {
            JSONObject person = find("people", "aac001", acc.optString("owner"));
            if (person != null) return copy(person, reply("1").put("userType", "1"), PERSON_FIELDS);
        } else if (acc != null && "2".equals(acc.optString("type"))) {
            JSONObject unit = find("units", "aab001", acc.optString("owner"));
            if (unit != null) return copy(unit, reply("1").put("userType", "2"), UNIT_FIELDS);
        }
        return reply("0").put("errMsg", "用户名或密码错误");
    }

    private boolean hasAccount(JSONObject person) {
        return find("accounts", "type", "1", "owner", person.optString("aac001")) != null;
    }

    private JSONObject checkLoginInfo(String m, Map<String, String> p) throws Exception {
        JSONObject person = find("people", "aac002", get(p, "loginId"), "aac003", get(p, "loginName"),
                "sbkh", get(p, "sbkh"));
        if (person == null) return reply("0").put("errMsg", "未查询到您的参保信息");
        if (hasAccount(person)) return reply("0").put("errMsg", "该身份证号已注册");
        return reply("1");
    }

    private JSONObject createUser(String m, Map<String, String> p) throws Exception {
        String id = get(p, "loginId"), password = get(p, "password");
        JSONObject person = find("people", "aac002", id, "aac003", get(p, "loginName"));
        if (person == null) return reply("0").put("errMsg", "未查询到您的参保信息");
        if (hasAccount(person) || find("accounts", "username", id) != null) {
            return reply("0").put("errMsg", "该身份证号已注册");
        }
        if (password.length() < 6) return reply("0").put("errMsg", "密码长度不能少于6位");
        append("accounts", new JSONObject().put("username", id).put("password", password)
                .put("type", "1").put("owner", person.optString("aac001")));
        return reply("1");
    }

    /** Shared by all getSi* (owner aac001 in people) and getDw* (owner aab001 in units) queries. */
    private JSONObject query(String method, Map<String, String> p, String ownerKey, String ownerList,
                             String unknownMsg) throws Exception {
        String owner = get(p, ownerKey), year = get(p, "year");
        if (owner.isEmpty() || find(ownerList, ownerKey, owner) == null) return reply("2").put("errMsg", unknownMsg);
        if (!year.matches("\\d{4}")) return reply("2").put("errMsg", "查询年度不正确");
        JSONArray result = new JSONArray();
        JSONArray records = data.optJSONArray("records");
        for (int i = 0; records != null && i < records.length(); i++) {
            JSONObject r = records.getJSONObject(i);
            if (!method.equals(r.optString("method")) || !owner.equals(r.optString("owner"))
                    || !year.equals(r.optString("year"))) continue;
            JSONArray cols = r.optJSONArray("columns");
            JSONObject row = new JSONObject();
            for (int c = 0; c < 5; c++) row.put("column_" + (c + 1), cols == null ? "" : cols.optString(c, ""));
            result.put(row);
        }
        return reply("1").put("result", result);
    }

    private JSONObject updateCheck(String m, Map<String, String> p) throws Exception {
        JSONObject u = data.optJSONObject("update");
        if (u == null) u = new JSONObject();
        return reply("1").put("prm_version", u.optString("version", ""))
                .put("prm_qzsj", u.optString("force", "0"))
                .put("prm_path", u.optString("path", ""))
                .put("prm_himt", address() + "download/");
    }

    private JSONObject submitFeedback(String m, Map<String, String> p) throws Exception {
        String content = get(p, "content");
        if (content.isEmpty()) return reply("0").put("msg", "反馈内容不能为空");
        append("feedback", new JSONObject().put("aac001", get(p, "aac001")).put("content", content).put("time", now()));
        return reply("1");
    }

    private JSONObject saveCollectInfo(String m, Map<String, String> p) throws Exception {
        for (String k : new String[] {"aac003", "aac002", "aac004", "aac005", "aac006"}) {
            if (get(p, k).isEmpty()) return reply("0").put("errMsg", "信息不完整");
        }
        append("collections", new JSONObject(p));
        return reply("1");
    }

    private JSONObject saveRuralLaborSurvey(String m, Map<String, String> p) throws Exception {
        if (p.isEmpty()) return reply("0").put("errMsg", "问卷内容为空");
        append("surveys", new JSONObject(p));
        return reply("1");
    }
}
