/*
 * Shows the user's delivery addresses from the server in a RecyclerView and handles the adapter's
 * row callbacks. The addresses list is shared with AddressListAdapter and filled in place by
 * loadData, so a single notifyDataSetChanged keeps the rows in step with it. Delete and
 * set-default each send one request keyed by the row's USER_ADDRESS_ID and then reload the whole
 * list instead of editing it locally. The area tree is parsed from a raw resource once and cached
 * in a static field of the adapter, so every caller of area shares one copy.
 */
package com.pritedor.teacher.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.adapter.AddressListAdapter;
import com.pritedor.teacher.bean.AddressInfoBean;
import com.pritedor.teacher.bean.BaseCallback;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.ProviceData;
import com.pritedor.teacher.net.RSAHandler;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * The prize delivery addresses (Login&addressList). A tap picks one and returns it as "Address"
 * (RESULT_OK); a row's "修改" and the title's "新增" open JiangPinAddressActivity; the row's tag
 * sets the default (Login&addressChange); sliding a row shows delete (Login&addressDel).
 * Reloads when the user comes back to it.
 */
public class AddressListActivity extends BaseActivity implements AddressListAdapter.IonSlidingViewClickListener {
    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled but never
     * reassigned; a new list would leave the adapter showing the old one.
     */
    private List<AddressInfoBean> addresses = new ArrayList<>();
    private AddressListAdapter adapter;

    /**
     * The area tree of res/raw/city.json, read once into AddressListAdapter.province.
     */
    public static ProviceData area(Context context) {
        // Only the first call parses the file; later calls, from this screen or any other, return
        // the cached tree.
        if (AddressListAdapter.province == null) {
            InputStreamReader reader = new InputStreamReader(
                    context.getResources().openRawResource(R.raw.city));
            // If Gson throws, province is not assigned and the exception reaches the caller, so
            // the next call tries to parse again.
            try {
                AddressListAdapter.province = new Gson().fromJson(reader, ProviceData.class);
            } finally {
                // The finally block closes the reader whether or not parsing succeeded.
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return AddressListAdapter.province;
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_address_list);
    }

    @Override
    protected void initView() {
        setTitle("收货地址");
        setRightText("新增", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, JiangPinAddressActivity.class));
            }
        });
        // The return value is dropped; the call only makes sure the tree is cached in
        // AddressListAdapter.province before the adapter is created.
        area(this);
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv_address_list);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressListAdapter(this, addresses);
        rv.setAdapter(adapter);
    }

    /**
     * onRestart is not called on the first start, only when the screen comes back from being
     * stopped, for example after JiangPinAddressActivity closes, so an added or edited address
     * shows up.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        loadData();
    }

    @Override
    protected void loadData() {
        // The list request has no fields of its own; the empty map still goes through
        // RSAHandler.handleRSA like the other requests here.
        mNetApi.addressList(RSAHandler.handleRSA(new HashMap<String, String>())).enqueue(new BaseCallback<BaseEntity<List<AddressInfoBean>>>() {
            @Override
            public void onSuc(Response<BaseEntity<List<AddressInfoBean>>> response) {
                addresses.clear();
                addresses.addAll(response.body().getData());
                adapter.notifyDataSetChanged();
                // The list is already cleared by this point, so an empty answer also removes rows
                // that were shown before.
                if (addresses.isEmpty()) {
                    showToast("暂无收货地址，请新增");
                }
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes addresses directly, which matches the adapter rows because both use the
        // same list.
        setResult(RESULT_OK, new Intent().putExtra("Address", addresses.get(position)));
        finish();
    }

    @Override
    public void onDeleteBtnCilck(View view, int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("USER_ADDRESS_ID", addresses.get(position).getUSER_ADDRESS_ID());
        mNetApi.addressDel(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<Object>>() {
            @Override
            public void onSuc(Response<BaseEntity<Object>> response) {
                showToast(response.body().getMsg());
                // After a delete the list is fetched again rather than removing the row locally,
                // so it matches the server.
                loadData();
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
            }
        });
    }

    @Override
    public void onItemClickChange(View view, int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("USER_ADDRESS_ID", addresses.get(position).getUSER_ADDRESS_ID());
        mNetApi.addressChange(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<Object>>() {
            @Override
            public void onSuc(Response<BaseEntity<Object>> response) {
                showToast(response.body().getMsg());
                // Reloading shows the new default as the server now reports it.
                loadData();
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
            }
        });
    }
}
