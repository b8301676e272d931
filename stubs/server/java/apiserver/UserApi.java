// Stand-in for the app's backend server: the User controller (user list with filters and sorting, user types, user detail).
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

class UserApi {
    static void register(ApiServer s, Data d) {
        s.on("a_api/User/getUserType", r -> {
            d.login(r);
            JsonArray b = new JsonArray();
            for (JsonObject t : Data.rows(d.list("user_types"))) {
                JsonObject o = new JsonObject();
                o.addProperty("type_id", Data.i(t, "type_id"));
                o.addProperty("type_name", Data.s(t, "type_name"));
                o.addProperty("isCheck", false);
                b.add(o);
            }
            return b;
        });
        s.on("a_api/User/user_list", r -> {
            Set<String> areas = Data.areas(d.login(r));
            String phone = r.str("phone").trim(), type = r.str("user_type"), code = r.str("be_invite_code").trim();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : Data.rows(d.list("users"))) {
                if (!areas.contains(Data.s(u, "area_id")) || !Data.s(u, "phone").startsWith(phone)) continue;
                if (!inRange(u, r.str("start_time"), r.str("end_time"))) continue;
                if (!type.isEmpty() && !type.equals("0") && !type.equals(Data.s(u, "type_id"))) continue;
                if (!code.isEmpty() && !code.equalsIgnoreCase(inviterCode(d, u))) continue;
                rows.add(row(d, u));
            }
            // order_count ("asc"/"desc") sorts by order count, else order_time by registration; none = newest first.
            String count = r.str("order_count"), time = r.str("order_time");
            Comparator<JsonObject> c = count.isEmpty() ? Comparator.comparing(o -> Data.s(o, "register_time"))
                    : Comparator.comparingInt(o -> Data.i(o, "service_count"));
            if ("desc".equals(!count.isEmpty() ? count : time.isEmpty() ? "desc" : time)) c = c.reversed();
            rows.sort(c.thenComparingInt(o -> Data.i(o, "user_id")));
            return Data.page(rows, r.page());
        });
        s.on("a_api/User/user_info", r -> {
            JsonObject a = d.login(r);
            JsonObject u = d.get("users", "user_id", r.num("user_id"), "用户不存在");
            if (!Data.areas(a).contains(Data.s(u, "area_id")) && Data.i(u, "inviter_id") != Data.i(a, "id"))
                throw new ApiError(401, "用户不存在");
            int deals = 0, complaints = 0;
            double paid = 0;
            for (JsonObject o : orders(d, "user_id", Data.i(u, "user_id"))) {
                if (Data.i(o, "master_id") != 0) deals++;
                if (finished(o)) paid += Data.dbl(o, "order_price");
                for (JsonObject c : Data.rows(d.list("complaints"))) if (Data.i(c, "order_id") == Data.i(o, "order_id")) complaints++;
            }
            JsonObject inviter = d.find("accounts", "id", Data.i(u, "inviter_id"));
            JsonObject b = new JsonObject();
            b.addProperty("user_name", Data.s(u, "user_name"));
            b.addProperty("phone", Data.s(u, "phone"));
            b.addProperty("trade_number", deals);
            b.addProperty("employ_rate", Data.s(u, "employ_rate"));
            b.addProperty("balance", Data.s(u, "balance"));
            b.addProperty("complaint_num", complaints);
            b.addProperty("total_pay", Data.money(paid));
            b.addProperty("head_img", Data.s(u, "head_img"));
            b.addProperty("head_img_thumb", Data.s(u, "head_img_thumb"));
            b.addProperty("user_type", typeName(d, u));
            b.addProperty("user_location", Data.s(u, "user_location"));
            b.addProperty("is_auth", Data.i(u, "is_auth"));
            b.addProperty("enter_time", Data.s(u, "register_time"));
            b.addProperty("inviter", inviter == null ? "" : Data.s(inviter, "name"));
            return b;
        });
    }

    private static JsonObject row(Data d, JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", Data.i(u, "user_id"));
        o.addProperty("user_name", Data.s(u, "user_name"));
        o.addProperty("area", d.areaNames(Collections.singleton(Data.s(u, "area_id"))));
        o.addProperty("service_type", typeName(d, u));
        o.addProperty("service_count", orders(d, "user_id", Data.i(u, "user_id")).size());
        o.addProperty("register_time", Data.s(u, "register_time"));
        o.addProperty("status", Data.i(u, "status"));
        o.addProperty("head_img", Data.s(u, "head_img"));
        o.addProperty("head_img_thumb", Data.s(u, "head_img_thumb"));
        o.addProperty("phone", Data.s(u, "phone"));
        return o;
    }

    private static String typeName(Data d, JsonObject u) {
        JsonObject t = d.find("user_types", "type_id", Data.i(u, "type_id"));
        return t == null ? "" : Data.s(t, "type_name");
    }

    /** Orders whose int field key (user_id, master_id) equals id. */
    static List<JsonObject> orders(Data d, String key, int id) {
        List<JsonObject> l = Data.rows(d.list("orders"));
        l.removeIf(o -> Data.i(o, key) != id);
        return l;
    }

    /** Status 5 (accepted) and 6 (evaluated) are finished orders. */
    static boolean finished(JsonObject order) {
        int st = Data.i(order, "status");
        return st == 5 || st == 6;
    }

    /** Invite code of the staff account that invited the user or master ("" if none). */
    static String inviterCode(Data d, JsonObject row) {
        JsonObject a = d.find("accounts", "id", Data.i(row, "inviter_id"));
        return a == null ? "" : Data.s(a, "invite_code");
    }

    /** register_time's day within [from, to] (yyyy-MM-dd, inclusive; "" = open). */
    static boolean inRange(JsonObject row, String from, String to) {
        String day = Data.s(row, "register_time");
        day = day.length() > 10 ? day.substring(0, 10) : day;
        return (from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0);
    }
}
