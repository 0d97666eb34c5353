/*
 * Collects a receiver name, mobile number, area and street detail, checks them in order, and sends
 * them RSA-wrapped through mNetApi. It sends a create request, or an edit carrying USER_ADDRESS_ID
 * when an AddressInfoBean came in the extra. initView fills the form from that bean. Tapping the
 * area runs three chained dialogs, province to city to county, over the list from
 * AddressListActivity.area, and only the last pick stores all three into the fields that save
 * reads. A successful reply shows the server message and closes the screen, while a failure keeps
 * the form open.
 */
package com.pritedor.teacher.ui;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.Constants;
import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.AddressInfoBean;
import com.pritedor.teacher.bean.BaseCallback;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.picker.City;
import com.pritedor.teacher.picker.County;
import com.pritedor.teacher.picker.Province;

import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * Writes a prize delivery address: a new one (Login&addressCreate), or the one passed as the
 * Serializable extra "Address" (Login&addressEdit). The area is picked province, city, county.
 */
public class JiangPinAddressActivity extends BaseActivity {
    /**
     * Null for a new address; otherwise the address being edited, which also decides the endpoint
     * in save and lets the area check pass without a new pick.
     */
    private AddressInfoBean address;
    private EditText etName;
    private EditText etPhone;
    private EditText etDetail;
    private TextView tvArea;
    private CheckBox cbDefault;
    /**
     * Province, city and county are set together only when a county is chosen, so a non-null
     * county means the other two are set as well; save keys all the area fields off county alone.
     */
    private Province province;
    private City city;
    private County county;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_jiangpin_address);
    }

    @Override
    protected void initView() {
        etName = (EditText) findViewById(R.id.et_address_name);
        etPhone = (EditText) findViewById(R.id.et_address_phone);
        etDetail = (EditText) findViewById(R.id.et_address_detail);
        tvArea = (TextView) findViewById(R.id.tv_address_area);
        cbDefault = (CheckBox) findViewById(R.id.cb_address_default);
        address = (AddressInfoBean) getIntent().getSerializableExtra("Address");
        if (address == null) {
            setTitle("新增收货地址");
        } else {
            setTitle("编辑收货地址");
            etName.setText(address.getUSER_NAME());
            etPhone.setText(address.getUSER_PHONE());
            etDetail.setText(address.getUSER_ADDRESS_DETAIL());
            // The stored area is shown as text built by Constants.getString from the bean and the
            // area list; province, city and county stay null until the user picks again.
            tvArea.setText(Constants.getString(address, AddressListActivity.area(this)));
            // IS_DEFAUT is "1" for the default address; any other value, null included, leaves the
            // box unchecked.
            cbDefault.setChecked("1".equals(address.getIS_DEFAUT()));
        }
        tvArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickProvince();
            }
        });
        findViewById(R.id.btn_address_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    @Override
    protected void loadData() {
    }

    private void pickProvince() {
        // Each dialog's list is captured final, so the clicked index maps back to the same item
        // whose name was shown at that position.
        final List<Province> list = AddressListActivity.area(this).getData();
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).getAREA_NAME();
        }
        new AlertDialog.Builder(this).setTitle("选择省份").setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Choosing an item opens the next level; dismissing any dialog ends the chain
                // without touching the stored pick.
                pickCity(list.get(which));
            }
        }).show();
    }

    private void pickCity(final Province p) {
        final List<City> list = p.getCities();
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).getAREA_NAME();
        }
        new AlertDialog.Builder(this).setTitle("选择城市").setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                pickCounty(p, list.get(which));
            }
        }).show();
    }

    private void pickCounty(final Province p, final City c) {
        final List<County> list = c.getArea();
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).getAREA_NAME();
        }
        new AlertDialog.Builder(this).setTitle("选择区县").setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only here are the three fields written, all at once, so a chain abandoned at the
                // city step keeps the earlier full pick.
                province = p;
                city = c;
                county = list.get(which);
                tvArea.setText(p.getAREA_NAME() + c.getAREA_NAME() + county.getAREA_NAME());
            }
        }).show();
    }

    private void save() {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String detail = etDetail.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入收货人姓名");
            return;
        }
        // Requires exactly 11 digits starting with 1 after trimming: "13812345678" passes, while
        // "+8613812345678" or a 10-digit number fails.
        if (!phone.matches("1\\d{10}")) {
            showToast("请输入正确的手机号");
            return;
        }
        // A new address must have a picked county; an edit may keep its stored area.
        if (county == null && address == null) {
            showToast("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(detail)) {
            showToast("请输入详细地址");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("USER_NAME", name);
        map.put("USER_PHONE", phone);
        map.put("USER_ADDRESS_DETAIL", detail);
        // Sent as "1" or "0", matching how initView reads IS_DEFAUT.
        map.put("IS_DEFAUT", cbDefault.isChecked() ? "1" : "0");
        // Area IDs and names go out only after a pick made on this screen, so an edit without a
        // new pick sends none of the six area keys.
        if (county != null) {
            map.put("PROVINCE_ID", province.getAREA_ID());
            map.put("CITY_ID", city.getAREA_ID());
            map.put("AREA_ID", county.getAREA_ID());
            map.put("PROVINCE", province.getAREA_NAME());
            map.put("CITY", city.getAREA_NAME());
            map.put("AREA", county.getAREA_NAME());
        }
        BaseCallback<BaseEntity<Object>> callback = new BaseCallback<BaseEntity<Object>>() {
            @Override
            public void onSuc(Response<BaseEntity<Object>> response) {
                stopProgressDialog();
                showToast(response.body().getMsg());
                finish();
            }

            @Override
            public void onFail(String msg) {
                stopProgressDialog();
                showToast(msg);
            }
        };
        // The dialog opened here is closed in both callback branches.
        startProgressDialog();
        if (address == null) {
            mNetApi.addressCreate(RSAHandler.handleRSA(map)).enqueue(callback);
        } else {
            // The ID is added only for an edit, after the shared fields, so one map serves both
            // endpoints.
            map.put("USER_ADDRESS_ID", address.getUSER_ADDRESS_ID());
            mNetApi.addressEdit(RSAHandler.handleRSA(map)).enqueue(callback);
        }
    }
}
