/*
 * Opens profiles from the class tab. author finds a post in the habit feed, opens its detail and
 * keeps tapping the author's avatar until a profile screen starts. Parent profiles are checked for
 * a like with its +1 popup, unfollow and follow changing the fan count, certificates, the points
 * history and the parent's posts. A profile whose load fails is checked to ignore taps. The
 * teacher profile test first edits the seed data through standIn, so that a second teacher belongs
 * to the class and has a post for the app to load.
 */
package com.pritedor.teacher.ui.person;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pritedor.teacher.AppTest;
import com.pritedor.teacher.R;
import com.pritedor.teacher.fragment.ClassInFragment;
import com.pritedor.teacher.ui.MainActivity;
import com.pritedor.teacher.ui.banji.DongtaiDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.pritedor.teacher.ui.person.PersonTest.row;
import static com.pritedor.teacher.ui.person.PersonTest.standIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profiles reached from a post's author in the class feed: a parent's and a teacher's. */
public class ProfileTest extends AppTest {

    @Test
    public void parentProfileTakesLikeAndFollow() {
        StudentInfoActivity info = author("小明今晚八点半就上床了", StudentInfoActivity.class);
        TextView likes = info.findViewById(R.id.tv_dianzan_num);
        TextView follow = info.findViewById(R.id.tv_head_attion);
        TextView fans = info.findViewById(R.id.tv_fans_num);
        waitFor(() -> "小明妈妈".contentEquals(((TextView) info.findViewById(R.id.tv_nick_name)).getText()));
        assertEquals("1", likes.getText().toString());
        assertEquals("取消关注", follow.getText().toString());
        // To begin with there is one like, the follow button reads 取消关注 because the teacher
        // already follows, and there are two fans.
        assertEquals("2人", fans.getText().toString());

        info.findViewById(R.id.ll_fragment_my_parise).performClick();
        waitFor(() -> "2".contentEquals(likes.getText()));
        PopupWindow plusOne = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The like raises the count from 1 to 2 and shows a popup window whose content reads +1.
        assertTrue(text(plusOne.getContentView()).contains("+1"));

        follow.performClick();
        waitFor(() -> "关注".contentEquals(follow.getText()));
        // Unfollowing lowers the fans from 2 to 1, and following again brings them back to 2, so
        // each tap is shown to update the count.
        assertEquals("1人", fans.getText().toString());
        follow.performClick();
        waitFor(() -> "取消关注".contentEquals(follow.getText()));
        assertEquals("2人", fans.getText().toString());
    }

