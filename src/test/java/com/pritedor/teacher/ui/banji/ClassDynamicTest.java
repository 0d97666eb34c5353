/*
 * Exercises the class page's dynamics feed: publishing a post with a photo, likes, comments and
 * replies on a post's detail, deleting an own post, banning a parent's post, the weekly ranking
 * post, the picture viewer and an album item. Each test starts from classFeed, which waits until
 * the seeded POST is in the feed. The tap helper clears ClickFilter's lastClickTime by reflection
 * before each click, so the test's quick clicks are not dropped. It then turns the next intent
 * that Robolectric recorded into a live activity through started().
 */
package com.pritedor.teacher.ui.banji;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pritedor.teacher.AppTest;
import com.pritedor.teacher.R;
import com.pritedor.teacher.ui.MainActivity;
import com.pritedor.teacher.util.ClickFilter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Class dynamics: publishing one with a photo, a post's detail, the ranking post, the album and the picture viewer. */
public class ClassDynamicTest extends AppTest {
    /**
     * The teacher's own seeded post; it starts with two likes, two comments and two pictures, and
     * the tests below count up from these.
     */
    private static final String POST = "今天的户外活动，小朋友们玩得很开心。";
    /**
     * A parent's seeded post, listed under the rb_habit filter, whose detail offers 禁止 rather than
     * 删除.
     */
    private static final String PARENTS_POST = "乐乐晚饭前自己把手洗得干干净净。";

