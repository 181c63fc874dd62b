/*
 * Part of the API server stand-in (see ApiServer): start-up and home data – ads, version, the
 * investor-registration prompt, the home page, practice plans, the service tab, account-opening
 * guides, contact pictures, activities – and the plain pages the app opens in its WebViews.
 */
package apiserver;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static apiserver.Rows.i;
import static apiserver.Rows.obj;
import static apiserver.Rows.s;

public class IndexModule implements Module {
    private static final String[] BANNER = {"banner_img", "link_url", "type", "setid", "isaddvideo", "video", "title"};

    @Override
    public void register(ApiServer server) {
        Store store = server.store;
        // sign: app_openads 开屏，app_popup 首页弹窗
        server.on("index/Ads", call -> ads(store, call.param("sign")));
        server.on("facetf/index/popupad", call -> ads(store, call.param("source")));
        server.on("index/getversion", call -> {
            String types = call.param("types").isEmpty() ? "2" : call.param("types");
            JsonObject v = store.find("versions", "types", types);
            if (v == null) throw new ApiError("暂无版本信息");
            return Rows.pick(v, "version", "download_url", "description");
        });
        // 还没做投资者信息登记的学员才提示
        server.on("index/school_register", call -> {
            JsonObject u = call.userOrNull();
            if (u == null || i(u, "school_reg") == 1) throw new ApiError("无需登记");
            return store.rows("school").get(0);
        });
        server.on("index/index", call -> {
            JsonObject u = call.userOrNull();
            String uid = u == null ? null : s(u, "uid");
            JsonObject r = obj("banner", banners(store, "banner"), "stars", banners(store, "stars"), "aboutus", store.rows("aboutus").get(0),
                    "teacher", store.table("teachers"),
                    "open_course", store.rows("publessons").stream().filter(p -> CourseModule.liveStatus(store, p) != 3)
                            .map(p -> CourseModule.publesson(store, p, uid)).collect(Collectors.toList()),
                    "news", news(store, "catid", "1", uid), "jijindingtou", news(store, "typeid", "13", uid),
                    "chengzhanggushi", news(store, "typeid", "10", uid), "yanxuan", news(store, "typeid", "12", uid));
            for (String key : new String[]{"exp_course", "top_course", "fighting_course", "good_course", "rumen_course"}) {
                JsonObject sec = store.find("index_sections", "key", key);
                r.add(key, obj("description", sec == null ? "" : s(sec, "description"), "picture", sec == null ? "" : s(sec, "picture"),
                        "data", CourseModule.sectionCourses(store, key).stream().map(c -> {
                            JsonObject full = store.find("courses", "course_id", s(c, "course_id"));
                            JsonObject d = Rows.pick(full, "course_id", "course_title", "picture", "actual_price", "teacher", "desc", "sale_num", "video", "isaddvideo");
                            d.addProperty("isbuy", CourseModule.classOf(store, uid, full) > 0 ? 1 : 0);
                            return d;
                        }).collect(Collectors.toList())));
            }
            return r;
        });
        server.on("plansstu/index", call -> {
            JsonObject u = call.userOrNull();
            JsonObject share = store.rows("plan_share").get(0);
            return obj("vipuser", u == null ? "0" : s(u, "is_vip"),
                    "share", obj("description", s(share, "description"), "picture", s(share, "picture"), "data", store.table("plan_videos")),
                    "ranking", obj("data", Rows.page(plans(store, "3"), 1, 3)), "latest", obj("data", Rows.page(plans(store, "1"), 1, 3)),
                    "course", obj("data", CourseModule.sectionCourses(store, "plans_course").stream()
                            .map(c -> Rows.pick(c, "course_id", "isaddvideo", "picture")).collect(Collectors.toList())));
        });
        // orders 1 按调入时间，3 按收益排行
        server.on("plansstu/lists", call -> {
            List<JsonObject> rows = plans(store, call.param("orders"));
            int size = Math.max(1, call.intParam("size", 10));
            return obj("last_page", Math.max(1, (rows.size() + size - 1) / size), "data", Rows.page(rows, call.intParam("page", 1), size));
        });
        server.page("ygshare/index.html", call -> {
            JsonObject p = store.find("plans", "id", call.param("id"));
            if (p == null) return Rows.html("案例不存在", "");
            return Rows.html(s(p, "names"), "<p>调入日期：" + s(p, "indate") + "</p><p>调入价格：" + s(p, "pricein") + "</p><p>仓位：" + s(p, "cangwei")
                    + "</p><p>持有天数：" + s(p, "days") + "</p><p>区间收益：" + s(p, "inmoney") + "</p><p style=\"color:#999\">以上为教学案例，不构成投资建议。</p>");
        });
        server.on("service/index2022", call -> {
            JsonObject u = call.userOrNull();
            JsonObject set = store.rows("service_settings").get(0);
            JsonObject vip = store.find("courses", "course_id", s(set, "vip_course"));
            return obj("vip_server", obj("course_id", s(vip, "course_id"), "title", s(vip, "course_title"), "fangan", s(set, "fangan"),
                            "isvip", u == null ? "0" : s(u, "is_vip"), "isviewfund", u == null ? "0" : s(u, "isviewfund"),
                            "end_time", u == null ? "" : s(u, "vip_end")),
                    "jijin_ad", store.table("jijin_ad"), "jijin_bangdan", store.table("jijin_bangdan"),
                    "jijin_jingxuan", obj("list", store.table("jijin_jingxuan")), "jijin_server", store.table("jijin_server"),
                    "licaifudao", obj("data", CourseModule.sectionCourses(store, "licaifudao").stream()
                            .map(c -> Rows.pick(c, "course_id", "isaddvideo", "course_title")).collect(Collectors.toList())));
        });
        // 基金账户联合登录：给出本学员的授权页
        server.on("howbuy/applylogin", call -> {
            JsonObject u = call.user();
            return obj("body", obj("authUrl", "{base}howbuy/auth?uid=" + s(u, "uid")));
        });
        server.page("howbuy/auth", call -> {
            JsonObject u = store.find("users", "uid", call.param("uid"));
            if (u == null) return Rows.html("授权失败", "<p>未找到学员信息</p>");
            String m = s(u, "mobile");
            return Rows.html("基金持仓", "<p>已为 " + m.substring(0, Math.min(3, m.length())) + "****" + m.substring(Math.max(0, m.length() - 4))
                    + " 完成联合登录。</p><p>当前暂无基金持仓。</p>");
        });
        server.on("about/kaihu", call -> store.table("kaihu"));
        server.on("about/qiwei", call -> s(store.find("contacts", "key", "qiwei"), "img"));
        server.on("about/zhujiao", call -> s(store.find("contacts", "key", "zhujiao"), "img"));
        server.on("activity/det", call -> {
            JsonObject a = store.find("activities", "actid", call.param("actid"));
            if (a == null) throw new ApiError("活动不存在");
            return a;
        });
        server.on("activity/regist", call -> {
            String uid = s(call.user(), "uid");
            JsonObject a = store.find("activities", "actid", call.param("actid"));
            if (a == null) throw new ApiError("活动不存在");
            if (store.rows("activity_regs").stream().noneMatch(r -> s(r, "uid").equals(uid) && s(r, "actid").equals(s(a, "actid")))) {
                store.add("activity_regs", obj("uid", uid, "actid", s(a, "actid"), "time", Rows.now()));
            }
            return new ApiServer.Said("报名成功", null);
        });
        for (JsonObject p : store.rows("pages")) server.page(s(p, "path"), call -> Rows.html(s(p, "title"), s(p, "html")));
    }

