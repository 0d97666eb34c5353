/*
 * Shows one class's attendance summary for a chosen day and lets the teacher open records, leave
 * requests and make-up screens. initView wires the click listeners and a three-column grid.
 * requestData runs on every resume and after an OK result from either make-up screen. It sends the
 * user id, the formatted date and the class id through RSAHandler to the network API, then hands
 * the reply to showData. showData fills the counts, chart, unread-leave badge and grid, and stores
 * miss_list and leave_list, which the make-up dialog callbacks read later. The date list from the
 * first reply feeds a lazily built picker, and picking an item updates time and reloads.
 */
package com.pritedor.teacher.ui.kaoqin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Parcelable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.adapter.KaoqinCenterAdapter;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.KaoqinCenterBean;
import com.pritedor.teacher.custom.view.KaoqinChartView;
import com.pritedor.teacher.dialog.KaoqinMakeUpDialogFragment;
import com.pritedor.teacher.net.MyCallback;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.picker.LineConfig;
import com.pritedor.teacher.picker.OnItemPickListener;
import com.pritedor.teacher.picker.SinglePicker;
import com.pritedor.teacher.util.DateUtils;
import com.pritedor.teacher.util.DisPlayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KaoqinCenterActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_kaoqin_center_time)
    TextView tv_kaoqin_center_time;
    @BindView(R.id.tv_kaoqin_center_attend)
    TextView tv_kaoqin_center_attend;
    @BindView(R.id.tv_kaoqin_center_miss)
    TextView tv_kaoqin_center_miss;
    @BindView(R.id.tv_kaoqin_center_percent)
    TextView tv_kaoqin_center_percent;
    @BindView(R.id.tv_kaoqin_leave_unread_num)
    TextView tv_kaoqin_leave_unread_num;
    @BindView(R.id.tv_kaoqin_make_up)
    TextView tv_kaoqin_make_up;
    @BindView(R.id.cv_kaoqin)
    KaoqinChartView cv_kaoqin;
    @BindView(R.id.btn_kaoqin_view_records)
    Button btn_kaoqin_view_records;
    @BindView(R.id.rv_kaoqin_leave_abs)
    RecyclerView recyclerView;
    @BindView(R.id.iv_kaoqin_no_miss)
    ImageView iv_kaoqin_no_miss;

    /**
     * Taken from the first successful reply only and never replaced. Until then it is null, and
     * the picker cannot open.
     */
    private List<String> date_list;
    /**
     * Starts as DateUtils.getToday(). After a pick it becomes the first space-separated token of
     * the chosen item. It is sent raw to the records screen and through formatYMD in each request.
     */
    private String time;
    /**
     * Replaced on every reply and read by the dialog callbacks. They cast it to ArrayList for the
     * intent, so the bean must supply ArrayList instances or null.
     */
    private List<KaoqinCenterBean.MISSLISTBean>miss_list;
    private List<KaoqinCenterBean.LEAVELISTBean>leave_list;
    private KaoqinCenterAdapter adapter;
    /**
     * True only before the first request, so the progress dialog is shown just once. Later
     * refreshes still call stopProgressDialog.
     */
    private boolean isAuto=true;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_kaoqin_center);
    }

    @Override
    protected void loadData() {}

    @Override
    protected void onResume() {
        super.onResume();
        requestData();
    }

    @Override
    protected void initView() {
        tvTitle.setText("班级考勤记录");
        time = DateUtils.getToday();
        tv_kaoqin_center_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimeChooseDialog();
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, KaoqinLeaveApplyListActivity.class);
                startActivity(intent);
            }
        });
        btn_kaoqin_view_records.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, KaoqinRecordActivity.class);
                // Passes time as stored, not the formatYMD form used in requests.
                intent.putExtra("DATA", time);
                startActivity(intent);
            }
        });

        tv_kaoqin_make_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KaoqinMakeUpDialogFragment fragment = new KaoqinMakeUpDialogFragment();
                fragment.setOnClickListener(new KaoqinMakeUpDialogFragment.OnClickListener() {
                    @Override
                    public void onMiss() {
                        // A toast appears only when both lists are empty. If either list has
                        // entries, both are passed on, and an empty or null one goes as is.
                        if ((miss_list == null || miss_list.isEmpty())&&(leave_list == null||leave_list.isEmpty())) {
                            showToast("暂无未打卡学生");
                        } else {
                            Intent intent = new Intent(mActivity, KaoqinAttendMakeUpActivity.class);
                            intent.putParcelableArrayListExtra("MISS_LIST", (ArrayList<? extends Parcelable>) miss_list);
                            intent.putParcelableArrayListExtra("LEAVE_LIST",(ArrayList<? extends Parcelable>)leave_list);
                            // The request code lets onActivityResult trigger a reload when this
                            // screen returns OK.
                            mActivity.startActivityForResult(intent, REQUEST_CODE_MISS);
                        }
                    }

                    @Override
                    public void onLeave() {
                        // Only miss_list is checked here, and only it is sent, under the key DATA.
                        if (miss_list == null || miss_list.isEmpty()) {
                            showToast("暂无未补假学生");
                        } else {
                            Intent intent = new Intent(mActivity, KaoqinLeaveMakeUpActivity.class);
                            intent.putParcelableArrayListExtra("DATA", (ArrayList<? extends Parcelable>) miss_list);
                            mActivity.startActivityForResult(intent, REQUEST_CODE_LEAVE);
                        }
                    }
                });
                fragment.show(getSupportFragmentManager(), "KaoqinMakeUpDialogFragment");
            }
        });
        adapter = new KaoqinCenterAdapter(mActivity);
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity,3));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 50 px on each side and 12 px above and below every cell, so each of the
                // three columns loses 100 px of width. These are raw pixels, not dp.
                outRect.left = 50;
                outRect.right = 50;
                outRect.bottom = 12;
                outRect.top = 12;
            }
        });
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
    }

    /**
     * Two distinct codes, both handled the same way in onActivityResult.
     */
    public static final int REQUEST_CODE_MISS = 10101;
    public static final int REQUEST_CODE_LEAVE = 10102;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the screen as it is. Only RESULT_OK with either
        // make-up code reloads.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_MISS:
            case REQUEST_CODE_LEAVE:
                requestData();
                break;
            default:
                break;
        }
    }

    private void requestData() {
        // Clearing the flag here, before the reply arrives, keeps later calls from showing the
        // dialog even if this one fails.
        if(isAuto){
            startProgressDialog();
            isAuto=false;
        }

        HashMap map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        // The server receives time in the form returned by formatYMD, not the picker text.
        map.put("TIME", DateUtils.formatYMD(time));
        map.put("CLASS_ID", AppConstant.CLASSID);
        // The parameter map is passed through RSAHandler.handleRSA before the call. The callback
        // then routes the reply to onSuccess or onFail.
        mNetApi.kaoqinCenterGetData(RSAHandler.handleRSA(map))
                .enqueue(new MyCallback<BaseEntity<KaoqinCenterBean>>() {
                    @Override
                    protected void onSuccess(BaseEntity<KaoqinCenterBean> entity) {
                        KaoqinCenterBean data = entity.getData();
                        showData(data);
                        stopProgressDialog();
                    }

                    @Override
                    public void onFail(String message) {
                        // On failure the last shown data and lists stay in place. Only the message
                        // is shown.
                        showToast(message);
                        stopProgressDialog();
                    }
                });
    }

    private void showData(KaoqinCenterBean bean) {
        // Runs once, so later replies do not reset the list or overwrite a date label the user
        // picked. It needs a non-empty DATE_LIST in the first reply, and its first entry becomes
        // the initial label.
        if (date_list == null) {
            date_list = bean.getDATE_LIST();
            String s = date_list.get(0);
            tv_kaoqin_center_time.setText(s);
        }

        String leave_msg = bean.getLEAVE_RECORD();
        // The badge is hidden for null, empty or "0". A numeric count above 9 is capped: "12"
        // shows "9+", and "5" shows "5".
        if (!TextUtils.isEmpty(leave_msg) && !"0".equals(leave_msg)) {
            if (Integer.parseInt(leave_msg) > 9) {
                leave_msg = "9+";
            }
            tv_kaoqin_leave_unread_num.setText(leave_msg);
            DisPlayUtils.setViewVisible(tv_kaoqin_leave_unread_num);
        } else {
            DisPlayUtils.setViewGone(tv_kaoqin_leave_unread_num);
        }

        // Set on every reply, so the leave-request entry appears only after the first successful
        // load.
        tvRight.setText("请假申请");
        DisPlayUtils.setViewVisible(tvRight);

        String attend_num = bean.getATTEND_NUM();
        String miss_num = bean.getMISS_NUM();
        String total_num = bean.getTOTAL_NUM();
        tv_kaoqin_center_attend.setText(getFormatNum(attend_num));
        tv_kaoqin_center_miss.setText(getFormatNum(miss_num));
        // An empty ATTEND_PRO shows "0%", and "85" shows "85%".
        tv_kaoqin_center_percent.setText(getFormatNum(bean.getATTEND_PRO()) + "%");

        // The chart gets the miss, attend and total counts as raw strings, with a fixed "0" as the
        // second value. Unlike the text views, these are not run through getFormatNum.
        cv_kaoqin.setData(miss_num, "0", attend_num, total_num);

        miss_list = bean.getMISS_LIST();
        leave_list = bean.getLEAVE_LIST();
        adapter.setData(miss_list, leave_list);

        // The no-miss image shows only when both lists are null or empty. Otherwise the grid
        // carries the entries.
        if ((miss_list == null || miss_list.isEmpty())&&(leave_list == null || leave_list.isEmpty())) {
            iv_kaoqin_no_miss.setVisibility(View.VISIBLE);
        } else {
            iv_kaoqin_no_miss.setVisibility(View.GONE);
        }
    }

    /**
     * Maps null or "" to "0" and returns any other string unchanged. No number parsing happens
     * here.
     */
    private String getFormatNum(String num) {
        if (TextUtils.isEmpty(num))
            num = String.valueOf(0);
        return num;
    }

    /**
     * Built on first use and then reused. This is consistent because date_list is never replaced
     * after the first load.
     */
    private SinglePicker<String> picker;

    public void showTimeChooseDialog() {
        if (picker == null) {
            // Until the first reply sets date_list, tapping the date does nothing.
            if (date_list == null) return;
            picker = new SinglePicker<>(this, date_list);

            picker.setCanLoop(true);//不禁用循环
            picker.setTopBackgroundColor(getResources().getColor(R.color.app_divide));
            picker.setTopHeight(50);
            picker.setTopLineHeight(0);
            // Html.fromHtml renders the title as a gray label followed by a red hint.
            String content = "<font color='#333333'>选择时间</font><font color='#ff0101'> (今日前7天)</font>";
            picker.setTitleText(Html.fromHtml(content));

            picker.setTitleTextSize(14);
            picker.setCancelTextColor(getResources().getColor(R.color._333333));
            picker.setCancelTextSize(14);
            picker.setSubmitTextColor(getResources().getColor(R.color.colorPrimary));
            picker.setSubmitTextSize(14);
            picker.setSelectedTextColor(getResources().getColor(R.color._333333));
            picker.setTextSize(14);
            picker.setUnSelectedTextColor(getResources().getColor(R.color._999999));
            picker.setWheelModeEnable(false);
            LineConfig config = new LineConfig();
            config.setColor(getResources().getColor(R.color.colorPrimary));//线颜色
            config.setAlpha(120);//线透明度
            picker.setLineConfig(config);
            picker.setWeightEnable(true);

            picker.setBackgroundColor(getResources().getColor(R.color.app_bg));

            // The second call wins, so the wheel opens on index 0, the same entry showData first
            // put in the label.
            picker.setSelectedIndex(3);
            picker.setSelectedIndex(0);
            picker.setOnItemPickListener(new OnItemPickListener<String>() {
                @Override
                public void onItemPicked(int index, String item) {
                    tv_kaoqin_center_time.setText(item);
                    // For an item "A B", time becomes "A" and the label shows "A B". An item with
                    // no space changes the label but leaves time unchanged, so the reload uses the
                    // old date.
                    if (item.contains(" ")) {
                        String[] split = item.split(" ");
                        if (split.length >= 1) {
                            time = split[0];
                        }
                    }
                    requestData();
                }
            });
            picker.show();
        } else {
            picker.show();
        }
    }
}
