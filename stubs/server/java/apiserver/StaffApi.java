// Stand-in for the app's backend server: the Staff controller (own profile and password).
package apiserver;

import com.google.gson.JsonObject;

class StaffApi {
    static void register(ApiServer s, Data d) {
        s.on("a_api/Staff/personal_info", r -> {
            JsonObject a = d.login(r);
            JsonObject p = new JsonObject();
            p.addProperty("name", Data.s(a, "name"));
            p.addProperty("phone", Data.s(a, "phone"));
            p.addProperty("location", Data.s(a, "location"));
            p.addProperty("service_area", d.areaNames(Data.areas(a)));
            JsonObject b = new JsonObject();
            b.add("personal_info", p);
            return b;
        });
        s.on("a_api/Staff/update_password", r -> {
            JsonObject a = d.login(r);
            String old = r.need("password"), pw = r.need("new_password"), again = r.need("again_password");
            if (!Data.s(a, "password").equals(old)) throw new ApiError(401, "原密码错误");
            if (!pw.equals(again)) throw new ApiError(401, "两次输入的新密码不一致");
            a.addProperty("password", pw);
            r.msg = "修改成功";
            return null;
        });
    }
}
