/*
 * Shows one text page chosen by the integer "type" intent extra. The presenter is asked for that
 * type's content, and the HTML it returns through the RegisterAgreementView callback is rendered
 * in the WebView. Types 3, 4 and 6 get a fixed title, and the right-hand icon is always hidden.
 */
package com.pritedor.teacher.ui.base;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.mvp.m.AgreementBean;
import com.pritedor.teacher.mvp.presenter.RegisterAgreementPresenter;
import com.pritedor.teacher.mvp.v.RegisterAgreementView;

public class RegisterAgreementActivity extends BaseActivity implements RegisterAgreementView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.wv_register_agreement)
    WebView wvRegisterAgreement;
    private RegisterAgreementPresenter registerAgreementPresenter;
    /**
     * Defaults to 1 when the launching intent has no "type" extra; only 3, 4 and 6 change the
     * title.
     */
    private int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so type already holds the intent value while the base
        // class's onCreate runs.
        type = getIntent().getIntExtra("type", 1);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_register_agreement);
    }

    @Override
    protected void loadData() {
        registerAgreementPresenter = new RegisterAgreementPresenter(this);
        // The type is sent as a string, so type 4 becomes "4".
        registerAgreementPresenter.getRegisterAgreement(type + "");
    }

    @Override
    protected void initView() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if (type == 3) {
            tvTitle.setText("用户注册使用须知");
        } else if (type == 4) {
            tvTitle.setText("习惯币获取规则");
        } else if (type == 6) {
            tvTitle.setText("关于我们");
        }

        ivRight.setVisibility(View.GONE);
    }

    @Override
    public void onGetRegisterAgreement(AgreementBean registerAgreementBean) {
        wvRegisterAgreement.setFocusable(false);
        // A null base URL loads the content as a standalone UTF-8 HTML string.
        wvRegisterAgreement.loadDataWithBaseURL(null, registerAgreementBean.getCONTENT(), "text/html", "UTF-8", null);
    }
}
