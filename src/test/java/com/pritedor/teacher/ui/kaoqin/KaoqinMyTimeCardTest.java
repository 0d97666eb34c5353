/*
 * Drives the person tab's attendance screens under Robolectric and checks what the teacher sees.
 * The tests cover today's punch on the time card, binding a card number through the capture screen
 * and then unbinding it, a card held by another teacher being refused, and the leave form's day
 * count and its checks. Three private helpers open the time card, the capture screen and the leave
 * form. openTimeCard starts from a fresh login each time, so no screen state carries from one test
 * to the next. Taps, picker choices and returns go through static helpers taken from
 * KaoqinCenterTest.
 */
package com.pritedor.teacher.ui.kaoqin;

import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.pritedor.teacher.AppTest;
import com.pritedor.teacher.R;
import com.pritedor.teacher.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static com.pritedor.teacher.ui.kaoqin.KaoqinCenterTest.pick;
import static com.pritedor.teacher.ui.kaoqin.KaoqinCenterTest.returnTo;
import static com.pritedor.teacher.ui.kaoqin.KaoqinCenterTest.settled;
import static com.pritedor.teacher.ui.kaoqin.KaoqinCenterTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The teacher's own attendance, from the person tab: the time card, binding and unbinding a card
 * and the leave application. Seed: 王老师 has no card and punched in today at 07:50; card A10002
 * belongs to 李老师.
 */
public class KaoqinMyTimeCardTest extends AppTest {

    @Test
    public void timeCardShowsTodaysPunch() {
        KaoqinMyTimeCardActivity card = openTimeCard();
        assertEquals("未绑定考勤卡", text(card.findViewById(R.id.tv_kaoqin_my_time_card_card)).trim());
        RecyclerView days = layout(card.findViewById(R.id.rv_kaoqin_my_time_card));
        // The first row of the day list is today. Its text is the day of the month with 日, then
        // the status and the punch time, each followed by a newline. On the 5th of a month the
        // expected text is 5日, 出勤 and 07:50 on three lines.
        assertEquals(LocalDate.now().getDayOfMonth() + "日\n出勤\n07:50\n", text(days.getChildAt(0)));
    }

