/*
 * Lets a teacher look up a class by its number, preview it, and apply to join it. After joining,
 * the teacher is logged in again with stored credentials. A search stores the typed number and, on
 * success, the class's circle id; these two fields are the state that the apply click depends on.
 * Once the join request succeeds, login posts EventClassJoin, stores the new login info, moves on
 * to the next page and closes this screen.
 */
package com.pritedor.teacher.ui.login;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.SearchClassInfo;
import com.pritedor.teacher.bean.UserInfo201909;
import com.pritedor.teacher.bean.event.EventClassJoin;
import com.pritedor.teacher.net.Api;
import com.pritedor.teacher.net.MyCallback;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.net.RetrofitManager;
import com.pritedor.teacher.util.DisPlayUtils;
import com.pritedor.teacher.util.GlideUtils;
import com.pritedor.teacher.util.LoginUtil;
import com.pritedor.teacher.util.SpUtils;
import com.pritedor.teacher.util.StatusBarUtils;
import com.ywj.util.view.ShapeTextView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ClassApplyActivity extends BaseActivity {

    @BindView(R.id.iv_class_photo)
    ImageView ivClassPhoto;
    @BindView(R.id.stv_class_info)
    ShapeTextView stvClassInfo;
    @BindView(R.id.et_class_id_search)
    EditText etClassIdSearch;
    /**
     * 原生平台班号
     */
    private String childClassNumber = "";
    /**
     * Stays empty until a search succeeds and is set to null when a search fails.
     * TextUtils.isEmpty treats both cases alike, so apply is blocked until a search succeeds.
     */
    private String childCircleId = "";

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_class_apply);
    }

    @Override
    protected void initView() {
        StatusBarUtils.setColor(mActivity, Color.WHITE, 0);
        StatusBarUtils.setStatusBarTextColorDeep(mActivity);
        setTitle("加入班级");
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.iv_class_search, R.id.btn_class_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_class_search:
                searchClassInfo();//查找班级信息
                break;
            case R.id.btn_class_apply:
                applyJoinClass();//申请加入班级
                break;
            default:
                break;
        }
    }

    private void applyJoinClass() {
        // Applying needs a successful search first, because the circle id comes only from
        // inflateClassInfo.
        if (TextUtils.isEmpty(childCircleId)) {
            showToast("请选择班级信息");
            return;
        }
        HashMap<String, Object> hashMap = RetrofitManager.getHashMap();
        hashMap.put("USER_ID", AppConstant.USER_ID);//	老师ID
        hashMap.put("CIRCLE_ID", childCircleId);//班级ID
        // The class number is whatever was last typed when search was tapped.
        hashMap.put("CLASS_ID", childClassNumber);//班级编号-原生

        RetrofitManager.getInstanceManagerApi().newTeacherJoinClass(RSAHandler.handle(hashMap)).enqueue(new MyCallback<BaseEntity<Object>>() {
            @Override
            protected void onSuccess(BaseEntity<Object> response) {
                showToast(response.getMsg());
                // The re-login runs only after the join request has succeeded.
                login();
            }
        });

    }

    private void login() {
        final String phone = SpUtils.getInstance().getString("USER_PHONE", "");
        final String pwd = SpUtils.getInstance().getString("USER_PASSWORD", "");
        // With no stored phone or password, the method returns quietly: no event is posted and the
        // screen stays open.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(pwd)) {//用户密码验证合法性
            return;
        }
        Api api = RetrofitManager.getInstance().createReq(Api.class);
        HashMap<String, String> params = new HashMap<>();
        params.put("USER_PHONE", phone);
        params.put("USER_PASSWORD", pwd);
        params.put("SIGN", "2");
        api.Login(RSAHandler.handleRSA(params)).enqueue(new MyCallback<BaseEntity<UserInfo201909>>() {
            @Override
            protected void onSuccess(BaseEntity<UserInfo201909> response) {
                // Subscribers to EventClassJoin are notified only when the re-login succeeds.
                EventBus.getDefault().post(new EventClassJoin());
                final UserInfo201909 userInfo = response.getData();
                LoginUtil.initLoginInfo(userInfo, phone, pwd);

                final String integral = response.getIntegral();
                LoginUtil.firstJumpPage(mActivity, userInfo, integral);
                finish();
            }

            @Override
            public void onFail(String msg) {
                // A failed re-login clears the stored user info and leaves this screen open.
                LoginUtil.clearUserInfo();
            }

        });


    }

    /**
     * 根据班号查找班级信息
     */
    private void searchClassInfo() {
        // The trimmed number is saved before validation and the request, so it is overwritten even
        // if this search then fails.
        childClassNumber = etClassIdSearch.getText().toString().trim();
        if (TextUtils.isEmpty(childClassNumber)) {
            // The field's hint text is reused as the prompt for an empty class number.
            showToast(etClassIdSearch.getHint().toString().trim());
            return;
        }
        etClassIdSearch.clearFocus();
        startProgressDialog();
        HashMap<String, Object> hashMap = RetrofitManager.getHashMap();
        hashMap.put("CLASS_NO", childClassNumber);//班号
        RetrofitManager.getInstanceManagerApi().searchClass(RSAHandler.handle(hashMap)).enqueue(new MyCallback<BaseEntity<SearchClassInfo>>() {
            @Override
            protected void onSuccess(BaseEntity<SearchClassInfo> response) {
                SearchClassInfo classSearchInfo = response.getData();
                inflateClassInfo(classSearchInfo);
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
                // Clearing the id drops any class found by an earlier search, so apply cannot go
                // ahead with stale data.
                childCircleId = null;
            }
        });
    }

    /**
     * Shows the class name above the school name on two lines, reveals the info view, loads the
     * class picture with a fallback drawable, and keeps the circle id for applying.
     */
    private void inflateClassInfo(SearchClassInfo beanClassSearchInfo) {
        String circlePic = beanClassSearchInfo.getCIRCLE_PIC();
        String className = beanClassSearchInfo.getCLASS_NAME();
        String grade = beanClassSearchInfo.getSCHOOL_NAME();
        childCircleId = beanClassSearchInfo.getCIRCLE_ID();
        stvClassInfo.setText(String.format("%s\n%s", className, grade));
        DisPlayUtils.setViewVisible(stvClassInfo);
        GlideUtils.loadimg(mActivity, circlePic, ivClassPhoto, R.drawable.image_class_apply_bg);
    }
}
