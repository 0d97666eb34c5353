/*
 * Shows the detail of one evaluation passed in the intent as a serializable DianPingBean. initView
 * builds an XRecyclerView whose header is an inflated layout and whose rows are the evaluation's
 * comments, and it wires up a bottom reply box. loadData posts the evaluation id and the current
 * user id through RSAHandler to evaluationDesc and hands the result to showLayout. showLayout
 * fills the header views, the counters in the bound bar and the shared commentlistBeans list that
 * the adapter reads. The reply box sends through teacherReturn and then reloads page 1, with
 * positon, set by the row callback or by tv_msg, tying the reply to a chosen comment.
 */
package com.pritedor.teacher.ui.gongyu;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.adapter.CirclePicListAdapter;
import com.pritedor.teacher.adapter.GongyuDPHaopingHeadsAdapter;
import com.pritedor.teacher.adapter.GongyuDPHaopingNamesAdapter;
import com.pritedor.teacher.adapter.GongyuDPStudentNamesAdapter;
import com.pritedor.teacher.adapter.ParentCallBackAdapter;
import com.pritedor.teacher.bean.BaseCallback;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.DianPingBean;
import com.pritedor.teacher.dialog.LoadingDialog;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.net.RetrofitManager;
import com.pritedor.teacher.ui.banji.ImagePagerActivity;
import com.pritedor.teacher.util.BlankViewUtil;
import com.pritedor.teacher.util.DensityUtil;
import com.pritedor.teacher.util.DialogUtil;
import com.pritedor.teacher.util.DisPlayUtils;
import com.pritedor.teacher.util.GlideUtils;
import com.pritedor.teacher.util.ViewUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Response;

public class GYDPDetailActivity extends BaseActivity {

    @BindView(R.id.line_root)
    LinearLayout line_root;

    /**
     * Header views are looked up again from headerView on every showLayout call rather than bound
     * by BindView, because they live in the separately inflated header, not in the activity
     * layout.
     */
    CircleImageView iv_head;
    RecyclerView recyclerView_names;
    LinearLayout ll_dianzan;
    TextView tv_name;
    TextView tv_come;
    TextView tv_time;
    TextView tv_content;
    RelativeLayout rv_reply_top;
    TextView tv_title;
    RecyclerView recyclerView_photos;
    RelativeLayout rl_video;
    ImageView iv_item_class_albm_pic;
    ImageView iv_item_class_albm_pic_play;
    RecyclerView rv_flower_student_names;
    RecyclerView rv_dianzan_student_heads;
    LinearLayout ll_center;
    LinearLayout ll_pinglun_empty;
    RelativeLayout rl_teacher_say;
    WebView web_teacher_context;
    TextView tv_flower;
    TextView tv_like;
    TextView tv_msg;
    TextView tv_center_1;
    TextView tv_center_2;
    TextView tv_center_3;
    ImageView iv_show_all;
    /**
     * Evaluation currently shown: first the intent's bean, then replaced by each response in
     * showLayout.
     */
    private DianPingBean data;

