/*
 * Checks the logged-in teacher's person tab against the seed data. The tests cover its counts,
 * avatar and unread badge; the news list with reading, clearing and a push-opened message; the
 * teacher's own posts; and the red flowers received. personTab stores the main activity and the
 * tab's root view in two fields that each test then reads. The public static helpers are also used
 * by other test classes: row finds a list row by its text, standIn reaches into StubServer's data
 * so a test can change it before the app loads it, and back closes a screen by running its
 * lifecycle.
 */
package com.pritedor.teacher.ui.person;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.pritedor.teacher.AppTest;
import com.pritedor.teacher.R;
import com.pritedor.teacher.fragment.PersonFragment;
import com.pritedor.teacher.ui.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import androidx.test.platform.app.InstrumentationRegistry;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The person tab, my news and a pushed message, my dynamics and red flowers. */
public class PersonTest extends AppTest {

    @Test
    public void personTabShowsCountsAvatarAndBadge() {
        personTab();
        TextView badge = person.findViewById(R.id.tv_my_unread_count);
        // The badge count comes in separately from the tab's name, so the test waits for it to
        // reach 3 before reading the other fields.
        waitFor(() -> "3".contentEquals(badge.getText()));
        assertEquals("王老师", ((TextView) person.findViewById(R.id.tv_nick_name)).getText().toString());
        assertEquals("3条", ((TextView) person.findViewById(R.id.num1)).getText().toString());
        assertEquals("1条", ((TextView) person.findViewById(R.id.num2)).getText().toString());
        assertEquals("2条", ((TextView) person.findViewById(R.id.num3)).getText().toString());
        assertTrue(((TextView) person.findViewById(R.id.tv_fragment_person_tj_teacher_jf)).getText().toString().endsWith("习惯币"));
        // flowers came that the flower list has not shown yet
        assertEquals(View.VISIBLE, person.findViewById(R.id.view_notice).getVisibility());
        ImageView head = person.findViewById(R.id.civ_head);
        // Glide loads the avatar asynchronously. The ImageView holds a GlideDrawable only once
        // that load has been delivered.
        waitFor(() -> head.getDrawable() instanceof GlideDrawable);
    }

