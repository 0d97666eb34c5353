/*
 * Connects NoticeDelListActivity's annotated fields to its layout. The constructor looks up each
 * required view in source, casts it and stores it in the target's field, and sends iv_back clicks
 * through a debouncing listener to target.onClick(). unbind nulls those same fields, detaches that
 * listener and clears target, so a second unbind throws.
 */
package com.pritedor.teacher.ui.banji;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritedor.teacher.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class NoticeDelListActivity_ViewBinding<T extends NoticeDelListActivity> implements Unbinder {
    /**
     * The activity whose fields are filled in; set to null by unbind, which is how a repeated
     * unbind is detected.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the click listener installed on it.
     */
    private View ivBackView;

    @UiThread
    public NoticeDelListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // If the view is absent from source, the description names both the field and the method
        // in the error that is thrown.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener drops clicks that follow too quickly, then forwards to
        // target.onClick().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.irv_hdlist = Utils.findRequiredViewAsType(source, R.id.irv_hdlist, "field 'irv_hdlist'", XRecyclerView.class);
        target.line_root = Utils.findRequiredViewAsType(source, R.id.line_root, "field 'line_root'", LinearLayout.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_class_del_notice_num, "field 'tv_num'", TextView.class);
        target.tv_del = Utils.findRequiredViewAsType(source, R.id.tv_class_del_notice_del, "field 'tv_del'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Checked first so nothing is cleared twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivBack = null;
        target.tvLeft = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvRight = null;
        target.toolbar = null;
        target.irv_hdlist = null;
        target.line_root = null;
        target.tv_num = null;
        target.tv_del = null;

        // Removing the listener drops its reference to target, so the view no longer holds the
        // activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;

        this.target = null;
    }
}
