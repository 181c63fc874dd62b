/* Part of the API server stand-in (see ApiServer): news articles with like/favourite, and the user's messages with read/unread. */
package apiserver;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static apiserver.Rows.i;
import static apiserver.Rows.obj;
import static apiserver.Rows.s;

public class NewsModule implements Module {

    @Override
    public void register(ApiServer server) {
        Store store = server.store;
        server.on("article/lists", call -> list(store, call, null));
        // types 1 收藏，2 点赞
        server.on("article/Mynews", call -> list(store, call, s(call.user(), "uid")));
        // types 1 收藏，2 点赞；action 0 加上，1 取消
        server.on("article/Operation", call -> {
            String uid = s(call.user(), "uid");
            String newsid = call.required("newsid");
            String types = call.param("types");
            if (store.find("articles", "id", newsid) == null) throw new ApiError("资讯不存在");
            if (!types.equals("1") && !types.equals("2")) throw new ApiError("操作类型有误");
            JsonObject op = op(store, uid, newsid, types);
            String what = types.equals("1") ? "收藏" : "点赞";
            if (call.param("action").equals("1")) {
                if (op != null) store.table("article_ops").remove(op);
                return new ApiServer.Said("已取消" + what, null);
            }
            if (op == null) store.add("article_ops", obj("uid", uid, "newsid", newsid, "types", types));
            return new ApiServer.Said(what + "成功", null);
        });
        server.page("article/Details", call -> {
            JsonObject a = store.find("articles", "id", call.param("id"));
            if (a == null) return Rows.html("资讯不存在", "");
            a.addProperty("clicknum", i(a, "clicknum") + 1);
            return Rows.html(s(a, "title"), "<p style=\"color:#999\">" + s(a, "catname2") + " · " + s(a, "updatetime")
                    + " · 阅读 " + i(a, "clicknum") + "</p>" + s(a, "content"));
        });
        // 消息：types 1 系统消息，2 我的消息；行里 ifread 为 1 表示未读（列表上显示红点），ifread=1 只查未读
        server.on("mine/Mymsglist", call -> {
            JsonObject u = call.userOrNull();
            if (u == null) return obj("unread", 0, "data", List.of());
            String uid = s(u, "uid");
            String types = call.param("types");
            List<JsonObject> rows = store.rows("messages").stream()
                    .filter(m -> s(m, "uid").equals("0") || s(m, "uid").equals(uid))
                    .filter(m -> types.isEmpty() || s(m, "types").equals(types))
                    .sorted(Comparator.comparing((JsonObject m) -> s(m, "sendtime")).reversed())
                    .map(m -> {
                        JsonObject r = Rows.pick(m, "msgid", "batchid", "title", "sendtime");
                        r.addProperty("ifread", read(store, uid, s(m, "msgid")) ? 0 : 1);
                        return r;
                    }).collect(Collectors.toList());
            long unread = rows.stream().filter(r -> i(r, "ifread") == 1).count();
            if (call.param("ifread").equals("1")) rows.removeIf(r -> i(r, "ifread") == 0);
            return obj("unread", unread, "data", Rows.page(rows, call.intParam("page", 1), call.intParam("size", 100)));
        });
        // 打开消息详情即为已读
        server.page("mine/Msgdet", call -> {
            JsonObject m = store.find("messages", "msgid", call.param("msgid"));
            String uid = call.param("uid");
            if (m == null || !(s(m, "uid").equals("0") || s(m, "uid").equals(uid))) return Rows.html("消息不存在", "");
            if (!read(store, uid, s(m, "msgid"))) store.add("msg_reads", obj("uid", uid, "msgid", s(m, "msgid")));
            return Rows.html(s(m, "title"), "<p style=\"color:#999\">" + s(m, "sendtime") + "</p>" + s(m, "content"));
        });
    }

    /** 资讯列表（catid 为栏目或上级栏目 pcatid，0 为全部）；uid 不为空时只列这个用户收藏（types 1）或点赞（types 2）过的 */
    private static JsonObject list(Store store, Call call, String uid) {
        String catid = call.param("catid");
        String typeid = call.param("typeid");
        String keyword = call.param("keyword");
        String viewer = uid != null ? uid : call.userOrNull() == null ? "" : s(call.userOrNull(), "uid");
        List<JsonObject> rows = store.rows("articles").stream()
                .filter(a -> catid.isEmpty() || catid.equals("0") || s(a, "catid").equals(catid) || s(a, "pcatid").equals(catid))
                .filter(a -> typeid.isEmpty() || typeid.equals("0") || s(a, "typeid").equals(typeid))
                .filter(a -> s(a, "title").contains(keyword))
                .filter(a -> uid == null || op(store, uid, s(a, "id"), call.param("types")) != null)
                .sorted(Comparator.comparing((JsonObject a) -> s(a, "updatetime")).reversed())
                .map(a -> news(store, a, viewer)).collect(Collectors.toList());
        return obj("data", Rows.page(rows, call.intParam("page", 1), call.intParam("size", 100)));
    }

    /** 一条资讯（NewsDataBean），点赞、收藏数含所有用户的操作 */
    static JsonObject news(Store store, JsonObject a, String viewer) {
        JsonObject n = Rows.pick(a, "id", "title", "cover", "catname2", "updatetime", "clicknum");
        String id = s(a, "id");
        long good = store.rows("article_ops").stream().filter(o -> s(o, "newsid").equals(id) && s(o, "types").equals("2")).count();
        long favor = store.rows("article_ops").stream().filter(o -> s(o, "newsid").equals(id) && s(o, "types").equals("1")).count();
        n.addProperty("goodnum", i(a, "goodnum") + good);
        n.addProperty("favornum", i(a, "favornum") + favor);
        n.addProperty("is_praise", op(store, viewer, id, "2") != null ? 1 : 0);
        n.addProperty("is_collection", op(store, viewer, id, "1") != null ? 1 : 0);
        return n;
    }

    /** 这个用户收藏（types 1）或点赞（types 2）过的资讯数 */
    static long count(Store store, String uid, String types) {
        return store.rows("article_ops").stream().filter(o -> s(o, "uid").equals(uid) && s(o, "types").equals(types)).count();
    }

    private static JsonObject op(Store store, String uid, String newsid, String types) {
        for (JsonObject o : store.rows("article_ops")) {
            if (s(o, "uid").equals(uid) && s(o, "newsid").equals(newsid) && s(o, "types").equals(types)) return o;
        }
        return null;
    }

    private static boolean read(Store store, String uid, String msgid) {
        return store.rows("msg_reads").stream().anyMatch(r -> s(r, "uid").equals(uid) && s(r, "msgid").equals(msgid));
    }
}
