/*
 * Takes a teacher with no class from login through the kindergarten choice. A wrong invitation
 * code leaves the school as 未知 and blocks the head-teacher path. The right code lets the teacher
 * either create a class or apply to join one by its number, and both tests end on the main
 * screen's class tab showing the class. Helpers search a code, tap with the main looper idled
 * first, and pick rows from the bottom lists the class form opens.
 */
package com.pritedor.teacher.ui.login;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.pritedor.teacher.AppTest;
import com.pritedor.teacher.R;
import com.pritedor.teacher.ui.MainActivity;
import com.pritedor.teacher.ui.base.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A teacher without a class: join a kindergarten, then create a class or apply to join one. */
public class SchoolChooseTest extends AppTest {

    /** Logs in from the login screen as 李老师, who has no class, and looks up the given invitation code. */
    private static SchoolChooseActivity toSchoolChoice(String code) {
        LoginActivity login = toLogin();
        type(login, R.id.et_phone, "13800000002");
        type(login, R.id.et_pwd, "123456");
        login.findViewById(R.id.btn_login).performClick();
        SchoolChooseActivity school = until(login, SchoolChooseActivity.class);
        search(school, code);
        return school;
    }

    private static void search(SchoolChooseActivity school, String code) {
        String before = text(school.findViewById(R.id.tv_school_name));
        type(school, R.id.et_search_code, code);
        click(school, R.id.iv_search);
        // The wait ends only when the school name changes. A search whose result equals the name
        // already shown would never satisfy it, so the tests search only codes that change the
        // name.
        waitFor(() -> !text(school.findViewById(R.id.tv_school_name)).equals(before));
    }

    /** Taps a view; lets Butterknife's one-tap-at-a-time guard reset first. */
    private static void click(Activity a, int id) {
        ShadowLooper.idleMainLooper();
        a.findViewById(id).performClick();
    }

    /** Opens the bottom list behind the view and confirms its row, once that row is there. */
    private static boolean choose(Activity a, int id, int row) {
        click(a, id);
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView rv = d.findViewById(R.id.rv_content);
        layout(rv);
        // While the list has too few rows (row 2 needs at least three children), it cancels the
        // sheet and returns false. Callers wrap it in waitFor so it is retried until the rows have
        // loaded.
        if (rv.getChildCount() <= row) {
            d.findViewById(R.id.tv_cancel).performClick();
            return false;
        }
        rv.getChildAt(row).findViewById(R.id.tv_content).performClick();
        // Tapping a row only marks it; 确定 applies the choice to the form.
        d.findViewById(R.id.tv_confirm).performClick();
        return true;
    }

    @Test
    public void joinKindergartenByCodeAndCreateClass() {
        SchoolChooseActivity school = toSchoolChoice("XX0000");
        toast("幼儿园邀请码错误");
        assertEquals("未知", ((TextView) school.findViewById(R.id.tv_school_name)).getText().toString());
        // Resetting makes the next toast check see a toast raised by the tap, not the one left
        // from the search.
        ShadowToast.reset();
        click(school, R.id.rl_banzhuren);
        toast("幼儿园邀请码错误");
        // No activity was started, so a wrong code keeps the teacher from creating a class.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        search(school, "YG2019");
        assertTrue(text(school).contains("浙江省杭州市西湖区\n阳光幼儿园"));
        click(school, R.id.rl_banzhuren);
        ClassCreateActivity create = until(school, ClassCreateActivity.class);
        // The grade list loads asynchronously, so choosing its third row is retried. The class
        // list is checked once, after a grade has been chosen.
        waitFor(() -> choose(create, R.id.tv_choose_grade, 2));
        assertTrue(choose(create, R.id.tv_choose_class, 0));
        assertTrue(text(create).contains("大班\n一班"));
        type(create, R.id.et_class_name, "星星班");
        click(create, R.id.ll_left);
        click(create, R.id.btn_confim);
        toast("创建班级成功，班级编号100002");
        MainActivity main = until(create, MainActivity.class);
        // The school choice screen is finished once the main screen opens, so going back does not
        // return to it.
        assertTrue(school.isFinishing());
        main.findViewById(R.id.rb_main_class).performClick();
        waitFor(() -> text(main).contains("星星班"));
    }

    @Test
    public void applyToJoinClass() {
        SchoolChooseActivity school = toSchoolChoice("YG2019");
        click(school, R.id.rl_laoshi);
        ClassApplyActivity apply = until(school, ClassApplyActivity.class);
        type(apply, R.id.et_class_id_search, "100001");
        click(apply, R.id.iv_class_search);
        waitFor(() -> text(apply).contains("中班二班\n阳光幼儿园"));
        click(apply, R.id.btn_class_apply);
        toast("加入班级成功");
        MainActivity main = until(apply, MainActivity.class);
        assertTrue(school.isFinishing());
        main.findViewById(R.id.rb_main_class).performClick();
        waitFor(() -> text(main).contains("向日葵班"));
    }
}
