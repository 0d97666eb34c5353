package com.pritedor.teacher.custom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Attendance ring for one day. Clockwise from twelve o'clock it shows the attended (green),
 * missing (red) and leave (orange) shares of the total; any part of the total not covered by
 * those counts stays grey. The middle shows "attended/total" above "出勤".
 */
public class KaoqinChartView extends View {
    private static final int COLOR_ATTEND = 0xff3fd6c9;
    private static final int COLOR_MISS = 0xffff6b6b;
    private static final int COLOR_LEAVE = 0xffffb74d;
    private static final int COLOR_EMPTY = 0xffe5e5e5;

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final float mRingWidth;
    private int mMiss;
    private int mLeave;
    private int mAttend;
    private int mTotal;

    public KaoqinChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRingWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(mRingWidth);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Counts as sent by the server. Empty or non-numeric values count as 0. When total is smaller
     * than the sum of the three counts, the sum is used as the whole.
     */
    public void setData(String miss, String leave, String attend, String total) {
        mMiss = toInt(miss);
        mLeave = toInt(leave);
        mAttend = toInt(attend);
        mTotal = toInt(total);
        invalidate();
    }

    private static int toInt(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Math.max(0, Integer.parseInt(value.trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float radius = (size - mRingWidth) / 2;
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        mRingPaint.setColor(COLOR_EMPTY);
        canvas.drawCircle(cx, cy, radius, mRingPaint);

        int whole = Math.max(mTotal, mAttend + mMiss + mLeave);
        if (whole > 0) {
            float start = -90;
            start = drawPart(canvas, start, mAttend, whole, COLOR_ATTEND);
            start = drawPart(canvas, start, mMiss, whole, COLOR_MISS);
            drawPart(canvas, start, mLeave, whole, COLOR_LEAVE);
        }

        mTextPaint.setColor(0xff333333);
        mTextPaint.setTextSize(radius * 0.42f);
        canvas.drawText(mAttend + "/" + mTotal, cx, cy, mTextPaint);
        mTextPaint.setColor(0xff999999);
        mTextPaint.setTextSize(radius * 0.24f);
        canvas.drawText("出勤", cx, cy - mTextPaint.ascent() + radius * 0.08f, mTextPaint);
    }

    /**
     * Draws one share as an arc starting at start and returns where the next share starts.
     */
    private float drawPart(Canvas canvas, float start, int count, int whole, int color) {
        if (count <= 0) {
            return start;
        }
        float sweep = 360f * count / whole;
        mRingPaint.setColor(color);
        canvas.drawArc(mOval, start, sweep, false, mRingPaint);
        return start + sweep;
    }
}
