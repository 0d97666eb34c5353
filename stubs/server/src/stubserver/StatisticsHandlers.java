/*
 * Stand-in for the app's server: the teacher's daily summary, the habit statistics and the
 * home-school habit evaluations (list, detail, reply, like, posting, method choice).
 */
package stubserver;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Db.list;
import static stubserver.Db.pick;
import static stubserver.Db.s;
import static stubserver.StubServer.DAY;
import static stubserver.StubServer.Fail;
import static stubserver.StubServer.Handler;
import static stubserver.StubServer.Reply;
import static stubserver.StubServer.Req;
import static stubserver.StubServer.encode;
import static stubserver.StubServer.flag;
import static stubserver.StubServer.now;
import static stubserver.StubServer.ok;

/**
 * Tables (seed in data.json):
 * <ul>
 * <li>"habit_marks": per STUDENT_ID and HABIT_ID three strings of '1'/'0', CHILD (the child did
 * the habit), PARENT (a parent confirmed it) and TEACHER (the teacher confirmed it at school).
 * Character (days ago mod length) is that day, so the strings repeat backwards from today.</li>
 * <li>"develops": class posts, a parent's check-in for STUDENT_ID or a teacher's own post.</li>
 * <li>"evaluations": teachers' habit evaluations; STUDENT_IDS, LIKE_USERS and FLOWER_USERS
 * (one entry per flower) are lists of ids; UNREAD "1" while the author has not read new
 * comments.</li>
 * <li>"evaluation_comments": comments on an evaluation; PARENT_COMMENT_ID names the comment a
 * reply answers, "" for a comment.</li>
 * <li>"hot_methods": habit-building methods (knowledge entries), HOT counts their use.</li>
 * </ul>
 * Seed rows may give DAYS_AGO and TIME instead of a time stamp; they are turned into the stamp
 * (counted back from today) before any call reads them. Texts the app URL-decodes (share texts,
 * comments in the detail, contents in commentsList) are sent URL-encoded.
 */
final class StatisticsHandlers {

    /** The seed rows whose DAYS_AGO / TIME become a time stamp before each call. */
    private static final String[][] STAMPED = {{"develops", "HABIT_DEVELOP_TIME"}, {"evaluations", "EVALUATION_TIME"},
            {"evaluation_comments", "EVALUATION_COMMENT_TIME"}};

    private StatisticsHandlers() {
    }

    static void register(Map<String, Handler> t) {
        put(t, "Teacher&teacherIndex", StatisticsHandlers::teacherIndex);
        put(t, "NewTeacher&teacherIndex", StatisticsHandlers::newTongji);
        put(t, "NewTeacher&lookDesc", StatisticsHandlers::lookDesc);
        put(t, "Teacher&habitsList", StatisticsHandlers::habitsList);
        put(t, "NewTeacher&teacherStatistics", StatisticsHandlers::teacherStatistics);
        put(t, "Teacher&TeacherCoEducation", StatisticsHandlers::coEducation);
        put(t, "Teacher&commentsList", StatisticsHandlers::commentsList);
        put(t, "Manage&evaluationDesc", StatisticsHandlers::evaluationDesc);
        put(t, "Teacher&teacherReturn", StatisticsHandlers::teacherReturn);
        put(t, "Student&evaluationLike", StatisticsHandlers::evaluationLike);
        put(t, "NewTeacher&hotMethod", StatisticsHandlers::hotMethod);
        put(t, "NewTeacher&searcheMethod", StatisticsHandlers::searchMethod);
        put(t, "NewTeacher&findDesc", StatisticsHandlers::findDesc);
        put(t, "Change&todayComments", StatisticsHandlers::todayComments);
        put(t, "NewTeacher&teacherComments", StatisticsHandlers::teacherComments);
    }

    private static void put(Map<String, Handler> t, String name, Handler h) {
        t.put(name, StubServer.stamping(STAMPED, h));
    }

    private static Db db() {
        return StubServer.db;
    }

    // ------------------------------------------------------------ daily summary

