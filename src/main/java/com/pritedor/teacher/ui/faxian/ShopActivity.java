/*
 * Lists shop items of two types on two tabs. Type "1" goes into a ListView through ShopAdapter,
 * and type "2" goes into a two-column grid through MallAdapter. loadData sends both requests at
 * once. Each callback touches only its own adapter, so the replies may arrive in either order. The
 * radio group only toggles which of the two views is visible, and the title bar's right text opens
 * the order list.
 */
package com.pritedor.teacher.ui.faxian;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.adapter.MallAdapter;
import com.pritedor.teacher.adapter.ShopAdapter;
import com.pritedor.teacher.bean.BaseCallback;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.ShopBean;
import com.pritedor.teacher.net.RSAHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * 习惯商城 (Award&goodsIndex): goods (TYPE "1", ShopAdapter, tap for ShopDetailActivity) and phone
 * top-ups (TYPE "2", MallAdapter, tap for PhoneChargeConfirmOrderActivity) on two tabs; "我的订单"
 * opens the order list.
 */
public class ShopActivity extends BaseActivity {
    private ListView lvGoods;
    private RecyclerView rvMall;
    /**
     * Handed to ShopAdapter at creation and refilled in place by each type "1" load, followed by
     * notifyDataSetChanged.
     */
    private List<ShopBean> goods = new ArrayList<>();
    private ShopAdapter shopAdapter;
    private MallAdapter mallAdapter;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_faxian_shop);
    }

    @Override
    protected void initView() {
        setTitle("习惯商城");
        setRightText("我的订单", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, OrderListActivity.class));
            }
        });
        lvGoods = (ListView) findViewById(R.id.lv_shop_goods);
        rvMall = (RecyclerView) findViewById(R.id.rv_shop_mall);
        shopAdapter = new ShopAdapter(this, goods);
        lvGoods.setAdapter(shopAdapter);
        // The grid adapter starts empty and gets its rows only through setNewData, not through a
        // shared list.
        mallAdapter = new MallAdapter(this, new ArrayList<ShopBean>());
        rvMall.setLayoutManager(new GridLayoutManager(this, 2));
        rvMall.setAdapter(mallAdapter);
        ((RadioGroup) findViewById(R.id.rg_shop)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than rb_shop_mall shows the goods list and hides the grid.
                boolean mall = checkedId == R.id.rb_shop_mall;
                lvGoods.setVisibility(mall ? View.GONE : View.VISIBLE);
                rvMall.setVisibility(mall ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void loadData() {
        // Both tabs load up front, so switching tabs never triggers a request.
        loadGoods("1");
        loadGoods("2");
    }

    private void loadGoods(final String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("TYPE", type);
        // Only the first page of 50 rows is asked for, and no further page is loaded, so at most
        // 50 items per type appear.
        map.put("PAGE", "1");
        map.put("ROWS", "50");
        mNetApi.goodsIndex(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<List<ShopBean>>>() {
            @Override
            public void onSuc(Response<BaseEntity<List<ShopBean>>> response) {
                // type is final so the callback can tell which of the two concurrent requests it
                // is answering.
                if ("1".equals(type)) {
                    goods.clear();
                    goods.addAll(response.body().getData());
                    shopAdapter.notifyDataSetChanged();
                } else {
                    mallAdapter.setNewData(response.body().getData());
                }
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
            }
        });
    }
}
