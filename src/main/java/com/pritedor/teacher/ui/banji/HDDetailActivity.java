/*
 * Fetches one class notice from noticeDetail using the "hdID" extra. It shows the sender, the
 * creation time, the URL-decoded text, the read count with readers' names and a three-column
 * picture grid. After the notice is shown, a ClassInfoCHangeBean is posted on the default
 * EventBus, but only when the notice had not been read before this visit.
 */
package com.pritedor.teacher.ui.banji;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.adapter.CirclePicListAdapter;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.ClassNoticeBean;
import com.pritedor.teacher.bean.event.ClassInfoCHangeBean;
import com.pritedor.teacher.hwpay.TextUtil;
import com.pritedor.teacher.net.MyCallback;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.util.StrUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * 通知详情 of the notice "hdID": sender, time, text, pictures and who has read it. Opening it
 * marks the notice read on the server; when it was unread the class page reloads its notice bar.
 */
public class HDDetailActivity extends BaseActivity {
    /**
     * Notice id from the "hdID" extra, sent as NOTICE_ID.
     */
    private String noticeId;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_hd_detail);
    }

    @Override
    protected void initView() {
        setTitle("通知详情");
        noticeId = getIntent().getStringExtra("hdID");
    }

    @Override
    protected void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("NOTICE_ID", noticeId);
        startProgressDialog();
        mNetApi.noticeDetail(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<ClassNoticeBean>>() {
            @Override
            protected void onSuccess(BaseEntity<ClassNoticeBean> result) {
                ClassNoticeBean notice = result.getData();
                // A response with no data leaves the screen unfilled and posts no event.
                if (notice == null) {
                    return;
                }
                showData(notice);
                // IS_READ is the state before this visit ("1" read).
                if (!"1".equals(notice.getIS_READ())) {
                    EventBus.getDefault().post(new ClassInfoCHangeBean());
                }
            }
        });
    }

    private void showData(ClassNoticeBean notice) {
        ((TextView) findViewById(R.id.tv_hd_detail_from)).setText("来自：" + StrUtil.nullToStr(notice.getSEND_USER()));
        ((TextView) findViewById(R.id.tv_hd_detail_time)).setText(StrUtil.nullToStr(notice.getNOTICE_CREATETIME()));
        ((TextView) findViewById(R.id.tv_hd_detail_content)).setText(TextUtil.URLdncode(notice.getNOTICE_CONTENT()));
        // Null values become empty text through nullToStr, so a read count of 5 gives "已读5人"; a
        // non-empty reader name string is then added after a full-width colon.
        String read = "已读" + StrUtil.nullToStr(notice.getNOTICE_READ_NUM()) + "人";
        if (!TextUtils.isEmpty(notice.getNOTICE_READ_NAME())) {
            read += "：" + notice.getNOTICE_READ_NAME();
        }
        ((TextView) findViewById(R.id.tv_hd_detail_read)).setText(read);
        // The picture grid gets its adapter only when the url list is non-null and non-empty.
        if (notice.getNOTICE_URL() != null && !notice.getNOTICE_URL().isEmpty()) {
            RecyclerView rvPic = findViewById(R.id.rv_hd_detail_pic);
            rvPic.setLayoutManager(new GridLayoutManager(this, 3));
            rvPic.setAdapter(new CirclePicListAdapter(this, notice.getNOTICE_URL()));
        }
    }
}
