/*
 * Stand-in for the app's server: the class's sub-screens (members, introduction, notices list /
 * detail / delete, rankings, contacts and private messages, reports).
 */
package stubserver;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Db.list;
import static stubserver.Db.pick;
import static stubserver.Db.s;
import static stubserver.StubServer.DAY;
import static stubserver.StubServer.DOT;
import static stubserver.StubServer.Fail;
import static stubserver.StubServer.Handler;
import static stubserver.StubServer.Reply;
import static stubserver.StubServer.Req;
import static stubserver.StubServer.encode;
import static stubserver.StubServer.now;
import static stubserver.StubServer.ok;

/**
 * A class is named by CIRCLE_ID, else by CLASS_ID (the class number), else it is the caller's.
 * Its members are the users with its CIRCLE_ID: teachers (CIRCLE_ROLE "1" head teacher, else "2")
 * and parents (role "3"), each parent standing for the child of "students" whose PARENT_ID is
 * theirs (the child's name is shown). Tables used besides the shared ones:
 * <ul>
 * <li>"notices" (shared with ClassHandlers, which adds new ones): READERS lists who has read one.</li>
 * <li>"mails": private messages between TEACHER_ID and PARENT_ID, FROM_ID the sender, READ "2"
 * while the receiver has not opened the thread.</li>
 * <li>"feedbacks": the reports sent.</li>
 * <li>"class_qrcodes": CIRCLE_QR_CODE of a class.</li>
 * </ul>
 * Rankings are computed from "habit_marks" over the class habits: on a day a child has, per habit,
 * 0 to 3 marks (CHILD, PARENT, TEACHER), each one star. Week = Monday to Sunday of this week,
 * month = this month, both up to today. Seed rows may give DAYS_AGO and TIME instead of the time.
 */
final class ClassSubHandlers {

    /** The seed rows whose DAYS_AGO / TIME become a time stamp before each call. */
    private static final String[][] STAMPED = {{"notices", "NOTICE_CREATETIME"}, {"mails", "MCTIME"}};

    private ClassSubHandlers() {
    }

    static void register(Map<String, Handler> t) {
        put(t, "NewTeacher&circleMemberNew", r -> members(r, false));
        put(t, "Circle&circleMember", r -> members(r, true));
        put(t, "Circle&memberDelete", ClassSubHandlers::memberDelete);
        put(t, "Circle&circleIntroduce", ClassSubHandlers::circleIntroduce);
        put(t, "Teacher&classNotices", ClassSubHandlers::classNotices);
        put(t, "Teacher&noticeDetail", ClassSubHandlers::noticeDetail);
        put(t, "Teacher&myclassNotices", ClassSubHandlers::myClassNotices);
        put(t, "Teacher&deleteNotices", ClassSubHandlers::deleteNotices);
        put(t, "Class&classList", ClassSubHandlers::classList);
        put(t, "Change&classRankingOrder", ClassSubHandlers::classRankingOrder);
        put(t, "Change&habitRankingList", r -> ok(starRanking(circle(r, AccountHandlers.user(r)), month(r))));
        put(t, "Change&studentWeekRanking", ClassSubHandlers::studentWeekRanking);
        put(t, "Change&studentMonthRanking", ClassSubHandlers::studentMonthRanking);
        put(t, "Mail&mailList", ClassSubHandlers::mailList);
        put(t, "Mail&mailDesc", ClassSubHandlers::mailDesc);
        put(t, "Mail&sendMails", ClassSubHandlers::sendMails);
        put(t, "Mail&deleteMails", ClassSubHandlers::deleteMails);
        put(t, "Circle&feedbackCircle", ClassSubHandlers::feedbackCircle);
        put(t, "Habit&feedbackDevelop", ClassSubHandlers::feedbackDevelop);
    }

    private static void put(Map<String, Handler> t, String name, Handler h) {
        t.put(name, StubServer.stamping(STAMPED, h));
    }