    /** One day (CHOICEDATE, default yesterday) of the teacher's class, plus the last 7 days. */
    private static Reply teacherIndex(Req r) throws Fail {
        Map<String, Object> u = AccountHandlers.user(r);
        String cid = circle(r, u);
        LocalDate date = r.s("CHOICEDATE").isEmpty() ? today().minusDays(1) : day(r.s("CHOICEDATE"));
        String d = DAY.format(date);
        List<Map<String, Object>> students = db().where("students", "CIRCLE_ID", cid);
        List<Map<String, Object>> habits = db().table("habits");

        int evaluations = 0;
        for (Map<String, Object> e : db().where("evaluations", "USER_ID", s(u, "USER_ID"))) {
            if (s(e, "EVALUATION_TIME").startsWith(d)) {
                evaluations++;
            }
        }
        int develops = 0;
        int photos = 0;
        for (Map<String, Object> p : db().where("develops", "USER_ID", s(u, "USER_ID"))) {
            if (s(p, "HABIT_DEVELOP_TIME").startsWith(d)) {
                develops++;
                if ("1".equals(s(p, "HABIT_DEVELOP_FILETYPE"))) {
                    photos += list(p, "HABIT_DEVELOP_URL").size();
                }
            }
        }
        int actions = 0;
        for (Map<String, Object> a : db().where("activities", "USER_ID", s(u, "USER_ID"))) {
            if (d.equals(s(a, "DATE"))) {
                actions++;
            }
        }
        long ago = ChronoUnit.DAYS.between(date, today());
        int done = 0;
        List<Map<String, Object>> habitList = new ArrayList<>();
        for (Map<String, Object> h : habits) {
            List<String> missing = new ArrayList<>();
            for (Map<String, Object> st : students) {
                if (marked("CHILD", st, h, ago)) {
                    done++;
                } else {
                    missing.add(s(st, "STUDENT_NAME"));
                }
            }
            Map<String, Object> row = pick(h, "HABIT_ID", "HABIT_NAME");
            row.put("HABIT_NUM", String.valueOf(missing.size()));
            row.put("HABIT_USER_NAME", String.join("、", missing));
            habitList.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("EVALUATION_NUM", String.valueOf(evaluations));
        data.put("DEVELOP_NUM", String.valueOf(develops));
        data.put("PHOTOS_NUM", String.valueOf(photos));
        data.put("ACTION_NUM", String.valueOf(actions));
        data.put("COMPLETION_RATE", percent(done, students.size() * habits.size()) + "%");
        data.put("INTEGRAL_NUM", String.valueOf(done));
        data.put("USE_INTEGRAL", String.valueOf(useIntegral(u, d)));
        data.put("STUDENT_NUM", String.valueOf(students.size()));
        data.put("HABITLIST", habitList);
        List<Map<String, Object>> days = new ArrayList<>();
        for (int i = 6; i >= 0; i--) {
            LocalDate day = today().minusDays(i);
            Map<String, Object> index = new LinkedHashMap<>();
            index.put("DATE", DAY.format(day));
            index.put("DAY", String.valueOf(day.getDayOfMonth()));
            index.put("WEEK", StubServer.weekName(day));
            index.put("DEFAULT", i == 1 ? "1" : "0");
            index.put("ONCLICK", "1");
            days.add(index);
        }
        data.put("DATALIST", days);
        return ok(data);
    }

    /** Yesterday's home-school habit statistics, one entry per student of the class. */
    private static Reply newTongji(Req r) throws Fail {
        Map<String, Object> u = AccountHandlers.user(r);
        String cid = circle(r, u);
        LocalDate yesterday = today().minusDays(1);
        String d = DAY.format(yesterday);
        List<Map<String, Object>> habits = db().table("habits");
        List<Map<String, Object>> students = db().where("students", "CIRCLE_ID", cid);
        List<Map<String, Object>> rows = new ArrayList<>();
        int done = 0;
        for (Map<String, Object> st : students) {
            int posts = 0;
            for (Map<String, Object> p : db().where("develops", "STUDENT_ID", s(st, "STUDENT_ID"))) {
                if (s(p, "HABIT_DEVELOP_TIME").startsWith(d)) {
                    posts++;
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> h : habits) {
                int total = 0;
                for (int ago = 1; ago <= 30; ago++) {
                    total += marked("CHILD", st, h, ago) ? 1 : 0;
                }
                done += marked("CHILD", st, h, 1) ? 1 : 0;
                Map<String, Object> item = pick(h, "HABIT_ID", "HABIT_NAME");
                item.put("HABIT_DEVELOP_STATUS", marked("PARENT", st, h, 1) ? "2" : "0");
                item.put("HABIT_CLASS_STATUS", flag(marked("TEACHER", st, h, 1)));
                item.put("HABIT_CHILDREN_STATUS", marked("CHILD", st, h, 1) ? "2" : "0");
                item.put("HABIT_DEVELOP_NUMBER", String.valueOf(total));
                list.add(item);
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("USER_ID", s(st, "STUDENT_ID"));
            row.put("USER_NAME", s(st, "STUDENT_NAME"));
            row.put("USER_HEADPHOTO", s(st, "STUDENT_HEADPHOTO"));
            row.put("HAVE_DEVELOP", posts);
            row.put("LIST", list);
            rows.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("RED_MONEY", "0");
        data.put("RED_URL", "");
        data.put("SHARE_ID", "");
        data.put("YESTODAY", d);
        data.put("USE_INTEGRAL", String.valueOf(useIntegral(u, d)));
        data.put("COMPLETION_RATE", percent(done, students.size() * habits.size()) + "%");
        data.put("INTEGRAL_NUM", String.valueOf(done));
        data.put("HABITLIST", rows);
        return ok(data);
    }

    /** A student's (OTHER_ID) check-in posts of one day (CHOICEDATE, default yesterday). */
    private static Reply lookDesc(Req r) throws Fail {
        Map<String, Object> u = AccountHandlers.user(r);
        String studentId = r.need("OTHER_ID", "请选择学生");
        if (db().find("students", "STUDENT_ID", studentId) == null) {
            throw new Fail("学生不存在");
        }
        String d = DAY.format(r.s("CHOICEDATE").isEmpty() ? today().minusDays(1) : day(r.s("CHOICEDATE")));
        List<Map<String, Object>> posts = new ArrayList<>();
        for (Map<String, Object> p : db().where("develops", "STUDENT_ID", studentId)) {
            if (s(p, "HABIT_DEVELOP_TIME").startsWith(d)) {
                posts.add(p);
            }
        }
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> p : Db.newestFirst(posts, "HABIT_DEVELOP_TIME")) {
            Map<String, Object> poster = db().find("users", "USER_ID", s(p, "USER_ID"));
            Map<String, Object> row = pick(p, "HABIT_DEVELOP_ID", "HABIT_DEVELOP_TIME", "HABIT_DEVELOP_TITLE",
                    "HABIT_DEVELOP_FILETYPE", "HABIT_DEVELOP_VIDEOTYPE", "HABIT_TYPE");
            row.putAll(pick(poster, "USER_NICKNAME", "USER_HEADPHOTO", "CIRCLE_ROLE"));
            row.put("USER_GRADE", PersonHandlers.userGrade(poster));
            row.put("USER_ADDRESS", ClassHandlers.area(poster));
            row.put("HABIT_DEVELOP_SHARE", encode(s(p, "HABIT_DEVELOP_SHARE")));
            row.put("HABIT_DEVELOP_LIKE", String.valueOf(list(p, "LIKE_USERS").size()));
            row.put("HABIT_DEVELOP_COMMENT", s(p, "HABIT_DEVELOP_COMMENT").isEmpty() ? "0" : s(p, "HABIT_DEVELOP_COMMENT"));
            row.put("ISLIKE", flag(list(p, "LIKE_USERS").contains(s(u, "USER_ID"))));
            row.put("ISCOMMENT", ClassHandlers.commented(p, u) ? "1" : "2");
            row.put("HABIT_DEVELOP_URL", list(p, "HABIT_DEVELOP_URL"));
            data.add(row);
        }
        return ok(data);
    }

    // ------------------------------------------------------------ completion rates

    /**
     * TYPE "1": yesterday, one row per student (habits done, finished when at least one).
     * TYPE "2" / "3": the last 7 / 30 days up to yesterday, one row per class of the school.
     */
    private static Reply habitsList(Req r) throws Fail {
        String cid = circle(r, null);
        String type = r.s("TYPE");
        List<Map<String, Object>> habits = db().table("habits");
        LocalDate yesterday = today().minusDays(1);
        List<Map<String, Object>> data = new ArrayList<>();
        if ("1".equals(type)) {
            for (Map<String, Object> st : db().where("students", "CIRCLE_ID", cid)) {
                int num = doneCount(st, habits, 1);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("UID", s(st, "STUDENT_ID"));
                row.put("USER_NICKNAME", s(st, "STUDENT_NAME"));
                row.put("USER_HEADPHOTO", s(st, "STUDENT_HEADPHOTO"));
                row.put("NUM", String.valueOf(num));
                row.put("FLAG", flag(num > 0));
                row.put("LIST_DATE", DAY.format(yesterday));
                data.add(row);
            }
            return ok(data);
        }
        if (!"2".equals(type) && !"3".equals(type)) {
            throw new Fail("统计类型错误");
        }
        int days = "2".equals(type) ? 7 : 30;
        String range = DAY.format(yesterday.minusDays(days - 1)) + "至" + DAY.format(yesterday);
        Map<String, Object> own = db().find("classes", "CIRCLE_ID", cid);
        for (Map<String, Object> c : db().where("classes", "SCHOOL_ID", s(own, "SCHOOL_ID"))) {
            List<Map<String, Object>> students = db().where("students", "CIRCLE_ID", s(c, "CIRCLE_ID"));
            int finished = 0;
            List<String> missing = new ArrayList<>();
            for (Map<String, Object> st : students) {
                boolean all = true;
                for (int ago = 1; ago <= days; ago++) {
                    if (doneCount(st, habits, ago) > 0) {
                        finished++;
                    } else {
                        all = false;
                    }
                }
                if (!all) {
                    missing.add(s(st, "STUDENT_NAME"));
                }
            }
            String head = "";
            List<String> others = new ArrayList<>();
            for (Map<String, Object> t : db().where("users", "CIRCLE_ID", s(c, "CIRCLE_ID"))) {
                if ("1".equals(s(t, "CIRCLE_ROLE"))) {
                    head = s(t, "USER_NICKNAME");
                } else if ("2".equals(s(t, "CIRCLE_ROLE"))) {
                    others.add(s(t, "USER_NICKNAME"));
                }
            }
            int rate = percent(finished, students.size() * days);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("CLASS_NAME", AccountHandlers.className(c));
            row.put("CLASS_TEACHER", head);
            row.put("TEACHER_LIST", String.join("、", others));
            row.put("RATE", String.valueOf(rate));
            row.put("SIGN", rate == 100 ? "2" : rate >= 85 ? "1" : rate >= 60 ? "3" : "4");
            row.put("LIST_DATE", range);
            row.put("NO_LIST", missing);
            row.put("NUM", missing.isEmpty() ? "全部完成" : missing.size() + "人未完成");
            data.add(row);
        }
        return ok(data);
    }

    /** Per student of the class, the habit counts from START to END (days after today count nothing). */
    private static Reply teacherStatistics(Req r) throws Fail {
        String cid = circle(r, null);
        LocalDate start = day(r.need("START", "请选择开始时间"));
        LocalDate end = day(r.need("END", "请选择结束时间"));
        if (start.isAfter(end)) {
            throw new Fail("开始时间不能晚于结束时间");
        }
        List<Map<String, Object>> habits = db().table("habits");
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> st : db().where("students", "CIRCLE_ID", cid)) {
            int stars = 0;
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> h : habits) {
                int child = 0;
                int parent = 0;
                int teacher = 0;
                for (LocalDate d = start; !d.isAfter(end); d = d.plusDays(1)) {
                    long ago = ChronoUnit.DAYS.between(d, today());
                    child += marked("CHILD", st, h, ago) ? 1 : 0;
                    parent += marked("PARENT", st, h, ago) ? 1 : 0;
                    teacher += marked("TEACHER", st, h, ago) ? 1 : 0;
                }
                stars += child;
                Map<String, Object> item = pick(h, "HABIT_ID", "HABIT_NAME");
                item.put("CHILDREN", String.valueOf(child));
                item.put("PARENT", String.valueOf(parent));
                item.put("TEACHER", String.valueOf(teacher));
                list.add(item);
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("USER_ID", s(st, "STUDENT_ID"));
            row.put("USER_NICKNAME", s(st, "STUDENT_NAME"));
            row.put("USER_HEADPHOTO", s(st, "STUDENT_HEADPHOTO"));
            row.put("CLASS_ID", s(db().find("classes", "CIRCLE_ID", cid), "CLASS_ID"));
            row.put("STAR_NUM", String.valueOf(stars));
            row.put("HABIT_LIST", list);
            data.add(row);
        }
        data.sort(Comparator.comparing((Map<String, Object> row) -> Integer.parseInt(s(row, "STAR_NUM"))).reversed());
        for (int i = 0; i < data.size(); i++) {
            data.get(i).put("ORDERNUM", String.valueOf(i + 1));
        }
        return ok(data);
    }

    // ------------------------------------------------------------ evaluations

    /** The evaluations of the teacher's class, newest first, paged. */
    private static Reply coEducation(Req r) throws Fail {
        Map<String, Object> u = AccountHandlers.user(r);
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> e : StubServer.page(evaluations("CIRCLE_ID", s(u, "CIRCLE_ID")), r)) {
            Map<String, Object> row = evaluationHead(e);
            row.put("RETURN_NUM", comments(e).size());
            row.put("IS_RETURN", flag(isAuthor(u, e) && "1".equals(s(e, "UNREAD"))));
            data.add(row);
        }
        return ok(data);
    }

    /** The evaluations of a class (CIRCLE_ID) in the shape of the class comment list, paged. */
    private static Reply commentsList(Req r) throws Fail {
        Map<String, Object> u = AccountHandlers.user(r);
        String cid = s(ClassHandlers.namedClass(r), "CIRCLE_ID");
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> e : StubServer.page(evaluations("CIRCLE_ID", cid), r)) {
            Map<String, Object> author = db().find("users", "USER_ID", s(e, "USER_ID"));
            Map<String, Object> row = pick(e, "HABIT_EVALUATION_ID", "USER_ID", "IS_PUNISH");
            row.put("USER_HEADPHOTO", s(author, "USER_HEADPHOTO"));
            row.put("TEACHER_NAME", s(author, "USER_NICKNAME"));
            row.put("SHOWTIME", s(e, "EVALUATION_TIME"));
            row.put("HABIT_NAME", s(db().find("habits", "HABIT_ID", s(e, "HABIT_ID")), "HABIT_NAME"));
            row.put("STUDENT_NAME", studentNames(e));
            row.put("EVALUATION_CONTENT", encode(s(e, "EVALUATION_CONTENT")));
            row.put("EVALUATION_COMMENT_NUM", String.valueOf(comments(e).size()));
            row.put("EVALUATION_COMMENT_STATUS", flag(isAuthor(u, e) && "1".equals(s(e, "UNREAD"))));
            row.put("FILESURL", list(e, "EVALUATION_URL"));
            row.put("EVALUATION_URL_TYPE", list(e, "EVALUATION_URL").isEmpty() ? "" : s(e, "FILESTYPE"));
            row.put("EVALUATION_URL_VIDEOTYPE", s(e, "VIDEOTYPE"));
            data.add(row);
        }
        return ok(data);
    }

