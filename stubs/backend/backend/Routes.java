// Stand-in for the app's REST backend: the routes of one request, answered from BackendServer's
// seed data and stored state.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import static backend.BackendServer.*;

class Routes {
    private final BackendServer s;
    private final HttpExchange ex;
    private final String method, path;
    private final Map<String, String> query;

    Routes(BackendServer s, HttpExchange ex) throws IOException {
        this.s = s;
        this.ex = ex;
        this.method = ex.getRequestMethod();
        this.path = ex.getRequestURI().getPath();
        this.query = query(ex.getRequestURI().getRawQuery());
    }

    Reply route() throws IOException {
        Matcher m;
        boolean get = method.equals("GET"), post = method.equals("POST"), patch = method.equals("PATCH");
        if (post && path.equals("/api/v1/login")) return login(body());
        if (post && path.equals("/api/v1/appusers/")) return register(body());
        if (get && (m = match("/api/v1/appusers/(\\d+)/", path)) != null) return userInfo(id(m));
        if (get && path.equals("/api/v1/organisations/")) return reply(200, array(s.organisations));
        if (get && path.equals("/api/v1/checklist/")) return ofOrganisation(s.checklists);
        if (get && path.equals("/api/v1/frat/")) return ofOrganisation(s.frats);
        if (get && (m = match("/api/v1/frat/(\\d+)/", path)) != null) return found(byId(s.frats, id(m)));
        if (post && path.equals("/api/v1/assessment/")) return createAssessment(body());
        if (get && path.equals("/api/v1/assessment/")) return assessmentsAtStage();
        if (get && path.equals("/api/v1/assessment/archive/")) return archive();
        if (patch && (m = match("/api/v1/assessment/(\\d+)/", path)) != null) return patchAssessment(id(m), body());
        if (post && path.equals("/api/v1/safety_report/")) return safetyReport(body());
        if (get && path.equals("/api/v1/tst/staff/search")) return staffSearch();
        if (post && path.equals("/api/v1/tst/staff/")) return createStaff(body());
        if (patch && (m = match("/api/v1/tst/staff/(\\d+)/", path)) != null) return updateStaff(id(m), body());
        if (get && path.equals("/api/v1/tst/checklists/")) return reply(200, array(s.tstChecklists));
        if (post && path.equals("/api/v1/tst/log/")) return briefingLog(body());
        return error(404, "no route " + method + " " + path);
    }

    private JsonObject body() throws IOException {
        try (InputStreamReader r = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement e = JsonParser.parseReader(r);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
    }

    private static int id(Matcher m) {
        return Integer.parseInt(m.group(1));
    }

    private static Reply found(JsonObject o) {
        return o == null ? error(404, "not found") : reply(200, o);
    }

    // ---- login and app users ----

    /** A number alone asks for a code (401 known, 404 unknown); number and code verify it (302 or 401). */
    private Reply login(JsonObject req) {
        String number = str(req, "phone_number");
        if (number == null) return error(400, "phone_number missing");
        JsonObject user = byNumber(s.users, number);
        String code = str(req, "auth_code");
        if (code == null) {
            if (user == null) return error(404, "unknown number");
            String made = s.newCode();
            s.codes.put(digits(number), made);
            System.out.println("Login code for " + number + ": " + made);
            return reply(401, null);
        }
        if (user == null || !code.equals(s.codes.get(digits(number)))) return reply(401, null);
        s.codes.remove(digits(number));
        String token = newToken();
        int id = user.get("id").getAsInt();
        s.tokens.put(token, id);
        ex.getResponseHeaders().set("token", token);
        ex.getResponseHeaders().set("location", "http://" + ex.getRequestHeaders().getFirst("Host") + "/api/v1/appusers/" + id + "/");
        return reply(302, null);
    }

    private Reply register(JsonObject req) {
        if (!filled(req, "phone_number", "first_name", "last_name")) return error(400, "phone_number, first_name and last_name are required");
        if (byNumber(s.users, str(req, "phone_number")) != null) return error(400, "user already exists");
        JsonObject user = req.deepCopy();
        int id = nextId(s.users);
        user.addProperty("id", id);
        s.users.add(user);
        String token = newToken();
        s.tokens.put(token, id);
        ex.getResponseHeaders().set("token", token);
        return reply(201, user);
    }

    private Reply userInfo(int id) {
        Integer holder = s.tokens.get(bearer(ex.getRequestHeaders()));
        if (holder == null || holder != id) return error(401, "token missing or not for this user");
        return found(byId(s.users, id));
    }

    /** The seed entries of the organisation given in ?organisation=, 404 for an unknown one. */
    private Reply ofOrganisation(List<JsonObject> list) {
        int org = Integer.parseInt(query.get("organisation"));
        if (byId(s.organisations, org) == null) return error(404, "unknown organisation");
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject o : list) if (o.get("organisation").getAsInt() == org) result.add(o);
        return reply(200, array(result));
    }

