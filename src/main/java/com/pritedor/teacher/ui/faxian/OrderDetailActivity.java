/*
 * Fetches one order by ORDER_ID, renders it in show, and offers a confirm button for shipped
 * orders. confirm posts confirmOrder for the same id and then calls loadData again, so the status
 * text and the button state are refreshed from the server. The static status method, visible
 * within the package, maps status codes to display text.
 */
package com.pritedor.teacher.ui.faxian;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.BaseCallback;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.OrderInfoDetailBean;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.util.GlideUtils;
import com.pritedor.teacher.util.StrUtil;

import java.util.HashMap;

import retrofit2.Response;

/**
 * One order (Award&orderDesc): status, delivery address or top-up number, the product, the
 * amounts and the order data; a shipped order (status "6") can be confirmed as received
 * (Award&confirmOrder). Extra: "orderId".
 */
public class OrderDetailActivity extends BaseActivity {
    private String orderId;
    /**
     * Visible only while the loaded order has status "6". show() sets its visibility on every
     * load.
     */
    private View btnConfirm;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_faxian_order_detail);
    }

    @Override
    protected void initView() {
        setTitle("订单详情");
        orderId = getIntent().getStringExtra("orderId");
        btnConfirm = findViewById(R.id.btn_order_detail_confirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

    @Override
    protected void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("ORDER_ID", orderId);
        mNetApi.orderDesc(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<OrderInfoDetailBean>>() {
            @Override
            public void onSuc(Response<BaseEntity<OrderInfoDetailBean>> response) {
                show(response.body().getData());
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
            }
        });
    }

    private void show(OrderInfoDetailBean o) {
        ((TextView) findViewById(R.id.tv_order_detail_state)).setText(status(o.getORDER_STATUS()));
        // The receiver text depends on whether USER_ADDRESS is empty. An empty address means a
        // top-up, shown as "充值号码：" plus the phone number. Otherwise the name and phone go on one
        // line, with the area and address on the next; a null area is turned into text by
        // StrUtil.nullToStr.
        String receiver = TextUtils.isEmpty(o.getUSER_ADDRESS()) ? "充值号码：" + StrUtil.nullToStr(o.getUSER_PHONE())
                : o.getUSER_NAME() + "  " + o.getUSER_PHONE() + "\n" + StrUtil.nullToStr(o.getUSER_AREA()) + o.getUSER_ADDRESS();
        ((TextView) findViewById(R.id.tv_order_detail_address)).setText(receiver);
        // R.drawable.img_defalte_images is passed as the placeholder image for the product
        // picture.
        GlideUtils.loadNetImage(this, o.getPRODUCT_PIC(), R.drawable.img_defalte_images, (ImageView) findViewById(R.id.iv_order_detail_pic));
        ((TextView) findViewById(R.id.tv_order_detail_goods)).setText(o.getPRODUCT_NAME() + "\n￥"
                + ShopDetailActivity.money(o.getPRODUCT_MONEY()) + " x" + StrUtil.nullToInt(o.getORDER_GOOD_NUM()));
        ((TextView) findViewById(R.id.tv_order_detail_money)).setText("运费：￥" + ShopDetailActivity.money(o.getEXPRESS_MONEY())
                + "\n习惯币抵扣：" + StrUtil.nullToInt(o.getORDER_INTEGRAL())
                + "\n实付：￥" + ShopDetailActivity.money(o.getORDER_MONEY()));
        // The express line is appended only when an express number is present.
        String info = "订单编号：" + o.getORDER_NO() + "\n下单时间：" + StrUtil.nullToStr(o.getSHOW_TIME())
                + "\n支付方式：" + StrUtil.nullToStr(o.getORDER_PAY_TYPE());
        if (!TextUtils.isEmpty(o.getORDER_EXPRESS_NO())) {
            info += "\n快递：" + StrUtil.nullToStr(o.getORDER_EXPRESS_NAME()) + " " + o.getORDER_EXPRESS_NO();
        }
        ((TextView) findViewById(R.id.tv_order_detail_info)).setText(info);
        // Because this is set on each render, the reload after a confirm hides the button once the
        // status leaves "6".
        btnConfirm.setVisibility("6".equals(o.getORDER_STATUS()) ? View.VISIBLE : View.GONE);
    }

    /**
     * The texts of OrderListAdapterBack, plus "待支付" for an order not paid yet.
     */
    static String status(String status) {
        // Any code not listed, including null, falls through to "未知状态". For example, "3" gives
        // "待发货".
        if ("1".equals(status)) {
            return "待支付";
        } else if ("3".equals(status)) {
            return "待发货";
        } else if ("6".equals(status)) {
            return "已发货";
        } else if ("7".equals(status)) {
            return "已完成";
        }
        return "未知状态";
    }

    private void confirm() {
        HashMap<String, String> map = new HashMap<>();
        map.put("ORDER_ID", orderId);
        mNetApi.confirmOrder(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<Object>>() {
            @Override
            public void onSuc(Response<BaseEntity<Object>> response) {
                showToast(response.body().getMsg());
                // Reloads the whole order instead of editing fields locally, so all shown values
                // come from the server.
                loadData();
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
            }
        });
    }
}
