// Stand-in for the unserved library TimePickerDialog (com.jzxiang.pickerview): only the members this app calls.
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

/**
 * Told the chosen time when the sure button of a TimePickerDialog is pressed.
 */
public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
