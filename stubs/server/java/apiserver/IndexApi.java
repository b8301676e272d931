// Stand-in for the app's backend server: the Index controller (leave flag, home counts, messages) and Versions.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.List;
import java.util.Set;

class IndexApi {
    static void register(ApiServer s, Data d) {
        s.on("a_api/Index/is_service", r -> {
            // With an access_token the account's leave flag is used (an unknown or expired one -> 1002),
            // without one the global setting.
            JsonObject src = r.str("access_token").isEmpty() ? d.root.getAsJsonObject("settings") : d.login(r);
            JsonObject b = new JsonObject();
            b.addProperty("is_servicing", Data.i(src, "is_servicing"));
            b.addProperty("servicing_time", Data.s(src, "servicing_time"));
            return b;
        });
        s.on("a_api/Versions/get_versions", r -> {
            JsonObject v = d.root.getAsJsonObject("version");
            JsonObject b = new JsonObject();
            b.addProperty("versions", Data.s(v, "versions"));
            b.addProperty("downloadlink", r.fileUrl(Data.s(v, "file")));
            b.addProperty("versionsCode", Data.i(v, "versionsCode"));
            return b;
        });
        s.on("a_api/Index/index", r -> {
            JsonObject a = d.login(r);
            Set<String> areas = Data.areas(a);
            String today = Data.today();
            int waitHire = 0, complaints = 0, users = 0, usersToday = 0, masters = 0, mastersToday = 0, orders = 0, ordersToday = 0;
            for (JsonObject o : Data.rows(d.list("orders"))) {
                if (!areas.contains(Data.s(o, "area_id"))) continue;
                orders++;
                if (Data.s(o, "create_date").startsWith(today)) ordersToday++;
                if (Data.i(o, "status") == 0) waitHire++;
            }
            for (JsonObject c : Data.rows(d.list("complaints"))) {
                JsonObject o = d.find("orders", "order_id", Data.i(c, "order_id"));
                if (Data.i(c, "status") == 0 && o != null && areas.contains(Data.s(o, "area_id"))) complaints++;
            }
            for (JsonObject u : Data.rows(d.list("users"))) {
                if (!areas.contains(Data.s(u, "area_id"))) continue;
                users++;
                if (Data.s(u, "register_time").startsWith(today)) usersToday++;
            }
            for (JsonObject m : Data.rows(d.list("masters"))) {
                if (!MasterApi.inReach(areas, m)) continue;
                masters++;
                if (Data.s(m, "register_time").startsWith(today)) mastersToday++;
            }
            double month = 0, lastMonth = 0, year = 0;
            String thisMonth = Data.month(0), prevMonth = Data.month(1), thisYear = today.substring(0, 4);
            for (JsonObject e : Data.rows(d.list("earnings"))) {
                if (Data.i(e, "agent_id") != Data.agentId(a)) continue;
                String date = Data.s(e, "order_finish_date");
                double p = Data.dbl(e, "price");
                if (date.startsWith(thisMonth)) month += p;
                if (date.startsWith(prevMonth)) lastMonth += p;
                if (date.startsWith(thisYear)) year += p;
            }
            JsonObject b = new JsonObject();
            b.addProperty("new_msg", mine(d, a).stream().anyMatch(m -> Data.i(m, "is_read") == 0) ? 1 : 0);
            b.addProperty("wait_hire_order", waitHire);
            b.addProperty("complaints_count", complaints);
            b.add("today", counts(usersToday, mastersToday, ordersToday));
            b.add("all", counts(users, masters, orders));
            JsonObject earning = new JsonObject();
            earning.addProperty("month", Data.round(month));
            earning.addProperty("last_month", Data.round(lastMonth));
            earning.addProperty("year", Data.round(year));
            b.add("earning", earning);
            return b;
        });
        s.on("a_api/Index/message_list", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject m : mine(d, d.login(r))) {
                JsonObject o = new JsonObject();
                o.addProperty("message_id", Data.i(m, "message_id"));
                o.addProperty("title", Data.s(m, "title"));
                o.addProperty("content", Data.s(m, "content"));
                o.addProperty("create_date", Data.s(m, "create_date"));
                o.addProperty("is_read", Data.i(m, "is_read"));
                list.add(o);
            }
            return list;
        });
        s.on("a_api/Index/mark_message", r -> {
            JsonObject a = d.login(r);
            JsonObject m = d.find("messages", "message_id", r.num("message_id"));
            if (m == null || Data.i(m, "account_id") != Data.i(a, "id")) throw new ApiError(401, "消息不存在");
            m.addProperty("is_read", 1);
            return null;
        });
    }

    /** Messages of the account, newest first. */
    private static List<JsonObject> mine(Data d, JsonObject account) {
        List<JsonObject> l = Data.rows(d.list("messages"));
        l.removeIf(m -> Data.i(m, "account_id") != Data.i(account, "id"));
        l.sort((x, y) -> Data.s(y, "create_date").compareTo(Data.s(x, "create_date")));
        return l;
    }

    private static JsonObject counts(int users, int masters, int orders) {
        JsonObject o = new JsonObject();
        o.addProperty("user_count", users);
        o.addProperty("master_count", masters);
        o.addProperty("order_count", orders);
        return o;
    }
}
