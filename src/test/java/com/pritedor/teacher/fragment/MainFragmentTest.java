package com.pritedor.teacher.fragment;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import com.pritedor.teacher.AppTest;
import com.pritedor.teacher.R;
import com.pritedor.teacher.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The home tab's daily summary: one page a day from the teacher index, and the rate dialog. */
public class MainFragmentTest extends AppTest {

    @Test
    public void yesterdaysSummaryOpensWithRateDialogAndOtherDaysLoadOnTheirTab() {
        MainActivity main = startLoggedIn();
        waitFor(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return ShadowDialog.getLatestDialog() != null && text(ShadowDialog.getLatestDialog()).contains("习惯币");
        });
        Dialog rate = ShadowDialog.getLatestDialog();
        // Yesterday: one evaluation (5 coins) and one post of two photos (3 coins).
        assertTrue(text(rate), text(rate).contains(LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("yyyy年MM月dd日"))));
        assertTrue(text(rate), text(rate).contains("教师软件操作使用\n+8习惯币"));
        rate.findViewById(R.id.submit).performClick();
        assertFalse(rate.isShowing());
        waitFor(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return text(main).contains("2张");
        });

        // Six days ago has no page until its tab is chosen; it then loads its own day.
        TabLayout tabs = main.findViewById(R.id.tl_main_date);
        tabs.getTabAt(0).select();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_main + ":0");
        waitFor(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Fragment day = home.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_main_date + ":0");
            return day != null && text(day.getView()).contains("0条\n点评\n0条\n动态\n0张");
        });
    }
}
