/*
 * Stand-in for the app's server: the person centre (counts, coins, unread messages), messages,
 * dynamics, red flowers, profiles (like, follow), points and the money wallet (top-up orders,
 * withdrawals, pay password).
 */
package stubserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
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
 * <li>"messages": a user's messages (News / NewsDetail keys); USER_MESSAGE_STATUS "1" unread,
 * "2" read. A push carries USER_MESSAGE_ID as its MESSAGE_ID.</li>
 * <li>"integrals": the points records; USER_INTEGRAL_TYPE "1" earned, "2" spent. The balance is
 * the user's USER_INTEGRAL_NUM; "integral_grades": the levels by balance (MIN..MAX).</li>
 * <li>"trades": the money records of TRADE_USER_ID; TRADE_INCOME "1" in, "2" out; TRADE_STATUS
 * "1" done, "0" under review, "2" refused. The balance is the user's USER_MONEY.</li>
 * <li>"awards": the certificates of a child (STUDENT_ID), AWARD_TYPE the kind.</li>
 * <li>"pay_orders" (top-up orders, never paid here), "follows" (USER_ID follows
 * USER_FOLLOW_PERSON), "user_likes" (USER_ID liked OTHER_ID), "flower_seen" (how many flowers a
 * teacher had when last opening the flower list).</li>
 * </ul>
 * Read as well: the record "payPasswords" (USER_ID -> pay password), "develops" and "evaluations"
 * (a flower is one entry of FLOWER_USERS), "habit_marks" (a parent's habits are those of the
 * child), "activities". Seed rows may give DAYS_AGO and TIME instead of their time stamp.
 */
final class PersonHandlers {

    /** The seed rows whose DAYS_AGO / TIME become a time stamp before each call. */
    private static final String[][] STAMPED = {{"develops", "HABIT_DEVELOP_TIME"}, {"evaluations", "EVALUATION_TIME"},
            {"messages", "MESSAGE_TIME"}, {"integrals", "USER_INTEGRAL_TIME"}, {"trades", "TRADE_TIME"}};

    private PersonHandlers() {
    }

    static void register(Map<String, Handler> t) {
        put(t, "Teacher&user", PersonHandlers::teacherUser);
        put(t, "User&messageRemind", PersonHandlers::messageRemind);
        put(t, "User&messageList", PersonHandlers::messageList);
        put(t, "User&messageDetail", PersonHandlers::messageDetail);
        put(t, "User&messageDelete", PersonHandlers::messageDelete);
        put(t, "User&pushMessage", r -> ok(newsDetail(message(r, r.need("MESSAGE_ID", "消息不存在")))));
        put(t, "User&pushmessageRead", PersonHandlers::pushMessageRead);
        put(t, "Circle&myDevelop", PersonHandlers::myDevelop);
        put(t, "Teacher&flowerList", PersonHandlers::flowerList);
        put(t, "NewUser&userIndex", PersonHandlers::userIndex);
        put(t, "Circle&followUser", PersonHandlers::followUser);
        put(t, "Circle&cancelFollow", PersonHandlers::cancelFollow);
        put(t, "User&userLike", PersonHandlers::userLike);
        put(t, "User&integralGrade", PersonHandlers::integralGrade);
        put(t, "User&moneyList", PersonHandlers::moneyList);
        put(t, "User&encash", PersonHandlers::encash);
        put(t, "TeacherPay&teacherStartPay", PersonHandlers::teacherStartPay);
        put(t, "Login&payPassword", PersonHandlers::payPassword);
    }

    private static void put(Map<String, Handler> t, String name, Handler h) {
        t.put(name, StubServer.stamping(STAMPED, h));
    }

    private static Db db() {
        return StubServer.db;
    }

    // ------------------------------------------------------------ person centre