    private static Db db() {
        return StubServer.db;
    }

    /** "1" while the teacher has a private message not yet read (the class page's MAIL_READ), else "2". */
    static String mailRead(String teacherId) {
        for (Map<String, Object> m : db().where("mails", "TEACHER_ID", teacherId)) {
            if (!teacherId.equals(s(m, "FROM_ID")) && "2".equals(s(m, "READ"))) {
                return "1";
            }
        }
        return "2";
    }

    // ------------------------------------------------------------ members

    /** The members (teachers first); manage: only the parents, for the head teacher to remove. */
    private static Reply members(Req r, boolean manage) throws Fail {
        Map<String, Object> u = AccountHandlers.user(r);
        Map<String, Object> c = circle(r, u);
        boolean manager = isManager(u, c);
        if (manage && !manager) {
            throw new Fail("只有班主任可以管理班级成员");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> m : members(c)) {
            if (manage && !"3".equals(role(m))) {
                continue;
            }
            Map<String, Object> row = pick(m, "USER_ID", "USER_HEADPHOTO", "USER_PHONE", "USER_TYPE", "USER_REALNAME");
            row.put("USER_NICKNAME", shownName(m));
            row.put("CIRCLE_ROLE", role(m));
            row.put("USER_TITLE", "");
            row.put("USER_GRADE", PersonHandlers.userGrade(m));
            row.put("CLASS_NAME", AccountHandlers.className(c));
            row.put("CLASS_OPEN", s(m, "CLASS_OPEN").isEmpty() ? "1" : s(m, "CLASS_OPEN"));
            list.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("ISMANAGER", manager ? "1" : "2");
        data.put("USERLIST", list);
        return ok(data);
    }

    /** The head teacher takes the parents IDS (comma-separated user ids) out of the class. */
    private static Reply memberDelete(Req r) throws Fail {
        Map<String, Object> u = AccountHandlers.user(r);
        Map<String, Object> c = circle(r, u);
        if (!isManager(u, c)) {
            throw new Fail("只有班主任可以移除成员");
        }
        int removed = 0;
        for (String id : r.s("IDS").split(",")) {
            Map<String, Object> m = db().find("users", "USER_ID", id.trim());
            if (m != null && s(m, "CIRCLE_ID").equals(s(c, "CIRCLE_ID")) && "3".equals(role(m))) {
                m.put("CIRCLE_ID", "");
                for (Map<String, Object> st : db().where("students", "PARENT_ID", s(m, "USER_ID"))) {
                    st.put("CIRCLE_ID", "");
                }
                removed++;
            }
        }
        if (removed == 0) {
            throw new Fail("请选择要移除的成员");
        }
        return ok(null).msg("已移除" + removed + "位成员");
    }

    // ------------------------------------------------------------ introduction

    private static Reply circleIntroduce(Req r) throws Fail {
        Map<String, Object> u = AccountHandlers.user(r);
        Map<String, Object> c = circle(r, u);
        String cid = s(c, "CIRCLE_ID");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("CIRCLE_NO", s(c, "CLASS_ID"));
        data.put("CIRCLE_NAME", ClassHandlers.circleName(c));
        data.put("CIRCLE_TYPE", "1");
        data.put("CIRCLE_PIC", s(c, "CIRCLE_PIC"));
        data.put("CIRCLE_STATUS", "1");
        data.put("CIRCLE_DESC", s(c, "CIRCLE_DESC"));
        data.put("CIRCLE_MEMBER_NUM", String.valueOf(db().where("users", "CIRCLE_ID", cid).size()));
        data.put("AREA_NAME", ClassHandlers.area(c));
        data.put("CIRCLE_ISJOIN", cid.equals(s(u, "CIRCLE_ID")) ? "1" : "2");
        data.put("CIRCLE_ROLE", cid.equals(s(u, "CIRCLE_ID")) ? role(u) : "");
        data.put("CIRCLE_QR_CODE", s(db().find("class_qrcodes", "CIRCLE_ID", cid), "CIRCLE_QR_CODE"));
        data.put("CIRCLE_CLASS_ID", s(c, "CLASS_ID"));
        data.put("CLASS_NAME", AccountHandlers.className(c));
        List<Map<String, Object>> users = new ArrayList<>();
        for (Map<String, Object> m : members(c)) {
            Map<String, Object> row = pick(m, "USER_ID", "USER_HEADPHOTO");
            row.put("USER_NICKNAME", shownName(m));
            row.put("CIRCLE_ROLE", role(m));
            users.add(row);
        }
        data.put("USERLIST", users);
        List<Map<String, Object>> habits = new ArrayList<>();
        for (Map<String, Object> h : db().table("habits")) {
            habits.add(pick(h, "HABIT_ID", "HABIT_NAME"));
        }
        data.put("HABITLIST", habits);
        // The newest album pictures (a video by its cover), at most 9.
        List<Map<String, Object>> album = new ArrayList<>();
        for (Map<String, Object> a : db().table("class_album")) {
            Map<String, Object> p = db().find("develops", "HABIT_DEVELOP_ID", s(a, "HABIT_DEVELOP_ID"));
            if (p != null && cid.equals(s(p, "CIRCLE_ID")) && !"2".equals(s(p, "STATUS"))) {
                album.add(p);
            }
        }
        List<Map<String, Object>> photos = new ArrayList<>();
        for (Map<String, Object> p : Db.newestFirst(album, "HABIT_DEVELOP_TIME")) {
            for (String url : list(p, "HABIT_DEVELOP_URL")) {
                if (photos.size() < 9 && !url.endsWith(".mp4")) {
                    Map<String, Object> photo = new LinkedHashMap<>();
                    photo.put("URL", url);
                    photo.put("HABIT_DEVELOP_FILETYPE", s(p, "HABIT_DEVELOP_FILETYPE"));
                    photos.add(photo);
                }
            }
        }
        data.put("PHOTOSLIST", photos);
        return ok(data);
    }

    // ------------------------------------------------------------ notices

    /** Page PAGE of the notices of the caller's class, newest first. */
    private static Reply classNotices(Req r) throws Fail {
        Map<String, Object> u = AccountHandlers.user(r);
        return noticePage(r, u, "CIRCLE_ID", s(circle(r, u), "CIRCLE_ID"));
    }

    /**
     * A notice of the caller's class with its readers; the caller becomes one. IS_READ is the
     * state before this call ("1" read, "2" not).
     */
    private static Reply noticeDetail(Req r) throws Fail {
        Map<String, Object> u = AccountHandlers.user(r);
        Map<String, Object> n = db().find("notices", "NOTICE_ID", r.need("NOTICE_ID", "通知不存在"));
        if (n == null || !s(n, "CIRCLE_ID").equals(s(u, "CIRCLE_ID"))) {
            throw new Fail("通知不存在或已被删除");
        }
        Map<String, Object> row = notice(n, u);
        List<String> readers = list(n, "READERS");
        if (!readers.contains(s(u, "USER_ID"))) {
            readers.add(s(u, "USER_ID"));
            n.put("READERS", readers);
        }
        List<String> names = new ArrayList<>();
        for (String id : readers) {
            if (!id.equals(s(n, "USER_ID"))) {
                names.add(s(db().find("users", "USER_ID", id), "USER_NICKNAME"));
            }
        }
        row.put("NOTICE_READ_NUM", String.valueOf(names.size()));
        row.put("NOTICE_READ_NAME", String.join("、", names));
        return ok(row);
    }

    /** Page PAGE of the notices the caller sent, newest first. */
    private static Reply myClassNotices(Req r) throws Fail {
        Map<String, Object> u = AccountHandlers.user(r);
        return noticePage(r, u, "USER_ID", s(u, "USER_ID"));
    }

    /** Deletes the caller's notices IDS (comma-separated). */
    private static Reply deleteNotices(Req r) throws Fail {
        Map<String, Object> u = AccountHandlers.user(r);
        List<String> ids = Arrays.asList(r.s("IDS").split(","));
        boolean removed = db().table("notices").removeIf(n ->
                ids.contains(s(n, "NOTICE_ID")) && s(n, "USER_ID").equals(s(u, "USER_ID")));
        if (!removed) {
            throw new Fail("请选择要删除的通知");
        }
        return ok(null).msg("删除成功");
    }

    /** Page PAGE of the notices whose key is value, newest first, as seen by u. */
    private static Reply noticePage(Req r, Map<String, Object> u, String key, String value) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> n : StubServer.page(Db.newestFirst(db().where("notices", key, value), "NOTICE_CREATETIME"), r)) {
            list.add(notice(n, u));
        }
        return ok(list);
    }

    /** A notice row as ClassNoticeBean for user u; the text goes URL-encoded. */
    private static Map<String, Object> notice(Map<String, Object> n, Map<String, Object> u) {
        Map<String, Object> row = pick(n, "NOTICE_ID", "NOTICE_TYPE", "NOTICE_CREATETIME", "NOTICE_FILETYPE", "NOTICE_VIDEOTYPE");
        row.put("NOTICE_CONTENT", encode(s(n, "NOTICE_CONTENT")));
        row.put("NOTICE_URL", list(n, "NOTICE_URL"));
        Map<String, Object> sender = db().find("users", "USER_ID", s(n, "USER_ID"));
        Map<String, Object> c = db().find("classes", "CIRCLE_ID", s(n, "CIRCLE_ID"));
        row.put("SEND_USER", sender != null ? s(sender, "USER_NICKNAME")
                : s(db().find("schools", "SCHOOL_ID", s(c, "SCHOOL_ID")), "SCHOOL_NAME"));
        List<String> readers = list(n, "READERS");
        row.put("IS_READ", readers.contains(s(u, "USER_ID")) ? "1" : "2");
        readers.remove(s(n, "USER_ID"));
        row.put("NOTICE_READ_NUM", String.valueOf(readers.size()));
        return row;
    }

    // ------------------------------------------------------------ rankings

    /**
     * 班级榜单 (TYPE "1" week, "2" month): per child DEVELOP_NUM = the habit days the child marked,
     * INTEGRAL_NUM = the stars; ranked by both.
     */
    private static Reply classList(Req r) throws Fail {
        Map<String, Object> c = circle(r, AccountHandlers.user(r));
        boolean month = month(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> m : parents(c)) {
            int develop = 0;
            int stars = 0;
            for (LocalDate d : days(month)) {
                for (Map<String, Object> h : db().table("habits")) {
                    Map<String, Object> mark = mark(m, h);
                    develop += marked(s(mark, "CHILD"), d) ? 1 : 0;
                    stars += status(mark, d);
                }
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("USER_NICKNAME", shownName(m));
            row.put("USER_HEADPHOTO", s(m, "USER_HEADPHOTO"));
            row.put("DEVELOP_NUM", String.valueOf(develop));
            row.put("INTEGRAL_NUM", String.valueOf(stars));
            rows.add(row);
        }
        Comparator<Map<String, Object>> order = Comparator.comparing((Map<String, Object> row) -> num(row, "DEVELOP_NUM"))
                .thenComparing(row -> num(row, "INTEGRAL_NUM")).reversed();
        rows.sort(order);
        for (int i = 0; i < rows.size(); i++) {
            boolean tie = i > 0 && order.compare(rows.get(i), rows.get(i - 1)) == 0;
            rows.get(i).put("RANKING_NUM", tie ? rows.get(i - 1).get("RANKING_NUM") : String.valueOf(i + 1));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("DATATIME", now());
        data.put("LIST", rows);
        return ok(data);
    }

    /**
     * The period and habits of the star ranking (TYPE "1" week, "2" month); ONE, TWO, THREE the
     * stars of the first three places, OTHER how many children rank below; USER_ORDER / NUM the
     * caller's own place and stars when the caller is a parent of the class.
     */
    private static Reply classRankingOrder(Req r) throws Fail {
        Map<String, Object> u = AccountHandlers.user(r);
        Map<String, Object> c = circle(r, u);
        boolean month = month(r);
        List<LocalDate> days = days(month);
        LocalDate end = month ? LocalDate.now().with(TemporalAdjusters.lastDayOfMonth()) : days.get(0).plusDays(6);
        List<Map<String, Object>> ranking = starRanking(c, month);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("START_SHOW", DOT.format(days.get(0)));
        data.put("END_SHOW", DOT.format(end));
        data.put("MONTH_STATUS", "1");
        String[] keys = {"ONE", "TWO", "THREE"};
        for (int i = 0; i < keys.length; i++) {
            data.put(keys[i], "");
            for (Map<String, Object> row : ranking) {
                if (String.valueOf(i + 1).equals(row.get("USER_ORDER"))) {
                    data.put(keys[i], row.get("STAR_NUM"));
                }
            }
        }
        int other = 0;
        data.put("USER_ORDER", "");
        data.put("NUM", "");
        for (Map<String, Object> row : ranking) {
            other += "0".equals(row.get("USER_ORDER")) ? 1 : 0;
            if (s(u, "USER_ID").equals(row.get("USER_ID"))) {
                data.put("USER_ORDER", row.get("ORDERNUM"));
                data.put("NUM", row.get("STAR_NUM"));
            }
        }
        data.put("OTHER", String.valueOf(other));
        List<Map<String, Object>> habits = new ArrayList<>();
        for (Map<String, Object> h : db().table("habits")) {
            habits.add(pick(h, "HABIT_ID", "HABIT_NAME", "HABIT_ICON"));
        }
        data.put("HABIT_LIST", habits);
        return ok(data);
    }

    /**
     * The children by stars, most first: ORDERNUM the rank (ties share it), USER_ORDER "1".."3"
     * for the three highest star counts above 0, else "0". USER_ID is the parent's (the child's
     * account).
     */
    static List<Map<String, Object>> starRanking(Map<String, Object> c, boolean month) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> m : parents(c)) {
            int stars = 0;
            for (LocalDate d : days(month)) {
                for (Map<String, Object> h : db().table("habits")) {
                    stars += status(mark(m, h), d);
                }
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("USER_ID", s(m, "USER_ID"));
            row.put("USER_NICKNAME", shownName(m));
            row.put("USER_HEADPHOTO", s(m, "USER_HEADPHOTO"));
            row.put("STAR_NUM", String.valueOf(stars));
            rows.add(row);
        }
        rows.sort(Comparator.comparing((Map<String, Object> row) -> num(row, "STAR_NUM")).reversed());
        int tier = 0;
        for (int i = 0; i < rows.size(); i++) {
            Map<String, Object> row = rows.get(i);
            boolean tie = i > 0 && num(row, "STAR_NUM") == num(rows.get(i - 1), "STAR_NUM");
            row.put("ORDERNUM", tie ? rows.get(i - 1).get("ORDERNUM") : String.valueOf(i + 1));
            tier = tie ? tier : tier + 1;
            row.put("USER_ORDER", tier <= 3 && num(row, "STAR_NUM") > 0 ? String.valueOf(tier) : "0");
        }
        return rows;
    }

    /** The child OTHER_ID's stars this week, per class habit and day (DEVELOP_WEEK 1 Monday .. 7). */
    private static Reply studentWeekRanking(Req r) throws Fail {
        Map<String, Object> m = child(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> h : db().table("habits")) {
            List<Map<String, Object>> days = new ArrayList<>();
            for (LocalDate d : days(false)) {
                days.add(day(s(h, "HABIT_ID"), d, String.valueOf(status(mark(m, h), d))));
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("HABIT_ID", s(h, "HABIT_ID"));
            row.put("HABIT_LIST", days);
            list.add(row);
        }
        return ok(list);
    }

    /**
     * The child OTHER_ID's month, one entry per day: START_STATUS the number of class habits the
     * child marked that day (at most 4), "5" for the days still to come.
     */
    private static Reply studentMonthRanking(Req r) throws Fail {
        Map<String, Object> m = child(r);
        LocalDate today = LocalDate.now();
        List<Map<String, Object>> list = new ArrayList<>();
        for (LocalDate d = today.withDayOfMonth(1); d.getMonth() == today.getMonth(); d = d.plusDays(1)) {
            int done = 0;
            for (Map<String, Object> h : db().table("habits")) {
                done += !d.isAfter(today) && marked(s(mark(m, h), "CHILD"), d) ? 1 : 0;
            }
            list.add(day("", d, d.isAfter(today) ? "5" : String.valueOf(Math.min(4, done))));
        }
        return ok(list);
    }

    private static Map<String, Object> day(String habitId, LocalDate d, String status) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("HABIT_ID", habitId);
        row.put("HABIT_DEVELOP_TIME", DAY.format(d));
        row.put("START_STATUS", status);
        row.put("DEVELOP_WEEK", String.valueOf(d.getDayOfWeek().getValue()));
        return row;
    }

    /** The parent OTHER_ID, who must have a child. */
    private static Map<String, Object> child(Req r) throws Fail {
        Map<String, Object> m = db().find("users", "USER_ID", r.need("OTHER_ID", "学生不存在"));
        if (m == null || db().find("students", "PARENT_ID", s(m, "USER_ID")) == null) {
            throw new Fail("学生不存在");
        }
        return m;
    }

    private static boolean month(Req r) {
        return "2".equals(r.s("TYPE"));
    }

    /** The days of this week (from Monday) or this month, up to today. */
    private static List<LocalDate> days(boolean month) {
        LocalDate today = LocalDate.now();
        LocalDate d = month ? today.withDayOfMonth(1) : today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        List<LocalDate> days = new ArrayList<>();
        for (; !d.isAfter(today); d = d.plusDays(1)) {
            days.add(d);
        }
        return days;
    }

    /** The habit_marks row of the parent's child for a habit, or null. */
    private static Map<String, Object> mark(Map<String, Object> parent, Map<String, Object> habit) {
        Map<String, Object> st = db().find("students", "PARENT_ID", s(parent, "USER_ID"));
        for (Map<String, Object> row : db().where("habit_marks", "STUDENT_ID", s(st, "STUDENT_ID"))) {
            if (s(row, "HABIT_ID").equals(s(habit, "HABIT_ID"))) {
                return row;
            }
        }
        return null;
    }

    /** The marks (0..3) of a habit_marks row on day d. */
    private static int status(Map<String, Object> mark, LocalDate d) {
        int n = 0;
        for (String who : new String[]{"CHILD", "PARENT", "TEACHER"}) {
            n += marked(s(mark, who), d) ? 1 : 0;
        }
        return n;
    }

    /** Whether a mark string (index 0 today, 1 yesterday, ..., repeating) has '1' on day d. */
    private static boolean marked(String pattern, LocalDate d) {
        return StatisticsHandlers.marked(pattern, ChronoUnit.DAYS.between(d, LocalDate.now()));
    }

    private static int num(Map<String, Object> row, String key) {
        return StubServer.parseInt(s(row, key), 0);
    }

    // ------------------------------------------------------------ private messages

    /** The parents of the class, each with IS_READ "1" while a message of theirs is unread. */
    private static Reply mailList(Req r) throws Fail {
        Map<String, Object> u = teacher(r);
        Map<String, Object> c = circle(r, u);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> m : parents(c)) {
            String pid = s(m, "USER_ID");
            String unread = "2";
            for (Map<String, Object> mail : thread(u, pid)) {
                if (pid.equals(s(mail, "FROM_ID")) && "2".equals(s(mail, "READ"))) {
                    unread = "1";
                }
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("MID", s(u, "USER_ID") + "_" + pid);
            row.put("USER_HEADPHOTO", s(m, "USER_HEADPHOTO"));
            row.put("USER_NICKNAME", shownName(m));
            row.put("FAMILY_ROLE_NAME", s(m, "USER_NICKNAME"));
            row.put("IS_READ", unread);
            row.put("PID", pid);
            row.put("CID", pid);
            list.add(row);
        }
        return ok(list);
    }

    /** The messages with the parent PID, oldest first (TYPE "1" sent, "2" received); marks them read. */
    private static Reply mailDesc(Req r) throws Fail {
        Map<String, Object> u = teacher(r);
        String pid = parent(r, u);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> mail : thread(u, pid)) {
            Map<String, Object> row = pick(mail, "MCID", "CONTENT", "MCTIME");
            row.put("TYPE", pid.equals(s(mail, "FROM_ID")) ? "2" : "1");
            list.add(row);
            if (pid.equals(s(mail, "FROM_ID"))) {
                mail.put("READ", "1");
            }
        }
        return ok(list);
    }

    private static Reply sendMails(Req r) throws Fail {
        Map<String, Object> u = teacher(r);
        String pid = parent(r, u);
        String content = r.need("CONTENT", "请输入私信内容");
        Map<String, Object> mail = new LinkedHashMap<>();
        mail.put("MCID", db().nextId("mails", "MCID"));
        mail.put("TEACHER_ID", s(u, "USER_ID"));
        mail.put("PARENT_ID", pid);
        mail.put("FROM_ID", s(u, "USER_ID"));
        mail.put("CONTENT", content);
        mail.put("MCTIME", now());
        mail.put("READ", "2");
        db().table("mails").add(mail);
        return ok(null).msg("发送成功");
    }

    /** Deletes the whole thread with the parent PID. */
    private static Reply deleteMails(Req r) throws Fail {
        Map<String, Object> u = teacher(r);
        String pid = parent(r, u);
        db().table("mails").removeIf(m -> s(m, "TEACHER_ID").equals(s(u, "USER_ID")) && pid.equals(s(m, "PARENT_ID")));
        return ok(null).msg("删除成功");
    }

    private static Map<String, Object> teacher(Req r) throws Fail {
        Map<String, Object> u = AccountHandlers.user(r);
        if (!"2".equals(s(u, "USER_TYPE"))) {
            throw new Fail("只有老师可以使用班级私信");
        }
        return u;
    }

    /** PID, a parent of the teacher's class. */
    private static String parent(Req r, Map<String, Object> u) throws Fail {
        Map<String, Object> m = db().find("users", "USER_ID", r.need("PID", "家长不存在"));
        if (m == null || !"3".equals(role(m)) || !s(m, "CIRCLE_ID").equals(s(u, "CIRCLE_ID"))) {
            throw new Fail("该家长不在您的班级");
        }
        return s(m, "USER_ID");
    }

    private static List<Map<String, Object>> thread(Map<String, Object> u, String pid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : db().where("mails", "TEACHER_ID", s(u, "USER_ID"))) {
            if (pid.equals(s(m, "PARENT_ID"))) {
                out.add(m);
            }
        }
        out.sort(Comparator.comparing((Map<String, Object> m) -> s(m, "MCTIME")));
        return out;
    }

    // ------------------------------------------------------------ reports

    private static Reply feedbackCircle(Req r) throws Fail {
        Map<String, Object> u = AccountHandlers.user(r);
        String content = r.need("CIRCLE_FEEDBACK_CONTENT", "请输入举报内容");
        Map<String, Object> c = db().find("classes", "CIRCLE_ID", r.need("CIRCLE_ID", "班级不存在"));
        if (c == null) {
            throw new Fail("班级不存在");
        }
        Map<String, Object> f = feedback(u, content, r.s("CIRCLE_FEEDBACK_CONTACT"), r.s("IMAGES"));
        f.put("CIRCLE_ID", s(c, "CIRCLE_ID"));
        return ok(null).msg("举报成功，我们会尽快处理");
    }

    private static Reply feedbackDevelop(Req r) throws Fail {
        Map<String, Object> u = AccountHandlers.user(r);
        String content = r.need("CIRCLE_FEEDBACK_CONTENT", "请输入举报内容");
        String id = r.need("HABIT_DEVELOP_ID", "动态不存在");
        if (db().find("develops", "HABIT_DEVELOP_ID", id) == null && db().find("billboards", "HABIT_DEVELOP_ID", id) == null) {
            throw new Fail("动态不存在或已被删除");
        }
        Map<String, Object> f = feedback(u, content, r.s("CIRCLE_FEEDBACK_CONTACT"), r.s("DEVELOP_FEEDBACK_PIC"));
        f.put("HABIT_DEVELOP_ID", id);
        return ok(null).msg("举报成功，我们会尽快处理");
    }

    private static Map<String, Object> feedback(Map<String, Object> u, String content, String contact, String images) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("FEEDBACK_ID", db().nextId("feedbacks", "FEEDBACK_ID"));
        f.put("USER_ID", s(u, "USER_ID"));
        f.put("CONTENT", content);
        f.put("CONTACT", contact);
        f.put("IMAGES", StubServer.items(images));
        f.put("TIME", now());
        db().table("feedbacks").add(f);
        return f;
    }

    // ------------------------------------------------------------ helpers

    /** The class CIRCLE_ID, else CLASS_ID (the class number), else the caller's. */
    private static Map<String, Object> circle(Req r, Map<String, Object> u) throws Fail {
        Map<String, Object> c = classOf(r, u);
        if (c == null) {
            throw new Fail(s(u, "CIRCLE_ID").isEmpty() ? "您还没有加入班级" : "班级不存在");
        }
        return c;
    }

    /** The class CIRCLE_ID, else CLASS_ID (the class number), else u's (none when u is null); null if not found. */
    static Map<String, Object> classOf(Req r, Map<String, Object> u) {
        if (!r.s("CIRCLE_ID").isEmpty()) {
            return db().find("classes", "CIRCLE_ID", r.s("CIRCLE_ID"));
        } else if (!r.s("CLASS_ID").isEmpty()) {
            return db().find("classes", "CLASS_ID", r.s("CLASS_ID"));
        }
        return u == null ? null : db().find("classes", "CIRCLE_ID", s(u, "CIRCLE_ID"));
    }

    /** Teachers (head teacher first), then parents. */
    private static List<Map<String, Object>> members(Map<String, Object> c) {
        List<Map<String, Object>> out = new ArrayList<>(db().where("users", "CIRCLE_ID", s(c, "CIRCLE_ID")));
        out.sort(Comparator.comparing(ClassSubHandlers::role));
        return out;
    }

    private static List<Map<String, Object>> parents(Map<String, Object> c) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : members(c)) {
            if ("3".equals(role(m))) {
                out.add(m);
            }
        }
        return out;
    }

    /** "1" head teacher, "2" teacher, "3" parent. */
    private static String role(Map<String, Object> m) {
        if (!"2".equals(s(m, "USER_TYPE"))) {
            return "3";
        }
        return "1".equals(s(m, "CIRCLE_ROLE")) ? "1" : "2";
    }

    private static boolean isManager(Map<String, Object> u, Map<String, Object> c) {
        return "1".equals(role(u)) && s(u, "CIRCLE_ID").equals(s(c, "CIRCLE_ID"));
    }

    /** A parent by the child's name, a teacher by nickname. */
    private static String shownName(Map<String, Object> m) {
        Map<String, Object> st = "3".equals(role(m)) ? db().find("students", "PARENT_ID", s(m, "USER_ID")) : null;
        return st != null ? s(st, "STUDENT_NAME") : s(m, "USER_NICKNAME");
    }
}