    @Test
    public void publishedPhotoShowsInFeedAndAlbum() throws Exception {
        MainActivity main = classFeed();
        // A long press on the publish button opens ClassPublishDynamicActivity directly.
        main.findViewById(R.id.iv_public).performLongClick();
        Activity publish = started();
        assertTrue(publish instanceof ClassPublishDynamicActivity);
        // The + tile opens the picSelect dialog, whose album entry starts PickActivity; its result
        // is delivered by hand with picture() as the only selection.
        tap(tappable(publish, "+"));
        ((DialogFragment) ((FragmentActivity) publish).getSupportFragmentManager().findFragmentByTag("picSelect")).getDialog()
                .findViewById(R.id.ll_dialog_pic_select_albm).performClick();
        shadowOf(publish).receiveResult(startedForResult(publish, "PickActivity"), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(picture()))));
        ((EditText) publish.findViewById(R.id.tv_content_dongtai)).setText("春游的照片");
        publish.findViewById(R.id.notice).performClick();
        publish.findViewById(R.id.tv_right).performClick();
        waitFor(publish::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The feed shows the new post after publishing without the test reloading it.
        waitFor(() -> shown(main).contains("春游的照片"));

        Activity album = tap(main.findViewById(R.id.ll_class_photo));
        // The album held two photos before this test and gains the published one: 2 + 1 = 3.
        waitFor(() -> shown(album).contains("照片 3    视频 0    共 3"));
    }

    @Test
    public void likeCommentAndReplyShowOnDetailAndFeed() {
        MainActivity main = classFeed();
        Activity detail = tap(tappable(main, POST));
        assertTrue(detail instanceof DongtaiDetailActivity);
        waitFor(() -> shown(detail).contains("孩子们玩得真开心，谢谢老师！") && shown(detail).contains("谢谢家长的支持！"));

        tap(detail.findViewById(R.id.tv_dianzan));
        // The two seeded likes plus this one make 3.
        waitFor(() -> "3".equals(count(detail, R.id.tv_dianzan)));
        tap(detail.findViewById(R.id.tv_liuyan));
        send(detail, "小朋友们下次还去草地上玩");
        // A new comment raises the count from 2 to 3.
        assertEquals("3", count(detail, R.id.tv_liuyan));

        // Tapping a parent's comment turns the bar into a reply to 乐乐爸爸; the reply is sent, but
        // the count stays at 3, so replies do not add to it.
        tap(tappable(detail, "乐乐回家一直在说今天的游戏。"));
        assertEquals("回复乐乐爸爸", ((EditText) detail.findViewById(R.id.et_habit_knowledage_comment_content)).getHint().toString());
        send(detail, "乐乐表现很棒");
        assertEquals("3", count(detail, R.id.tv_liuyan));

        // The class page took the like and the comment from the detail screen.
        assertTrue(text(tappable(main, POST)).contains("3\n3\n"));
    }

    @Test
    public void emptyCommentIsRefused() {
        Activity detail = tap(tappable(classFeed(), POST));
        waitFor(() -> "2".equals(count(detail, R.id.tv_liuyan)));
        tap(detail.findViewById(R.id.tv_liuyan));
        // Whitespace-only input: send() skips its wait, the bar stays open and the count stays at
        // 2.
        send(detail, "   ");
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_habit_knowledge_comment).getVisibility());
        assertEquals("2", count(detail, R.id.tv_liuyan));
    }

    @Test
    public void deletingOwnPostTakesItOffTheFeed() {
        MainActivity main = classFeed();
        Activity detail = tap(tappable(main, POST));
        // The right button reads 删除 only once the detail has loaded for a post of this teacher's.
        waitFor(() -> "删除".equals(count(detail, R.id.tv_right)) && shown(detail).contains(POST));
        tap(detail.findViewById(R.id.tv_right));
        waitFor(detail::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(shown(main).contains(POST));
    }

    @Test
    public void banningParentsPostHidesIt() {
        MainActivity main = classFeed();
        main.findViewById(R.id.rb_habit).performClick();
        waitFor(() -> shown(main).contains(PARENTS_POST));
        Activity detail = tap(tappable(main, PARENTS_POST));
        waitFor(() -> "禁止".equals(count(detail, R.id.tv_right)));
        tap(detail.findViewById(R.id.tv_right));
        Dialog confirm = ((DialogFragment) ((FragmentActivity) detail).getSupportFragmentManager()
                .findFragmentByTag("classQuitDialogFragment")).getDialog();
        assertTrue(text(confirm).contains("确定后不再显示本条动态!"));
        // Confirming in the classQuitDialogFragment carries out the ban.
        confirm.findViewById(R.id.tv_dialog_layout_custom_one).performClick();
        waitFor(detail::isFinishing);
        assertEquals("禁止成功", ShadowToast.getTextOfLatestToast());
        assertFalse(shown(main).contains(PARENTS_POST));
    }

    @Test
    public void rankingPostShowsItsListAndTakesALike() {
        Activity detail = tap(tappable(classFeed(), "本周习惯之星"));
        assertTrue(detail instanceof DongtaiBDDetaillActivity);
        waitFor(() -> shown(detail).contains("点赞 1"));
        // The week's star ranking, as the class ranking screens count it.
        assertTrue(shown(detail), shown(detail).matches("(?s).*1\n张小明\n\\d+颗星\n2\n刘乐乐\n\\d+颗星\n3\n陈朵朵\n.*"));
        // The post starts with one like; this tap turns the label into 已赞 2.
        tap(detail.findViewById(R.id.tv_dianzan));
        waitFor(() -> shown(detail).contains("已赞 2"));
    }

    @Test
    public void tappingAPictureOpensTheViewer() {
        Activity detail = tap(tappable(classFeed(), POST));
        waitFor(() -> shown(detail).contains(POST));
        // The second picture (child index 1) opens the viewer on page 2 of 2.
        Activity viewer = tap(((ViewGroup) detail.findViewById(R.id.rv_item_circle_pic)).getChildAt(1));
        assertTrue(viewer instanceof ImagePagerActivity);
        assertEquals("2/2", count(viewer, R.id.tv_class_albm_detail_top));
    }

    @Test
    public void albumItemTakesALikeAndAComment() {
        Activity album = tap(classFeed().findViewById(R.id.ll_class_photo));
        waitFor(() -> shown(album).contains("共 2"));
        Activity item = tap(((ViewGroup) album.findViewById(R.id.rv_item_class_albm_data)).getChildAt(0));
        assertTrue(item instanceof ClassAlbmDetailActivity);
        waitFor(() -> shown(item).contains("孩子们玩得真开心，谢谢老师！"));
        // The item opens on photo 1 of 2 with two likes and two comments; the like and the comment
        // below raise both to 3.
        assertTrue(shown(item).startsWith("1/2\n点赞 2\n评论 2\n"));

        item.findViewById(R.id.tv_class_albm_detail_like).performClick();
        waitFor(() -> shown(item).contains("已赞 3"));
        ((EditText) item.findViewById(R.id.et_class_albm_detail_comment)).setText("照片拍得真好");
        item.findViewById(R.id.tv_class_albm_detail_comment_send).performClick();
        View comments = item.findViewById(R.id.rv_class_albm_detail_comment);
        waitFor(() -> text(laidOut(comments)).contains("照片拍得真好"));
        assertTrue(shown(item).contains("评论 3"));
    }

    /** The class page once its feed shows POST. */
    private static MainActivity classFeed() {
        MainActivity main = classPage();
        waitFor(() -> shown(main).contains(POST));
        return main;
    }

    /**
     * Reads a TextView's text; used both for counters and for labels such as the right button's.
     */
    private static String count(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Sends s from the comment bar; a sent text shows in the comments once the bar has closed. */
    private static void send(Activity detail, String s) {
        ((EditText) detail.findViewById(R.id.et_habit_knowledage_comment_content)).setText(s);
        tap(detail.findViewById(R.id.tv_habit_knowledage_comment_send));
        // Blank input is refused and the comment bar stays open, so a wait only makes sense for
        // non-blank text.
        if (!s.trim().isEmpty()) {
            waitFor(() -> detail.findViewById(R.id.rl_habit_knowledge_comment).getVisibility() == View.GONE && shown(detail).contains(s));
        }
    }

    /**
     * A tap, as far from the last one as a user's (the screen drops taps within 800 ms of each
     * other); returns the activity it started, if any.
     */
    private static Activity tap(View v) {
        try {
            // setLong(null, 0) works only because lastClickTime is static; if the field is
            // renamed, this fails as an AssertionError.
            Field last = ClickFilter.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        v.performClick();
        return started();
    }

    /** The activity the last tap started, or null. */
    private static Activity started() {
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity removes the intent it returns, so each started activity is handed
        // back once and a second call gives null.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : start(next);
    }
}
