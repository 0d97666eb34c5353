package com.pritedor.teacher.picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.pritedor.teacher.R;

/**
 * Bottom-sheet dialog with a top bar (cancel, title, submit) over a row of NumberPicker wheels.
 * The dialog is built on the first show() and reused afterwards, so setters only count before
 * that. Subclasses add the wheels and report the picked items on submit.
 */
abstract class WheelPicker {
    private static final int ROW_HEIGHT_DP = 36;
    private static final int SELECTION_BAND_DP = 48;

    protected final Activity mActivity;
    private Dialog mDialog;

    protected boolean mCanLoop = true;
    protected boolean mWheelModeEnable = true;
    protected boolean mWeightEnable = true;
    protected int mTopBackgroundColor = 0xffffffff;
    protected int mTopHeight = 44;
    protected int mTopLineHeight = 1;
    protected int mBackgroundColor = 0xffffffff;
    protected CharSequence mTitleText = "";
    protected int mTitleTextSize = 16;
    protected CharSequence mCancelText = "取消";
    protected int mCancelTextColor = 0xff333333;
    protected int mCancelTextSize = 15;
    protected CharSequence mSubmitText = "确定";
    protected int mSubmitTextColor = 0xff3fd6c9;
    protected int mSubmitTextSize = 15;
    protected int mTextSize = 16;
    protected int mSelectedTextColor = 0xff333333;
    protected int mUnSelectedTextColor = 0xff999999;
    protected int mOffset = 2;
    protected LineConfig mLineConfig;

    WheelPicker(Activity activity) {
        mActivity = activity;
    }

    /**
     * Whether a wheel wraps from its last item back to its first (only for wheels with more than
     * three items).
     */
    public void setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
    }

    public void setTopBackgroundColor(int color) {
        mTopBackgroundColor = color;
    }

    public void setTitleText(CharSequence title) {
        mTitleText = title;
    }

    public void setSubmitTextColor(int color) {
        mSubmitTextColor = color;
    }

    public void setSelectedTextColor(int color) {
        mSelectedTextColor = color;
    }

    public void setUnSelectedTextColor(int color) {
        mUnSelectedTextColor = color;
    }

    /**
     * Item text size in sp.
     */
    public void setTextSize(int sp) {
        mTextSize = sp;
    }

    /**
     * With wheel mode the rows above and below the selection fade out; without it all rows are
     * drawn flat.
     */
    public void setWheelModeEnable(boolean enable) {
        mWheelModeEnable = enable;
    }

    public void setLineConfig(LineConfig config) {
        mLineConfig = config;
    }

    public void show() {
        if (itemCount() == 0) {
            return;
        }
        if (mDialog == null) {
            mDialog = createDialog();
        }
        mDialog.show();
    }

    /**
     * Number of items of the first wheel; nothing is shown while it is 0.
     */
    protected abstract int itemCount();

    /**
     * Adds the wheels to the row with addWheel.
     */
    protected abstract void addWheels(LinearLayout row);

    /**
     * Called after submit, once the dialog is dismissed.
     */
    protected abstract void onSubmit();

    private Dialog createDialog() {
        final Dialog dialog = new Dialog(mActivity, R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(mBackgroundColor);

        LinearLayout top = new LinearLayout(mActivity);
        top.setOrientation(LinearLayout.HORIZONTAL);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.setBackgroundColor(mTopBackgroundColor);
        TextView cancel = makeText(mCancelText, mCancelTextColor, mCancelTextSize);
        cancel.setPadding(dp(16), 0, dp(16), 0);
        TextView title = makeText(mTitleText, 0xff333333, mTitleTextSize);
        TextView submit = makeText(mSubmitText, mSubmitTextColor, mSubmitTextSize);
        submit.setPadding(dp(16), 0, dp(16), 0);
        top.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        top.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        top.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(mTopHeight)));

        if (mTopLineHeight > 0) {
            View line = new View(mActivity);
            line.setBackgroundColor(0xffdddddd);
            root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(mTopLineHeight)));
        }

        LinearLayout row = new LinearLayout(mActivity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        row.setPadding(dp(16), 0, dp(16), 0);
        addWheels(row);
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onSubmit();
            }
        });

        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    private TextView makeText(CharSequence text, int color, int sp) {
        TextView tv = new TextView(mActivity);
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return tv;
    }

    /**
     * Adds one wheel over values (not empty) with selected as the current index. With weight
     * enabled the wheels share the row width by weight, otherwise each is as wide as its text.
     * The wheel is 2 * offset + 1 rows of 36dp high; NumberPicker itself always shows three rows.
     */
    protected NumberPicker addWheel(LinearLayout row, String[] values, int selected, float weight) {
        NumberPicker picker = new NumberPicker(mActivity);
        // Items are only picked by scrolling, never typed.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setValue(Math.max(0, Math.min(selected, values.length - 1)));
        picker.setWrapSelectorWheel(mCanLoop);
        picker.setVerticalFadingEdgeEnabled(mWheelModeEnable);

        // Below Android 10 only the selected row can be styled; the other rows keep the theme's
        // text colour and size.
        if (Build.VERSION.SDK_INT >= 29) {
            picker.setTextColor(mUnSelectedTextColor);
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mTextSize,
                    mActivity.getResources().getDisplayMetrics()));
            if (mLineConfig != null) {
                picker.setSelectionDividerHeight(0);
            }
        }
        for (int i = 0; i < picker.getChildCount(); i++) {
            View child = picker.getChildAt(i);
            if (child instanceof EditText) {
                ((EditText) child).setTextColor(mSelectedTextColor);
                ((EditText) child).setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            }
        }

        FrameLayout frame = mLineConfig == null ? new FrameLayout(mActivity) : new LineFrame(mActivity, mLineConfig, dp(SELECTION_BAND_DP), dp(1));
        int height = dp((2 * mOffset + 1) * ROW_HEIGHT_DP);
        frame.addView(picker, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        LinearLayout.LayoutParams lp = mWeightEnable
                ? new LinearLayout.LayoutParams(0, height, weight)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        if (!mWeightEnable) {
            lp.leftMargin = dp(8);
            lp.rightMargin = dp(8);
        }
        row.addView(frame, lp);
        return picker;
    }

    protected int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mActivity.getResources().getDisplayMetrics());
    }

    /**
     * Draws the two lines of the LineConfig around the wheel's selected row, where NumberPicker
     * puts its own dividers (a band of 48dp in the middle).
     */
    private static class LineFrame extends FrameLayout {
        private final Paint mPaint = new Paint();
        private final int mBand;
        private final int mThickness;

        LineFrame(Context context, LineConfig config, int band, int thickness) {
            super(context);
            mBand = band;
            mThickness = thickness;
            mPaint.setColor(config.getColor());
            mPaint.setAlpha(config.getAlpha());
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            float top = (getHeight() - mBand) / 2f;
            float bottom = top + mBand;
            canvas.drawRect(0, top, getWidth(), top + mThickness, mPaint);
            canvas.drawRect(0, bottom - mThickness, getWidth(), bottom, mPaint);
        }
    }
}
