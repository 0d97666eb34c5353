/*
 * Fills item_orderinfo rows from OrderInfo entries through MyAdapter, which calls convert once per
 * row; each row shows the product image and name, a formatted phone number, quantity, time, order
 * number and a colored recharge state.
 */
package com.pritedor.teacher.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.OrderInfo;
import com.pritedor.teacher.util.GlideUtils;
import com.pritedor.teacher.util.StringUtils;

import java.util.List;

public class OrderListAdapter extends MyAdapter<OrderInfo> {
    private Context context;

    /**
     * The list may be null; it is passed to MyAdapter as is.
     */
    public OrderListAdapter(Context context, @Nullable List<OrderInfo> data) {
        super(R.layout.item_orderinfo, data);
        this.context = context;
    }

    @Override
    protected void convert(MyViewHolder holder, OrderInfo bean) {
        // Uses ic_default_bg when the product picture can't be shown.
        GlideUtils.loadingImgDefalteTypeError(context, bean.getPRODUCT_PIC(),
                holder.getIV(R.id.iv_goods_bg), R.drawable.ic_default_bg);

        holder.getTV(R.id.tv_goods_title).setText(bean.getPRODUCT_NAME());

        holder.getTV(R.id.tv_goods_recharge_phone).setText(String.format("充值号码：%s",
                StringUtils.formatPhonedNumber(bean.getUSER_PHONE())));

        holder.getTV(R.id.tv_goods_count).setText(String.format("购买数量：%s", bean.getORDER_GOOD_NUM()));
        holder.getTV(R.id.tv_order_date).setText(bean.getSHOW_TIME());
        holder.getTV(R.id.tv_order_no).setText(String.format("订单编号：%s", bean.getORDER_NO()));

        TextView tvState = holder.getTV(R.id.tv_order_state);
        String orderStatus = bean.getORDER_STATUS();
        // Status "3" shows orange and "7" green with a success label; any other status shows the
        // same in-progress label as "3" but in grey.
        if ("3".equals(orderStatus)) {
            tvState.setText("充值中");
            tvState.setTextColor(Color.parseColor("#ff9000"));
        } else if ("7".equals(orderStatus)) {
            tvState.setText("充值成功");
            tvState.setTextColor(Color.parseColor("#2ed22e"));
        } else {
            tvState.setText("充值中");
            tvState.setTextColor(Color.parseColor("#999999"));
        }
    }
}
