/*
 * Stand-in for the app's server: the start and account endpoints (splash, login, register, SMS
 * codes, password reset, agreements, school / class choice, profile, leaving the school).
 */
package stubserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Db.pick;
import static stubserver.Db.s;
import static stubserver.StubServer.Fail;
import static stubserver.StubServer.Handler;
import static stubserver.StubServer.Reply;
import static stubserver.StubServer.Req;
import static stubserver.StubServer.ok;

/**
 * Users are rows of "users" (USER_TYPE "2" teacher, "1" parent) holding SCHOOL_ID and CIRCLE_ID
 * (their class). Classes are rows of "classes": CIRCLE_ID is the internal id, CLASS_ID the class
 * number that teachers type to join, CLASS_NAME the class within its grade ("二班").
 */
final class AccountHandlers {

    private AccountHandlers() {
    }

    static void register(Map<String, Handler> t) {
        t.put("Index&index2", r -> ok(new LinkedHashMap<>(db().obj("splash"))));
        t.put("NewTeacher&newTeacherLogin", AccountHandlers::login);
        t.put("NewTeacher&newTeacherRegister", AccountHandlers::register);
        t.put("Login&getcode", AccountHandlers::getCode);
        t.put("Login&forgetPassword", AccountHandlers::forgetPassword);
        t.put("User&fileContent", AccountHandlers::fileContent);
        t.put("NewTeacher&checkSchoolCode", AccountHandlers::checkSchoolCode);
        t.put("NewTeacher&classInfos", AccountHandlers::classInfos);
        t.put("NewTeacher&createClass", AccountHandlers::createClass);
        t.put("Student&searchClass", AccountHandlers::searchClass);
        t.put("NewTeacher&newTeacherJoinClass", AccountHandlers::joinClass);
        t.put("User&personInfo", AccountHandlers::personInfo);
        t.put("NewTeacher&updateTeacherInfo", AccountHandlers::updateTeacherInfo);
        t.put("Login&setInfo", AccountHandlers::setInfo);
        t.put("NewTeacher&teacherQuit", AccountHandlers::teacherQuit);
    }

    private static Db db() {
        return StubServer.db;
    }

    // ------------------------------------------------------------ account

    private static Reply login(Req r) throws Fail {
        String phone = r.need("USER_PHONE", "请输入手机号");
        String pwd = r.need("USER_PASSWORD", "请输入密码");
        Map<String, Object> u = db().find("users", "USER_PHONE", phone);
        if (u == null) {
            throw new Fail("该手机号未注册");
        }
        if (!"2".equals(s(u, "USER_TYPE"))) {
            throw new Fail("该账号不是老师账号");
        }
        if (!pwd.equals(s(u, "USER_PASSWORD"))) {
            throw new Fail("密码错误");
        }
        return ok(userInfo(u)).msg("登录成功");
    }

