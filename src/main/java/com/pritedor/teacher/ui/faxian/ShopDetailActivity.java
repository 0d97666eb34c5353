/*
 * Shows one product: a picture banner, price and sales, the 习惯币 deduction and freight, the amount
 * to pay, and an HTML description. The same reply carries the user's default delivery address. The
 * address can be replaced from AddressListActivity, and addressId holds whichever one was set
 * last. order() refuses to run without an address and hands a placed order to the static pay. pay
 * and the two-decimal formatter money are package-level statics that the phone top-up screen also
 * uses.
 */
package com.pritedor.teacher.ui.faxian;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.allure.lbanners.LMBanners;
import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.adapter.ShopBannerAdapter;
import com.pritedor.teacher.bean.AddressInfoBean;
import com.pritedor.teacher.bean.BaseCallback;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.ShopBackInfoBean;
import com.pritedor.teacher.bean.ShopDescBean;
import com.pritedor.teacher.fragment.ShopPayCodeComfirnFragment;
import com.pritedor.teacher.fragment.TakpartDialogFragment;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.ui.AddressListActivity;
import com.pritedor.teacher.ui.wallet.PayInActivity;
import com.pritedor.teacher.util.StrUtil;
import com.pritedor.teacher.util.ToastUtil;

import java.util.HashMap;

import retrofit2.Response;

/**
 * One product (Award&goodsDesc): pictures, price, the 习惯币 deduction, the delivery address and
 * the description; "立即兑换" places the order (Award&addOrder) and pays it. Extra:
 * "shpo_productid".
 */
