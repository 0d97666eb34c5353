/*
 * Looks up a school by invitation code, then sends the user on to create a class in it or apply to
 * one. searchSchool posts the trimmed code. A success fills the area and name labels, shows the
 * bottom panel and keeps the result in schoolResultBean, while a failure clears it. Both choice
 * rows need that result and pass its SCHOOL_ID as the "DATA" extra. The activity is subscribed to
 * EventBus from initView to onDestroy and finishes when EventClassJoin arrives, which
 * ClassCreateActivity posts after a successful create.
 */
package com.pritedor.teacher.ui.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.event.EventClassJoin;
import com.pritedor.teacher.bean.schoolclass.SearchSchoolResultBean;
import com.pritedor.teacher.net.Api;
import com.pritedor.teacher.net.MyCallback;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.net.RetrofitManager;
import com.pritedor.teacher.util.ToastUtil;
import com.ywj.util.util.SoftKeyboardUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SchoolChooseActivity extends BaseActivity {
    @BindView(R.id.et_search_code)
    EditText etSearchCode;
    @BindView(R.id.tv_area)TextView tvArea;
    @BindView(R.id.tv_school_name)TextView tvSchoolName;
    @BindView(R.id.ll_bottom)LinearLayout llBottom;

    /**
     * Result of the last search: null before any search and after a failed one, and null blocks
     * both choice rows.
     */
    private SearchSchoolResultBean schoolResultBean;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_choose_school);
    }

    @Override
    protected void initView() {
        setTitle("加入幼儿园");
        hideImageLeft();
        // Paired with the unregister in onDestroy, so the bus does not keep a destroyed activity
        // subscribed.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onJoin(EventClassJoin join){
        finish();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.rl_banzhuren, R.id.rl_laoshi, R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search://查询
                searchSchool();
                break;
            // Both rows use the same guard. The school id comes from the last search result, not
            // from the current text in the code field.
            case R.id.rl_banzhuren: {
                if (schoolResultBean == null){
                    ToastUtil.show(mActivity,"幼儿园邀请码错误");
                    return;
                }
                Intent intent = new Intent(mActivity, ClassCreateActivity.class);
                intent.putExtra("DATA",schoolResultBean.SCHOOL_ID);
                startActivity(intent);
            }
                break;
            case R.id.rl_laoshi: {
                if (schoolResultBean == null){
                    ToastUtil.show(mActivity,"幼儿园邀请码错误");
                    return;
                }
                Intent intent = new Intent(mActivity, ClassApplyActivity.class);
                intent.putExtra("DATA",schoolResultBean.SCHOOL_ID);
                startActivity(intent);
            }
                break;
        }
    }

    private void searchSchool() {
        String code = etSearchCode.getText().toString().trim();
        // An empty or blank code shows the field's hint as the toast and sends nothing.
        if (TextUtils.isEmpty(code)){
            ToastUtil.show(mActivity,etSearchCode.getHint().toString());
        }else {
            HashMap<String, Object> hashMap = RetrofitManager.getHashMap();
            hashMap.put("INVITATION_CODE",code);
            Api apiService = RetrofitManager.getInstanceApi();
            apiService.checkSchoolCode(RSAHandler.handle(hashMap))
                    .enqueue(new MyCallback<BaseEntity<SearchSchoolResultBean>>() {
                @Override
                protected void onSuccess(BaseEntity<SearchSchoolResultBean> entity) {
                    // The keyboard is hidden only on success.
                    SoftKeyboardUtil.hideSoftInput(mActivity, etSearchCode);
                    schoolResultBean = entity.getData();
                    tvArea.setText(schoolResultBean.USER_AREA);
                    tvSchoolName.setText(schoolResultBean.SCHOOL_NAME);
                    llBottom.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFail(String info) {
                    super.onFail(info);
                    // Clearing the bean stops the rows from using a school found by an earlier
                    // search; the bottom panel stays visible if a previous search showed it.
                    schoolResultBean = null;
                    tvArea.setText("未知");
                    tvSchoolName.setText("未知");
                }
            });
        }
    }
}
