/*
 * Stand-in for the app's server: the attendance endpoints (m=Work): the class's day, punch records,
 * leaves and their approval, make-ups, the teacher's own time card, leave and attendance card.
 */
package stubserver;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.Db.pick;
import static stubserver.Db.s;
import static stubserver.StubServer.DAY;
import static stubserver.StubServer.DOT;
import static stubserver.StubServer.Fail;
import static stubserver.StubServer.Handler;
import static stubserver.StubServer.Reply;
import static stubserver.StubServer.Req;
import static stubserver.StubServer.now;
import static stubserver.StubServer.ok;

/**
 * Tables: "work_devices" (CIRCLE_ID of each class with an attendance device), "work_punches" (one
 * punch: USER_ID of a student or teacher, DATE yyyy-MM-dd, NOON "1" morning / "2" afternoon, TIME,
 * PIC), "work_leaves" (students' leaves), "work_teacher_leaves" (teachers' own leaves) and
 * "work_cards" (USER_CARD_ID, USER_ID, WORK_CARD). Leave dates are yyyy.MM.dd with START_TYPE /
 * END_TYPE "1" morning, "2" afternoon; LEAVE_STATUS "1" waiting, "2" approved; READ "0" while the
 * class teacher has not opened the leave list since it came in. In the seed, "{TODAY}",
 * "{TODAY-n}" and "{TODAY+n}" stand for dates relative to the day the server loads it.
 */
final class KaoqinHandlers {

    private static final Pattern TODAY = Pattern.compile("\\{TODAY([+-]\\d+)?\\}");
    private static final String[] LEAVE_KEYS = {"LEAVE_ID", "USER_ID", "PARENT_ID", "TEACHER_ID", "USER_NICKNAME",
            "USER_HEADPHOTO", "COME", "LEAVE_START_TIME", "START_TYPE", "LEAVE_END_TIME", "END_TYPE", "END",
            "LEAVE_DAY", "LEAVE_REASON", "LEAVE_REMARK", "LEAVE_STATUS", "TEACHER", "LEAVE_TIME"};

    /** The Db whose seed dates were last resolved. */
    private static Db resolved;

    private KaoqinHandlers() {
    }

    static void register(Map<String, Handler> t) {
        t.put("Work&attendIndex", KaoqinHandlers::attendIndex);
        t.put("Work&teacherLookWorks", KaoqinHandlers::teacherLookWorks);
        t.put("Work&leaveList", KaoqinHandlers::leaveList);
        t.put("Work&leaveEdit", KaoqinHandlers::leaveEdit);
        t.put("Work&leaves", KaoqinHandlers::leaves);
        t.put("Work&leaveTimeList", r -> ok(days(LocalDate.now(), -1, 7)));
        t.put("Work&timeList", r -> ok(days(LocalDate.now(), 1, 14)));
        t.put("Work&submitLeave", KaoqinHandlers::submitLeave);
        t.put("Work&teacherLeave", KaoqinHandlers::teacherLeave);
        t.put("Work&addSupplement", KaoqinHandlers::addSupplement);
        t.put("Work&teacherWorkRecord", KaoqinHandlers::teacherWorkRecord);
        t.put("Work&addCardNo", KaoqinHandlers::addCardNo);
        t.put("Work&deleteCard", KaoqinHandlers::deleteCard);
    }

    /** "1" when the class (CIRCLE_ID) has an attendance device, else "0": the class page's IS_WORK. */
    static String isWork(String circleId) {
        return db().find("work_devices", "CIRCLE_ID", circleId) != null ? "1" : "0";
    }

    private static Db db() {
        Db db = StubServer.db;
        if (resolved != db) {
            for (String table : new String[]{"work_punches", "work_leaves", "work_teacher_leaves"}) {
                for (Map<String, Object> row : db.table(table)) {
                    for (Map.Entry<String, Object> e : row.entrySet()) {
                        if (e.getValue() instanceof String) {
                            boolean dot = e.getKey().startsWith("LEAVE_") && e.getKey().endsWith("_TIME") && !"LEAVE_TIME".equals(e.getKey());
                            e.setValue(resolve((String) e.getValue(), dot ? DOT : DAY));
                        }
                    }
                }
            }
            resolved = db;
        }
        return db;
    }

