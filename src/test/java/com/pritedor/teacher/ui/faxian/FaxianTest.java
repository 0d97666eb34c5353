/*
 * Exercises the discover tab: its feed, banners and type grid, the article, video and topic pages
 * they lead to, and liking, collecting and commenting on an article. Each test starts logged in
 * through openDiscover and then drives views directly. row scrolls a RecyclerView until a row with
 * the text is on screen, tap climbs from a view to the nearest ancestor that takes a click or an
 * AdapterView item click, and drag sends a hand-made touch gesture. table adds seed rows by
 * reflection before the app requests them.
 */
package com.pritedor.teacher.ui.faxian;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritedor.teacher.AppTest;
import com.pritedor.teacher.R;
import com.pritedor.teacher.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FaxianTest extends AppTest {
    /**
     * Title of the seed article that openArticle opens and that the type list must not show.
     */
    private static final String ARTICLE = "如何培养孩子早睡早起的习惯";

    @Test
    public void discoverShowsBannersTypesAndFeed() {
        MainActivity main = openDiscover();
        String seen = text(main.findViewById(R.id.rv_faxian));
        assertTrue(seen, seen.contains("习惯知识\n") && seen.contains("习惯视频\n") && seen.contains("习惯商城\n"));
        assertTrue(seen, seen.contains("七步洗手法") && seen.contains("幼儿习惯养成专题"));
        View banners = main.findViewById(R.id.lmb_faxian);
        // The banner pictures are added later, so the banner is laid out again on each poll until
        // an ImageView exists in it.
        waitFor(() -> {
            layout(banners);
            return find(banners, ImageView.class) != null;
        });
        tap(find(banners, ImageView.class));
        HabitKnowledgeActivity article = until(main, HabitKnowledgeActivity.class);
        waitFor(() -> text(article).contains(ARTICLE));
    }

    @Test
    public void feedLoadsMoreAtItsEnd() throws Exception {
        // Four copies of the third seed row get ids "21" to "24" and titles "旧文章1" to "旧文章4" and
        // go in at the front of the finds table; "旧文章1" is expected only after a further page has
        // loaded.
        for (int i = 1; i <= 4; i++) {
            Map<String, Object> old = new LinkedHashMap<>(table("finds").get(2));
            old.put("FIND_ID", "2" + i);
            old.put("FIND_TITLE", "旧文章" + i);
            table("finds").add(0, old);
        }
        MainActivity main = openDiscover();
        RecyclerView rv = main.findViewById(R.id.rv_faxian);
        assertFalse(text(rv).contains("旧文章1"));
        // Dragging until the list cannot scroll further reaches the end of the first page; the
        // later drags pull at the end until the next page and "没有更多了" show.
        while (rv.canScrollVertically(1)) {
            drag(rv);
        }
        waitFor(() -> {
            drag(rv);
            return text(rv).contains("旧文章1") && text(rv).contains("没有更多了");
        });
    }

    @Test
    public void typeListShowsTheTypesArticles() {
        MainActivity main = openDiscover();
        // "家长课堂" is a cell of the type grid; its list shows that type's article and must not show
        // ARTICLE.
        tap(main.findViewById(R.id.gv_faxian_type), "家长课堂");
        HabitKnowListActivity list = until(main, HabitKnowListActivity.class);
        waitFor(() -> shows(list, "和孩子一起整理玩具"));
        assertFalse(text(list).contains(ARTICLE));
        tap(list.getWindow().getDecorView(), "和孩子一起整理玩具");
        HabitKnowledgeActivity article = until(list, HabitKnowledgeActivity.class);
        waitFor(() -> text(article).contains("家长课堂  2019-09-12 08:00"));
    }

    @Test
    public void videoListOpensAVideo() {
        MainActivity main = openDiscover();
        tap(main.findViewById(R.id.gv_faxian_type), "习惯视频");
        HabitKnowListActivity1 list = until(main, HabitKnowListActivity1.class);
        waitFor(() -> shows(list, "刷牙歌") && text(list).contains("七步洗手法"));
        tap(list.getWindow().getDecorView(), "刷牙歌");
        HabitVideoActivity video = until(list, HabitVideoActivity.class);
        waitFor(() -> text(video).contains("习惯视频  2019-09-14 08:00"));
        // The video page's player view has to be visible.
        assertEquals(View.VISIBLE, video.findViewById(R.id.nvp_faxian_video).getVisibility());
    }

    @Test
    public void topicShowsItsContentAndComments() {
        MainActivity main = openDiscover();
        HabitSpecialActivity topic = until(openRow(main, "幼儿习惯养成专题"), HabitSpecialActivity.class);
        waitFor(() -> shows(topic, "专题很有帮助") && text(topic).contains("幼儿习惯养成专题"));
        // Robolectric does not render a WebView, so loaded reads the HTML last passed to
        // loadDataWithBaseURL.
        assertTrue(loaded(topic, R.id.wv_habit_topic_bottom_head_content).contains("坚持21天"));
    }

    @Test
    public void articleShowsItsContentAndComments() {
        HabitKnowledgeActivity article = openArticle();
        String seen = text(article);
        assertTrue(seen, seen.contains("多维习惯  2019-09-10 08:00") && seen.contains("谢谢老师分享"));
        assertTrue(seen, seen.contains("小明妈妈\n") && seen.contains("来自：浙江省杭州市西湖区"));
        assertTrue(loaded(article, R.id.wv_faxian_content).contains("每天固定上床时间"));
    }

    /** A like counts once; collecting again takes the article out of the collection. */
    @Test
    public void likeAndCollectAnArticle() {
        HabitKnowledgeActivity article = openArticle();
        TextView like = article.findViewById(R.id.tv_faxian_like);
        TextView collect = article.findViewById(R.id.tv_faxian_collect);
        assertEquals("1", like.getText().toString());
        like.performClick();
        waitFor(() -> "2".equals(like.getText().toString()));
        // The second like does not raise the count: it still reads "2" at the end.
        like.performClick();
        collect.performClick();
        waitFor(() -> "已收藏".equals(collect.getText().toString()));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        collect.performClick();
        waitFor(() -> "收藏".equals(collect.getText().toString()));
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals("2", like.getText().toString());
    }

    @Test
    public void likeAComment() {
        HabitKnowledgeActivity article = openArticle();
        RecyclerView rv = article.findViewById(R.id.rv_topic_comment);
        // The like count is read again through row after the click, because the list may rebind
        // its rows to new views.
        TextView likes = row(rv, "谢谢老师分享").findViewById(R.id.tv_dianzan);
        assertEquals("0", likes.getText().toString());
        likes.performClick();
        waitFor(() -> "1".equals(((TextView) row(rv, "谢谢老师分享").findViewById(R.id.tv_dianzan)).getText().toString()));
    }

    /** An empty comment is refused before it is sent; a written one shows at the top of the list. */
    @Test
    public void addAComment() {
        HabitKnowledgeActivity article = openArticle();
        EditText box = article.findViewById(R.id.et_faxian_comment);
        // A box of spaces alone is refused like an empty one, with no request sent.
        box.setText("   ");
        article.findViewById(R.id.tv_faxian_send).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        box.setText("学到了，今晚就试试");
        article.findViewById(R.id.tv_faxian_send).performClick();
        waitFor(() -> shows(article, "学到了，今晚就试试") && text(article).contains("王老师\n"));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // A sent comment also clears the input box.
        assertEquals("", box.getText().toString());
    }

    /** Opens the discover tab of the main screen and waits for its feed. */
    static MainActivity openDiscover() {
        // The feed is laid out on each poll so its rows are bound, until a seed title shows.
        MainActivity main = startLoggedIn();
        main.findViewById(R.id.rb_main_faxian).performClick();
        RecyclerView rv = main.findViewById(R.id.rv_faxian);
        waitFor(() -> {
            layout(rv);
            return text(rv).contains("七步洗手法");
        });
        return main;
    }

    /**
     * Waiting for a seed comment as well as the title makes sure the comment list has loaded
     * before the test goes on.
     */
    private HabitKnowledgeActivity openArticle() {
        HabitKnowledgeActivity article = until(openRow(openDiscover(), ARTICLE), HabitKnowledgeActivity.class);
        waitFor(() -> shows(article, "很实用，孩子现在九点就睡了") && text(article).contains(ARTICLE));
        return article;
    }

    /** Taps the picture of the feed row with the title; returns the main screen. */
    private static MainActivity openRow(MainActivity main, String title) {
        View row = row(main.findViewById(R.id.rv_faxian), title);
        tap(row.findViewById(R.id.ll_zhishi));
        return main;
    }

    /** The row of the list that shows the text, scrolled to. */
    static View row(RecyclerView rv, String s) {
        // Up to 20 passes: lay out, scan the children on screen, then scroll 600 px further; a row
        // not found after 20 scrolls fails with the list's text.
        for (int tries = 0; tries < 20; tries++) {
            layout(rv);
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (text(rv.getChildAt(i)).contains(s)) return rv.getChildAt(i);
            }
            rv.scrollBy(0, 600);
        }
        throw new AssertionError("no row " + s + " in " + text(rv));
    }

    /** A slow finger drag up the laid-out list, let go without a fling. */
    private static void drag(RecyclerView rv) {
        // The gesture runs from y=1800 up to y=300 in ten 150 px moves spread over 110 seconds of
        // event time, so the measured velocity stays near zero and RecyclerView does not fling;
        // the layout at the end applies the scroll.
        layout(rv);
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 1800, 0));
        for (int i = 1; i <= 10; i++) {
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10000, MotionEvent.ACTION_MOVE, 500, 1800 - i * 150, 0));
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 110000, MotionEvent.ACTION_UP, 500, 300, 0));
        layout(rv);
    }

    /** Whether the screen, laid out, shows the text. */
    static boolean shows(Activity a, String s) {
        layout(a.getWindow().getDecorView());
        return text(a).contains(s);
    }

    private static String loaded(Activity a, int webView) {
        // String.valueOf turns null data into "null", so a page never loaded makes the contains
        // checks fail instead of throwing.
        return String.valueOf(shadowOf((WebView) a.findViewById(webView)).getLastLoadDataWithBaseURL().data);
    }

    /** Taps where the text shows: the nearest view around it that answers taps. */
    static void tap(View root, String s) {
        // The whole window is laid out first so withText sees the current children and visibility.
        layout(root.getRootView());
        View v = withText(root, s);
        if (v == null) throw new AssertionError("no " + s + " in " + text(root));
        tap(v);
    }

    /**
     * Walks up from v: the first view with a click listener is clicked; a view whose parent is an
     * AdapterView, such as the type grid, is clicked as an item at its position; reaching the root
     * with neither fails, naming the starting view.
     */
    static void tap(View v) {
        View child = v;
        while (true) {
            if (v.hasOnClickListeners()) {
                v.performClick();
                return;
            }
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int pos = list.getPositionForView(v);
                list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
                return;
            }
            if (!(v.getParent() instanceof View)) throw new AssertionError("nothing answers a tap on " + child);
            v = (View) v.getParent();
        }
    }

    private static View withText(View v, String s) {
        // Views that are not VISIBLE are skipped together with all of their children, so hidden
        // text is never tapped.
        if (v.getVisibility() != View.VISIBLE) return null;
        // The whole text must equal s, not just contain it; the first match in depth-first child
        // order wins.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(s)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), s);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static <T extends View> T find(View v, Class<T> type) {
        // Depth-first search that also checks v itself; unlike withText it ignores visibility.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A table of the stand-in's seed data, to add rows before the app asks for them. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> table(String name) throws Exception {
        // Both members are private, hence setAccessible; db is read with get(null), so it has to
        // be a static field.
        Field db = StubServer.class.getDeclaredField("db");
        db.setAccessible(true);
        Method table = db.getType().getDeclaredMethod("table", String.class);
        table.setAccessible(true);
        return (List<Map<String, Object>>) table.invoke(db.get(null), name);
    }
}
