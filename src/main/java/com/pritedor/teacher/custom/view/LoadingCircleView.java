/*
 * Draws the ring and percentage from mProgress on every frame, so the only way to change the
 * picture is setProgerss. That call either writes mProgress and redraws once, or runs a short
 * ValueAnimator that writes mProgress and redraws on each frame. Any running animation is
 * cancelled before a new value is set and when the view leaves the window.
 */
package com.pritedor.teacher.custom.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Download progress circle: a dark disc with a white ring that fills clockwise and the percentage
 * in the middle. Progress is a percentage, 0 to 100.
 */
public class LoadingCircleView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final float mRingWidth;
    /**
     * Percentage currently drawn; it can be fractional while an animation runs.
     */
    private float mProgress = 0;
    private ValueAnimator mAnimator;

    public LoadingCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRingWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Sets the percentage (clamped to 0..100). With anim the ring moves there over a short
     * animation, otherwise it jumps.
     */
    public void setProgerss(int progress, boolean anim) {
        // Example: 150 becomes 100 and -5 becomes 0.
        float target = Math.max(0, Math.min(100, progress));
        // Cancelling first keeps two animators from writing mProgress in turn.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (!anim) {
            mProgress = target;
            invalidate();
            return;
        }
        // Starts from the value now shown, so a new target given mid-animation carries on from
        // that point without a jump.
        mAnimator = ValueAnimator.ofFloat(mProgress, target);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the update listener redrawing a view that is no longer attached.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        // Radius of the stroke's centre line; the disc is drawn with radius plus ring width, which
        // fills the square. Example: a 60 px view with a 3 px ring gives radius 27 and a 30 px
        // disc.
        float radius = size / 2 - mRingWidth;
        if (radius <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0x80000000);
        canvas.drawCircle(cx, cy, radius + mRingWidth, mPaint);

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mRingWidth);
        mPaint.setColor(0x4dffffff);
        canvas.drawCircle(cx, cy, radius, mPaint);
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        mPaint.setColor(0xffffffff);
        // Starts at twelve o'clock (-90 degrees); 25% gives a 90 degree sweep that ends at three
        // o'clock.
        canvas.drawArc(mOval, -90, 360f * mProgress / 100f, false, mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(radius * 0.6f);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // The cast truncates, so 99.7 shows "99%". Moving the baseline by half of ascent plus
        // descent puts the middle of the glyphs on cy.
        canvas.drawText((int) mProgress + "%", cx, cy - (fm.ascent + fm.descent) / 2, mPaint);
    }
}