    /** TYPE "1" the teacher's own centre, else the teacher OTHER_ID; totals, this month's coins. */
    private static Reply teacherUser(Req r) throws Fail {
        Map<String, Object> u = AccountHandlers.user(r);
        Map<String, Object> t = "1".equals(r.s("TYPE")) ? u : other(r);
        String id = s(t, "USER_ID");
        String month = DAY.format(LocalDate.now()).substring(0, 7);
        int photos = 0;
        List<Map<String, Object>> develops = db().where("develops", "USER_ID", id);
        for (Map<String, Object> p : develops) {
            if ("1".equals(s(p, "HABIT_DEVELOP_FILETYPE"))) {
                photos += list(p, "HABIT_DEVELOP_URL").size();
            }
        }
        int useIntegral = 0;
        for (Map<String, Object> i : db().where("integrals", "USER_ID", id)) {
            if ("1".equals(s(i, "USER_INTEGRAL_TYPE")) && s(i, "USER_INTEGRAL_TIME").startsWith(month)) {
                useIntegral += StubServer.parseInt(s(i, "USER_INTEGRAL_NUM"), 0);
            }
        }
        // The children's habits this month up to yesterday: a coin for each one done.
        Map<String, Object> c = db().find("classes", "CIRCLE_ID", s(t, "CIRCLE_ID"));
        List<Map<String, Object>> students = db().where("students", "CIRCLE_ID", s(t, "CIRCLE_ID"));
        int days = LocalDate.now().getDayOfMonth() - 1;
        int done = 0;
        int all = 0;
        for (Map<String, Object> st : students) {
            for (Map<String, Object> m : db().where("habit_marks", "STUDENT_ID", s(st, "STUDENT_ID"))) {
                for (int ago = 1; ago <= days; ago++) {
                    done += StatisticsHandlers.marked(s(m, "CHILD"), ago) ? 1 : 0;
                    all++;
                }
            }
        }
        Map<String, Object> data = pick(t, "USER_ID", "USER_NICKNAME", "USER_HEADPHOTO", "USER_GENDER", "USER_BIRTHDAY");
        data.put("EVALUATION_NUM", String.valueOf(db().where("evaluations", "USER_ID", id).size()));
        data.put("DEVELOP_NUM", String.valueOf(develops.size()));
        data.put("PHOTOS_NUM", String.valueOf(photos));
        data.put("ACTION_NUM", String.valueOf(db().where("activities", "USER_ID", id).size()));
        data.put("USE_INTEGRAL", String.valueOf(useIntegral));
        data.put("INTEGRAL_NUM", String.valueOf(done));
        data.put("COMPLETION_RATE", StatisticsHandlers.percent(done, all) + "%");
        data.put("CIRCLE_ID", s(c, "CIRCLE_ID"));
        data.put("CLASS_ID", s(c, "CLASS_ID"));
        data.put("CIRCLE_NAME", ClassHandlers.circleName(c));
        data.put("CLASS_NAME", AccountHandlers.className(c));
        data.put("CIRCLE_BACKGROUND", s(c, "CIRCLE_PIC"));
        data.put("SCHOOL_NAME", s(db().find("schools", "SCHOOL_ID", s(t, "SCHOOL_ID")), "SCHOOL_NAME"));
        return ok(data);
    }

    /** data: the unread messages; msg "1" when flowers came since the flower list was last opened. */
    private static Reply messageRemind(Req r) throws Fail {
        Map<String, Object> u = AccountHandlers.user(r);
        int unread = 0;
        for (Map<String, Object> m : db().where("messages", "USER_ID", s(u, "USER_ID"))) {
            unread += "1".equals(s(m, "USER_MESSAGE_STATUS")) ? 1 : 0;
        }
        Map<String, Object> seen = db().find("flower_seen", "USER_ID", s(u, "USER_ID"));
        boolean newFlowers = flowers(s(u, "USER_ID")).size() > StubServer.parseInt(s(seen, "FLOWER_NUM"), 0);
        return ok(unread).msg(newFlowers ? "1" : "0");
    }

    // ------------------------------------------------------------ messages

