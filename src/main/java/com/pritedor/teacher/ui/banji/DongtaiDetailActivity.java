/*
 * Shows the detail page of one post, identified by the "dongtaiid" intent extra. The page has a
 * header with the author, the post's image grid or video cover, mood, likers and counters, and a
 * paged comment list below it. loadData fetches one page at a time: page 1 rebuilds the header
 * through initData and restarts the shared comment list, and later pages append to it. Liking,
 * commenting, replying and following each send a request and then reload page 1. Deleting or
 * forbidding the post broadcasts the caller's "pos" over EventBus and closes the page. initView
 * must have run before loadData, because it sets id, the adapter, the footer and the header view.
 */
package com.pritedor.teacher.ui.banji;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.HabitApplication;
import com.pritedor.teacher.R;
import com.pritedor.teacher.adapter.CirclePicListAdapter;
import com.pritedor.teacher.adapter.DongtaiDetailAdapter;
import com.pritedor.teacher.adapter.cicrle_alldz_adapter;
import com.pritedor.teacher.bean.BaseCallback;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.ClassDongtaiDetailBean;
import com.pritedor.teacher.bean.DongtaiDetail;
import com.pritedor.teacher.bean.event.EventCircleSelfDelBean;
import com.pritedor.teacher.bean.event.EventDZBean;
import com.pritedor.teacher.bean.event.EventBusBeanClassDongtaiDetailActivityDZ;
import com.pritedor.teacher.bean.event.EventDZBean2;
import com.pritedor.teacher.bean.event.EventPLBean;
import com.pritedor.teacher.bean.event.EventBusBeanClassDongtaiDetailActivityPingLun;
import com.pritedor.teacher.bean.event.EventPLBean2;
import com.pritedor.teacher.custom.view.IRecyclerView.LoadMoreFooterView;
import com.pritedor.teacher.dialog.LoadingDialog;
import com.pritedor.teacher.dialog.UpdateUserDialogFragment;
import com.pritedor.teacher.hwpay.TextUtil;
import com.pritedor.teacher.net.Api;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.net.RetrofitManager;
import com.pritedor.teacher.ui.person.StudentInfoActivity;
import com.pritedor.teacher.ui.person.TeacherInfoActivity;
import com.pritedor.teacher.util.ClickFilter;
import com.pritedor.teacher.util.DensityUtil;
import com.pritedor.teacher.util.DialogUtil;
import com.pritedor.teacher.util.GlideUtils;
import com.wx.goodview.GoodView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * 动态详情
 */

