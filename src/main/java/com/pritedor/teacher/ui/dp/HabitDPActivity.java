/*
 * A teacher's screen for composing and sending a habit evaluation to chosen students. The habit
 * method arrives over EventBus from HabitKnowledgeActivity, and the students come from
 * DPChooseStudentActivity. Media is either pictures or one video, and `filePath` being empty or
 * not selects which path is used throughout. On send, the fields are checked, the media is
 * prepared by an async task and uploaded through OSSUtil, and the returned URLs go with the form
 * to `teacherComments`. The subscriber is registered in `setContentview` and unregistered in
 * `onDestroy`.
 */
package com.pritedor.teacher.ui.dp;

import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.adapter.PicSpAdapter;
import com.pritedor.teacher.adapter.SimpleStringAdapter;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.EventHabitKnowledgeSendSuccess;
import com.pritedor.teacher.bean.HabitDPBean;
import com.pritedor.teacher.bean.HabitKnowledgeDescriptionBean;
import com.pritedor.teacher.bean.event.EventJFBean;
import com.pritedor.teacher.custom.view.FullScreenVideoView;
import com.pritedor.teacher.dialog.LoadingDialog;
import com.pritedor.teacher.fragment.PicSelectDialogFragment;
import com.pritedor.teacher.net.Api;
import com.pritedor.teacher.net.MyCallback;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.net.RetrofitManager;
import com.pritedor.teacher.util.DisPlayUtils;
import com.pritedor.teacher.util.LocalVedioFrameTask;
import com.pritedor.teacher.util.OSSUtil;
import com.pritedor.teacher.util.PicUtils;
import com.pritedor.teacher.util.ReadImageFileAsyncTask;
import com.pritedor.teacher.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Holds the whole draft in fields until `submit` builds the request from them.
 */
