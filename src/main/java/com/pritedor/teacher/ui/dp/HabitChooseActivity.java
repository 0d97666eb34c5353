/*
 * Lets the user pick a habit-forming method. The "hot" method list loads when the view is set up,
 * and a keyword search runs when the search icon is tapped. An empty keyword falls back to the hot
 * list. A previously chosen bean from the "DATA" extra is passed to the adapter. The screen
 * registers on the default EventBus for its whole life and closes as soon as any
 * HabitKnowledgeDescriptionBean is posted.
 */
package com.pritedor.teacher.ui.dp;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.adapter.HotMethodChooseAdapter;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.HabitDPBean;
import com.pritedor.teacher.bean.HabitKnowledgeDescriptionBean;
import com.pritedor.teacher.bean.HotMethodBean;
import com.pritedor.teacher.net.Api;
import com.pritedor.teacher.net.MyCallback;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.net.RetrofitManager;
import com.pritedor.teacher.widget.DeleteEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HabitChooseActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_search_content)
    DeleteEditText etSearchContent;
    @BindView(R.id.view_empty)
    TextView viewEmpty;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_choose_haibit_cultivate_method);
        // Registration here is paired with the unregister in onDestroy; without it onChoosed would
        // never be delivered.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onChoosed(HabitKnowledgeDescriptionBean bean) {
        finish();
    }

    private HotMethodChooseAdapter adapter;
    /**
     * Bean received through the "DATA" extra, passed to the adapter so it can mark the current
     * choice.
     */
    private HabitKnowledgeDescriptionBean choosedBean;

    @Override
    protected void initView() {
        setTitle("选择习惯养成方法");
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new HotMethodChooseAdapter();
        recyclerView.setAdapter(adapter);
        // The request is asynchronous, so the list is filled later in onSuccess.
        getHotData();
        choosedBean = (HabitKnowledgeDescriptionBean) getIntent().getSerializableExtra("DATA");
        adapter.setChoosed(choosedBean);
    }

    private void getHotData() {
        startProgressDialog();
        RetrofitManager.getInstance().createReq(Api.class)
                .hotMethod(RSAHandler.handle())
                .enqueue(new MyCallback<BaseEntity<List<HotMethodBean>>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<HotMethodBean>> entity) {
                        hotMethodBeanList = entity.getData();
                        // setIsHot(true) marks the rows as the hot list, and the empty view is
                        // hidden even when the returned list is empty.
                        adapter.setIsHot(true);
                        adapter.setNewData(hotMethodBeanList);
                        viewEmpty.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Latest list from either request; each successful response replaces it.
     */
    private List<HotMethodBean> hotMethodBeanList;

    private void searchData() {
        // Trimming makes a whitespace-only entry count as empty, so "  " becomes "" and reloads
        // the hot list instead of searching.
        String key = etSearchContent.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            getHotData();
            return;
        }
        startProgressDialog();
        HashMap<String, Object> hashMap = RetrofitManager.getHashMap();
        // The keyword travels under the key "CONTENT" in the map that RSAHandler.handle turns into
        // the request body.
        hashMap.put("CONTENT", key);
        RetrofitManager.getInstance().createReq(Api.class)
                .searcheMethod(RSAHandler.handle(hashMap))
                .enqueue(new MyCallback<BaseEntity<List<HotMethodBean>>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<HotMethodBean>> entity) {
                        hotMethodBeanList = entity.getData();
                        // When a search returns no rows, only the empty view is shown; the adapter
                        // keeps whatever rows it already displayed.
                        if (!hotMethodBeanList.isEmpty()) {
                            adapter.setIsHot(false);
                            adapter.setNewData(hotMethodBeanList);
                            viewEmpty.setVisibility(View.GONE);
                        } else {
                            viewEmpty.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @OnClick({R.id.iv_class_search,R.id.view_empty})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_class_search:
                searchData();
                break;
            case R.id.view_empty:
                // Tapping the empty view is bound but has no action.
                break;
        }
    }

    @Override
    protected void loadData() {

    }
    ArrayList<HabitDPBean.HabitBean> list = new ArrayList<>();

}