    @Test
    public void bindingACardShowsItOnTheTimeCard() {
        KaoqinMyTimeCardActivity card = openTimeCard();
        KaoqinCaptureActivity capture = openCapture(card, "A20001");
        // Before 绑定 is pressed, the capture screen shows a confirm panel with the owner's name and
        // the typed card number.
        String confirm = text(capture.findViewById(R.id.ll_kaoqin_capture_confirm));
        assertTrue(confirm, confirm.contains("王老师") && confirm.contains("卡号：A20001"));
        tap(capture.findViewById(R.id.btn_kaoqin_item_bind));
        returnTo(card, capture);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // The card label changes only after the bind request returns, so the test waits for it
        // instead of asserting at once. The same link then reads 解绑.
        waitFor(() -> text(card.findViewById(R.id.tv_kaoqin_my_time_card_card)).trim().equals("考勤卡：A20001"));
        assertEquals("解绑", text(card.findViewById(R.id.tv_kaoqin_my_time_card_bind)).trim());

        // The bind link now unbinds. It first asks in an AlertDialog that names the card, and the
        // positive button sends the request.
        tap(card.findViewById(R.id.tv_kaoqin_my_time_card_bind));
        Dialog sure = ShadowDialog.getLatestDialog();
        assertTrue(text(sure).contains("解除绑定考勤卡A20001？"));
        tap(((AlertDialog) sure).getButton(Dialog.BUTTON_POSITIVE));
        waitFor(() -> text(card.findViewById(R.id.tv_kaoqin_my_time_card_card)).trim().equals("未绑定考勤卡"));
        assertEquals("已解绑", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bindingACardOfAnotherTeacherIsRefused() {
        KaoqinMyTimeCardActivity card = openTimeCard();
        KaoqinCaptureActivity capture = openCapture(card, "");
        // An empty number is refused with a toast as soon as 确定 is tapped, and the capture screen
        // stays open for another try.
        assertEquals("请输入考勤卡号", ShadowToast.getTextOfLatestToast());
        ((EditText) capture.findViewById(R.id.et_capture_search)).setText("A10002");
        tap(capture.findViewById(R.id.tv_right));
        // Searching A10002 shows the confirm panel as usual; the refusal comes only when the bind
        // is pressed, because another teacher owns that card.
        tap(capture.findViewById(R.id.btn_kaoqin_item_bind));
        waitFor(() -> "该考勤卡已被绑定".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the screen falls back to the input layout, hides the confirmation and
        // does not finish, so another number can be typed.
        assertEquals(View.VISIBLE, capture.findViewById(R.id.rl_kaoqin_input_layout).getVisibility());
        assertEquals(View.GONE, capture.findViewById(R.id.ll_kaoqin_capture_confirm).getVisibility());
        assertFalse(capture.isFinishing());
    }

    @Test
    public void myLeaveApplicationIsSent() {
        KaoqinMyTimeCardActivity card = openTimeCard();
        KaoqinMyLeaveApplyActivity form = openLeaveForm(card);
        tap(form.findViewById(R.id.tv_kaoqin_leave_apply_start_time));
        pick("保存", 0, 0);
        tap(form.findViewById(R.id.tv_kaoqin_leave_apply_end_time));
        // Start at picker positions (0, 0) and end at (0, 1) give a count of 1.
        pick("保存", 0, 1);
        assertEquals("1", text(form.findViewById(R.id.tv_kaoqin_leave_apply_count)).trim());
        tap(form.findViewById(R.id.tv_kaoqin_leave_apply_start_time));
        pick("保存", 0, 1);
        tap(form.findViewById(R.id.tv_kaoqin_leave_apply_end_time));
        pick("保存", 1, 0);
        // A second pair, start (0, 1) and end (1, 0), also gives 1, so the count is checked after
        // each pair.
        assertEquals("1", text(form.findViewById(R.id.tv_kaoqin_leave_apply_count)).trim());
        ((EditText) form.findViewById(R.id.et_kaoqin_leave_apply_reason)).setText("参加培训");
        tap(form.findViewById(R.id.btn_kaoqin_receiver_save));
        returnTo(card, form);
        settled();
        // Once the form returns, the time card is still shown and still unbound. The sent leave is
        // not looked for on screen.
        assertTrue(text(card).contains("未绑定考勤卡"));
    }

    @Test
    public void leaveNeedsItsTimesInOrderAndAReason() {
        KaoqinMyLeaveApplyActivity form = openLeaveForm(openTimeCard());
        tap(form.findViewById(R.id.btn_kaoqin_receiver_save));
        // Saving with neither time chosen fails the first check.
        assertEquals("请选择请假时间", ShadowToast.getTextOfLatestToast());

        tap(form.findViewById(R.id.tv_kaoqin_leave_apply_start_time));
        pick("保存", 2, 0);
        tap(form.findViewById(R.id.tv_kaoqin_leave_apply_end_time));
        pick("保存", 0, 1);
        // An end picked at first position 0 after a start at first position 2 is refused. The end
        // label then goes back to 请选择 rather than keeping the bad choice.
        assertEquals("时间选择错误", ShadowToast.getTextOfLatestToast());
        assertEquals("请选择", text(form.findViewById(R.id.tv_kaoqin_leave_apply_end_time)).trim());

        tap(form.findViewById(R.id.tv_kaoqin_leave_apply_end_time));
        pick("保存", 2, 1);
        tap(form.findViewById(R.id.btn_kaoqin_receiver_save));
        // With valid times but an empty reason, the last check fails and the form stays open.
        assertEquals("请选择请假原因", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    /** Person tab, then 我的考勤, until the time card has loaded. */
    private static KaoqinMyTimeCardActivity openTimeCard() {
        MainActivity main = startLoggedIn();
        tap(main.findViewById(R.id.rb_main_person));
        tap(main.findViewById(R.id.tv_my_attendance));
        KaoqinMyTimeCardActivity card = until(main, KaoqinMyTimeCardActivity.class);
        // Tests tap the bind link next, so it must have its label. A non-empty label is taken as
        // the sign that loading is done.
        waitFor(() -> text(card.findViewById(R.id.tv_kaoqin_my_time_card_bind)).length() > 0);
        return card;
    }

    /** 绑定 on the time card, then the card number and 确定. */
    private static KaoqinCaptureActivity openCapture(KaoqinMyTimeCardActivity card, String number) {
        tap(card.findViewById(R.id.tv_kaoqin_my_time_card_bind));
        KaoqinCaptureActivity capture = until(card, KaoqinCaptureActivity.class);
        ((EditText) capture.findViewById(R.id.et_capture_search)).setText(number);
        tap(capture.findViewById(R.id.tv_right));
        return capture;
    }

    /** 请假 in the time card's title bar, until the form has its dates. */
    private static KaoqinMyLeaveApplyActivity openLeaveForm(KaoqinMyTimeCardActivity card) {
        tap(card.findViewById(R.id.tv_right));
        KaoqinMyLeaveApplyActivity form = until(card, KaoqinMyLeaveApplyActivity.class);
        settled();
        return form;
    }
}
