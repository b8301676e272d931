// Stand-in for the app's backend server: the Statistics controller (counts and rates of one area or all the account's areas).
package apiserver;

import com.google.gson.JsonObject;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

class StatisticsApi {
    static void register(ApiServer s, Data d) {
        s.on("a_api/Statistics/index", r -> {
            Set<String> mine = Data.areas(d.login(r));
            String area = r.str("area_id");
            boolean all = area.isEmpty() || area.equals("0");
            if (!all && !mine.contains(area)) throw new ApiError(401, "无权查看该区域");
            Set<String> scope = all ? mine : Collections.singleton(area);
            int[] user = new int[4], master = new int[4], order = new int[4];
            int auth = 0, zero = 0, hired = 0, finished = 0;
            for (JsonObject u : Data.rows(d.list("users")))
                if (scope.contains(Data.s(u, "area_id"))) count(user, Data.s(u, "register_time"));
            Set<Integer> earning = new HashSet<>(), orders = new HashSet<>();
            for (JsonObject o : Data.rows(d.list("orders"))) {
                if (UserApi.finished(o)) earning.add(Data.i(o, "master_id"));
                if (!scope.contains(Data.s(o, "area_id"))) continue;
                orders.add(Data.i(o, "order_id"));
                count(order, Data.s(o, "create_date"));
                if (Data.i(o, "master_id") != 0) hired++;
                if (UserApi.finished(o)) finished++;
            }
            for (JsonObject m : Data.rows(d.list("masters"))) {
                if (!MasterApi.inReach(scope, m)) continue;
                count(master, Data.s(m, "register_time"));
                if (Data.i(m, "is_check") == 2) auth++;
                if (!earning.contains(Data.i(m, "master_id"))) zero++;
            }
            Set<Integer> hit = new HashSet<>();
            for (JsonObject c : Data.rows(d.list("complaints"))) if (orders.contains(Data.i(c, "order_id"))) hit.add(Data.i(c, "order_id"));
            JsonObject b = new JsonObject();
            b.add("area_arr", d.areaChoices(mine, area));
            b.add("user", counts(user));
            JsonObject m = counts(master);
            m.addProperty("auth", auth + "");
            m.addProperty("zeroEarnings", zero);
            b.add("master", m);
            JsonObject o = counts(order);
            o.addProperty("hireRate", rate(hired, order[0]));
            o.addProperty("finishRate", rate(finished, order[0]));
            o.addProperty("complaintRate", rate(hit.size(), order[0]));
            b.add("order", o);
            return b;
        });
    }

    /** Adds a row dated date to {total, year, month, today}. */
    private static void count(int[] c, String date) {
        String today = Data.today();
        c[0]++;
        if (date.startsWith(today.substring(0, 4))) c[1]++;
        if (date.startsWith(Data.month(0))) c[2]++;
        if (date.startsWith(today)) c[3]++;
    }

    private static JsonObject counts(int[] c) {
        JsonObject o = new JsonObject();
        o.addProperty("total", c[0]);
        o.addProperty("year", c[1]);
        o.addProperty("month", c[2]);
        o.addProperty("today", c[3]);
        return o;
    }

    private static String rate(int part, int total) {
        return (total == 0 ? 0 : Math.round(part * 100f / total)) + "%";
    }
}
