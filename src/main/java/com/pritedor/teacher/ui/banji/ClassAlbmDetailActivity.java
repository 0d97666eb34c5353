/*
 * Pages through one day's photos and videos with a ViewPager and keeps a like and comment bar in
 * step with the page on screen. position is shared state: onPageSelected updates it, and showItem,
 * the like tap and the send tap all read it to pick the current bean. Likes and comments go
 * through separate presenters. On success, the counts of every item with the same HABIT_DEVELOP_ID
 * are changed locally, and showItem then redraws and reloads the comments. All counts are kept as
 * strings and read through StrUtil.nullToInt.
 */
package com.pritedor.teacher.ui.banji;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.adapter.ClassAlbmCommentAdapter;
import com.pritedor.teacher.bean.CirclePariseView;
import com.pritedor.teacher.bean.CommentBean;
import com.pritedor.teacher.bean.CommentListBean;
import com.pritedor.teacher.bean.CommentView;
import com.pritedor.teacher.bean.PicOrVideoBean;
import com.pritedor.teacher.fragment.ClassAlbumDetailFragment;
import com.pritedor.teacher.mvp.presenter.CircleParisePresenter;
import com.pritedor.teacher.mvp.presenter.ClassAlbmCommentPresenter;
import com.pritedor.teacher.mvp.presenter.CommentPresenter;
import com.pritedor.teacher.mvp.v.ClassAlbmCommentView;
import com.pritedor.teacher.util.DensityUtil;
import com.pritedor.teacher.util.DialogUtil;
import com.pritedor.teacher.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级相册大图: pages through one day's photos and videos (ClassAlbumDetailFragment), with the like
 * count and the comments of the shown item's post, a like button and a comment box.
 * Extras: "list" (ArrayList of PicOrVideoBean) and "position".
 */
