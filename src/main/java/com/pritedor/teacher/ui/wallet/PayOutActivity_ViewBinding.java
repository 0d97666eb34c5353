/*
 * Binds the views of a PayOutActivity layout to the activity's fields and sends clicks on the back
 * icon, the confirm button and the two payout-option rows to target.onViewClicked. The constructor
 * runs with the inflated root view and throws if any required id is absent or has the wrong view
 * type. unbind reverses the work: it nulls the target's fields, detaches the four click listeners
 * and clears target, so a second call throws.
 */
package com.pritedor.teacher.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritedor.teacher.R;

public class PayOutActivity_ViewBinding<T extends PayOutActivity> implements Unbinder {

    protected T target;
    /**
     * Only the views that received a click listener are kept, so that unbind can detach those
     * listeners later. The other bound views need no reference here.
     */
    private View ivBackClickView;
    private View btnConfirmClickView;
    private View llToWxClickView;
    private View llToZfbClickView;

    @UiThread
    public PayOutActivity_ViewBinding(final T target, View view) {
        this.target = target;
        // findRequiredView throws if iv_back is not in the layout. The description string names
        // the field and the method for that error message.
        View ivBackView = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(ivBackView, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackClickView = ivBackView;
        // DebouncingOnClickListener drops clicks that arrive before its reset runs, so a quick
        // second tap does not reach onViewClicked again.
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        // All four clickable views share the one handler, onViewClicked. It receives the clicked
        // view and has to tell these sources apart itself.
        View btnConfirmView = Utils.findRequiredView(view, R.id.btn_pay_out_confirm, "field 'btnPayOutConfirm' and method 'onViewClicked'");
        target.btnPayOutConfirm = Utils.castView(btnConfirmView, R.id.btn_pay_out_confirm, "field 'btnPayOutConfirm'", Button.class);
        btnConfirmClickView = btnConfirmView;
        btnConfirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvPayOutMoneyAll = Utils.findRequiredViewAsType(view, R.id.tv_pay_out_money_all, "field 'tvPayOutMoneyAll'", TextView.class);
        target.etPayOutMoneyNum = Utils.findRequiredViewAsType(view, R.id.et_pay_out_money_num, "field 'etPayOutMoneyNum'", EditText.class);
        // The checkbox gets no listener here. Clicks are wired only to its row, ll_pay_out_to_wx,
        // below.
        target.cbPayOutWx = Utils.findRequiredViewAsType(view, R.id.cb_pay_out_wx, "field 'cbPayOutWx'", CheckBox.class);
        View llToWxView = Utils.findRequiredView(view, R.id.ll_pay_out_to_wx, "field 'llPayOutToWx' and method 'onViewClicked'");
        target.llPayOutToWx = Utils.castView(llToWxView, R.id.ll_pay_out_to_wx, "field 'llPayOutToWx'", LinearLayout.class);
        llToWxClickView = llToWxView;
        llToWxView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.cbPayOutZfb = Utils.findRequiredViewAsType(view, R.id.cb_pay_out_zfb, "field 'cbPayOutZfb'", CheckBox.class);
        View llToZfbView = Utils.findRequiredView(view, R.id.ll_pay_out_to_zfb, "field 'llPayOutToZfb' and method 'onViewClicked'");
        target.llPayOutToZfb = Utils.castView(llToZfbView, R.id.ll_pay_out_to_zfb, "field 'llPayOutToZfb'", LinearLayout.class);
        llToZfbClickView = llToZfbView;
        llToZfbView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.etPayOutAccount = Utils.findRequiredViewAsType(view, R.id.et_pay_out_account, "field 'etPayOutAccount'", EditText.class);
        target.etPayOutAccountAgain = Utils.findRequiredViewAsType(view, R.id.et_pay_out_account_again, "field 'etPayOutAccountAgain'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // This guards against a second unbind: target is nulled at the end, so a repeated call
        // throws instead of touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.ivBack = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.btnPayOutConfirm = null;
        target.tvPayOutMoneyAll = null;
        target.etPayOutMoneyNum = null;
        target.cbPayOutWx = null;
        target.llPayOutToWx = null;
        target.cbPayOutZfb = null;
        target.llPayOutToZfb = null;
        target.etPayOutAccount = null;
        target.etPayOutAccountAgain = null;

        // Each listener is removed before its view reference is dropped, so the views stop holding
        // anonymous listeners that capture target.
        ivBackClickView.setOnClickListener(null);
        ivBackClickView = null;
        btnConfirmClickView.setOnClickListener(null);
        btnConfirmClickView = null;
        llToWxClickView.setOnClickListener(null);
        llToWxClickView = null;
        llToZfbClickView.setOnClickListener(null);
        llToZfbClickView = null;

        // Clearing target last marks the binding as spent for the check at the top of unbind.
        this.target = null;
    }
}
