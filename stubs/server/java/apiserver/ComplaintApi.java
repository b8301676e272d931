// Stand-in for the app's backend server: the complaint part of the Order controller (list by state, detail).
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.List;
import java.util.Set;

class ComplaintApi {
    static void register(ApiServer s, Data d) {
        s.on("a_api/Order/complaint_list", r -> {
            String type = r.need("type");
            if (!type.equals("wait_check") && !type.equals("has_solved")) throw new ApiError(100, "参数错误type");
            int[] counts = new int[2];
            JsonArray items = new JsonArray();
            for (JsonObject c : mine(d, r)) {
                counts[Data.i(c, "status")]++;
                if (Data.i(c, "status") != (type.equals("wait_check") ? 0 : 1)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("complaint_id", Data.i(c, "complaint_id"));
                o.addProperty("order_no", Data.s(order(d, c), "order_no"));
                o.addProperty("complaints_class", Data.s(c, "complaint_class"));
                o.addProperty("content", Data.s(c, "complaint_content"));
                o.addProperty("complaints_result", Data.s(c, "complaints_result"));
                items.add(o);
            }
            JsonObject b = Data.page(Data.rows(items), r.page());
            b.addProperty("wait_check", counts[0]);
            b.addProperty("has_solved", counts[1]);
            return b;
        });
        s.on("a_api/Order/complaint_info", r -> {
            int id = r.num("complaint_id");
            JsonObject c = mine(d, r).stream().filter(x -> Data.i(x, "complaint_id") == id).findFirst()
                    .orElseThrow(() -> new ApiError(401, "投诉不存在"));
            JsonObject b = new JsonObject();
            b.addProperty("complaints_result", Data.s(c, "complaints_result"));
            b.addProperty("status", Data.i(c, "status"));
            b.addProperty("desc", Data.s(c, "desc"));
            b.addProperty("order_name", Data.s(order(d, c), "order_name"));
            b.addProperty("order_no", Data.s(order(d, c), "order_no"));
            for (String k : new String[]{"release_user", "complaint_time", "complaint_class", "complaint_content"}) b.addProperty(k, Data.s(c, k));
            b.add("complaint_img", c.getAsJsonArray("complaint_img").deepCopy());
            b.add("complaints_img_thumb", c.getAsJsonArray("complaints_img_thumb").deepCopy());
            return OrderApi.urls(b, r);
        });
    }

    /** Complaints about orders in the account's areas, newest first. */
    private static List<JsonObject> mine(Data d, Req r) throws ApiError {
        Set<String> areas = Data.areas(d.login(r));
        List<JsonObject> l = Data.rows(d.list("complaints"));
        l.removeIf(c -> !areas.contains(Data.s(order(d, c), "area_id")));
        l.sort((x, y) -> Data.s(y, "complaint_time").compareTo(Data.s(x, "complaint_time")));
        return l;
    }

    private static JsonObject order(Data d, JsonObject complaint) {
        JsonObject o = d.find("orders", "order_id", Data.i(complaint, "order_id"));
        return o != null ? o : new JsonObject();
    }
}
