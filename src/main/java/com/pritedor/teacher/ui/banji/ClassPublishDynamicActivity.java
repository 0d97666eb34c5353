/*
 * Lets a user compose a post with text plus either up to 20 pictures or one video, then hands it
 * to PublishDynamicPresenter. Intent extras choose a class or personal post, an optional first
 * file and a starting activityType. The fileType field switches the screen between the picture
 * grid and the looping video preview. The pictures come from the album picker, the camera screen
 * or the intent. Publishing goes from the right title button through a login check and
 * validateData to publishDynamic, which runs a background task and then calls the presenter; the
 * presenter reports back through onPublishDynamic or onFail.
 */
package com.pritedor.teacher.ui.banji;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.adapter.PicAdapter;
import com.pritedor.teacher.bean.event.EventDynamicBean;
import com.pritedor.teacher.custom.view.FullScreenVideoView;
import com.pritedor.teacher.fragment.LoginTipsDialogFragment;
import com.pritedor.teacher.fragment.PicSelectDialogFragment;
import com.pritedor.teacher.mvp.presenter.PublishDynamicPresenter;
import com.pritedor.teacher.mvp.v.PublishDynamicView;
import com.pritedor.teacher.net.Api;
import com.pritedor.teacher.ui.dp.TakeVideoActivity;
import com.pritedor.teacher.util.LocalVedioFrameTask;
import com.pritedor.teacher.util.PicUtils;
import com.pritedor.teacher.util.ReadImageFileAsyncTask;
import com.pritedor.teacher.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements PublishDynamicView so the presenter can report the publish result back, and
 * OnTouchListener so the text box can scroll inside its scrolling parent.
 */
