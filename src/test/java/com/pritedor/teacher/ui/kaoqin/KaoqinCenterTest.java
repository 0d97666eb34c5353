/*
 * Exercises class attendance, reached from the class tab: the centre's counts for a chosen day,
 * the day's punch records, approving a leave, one student's leaves, and the leave and attendance
 * make-ups. openCentre brings each test to a loaded centre. Shared helpers tap a view and run the
 * main looper, set a picker's wheels and press its submit text, gather views of one type from a
 * tree, and find a list row by its text. The make-up tests open their screen through the 补假 menu
 * and wait for its loading dialog to close. After saving, they hand RESULT_OK back to the centre
 * and wait for it to show the change.
 */
package com.pritedor.teacher.ui.kaoqin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.pritedor.teacher.AppTest;
import com.pritedor.teacher.R;
import com.pritedor.teacher.ui.MainActivity;
import com.pritedor.teacher.ui.banji.ImagePagerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The class's attendance, from the class page: the day's centre, its records, the leave list and
 * a student's leaves, and the two make-ups. Seed for today: 张小明 punched in, 刘乐乐 missing,
 * 陈朵朵 on a leave waiting for approval; yesterday all three punched in.
 */
public class KaoqinCenterTest extends AppTest {

    @Test
    public void centreShowsTheChosenDay() {
        KaoqinCenterActivity centre = openCentre();
        String today = text(centre);
        assertTrue(today, today.contains("刘乐乐") && today.contains("陈朵朵") && today.contains("原因：生病"));
        // Today gives one attended student, one missing student and one unread leave.
        assertEquals("1", text(centre.findViewById(R.id.tv_kaoqin_center_attend)).trim());
        assertEquals("1", text(centre.findViewById(R.id.tv_kaoqin_center_miss)).trim());
        assertEquals("1", text(centre.findViewById(R.id.tv_kaoqin_leave_unread_num)).trim());

        tap(centre.findViewById(R.id.tv_kaoqin_center_time));
        // The first wheel moves to index 1, the day on which all three students punched in.
        // Attended becomes 3 and the rate 100%, no one is listed as missing, and the no-miss
        // picture shows.
        pick("确定", 1);
        waitFor(() -> text(centre.findViewById(R.id.tv_kaoqin_center_attend)).trim().equals("3"));
        assertEquals("100%", text(centre.findViewById(R.id.tv_kaoqin_center_percent)).trim());
        assertFalse(text(layout(centre.findViewById(R.id.rv_kaoqin_leave_abs))).contains("刘乐乐"));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.iv_kaoqin_no_miss).getVisibility());
    }

    @Test
    public void recordsOfTheDayOpenThePunchPicture() {
        KaoqinCenterActivity centre = openCentre();
        tap(centre.findViewById(R.id.btn_kaoqin_view_records));
        KaoqinRecordActivity records = until(centre, KaoqinRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.rv_kaoqin_record);
        waitFor(() -> text(layout(list)).contains("陈朵朵"));
        assertEquals("张小明", text(row(list, "张小明").findViewById(R.id.tv_kaoqin_name)).trim());
        // The expected text is the morning time followed by the afternoon text, and 张小明 has not
        // punched in for the afternoon.
        assertEquals("08:05\n未打卡\n", text(row(list, "张小明").findViewById(R.id.tv_kaoqin_morning_time))
                + text(row(list, "张小明").findViewById(R.id.tv_kaoqin_afternoon_time)));
        assertTrue(text(row(list, "陈朵朵")).contains("请假条"));

        row(list, "张小明").findViewById(R.id.iv_kaoqin_morning_pic).performClick();
        // peek leaves the intent queued, so until can still pick up the pager it names. Position 0
        // is the first picture.
        Intent next = shadowOf(records).peekNextStartedActivity();
        assertEquals(0, next.getIntExtra("position", -1));
        ImagePagerActivity pager = until(records, ImagePagerActivity.class);
        // 1/1 means the pager holds a single picture.
        assertEquals("1/1", text(pager.findViewById(R.id.tv_class_albm_detail_top)).trim());
    }

    @Test
    public void leaveListApprovesAWaitingLeave() {
        KaoqinCenterActivity centre = openCentre();
        tap(centre.findViewById(R.id.tv_right));
        KaoqinLeaveApplyListActivity leaves = until(centre, KaoqinLeaveApplyListActivity.class);
        RecyclerView list = leaves.findViewById(R.id.rv_kaoqin_leave_apply);
        waitFor(() -> text(layout(list)).contains("陈朵朵"));
        View waiting = row(list, "陈朵朵");
        // A leave still waiting for approval names no reviewer yet.
        assertFalse(text(waiting).contains("审阅"));

        tap(waiting.findViewById(R.id.iv_kaoqin_leave_status));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(text(confirm).contains("批准陈朵朵的请假？"));
        // The positive button approves the leave, after which the row names 王老师 as its reviewer
        // and a toast confirms.
        tap(((AlertDialog) confirm).getButton(Dialog.BUTTON_POSITIVE));
        waitFor(() -> text(row(layout(list), "陈朵朵")).contains("· 审阅：王老师"));
        assertEquals("已批准", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leaveRowOpensTheStudentsLeaves() {
        KaoqinCenterActivity centre = openCentre();
        // A row of the centre's leave list opens that student's own leave history.
        row(layout(centre.findViewById(R.id.rv_kaoqin_leave_abs)), "陈朵朵").performClick();
        KaoqinLeaveDetailListActivity detail = until(centre, KaoqinLeaveDetailListActivity.class);
        RecyclerView list = detail.findViewById(R.id.rv_kaoqin_leave_detail);
        waitFor(() -> text(layout(list)).contains("生病"));
        assertTrue(text(detail).contains("陈朵朵的请假记录"));
        assertTrue(text(list).contains("· 请假原因：生病，发烧，在家休息"));
        assertTrue(text(list).contains("· 来自：朵朵妈妈"));
    }

    @Test
    public void leaveMakeUpFilesALeaveForTheMissingStudent() {
        KaoqinCenterActivity centre = openCentre();
        KaoqinLeaveMakeUpActivity makeUp = makeUp(centre, R.id.tv_kaoqin_make_up_leave, KaoqinLeaveMakeUpActivity.class);
        // The leave make-up comes filled with the one missing student.
        assertEquals("刘乐乐", text(makeUp.findViewById(R.id.tv_kaoqin_leave_apply_child_name)).trim());
        tap(makeUp.findViewById(R.id.tv_kaoqin_leave_apply_start_time));
        // Start at index 1 and end at index 0 of the second wheel puts the end before the start,
        // and the screen refuses this with a toast. The second try, start 0 and end 1, gives a
        // count of 1.
        pick("确定", 0, 1);
        tap(makeUp.findViewById(R.id.tv_kaoqin_leave_apply_end_time));
        pick("确定", 0, 0);
        assertEquals("时间选择错误", ShadowToast.getTextOfLatestToast());
        tap(makeUp.findViewById(R.id.tv_kaoqin_leave_apply_start_time));
        pick("确定", 0, 0);
        tap(makeUp.findViewById(R.id.tv_kaoqin_leave_apply_end_time));
        pick("确定", 0, 1);
        assertEquals("1", text(makeUp.findViewById(R.id.tv_kaoqin_leave_apply_count)).trim());
        // The trip reason later shows on the centre's leave row as 外出.
        tap(makeUp.findViewById(R.id.rb_kaoqin_leave_apply_resaon_trip));
        tap(makeUp.findViewById(R.id.btn_kaoqin_receiver_save));

        returnTo(centre, makeUp);
        assertEquals("补请假成功", ShadowToast.getTextOfLatestToast());
        waitFor(() -> text(layout(centre.findViewById(R.id.rv_kaoqin_leave_abs))).contains("刘乐乐\n原因：外出"));
        // With the leave filed, the missing count drops from 1 to 0.
        assertEquals("0", text(centre.findViewById(R.id.tv_kaoqin_center_miss)).trim());
    }

    @Test
    public void attendMakeUpMarksTheListedStudentsPresent() {
        KaoqinCenterActivity centre = openCentre();
        KaoqinAttendMakeUpActivity makeUp = makeUp(centre, R.id.tv_kaoqin_make_up_miss, KaoqinAttendMakeUpActivity.class);
        // The attendance make-up lists the two students with no punch today, and saving before a
        // time is chosen is refused.
        assertEquals("刘乐乐\n陈朵朵\n", text(layout(makeUp.findViewById(R.id.rv_kaoqin_attend_make_up))));
        tap(makeUp.findViewById(R.id.btn_kaoqin_attend_make_up_save));
        assertEquals("请选择补卡时间", ShadowToast.getTextOfLatestToast());
        tap(makeUp.findViewById(R.id.tv_kaoqin_attend_make_up_time));
        pick("确定", 0, 0);
        tap(makeUp.findViewById(R.id.btn_kaoqin_attend_make_up_save));

        returnTo(centre, makeUp);
        assertEquals("补考勤成功", ShadowToast.getTextOfLatestToast());
        // Both students are marked present, so attended rises from 1 to 3.
        waitFor(() -> text(centre.findViewById(R.id.tv_kaoqin_center_attend)).trim().equals("3"));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.iv_kaoqin_no_miss).getVisibility());
    }

    /** Class tab, then the class page's attendance entry, until the centre has its day. */
    private static KaoqinCenterActivity openCentre() {
        MainActivity main = startLoggedIn();
        tap(main.findViewById(R.id.rb_main_class));
        // Waits for the class name so the class page, and its attendance entry, are loaded before
        // the tap.
        waitFor(() -> text(main).contains("向日葵班"));
        tap(main.findViewById(R.id.ll_class_attendance));
        KaoqinCenterActivity centre = until(main, KaoqinCenterActivity.class);
        waitFor(() -> text(centre).contains("请假申请"));
        // Lays out the leave list so that row() can find its children.
        layout(centre.findViewById(R.id.rv_kaoqin_leave_abs));
        return centre;
    }

    /** 补假, then the item of the make-up menu, until the make-up screen has loaded. */
    private static <T extends Activity> T makeUp(KaoqinCenterActivity centre, int item, Class<T> target) {
        tap(centre.findViewById(R.id.tv_kaoqin_make_up));
        // The make-up menu is the latest dialog, and item chooses which make-up screen opens.
        ShadowDialog.getLatestDialog().findViewById(item).performClick();
        T screen = until(centre, target);
        // settled makes sure the screen's data is present before the caller reads it.
        settled();
        return screen;
    }

    /** Waits until the loading dialog (the latest one) is closed: the screen has its data. */
    static void settled() {
        // This relies on the loading dialog being the most recent dialog, since any later dialog
        // would be the one checked instead.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Waits for the screen to close with RESULT_OK and hands that back to the caller. */
    static void returnTo(Activity caller, Activity screen) {
        waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The screen's own intent stands as the request and no data is passed, so the caller's
        // result handler sees RESULT_OK alone.
        shadowOf(caller).receiveResult(screen.getIntent(), Activity.RESULT_OK, null);
    }

    /** Taps the view and lets the main looper run (Butterknife's click guard lets the next tap in). */
    static void tap(View v) {
        v.performClick();
        // Running the looper after each click lets the next tap through.
        ShadowLooper.idleMainLooper();
    }

    /** Sets the wheels of the open picker to the indexes and taps its submit text. */
    static void pick(String submit, int... values) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Wheels come in tree order, so values[0] sets the first wheel met depth-first. Wheels
        // past values.length keep their value, and more values than wheels throws
        // IndexOutOfBoundsException.
        List<NumberPicker> wheels = views(root, NumberPicker.class);
        for (int i = 0; i < values.length; i++) {
            wheels.get(i).setValue(values[i]);
        }
        // Every TextView whose text equals submit is clicked, not only the first. contentEquals
        // compares characters, so styled text matches too.
        for (TextView tv : views(root, TextView.class)) {
            if (submit.contentEquals(tv.getText())) {
                tv.performClick();
            }
        }
    }

    /**
     * Collects views in pre-order: v itself if it has the type, then each child's matches in child
     * order. The search also goes inside matching groups, so a NumberPicker's inner text field
     * counts among the TextViews.
     */
    static <V extends View> List<V> views(View v, Class<V> type) {
        List<V> out = new ArrayList<>();
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(views(((ViewGroup) v).getChildAt(i), type));
        }
        return out;
    }

    /** The list's row whose text contains the name. */
    static View row(RecyclerView list, String name) {
        // Only attached children are searched, so rows not laid out are missed, which is why
        // callers lay the list out first. The first matching row wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i)).contains(name)) return list.getChildAt(i);
        }
        // On failure the message includes the whole text of the list.
        throw new AssertionError("no row " + name + " in " + text(list));
    }
}
