/*
 * A two-step card binding screen. The input panel takes a card number. The confirm panel shows
 * that number with the teacher's head, name and school, all taken from AppConstant. The title-bar
 * text and the keyboard search action both call showConfirm, which stores the trimmed number in
 * mCardNo and swaps the panels. The bind button sends mCardNo. A failed bind swaps back to the
 * input panel, and a successful one finishes with RESULT_OK.
 */
package com.pritedor.teacher.ui.kaoqin;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.net.MyCallback;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.util.DisPlayUtils;
import com.pritedor.teacher.util.GlideUtils;

import java.util.HashMap;

/**
 * Binds an attendance card to the teacher: the card number is typed in (et_capture_search), the
 * confirm panel shows it with the teacher's head, name and school, and 绑定 sends it
 * (Work&addCardNo). On success it returns RESULT_OK.
 */
public class KaoqinCaptureActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.et_capture_search)
    EditText etInput;
    @BindView(R.id.tv_kaoqin_item_cardnum)
    TextView tv_kaoqin_item_cardnum;
    @BindView(R.id.btn_kaoqin_item_bind)
    Button btn_kaoqin_item_bind;
    @BindView(R.id.iv_kaoqin_timecard_head)
    ImageView iv_kaoqin_timecard_head;
    @BindView(R.id.tv_kaoqin_timecard_true_name)
    TextView tv_kaoqin_timecard_true_name;
    @BindView(R.id.tv_kaoqin_timecard_school_name)
    TextView tv_kaoqin_timecard_school_name;
    @BindView(R.id.ll_kaoqin_capture_confirm)
    LinearLayout ll_kaoqin_capture_confirm;
    @BindView(R.id.rl_kaoqin_input_layout)
    RelativeLayout rl_kaoqin_input_layout;

    /**
     * Set only by showConfirm after the non-empty check; bindCard sends whatever value was stored
     * last.
     */
    private String mCardNo;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_kaoqin_capture);
    }

    @Override
    protected void initView() {
        tvTitle.setText("绑定考勤卡");
        // The right-hand icon is hidden so the 确定 text serves as the title-bar action instead.
        ivRight.setVisibility(View.GONE);
        tvRight.setText("确定");
        DisPlayUtils.setViewVisible(tvRight);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirm();
            }
        });
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; other actions return false and get the
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    showConfirm();
                    return true;
                }
                return false;
            }
        });
        btn_kaoqin_item_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindCard();
            }
        });
    }

    @Override
    protected void loadData() {
    }

    private void showConfirm() {
        String cardNo = etInput.getText().toString().trim();
        // Because of trim, text of only spaces counts as empty.
        if (TextUtils.isEmpty(cardNo)) {
            showToast("请输入考勤卡号");
            return;
        }
        mCardNo = cardNo;
        hideInputWindow(this);
        tv_kaoqin_item_cardnum.setText("卡号：" + cardNo);
        GlideUtils.loadingImgCircle(this, AppConstant.USER_HEADPHOTO, iv_kaoqin_timecard_head, R.drawable.teacher_touxiang_moren);
        tv_kaoqin_timecard_true_name.setText(AppConstant.USER_NICKNAME);
        // With no user info, the school line is left blank rather than showing stale text.
        tv_kaoqin_timecard_school_name.setText(AppConstant.userinfo == null ? "" : AppConstant.userinfo.SCHOOL_NAME);
        DisPlayUtils.setViewGone(rl_kaoqin_input_layout);
        DisPlayUtils.setViewVisible(ll_kaoqin_capture_confirm);
    }

    private void bindCard() {
        startProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        // The card number goes in the WORK_CARD field.
        params.put("WORK_CARD", mCardNo);
        mNetApi.kaoqinTimeCardBind(RSAHandler.handleRSA(params)).enqueue(new MyCallback<BaseEntity<Object>>() {
            @Override
            protected void onSuccess(BaseEntity<Object> body) {
                stopProgressDialog();
                showToast("绑定成功");
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onFail(String err) {
                showToast(err);
                stopProgressDialog();
                // Back on the input panel, the typed number is still in the field, so the user can
                // correct it and confirm again.
                DisPlayUtils.setViewGone(ll_kaoqin_capture_confirm);
                DisPlayUtils.setViewVisible(rl_kaoqin_input_layout);
            }
        });
    }
}