public class ShopDetailActivity extends BaseActivity {
    /**
     * Matches the address picker's reply in onActivityResult.
     */
    private static final int REQUEST_ADDRESS = 1;
    private String productId;
    /**
     * Set from the product reply and overwritten by each picked address; while null or empty,
     * order() only shows a toast.
     */
    private String addressId;
    private TextView tvAddress;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_faxian_shop_detail);
    }

    @Override
    protected void initView() {
        setTitle("商品详情");
        productId = getIntent().getStringExtra(AppConstant.INTENT_SHOP_PROCUCTID);
        tvAddress = (TextView) findViewById(R.id.tv_shop_detail_address);
        tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(mActivity, AddressListActivity.class), REQUEST_ADDRESS);
            }
        });
        findViewById(R.id.btn_shop_detail_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                order();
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
                // Only null is checked, so an empty picture list still reaches the banner.
                if (bean.getPRODUCT_PIC() != null) {
                    ((LMBanners) findViewById(R.id.lmb_shop_detail)).setAdapter(new ShopBannerAdapter(mActivity), bean.getPRODUCT_PIC());
                }
                ((TextView) findViewById(R.id.tv_shop_detail_name)).setText(bean.getPRODUCT_NAME());
                ((TextView) findViewById(R.id.tv_shop_detail_price)).setText("￥" + money(bean.getPRODUCT_MONEY())
                        + "    已售：" + StrUtil.nullToInt(bean.getPRODUCT_SALES_VOLUMN()));
                ((TextView) findViewById(R.id.tv_shop_detail_integral)).setText("可用" + StrUtil.nullToInt(bean.getCHANGE_INTEGRAL())
                        + "习惯币抵扣￥" + money(bean.getCHANGE_MONEY()) + "    运费：￥" + money(bean.getEXPRESS_MONEY()));
                ((TextView) findViewById(R.id.tv_shop_detail_pay)).setText("实付：￥" + money(bean.getPAY_AMOUNT()));
                ((WebView) findViewById(R.id.wv_shop_detail)).loadDataWithBaseURL(null, StrUtil.nullToStr(bean.getPRODUCT_DETAIL()), "text/html", "UTF-8", null);
                // When the reply has no USER_ADDRESS_ID, nothing is shown and addressId stays
                // empty until the user picks one.
                addressId = bean.getUSER_ADDRESS_ID();
                if (!TextUtils.isEmpty(addressId)) {
                    // Province, city, area and detail are joined with no separator.
                    showAddress(bean.getUSER_NAME(), bean.getUSER_PHONE(), StrUtil.nullToStr(bean.getPROVINCE())
                            + StrUtil.nullToStr(bean.getCITY()) + StrUtil.nullToStr(bean.getAREA()) + StrUtil.nullToStr(bean.getUSER_ADDRESS_DETAIL()));
                }
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
            }
        });
    }

    private void showAddress(String name, String phone, String address) {
        // Two lines: name and phone separated by two spaces, then the address.
        tvAddress.setText(name + "  " + phone + "\n" + address);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Backing out of the picker gives a result other than RESULT_OK, so the current address
        // and addressId stay as they were.
        if (requestCode == REQUEST_ADDRESS && resultCode == RESULT_OK) {
            // The picker's result must carry an AddressInfoBean under the "Address" key.
            AddressInfoBean address = (AddressInfoBean) data.getSerializableExtra("Address");
            addressId = address.getUSER_ADDRESS_ID();
            showAddress(address.getUSER_NAME(), address.getUSER_PHONE(), StrUtil.nullToStr(address.getPROVINCE())
                    + StrUtil.nullToStr(address.getCITY()) + StrUtil.nullToStr(address.getAREA()) + StrUtil.nullToStr(address.getUSER_ADDRESS_DETAIL()));
        }
    }

    private void order() {
        if (TextUtils.isEmpty(addressId)) {
            showToast("请选择收货地址");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("PRODUCT_ID", productId);
        map.put("USER_ADDRESS_ID", addressId);
        // The quantity is always one; this screen has no quantity input.
        map.put("ORDER_GOOD_NUM", "1");
        startProgressDialog();
        mNetApi.addOrder(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<ShopBackInfoBean>>() {
            @Override
            public void onSuc(Response<BaseEntity<ShopBackInfoBean>> response) {
                stopProgressDialog();
                pay(ShopDetailActivity.this, response.body().getData());
            }

            @Override
            public void onFail(String msg) {
                stopProgressDialog();
                showToast(msg);
            }
        });
    }

    /**
     * Formats to two decimals: a value that parses to 12.5 becomes "12.50". String.format uses the
     * device's default locale, so the decimal mark follows it.
     */
    static String money(String value) {
        return String.format("%.2f", StrUtil.nullToDouble(value));
    }

    /**
     * Pays an order placed in the shop: TakpartDialogFragment picks the way; the wallet (2) asks
     * for the pay password (ShopPayCodeComfirnFragment), which pays the order on the server, and
     * then the order's detail opens. Alipay (0) and WeChat (1) pay as PayInActivity.pay does.
     */
    static void pay(final BaseActivity activity, final ShopBackInfoBean order) {
        // Shared by both payment paths. It opens the order detail by ORDER_ID and finishes the
        // calling screen, so back does not return to the purchase page.
        final Runnable paid = new Runnable() {
            @Override
            public void run() {
                activity.startActivity(new Intent(activity, OrderDetailActivity.class).putExtra("orderId", order.getORDER_ID()));
                activity.finish();
            }
        };
        Bundle args = new Bundle();
        // The chooser shows the order's amount string as given by the server.
        args.putString("pay_num", order.getORDER_MONEY());
        args.putString("type", "2");
        TakpartDialogFragment takpart = new TakpartDialogFragment();
        takpart.setArguments(args);
        takpart.setBottomClickListener(new TakpartDialogFragment.BottomClickListener() {
            @Override
            public void onConfirm(int payType) {
                // Every payType except 2 goes to PayInActivity.pay with the order's signed
                // content, and the same paid callback runs on completion.
                if (payType != 2) {
                    PayInActivity.pay(activity, payType, order.getSIGN_CONTENT(), paid);
                    return;
                }
                Bundle pwdArgs = new Bundle();
                // The password dialog is keyed by ORDER_NO, while the detail screen opened
                // afterwards is keyed by ORDER_ID.
                pwdArgs.putString("Orderid", order.getORDER_NO());
                pwdArgs.putString("money", order.getORDER_MONEY());
                ShopPayCodeComfirnFragment confirm = new ShopPayCodeComfirnFragment();
                confirm.setArguments(pwdArgs);
                confirm.setDataback(new ShopPayCodeComfirnFragment.IdataBack() {
                    @Override
                    public void back() {
                        // Runs only when the password dialog reports back, so the detail screen
                        // opens only after the wallet payment.
                        paid.run();
                    }
                });
                confirm.show(activity.getSupportFragmentManager(), "payCode");
            }

            // Cancelling does nothing more: the placed order remains and the calling screen stays
            // open.
            @Override
            public void onCancle() {
            }
        });
        takpart.show(activity.getSupportFragmentManager(), "takpart");
    }
}
