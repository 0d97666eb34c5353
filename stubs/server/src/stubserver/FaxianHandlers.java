/*
 * Stand-in for the app's server: discover (Find&...), the shop and its orders (Award&...), paying
 * an order with the pay password (Money&checkPassword) and the delivery addresses
 * (Login&address...).
 */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Db.pick;
import static stubserver.Db.s;
import static stubserver.StubServer.Fail;
import static stubserver.StubServer.Handler;
import static stubserver.StubServer.Reply;
import static stubserver.StubServer.Req;
import static stubserver.StubServer.encode;
import static stubserver.StubServer.now;
import static stubserver.StubServer.ok;

/**
 * Seed tables: "findTypes", "finds" (articles; FIND_TYPE_FORMAT "1"/"4" text, "2" video, "3"
 * topic, "5" product; LIKE_USERS and COLLECT_USERS list user ids), "findComments" (LIKE_USERS),
 * "findAds", "goods" (PRODUCT_TYPE "1" goods, "2" phone top-up), "orders" (ORDER_TYPE as goods;
 * ORDER_STATUS "1" unpaid, "3" paid, "6" shipped, "7" done; a video's order has its FIND_ID),
 * "addresses" and the record "payPasswords" (USER_ID -> pay password). 100 习惯币 pay 1 yuan.
 */
final class FaxianHandlers {

    private static final int INTEGRAL_PER_YUAN = 100;

    private FaxianHandlers() {
    }

    static void register(Map<String, Handler> t) {
        t.put("Find&adList", r -> ok(db().table("findAds")));
        t.put("Find&findList", FaxianHandlers::findList);
        t.put("Find&typeFindList", FaxianHandlers::typeFindList);
        t.put("Find&findDesc", FaxianHandlers::findDesc);
        t.put("Find&findLike", FaxianHandlers::findLike);
        t.put("Find&commentLike", FaxianHandlers::commentLike);
        t.put("Find&findCollection", FaxianHandlers::findCollection);
        t.put("Find&findComment", FaxianHandlers::findComment);
        t.put("Award&goodsIndex", FaxianHandlers::goodsIndex);
        t.put("Award&goodsDesc", FaxianHandlers::goodsDesc);
        t.put("Award&addOrder", r -> addOrder(r, "1"));
        t.put("Award&teacherAddOrder", r -> addOrder(r, "2"));
        t.put("Money&checkPassword", FaxianHandlers::checkPassword);
        t.put("Award&orderList", FaxianHandlers::orderList);
        t.put("Award&orderDesc", FaxianHandlers::orderDesc);
        t.put("Award&confirmOrder", FaxianHandlers::confirmOrder);
        t.put("Award&deleteOrder", FaxianHandlers::deleteOrder);
        t.put("Login&addressList", FaxianHandlers::addressList);
        t.put("Login&addressCreate", r -> saveAddress(r, null));
        t.put("Login&addressEdit", r -> saveAddress(r, address(r)));
        t.put("Login&addressDel", FaxianHandlers::addressDel);
        t.put("Login&addressChange", FaxianHandlers::addressChange);
    }

    private static Db db() {
        return StubServer.db;
    }

    // ------------------------------------------------------------ discover