    @Test
    public void profileThatFailsToLoadIgnoresTaps() {
        startLoggedIn();
        // Clearing old toasts means the wait below ends on a toast from this profile's load.
        ShadowToast.reset();
        // The profile is opened directly for a userid of 999, whose load the test expects to fail.
        // Taps on like and on the posts link must then start nothing.
        Activity info = start(new Intent(RuntimeEnvironment.getApplication(), StudentInfoActivity.class).putExtra("userid", "999"));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        info.findViewById(R.id.ll_fragment_my_parise).performClick();
        info.findViewById(R.id.tv_head_other_dongtai).performClick();
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    @Test
    public void parentProfileOpensPointsAndDynamics() {
        StudentInfoActivity info = author("小明今晚八点半就上床了", StudentInfoActivity.class);
        waitFor(() -> text(info).contains("习惯新手"));
        // 张小明's three certificates, in two kinds.
        assertTrue(text(info).contains("(3张)"));
        assertEquals(2, ((RecyclerView) info.findViewById(R.id.rv_fragment_my_reward)).getAdapter().getItemCount());
        info.findViewById(R.id.ll_my_jifen).performClick();
        JifenNameActivity points = until(info, JifenNameActivity.class);
        RecyclerView rv = points.findViewById(R.id.rv_jifen_name);
        waitFor(() -> row(rv, "坚持早睡早起") != null);
        assertEquals("Lv1 习惯新手", ((TextView) points.findViewById(R.id.tv_jifen_name_title)).getText().toString());
        // The points screen shows the level title and a total of 36. Each history row carries its
        // own change, such as +6.
        assertEquals("36", ((TextView) points.findViewById(R.id.tv_jifen_name_num)).getText().toString());
        assertTrue(text(row(rv, "整理玩具打卡")).contains("+6"));

        info.findViewById(R.id.tv_head_other_dongtai).performClick();
        MyDynamicActivity dynamics = until(info, MyDynamicActivity.class);
        RecyclerView posts = dynamics.findViewById(R.id.rv_my_dynamic);
        waitFor(() -> row(posts, "小明今晚八点半就上床了") != null);
        assertTrue(text(dynamics).contains("小明妈妈的动态"));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void teacherProfileFromPostAuthor() throws Exception {
        // 李老师 has joined the class and posted there
        for (Map<String, Object> u : (List<Map<String, Object>>) standIn("table", "users")) {
            // USER_ID 2 is given the same SCHOOL_ID and CIRCLE_ID as the new post, so the app
            // treats this teacher as a member of the class the feed shows.
            if ("2".equals(u.get("USER_ID"))) {
                u.put("SCHOOL_ID", "1");
                u.put("CIRCLE_ID", "1");
            }
        }
        // The post is built as a map of the fields the feed reads and appended to the develops
        // table. Its empty URL and LIKE_USERS lists mean no media and no likers.
        Map<String, Object> post = new LinkedHashMap<>();
        post.put("HABIT_DEVELOP_ID", "9");
        post.put("USER_ID", "2");
        post.put("CIRCLE_ID", "1");
        post.put("HABIT_ID", "1");
        post.put("HABIT_TYPE", "1");
        post.put("HABIT_DEVELOP_TITLE", "早睡早起");
        post.put("HABIT_DEVELOP_SHARE", "新学期第一天，孩子们都很勇敢。");
        post.put("HABIT_DEVELOP_URL", new ArrayList<>());
        post.put("HABIT_DEVELOP_FILETYPE", "1");
        post.put("LIKE_USERS", new ArrayList<>());
        post.put("DAYS_AGO", "0");
        post.put("TIME", "07:30");
        ((List<Map<String, Object>>) standIn("table", "develops")).add(post);

        TeacherInfoActivity info = author("新学期第一天", TeacherInfoActivity.class);
        waitFor(() -> text(info).contains("李老师"));
        assertEquals("向日葵班", ((TextView) info.findViewById(R.id.tv_banji)).getText().toString());
        // num2 counts the single post added above, and num1 is 0.
        assertEquals("1条", ((TextView) info.findViewById(R.id.num2)).getText().toString());
        assertEquals("0条", ((TextView) info.findViewById(R.id.num1)).getText().toString());
    }

    /** From the class tab's habit posts, opens the post that shows text, then its author's avatar. */
    private static <T extends Activity> T author(String text, Class<T> target) {
        MainActivity main = startLoggedIn();
        main.findViewById(R.id.rb_main_class).performClick();
        View page = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ClassInFragment) {
                page = f.getView();
            }
        }
        // page stays null if no ClassInFragment is found, in which case this lookup throws a
        // NullPointerException.
        RecyclerView rv = page.findViewById(R.id.irv_fragment_class);
        waitFor(() -> text(rv).contains("班级习惯"));
        // The feed's first content must appear before switching to habit posts, so the tab tap is
        // not lost while the page is still loading.
        page.findViewById(R.id.rb_habit).performClick();
        waitFor(() -> row(rv, text) != null);
        row(rv, text).findViewById(R.id.ll_item).performClick();
        DongtaiDetailActivity detail = until(main, DongtaiDetailActivity.class);
        waitFor(() -> text(detail).contains(text));
        // the avatar drops clicks within 800 ms (real time) of the last one it took
        waitFor(() -> {
            // The click is repeated inside waitFor until a started activity is queued.
            // peekNextStartedActivity leaves that intent queued for until to take.
            detail.findViewById(R.id.civ_head).performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        return until(detail, target);
    }
}
