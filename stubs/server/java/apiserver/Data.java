// Stand-in for the app's backend server: the in-memory data, a fresh copy of seed.json per start.
// Date strings in the seed may be relative and are resolved against the real current date at load:
// "today", "today-3", "today+7" (days from today), "month/5" (day 5 of this month), "month-2/31"
// (day 31, clamped, of the month two months back); an optional " HH:mm" may follow. Other strings stay as they are.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Data {
    public static final int PAGE_SIZE = 10;
    private static final Pattern REL = Pattern.compile("(today([+-]\\d+)?|month(-\\d+)?/(\\d+))( \\d{2}:\\d{2})?");

    /** Tables: settings, version, areas, accounts, user_types, services, users, masters, orders, quotes, evaluations,
     *  log_classes, service_logs, refunds, complaints, messages, earnings, articles, videos. */
    public final JsonObject root;
    /** access_token -> account id (a token removed by Logout is unknown). */
    public final Map<String, Integer> tokens = new HashMap<>();
    /** "<purpose>:<phone>" -> SMS code (purpose "pwd" for password reset). */
    public final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** Uploaded files by name, served at uploads/<name>. */
    public final Map<String, byte[]> uploads = new HashMap<>();

    Data(File seed) {
        try (Reader in = new InputStreamReader(Files.newInputStream(seed.toPath()), StandardCharsets.UTF_8)) {
            root = walk(JsonParser.parseReader(in)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public JsonArray list(String table) {
        return root.getAsJsonArray(table);
    }

    /** Row of a table whose int key equals id, or null. */
    public JsonObject find(String table, String key, int id) {
        for (JsonElement e : list(table)) if (i(e.getAsJsonObject(), key) == id) return e.getAsJsonObject();
        return null;
    }

    /** Like find, but an unknown id is a 401 with the given message. */
    public JsonObject get(String table, String key, int id, String notFound) throws ApiError {
        JsonObject o = find(table, key, id);
        if (o == null) throw new ApiError(401, notFound);
        return o;
    }

    public int nextId(String table, String key) {
        int max = 0;
        for (JsonElement e : list(table)) max = Math.max(max, i(e.getAsJsonObject(), key));
        return max + 1;
    }

    /** The account of the request's access_token; missing, unknown or logged out -> 1002. */
    public JsonObject login(Req r) throws ApiError {
        Integer id = tokens.get(r.str("access_token"));
        JsonObject a = id == null ? null : find("accounts", "id", id);
        if (a == null) throw new ApiError(1002, "登录过期，请重新登录");
        return a;
    }

    public String newToken(JsonObject account) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, i(account, "id"));
        return t;
    }

    public JsonObject accountByPhone(String phone) {
        for (JsonElement e : list("accounts")) if (s(e.getAsJsonObject(), "phone").equals(phone)) return e.getAsJsonObject();
        return null;
    }

    /** Id of the agent (role 0 account) the account belongs to. */
    public static int agentId(JsonObject account) {
        return i(account, "role") == 0 ? i(account, "id") : i(account, "parent_id");
    }

    /** Area ids the account covers (its "areas"); rows whose area is in here are in its scope. */
    public static Set<String> areas(JsonObject account) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonElement e : account.getAsJsonArray("areas")) ids.add(e.getAsString());
        return ids;
    }

    /** Names of the given area ids joined with "/". */
    public String areaNames(Iterable<String> ids) {
        StringBuilder b = new StringBuilder();
        for (String id : ids)
            for (JsonElement e : list("areas"))
                if (s(e.getAsJsonObject(), "area_id").equals(id)) b.append(b.length() > 0 ? "/" : "").append(s(e.getAsJsonObject(), "area_name"));
        return b.toString();
    }

    /** {area_id, area_name, is_select} of each given area id; is_select is 1 for the selected one (null: none). */
    public JsonArray areaChoices(Iterable<String> ids, String selected) {
        JsonArray out = new JsonArray();
        for (String id : ids) {
            JsonObject c = new JsonObject();
            c.addProperty("area_id", id);
            c.addProperty("area_name", areaNames(Collections.singleton(id)));
            c.addProperty("is_select", id.equals(selected) ? 1 : 0);
            out.add(c);
        }
        return out;
    }

    /** One page of rows as {list, is_next, next_page}; next_page is always page+1, past the end the list is empty. */
    public static JsonObject page(List<? extends JsonElement> rows, int page) {
        JsonArray list = new JsonArray();
        int from = (page - 1) * PAGE_SIZE;
        for (int k = from; k < Math.min(rows.size(), from + PAGE_SIZE); k++) list.add(rows.get(k));
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("is_next", rows.size() > from + PAGE_SIZE ? 1 : 0);
        o.addProperty("next_page", page + 1);
        return o;
    }

    public static List<JsonObject> rows(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    public static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    public static int i(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    public static double dbl(JsonObject o, String k) {
        String v = s(o, k);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    public static String money(double v) {
        return String.format("%.2f", v);
    }

    /** Rounds a sum of money to 2 decimals for Double fields. */
    public static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    public static String today() {
        return LocalDate.now().toString();
    }

    /** "yyyy-MM" of the month the given number of months back. */
    public static String month(int back) {
        return YearMonth.now().minusMonths(back).toString();
    }

    public static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    private static JsonElement walk(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (String k : new ArrayList<>(o.keySet())) o.add(k, walk(o.get(k)));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int k = 0; k < a.size(); k++) a.set(k, walk(a.get(k)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = REL.matcher(e.getAsString());
            if (m.matches()) return new JsonPrimitive(resolve(m));
        }
        return e;
    }

    private static String resolve(Matcher m) {
        LocalDate d;
        if (m.group(1).startsWith("today")) {
            d = LocalDate.now().plusDays(m.group(2) == null ? 0 : Integer.parseInt(m.group(2)));
        } else {
            YearMonth ym = YearMonth.now().plusMonths(m.group(3) == null ? 0 : Integer.parseInt(m.group(3)));
            d = ym.atDay(Math.min(Integer.parseInt(m.group(4)), ym.lengthOfMonth()));
        }
        return d + (m.group(5) == null ? "" : m.group(5));
    }

    /** Makes a 6-digit code for the phone under "kind:phone" and prints it, as no SMS goes out. */
    void sendCode(Req r, String kind, String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(kind + ":" + phone, code);
        System.out.println("[sms] " + phone + " code " + code);
        r.msg = "验证码已发送";
    }
}
