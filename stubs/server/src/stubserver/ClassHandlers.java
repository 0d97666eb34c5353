/*
 * Stand-in for the app's server: the class page (header, dynamics feed, habit grid), a post's
 * detail with its likes and comments, deleting and banning posts, publishing posts and notices,
 * the class album and its comments, and changing the class info.
 */
package stubserver;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.time.LocalDate;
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
import static stubserver.StubServer.now;
import static stubserver.StubServer.ok;

/**
 * Tables (seed in data.json):
 * <ul>
 * <li>"develops" (shared with StatisticsHandlers): the posts. A post with a HABIT_ID is a habit
 * check-in (class page tab TYPE "1"), one without is a class dynamic (TYPE "2"). LIKE_USERS lists
 * who liked it; HABIT_DEVELOP_COMMENT is kept equal to its number of comments (not replies);
 * STATUS "2" marks a post a teacher banned (hidden).</li>
 * <li>"billboards": ranking posts of a class (HABIT_TYPE "2" 榜单, ranked by the week's stars; "3"
 * 习惯, with their LIST of ranked users); shown in the class dynamics and liked / commented like a
 * post.</li>
 * <li>"develop_comments": HABIT_DEVELOP_COMMENT_PARENT "0" for a comment, else the id of the
 * comment a reply answers.</li>
 * <li>"class_album": the HABIT_DEVELOP_ID of each post put into its class's album.</li>
 * <li>"notices": notices to a class (NOTICE_TYPE "1" 全园, "2" 班级); READERS lists the users who
 * have read one.</li>
 * </ul>
 * Seed rows may give DAYS_AGO and TIME instead of the time stamp. Texts are kept plain; the ones
 * the app URL-decodes (share texts, comments) are sent URL-encoded, and URL-encoded input is
 * decoded. A class is named by its CIRCLE_ID, or by CLASS_ID (the class number) where the app
 * sends that.
 */
final class ClassHandlers {

    /** The seed rows whose DAYS_AGO / TIME become a time stamp before each call. */
    private static final String[][] STAMPED = {{"develops", "HABIT_DEVELOP_TIME"}, {"billboards", "HABIT_DEVELOP_TIME"},
            {"develop_comments", "HABIT_DEVELOP_COMMENT_TIME"}, {"notices", "NOTICE_CREATETIME"}};

    private ClassHandlers() {
    }

    static void register(Map<String, Handler> t) {
        put(t, "Class&likeCommentRecord", ClassHandlers::likeCommentRecord);
        put(t, "Class&classDesc", ClassHandlers::classDesc);
        put(t, "Circle&developDesc", ClassHandlers::developDesc);
        put(t, "Circle&developLike", ClassHandlers::developLike);
        put(t, "Circle&developComment", ClassHandlers::developComment);
        put(t, "Circle&developDelete", ClassHandlers::developDelete);
        put(t, "Teacher&disableDevelop", ClassHandlers::disableDevelop);
        put(t, "Circle&sendTopic", ClassHandlers::sendTopic);
        put(t, "Teacher&sendNotice", ClassHandlers::sendNotice);
        put(t, "Class&classPhotos", ClassHandlers::classPhotos);
        put(t, "Change&photosComments", ClassHandlers::photosComments);
        put(t, "Change&changeClassinfo", ClassHandlers::changeClassInfo);
    }

    private static void put(Map<String, Handler> t, String name, Handler h) {
        t.put(name, StubServer.stamping(STAMPED, h));
    }

    private static Db db() {
        return StubServer.db;
    }

    // ------------------------------------------------------------ class page

