/*
 * Loads one discover item by FIND_ID and TYPE and fills in its title, source and time, HTML body,
 * like icon and count, and collect label. The detail field holds the loaded bean: like and collect
 * do nothing until it arrives, then change it in place after the server agrees and redraw from it.
 * The comment area is a fragment from createCommentFragment that receives faxian_id and format as
 * arguments. Sending a comment goes through FindCommentPresenter, which reads getFindId and
 * getCommentContent from this screen and answers through onComment or onFail. Subclasses change
 * the fragment and extend showDetail.
 */
package com.pritedor.teacher.ui.faxian;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.BaseCallback;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.FaxianDetailBean;
import com.pritedor.teacher.fragment.AllPingLunFrament;
import com.pritedor.teacher.fragment.ZhuanTiBgFrament;
import com.pritedor.teacher.hwpay.TextUtil;
import com.pritedor.teacher.mvp.presenter.FindCommentPresenter;
import com.pritedor.teacher.mvp.v.FindCommentView;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.util.DensityUtil;
import com.pritedor.teacher.util.DialogUtil;
import com.pritedor.teacher.util.StrUtil;
import com.wx.goodview.GoodView;

import java.util.HashMap;

import retrofit2.Response;

/**
 * A discover article (Find&findDesc): title, source, HTML content, like, collect, its comments
 * (AllPingLunFrament) and a comment box (FindCommentPresenter). Extras: "type" (int), "format"
 * and "faxian_id" (the FIND_ID).
 */
