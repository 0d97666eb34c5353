/*
 * Marks chosen students present for one half-day. Missing and on-leave students from the intent
 * are merged into one list of MISSLISTBean. mCheckedList starts with all of them and is replaced
 * whenever the adapter reports the checked set. loadData fetches the class's make-up times; the
 * picker can be built only once they have arrived, and picking sets mDate and mType. uploadData
 * checks the selection and time, then sends the comma-joined user ids with the class, date and
 * half-day type as multipart form parts.
 */
package com.pritedor.teacher.ui.kaoqin;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.adapter.KaoqinAttendMakeUpAdapter;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.KaoqinCenterBean;
import com.pritedor.teacher.net.MyCallback;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.picker.DateWeekNoonPicker;
import com.pritedor.teacher.picker.OnMoreItemPickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Attendance make-up: marks the checked students as present for one half-day. Extras MISS_LIST
 * (missing students) and LEAVE_LIST (students on leave, optional) fill the list; all start
 * checked. On success it returns RESULT_OK.
 */
public class KaoqinAttendMakeUpActivity extends BaseActivity {

    private TextView tvTime;
    /**
     * Starts as every student, so saving without touching the list sends all of them.
     */
    private ArrayList<KaoqinCenterBean.MISSLISTBean> mCheckedList = new ArrayList<>();
    /**
     * Null until the times request succeeds; showTimeDialog cannot build the picker before then.
     */
    private List<KaoqinLeaveMakeUpActivity.Time> mTimeList;
    private DateWeekNoonPicker mPicker;
    private String mDate;
    /**
     * "1" for a morning half-day, "2" for any other; null until a time is picked.
     */
    private String mType;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_kaoqin_attend_make_up);
    }

    @Override
    protected void initView() {
        setTitle("补考勤");
        ArrayList<KaoqinCenterBean.MISSLISTBean> students = new ArrayList<>();
        ArrayList<KaoqinCenterBean.MISSLISTBean> missList = getIntent().getParcelableArrayListExtra("MISS_LIST");
        ArrayList<KaoqinCenterBean.LEAVELISTBean> leaveList = getIntent().getParcelableArrayListExtra("LEAVE_LIST");
        if (missList != null) {
            students.addAll(missList);
        }
        if (leaveList != null) {
            for (KaoqinCenterBean.LEAVELISTBean leave : leaveList) {
                // Leave entries are turned into MISSLISTBean with only id and nickname, so one
                // adapter handles both kinds. A student in both lists appears twice.
                students.add(new KaoqinCenterBean.MISSLISTBean(leave.getUSER_ID(), leave.getUSER_NICKNAME()));
            }
        }
        mCheckedList.addAll(students);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_kaoqin_attend_make_up);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new KaoqinAttendMakeUpAdapter(this, students, new KaoqinAttendMakeUpAdapter.OnCheckedDataChangeListener() {
            @Override
            public void onChange(ArrayList<KaoqinCenterBean.MISSLISTBean> checkedBeans) {
                // The list is replaced wholesale by the adapter's list, not copied or merged.
                mCheckedList = checkedBeans;
            }
        }));
        tvTime = (TextView) findViewById(R.id.tv_kaoqin_attend_make_up_time);
        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeDialog();
            }
        });
        findViewById(R.id.btn_kaoqin_attend_make_up_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadData();
            }
        });
    }

    @Override
    protected void loadData() {
        startProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("CLASS_ID", AppConstant.CLASSID);
        mNetApi.kaoqinGetLeaveMakeUpTimeList(RSAHandler.handleRSA(params)).enqueue(new MyCallback<BaseEntity<List<KaoqinLeaveMakeUpActivity.Time>>>() {
            @Override
            protected void onSuccess(BaseEntity<List<KaoqinLeaveMakeUpActivity.Time>> body) {
                mTimeList = body.getData();
                // The dialog is stopped only after mTimeList is set, so the picker can be built as
                // soon as the dialog closes.
                stopProgressDialog();
            }

            @Override
            public void onFail(String err) {
                showToast(err);
                stopProgressDialog();
            }
        });
    }

    private void showTimeDialog() {
        if (mPicker == null) {
            // Before the times arrive, or after that request failed, a tap does nothing. The
            // picker is built once and then reused.
            if (mTimeList == null) {
                return;
            }
            mPicker = new DateWeekNoonPicker(this, mTimeList);
            mPicker.setTitleText("选择补卡时间");
            mPicker.setOnMoreItemPickListener(new OnMoreItemPickListener<String>() {
                @Override
                public void onItemPicked(String item1, String item2, String item3) {
                    // Only the text before the first space of item1 is sent as TIME; the label
                    // shows item1 and item2 in full.
                    mDate = item1.split(" ")[0];
                    // Any half-day label without 上午 counts as type "2".
                    mType = item2.contains("上午") ? "1" : "2";
                    tvTime.setText(item1 + " " + item2);
                }
            });
        }
        mPicker.show();
    }

    private void uploadData() {
        if (mCheckedList.isEmpty()) {
            showToast("请选择学生");
            return;
        }
        // mType is set together with mDate, so this one check covers both.
        if (TextUtils.isEmpty(mDate)) {
            showToast("请选择补卡时间");
            return;
        }
        StringBuilder ids = new StringBuilder();
        for (KaoqinCenterBean.MISSLISTBean bean : mCheckedList) {
            // A comma goes before every id but the first, so there is no trailing comma: ids 5 and
            // 9 give "5,9".
            if (ids.length() > 0) {
                ids.append(",");
            }
            ids.append(bean.getUSER_ID());
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("CLASS_ID", AppConstant.CLASSID);
        params.put("IDS", ids.toString());
        params.put("TIME", mDate);
        params.put("TYPE", mType);
        // The action is multipart: every field, or the encrypted DUOWEI, goes in as a form part.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        Map<String, String> fields = RSAHandler.handle(params);
        for (Map.Entry<String, String> field : fields.entrySet()) {
            builder.addFormDataPart(field.getKey(), field.getValue());
        }
        startProgressDialog();
        mNetApi.kaoqinAddSupplement(builder.build().parts()).enqueue(new MyCallback<BaseEntity<Object>>() {
            @Override
            protected void onSuccess(BaseEntity<Object> body) {
                stopProgressDialog();
                showToast("补考勤成功");
                // Lets the caller that started this screen for a result know the make-up was
                // saved.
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
}
