// Stand-in for the unserved library TimePickerDialog (com.jzxiang.pickerview): only the members this app calls.
package com.jzxiang.pickerview.data;

/**
 * Which wheels a TimePickerDialog shows. The app uses only year / month / day.
 */
public enum Type {
    YEAR_MONTH_DAY
}
