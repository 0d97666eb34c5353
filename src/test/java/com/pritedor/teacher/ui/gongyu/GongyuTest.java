/*
 * Walks the teacher's evaluation tab and the home tab's class comment list: opening an evaluation,
 * answering a parent's comment, pulling the list to refresh, and opening the comment list. Each
 * test starts logged in and switches the main pager to a tab. It finds that tab's page by the tag
 * FragmentPagerAdapter gives its pages, and waits for a known title before acting. The class runs
 * on a 3000dp-tall screen.
 */
package com.pritedor.teacher.ui.gongyu;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.pritedor.teacher.AppTest;
import com.pritedor.teacher.R;
import com.pritedor.teacher.ui.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The evaluation tab with an evaluation's detail and the teacher's reply, and the class comment
 * list of the home tab. In the seed 王老师's newest evaluation has two parents' comments with
 * unread news, one of them already answered.
 */
@Config(qualifiers = "h3000dp")
public class GongyuTest extends AppTest {

    @Test
    public void evaluationOpensItsDetailWhereTheTeacherAnswersAComment() {
        MainActivity main = startLoggedIn();
        View page = evaluationTab(main);
        View item = listRow(page, "七步洗手儿歌");
        // The row counts two replies, shows no flower line and has its new-news dot visible.
        assertTrue(text(item).contains("2条回复"));
        assertFalse(text(item).contains("全部送花"));
        assertEquals(View.VISIBLE, item.findViewById(R.id.view_has_new).getVisibility());

        item.performClick();
        GYDPDetailActivity detail = until(main, GYDPDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        waitShown(screen, "乐乐在家吃饭前也会主动洗手了。");
        assertTrue(text(screen).contains("王老师回复小明妈妈:小明真棒，继续加油！"));
        assertTrue(text(screen).contains("全部送花（2）"));
        // The dot is read on the list row kept from before opening, and it is gone once the detail
        // has shown.
        assertEquals(View.GONE, item.findViewById(R.id.view_has_new).getVisibility());

        // Tapping a parent's comment opens the reply box. An empty send is refused with a toast,
        // and a real one adds the teacher's reply and hides the box.
        listRow(screen, "乐乐在家吃饭前也会主动洗手了。").performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_habit_knowledge_comment).getVisibility());
        detail.findViewById(R.id.tv_habit_knowledage_comment_send).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.et_habit_knowledage_comment_content)).setText("乐乐真懂事");
        detail.findViewById(R.id.tv_habit_knowledage_comment_send).performClick();
        waitShown(screen, "王老师回复乐乐爸爸:乐乐真懂事");
        assertEquals(View.GONE, detail.findViewById(R.id.rl_habit_knowledge_comment).getVisibility());
    }

    /** A pull-down on a list that fits the screen reloads page 1 without adding it as page 2. */
    @Test
    public void pullingTheEvaluationsDownReloadsThemOnce() {
        MainActivity main = startLoggedIn();
        View page = evaluationTab(main);
        RecyclerView list = page.findViewById(R.id.irv_remark);
        // The row count before pulling. The refresh must end with the same count, otherwise page 1
        // was appended as a second page.
        int rows = list.getAdapter().getItemCount();
        long t = SystemClock.uptimeMillis();
        // All events share the time t. DOWN is at y 100, then ten MOVE events run from 150 to 600
        // in 50-pixel steps, and UP is at 600, for a 500-pixel drag downward.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 150; y <= 600; y += 50) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 600, 0));
        assertTrue(text(page).contains("正在刷新..."));
        // The looper is advanced 50 ms at each check so that posts delayed by the refresh can run.
        // The wait ends once the refreshing label is gone.
        waitFor(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return !text(page).contains("正在刷新...");
        });
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    @Test
    public void homeTabOpensTheClassCommentList() {
        MainActivity main = startLoggedIn();
        // Position 0 of the pager is the home tab, found by the "android:switcher:<pager
        // id>:<position>" tag.
        View home = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_main + ":0").getView();
        home.findViewById(R.id.tv_right).performClick();
        DianPingListActivity list = until(main, DianPingListActivity.class);
        View screen = list.getWindow().getDecorView();
        waitShown(screen, "#饭前洗手# 张小明、刘乐乐");
        assertTrue(text(screen).contains("班级点评"));
        assertTrue(text(screen).contains("今天午饭前小朋友们都认真洗了手，张小明还教会了同桌七步洗手法。"));
        assertTrue(text(screen).contains("#按时刷牙# 张小明、刘乐乐、陈朵朵"));
    }

    private static View evaluationTab(MainActivity main) {
        main.findViewById(R.id.rb_main_gydp).performClick();
        // Position 2 of the pager holds the evaluation list.
        View page = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_main + ":2").getView();
        waitShown(page, "七步洗手儿歌");
        return page;
    }
}
