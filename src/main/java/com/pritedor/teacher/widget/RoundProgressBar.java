/*
 * Draws a circular progress ring centred in the padded area: a light grey full circle as the track
 * and, over it, a teal arc from the top whose sweep is progress divided by max. setMax and
 * setProgress only store the value and invalidate. onDraw reuses one paint and one oval, switching
 * the colour between the two strokes.
 */
package com.pritedor.teacher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Ring that fills clockwise from twelve o'clock in proportion to progress / max. A max of 0 or
 * less draws an empty ring.
 */
public class RoundProgressBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final float mRingWidth;
    private int mMax = 100;
    private int mProgress = 0;

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRingWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mRingWidth);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setMax(int max) {
        mMax = max;
        invalidate();
    }

    /**
     * Values below 0 draw as 0 and values above max as a full ring.
     */
    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // Subtracting the ring width keeps the stroke, which is centred on the path, inside the
        // square; e.g. a size of 100 px with a 4 dp ring at density 2 (8 px) gives radius 46.
        float radius = (size - mRingWidth) / 2;
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        mPaint.setColor(0xffe5e5e5);
        canvas.drawCircle(cx, cy, radius, mPaint);

        if (mMax > 0 && mProgress > 0) {
            // Progress is clamped to max before dividing; e.g. 30 of 120 sweeps 90 degrees.
            float sweep = 360f * Math.min(mProgress, mMax) / mMax;
            mPaint.setColor(0xff3fd6c9);
            canvas.drawArc(mOval, -90, sweep, false, mPaint);
        }
    }
}
