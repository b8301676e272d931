// Stand-in for the app's backend server: the Login controller (login, logout, password reset by SMS code).
package apiserver;

import com.google.gson.JsonObject;

class LoginApi {

    static void register(ApiServer s, Data d) {
        s.on("a_api/Login/login", r -> {
            String phone = r.need("phone"), password = r.need("password");
            JsonObject a = d.accountByPhone(phone);
            if (a == null || !Data.s(a, "password").equals(password)) throw new ApiError(401, "手机号或密码错误");
            a.addProperty("device_id", r.str("device_id"));
            a.addProperty("versions", r.str("versions"));
            JsonObject b = new JsonObject();
            b.addProperty("access_token", d.newToken(a));
            b.addProperty("user_name", Data.s(a, "name"));
            for (String k : new String[]{"role", "can_delete", "can_update_master", "can_update_quote"}) b.addProperty(k, Data.i(a, k));
            r.msg = "登录成功";
            return b;
        });
        s.on("a_api/Login/Logout", r -> {
            d.login(r);
            d.tokens.remove(r.str("access_token"));
            r.msg = "退出成功";
            return null;
        });
        s.on("a_api/Login/sendPasswordSms", r -> {
            String phone = r.need("phone");
            if (d.accountByPhone(phone) == null) throw new ApiError(401, "该手机号未注册");
            d.sendCode(r, "pwd", phone);
            return null;
        });
        s.on("a_api/Login/update_password", r -> {
            String phone = r.need("phone"), password = r.need("password"), code = r.need("code");
            JsonObject a = d.accountByPhone(phone);
            if (a == null) throw new ApiError(401, "该手机号未注册");
            if (!code.equals(d.codes.get("pwd:" + phone))) throw new ApiError(401, "验证码错误");
            d.codes.remove("pwd:" + phone);
            a.addProperty("password", password);
            r.msg = "修改成功";
            return null;
        });
    }
}
