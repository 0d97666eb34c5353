/*
 * Shows a phone top-up product, takes the number to top up, places the order and hands the
 * returned order to ShopDetailActivity.pay for payment. initView reads the product id extra and
 * fills the phone field from the logged-in user. loadData fetches the product and fills the
 * picture, name, price, deduction and amount to pay, using ShopDetailActivity.money for
 * two-decimal amounts. submit checks the number, then sends PRODUCT_ID and PHONE, so productId is
 * shared by both requests.
 */
package com.pritedor.teacher.ui.faxian;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.BaseCallback;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.ShopBackInfoBean;
import com.pritedor.teacher.bean.ShopDescBean;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.util.GlideUtils;
import com.pritedor.teacher.util.StrUtil;

import java.util.HashMap;

import retrofit2.Response;

/**
 * Confirms a phone top-up (Award&goodsDesc for the product), takes the number to top up and
 * places the order (Award&teacherAddOrder), then pays it as ShopDetailActivity does. Extra:
 * "shpo_productid".
 */
public class PhoneChargeConfirmOrderActivity extends BaseActivity {
    private String productId;
    private EditText etPhone;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_faxian_phone_charge);
    }

    @Override
    protected void initView() {
        setTitle("确认订单");
        productId = getIntent().getStringExtra(AppConstant.INTENT_SHOP_PROCUCTID);
        etPhone = (EditText) findViewById(R.id.et_phone_charge_phone);
        // With no logged-in user info the field starts empty and the number must be typed.
        if (AppConstant.userinfo != null) {
            etPhone.setText(AppConstant.userinfo.USER_PHONE);
        }
        findViewById(R.id.btn_phone_charge_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("PRODUCT_ID", productId);
        mNetApi.goodsDesc(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<ShopDescBean>>() {
            @Override
            public void onSuc(Response<BaseEntity<ShopDescBean>> response) {
                ShopDescBean bean = response.body().getData();
                // Only the first picture is shown; a null or empty list leaves the image view as
                // laid out.
                if (bean.getPRODUCT_PIC() != null && !bean.getPRODUCT_PIC().isEmpty()) {
                    GlideUtils.loadingImgDefalteTypeError(mActivity, bean.getPRODUCT_PIC().get(0),
                            (ImageView) findViewById(R.id.iv_phone_charge_pic), R.drawable.ic_default_bg);
                }
                ((TextView) findViewById(R.id.tv_phone_charge_name)).setText(bean.getPRODUCT_NAME());
                ((TextView) findViewById(R.id.tv_phone_charge_price)).setText("￥" + ShopDetailActivity.money(bean.getPRODUCT_MONEY())
                        + "\n可用" + StrUtil.nullToInt(bean.getCHANGE_INTEGRAL()) + "习惯币抵扣￥" + ShopDetailActivity.money(bean.getCHANGE_MONEY()));
                ((TextView) findViewById(R.id.tv_phone_charge_pay)).setText("实付：￥" + ShopDetailActivity.money(bean.getPAY_AMOUNT()));
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
            }
        });
    }

    private void submit() {
        String phone = etPhone.getText().toString().trim();
        // matches needs the whole trimmed text to be an 11-digit number starting with 1. A
        // 10-digit number, a leading 0, inner spaces or a +86 prefix all fail here.
        if (!phone.matches("1\\d{10}")) {
            showToast("请输入正确的手机号");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("PRODUCT_ID", productId);
        map.put("PHONE", phone);
        // The dialog is stopped in both callbacks, so it never outlives the request.
        startProgressDialog();
        mNetApi.teacherAddOrder(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<ShopBackInfoBean>>() {
            @Override
            public void onSuc(Response<BaseEntity<ShopBackInfoBean>> response) {
                stopProgressDialog();
                // The chooser opens over this screen; on completed payment pay opens the order
                // detail and finishes this activity.
                ShopDetailActivity.pay(PhoneChargeConfirmOrderActivity.this, response.body().getData());
            }

            @Override
            public void onFail(String msg) {
                stopProgressDialog();
                showToast(msg);
            }
        });
    }
}