public class HabitDPActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.iv_item_video_del)
    ImageView iv_item_video_del;
    @BindView(R.id.vv_class_dynamic_publish)
    FullScreenVideoView vv_class_dynamic_publish;
    @BindView(R.id.rl_vv_class_dynamic_publish)
    RelativeLayout rl_vv_class_dynamic_publish;
    @BindView(R.id.rv_publish_dynamic_pic)
    RecyclerView rv_publish_dynamic_pic;
    @BindView(R.id.ll_habit_method)
    LinearLayout ll_habit_method;
    @BindView(R.id.ll_habit_name_list)
    LinearLayout ll_habit_name_list;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_habit_method)
    TextView tv_habit_method;
    @BindView(R.id.tv_habit_name_list)
    TextView tv_habit_name_list;
    @BindView(R.id.tv_limit)
    TextView tv_limit;
    @BindView(R.id.line_root)
    LinearLayout line_root;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerViewNames;
    private PicSpAdapter picAdapter;
    /**
     * Local picture paths shown in the grid; in video mode the extracted frame path is appended
     * here just before submit.
     */
    private ArrayList<String> arrayList;
    /**
     * Kept index-aligned with `arrayList` and handed to the album picker as the current selection.
     */
    private ArrayList<String> tempList = new ArrayList<>();
    /**
     * An empty `filePath` means no video is attached; `imgPath` and `screenType` are filled only
     * together with it from the camera result.
     */
    private String filePath = "", imgPath = "", screenType = "";
    private String circleId;
    /**
     * Null until `getListData` succeeds; the student-list click checks it and shows a loading
     * toast while it is still null.
     */
    private HabitDPBean datas;
    private ArrayList<HabitDPBean.StudentInfoBean> choosedStudentInfos = new ArrayList<>();
    /**
     * Backs `simpleStringAdapter`, so it is cleared and refilled in place rather than replaced,
     * keeping the list object the adapter was given.
     */
    private ArrayList<String> choosedStudentNames = new ArrayList<>();
    /**
     * Set only by `onChoosed`; sending is refused while it is null.
     */
    private HabitKnowledgeDescriptionBean choosedHotMethodDetailBean;
    private SimpleStringAdapter simpleStringAdapter;

    /**
     * Unregistering here pairs with the registration in `setContentview`, so no events reach a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives the bean posted by HabitKnowledgeActivity's "选中" action, which attaches
     * `hotMethodBean` before posting; a habit named X is shown as 【X】.
     */
    @Subscribe
    public void onChoosed(HabitKnowledgeDescriptionBean bean) {
        this.choosedHotMethodDetailBean = bean;
        tv_habit_method.setText("【" + choosedHotMethodDetailBean.hotMethodBean.HABIT_NAME + "】");
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_habit_dp);
        EventBus.getDefault().register(this);
    }

    /**
     * Shows the chosen student names in a four-column grid, then fetches the student data.
     */
    @Override
    protected void loadData() {
        simpleStringAdapter = new SimpleStringAdapter(choosedStudentNames);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 4);
        recyclerViewNames.setLayoutManager(gridLayoutManager);
        recyclerViewNames.setAdapter(simpleStringAdapter);
        getListData();
    }

    /**
     * Clearing `line_root` first stops repeated retries from stacking error views. A success
     * stores the bean only when it is non-null, so an empty response leaves `datas` unchanged.
     */
    private void getListData() {
        line_root.removeAllViews();
        LoadingDialog.showDialogForLoading(this);
        Api api = RetrofitManager.getInstance().createReq(Api.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("CIRCLE_ID", AppConstant.CIECLEID);
        // The map with the user and circle ids is passed through `RSAHandler.handleRSA` before
        // being sent.
        api.getjrdpdata(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<HabitDPBean>>() {
            @Override
            protected void onSuccess(BaseEntity<HabitDPBean> data) {
                final HabitDPBean dataBean = data.getData();
                LoadingDialog.cancelDialogForLoading();
                if (dataBean != null) {
                    datas = dataBean;
                }
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.show(mActivity, msg);
                LoadingDialog.cancelDialogForLoading();
                line_root.removeAllViews();
                // Tapping the error view calls `loadData`, which builds a new names adapter and
                // runs this request again.
                View inflate = LayoutInflater.from(HabitDPActivity.this).inflate(R.layout.zhuye_errordata, null);
                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                });
                line_root.addView(inflate);
            }
        });

    }

    @Override
    protected void initView() {
        tv_title.setText("习惯点评");
        iv_right.setVisibility(View.GONE);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("发送");
        tv_right.setTextColor(getResources().getColor(R.color.appColor));
        tv_right.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        ll_habit_method.setOnClickListener(this);
        ll_habit_name_list.setOnClickListener(this);
        iv_item_video_del.setOnClickListener(this);
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 500; for example, 12 typed characters display
                // "12/500".
                tv_limit.setText(s.length() + "/" + 500);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        arrayList = new ArrayList<>();

        rv_publish_dynamic_pic.setLayoutManager(new GridLayoutManager(this, 3));
        picAdapter = new PicSpAdapter(this, arrayList);
        picAdapter.setPicClickListener(new PicSpAdapter.PicClickListener() {
            @Override
            public void onEmptyBtnClick() {
                showPicSelectDialog();
            }

            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onItemDel(int position) {
                // Removing the same position from both lists keeps `tempList` aligned with what
                // the grid shows.
                arrayList.remove(position);
                tempList.remove(position);
                picAdapter.notifyDataSetChanged();
            }
        });
        rv_publish_dynamic_pic.setAdapter(picAdapter);

    }

    /**
     * Switches the media area from the picture grid to the video preview. The completion handler
     * restarts playback and turns on looping, so the preview keeps repeating.
     */
    private void showSelectVideo() {
        rl_vv_class_dynamic_publish.setVisibility(View.VISIBLE);
        rv_publish_dynamic_pic.setVisibility(View.GONE);
        vv_class_dynamic_publish.setVideoPath(filePath);
        vv_class_dynamic_publish.start();
        vv_class_dynamic_publish.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.start();
                mp.setLooping(true);
            }
        });
    }

    /**
     * 展示图片选择弹窗
     */
    private void showPicSelectDialog() {
        // The camera choice opens TakeVideoActivity with type 1 under request 10001. The album
        // choice uses request 100 and passes `tempList` as the already selected pictures.
        PicSelectDialogFragment picDialog = new PicSelectDialogFragment();
        picDialog.setPicSelectDialogClickListener(new PicSelectDialogFragment.PicSelectDialogClickListener() {
            @Override
            public void onSelectCamera() {
                Intent intent = new Intent(HabitDPActivity.this, TakeVideoActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 10001);
            }

            @Override
            public void onSelectAlbm() {
                PicUtils.openAblumToSelectPic(HabitDPActivity.this, tempList, 100);
            }
        });
        picDialog.show(getSupportFragmentManager(), "picSelect");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An album result replaces both lists with the returned selection instead of appending to
        // them.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> pathList = data.getStringArrayListExtra("select_result");
            arrayList.clear();
            arrayList.addAll(pathList);
            tempList.clear();
            tempList.addAll(pathList);
            picAdapter.notifyDataSetChanged();
            showSelectPic();
        }
        // Camera results are told apart by result code, not request code: 10001 carries a video
        // and its cover path, and 10002 carries a single photo.
        if (resultCode == 10001) {
            if (data != null) {
                filePath = data.getStringExtra("path");
                imgPath = data.getStringExtra("imgPath");
                screenType = data.getStringExtra("screenType");
                showSelectVideo();
            }
        } else if (resultCode == 10002) {
            if (data != null) {
                String imgPath = data.getStringExtra("path");
                // A camera photo is appended to both lists, unlike an album result, which replaces
                // them.
                arrayList.add(imgPath);
                tempList.add(imgPath);
                picAdapter.notifyDataSetChanged();
                showSelectPic();
            }
        }
        // The student picker's result replaces the whole selection, and the names are rebuilt from
        // it; three students display "共3人".
        if (resultCode == RESULT_OK && requestCode == 98) {
            ArrayList<HabitDPBean.StudentInfoBean> dealwithdata = (ArrayList<HabitDPBean.StudentInfoBean>) data.getSerializableExtra("yhlist");
            choosedStudentInfos = dealwithdata;
            choosedStudentNames.clear();
            if (choosedStudentInfos != null && choosedStudentInfos.size() > 0) {
                for (HabitDPBean.StudentInfoBean bean : choosedStudentInfos) {
                    choosedStudentNames.add(bean.USER_REALNAME);
                }
                tv_habit_name_list.setText("共" + choosedStudentInfos.size() + "人");
            } else {
                tv_habit_name_list.setText("");
            }
            simpleStringAdapter.notifyDataSetChanged();
            // Returning here ends the handling once the student result is processed.
            return;
        }
    }

    /**
     * The opposite of `showSelectVideo`: it shows the picture grid and hides the video preview.
     */
    private void showSelectPic() {
        rl_vv_class_dynamic_publish.setVisibility(View.GONE);
        rv_publish_dynamic_pic.setVisibility(View.VISIBLE);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_item_video_del:
                clearCheckedVideo();
                break;
            // The chosen method comes back through `onChoosed` on EventBus, not through
            // `onActivityResult`; the current choice is passed along as "DATA".
            case R.id.ll_habit_method:
                Intent intent = new Intent(this, HabitChooseActivity.class);
                intent.putExtra("DATA", choosedHotMethodDetailBean);
                startActivity(intent);
                break;
            case R.id.ll_habit_name_list:
                if (datas != null) {
                    if (datas.USERLIST == null || datas.USERLIST.isEmpty()) {
                        showToast("暂无学生数据");
                        return;
                    }

                    // Sends both the full student list and the current selection, and the result
                    // returns under request 98.
                    startActivityForResult(new Intent(HabitDPActivity.this, DPChooseStudentActivity.class).putExtra("datas", datas.USERLIST).putExtra("yhlist", choosedStudentInfos), 98);
                } else {
                    showToast("加载中……");
                }
                break;
            // Checks run in order (method, students, text) and stop at the first one that fails,
            // so the progress dialog starts only when all three pass.
            case R.id.tv_right:
                if (choosedHotMethodDetailBean == null) {
                    showToast("请选择习惯养成方法");
                    return;
                }
                if (choosedStudentInfos.size() == 0) {
                    showToast("请选择学生");
                    return;
                }
                if (TextUtils.isEmpty(et_content.getText())) {
                    showToast("请输入这一刻的想法");
                    return;
                }
                startProgressDialog();
                // Without a video, ReadImageFileAsyncTask processes the picture paths and hands
                // its output list to `submit`. With a video, LocalVedioFrameTask produces a frame
                // path, which is appended before `submit`.
                if (TextUtils.isEmpty(filePath)) {
                    ReadImageFileAsyncTask task = new ReadImageFileAsyncTask(new ReadImageFileAsyncTask.DataBack() {
                        @Override
                        public void start() {
                        }

                        @Override
                        public void end(List<String> arrayList) {
                            submit(arrayList);
                        }
                    });
                    task.execute(arrayList.toArray(new String[arrayList.size()]));
                } else {
                    LocalVedioFrameTask task2 = new LocalVedioFrameTask(filePath, new LocalVedioFrameTask.IDataBack() {
                        @Override
                        public void back(String path) {
                            arrayList.add(path);
                            submit(arrayList);
                        }
                    });
                    task2.execute();
                }
                break;
        }
    }

    /**
     * Resets every media field and both lists, returns to the picture grid and stops playback.
     * Afterwards `filePath` is empty, so sending takes the picture path.
     */
    private void clearCheckedVideo() {
        arrayList.clear();
        tempList.clear();
        picAdapter.notifyDataSetChanged();
        filePath = "";
        imgPath = "";
        screenType = "";
        DisPlayUtils.setViewGone(rl_vv_class_dynamic_publish);
        DisPlayUtils.setViewVisible(rv_publish_dynamic_pic);
        vv_class_dynamic_publish.stopPlayback();
    }

    /**
     * 提交思考
     *
     * @param arrayList
     */
    private void submit(List<String> arrayList) {
        // Joins the selected student ids with commas; ids 7 and 9 give "7,9,", which is trimmed to
        // "7,9" below. The trim relies on `onClick` having ensured at least one student, since an
        // empty builder makes `substring(0, -1)` throw.
        StringBuilder idBuilder = new StringBuilder();
        for (HabitDPBean.StudentInfoBean bean : choosedStudentInfos) {
            idBuilder.append(bean.USER_ID).append(",");
        }

        final HashMap<String, Object> hashMap = new HashMap<>();
        // VIDEOTYPE is sent only when the camera result supplied a screen type.
        if (!TextUtils.isEmpty(screenType)) {
            hashMap.put("VIDEOTYPE", screenType);
        }
        ArrayList<String> filesOss = new ArrayList<>();
        // FILESTYPE "1" uploads the given picture list. FILESTYPE "2" uploads the video file first
        // and then its cover image, from `filePath` and `imgPath` rather than the passed list.
        if (TextUtils.isEmpty(filePath)) {
            //无视频
            hashMap.put("FILESTYPE", "1");
            filesOss.addAll(arrayList);
        } else {
            hashMap.put("FILESTYPE", "2");
            //有视频
            filesOss.add(filePath);
            filesOss.add(imgPath);
        }
        if (choosedHotMethodDetailBean != null) {
            // The method's FID is sent under both FID and HABIT_ID.
            hashMap.put("FID", choosedHotMethodDetailBean.FID);
            hashMap.put("FIND_TITLE", choosedHotMethodDetailBean.FIND_TITLE);
            hashMap.put("HABIT_ID", choosedHotMethodDetailBean.FID);
        }
        hashMap.put("USER_ID", AppConstant.USER_ID);
        // The circle id here comes from `AppConstant.userinfo`, while `getListData` uses
        // `AppConstant.CIECLEID`.
        hashMap.put("CIRCLE_ID", AppConstant.userinfo.CIRCLE_ID);
        hashMap.put("CONTENT", et_content.getText() + "");
        hashMap.put("EVALUATION_USER_ID", idBuilder.substring(0, idBuilder.length() - 1));
        // The upload must finish first because FILES carries the URLs it returns.
        OSSUtil.uploadOssRecord(filesOss, new OSSUtil.OnUploadFilesListener() {
            @Override
            public void onSuccess(List<String> arrayList) {
                // URLs are joined with commas in the order returned; when none are returned, FILES
                // is left out of the request.
                if (arrayList != null && arrayList.size() > 0) {
                    StringBuilder imgSb = new StringBuilder();
                    for (int i = 0; i < arrayList.size(); i++) {
                        imgSb.append(arrayList.get(i)).append(",");
                    }
                    hashMap.put("FILES", imgSb.substring(0, imgSb.length() - 1));
                }
                RetrofitManager.getInstance().createReq()
                        .teacherComments(RSAHandler.handleRSA(hashMap))
                        .enqueue(new MyCallback() {
                            @Override
                            protected void onSuccess(BaseEntity data) {
                                // On success it posts the earned integral and a send-success
                                // event, sets RESULT_OK and closes the screen.
                                EventBus.getDefault().post(new EventJFBean(data.getIntegral()));
                                setResult(RESULT_OK);
                                EventBus.getDefault().post(new EventHabitKnowledgeSendSuccess());
                                finish();
                            }

                            @Override
                            public void onFail(String msg) {
                                // A failed request only shows the message; the draft stays on
                                // screen so the user can send again.
                                showToast(msg);
                            }
                        });
            }

            @Override
            public void onFail() {
                // A failed upload stops the progress dialog and asks the user to retry; the
                // request is never sent.
                stopProgressDialog();
                ToastUtil.show(HabitDPActivity.this.mActivity, "文件上传错误，请重试");
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {

            }
        });
    }
}