    // ---- FRAT assessments ----

    private Reply createAssessment(JsonObject req) {
        if (!filled(req, "departure", "frat", "organisation", "date", "eet", "callsign", "eobt", "destination", "alternate", "crew")
                || req.get("pob") == null || req.get("pob").getAsInt() == 0) return error(400, "a required field is missing");
        JsonObject frat = byId(s.frats, Integer.parseInt(str(req, "frat")));
        int org = Integer.parseInt(str(req, "organisation"));
        if (frat == null || frat.get("organisation").getAsInt() != org) return error(400, "unknown FRAT for this organisation");
        LocalDate.parse(str(req, "date")); // yyyy-MM-dd, else 400
        JsonObject a = new JsonObject();
        a.addProperty("id", nextId(s.assessments));
        a.addProperty("organisation", org);
        a.addProperty("frat", frat.get("id").getAsInt());
        for (String k : new String[]{"date", "callsign", "departure", "destination", "alternate", "crew"}) a.addProperty(k, str(req, k));
        a.addProperty("eobt", time(str(req, "eobt")));
        a.addProperty("eet", time(str(req, "eet")));
        a.addProperty("fratName", str(frat, "name"));
        a.addProperty("pob", req.get("pob").getAsInt());
        a.add("stages", new JsonArray());
        a.addProperty("is_archived", false);
        a.addProperty("is_debriefed", false);
        s.assessments.add(a);
        return reply(201, a);
    }

    /** Times are kept as HH:mm:ss ("9:05" and "09:05" give "09:05:00"). */
    private static String time(String t) {
        String[] p = t.trim().split(":");
        return String.format("%02d:%02d:%02d", Integer.parseInt(p[0]), Integer.parseInt(p[1]), p.length > 2 ? Integer.parseInt(p[2]) : 0);
    }

    /** The stage an open assessment is at: the one after the stages it has results for. */
    private static String stageOf(JsonObject a) {
        int done = a.getAsJsonArray("stages").size();
        return a.get("is_archived").getAsBoolean() || done >= STAGES.size() ? null : STAGES.get(done);
    }

