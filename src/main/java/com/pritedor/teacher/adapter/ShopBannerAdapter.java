/*
 * Supplies LMBanners with a new full-size, stretched ImageView for each banner page. The page's
 * item is turned into a string with StrUtil.nullToStr and loaded as a network image, with a large
 * default drawable shown in its place.
 */
package com.pritedor.teacher.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.allure.lbanners.LMBanners;
import com.allure.lbanners.adapter.LBaseAdapter;
import com.pritedor.teacher.R;
import com.pritedor.teacher.util.GlideUtils;
import com.pritedor.teacher.util.StrUtil;

public class ShopBannerAdapter implements LBaseAdapter {
    private Context ctx;

    public ShopBannerAdapter(Context ctx) {
        this.ctx=ctx;
    }

    @Override
    public View getView(LMBanners banners, Context context, int position, Object item) {
        // The view is built with the constructor's ctx, not the context argument the banner passes
        // in.
        ImageView imageView = new ImageView(ctx);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);//拉伸铺满
        String itemString = StrUtil.nullToStr(item);

        //                    加载网络图片
        GlideUtils.loadNetImage(ctx, itemString, R.drawable.shop_default_img_big, imageView);
        return imageView;
    }
}
