// Stand-in for the app's REST backend (the routes NGFTApi names). It keeps what it is sent in
// memory and answers from that and from the seed files in stubs/backend/seed/. The login code
// that the real backend sends by SMS is made at random here and printed (see getLoginCode).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class BackendServer {
    public static final String SEED_DIR = "stubs/backend/seed";
    static final List<String> STAGES = Arrays.asList("PREFLIGHT", "INFLIGHT", "POSTFLIGHT");
    static final int BRIEFING_VALID_YEARS = 1;
    static final Gson GSON = new Gson();

    final HttpServer server;
    final SecureRandom random = new SecureRandom();
    // seed data, read only
    final List<JsonObject> organisations, checklists, frats, tstChecklists;
    // state: seeded, then changed by the requests
    final List<JsonObject> users, staff, briefings;
    final List<JsonObject> assessments = new ArrayList<>(), reports = new ArrayList<>();
    final Map<String, String> codes = new HashMap<>();   // number (digits) -> last login code
    final Map<String, Integer> tokens = new HashMap<>(); // token -> app user id

    BackendServer(int port, String seedDir) throws IOException {
        organisations = seed(seedDir, "organisations.json");
        checklists = seed(seedDir, "checklists.json");
        frats = seed(seedDir, "frats.json");
        tstChecklists = seed(seedDir, "tst_checklists.json");
        users = seed(seedDir, "app_users.json");
        staff = seed(seedDir, "tst_staff.json");
        briefings = seed(seedDir, "tst_briefings.json");
        for (JsonObject b : briefings) { // seeded briefings give their age, so they stay as old
            b.addProperty("date", LocalDate.now().minusDays(b.remove("days_ago").getAsInt()).toString());
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + getPort() + "/");
    }

    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port, SEED_DIR);
    }

    public static BackendServer start(int port, String seedDir) throws IOException {
        return new BackendServer(port, seedDir);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The last login code made for this number (any spelling of it), or null. */
    public synchronized String getLoginCode(String number) {
        return codes.get(digits(number));
    }

    /** The safety reports it has taken, as sent, each with its id. */
    public synchronized List<JsonObject> getReports() {
        return new ArrayList<>(reports);
    }

    /** A copy of the stored assessment with this id, or null. */
    public synchronized JsonObject assessment(int id) {
        JsonObject a = byId(assessments, id);
        return a == null ? null : a.deepCopy();
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8088, args.length > 1 ? args[1] : SEED_DIR);
    }

    static List<JsonObject> seed(String dir, String name) throws IOException {
        List<JsonObject> list = new ArrayList<>();
        try (Reader r = new InputStreamReader(new FileInputStream(new File(dir, name)), StandardCharsets.UTF_8)) {
            for (JsonElement e : JsonParser.parseReader(r).getAsJsonArray()) list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** A status with an optional JSON body. */
    static class Reply {
        final int code;
        final JsonElement body;

        Reply(int code, JsonElement body) {
            this.code = code;
            this.body = body;
        }
    }

    static Reply reply(int code, JsonElement body) {
        return new Reply(code, body);
    }

    static Reply error(int code, String detail) {
        JsonObject o = new JsonObject();
        o.addProperty("detail", detail);
        return new Reply(code, o);
    }

    void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            if (!"ngft-backend".equals(ex.getRequestHeaders().getFirst("X-Client"))) {
                r = error(403, "X-Client header missing or wrong");
            } else {
                synchronized (this) {
                    r = new Routes(this, ex).route();
                }
            }
        } catch (RuntimeException e) { // unreadable JSON, wrong types, bad numbers
            r = error(400, "bad request: " + e);
        }
        byte[] bytes = r.body == null ? null : GSON.toJson(r.body).getBytes(StandardCharsets.UTF_8);
        if (bytes != null) ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(r.code, bytes == null ? -1 : bytes.length);
        if (bytes != null) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }

    // ---- helpers shared by the routes ----

    static String digits(String number) {
        return number == null ? "" : number.replaceAll("[^0-9]", "");
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static boolean filled(JsonObject o, String... keys) {
        for (String k : keys) {
            String v = str(o, k);
            if (v == null || v.trim().isEmpty()) return false;
        }
        return true;
    }

    static JsonObject byId(List<JsonObject> list, int id) {
        for (JsonObject o : list) if (o.get("id").getAsInt() == id) return o;
        return null;
    }

    static JsonObject byNumber(List<JsonObject> list, String number) {
        String d = digits(number);
        for (JsonObject o : list) if (!d.isEmpty() && d.equals(digits(str(o, "phone_number")))) return o;
        return null;
    }

    static int nextId(List<JsonObject> list) {
        int max = 0;
        for (JsonObject o : list) max = Math.max(max, o.get("id").getAsInt());
        return max + 1;
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }

    String newCode() {
        return String.format("%04d", random.nextInt(10000));
    }

    static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** A Base64 image with at least one stroke on it: a pixel neither white nor transparent. */
    static boolean isSignature(String s) {
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(s)));
            for (int x = 0; image != null && x < image.getWidth(); x++) {
                for (int y = 0; y < image.getHeight(); y++) {
                    int argb = image.getRGB(x, y);
                    if (argb >>> 24 != 0 && (argb & 0xFFFFFF) != 0xFFFFFF) return true;
                }
            }
            return false;
        } catch (IllegalArgumentException | IOException e) {
            return false;
        }
    }

    /** A TST staff member as answered: the stored person plus expiry and status from the briefings. */
    JsonObject staffView(JsonObject person) {
        JsonObject o = person.deepCopy();
        LocalDate last = null;
        for (JsonObject b : briefings) {
            LocalDate d = LocalDate.parse(str(b, "date"));
            if (b.get("thirdparty").getAsInt() == person.get("id").getAsInt() && (last == null || d.isAfter(last))) last = d;
        }
        if (last == null) {
            o.addProperty("status", "not_briefed");
        } else {
            LocalDate expiry = last.plusYears(BRIEFING_VALID_YEARS);
            o.addProperty("expiration_date", expiry.toString());
            o.addProperty("status", LocalDate.now().isAfter(expiry) ? "expired" : "valid");
        }
        return o;
    }

    /** Query parameters of the request, decoded. */
    static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) q.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        return q;
    }

    static Matcher match(String regex, String path) {
        Matcher m = Pattern.compile(regex).matcher(path);
        return m.matches() ? m : null;
    }

    static String bearer(Headers h) {
        String a = h.getFirst("Authorization");
        return a != null && a.startsWith("Bearer ") ? a.substring(7).trim() : null;
    }
}