    /** One evaluation with its comments, the teacher's replies, flowers and likes. The author reads the new comments. */
    private static Reply evaluationDesc(Req r) throws Fail {
        Map<String, Object> u = AccountHandlers.user(r);
        Map<String, Object> e = evaluation(r);
        if (isAuthor(u, e)) {
            e.put("UNREAD", "0");
        }
        String me = s(u, "USER_ID");
        Map<String, Object> data = evaluationHead(e);
        data.put("EVALUATION_VALUE", s(e, "EVALUATION_VALUE"));
        List<String> likes = list(e, "LIKE_USERS");
        List<String> flowers = list(e, "FLOWER_USERS");
        List<Map<String, Object>> comments = comments(e);
        boolean commented = false;
        List<Map<String, Object>> commentList = new ArrayList<>();
        for (Map<String, Object> c : comments) {
            commented |= me.equals(s(c, "USER_ID"));
            Map<String, Object> row = comment(c);
            Map<String, Object> writer = db().find("users", "USER_ID", s(c, "USER_ID"));
            row.put("USER_HEADPHOTO", s(writer, "USER_HEADPHOTO"));
            row.put("USER_GRADE", PersonHandlers.userGrade(writer));
            row.put("EVALUATION_SOURCE", "");
            List<Map<String, Object>> replies = new ArrayList<>();
            for (Map<String, Object> reply : db().where("evaluation_comments", "PARENT_COMMENT_ID", s(c, "EVALUATION_COMMENT_ID"))) {
                commented |= me.equals(s(reply, "USER_ID"));
                replies.add(comment(reply));
            }
            row.put("TEACHER_RETURN", replies);
            commentList.add(row);
        }
        Map<String, Integer> flowerCounts = new LinkedHashMap<>();
        for (String id : flowers) {
            flowerCounts.merge(id, 1, Integer::sum);
        }
        List<Map<String, Object>> flowerList = new ArrayList<>();
        for (Map.Entry<String, Integer> f : flowerCounts.entrySet()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("USER_NICKNAME", s(db().find("users", "USER_ID", f.getKey()), "USER_NICKNAME"));
            row.put("EVALUATION_FLOWER_NUM", String.valueOf(f.getValue()));
            flowerList.add(row);
        }
        List<Map<String, Object>> likeList = new ArrayList<>();
        for (String id : likes) {
            likeList.add(pick(db().find("users", "USER_ID", id), "USER_HEADPHOTO"));
        }
        data.put("FLOWER_NUM", String.valueOf(flowers.size()));
        data.put("IS_FLOWER", flag(flowers.contains(me)));
        data.put("LIKE_NUM", String.valueOf(likes.size()));
        data.put("IS_LIKE", flag(likes.contains(me)));
        data.put("COMMENT_NUM", String.valueOf(comments.size()));
        data.put("IS_COMMENT", flag(commented));
        data.put("COMMENT_LIST", commentList);
        data.put("FLOWER_LIST", flowerList);
        data.put("LIKE_LIST", likeList);
        return ok(data);
    }

