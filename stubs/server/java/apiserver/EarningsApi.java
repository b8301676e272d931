// Stand-in for the app's backend server: the Earnings controller (the agent owner's commission records).
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

class EarningsApi {
    static void register(ApiServer s, Data d) {
        s.on("a_api/Earnings/index", r -> {
            double month = 0, total = 0;
            for (JsonObject e : records(d, r)) {
                total += Data.dbl(e, "price");
                if (Data.s(e, "order_finish_date").startsWith(Data.month(0))) month += Data.dbl(e, "price");
            }
            JsonObject b = new JsonObject();
            b.addProperty("month", Data.round(month));
            b.addProperty("total", Data.round(total));
            b.addProperty("earningsExplainUrl", r.fileUrl(Data.s(d.root.getAsJsonObject("settings"), "earningsExplainUrl")));
            return b;
        });
        s.on("a_api/Earnings/earningsTradingRecord", r -> {
            List<JsonObject> rows = records(d, r);
            String area = r.str("area_id"), from = r.str("start_time"), to = r.str("end_time");
            rows.removeIf(e -> {
                String date = Data.s(e, "order_finish_date");
                return !area.isEmpty() && !area.equals("0") && !area.equals(Data.s(e, "area_id"))
                        || !from.isEmpty() && date.compareTo(from) < 0 || !to.isEmpty() && date.compareTo(to) > 0;
            });
            double money = 0;
            JsonArray items = new JsonArray();
            for (JsonObject e : rows) {
                money += Data.dbl(e, "price");
                JsonObject o = new JsonObject();
                o.addProperty("record_id", Data.i(e, "record_id"));
                o.addProperty("price", Data.s(e, "price"));
                o.addProperty("order_finish_date", Data.s(e, "order_finish_date"));
                o.addProperty("bonus_rate", Data.i(e, "bonus_rate"));
                o.addProperty("type", Data.i(e, "type"));
                o.addProperty("title", Data.s(e, "title"));
                items.add(o);
            }
            JsonObject b = Data.page(Data.rows(items), r.page());
            b.add("area_arr", d.areaChoices(Data.areas(d.login(r)), area));
            b.addProperty("total_count", rows.size());
            b.addProperty("total_money", Data.round(money));
            return b;
        });
        s.on("a_api/Earnings/earningsDetails", r -> {
            int id = r.num("record_id");
            JsonObject e = records(d, r).stream().filter(x -> Data.i(x, "record_id") == id).findFirst()
                    .orElseThrow(() -> new ApiError(401, "收益记录不存在"));
            JsonObject b = new JsonObject();
            for (String k : new String[]{"order_name", "order_price", "order_no", "total_price", "other_price", "clearing_date", "customer", "referrer", "referrer_code"})
                b.addProperty(k, Data.s(e, k));
            b.addProperty("last_price", Data.money(Data.dbl(e, "total_price") - Data.dbl(e, "other_price")));
            return b;
        });
        s.on("a_api/Earnings/monthTradingRecord", r -> {
            Map<String, Double> sums = new TreeMap<>((x, y) -> y.compareTo(x));
            for (JsonObject e : records(d, r)) sums.merge(Data.s(e, "order_finish_date").substring(0, 7), Data.dbl(e, "price"), Double::sum);
            JsonArray b = new JsonArray();
            sums.forEach((m, v) -> {
                JsonObject o = new JsonObject();
                o.addProperty("month", m);
                o.addProperty("money", Data.money(v));
                b.add(o);
            });
            return b;
        });
    }

    /** The owner's records in the account's areas, newest first; staff accounts get 401. */
    private static List<JsonObject> records(Data d, Req r) throws ApiError {
        JsonObject a = d.login(r);
        if (Data.i(a, "role") != 0) throw new ApiError(401, "无权查看收益");
        Set<String> areas = Data.areas(a);
        List<JsonObject> l = Data.rows(d.list("earnings"));
        l.removeIf(e -> Data.i(e, "agent_id") != Data.i(a, "id") || !areas.contains(Data.s(e, "area_id")));
        l.sort(Comparator.comparing((JsonObject e) -> Data.s(e, "order_finish_date")).thenComparing(e -> Data.i(e, "record_id")).reversed());
        return l;
    }
}
