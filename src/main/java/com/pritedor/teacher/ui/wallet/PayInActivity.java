/*
 * Tops up the wallet. The confirm button checks that an amount was typed, a dialog picks the pay
 * type, and CreateOrderPresenter creates the order. The chosen type waits in payType until the
 * presenter calls onCreateOrder, which hands the order's SIGN_CONTENT to the static pay. A
 * completed payment toasts, posts EventPayRefreshBean and closes the screen.
 */
package com.pritedor.teacher.ui.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.HabitApplication;
import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.ShopBackInfoBean;
import com.pritedor.teacher.bean.ShopBackInfoBean1;
import com.pritedor.teacher.bean.event.EventPayRefreshBean;
import com.pritedor.teacher.fragment.TakpartDialogFragment;
import com.pritedor.teacher.mvp.presenter.CreateOrderPresenter;
import com.pritedor.teacher.mvp.v.CreateOrderView;
import com.pritedor.teacher.ui.ChangeZFPwdActivity;
import com.pritedor.teacher.util.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 充值: the amount, then the pay type (TakpartDialogFragment: 0 支付宝, 1 微信, 2 钱包) creates a
 * top-up order (TYPE 1); its SIGN_CONTENT goes to the Alipay SDK, or, for WeChat, holds the PayReq
 * fields as JSON.
 */
public class PayInActivity extends BaseActivity implements CreateOrderView {

    private EditText etMoney;
    private CreateOrderPresenter createOrderPresenter;
    /**
     * Pay type chosen in the dialog, kept until onCreateOrder because that callback receives only
     * the order.
     */
    private int payType;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_pay_in);
    }

    @Override
    protected void initView() {
        setTitle("充值");
        createOrderPresenter = new CreateOrderPresenter(this);
        etMoney = (EditText) findViewById(R.id.et_pay_in_money);
        PriceUtil.check(etMoney);
        findViewById(R.id.btn_pay_in_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String money = etMoney.getText().toString().trim();
                // Only emptiness of the trimmed text is checked here before the dialog opens.
                if (TextUtils.isEmpty(money)) {
                    showToast("请输入充值金额");
                } else {
                    choosePayType(money);
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    private void choosePayType(final String money) {
        TakpartDialogFragment dialog = new TakpartDialogFragment();
        Bundle b = new Bundle();
        b.putString("pay_num", money);
        b.putString("type", "");
        dialog.setArguments(b);
        dialog.setBottomClickListener(new TakpartDialogFragment.BottomClickListener() {
            @Override
            public void onConfirm(int type) {
                payType = type;
                // money was captured when the dialog opened, so edits made to the field afterwards
                // do not change this order.
                createOrderPresenter.createOrder(money, 1, type, "", "钱包充值");
            }

            @Override
            public void onCancle() {

            }
        });
        dialog.show(getSupportFragmentManager(), "takpartDialogFragment");
    }

    @Override
    public void onCreateOrder(ShopBackInfoBean info) {
        // Runs on the presenter's success callback. The Runnable runs only if pay sees the payment
        // completed.
        pay(this, payType, info.getSIGN_CONTENT(), new Runnable() {
            @Override
            public void run() {
                showToast("充值成功");
                EventBus.getDefault().post(new EventPayRefreshBean());
                finish();
            }
        });
    }

    /**
     * Pays an order's SIGN_CONTENT (sign): WeChat (payType 1) gets the PayReq it holds as JSON;
     * Alipay pays it off the main thread, and paid runs once the answer is paid.
     */
    public static void pay(final BaseActivity activity, int payType, final String sign, final Runnable paid) {
        // On the WeChat path, a false sendReq shows the install hint, and paid is never run.
        if (payType == 1) {
            PayReq req = new Gson().fromJson(sign, PayReq.class);
            if (!HabitApplication.api.sendReq(req)) {
                ToastUtil.show(activity, "请先安装微信");
            }
            return;
        }
        // payV2 blocks while the payment is in progress, so it runs on a new thread. Any payType
        // other than 1 takes this path.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(activity).payV2(sign, true);
                // The outcome goes back to the main thread because paid and the toast touch the
                // UI.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only a resultStatus of "9000" runs paid. Any other value, or a missing
                        // key (get returns null), shows 支付未完成.
                        if ("9000".equals(result.get("resultStatus"))) {
                            paid.run();
                        } else {
                            ToastUtil.show(activity, "支付未完成");
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public void onCreateOrder(ShopBackInfoBean1 info) {

    }

    @Override
    public void onNoSetPayPwd() {
        showToast("您还没有设置支付密码");
        // Opens ChangeZFPwdActivity after the toast; this screen stays open beneath it.
        startActivity(new Intent(mActivity, ChangeZFPwdActivity.class));
    }

    @Override
    public void onCreateOrderViewFail(String msg) {
        // The screen stays open with the amount kept, so the user can retry.
        showToast(msg);
    }
}
