package com.pritedor.teacher.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

/**
 * Bottom-sheet picker with one wheel over a list; each item shows its toString(). Submit reports
 * the index and item under the wheel to the OnItemPickListener.
 */
public class SinglePicker<T> extends WheelPicker {
    private final List<T> mItems;
    private int mSelectedIndex = 0;
    private NumberPicker mWheel;
    private OnItemPickListener<T> mListener;

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        mItems = items;
    }

    /**
     * Height of the top bar in dp.
     */
    public void setTopHeight(int dp) {
        mTopHeight = dp;
    }

    /**
     * Height in dp of the line under the top bar; 0 draws none.
     */
    public void setTopLineHeight(int dp) {
        mTopLineHeight = dp;
    }

    public void setTitleTextSize(int sp) {
        mTitleTextSize = sp;
    }

    public void setCancelTextColor(int color) {
        mCancelTextColor = color;
    }

    public void setCancelTextSize(int sp) {
        mCancelTextSize = sp;
    }

    public void setSubmitTextSize(int sp) {
        mSubmitTextSize = sp;
    }

    /**
     * With weight the wheel spans the dialog width, otherwise it is as wide as its longest item.
     */
    public void setWeightEnable(boolean enable) {
        mWeightEnable = enable;
    }

    /**
     * Background of the wheel area.
     */
    public void setBackgroundColor(int color) {
        mBackgroundColor = color;
    }

    /**
     * Index the wheel starts on; out-of-range values are clamped.
     */
    public void setSelectedIndex(int index) {
        mSelectedIndex = index;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        mListener = listener;
    }

    @Override
    protected int itemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    protected void addWheels(LinearLayout row) {
        String[] values = new String[mItems.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.valueOf(mItems.get(i));
        }
        mWheel = addWheel(row, values, mSelectedIndex, 1);
    }

    @Override
    protected void onSubmit() {
        if (mListener != null) {
            int index = mWheel.getValue();
            mListener.onItemPicked(index, mItems.get(index));
        }
    }
}