    private static Reply register(Req r) throws Fail {
        String phone = phone(r);
        String pwd = r.need("USER_PASSWORD", "请输入密码");
        if (r.fields.containsKey("USER_PASSWORD2") && !pwd.equals(r.s("USER_PASSWORD2"))) {
            throw new Fail("两次输入的密码不一致");
        }
        if (db().find("users", "USER_PHONE", phone) != null) {
            throw new Fail("该手机号已注册");
        }
        StubServer.checkCode(phone, r.need("CODE", "请输入验证码"));
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("USER_ID", db().nextId("users", "USER_ID"));
        u.put("USER_TYPE", "2");
        u.put("USER_PHONE", phone);
        u.put("USER_PASSWORD", pwd);
        u.put("USER_NICKNAME", r.s("USER_NICKNAME"));
        u.put("USER_REGISTER_TIME", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        db().table("users").add(u);
        return ok(userInfo(u)).msg("注册成功");
    }

    /** TYPE "1" is for registering (the phone must be new); any other TYPE needs an account. */
    private static Reply getCode(Req r) throws Fail {
        String phone = phone(r);
        boolean known = db().find("users", "USER_PHONE", phone) != null;
        if ("1".equals(r.s("TYPE")) && known) {
            throw new Fail("该手机号已注册");
        }
        if (!"1".equals(r.s("TYPE")) && !known) {
            throw new Fail("该手机号未注册");
        }
        StubServer.sendCode(phone);
        return ok("").msg("验证码已发送");
    }

    private static Reply forgetPassword(Req r) throws Fail {
        String phone = phone(r);
        String pwd = r.need("USER_PASSWORD", "请输入新密码");
        if (!pwd.equals(r.s("USER_PASSWORD2"))) {
            throw new Fail("两次输入的密码不一致");
        }
        Map<String, Object> u = db().find("users", "USER_PHONE", phone);
        if (u == null) {
            throw new Fail("该手机号未注册");
        }
        StubServer.checkCode(phone, r.need("CODE", "请输入验证码"));
        u.put("USER_PASSWORD", pwd);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("USER", userInfoBean(u));
        return ok(data).msg("修改密码成功");
    }

    private static Reply fileContent(Req r) throws Fail {
        Object content = db().obj("agreements").get(r.s("TYPE"));
        if (content == null) {
            throw new Fail("没有该内容");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("CONTENT", content);
        return ok(data);
    }

    // ------------------------------------------------------------ school and class

    private static Reply checkSchoolCode(Req r) throws Fail {
        Map<String, Object> school = db().find("schools", "INVITATION_CODE", r.need("INVITATION_CODE", "请输入幼儿园邀请码"));
        if (school == null) {
            throw new Fail("幼儿园邀请码错误");
        }
        Map<String, Object> data = pick(school, "SCHOOL_ID", "SCHOOL_NAME");
        data.put("USER_AREA", s(school, "AREA_NAME"));
        return ok(data);
    }

    private static Reply classInfos(Req r) {
        List<Map<String, Object>> grades = new ArrayList<>();
        for (Map<String, Object> g : db().table("grades")) {
            grades.add(pick(g, "GRADE_ID", "GRADE_NAME", "CLASS_LIST"));
        }
        return ok(grades);
    }

    private static Reply createClass(Req r) throws Fail {
        Map<String, Object> u = user(r);
        Map<String, Object> school = db().find("schools", "SCHOOL_ID", r.need("SCHOOL_ID", "请选择幼儿园"));
        if (school == null) {
            throw new Fail("幼儿园不存在");
        }
        Map<String, Object> grade = db().find("grades", "GRADE_ID", r.need("GRADE_ID", "请设置年级"));
        if (grade == null) {
            throw new Fail("年级不存在");
        }
        String className = r.need("CLASS_NAME", "请设置班级");
        if (!((List<?>) grade.get("CLASS_LIST")).contains(className)) {
            throw new Fail("班级不存在");
        }
        String alias = r.need("CLASS_ALIAS", "请输入班级别名");
        String role = r.s("ROLE");
        if (!"1".equals(role) && !"2".equals(role)) {
            throw new Fail("请设置身份");
        }
        if (!s(u, "CIRCLE_ID").isEmpty()) {
            throw new Fail("您已加入班级");
        }
        for (Map<String, Object> c : db().where("classes", "SCHOOL_ID", s(school, "SCHOOL_ID"))) {
            if (s(c, "GRADE_ID").equals(s(grade, "GRADE_ID")) && s(c, "CLASS_NAME").equals(className)) {
                throw new Fail("该班级已存在，请通过班级编号申请加入");
            }
        }
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("CIRCLE_ID", db().nextId("classes", "CIRCLE_ID"));
        c.put("CLASS_ID", db().nextId("classes", "CLASS_ID"));
        c.put("SCHOOL_ID", s(school, "SCHOOL_ID"));
        c.put("GRADE_ID", s(grade, "GRADE_ID"));
        c.put("CLASS_NAME", className);
        c.put("CLASS_ALIAS", alias);
        c.put("CIRCLE_PIC", "{SERVER}/teacher-oss/class/default.png");
        c.put("CREATE_USER", s(u, "USER_ID"));
        db().table("classes").add(c);
        u.put("SCHOOL_ID", s(school, "SCHOOL_ID"));
        u.put("CIRCLE_ID", c.get("CIRCLE_ID"));
        u.put("CIRCLE_ROLE", role);
        return ok(null).msg("创建班级成功，班级编号" + c.get("CLASS_ID"));
    }

    private static Reply searchClass(Req r) throws Fail {
        Map<String, Object> c = db().find("classes", "CLASS_ID", r.need("CLASS_NO", "请输入班级编号"));
        if (c == null) {
            throw new Fail("班级不存在");
        }
        Map<String, Object> data = pick(c, "CIRCLE_ID", "CLASS_ID", "CIRCLE_PIC");
        data.put("CLASS_NAME", className(c));
        data.put("SCHOOL_NAME", s(db().find("schools", "SCHOOL_ID", s(c, "SCHOOL_ID")), "SCHOOL_NAME"));
        return ok(data);
    }

    private static Reply joinClass(Req r) throws Fail {
        Map<String, Object> u = user(r);
        Map<String, Object> c = db().find("classes", "CIRCLE_ID", r.need("CIRCLE_ID", "请选择班级信息"));
        if (c == null || (!r.s("CLASS_ID").isEmpty() && !r.s("CLASS_ID").equals(s(c, "CLASS_ID")))) {
            throw new Fail("班级不存在");
        }
        if (s(u, "CIRCLE_ID").equals(s(c, "CIRCLE_ID"))) {
            throw new Fail("您已在该班级");
        }
        if (!s(u, "CIRCLE_ID").isEmpty()) {
            throw new Fail("您已加入其他班级");
        }
        u.put("SCHOOL_ID", s(c, "SCHOOL_ID"));
        u.put("CIRCLE_ID", s(c, "CIRCLE_ID"));
        u.put("CIRCLE_ROLE", "2");
        return ok(null).msg("加入班级成功");
    }

    // ------------------------------------------------------------ profile

    private static Reply personInfo(Req r) throws Fail {
        Map<String, Object> u = user(r);
        Map<String, Object> school = db().find("schools", "SCHOOL_ID", s(u, "SCHOOL_ID"));
        Map<String, Object> c = db().find("classes", "CIRCLE_ID", s(u, "CIRCLE_ID"));
        Map<String, Object> data = pick(u, "USER_ID", "USER_NICKNAME", "USER_HEADPHOTO", "USER_GENDER", "USER_BIRTHDAY",
                "DELIVERY_PERSON", "DELIVERY_PHONE", "DELIVERY_AREA", "DELIVERY_ADDRESS");
        data.put("USER_CHARACTER_LABEL", u.containsKey("USER_CHARACTER_LABEL") ? u.get("USER_CHARACTER_LABEL") : new ArrayList<>());
        data.put("USER_AREA", s(school, "AREA_ID"));
        data.put("USER_AREA_NAME", s(school, "AREA_NAME"));
        data.put("USER_SCHOOL_ID", s(school, "SCHOOL_ID"));
        data.put("SCHOOL_NAME", s(school, "SCHOOL_NAME"));
        data.put("USER_CLASS_ID", s(c, "CLASS_ID"));
        data.put("CLASS_NAME", className(c));
        return ok(data);
    }

    /** Changes the fields sent (all are checked before any is stored). */
    private static Reply updateTeacherInfo(Req r) throws Fail {
        Map<String, Object> u = user(r);
        Map<String, Object> changes = new LinkedHashMap<>();
        if (r.fields.containsKey("USER_GENDER")) {
            if (!"男".equals(r.s("USER_GENDER")) && !"女".equals(r.s("USER_GENDER"))) {
                throw new Fail("请选择性别");
            }
            changes.put("USER_GENDER", r.s("USER_GENDER"));
        }
        if (r.fields.containsKey("USER_NICKNAME")) {
            changes.put("USER_NICKNAME", r.need("USER_NICKNAME", "请输入昵称"));
        }
        if (r.fields.containsKey("USER_BIRTHDAY")) {
            try {
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
                f.setLenient(false);
                f.parse(r.s("USER_BIRTHDAY"));
            } catch (ParseException e) {
                throw new Fail("生日格式错误");
            }
            changes.put("USER_BIRTHDAY", r.s("USER_BIRTHDAY"));
        }
        String schoolId = s(u, "SCHOOL_ID");
        if (r.fields.containsKey("USER_SCHOOL_ID")) {
            if (db().find("schools", "SCHOOL_ID", r.s("USER_SCHOOL_ID")) == null) {
                throw new Fail("幼儿园不存在");
            }
            if (!r.s("USER_SCHOOL_ID").equals(schoolId)) {
                schoolId = r.s("USER_SCHOOL_ID");
                changes.put("SCHOOL_ID", schoolId);
                changes.put("CIRCLE_ID", "");
                changes.put("CIRCLE_ROLE", "");
            }
        }
        if (r.fields.containsKey("USER_CLASS_ID")) {
            Map<String, Object> c = db().find("classes", "CLASS_ID", r.s("USER_CLASS_ID"));
            if (c == null || !s(c, "SCHOOL_ID").equals(schoolId)) {
                throw new Fail("班级不存在");
            }
            changes.put("CIRCLE_ID", s(c, "CIRCLE_ID"));
        }
        if (changes.isEmpty() && !r.fields.containsKey("USER_SCHOOL_ID")) {
            throw new Fail("没有要修改的信息");
        }
        u.putAll(changes);
        return ok(null).msg("修改成功");
    }

    private static Reply setInfo(Req r) throws Fail {
        Map<String, Object> u = user(r);
        u.put("USER_HEADPHOTO", r.need("USER_HEADPHOTO", "请上传头像"));
        return ok(pick(u, "USER_HEADPHOTO")).msg("修改成功");
    }

    private static Reply teacherQuit(Req r) throws Fail {
        Map<String, Object> u = user(r);
        if (!r.need("USER_PHONE", "请输入手机号").equals(s(u, "USER_PHONE"))) {
            throw new Fail("手机号与账号不符");
        }
        StubServer.checkCode(s(u, "USER_PHONE"), r.need("CODE", "请输入验证码"));
        if (s(u, "SCHOOL_ID").isEmpty()) {
            throw new Fail("您还没有加入幼儿园");
        }
        u.put("SCHOOL_ID", "");
        u.put("CIRCLE_ID", "");
        u.put("CIRCLE_ROLE", "");
        return ok(null).msg("已退出幼儿园");
    }

    // ------------------------------------------------------------ helpers

    /** The user named by USER_ID. */
    static Map<String, Object> user(Req r) throws Fail {
        return user(r.need("USER_ID", "请先登录"));
    }

    /** The user with this id. */
    static Map<String, Object> user(String id) throws Fail {
        Map<String, Object> u = db().find("users", "USER_ID", id);
        if (u == null) {
            throw new Fail("用户不存在");
        }
        return u;
    }

    private static String phone(Req r) throws Fail {
        String phone = r.need("USER_PHONE", "请输入手机号");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail("手机号格式不正确");
        }
        return phone;
    }

    /** Grade and class, e.g. "中班二班"; "" without a class. */
    static String className(Map<String, Object> c) {
        if (c == null) {
            return "";
        }
        return s(db().find("grades", "GRADE_ID", s(c, "GRADE_ID")), "GRADE_NAME") + s(c, "CLASS_NAME");
    }

    /** A user as UserInfo201909. */
    static Map<String, Object> userInfo(Map<String, Object> u) {
        Map<String, Object> school = db().find("schools", "SCHOOL_ID", s(u, "SCHOOL_ID"));
        Map<String, Object> c = db().find("classes", "CIRCLE_ID", s(u, "CIRCLE_ID"));
        Map<String, Object> data = pick(u, "USER_ID", "USER_NICKNAME", "USER_HEADPHOTO", "USER_GENDER", "USER_BIRTHDAY", "USER_PHONE");
        data.put("LOGIN_STATUS", "1");
        data.put("USER_AREA", s(school, "AREA_ID"));
        data.put("SCHOOL_ID", s(school, "SCHOOL_ID"));
        data.put("SCHOOL_NAME", s(school, "SCHOOL_NAME"));
        data.put("CLASS_ID", s(c, "CLASS_ID"));
        data.put("CLASS_NAME", className(c));
        data.put("CIRCLE_ID", s(c, "CIRCLE_ID"));
        return data;
    }

    /** A user as UserInfoBean (ForgetPwdBean.USER). */
    static Map<String, Object> userInfoBean(Map<String, Object> u) {
        Map<String, Object> data = userInfo(u);
        data.remove("LOGIN_STATUS");
        data.putAll(pick(u, "USER_TYPE", "USER_REALNAME", "USER_INTEGRAL_NUM", "USER_MONEY", "USER_REGISTER_TIME", "CIRCLE_ROLE"));
        data.put("AREA", ClassHandlers.area(u));
        data.put("USER_SCHOOL_ID", data.get("SCHOOL_ID"));
        data.put("USER_CLASS_ID", data.get("CLASS_ID"));
        return data;
    }
}
