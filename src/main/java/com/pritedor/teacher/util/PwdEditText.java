/*
 * Renders a numeric password entry as a bordered row of PWD_LENGTH equal cells, with one filled
 * dot per entered character, while the real text stays invisible (transparent text colour, no
 * cursor, no long press). The constructor fixes the input type and a length filter. onTextChanged
 * redraws on every edit and calls the listener given to setOnInputFinishListener once an insertion
 * brings the text to full length.
 */
package com.pritedor.teacher.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * 支付密码输入框: a row of PWD_LENGTH boxes that shows a dot for each digit typed. Once the last
 * digit is in, OnInputFinishListener.onInputFinish gets the whole password.
 */
public class PwdEditText extends AppCompatEditText {
    private static final int PWD_LENGTH = 6;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnInputFinishListener onInputFinishListener;

    public PwdEditText(Context context) {
        this(context, null);
    }

    public PwdEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter caps the text at PWD_LENGTH, so onDraw never draws more dots than
        // there are cells.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PWD_LENGTH)});
        setCursorVisible(false);
        setLongClickable(false);
        setTextColor(Color.TRANSPARENT);
        setBackgroundDrawable(null);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(DensityUtil.dip2px(context, 1));
        borderPaint.setColor(Color.parseColor("#CCCCCC"));
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.BLACK);
    }

    public void setOnInputFinishListener(OnInputFinishListener onInputFinishListener) {
        this.onInputFinishListener = onInputFinishListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = borderPaint.getStrokeWidth();
        // The stroke is subtracted once so that the half-stroke inset on each side keeps the outer
        // border inside the view; e.g. a width of 301 px and a 1 px stroke give six 50 px cells.
        float boxWidth = (getWidth() - stroke) / PWD_LENGTH;
        float height = getHeight() - stroke;
        float half = stroke / 2;
        canvas.drawRect(new RectF(half, half, half + boxWidth * PWD_LENGTH, half + height), borderPaint);
        for (int i = 1; i < PWD_LENGTH; i++) {
            float x = half + boxWidth * i;
            canvas.drawLine(x, half, x, half + height, borderPaint);
        }
        int len = getText() == null ? 0 : getText().length();
        // Dot radius is an eighth of the cell's shorter side, so dots fit both tall and wide
        // cells.
        float radius = Math.min(boxWidth, height) / 8;
        for (int i = 0; i < len; i++) {
            canvas.drawCircle(half + boxWidth * i + boxWidth / 2, half + height / 2, radius, dotPaint);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        invalidate();
        // lengthAfter > 0 skips pure deletions, so the listener fires only when an insertion or
        // replacement leaves the text at full length.
        if (text.length() == PWD_LENGTH && lengthAfter > 0 && onInputFinishListener != null) {
            onInputFinishListener.onInputFinish(text.toString());
        }
    }

    public interface OnInputFinishListener {
        void onInputFinish(String password);
    }
}
