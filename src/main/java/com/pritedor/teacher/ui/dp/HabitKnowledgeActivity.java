/*
 * Shows the description of one habit method passed in as a HotMethodBean under "DATA", loading it
 * from the server by the method's FID. Its "选中" action attaches the method to the loaded
 * description, posts it on EventBus for subscribers such as `HabitDPActivity.onChoosed`, and
 * closes the screen.
 */
package com.pritedor.teacher.ui.dp;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.HabitKnowledgeDescriptionBean;
import com.pritedor.teacher.bean.HotMethodBean;
import com.pritedor.teacher.net.MyCallback;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.net.RetrofitManager;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * It is opened with a required "DATA" extra and returns its result only through EventBus.
 */
public class HabitKnowledgeActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_find_title)
    TextView tv_find_title;
    private HabitKnowledgeDescriptionBean descriptionBean;
    private HotMethodBean hotMethodBean;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_haibit_cultivate_method_detail);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        setTitle("习惯养成知识");
        // Does nothing until the description has loaded, so a tap made too early is ignored.
        setRightTextAppCorlor("选中", v -> {
            if (descriptionBean != null) {
                descriptionBean.hotMethodBean = hotMethodBean;
                EventBus.getDefault().post(descriptionBean);
                finish();
            }
        });
        // The extra must be present, since the habit name and FID are read from it right away.
        hotMethodBean = (HotMethodBean) getIntent().getSerializableExtra("DATA");
        getHotData(hotMethodBean.HABIT_NAME, hotMethodBean.FID);
    }

    private void getHotData(String name, String findId) {
        startProgressDialog();
        HashMap<String, Object> map = RetrofitManager.getHashMap();
        map.put("FID", findId);
        RetrofitManager.getInstanceApi()
                .commentFindDesc(RSAHandler.handle(map))
                .enqueue(new MyCallback<BaseEntity<HabitKnowledgeDescriptionBean>>() {
                    @Override
                    protected void onSuccess(BaseEntity<HabitKnowledgeDescriptionBean> data) {
                        descriptionBean = data.getData();
                        // Title is "#" + name + "#" + the description title; name A with title B
                        // displays "#A#B".
                        tv_find_title.setText("#" + name + "#" + descriptionBean.FIND_TITLE);
                        // The description content is rendered as HTML with a null base URL.
                        webView.loadDataWithBaseURL(null, descriptionBean.FIND_CONTENT, "text/html", "UTF-8", null);
                    }
                });
    }
}
