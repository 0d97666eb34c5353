/*
 * Sends a withdrawal to WeChat or Alipay through PayOutPresenter, after field checks and a
 * pay-password prompt. ButterKnife fills the @BindView fields and routes the @OnClick ids to
 * onViewClicked. type holds the destination and must agree with the two checkboxes, which the row
 * clicks keep in step. The presenter answers on payOut, which closes the screen, or onFail, which
 * leaves it open.
 */
package com.pritedor.teacher.ui.wallet;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.event.EventPayRefreshBean;
import com.pritedor.teacher.mvp.presenter.PayOutPresenter;
import com.pritedor.teacher.mvp.v.PayOutView;

import org.greenrobot.eventbus.EventBus;

/**
 * 提现: amount, WeChat or Alipay account (typed twice) and, on confirm, the pay password. Extra
 * "myMoney" is the balance shown. After a successful request the wallet is told to reload.
 */
public class PayOutActivity extends BaseActivity implements PayOutView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.btn_pay_out_confirm)
    Button btnPayOutConfirm;
    @BindView(R.id.tv_pay_out_money_all)
    TextView tvPayOutMoneyAll;
    @BindView(R.id.et_pay_out_money_num)
    EditText etPayOutMoneyNum;
    @BindView(R.id.cb_pay_out_wx)
    CheckBox cbPayOutWx;
    @BindView(R.id.ll_pay_out_to_wx)
    LinearLayout llPayOutToWx;
    @BindView(R.id.cb_pay_out_zfb)
    CheckBox cbPayOutZfb;
    @BindView(R.id.ll_pay_out_to_zfb)
    LinearLayout llPayOutToZfb;
    @BindView(R.id.et_pay_out_account)
    EditText etPayOutAccount;
    @BindView(R.id.et_pay_out_account_again)
    EditText etPayOutAccountAgain;

    /**
     * 1 微信, 2 支付宝.
     */
    private int type = 1;
    private PayOutPresenter payOutPresenter;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_pay_out);
    }

    @Override
    protected void initView() {
        payOutPresenter = new PayOutPresenter(this);
        tvTitle.setText("提现");
        ivRight.setVisibility(View.GONE);
        tvPayOutMoneyAll.setText("可提现金额" + getIntent().getStringExtra("myMoney") + "元");
        PriceUtil.check(etPayOutMoneyNum);
        // The starting checkbox state matches the default type 1.
        cbPayOutWx.setChecked(true);
        cbPayOutZfb.setChecked(false);
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.iv_back, R.id.btn_pay_out_confirm, R.id.ll_pay_out_to_wx, R.id.ll_pay_out_to_zfb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The two rows act as a radio pair: each sets type and checks only its own box.
            case R.id.ll_pay_out_to_wx:
                type = 1;
                cbPayOutWx.setChecked(true);
                cbPayOutZfb.setChecked(false);
                break;
            case R.id.ll_pay_out_to_zfb:
                type = 2;
                cbPayOutWx.setChecked(false);
                cbPayOutZfb.setChecked(true);
                break;
            case R.id.btn_pay_out_confirm:
                String money = etPayOutMoneyNum.getText().toString().trim();
                String account = etPayOutAccount.getText().toString().trim();
                // Checks run in order and stop at the first failure: amount, account, then the
                // repeated account. Both accounts are compared after trimming, so "abc " and "abc"
                // match.
                if (TextUtils.isEmpty(money)) {
                    showToast("请输入提现金额");
                } else if (TextUtils.isEmpty(account)) {
                    showToast("请输入提现账号");
                } else if (!account.equals(etPayOutAccountAgain.getText().toString().trim())) {
                    showToast("两次输入的账号不一致");
                } else {
                    askPayPwd(money, account);
                }
                break;
        }
    }

    private void askPayPwd(final String money, final String account) {
        final EditText etPwd = new EditText(this);
        // Numeric password input hides the digits as they are typed.
        etPwd.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        new AlertDialog.Builder(this)
                .setTitle("请输入支付密码")
                .setView(etPwd)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // type is read when 确定 is tapped, and the password is sent untrimmed,
                        // unlike the amount and account.
                        payOutPresenter.payOut(money, type, account, etPwd.getText().toString());
                    }
                })
                .show();
    }

    @Override
    public void payOut(String msg) {
        showToast(msg);
        // Posting the event before finish lets a listening screen reload the balance.
        EventBus.getDefault().post(new EventPayRefreshBean());
        finish();
    }

    @Override
    public void onFail(String msg) {
        // All entries stay in place, so the user can correct them and confirm again.
        showToast(msg);
    }
}