    /**
     * The author's reply to a comment (EVALUATION_COMMENT_ID), or, with no comment named, a
     * comment of the author's own.
     */
    private static Reply teacherReturn(Req r) throws Fail {
        Map<String, Object> u = AccountHandlers.user(r);
        Map<String, Object> e = evaluation(r);
        String content = r.need("CONTENT", "请输入评论内容");
        String parentId = r.s("EVALUATION_COMMENT_ID");
        if (!parentId.isEmpty()) {
            Map<String, Object> c = db().find("evaluation_comments", "EVALUATION_COMMENT_ID", parentId);
            if (c == null || !s(c, "HABIT_EVALUATION_ID").equals(s(e, "HABIT_EVALUATION_ID")) || !s(c, "PARENT_COMMENT_ID").isEmpty()) {
                throw new Fail("评论不存在");
            }
        }
        if (!isAuthor(u, e)) {
            throw new Fail("只有点评老师可以回复");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("EVALUATION_COMMENT_ID", db().nextId("evaluation_comments", "EVALUATION_COMMENT_ID"));
        row.put("HABIT_EVALUATION_ID", s(e, "HABIT_EVALUATION_ID"));
        row.put("USER_ID", s(u, "USER_ID"));
        row.put("PARENT_COMMENT_ID", parentId);
        row.put("EVALUATION_COMMENT_CONTENT", content);
        row.put("EVALUATION_COMMENT_TIME", now());
        db().table("evaluation_comments").add(row);
        return ok(null).msg("回复成功");
    }

    /** Likes the evaluation, or takes the user's like back. */
    private static Reply evaluationLike(Req r) throws Fail {
        Map<String, Object> u = AccountHandlers.user(r);
        Map<String, Object> e = evaluation(r);
        List<String> likes = list(e, "LIKE_USERS");
        boolean liked = likes.remove(s(u, "USER_ID"));
        if (!liked) {
            likes.add(s(u, "USER_ID"));
        }
        e.put("LIKE_USERS", likes);
        return ok(null).msg(liked ? "已取消点赞" : "点赞成功");
    }

    // ------------------------------------------------------------ posting an evaluation

    /** The ten most used methods, ORDER being the rank. */
    private static Reply hotMethod(Req r) {
        List<Map<String, Object>> ranked = rankedMethods();
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> m : ranked.subList(0, Math.min(10, ranked.size()))) {
            data.add(method(m, ranked));
        }
        return ok(data);
    }