    /** All types, and a page of all articles, newest first. */
    private static Reply findList(Req r) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("TYPELIST", db().table("findTypes"));
        data.put("FINDLIST", articles(StubServer.page(newestFirst(db().table("finds")), r), r.s("USER_ID")));
        return ok(data);
    }

    private static Reply typeFindList(Req r) throws Fail {
        String type = r.need("FIND_TYPE_ID", "请选择分类");
        return ok(articles(StubServer.page(newestFirst(db().where("finds", "FIND_TYPE_ID", type)), r), r.s("USER_ID")));
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        List<Map<String, Object>> list = new ArrayList<>(rows);
        Collections.reverse(list);
        return list;
    }

    /** Articles as FaxianArticleBean, counts worked out from likes and comments. */
    private static List<Map<String, Object>> articles(List<Map<String, Object>> rows, String userId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> f : rows) {
            Map<String, Object> a = pick(f, "FIND_ID", "FIND_TYPE_ID", "FIND_TYPE_NAME", "FIND_TYPE_FORMAT", "FIND_TITLE",
                    "FIND_ABSTRACT", "FIND_SOURCE", "FIND_PIC1", "FIND_PIC2", "FIND_PIC3", "FIND_LOOK", "ACTIVITY_ID",
                    "PRODUCT_ID", "HABIT_NAME");
            a.put("FIND_TYPE", s(f, "FIND_TYPE_ID"));
            a.put("FIND_LIKE", String.valueOf(users(f, "LIKE_USERS").size()));
            a.put("FIND_COMMENT", String.valueOf(db().where("findComments", "FIND_ID", s(f, "FIND_ID")).size()));
            list.add(a);
        }
        return list;
    }

    /** An article with its state for this user and a page of its comments, newest first. */
    private static Reply findDesc(Req r) throws Fail {
        Map<String, Object> f = find(r);
        String userId = r.s("USER_ID");
        Map<String, Object> d = pick(f, "FIND_ID", "FIND_TITLE", "FIND_TIME", "FIND_CONTENT", "FIND_SOURCE", "FIND_LOOK",
                "FIND_EXPERT_ARGUMENT", "FIND_VIDEO_URL", "FIND_VIDEO_MONEY");
        List<Map<String, Object>> comments = db().where("findComments", "FIND_ID", s(f, "FIND_ID"));
        d.put("FIND_TYPE", s(f, "FIND_TYPE_ID"));
        d.put("FIND_LIKE", String.valueOf(users(f, "LIKE_USERS").size()));
        d.put("FIND_COLLECTION", String.valueOf(users(f, "COLLECT_USERS").size()));
        d.put("FIND_COMMENT", String.valueOf(comments.size()));
        d.put("ILIKE", users(f, "LIKE_USERS").contains(userId) ? "1" : "0");
        d.put("ICOLLECTION", users(f, "COLLECT_USERS").contains(userId) ? "1" : "0");
        boolean bought = cents(s(f, "FIND_VIDEO_MONEY")) == 0;
        for (Map<String, Object> o : db().where("orders", "FIND_ID", s(f, "FIND_ID"))) {
            bought |= s(o, "USER_ID").equals(userId) && !"1".equals(s(o, "ORDER_STATUS"));
        }
        d.put("ISBUY", bought ? "1" : "0");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : StubServer.page(newestFirst(comments), r)) {
            Map<String, Object> u = db().find("users", "USER_ID", s(c, "USER_ID"));
            Map<String, Object> out = pick(c, "FIND_COMMENT_ID", "FIND_COMMENT_VALUE", "FIND_COMMENT_TIME", "USER_ID");
            out.put("FIND_COMMENT_LIKE", String.valueOf(users(c, "LIKE_USERS").size()));
            out.put("ISLIKE", users(c, "LIKE_USERS").contains(userId) ? "1" : "0");
            out.put("ISME", s(c, "USER_ID").equals(userId) ? "1" : "0");
            out.put("USER_NICKNAME", encode(s(u, "USER_NICKNAME")));
            out.put("USER_HEADPHOTO", s(u, "USER_HEADPHOTO"));
            out.put("USER_TYPE", s(u, "USER_TYPE"));
            out.put("USER_GRADE", PersonHandlers.userGrade(u));
            out.put("USER_ADDRESS", ClassHandlers.area(u));
            list.add(out);
        }
        d.put("COMMENTLIST", list);
        return ok(d);
    }

    private static Reply findLike(Req r) throws Fail {
        String userId = s(AccountHandlers.user(r), "USER_ID");
        List<String> likes = users(find(r), "LIKE_USERS");
        if (likes.contains(userId)) {
            throw new Fail("您已经点过赞了");
        }
        likes.add(userId);
        return ok(null).msg("点赞成功");
    }

    private static Reply commentLike(Req r) throws Fail {
        String userId = s(AccountHandlers.user(r), "USER_ID");
        Map<String, Object> c = db().find("findComments", "FIND_COMMENT_ID", r.need("FIND_COMMENT_ID", "评论不存在"));
        if (c == null) {
            throw new Fail("评论不存在");
        }
        List<String> likes = users(c, "LIKE_USERS");
        if (likes.contains(userId)) {
            throw new Fail("您已经点过赞了");
        }
        likes.add(userId);
        return ok(null).msg("点赞成功");
    }

    /** Collects the article, or takes it out of the collection. */
    private static Reply findCollection(Req r) throws Fail {
        String userId = s(AccountHandlers.user(r), "USER_ID");
        List<String> collected = users(find(r), "COLLECT_USERS");
        if (collected.remove(userId)) {
            return ok(null).msg("已取消收藏");
        }
        collected.add(userId);
        return ok(null).msg("收藏成功");
    }

    /** CONTENT arrives URL-encoded and is kept so. */
    private static Reply findComment(Req r) throws Fail {
        String userId = s(AccountHandlers.user(r), "USER_ID");
        Map<String, Object> f = find(r);
        String content = r.need("CONTENT", "请输入评论内容");
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("FIND_COMMENT_ID", db().nextId("findComments", "FIND_COMMENT_ID"));
        c.put("FIND_ID", s(f, "FIND_ID"));
        c.put("USER_ID", userId);
        c.put("FIND_COMMENT_VALUE", content);
        c.put("FIND_COMMENT_TIME", now());
        c.put("LIKE_USERS", new ArrayList<String>());
        db().table("findComments").add(c);
        return ok(null).msg("评论成功");
    }

    private static Map<String, Object> find(Req r) throws Fail {
        Map<String, Object> f = db().find("finds", "FIND_ID", r.need("FIND_ID", "内容不存在"));
        if (f == null) {
            throw new Fail("内容不存在");
        }
        return f;
    }

    /** The row's list of user ids under key (created empty when absent). */
    @SuppressWarnings("unchecked")
    private static List<String> users(Map<String, Object> row, String key) {
        Object v = row.get(key);
        if (!(v instanceof List)) {
            v = new ArrayList<String>();
            row.put(key, v);
        }
        return (List<String>) v;
    }

    // ------------------------------------------------------------ shop

    /** A page of the goods of TYPE ("1" goods, "2" phone top-ups) as ShopBean. */
    private static Reply goodsIndex(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> g : StubServer.page(db().where("goods", "PRODUCT_TYPE", r.s("TYPE").isEmpty() ? "1" : r.s("TYPE")), r)) {
            Map<String, Object> b = pick(g, "PRODUCT_ID", "PRODUCT_NAME", "PRODUCT_SALES_VOLUMN", "PRODUCT_MONEY", "PRODUCT_NO",
                    "PRODUCT_MAX_INTEGRAL");
            b.put("PRODUCT_PIC", pics(g).isEmpty() ? "" : pics(g).get(0));
            b.put("PRODUCT_INTEGRAL", s(g, "PRODUCT_MAX_INTEGRAL"));
            list.add(b);
        }
        return ok(list);
    }

    /** A product with what this user would pay for one, and the default address. */
    private static Reply goodsDesc(Req r) throws Fail {
        Map<String, Object> u = AccountHandlers.user(r);
        Map<String, Object> g = product(r);
        Map<String, Object> d = pick(g, "PRODUCT_ID", "PRODUCT_NAME", "PRODUCT_SALES_VOLUMN", "PRODUCT_MONEY", "PRODUCT_NO",
                "PRODUCT_MAX_INTEGRAL", "PRODUCT_DETAIL", "EXPRESS_MONEY");
        d.put("PRODUCT_PIC", pics(g));
        d.put("PERCENT", String.valueOf(INTEGRAL_PER_YUAN));
        d.put("USER_TOTAL_INTEGRAL", s(u, "USER_INTEGRAL_NUM"));
        d.put("USER_MONEY", s(u, "USER_MONEY"));
        long integral = integralUsed(u, g, 1);
        d.put("CHANGE_INTEGRAL", String.valueOf(integral));
        d.put("CHANGE_MONEY", yuan(integral * 100 / INTEGRAL_PER_YUAN));
        d.put("PAY_AMOUNT", yuan(payCents(g, 1, integral)));
        Map<String, Object> a = null;
        for (Map<String, Object> row : db().where("addresses", "USER_ID", s(u, "USER_ID"))) {
            if ("1".equals(s(row, "IS_DEFAUT"))) {
                a = row;
            }
        }
        if (a != null) {
            d.putAll(pick(a, "USER_ADDRESS_ID", "USER_NAME", "USER_PHONE", "PROVINCE", "CITY", "AREA", "AREA_ID", "USER_ADDRESS_DETAIL"));
        }
        return ok(d);
    }

    /**
     * Places an unpaid order for ORDER_GOOD_NUM (default 1) of PRODUCT_ID: type "1" sends goods to
     * USER_ADDRESS_ID, type "2" tops up PHONE. Answers ShopBackInfoBean; the way to pay is chosen
     * after this, so its SIGN_CONTENT is the WeChat PayReq, which the Alipay stand-in takes too.
     */
    private static Reply addOrder(Req r, String type) throws Fail {
        Map<String, Object> u = AccountHandlers.user(r);
        Map<String, Object> g = product(r);
        if (!type.equals(s(g, "PRODUCT_TYPE"))) {
            throw new Fail("商品不存在");
        }
        int num = StubServer.parseInt(r.s("ORDER_GOOD_NUM"), 1);
        if (num < 1) {
            throw new Fail("购买数量错误");
        }
        Map<String, Object> o = new LinkedHashMap<>();
        String id = db().nextId("orders", "ORDER_ID");
        long integral = integralUsed(u, g, num);
        o.put("ORDER_ID", id);
        o.put("ORDER_NO", "ORDER" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id);
        o.put("ORDER_TYPE", type);
        o.put("USER_ID", s(u, "USER_ID"));
        o.put("ORDER_STATUS", "1");
        o.putAll(pick(g, "PRODUCT_ID", "PRODUCT_NAME", "PRODUCT_MONEY"));
        o.put("PRODUCT_PIC", pics(g).isEmpty() ? "" : pics(g).get(0));
        o.put("ORDER_GOOD_NUM", String.valueOf(num));
        o.put("EXPRESS_MONEY", "1".equals(type) ? yuan(cents(s(g, "EXPRESS_MONEY"))) : "0.00");
        o.put("ORDER_INTEGRAL", String.valueOf(integral));
        o.put("ORDER_MONEY", yuan(payCents(g, num, integral)));
        o.put("SHOW_TIME", now());
        if ("1".equals(type)) {
            Map<String, Object> a = address(r);
            o.put("USER_NAME", s(a, "USER_NAME"));
            o.put("USER_PHONE", s(a, "USER_PHONE"));
            o.put("USER_AREA", s(a, "PROVINCE") + s(a, "CITY") + s(a, "AREA"));
            o.put("USER_ADDRESS", s(a, "USER_ADDRESS_DETAIL"));
        } else {
            o.put("USER_PHONE", mobile(r, "PHONE", "请输入充值手机号"));
        }
        db().table("orders").add(o);
        Map<String, Object> back = pick(o, "ORDER_NO", "ORDER_MONEY", "ORDER_ID");
        back.put("PHONE", "2".equals(type) ? o.get("USER_PHONE") : "");
        back.put("ORDER_NAME", s(g, "PRODUCT_NAME"));
        back.put("SIGN_CONTENT", PersonHandlers.wxSign(s(o, "ORDER_NO")));
        back.put("ORDER_TIME", o.get("SHOW_TIME"));
        return ok(back).msg("下单成功");
    }

    /**
     * Checks the pay password; with TYPE "4" it also pays the unpaid order ORDER_NO from the
     * wallet (USER_MONEY) and the 习惯币 the order uses, with their money and points records, and
     * the order becomes "3".
     */
    private static Reply checkPassword(Req r) throws Fail {
        Map<String, Object> u = AccountHandlers.user(r);
        PersonHandlers.checkPayPwd(s(u, "USER_ID"), r, true);
        if (!"4".equals(r.s("TYPE"))) {
            return ok(null).msg("验证成功");
        }
        Map<String, Object> o = db().find("orders", "ORDER_NO", r.need("ORDER_NO", "订单不存在"));
        if (o == null || !s(o, "USER_ID").equals(s(u, "USER_ID"))) {
            throw new Fail("订单不存在");
        }
        if (!"1".equals(s(o, "ORDER_STATUS"))) {
            throw new Fail("订单已支付");
        }
        long money = cents(s(u, "USER_MONEY"));
        long price = cents(s(o, "ORDER_MONEY"));
        long integral = StubServer.parseInt(s(u, "USER_INTEGRAL_NUM"), 0);
        long used = StubServer.parseInt(s(o, "ORDER_INTEGRAL"), 0);
        if (money < price) {
            throw new Fail("余额不足");
        }
        if (integral < used) {
            throw new Fail("习惯币不足");
        }
        u.put("USER_MONEY", yuan(money - price));
        u.put("USER_INTEGRAL_NUM", String.valueOf(integral - used));
        o.put("ORDER_STATUS", "3");
        o.put("ORDER_PAY_TYPE", "余额支付");
        if (price > 0) {
            PersonHandlers.trade(u, "1", "消费", "购买" + s(o, "PRODUCT_NAME"), s(o, "ORDER_MONEY"), "余额", "1");
        }
        if (used > 0) {
            PersonHandlers.pointsRecord(u, "兑换" + s(o, "PRODUCT_NAME"), "2", used);
        }
        Map<String, Object> g = db().find("goods", "PRODUCT_ID", s(o, "PRODUCT_ID"));
        if (g != null) {
            g.put("PRODUCT_SALES_VOLUMN", String.valueOf(StubServer.parseInt(s(g, "PRODUCT_SALES_VOLUMN"), 0)
                    + StubServer.parseInt(s(o, "ORDER_GOOD_NUM"), 1)));
        }
        return ok(null).msg("支付成功");
    }

    /** A page of this user's paid orders of TYPE, newest first, as OrderInfo. */
    private static Reply orderList(Req r) throws Fail {
        Map<String, Object> u = AccountHandlers.user(r);
        String type = r.s("TYPE").isEmpty() ? "1" : r.s("TYPE");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> o : newestFirst(db().where("orders", "USER_ID", s(u, "USER_ID")))) {
            if (type.equals(s(o, "ORDER_TYPE")) && !"1".equals(s(o, "ORDER_STATUS"))) {
                rows.add(pick(o, "ORDER_ID", "ORDER_NO", "SHOW_TIME", "ORDER_STATUS", "ORDER_MONEY", "ORDER_GOOD_NUM",
                        "PRODUCT_NAME", "PRODUCT_PIC", "PRODUCT_ID", "USER_PHONE"));
            }
        }
        return ok(StubServer.page(rows, r));
    }

    private static Reply orderDesc(Req r) throws Fail {
        return ok(pick(order(r), "ORDER_ID", "ORDER_NO", "SHOW_TIME", "ORDER_STATUS", "ORDER_MONEY", "ORDER_INTEGRAL",
                "ORDER_GOOD_NUM", "PRODUCT_NAME", "PRODUCT_PIC", "PRODUCT_ID", "USER_AREA", "USER_ADDRESS", "USER_NAME",
                "USER_PHONE", "ORDER_EXPRESS_NAME", "ORDER_EXPRESS_NO", "ORDER_PAY_TYPE", "EXPRESS_MONEY", "PRODUCT_MONEY"));
    }

    private static Reply confirmOrder(Req r) throws Fail {
        Map<String, Object> o = order(r);
        if (!"6".equals(s(o, "ORDER_STATUS"))) {
            throw new Fail("订单未发货");
        }
        o.put("ORDER_STATUS", "7");
        return ok(null).msg("确认收货成功");
    }

    private static Reply deleteOrder(Req r) throws Fail {
        Map<String, Object> o = order(r);
        if (!"7".equals(s(o, "ORDER_STATUS"))) {
            throw new Fail("订单未完成，不能删除");
        }
        db().table("orders").remove(o);
        return ok(null).msg("删除成功");
    }

    /** The user's order ORDER_ID. */
    private static Map<String, Object> order(Req r) throws Fail {
        Map<String, Object> u = AccountHandlers.user(r);
        Map<String, Object> o = db().find("orders", "ORDER_ID", r.need("ORDER_ID", "订单不存在"));
        if (o == null || !s(o, "USER_ID").equals(s(u, "USER_ID"))) {
            throw new Fail("订单不存在");
        }
        return o;
    }

    private static Map<String, Object> product(Req r) throws Fail {
        Map<String, Object> g = db().find("goods", "PRODUCT_ID", r.need("PRODUCT_ID", "商品不存在"));
        if (g == null) {
            throw new Fail("商品不存在");
        }
        return g;
    }

    @SuppressWarnings("unchecked")
    private static List<String> pics(Map<String, Object> g) {
        Object v = g.get("PRODUCT_PIC");
        return v instanceof List ? (List<String>) v : new ArrayList<String>();
    }

    /** The 习惯币 the user can spend on num of the product: at most its maximum each. */
    private static long integralUsed(Map<String, Object> u, Map<String, Object> g, int num) {
        long max = (long) StubServer.parseInt(s(g, "PRODUCT_MAX_INTEGRAL"), 0) * num;
        long have = StubServer.parseInt(s(u, "USER_INTEGRAL_NUM"), 0);
        long price = cents(s(g, "PRODUCT_MONEY")) * num * INTEGRAL_PER_YUAN / 100;
        return Math.max(0, Math.min(Math.min(max, have), price));
    }

    /** Price of num plus goods postage, less what the 习惯币 pay, in cents. */
    private static long payCents(Map<String, Object> g, int num, long integral) {
        long express = "1".equals(s(g, "PRODUCT_TYPE")) ? cents(s(g, "EXPRESS_MONEY")) : 0;
        return cents(s(g, "PRODUCT_MONEY")) * num + express - integral * 100 / INTEGRAL_PER_YUAN;
    }

    private static long cents(String yuan) {
        try {
            return Math.round(Double.parseDouble(yuan) * 100);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String yuan(long cents) {
        return String.format("%d.%02d", cents / 100, cents % 100);
    }

    // ------------------------------------------------------------ addresses

    /** The user's addresses, the default one first. */
    private static Reply addressList(Req r) throws Fail {
        Map<String, Object> u = AccountHandlers.user(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> a : db().where("addresses", "USER_ID", s(u, "USER_ID"))) {
            if ("1".equals(s(a, "IS_DEFAUT"))) {
                list.add(0, a);
            } else {
                list.add(a);
            }
        }
        return ok(list);
    }

    /**
     * Stores a new address (a == null) or changes a; the area may be left out when editing. The
     * user's first address, or one sent with IS_DEFAUT "1", becomes the default.
     */
    private static Reply saveAddress(Req r, Map<String, Object> a) throws Fail {
        Map<String, Object> u = AccountHandlers.user(r);
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("USER_NAME", r.need("USER_NAME", "请输入收货人姓名"));
        v.put("USER_PHONE", mobile(r, "USER_PHONE", "请输入手机号"));
        if (a == null || !r.s("AREA_ID").isEmpty()) {
            for (String k : new String[]{"PROVINCE_ID", "CITY_ID", "AREA_ID", "PROVINCE", "CITY", "AREA"}) {
                v.put(k, r.need(k, "请选择所在地区"));
            }
        }
        v.put("USER_ADDRESS_DETAIL", r.need("USER_ADDRESS_DETAIL", "请输入详细地址"));
        List<Map<String, Object>> mine = db().where("addresses", "USER_ID", s(u, "USER_ID"));
        if (a == null) {
            a = new LinkedHashMap<>();
            a.put("USER_ADDRESS_ID", db().nextId("addresses", "USER_ADDRESS_ID"));
            a.put("USER_ID", s(u, "USER_ID"));
            a.put("IS_DEFAUT", mine.isEmpty() ? "1" : "0");
            db().table("addresses").add(a);
        }
        a.putAll(v);
        if ("1".equals(r.s("IS_DEFAUT"))) {
            makeDefault(a);
        }
        return ok(null).msg("保存成功");
    }

    private static Reply addressDel(Req r) throws Fail {
        Map<String, Object> a = address(r);
        db().table("addresses").remove(a);
        if ("1".equals(s(a, "IS_DEFAUT"))) {
            List<Map<String, Object>> rest = db().where("addresses", "USER_ID", s(a, "USER_ID"));
            if (!rest.isEmpty()) {
                rest.get(0).put("IS_DEFAUT", "1");
            }
        }
        return ok(null).msg("删除成功");
    }

    private static Reply addressChange(Req r) throws Fail {
        makeDefault(address(r));
        return ok(null).msg("已设为默认地址");
    }

    private static void makeDefault(Map<String, Object> a) {
        for (Map<String, Object> row : db().where("addresses", "USER_ID", s(a, "USER_ID"))) {
            row.put("IS_DEFAUT", row == a ? "1" : "0");
        }
    }

    /** The user's address USER_ADDRESS_ID. */
    private static Map<String, Object> address(Req r) throws Fail {
        Map<String, Object> u = AccountHandlers.user(r);
        Map<String, Object> a = db().find("addresses", "USER_ADDRESS_ID", r.need("USER_ADDRESS_ID", "请选择收货地址"));
        if (a == null || !s(a, "USER_ID").equals(s(u, "USER_ID"))) {
            throw new Fail("收货地址不存在");
        }
        return a;
    }

    // ------------------------------------------------------------ helpers

    /** The mobile number in field key (msg when it is missing), checked. */
    private static String mobile(Req r, String key, String msg) throws Fail {
        String phone = r.need(key, msg);
        if (!phone.matches("1\\d{10}")) {
            throw new Fail("请输入正确的手机号");
        }
        return phone;
    }
}
