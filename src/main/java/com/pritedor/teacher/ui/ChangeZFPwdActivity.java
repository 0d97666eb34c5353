/*
 * Sets the payment password in two steps: the two fields must be non-empty and equal after
 * trimming, and only then does OrderCheckCodeDialog ask for the SMS code. Once the code is
 * entered, changePayPwd sends USER_ID, PASSWORD and CODE. On success it dismisses the dialog,
 * posts EventPayRefreshBean so EventBus subscribers can refresh, and closes the screen.
 */
package com.pritedor.teacher.ui;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.event.EventPayRefreshBean;
import com.pritedor.teacher.dialog.OrderCheckCodeDialog;
import com.pritedor.teacher.net.MyCallback;
import com.pritedor.teacher.net.RSAHandler;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置支付密码: the new password twice, then the SMS code of OrderCheckCodeDialog confirms it.
 */
public class ChangeZFPwdActivity extends BaseActivity {

    private EditText etPwd;
    private EditText etPwdAgain;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_change_zf_pwd);
    }

    @Override
    protected void initView() {
        setTitle("设置支付密码");
        etPwd = (EditText) findViewById(R.id.et_change_zf_pwd);
        etPwdAgain = (EditText) findViewById(R.id.et_change_zf_pwd_again);
        findViewById(R.id.btn_change_zf_pwd_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both entries are trimmed before comparing, so " 1234" and "1234" count as equal;
                // pwd is final so the dialog callback can capture it.
                final String pwd = etPwd.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    showToast("请输入支付密码");
                } else if (!pwd.equals(etPwdAgain.getText().toString().trim())) {
                    showToast("两次输入的密码不一致");
                } else {
                    // The dialog passes itself to onClickPay, so it can be closed only once the
                    // request succeeds.
                    new OrderCheckCodeDialog(mActivity, new OrderCheckCodeDialog.PayListener() {
                        @Override
                        public void onClickPay(Dialog dialog, String checkCode) {
                            changePayPwd(dialog, pwd, checkCode);
                        }
                    }).show();
                }
            }
        });
    }

    /**
     * Nothing to fetch; the screen only sends data.
     */
    @Override
    protected void loadData() {

    }

    private void changePayPwd(final Dialog dialog, String pwd, String checkCode) {
        HashMap<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("PASSWORD", pwd);
        map.put("CODE", checkCode);
        mNetApi.ChangePayPwd(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<Object>>() {
            @Override
            protected void onSuccess(BaseEntity<Object> result) {
                showToast(result.getMsg());
                dialog.dismiss();
                // The event is posted before finish, so subscribers hear of the change while this
                // screen is closing.
                EventBus.getDefault().post(new EventPayRefreshBean());
                finish();
            }
        });
    }
}
