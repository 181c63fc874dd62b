/*
 * Part of the API server stand-in (see ApiServer): papers and their questions, scoring of a
 * submitted paper against the seed's right answers (risk papers: points per option and a level),
 * and what follows from that score – results, reports, certificates – plus the study-goal guide.
 */
package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import static apiserver.Rows.i;
import static apiserver.Rows.obj;
import static apiserver.Rows.s;

public class TestModule implements Module {

    @Override
    public void register(ApiServer server) {
        Store store = server.store;
        // 测评/考试试卷（不带正确答案）
        server.on("dotest/Getpaper", call -> {
            JsonObject p = paper(store, call.param("paper_id"));
            List<JsonObject> exam = new ArrayList<>();
            for (JsonObject q : questions(store, p)) {
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject it : items(q)) items.add(Rows.pick(it, "item_id", "title", "answer_item"));
                exam.add(obj("question_id", i(q, "id"), "question_names", s(q, "names"), "types", s(q, "types"), "detitem", items));
            }
            return obj("title", s(p, "title"), "times", i(p, "times"), "exam", exam);
        });
        // 交卷：option 为 {"题目id":"选项id,选项id"}
        server.on("dotest/add", call -> {
            String uid = s(call.user(), "uid");
            JsonObject p = paper(store, call.param("paper_id"));
            JsonObject answers;
            try {
                answers = JsonParser.parseString(call.required("option")).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new ApiError("答案格式有误");
            }
            List<JsonObject> qs = questions(store, p);
            int right = 0;
            int points = 0;
            for (JsonObject q : qs) {
                Set<String> chosen = chosen(answers, q);
                if (chosen.equals(rightSet(q))) right++;
                for (JsonObject it : items(q)) if (chosen.contains(s(it, "item_id"))) points += i(it, "points");
            }
            boolean risk = i(p, "risk") == 1;
            int score = risk ? points : qs.isEmpty() ? 0 : Math.round(right * (float) i(p, "score") / qs.size());
            JsonObject e = store.add("exams", obj("id", store.nextId("exams"), "uid", uid, "paper_id", i(p, "id"), "answers", answers,
                    "score", score, "right", right, "answertime", Math.max(0, call.intParam("answertime", 0)), "create_time", Rows.now(),
                    "lessonid", call.param("lessonid"), "classesid", call.param("classesid")));
            String tips = risk ? "您的风险承受能力：" + s(level(store, score), "title")
                    : score >= 60 ? "恭喜通过，答对" + right + "题" : "未通过，答对" + right + "题，继续加油";
            return obj("exam_id", s(e, "id"), "score", score, "tips", tips);
        });
        server.on("dotest/examdet", call -> {
            JsonObject e = exam(store, call, call.param("exam_id"));
            JsonObject p = paper(store, s(e, "paper_id"));
            JsonObject answers = e.getAsJsonObject("answers");
            List<JsonObject> list = new ArrayList<>();
            JsonObject detail = new JsonObject();
            for (JsonObject q : questions(store, p)) {
                Set<String> chosen = chosen(answers, q);
                List<JsonObject> items = new ArrayList<>();
                StringBuilder trueAnswer = new StringBuilder();
                int got = 0;
                int max = 0;
                for (JsonObject it : items(q)) {
                    items.add(Rows.pick(it, "item_id", "title", "answer_item", "isright"));
                    if (s(it, "isright").equals("1")) trueAnswer.append(trueAnswer.length() > 0 ? "," : "").append(s(it, "answer_item"));
                    if (chosen.contains(s(it, "item_id"))) got += i(it, "points");
                    max = Math.max(max, i(it, "points"));
                }
                if (q.has("dim") && max > 0) detail.addProperty(s(q, "dim"), got * 100 / max + "");
                list.add(obj("question_names", s(q, "names"), "parsing", s(q, "parsing"), "true_answer", trueAnswer.toString(),
                        "my_item", String.join(",", chosen), "detitem", items));
            }
            JsonObject cert = cert(store, e);
            boolean risk = i(p, "risk") == 1;
            JsonObject r = obj("title", s(p, "title"), "itemnum", answers.size() + "", "answertime", duration(i(e, "answertime")),
                    "exam_time", s(e, "create_time"), "my_score", i(e, "score"), "exam", list,
                    "iscert", passed(p, e) ? 1 : 0, "certurl", cert == null ? "0" : s(cert, "certurl"),
                    "share_qrcode", "{base}img/qrcode.png");
            if (risk) {
                JsonObject lv = level(store, i(e, "score"));
                r.addProperty("examdesc_title", s(lv, "title"));
                r.addProperty("examdesc", s(lv, "examdesc"));
                r.add("tips", Rows.pick(lv, "tips_1", "tips_2", "tips_3", "tips_4"));
                r.add("detail", detail);
            } else {
                String desc = "共" + list.size() + "题，答对" + i(e, "right") + "题，得分" + i(e, "score") + "分";
                r.addProperty("examdesc_title", i(e, "score") >= 60 ? "合格" : "不合格");
                r.addProperty("examdesc", desc);
                r.add("tips", obj("tips_1", desc, "tips_2", i(e, "score") >= 60 ? "合格" : "不合格", "tips_3", "", "tips_4", ""));
            }
            return r;
        });
        server.on("dotest/cert_gain", call -> {
            String uid = s(call.user(), "uid");
            JsonObject e = exam(store, call, call.param("examid"));
            JsonObject p = paper(store, s(e, "paper_id"));
            if (s(p, "cert").isEmpty()) throw new ApiError("该考试没有证书");
            if (!passed(p, e)) throw new ApiError("考试未通过，暂不能领取证书");
            JsonObject c = cert(store, e);
            if (c == null) {
                JsonObject cls = store.find("classes", "id", s(e, "classesid"));
                JsonObject course = cls == null ? null : store.find("courses", "course_id", s(cls, "courseid"));
                c = store.add("certs", obj("id", store.nextId("certs"), "uid", uid, "exam_id", s(e, "id"), "name", s(p, "cert"),
                        "certtime", Rows.time(System.currentTimeMillis(), "yyyy-MM-dd"), "certurl", "{base}img/cert.png",
                        "coursetitle", course == null ? s(p, "title") : s(course, "course_title")));
            }
            return Rows.pick(c, "certurl", "coursetitle");
        });
        server.on("mine/mycert", call -> {
            String uid = s(call.user(), "uid");
            return store.rows("certs").stream().filter(c -> s(c, "uid").equals(uid))
                    .map(c -> Rows.pick(c, "name", "certtime", "certurl")).collect(Collectors.toList());
        });
        // types 3：测评试卷及最近一次测评；1 练习、2 考试：做过的记录
        server.on("dotest/Mytest", call -> {
            String uid = s(call.user(), "uid");
            String types = call.param("types");
            List<JsonObject> rows = new ArrayList<>();
            if (types.equals("3")) {
                for (JsonObject p : papers(store, 3)) {
                    JsonObject last = store.rows("exams").stream().filter(e -> s(e, "uid").equals(uid) && i(e, "paper_id") == i(p, "id"))
                            .reduce((a, b) -> b).orElse(null);
                    rows.add(myTest(store, p, last));
                }
            } else {
                List<JsonObject> exams = store.rows("exams");
                for (int k = exams.size() - 1; k >= 0; k--) {
                    JsonObject e = exams.get(k);
                    JsonObject p = store.find("papers", "id", s(e, "paper_id"));
                    if (s(e, "uid").equals(uid) && p != null && s(p, "types").equals(types)) rows.add(myTest(store, p, e));
                }
            }
            return rows;
        });
        server.on("mine/getreport", call -> {
            JsonObject e = exam(store, call, call.param("exam_id"));
            return paperBean(store, paper(store, s(e, "paper_id")), e.getAsJsonObject("answers"));
        });
        server.on("Questions/getpaper", call -> {
            JsonObject p = store.find("papers", "id", call.param("paper_id"));
            if (p == null) throw new ApiError("暂无数据");
            return paperBean(store, p, null);
        });
        server.on("questions/modulelists", call -> {
            String types = call.param("types");
            String levels = call.param("levels");
            return store.rows("modules").stream().filter(m -> types.isEmpty() || s(m, "types").equals(types))
                    .filter(m -> levels.isEmpty() || s(m, "levels").equals(levels))
                    .map(m -> Rows.pick(m, "year", "paper_id", "listening", "reading", "language_knowledge")).collect(Collectors.toList());
        });
        server.on("guide/index", call -> obj("exam_data", store.table("guide_exam_data"), "jobs_data", store.table("guide_jobs")));
    }

    private static JsonObject paper(Store store, String id) throws ApiError {
        JsonObject p = store.find("papers", "id", id);
        if (p == null) throw new ApiError("试卷不存在");
        return p;
    }

    private static List<JsonObject> papers(Store store, int types) {
        return store.rows("papers").stream().filter(p -> i(p, "types") == types)
                .sorted(Comparator.comparingInt(p -> i(p, "sort"))).collect(Collectors.toList());
    }

    /** The questions of a paper, or of its parts in order when it is made of parts. */
    private static List<JsonObject> questions(Store store, JsonObject p) {
        List<String> ids = new ArrayList<>();
        if (p.has("parts")) p.getAsJsonArray("parts").forEach(x -> ids.add(x.getAsString()));
        else ids.add(s(p, "id"));
        List<JsonObject> qs = new ArrayList<>();
        for (String id : ids) for (JsonObject q : store.rows("questions")) if (s(q, "paper_id").equals(id)) qs.add(q);
        return qs;
    }

    private static List<JsonObject> items(JsonObject q) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement it : q.getAsJsonArray("items")) items.add(it.getAsJsonObject());
        return items;
    }

    private static Set<String> chosen(JsonObject answers, JsonObject q) {
        String a = answers != null && answers.has(s(q, "id")) ? answers.get(s(q, "id")).getAsString() : "";
        Set<String> set = new TreeSet<>(Arrays.asList(a.split(",")));
        set.remove("");
        return set;
    }

    private static Set<String> rightSet(JsonObject q) {
        Set<String> set = new TreeSet<>();
        for (JsonObject it : items(q)) if (s(it, "isright").equals("1")) set.add(s(it, "item_id"));
        return set;
    }

    private static JsonObject exam(Store store, Call call, String id) throws ApiError {
        String uid = s(call.user(), "uid");
        JsonObject e = store.find("exams", "id", id);
        if (e == null || !s(e, "uid").equals(uid)) throw new ApiError("没有这次答题记录");
        return e;
    }

    /** 有证书的试卷得分 60 及以上即可领证 */
    private static boolean passed(JsonObject p, JsonObject e) {
        return !s(p, "cert").isEmpty() && i(e, "score") >= 60;
    }

    private static JsonObject cert(Store store, JsonObject e) {
        return store.find("certs", "exam_id", s(e, "id"));
    }

    /** The risk level for a total of points: the one with the highest "min" not above it. */
    private static JsonObject level(Store store, int points) {
        JsonObject best = null;
        for (JsonObject lv : store.rows("risk_levels")) if (i(lv, "min") <= points && (best == null || i(lv, "min") > i(best, "min"))) best = lv;
        return best != null ? best : store.rows("risk_levels").get(0);
    }

    private static String duration(int seconds) {
        return seconds / 60 + "分" + seconds % 60 + "秒";
    }

    /** 我的测评/练习一行（MYTestBean） */
    private static JsonObject myTest(Store store, JsonObject p, JsonObject e) {
        JsonObject r = obj("tpid", i(p, "id"), "title", s(p, "title"), "types", i(p, "types"), "cover", s(p, "cover"),
                "itemnum", questions(store, p).size() + "", "score", i(p, "score"), "is_exam", e == null ? 0 : 1,
                "exam_id", e == null ? 0 : i(e, "id"), "my_score", e == null ? 0 : i(e, "score"), "iscert", "0", "certurl", "0",
                "exam_time", e == null ? "" : s(e, "create_time"), "when", e == null ? "" : duration(i(e, "answertime")), "results", "");
        if (e != null) {
            r.addProperty("results", i(p, "risk") == 1 ? s(level(store, i(e, "score")), "title") : i(e, "score") + "分");
            JsonObject c = cert(store, e);
            if (c != null) {
                r.addProperty("iscert", "1");
                r.addProperty("certurl", s(c, "certurl"));
            }
        }
        return r;
    }

    /** 试卷（PaperBean）：每题一组；answers 不为空时带上作答（成绩报告） */
    private static JsonObject paperBean(Store store, JsonObject p, JsonObject answers) {
        List<JsonObject> exam = new ArrayList<>();
        int n = 0;
        for (JsonObject q : questions(store, p)) {
            n++;
            List<JsonObject> options = new ArrayList<>();
            for (JsonObject it : items(q)) {
                options.add(obj("item_id", s(it, "item_id"), "itemname", s(it, "answer_item") + ". " + s(it, "title"), "isright", s(it, "isright")));
            }
            JsonObject small = obj("question_id", s(q, "id"), "samall_question_id", s(q, "id"), "samall_question_stem", s(q, "names"),
                    "questionnum", n + "", "analysis", s(q, "parsing"), "difficulty_level", s(q, "difficulty_level"), "is_collection", "0",
                    "listening_text", "", "my_answer", answers == null ? "" : String.join(",", chosen(answers, q)), "options", options);
            exam.add(obj("question_id", s(q, "id"), "question_stem", "第" + n + "题（" + (s(q, "types").equals("2") ? "多选题" : "单选题") + "）",
                    "questions", List.of(small)));
        }
        return obj("countdown", s(p, "times"), "exam", exam);
    }
}
