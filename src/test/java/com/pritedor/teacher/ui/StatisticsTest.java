package com.pritedor.teacher.ui;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.pritedor.teacher.AppTest;
import com.pritedor.teacher.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The statistics tab with a student's detail, the summary tab and the training summary for a
 * date range. In the seed 张小明 did all four habits every day. A tall screen lets the lists lay
 * out all their rows.
 */
@Config(qualifiers = "h3000dp")
public class StatisticsTest extends AppTest {

    @Test
    public void habitStatisticsOpenAStudentsDayOnlyWhenHisParentsPosted() {
        MainActivity main = startLoggedIn();
        View page = tab(main, R.id.rb_main_statistics, 3);
        waitShown(page, "陈朵朵");
        String yesterday = LocalDate.now().minusDays(1).toString();
        assertTrue(text(page).contains(yesterday));
        // Nothing of 陈朵朵's is confirmed by her parents: no tick beside her habits.
        RecyclerView chen = listRow(page, "陈朵朵").findViewById(R.id.rcy_new_tongji_item_item);
        assertNull(((ImageView) chen.getChildAt(0).findViewById(R.id.img_rcy_rcy_new_tongji_item_parent)).getDrawable());
        RecyclerView ming = listRow(page, "张小明").findViewById(R.id.rcy_new_tongji_item_item);
        assertNotNull(((ImageView) ming.getChildAt(0).findViewById(R.id.img_rcy_rcy_new_tongji_item_parent)).getDrawable());

        // 陈朵朵's parents posted nothing yesterday.
        listRow(page, "陈朵朵").findViewById(R.id.tv_new_tongji_item_xq).performClick();
        assertEquals("  学生家长未确认习惯发布动态！  ", ShadowToast.getTextOfLatestToast());

        listRow(page, "张小明").findViewById(R.id.tv_new_tongji_item_xq).performClick();
        NewStatisticsXqActivity detail = until(main, NewStatisticsXqActivity.class);
        waitShown(detail.getWindow().getDecorView(), "小明今晚八点半就上床了，还是自己关的灯。");
        assertTrue(text(detail).contains(yesterday + " 家庭培养详情"));
        assertTrue(text(detail).contains("Lv1") && text(detail).contains("来自: 浙江省杭州市西湖区"));
    }

    @Test
    public void summaryTabShowsLastMonthAndTrainingSummaryTakesAStartDate() {
        MainActivity main = startLoggedIn();
        View page = tab(main, R.id.rb_main_summary, 4);
        LocalDate last = LocalDate.now().withDayOfMonth(1).minusDays(1);
        int days = last.getDayOfMonth();
        waitShown(page, "张小明\n共计" + 4 * days + "次");
        assertTrue(text(page).contains(String.format("%d年%02d月", last.getYear(), last.getMonthValue())));

        page.findViewById(R.id.tv_right).performClick();
        TrainingSummaryActivity summary = until(main, TrainingSummaryActivity.class);
        View screen = summary.getWindow().getDecorView();
        waitShown(screen, "张小明\n共计" + 4 * days + "次");
        assertTrue(text(screen).contains(last.withDayOfMonth(1) + "\n至\n" + last));

        summary.findViewById(R.id.tv_training_summary_time_start).performClick();
        pick(null, 15);
        assertEquals(last.withDayOfMonth(15).toString(), ((TextView) summary.findViewById(R.id.tv_training_summary_time_start)).getText().toString());
        summary.findViewById(R.id.img_training_summary_time_search).performClick();
        waitShown(screen, "张小明\n共计" + 4 * (days - 14) + "次");
    }

    @Test
    public void trainingSummaryEndCannotComeBeforeStartNorStartAfterEnd() {
        MainActivity main = startLoggedIn();
        tab(main, R.id.rb_main_summary, 4).findViewById(R.id.tv_right).performClick();
        TrainingSummaryActivity summary = until(main, TrainingSummaryActivity.class);
        View screen = summary.getWindow().getDecorView();
        LocalDate first = LocalDate.now().withDayOfMonth(1).minusMonths(1);
        waitShown(screen, "张小明");

        // Turning the end wheels as far back as they go stops at the start date, and the start
        // wheels as far on as they go stop at the end date.
        summary.findViewById(R.id.tv_training_summary_time_end).performClick();
        pick(-1, -1);
        summary.findViewById(R.id.tv_training_summary_time_start).performClick();
        pick(Integer.MAX_VALUE, Integer.MAX_VALUE);
        assertTrue(text(screen), text(screen).contains(first + "\n至\n" + first));
        summary.findViewById(R.id.img_training_summary_time_search).performClick();
        waitShown(screen, "张小明\n共计4次");
    }

    /** Chooses the main tab and returns the view of its page. */
    private static View tab(MainActivity main, int radio, int index) {
        main.findViewById(radio).performClick();
        Fragment f = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_main + ":" + index);
        return f.getView();
    }

    /**
     * In the date dialog just opened, turns the month (unless null) and the day wheel to the
     * given values, each kept within what the wheel offers, and saves.
     */
    private static void pick(Integer month, int day) {
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), wheels);
        if (month != null) turn(wheels.get(1), month);
        turn(wheels.get(2), day);
        for (View v : dialog.getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && "保存".contentEquals(((TextView) v).getText())) v.performClick();
        }
        ShadowLooper.idleMainLooper();
    }

    private static void turn(NumberPicker wheel, int value) {
        wheel.setValue(Math.max(wheel.getMinValue(), Math.min(value, wheel.getMaxValue())));
    }

    private static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
