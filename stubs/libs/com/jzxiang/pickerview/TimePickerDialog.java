// Stand-in for the unserved library TimePickerDialog (com.jzxiang.pickerview): only the members this app calls.
package com.jzxiang.pickerview;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;
import java.util.Locale;

/**
 * A date dialog at the bottom of the screen, built in code: a bar in the theme colour with the
 * cancel text, the title and the sure text, over year / month / day NumberPickers limited to the
 * min / max time. Sure passes the chosen day (time of day taken from the current time, kept within
 * min / max) to the callback and closes; cancel only closes. Made with Builder, shown with the
 * inherited show(FragmentManager, String).
 */
public class TimePickerDialog extends DialogFragment {

    private OnDateSetListener callBack;
    private String cancelString;
    private String sureString;
    private String titleString;
    private boolean cyclic;
    private long minMillseconds;
    private long maxMillseconds;
    private long currentMillseconds;
    private int themeColor;
    /**
     * Stored but never read: this stub always shows year, month and day wheels, whereas the
     * library's TimePickerDialog picks which wheels to show by this type.
     */
    private Type type;
    private int normalColor;
    private int selectorColor;
    private int textSizeSp;

    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;
    private final Calendar min = Calendar.getInstance();
    private final Calendar max = Calendar.getInstance();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (15 * density);

        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(getActivity());
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(themeColor);
        TextView cancel = barText(cancelString, pad);
        TextView title = barText(titleString, pad);
        title.setGravity(Gravity.CENTER);
        TextView sure = barText(sureString, pad);
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(sure, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(getActivity());
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        yearPicker = wheel();
        monthPicker = wheel();
        dayPicker = wheel();
        wheels.addView(yearPicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(monthPicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(dayPicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        min.setTimeInMillis(minMillseconds);
        max.setTimeInMillis(maxMillseconds);
        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(Math.max(minMillseconds, Math.min(currentMillseconds, maxMillseconds)));

        setRange(yearPicker, min.get(Calendar.YEAR), max.get(Calendar.YEAR), "%d年");
        yearPicker.setValue(current.get(Calendar.YEAR));
        updateMonths();
        monthPicker.setValue(current.get(Calendar.MONTH) + 1);
        updateDays();
        dayPicker.setValue(current.get(Calendar.DAY_OF_MONTH));

        yearPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateMonths();
                updateDays();
            }
        });
        monthPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar chosen = Calendar.getInstance();
                chosen.set(yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue());
                long millis = Math.max(minMillseconds, Math.min(chosen.getTimeInMillis(), maxMillseconds));
                dismiss();
                callBack.onDateSet(TimePickerDialog.this, millis);
            }
        });
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    private TextView barText(String text, int pad) {
        TextView view = new TextView(getActivity());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(16);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private NumberPicker wheel() {
        NumberPicker picker = new NumberPicker(getActivity());
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // The wheel's own paint takes the normal colour (API 29+); the middle item is an EditText.
        if (Build.VERSION.SDK_INT >= 29) {
            picker.setTextColor(normalColor);
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, getResources().getDisplayMetrics()));
        }
        // Below API 29, only the middle EditText takes a colour and size here, so the normal
        // colour and the size of the other items are ignored; the library draws every item with
        // its own wheel view, on any API level.
        for (int i = 0; i < picker.getChildCount(); i++) {
            if (picker.getChildAt(i) instanceof EditText) {
                EditText input = (EditText) picker.getChildAt(i);
                input.setTextColor(selectorColor);
                input.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            }
        }
        return picker;
    }

    /** Months of the chosen year that lie within min / max. */
    private void updateMonths() {
        int year = yearPicker.getValue();
        int from = year == min.get(Calendar.YEAR) ? min.get(Calendar.MONTH) + 1 : 1;
        int to = year == max.get(Calendar.YEAR) ? max.get(Calendar.MONTH) + 1 : 12;
        setRange(monthPicker, from, to, "%02d月");
    }

    /** Days of the chosen month that lie within min / max. */
    private void updateDays() {
        int year = yearPicker.getValue();
        int month = monthPicker.getValue() - 1;
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month, 1);
        boolean minMonth = year == min.get(Calendar.YEAR) && month == min.get(Calendar.MONTH);
        boolean maxMonth = year == max.get(Calendar.YEAR) && month == max.get(Calendar.MONTH);
        int from = minMonth ? min.get(Calendar.DAY_OF_MONTH) : 1;
        int to = maxMonth ? max.get(Calendar.DAY_OF_MONTH) : first.getActualMaximum(Calendar.DAY_OF_MONTH);
        setRange(dayPicker, from, to, "%02d日");
    }

    /**
     * Gives the picker the values from..to shown with the format; the current value is pulled
     * into the new range.
     */
    private void setRange(NumberPicker picker, int from, int to, String format) {
        String[] shown = new String[to - from + 1];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = String.format(Locale.CHINA, format, from + i);
        }
        picker.setDisplayedValues(null);
        // The order keeps min <= max at every step.
        if (from > picker.getMaxValue()) {
            picker.setMaxValue(to);
            picker.setMinValue(from);
        } else {
            picker.setMinValue(from);
            picker.setMaxValue(to);
        }
        picker.setDisplayedValues(shown);
        picker.setWrapSelectorWheel(cyclic);
    }

    /**
     * Collects the settings; build() makes the dialog.
     */
    public static class Builder {
        private final TimePickerDialog dialog = new TimePickerDialog();

        public Builder setCallBack(OnDateSetListener listener) {
            dialog.callBack = listener;
            return this;
        }

        public Builder setCancelStringId(String text) {
            dialog.cancelString = text;
            return this;
        }

        public Builder setSureStringId(String text) {
            dialog.sureString = text;
            return this;
        }

        public Builder setTitleStringId(String text) {
            dialog.titleString = text;
            return this;
        }

        /** Whether the wheels wrap around from last to first. */
        public Builder setCyclic(boolean cyclic) {
            dialog.cyclic = cyclic;
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            dialog.minMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            dialog.maxMillseconds = millseconds;
            return this;
        }

        /** The time the wheels start on, pulled within min / max. */
        public Builder setCurrentMillseconds(long millseconds) {
            dialog.currentMillseconds = millseconds;
            return this;
        }

        /** Background colour of the title bar. */
        public Builder setThemeColor(int color) {
            dialog.themeColor = color;
            return this;
        }

        public Builder setType(Type type) {
            dialog.type = type;
            return this;
        }

        /** Colour of the items above and below the chosen one (shown on API 29+). */
        public Builder setWheelItemTextNormalColor(int color) {
            dialog.normalColor = color;
            return this;
        }

        /** Colour of the chosen item. */
        public Builder setWheelItemTextSelectorColor(int color) {
            dialog.selectorColor = color;
            return this;
        }

        /** Text size of the wheel items in sp. */
        public Builder setWheelItemTextSize(int sp) {
            dialog.textSizeSp = sp;
            return this;
        }

        public TimePickerDialog build() {
            return dialog;
        }
    }
}