    /**
     * Bound counters of the activity layout; showLayout writes the same counts here as into the
     * header's tv_flower, tv_like and tv_msg.
     */
    @BindView(R.id.tv_flower)
    TextView tvFlower;
    @BindView(R.id.tv_xin)
    TextView tvXin;
    @BindView(R.id.tv_pl)
    TextView tvPl;
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    @BindView(R.id.tv_write_pl)
    TextView tvWritePl;
    @BindView(R.id.et_habit_knowledage_comment_content)
    EditText etHabitKnowledageCommentContent;
    @BindView(R.id.tv_habit_knowledage_comment_send)
    TextView tvHabitKnowledageCommentSend;
    @BindView(R.id.rl_habit_knowledge_comment)
    RelativeLayout rlHabitKnowledgeComment;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * When true, the next onResume clears it and reloads; it starts false, so the first resume
     * does not load by itself.
     */
    boolean needLoad;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.irv_remark)
    XRecyclerView irvRemark;
    private View headerView;
    private ParentCallBackAdapter parentCallBackAdapter;
    /**
     * A page of 1 means replace: loadData then shows the loading dialog and showLayout clears
     * commentlistBeans before appending. The request itself carries no page number.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Backing list owned here and shared by reference with ParentCallBackAdapter; it is changed in
     * place and followed by notifyDataSetChanged, so the adapter keeps reading this same instance.
     */
    private ArrayList<DianPingBean.COMMENTLISTBean> commentlistBeans=new ArrayList<>();
    private DianPingBean dianPingBean;
    /**
     * Index into commentlistBeans of the comment being replied to, or -1 for a reply to the
     * evaluation itself.
     */
    private int positon=-1;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_parentcallback);
    }
    @Override
    protected void initView() {
        // The bean must arrive under the key "DianPingBean", because its USER_ID is read a few
        // lines below and its HABIT_EVALUATION_ID is sent with every request.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            dianPingBean = (DianPingBean) bundle.getSerializable("DianPingBean");
            data = dianPingBean;
        }
        tvTitle.setText("点评详情");
        // Inflated with a null parent, the header is attached to the list by addHeaderView and
        // filled later by showLayout.
        headerView = LayoutInflater.from(this).inflate(R.layout.list_item_remark2, null);
        BlankViewUtil.setXRecyclerViewLoadEnd(mActivity,irvRemark);
        irvRemark.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is told whether the evaluation belongs to the logged-in user by comparing
        // AppConstant.USER_ID with the bean's USER_ID.
        boolean userIsMe = AppConstant.USER_ID.equals(dianPingBean.USER_ID);
        parentCallBackAdapter = new ParentCallBackAdapter(this, commentlistBeans, userIsMe);
        irvRemark.setAdapter(parentCallBackAdapter);
        // The same three calls, with nested scrolling off, touch focus off and focus requested,
        // are repeated for each inner grid in showLayout.
        irvRemark.setNestedScrollingEnabled(false);
        irvRemark.setFocusableInTouchMode(false);
        irvRemark.requestFocus();
        irvRemark.addHeaderView(headerView);
        // Rows report a reply tap by position. Only the evaluation's owner gets the input box, and
        // the position is saved so the send handler can read that comment's EVALUATION_COMMENT_ID.
        parentCallBackAdapter.setiCallBack(new ParentCallBackAdapter.ICallBack() {
            @Override
            public void back(int positon) {
                if (AppConstant.USER_ID.equals(dianPingBean.USER_ID)) {
                    GYDPDetailActivity.this.positon=positon;
                    rlHabitKnowledgeComment.setVisibility(View.VISIBLE);
                    etHabitKnowledageCommentContent.requestFocus();
                    DensityUtil.showSoftInput(GYDPDetailActivity.this, etHabitKnowledageCommentContent);
                }
            }
        });
        // Tapping the box's container closes the keyboard and hides the box; positon and the typed
        // text are left as they were.
        rlHabitKnowledgeComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DensityUtil.hideSoftInput(GYDPDetailActivity.this, etHabitKnowledageCommentContent);
                rlHabitKnowledgeComment.setVisibility(View.GONE);
            }
        });
        etHabitKnowledageCommentContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Style only: empty text gives the send label bold weight and #999999, and any text
            // gives normal weight and #666666. The send handler does its own emptiness check on
            // trimmed text.
            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    tvHabitKnowledageCommentSend.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvHabitKnowledageCommentSend.setTextColor(Color.parseColor("#999999"));
                } else {
                    tvHabitKnowledageCommentSend.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tvHabitKnowledageCommentSend.setTextColor(Color.parseColor("#666666"));
                }
            }
        });
        // With load-more disabled, the list relies on pull-to-refresh, which resets page to 1 and
        // reloads the whole detail.
        irvRemark.setLoadingMoreEnabled(false);
        irvRemark.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                page++;
                loadData();
            }
        });
        tvHabitKnowledageCommentSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whitespace-only input counts as empty and shows a toast without sending.
                if (TextUtils.isEmpty(etHabitKnowledageCommentContent.getText().toString().trim())) {
                    showToast("请输入评论内容");
                    return;
                }
                DensityUtil.hideSoftInput(GYDPDetailActivity.this, etHabitKnowledageCommentContent);
                startProgressDialog();
                // The fields are collected in a map and passed through RSAHandler.handleRSA before
                // the call, the same pattern loadData uses.
                HashMap map=new HashMap<String,String>();
                map.put("USER_ID",AppConstant.USER_ID);
                map.put("HABIT_EVALUATION_ID",dianPingBean.HABIT_EVALUATION_ID);
                // EVALUATION_COMMENT_ID comes from the comment chosen in the reply callback. Opened
                // from tv_msg no comment is chosen (positon -1), and it is sent empty.
                map.put("EVALUATION_COMMENT_ID", positon < 0 ? "" : ""+commentlistBeans.get(positon).EVALUATION_COMMENT_ID);
                map.put("CONTENT",""+ etHabitKnowledageCommentContent.getText().toString().trim());
                Call<BaseEntity<Object>> teacherReturn = RetrofitManager.getInstanceApi().teacherReturn(RSAHandler.handleRSA(map));
                teacherReturn.enqueue(new BaseCallback<BaseEntity<Object>>() {
                    @Override
                    public void onSuc(Response<BaseEntity<Object>> response) {
                        // On success the whole detail is reloaded from page 1 so the new reply
                        // appears in COMMENT_LIST; a non-empty integral value from the response is
                        // shown in a dialog.
                        page=1;
                        loadData();
                        if (!TextUtils.isEmpty(response.body().getIntegral())) {
                            DialogUtil.showJF(response.body().getIntegral(), getSupportFragmentManager());
                        }
                        etHabitKnowledageCommentContent.setText("");//评论成功，清空输入框
                        stopProgressDialog();
                        rlHabitKnowledgeComment.setVisibility(View.GONE);
                    }

                    // Both failure paths stop the progress dialog but leave the box open with its
                    // text, so the user can send again.
                    @Override
                    public void onFail(Response<BaseEntity<Object>> response) {
                        super.onFail(response);
                        stopProgressDialog();
                        showToast(response.body().getMsg());
                    }

                    @Override
                    public void onFail(String msg) {
                        showToast(msg);
                        stopProgressDialog();
                    }
                });
            }
        });
    }
    /**
     * Each of the three setters puts a filled icon at the left of its counter. setBounds with the
     * drawable's minimum size is needed because setCompoundDrawables, unlike the
     * WithIntrinsicBounds variant, draws nothing without bounds.
     */
    private void setDianzaned() {
        Drawable dianzan=ContextCompat.getDrawable(mActivity,R.drawable.zan_icon);
        dianzan.setBounds(0, 0, dianzan.getMinimumWidth(), dianzan.getMinimumHeight());//设置边界
        tvXin.setCompoundDrawables(dianzan, null, null, null);//设置左图标
    }
    private void setPingluned() {
        Drawable pinglun=ContextCompat.getDrawable(mActivity,R.drawable.pinglun_icon);
        pinglun.setBounds(0, 0, pinglun.getMinimumWidth(), pinglun.getMinimumHeight());//设置边界
        tvPl.setCompoundDrawables(pinglun, null, null, null);//设置左图标
    }
    private void setFlowered() {
        Drawable hua=ContextCompat.getDrawable(mActivity,R.drawable.hua_icon);
        hua.setBounds(0, 0, hua.getMinimumWidth(), hua.getMinimumHeight());//设置边界
        tvFlower.setCompoundDrawables(hua, null, null, null);//设置左图标
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needLoad) {
            needLoad = false;
            loadData();
        }
    }
    @Override
    protected void loadData() {
        // Only a first-page load shows the blocking dialog; both callbacks cancel it.
        if (page == 1) {
            LoadingDialog.showDialogForLoading(this);
        }
        HashMap map=new HashMap<String ,String>();
        map.put("HABIT_EVALUATION_ID",dianPingBean.HABIT_EVALUATION_ID);
        map.put("USER_ID", AppConstant.USER_ID);
        Call<BaseEntity<DianPingBean>> pingjiaEvaluation = RetrofitManager.getInstanceApi().evaluationDesc(
                RSAHandler.handleRSA(map));
        pingjiaEvaluation.enqueue(new BaseCallback<BaseEntity<DianPingBean>>() {
            @Override
            public void onSuc(Response<BaseEntity<DianPingBean>> response) {
                // line_root's children are cleared on each result, while the shown content lives
                // in the list header.
                line_root.removeAllViews();
                DianPingBean data =  response.body().getData();
                showLayout(data);
                LoadingDialog.cancelDialogForLoading();
            }

            @Override
            public void onFail(String msg) {
                line_root.setVisibility(View.VISIBLE);
                showToast(msg);
                line_root.removeAllViews();
                LoadingDialog.cancelDialogForLoading();
                irvRemark.refreshComplete();
                irvRemark.loadMoreComplete();
            }
        });
    }

    /**
     * 显示内容布局
     *
     * @param data
     */
    private void showLayout(DianPingBean data) {
        // The response replaces data, but dianPingBean, which supplies the ids and the owner
        // check, stays the intent's bean.
        this.data = data;
        iv_head = headerView.findViewById(R.id.iv_head);
        tv_name = headerView.findViewById(R.id.tv_name);
        tv_come = headerView.findViewById(R.id.tv_come);
        tv_time = headerView.findViewById(R.id.tv_time);
        tv_content = headerView.findViewById(R.id.tv_content);
        rv_reply_top = headerView.findViewById(R.id.rv_reply_top);
        tv_title = headerView.findViewById(R.id.tv_title);
        recyclerView_names = headerView.findViewById(R.id.recyclerView_names);
        iv_show_all = headerView.findViewById(R.id.iv_show_all);
        rl_teacher_say = headerView.findViewById(R.id.rl_teacher_say);
        web_teacher_context = headerView.findViewById(R.id.web_teacher_context);
        rl_video = headerView.findViewById(R.id.rl_video);
        iv_item_class_albm_pic = headerView.findViewById(R.id.iv_item_class_albm_pic);
        iv_item_class_albm_pic_play = headerView.findViewById(R.id.iv_item_class_albm_pic_play);
        recyclerView_photos = headerView.findViewById(R.id.recyclerView_photos);
        ll_dianzan = headerView.findViewById(R.id.ll_dianzan);
        ll_center = headerView.findViewById(R.id.ll_center);
        tv_flower = headerView.findViewById(R.id.tv_flower);
        tv_like = headerView.findViewById(R.id.tv_like);
        tv_msg = headerView.findViewById(R.id.tv_msg);
        ll_pinglun_empty = headerView.findViewById(R.id.ll_pinglun_empty);
        rv_flower_student_names = headerView.findViewById(R.id.rv_flower_student_names);
        rv_dianzan_student_heads = headerView.findViewById(R.id.rv_dianzan_student_heads);
        tv_center_1 = headerView.findViewById(R.id.tv_center_1);
        tv_center_2 = headerView.findViewById(R.id.tv_center_2);
        tv_center_3 = headerView.findViewById(R.id.tv_center_3);

        DisPlayUtils.setViewVisible(this.ll_center);
        DisPlayUtils.setViewGone(this.rv_reply_top);
        DisPlayUtils.setViewVisible(this.rl_teacher_say);
        DisPlayUtils.setViewVisible(this.web_teacher_context);
        // The HTML in EVALUATION_VALUE is loaded with no base URL. When it is empty, the whole
        // teacher block is hidden just after, overriding the visible state set above.
        web_teacher_context.loadDataWithBaseURL(null, this.data.EVALUATION_VALUE, "text/html", "UTF-8", null);
        //没有评论就隐藏这部分
        if(TextUtils.isEmpty(this.data.EVALUATION_VALUE)){
            this.rl_teacher_say.setVisibility(View.GONE);
        }
        //顶部信息
        GlideUtils.loadingImgCircle(mActivity, data.USER_HEADPHOTO, iv_head,R.drawable.teacher_touxiang_moren);
        tv_name.setText(data.USER_NICKNAME);
        tv_come.setText("");
        tv_time.setText(data.EVALUATION_TIME);
        tv_title.setText(data.EVALUATION_TITLE);
        if(TextUtils.isEmpty(data.EVALUATION_TITLE)){
            tv_title.setVisibility(View.GONE);
        }else {
            tv_title.setVisibility(View.VISIBLE);
        }
        tv_content.setText(data.EVALUATION_CONTENT);
        //隐藏点赞区域
        this.ll_dianzan.setVisibility(View.GONE);
        //点赞和评论的状态:是否送花，是否点赞，是否评论
        this.tvFlower.setText(data.FLOWER_NUM);
        // Only the exact string "1" marks the user as having given a flower, a like or a comment;
        // any other value, null included, leaves the icon unchanged.
        if ("1".equals(data.IS_FLOWER)) {
            setFlowered();
        }
        this.tvXin.setText(data.LIKE_NUM);
        if ("1".equals(data.IS_LIKE)) {
            setDianzaned();
        }
        this.tvPl.setText(data.COMMENT_NUM);
        if ("1".equals(data.IS_COMMENT)) {
            setPingluned();
        }
        tv_flower.setText(data.FLOWER_NUM);
        tv_like.setText(data.LIKE_NUM);
        tv_msg.setText(data.COMMENT_NUM);
        // The header's comment counter opens the reply box for a top-level reply: positon becomes
        // -1, so EVALUATION_COMMENT_ID is sent empty. Unlike the row callback, it does not check
        // ownership or show the keyboard.
        tv_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positon = -1;
                rlHabitKnowledgeComment.setVisibility(View.VISIBLE);
            }
        });
        List<String> EVALUATION_URL = data.EVALUATION_URL;
        List<String> STUDENT_LIST = data.STUDENT_LIST;
        RecyclerView rv_show = recyclerView_photos;
        RecyclerView rv_student = recyclerView_names;
        /*如果视频路径，还是图片路径*/
        String picPath = "";
        String videoPath = "";
        boolean isVideo = false;
        // Each URL is classified by the text from its last dot, case-insensitively. The last image
        // path and the last .mp4 path win, and any .mp4 switches to video mode with a cover loaded
        // from picPath. Example: [a.jpg, b.MP4] gives picPath a.jpg, videoPath b.MP4 and isVideo
        // true; with [b.mp4] alone the cover path stays the empty string.
        if (EVALUATION_URL != null && !EVALUATION_URL.isEmpty()) {
            for (String path : EVALUATION_URL) {
                String fileType = path.substring(path.lastIndexOf('.'));
                if (fileType.toLowerCase().equals(".jpeg") || fileType.toLowerCase().equals(".jpg") || fileType.toLowerCase().equals(".png") || fileType.toLowerCase().equals(".gif")) {
                    picPath = path;
                } else if (fileType.toLowerCase().equals(".mp4")) {
                    videoPath = path;
                    isVideo = true;
                }
            }
            if (isVideo) {
                DisPlayUtils.setViewGone(rv_show);
                DisPlayUtils.setViewVisible(rl_video);

                GlideUtils.loadingImgDefalteTypeError(mActivity, picPath, iv_item_class_albm_pic, R.drawable.img_defalte_images);
                String finalVideoPath = videoPath;
                // The cover tap opens ImagePagerActivity with a one-item list holding the video
                // path, sized from the tapped view's measured width and height.
                iv_item_class_albm_pic.setOnClickListener(v1 -> {
                    // 进入查看图片界面
                    String Medias = finalVideoPath;
                    ArrayList<String> list = new ArrayList<>();
                    list.add(Medias);
                    ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(v1.getMeasuredWidth(), v1.getMeasuredHeight());
                    ImagePagerActivity.startImagePagerActivity(mActivity, list, 0, imageSize);
                });
            } else {
                // Without a video, every URL, including any with an unrecognized extension, is
                // handed to a three-column grid.
                DisPlayUtils.setViewVisible(rv_show);
                DisPlayUtils.setViewGone(rl_video);

                rv_show.setLayoutManager(new GridLayoutManager(mActivity, 3));
                rv_show.setAdapter(new CirclePicListAdapter(mActivity, EVALUATION_URL));
                rv_show.setNestedScrollingEnabled(false);
                rv_show.setFocusableInTouchMode(false);
                rv_show.requestFocus();
            }
        } else {
            DisPlayUtils.setViewGone(rv_show);
            DisPlayUtils.setViewGone(rl_video);
        }
        // Student names go into a five-column grid, which is hidden when the list is null or
        // empty.
        if (STUDENT_LIST != null && !STUDENT_LIST.isEmpty()) {
            DisPlayUtils.setViewVisible(rv_student);
            rv_student.setLayoutManager(new GridLayoutManager(mActivity, 5));
            rv_student.setAdapter(new GongyuDPStudentNamesAdapter(STUDENT_LIST));
            rv_student.setNestedScrollingEnabled(false);
            rv_student.setFocusableInTouchMode(false);
            rv_student.requestFocus();
        } else {
            DisPlayUtils.setViewGone(rv_student);
        }

        List<DianPingBean.COMMENTLISTBean> allDatas=data.COMMENT_LIST;
        // Page 1 replaces the list; any other page appends to it.
        if(page==1){
            commentlistBeans.clear();
        }
        commentlistBeans.addAll(allDatas);
        parentCallBackAdapter.notifyDataSetChanged();
        // Both indicators are stopped whether this load came from a refresh or a load-more.
        irvRemark.refreshComplete();
        irvRemark.loadMoreComplete();

        //送花
        List flowerList = data.FLOWER_LIST;
        // The adapter is set even for a null or empty list. In that case an empty image is shown,
        // and tv_center_1 keeps whatever text it already had.
        GongyuDPHaopingNamesAdapter haopingAdapter = new GongyuDPHaopingNamesAdapter(flowerList);
        rv_flower_student_names.setLayoutManager(new GridLayoutManager(mActivity, 2));
        rv_flower_student_names.setAdapter(haopingAdapter);
        rv_flower_student_names.setNestedScrollingEnabled(false);
        rv_flower_student_names.setFocusableInTouchMode(false);
        rv_flower_student_names.requestFocus();
        if (flowerList != null && !flowerList.isEmpty()) {
            tv_center_1.setText("全部送花（" + flowerList.size() + "）");
        } else {
            ViewUtil.setPartEmptyView(mActivity, haopingAdapter, R.drawable.wuhonghua);
        }
        //点赞
        List likeList = data.LIKE_LIST;
        GongyuDPHaopingHeadsAdapter haopingHeadsAdapter = new GongyuDPHaopingHeadsAdapter(likeList);
        // Likers' heads fill an eight-column grid; the empty case mirrors the flower list, with
        // its own empty image and tv_center_2 left unchanged.
        rv_dianzan_student_heads.setLayoutManager(new GridLayoutManager(mActivity, 8));
        rv_dianzan_student_heads.setAdapter(haopingHeadsAdapter);
        rv_dianzan_student_heads.setNestedScrollingEnabled(false);
        rv_dianzan_student_heads.setFocusableInTouchMode(false);
        rv_dianzan_student_heads.requestFocus();
        if (likeList != null && !likeList.isEmpty()) {
            tv_center_2.setText("全部点赞（" + likeList.size() + "）");
        } else {
            ViewUtil.setPartEmptyView(mActivity, haopingHeadsAdapter, R.drawable.wudianzan);
        }
        //老师点评
        if (this.commentlistBeans == null || commentlistBeans.isEmpty()) {
            ll_pinglun_empty.setVisibility(View.VISIBLE);
        } else {
            tv_center_3.setText("全部评论（" + commentlistBeans.size() + "）");
            ll_pinglun_empty.setVisibility(View.GONE);
        }
    }

    /**
     * Six spans built from the same color string; createbuilder picks one of them by a random
     * index from 0 to 5.
     */
    ForegroundColorSpan[] colors = {new ForegroundColorSpan(Color.parseColor("#3Fd6c9")), new ForegroundColorSpan(Color.parseColor("#3Fd6c9")), new ForegroundColorSpan(Color.parseColor("#3Fd6c9")),
            new ForegroundColorSpan(Color.parseColor("#3Fd6c9")), new ForegroundColorSpan(Color.parseColor("#3Fd6c9")), new ForegroundColorSpan(Color.parseColor("#3Fd6c9"))};

    /**
     * Joins the non-empty names with "、" and colors the whole result with one span, and a null
     * array gives an empty builder. The separator depends on array position: {"A","B"} gives
     * "A、B", while {"A",""} gives "A、" because A already got its separator before the empty last
     * entry is skipped.
     */
    private SpannableStringBuilder createbuilder(String[] names) {
        if (names == null) {
            return new SpannableStringBuilder("");
        } else {
            Point[] points = new Point[names.length];
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < names.length; i++) {
                if (!TextUtils.isEmpty(names[i])) {
                    int i1 = buffer.length();
                    if (i == names.length - 1) {
                        buffer.append(names[i]);
                    } else {
                        buffer.append(names[i]);
                        buffer.append("、");
                    }
                    int i2 = buffer.length();
                    points[i] = new Point(i1, i2);
                }
            }
            SpannableStringBuilder builder = new SpannableStringBuilder(buffer);
            Random random = new Random();
            int colorIndex = random.nextInt(6);
            ForegroundColorSpan color = colors[colorIndex];
            builder.setSpan(color, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return builder;
        }
    }

    /**
     * Caps a count string for display: "120" gives "99+", "42" gives "42", and text that
     * Integer.valueOf cannot parse, null included, gives "0". Negative values pass through, so
     * "-3" gives "-3".
     */
    public static String getHfNum(String hfCount) {
        int num = 0;
        try {
            num = Integer.valueOf(hfCount);
        } catch (NumberFormatException e) {
            return "0";
        }
        if (num > 99) {
            return "99+";
        }
        return String.valueOf(num);
    }
}
