/*
 * Part of the API server stand-in (see ApiServer): courses and their lessons, study records,
 * checkout (confirm, unpaid orders, WeChat prepay parameters), orders, gift cards, open classes
 * and live-room signatures. Nothing here marks an order paid: only orders paid in the seed data count.
 */
package apiserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import static apiserver.Rows.i;
import static apiserver.Rows.obj;
import static apiserver.Rows.s;

public class CourseModule implements Module {
    private static final String[] LESSON = {"lesson_id", "chapter_id", "title", "lesson_free", "lesson_type", "teacher",
            "tpid", "playbacktag", "bjyclasstype", "livetype", "lesson_time", "subtype"};

    @Override
    public void register(ApiServer server) {
        Store store = server.store;
        server.on("courses/index", call -> obj("data", store.rows("courses").stream().map(c -> Rows.pick(c, "course_id",
                "course_title", "actual_price", "desc", "picture", "sale_num", "teacher", "isaddvideo")).collect(Collectors.toList())));
        server.on("courses/Detail", call -> {
            JsonObject c = course(store, call.param("course_id"));
            int classid = classOf(store, uid(call), c);
            JsonObject d = Rows.pick(c, "course_id", "course_title", "teacher", "course_price", "actual_price", "picture", "video",
                    "introduction", "validitytype", "validity", "validity_description", "course_type", "desc", "share_url",
                    "add_weixin", "teacher_weixin");
            JsonObject cls = store.find("classes", "id", classid + "");
            d.addProperty("class_id", classid + "");
            d.addProperty("class_name", cls == null ? "" : s(cls, "class_name"));
            d.addProperty("isbuy", classid > 0 ? 1 : 0);
            d.addProperty("sale_num", i(c, "sale_num") + store.rows("orders").stream()
                    .filter(o -> i(o, "courseid") == i(c, "course_id") && i(o, "pay_status") == 1).count());
            d.addProperty("total_lesson", lessons(store, i(c, "course_id")).size());
            d.addProperty("corenum", lessons(store, i(c, "course_id")).size());
            return d;
        });
        server.on("courses/CourseLesson", call -> catalogue(store, course(store, call.param("course_id")), uid(call), false));
        // 云视频课程：固定为 13 号课程的目录
        server.on("courses/ClassesLesson13", call -> catalogue(store, course(store, "13"), uid(call), false));
        server.on("courses/ClassesLesson", call -> {
            String uid = s(call.user(), "uid");
            JsonObject cls = store.find("classes", "id", call.required("class_id"));
            if (cls == null) throw new ApiError("班级不存在");
            if (classOf(store, uid, course(store, s(cls, "courseid"))) != i(cls, "id")) throw new ApiError("请先购买课程");
            return catalogue(store, course(store, s(cls, "courseid")), uid, true);
        });
        server.on("courses/add_livelearn", call -> {
            JsonObject u = call.user();
            if (store.find("lessons", "lesson_id", call.required("course_lesson")) == null) throw new ApiError("课时不存在");
            store.add("learn_logs", obj("uid", s(u, "uid"), "course_class", call.param("course_class"),
                    "course_lesson", call.param("course_lesson"), "times", Math.max(0, call.intParam("times", 0)),
                    "client_type", call.param("client_type"), "sign_on", call.param("sign_on"),
                    "sign_out", call.param("sign_out"), "study_status", call.param("study_status")));
            return "记录成功";
        });
        server.on("mine/Studycentre", call -> {
            String uid = uid(call);
            List<JsonObject> mine = store.rows("courses").stream().filter(c -> uid != null && paid(store, uid, i(c, "course_id")) != null).collect(Collectors.toList());
            List<JsonObject> today = new ArrayList<>();
            String day = Rows.time(System.currentTimeMillis(), "yyyy-MM-dd");
            for (JsonObject c : mine) {
                for (JsonObject l : lessons(store, i(c, "course_id"))) {
                    if (i(l, "lesson_type") == 1 && Rows.time(start(store, l), "yyyy-MM-dd").equals(day)) {
                        today.add(todayLive(store, l, s(c, "course_title"), s(c, "picture"), s(c, "course_id")));
                    }
                }
            }
            // 今日直播里的公开课可直接进入，所以只列这个学员预约过的
            for (JsonObject p : store.rows("publessons")) {
                if (booked(store, uid, s(p, "classid")) && Rows.time(start(store, p), "yyyy-MM-dd").equals(day)) {
                    JsonObject t = todayLive(store, p, s(p, "class_title"), s(p, "picture"), "16");
                    t.addProperty("lesson_name", s(p, "class_title"));
                    today.add(t);
                }
            }
            return obj("my_course", obj("data", mine.stream().map(c -> Rows.pick(c, "course_id", "picture", "course_title", "desc")).collect(Collectors.toList())),
                    "licaifudao", section(store, "licaifudao"), "shizhan_course", section(store, "shizhan_course"),
                    "xinshou_course", section(store, "xinshou_course"), "today_live", today);
        });

        server.on("Courseorder/Confirmset", call -> {
            String uid = s(call.user(), "uid");
            JsonObject c = course(store, call.param("courseid"));
            BigDecimal price = new BigDecimal(s(c, "actual_price"));
            return obj("actual_price", s(c, "actual_price"), "card_list", store.rows("cards").stream()
                    .filter(k -> usable(k, uid, c, price)).map(k -> Rows.pick(k, "cardid", "title", "description", "end_time", "face_value", "type"))
                    .collect(Collectors.toList()));
        });
        // 下单只生成未支付订单（同一课程已有未支付订单时沿用它）
        server.on("Courseorder/add", call -> {
            String uid = s(call.user(), "uid");
            JsonObject c = course(store, call.param("courseid"));
            int courseid = i(c, "course_id");
            if (paid(store, uid, courseid) != null) throw new ApiError("您已购买该课程，无需重复下单");
            BigDecimal price = new BigDecimal(s(c, "actual_price"));
            String cardid = call.param("cardid");
            if (!cardid.isEmpty() && !cardid.equals("0")) {
                JsonObject k = store.find("cards", "cardid", cardid);
                if (k == null || !usable(k, uid, c, price)) throw new ApiError("该礼金卡不可用");
                BigDecimal face = new BigDecimal(s(k, "face_value"));
                price = i(k, "type") == 5 ? price.multiply(face) : price.subtract(face);
            }
            JsonObject cls = store.find("classes", "id", call.param("classid"));
            if (cls == null || i(cls, "courseid") != courseid) cls = store.find("classes", "courseid", courseid + "");
            JsonObject o = store.rows("orders").stream().filter(r -> s(r, "uid").equals(uid) && i(r, "courseid") == courseid
                    && i(r, "pay_status") == 0).findFirst().orElse(null);
            if (o == null) {
                int id = store.nextId("orders");
                o = store.add("orders", obj("id", id, "number", "XH" + Rows.time(System.currentTimeMillis(), "yyyyMMddHHmmss") + String.format("%04d", id),
                        "uid", uid, "courseid", courseid, "set_title", s(c, "course_title"), "picture2", s(c, "picture"),
                        "create_time", Rows.now(), "pay_status", 0));
            }
            o.addProperty("classid", cls == null ? 0 : i(cls, "id"));
            o.addProperty("cardid", cardid);
            o.addProperty("actual_price", Rows.money(price));
            o.addProperty("student_name", call.param("student_name"));
            o.addProperty("phone", call.param("phone"));
            o.addProperty("app_type", call.param("app_type"));
            return obj("actual_price", s(o, "actual_price"), "picture", s(c, "picture"), "number", s(o, "number"),
                    "order_title", s(c, "course_title"), "order_id", i(o, "id"), "courseid", courseid, "class_id", i(o, "classid"));
        });
        // 只给出微信预支付参数；订单状态只由支付平台通知改变，这里没有那样的通知
        server.on("pay/selpay", call -> {
            JsonObject o = order(store, call, call.param("number"));
            if (i(o, "pay_status") == 1) throw new ApiError("订单已支付");
            if (!call.param("payment").equals("1")) throw new ApiError("暂不支持该支付方式，请使用微信支付");
            JsonObject key = store.rows("live_settings").get(0);
            String prepayid = "wx" + Rows.time(System.currentTimeMillis(), "ddHHmmss") + UUID.randomUUID().toString().replace("-", "").substring(0, 20);
            String nonce = UUID.randomUUID().toString().replace("-", "");
            String stamp = System.currentTimeMillis() / 1000 + "";
            o.addProperty("prepayid", prepayid);
            String sign = Rows.md5("appid=" + s(key, "wx_appid") + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + s(key, "wx_partnerid")
                    + "&prepayid=" + prepayid + "&timestamp=" + stamp + "&key=" + s(key, "wx_key")).toUpperCase();
            return obj("prepayid", prepayid, "nonceStr", nonce, "timeStamp", stamp, "sign", sign);
        });
        server.on("pay/addpaylog", call -> {
            JsonObject o = order(store, call, call.param("ordercode"));
            store.add("paylogs", obj("uid", s(o, "uid"), "ordercode", s(o, "number"), "receipt", call.required("receipt"), "time", Rows.now()));
            return new ApiServer.Said("支付凭证已记录，订单状态以支付平台通知为准", null);
        });
        // types 0 全部，1 待支付，2 已支付
        server.on("mine/myorders", call -> {
            String uid = s(call.user(), "uid");
            String types = call.param("types");
            List<JsonObject> rows = store.rows("orders").stream().filter(o -> s(o, "uid").equals(uid))
                    .filter(o -> !types.equals("1") || i(o, "pay_status") == 0).filter(o -> !types.equals("2") || i(o, "pay_status") == 1)
                    .sorted(Comparator.comparing((JsonObject o) -> s(o, "create_time")).reversed())
                    .map(o -> Rows.pick(o, "number", "actual_price", "create_time", "pay_status", "picture2", "set_title"))
                    .collect(Collectors.toList());
            return obj("data", Rows.page(rows, call.intParam("page", 1), call.intParam("size", 50)));
        });
        // status 1 可用，3 已过期，5 已使用
        server.on("mine/Mycard", call -> {
            String uid = s(call.user(), "uid");
            String types = call.param("types");
            String day = Rows.time(System.currentTimeMillis(), "yyyy-MM-dd");
            return obj("data", store.rows("cards").stream().filter(k -> s(k, "uid").equals(uid))
                    .filter(k -> types.isEmpty() || types.equals("0") || s(k, "type").equals(types)).map(k -> {
                        JsonObject r = Rows.pick(k, "title", "description", "end_time", "face_value", "type");
                        r.addProperty("status", i(k, "status") == 5 ? 5 : s(k, "end_time").compareTo(day) < 0 ? 3 : 1);
                        return r;
                    }).collect(Collectors.toList()));
        });

        // c_status 1 未结束（未开始、直播中），2 已结束
        server.on("Publesson/lists", call -> {
            String uid = uid(call);
            boolean ended = call.param("c_status").equals("2");
            List<JsonObject> rows = store.rows("publessons").stream().filter(p -> (liveStatus(store, p) == 3) == ended)
                    .sorted(Comparator.comparingLong((JsonObject p) -> start(store, p) * (ended ? -1 : 1)))
                    .map(p -> {
                        JsonObject r = publesson(store, p, uid);
                        long t = start(store, p);
                        r.addProperty("online_start", Rows.time(t, "yyyy-MM-dd HH:mm"));
                        r.addProperty("online_end", Rows.time(t + i(p, "duration_min") * 60000L, "yyyy-MM-dd HH:mm"));
                        r.addProperty("school_date", Rows.time(t, "yyyy-MM-dd"));
                        r.addProperty("school_time", Rows.time(t, "HH:mm"));
                        r.addProperty("class_status", r.get("live_status").getAsInt());
                        r.addProperty("nownums", i(p, "nownums") + bookings(store, s(p, "classid")) + "");
                        return r;
                    }).collect(Collectors.toList());
            return Rows.page(rows, call.intParam("page", 1), call.intParam("size", 100));
        });
        server.on("Publesson/det", call -> {
            JsonObject p = store.find("publessons", "classid", call.param("classid"));
            if (p == null) throw new ApiError("公开课不存在");
            JsonObject r = publesson(store, p, uid(call));
            r.add("introduction", p.get("introduction"));
            r.add("teacherintroduction", p.get("teacherintroduction"));
            r.addProperty("share_url", "{base}about/Jianjie");
            return r;
        });
        server.on("publesson/Goorder", call -> {
            String uid = s(call.user(), "uid");
            JsonObject p = store.find("publessons", "classid", call.param("classid"));
            if (p == null) throw new ApiError("公开课不存在");
            if (liveStatus(store, p) == 3) throw new ApiError("公开课已结束");
            if (booked(store, uid, s(p, "classid"))) return new ApiServer.Said("您已预约", null);
            if (i(p, "nownums") + bookings(store, s(p, "classid")) >= i(p, "studentnum")) throw new ApiError("预约人数已满");
            store.add("pub_orders", obj("uid", uid, "classid", s(p, "classid")));
            return new ApiServer.Said("预约成功", null);
        });
        // 直播间进入签名：只给能进这个房间的学员（已购课程的课时、已预约的公开课；公开课的回放人人可看）
        server.on("bjyapp/authsign", call -> {
            String room = room(store, call, false);
            String key = s(store.rows("live_settings").get(0), "partner_key");
            return obj("sign", Rows.md5("room_id=" + room + "&user_avatar=&user_name=" + call.param("user_name") + "&user_number="
                    + call.param("user_number") + "&user_role=0&partner_key=" + key));
        });
        server.on("bjy/getlivesign", call -> {
            String room = room(store, call, true);
            return Rows.md5("room_id=" + room + "&expires_in=0&partner_key=" + s(store.rows("live_settings").get(0), "partner_key"));
        });
    }