    /** Methods whose habit name or title contains CONTENT. */
    private static Reply searchMethod(Req r) throws Fail {
        String key = r.need("CONTENT", "请输入搜索内容");
        List<Map<String, Object>> ranked = rankedMethods();
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> m : ranked) {
            if (s(m, "HABIT_NAME").contains(key) || s(m, "FIND_TITLE").contains(key)) {
                data.add(method(m, ranked));
            }
        }
        return ok(data);
    }

    private static Reply findDesc(Req r) throws Fail {
        Map<String, Object> m = db().find("hot_methods", "FID", r.need("FID", "请选择习惯养成方法"));
        if (m == null) {
            throw new Fail("内容不存在");
        }
        return ok(pick(m, "FID", "FIND_TITLE", "FIND_CONTENT"));
    }

    /** The students and habits of a class (CIRCLE_ID) to evaluate today. */
    private static Reply todayComments(Req r) throws Fail {
        AccountHandlers.user(r);
        String cid = s(ClassHandlers.namedClass(r), "CIRCLE_ID");
        List<Map<String, Object>> users = new ArrayList<>();
        for (Map<String, Object> st : db().where("students", "CIRCLE_ID", cid)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("USER_ID", s(st, "STUDENT_ID"));
            row.put("USER_REALNAME", s(st, "STUDENT_NAME"));
            row.put("USER_HEADPHOTO", s(st, "STUDENT_HEADPHOTO"));
            users.add(row);
        }
        List<Map<String, Object>> habits = new ArrayList<>();
        for (Map<String, Object> h : db().table("habits")) {
            habits.add(pick(h, "HABIT_NAME", "HABIT_ID"));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("TODAY", DAY.format(today()));
        data.put("USERLIST", users);
        data.put("HABITLIST", habits);
        return ok(data);
    }

    /**
     * Posts an evaluation: method FID (its habit is the evaluation's habit), students
     * EVALUATION_USER_ID (comma-joined), CONTENT, FILES (comma-joined links, FILESTYPE "1"
     * pictures / "2" video and cover) and VIDEOTYPE. The day's first evaluation earns 5 coins.
     */
    private static Reply teacherComments(Req r) throws Fail {
        Map<String, Object> u = AccountHandlers.user(r);
        String cid = s(ClassHandlers.namedClass(r), "CIRCLE_ID");
        Map<String, Object> m = db().find("hot_methods", "FID", r.need("FID", "请选择习惯养成方法"));
        if (m == null) {
            throw new Fail("习惯养成方法不存在");
        }
        List<String> students = new ArrayList<>();
        for (String id : r.need("EVALUATION_USER_ID", "请选择学生").split(",")) {
            Map<String, Object> st = db().find("students", "STUDENT_ID", id.trim());
            if (st == null || !cid.equals(s(st, "CIRCLE_ID"))) {
                throw new Fail("学生不存在");
            }
            students.add(id.trim());
        }
        String content = r.need("CONTENT", "请输入这一刻的想法");
        List<String> files = StubServer.items(r.s("FILES"));
        String today = DAY.format(today());
        boolean first = true;
        for (Map<String, Object> e : db().where("evaluations", "USER_ID", s(u, "USER_ID"))) {
            first &= !s(e, "EVALUATION_TIME").startsWith(today);
        }
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("HABIT_EVALUATION_ID", db().nextId("evaluations", "HABIT_EVALUATION_ID"));
        e.put("USER_ID", s(u, "USER_ID"));
        e.put("CIRCLE_ID", cid);
        e.put("FID", s(m, "FID"));
        e.put("HABIT_ID", s(m, "HABIT_ID"));
        e.put("EVALUATION_TITLE", s(m, "FIND_TITLE"));
        e.put("EVALUATION_CONTENT", content);
        e.put("EVALUATION_URL", files);
        e.put("FILESTYPE", "2".equals(r.s("FILESTYPE")) ? "2" : "1");
        e.put("VIDEOTYPE", r.s("VIDEOTYPE"));
        e.put("STUDENT_IDS", students);
        e.put("EVALUATION_TIME", now());
        e.put("EVALUATION_VALUE", "");
        e.put("LIKE_USERS", new ArrayList<String>());
        e.put("FLOWER_USERS", new ArrayList<String>());
        e.put("IS_PUNISH", "0");
        e.put("UNREAD", "0");
        db().table("evaluations").add(e);
        m.put("HOT", String.valueOf(StubServer.parseInt(s(m, "HOT"), 0) + 1));
        Reply reply = ok(null).msg("点评成功");
        if (!first) {
            return reply;
        }
        PersonHandlers.earn(u, "点评奖励", 5);
        return reply.integral("5");
    }

    // ------------------------------------------------------------ helpers

    private static LocalDate today() {
        return LocalDate.now();
    }

    private static LocalDate day(String text) throws Fail {
        try {
            return LocalDate.parse(text.trim(), DAY);
        } catch (DateTimeParseException e) {
            throw new Fail("日期格式错误");
        }
    }

    /** The class: CIRCLE_ID, else the class number CLASS_ID, else the user's own class. */
    private static String circle(Req r, Map<String, Object> u) throws Fail {
        Map<String, Object> c = ClassSubHandlers.classOf(r, u);
        if (c == null) {
            throw new Fail("班级不存在");
        }
        return s(c, "CIRCLE_ID");
    }

    /** Whether the mark string kind of this student and habit has '1' for the day ago days back. */
    private static boolean marked(String kind, Map<String, Object> student, Map<String, Object> habit, long ago) {
        for (Map<String, Object> m : db().where("habit_marks", "STUDENT_ID", s(student, "STUDENT_ID"))) {
            String pattern = s(m, kind);
            if (s(m, "HABIT_ID").equals(s(habit, "HABIT_ID")) && !pattern.isEmpty()) {
                return marked(pattern, ago);
            }
        }
        return false;
    }

    /** Whether a mark string has '1' for the day ago days back (it repeats backwards; never for a day to come). */
    static boolean marked(String pattern, long ago) {
        return ago >= 0 && !pattern.isEmpty() && pattern.charAt((int) (ago % pattern.length())) == '1';
    }

    /** How many habits the child did that day. */
    private static int doneCount(Map<String, Object> student, List<Map<String, Object>> habits, long ago) {
        int n = 0;
        for (Map<String, Object> h : habits) {
            n += marked("CHILD", student, h, ago) ? 1 : 0;
        }
        return n;
    }

    /** The coins the teacher earned by using the app on day d: 5 for evaluating, 3 a post. */
    private static int useIntegral(Map<String, Object> u, String d) {
        boolean evaluated = false;
        for (Map<String, Object> e : db().where("evaluations", "USER_ID", s(u, "USER_ID"))) {
            evaluated |= s(e, "EVALUATION_TIME").startsWith(d);
        }
        int posts = 0;
        for (Map<String, Object> p : db().where("develops", "USER_ID", s(u, "USER_ID"))) {
            posts += s(p, "HABIT_DEVELOP_TIME").startsWith(d) ? 1 : 0;
        }
        return (evaluated ? 5 : 0) + 3 * posts;
    }

    static int percent(int part, int whole) {
        return whole == 0 ? 0 : Math.round(part * 100f / whole);
    }

    private static boolean isAuthor(Map<String, Object> u, Map<String, Object> e) {
        return s(u, "USER_ID").equals(s(e, "USER_ID"));
    }

    private static Map<String, Object> evaluation(Req r) throws Fail {
        Map<String, Object> e = db().find("evaluations", "HABIT_EVALUATION_ID", r.need("HABIT_EVALUATION_ID", "请选择点评"));
        if (e == null) {
            throw new Fail("点评不存在");
        }
        return e;
    }

    /** The evaluations whose key (CIRCLE_ID, USER_ID) is value, newest first. */
    static List<Map<String, Object>> evaluations(String key, String value) {
        return Db.newestFirst(db().where("evaluations", key, value), "EVALUATION_TIME", "HABIT_EVALUATION_ID");
    }

    /** The comments (not the replies) on an evaluation, oldest first. */
    private static List<Map<String, Object>> comments(Map<String, Object> e) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : db().where("evaluation_comments", "HABIT_EVALUATION_ID", s(e, "HABIT_EVALUATION_ID"))) {
            if (s(c, "PARENT_COMMENT_ID").isEmpty()) {
                rows.add(c);
            }
        }
        return rows;
    }

    private static Map<String, Object> comment(Map<String, Object> c) {
        Map<String, Object> row = pick(c, "EVALUATION_COMMENT_ID", "EVALUATION_COMMENT_TIME");
        row.put("USER_NICKNAME", s(db().find("users", "USER_ID", s(c, "USER_ID")), "USER_NICKNAME"));
        row.put("EVALUATION_COMMENT_CONTENT", encode(s(c, "EVALUATION_COMMENT_CONTENT")));
        return row;
    }

    private static List<String> studentNames(Map<String, Object> e) {
        List<String> names = new ArrayList<>();
        for (String id : list(e, "STUDENT_IDS")) {
            names.add(s(db().find("students", "STUDENT_ID", id), "STUDENT_NAME"));
        }
        return names;
    }

    /** The fields the evaluation list and the detail share. */
    private static Map<String, Object> evaluationHead(Map<String, Object> e) {
        Map<String, Object> author = db().find("users", "USER_ID", s(e, "USER_ID"));
        Map<String, Object> row = pick(e, "HABIT_EVALUATION_ID", "USER_ID", "EVALUATION_TIME", "EVALUATION_TITLE",
                "EVALUATION_CONTENT");
        row.put("USER_NICKNAME", s(author, "USER_NICKNAME"));
        row.put("USER_HEADPHOTO", s(author, "USER_HEADPHOTO"));
        row.put("EVALUATION_URL", list(e, "EVALUATION_URL"));
        row.put("EVALUATION_URL_VIDEOTYPE", s(e, "VIDEOTYPE"));
        row.put("STUDENT_LIST", studentNames(e));
        return row;
    }

    private static List<Map<String, Object>> rankedMethods() {
        List<Map<String, Object>> rows = new ArrayList<>(db().table("hot_methods"));
        rows.sort(Comparator.comparing((Map<String, Object> m) -> StubServer.parseInt(s(m, "HOT"), 0)).reversed());
        return rows;
    }

    private static Map<String, Object> method(Map<String, Object> m, List<Map<String, Object>> ranked) {
        Map<String, Object> row = pick(m, "FID", "HABIT_NAME", "FIND_TITLE");
        row.put("ORDER", String.valueOf(ranked.indexOf(m) + 1));
        return row;
    }
}
