package com.pritedor.teacher.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.pritedor.teacher.ui.kaoqin.KaoqinLeaveMakeUpActivity;
import com.pritedor.teacher.util.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Bottom-sheet picker of a half-day: a date wheel built from the server's time list and a noon
 * wheel (上午/下午). Each date item is the Time's DATE ("yyyy.MM.dd") followed by a space and its
 * weekday, e.g. "2019.09.02 周一". Submit reports (date item, "上午" or "下午", null).
 */
public class DateWeekNoonPicker extends WheelPicker {
    private static final String[] NOONS = {"上午", "下午"};

    private final String[] mDates;
    private NumberPicker mDateWheel;
    private NumberPicker mNoonWheel;
    private OnMoreItemPickListener<String> mListener;

    public DateWeekNoonPicker(Activity activity, List<KaoqinLeaveMakeUpActivity.Time> times) {
        super(activity);
        mDates = new String[times.size()];
        for (int i = 0; i < mDates.length; i++) {
            String date = times.get(i).getDATE();
            String week = weekOf(date);
            mDates[i] = week.isEmpty() ? date : date + " " + week;
        }
    }

    /**
     * A date that does not parse as yyyy.MM.dd gets no weekday.
     */
    private static String weekOf(String date) {
        if (date == null) {
            return "";
        }
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTime(new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).parse(date));
            // Calendar counts Sunday as 1; WEEKS starts at Monday.
            return DateUtils.WEEKS[(cal.get(Calendar.DAY_OF_WEEK) + 5) % 7];
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * Rows shown above and below the selection, which sets the wheel height (see addWheel).
     */
    public void setOffset(int offset) {
        mOffset = offset;
    }

    public void setCancelText(CharSequence text) {
        mCancelText = text;
    }

    public void setSubmitText(CharSequence text) {
        mSubmitText = text;
    }

    public void setOnMoreItemPickListener(OnMoreItemPickListener<String> listener) {
        mListener = listener;
    }

    @Override
    protected int itemCount() {
        return mDates.length;
    }

    @Override
    protected void addWheels(LinearLayout row) {
        mDateWheel = addWheel(row, mDates, 0, 2);
        mNoonWheel = addWheel(row, NOONS, 0, 1);
    }

    @Override
    protected void onSubmit() {
        if (mListener != null) {
            mListener.onItemPicked(mDates[mDateWheel.getValue()], NOONS[mNoonWheel.getValue()], null);
        }
    }
}