public class ClassPublishDynamicActivity extends BaseActivity implements PublishDynamicView, View.OnTouchListener {
    private PublishDynamicPresenter publishDynamicPresenter;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_content_dongtai)
    EditText tvContentDongtai;
    @BindView(R.id.rv_publish_dynamic_pic)
    RecyclerView rvPublishDynamicPic;
    private PicAdapter picAdapter;
    /**
     * Paths shown in the picture grid; before a video publish it is rebuilt as the video path
     * followed by the cover image path.
     */
    private ArrayList<String> arrayList;
    /**
     * Kept index-aligned with arrayList on add, delete and album result, and passed to the album
     * picker as the current selection.
     */
    private ArrayList<String> tempList = new ArrayList<>();
    /**
     * Sent as the type argument of publishDynamicClass; the code here only ever assigns 2.
     */
    private int type = 2;
    private String classId = "";
    /**
     * Decides both which preview is visible and which branch publishDynamic takes; showSelectVideo
     * sets it to 1 and showSelectPic sets it to 0.
     */
    private int fileType = 0;  //0-img  1-video;
    /**
     * filePath holds the video, or the first picture when fileType is 0; imgPath is the cover
     * image sent together with a video.
     */
    private String filePath = "",imgPath = "";
    private Api req;
    private String TAG = this.getClass().getName();
    private String screenType = "";
    /**
     * Picks the "type" extra for the camera screen: 0 gives 1 and 1 gives 2.
     */
    private int selectType = 0;     //选择类型    0-未选择  1-图片
    /**
     * Recomputed in publishDynamic from the notice checkbox before sending, so the intent value
     * only sets the titles and the private row.
     */
    private int activityType = 2;   //1 上传相册 2 普通动态
    private String name, circleId,activity_id;
    private boolean isClassPublish = false;
    /**
     * Prefix text built in publishDynamic; the check0 listener inserts it into or removes it from
     * the text box.
     */
    private String dkeyWord = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All extras are read before super.onCreate, so every field is set before any base-class
        // setup runs.
        classId = getIntent().getStringExtra("classId");
        fileType = getIntent().getIntExtra("fileType", 0);
        filePath = getIntent().getStringExtra("path");
       imgPath = getIntent().getStringExtra("imgPath");
        screenType = getIntent().getStringExtra("screenType");
        activityType = getIntent().getIntExtra("activityType", 2);
        circleId = getIntent().getStringExtra("circleId");
        name = getIntent().getStringExtra("name");
        activity_id = getIntent().getStringExtra("activity_id");
        // A non-empty classId marks a class post; that flag later hides the private row for album
        // uploads and forces type to 2.
        if (TextUtils.isEmpty(classId)) {   //没有classId 用户的普通动态
            isClassPublish = false;
        } else {    //有classid  班级相册
            isClassPublish = true;
        }
        super.onCreate(savedInstanceState);
        publishDynamicPresenter = new PublishDynamicPresenter(this);
        tvContentDongtai.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the live character count, for example 12 characters gives "12/1000"; the
                // text length itself is not capped here.
                tv_limit.setText(s.length()+"/1000");
            }
        });
        // A "vedio" extra of 1 opens the camera screen at once; selectType is still 0 here, so the
        // screen gets type 1.
        if(1==getIntent().getIntExtra("vedio", 0)){
            Intent intent = new Intent(this, TakeVideoActivity.class);

            int pic = 0;
            if (selectType == 0) {
                pic = 1;
            } else if (selectType == 1) {
                pic = 2;
            }

            intent.putExtra("type", pic);
            // The reply is recognised in onActivityResult by its result code (10001 for video,
            // 10002 for photo), not by this request code.
            startActivityForResult(intent, 10001);
        }
    }

    @Override

    protected void setContentview() {
        setContentView(R.layout.activity_class_publish_dynamic);
    }

    @Override
    protected void initView() {


        // activityType 1 shows the album-upload title and button text; any other value shows the
        // post-publishing ones.
        if (activityType == 1) {
            tvTitle.setText("上传相册");
            tvRight.setText("上传");
        } else {
            tvTitle.setText("发布动态");
            tvRight.setText("发布");
        }

        ivRight.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);

        // The adapter receives this same list instance, so changes to arrayList followed by
        // notifyDataSetChanged refresh the grid.
        arrayList = new ArrayList<>();
        rvPublishDynamicPic.setLayoutManager(new GridLayoutManager(this, 3));
        picAdapter = new PicAdapter(this, arrayList);
        // Matches the limit of 20 passed to the album picker in showPicSelectDialog.
        picAdapter.setMaxSize(20);
        picAdapter.setPicClickListener(new PicAdapter.PicClickListener() {
            @Override
            public void onEmptyBtnClick() {
                showPicSelectDialog();
            }

            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onItemDel(int position) {
                // Both lists drop the same index so they stay aligned; selectType then falls back
                // to 0 once the last picture is gone.
                arrayList.remove(position);
                tempList.remove(position);
                picAdapter.notifyDataSetChanged();
                if (arrayList.size() > 0) {
                    selectType = 1;
                } else {
                    selectType = 0;
                }
            }
        });
        rvPublishDynamicPic.setAdapter(picAdapter);

        // The private row is hidden for a class album upload and shown for a personal post; a
        // class post with activityType 2 keeps its layout visibility, which publishDynamic later
        // reads.
        if (isClassPublish) {
            if (activityType == 1) {
                llClassPublishDynamicPrivate.setVisibility(View.GONE);
            }
        } else {
            llClassPublishDynamicPrivate.setVisibility(View.VISIBLE);
        }

        // A file passed in the intent is shown at once: a picture goes into both lists, a video
        // switches to the video preview.
        if (fileType == 0) {    //图片
            if (!TextUtils.isEmpty(filePath)) {
                arrayList.add(filePath);
                tempList.add(filePath);
                picAdapter.notifyDataSetChanged();
                showSelectPic();
                selectType = 1;
            }
        } else if (fileType == 1) {   //视频
            if (!TextUtils.isEmpty(filePath)) {
                showSelectVideo();
            }
        }

        tvContentDongtai.setOnTouchListener(this);
        check0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Checking prepends the prefix and two spaces; unchecking removes every
                    // occurrence of the prefix from the text.
                    tvContentDongtai.setText(dkeyWord + "  " + tvContentDongtai.getText().toString());
                } else {
                    tvContentDongtai.setText(tvContentDongtai.getText().toString().replace(dkeyWord, ""));
                }
            }
        });
        notice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The notice box can only stay checked when pictures exist or a video is selected;
                // otherwise it is unchecked again with a toast.
                if(isChecked && arrayList.size()==0 && fileType==0){
                    showToast("请选择图片或视频文件");
                    notice.setChecked(false);
                }
            }
        });
    }

    /**
     * Enters video mode: hides the grid, shows the video container and starts playing filePath.
     */
    private void showSelectVideo() {
        fileType = 1;
        line_video.setVisibility(View.VISIBLE);
        rvPublishDynamicPic.setVisibility(View.GONE);
        vvClassDynamicPublish.setVideoPath(filePath);
        vvClassDynamicPublish.start();
        vvClassDynamicPublish.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Restarts playback and turns on looping, so the preview keeps repeating after its
                // first end.
                mp.start();
                mp.setLooping(true);
            }
        });
    }

    /**
     * Offers camera or album; the camera screen gets type 1 with no pictures and 2 with pictures,
     * and the album picker gets tempList as its preselection, request code 100 and a maximum of
     * 20.
     */
    private void showPicSelectDialog() {
        PicSelectDialogFragment dailogFragment = new PicSelectDialogFragment();
        dailogFragment.setPicSelectDialogClickListener(new PicSelectDialogFragment.PicSelectDialogClickListener() {

            @Override
            public void onSelectCamera() {
                Intent intent = new Intent(ClassPublishDynamicActivity.this, TakeVideoActivity.class);

                int pic = 0;
                if (selectType == 0) {
                    pic = 1;
                } else if (selectType == 1) {
                    pic = 2;
                }

                intent.putExtra("type", pic);
                startActivityForResult(intent, 10001);
            }

            @Override
            public void onSelectAlbm() {
                PicUtils.openAblumToSelectPic(ClassPublishDynamicActivity.this, tempList, 100, 20);
            }
        });
        dailogFragment.show(getSupportFragmentManager(), "picSelect");
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data != null) {

                List<String> list = data.getStringArrayListExtra("select_result");
                // The album result replaces the whole picture list rather than adding to it.
                // tempList is replaced the same way.
                arrayList.clear();
                arrayList.addAll(list);
                tempList.clear();
                tempList.addAll(list);
                picAdapter.notifyDataSetChanged();
                // Any album result switches back to picture mode, even if a video preview was
                // showing.
                showSelectPic();
                if (list != null && list.size() > 0) {
                    selectType = 1;
                } else {
                    selectType = 0;
                }
            }
        }
        // Checked by result code regardless of the request code; a video result brings the video
        // path, cover path and screenType.
        if (resultCode == 10001) {   //视频
            if (data != null) {
                filePath = data.getStringExtra("path");
                imgPath = data.getStringExtra("imgPath");
                screenType = data.getStringExtra("screenType");
                showSelectVideo();
            }
        } else if (resultCode == 10002) {    //拍照
            if (data != null) {
                String paths = data.getStringExtra("path");
                arrayList.add(paths);
                tempList.add(paths);
                picAdapter.notifyDataSetChanged();
                showSelectPic();
                selectType = 1;
            }
        }
    }

    /**
     * Returns to picture mode, empties the picture list and the video path, and pauses the
     * preview.
     */
    public void delete(View view) {
        showSelectPic();
        arrayList.clear();
        filePath = "";
        vvClassDynamicPublish.pause();
    }

    private void showSelectPic() {
        fileType = 0;
        line_video.setVisibility(View.GONE);
        rvPublishDynamicPic.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right: //发布动态
                // With no logged-in user id only the login dialog opens and nothing is sent.
                if (TextUtils.isEmpty(AppConstant.USER_ID)) {  //登录
                    openLoginDialog();
                } else {
                    // In video mode the list is rebuilt as [video, cover], so publishDynamic can
                    // read the video from index 0.
                    if (fileType == 1) {
                        arrayList.clear();
                        arrayList.add(filePath);
                        arrayList.add(imgPath);
                    }
                    // Album uploads need at least one file; ordinary posts may be text only, which
                    // validateData allows.
                    if (activityType == 1) {
                        if (arrayList.size() <= 0) {
                            showToast("请上传图片或视频");
                            return;
                        }
                    }
                    if (isClassPublish) {
                        type = 2;
                    }
                    if (validateData()) {
                        publishDynamic();
                    }
                }
                break;
        }
    }

    /**
     * The progress dialog opened here is closed only by onPublishDynamic, onFail or the
     * empty-album early return below.
     */
    private void publishDynamic() {
        startProgressDialog();
        if (fileType == 0) { //图片
            // Runs ReadImageFileAsyncTask over the picture paths; end receives the resulting list,
            // which is what gets sent.
            new ReadImageFileAsyncTask(new ReadImageFileAsyncTask.DataBack() {
                @Override
                public void start() { //耗时操作开始
                }

                @Override
                public void end(List<String> list) {  //耗时操作完成
                    // When the private row is visible, a checked notice box gives 1 and an
                    // unchecked one gives 2; a hidden row always gives 1.
                    if (llClassPublishDynamicPrivate.getVisibility() == View.VISIBLE) {
                        if (notice.isChecked()) {
                            activityType = 1;
                        } else {
                            activityType = 2;
                        }
                    } else {
                        activityType = 1;
                    }
                    if (activityType == 1) {
                        if (list.size() == 0) {
                            stopProgressDialog();
                            showToast("请选择至少一张照片");
                            return;
                        }
                        // Example: three pictures for an album upload give the prefix
                        // "上传3张照片到班级相册"; an album upload with no pictures stops here with a toast.
                        dkeyWord = "上传" + list.size() + "张照片到班级相册";
                    } else {
                        dkeyWord = "";
                    }
                    String hasPic = "";
                    // hasPic is "1" when pictures remain and empty otherwise; the video branch
                    // sends "2" instead.
                    if (list.size() == 0) {
                        hasPic = "";
                    } else {
                        hasPic = "1";
                    }

                    publishDynamicPresenter.publishDynamicClass(circleId, StrUtil.nullToStr(dkeyWord), tvContentDongtai.getText().toString().trim(), type, list, classId, hasPic, screenType, activityType);
                }
            }).execute(arrayList.toArray(new String[arrayList.size()]));
        } else if (fileType == 1) { //视频
            if (llClassPublishDynamicPrivate.getVisibility() == View.VISIBLE) {
                if (notice.isChecked()) {
                    activityType = 1;
                } else {
                    activityType = 2;
                }
            } else {
                activityType = 1;
            }

            if (activityType == 1) {
                dkeyWord = "上传1段视频到班级相册";
            } else {
                dkeyWord = "";
            }
            // Runs the frame task on the video path; its callback ignores the returned string and
            // sends arrayList, which holds both the video and cover paths.
            new LocalVedioFrameTask(arrayList.get(0), new LocalVedioFrameTask.IDataBack() {
                @Override
                public void back(String s) {
                    publishDynamicPresenter.publishDynamicClass(circleId, StrUtil.nullToStr(dkeyWord), tvContentDongtai.getText().toString().trim(), type, arrayList, classId, "2", screenType, activityType);
                }
            }).execute();
        }
    }

    /**
     * While a finger is on the text box the parent may not intercept touches, so the box scrolls
     * itself; ACTION_UP hands control back, and returning false lets the EditText still handle the
     * event.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.tv_content_dongtai) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_UP:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }
        return false;
    }

    private void openLoginDialog() {
        LoginTipsDialogFragment dialogFragment = new LoginTipsDialogFragment();
        dialogFragment.show(getSupportFragmentManager(), "loginTips");
    }


    /**
     * Fails only when the trimmed text is empty and no file is in arrayList at the same time.
     */
    private boolean validateData() {    //验证输入
        if (TextUtils.isEmpty(tvContentDongtai.getText().toString().trim()) && arrayList.size() <= 0) {
            showToast("请输入您的想法或上传图片、视频");
            return false;
        }
        return true;
    }

    /**
     * Bound like the fields at the top of the class, although declared here.
     */
    @BindView(R.id.line_video)
    View line_video;
    @BindView(R.id.vv_class_dynamic_publish)
    FullScreenVideoView vvClassDynamicPublish;
    @BindView(R.id.ll_class_publish_dynamic_private)
    LinearLayout llClassPublishDynamicPrivate;

    /**
     * On success it closes the dialog, shows the message and posts an EventDynamicBean with the
     * new id and the final activityType as a string, then closes the screen.
     */
    @Override
    public void onPublishDynamic(String s, String dynamicId) {
        stopProgressDialog();
        showToast(s);
        EventBus.getDefault().post(new EventDynamicBean(dynamicId,activityType+""));
        finish();
    }

    /**
     * On failure the screen stays open with its content, so the user can publish again.
     */
    @Override
    public void onFail(String s) {
        stopProgressDialog();
        showToast(s);
    }

    @BindView(R.id.check0)
    CheckBox check0;
    @BindView(R.id.tv_limit)
    TextView tv_limit;
    @BindView(R.id.notice)
    CheckBox notice;

}
