/*
 * Helpers for money input. check attaches a watcher that limits an EditText to at most two
 * decimals and a valid leading zero. The format2 methods turn text into a two-decimal string, a
 * Double or an Integer, and yield zero for null, empty or unparsable input.
 */
package com.pritedor.teacher.ui.wallet;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.DecimalFormat;

public class PriceUtil {
    /**
     * The pattern "#0.00" always prints two decimals and at least one integer digit, so 5 becomes
     * "5.00".
     */
    private static DecimalFormat decimalFormat = new DecimalFormat("#0.00");

    //限制输入框的小数位数
    public static void check(EditText editText){
        //价格限制保留两位小数
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                //小数点后超过两位则截断为两位
                if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString()
                            .subSequence(0,
                                    s.toString().indexOf(".") + 3);
                    editText.setText(s);
                    editText.setSelection(s.length());
                }
                //如果.在起始位置,则起始位置自动补0
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }

                //如果起始位置为0并且第二位跟的不是".",则无法后续输入
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public static String format2String(String str){
        double value = 0d;
        if (str != null && !"".equals(str)){
            try {
                value = Double.parseDouble(str);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // Invalid input falls through with value 0, so the result is "0.00" rather than an
        // exception.
        return decimalFormat.format(value);
    }

    public static Double format2Double(String str){
        Double value = 0d;
        if (str != null && !"".equals(str)){
            try {
                value = Double.parseDouble(str);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    public static Integer format2Integer(String str){
        Integer value = 0;
        if (str != null && !"".equals(str)){
            try {
                value = Integer.parseInt(str);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return value;
    }
}
