/*
 * Lists the user's orders on two tabs: goods orders in OrderListAdapterBack and top-ups in
 * OrderListAdapter, which share one RecyclerView. The type field records the current tab;
 * switching tabs swaps the adapter and calls loadData, which fetches the first 50 orders of that
 * type. onRestart also reloads. dele, called back by the goods adapter, confirms receipt of one
 * order and marks it finished locally.
 */
package com.pritedor.teacher.ui.faxian;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioGroup;

import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.adapter.OrderListAdapter;
import com.pritedor.teacher.adapter.OrderListAdapterBack;
import com.pritedor.teacher.bean.BaseCallback;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.OrderInfo;
import com.pritedor.teacher.net.RSAHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * 我的订单 (Award&orderList): goods orders (TYPE "1", OrderListAdapterBack: confirm receipt,
 * delete, tap for OrderDetailActivity) and phone top-ups (TYPE "2", OrderListAdapter) on two tabs.
 * Reloads when the user comes back to it.
 */
public class OrderListActivity extends BaseActivity implements OrderListAdapterBack.IClickListener {
    private RecyclerView rvOrders;
    /**
     * The list the goods adapter was built with. It is refilled in place by loadData and indexed
     * by dele.
     */
    private ArrayList<OrderInfo> goodsOrders = new ArrayList<>();
    private OrderListAdapterBack goodsAdapter;
    private OrderListAdapter chargeAdapter;
    /**
     * "1" means goods orders and "2" means top-ups. It is changed by the tab group and read at the
     * start of each loadData.
     */
    private String type = "1";

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_faxian_order_list);
    }

    @Override
    protected void initView() {
        setTitle("我的订单");
        rvOrders = (RecyclerView) findViewById(R.id.rv_order_list);
        rvOrders.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter = new OrderListAdapterBack(this, goodsOrders, this);
        chargeAdapter = new OrderListAdapter(this, new ArrayList<OrderInfo>());
        rvOrders.setAdapter(goodsAdapter);
        ((RadioGroup) findViewById(R.id.rg_order_list)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the top-up tab selects goods orders.
                type = checkedId == R.id.rb_order_list_charge ? "2" : "1";
                rvOrders.setAdapter("1".equals(type) ? goodsAdapter : chargeAdapter);
                loadData();
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        loadData();
    }

    @Override
    protected void loadData() {
        // The type is captured so each reply fills the list it was requested for. For example, if
        // a goods request is still pending when the user switches to top-ups, its reply still
        // fills goodsOrders and not the top-up list.
        final String listType = type;
        HashMap<String, String> map = new HashMap<>();
        map.put("TYPE", listType);
        map.put("PAGE", "1");
        // Only one request for the first 50 orders is made; there is no further paging.
        map.put("ROWS", "50");
        mNetApi.orderList(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<List<OrderInfo>>>() {
            @Override
            public void onSuc(Response<BaseEntity<List<OrderInfo>>> response) {
                if ("1".equals(listType)) {
                    goodsOrders.clear();
                    goodsOrders.addAll(response.body().getData());
                    goodsAdapter.notifyDataSetChanged();
                } else {
                    // The top-up adapter receives the new list directly instead of a list kept by
                    // this screen.
                    chargeAdapter.setNewData(response.body().getData());
                }
                // The "暂无订单" toast is shown for an empty result on either tab.
                if (response.body().getData().isEmpty()) {
                    showToast("暂无订单");
                }
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * "确认收货" on a shipped order.
     */
    @Override
    public void dele(int pos) {
        // The order is captured before the request, so the callback updates this object directly
        // rather than looking it up again by position.
        final OrderInfo order = goodsOrders.get(pos);
        HashMap<String, String> map = new HashMap<>();
        map.put("ORDER_ID", order.getORDER_ID());
        mNetApi.confirmOrder(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<Object>>() {
            @Override
            public void onSuc(Response<BaseEntity<Object>> response) {
                showToast(response.body().getMsg());
                // On success the status is set to "7" locally without a reload, which changes the
                // row to the finished state.
                order.setORDER_STATUS("7");
                goodsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
            }
        });
    }
}