    private static String uid(Call call) {
        JsonObject u = call.userOrNull();
        return u == null ? null : s(u, "uid");
    }

    private static JsonObject course(Store store, String id) throws ApiError {
        JsonObject c = store.find("courses", "course_id", id);
        if (c == null) throw new ApiError("课程不存在");
        return c;
    }

    private static JsonObject paid(Store store, String uid, int courseid) {
        return store.rows("orders").stream().filter(o -> s(o, "uid").equals(uid) && i(o, "courseid") == courseid
                && i(o, "pay_status") == 1).findFirst().orElse(null);
    }

    /** 学员所在班级：已支付订单的班级；免费课程为它的第一个班级；没有则 0 */
    static int classOf(Store store, String uid, JsonObject c) {
        JsonObject o = uid == null ? null : paid(store, uid, i(c, "course_id"));
        if (o != null) return i(o, "classid");
        JsonObject cls = store.find("classes", "courseid", s(c, "course_id"));
        return cls != null && new BigDecimal(s(c, "actual_price")).signum() == 0 ? i(cls, "id") : 0;
    }

    private static List<JsonObject> lessons(Store store, int courseid) {
        List<Integer> chapters = store.rows("chapters").stream().filter(ch -> i(ch, "courseid") == courseid)
                .map(ch -> i(ch, "chapter_id")).collect(Collectors.toList());
        return store.rows("lessons").stream().filter(l -> chapters.contains(i(l, "chapter_id"))).collect(Collectors.toList());
    }