    /** HIDs of the posts of the user's class the user liked (LIKELIST) and commented on. */
    private static Reply likeCommentRecord(Req r) throws Fail {
        Map<String, Object> u = AccountHandlers.user(r);
        List<String> likes = new ArrayList<>();
        List<String> comments = new ArrayList<>();
        for (Map<String, Object> p : posts(circle(u))) {
            String id = s(p, "HABIT_DEVELOP_ID");
            if (list(p, "LIKE_USERS").contains(s(u, "USER_ID"))) {
                likes.add(id);
            }
            if (commented(p, u)) {
                comments.add(id);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("COMMENTLIST", comments);
        data.put("LIKELIST", likes);
        return ok(data);
    }

    /**
     * The user's class: header, latest notice (IS_READ "1" while the user has not read it), the
     * class habits and page PAGE of the posts of tab TYPE ("2" dynamics, "1" habit check-ins).
     */
    private static Reply classDesc(Req r) throws Fail {
        Map<String, Object> u = AccountHandlers.user(r);
        Map<String, Object> c = circle(u);
        String cid = s(c, "CIRCLE_ID");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("CIRCLE_ID", cid);
        data.put("CLASS_ID", s(c, "CLASS_ID"));
        data.put("CIRCLE_NO", s(c, "CLASS_ID"));
        data.put("CIRCLE_NAME", circleName(c));
        data.put("CIRCLE_BACKGROUND", s(c, "CIRCLE_PIC"));
        data.put("CIRCLE_TYPE", "1");
        data.put("CIRCLE_ROLE", s(u, "CIRCLE_ROLE"));
        data.put("CIRCLE_MEMBER_NUM", String.valueOf(db().where("users", "CIRCLE_ID", cid).size()));
        data.put("IS_WORK", KaoqinHandlers.isWork(cid));
        data.put("MAIL_READ", ClassSubHandlers.mailRead(s(u, "USER_ID")));
        int unread = 0;
        for (Map<String, Object> e : db().where("evaluations", "USER_ID", s(u, "USER_ID"))) {
            if ("1".equals(s(e, "UNREAD"))) {
                unread++;
            }
        }
        data.put("EVALUATION_READNUM", String.valueOf(unread));
        Map<String, Object> notice = null;
        for (Map<String, Object> n : db().where("notices", "CIRCLE_ID", cid)) {
            if (notice == null || s(n, "NOTICE_CREATETIME").compareTo(s(notice, "NOTICE_CREATETIME")) >= 0) {
                notice = n;
            }
        }
        if (notice != null) {
            Map<String, Object> info = pick(notice, "NOTICE_ID", "NOTICE_CONTENT", "NOTICE_CREATETIME");
            info.put("IS_READ", list(notice, "READERS").contains(s(u, "USER_ID")) ? "2" : "1");
            data.put("NOTICEINFO", info);
        }
        List<Map<String, Object>> habits = new ArrayList<>();
        for (Map<String, Object> h : db().table("habits")) {
            Map<String, Object> row = pick(h, "HABIT_ID", "HABIT_NAME", "HABIT_ICON");
            row.put("HABITID", s(h, "HABIT_ID"));
            habits.add(row);
        }
        data.put("HABITSLIST", habits);
        boolean habitTab = "1".equals(r.s("TYPE"));
        List<Map<String, Object>> tab = new ArrayList<>();
        for (Map<String, Object> p : posts(c)) {
            if (habitTab == !s(p, "HABIT_ID").isEmpty()) {
                tab.add(p);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> p : StubServer.page(tab, r)) {
            list.add(feedRow(p, u));
        }
        data.put("DEVELOPLIST", list);
        return ok(data);
    }

    // ------------------------------------------------------------ a post

    /** A post with its likers and page PAGE of its comments, each with the replies to it. */
    private static Reply developDesc(Req r) throws Fail {
        Map<String, Object> p = post(r);
        String uid = r.s("USER_ID");
        Map<String, Object> poster = db().find("users", "USER_ID", s(p, "USER_ID"));
        Map<String, Object> data = author(poster);
        data.putAll(pick(p, "HABIT_DEVELOP_ID", "HABIT_DEVELOP_TITLE", "HABIT_DEVELOP_FILETYPE",
                "HABIT_DEVELOP_VIDEOTYPE", "HABIT_DEVELOP_MOOD", "HABIT_DEVELOP_TIME"));
        data.put("HABIT_TYPE", habitType(p));
        data.put("HABIT_DEVELOP_ISOFFICIAL", "2");
        data.put("CLASS_NAME", circleName(db().find("classes", "CIRCLE_ID", s(p, "CIRCLE_ID"))));
        data.put("HABIT_DEVELOP_SHARE", encode(s(p, "HABIT_DEVELOP_SHARE")));
        data.put("HABIT_DEVELOP_URL", list(p, "HABIT_DEVELOP_URL"));
        data.put("HABIT_DEVELOP_LIKE", String.valueOf(list(p, "LIKE_USERS").size()));
        data.put("HABIT_DEVELOP_COMMENT", String.valueOf(topComments(p).size()));
        data.put("ISLIKE", list(p, "LIKE_USERS").contains(uid) ? "1" : "2");
        data.put("ISCOMMENT", commented(p, db().find("users", "USER_ID", uid)) ? "1" : "2");
        data.put("ISFOLLOW", "2");
        data.put("ISMINE", s(p, "USER_ID").equals(uid) ? "1" : "2");
        data.put("LIKE_NAME", likers(p));
        List<Map<String, Object>> comments = new ArrayList<>();
        for (Map<String, Object> cm : StubServer.page(topComments(p), r)) {
            comments.add(comment(cm));
        }
        data.put("COMMENT_LIST", comments);
        data.put("LIST", rankList(p));
        return ok(data);
    }

    private static Reply developLike(Req r) throws Fail {
        Map<String, Object> u = AccountHandlers.user(r);
        Map<String, Object> p = post(r);
        List<String> likes = list(p, "LIKE_USERS");
        if (likes.contains(s(u, "USER_ID"))) {
            throw new Fail("您已经赞过了");
        }
        likes.add(s(u, "USER_ID"));
        p.put("LIKE_USERS", likes);
        return ok(null).msg("点赞成功");
    }

    /** A comment (HABIT_DEVELOP_COMMENT_PARENT "0") or a reply to a comment of the same post. */
    private static Reply developComment(Req r) throws Fail {
        Map<String, Object> u = AccountHandlers.user(r);
        Map<String, Object> p = post(r);
        String content = decode(r.need("CONTENT", "请输入评论内容"));
        String parent = r.s("HABIT_DEVELOP_COMMENT_PARENT").isEmpty() ? "0" : r.s("HABIT_DEVELOP_COMMENT_PARENT");
        if (!"0".equals(parent)) {
            Map<String, Object> pc = db().find("develop_comments", "HABIT_DEVELOP_COMMENT_ID", parent);
            if (pc == null || !s(pc, "HABIT_DEVELOP_ID").equals(s(p, "HABIT_DEVELOP_ID"))) {
                throw new Fail("评论不存在");
            }
        }
        Map<String, Object> cm = new LinkedHashMap<>();
        cm.put("HABIT_DEVELOP_COMMENT_ID", db().nextId("develop_comments", "HABIT_DEVELOP_COMMENT_ID"));
        cm.put("HABIT_DEVELOP_ID", s(p, "HABIT_DEVELOP_ID"));
        cm.put("USER_ID", s(u, "USER_ID"));
        cm.put("HABIT_DEVELOP_COMMENT_PARENT", parent);
        cm.put("HABIT_DEVELOP_COMMENT_VALUE", content);
        cm.put("HABIT_DEVELOP_COMMENT_TIME", now());
        db().table("develop_comments").add(cm);
        p.put("HABIT_DEVELOP_COMMENT", String.valueOf(topComments(p).size()));
        return ok(null).msg("评论成功");
    }

    private static Reply developDelete(Req r) throws Fail {
        Map<String, Object> u = AccountHandlers.user(r);
        Map<String, Object> p = post(r);
        if (!s(p, "USER_ID").equals(s(u, "USER_ID"))) {
            throw new Fail("只能删除自己的动态");
        }
        String id = s(p, "HABIT_DEVELOP_ID");
        db().table("develops").remove(p);
        db().table("billboards").remove(p);
        db().table("develop_comments").removeIf(cm -> id.equals(cm.get("HABIT_DEVELOP_ID")));
        db().table("class_album").removeIf(a -> id.equals(a.get("HABIT_DEVELOP_ID")));
        return ok(null).msg("删除成功");
    }

    /** A teacher of the post's class hides it from the class page and the album. */
    private static Reply disableDevelop(Req r) throws Fail {
        Map<String, Object> u = AccountHandlers.user(r);
        Map<String, Object> p = post(r);
        if (!"2".equals(s(u, "USER_TYPE")) || !s(u, "CIRCLE_ID").equals(s(p, "CIRCLE_ID"))) {
            throw new Fail("只有本班老师可以禁止动态");
        }
        p.put("STATUS", "2");
        return ok(null).msg("禁止成功");
    }

    // ------------------------------------------------------------ publishing

    /**
     * A new class dynamic of the user (in the class CLASS_ID, else the user's class). FILETYPE
     * "1" pictures, "2" a video (IMAGES: the mp4, then its cover); TONG "1" also puts it into the
     * class album. The first post of a day earns 3 习惯币 (integral).
     */
    private static Reply sendTopic(Req r) throws Fail {
        Map<String, Object> u = AccountHandlers.user(r);
        Map<String, Object> c = classArg(r, u);
        List<String> urls = StubServer.items(r.s("IMAGES"));
        String content = decode(r.s("CONTENT")).trim();
        if (content.isEmpty() && urls.isEmpty()) {
            throw new Fail("请输入您的想法或上传图片、视频");
        }
        if ("1".equals(r.s("TONG")) && urls.isEmpty()) {
            throw new Fail("请上传图片或视频");
        }
        String today = DAY.format(LocalDate.now());
        boolean first = true;
        for (Map<String, Object> p : db().where("develops", "USER_ID", s(u, "USER_ID"))) {
            if (s(p, "HABIT_DEVELOP_TIME").startsWith(today)) {
                first = false;
            }
        }
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("HABIT_DEVELOP_ID", db().nextId("develops", "HABIT_DEVELOP_ID"));
        p.put("USER_ID", s(u, "USER_ID"));
        p.put("STUDENT_ID", "");
        p.put("CIRCLE_ID", s(c, "CIRCLE_ID"));
        p.put("HABIT_ID", "");
        p.put("HABIT_TYPE", "1");
        p.put("HABIT_DEVELOP_TITLE", r.s("TITLE"));
        p.put("HABIT_DEVELOP_SHARE", content);
        p.put("HABIT_DEVELOP_URL", urls);
        p.put("HABIT_DEVELOP_FILETYPE", urls.isEmpty() ? "" : r.s("FILETYPE"));
        p.put("HABIT_DEVELOP_VIDEOTYPE", r.s("VIDEOTYPE"));
        p.put("LIKE_USERS", new ArrayList<String>());
        p.put("HABIT_DEVELOP_COMMENT", "0");
        p.put("HABIT_DEVELOP_TIME", now());
        db().table("develops").add(p);
        if ("1".equals(r.s("TONG"))) {
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("HABIT_DEVELOP_ID", p.get("HABIT_DEVELOP_ID"));
            db().table("class_album").add(a);
        }
        Reply reply = ok(new ArrayList<>()).msg("发布成功");
        if (first) {
            PersonHandlers.earn(u, "发布班级动态", 3);
            reply.integral("3");
        }
        return reply;
    }

    /** A teacher's notice to the class CLASS_ID (else the teacher's class), with file parts IMGS1... */
    private static Reply sendNotice(Req r) throws Fail {
        Map<String, Object> u = AccountHandlers.user(r);
        if (!"2".equals(s(u, "USER_TYPE"))) {
            throw new Fail("只有老师可以发送通知");
        }
        Map<String, Object> c = classArg(r, u);
        String content = decode(r.need("NOTICE_CONTENT", "请输入通知内容")).trim();
        List<String> urls = new ArrayList<>();
        for (int i = 1; r.files.containsKey("IMGS" + i); i++) {
            urls.add(r.files.get("IMGS" + i));
        }
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("NOTICE_ID", db().nextId("notices", "NOTICE_ID"));
        n.put("CIRCLE_ID", s(c, "CIRCLE_ID"));
        n.put("USER_ID", s(u, "USER_ID"));
        n.put("NOTICE_TYPE", "2");
        n.put("NOTICE_CONTENT", content);
        n.put("NOTICE_FILETYPE", urls.isEmpty() ? "" : r.s("NOTICE_FILETYPE"));
        n.put("NOTICE_VIDEOTYPE", r.s("NOTICE_VIDEOTYPE"));
        n.put("NOTICE_URL", urls);
        n.put("NOTICE_CREATETIME", now());
        List<String> readers = new ArrayList<>();
        readers.add(s(u, "USER_ID"));
        n.put("READERS", readers);
        db().table("notices").add(n);
        return ok(new ArrayList<>()).msg("发送成功");
    }

    // ------------------------------------------------------------ album

    /**
     * Page PAGE of the album items of the class CLASS_ID (one per picture, one per video), newest
     * first, grouped by day, with the class's photo / video counts.
     */
    private static Reply classPhotos(Req r) throws Fail {
        Map<String, Object> u = AccountHandlers.user(r);
        Map<String, Object> c = classArg(r, u);
        List<Map<String, Object>> items = new ArrayList<>();
        int photos = 0;
        int videos = 0;
        for (Map<String, Object> p : posts(c)) {
            if (db().find("class_album", "HABIT_DEVELOP_ID", s(p, "HABIT_DEVELOP_ID")) == null) {
                continue;
            }
            Map<String, Object> base = pick(p, "HABIT_DEVELOP_ID", "HABIT_DEVELOP_FILETYPE", "HABIT_DEVELOP_VIDEOTYPE", "HABIT_DEVELOP_TIME");
            base.put("USER_NICKNAME", s(db().find("users", "USER_ID", s(p, "USER_ID")), "USER_NICKNAME"));
            base.put("HABIT_DEVELOP_SHARE", encode(s(p, "HABIT_DEVELOP_SHARE")));
            base.put("HABIT_DEVELOP_LIKE", String.valueOf(list(p, "LIKE_USERS").size()));
            base.put("HABIT_DEVELOP_COMMENT", String.valueOf(topComments(p).size()));
            base.put("ISLIKE", list(p, "LIKE_USERS").contains(s(u, "USER_ID")) ? "1" : "2");
            List<String> urls = list(p, "HABIT_DEVELOP_URL");
            if ("2".equals(s(p, "HABIT_DEVELOP_FILETYPE"))) {
                Map<String, Object> item = new LinkedHashMap<>(base);
                for (String url : urls) {
                    item.put(url.endsWith(".mp4") ? "mp4URL" : "URL", url);
                }
                items.add(item);
                videos++;
            } else {
                for (String url : urls) {
                    Map<String, Object> item = new LinkedHashMap<>(base);
                    item.put("URL", url);
                    items.add(item);
                    photos++;
                }
            }
        }
        List<Map<String, Object>> days = new ArrayList<>();
        Map<String, Object> day = null;
        for (Map<String, Object> item : StubServer.page(items, r)) {
            String date = s(item, "HABIT_DEVELOP_TIME").length() >= 10 ? s(item, "HABIT_DEVELOP_TIME").substring(0, 10) : "";
            if (day == null || !date.equals(day.get("PICTIME"))) {
                day = new LinkedHashMap<>();
                day.put("PICTIME", date);
                day.put("PICLIST", new ArrayList<Map<String, Object>>());
                days.add(day);
            }
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> pics = (List<Map<String, Object>>) day.get("PICLIST");
            pics.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("PHOTONUM", String.valueOf(photos));
        data.put("VIDEONUM", String.valueOf(videos));
        data.put("TOTALNUM", String.valueOf(photos + videos));
        data.put("PHOTOLIST", days);
        return ok(data);
    }

    /** Page PAGE of all comments and replies of a post, oldest first. */
    private static Reply photosComments(Req r) throws Fail {
        Map<String, Object> p = post(r);
        List<Map<String, Object>> all = db().where("develop_comments", "HABIT_DEVELOP_ID", s(p, "HABIT_DEVELOP_ID"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> cm : StubServer.page(all, r)) {
            list.add(comment(cm));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("COMMENTCOUNT", String.valueOf(topComments(p).size()));
        data.put("COMMENTLIST", list);
        return ok(data);
    }

    // ------------------------------------------------------------ class info

    /** A teacher of the class changes the fields sent non-empty: NAME, DESC, PIC. */
    private static Reply changeClassInfo(Req r) throws Fail {
        Map<String, Object> u = AccountHandlers.user(r);
        Map<String, Object> c = namedClass(r);
        if (!"2".equals(s(u, "USER_TYPE")) || !s(u, "CIRCLE_ID").equals(s(c, "CIRCLE_ID"))) {
            throw new Fail("只有本班老师可以修改班级信息");
        }
        if (r.s("NAME").trim().isEmpty() && r.s("DESC").trim().isEmpty() && r.s("PIC").trim().isEmpty()) {
            throw new Fail("没有要修改的信息");
        }
        if (!r.s("NAME").trim().isEmpty()) {
            c.put("CLASS_ALIAS", decode(r.s("NAME")).trim());
        }
        if (!r.s("DESC").trim().isEmpty()) {
            c.put("CIRCLE_DESC", decode(r.s("DESC")).trim());
        }
        if (!r.s("PIC").trim().isEmpty()) {
            c.put("CIRCLE_PIC", r.s("PIC").trim());
        }
        return ok(null).msg("修改成功");
    }

    // ------------------------------------------------------------ helpers

    /** The user's class. */
    private static Map<String, Object> circle(Map<String, Object> u) throws Fail {
        Map<String, Object> c = db().find("classes", "CIRCLE_ID", s(u, "CIRCLE_ID"));
        if (c == null) {
            throw new Fail("您还没有加入班级");
        }
        return c;
    }

    /** The class CLASS_ID (the class number), else the user's class. */
    private static Map<String, Object> classArg(Req r, Map<String, Object> u) throws Fail {
        Map<String, Object> c = r.s("CLASS_ID").isEmpty() ? circle(u) : db().find("classes", "CLASS_ID", r.s("CLASS_ID"));
        if (c == null) {
            throw new Fail("班级不存在");
        }
        return c;
    }

    /** The class CIRCLE_ID, which must be sent. */
    static Map<String, Object> namedClass(Req r) throws Fail {
        Map<String, Object> c = db().find("classes", "CIRCLE_ID", r.need("CIRCLE_ID", "请选择班级"));
        if (c == null) {
            throw new Fail("班级不存在");
        }
        return c;
    }

    /** The alias ("向日葵班"), else grade and class ("中班二班"). */
    static String circleName(Map<String, Object> c) {
        return s(c, "CLASS_ALIAS").isEmpty() ? AccountHandlers.className(c) : s(c, "CLASS_ALIAS");
    }

    /** The shown posts and ranking posts of a class, newest first. */
    private static List<Map<String, Object>> posts(Map<String, Object> c) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String table : new String[]{"develops", "billboards"}) {
            for (Map<String, Object> p : db().where(table, "CIRCLE_ID", s(c, "CIRCLE_ID"))) {
                if (!"2".equals(s(p, "STATUS"))) {
                    out.add(p);
                }
            }
        }
        return Db.newestFirst(out, "HABIT_DEVELOP_TIME", "HABIT_DEVELOP_ID");
    }

    /** The post HABIT_DEVELOP_ID (not a banned one). */
    private static Map<String, Object> post(Req r) throws Fail {
        String id = r.need("HABIT_DEVELOP_ID", "动态不存在");
        Map<String, Object> p = db().find("develops", "HABIT_DEVELOP_ID", id);
        if (p == null) {
            p = db().find("billboards", "HABIT_DEVELOP_ID", id);
        }
        if (p == null || "2".equals(s(p, "STATUS"))) {
            throw new Fail("动态不存在或已被删除");
        }
        return p;
    }

    private static String habitType(Map<String, Object> p) {
        return s(p, "HABIT_TYPE").isEmpty() ? "1" : s(p, "HABIT_TYPE");
    }

    private static List<Map<String, Object>> topComments(Map<String, Object> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> cm : db().where("develop_comments", "HABIT_DEVELOP_ID", s(p, "HABIT_DEVELOP_ID"))) {
            if ("0".equals(s(cm, "HABIT_DEVELOP_COMMENT_PARENT"))) {
                out.add(cm);
            }
        }
        return out;
    }

    static boolean commented(Map<String, Object> p, Map<String, Object> u) {
        for (Map<String, Object> cm : db().where("develop_comments", "HABIT_DEVELOP_ID", s(p, "HABIT_DEVELOP_ID"))) {
            if (u != null && s(cm, "USER_ID").equals(s(u, "USER_ID"))) {
                return true;
            }
        }
        return false;
    }

    /** The area of the school of a user or class (its SCHOOL_ID). */
    static String area(Map<String, Object> user) {
        return s(db().find("schools", "SCHOOL_ID", s(user, "SCHOOL_ID")), "AREA_NAME");
    }

    /** The poster's fields of a post. */
    private static Map<String, Object> author(Map<String, Object> poster) {
        Map<String, Object> row = pick(poster, "USER_ID", "USER_NICKNAME", "USER_HEADPHOTO", "USER_TYPE");
        row.put("USER_GRADE", PersonHandlers.userGrade(poster));
        row.put("USER_ADDRESS", area(poster));
        return row;
    }

    private static List<Map<String, Object>> likers(Map<String, Object> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : list(p, "LIKE_USERS")) {
            Map<String, Object> liker = pick(db().find("users", "USER_ID", id), "USER_ID", "USER_TYPE", "USER_HEADPHOTO");
            liker.put("UID", id);
            out.add(liker);
        }
        return out;
    }

    /** One feed row of the class page: a post row with its likers and any ranked LIST. */
    private static Map<String, Object> feedRow(Map<String, Object> p, Map<String, Object> u) {
        Map<String, Object> row = postRow(p, u);
        row.put("LIKE_NAME", likers(p));
        if (!"1".equals(habitType(p))) {
            row.put("LIST", rankList(p));
        }
        return row;
    }

    /**
     * The ranked users of a ranking post: for 本周习惯之星 (HABIT_TYPE "2") the class's week star
     * ranking, as WeekBDActivity shows it; else the post's own LIST.
     */
    private static Object rankList(Map<String, Object> p) {
        if (!"2".equals(habitType(p))) {
            return p.containsKey("LIST") ? p.get("LIST") : new ArrayList<>();
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : ClassSubHandlers.starRanking(db().find("classes", "CIRCLE_ID", s(p, "CIRCLE_ID")), false)) {
            Map<String, Object> item = pick(row, "USER_ID", "USER_NICKNAME", "USER_HEADPHOTO", "STAR_NUM");
            item.put("RANKING_NUM", row.get("ORDERNUM"));
            list.add(item);
        }
        return list;
    }

    /** A post as a row of a feed (the class page's, a user's own posts) seen by user u. */
    static Map<String, Object> postRow(Map<String, Object> p, Map<String, Object> u) {
        Map<String, Object> row = author(db().find("users", "USER_ID", s(p, "USER_ID")));
        row.put("HID", s(p, "HABIT_DEVELOP_ID"));
        row.put("HTYPE", habitType(p));
        row.putAll(pick(p, "HABIT_DEVELOP_TITLE", "HABIT_DEVELOP_FILETYPE", "HABIT_DEVELOP_VIDEOTYPE", "HABIT_DEVELOP_MOOD"));
        row.put("HABIT_RECORD_TIME", s(p, "HABIT_DEVELOP_TIME"));
        row.put("HABIT_DEVELOP_SHARE", encode(s(p, "HABIT_DEVELOP_SHARE")));
        row.put("HABIT_DEVELOP_URL", list(p, "HABIT_DEVELOP_URL"));
        row.put("HABIT_DEVELOP_LIKE", String.valueOf(list(p, "LIKE_USERS").size()));
        row.put("HABIT_DEVELOP_COMMENT", String.valueOf(topComments(p).size()));
        row.put("ISMINE", s(p, "USER_ID").equals(s(u, "USER_ID")) ? "1" : "2");
        return row;
    }

    /** A comment with its commenter and, for a comment, the texts of the replies to it. */
    private static Map<String, Object> comment(Map<String, Object> cm) {
        Map<String, Object> writer = db().find("users", "USER_ID", s(cm, "USER_ID"));
        Map<String, Object> row = pick(cm, "HABIT_DEVELOP_COMMENT_ID", "HABIT_DEVELOP_COMMENT_TIME", "HABIT_DEVELOP_COMMENT_PARENT");
        row.put("HABIT_DEVELOP_COMMENT_VALUE", encode(s(cm, "HABIT_DEVELOP_COMMENT_VALUE")));
        row.put("UID", s(cm, "USER_ID"));
        row.put("COMMENT_USER", s(cm, "USER_ID"));
        row.putAll(pick(writer, "USER_NICKNAME", "USER_HEADPHOTO", "USER_TYPE"));
        row.put("USER_GRADE", PersonHandlers.userGrade(writer));
        row.put("USER_AREA", area(writer));
        List<String> replies = new ArrayList<>();
        for (Map<String, Object> reply : db().where("develop_comments", "HABIT_DEVELOP_COMMENT_PARENT", s(cm, "HABIT_DEVELOP_COMMENT_ID"))) {
            replies.add(encode(s(reply, "HABIT_DEVELOP_COMMENT_VALUE")));
        }
        row.put("RETURNVAL", replies);
        Map<String, Object> parent = db().find("develop_comments", "HABIT_DEVELOP_COMMENT_ID", s(cm, "HABIT_DEVELOP_COMMENT_PARENT"));
        row.put("RETURNPERSON", parent == null ? "" : s(db().find("users", "USER_ID", s(parent, "USER_ID")), "USER_NICKNAME"));
        return row;
    }

    /** URL-decoded text; text that is not valid URL encoding is kept as it is. */
    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }
}
