/*
 * Covers the class page's member list, introduction, report and share card, and the notice list,
 * detail, sending and deletion, each test opening its screen from classPage. The seed has class
 * 向日葵班, number 100001, with four members among them 王老师 and the parents of 陈朵朵 and 刘乐乐. It also
 * holds two notices: the class notice SPORTS and the school-wide DRILL. Confirmation dialogs are
 * DialogFragments, which dialog() looks up by tag after idling the looper.
 */
package com.pritedor.teacher.ui.banji;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.pritedor.teacher.AppTest;
import com.pritedor.teacher.R;
import com.pritedor.teacher.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The class's members, introduction (report, share card) and notices. */
public class ClassInfoTest extends AppTest {
    private static final String SPORTS = "本周五下午举行亲子运动会，请家长准时参加。";
    private static final String DRILL = "明天园内进行消防演练，请老师们提前做好准备。";

    @Test
    public void headTeacherRemovesAMember() {
        Activity members = open(classPage().findViewById(R.id.ll_class_menber));
        // 管理 appears once the list has loaded; tapping it switches the list into a selection mode
        // that shows 取消.
        waitFor(() -> shown(members).contains("陈朵朵") && shown(members).contains("管理"));
        members.findViewById(R.id.tv_right).performClick();
        waitFor(() -> shown(members).contains("取消") && tappable(members, "陈朵朵") != null);
        // Only the parents can be chosen.
        assertFalse(shown(members).contains("王老师"));
        // Choosing one parent puts the count into the remove button as 移除(1).
        tappable(members, "陈朵朵").performClick();
        assertTrue(shown(members).contains("移除(1)"));
        members.findViewById(R.id.tv_class_menber_del).performClick();
        Dialog confirm = dialog(members, "NoticeDialogFragment");
        assertTrue(text(confirm).contains("确定将选中的1位成员移出班级吗？"));
        confirm.findViewById(R.id.tv_notice_confirm).performClick();
        // The toast and the redrawn list are awaited together; waiting for 王老师 ensures the list
        // has been redrawn before the absence of 陈朵朵 is checked.
        waitFor(() -> "已移除1位成员".equals(ShadowToast.getTextOfLatestToast()) && shown(members).contains("王老师"));
        assertFalse(shown(members).contains("陈朵朵"));
        assertTrue(shown(members).contains("刘乐乐"));
    }

    @Test
    public void introductionShowsTheClassAndTakesAReport() {
        Activity intro = open(classPage().findViewById(R.id.ll_class_billboard));
        waitFor(() -> shown(intro).contains("向日葵班\n班级号：100001\n浙江省杭州市西湖区\n成员：4人"));
        Activity report = open(intro.findViewById(R.id.tv_class_introduce_report));
        assertTrue(shown(report).contains("圈子举报"));
        // A report with no text is refused with a toast, and the screen stays open.
        report.findViewById(R.id.tv_right).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) report.findViewById(R.id.et_circle_faceBack_content)).setText("班级动态里有广告");
        report.findViewById(R.id.tv_right).performClick();
        waitFor(report::isFinishing);
        assertEquals("举报成功，我们会尽快处理", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareCardShowsTheClass() {
        Activity intro = open(classPage().findViewById(R.id.ll_class_billboard));
        waitFor(() -> shown(intro).contains("分享"));
        Activity share = open(intro.findViewById(R.id.tv_right));
        assertTrue(share instanceof CircleShareActivity);
        assertTrue(shown(share).contains("向日葵班\nID:100001"));
        // Tapping view1 and then view3, with the looper run after each tap, must leave the share
        // screen open.
        share.findViewById(R.id.view1).performClick();
        ShadowLooper.idleMainLooper();
        share.findViewById(R.id.view3).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(share.isFinishing());
    }

    @Test
    public void readingANoticeClearsTheClassPageBadge() {
        MainActivity main = classPage();
        Activity list = open(main.findViewById(R.id.iv_right));
        waitFor(() -> shown(list).contains(SPORTS));
        // The school-wide notice is shown as 全园 with its sending school above its text.
        assertTrue(shown(list).contains("全园\n来自：阳光幼儿园\n" + DRILL));
        Activity detail = open(tappable(list, DRILL));
        assertTrue(detail instanceof HDDetailActivity);
        waitFor(() -> shown(detail).contains("已读1人：王老师"));
        // Opening the detail marks the notice read (王老师 is in the read list), and the class page
        // then hides its unread badge.
        waitFor(() -> main.findViewById(R.id.tv_class_tongzhi_unread).getVisibility() == View.GONE);
    }

    @Test
    public void sentNoticeShowsOnTheClassPage() throws Exception {
        MainActivity main = classPage();
        Activity send = open(main.findViewById(R.id.ll_class_tongzhi));
        send.findViewById(R.id.tv_right).performClick();
        // Sending with no content is refused before any picture is attached.
        assertEquals("请输入通知内容", ShadowToast.getTextOfLatestToast());
        tappable(send, "+").performClick();
        shadowOf(send).receiveResult(startedForResult(send, "PickActivity"), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(picture()))));
        ((EditText) send.findViewById(R.id.et_class_notice_content)).setText("下周一开始穿秋季园服");
        send.findViewById(R.id.tv_right).performClick();
        waitFor(send::isFinishing);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        // The sent text shows in the class page's marquee.
        waitFor(() -> text(main.findViewById(R.id.tvMarqueeView)).contains("下周一开始穿秋季园服"));
    }

    @Test
    public void deletedNoticeLeavesTheList() {
        Activity list = open(classPage().findViewById(R.id.iv_right));
        waitFor(() -> shown(list).contains(SPORTS));
        Activity del = open(list.findViewById(R.id.tv_right));
        waitFor(() -> shown(del).contains(SPORTS));
        del.findViewById(R.id.tv_class_del_notice_del).performClick();
        assertEquals("请选择要删除的通知", ShadowToast.getTextOfLatestToast());
        del.findViewById(R.id.cbx_item_class_del_notice_check).performClick();
        del.findViewById(R.id.tv_class_del_notice_del).performClick();
        waitFor(del::isFinishing);
        // Robolectric does not deliver a finished activity's result to its caller, so it is handed
        // to the list here; even RESULT_CANCELED with no data makes the list drop SPORTS.
        shadowOf(list).receiveResult(startedForResult(list, "NoticeDelListActivity"), Activity.RESULT_CANCELED, null);
        waitFor(() -> !shown(list).contains(SPORTS));
        assertTrue(shown(list).contains(DRILL));
    }

    private static Dialog dialog(Activity a, String tag) {
        // Idles first so that a DialogFragment whose commit is still pending is attached and can
        // be found by its tag.
        ShadowLooper.idleMainLooper();
        return ((DialogFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }
}
