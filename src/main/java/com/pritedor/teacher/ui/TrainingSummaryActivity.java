/*
 * Shows a class's training summary for a date range, defaulting to the whole previous calendar
 * month and reloading when the user searches with new bounds. loadData runs initDate, which fills
 * startTime/endTime and their millisecond twins, pushes them into the two text views through
 * onDateSet, and fetches once. Tapping either date text opens a TimePickerDialog whose callback is
 * this activity; the shared isStart flag, set just before the dialog is shown, tells onDateSet
 * which bound to update. The search icon fetches only once both string bounds are set, and each
 * successful fetch replaces the contents of the list the adapter was built with.
 */
package com.pritedor.teacher.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.adapter.TrainSumRecyclerViewAdapter;
import com.pritedor.teacher.bean.BaseCallback;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.TrainSumBean;
import com.pritedor.teacher.net.Api;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.net.RetrofitManager;
import com.pritedor.teacher.util.StringUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Response;

/**
 * @description: 培养汇总
 */
public class TrainingSummaryActivity extends BaseActivity implements OnDateSetListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rcy_training_summary)
    RecyclerView mRecyclerView;
    private TrainSumRecyclerViewAdapter mAdapter;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place, never reassigned,
     * so the adapter keeps the same list object.
     */
    private List<TrainSumBean> alldata = new ArrayList<>();
    private LinearLayoutManager mLayoutManager;
    private int page;
    private String size = "10";

    private int lastVisibleItem;

    @BindView(R.id.img_training_summary_time_search)
    ImageView img_search;
    @BindView(R.id.tv_training_summary_time_start)
    TextView tv_start;
    @BindView(R.id.tv_training_summary_time_end)
    TextView tv_end;
    @BindView(R.id.img_new_tongji_noon)
    ImageView img_noon;

    /**
     * Set by each date tap, and by initDate before each onDateSet call; true routes the value to
     * the start fields, false to the end fields.
     */
    private boolean isStart;
    /**
     * A value of 0 means the bound has not been chosen yet; the click handlers branch on that to
     * pick each dialog's limits.
     */
    private long startMillis;
    private long endMillis;
    /**
     * Strings in yyyy-MM-dd form, sent as START and END; onDateSet keeps them in step with the
     * millis fields.
     */
    private String startTime;
    private String endTime;
    private TimePickerDialog startTimerDialog;
    private TimePickerDialog endTimerDialog;
    /**
     * 93312000000 ms is 1080 days; subtracted from now, it gives the earliest date either picker
     * allows.
     */
    private long ThreeYear = 93312000000L;
    //格式化
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_training_summary);
    }

    @Override
    protected void initView() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("培养汇总");
        mAdapter = new TrainSumRecyclerViewAdapter(this, alldata);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        tv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The start picker covers four cases. Its lower limit is always 1080 days ago. Its
                // upper limit is the chosen end date if there is one, otherwise today. An unset
                // start is set to now so the wheel opens on today, and that value stays even if
                // the dialog is cancelled.
                isStart = true;
                long minTime = 0, maxTime = 0;
                if (startMillis == 0 & endMillis == 0) {
                    startMillis = System.currentTimeMillis();
                    minTime = System.currentTimeMillis() - ThreeYear;
                    maxTime = System.currentTimeMillis();
                } else if (startMillis != 0 & endMillis == 0) {
                    minTime = System.currentTimeMillis() - ThreeYear;
                    maxTime = System.currentTimeMillis();
                } else if (startMillis == 0 & endMillis != 0) {
                    startMillis = System.currentTimeMillis();
                    minTime = System.currentTimeMillis() - ThreeYear;
                    maxTime = endMillis;
                } else {
                    minTime = System.currentTimeMillis() - ThreeYear;
                    maxTime = endMillis;
                }
                // setCallBack(this) sends the confirmed value to onDateSet, which relies on
                // isStart having been set above.
                startTimerDialog = new TimePickerDialog.Builder()
                        .setCallBack(TrainingSummaryActivity.this)
                        .setCancelStringId("取消")
                        .setSureStringId("保存")
                        .setTitleStringId("选择时间")
                        .setCyclic(false)
                        .setMinMillseconds(minTime)
                        .setMaxMillseconds(maxTime)
                        .setCurrentMillseconds(startMillis)
                        .setThemeColor(getResources().getColor(R.color.colorPrimary))
                        .setType(Type.YEAR_MONTH_DAY)
                        .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                        .setWheelItemTextSelectorColor(getResources().getColor(R.color._171717))
                        .setWheelItemTextSize(12)
                        .build();
                startTimerDialog.show(getSupportFragmentManager(), "");
            }
        });

        tv_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors the start picker. The lower limit is the chosen start date when one
                // exists, else 1080 days ago, so the end cannot fall before the start. The upper
                // limit is always now. An unset end is set to now before the dialog opens.
                isStart = false;
                long minTime = 0, maxTime = 0;
                if (startMillis == 0 & endMillis == 0) {
                    endMillis = System.currentTimeMillis();
                    minTime = System.currentTimeMillis() - ThreeYear;
                    maxTime = System.currentTimeMillis();
                } else if (startMillis != 0 & endMillis == 0) {
                    endMillis = System.currentTimeMillis();
                    minTime = startMillis;
                    maxTime = System.currentTimeMillis();
                } else if (startMillis == 0 & endMillis != 0) {
                    minTime = System.currentTimeMillis() - ThreeYear;
                    maxTime = System.currentTimeMillis();
                } else {
                    minTime = startMillis;
                    maxTime = System.currentTimeMillis();
                }
                endTimerDialog = new TimePickerDialog.Builder()
                        .setCallBack(TrainingSummaryActivity.this)
                        .setCancelStringId("取消")
                        .setSureStringId("保存")
                        .setTitleStringId("选择时间")
                        .setCyclic(false)
                        .setMinMillseconds(minTime)
                        .setMaxMillseconds(maxTime)
                        .setCurrentMillseconds(endMillis)
                        .setThemeColor(getResources().getColor(R.color.colorPrimary))
                        .setType(Type.YEAR_MONTH_DAY)
                        .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                        .setWheelItemTextSelectorColor(getResources().getColor(R.color._171717))
                        .setWheelItemTextSize(12)
                        .build();
                endTimerDialog.show(getSupportFragmentManager(), "");
            }
        });

        img_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both string bounds are required; the start is checked first, so with both
                // missing only the start message shows.
                if (!StringUtils.isString(startTime)) {
                    showToast("请设置开始时间");
                } else if (!StringUtils.isString(endTime)) {
                    showToast("请设置结束时间");
                } else {
                    getDate();
                }
            }
        });
        // The empty-state image starts visible; getDate hides it once rows arrive.
        img_noon.setVisibility(View.VISIBLE);
    }

    @Override
    protected void loadData() {
        initDate();
    }

    //初始化开始结束时间为上个月第一天和最后一天的时间
    private void initDate() {
            // Derives the previous month from the current one: Calendar.MONTH is 0-based, so its
            // raw value read as a 1-based number is last month. Example: in March MONTH is 2,
            // giving "02". cal is set to the 1st of March and stepped back one day to the last day
            // of February, so the range runs from the first to the last of February.
            try {
                int year = Calendar.getInstance().get(Calendar.YEAR);
                int month = Calendar.getInstance().get(Calendar.MONTH);//上一个月月份
                String month0=null;
                String day0=null;
                Calendar cal= Calendar.getInstance();//使用日历类
                cal.set(year,month,1);//设置年份和月份
                // Stepping back from the 1st handles month lengths and leap years. When the
                // current month is January, it also rolls into December of the prior year.
                cal.add(Calendar.DATE,-1);//日期减一天
                int day=cal.get(Calendar.DATE);//获取上月的最后一天
                // In January MONTH is 0, so the label becomes 12 of the previous year; day was
                // already taken from the rolled-back calendar.
                if(month==0){
                    month=12;
                    year-=1;
                }
                if(month<10){
                    month0="0"+month;
                }else{
                    month0=String.valueOf(month);
                }
                if(day<10){
                    day0="0"+day;
                }else{
                    day0=String.valueOf(day);
                }
                startTime=""+year+"-"+month0+"-01";
                endTime=""+year+"-"+month0+"-"+day0;
                // Parsing the built strings back through sf gives millis that match the strings,
                // and the pickers later use them as their starting positions.
                startMillis=sf.parse(startTime).getTime();
                endMillis=sf.parse(endTime).getTime();
                // onDateSet is reused with a null dialog only to store and display each value;
                // isStart must be flipped before each call because it selects the target.
                isStart=true;
                onDateSet(null,startMillis);
                isStart=false;
                onDateSet(null,endMillis);
                getDate();
            } catch (Exception e) {
                // A parse failure is only printed, which leaves the fields partly set and skips
                // the fetch.
                e.printStackTrace();
            }
        }
    /**
     * Posts CLASS_ID, START and END to TrainSumList after passing the map through
     * RSAHandler.handleRSA. A progress dialog shows until one of the three callbacks stops it.
     */
    private void getDate() {
        startProgressDialog();

        Api api = RetrofitManager.getInstance().createReq(Api.class);
        Map<String, String> map = new HashMap<>();
        map.put("CLASS_ID", AppConstant.CLASSID);
        map.put("START", startTime);
        map.put("END", endTime);
        api.TrainSumList(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<List<TrainSumBean>>>() {
            @Override
            public void onSuc(Response<BaseEntity<List<TrainSumBean>>> response) {
                stopProgressDialog();
                List<TrainSumBean> ls = response.body().getData();
                // The list is cleared before the null/empty check, so a missing or empty result
                // empties the screen rather than keeping the old rows.
                alldata.clear();
                if (ls != null && ls.size() > 0) {
                    alldata.addAll(ls);
                }
                // notifyDataSetChanged redraws from the mutated list; the empty image then tracks
                // whether any rows remain.
                mAdapter.notifyDataSetChanged();
                if (alldata.size() == 0) {
                    img_noon.setVisibility(View.VISIBLE);
                } else {
                    img_noon.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String msg) {
                // On failure the earlier rows are kept, so the empty image reflects the last
                // successful load, not this call.
                stopProgressDialog();
                showToast(msg);
                if (alldata.size() == 0) {
                    img_noon.setVisibility(View.VISIBLE);
                } else {
                    img_noon.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(Response<BaseEntity<List<TrainSumBean>>> response) {
                stopProgressDialog();
                // A failure reported by the server shows the message carried in the response body.
                showToast(response.body().getMsg());
                if (alldata.size() == 0) {
                    img_noon.setVisibility(View.VISIBLE);
                } else {
                    img_noon.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // Both branches format the raw millis with sf, so the time of day is dropped from the
        // string but kept in startMillis/endMillis.
        if (isStart) {
            startMillis = millseconds;
            Date date = new Date(millseconds);
            startTime = sf.format(date);
            tv_start.setText(startTime);

        } else {
            endMillis = millseconds;
            Date date = new Date(millseconds);
            endTime = sf.format(date);
            tv_end.setText(endTime);

        }
    }
}