    static long start(Store store, JsonObject row) {
        return store.started / 60000 * 60000 + i(row, "start_min") * 60000L;
    }

    /** 1 未开始，2 直播中，3 已结束 */
    static int liveStatus(Store store, JsonObject row) {
        long now = System.currentTimeMillis();
        long start = start(store, row);
        return now < start ? 1 : now < start + i(row, "duration_min") * 60000L ? 2 : 3;
    }

    /** 课程目录（章节和课时）；mine 为 true 时带上这个学员的学习进度、解锁和练习情况 */
    private static List<JsonObject> catalogue(Store store, JsonObject c, String uid, boolean mine) {
        boolean open = uid != null && classOf(store, uid, c) > 0;
        List<JsonObject> chapters = new ArrayList<>();
        boolean prevDone = true;
        for (JsonObject ch : store.rows("chapters")) {
            if (i(ch, "courseid") != i(c, "course_id")) continue;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject l : store.rows("lessons")) {
                if (i(l, "chapter_id") != i(ch, "chapter_id")) continue;
                JsonObject r = Rows.pick(l, LESSON);
                r.addProperty("types", s(l, "lesson_type"));
                r.addProperty("online_interface", open || i(l, "lesson_free") == 1 ? s(l, "online_interface") : "");
                if (i(l, "lesson_type") == 1) {
                    long t = start(store, l);
                    r.addProperty("class_date", Rows.time(t, "yyyy-MM-dd"));
                    r.addProperty("online_start", Rows.time(t, "HH:mm"));
                    r.addProperty("online_end", Rows.time(t + i(l, "duration_min") * 60000L, "HH:mm"));
                    r.addProperty("live_status", liveStatus(store, l));
                }
                if (mine) {
                    String id = s(l, "lesson_id");
                    int learnt = Math.min(i(l, "lesson_time"), store.rows("learn_logs").stream()
                            .filter(g -> s(g, "uid").equals(uid) && s(g, "course_lesson").equals(id)).mapToInt(g -> i(g, "times")).sum());
                    int progress = i(l, "lesson_time") > 0 ? learnt * 100 / i(l, "lesson_time") : 0;
                    JsonObject exam = store.rows("exams").stream().filter(e -> s(e, "uid").equals(uid) && s(e, "lessonid").equals(id))
                            .reduce((a, b) -> b).orElse(null);
                    r.addProperty("learn_times", learnt + "");
                    r.addProperty("learn_progress", progress + "");
                    r.addProperty("learn", progress >= 100 ? 1 : 0);
                    // 视频课学完上一节才解锁下一节（试听课总是可学）
                    boolean video = i(l, "lesson_type") == 2;
                    r.addProperty("allow_learn", !video || prevDone || i(l, "lesson_free") == 1 ? "1" : "0");
                    if (video) prevDone = progress >= 100;
                    r.addProperty("exam", exam != null ? "1" : "0");
                    r.addProperty("exam_id", exam != null ? s(exam, "id") : "0");
                }
                list.add(r);
            }
            chapters.add(obj("chapter_id", i(ch, "chapter_id"), "title", s(ch, "title"), "lesson", list));
        }
        return chapters;
    }

    private static JsonObject todayLive(Store store, JsonObject l, String title, String picture, String course) {
        long t = start(store, l);
        return obj("class_title", title, "lesson_name", s(l, "title"), "picture", picture,
                "school_time", Rows.time(t, "HH:mm") + "-" + Rows.time(t + i(l, "duration_min") * 60000L, "HH:mm"),
                "live_status", liveStatus(store, l), "livetype", i(l, "livetype"), "online_interface", s(l, "online_interface"),
                "playbacktag", i(l, "playbacktag"), "course", course);
    }

    private static JsonObject section(Store store, String key) {
        return obj("data", store.rows("courses").stream().filter(c -> c.getAsJsonArray("sections").contains(new JsonPrimitive(key)))
                .map(c -> {
                    JsonObject r = Rows.pick(c, "course_id", "isaddvideo", "picture", "course_title", "desc", "teacher", "actual_price", "course_tags");
                    r.addProperty("corenum", lessons(store, i(c, "course_id")).size());
                    return r;
                }).collect(Collectors.toList()));
    }

    static List<JsonObject> sectionCourses(Store store, String key) {
        List<JsonObject> list = new ArrayList<>();
        section(store, key).getAsJsonArray("data").forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    private static boolean usable(JsonObject k, String uid, JsonObject c, BigDecimal price) {
        return s(k, "uid").equals(uid) && i(k, "status") == 1 && s(k, "end_time").compareTo(Rows.time(System.currentTimeMillis(), "yyyy-MM-dd")) >= 0
                && (i(k, "courseid") == 0 || i(k, "courseid") == i(c, "course_id")) && price.compareTo(new BigDecimal(s(k, "full"))) >= 0
                && (i(k, "type") == 5 || price.compareTo(new BigDecimal(s(k, "face_value"))) >= 0);
    }

    private static JsonObject order(Store store, Call call, String number) throws ApiError {
        String uid = s(call.user(), "uid");
        JsonObject o = store.find("orders", "number", number.trim());
        if (o == null || !s(o, "uid").equals(uid)) throw new ApiError("订单不存在");
        return o;
    }

    private static long bookings(Store store, String classid) {
        return store.rows("pub_orders").stream().filter(b -> s(b, "classid").equals(classid)).count();
    }

    static boolean booked(Store store, String uid, String classid) {
        return uid != null && store.rows("pub_orders").stream().anyMatch(b -> s(b, "uid").equals(uid) && s(b, "classid").equals(classid));
    }

    /** 公开课（PublessonBean / PubLessBean / 首页 OpenCourseBean 共用的部分）；buy 为 1 表示已预约 */
    static JsonObject publesson(Store store, JsonObject p, String uid) {
        JsonObject r = Rows.pick(p, "classid", "class_title", "picture", "teachername", "teacherid", "teacher_picture", "online_interface",
                "livetype", "bjyclasstype", "playbacktag", "studentnum", "lessonid");
        r.addProperty("playbackvideoid", "");
        r.addProperty("live_status", liveStatus(store, p));
        r.addProperty("buy", booked(store, uid, s(p, "classid")) ? 1 : 0);
        r.addProperty("online_start", Rows.time(start(store, p), "MM月dd日 HH:mm"));
        return r;
    }

    /** The room asked for, if this user may enter it. */
    private static String room(Store store, Call call, boolean replay) throws ApiError {
        String uid = s(call.user(), "uid");
        String room = call.required("room_id");
        JsonObject l = store.find("lessons", "online_interface", room);
        JsonObject p = store.find("publessons", "online_interface", room);
        boolean ok = p != null && (replay || booked(store, uid, s(p, "classid")));
        if (l != null) {
            JsonObject ch = store.find("chapters", "chapter_id", s(l, "chapter_id"));
            ok = i(l, "lesson_free") == 1 || classOf(store, uid, course(store, s(ch, "courseid"))) > 0;
        }
        if (l == null && p == null) throw new ApiError("直播间不存在");
        if (!ok) throw new ApiError(p != null ? "请先预约公开课" : "请先购买课程");
        return room;
    }
}
