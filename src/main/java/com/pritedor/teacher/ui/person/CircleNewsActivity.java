/*
 * Shows the description and content of one pushed message, loaded by the id from the intent. After
 * a successful load it passes the same id to PushMessageDetailPresenter. onDestroy posts
 * EventNewsNumCHangeBean on the default EventBus so that subscribers can refresh; this happens
 * each time the screen is destroyed, whether or not the load succeeded.
 */
package com.pritedor.teacher.ui.person;

import android.widget.TextView;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.NewsDetail;
import com.pritedor.teacher.bean.event.EventNewsNumCHangeBean;
import com.pritedor.teacher.mvp.presenter.PushMessageDetailPresenter;
import com.pritedor.teacher.net.MyCallback;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.util.StrUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息详情, extra "message_id". Once shown, the message is marked read and the person centre
 * refreshes its unread count when this screen closes.
 */
public class CircleNewsActivity extends BaseActivity {

    private String messageId;
    private TextView tvDesc;
    private TextView tvContent;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_circle_news);
    }

    @Override
    protected void initView() {
        // The id is read under the key AppConstant.INTENT_MESSSAGE_ID and sent unchanged as
        // MESSAGE_ID.
        messageId = getIntent().getStringExtra(AppConstant.INTENT_MESSSAGE_ID);
        setTitle("消息详情");
        tvDesc = (TextView) findViewById(R.id.tv_circle_news_desc);
        tvContent = (TextView) findViewById(R.id.tv_circle_news_content);
    }

    @Override
    protected void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("MESSAGE_ID", messageId);
        // Only onSuccess is overridden, so a failed load falls to MyCallback's default handling
        // and the text views stay as they are.
        mNetApi.pushMessage(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<NewsDetail>>() {
            @Override
            protected void onSuccess(BaseEntity<NewsDetail> result) {
                NewsDetail detail = result.getData();
                tvDesc.setText(StrUtil.nullToStr(detail.getMESSAGE_DESC()));
                tvContent.setText(StrUtil.nullToStr(detail.getMESSAGE_CONTENT()));
                // The presenter is called only after the content is shown, so a failed load skips
                // this call.
                new PushMessageDetailPresenter().getPushMessageDetail1(messageId);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The event is posted after super.onDestroy, once for each time the screen closes.
        EventBus.getDefault().post(new EventNewsNumCHangeBean());
    }
}
