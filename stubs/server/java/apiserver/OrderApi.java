// Stand-in for the app's backend server: the Order controller (counts, lists, both details, quotes and the
// masters who can quote, follow-ups, refund, evaluation). Images are file names in files/, answered as download URLs.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class OrderApi {
    /** order_list's status names (and order_index's keys, wait_check for wait_accept) -> numeric statuses. */
    private static final Map<String, int[]> BUCKETS = new LinkedHashMap<>();
    private static final Map<Integer, String> DESC = new HashMap<>();

    static {
        String[] names = {"wait_hire", "wait_appointment", "wait_pick_up", "wait_visit", "wait_complete", "wait_accept", "cancel", "close", "finish"};
        int[][] codes = {{0}, {1}, {13}, {2}, {3}, {4}, {99}, {7}, {5, 6}};
        String[] descs = {"待雇佣", "待预约", "待提货", "待上门", "待完工", "待验收", "已取消", "已关闭", "已完成"};
        for (int k = 0; k < names.length; k++) {
            BUCKETS.put(names[k], codes[k]);
            for (int c : codes[k]) DESC.put(c, descs[k]);
        }
    }

    static void register(ApiServer s, Data d) {
        s.on("a_api/Order/order_index", r -> {
            List<JsonObject> orders = scope(d, d.login(r));
            JsonObject b = new JsonObject();
            for (Map.Entry<String, int[]> e : BUCKETS.entrySet()) {
                int n = 0;
                for (JsonObject o : orders) if (in(Data.i(o, "status"), e.getValue())) n++;
                b.addProperty(e.getKey().equals("wait_accept") ? "wait_check" : e.getKey(), n);
            }
            return b;
        });
        s.on("a_api/Order/getOrderByOrderNo", r -> {
            List<JsonObject> orders = scope(d, d.login(r));
            String no = r.need("order_no").trim();
            for (JsonObject o : orders)
                if (Data.s(o, "order_no").equalsIgnoreCase(no)) {
                    JsonObject b = new JsonObject();
                    b.addProperty("order_service_type", Data.i(o, "service_type"));
                    b.addProperty("order_id", Data.i(o, "order_id"));
                    return b;
                }
            throw new ApiError(401, "订单不存在");
        });
        s.on("a_api/Order/order_list", r -> {
            List<JsonObject> orders = scope(d, d.login(r));
            String status = r.str("status");
            int[] codes = BUCKETS.get(status);
            if (codes == null && !status.isEmpty()) throw new ApiError(100, "参数错误status");
            if (codes != null) orders.removeIf(o -> !in(Data.i(o, "status"), codes));
            JsonArray list = new JsonArray();
            for (JsonObject o : orders) {
                JsonObject refund = refund(d, o), row = new JsonObject();
                row.addProperty("order_id", Data.i(o, "order_id"));
                row.addProperty("order_name", Data.s(o, "order_name"));
                row.addProperty("service_attr_name", Data.s(o, "service_attr_name"));
                row.addProperty("release_time", Data.s(o, "create_date"));
                row.addProperty("customer", Data.s(o, "customer_name"));
                for (String k : new String[]{"customer_phone", "service_address", "order_price"}) row.addProperty(k, Data.s(o, k));
                row.addProperty("service_type", Data.i(o, "service_type"));
                row.addProperty("status", Data.i(o, "status"));
                row.addProperty("quote_num", quotes(d, o).size());
                row.addProperty("service_log_num", logs(d, o).size());
                row.addProperty("master_name", Data.s(master(d, o), "name"));
                row.addProperty("is_refund", refund != null ? 1 : 0);
                row.addProperty("refund_id", refund != null ? Data.i(refund, "refund_id") : 0);
                row.addProperty("refund_desc", refund != null ? Data.s(refund, "refund_desc") : "");
                row.addProperty("status_desc", DESC.get(Data.i(o, "status")));
                row.addProperty("is_arrival", Data.i(o.getAsJsonObject("pick_info"), "is_arrival"));
                list.add(row);
            }
            return Data.page(Data.rows(list), r.page());
        });
        s.on("a_api/Order/finishProductOrderDetail", r -> detail(d, r, 0));
        s.on("a_api/Order/decorationOrderDetail", r -> detail(d, r, 1));
        s.on("a_api/Order/quote_list", r -> {
            JsonObject o = order(d, r, "order_id");
            JsonArray list = new JsonArray();
            for (JsonObject q : quotes(d, o)) {
                JsonObject m = d.find("masters", "master_id", Data.i(q, "master_id")), row = new JsonObject();
                row.addProperty("master_id", Data.i(q, "master_id"));
                row.addProperty("master_name", m != null ? Data.s(m, "name") : "");
                row.addProperty("head_img", m != null ? Data.s(m, "head_img") : "");
                row.addProperty("quote_id", Data.i(q, "quote_id"));
                row.addProperty("price", Data.s(q, "price"));
                row.addProperty("desc", Data.s(q, "desc"));
                list.add(row);
            }
            JsonObject b = Data.page(Data.rows(list), r.page());
            b.addProperty("quote_count", list.size());
            b.addProperty("can_quote_count", canQuote(d, o).size());
            return urls(b, r);
        });
        s.on("a_api/Order/update_quote", r -> {
            JsonObject q = quote(d, r, "can_update_quote", "您没有修改报价的权限");
            double price;
            try {
                price = Double.parseDouble(r.need("price").trim());
            } catch (NumberFormatException e) {
                throw new ApiError(100, "参数错误price");
            }
            if (price < 0.01 || price > 999999.99) throw new ApiError(401, "请输入正确的金额");
            q.addProperty("desc", r.need("desc"));
            q.addProperty("price", Data.money(price));
            r.msg = "修改成功";
            return null;
        });
        s.on("a_api/Order/delete_quote", r -> {
            d.list("quotes").remove(quote(d, r, "can_delete", "您没有删除报价的权限"));
            r.msg = "删除成功";
            return null;
        });
        s.on("a_api/Order/can_quote_list", r -> {
            JsonObject o = order(d, r, "order_id");
            JsonArray list = new JsonArray();
            for (JsonObject m : canQuote(d, o)) {
                JsonObject row = new JsonObject();
                row.addProperty("master_id", Data.i(m, "master_id"));
                row.addProperty("master_name", Data.s(m, "name"));
                row.addProperty("head_img", Data.s(m, "head_img"));
                row.addProperty("is_deposit", Data.i(m, "is_deposit"));
                row.addProperty("deposit_money", Data.s(m, "deposit_money"));
                JsonObject svc = d.find("services", "service_id", Data.i(o, "service_id"));
                row.addProperty("service_name", svc != null ? Data.s(svc, "service_name") : "");
                row.addProperty("phone", Data.s(m, "phone"));
                list.add(row);
            }
            return urls(Data.page(Data.rows(list), r.page()), r);
        });
        s.on("a_api/Order/order_evaluate", r -> {
            JsonObject e = d.find("evaluations", "order_id", Data.i(order(d, r, "order_id"), "order_id"));
            if (e == null) throw new ApiError(401, "该订单暂无评价");
            return e.deepCopy();
        });
        s.on("a_api/Order/orderServiceLogList", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject l : logs(d, order(d, r, "order_id"))) {
                JsonObject row = new JsonObject();
                for (String k : new String[]{"create_date", "type", "create_by_name", "remark"}) row.addProperty(k, Data.s(l, k));
                list.add(row);
            }
            return list;
        });
        s.on("a_api/Order/getServiceLogClass", r -> {
            d.login(r);
            return d.list("log_classes").deepCopy();
        });
        s.on("a_api/Order/addServiceLog", r -> {
            JsonObject a = d.login(r), o = order(d, r, "order_id");
            JsonObject c = d.get("log_classes", "class_id", r.num("type"), "跟进类型不存在");
            String remark = r.need("remark");
            if (remark.length() > 150) throw new ApiError(401, "请输入150字以内跟进内容");
            JsonObject l = new JsonObject();
            l.addProperty("log_id", d.nextId("service_logs", "log_id"));
            l.addProperty("order_id", Data.i(o, "order_id"));
            l.addProperty("create_date", Data.now());
            l.addProperty("type", Data.s(c, "class_name"));
            l.addProperty("create_by_name", Data.s(a, "name"));
            l.addProperty("remark", remark);
            d.list("service_logs").add(l);
            r.msg = "添加成功";
            return null;
        });
        s.on("a_api/Order/refundOrderDetail", r -> {
            Set<String> areas = Data.areas(d.login(r));
            JsonObject f = d.find("refunds", "refund_id", r.num("refund_id"));
            JsonObject o = f == null ? null : d.find("orders", "order_id", Data.i(f, "order_id"));
            if (o == null || !areas.contains(Data.s(o, "area_id"))) throw new ApiError(401, "退款信息不存在");
            JsonObject b = new JsonObject();
            for (String k : new String[]{"order_no", "order_name", "order_price"}) b.addProperty(k, Data.s(o, k));
            b.addProperty("order_id", Data.i(o, "order_id"));
            b.addProperty("order_service_attr", Data.s(o, "service_attr_name"));
            b.addProperty("order_status", Data.i(o, "status"));
            b.addProperty("order_service_type", Data.i(o, "service_type"));
            for (String k : new String[]{"refund_price", "desc", "dispose_time"}) b.addProperty(k, Data.s(f, k));
            b.addProperty("refund_type", Data.i(f, "refund_type"));
            b.add("list", f.getAsJsonArray("list").deepCopy());
            return b;
        });
    }

    /** Either detail: the order's own fields plus what is derived from the other tables; kind 0 product, 1 decoration. */
    private static JsonElement detail(Data d, Req r, int kind) throws ApiError {
        JsonObject o = order(d, r, "order_id");
        if (Data.i(o, "service_type") != kind) throw new ApiError(401, "订单类型不符");
        JsonObject b = o.deepCopy(), m = master(d, o), refund = refund(d, o), e = d.find("evaluations", "order_id", Data.i(o, "order_id"));
        if (kind == 0) b.addProperty("service_type", Data.s(o, "service_attr_name"));
        b.addProperty("status_desc", DESC.get(Data.i(o, "status")));
        b.addProperty("quote_count", quotes(d, o).size());
        b.addProperty("can_quote_count", canQuote(d, o).size());
        JsonObject sm = new JsonObject();
        sm.addProperty("master_id", Data.i(m, "master_id"));
        sm.addProperty("head", Data.s(m, "head_img"));
        sm.addProperty("master_name", Data.s(m, "name"));
        sm.addProperty("master_phone", Data.s(m, "phone"));
        sm.addProperty("level_name", Data.s(m, "master_level"));
        b.add("service_master", sm);
        b.addProperty("is_refund", refund != null ? 1 : 0);
        b.addProperty("is_has_refund", refund != null ? 1 : 0);
        b.addProperty("refund_id", refund != null ? Data.i(refund, "refund_id") : 0);
        JsonObject ri = refund != null ? refund.getAsJsonObject("refund_info").deepCopy() : new JsonObject();
        if (refund == null) {
            ri.addProperty("title", "");
            ri.addProperty("desc", "");
            ri.addProperty("refund_status", 0);
        }
        b.add("refund_info", ri);
        JsonObject raise = b.getAsJsonObject("raise_info");
        double total = Data.dbl(raise, "initial_price");
        for (JsonElement x : raise.getAsJsonArray("list")) total += Data.dbl(x.getAsJsonObject(), "raise_price");
        raise.addProperty("total_price", Data.money(total));
        b.addProperty("raise_count", raise.getAsJsonArray("list").size());
        b.addProperty("is_has_raise", raise.getAsJsonArray("list").size() > 0 ? 1 : 0);
        b.addProperty("complete_img_count", o.getAsJsonObject("img").getAsJsonArray("complete_img").size());
        b.addProperty("comment_type", e != null ? Data.i(e, "comment_type") : 0);
        for (String k : new String[]{"service_quality", "service_efficiency", "service_attitude"})
            b.addProperty(k, e != null ? (int) Math.round(Data.dbl(e, k)) : 0);
        b.addProperty("order_evaluate", e != null ? Data.s(e, "user_evaluate") : "");
        return urls(b, r);
    }

    /** Orders in the account's areas, newest first. */
    private static List<JsonObject> scope(Data d, JsonObject account) {
        Set<String> areas = Data.areas(account);
        List<JsonObject> l = Data.rows(d.list("orders"));
        l.removeIf(o -> !areas.contains(Data.s(o, "area_id")));
        l.sort((x, y) -> Data.s(y, "create_date").compareTo(Data.s(x, "create_date")));
        return l;
    }

    /** The order named by the parameter, if in the account's areas; else 401. */
    private static JsonObject order(Data d, Req r, String key) throws ApiError {
        Set<String> areas = Data.areas(d.login(r));
        JsonObject o = d.find("orders", "order_id", r.num(key));
        if (o == null || !areas.contains(Data.s(o, "area_id"))) throw new ApiError(401, "订单不存在");
        return o;
    }

    /** The quote of quote_id on an order in reach, when the account holds the flag. */
    private static JsonObject quote(Data d, Req r, String flag, String denied) throws ApiError {
        JsonObject a = d.login(r);
        if (Data.i(a, flag) != 1) throw new ApiError(401, denied);
        JsonObject q = d.find("quotes", "quote_id", r.num("quote_id"));
        JsonObject o = q == null ? null : d.find("orders", "order_id", Data.i(q, "order_id"));
        if (o == null || !Data.areas(a).contains(Data.s(o, "area_id"))) throw new ApiError(401, "报价不存在");
        return q;
    }

    private static List<JsonObject> quotes(Data d, JsonObject order) {
        List<JsonObject> l = Data.rows(d.list("quotes"));
        l.removeIf(q -> Data.i(q, "order_id") != Data.i(order, "order_id"));
        return l;
    }

    /** Follow-ups of the order, newest first; within one minute, the later added first. */
    private static List<JsonObject> logs(Data d, JsonObject order) {
        List<JsonObject> l = Data.rows(d.list("service_logs"));
        l.removeIf(x -> Data.i(x, "order_id") != Data.i(order, "order_id"));
        l.sort(Comparator.comparing((JsonObject x) -> Data.s(x, "create_date")).thenComparingInt(x -> Data.i(x, "log_id")).reversed());
        return l;
    }

    /** Masters serving the order's area and service who have not quoted on it. */
    private static List<JsonObject> canQuote(Data d, JsonObject order) {
        List<JsonObject> l = Data.rows(d.list("masters"));
        l.removeIf(m -> !m.getAsJsonArray("areas").contains(order.get("area_id"))
                || Data.rows(m.getAsJsonArray("services")).stream().noneMatch(x -> Data.i(x, "service_id") == Data.i(order, "service_id"))
                || quotes(d, order).stream().anyMatch(q -> Data.i(q, "master_id") == Data.i(m, "master_id")));
        return l;
    }

    private static JsonObject master(Data d, JsonObject order) {
        JsonObject m = d.find("masters", "master_id", Data.i(order, "master_id"));
        return m != null ? m : new JsonObject();
    }

    private static JsonObject refund(Data d, JsonObject order) {
        return d.find("refunds", "order_id", Data.i(order, "order_id"));
    }

    private static boolean in(int v, int[] set) {
        for (int x : set) if (x == v) return true;
        return false;
    }

    /** Image names held in files/ (under keys naming an image) become this server's download URLs, in place. */
    static JsonElement urls(JsonElement e, Req r) {
        return urls(e, r, false);
    }

    private static JsonElement urls(JsonElement e, Req r, boolean img) {
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet())
            x.setValue(urls(x.getValue(), r, x.getKey().contains("img") || x.getKey().equals("head")));
        else if (e.isJsonArray()) for (int k = 0; k < e.getAsJsonArray().size(); k++) e.getAsJsonArray().set(k, urls(e.getAsJsonArray().get(k), r, img));
        else if (img && e.isJsonPrimitive() && e.getAsJsonPrimitive().isString())
            return new JsonPrimitive(r.fileUrl(e.getAsString()));
        return e;
    }
}