public class DongtaiDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.plorms)
    TextView plorms;
    @BindView(R.id.et_habit_knowledage_comment_content)
    EditText etHabitKnowledageCommentContent;
    @BindView(R.id.tv_habit_knowledage_comment_send)
    TextView tvHabitKnowledageCommentSend;
    @BindView(R.id.rl_habit_knowledge_comment)
    RelativeLayout rlHabitKnowledgeComment;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Comment rows shown by the list; the same list object is handed to DongtaiDetailAdapter, so
     * it is filled in place here and the adapter is only notified.
     */
    private List<ClassDongtaiDetailBean.COMMENTLISTBean> comment_list_all = new ArrayList<>();
    @BindView(R.id.rv_dongtai_detail)
    IRecyclerView rvDongtaiDetail;
    /**
     * Page number sent to the server. 0 means the first load has not happened yet, which makes
     * loadData show the full-screen loading overlay; refresh and every action reset it to 1, and
     * load-more increments it.
     */
    private int page = 0;
    /**
     * Used only to detect the last page on page 1 and should agree with the "ROWS" value sent in
     * loadData.
     */
    private int pageSize = 10;
    private LoadMoreFooterView loadMoreFooterView;
    private DongtaiDetailAdapter dongtaiDetailAdapter;
    private View headview;
    private String id;
    private DongtaiDetail data;
    private String user_id;
    /**
     * True once the current user has liked the post, taken from ISLIKE or set after a successful
     * like; while true, taps on the like counter are ignored.
     */
    private boolean isParse = false;
    /**
     * Input bar mode: 1 writes a top-level comment on the post, 2 replies to the comment held in
     * nowhuifu. It decides both the parent id sent by Pinglun and whether a comment event is
     * broadcast.
     */
    private int type;
    @BindView(R.id.line_root)
    LinearLayout line_root;
    private RecyclerView picRv;
    private RelativeLayout videoRl;
    private ImageView videoIv;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    private LinearLayout dz_line;
    private RecyclerView dzlist;
    /**
     * Caller-supplied "type" extra (default 0) choosing which EventBus event class reports a like
     * or comment back: 0, 1 and 2 each map to their own class, and any other value posts nothing.
     */
    private int type1;
    /**
     * Comment being replied to, set when a comment row is tapped; a reply send with this still
     * null does nothing.
     */
    private ClassDongtaiDetailBean.COMMENTLISTBean nowhuifu;
    private String circleFrom;
    private int pos;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_dongtai_detail);
    }

    @Override
    protected void loadData() {
        // First-ever load (or a retry after an error): the page switches to 1 and a loading layout
        // fills line_root until the response arrives.
        if (page == 0) {
            //第一次加载

            page = 1;
            View v = LayoutInflater.from(mActivity).inflate(R.layout.zhuye_loading, null);
            line_root.addView(v, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            LoadingDialog.showDialogForLoading(mActivity);
        }
        Api api = RetrofitManager.getInstance().createReq(Api.class);
        HashMap<String ,String> map=new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("HABIT_DEVELOP_ID",id );
        map.put("PAGE", page+"");
        map.put("ROWS", "10");
        map.put("FALG","2");
        // The parameters go through RSAHandler.handleRSA before the call; success and failure both
        // arrive on the callbacks below, which also end any pull-to-refresh in progress.
        api.DongtaiDetail(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<DongtaiDetail>>() {
            @Override
            public void onSuc(Response<BaseEntity<DongtaiDetail>> response) {
                rvDongtaiDetail.setRefreshing(false);
                data = response.body().getData();
                List<ClassDongtaiDetailBean.COMMENTLISTBean> COMMENTLIST = data.getCOMMENT_LIST();
                // Removes the loading or error overlay that the first load or a failed load placed
                // in line_root.
                line_root.removeAllViews();
                LoadingDialog.cancelDialogForLoading();
                if (page == 1) {
                    //初始化头部信息
                    initData(data);
                    // Page 1 replaces the list instead of extending it. If fewer than pageSize
                    // rows come back, for example 7, there is nothing more to fetch and the footer
                    // shows the end right away.
                    comment_list_all.clear();
                    //设置没有更多数据
                    if (COMMENTLIST.size() < pageSize) {
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                    }
                } else {
                    // On later pages only an empty result marks the end, so a short last page,
                    // such as 3 rows, still leaves one more load-more request that returns
                    // nothing.
                    if (COMMENTLIST.isEmpty()) {
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                    } else {
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                    }
                }
                // Appends after the page-1 clear, so page 1 yields only the fresh rows and later
                // pages accumulate after them.
                comment_list_all.addAll(COMMENTLIST);
                if (dongtaiDetailAdapter == null) return;
                dongtaiDetailAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String msg) {
                rvDongtaiDetail.setRefreshing(false);
                LoadingDialog.cancelDialogForLoading();
                line_root.removeAllViews();
                // On failure an error layout replaces the overlay; tapping it resets page to 0 so
                // the retry shows the loading overlay again.
                View v = LayoutInflater.from(mActivity).inflate(R.layout.zhuye_errordata, null);
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickFilter.filter()) {
                            return;
                        }
                        page = 0;
                        loadData();
                    }
                });
                line_root.addView(v);

            }
        });

    }

    /**
     * Fills the header view from the post returned with page 1 and attaches its click handlers; it
     * runs again on every page-1 reload, and setOnClickListener replaces the earlier handlers each
     * time.
     */
    private void initData(DongtaiDetail data) {
        // Kept so the follow and unfollow requests know which author to target.
        user_id = data.getUSER_ID();

        // Without an adapter the header is left untouched; otherwise the adapter receives the
        // author's nickname before the header views are looked up.
        if (dongtaiDetailAdapter == null) return;
        dongtaiDetailAdapter.changenickname(data.getUSER_NICKNAME());
        dongtaiDetailAdapter.notifyDataSetChanged();

        this.picRv = (RecyclerView) headview.findViewById(R.id.rv_item_circle_pic);
        videoRl = (RelativeLayout) headview.findViewById(R.id.rl_item_class_video);
        videoIv = (ImageView) headview.findViewById(R.id.iv_item_class_video);
        dz_line = headview.findViewById(R.id.dz_line);
        dzlist = headview.findViewById(R.id.dzlist);
        //点赞照片
        if(data.getLIKE_NAME()!=null && data.getLIKE_NAME().size()>0){
            // The likers' grid is shown only when LIKE_NAME has entries and uses 8 columns, so 10
            // likers fill one full row and 2 cells of a second.
            dz_line.setVisibility(View.VISIBLE);
          //排版为 GridLayoutManager
            dzlist.setLayoutManager(new GridLayoutManager(this,8));
            cicrle_alldz_adapter cicrle_alldz_adapter = new cicrle_alldz_adapter(this, data.getLIKE_NAME());
            dzlist.setAdapter(cicrle_alldz_adapter);
        }else {
            dz_line.setVisibility(View.GONE);
        }

        //图片是 1 视频是2
        if ("1".equals(data.getHABIT_DEVELOP_FILETYPE())) {
            //如果是图片
            picRv.setVisibility(View.VISIBLE);
            videoRl.setVisibility(View.GONE);
            // Image posts use 2 columns for one or two images and 3 columns beyond that; for
            // example, 4 URLs give a 3-column grid.
            int column = 2;
            if (data.getHABIT_DEVELOP_URL().size() > 2) {
                column = 3;
            }
            picRv.setLayoutManager(new GridLayoutManager(this, column));
            CirclePicListAdapter adapter = new CirclePicListAdapter(this, data.getHABIT_DEVELOP_URL());
            picRv.setAdapter(adapter);
            // Nested scrolling is turned off so the grid moves with the outer comment list instead
            // of scrolling on its own.
            picRv.setNestedScrollingEnabled(false);
            picRv.setFocusableInTouchMode(false);
            picRv.requestFocus();

        } else if ("2".equals(data.getHABIT_DEVELOP_FILETYPE())) {
            //如果是视频
            picRv.setVisibility(View.GONE);
            videoRl.setVisibility(View.VISIBLE);
            // For video posts each URL ending in ".mp4" becomes the video and any other URL
            // becomes the cover; later matches overwrite earlier ones, so ["a.jpg", "b.mp4"] gives
            // video b.mp4 and cover a.jpg, and an entry missing from the list stays "".
            List<String> hABIT_DEVELOP_URL = data.getHABIT_DEVELOP_URL();
            String videoPath = "";
            String picPath = "";
            for (int i = 0; i < hABIT_DEVELOP_URL.size(); i++) {
                String str = hABIT_DEVELOP_URL.get(i);
                if (str.endsWith(".mp4")) {
                    videoPath = str;
                } else {
                    picPath = str;
                }
            }

            // Portrait ("1") stretches the cover to full width, landscape ("2") fixes it at 165dp,
            // and any other value keeps the layout's width.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) videoIv.getLayoutParams();
            //屏幕方向：1-竖屏；2-横屏
            if ("1".equals(data.getHABIT_DEVELOP_VIDEOTYPE())) {
                //如果是 竖屏  宽度是match_parent
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else if ("2".equals(data.getHABIT_DEVELOP_VIDEOTYPE())) {
                //横屏幕
                lp.width = DensityUtil.dip2px(this, 165.0F);

            }
            videoIv.setLayoutParams(lp);
            GlideUtils.loadingImgDefalteTypeError(mActivity, picPath, videoIv, R.drawable.img_defalte_images);

            // Final copies let the click listener capture the chosen paths; the listener also
            // reads the video type from data when it is tapped.
            final String finalVideoPath = videoPath;
            final String finalPicPath = picPath;
            videoRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickFilter.filter()) {
                        return;
                    }
                    Intent it = new Intent(mActivity, VideoSmallPlayActivity.class);
                    it.putExtra("videoUrl", finalVideoPath);
                    it.putExtra("imgUrl", finalPicPath);
                    //屏幕方向：1-竖屏；2-横屏
                    it.putExtra("screenType", data.getHABIT_DEVELOP_VIDEOTYPE());
                    startActivity(it);
                }
            });


        } else {
            //什么都不显示
            picRv.setVisibility(View.GONE);
            videoRl.setVisibility(View.GONE);

        }


        CircleImageView iv_Head = (CircleImageView) headview.findViewById(R.id.civ_head);

        //1、学生；2、老师；3、家长
        if ("2".equals(data.getUSER_TYPE())) {
            // Only teachers ("2") get the teacher placeholder; students and every other type fall
            // back to the generic head placeholder when the photo fails or is missing.
            GlideUtils.loadingImgDefalteTypeErrorNoAnim(HabitApplication.ctx, data.getUSER_HEADPHOTO(), iv_Head, R.drawable.teacher_touxiang_moren);
        } else if ("1".equals(data.getUSER_TYPE())) {
            GlideUtils.loadingImgDefalteTypeErrorNoAnim(HabitApplication.ctx, data.getUSER_HEADPHOTO(), iv_Head, R.drawable.icon_defalt_head);
        } else {
            GlideUtils.loadingImgDefalteTypeErrorNoAnim(HabitApplication.ctx, data.getUSER_HEADPHOTO(), iv_Head, R.drawable.icon_defalt_head);
        }
        TextView tv_NiKeName = (TextView) headview.findViewById(R.id.tv_nick_name_dt);
        TextView tv_from = (TextView) headview.findViewById(R.id.tv_from);
        TextView tv_time = (TextView) headview.findViewById(R.id.tv_time);
        tv_NiKeName.setText(data.getUSER_NICKNAME());
        TextView lv=headview.findViewById(R.id.tv_lv);
        lv.setText(data.getUSER_GRADE());
        View banjiimg=headview.findViewById(R.id.banjiimg);
        // The grade label shows only for students and the class badge only for teachers; any other
        // user type hides both.
        if ("1".equals(data.getUSER_TYPE())) {
            //学生
            lv.setVisibility(View.VISIBLE);
            banjiimg.setVisibility(View.GONE);
        }else if ("2".equals(data.getUSER_TYPE())) {
            //老师
            lv.setVisibility(View.GONE);
            banjiimg.setVisibility(View.VISIBLE);
        }else {
            //家长
            banjiimg.setVisibility(View.GONE);
            lv.setVisibility(View.GONE);
        }
        // An empty address is replaced by a fixed placeholder place name, so the "from" line is
        // never blank.
        tv_from.setText("来自: " + (TextUtils.isEmpty(data.getUSER_ADDRESS()) ? "火星" : data.getUSER_ADDRESS()));
        tv_time.setText(data.getHABIT_DEVELOP_TIME());
        //标题
        TextView tv_dt_title = (TextView) headview.findViewById(R.id.tv_item_title);
        View ll_title = headview.findViewById(R.id.ll_item_circle_title);
        // The mood icon is handled only inside the title branch, so a post without a title shows
        // no mood even if it has one. A mood value outside 1 to 5 leaves the icon visible with the
        // layout's default image.
        if (TextUtils.isEmpty(data.getHABIT_DEVELOP_TITLE())) {
            ll_title.setVisibility(View.GONE);
        } else {
            ll_title.setVisibility(View.VISIBLE);
            tv_dt_title.setText(data.getHABIT_DEVELOP_TITLE());
            //表情 1-开心、2-微笑、3-流汗、4-大哭、5-生气
            ImageView biaoqing = (ImageView) headview.findViewById(R.id.iv_item_circle_expression);
            if (TextUtils.isEmpty(data.getHABIT_DEVELOP_MOOD())) {
                biaoqing.setVisibility(View.GONE);
            } else {
                biaoqing.setVisibility(View.VISIBLE);
                if ("1".equals(data.getHABIT_DEVELOP_MOOD())) {
                    biaoqing.setImageResource(R.mipmap.keai1);
                } else if ("2".equals(data.getHABIT_DEVELOP_MOOD())) {
                    biaoqing.setImageResource(R.mipmap.weixiao1);
                } else if ("3".equals(data.getHABIT_DEVELOP_MOOD())) {
                    biaoqing.setImageResource(R.mipmap.liuhan1);
                } else if ("4".equals(data.getHABIT_DEVELOP_MOOD())) {
                    biaoqing.setImageResource(R.mipmap.daku1);
                } else if ("5".equals(data.getHABIT_DEVELOP_MOOD())) {
                    biaoqing.setImageResource(R.mipmap.shengqi1);
                }
            }
        }
        //内容
        TextView contentTv = (TextView) headview.findViewById(R.id.tv_dt_content);
        if (TextUtils.isEmpty(data.getHABIT_DEVELOP_SHARE())) {
            contentTv.setVisibility(View.GONE);
        } else {
            contentTv.setVisibility(View.VISIBLE);
            // The share text is passed through TextUtil.URLdncode before display.
            contentTv.setText(TextUtil.URLdncode(data.getHABIT_DEVELOP_SHARE()));
        }
        // These three header views are kept in fields because DianZan later anchors its "+1"
        // animation on tv_dianzan.
        tv_liuyan = (TextView) headview.findViewById(R.id.tv_liuyan);
        tv_dianzan = (TextView) headview.findViewById(R.id.tv_dianzan);
        tv_guanzhu = (TextView) headview.findViewById(R.id.tv_guanzhu);
        tv_dianzan.setText(data.getHABIT_DEVELOP_LIKE());
        tv_liuyan.setText(data.getHABIT_DEVELOP_COMMENT());

        // The right-hand toolbar button is always visible. When ISMINE is "2" its label becomes
        // "禁止" (forbid), otherwise "删除" (delete), and the handler set in initView branches on this
        // label text.
        if ("2".equals(data.getISMINE())) {
            //老师直接禁止动态
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("禁止");

        } else {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("删除");
        }
        // The follow button is always hidden here, and a GONE view takes no clicks, so its handler
        // below only matters if the button is shown.
        tv_guanzhu.setVisibility(View.GONE);
        //是否评论   是否评论：1-已评论、2-未评论
        if ("1".equals(data.getISCOMMENT())) {
            // setCompoundDrawables draws using the drawable's own bounds, so the bounds must be
            // set first or the icon has zero size; the same applies to the other three icons.
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.quanzi_pinglun_ypl);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_liuyan.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.quanzi_pinglun_wpl);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_liuyan.setCompoundDrawables(drawable, null, null, null);
        }
        //是 否点赞：1-已点赞、2-未点赞
        if ("1".equals(data.getISLIKE())) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.quanzi_dianzan_ydz);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_dianzan.setCompoundDrawables(drawable, null, null, null);
            // Mirrors ISLIKE into isParse so a post the user already liked cannot be liked again
            // from this page.
            isParse = true;
        } else {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.quanzi_dianzan_wdz);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_dianzan.setCompoundDrawables(drawable, null, null, null);
            isParse = false;
        }


        // Chooses follow or unfollow by matching the button's current label text.
        tv_guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickFilter.filter()) {
                    return;
                }

                if (tv_guanzhu.getText().toString().trim().equals("关注")) {
                    GuanZhu();
                }
                if (tv_guanzhu.getText().toString().trim().equals("取消关注")) {
                    CancleGuanZhu();
                }

            }
        });
        //点赞
        tv_dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickFilter.filter()) {
                    return;
                }
                // Ignores the tap once the post is liked; the flag is cleared only when a reload
                // reports ISLIKE other than "1".
                if (isParse) {
                    return;
                }
                DianZan();
            }
        });
        //留言 动态回复
        tv_liuyan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickFilter.filter()) {
                    return;
                }
                // Switches the input bar to top-level comment mode (type 1), clears the previous
                // text and reply hint, then opens the keyboard on the field.
                plorms.setText("写评论");
                type = 1;
                etHabitKnowledageCommentContent.setText("");
                etHabitKnowledageCommentContent.setHint("");
                rlHabitKnowledgeComment.setVisibility(View.VISIBLE);
                etHabitKnowledageCommentContent.requestFocus();
                DensityUtil.showSoftInput(mActivity, etHabitKnowledageCommentContent);
            }
        });

        // Tapping the input bar's container closes it and hides the keyboard without sending.
        rlHabitKnowledgeComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickFilter.filter()) {
                    return;
                }
                DensityUtil.hideSoftInput(mActivity, etHabitKnowledageCommentContent);
                rlHabitKnowledgeComment.setVisibility(View.GONE);
            }
        });

        //留言
        tvHabitKnowledageCommentSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickFilter.filter()) {
                    return;
                }
                // Top-level comments use "0" as the parent id and replies use the tapped comment's
                // id; blank or whitespace-only text is rejected with a toast before any request is
                // made.
                if (type == 1) {
                    if (TextUtils.isEmpty(etHabitKnowledageCommentContent.getText().toString().trim())) {
                        showToast("请输入评论内容");
                        return;
                    }
                    Pinglun(etHabitKnowledageCommentContent.getText().toString().trim(), "0");
                } else {
                    if (TextUtils.isEmpty(etHabitKnowledageCommentContent.getText().toString().trim())) {
                        showToast("请输入回复内容");
                        return;
                    }
                    if (nowhuifu == null) return;
                    Pinglun(etHabitKnowledageCommentContent.getText().toString().trim(), nowhuifu.getHABIT_DEVELOP_COMMENT_ID());
                }
            }
        });

        iv_Head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickFilter.filter()) {
                    return;
                }
                // Tapping one's own avatar does nothing. Students ("1") and parents ("3") open the
                // student profile, teachers ("2") open the teacher profile, and other types open
                // nothing.
                if (data.getUSER_ID().equals(AppConstant.USER_ID)) {
                    return;
                }
                String user_TYPE = data.getUSER_TYPE();


                //1、学生；2、老师；3、家长
                if ("1".equals(user_TYPE)||"3".equals(user_TYPE)) {
                    Intent it = new Intent(mActivity, StudentInfoActivity.class);
                    it.putExtra("userid", data.getUSER_ID());
                    startActivity(it);
                } else if ("2".equals(user_TYPE)) {
                    Intent it = new Intent(mActivity, TeacherInfoActivity.class);
                    it.putExtra("userid", data.getUSER_ID());
                    startActivity(it);
                }
            }
        });
    }

    private TextView tv_liuyan;
    private TextView tv_dianzan;
    private TextView tv_guanzhu;

    /**
     * Follows the post's author (user_id from initData) and, on success, reloads page 1 to refresh
     * the header.
     */
    private void GuanZhu() {
        Api api = RetrofitManager.getInstance().createReq(Api.class);
        HashMap<String ,String> map=new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("USER_FOLLOW_PERSON",user_id );
        api.GuanZhu(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<Object>>() {
            @Override
            public void onSuc(Response<BaseEntity<Object>> response) {
                //刷新页面
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                // Setting page to 1 rather than 0 refreshes in place without the full-screen
                // loading overlay; the footer is reset first so load-more works again.
                page = 1;
                loadData();

            }

            @Override
            public void onFail(Response<BaseEntity<Object>> response) {
                super.onFail(response);
                showToast(response.body().getMsg());
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
            }
        });

    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    /**
     * Deletes the post with no confirmation step; the progress dialog is closed on every callback
     * path.
     */
    private void Delect() {
        startProgressDialog();
        Api api = RetrofitManager.getInstance().createReq(Api.class);
        HashMap<String ,String> map=new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("HABIT_DEVELOP_ID", id);
        api.DelectDongtai(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<Object>>() {
            @Override
            public void onSuc(Response<BaseEntity<Object>> response) {
                stopProgressDialog();
                showToast("删除成功");
                // Sends the caller's list position (-1 if none was passed) so the list screen can
                // drop the entry, then closes this page.
                EventBus.getDefault().post(new EventCircleSelfDelBean(getIntent().getIntExtra("pos",-1)));
                finish();

            }

            @Override
            public void onFail(String msg) {
                stopProgressDialog();
                showToast(msg);
            }

            @Override
            public void onFail(Response<BaseEntity<Object>> response) {
                stopProgressDialog();
                showToast(response.body().getMsg());
            }
        });


    }

    /**
     * Unfollows the author and reloads page 1 the same way GuanZhu does.
     */
    private void CancleGuanZhu() {
        Api api = RetrofitManager.getInstance().createReq(Api.class);
        HashMap<String ,String> map=new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("USER_FOLLOW_PERSON", user_id);
        api.CancleGuanZhu(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<Object>>() {
            @Override
            public void onSuc(Response<BaseEntity<Object>> response) {
                //刷新页面
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                page = 1;
                loadData();

            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * Likes the post. On success it plays a "+1" animation on the like counter, shows earned
     * points if the server returned any, reloads page 1, and reports the like back according to
     * type1.
     */
    private void DianZan() {
        Api api = RetrofitManager.getInstance().createReq(Api.class);
        HashMap<String,String> map=new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("HABIT_DEVELOP_ID", id);
        api.DianZan(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<Object>>() {
            @Override
            public void onSuc(Response<BaseEntity<Object>> response) {
                GoodView view = new GoodView(mActivity);
                view.setText("+1");
                view.show(tv_dianzan);
                // The points dialog appears only when getIntegral() is non-empty.
                if(!TextUtils.isEmpty(response.body().getIntegral())){
                    DialogUtil.showJF(response.body().getIntegral(),getSupportFragmentManager());
                }
                //刷新页面
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                page = 1;
                loadData();
                // Set right away so a second tap before the reload finishes is still blocked.
                isParse = true;
                // Each caller type gets its own event class carrying the "pos" extra (default -1);
                // only the type-1 event also carries type1, and values other than 0, 1 and 2 post
                // nothing.
                switch (type1) {
                    case 0:
                        EventBus.getDefault().post(new EventDZBean(getIntent().getIntExtra("pos", -1)));
                        break;
                    case 1:
                        EventBus.getDefault().post(new EventBusBeanClassDongtaiDetailActivityDZ(type1, getIntent().getIntExtra("pos", -1)));
                        break;
                    case 2:
                        EventBus.getDefault().post(new EventDZBean2(getIntent().getIntExtra("pos", -1)));
                        break;
                }
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * 留言
     *
     * @param s
     */

    private void Pinglun(String s, String parent) {
        // Called only from the send button with non-empty trimmed text; parent is "0" for a
        // top-level comment or the comment id being replied to.
        DensityUtil.hideSoftInput(mActivity, etHabitKnowledageCommentContent);
        Api api = RetrofitManager.getInstance().createReq(Api.class);
        HashMap<String ,String> map=new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("HABIT_DEVELOP_ID", id);
        map.put("CONTENT", s);
        map.put("HABIT_DEVELOP_COMMENT_PARENT",parent );
        // The progress dialog is started before the request and closed on success and on both
        // failure paths.
        startProgressDialog();
        api.Pinglun(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<Object>>() {
            @Override
            public void onSuc(Response<BaseEntity<Object>> response) {
                 if(!TextUtils.isEmpty(response.body().getIntegral())){
                    DialogUtil.showJF(response.body().getIntegral(),getSupportFragmentManager());
                }
                // Reloads from page 1 so the new comment and counts appear.
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                page = 1;
                loadData();

                stopProgressDialog();
                etHabitKnowledageCommentContent.setText("");
                rlHabitKnowledgeComment.setVisibility(View.GONE);
                // Only top-level comments (type 1) are reported back to the calling list, with the
                // event class chosen by type1 as in DianZan; replies post no event.
                if (type == 1) {
                    switch (type1) {
                        case 0:
                            EventBus.getDefault().post(new EventPLBean(getIntent().getIntExtra("pos", -1)));
                            break;
                        case 1:
                            EventBus.getDefault().post(new EventBusBeanClassDongtaiDetailActivityPingLun(type1, getIntent().getIntExtra("pos", -1)));
                            break;
                        case 2:
                            EventBus.getDefault().post(new EventPLBean2(getIntent().getIntExtra("pos", -1)));
                            break;
                    }
                }
            }

            @Override
            public void onFail(Response<BaseEntity<Object>> response) {
                super.onFail(response);
                stopProgressDialog();
                showToast(response.body().getMsg());
            }

            @Override
            public void onFail(String msg) {
                stopProgressDialog();
                showToast(msg);
            }

        });
    }


    /**
     * Reads the launch extras, builds the header and adapter, and wires refresh, load-more, the
     * right-hand button and the input field. loadData depends on id, loadMoreFooterView and
     * dongtaiDetailAdapter, which are all set here.
     */
    @Override
    protected void initView() {
        setTitle("动态详情");
        // 0 is used when the caller passed no "type" extra, which selects the first event class in
        // DianZan and Pinglun.
        type1 = getIntent().getIntExtra("type", 0);
        circleFrom = getIntent().getStringExtra("from");
        // Starts as "删除"; initData may change it to "禁止" once the post arrives.
        tvRight.setText("删除");
        ivRight.setVisibility(View.GONE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label decides the action: "删除" deletes immediately, and any other label
                // opens a confirmation dialog whose first button calls Jinzhi while the second
                // only closes it.
                if ("删除".equals(tvRight.getText().toString())) {

                    Delect();

                } else {
                    //禁止动态
                    UpdateUserDialogFragment classQuitDialogFragment = new UpdateUserDialogFragment();
                    classQuitDialogFragment.setTitle("# 禁止动态 #").setContent("确定后不再显示本条动态!").setBtn_one("确定").setBtn_two("取消").setOnInfoClick(new UpdateUserDialogFragment.onInfoClick() {
                        @Override
                        public void btnOne() {

                            Jinzhi();
                        }

                        @Override
                        public void btnTwo() {

                        }
                    });
                    classQuitDialogFragment.setTextColor(R.color._fe0000);
                    classQuitDialogFragment.show(getSupportFragmentManager(), "classQuitDialogFragment");
                }
            }
        });

        tvTitle.setText("动态详情");
        rvDongtaiDetail.setLayoutManager(new LinearLayoutManager(this));
        loadMoreFooterView = (LoadMoreFooterView) rvDongtaiDetail.getLoadMoreFooterView();
        //加入头部
        headview = LayoutInflater.from(this).inflate(R.layout.dongtai_detail_head, rvDongtaiDetail, false);
        // Inflated with the list as parent but not attached, so it gets list layout params; the
        // IRecyclerView then holds it as the header that initData fills.
        rvDongtaiDetail.addHeaderView(headview);
        // A comment row tap starts a reply to that comment (type 2, nowhuifu).
        dongtaiDetailAdapter = new DongtaiDetailAdapter(this, comment_list_all, new DongtaiDetailAdapter.OnitemClickLister() {
            @Override
            public void OnitemClick(ClassDongtaiDetailBean.COMMENTLISTBean bean) {
                nowhuifu = bean;
                type = 2;
                plorms.setText("回复");
                etHabitKnowledageCommentContent.setText("");
                etHabitKnowledageCommentContent.setHint("回复" + bean.getUSER_NICKNAME());
                rlHabitKnowledgeComment.setVisibility(View.VISIBLE);
                etHabitKnowledageCommentContent.requestFocus();
                DensityUtil.showSoftInput(mActivity, etHabitKnowledageCommentContent);
            }
        });
        rvDongtaiDetail.setIAdapter(dongtaiDetailAdapter);
        // The post id to load, delete, like or comment on; it is read here, so it is only valid
        // after initView has run.
        id = getIntent().getStringExtra("dongtaiid");

        // Pull-to-refresh restarts from page 1, reusing the current header and list without the
        // loading overlay.
        rvDongtaiDetail.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                page = 1;
                loadData();

            }
        });
        rvDongtaiDetail.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (dongtaiDetailAdapter == null) return;
                // Loads the next page only while the footer allows it and the adapter has items;
                // otherwise it marks the end. The page number is incremented before the request,
                // so page 2 is requested after page 1.
                if (loadMoreFooterView.canLoadMore() && dongtaiDetailAdapter.getItemCount() > 0) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                    //加载数据
                    page++;
                    loadData();
                } else {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        });

        etHabitKnowledageCommentContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send button turns bold gray (#999999) while the field is empty and normal
                // darker gray (#666666) once there is text; the check uses the raw text, so spaces
                // alone count as text here.
                if (TextUtils.isEmpty(s.toString())) {
                    tvHabitKnowledageCommentSend.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvHabitKnowledageCommentSend.setTextColor(Color.parseColor("#999999"));
                } else {
                    tvHabitKnowledageCommentSend.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tvHabitKnowledageCommentSend.setTextColor(Color.parseColor("#666666"));
                }
            }
        });
    }

    /**
     * Butter Knife binding for the back arrow; initView also sets a listener on the same view, and
     * both paths just finish the activity.
     */
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Forbids the post after confirmation, with the user and post ids sent through the same
     * RSA-handled map as the other requests.
     */
    private void Jinzhi() {
        //禁止动态接口
        Api api = RetrofitManager.getInstance().createReq(Api.class);
        HashMap<String ,String> map=new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("HABIT_DEVELOP_ID", id);
        startProgressDialog();
        api.jinzhi(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<Object>>() {
            @Override
            public void onSuc(Response<BaseEntity<Object>> response) {
                stopProgressDialog();
                showToast("禁止成功");
                // Uses the same event as deletion, so the calling list removes the entry at "pos"
                // whichever of the two actions was taken.
                EventBus.getDefault().post(new EventCircleSelfDelBean(getIntent().getIntExtra("pos",-1)));
                //关闭页面
                finish();

            }

            @Override
            public void onFail(Response<BaseEntity<Object>> response) {
                super.onFail(response);
                stopProgressDialog();
                showToast(response.body().getMsg());
            }

            @Override
            public void onFail(String msg) {
                stopProgressDialog();
                showToast(msg);
            }
        });
    }
}
