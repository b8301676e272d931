// Stand-in for the app's backend server: the Master controller (master list with filters, detail, service catalogue
// and areas, editing a master's service areas and service classes).
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

class MasterApi {
    static void register(ApiServer s, Data d) {
        s.on("a_api/Master/getService", r -> {
            d.login(r);
            return services(d, null);
        });
        s.on("a_api/Master/getServiceType", r -> {
            d.login(r);
            return services(d, master(d, r));
        });
        // The filter offers all areas of the agent (the screen needs at least two), not only the staff member's own.
        s.on("a_api/Master/getServiceArea", r -> areas(d, d.find("accounts", "id", Data.agentId(d.login(r))), null));
        s.on("a_api/Master/getServiceAreaUpdate", r -> areas(d, d.login(r), master(d, r)));
        s.on("a_api/Master/master_list", r -> {
            Set<String> mine = Data.areas(d.login(r));
            String phone = r.str("phone").trim(), service = r.str("service"), area = r.str("area"), dep = r.str("is_deposit");
            String code = r.str("be_invite_code").trim();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject m : Data.rows(d.list("masters"))) {
                if (!inReach(mine, m) || !Data.s(m, "phone").startsWith(phone)) continue;
                if (!UserApi.inRange(m, r.str("start_time"), r.str("end_time"))) continue;
                if (!service.isEmpty() && !service.equals("0") && Data.rows(m.getAsJsonArray("services")).stream()
                        .noneMatch(c -> Data.s(c, "service_id").equals(service))) continue;
                if (!area.isEmpty() && !m.getAsJsonArray("areas").contains(new JsonPrimitive(area))) continue;
                if (!dep.isEmpty() && !dep.equals(Data.s(m, "is_deposit"))) continue;
                if (!code.isEmpty() && !code.equalsIgnoreCase(UserApi.inviterCode(d, m))) continue;
                found.add(m);
            }
            found.sort(Comparator.comparing((JsonObject m) -> Data.s(m, "register_time")).reversed()
                    .thenComparingInt(m -> Data.i(m, "master_id")));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : found) rows.add(row(d, r, m));
            return Data.page(rows, r.page());
        });
        s.on("a_api/Master/master_info", r -> {
            d.login(r);
            JsonObject m = master(d, r);
            JsonObject b = new JsonObject();
            b.addProperty("master_id", Data.i(m, "master_id"));
            for (String k : new String[]{"name", "sex", "age", "phone", "location_address", "car_info"}) b.addProperty(k, Data.s(m, k));
            b.addProperty("employee_num", Data.i(m, "employee_num"));
            b.addProperty("is_check", Data.i(m, "is_check"));
            b.addProperty("master_level", Data.s(m, "master_level"));
            b.addProperty("head_img", r.fileUrl(Data.s(m, "head_img")));
            JsonArray classes = new JsonArray();
            for (JsonObject c : Data.rows(m.getAsJsonArray("services"))) {
                JsonObject svc = d.find("services", "service_id", Data.i(c, "service_id"));
                String attrs = attrNames(svc, c, "/", "");
                JsonObject o = new JsonObject();
                o.addProperty("service_class_info", Data.s(svc, "service_name") + (attrs.isEmpty() ? "" : "：" + attrs));
                o.addProperty("service_type", Data.i(svc, "service_type"));
                o.addProperty("service_id", Data.i(svc, "service_id"));
                classes.add(o);
            }
            b.add("service_class", classes);
            b.addProperty("service_area", d.areaNames(ids(m)));
            b.addProperty("invite_business", Data.i(m, "invite_business"));
            double earned = 0;
            int done = 0, complaints = 0;
            for (JsonObject o : UserApi.orders(d, "master_id", Data.i(m, "master_id"))) {
                if (UserApi.finished(o)) {
                    done++;
                    earned += Data.dbl(o, "order_price");
                }
                for (JsonObject c : Data.rows(d.list("complaints"))) if (Data.i(c, "order_id") == Data.i(o, "order_id")) complaints++;
            }
            b.addProperty("service_count", done);
            b.addProperty("total_amount", Data.money(earned));
            b.addProperty("service_score", Data.dbl(m, "service_score"));
            b.addProperty("deposit_money", Data.s(m, "deposit_money"));
            b.addProperty("complain_count", complaints + "");
            for (String k : new String[]{"order_quote_rate", "order_employ_rate", "order_complete_rate", "order_refund_rate"})
                b.addProperty(k, Data.s(m, k));
            return b;
        });
        s.on("a_api/Master/master_edit", r -> {
            d.login(r);
            JsonObject m = master(d, r);
            JsonObject b = new JsonObject();
            b.addProperty("service_area", d.areaNames(ids(m)));
            b.addProperty("service_class", classText(d, m));
            return b;
        });
        s.on("a_api/Master/updateServiceArea", r -> {
            JsonObject a = d.login(r), m = editable(d, r, a);
            Set<String> mine = Data.areas(a);
            JsonArray given = array(r, "area");
            // The master's areas outside this account's reach stay; those within are replaced by the given ones.
            JsonArray next = new JsonArray();
            for (String id : ids(m)) if (!mine.contains(id)) next.add(id);
            for (JsonObject e : Data.rows(given)) {
                String id = Data.s(e, "aid");
                if (!mine.contains(id)) throw new ApiError(401, "区域不在服务范围内");
                if (!next.contains(new JsonPrimitive(id))) next.add(id);
            }
            m.add("areas", next);
            r.msg = "修改成功";
            return null;
        });
        s.on("a_api/Master/updateServiceClass", r -> {
            JsonObject m = editable(d, r, d.login(r));
            JsonArray given = array(r, "class");
            if (given.size() > 3) throw new ApiError(401, "最多可以选择三个服务工种");
            JsonArray next = new JsonArray();
            for (JsonObject c : Data.rows(given)) {
                JsonObject svc = d.find("services", "service_id", Data.i(c, "sid"));
                if (svc == null) throw new ApiError(401, "服务工种不存在");
                JsonArray attrs = new JsonArray();
                // Services kept unchanged come back with all their attributes: only those with is_select 1 are chosen.
                for (JsonObject at : Data.rows(c.getAsJsonArray("attr")))
                    if (Data.i(at, "is_select") == 1 && attr(svc, Data.i(at, "aid")) != null) attrs.add(Data.i(at, "aid"));
                JsonObject o = new JsonObject();
                o.addProperty("service_id", Data.i(svc, "service_id"));
                o.add("attrs", attrs);
                next.add(o);
            }
            m.add("services", next);
            r.msg = "修改成功";
            return null;
        });
    }

    /** One row of master_list (the shape of MasterListBean.Body.Master). */
    static JsonObject row(Data d, Req r, JsonObject m) {
        int done = 0;
        for (JsonObject o : UserApi.orders(d, "master_id", Data.i(m, "master_id"))) if (UserApi.finished(o)) done++;
        JsonObject o = new JsonObject();
        o.addProperty("master_id", Data.i(m, "master_id"));
        o.addProperty("master_name", Data.s(m, "name"));
        o.addProperty("is_deposit", Data.i(m, "is_deposit"));
        o.addProperty("register_time", Data.s(m, "register_time"));
        o.addProperty("service_count", done);
        o.addProperty("deposit_money", Data.s(m, "deposit_money"));
        o.addProperty("service_class", classText(d, m));
        o.addProperty("favorable_rate", Data.s(m, "favorable_rate"));
        o.addProperty("head_img", r.fileUrl(Data.s(m, "head_img")));
        o.addProperty("status", Data.i(m, "status"));
        return o;
    }

    private static JsonObject master(Data d, Req r) throws ApiError {
        return d.get("masters", "master_id", r.num("master_id"), "师傅不存在");
    }

    /** The master to change: needs the account's can_update_master flag and the master within its reach. */
    private static JsonObject editable(Data d, Req r, JsonObject account) throws ApiError {
        JsonObject m = master(d, r);
        if (Data.i(account, "can_update_master") != 1 || !inReach(Data.areas(account), m)) throw new ApiError(401, "无权修改该师傅信息");
        return m;
    }

    /** A non-empty JSON array sent as a form value. */
    private static JsonArray array(Req r, String key) throws ApiError {
        try {
            JsonArray a = JsonParser.parseString(r.need(key)).getAsJsonArray();
            if (a.size() > 0) return a;
        } catch (RuntimeException e) {
            throw new ApiError(100, "参数错误" + key);
        }
        throw new ApiError(100, "缺少参数" + key);
    }

    /** Whether the master serves at least one of the areas. */
    static boolean inReach(Set<String> areas, JsonObject m) {
        for (String id : ids(m)) if (areas.contains(id)) return true;
        return false;
    }

    private static List<String> ids(JsonObject m) {
        List<String> l = new ArrayList<>();
        for (JsonElement e : m.getAsJsonArray("areas")) l.add(e.getAsString());
        return l;
    }

    /** The master's entry {service_id, attrs} for the service, or null. */
    private static JsonObject chosen(JsonObject m, int serviceId) {
        if (m == null) return null;
        for (JsonObject c : Data.rows(m.getAsJsonArray("services"))) if (Data.i(c, "service_id") == serviceId) return c;
        return null;
    }

    private static JsonObject attr(JsonObject svc, int aid) {
        for (JsonObject a : Data.rows(svc.getAsJsonArray("attr"))) if (Data.i(a, "aid") == aid) return a;
        return null;
    }

    /** Names of the attributes chosen in c (catalogue order) joined by sep, then last; "" when none. */
    private static String attrNames(JsonObject svc, JsonObject c, String sep, String last) {
        StringBuilder b = new StringBuilder();
        for (JsonObject a : Data.rows(svc.getAsJsonArray("attr")))
            if (c.getAsJsonArray("attrs").contains(a.get("aid"))) b.append(b.length() > 0 ? sep : "").append(Data.s(a, "attr_name"));
        return b.length() > 0 ? b + last : "";
    }

    /** "安装(窗帘/灯具)/配送": the master's services with their chosen attributes. */
    private static String classText(Data d, JsonObject m) {
        StringBuilder b = new StringBuilder();
        for (JsonObject c : Data.rows(m.getAsJsonArray("services"))) {
            JsonObject svc = d.find("services", "service_id", Data.i(c, "service_id"));
            String attrs = attrNames(svc, c, "/", "");
            b.append(b.length() > 0 ? "/" : "").append(Data.s(svc, "service_name")).append(attrs.isEmpty() ? "" : "(" + attrs + ")");
        }
        return b.toString();
    }

    /** The catalogue; with a master, each service and attribute marks whether the master has it. */
    private static JsonArray services(Data d, JsonObject m) {
        JsonArray out = new JsonArray();
        for (JsonObject svc : Data.rows(d.list("services"))) {
            JsonObject c = chosen(m, Data.i(svc, "service_id"));
            JsonArray attrs = new JsonArray();
            for (JsonObject a : Data.rows(svc.getAsJsonArray("attr"))) {
                JsonObject o = new JsonObject();
                o.addProperty("aid", Data.i(a, "aid"));
                o.addProperty("attr_name", Data.s(a, "attr_name"));
                o.addProperty("is_select", c != null && c.getAsJsonArray("attrs").contains(a.get("aid")) ? 1 : 0);
                attrs.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("service_id", Data.i(svc, "service_id"));
            o.addProperty("service_name", Data.s(svc, "service_name"));
            o.addProperty("is_select", c != null ? 1 : 0);
            o.addProperty("service_attr", c != null ? attrNames(svc, c, "/", "/") : "");
            o.add("attr", attrs);
            out.add(o);
        }
        return out;
    }

    /** The account's areas; with a master, is_select marks the master's. */
    private static JsonArray areas(Data d, JsonObject account, JsonObject m) {
        Set<String> mine = Data.areas(account);
        JsonArray out = new JsonArray();
        for (JsonObject a : Data.rows(d.list("areas"))) {
            if (!mine.contains(Data.s(a, "area_id"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("area_id", Data.s(a, "area_id"));
            o.addProperty("area_name", Data.s(a, "area_name"));
            o.addProperty("is_select", m != null && ids(m).contains(Data.s(a, "area_id")) ? 1 : 0);
            out.add(o);
        }
        return out;
    }
}
