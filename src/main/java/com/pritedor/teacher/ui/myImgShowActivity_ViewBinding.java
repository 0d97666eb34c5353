/*
 * Binds three views from the image-show layout to fields of myImgShowActivity and clears them
 * again. The constructor looks up each id in source and casts the view to the field's type. unbind
 * sets the three fields and target to null, so a second unbind throws IllegalStateException.
 */
package com.pritedor.teacher.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritedor.teacher.R;

public class myImgShowActivity_ViewBinding<T extends myImgShowActivity> implements Unbinder {
    protected T target;

    @UiThread
    public myImgShowActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted field name appears in that error message.
        target.ivClassAlbmBack = Utils.findRequiredViewAsType(source, R.id.iv_class_albm_back, "field 'ivClassAlbmBack'", ImageView.class);
        target.tvClassAlbmDetailTop = Utils.findRequiredViewAsType(source, R.id.tv_class_albm_detail_top, "field 'tvClassAlbmDetailTop'", TextView.class);
        target.vpClassAlbmDetail = Utils.findRequiredViewAsType(source, R.id.vp_class_albm_detail, "field 'vpClassAlbmDetail'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivClassAlbmBack = null;
        target.tvClassAlbmDetailTop = null;
        target.vpClassAlbmDetail = null;

        this.target = null;
    }
}
