/*
 * Payment check dialog. It shows where the SMS code will be sent, requests the code, and hands the
 * entered code to the caller through PayListener. initView takes the phone from
 * AppConstant.userinfo when a user id is set, wires the close, send and confirm buttons, and masks
 * an 11-character phone. sendCode posts the phone with TYPE "8" and, on success, starts a
 * 60-second countdown that disables the send button until it ends. The dialog makes no payment
 * call itself; the listener gets this dialog so it can dismiss it.
 */
package com.pritedor.teacher.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.BaseCallback;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.net.RetrofitManager;
import com.pritedor.teacher.util.ToastUtil;

import java.util.HashMap;
import java.util.Locale;

import retrofit2.Response;

/**
 * 功能：支付密码验证码弹框
 */

public class OrderCheckCodeDialog extends BaseDialog {
    /**
     * Created in initView, so sendCode relies on initView having already run.
     */
    private TimeCount timer;
    /**
     * Shared by the send click and TimeCount, which rewrites its text and clickability.
     */
    private TextView tvGetCheckCode;
    /**
     * Stays null when no user is loaded; the hint then falls back to the generic wording.
     */
    private String accountPhone;
    private PayListener payListener;
    private Context mContent;
    /**
     * Same object as this, set in initView so the anonymous listeners can pass the dialog to
     * onClickPay.
     */
    private BaseDialog dialog;
    
    public OrderCheckCodeDialog(@NonNull Context context, PayListener payListener) {
        super(context);
        mContent = context;
        this.payListener = payListener;
    }
    
    @Override
    protected int setContentView() {
        return R.layout.dialog_order_check_code;
    }
    
    protected void initView(View view) {
        setDialogWidth(0.8f);
        if (!TextUtils.isEmpty(AppConstant.USER_ID) && AppConstant.userinfo != null) {
            accountPhone = AppConstant.userinfo.USER_PHONE;
        }
        this.dialog = this;
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        timer = new TimeCount(60 * 1000, 1000);// 参数依次为总时长,和计时的时间间隔
        
        //取消按钮
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        
        TextView tvMsgHint = (TextView) view.findViewById(R.id.tv_msg_hint);
        EditText etCheckCode = (EditText) view.findViewById(R.id.et_check_code);
        tvGetCheckCode = (TextView) view.findViewById(R.id.tv_get_check_code);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        
        tvGetCheckCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
        
        // 确定
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so a whitespace-only entry counts as empty and only shows the
                // prompt.
                String checkCode = etCheckCode.getText().toString().trim();
                if (TextUtils.isEmpty(checkCode)) {
                    ToastUtil.show(mContent, "请输入验证码");
                    
                } else { //调用支付接口
                    // With no listener, the confirm click does nothing.
                    if (payListener != null) {
                        payListener.onClickPay(dialog, checkCode);
                    }
                }
                
            }
        });
        // Keeps the first three and last four characters, e.g. "12345678901" becomes
        // "123****8901"; any other length shows the generic text.
        if (!TextUtils.isEmpty(accountPhone) && accountPhone.length() == 11) {
            String maskedPhone = accountPhone.substring(0, 3) + "****" + accountPhone.substring(7, 11);
            tvMsgHint.setText("短信验证码将发送至" + maskedPhone);
        } else {
            tvMsgHint.setText("短信验证码将发送至绑定手机号");
        }
        
    }
    
    private void sendCode() {
        HashMap<String, Object> hashMap = RetrofitManager.getHashMap();
        hashMap.put("USER_PHONE", accountPhone);// 手机号
        hashMap.put("TYPE", "8");
        RetrofitManager.getInstanceApi()
                .getYanzhengCode(RSAHandler.handleRSA(hashMap))
                .enqueue(new BaseCallback<BaseEntity<Object>>() {
                    @Override
                    public void onSuc(Response<BaseEntity<Object>> response) {
                        // The countdown starts only after the server accepts the request; on
                        // failure the message is shown and the button stays clickable.
                        timer.start();
                    }
                    
                    @Override
                    public void onFail(String msg) {
                        ToastUtil.show(mContent, msg);
                    }
                });
    }
    
    // 倒计时
    class TimeCount extends CountDownTimer {
        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }
        
        @Override
        public void onFinish() {// 计时完毕时触发
            tvGetCheckCode.setText("重新发送");
            tvGetCheckCode.setClickable(true);//重新获得点击
        }
        
        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Disabling on every tick keeps the button off for the whole countdown.
            tvGetCheckCode.setClickable(false);
            // e.g. 12 800 ms left shows 12.
            tvGetCheckCode.setText(String.format(Locale.CHINA, "%d秒重新发送", millisUntilFinished / 1000));
        }
    }
    
    /**
     * Receives this dialog and the trimmed, non-empty code when confirm is tapped.
     */
    public interface PayListener {
        void onClickPay(Dialog dialog, String checkCode);
    }
    
}
