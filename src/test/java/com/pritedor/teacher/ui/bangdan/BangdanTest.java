/*
 * Checks the class habit ranking and the habit star screens reached from the class page. The
 * expected scores come from the seed, where 张小明 marks all four class habits every day, so his
 * score is four for each day elapsed in the period. The star test also follows his row into his
 * week screen and compares the star counts.
 */
package com.pritedor.teacher.ui.bangdan;

import android.app.Activity;
import android.widget.TextView;

import com.pritedor.teacher.AppTest;
import com.pritedor.teacher.R;
import com.pritedor.teacher.ui.banji.ClassHabitBangdanActivity;

import org.junit.Test;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;

import static org.junit.Assert.assertTrue;

public class BangdanTest extends AppTest {

    @Test
    public void classRankingByWeekAndMonth() {
        Activity ranking = open(classPage().findViewById(R.id.ll_class_bangdan));
        assertTrue(ranking instanceof ClassHabitBangdanActivity);
        // 张小明 marks all four class habits every day.
        LocalDate today = LocalDate.now();
        // getDayOfWeek().getValue() runs from 1 on Monday to 7 on Sunday, so on a Wednesday the
        // week score is 4 × 3 = 12.
        waitFor(() -> text(laidOut(ranking)).contains("张小明\n" + 4 * today.getDayOfWeek().getValue() + "\n"));
        assertTrue(text(ranking).indexOf("张小明") < text(ranking).indexOf("刘乐乐"));
        ranking.findViewById(R.id.tv_bangdan_month).performClick();
        // The month view counts from the 1st, so on the 20th the score is 4 × 20 = 80.
        waitFor(() -> text(laidOut(ranking)).contains("张小明\n" + 4 * today.getDayOfMonth() + "\n"));
    }

    @Test
    public void habitStarsOpenAChildsWeek() {
        Activity ranking = open(classPage().findViewById(R.id.ll_class_bangdan));
        Activity stars = open(ranking.findViewById(R.id.tv_right));
        assertTrue(stars instanceof WeekBDActivity);
        waitFor(() -> text(laidOut(stars)).contains("第一名\n张小明"));
        assertTrue(text(stars).contains("第二名\n刘乐乐") && text(stars).contains("第三名\n陈朵朵"));
        String num = ((TextView) tappable(stars, "张小明").findViewById(R.id.tv_num)).getText().toString();
        // The star count is read from the ranking row before the tap, so that the child's week
        // screen can be checked against it.
        Activity child = open(tappable(stars, "张小明"));
        assertTrue(child instanceof WeekTJActivity);
        waitFor(() -> text(laidOut(child)).contains("早睡早起"));
        assertTrue(text(child).contains("张小明\n本周获得" + num + "颗星"));

        stars.findViewById(R.id.tv_week_bd_month).performClick();
        LocalDate today = LocalDate.now();
        DateTimeFormatter dot = DateTimeFormatter.ofPattern("yyyy.MM.dd");
        // The header spans the first to the last day of the current month, both in yyyy.MM.dd form
        // and joined by " - ".
        String month = dot.format(today.withDayOfMonth(1)) + " - " + dot.format(today.with(TemporalAdjusters.lastDayOfMonth()));
        waitFor(() -> text(laidOut(stars)).contains(month));
        assertTrue(text(stars).contains("第一名\n张小明"));
    }
}
