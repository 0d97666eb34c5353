/*
 * Lets a user pick a leave period from a loaded list of times and submit it with a typed reason.
 * loadData fetches the selectable times into mTimeList. The first tap on either time field builds
 * one DateWeekNoonPicker from that list, and mCikckType tells its shared listener which field to
 * fill. After each pick with both ends set, calculateDays turns the two dates and their half-day
 * types into mCountDays, and the end choice is cleared if the count is not positive. uploadData
 * sends nothing until mCountDays is positive and the reason is non-empty; it then posts the period
 * and closes with RESULT_OK on success.
 */
package com.pritedor.teacher.ui.kaoqin;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.net.MyCallback;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.picker.DateWeekNoonPicker;
import com.pritedor.teacher.picker.LineConfig;
import com.pritedor.teacher.picker.OnMoreItemPickListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class KaoqinMyLeaveApplyActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_kaoqin_leave_apply_start_time)
    TextView tv_kaoqin_leave_apply_start_time;
    @BindView(R.id.tv_kaoqin_leave_apply_end_time)
    TextView tv_kaoqin_leave_apply_end_time;
    @BindView(R.id.tv_kaoqin_leave_apply_count)
    TextView tv_kaoqin_leave_apply_count;
    @BindView(R.id.et_kaoqin_leave_apply_reason)
    EditText et_kaoqin_leave_apply_reason;

    /**
     * Built once, on the first time-field tap after mTimeList has loaded, and reused for both
     * fields.
     */
    private DateWeekNoonPicker mPicker;
    /**
     * Stays null until requestData succeeds; while it is null, taps on the time fields open
     * nothing.
     */
    private List<KaoqinLeaveMakeUpActivity.Time> mTimeList;
    /**
     * Markers stored in mCikckType that route a pick to the start or end field.
     */
    private String TIME_START = "TIME_START";
    private String TIME_END = "TIME_END";
    private String mCikckType;
    /**
     * Date parts of the picked items. They are null until chosen, and the end is reset to empty
     * when a pick gives a non-positive count.
     */
    private String mLeaveTimeStart;
    private String mLeaveTimeEnd;
    /**
     * "1" or "2" for each end, taken from the picker's second item in onItemPicked.
     */
    private String mLeaveTimeStartType;
    private String mLeaveTimeEndType;
    /**
     * Last computed half-day count. It stays 0 until both ends are picked, and uploadData sends
     * only when it is above 0.
     */
    private float mCountDays;
    private String mApplyReason;
    /**
     * Shows at most one decimal and drops a trailing zero: 3.0 displays as "3", 1.5 as "1.5".
     */
    private DecimalFormat df = new DecimalFormat("#.#");

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_kaoqin_my_leave_apply);
    }

    @Override
    protected void loadData() {
        requestData();
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的考勤卡");
    }

    /**
     * Dispatches the four bound ids to finish, the picker or the upload.
     */
    @OnClick({R.id.iv_back, R.id.tv_kaoqin_leave_apply_start_time, R.id.tv_kaoqin_leave_apply_end_time, R.id.btn_kaoqin_receiver_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_kaoqin_leave_apply_start_time:
                mCikckType = TIME_START;
                showTimeChooseDialog();
                break;
            case R.id.tv_kaoqin_leave_apply_end_time:
                mCikckType = TIME_END;
                showTimeChooseDialog();
                break;
            case R.id.btn_kaoqin_receiver_save:
                uploadData();
                break;
        }
    }

    /**
     * Sends an empty parameter map. On success it stores the list for the picker, on failure it
     * shows the error, and in both cases it hides the progress dialog.
     */
    private void requestData() {
        startProgressDialog();
        Map<String, String> params = new HashMap<>();
        mNetApi.kaoqinGetLeaveTimeList(RSAHandler.handleRSA(params)).enqueue(new MyCallback<BaseEntity<List<KaoqinLeaveMakeUpActivity.Time>>>() {
            @Override
            protected void onSuccess(BaseEntity<List<KaoqinLeaveMakeUpActivity.Time>> body) {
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

    private void showTimeChooseDialog() {
        // Returns without showing anything while the time list has not loaded, so early taps are
        // ignored silently; after that the picker is created only once, from the list present at
        // that moment.
        if (mPicker == null) {
            if (mTimeList == null) {
                return;
            }
            mPicker = new DateWeekNoonPicker(this, mTimeList);
            mPicker.setWheelModeEnable(false);
            mPicker.setTextSize(16);
            LineConfig lineConfig = new LineConfig();
            lineConfig.setColor(0xff3fd6c9);
            mPicker.setLineConfig(lineConfig);
            mPicker.setSelectedTextColor(0xff333333);
            mPicker.setUnSelectedTextColor(0xff999999);
            mPicker.setOffset(2);
            mPicker.setTopBackgroundColor(0xffefefef);
            mPicker.setCancelText("取消");
            mPicker.setSubmitText("保存");
            mPicker.setSubmitTextColor(0xff3fd6c9);
            mPicker.setTitleText("选择时间");
            mPicker.setCanLoop(true);
            // One listener serves both fields; mCikckType, set in onClick just before show,
            // decides which fields the pick writes.
            mPicker.setOnMoreItemPickListener(new OnMoreItemPickListener<String>() {
                @Override
                public void onItemPicked(String item1, String item2, String item3) {
                    String time = item1 + " " + item2;
                    if (TIME_START.equals(mCikckType)) {
                        mLeaveTimeStart = item1;
                        // The type is "1" when the second item contains the checked label text,
                        // and "2" for anything else, including an unrecognised label.
                        mLeaveTimeStartType = item2.contains("上午") ? "1" : "2";
                        tv_kaoqin_leave_apply_start_time.setText(time);
                    } else if (TIME_END.equals(mCikckType)) {
                        mLeaveTimeEnd = item1;
                        mLeaveTimeEndType = item2.contains("上午") ? "1" : "2";
                        tv_kaoqin_leave_apply_end_time.setText(time);
                    }
                    // The count is computed only once both ends hold a date, whichever end was
                    // picked last.
                    if (!TextUtils.isEmpty(mLeaveTimeEnd) && !TextUtils.isEmpty(mLeaveTimeStart)) {
                         mCountDays = calculateDays();
                         // A non-positive count clears only the end and leaves the start, so the
                         // user picks the end again. mCountDays keeps the non-positive value,
                         // which makes uploadData refuse.
                         if (mCountDays <= 0) {
                             showToast("时间选择错误");
                             mLeaveTimeEnd = "";
                             mLeaveTimeEndType = "";
                             tv_kaoqin_leave_apply_end_time.setText("请选择");
                             tv_kaoqin_leave_apply_count.setText("");
                             return;
                         }
                        tv_kaoqin_leave_apply_count.setText(df.format(mCountDays));
                    }
                }
            });
        }
        mPicker.show();
    }

    /**
     * Counts half-days from the whole-day gap. Same day, same type: 0 + 0.5 = 0.5. Two days apart,
     * morning to afternoon: 2 + 0.5 + 0.5 = 3.0. End one day before start, same type: -1 + 0.5 = -0.5.
     * A date that does not parse as yyyy.MM.dd is logged and gives 0.
     */
    private float calculateDays() {
        float days = 0;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
            // Parsing in UTC puts every date at a whole multiple of a day with no daylight-saving
            // shift, so the millisecond difference divides by 86,400,000 exactly.
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            if (!TextUtils.isEmpty(mLeaveTimeStart) && !TextUtils.isEmpty(mLeaveTimeEnd) && mLeaveTimeStart.contains("") && mLeaveTimeEnd.contains("")) {
                String mStartDate = mLeaveTimeStart.split(" ")[0];
                String mEndDate = mLeaveTimeEnd.split(" ")[0];
                Date startDate = simpleDateFormat.parse(mStartDate);
                Date endDate = simpleDateFormat.parse(mEndDate);
                // The division is on longs, so the day gap is a whole number before 0.5F is added;
                // float arithmetic follows.
                days = (endDate.getTime() - startDate.getTime()) / (1000 * 60 * 60 * 24) + 0.5F;
                // When the types differ, start "2" with end "1" subtracts a half: one day apart
                // gives 1 + 0.5 - 0.5 = 1.0, and the same day gives 0, which the caller rejects.
                if (!mLeaveTimeStartType.equals(mLeaveTimeEndType)) {
                    days += "1".equals(mLeaveTimeStartType) ? 0.5F : -0.5F;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return days;
    }

    private void uploadData() {
        // Checked first because a positive mCountDays can only come from calculateDays with both
        // dates set, so the split calls below never see null.
        if (mCountDays <= 0) {
            showToast("请选择请假时间");
            return;
        }
        // The split keeps the text before the first space, which is the whole value when the date
        // has no space.
        String startDate = mLeaveTimeStart.split(" ")[0];
        String endDate = mLeaveTimeEnd.split(" ")[0];
        // The reason is read from the edit text at submit time, and mApplyReason is overwritten on
        // every attempt.
        mApplyReason = et_kaoqin_leave_apply_reason.getText().toString();
        if (TextUtils.isEmpty(mApplyReason)) {
            showToast("请选择请假原因");
            return;
        }
        startProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("USER_ID", AppConstant.USER_ID);
        params.put("CLASS_ID", AppConstant.CLASSID);
        params.put("LEAVE_REASON", mApplyReason);
        params.put("LEAVE_START_TIME", startDate);
        params.put("START_TYPE", mLeaveTimeStartType);
        params.put("LEAVE_END_TIME", endDate);
        params.put("END_TYPE", mLeaveTimeEndType);
        // String.valueOf on the float always sends a decimal, so 3.0 goes out as "3.0" while the
        // screen shows "3".
        params.put("LEAVE_DAY", String.valueOf(mCountDays));
        mNetApi.kaoqinMyLeaveApply(RSAHandler.handleRSA(params)).enqueue(new MyCallback<BaseEntity<Object>>() {
            @Override
            protected void onSuccess(BaseEntity<Object> body) {
                // The result is set before finish so the caller receives RESULT_OK when this
                // activity closes.
                setResult(Activity.RESULT_OK);
                finish();
                stopProgressDialog();
            }

            @Override
            public void onFail(String err) {
                showToast(err);
                stopProgressDialog();
            }
        });
    }
}