    private static String resolve(String value, DateTimeFormatter format) {
        Matcher m = TODAY.matcher(value);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            long days = m.group(1) == null ? 0 : Long.parseLong(m.group(1).replace("+", ""));
            m.appendReplacement(out, LocalDate.now().plusDays(days).format(format));
        }
        m.appendTail(out);
        return out.toString();
    }

    // ------------------------------------------------------------ helpers

    /** The caller (USER_ID); the seed dates are resolved first, as on every lookup here. */
    private static Map<String, Object> teacher(Req r) throws Fail {
        db();
        return AccountHandlers.user(r);
    }

    private static List<Map<String, Object>> students(Req r) throws Fail {
        Map<String, Object> c = db().find("classes", "CLASS_ID", r.need("CLASS_ID", "请选择班级"));
        if (c == null) {
            throw new Fail("班级不存在");
        }
        return db().where("students", "CIRCLE_ID", s(c, "CIRCLE_ID"));
    }

    /** count dates from start, stepping step days, as Time items {DATE: yyyy.MM.dd}. */
    private static List<Map<String, Object>> days(LocalDate start, int step, int count) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("DATE", start.plusDays((long) i * step).format(DOT));
            list.add(item);
        }
        return list;
    }

    private static LocalDate date(String text, String msg) throws Fail {
        try {
            return LocalDate.parse(text.trim(), text.contains(".") ? DOT : DAY);
        } catch (RuntimeException e) {
            throw new Fail(msg);
        }
    }

    /** Half-days since the epoch: the morning of a day is even, its afternoon odd. */
    private static long half(LocalDate day, String type) {
        return day.toEpochDay() * 2 + ("2".equals(type) ? 1 : 0);
    }

    /** The first of the user's leaves in table that covers the half-day, or null. */
    private static Map<String, Object> leaveOn(String table, String userId, LocalDate day, String noon) throws Fail {
        long h = half(day, noon);
        for (Map<String, Object> l : db().where(table, "USER_ID", userId)) {
            if (half(date(s(l, "LEAVE_START_TIME"), "日期错误"), s(l, "START_TYPE")) <= h
                    && h <= half(date(s(l, "LEAVE_END_TIME"), "日期错误"), s(l, "END_TYPE"))) {
                return l;
            }
        }
        return null;
    }

    /** The first of the user's leaves in table that covers the morning or else the afternoon of the day, or null. */
    private static Map<String, Object> leaveOn(String table, String userId, LocalDate day) throws Fail {
        Map<String, Object> l = leaveOn(table, userId, day, "1");
        return l != null ? l : leaveOn(table, userId, day, "2");
    }

    /** The user's punches on the day and half-day (noon null: either half). */
    private static List<Map<String, Object>> punches(String userId, LocalDate day, String noon) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> p : db().where("work_punches", "USER_ID", userId)) {
            if (s(p, "DATE").equals(day.format(DAY)) && (noon == null || noon.equals(s(p, "NOON")))) {
                list.add(p);
            }
        }
        return list;
    }

    private static Map<String, Object> leaveBean(Map<String, Object> l) {
        Map<String, Object> student = db().find("students", "STUDENT_ID", s(l, "USER_ID"));
        Map<String, Object> out = pick(l, LEAVE_KEYS);
        out.put("USER_NICKNAME", s(student, "STUDENT_NAME"));
        out.put("END", s(l, "LEAVE_END_TIME"));
        return out;
    }

    /** Newest first by submit time. */
    private static void newestFirst(List<Map<String, Object>> leaves) {
        leaves.sort((a, b) -> s(b, "LEAVE_TIME").compareTo(s(a, "LEAVE_TIME")));
    }

    /** Checks the half-day range and returns the new leave row with its dates, types and days. */
    private static Map<String, Object> newLeave(Req r, String table, String userId, Map<String, Object> teacher) throws Fail {
        String reason = r.need("LEAVE_REASON", "请选择请假原因");
        LocalDate start = date(r.need("LEAVE_START_TIME", "请选择请假时间"), "请选择请假时间");
        LocalDate end = date(r.need("LEAVE_END_TIME", "请选择请假时间"), "请选择请假时间");
        long from = half(start, r.s("START_TYPE"));
        long to = half(end, r.s("END_TYPE"));
        if (to < from) {
            throw new Fail("时间选择错误");
        }
        Map<String, Object> l = new LinkedHashMap<>();
        l.put("LEAVE_ID", db().nextId(table, "LEAVE_ID"));
        l.put("USER_ID", userId);
        l.put("TEACHER_ID", s(teacher, "USER_ID"));
        l.put("COME", s(teacher, "USER_NICKNAME"));
        l.put("LEAVE_START_TIME", start.format(DOT));
        l.put("START_TYPE", "2".equals(r.s("START_TYPE")) ? "2" : "1");
        l.put("LEAVE_END_TIME", end.format(DOT));
        l.put("END_TYPE", "2".equals(r.s("END_TYPE")) ? "2" : "1");
        l.put("LEAVE_DAY", String.valueOf((to - from + 1) / 2.0));
        l.put("LEAVE_REASON", reason);
        l.put("LEAVE_REMARK", r.s("LEAVE_REMARK"));
        l.put("LEAVE_TIME", now());
        db().table(table).add(l);
        return l;
    }

    // ------------------------------------------------------------ the class's day

    private static Reply attendIndex(Req r) throws Fail {
        LocalDate day = date(r.need("TIME", "请选择日期"), "日期错误");
        List<Map<String, Object>> students = students(r);
        List<Map<String, Object>> missList = new ArrayList<>();
        List<Map<String, Object>> leaveList = new ArrayList<>();
        int attend = 0;
        int unread = 0;
        for (Map<String, Object> st : students) {
            String id = s(st, "STUDENT_ID");
            for (Map<String, Object> l : db().where("work_leaves", "USER_ID", id)) {
                if (!"1".equals(s(l, "READ"))) {
                    unread++;
                }
            }
            Map<String, Object> leave = leaveOn("work_leaves", id, day);
            if (!punches(id, day, null).isEmpty()) {
                attend++;
            } else if (leave != null) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("USER_ID", id);
                item.put("LEAVE_ID", s(leave, "LEAVE_ID"));
                item.put("USER_NICKNAME", s(st, "STUDENT_NAME"));
                item.put("LEAVE_CONTENT", s(leave, "LEAVE_REASON"));
                leaveList.add(item);
            } else {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("USER_NICKNAME", s(st, "STUDENT_NAME"));
                item.put("USER_ID", id);
                missList.add(item);
            }
        }
        List<String> dateList = new ArrayList<>();
        LocalDate today = LocalDate.now();
        for (int i = 0; i < 7; i++) {
            LocalDate d = today.minusDays(i);
            dateList.add(d.format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")) + " " + StubServer.weekName(d));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("ATTEND_NUM", String.valueOf(attend));
        data.put("ATTEND_PRO", String.valueOf(students.isEmpty() ? 0 : attend * 100 / students.size()));
        data.put("LEAVE_RECORD", String.valueOf(unread));
        data.put("MISS_NUM", String.valueOf(missList.size()));
        data.put("TOTAL_NUM", String.valueOf(students.size()));
        data.put("LEAVE_LIST", leaveList);
        data.put("DATE_LIST", dateList);
        data.put("MISS_LIST", missList);
        return ok(data);
    }

    private static Reply teacherLookWorks(Req r) throws Fail {
        LocalDate day = date(r.need("TIME", "请选择日期"), "日期错误");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> st : students(r)) {
            String id = s(st, "STUDENT_ID");
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("LEAVE_ID", "");
            row.put("USER_ID", id);
            row.put("USER_NICKNAME", s(st, "STUDENT_NAME"));
            String[][] halves = {{"1", "MORNING"}, {"2", "AFTERNOON"}};
            for (String[] h : halves) {
                List<Map<String, Object>> ps = punches(id, day, h[0]);
                Map<String, Object> leave = leaveOn("work_leaves", id, day, h[0]);
                if (!ps.isEmpty()) {
                    row.put(h[1], "1");
                    row.put(h[1] + "_TIMES", s(ps.get(0), "TIME"));
                    row.put(h[1] + "_PIC", s(ps.get(0), "PIC"));
                } else if (leave != null) {
                    row.put(h[1], "3");
                    row.put("LEAVE_ID", s(leave, "LEAVE_ID"));
                } else {
                    row.put(h[1], "2");
                }
            }
            rows.add(row);
        }
        return ok(StubServer.page(rows, r));
    }

    // ------------------------------------------------------------ leaves

    /** The class's student leaves, newest first; afterwards none of them counts as unread. */
    private static Reply leaveList(Req r) throws Fail {
        List<Map<String, Object>> leaves = new ArrayList<>();
        for (Map<String, Object> st : students(r)) {
            leaves.addAll(db().where("work_leaves", "USER_ID", s(st, "STUDENT_ID")));
        }
        newestFirst(leaves);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> l : leaves) {
            out.add(leaveBean(l));
            l.put("READ", "1");
        }
        return ok(out);
    }

    private static Reply leaveEdit(Req r) throws Fail {
        Map<String, Object> teacher = teacher(r);
        Map<String, Object> l = db().find("work_leaves", "LEAVE_ID", r.need("LEAVE_ID", "请选择请假"));
        if (l == null) {
            throw new Fail("请假不存在");
        }
        if ("2".equals(s(l, "LEAVE_STATUS"))) {
            throw new Fail("该请假已批准");
        }
        l.put("LEAVE_STATUS", "2");
        l.put("TEACHER_ID", s(teacher, "USER_ID"));
        l.put("TEACHER", s(teacher, "USER_NICKNAME"));
        return ok(null).msg("已批准");
    }

    /** All leaves of the student whose leave LEAVE_ID is, newest first. */
    private static Reply leaves(Req r) throws Fail {
        Map<String, Object> l = db().find("work_leaves", "LEAVE_ID", r.need("LEAVE_ID", "暂无请假记录"));
        if (l == null) {
            throw new Fail("暂无请假记录");
        }
        List<Map<String, Object>> leaves = db().where("work_leaves", "USER_ID", s(l, "USER_ID"));
        newestFirst(leaves);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> one : leaves) {
            out.add(leaveBean(one));
        }
        return ok(out);
    }

    /** A leave the teacher files for a student (OTHER_ID): approved at once. */
    private static Reply submitLeave(Req r) throws Fail {
        Map<String, Object> teacher = teacher(r);
        String studentId = r.need("OTHER_ID", "请选择学生");
        Map<String, Object> student = null;
        for (Map<String, Object> st : students(r)) {
            if (studentId.equals(s(st, "STUDENT_ID"))) {
                student = st;
            }
        }
        if (student == null) {
            throw new Fail("该学生不在本班");
        }
        Map<String, Object> l = newLeave(r, "work_leaves", studentId, teacher);
        l.put("PARENT_ID", s(student, "PARENT_ID"));
        l.put("LEAVE_STATUS", "2");
        l.put("TEACHER", s(teacher, "USER_NICKNAME"));
        l.put("READ", "1");
        return ok(null).msg("补请假成功");
    }

    /** The teacher's own leave, waiting for the school. */
    private static Reply teacherLeave(Req r) throws Fail {
        Map<String, Object> teacher = teacher(r);
        Map<String, Object> l = newLeave(r, "work_teacher_leaves", s(teacher, "USER_ID"), teacher);
        l.put("LEAVE_STATUS", "1");
        return ok(null).msg("请假已提交");
    }

    // ------------------------------------------------------------ make-up

    /** Punches "补卡" for each student in IDS on TIME (yyyy.MM.dd), half-day TYPE. */
    private static Reply addSupplement(Req r) throws Fail {
        String ids = r.need("IDS", "请选择学生");
        LocalDate day = date(r.need("TIME", "请选择补卡时间"), "请选择补卡时间");
        String noon = "2".equals(r.s("TYPE")) ? "2" : "1";
        List<String> inClass = new ArrayList<>();
        for (Map<String, Object> st : students(r)) {
            inClass.add(s(st, "STUDENT_ID"));
        }
        for (String id : ids.split(",")) {
            if (!inClass.contains(id.trim())) {
                throw new Fail("该学生不在本班");
            }
        }
        for (String id : ids.split(",")) {
            if (punches(id.trim(), day, noon).isEmpty()) {
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("USER_ID", id.trim());
                p.put("DATE", day.format(DAY));
                p.put("NOON", noon);
                p.put("TIME", "补卡");
                p.put("PIC", "");
                db().table("work_punches").add(p);
            }
        }
        return ok(null).msg("补考勤成功");
    }

    // ------------------------------------------------------------ the teacher's time card

    /**
     * This month up to today, newest day first. STATUS "1" punched (RECORD: the punch times), "3"
     * on leave, "2" a weekday with neither, "0" a weekend day with neither.
     */
    private static Reply teacherWorkRecord(Req r) throws Fail {
        Map<String, Object> teacher = teacher(r);
        String id = s(teacher, "USER_ID");
        LocalDate today = LocalDate.now();
        List<Map<String, Object>> days = new ArrayList<>();
        int work = 0;
        int miss = 0;
        int leave = 0;
        for (LocalDate d = today.withDayOfMonth(1); !d.isAfter(today); d = d.plusDays(1)) {
            List<String> record = new ArrayList<>();
            for (Map<String, Object> p : punches(id, d, null)) {
                record.add(s(p, "TIME"));
            }
            Collections.sort(record);
            String status;
            if (!record.isEmpty()) {
                status = "1";
                work++;
            } else if (leaveOn("work_teacher_leaves", id, d) != null) {
                status = "3";
                leave++;
            } else if (d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY) {
                status = "0";
            } else {
                status = "2";
                miss++;
            }
            Map<String, Object> day = new LinkedHashMap<>();
            day.put("STATUS", status);
            day.put("DAY", String.valueOf(d.getDayOfMonth()));
            day.put("TIME", d.format(DAY));
            day.put("RECORD", record);
            days.add(0, day);
        }
        String month = today.format(DateTimeFormatter.ofPattern("yyyy年MM月"));
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("DAY", String.valueOf(days.size()));
        list.put("TIME", month);
        list.put("LIST", days);
        Map<String, Object> card = db().find("work_cards", "USER_ID", id);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("WORK_CARD", s(card, "WORK_CARD"));
        data.put("TIME", month);
        data.put("USER_CARD_ID", s(card, "USER_CARD_ID"));
        data.put("WORK_NUM", String.valueOf(work));
        data.put("MISS_NUM", String.valueOf(miss));
        data.put("LEAVE_NUM", String.valueOf(leave));
        data.put("WORK_LIST", Collections.singletonList(list));
        return ok(data);
    }

    private static Reply addCardNo(Req r) throws Fail {
        Map<String, Object> teacher = teacher(r);
        String cardNo = r.need("WORK_CARD", "请输入考勤卡号");
        if (db().find("work_cards", "USER_ID", s(teacher, "USER_ID")) != null) {
            throw new Fail("已绑定考勤卡，请先解绑");
        }
        if (db().find("work_cards", "WORK_CARD", cardNo) != null) {
            throw new Fail("该考勤卡已被绑定");
        }
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("USER_CARD_ID", db().nextId("work_cards", "USER_CARD_ID"));
        card.put("USER_ID", s(teacher, "USER_ID"));
        card.put("WORK_CARD", cardNo);
        db().table("work_cards").add(card);
        return ok(null).msg("绑定成功");
    }

    private static Reply deleteCard(Req r) throws Fail {
        Map<String, Object> teacher = teacher(r);
        Map<String, Object> card = db().find("work_cards", "USER_CARD_ID", r.need("USER_CARD_ID", "考勤卡不存在"));
        if (card == null || !s(card, "USER_ID").equals(s(teacher, "USER_ID"))) {
            throw new Fail("考勤卡不存在");
        }
        db().table("work_cards").remove(card);
        return ok(null).msg("已解绑");
    }
}
