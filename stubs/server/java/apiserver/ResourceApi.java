// Stand-in for the app's backend server: the Resource controller (study articles and videos, pages served from files/).
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.List;

class ResourceApi {
    static void register(ApiServer s, Data d) {
        s.on("a_api/Resource/article_list", r -> {
            JsonArray items = new JsonArray();
            for (JsonObject a : newest(d, r, "articles")) {
                JsonObject o = new JsonObject();
                o.addProperty("article_id", Data.i(a, "article_id"));
                for (String k : new String[]{"article_title", "desc", "create_time"}) o.addProperty(k, Data.s(a, k));
                o.addProperty("cover_img", r.fileUrl(Data.s(a, "cover_img")));
                o.addProperty("detail_url", r.fileUrl(Data.s(a, "detail_url")));
                items.add(o);
            }
            return Data.page(Data.rows(items), r.page());
        });
        s.on("a_api/Resource/video_list", r -> {
            JsonArray items = new JsonArray();
            for (JsonObject v : newest(d, r, "videos")) {
                JsonObject o = new JsonObject();
                o.addProperty("title", Data.s(v, "title"));
                o.addProperty("video_img", r.fileUrl(Data.s(v, "video_img")));
                o.addProperty("video_url", r.fileUrl(Data.s(v, "video_url")));
                items.add(o);
            }
            return Data.page(Data.rows(items), r.page());
        });
    }

    /** The rows of a table, newest create_time first (any logged-in account). */
    private static List<JsonObject> newest(Data d, Req r, String table) throws ApiError {
        d.login(r);
        List<JsonObject> l = Data.rows(d.list(table));
        l.sort((x, y) -> Data.s(y, "create_time").compareTo(Data.s(x, "create_time")));
        return l;
    }
}