public class HabitKnowledgeActivity extends BaseActivity implements FindCommentView {
    protected String format;
    protected String faxianId;
    /**
     * Null until loadData succeeds. like() and collect() check it before doing anything.
     */
    protected FaxianDetailBean detail;
    /**
     * Defaults to 1 when the extra is missing and is sent as TYPE with the detail request.
     */
    private int type;
    private Fragment commentFragment;
    private TextView tvLike;
    private TextView tvCollect;
    private EditText etComment;
    private FindCommentPresenter findCommentPresenter;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_faxian_knowledge);
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type", 1);
        format = getIntent().getStringExtra("format");
        faxianId = getIntent().getStringExtra(AppConstant.INTENT_FAXIAN_ID);
        setTitle("文章详情");
        tvLike = (TextView) findViewById(R.id.tv_faxian_like);
        tvCollect = (TextView) findViewById(R.id.tv_faxian_collect);
        etComment = (EditText) findViewById(R.id.et_faxian_comment);
        // The presenter is given this screen as its view, so it reads the id and comment text from
        // here and calls back into onComment or onFail.
        findCommentPresenter = new FindCommentPresenter(this);
        Bundle args = new Bundle();
        args.putString("faxian_id", faxianId);
        args.putString("format", format);
        // A subclass can override the factory method to choose the fragment. The arguments are set
        // before the transaction adds it, so the fragment can read them once attached.
        commentFragment = createCommentFragment();
        commentFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_faxian_comment, commentFragment).commit();
        tvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                like();
            }
        });
        tvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collect();
            }
        });
        findViewById(R.id.tv_faxian_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the emptiness check happens here; the presenter fetches the text itself
                // through getCommentContent.
                if (TextUtils.isEmpty(etComment.getText().toString().trim())) {
                    showToast("请输入评论内容");
                } else {
                    // The dialog started here is closed in onComment or onFail.
                    startProgressDialog();
                    findCommentPresenter.commentFind();
                }
            }
        });
    }

    /**
     * The comment list below the article; HabitSpecialActivity shows the topic fragment instead.
     */
    protected Fragment createCommentFragment() {
        return new AllPingLunFrament();
    }

    @Override
    protected void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("FIND_ID", faxianId);
        map.put("TYPE", type + "");
        map.put("PAGE", "1");
        map.put("ROWS", "1");
        mNetApi.FaxianDetail(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<FaxianDetailBean>>() {
            @Override
            public void onSuc(Response<BaseEntity<FaxianDetailBean>> response) {
                // detail is stored before showDetail runs, because showLike reads the field rather
                // than the bean passed in.
                detail = response.body().getData();
                showDetail(detail);
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * Subclasses call this first and then add to it. The HTML is loaded with a null base URL, and
     * null source, time or content fields go through StrUtil.nullToStr.
     */
    protected void showDetail(FaxianDetailBean bean) {
        ((TextView) findViewById(R.id.tv_faxian_title)).setText(bean.getFIND_TITLE());
        ((TextView) findViewById(R.id.tv_faxian_source)).setText(StrUtil.nullToStr(bean.getFIND_SOURCE()) + "  " + StrUtil.nullToStr(bean.getFIND_TIME()));
        ((WebView) findViewById(R.id.wv_faxian_content)).loadDataWithBaseURL(null, StrUtil.nullToStr(bean.getFIND_CONTENT()), "text/html", "UTF-8", null);
        showLike();
        tvCollect.setText("1".equals(bean.getICOLLECTION()) ? "已收藏" : "收藏");
    }

    private void showLike() {
        // An ILIKE of "1" selects the liked icon; any other value, including null, selects the
        // not-liked one.
        Drawable icon = ContextCompat.getDrawable(this, "1".equals(detail.getILIKE()) ? R.mipmap.quanzi_dianzan_ydz : R.mipmap.quanzi_dianzan_wdz);
        // setCompoundDrawables uses the drawable's bounds as given, so they are set here to its
        // minimum size; without bounds the icon would not be drawn.
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        tvLike.setCompoundDrawables(icon, null, null, null);
        tvLike.setText(StrUtil.nullToInt(detail.getFIND_LIKE()) + "");
    }

    /**
     * Likes once; there is no unlike.
     */
    private void like() {
        // No request is sent before the detail has loaded or once the article is already liked.
        if (detail == null || "1".equals(detail.getILIKE())) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("FIND_ID", faxianId);
        mNetApi.FaxianDianZan(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<Object>>() {
            @Override
            public void onSuc(Response<BaseEntity<Object>> response) {
                GoodView goodView = new GoodView(mActivity);
                goodView.setText("+1");
                goodView.show(tvLike);
                // The change is made locally only after the server accepts it. For example,
                // FIND_LIKE "12" becomes "13" and the icon switches to liked, without reloading
                // the article.
                detail.setILIKE("1");
                detail.setFIND_LIKE(StrUtil.nullToInt(detail.getFIND_LIKE()) + 1 + "");
                showLike();
                // A non-empty integral in the reply shows the points dialog.
                if (!TextUtils.isEmpty(response.body().getIntegral())) {
                    DialogUtil.showJF(response.body().getIntegral(), getSupportFragmentManager());
                }
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * Collects, or takes the article out of the collection when it is in already.
     */
    private void collect() {
        if (detail == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("FIND_ID", faxianId);
        mNetApi.FaxianSouCang(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<Object>>() {
            @Override
            public void onSuc(Response<BaseEntity<Object>> response) {
                // The same request serves both directions, and the flag is flipped only after it
                // succeeds: "1" becomes "0", and any other value becomes "1".
                detail.setICOLLECTION("1".equals(detail.getICOLLECTION()) ? "0" : "1");
                tvCollect.setText("1".equals(detail.getICOLLECTION()) ? "已收藏" : "收藏");
                showToast(response.body().getMsg());
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
            }
        });
    }

    @Override
    public String getFindId() {
        return faxianId;
    }

    @Override
    public String getCommentContent() {
        // The presenter reads the comment through this method. The text is trimmed and then passed
        // through TextUtil.checkContent.
        return TextUtil.checkContent(etComment.getText().toString().trim());
    }

    /**
     * The comment was stored: the box is emptied and the comment list reloaded.
     */
    @Override
    public void onComment(String integral) {
        stopProgressDialog();
        etComment.setText("");
        DensityUtil.hideSoftInput(this, etComment);
        showToast("评论成功");
        if (!TextUtils.isEmpty(integral)) {
            DialogUtil.showJF(integral, getSupportFragmentManager());
        }
        // Any fragment that is not an AllPingLunFrament is cast to ZhuanTiBgFrament.
        // createCommentFragment must therefore return one of these two types, or this cast throws
        // ClassCastException.
        if (commentFragment instanceof AllPingLunFrament) {
            ((AllPingLunFrament) commentFragment).onComment();
        } else {
            ((ZhuanTiBgFrament) commentFragment).onComment();
        }
    }

    @Override
    public void onFail(String msg) {
        // On failure the typed comment stays in the box, so the user can send it again.
        stopProgressDialog();
        showToast(msg);
    }
}
