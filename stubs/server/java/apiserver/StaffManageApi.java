// Stand-in for the app's backend server: the Staff controller's staff management (owner) and invitation records.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class StaffManageApi {

    static void register(ApiServer s, Data d) {
        s.on("a_api/Staff/staff_list", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject a : staff(d, owner(d, r))) {
                JsonObject o = new JsonObject();
                o.addProperty("staff_id", Data.i(a, "id"));
                o.addProperty("name", Data.s(a, "name"));
                o.addProperty("service_area", d.areaNames(Data.areas(a)));
                list.add(o);
            }
            return Data.page(Data.rows(list), r.page());
        });
        s.on("a_api/Staff/staff_info", r -> {
            JsonObject me = owner(d, r);
            JsonObject a = d.get("accounts", "id", r.num("staff_id"), "员工不存在");
            if (Data.i(a, "parent_id") != Data.i(me, "id")) throw new ApiError(401, "员工不存在");
            JsonObject b = new JsonObject();
            b.addProperty("name", Data.s(a, "name"));
            b.addProperty("login_phone", Data.s(a, "phone"));
            b.addProperty("id_card_no", Data.s(a, "id_card_no"));
            b.addProperty("invite_code", Data.s(a, "invite_code"));
            b.addProperty("role", Data.i(a, "role"));
            b.addProperty("service_area", d.areaNames(Data.areas(a)));
            return b;
        });
        s.on("a_api/Staff/getStaffArea", r -> {
            return d.areaChoices(Data.areas(owner(d, r)), null);
        });
        s.on("a_api/Staff/sendRegisterSms", r -> {
            owner(d, r);
            String phone = r.need("phone");
            if (d.accountByPhone(phone) != null) throw new ApiError(401, "该手机号已注册");
            d.sendCode(r, "reg", phone);
            return null;
        });
        s.on("a_api/Staff/add_staff", r -> {
            JsonObject me = owner(d, r);
            String phone = r.need("phone"), code = r.need("code"), invite = r.need("invite_code").toUpperCase();
            if (!code.equals(d.codes.get("reg:" + phone))) throw new ApiError(401, "验证码错误");
            if (d.accountByPhone(phone) != null) throw new ApiError(401, "该手机号已注册");
            for (JsonElement e : d.list("accounts"))
                if (Data.s(e.getAsJsonObject(), "invite_code").equalsIgnoreCase(invite)) throw new ApiError(401, "邀请码已被使用");
            JsonArray areas = new JsonArray();
            for (JsonElement e : JsonParser.parseString(r.need("area")).getAsJsonArray()) {
                String id = Data.s(e.getAsJsonObject(), "area_id");
                if (!Data.areas(me).contains(id)) throw new ApiError(401, "管理区域无效");
                areas.add(id);
            }
            if (areas.size() == 0) throw new ApiError(100, "缺少参数area");
            JsonObject a = new JsonObject();
            a.addProperty("id", d.nextId("accounts", "id"));
            a.addProperty("role", 1);
            a.addProperty("parent_id", Data.i(me, "id"));
            a.addProperty("phone", phone);
            a.addProperty("password", r.need("password"));
            a.addProperty("name", r.need("name"));
            for (String k : new String[]{"can_delete", "can_update_master", "can_update_quote", "is_servicing"}) a.addProperty(k, 0);
            a.addProperty("location", Data.s(me, "location"));
            a.add("areas", areas);
            a.addProperty("servicing_time", "");
            for (String k : new String[]{"id_card_no", "id_card_front", "id_card_front_thumb", "id_card_reverse", "id_card_reverse_thumb"})
                a.addProperty(k, r.need(k));
            a.addProperty("invite_code", invite);
            a.addProperty("device_id", "");
            a.addProperty("versions", "");
            a.addProperty("create_time", Data.now());
            d.list("accounts").add(a);
            d.codes.remove("reg:" + phone);
            r.msg = "添加成功";
            return null;
        });
        s.on("a_api/Staff/staffCountList", r -> {
            String from = r.str("start_time").trim(), to = r.str("end_time").trim();
            JsonArray list = new JsonArray();
            for (JsonObject a : staff(d, owner(d, r))) {
                JsonObject o = new JsonObject();
                o.addProperty("name", Data.s(a, "name"));
                o.addProperty("invite_master_num", invited(d, "masters", a, from, to).size());
                o.addProperty("invite_user_num", invited(d, "users", a, from, to).size());
                list.add(o);
            }
            JsonObject b = new JsonObject();
            b.add("list", list);
            return b;
        });
        s.on("a_api/Staff/invite_list", r -> {
            JsonObject me = d.login(r);
            JsonObject b = new JsonObject();
            b.addProperty("invite_user", invited(d, "users", me, "", "").size());
            b.addProperty("invite_master", invited(d, "masters", me, "", "").size());
            return b;
        });
        s.on("a_api/Staff/invite_master", r -> {
            List<JsonObject> rows = invited(d, "masters", d.login(r), "", "");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject m : rows) items.add(MasterApi.row(d, r, m));
            JsonObject b = Data.page(items, r.page());
            b.addProperty("master_count", rows.size());
            return b;
        });
        s.on("a_api/Staff/invite_user", r -> {
            List<JsonObject> rows = invited(d, "users", d.login(r), "", "");
            List<JsonObject> items = new ArrayList<>();
            double share = 0;
            for (JsonObject u : rows) {
                share += Data.dbl(u, "share_money");
                double pay = 0;
                for (JsonObject o : UserApi.orders(d, "user_id", Data.i(u, "user_id"))) if (UserApi.finished(o)) pay += Data.dbl(o, "order_price");
                JsonObject o = new JsonObject();
                o.addProperty("user_id", Data.i(u, "user_id"));
                o.addProperty("user_name", Data.s(u, "user_name"));
                o.addProperty("city", Data.s(u, "city"));
                o.addProperty("area", d.areaNames(Collections.singleton(Data.s(u, "area_id"))));
                o.addProperty("register_time", Data.s(u, "register_time"));
                o.addProperty("total_pay", Data.money(pay));
                o.addProperty("head_img", Data.s(u, "head_img"));
                o.addProperty("status", Data.i(u, "status"));
                items.add(o);
            }
            JsonObject b = Data.page(items, r.page());
            b.addProperty("user_count", rows.size());
            b.addProperty("share_money", Data.money(share));
            return b;
        });
    }

    /** The logged-in account, which must be an agent owner (role 0). */
    private static JsonObject owner(Data d, Req r) throws ApiError {
        JsonObject a = d.login(r);
        if (Data.i(a, "role") != 0) throw new ApiError(401, "无权限操作");
        return a;
    }

    /** Staff accounts of the agent, newest first. */
    private static List<JsonObject> staff(Data d, JsonObject agent) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : Data.rows(d.list("accounts")))
            if (Data.i(a, "role") == 1 && Data.i(a, "parent_id") == Data.i(agent, "id")) l.add(a);
        l.sort(Comparator.comparing((JsonObject a) -> Data.s(a, "create_time")).reversed());
        return l;
    }

    /** Rows of masters/users the account invited, registered within [from, to] ("" = open), newest first. */
    private static List<JsonObject> invited(Data d, String table, JsonObject inviter, String from, String to) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : Data.rows(d.list(table)))
            if (Data.i(o, "inviter_id") == Data.i(inviter, "id") && UserApi.inRange(o, from, to)) l.add(o);
        l.sort(Comparator.comparing((JsonObject o) -> Data.s(o, "register_time")).reversed());
        return l;
    }
}
