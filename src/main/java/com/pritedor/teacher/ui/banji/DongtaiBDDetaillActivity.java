/*
 * Loads one post's detail from DongtaiDetail (page 1, 10 rows, FALG "2") and fills the header, the
 * like and comment counters and two non-scrolling lists: the ranking rows through
 * ClassBillboardAdapter and the comments through DongtaiDetailAdapter. The loaded detail is kept
 * in data, which the like button reads to decide whether a like may still be sent. A successful
 * like shows a "+1" animation and an optional points dialog, then reloads the whole detail so the
 * counts and the 已赞 label come from the server.
 */
package com.pritedor.teacher.ui.banji;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.adapter.ClassBillboardAdapter;
import com.pritedor.teacher.adapter.DongtaiDetailAdapter;
import com.pritedor.teacher.bean.BaseCallback;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.DongtaiDetail;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.util.DialogUtil;
import com.wx.goodview.GoodView;

import java.util.HashMap;

import retrofit2.Response;

/**
 * 榜单动态详情: the ranking of a 榜单/习惯 post (HABIT_TYPE "2"/"3"), its like and comment counts, a
 * like button and its first comments. Extras: "dongtaiid" (the post), "pos", "dongtaiuserid".
 */
public class DongtaiBDDetaillActivity extends BaseActivity {
    /**
     * Post id from the "dongtaiid" extra, sent as HABIT_DEVELOP_ID by both the detail request and
     * the like request.
     */
    private String id;
    /**
     * Null until the first detail load succeeds; the click handler checks it, so a tap before then
     * does nothing.
     */
    private DongtaiDetail data;
    private TextView dianzanTv;
    private TextView liuyanTv;
    /**
     * True while a like request is in flight, so repeated taps send only one request; here only a
     * failed request clears it.
     */
    private boolean liking;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_dongtai_bd_detail);
    }

    @Override
    protected void initView() {
        setTitle("榜单详情");
        id = getIntent().getStringExtra("dongtaiid");
        dianzanTv = (TextView) findViewById(R.id.tv_dianzan);
        liuyanTv = (TextView) findViewById(R.id.tv_liuyan);
        dianzanTv.setOnClickListener(v -> {
            // A like is sent only when no request is pending, the detail has loaded and ISLIKE is
            // not "1", which marks an existing like.
            if (!liking && data != null && !"1".equals(data.getISLIKE())) {
                liking = true;
                dianZan();
            }
        });
    }

    @Override
    protected void loadData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("HABIT_DEVELOP_ID", id);
        map.put("PAGE", "1");
        map.put("ROWS", "10");
        map.put("FALG", "2");
        // The dialog is stopped in both callbacks, so every path that opens it also closes it.
        startProgressDialog();
        mNetApi.DongtaiDetail(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<DongtaiDetail>>() {
            @Override
            public void onSuc(Response<BaseEntity<DongtaiDetail>> response) {
                stopProgressDialog();
                // Replaces the previous detail, so after a like the click guard sees the new
                // ISLIKE value.
                data = response.body().getData();
                showData();
            }

            @Override
            public void onFail(String msg) {
                stopProgressDialog();
                showToast(msg);
            }
        });
    }

    private void showData() {
        ((TextView) findViewById(R.id.tv_bd_detail_name)).setText(data.getUSER_NICKNAME());
        ((TextView) findViewById(R.id.tv_bd_detail_time)).setText(data.getHABIT_DEVELOP_TIME());
        ((TextView) findViewById(R.id.tv_bd_detail_title)).setText(data.getHABIT_DEVELOP_TITLE());
        // For example, ISLIKE "1" with a like count of 12 reads "已赞 12"; any other ISLIKE value
        // reads "点赞 12".
        dianzanTv.setText(("1".equals(data.getISLIKE()) ? "已赞 " : "点赞 ") + data.getHABIT_DEVELOP_LIKE());
        liuyanTv.setText("评论 " + data.getHABIT_DEVELOP_COMMENT());
        RecyclerView listRv = (RecyclerView) findViewById(R.id.rv_bd_detail_list);
        listRv.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off so both lists scroll with the page instead of on their own.
        listRv.setNestedScrollingEnabled(false);
        // The ranking rows go to the adapter together with the post's HABIT_TYPE; the last
        // argument is null.
        listRv.setAdapter(new ClassBillboardAdapter(this, data.getLIST(), data.getHABIT_TYPE(), null));
        RecyclerView commentRv = (RecyclerView) findViewById(R.id.rv_bd_detail_comment);
        commentRv.setLayoutManager(new LinearLayoutManager(this));
        commentRv.setNestedScrollingEnabled(false);
        DongtaiDetailAdapter adapter = new DongtaiDetailAdapter(this, data.getCOMMENT_LIST(), null);
        // The post author's nickname is handed to the comment adapter after it is built and before
        // it is attached.
        adapter.changenickname(data.getUSER_NICKNAME());
        commentRv.setAdapter(adapter);
    }

    private void dianZan() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("HABIT_DEVELOP_ID", id);
        mNetApi.DianZan(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<Object>>() {
            @Override
            public void onSuc(Response<BaseEntity<Object>> response) {
                GoodView goodView = new GoodView(mActivity);
                goodView.setText("+1");
                goodView.show(dianzanTv);
                // The points dialog appears only when the response carries a non-empty integral
                // value.
                if (!TextUtils.isEmpty(response.body().getIntegral())) {
                    DialogUtil.showJF(response.body().getIntegral(), getSupportFragmentManager());
                }
                // Reloading refreshes the counts and the 已赞 label from the server instead of
                // patching them locally.
                loadData();
            }

            @Override
            public void onFail(String msg) {
                liking = false;
                showToast(msg);
            }
        });
    }
}
