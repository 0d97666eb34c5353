/*
 * Binds ShopBean products into item_layout_shop cards through MyAdapter, whose BaseQuickAdapter
 * base inflates the layout and calls convert for each item. Tapping a card opens
 * PhoneChargeConfirmOrderActivity with the product id.
 */
package com.pritedor.teacher.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.ShopBean;
import com.pritedor.teacher.ui.faxian.PhoneChargeConfirmOrderActivity;
import com.pritedor.teacher.util.GlideUtils;

import java.util.List;

public class MallAdapter extends MyAdapter<ShopBean> {

    private Context context;

    public MallAdapter(Context context, @Nullable List<ShopBean> data) {
        super(R.layout.item_layout_shop, data);
        this.context = context;
    }

    @Override
    protected void convert(MyViewHolder helper, final ShopBean item) {
        // ic_default_bg is passed as the placeholder drawable for the product picture.
        GlideUtils.loadingImgDefalteTypeError(context, item.getPRODUCT_PIC(), helper.getIV(R.id.iv_goods_bg), R.drawable.ic_default_bg);
        helper.getTV(R.id.tv_goods_title).setText(item.getPRODUCT_NAME());
        helper.getTV(R.id.tv_goods_integral).setText("可用" + item.getPRODUCT_INTEGRAL() + "习惯币");
        String MONEY = item.getPRODUCT_MONEY();
        String point = "";
        // Splits the price so the decimals can be styled apart: "12.50" becomes "12." and "50",
        // while "12" stays whole with an empty right part; the dot is escaped because split takes
        // a regex.
        if (MONEY.contains(".")) {
            String[] split = MONEY.split("\\.");
            MONEY = split[0] + ".";
            point = split[1];
        }
        helper.getTV(R.id.tv_goods_price_left).setText(String.format("￥%s", MONEY));
        helper.getTV(R.id.tv_goods_price_right).setText(point);

        helper.getTV(R.id.tv_goods_sales_volumn).setText(String.format("已售：%s", item.getPRODUCT_SALES_VOLUMN()));

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the product id under the extra key shpo_productid.
                context.startActivity(new Intent(context, PhoneChargeConfirmOrderActivity.class).putExtra("shpo_productid", item.getPRODUCT_ID()));
            }
        });

    }

}
