/*
 * Checks the completion-rate page on the main screen for yesterday, the last seven days and the
 * last thirty days, then opens and closes its rules dialog. It runs with a 3000dp-tall screen
 * qualifier.
 */
package com.pritedor.teacher.ui.statistics;

import android.app.Dialog;
import android.view.View;

import com.pritedor.teacher.AppTest;
import com.pritedor.teacher.R;
import com.pritedor.teacher.ui.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The daily completion rate tab. In the seed 陈朵朵 did no habit yesterday (nor every seventh day
 * before), the other two did some every day.
 */
@Config(qualifiers = "h3000dp")
public class FinishStatisticsTest extends AppTest {

    @Test
    public void yesterdayWeekAndMonthRatesAndTheRules() {
        MainActivity main = startLoggedIn();
        main.findViewById(R.id.rb_main_finish).performClick();
        // The fragment is found by the tag FragmentPagerAdapter gives the page at position 5 of
        // vp_main.
        View page = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_main + ":5").getView();
        LocalDate yesterday = LocalDate.now().minusDays(1);
        waitShown(page, "张小明\n4次\n完成\n");
        assertTrue(text(page).contains(yesterday + "\n学生\n"));
        assertTrue(text(page).contains("陈朵朵\n0次\n未完成\n"));

        page.findViewById(R.id.rb_everyday_last_week).performClick();
        // The week range runs from yesterday minus 6 days to yesterday, seven days inclusive; the
        // month range below uses minus 29, thirty days.
        waitShown(page, yesterday.minusDays(6) + "至" + yesterday);
        assertTrue(text(page), text(page).contains("1人未完成\n95%"));
        // The week summary gives only the number who missed and the rate, with no per-pupil rows.
        assertFalse(text(page).contains("张小明"));

        page.findViewById(R.id.rb_everyday_last_month).performClick();
        waitShown(page, yesterday.minusDays(29) + "至" + yesterday);
        assertTrue(text(page), text(page).contains("1人未完成\n94%"));
        page.findViewById(R.id.rb_everyday_last_day).performClick();
        // Switching back to yesterday brings the per-pupil rows back.
        waitShown(page, "陈朵朵\n0次\n未完成\n");

        page.findViewById(R.id.tv_right).performClick();
        Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue(rules.isShowing());
        assertTrue(text(rules).contains("每日一习完成率统计班级学生每日习惯的完成情况。"));
        rules.findViewById(R.id.tv_confirm).performClick();
        assertFalse(rules.isShowing());
    }
}