    private static Reply messageList(Req r) throws Fail {
        Map<String, Object> u = AccountHandlers.user(r);
        List<Map<String, Object>> rows = Db.newestFirst(db().where("messages", "USER_ID", s(u, "USER_ID")), "MESSAGE_TIME", "USER_MESSAGE_ID");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : StubServer.page(rows, r)) {
            out.add(pick(m, "USER_MESSAGE_ID", "USER_ID", "MESSAGE_TYPE", "MESSAGE_DESC", "MESSAGE_CONTENT",
                    "USER_MESSAGE_STATUS", "MESSAGE_TIME", "MESSAGE_REMARKS", "CONTENT_TYPE", "CIRCLE_ID",
                    "CIRCLE_INDEX", "ACTIVITY_ID", "ACTIVITY_STATUS", "FIND_ID", "FIND_TYPE"));
        }
        return ok(out);
    }

    /** Opening a message from the list reads it. */
    private static Reply messageDetail(Req r) throws Fail {
        Map<String, Object> m = message(r, r.need("USER_MESSAGE_ID", "消息不存在"));
        m.put("USER_MESSAGE_STATUS", "2");
        return ok(newsDetail(m));
    }

    private static Reply messageDelete(Req r) throws Fail {
        Map<String, Object> u = AccountHandlers.user(r);
        db().table("messages").removeIf(m -> s(m, "USER_ID").equals(s(u, "USER_ID")));
        return ok(null).msg("已清空");
    }

    private static Reply pushMessageRead(Req r) throws Fail {
        message(r, r.need("MESSAGE_ID", "消息不存在")).put("USER_MESSAGE_STATUS", "2");
        return ok(null);
    }

    /** The caller's message with this id. */
    private static Map<String, Object> message(Req r, String id) throws Fail {
        Map<String, Object> u = AccountHandlers.user(r);
        Map<String, Object> m = db().find("messages", "USER_MESSAGE_ID", id);
        if (m == null || !s(m, "USER_ID").equals(s(u, "USER_ID"))) {
            throw new Fail("消息不存在");
        }
        return m;
    }

    private static Map<String, Object> newsDetail(Map<String, Object> m) {
        Map<String, Object> data = pick(m, "USER_ID", "MESSAGE_TYPE", "MESSAGE_DESC", "MESSAGE_CONTENT",
                "MESSAGE_REMARKS", "CONTENT_TYPE");
        data.put("MESSAGE_ID", s(m, "USER_MESSAGE_ID"));
        return data;
    }

    // ------------------------------------------------------------ dynamics and flowers

    /** The shown posts of OTHER_ID (else of USER_ID), newest first, as rows of the class feed. */
    private static Reply myDevelop(Req r) throws Fail {
        Map<String, Object> u = AccountHandlers.user(r);
        Map<String, Object> t = r.s("OTHER_ID").isEmpty() ? u : other(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> p : db().where("develops", "USER_ID", s(t, "USER_ID"))) {
            if (!"2".equals(s(p, "STATUS"))) {
                rows.add(p);
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : StubServer.page(Db.newestFirst(rows, "HABIT_DEVELOP_TIME", "HABIT_DEVELOP_ID"), r)) {
            out.add(ClassHandlers.postRow(p, u));
        }
        return ok(out);
    }

    /** One row per evaluation and parent, newest evaluation first; opening page 1 sees them all. */
    private static Reply flowerList(Req r) throws Fail {
        Map<String, Object> u = AccountHandlers.user(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> e : StatisticsHandlers.evaluations("USER_ID", s(u, "USER_ID"))) {
            Map<String, Map<String, Object>> byParent = new LinkedHashMap<>();
            for (String parent : list(e, "FLOWER_USERS")) {
                Map<String, Object> row = byParent.get(parent);
                if (row == null) {
                    Map<String, Object> p = db().find("users", "USER_ID", parent);
                    row = pick(p, "USER_ID", "USER_HEADPHOTO", "USER_NICKNAME");
                    row.put("USER_CLASS_NAME", AccountHandlers.className(db().find("classes", "CIRCLE_ID", s(p, "CIRCLE_ID"))));
                    row.put("EVALUATION_FLOWER_NUM", "0");
                    row.put("EVALUATION_FLOWER_CONTENT", s(e, "EVALUATION_TITLE"));
                    row.put("EVALUATION_FLOWER_TIME", s(e, "EVALUATION_TIME"));
                    byParent.put(parent, row);
                }
                row.put("EVALUATION_FLOWER_NUM", String.valueOf(StubServer.parseInt(s(row, "EVALUATION_FLOWER_NUM"), 0) + 1));
            }
            rows.addAll(byParent.values());
        }
        if (StubServer.pageNo(r) == 1) {
            Map<String, Object> seen = db().find("flower_seen", "USER_ID", s(u, "USER_ID"));
            if (seen == null) {
                seen = new LinkedHashMap<>();
                seen.put("USER_ID", s(u, "USER_ID"));
                db().table("flower_seen").add(seen);
            }
            seen.put("FLOWER_NUM", String.valueOf(flowers(s(u, "USER_ID")).size()));
        }
        return ok(StubServer.page(rows, r));
    }

    /** Every flower the teacher's evaluations got (one entry each). */
    private static List<String> flowers(String userId) {
        List<String> all = new ArrayList<>();
        for (Map<String, Object> e : db().where("evaluations", "USER_ID", userId)) {
            all.addAll(list(e, "FLOWER_USERS"));
        }
        return all;
    }

    // ------------------------------------------------------------ profiles

    /** TYPE "1" the caller's own page, else OTHER_ID's; ISLIKE / ISFOLLOW are the caller's. */
    private static Reply userIndex(Req r) throws Fail {
        Map<String, Object> u = AccountHandlers.user(r);
        Map<String, Object> t = "1".equals(r.s("TYPE")) ? u : other(r);
        String id = s(t, "USER_ID");
        List<Map<String, Object>> habits = new ArrayList<>();
        int developNum = 0;
        for (Map<String, Object> st : db().where("students", "PARENT_ID", id)) {
            for (Map<String, Object> m : db().where("habit_marks", "STUDENT_ID", s(st, "STUDENT_ID"))) {
                Map<String, Object> h = db().find("habits", "HABIT_ID", s(m, "HABIT_ID"));
                int num = s(m, "CHILD").replace("0", "").length();
                Map<String, Object> row = pick(h, "HABIT_ID", "HABIT_NAME", "HABIT_ICON");
                row.put("USER_HABIT_ID", s(st, "STUDENT_ID") + "_" + s(m, "HABIT_ID"));
                row.put("USER_HABIT_NUM", String.valueOf(num));
                habits.add(row);
                developNum += num;
            }
        }
        List<Map<String, Object>> circles = new ArrayList<>();
        Map<String, Object> c = db().find("classes", "CIRCLE_ID", s(t, "CIRCLE_ID"));
        if (c != null) {
            Map<String, Object> row = pick(c, "CIRCLE_ID", "CIRCLE_PIC");
            row.put("CIRCLE_NAME", ClassHandlers.circleName(c));
            row.put("CIRCLE_TYPE", "1");
            row.put("CIRCLE_MEMBER_NUM", String.valueOf(db().where("users", "CIRCLE_ID", s(c, "CIRCLE_ID")).size()));
            circles.add(row);
        }
        Map<String, Object> data = pick(t, "USER_ID", "USER_NICKNAME", "USER_HEADPHOTO", "USER_GENDER", "USER_BIRTHDAY", "CIRCLE_ID");
        data.put("USER_GRADE", userGrade(t));
        data.put("USER_TITLE", s(grade(t), "INTEGRAL_GRADE_TITLE"));
        data.put("USER_LIKE_NUM", String.valueOf(db().where("user_likes", "OTHER_ID", id).size()));
        data.put("USER_DEVELOP_NUM", String.valueOf(developNum));
        data.put("OTHER_DEVELOP_NUM", String.valueOf(db().where("develops", "USER_ID", id).size()));
        data.put("USER_FOLLOW_NUM", String.valueOf(db().where("follows", "USER_ID", id).size()));
        data.put("USER_FANS_NUM", String.valueOf(db().where("follows", "USER_FOLLOW_PERSON", id).size()));
        data.put("ISLIKE", flag(pair("user_likes", "OTHER_ID", s(u, "USER_ID"), id) != null));
        data.put("ISFOLLOW", flag(pair("follows", "USER_FOLLOW_PERSON", s(u, "USER_ID"), id) != null));
        // The children's awards, one entry a kind (AWARD_TYPE) with its count and awards.
        Map<String, List<Map<String, Object>>> kinds = new LinkedHashMap<>();
        int awardNum = 0;
        for (Map<String, Object> st : db().where("students", "PARENT_ID", id)) {
            for (Map<String, Object> a : db().where("awards", "STUDENT_ID", s(st, "STUDENT_ID"))) {
                Map<String, Object> row = pick(a, "USER_AWARD_ID", "AWARD_TITLE", "TIME_RANGE", "STAR_NUM", "AWARD_URL", "USER_AWARD_TIME");
                row.put("HABIT_NAME", s(db().find("habits", "HABIT_ID", s(a, "HABIT_ID")), "HABIT_NAME"));
                row.put("AWARD_USER_NAME", s(st, "STUDENT_NAME"));
                kinds.computeIfAbsent(s(a, "AWARD_TYPE"), k -> new ArrayList<>()).add(row);
                awardNum++;
            }
        }
        List<Map<String, Object>> awards = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> kind : kinds.entrySet()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("AWARD_TYPE", kind.getKey());
            row.put("AWARD_URL", kind.getValue().get(0).get("AWARD_URL"));
            row.put("AWARD_NUM", String.valueOf(kind.getValue().size()));
            row.put("AWARD_LIST", kind.getValue());
            awards.add(row);
        }
        data.put("AWARDNUM", String.valueOf(awardNum));
        data.put("AWARDLIST", awards);
        data.put("HABITNUM", String.valueOf(habits.size()));
        data.put("HABITLIST", habits);
        data.put("CIRCLENUM", String.valueOf(circles.size()));
        data.put("CIRCLELIST", circles);
        data.put("DEVELOPLIST", new ArrayList<>());
        return ok(data);
    }

    private static Reply followUser(Req r) throws Fail {
        Map<String, Object> u = AccountHandlers.user(r);
        Map<String, Object> t = AccountHandlers.user(r.need("USER_FOLLOW_PERSON", "请选择要关注的人"));
        if (s(u, "USER_ID").equals(s(t, "USER_ID"))) {
            throw new Fail("不能关注自己");
        }
        if (pair("follows", "USER_FOLLOW_PERSON", s(u, "USER_ID"), s(t, "USER_ID")) != null) {
            throw new Fail("您已关注");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("USER_ID", s(u, "USER_ID"));
        row.put("USER_FOLLOW_PERSON", s(t, "USER_ID"));
        db().table("follows").add(row);
        return ok(null).msg("关注成功");
    }

    private static Reply cancelFollow(Req r) throws Fail {
        Map<String, Object> u = AccountHandlers.user(r);
        Map<String, Object> row = pair("follows", "USER_FOLLOW_PERSON", s(u, "USER_ID"), r.need("USER_FOLLOW_PERSON", "请选择要取消关注的人"));
        if (row == null) {
            throw new Fail("您还没有关注");
        }
        db().table("follows").remove(row);
        return ok(null).msg("已取消关注");
    }

    private static Reply userLike(Req r) throws Fail {
        Map<String, Object> u = AccountHandlers.user(r);
        Map<String, Object> t = other(r);
        if (s(u, "USER_ID").equals(s(t, "USER_ID"))) {
            throw new Fail("不能给自己点赞");
        }
        if (pair("user_likes", "OTHER_ID", s(u, "USER_ID"), s(t, "USER_ID")) != null) {
            throw new Fail("您已经赞过了");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("USER_ID", s(u, "USER_ID"));
        row.put("OTHER_ID", s(t, "USER_ID"));
        db().table("user_likes").add(row);
        return ok(null).msg("点赞成功");
    }

    // ------------------------------------------------------------ points

    /** The points of OTHER_ID (else of USER_ID): level, balance and the records, newest first. */
    private static Reply integralGrade(Req r) throws Fail {
        Map<String, Object> u = AccountHandlers.user(r);
        Map<String, Object> t = r.s("OTHER_ID").isEmpty() ? u : other(r);
        String id = s(t, "USER_ID");
        int balance = StubServer.parseInt(s(t, "USER_INTEGRAL_NUM"), 0);
        int earned = 0;
        for (Map<String, Object> i : db().where("integrals", "USER_ID", id)) {
            if ("1".equals(s(i, "USER_INTEGRAL_TYPE"))) {
                earned += StubServer.parseInt(s(i, "USER_INTEGRAL_NUM"), 0);
            }
        }
        Map<String, Object> grade = grade(t);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("USER_GRADE", userGrade(t));
        info.put("USER_TITLE", s(grade, "INTEGRAL_GRADE_TITLE"));
        info.put("USER_INTEGRAL_NUM", String.valueOf(balance));
        info.put("USER_TOTAL_INTEGRAL", String.valueOf(earned));
        // Points still needed for the next level (0 at the top).
        int max = StubServer.parseInt(s(grade, "INTEGRAL_GRADE_MAX"), balance);
        info.put("INTEGRAL_GRADE_NUM", String.valueOf(Math.max(0, max + 1 - balance)));
        List<Map<String, Object>> rows = Db.newestFirst(db().where("integrals", "USER_ID", id), "USER_INTEGRAL_TIME");
        List<Map<String, Object>> records = new ArrayList<>();
        for (Map<String, Object> i : StubServer.page(rows, r)) {
            records.add(pick(i, "USER_INTEGRAL_TITLE", "USER_INTEGRAL_TIME", "USER_INTEGRAL_TYPE", "USER_INTEGRAL_NUM"));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("INFO", info);
        data.put("LIST", db().table("integral_grades"));
        data.put("INTEGRAL", records);
        return ok(data);
    }

    /** Gives the user num points, with the points record of the title (USER_INTEGRAL_TYPE "1"). */
    static void earn(Map<String, Object> u, String title, int num) {
        u.put("USER_INTEGRAL_NUM", String.valueOf(StubServer.parseInt(s(u, "USER_INTEGRAL_NUM"), 0) + num));
        pointsRecord(u, title, "1", num);
    }

    /** Writes the user's points record of the title: type "1" earned, "2" spent. */
    static void pointsRecord(Map<String, Object> u, String title, String type, long num) {
        Map<String, Object> i = new LinkedHashMap<>();
        i.put("USER_ID", s(u, "USER_ID"));
        i.put("USER_INTEGRAL_TITLE", title);
        i.put("USER_INTEGRAL_TYPE", type);
        i.put("USER_INTEGRAL_NUM", String.valueOf(num));
        i.put("USER_INTEGRAL_TIME", now());
        db().table("integrals").add(i);
    }

    /** The user's level as the app shows it: "Lv" and the grade that the user's points reach. */
    static String userGrade(Map<String, Object> user) {
        return "Lv" + s(grade(user), "INTEGRAL_GRADE_NUM");
    }

    /** The level whose MIN..MAX holds the user's points. */
    private static Map<String, Object> grade(Map<String, Object> user) {
        int points = StubServer.parseInt(s(user, "USER_INTEGRAL_NUM"), 0);
        Map<String, Object> found = null;
        for (Map<String, Object> g : db().table("integral_grades")) {
            if (points >= StubServer.parseInt(s(g, "INTEGRAL_GRADE_MIN"), 0)) {
                found = g;
            }
        }
        return found;
    }

    // ------------------------------------------------------------ money wallet

    /**
     * Trades newest first, each with the balance (USER_MONEY) and PAY_PASSWORD "1" when one is
     * set; page 1 without trades is one row with only those two.
     */
    private static Reply moneyList(Req r) throws Fail {
        Map<String, Object> u = AccountHandlers.user(r);
        String id = s(u, "USER_ID");
        String money = String.format("%.2f", money(u));
        String payPwd = flag(db().obj("payPasswords").get(id) != null);
        List<Map<String, Object>> rows = Db.newestFirst(db().where("trades", "TRADE_USER_ID", id), "TRADE_TIME", "TRADE_ID");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : StubServer.page(rows, r)) {
            Map<String, Object> row = pick(t, "TRADE_ID", "TRADE_TYPE", "TRADE_TYPE_VALUE", "TRADE_USER_ID", "TRADE_TITLE",
                    "TRADE_MONEY", "TRADE_TIME", "TRADE_INCOME", "TRADE_WAY", "CURRENT_MONEY", "TRADE_STATUS",
                    "TRADE_REASON", "CHECK_TIME");
            row.put("USER_MONEY", money);
            row.put("PAY_PASSWORD", payPwd);
            out.add(row);
        }
        if (out.isEmpty() && StubServer.pageNo(r) == 1) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("USER_MONEY", money);
            row.put("PAY_PASSWORD", payPwd);
            out.add(row);
        }
        return ok(out);
    }

    private static double money(Map<String, Object> u) {
        return s(u, "USER_MONEY").isEmpty() ? 0 : Double.parseDouble(s(u, "USER_MONEY"));
    }

    /** A withdrawal (TYPE 1 WeChat, 2 Alipay, to account NUM) leaves the balance and waits for review. */
    private static Reply encash(Req r) throws Fail {
        Map<String, Object> u = AccountHandlers.user(r);
        String id = s(u, "USER_ID");
        double money = amount(r.s("MONEY"), "请输入正确的提现金额");
        double balance = money(u);
        if (money > balance + 1e-9) {
            throw new Fail("余额不足");
        }
        String account = r.need("NUM", "请输入提现账号");
        String way = "1".equals(r.s("TYPE")) ? "微信" : "2".equals(r.s("TYPE")) ? "支付宝" : null;
        if (way == null) {
            throw new Fail("请选择提现方式");
        }
        checkPayPwd(id, r, false);
        u.put("USER_MONEY", String.format("%.2f", balance - money));
        trade(u, "2", "提现", "提现到" + way, String.format("%.2f", money), way + " " + account, "0");
        return ok(null).msg("提现申请已提交，请等待审核");
    }

    /**
     * Writes the user's money record of money going out (TRADE_INCOME "2") by way, with the
     * balance that the user is left with and status ("1" done, "0" under review).
     */
    static void trade(Map<String, Object> u, String type, String value, String title, String money, String way,
            String status) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("TRADE_ID", db().nextId("trades", "TRADE_ID"));
        t.put("TRADE_TYPE", type);
        t.put("TRADE_TYPE_VALUE", value);
        t.put("TRADE_USER_ID", s(u, "USER_ID"));
        t.put("TRADE_TITLE", title);
        t.put("TRADE_MONEY", money);
        t.put("TRADE_TIME", now());
        t.put("TRADE_INCOME", "2");
        t.put("TRADE_WAY", way);
        t.put("CURRENT_MONEY", s(u, "USER_MONEY"));
        t.put("TRADE_STATUS", status);
        t.put("TRADE_REASON", "");
        t.put("CHECK_TIME", "");
        db().table("trades").add(t);
    }

    /**
     * A top-up order (TYPE 1) to pay by METHOD 0 Alipay or 1 WeChat. SIGN_CONTENT is what the
     * app hands to the payment SDK; nothing here ever marks the order paid.
     */
    private static Reply teacherStartPay(Req r) throws Fail {
        Map<String, Object> u = AccountHandlers.user(r);
        if (!"1".equals(r.s("TYPE"))) {
            throw new Fail("不支持的订单类型");
        }
        double money = amount(r.s("MONEY"), "请输入正确的充值金额");
        String method = r.s("METHOD");
        if (!"0".equals(method) && !"1".equals(method)) {
            throw new Fail("充值请选择支付宝或微信支付");
        }
        String id = db().nextId("pay_orders", "ORDER_ID");
        String no = DateTimeFormatter.ofPattern("yyyyMMddHHmmss").format(LocalDateTime.now()) + id;
        String title = r.s("TITLE").isEmpty() ? "钱包充值" : r.s("TITLE");
        String sign = "0".equals(method) ? "out_trade_no=" + no + "&total_amount=" + String.format("%.2f", money)
                + "&subject=" + encode(title) : wxSign(no);
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("ORDER_ID", id);
        o.put("ORDER_NO", no);
        o.put("USER_ID", s(u, "USER_ID"));
        o.put("ORDER_MONEY", String.format("%.2f", money));
        o.put("ORDER_NAME", title);
        o.put("ORDER_TIME", now());
        o.put("METHOD", method);
        o.put("REMARKS", r.s("REMARKS"));
        o.put("ORDER_STATUS", "0");
        o.put("SIGN_CONTENT", sign);
        db().table("pay_orders").add(o);
        Map<String, Object> data = pick(o, "ORDER_ID", "ORDER_NO", "ORDER_MONEY", "ORDER_NAME", "ORDER_TIME", "SIGN_CONTENT");
        data.put("PHONE", s(u, "USER_PHONE"));
        return ok(data);
    }

    /** The PayReq fields, as JSON, that the app hands to the WeChat SDK for the order no. */
    static String wxSign(String no) {
        return "{\"appId\":\"wx_stub_app\",\"partnerId\":\"stub_partner\",\"prepayId\":\"wx" + no
                + "\",\"packageValue\":\"Sign=WXPay\",\"nonceStr\":\"" + no + "\",\"timeStamp\":\""
                + System.currentTimeMillis() / 1000 + "\",\"sign\":\"stub\"}";
    }

    /** Sets (or replaces) the 6-digit pay password, confirmed by the SMS code sent to the phone. */
    private static Reply payPassword(Req r) throws Fail {
        Map<String, Object> u = AccountHandlers.user(r);
        String pwd = r.need("PASSWORD", "请输入支付密码");
        if (!pwd.matches("\\d{6}")) {
            throw new Fail("支付密码须为6位数字");
        }
        StubServer.checkCode(s(u, "USER_PHONE"), r.need("CODE", "请输入验证码"));
        db().obj("payPasswords").put(s(u, "USER_ID"), pwd);
        return ok(null).msg("支付密码设置成功");
    }

    /**
     * Fails unless PASSWORD is the user's pay password; required: an empty PASSWORD (once one is
     * set) fails as not entered, else as wrong.
     */
    static void checkPayPwd(String userId, Req r, boolean required) throws Fail {
        Object set = db().obj("payPasswords").get(userId);
        if (set == null) {
            throw new Fail("请先设置支付密码");
        }
        if (!set.equals(required ? r.need("PASSWORD", "请输入支付密码") : r.s("PASSWORD"))) {
            throw new Fail("支付密码错误");
        }
    }

    private static double amount(String text, String msg) throws Fail {
        try {
            double v = Double.parseDouble(text.trim());
            if (v > 0) {
                return v;
            }
        } catch (NumberFormatException ignored) {
            // falls through to the failure
        }
        throw new Fail(msg);
    }

    // ------------------------------------------------------------ helpers

    /** The user OTHER_ID. */
    private static Map<String, Object> other(Req r) throws Fail {
        return AccountHandlers.user(r.need("OTHER_ID", "用户不存在"));
    }

    /** The row of table with USER_ID = userId and key = value, or null. */
    private static Map<String, Object> pair(String table, String key, String userId, String value) {
        for (Map<String, Object> row : db().where(table, "USER_ID", userId)) {
            if (value.equals(s(row, key))) {
                return row;
            }
        }
        return null;
    }
}
