/*
 * Lets the teacher file a leave for a student who missed punch-in, chosen from the student list
 * passed in the intent; the student is preselected when the list has exactly one entry. loadData
 * fetches the selectable days into mTimeList, and the time picker cannot open until they arrive. A
 * single picker serves both the start and the end, and mPickStart decides which one a pick fills.
 * Once both are set, calculateDays gives the day count, and a count that is not positive clears
 * the end. uploadData checks the student, the count, the reason and the remark, posts the leave
 * and returns RESULT_OK.
 */
package com.pritedor.teacher.ui.kaoqin;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.KaoqinCenterBean;
import com.pritedor.teacher.net.MyCallback;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.picker.DateWeekNoonPicker;
import com.pritedor.teacher.picker.OnItemPickListener;
import com.pritedor.teacher.picker.OnMoreItemPickListener;
import com.pritedor.teacher.picker.SinglePicker;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Leave make-up: the teacher files a leave for a student who has not punched in. Extra DATA is
 * the list of such students (KaoqinCenterBean.MISSLISTBean). On success it returns RESULT_OK.
 */
public class KaoqinLeaveMakeUpActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_kaoqin_leave_apply_child_name)
    TextView tv_kaoqin_leave_apply_child_name;
    @BindView(R.id.tv_kaoqin_leave_apply_start_time)
    TextView tv_kaoqin_leave_apply_start_time;
    @BindView(R.id.tv_kaoqin_leave_apply_end_time)
    TextView tv_kaoqin_leave_apply_end_time;
    @BindView(R.id.tv_kaoqin_leave_apply_count)
    TextView tv_kaoqin_leave_apply_count;
    @BindView(R.id.rb_kaoqin_leave_apply_resaon_ill)
    RadioButton rb_kaoqin_leave_apply_resaon_ill;
    @BindView(R.id.rb_kaoqin_leave_apply_resaon_donot_wish)
    RadioButton rb_kaoqin_leave_apply_resaon_donot_wish;
    @BindView(R.id.rb_kaoqin_leave_apply_resaon_trip)
    RadioButton rb_kaoqin_leave_apply_resaon_trip;
    @BindView(R.id.rb_kaoqin_leave_apply_resaon_weather)
    RadioButton rb_kaoqin_leave_apply_resaon_weather;
    @BindView(R.id.rb_kaoqin_leave_apply_resaon_other)
    RadioButton rb_kaoqin_leave_apply_resaon_other;
    @BindView(R.id.et_kaoqin_leave_apply_reason)
    EditText et_kaoqin_leave_apply_reason;

    /**
     * This is null when the DATA extra is missing, and then the student picker never opens.
     */
    private List<KaoqinCenterBean.MISSLISTBean> mMissList;
    /**
     * It is set at start only when exactly one student was passed in; otherwise it stays null
     * until a pick, and uploadData refuses to submit while it is null.
     */
    private KaoqinCenterBean.MISSLISTBean mChild;
    /**
     * This is null until loadData succeeds, and also when the response has no data; showTimeDialog
     * returns without doing anything while it is null.
     */
    private List<Time> mTimeList;
    private DateWeekNoonPicker mTimePicker;
    /**
     * onClick sets this just before showTimeDialog, and the shared picker's listener reads it when
     * a pick is made.
     */
    private boolean mPickStart;
    private String mStartDate;
    /**
     * "1" means a morning pick and "2" an afternoon pick, as set in the picker listener; mEndType
     * uses the same codes.
     */
    private String mStartType;
    private String mEndDate;
    private String mEndType;
    /**
     * The count stays 0 until a valid range is picked, and uploadData blocks submission while it
     * is 0 or less.
     */
    private float mCountDays;
    /**
     * This holds the text of the reason button tapped last and is null until one is tapped.
     */
    private String mReason;
    /**
     * "#.#" keeps at most one decimal and drops a trailing zero, so 1.5f shows as "1.5" and 2.0f
     * shows as "2".
     */
    private DecimalFormat df = new DecimalFormat("#.#");

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_kaoqin_leave_make_up);
    }

    @Override
    protected void initView() {
        tvTitle.setText("补请假");
        ivRight.setVisibility(View.GONE);
        mMissList = getIntent().getParcelableArrayListExtra("DATA");
        // With several students nothing is preselected, and the name view opens the picker
        // instead.
        if (mMissList != null && mMissList.size() == 1) {
            mChild = mMissList.get(0);
            tv_kaoqin_leave_apply_child_name.setText(mChild.getUSER_NICKNAME());
        }
    }

    @Override
    protected void loadData() {
        startProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("CLASS_ID", AppConstant.CLASSID);
        mNetApi.kaoqinGetLeaveMakeUpTimeList(RSAHandler.handleRSA(params)).enqueue(new MyCallback<BaseEntity<List<Time>>>() {
            @Override
            protected void onSuccess(BaseEntity<List<Time>> body) {
                mTimeList = body.getData();
                stopProgressDialog();
            }

            @Override
            public void onFail(String err) {
                showToast(err);
                stopProgressDialog();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_kaoqin_leave_apply_child_name, R.id.tv_kaoqin_leave_apply_start_time,
            R.id.tv_kaoqin_leave_apply_end_time, R.id.rb_kaoqin_leave_apply_resaon_ill,
            R.id.rb_kaoqin_leave_apply_resaon_donot_wish, R.id.rb_kaoqin_leave_apply_resaon_trip,
            R.id.rb_kaoqin_leave_apply_resaon_weather, R.id.rb_kaoqin_leave_apply_resaon_other,
            R.id.btn_kaoqin_receiver_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_kaoqin_leave_apply_child_name:
                showChildDialog();
                break;
            case R.id.tv_kaoqin_leave_apply_start_time:
                mPickStart = true;
                showTimeDialog();
                break;
            case R.id.tv_kaoqin_leave_apply_end_time:
                mPickStart = false;
                showTimeDialog();
                break;
            case R.id.rb_kaoqin_leave_apply_resaon_ill:
            case R.id.rb_kaoqin_leave_apply_resaon_donot_wish:
            case R.id.rb_kaoqin_leave_apply_resaon_trip:
            case R.id.rb_kaoqin_leave_apply_resaon_weather:
            case R.id.rb_kaoqin_leave_apply_resaon_other:
                // The buttons sit in one RadioGroup in the layout; the tapped one's text is the reason.
                mReason = ((RadioButton) view).getText().toString();
                break;
            case R.id.btn_kaoqin_receiver_save:
                uploadData();
                break;
        }
    }

    private void showChildDialog() {
        // With no students passed in, tapping the name does nothing.
        if (mMissList == null || mMissList.isEmpty()) {
            return;
        }
        List<String> names = new ArrayList<>();
        for (KaoqinCenterBean.MISSLISTBean bean : mMissList) {
            names.add(bean.getUSER_NICKNAME());
        }
        SinglePicker<String> picker = new SinglePicker<>(this, names);
        picker.setTitleText("选择学生");
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                // The index matches mMissList because names was built from it in the same order.
                mChild = mMissList.get(index);
                tv_kaoqin_leave_apply_child_name.setText(item);
            }
        });
        picker.show();
    }

    private void showTimeDialog() {
        // The picker is built once and reused. It is built only after the day list has loaded, and
        // taps before that are ignored.
        if (mTimePicker == null) {
            if (mTimeList == null) {
                return;
            }
            mTimePicker = new DateWeekNoonPicker(this, mTimeList);
            mTimePicker.setTitleText("选择时间");
            mTimePicker.setOnMoreItemPickListener(new OnMoreItemPickListener<String>() {
                @Override
                public void onItemPicked(String item1, String item2, String item3) {
                    // Only the first space-separated part of item1 is kept as the date;
                    // calculateDays parses it as "yyyy.MM.dd".
                    String date = item1.split(" ")[0];
                    // Any half-day label that does not contain "上午" is taken as afternoon, "2".
                    String type = item2.contains("上午") ? "1" : "2";
                    if (mPickStart) {
                        mStartDate = date;
                        mStartType = type;
                        tv_kaoqin_leave_apply_start_time.setText(item1 + " " + item2);
                    } else {
                        mEndDate = date;
                        mEndType = type;
                        tv_kaoqin_leave_apply_end_time.setText(item1 + " " + item2);
                    }
                    // The count is worked out only once both ends are set, so changing either end
                    // later works it out again.
                    if (!TextUtils.isEmpty(mStartDate) && !TextUtils.isEmpty(mEndDate)) {
                        mCountDays = calculateDays();
                        // Only the end is cleared and the start is kept. mCountDays stays at 0 or
                        // below, so uploadData keeps blocking until a valid end is picked.
                        if (mCountDays <= 0) {
                            showToast("时间选择错误");
                            mEndDate = "";
                            mEndType = "";
                            tv_kaoqin_leave_apply_end_time.setText("请选择");
                            tv_kaoqin_leave_apply_count.setText("");
                            return;
                        }
                        tv_kaoqin_leave_apply_count.setText(df.format(mCountDays));
                    }
                }
            });
        }
        mTimePicker.show();
    }

    /**
     * Whole days between the dates plus half a day, plus another half when the start is a morning
     * and the end an afternoon, less a half when the start is an afternoon and the end a morning.
     */
    private float calculateDays() {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
            long gap = format.parse(mEndDate).getTime() - format.parse(mStartDate).getTime();
            // The gap in milliseconds is divided by a day's length, and rounding turns a gap of 23
            // or 25 hours into a whole day. Examples: morning to the next day's afternoon gives 1
            // + 0.5 + 0.5 = 2.0; morning to morning on the same day gives 0.5; afternoon to
            // morning on the same day gives 0.5 − 0.5 = 0, which is rejected.
            float days = Math.round(gap / (1000 * 60 * 60 * 24f)) + 0.5F;
            if (!mStartType.equals(mEndType)) {
                days += "2".equals(mEndType) ? 0.5F : -0.5F;
            }
            return days;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    private void uploadData() {
        if (mChild == null) {
            showToast("请选择学生");
            return;
        }
        // This check also catches the case where no time has been picked yet, because mCountDays
        // starts at 0.
        if (mCountDays <= 0) {
            showToast("请选择请假时间");
            return;
        }
        String remark = et_kaoqin_leave_apply_reason.getText().toString().trim();
        if (TextUtils.isEmpty(mReason)) {
            showToast("请选择请假原因");
            return;
        }
        // The free-text remark is required only when the "other" reason is checked; with any other
        // reason it may be sent empty.
        if (rb_kaoqin_leave_apply_resaon_other.isChecked() && TextUtils.isEmpty(remark)) {
            showToast("请输入请假原因");
            return;
        }
        startProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("CLASS_ID", AppConstant.CLASSID);
        params.put("OTHER_ID", mChild.getUSER_ID());
        params.put("LEAVE_REASON", mReason);
        params.put("LEAVE_REMARK", remark);
        params.put("LEAVE_START_TIME", mStartDate);
        params.put("START_TYPE", mStartType);
        params.put("LEAVE_END_TIME", mEndDate);
        params.put("END_TYPE", mEndType);
        // String.valueOf gives "2.0" for a two-day leave, which differs from the "2" that df shows
        // on screen.
        params.put("LEAVE_DAY", String.valueOf(mCountDays));
        mNetApi.kaoqinLeaveAdd(RSAHandler.handleRSA(params)).enqueue(new MyCallback<BaseEntity<Object>>() {
            @Override
            protected void onSuccess(BaseEntity<Object> body) {
                stopProgressDialog();
                showToast("补请假成功");
                // The caller gets RESULT_OK only here; leaving by the back button keeps the
                // default result.
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onFail(String err) {
                showToast(err);
                stopProgressDialog();
            }
        });
    }

    /**
     * One selectable day of the leave pickers (Work&timeList and Work&leaveTimeList). DATE is
     * "yyyy.MM.dd".
     */
    public static class Time {
        private String DATE;

        public String getDATE() {
            return DATE;
        }

        public void setDATE(String DATE) {
            this.DATE = DATE;
        }
    }
}
