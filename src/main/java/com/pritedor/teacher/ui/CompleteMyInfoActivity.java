/*
 * Shows and edits the signed-in user's profile. It covers the photo, nickname, gender and
 * birthday, and it also shows phone, school, area and class, which have no edit dialog here. The
 * profile is fetched once through the KidInfo request and copied into the views. Each later edit
 * sends a ChangeInfo request with USER_ID and one changed field, and the view changes only when
 * that request succeeds. Photo changes leave for picker or camera screens by request code and come
 * back through onActivityResult. UploadHeadPresenter then uploads the photo and reports back
 * through onUploadHead or onFail. Nickname, birthday and photo edits are also written into the
 * shared AppConstant.userinfo, which the next-step check reads.
 */
package com.pritedor.teacher.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.BaseCallback;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.KidInfo;
import com.pritedor.teacher.bean.ProviceData;
import com.pritedor.teacher.bean.SchoolsBean;
import com.pritedor.teacher.bean.UserInfo201909;
import com.pritedor.teacher.bean.event.DPDataRefreshBean;
import com.pritedor.teacher.dialog.ExitSchoolDialog;
import com.pritedor.teacher.mvp.presenter.UploadHeadPresenter;
import com.pritedor.teacher.mvp.v.UploadHeadView;
import com.pritedor.teacher.net.Api;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.net.RetrofitManager;
import com.pritedor.teacher.ui.login.SchoolChooseActivity;
import com.pritedor.teacher.util.DialogUtil;
import com.pritedor.teacher.util.GlideUtils;
import com.pritedor.teacher.util.PicUtils;
import com.pritedor.teacher.util.SpUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.ywj.util.util.SoftKeyboardUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * Acts as the date listener for the birthday picker and as the view that UploadHeadPresenter calls
 * back when an upload ends.
 */
