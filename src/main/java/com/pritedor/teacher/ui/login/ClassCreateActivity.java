/*
 * Lets a user create a class in a school. On load it fetches every grade with its class names. The
 * user picks a grade, then a class from that grade, types an alias and picks one of two roles, and
 * confirm sends these with the school id taken from the launching intent. Choosing a grade fills
 * choosedGradeId and choosedClassList and clears any earlier class choice, so a class can only be
 * picked after a grade. A successful create posts EventClassJoin, then logs in again with the
 * stored phone and password before finishing.
 */
package com.pritedor.teacher.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.UserInfo201909;
import com.pritedor.teacher.bean.event.EventClassJoin;
import com.pritedor.teacher.bean.schoolclass.SearchGradeResultBean;
import com.pritedor.teacher.dialog.BottomChooseDialog;
import com.pritedor.teacher.net.Api;
import com.pritedor.teacher.net.MyCallback;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.net.RetrofitManager;
import com.pritedor.teacher.util.LoginUtil;
import com.pritedor.teacher.util.SpUtils;
import com.pritedor.teacher.util.StatusBarUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ClassCreateActivity extends BaseActivity {
    @BindView(R.id.tv_choose_grade)
    TextView tvChooseGrade;
    @BindView(R.id.tv_choose_class) TextView tvChooseClass;
    @BindView(R.id.et_class_name) EditText etClassName;
    @BindView(R.id.tv_left) TextView tvLeft;
    @BindView(R.id.tv_right) TextView tvRight;
    @BindView(R.id.civ_left) CircleImageView civ_left;
    @BindView(R.id.civ_right) CircleImageView civ_right;

    /**
     * Read from the "DATA" intent extra in initView and sent unchanged as SCHOOL_ID.
     */
    private String schoolId;

    /**
     * Role code sent as ROLE. It is empty until one of the two role rows is tapped, then "1" for
     * the left row and "2" for the right; while it is empty, confirm is blocked.
     */
    private String chooseType = "";

    /**
     * Passed as the starting index to both choose dialogs; nothing in this class assigns it, so it
     * keeps its default of 0.
     */
    private int currentRangeIndex;

    private List<SearchGradeResultBean> searchGradeResultBeans;
    /**
     * Filled by loadData's callback in the same order as searchGradeResultBeans, one name per
     * bean, and shown in the grade dialog.
     */
    private List<String> gradleNames = new ArrayList<>();
    /**
     * Class names of the chosen grade; null until a grade is chosen, and the class dialog will not
     * open while it is null.
     */
    private List<String> choosedClassList;
    private SearchGradeResultBean choosedGradeResultBean;
    private String choosedClassName;
    private String choosedGradeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isDeepStatusBar = false;
        StatusBarUtils.setTranslucent(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_create_class);
    }

    @Override
    protected void initView() {
        setTitle("创建班级");
        schoolId = getIntent().getStringExtra("DATA");
    }

    @Override
    protected void loadData() {
        // No extra parameters are added to the base map; the response lists each grade together
        // with its CLASS_LIST.
        HashMap<String, Object> hashMap = RetrofitManager.getHashMap();
        Api api = RetrofitManager.getInstanceApi();
        api.classInfos(RSAHandler.handle(hashMap))
                .enqueue(new MyCallback<BaseEntity<List<SearchGradeResultBean>>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<SearchGradeResultBean>> entity) {
                        searchGradeResultBeans = entity.getData();
                        // Every bean adds its GRADE_NAME, even a repeated or null one, so each
                        // name's position matches its bean's position.
                        for (SearchGradeResultBean bean : searchGradeResultBeans){
                            String gradeName = bean.GRADE_NAME;
                            gradleNames.add(gradeName);
                        }
                    }
                });
    }

    /**
     * One handler serves all five clickable views, and the binding class routes each of their
     * clicks here.
     */
    @OnClick({R.id.tv_choose_grade, R.id.tv_choose_class, R.id.ll_left, R.id.ll_right, R.id.btn_confim})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_choose_grade:
                showChooseGradeDialog();
                break;
            case R.id.tv_choose_class:
                showChooseClassDialog();
                break;
            // The two role rows are exclusive: each one colours its own avatar border and label
            // with appColor, resets the other row, and overwrites chooseType.
            case R.id.ll_left:
                civ_left.setBorderColor(getResources().getColor(R.color.appColor));
                civ_right.setBorderColor(getResources().getColor(R.color.white));
                tvLeft.setTextColor(getResources().getColor(R.color.appColor));
                tvRight.setTextColor(getResources().getColor(R.color.tv_333));
                chooseType = "1";
                break;
            case R.id.ll_right:
                civ_left.setBorderColor(getResources().getColor(R.color.white));
                civ_right.setBorderColor(getResources().getColor(R.color.appColor));
                tvLeft.setTextColor(getResources().getColor(R.color.tv_333));
                tvRight.setTextColor(getResources().getColor(R.color.appColor));
                chooseType = "2";
                break;
            // Checks run in the order grade, class, alias, role; the first missing value shows a
            // toast and returns without sending. The alias is not trimmed, so one made only of
            // spaces passes.
            case R.id.btn_confim:
                if (TextUtils.isEmpty(choosedGradeId)) {
                    showToast("请设置年级");
                    return;
                }
                if (TextUtils.isEmpty(choosedClassName)) {
                    showToast("请设置班级");
                    return;
                }
                String classAlias = etClassName.getText().toString();
                if (TextUtils.isEmpty(classAlias)) {
                    showToast("请输入班级别名");
                    return;
                }

                if (TextUtils.isEmpty(chooseType)) {
                    showToast("请设置身份");
                    return;
                }

                confirmCreateClass(schoolId, choosedClassName, choosedGradeId, classAlias, chooseType);
                break;
        }
    }

    /**
     * Sends the five values under upper-case keys through RSAHandler.handle. On success it shows
     * the server message, posts EventClassJoin (SchoolChooseActivity finishes on it) and starts
     * reLogin. No failure handling is added here.
     */
    private void confirmCreateClass(String schoolId, String className, String gradeId, String classAlias, String role) {
        HashMap<String, Object> hashMap = RetrofitManager.getHashMap();
        hashMap.put("SCHOOL_ID", schoolId);
        hashMap.put("CLASS_NAME", className);
        hashMap.put("GRADE_ID", gradeId);
        hashMap.put("CLASS_ALIAS", classAlias);
        hashMap.put("ROLE", role);
        Api api = RetrofitManager.getInstanceApi();
        api.createClass(RSAHandler.handle(hashMap))
                .enqueue(new MyCallback<BaseEntity<Object>>() {
                    @Override
                    protected void onSuccess(BaseEntity<Object> entity) {
                        showToast(entity.getMsg());
                        EventBus.getDefault().post(new EventClassJoin());
                        reLogin();
                    }
                });
    }

    /**
     * Reads the phone and password kept in SpUtils; if either is empty, nothing is sent and this
     * screen stays open. Otherwise the login result goes to LoginUtil to store it and open the
     * next page, and then this activity finishes.
     */
    private void reLogin() {
        String phone = SpUtils.getInstance().getString("USER_PHONE", "");
        String pwd = SpUtils.getInstance().getString("USER_PASSWORD", "");
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(pwd)) {
            Api api = RetrofitManager.getInstance().createReq(Api.class);
            HashMap map = new HashMap<>();
            map.put("USER_PHONE", phone);
            map.put("USER_PASSWORD", pwd);
            map.put("SIGN", "2");
            // Unlike the other requests in this class, this one uses a client from createReq and
            // encodes its map with handleRSA.
            api.Login(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<UserInfo201909>>() {
                @Override
                protected void onSuccess(BaseEntity<UserInfo201909> entity) {
                    UserInfo201909 data = entity.getData();
                    LoginUtil.initLoginInfo(data, phone, pwd);
                    String integral = entity.getIntegral();

                    LoginUtil.firstJumpPage(mActivity, data, integral);
                    finish();
                }
            });
        }
    }

    /**
     * The listener matches the chosen name, not the index, against the beans, and stops at the
     * first match. If two grades share a name, the earlier one is always the one taken.
     */
    private void showChooseGradeDialog() {
        if (gradleNames == null) return;
        BottomChooseDialog dialog = new BottomChooseDialog("设置年级",mActivity, gradleNames, currentRangeIndex);
        dialog.setOnChooseListener((index, name) -> {
            for (SearchGradeResultBean searchGradeResultBean : searchGradeResultBeans){
                String gradeName = searchGradeResultBean.GRADE_NAME;
                if (!TextUtils.isEmpty(gradeName)){
                    if (gradeName.equals(name)){
                        choosedGradeResultBean = searchGradeResultBean;
                        choosedGradeId = searchGradeResultBean.GRADE_ID;
                        tvChooseGrade.setText(gradeName);

                        // Picking a grade resets the class choice, its label and the alias, so a
                        // class from the previous grade cannot be sent with the new GRADE_ID.
                        choosedClassList = choosedGradeResultBean.CLASS_LIST;
                        choosedClassName = null;
                        tvChooseClass.setText("设置班级");
                        etClassName.setText("");
                        break;
                    }
                }

            }
        });
        dialog.show();
    }

    /**
     * Opens only once a grade has set choosedClassList; the picked name is stored as it is and
     * sent as CLASS_NAME.
     */
    private void showChooseClassDialog() {
        if (choosedClassList == null) return;

        BottomChooseDialog dialog = new BottomChooseDialog("设置班级",mActivity, choosedClassList, currentRangeIndex);
        dialog.setOnChooseListener((index, name) -> {
                choosedClassName = name;
                tvChooseClass.setText(choosedClassName);
        });
        dialog.show();
    }
}