    private static List<JsonObject> ads(Store store, String sign) {
        return store.rows("ads").stream().filter(a -> s(a, "sign").equals(sign)).map(a -> Rows.pick(a, BANNER)).collect(Collectors.toList());
    }

    private static List<JsonObject> banners(Store store, String place) {
        return store.rows("banners").stream().filter(b -> s(b, "place").equals(place)).map(b -> Rows.pick(b, BANNER)).collect(Collectors.toList());
    }

    private static JsonObject news(Store store, String field, String value, String uid) {
        return obj("data", store.rows("articles").stream().filter(a -> s(a, field).equals(value))
                .sorted(Comparator.comparing((JsonObject a) -> s(a, "updatetime")).reversed()).limit(3)
                .map(a -> NewsModule.news(store, a, uid == null ? "" : uid)).collect(Collectors.toList()));
    }

    private static List<JsonObject> plans(Store store, String orders) {
        Comparator<JsonObject> by = orders.equals("3")
                ? Comparator.comparingDouble((JsonObject p) -> Double.parseDouble(s(p, "inmoney").replace("%", ""))).reversed()
                : Comparator.comparing((JsonObject p) -> s(p, "indate")).reversed();
        return store.rows("plans").stream().sorted(by).collect(Collectors.toList());
    }
}
