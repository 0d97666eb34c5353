/*
 * ButterKnife binder that looks up the five header and list views in the source view and stores
 * them in the matching fields of DPChooseStudentActivity. unbind nulls those fields and its own
 * target reference, so the binder can be cleared once only.
 */
package com.pritedor.teacher.ui.dp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritedor.teacher.R;

public class DPChooseStudentActivity_ViewBinding<T extends DPChooseStudentActivity> implements Unbinder {

    protected T target;

    @UiThread
    public DPChooseStudentActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted text names the field in that error.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
        target.lb = Utils.findRequiredViewAsType(source, R.id.lb, "field 'lb'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_back = null;
        target.tv_title = null;
        target.iv_right = null;
        target.tv_right = null;
        target.lb = null;


        this.target = null;
    }
}
