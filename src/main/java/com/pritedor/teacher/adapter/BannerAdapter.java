/*
 * Builds one ImageView for each banner page of an LMBanners carousel and routes taps by the
 * banner's FIND_AD_TYPE string. Each view is a 163dp-high image that loads FIND_AD_PIC, with a
 * fallback drawable if loading fails. The click handler compares the type against the strings "1"
 * to "10" and starts the matching activity, passing FIND_AD_VALUE and, for most types,
 * FIND_TYPE_ID as extras. Any type outside those strings, null included, causes no navigation.
 */
package com.pritedor.teacher.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.allure.lbanners.LMBanners;
import com.allure.lbanners.adapter.LBaseAdapter;
import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.BannerBean;
import com.pritedor.teacher.ui.WebViewContentActivity;
import com.pritedor.teacher.ui.faxian.HabitKnowledgeActivity;
import com.pritedor.teacher.ui.faxian.HabitSpecialActivity;
import com.pritedor.teacher.ui.faxian.HabitVideoActivity;
import com.pritedor.teacher.ui.faxian.ShopDetailActivity;
import com.pritedor.teacher.util.DensityUtil;
import com.pritedor.teacher.util.GlideUtils;

public class BannerAdapter implements LBaseAdapter {
    private Context ctx;

    public BannerAdapter(Context ctx) {
        this.ctx = ctx;
    }

    @Override
    public View getView(LMBanners banners, Context context, int position, Object model) {
        // The view is built with the adapter's own ctx, not the context argument the carousel
        // supplies.
        ImageView v = new ImageView(ctx);
        // dip2px turns 163dp into pixels so the height scales with screen density; the width fills
        // the banner.
        ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(ctx, 163));
        v.setLayoutParams(p);
        // FIT_XY stretches the image to both dimensions and ignores its aspect ratio.
        v.setScaleType(ImageView.ScaleType.FIT_XY);
        // The carousel must be fed BannerBean models, or this cast throws.
        final BannerBean bannerBean = (BannerBean) model;
        GlideUtils.loadingImgDefalteTypeError(ctx, bannerBean.getFIND_AD_PIC(), v, R.drawable.shop_default_img);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The constant is on the left of equals, so a null type matches no branch instead
                // of throwing. Type "8" swaps the usual pairing: FIND_TYPE_ID goes into
                // "faxian_id" and FIND_AD_VALUE into "shpo_productid".
                if ("1".equals(bannerBean.getFIND_AD_TYPE())) {

                } else if ("2".equals(bannerBean.getFIND_AD_TYPE())) {
                    // Types "2" and "3" both open WebViewContentActivity with the same data value
                    // and differ only in the int "type" extra, 0 versus 1.
                    Intent intent = new Intent(ctx, WebViewContentActivity.class);
                    intent.putExtra("type", 0);
                    intent.putExtra("data", bannerBean.getFIND_AD_VALUE());
                    ctx.startActivity(intent);
                } else if ("3".equals(bannerBean.getFIND_AD_TYPE())) {
                    Intent intent = new Intent(ctx, WebViewContentActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("data", bannerBean.getFIND_AD_VALUE());
                    ctx.startActivity(intent);
                } else if ("4".equals(bannerBean.getFIND_AD_TYPE())) {
                    //打开正确的习惯文章页面
                    ctx.startActivity(new Intent(ctx, HabitKnowledgeActivity.class).putExtra("type", 1)
                            .putExtra("format", bannerBean.getFIND_TYPE_ID())
                            .putExtra("faxian_id", bannerBean.getFIND_AD_VALUE()));
                } else if ("5".equals(bannerBean.getFIND_AD_TYPE())) {

                } else if ("6".equals(bannerBean.getFIND_AD_TYPE())) {
                    //打开视频页面
                    ctx.startActivity(new Intent(ctx, HabitVideoActivity.class).putExtra("format", bannerBean.getFIND_TYPE_ID()).putExtra("faxian_id", bannerBean.getFIND_AD_VALUE()));
                } else if ("7".equals(bannerBean.getFIND_AD_TYPE())) {
                    //打开专题页面
                    ctx.startActivity(new Intent(ctx, HabitSpecialActivity.class).putExtra("format", bannerBean.getFIND_TYPE_ID()).putExtra("faxian_id", bannerBean.getFIND_AD_VALUE()));
                } else if ("8".equals(bannerBean.getFIND_AD_TYPE())) {
                    //打开商品页面
                    ctx.startActivity(new Intent(ctx, ShopDetailActivity.class).putExtra("faxian_id", bannerBean.getFIND_TYPE_ID())
                            .putExtra("shpo_productid", bannerBean.getFIND_AD_VALUE()));
                } else if ("9".equals(bannerBean.getFIND_AD_TYPE())) {
                    // Types "4", "9" and "10" all open HabitKnowledgeActivity and differ by the
                    // int "type" extra: 1, 4 and 6.
                    ctx.startActivity(new Intent(ctx, HabitKnowledgeActivity.class).putExtra("type", 4)
                            .putExtra("format", bannerBean.getFIND_TYPE_ID())
                            .putExtra("faxian_id", bannerBean.getFIND_AD_VALUE()));
                } else if ("10".equals(bannerBean.getFIND_AD_TYPE())) {
                    // Unlike types "4" and "9", this intent carries no "format" extra, only the
                    // type and faxian_id.
                    ctx.startActivity(new Intent(ctx, HabitKnowledgeActivity.class).putExtra("type", 6)
                            .putExtra("faxian_id", bannerBean.getFIND_AD_VALUE()));
                }
            }
        });
        // A new ImageView is created on every call; none is reused.
        return v;
    }
}