public class ClassAlbmDetailActivity extends BaseActivity implements ClassAlbmCommentView, CommentView, CirclePariseView {
    private ArrayList<PicOrVideoBean> list;
    private int position;
    private TextView likeTv;
    private TextView commentNumTv;
    private EditText commentEt;
    private List<CommentBean> comments = new ArrayList<>();
    private ClassAlbmCommentAdapter classAlbmCommentAdapter;
    private ClassAlbmCommentPresenter classAlbmCommentPresenter;
    private CommentPresenter commentPresenter;
    private CircleParisePresenter circleParisePresenter;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_class_albm_detail);
    }

    @Override
    protected void initView() {
        // The list extra must be present, since the pager's getCount and every handler call
        // list.get or list.size on it.
        list = (ArrayList<PicOrVideoBean>) getIntent().getSerializableExtra("list");
        // Without a position extra the pager opens on the first item.
        position = getIntent().getIntExtra("position", 0);
        classAlbmCommentPresenter = new ClassAlbmCommentPresenter(this);
        commentPresenter = new CommentPresenter(this);
        circleParisePresenter = new CircleParisePresenter(this);
        likeTv = (TextView) findViewById(R.id.tv_class_albm_detail_like);
        commentNumTv = (TextView) findViewById(R.id.tv_class_albm_detail_comment_num);
        commentEt = (EditText) findViewById(R.id.et_class_albm_detail_comment);
        RecyclerView commentRv = (RecyclerView) findViewById(R.id.rv_class_albm_detail_comment);
        commentRv.setLayoutManager(new LinearLayoutManager(this));
        classAlbmCommentAdapter = new ClassAlbmCommentAdapter(this, comments);
        commentRv.setAdapter(classAlbmCommentAdapter);

        ViewPager pager = (ViewPager) findViewById(R.id.vp_class_albm_detail_pager);
        // Each page is a new ClassAlbumDetailFragment that receives its bean through the arguments
        // Bundle. FragmentStatePagerAdapter creates and destroys these fragments as the user
        // swipes.
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("picOrVideoBean", list.get(position));
                ClassAlbumDetailFragment fragment = new ClassAlbumDetailFragment();
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return list.size();
            }
        });
        // The start page is set before the listener is attached, so this jump does not call
        // showItem. loadData shows that first item.
        pager.setCurrentItem(position);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The qualified name writes the field, because the parameter shadows it.
                ClassAlbmDetailActivity.this.position = position;
                showItem();
            }
        });

        likeTv.setOnClickListener(v -> {
            // A post is liked once; a liked one ignores the tap.
            if (!"1".equals(list.get(position).getISLIKE())) {
                circleParisePresenter.pariseCircle(list.get(position).getHABIT_DEVELOP_ID());
            }
        });
        findViewById(R.id.tv_class_albm_detail_comment_send).setOnClickListener(v -> {
            String content = commentEt.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                showToast("请输入评论内容");
                return;
            }
            startProgressDialog();
            // The comment is attached to the post id of the current item, not to the single
            // picture.
            commentPresenter.commentContent(list.get(position).getHABIT_DEVELOP_ID(), content, "0");
        });
    }

    @Override
    protected void loadData() {
        showItem();
    }

    /**
     * Shows the counter, like and comment counts of the current item and loads its comments.
     */
    private void showItem() {
        PicOrVideoBean bean = list.get(position);
        // The title is the 1-based page over the total, so position 2 of 5 items shows "3/5".
        setTitle((position + 1) + "/" + list.size());
        likeTv.setText(("1".equals(bean.getISLIKE()) ? "已赞 " : "点赞 ") + StrUtil.nullToInt(bean.getHABIT_DEVELOP_LIKE()));
        commentNumTv.setText("评论 " + StrUtil.nullToInt(bean.getHABIT_DEVELOP_COMMENT()));
        // Each call reloads the first 20 comments for the current post, replacing the list in
        // onGetClassAlbmComment.
        classAlbmCommentPresenter.getClassAlbmComment(bean.getHABIT_DEVELOP_ID(), 1, 20);
    }

    @Override
    public void onGetClassAlbmComment(CommentListBean commentList) {
        // The list is cleared before filling, so a response without COMMENTLIST leaves the list
        // empty instead of keeping the previous item's comments.
        comments.clear();
        if (commentList.getCOMMENTLIST() != null) {
            comments.addAll(commentList.getCOMMENTLIST());
        }
        classAlbmCommentAdapter.notifyDataSetChanged();
        // The server's COMMENTCOUNT replaces the locally stored count that showItem displayed a
        // moment earlier.
        commentNumTv.setText("评论 " + StrUtil.nullToInt(commentList.getCOMMENTCOUNT()));
    }

    @Override
    public void onComment(String integral) {
        stopProgressDialog();
        commentEt.setText("");
        DensityUtil.hideSoftInput(mActivity, commentEt);
        // A non-empty integral returned by the comment call is shown in a points dialog. An empty
        // one shows nothing.
        if (!TextUtils.isEmpty(integral)) {
            DialogUtil.showJF(integral, getSupportFragmentManager());
        }
        // Every picture of the post shares its comments.
        String id = list.get(position).getHABIT_DEVELOP_ID();
        // Example: three photos of the same post, each with HABIT_DEVELOP_COMMENT "2", all become
        // "3", so swiping among them shows the same count.
        for (PicOrVideoBean bean : list) {
            if (id.equals(bean.getHABIT_DEVELOP_ID())) {
                bean.setHABIT_DEVELOP_COMMENT("" + (StrUtil.nullToInt(bean.getHABIT_DEVELOP_COMMENT()) + 1));
            }
        }
        // showItem redraws the counts and refetches the comments, so the new comment appears in
        // the list.
        showItem();
    }

    @Override
    public void onParise() {
        String id = list.get(position).getHABIT_DEVELOP_ID();
        // Every item of the liked post is marked, so its like count goes up by 1 and the "已赞"
        // label shows on each page of that post.
        for (PicOrVideoBean bean : list) {
            if (id.equals(bean.getHABIT_DEVELOP_ID())) {
                bean.setISLIKE("1");
                bean.setHABIT_DEVELOP_LIKE("" + (StrUtil.nullToInt(bean.getHABIT_DEVELOP_LIKE()) + 1));
            }
        }
        showItem();
    }

    @Override
    public void onCancleParise() {
    }

    @Override
    public void onFail(String msg) {
        stopProgressDialog();
        showToast(msg);
    }
}