public class CompleteMyInfoActivity extends BaseActivity implements OnDateSetListener, UploadHeadView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.ll_change_head)
    LinearLayout llChangeHead;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.ll_change_nick)
    LinearLayout llChangeNick;
    @BindView(R.id.tv_xingbie)
    TextView tvXingbie;
    @BindView(R.id.ll_change_xingbie)
    LinearLayout llChangeXingbie;
    @BindView(R.id.tv_shengri)
    TextView tvShengri;
    @BindView(R.id.ll_change_shengri)
    LinearLayout llChangeShengri;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.ll_change_school)
    LinearLayout llChangeSchool;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.ll_change_area)
    LinearLayout llChangeArea;
    @BindView(R.id.tv_nianji)
    TextView tvNianji;
    @BindView(R.id.ll_change_nianji)
    LinearLayout llChangeNianji;
    @BindView(R.id.btn_school_exit)
    Button btn_school_exit;

    /**
     * Built once in onCreate and reused for every birthday pick; its callback is onDateSet.
     */
    private TimePickerDialog mDialogAll;
    /**
     * Filled by a background thread started in onCreate from the raw city resource; it stays null
     * until that thread assigns it.
     */
    private ProviceData province;
    /**
     * Both ids start empty and are replaced by the fetched profile's values in initData.
     */
    private String areaId = "";
    private String schoolId = "";
    private int selectClassPosition = 0;
    private KidInfo kidInfo;
    private UploadHeadPresenter uploadHeadPresenter;
    private String url;
    private String areaName;
    /**
     * Refers to the same object as AppConstant.userinfo at initView time; nickname and birthday
     * edits are written into it and then stored back into AppConstant.userinfo.
     */
    private UserInfo201909 userBean;

    /**
     * Builds the birthday picker, starts the city parse if it is still needed, and creates the
     * upload presenter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The birthday range runs from 1080 days ago up to now and starts at 288 days ago: 10800 *
        // 24 * 3600 * 1000 / 10 is 93,312,000,000 ms, which is 1080 days. The (long) cast comes
        // first so the whole product is computed in long; in int it would pass 2^31 and wrap.
        mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("选择生日")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis() - (long) 10800 * 24 * 3600 * 1000 / 10)
                .setMaxMillseconds(System.currentTimeMillis())
                .setCurrentMillseconds(System.currentTimeMillis() - (long) 2880 * 24 * 3600 * 1000 / 10)
                .setThemeColor(getResources().getColor(R.color.colorPrimary))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color._171717))
                .setWheelItemTextSize(12)
                .build();
        // The city file is read and parsed off the main thread so onCreate does not block on it;
        // the result lands in province with no callback to the UI.
        if (province == null) {
            // 此处先启动线程采集数据
            new Thread(new Runnable() {
                @Override
                public void run() {
                    StringBuilder stringBuilder = new StringBuilder();
                    try {
                        InputStream is = CompleteMyInfoActivity.this.mActivity.getResources().openRawResource(R.raw.city);
                        InputStreamReader inputStreamReader = new InputStreamReader(is);
                        BufferedReader br = new BufferedReader(inputStreamReader);
                        String line;
                        // Newlines are dropped while joining, and the whole text is then parsed as
                        // one JSON document.
                        while ((line = br.readLine()) != null) {
                            stringBuilder.append(line);
                        }
                        inputStreamReader.close();
                        br.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Gson maps the joined text onto ProviceData; an empty text yields null.
                    ProviceData detail = new Gson().fromJson(stringBuilder.toString(), ProviceData.class);
                    province = detail;
                }
            }).start();
        }
        // The presenter holds this activity as its view, so upload results return to onUploadHead
        // and onFail.
        uploadHeadPresenter = new UploadHeadPresenter(this);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_complete_my_info);
    }


    @Override
    protected void loadData() {
        // When onSuc runs, the body's data fills the views and fields through initData.
        RetrofitManager.getInstance().createReq(Api.class).KidInfo(RSAHandler.handle()).enqueue(new BaseCallback<BaseEntity<KidInfo>>() {
            @Override
            public void onSuc(Response<BaseEntity<KidInfo>> response) {
                initData(response.body().getData());
            }
        });
    }

    /**
     * Copies one fetched profile into the views and keeps its area id, school id and area name in
     * fields.
     */
    private void initData(KidInfo kidInfo) {
        this.kidInfo = kidInfo;
        GlideUtils.loadingImgDefalteTypeErrorNoAnim(mActivity, kidInfo.getUSER_HEADPHOTO(), civHead, R.drawable.teacher_touxiang_moren);
        tvArea.setText(kidInfo.getUSER_AREA_NAME());
        tvNianji.setText(kidInfo.getCLASS_NAME());
        tvNick.setText(kidInfo.getUSER_NICKNAME());
        tvXingbie.setText(kidInfo.getUSER_GENDER());
        tvShengri.setText(kidInfo.getUSER_BIRTHDAY());
        tvSchool.setText(kidInfo.getSCHOOL_NAME());
        // The phone comes from local preferences, not from the fetched profile.
        String phone = SpUtils.getInstance().getString("USER_PHONE", "");
        // Only an 11-character number is masked, keeping the first 3 and last 4 characters:
        // 12345678901 becomes 123****8901. Any other length, or no stored number, shows blank.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            phone = phone.substring(0, 3) + "****" + phone.substring(7, 11);
        } else {
            phone = "";
        }
        tvPhone.setText(phone);
        areaId = kidInfo.getUSER_AREA();
        schoolId = kidInfo.getUSER_SCHOOL_ID();
        areaName = kidInfo.getUSER_AREA_NAME();
    }

    @Override
    protected void initView() {
        setTitle("完善信息");
        // The DATA extra picks the mode. CompleteInfo shows the exit-school button and a right
        // text that just closes the screen. Any other value hides the back image and uses a next
        // step that checks the profile first.
        if ("CompleteInfo".equals(getIntent().getStringExtra("DATA"))) {
            btn_school_exit.setVisibility(View.VISIBLE);
            setRightTextAppCorlor("完成", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            hideImageLeft();
            setRightTextAppCorlor("下一步", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the shared profile at click time, so edits already saved on this
                    // screen count toward the check.
                    UserInfo201909 infoBean = AppConstant.userinfo;
                    // Both a head photo and a nickname are needed to move on; otherwise a toast
                    // shows and the screen stays open.
                    if (TextUtils.isEmpty(infoBean.USER_HEADPHOTO) || TextUtils.isEmpty(infoBean.USER_NICKNAME)) {
                        showToast("请完善信息");
                        return;
                    }
                    // If a class id or a circle id is set, the main screen opens; if neither is
                    // set, school choice comes next.
                    if (!TextUtils.isEmpty(infoBean.CLASS_ID) || !TextUtils.isEmpty(infoBean.CIRCLE_ID)) {
                        startActivity(new Intent(mActivity, MainActivity.class));
                    } else {
                        startActivity(new Intent(mActivity, SchoolChooseActivity.class));
                    }
                    finish();
                }
            });
        }
        userBean = AppConstant.userinfo;
    }

    @OnClick({R.id.ll_change_head, R.id.ll_change_nick, R.id.ll_change_xingbie, R.id.ll_change_shengri,
            R.id.ll_change_school, R.id.ll_change_area, R.id.ll_change_nianji, R.id.btn_school_exit})
    public void onClick(View view) {
        // Routes each bound row to its editor: head, nickname, gender and birthday open their
        // dialogs, and the exit button opens the exit-school dialog.
        switch (view.getId()) {
            case R.id.ll_change_head:
                showChangeHeadDialog();
                break;
            case R.id.ll_change_nick:
                showChangeNickDialog();
                break;
            case R.id.ll_change_xingbie:
                showChangeXingBieDialog();
                break;
            case R.id.ll_change_shengri:
                showChangeBirthdayDialog();
                break;
            case R.id.ll_change_school:
                break;
            case R.id.ll_change_area:
                break;
            case R.id.ll_change_nianji:
                break;
            case R.id.btn_school_exit:
                showExitSchoolDialog();
                break;
        }
    }

    /**
     * A new ExitSchoolDialog is built for each click; this screen passes it only the activity.
     */
    private void showExitSchoolDialog() {
        ExitSchoolDialog exitSchoolDialog = new ExitSchoolDialog(mActivity);
        exitSchoolDialog.show();
    }

    /**
     * Reuses the picker built in onCreate, so its min, max and start dates stay fixed at the
     * activity's creation time.
     */
    private void showChangeBirthdayDialog() {
        mDialogAll.show(getSupportFragmentManager(), "");
    }

    /**
     * Bottom sheet with two radio buttons. Saving sends only the gender and, unlike the nickname
     * and birthday edits, does not write into userBean.
     */
    private void showChangeXingBieDialog() {
        Dialog bottomDialog = new Dialog(this, R.style.mask_dialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_xingbie, null);
        TextView tvCancle = contentView.findViewById(R.id.tv_cancle);
        TextView tvSave = contentView.findViewById(R.id.tv_save);
        RadioButton cbNan = contentView.findViewById(R.id.cb_nan);
        RadioButton cbNv = contentView.findViewById(R.id.cb_nv);
        // Preselects from the shown text: only an exact match on the male value checks that
        // button, so an empty or any other value preselects the female one.
        if ("男".equals(tvXingbie.getText().toString())) {
            cbNan.setChecked(true);
        } else {
            cbNv.setChecked(true);
        }
        // Each listener unchecks the other button, which keeps exactly one checked however the
        // layout groups them.
        cbNv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cbNv.setChecked(true);
                cbNan.setChecked(false);
            }
        });
        cbNan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cbNv.setChecked(false);
                cbNan.setChecked(true);
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet closes before the request, so a failed save shows its toast with the
                // sheet already gone.
                bottomDialog.dismiss();
                String xingbie = "";
                if (cbNan.isChecked()) {
                    xingbie = "男";
                }
                if (cbNv.isChecked()) {
                    xingbie = "女";
                }
                // Reached only when neither button is checked.
                if (TextUtils.isEmpty(xingbie)) {
                    showToast("请选择性别");
                    return;
                }
                // Saving the gender already shown sends no request.
                if (xingbie.equals(tvXingbie.getText().toString())) {
                    return;
                }
                Api api = RetrofitManager.getInstance().createReq(Api.class);
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("USER_ID", AppConstant.USER_ID);
                map.put("USER_GENDER", xingbie);
                // xingbie is reassigned above, so this final copy is what the callback can
                // capture.
                String finalXingbie = xingbie;
                api.ChangeInfo(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<Object>>() {
                    @Override
                    public void onSuc(Response<BaseEntity<Object>> response) {
                        tvXingbie.setText(finalXingbie);
                        // A non-empty integral value in the reply shows the points dialog; every
                        // ChangeInfo success on this screen makes the same check.
                        if (!TextUtils.isEmpty(response.body().getIntegral())) {
                            DialogUtil.showJF(response.body().getIntegral(), getSupportFragmentManager());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        showToast(msg);
                    }
                });
            }
        });
        // The view has layout params only once setContentView attaches it, so the width is set
        // afterwards to the full screen width and the sheet is pinned to the bottom.
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.show();
    }

    /**
     * Nickname sheet. Unlike the gender sheet, it stays open on failure and closes only when the
     * server accepts the name.
     */
    private void showChangeNickDialog() {
        Dialog bottomDialog = new Dialog(this, R.style.mask_dialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_change_nick, null);
        TextView tvCancle = contentView.findViewById(R.id.tv_cancle);
        TextView tvSave = contentView.findViewById(R.id.tv_save);
        TextView etNick = contentView.findViewById(R.id.et_nick);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed before the empty check, so a name made only of spaces is rejected.
                String nick = etNick.getText().toString().trim();
                if (TextUtils.isEmpty(nick)) {
                    showToast("姓名不能为空");
                    return;
                }
                Api api = RetrofitManager.getInstance().createReq(Api.class);
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("USER_ID", AppConstant.USER_ID);
                map.put("USER_NICKNAME", nick);
                api.ChangeInfo(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<Object>>() {
                    @Override
                    public void onSuc(Response<BaseEntity<Object>> response) {
                        tvNick.setText(nick);
                        // Keyboard hiding is wrapped so an error there cannot skip the points
                        // dialog, shared-profile update and dismissal that follow.
                        try {
                            SoftKeyboardUtil.hideSoftInput(mActivity, etNick);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (!TextUtils.isEmpty(response.body().getIntegral())) {
                            DialogUtil.showJF(response.body().getIntegral(), getSupportFragmentManager());
                        }
                        // userBean is null if the shared profile was unset at initView; in that
                        // case only the view changes.
                        if (userBean != null) {
                            userBean.USER_NICKNAME = nick;
                            AppConstant.userinfo = userBean;
                        }
                        bottomDialog.dismiss();
                    }

                    @Override
                    public void onFail(String msg) {
                        showToast(msg);
                    }
                });
            }
        });
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.show();
    }

    /**
     * Photo source sheet. The camera uses request code 10002 and the album uses 10000, and
     * onActivityResult branches on these codes.
     */
    private void showChangeHeadDialog() {
        Dialog bottomDialog = new Dialog(this, R.style.mask_dialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_show_select_photo, null);
        View cameraView = contentView.findViewById(R.id.tv_dialog_seclect_pic_camera);
        View albumView = contentView.findViewById(R.id.tv_dialog_slect_pic_album);
        TextView tvCancle = contentView.findViewById(R.id.tv_dialog_select_pic_cancle);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        cameraView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //选择图片
                bottomDialog.dismiss();
                PicUtils.openCameraToSelectPic(CompleteMyInfoActivity.this.mActivity, 10002);
            }
        });
        albumView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PicUtils.openAblumToSelectSinglePicCrop(CompleteMyInfoActivity.this.mActivity, 10000);
                bottomDialog.dismiss();
            }
        });
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.show();
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // Formats the picked time as yyyy-MM-dd in the default time zone, the same form that is
        // compared with the shown text.
        String time = new SimpleDateFormat("yyyy-MM-dd").format(new Date(millseconds));
        // Picking the date already shown sends nothing.
        if (time.equals(tvShengri.getText().toString())) {
            return;
        }
        Api api = RetrofitManager.getInstance().createReq(Api.class);
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("USER_BIRTHDAY", time);
        api.ChangeInfo(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<Object>>() {
            @Override
            public void onSuc(Response<BaseEntity<Object>> response) {
                tvShengri.setText(time);
                if (!TextUtils.isEmpty(response.body().getIntegral())) {
                    DialogUtil.showJF(response.body().getIntegral(), getSupportFragmentManager());
                }
                if (userBean != null) {
                    userBean.USER_BIRTHDAY = time;
                    AppConstant.userinfo = userBean;
                }
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Album result: the first path in select_result is previewed at once and uploaded without
        // the progress dialog.
        if (requestCode == 10000 && resultCode == RESULT_OK && data != null) {
            List<String> result_images = data.getStringArrayListExtra("select_result");
            //保存图片
            GlideUtils.loadingImgDefalteTypeErrorNoAnim(mActivity, result_images.get(0), civHead, R.drawable.teacher_touxiang_moren);
            uploadHeadPresenter.uploadHead(result_images.get(0));
            return;
        }
        // A camera result is not uploaded here; it goes through the crop step first.
        if (requestCode == 10002) {
            // Crops to 700 x 700 only when a photo was taken.
            if (resultCode == RESULT_OK) {
                PicUtils.cropCameraImage(CompleteMyInfoActivity.this, 700, 700);
            }
            return;
        }
        // Crop result: the upload source is PicUtils.tempCameraFile, and the progress dialog
        // started here is stopped by onUploadHead or onFail.
        if (requestCode == 10001) {
            if (resultCode != RESULT_OK) {
                return;
            }
            String path = PicUtils.tempCameraFile.getAbsolutePath();
            if (path != null) {
                GlideUtils.loadingImgDefalteTypeErrorLocal(mActivity, path, civHead, R.drawable.teacher_touxiang_moren);
                startProgressDialog();
                uploadHeadPresenter.uploadHead(path);
            }
            return;
        }
        // Any other request that ends with result code 200 is handled as a school pick carrying a
        // SchoolsBean under schoolBean.
        if (resultCode == 200 && data != null) {
            SchoolsBean bean = (SchoolsBean) data.getSerializableExtra("schoolBean");
            if (bean != null) {
                // The school name is shown before the server confirms the change.
                tvSchool.setText(bean.getSCHOOL_NAME());
                //更新学校
                updateSchool(bean.getSCHOOL_ID());
            }
        }
    }


    /**
     * Sends only the new school id; on success it shows a toast and, when an integral value comes
     * back, the points dialog.
     */
    private void updateSchool(String schoolId) {
        Api api = RetrofitManager.getInstance().createReq(Api.class);
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("USER_SCHOOL_ID", schoolId);
        api.ChangeInfo(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<Object>>() {
            @Override
            public void onSuc(Response<BaseEntity<Object>> response) {
                showToast("设置成功");
                if (!TextUtils.isEmpty(response.body().getIntegral())) {
                    DialogUtil.showJF(response.body().getIntegral(), getSupportFragmentManager());
                }
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * Same request shape as updateSchool but sends USER_CLASS_ID; no text view is updated here.
     */
    private void updateClass(String id) {
        Api api = RetrofitManager.getInstance().createReq(Api.class);
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("USER_CLASS_ID", id);
        api.ChangeInfo(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<Object>>() {
            @Override
            public void onSuc(Response<BaseEntity<Object>> response) {
                showToast("设置成功");
                if (!TextUtils.isEmpty(response.body().getIntegral())) {
                    DialogUtil.showJF(response.body().getIntegral(), getSupportFragmentManager());
                }
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
            }
        });
    }


    @Override
    public void onUploadHead(String url, String jf) {
        if (!TextUtils.isEmpty(jf)) {
            DialogUtil.showJF(jf, getSupportFragmentManager());
        }
        stopProgressDialog();
        //更新成功
        if (AppConstant.userinfo != null) {
            UserInfo201909 infoBean = AppConstant.userinfo;
            infoBean.USER_HEADPHOTO = url;
        }
        GlideUtils.loadingImgDefalteTypeErrorNoAnim(mActivity, url, civHead, R.drawable.teacher_touxiang_moren);
        // Posts DPDataRefreshBean so EventBus subscribers can reload their data.
        EventBus.getDefault().post(new DPDataRefreshBean());
    }

    @Override
    public void onFail() {
        stopProgressDialog();
    }
}
