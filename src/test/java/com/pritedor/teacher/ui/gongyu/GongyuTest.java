package com.pritedor.teacher.ui.gongyu;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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
        main.findViewById(R.id.rb_main_gydp).performClick();
        View page = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_main + ":2").getView();
        waitShown(page, "七步洗手儿歌");
        View item = row(page, "七步洗手儿歌");
        assertTrue(text(item).contains("2条回复"));
        assertEquals(View.VISIBLE, item.findViewById(R.id.view_has_new).getVisibility());

        item.performClick();
        GYDPDetailActivity detail = until(main, GYDPDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        waitShown(screen, "乐乐在家吃饭前也会主动洗手了。");
        assertTrue(text(screen).contains("王老师回复小明妈妈:小明真棒，继续加油！"));
        assertTrue(text(screen).contains("全部送花（2）"));
        assertEquals(View.GONE, item.findViewById(R.id.view_has_new).getVisibility());

        row(screen, "乐乐在家吃饭前也会主动洗手了。").performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_habit_knowledge_comment).getVisibility());
        detail.findViewById(R.id.tv_habit_knowledage_comment_send).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.et_habit_knowledage_comment_content)).setText("乐乐真懂事");
        detail.findViewById(R.id.tv_habit_knowledage_comment_send).performClick();
        waitShown(screen, "王老师回复乐乐爸爸:乐乐真懂事");
        assertEquals(View.GONE, detail.findViewById(R.id.rl_habit_knowledge_comment).getVisibility());
    }

    @Test
    public void homeTabOpensTheClassCommentList() {
        MainActivity main = startLoggedIn();
        View home = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_main + ":0").getView();
        home.findViewById(R.id.tv_right).performClick();
        DianPingListActivity list = until(main, DianPingListActivity.class);
        View screen = list.getWindow().getDecorView();
        waitShown(screen, "#饭前洗手# 张小明、刘乐乐");
        assertTrue(text(screen).contains("班级点评"));
        assertTrue(text(screen).contains("今天午饭前小朋友们都认真洗了手，张小明还教会了同桌七步洗手法。"));
        assertTrue(text(screen).contains("#按时刷牙# 张小明、刘乐乐、陈朵朵"));
    }

    /** Waits, letting the clock move so that lists lay out their rows, until v shows s. */
    private static void waitShown(View v, String s) {
        try {
            waitFor(() -> {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                return text(v).contains(s);
            });
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + s + "\" in:\n" + text(v), e);
        }
    }

    /** The row of the first list under v that shows s. */
    private static View row(View v, String s) {
        if (v instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) v;
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (text(rv.getChildAt(i)).contains(s)) return rv.getChildAt(i);
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = row(((ViewGroup) v).getChildAt(i), s);
                if (r != null) return r;
            }
        }
        return null;
    }
}