    @Test
    public void readingAndClearingMessagesUpdatesBadge() {
        personTab();
        TextView badge = person.findViewById(R.id.tv_my_unread_count);
        waitFor(() -> "3".contentEquals(badge.getText()));
        person.findViewById(R.id.rl_my_news).performClick();
        MyNewsActivity news = until(main, MyNewsActivity.class);
        RecyclerView rv = news.findViewById(R.id.rv_my_news);
        waitFor(() -> row(rv, "欢迎使用多维习惯教师端") != null);
        View welcome = row(rv, "欢迎使用多维习惯教师端");
        assertTrue(text(welcome).contains("系统通知"));
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.iv_img1).getVisibility());
        assertTrue(text(rv).contains("奖励通知"));

        // Opening the welcome message marks it read. After returning, the badge drops from 3 to 2,
        // and the row's iv_img1, visible before, is gone.
        welcome.findViewById(R.id.ll_item).performClick();
        CircleNewsActivity detail = until(news, CircleNewsActivity.class);
        waitFor(() -> text(detail).contains("在这里可以点评孩子的习惯、发布班级动态、查看班级统计。"));
        assertTrue(text(detail).contains("消息详情"));
        back(detail);
        waitFor(() -> "2".contentEquals(badge.getText()));
        assertEquals(View.GONE, row(rv, "欢迎使用多维习惯教师端").findViewById(R.id.iv_img1).getVisibility());

        news.findViewById(R.id.tv_right).performClick();
        // Idling lets the fragment transaction commit, so the confirm dialog can be found by its
        // tag.
        ShadowLooper.idleMainLooper();
        DialogFragment confirm = (DialogFragment) news.getSupportFragmentManager().findFragmentByTag("deleteAllMessage");
        assertTrue(text(confirm.getDialog()).contains("确定清空全部消息吗？"));
        confirm.getDialog().findViewById(R.id.tv_dialog_common_confirm).performClick();
        waitFor(() -> news.findViewById(R.id.tv_my_news_empty).getVisibility() == View.VISIBLE);
        // Clearing all messages shows the empty view and hides the badge; both arrive after the
        // delete request, so each is waited for.
        waitFor(() -> badge.getVisibility() != View.VISIBLE);
    }

    @Test
    public void pushOpensTheMessageAndReadsIt() {
        personTab();
        TextView badge = person.findViewById(R.id.tv_my_unread_count);
        waitFor(() -> "3".contentEquals(badge.getText()));
        // The push service's broadcast for an opened notification of message 4.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .setPackage("com.pritedor.teacher")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"messageType\":\"8\",\"messageDesc\":\"4\"}"));
        CircleNewsActivity detail = until(main, CircleNewsActivity.class);
        waitFor(() -> text(detail).contains("您获得了优秀教师奖励50元"));
        assertTrue(text(detail).contains("奖励已存入您的钱包，可在我的钱包中查看。"));
        back(detail);
        waitFor(() -> "2".contentEquals(badge.getText()));
    }

    @Test
    public void myDynamicsListsOwnPosts() {
        personTab();
        person.findViewById(R.id.tv_my_dynamic).performClick();
        MyDynamicActivity dynamics = until(main, MyDynamicActivity.class);
        RecyclerView rv = dynamics.findViewById(R.id.rv_my_dynamic);
        waitFor(() -> row(rv, "今天的户外活动，小朋友们玩得很开心。") != null);
        assertTrue(text(dynamics).contains("我的动态"));
        assertTrue(text(row(rv, "今天的户外活动")).contains("王老师"));
        // A post by a parent in the same class is not listed among the teacher's own.
        assertFalse(text(rv).contains("小明今晚八点半"));
    }

    @Test
    public void redFlowersListsSendersAndClearsNotice() {
        personTab();
        View notice = person.findViewById(R.id.view_notice);
        waitFor(() -> notice.getVisibility() == View.VISIBLE);
        person.findViewById(R.id.tv_my_flower).performClick();
        RedFlowerActivity flowers = until(main, RedFlowerActivity.class);
        RecyclerView rv = flowers.findViewById(R.id.rv_red_flower);
        waitFor(() -> row(rv, "乐乐爸爸") != null);
        assertTrue(text(row(rv, "乐乐爸爸")).contains("送了2朵红花"));
        assertTrue(text(row(rv, "乐乐爸爸")).contains("七步洗手儿歌"));
        assertTrue(text(row(rv, "小明妈妈")).contains("送了1朵红花"));
        // The notice that was visible before the flower list opened is gone once the list has
        // shown the flowers.
        assertEquals(View.GONE, notice.getVisibility());
    }

    /**
     * Set by personTab; it stays null in any test that has not called it.
     */
    private MainActivity main;
    private View person;

    /** Opens the person tab; its views are looked up under person (the class tab has like ids). */
    private void personTab() {
        main = startLoggedIn();
        main.findViewById(R.id.rb_main_person).performClick();
        // The loop keeps the view of every PersonFragment it meets, so if there were more than one
        // the last would win.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonFragment) {
                person = f.getView();
            }
        }
        // The field is captured by the lambda through this, so its later value is the one checked.
        waitFor(() -> text(person).contains("王老师"));
    }

    /** The row of the list that shows text, or null (rows are laid out first). */
    public static View row(RecyclerView rv, String text) {
        // Measuring at exactly 1080 by 8000 pixels and laying out gives the RecyclerView room to
        // bind rows without a real screen. Rows that would fall below 8000 pixels are not created
        // and so cannot be found.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        // The first row whose text contains the string wins, so a short string can match an
        // earlier row than intended.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (text(rv.getChildAt(i)).contains(text)) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * The stand-in's table or record (Db.table / Db.obj) by name, changed in place by a test before
     * the app asks for it; read by reflection, as the stand-in keeps its data to itself.
     */
    public static Object standIn(String method, String name) throws Exception {
        // db is a static field, so it is read with get(null). The named method, table or obj,
        // takes one String and is invoked with the name. Its result is returned uncast for the
        // caller to cast and change.
        Field f = StubServer.class.getDeclaredField("db");
        f.setAccessible(true);
        Object db = f.get(null);
        Method m = db.getClass().getDeclaredMethod(method, String.class);
        m.setAccessible(true);
        return m.invoke(db, name);
    }

    /** Leaves the screen as the back key would: it finishes and is destroyed. */
    public static void back(Activity a) {
        // Calling pause, stop and destroy in that order through the instrumentation runs the
        // screen's teardown callbacks directly. The tests then see the screen below refresh, for
        // example the badge dropping after a message was read.
        a.finish();
        Instrumentation in = InstrumentationRegistry.getInstrumentation();
        in.callActivityOnPause(a);
        in.callActivityOnStop(a);
        in.callActivityOnDestroy(a);
    }
}