    private Reply assessmentsAtStage() {
        int org = Integer.parseInt(query.get("organisation"));
        String stage = query.get("stage");
        if (!STAGES.contains(stage)) return error(400, "unknown stage " + stage);
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject a : s.assessments) {
            if (stage.equals(stageOf(a)) && a.get("organisation").getAsInt() == org) result.add(a);
        }
        return reply(200, array(result));
    }

    private Reply archive() {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject a : s.assessments) if (a.get("is_archived").getAsBoolean() || a.get("is_debriefed").getAsBoolean()) result.add(a);
        return reply(200, array(result));
    }

    /** A stages body stores each stage's results and moves the assessment on; an is_archived body cancels it. */
    private Reply patchAssessment(int id, JsonObject req) {
        JsonObject a = byId(s.assessments, id);
        if (a == null) return error(404, "unknown assessment");
        if (a.get("is_archived").getAsBoolean() || a.get("is_debriefed").getAsBoolean()) return error(400, "assessment is closed");
        if (req.has("stages")) {
            JsonArray stages = a.getAsJsonArray("stages");
            JsonObject frat = byId(s.frats, a.get("frat").getAsInt());
            for (JsonElement e : req.getAsJsonArray("stages")) {
                JsonObject st = e.getAsJsonObject();
                int index = STAGES.indexOf(str(st, "stage"));
                if (index < 0 || index > stages.size()) return error(400, "stage " + str(st, "stage") + " is not due");
                JsonArray results = st.has("results") ? st.getAsJsonArray("results") : new JsonArray();
                if (!answersExist(frat.getAsJsonObject(STAGES.get(index).toLowerCase() + "Checklist"), results)) {
                    return error(400, "results do not match the " + STAGES.get(index) + " checklist");
                }
                JsonObject stored = new JsonObject();
                stored.addProperty("stage", STAGES.get(index));
                stored.add("results", results);
                if (index < stages.size()) stages.set(index, stored); else stages.add(stored);
            }
            a.addProperty("is_debriefed", stages.size() == STAGES.size());
            return reply(200, a);
        }
        if (req.has("is_archived")) {
            if (req.has("id") && req.get("id").getAsInt() != id) return error(400, "id does not match");
            a.addProperty("is_archived", req.get("is_archived").getAsBoolean());
            return reply(200, a);
        }
        return error(400, "neither stages nor is_archived given");
    }

    /** Every result names a question of the checklist and one of that question's answers. */
    private static boolean answersExist(JsonObject checklist, JsonArray results) {
        for (JsonElement r : results) {
            int question = r.getAsJsonObject().get("question").getAsInt(), answer = r.getAsJsonObject().get("selected_answer").getAsInt();
            boolean ok = false;
            for (JsonElement sec : checklist.getAsJsonArray("sections")) {
                for (JsonElement q : sec.getAsJsonObject().getAsJsonArray("questions")) {
                    if (q.getAsJsonObject().get("id").getAsInt() != question) continue;
                    for (JsonElement an : q.getAsJsonObject().getAsJsonArray("answers")) ok |= an.getAsJsonObject().get("id").getAsInt() == answer;
                }
            }
            if (!ok) return false;
        }
        return true;
    }

    // ---- safety report ----

    private Reply safetyReport(JsonObject req) {
        boolean located = req.has("latitude") && req.has("longitude") && req.get("latitude").getAsFloat() != 0 && req.get("longitude").getAsFloat() != 0;
        if (!located || !filled(req, "country", "company_type", "company_name", "date", "time", "lastname_reporter", "firstname_reporter",
                "aircraft_type", "registration", "incident_title", "incident_description", "damage", "starting_place", "destination",
                "lastname_pilot", "firstname_pilot", "sight", "comment")) return error(400, "a required field is missing");
        JsonObject report = req.deepCopy();
        report.addProperty("id", nextId(s.reports));
        s.reports.add(report);
        return reply(201, report);
    }

    // ---- TST staff and briefings ----

    private Reply staffSearch() {
        JsonObject person = byNumber(s.staff, query.get("number"));
        return person == null ? error(404, "no staff with this number") : reply(200, s.staffView(person));
    }

    private Reply createStaff(JsonObject req) {
        if (!filled(req, "phone_number", "first_name", "last_name")) return error(400, "phone_number, first_name and last_name are required");
        if (byNumber(s.staff, str(req, "phone_number")) != null) return error(400, "staff member already exists");
        JsonObject person = req.deepCopy();
        person.addProperty("id", nextId(s.staff));
        person.addProperty("checklist_id", s.tstChecklists.get(0).get("id").getAsInt());
        s.staff.add(person);
        return reply(201, s.staffView(person));
    }

    private Reply updateStaff(int id, JsonObject req) {
        JsonObject person = byId(s.staff, id);
        if (person == null) return error(404, "unknown staff member");
        JsonObject other = byNumber(s.staff, str(req, "phone_number"));
        if (other != null && other != person) return error(400, "number belongs to another staff member");
        for (String k : new String[]{"phone_number", "first_name", "last_name", "company", "function", "email"}) {
            if (filled(req, k)) person.addProperty(k, str(req, k));
        }
        return reply(200, s.staffView(person));
    }

    private Reply briefingLog(JsonObject req) {
        if (req.get("thirdparty") == null || byId(s.staff, req.get("thirdparty").getAsInt()) == null) return error(404, "unknown staff member");
        if (!filled(req, "signature_image") || !isSignature(str(req, "signature_image"))) return error(400, "signature missing or blank");
        if (req.get("checklist") == null || byId(s.tstChecklists, req.get("checklist").getAsInt()) == null) return error(400, "unknown checklist");
        JsonObject log = req.deepCopy();
        log.addProperty("id", nextId(s.briefings));
        log.addProperty("date", LocalDate.now().toString());
        s.briefings.add(log);
        JsonObject answer = log.deepCopy();
        answer.remove("signature_image");
        return reply(201, answer);
    }
}
