/* Part of the API server stand-in (see ApiServer): accounts – SMS codes, register, login, profile, password, logout, feedback, "me" page. */
package apiserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

import static apiserver.Rows.i;
import static apiserver.Rows.md5;
import static apiserver.Rows.obj;
import static apiserver.Rows.s;

public class UserModule implements Module {

    @Override
    public void register(ApiServer server) {
        Store store = server.store;
        // 短信验证码：回给 app 的是发出的验证码（app 比对输入）；checkcode 核对后记下该手机号已验证
        server.on("user/mobilecode", call -> {
            return new ApiServer.Said("验证码已发送", store.sendCode(call.required("mobile")));
        });
        server.on("user/checkcode", call -> {
            if (!store.checkCode(call.param("val"), call.param("code"))) throw new ApiError("验证码错误");
            return new ApiServer.Said("验证通过", null);
        });
        server.on("user/register", call -> {
            String mobile = call.required("mobile");
            if (store.find("users", "mobile", mobile) != null) throw new ApiError("该手机号已注册");
            String pass = password(call);
            if (!store.takeChecked(mobile)) throw new ApiError("请先验证手机号");
            JsonObject u = newUser(store, mobile, call.param("username"), "");
            u.addProperty("password", md5(pass));
            saveGoals(call, u);
            return userBean(store, u);
        });
        server.on("user/login", call -> {
            String name = call.required("username");
            JsonObject u = store.find("users", "mobile", name);
            if (u == null) u = store.find("users", "username", name);
            if (u == null || !s(u, "password").equals(md5(call.param("password")))) throw new ApiError("账号或密码错误");
            saveGoals(call, u);
            return userBean(store, u);
        });
        server.on("user/loginmobile", call -> {
            String mobile = call.required("mobile");
            String unionid = call.param("unionid");
            JsonObject u = store.find("users", "mobile", mobile);
            if (u == null) u = newUser(store, mobile, call.param("nickname"), call.param("avatar"));
            if (!unionid.isEmpty() && !unionid.equals("0")) u.addProperty("unionid", unionid);
            return userBean(store, u);
        });
        server.on("user/Phonedecrypt", call -> {
            // 一键登录服务不在这里（见 JiGuang 的替身），没有能解出号码的 logintoken
            throw new ApiError("号码认证失败，请使用验证码登录");
        });
        server.on("user/query_unionid", call -> {
            JsonObject u = store.find("users", "unionid", call.required("unionid"));
            if (u == null) throw new ApiError("该微信尚未绑定手机号");
            return obj("mobile", s(u, "mobile"), "unionid", s(u, "unionid"));
        });
        server.on("user/Editinfo", call -> {
            JsonObject u = call.user();
            String key = call.param("key");
            for (String f : new String[]{"username", "sex", "avatar"}) {
                String v = key.equals(f) ? call.param("value") : call.param(f);
                if (!v.isEmpty()) u.addProperty(f, v);
            }
            if (s(u, "username").isEmpty()) throw new ApiError("昵称不能为空");
            return obj("username", s(u, "username"));
        });
        server.on("user/updinfo", call -> {
            JsonObject u = call.user();
            byte[] img = filePart(call.body);
            if (img == null) throw new ApiError("请选择头像图片");
            String path = "upload/avatar_" + s(u, "uid") + ".png";
            store.putFile(path, img);
            u.addProperty("avatar", "{base}" + path);
            return new ApiServer.Said("上传成功", obj("status", 1, "msg", "上传成功"));
        });
        server.on("user/updpass", call -> {
            JsonObject u = call.user();
            u.addProperty("password", md5(password(call)));
            return new ApiServer.Said("密码修改成功", null);
        });
        server.on("facetf/user/forgetpass", call -> {
            JsonObject u = store.find("users", "mobile", call.required("mobile"));
            if (u == null) throw new ApiError("该手机号未注册");
            String pass = password(call);
            if (!store.takeChecked(s(u, "mobile"))) throw new ApiError("请先验证手机号");
            u.addProperty("password", md5(pass));
            return new ApiServer.Said("密码已重置，请用新密码登录", null);
        });
        server.on("user/Logout", call -> {
            if (call.token != null) store.logout(call.token);
            return new ApiServer.Said("退出成功", null);
        });
        server.on("user/Feedback", call -> {
            JsonObject u = call.userOrNull();
            store.add("feedback", obj("uid", u == null ? "0" : s(u, "uid"), "content", call.required("content"),
                    "channel", call.param("channel"), "time", Rows.now()));
            return new ApiServer.Said("提交成功，感谢您的反馈", null);
        });
        server.on("mine/my", call -> {
            JsonObject u = call.user();
            String uid = s(u, "uid");
            int learning = i(u, "learning");
            for (JsonObject l : store.rows("learn_logs")) if (s(l, "uid").equals(uid)) learning += i(l, "times");
            return obj("avatar", s(u, "avatar"), "classes_tag", s(u, "classes_tag"), "student_id", i(u, "student_id"),
                    "username", s(u, "username"), "learning", learning,
                    "favornum", NewsModule.count(store, uid, "1"), "goodnum", NewsModule.count(store, uid, "2"));
        });
    }

    private static String password(Call call) throws ApiError {
        String pass = call.required("password");
        if (pass.length() < 6) throw new ApiError("密码至少6位");
        return pass;
    }

    private static JsonObject newUser(Store store, String mobile, String name, String avatar) {
        int uid = 10001;
        for (JsonObject u : store.rows("users")) uid = Math.max(uid, i(u, "uid") + 1);
        return store.add("users", obj("uid", uid + "", "mobile", mobile, "password", "",
                "username", name.isEmpty() ? "学员" + mobile.substring(Math.max(0, mobile.length() - 4)) : name,
                "avatar", avatar.isEmpty() ? "{base}img/avatar.png" : avatar, "sex", "", "is_vip", "0", "vip_end", "",
                "isviewfund", "0", "unionid", "0", "areaCode", "+86", "student_id", 20230000 + uid - 10000,
                "classes_tag", "新学员", "learning", 0, "school_reg", 0));
    }

    /** 注册/登录时带来的学习目标（引导页所选），有值才记下 */
    private static void saveGoals(Call call, JsonObject u) {
        for (String f : new String[]{"goals", "exam_time", "learn_time", "objs"}) {
            if (!call.param(f).isEmpty()) u.addProperty(f, call.param(f));
        }
    }

    private static JsonObject userBean(Store store, JsonObject u) {
        JsonObject b = Rows.pick(u, "uid", "is_vip", "mobile", "areaCode", "username", "avatar", "sex", "unionid");
        b.addProperty("token", store.login(s(u, "uid")));
        return b;
    }

    /** The bytes of the first file in a multipart/form-data body, or null. */
    static byte[] filePart(byte[] body) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int name = text.indexOf("filename=");
        int start = name < 0 ? -1 : text.indexOf("\r\n\r\n", name);
        int end = start < 0 ? -1 : text.indexOf("\r\n--", start + 4);
        if (end < 0 || end == start + 4) return null;
        return text.substring(start + 4, end).getBytes(StandardCharsets.ISO_8859_1);
    }
}
