/*
 * Connects ClassInFragment's header, list, container and unread-count views to its fields, and
 * attaches tap and long-press handlers to the iv_public button. The button itself is held only
 * here, not in the fragment. This lets unbind remove both listeners and release the button along
 * with every field.
 */
package com.pritedor.teacher.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.pritedor.teacher.R;

public class ClassInFragment_ViewBinding<T extends ClassInFragment> implements Unbinder {
    protected T target;

    /**
     * The only reference to the publish button; the fragment keeps no field for it.
     */
    private View ivPublicView;

    @UiThread
    public ClassInFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
        target.irvFragmentClass = Utils.findRequiredViewAsType(source, R.id.irv_fragment_class, "field 'irvFragmentClass'", IRecyclerView.class);
        target.flClassFragment = Utils.findRequiredViewAsType(source, R.id.fl_class_fragment, "field 'flClassFragment'", FrameLayout.class);
        target.line_root = Utils.findRequiredViewAsType(source, R.id.line_root, "field 'line_root'", LinearLayout.class);
        // Looked up as a plain View with no type cast, unlike the other fields.
        target.iv_public_notice = Utils.findRequiredView(source, R.id.iv_public_notice, "field 'iv_public_notice'");
        target.tv_class_sixin_unread = Utils.findRequiredViewAsType(source, R.id.tv_class_sixin_unread, "field 'tv_class_sixin_unread'", TextView.class);
        target.tv_class_tongzhi_unread = Utils.findRequiredViewAsType(source, R.id.tv_class_tongzhi_unread, "field 'tv_class_tongzhi_unread'", TextView.class);
        // The text passed here appears only in the exception message when the id is absent.
        view = Utils.findRequiredView(source, R.id.iv_public, "method 'p' and method 'lp'");
        ivPublicView = view;
        // A tap calls onPublishVideoClick(). DebouncingOnClickListener drops taps that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPublishVideoClick();
            }
        });
        // Returns onPublishDynamicLongClick()'s result. true consumes the long press, so no tap follows it.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return target.onPublishDynamicLongClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivBack = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tv_right = null;
        target.irvFragmentClass = null;
        target.flClassFragment = null;
        target.line_root = null;
        target.iv_public_notice = null;
        target.tv_class_sixin_unread = null;
        target.tv_class_tongzhi_unread = null;

        // Both listeners are removed, because each holds a reference to target.
        ivPublicView.setOnClickListener(null);
        ivPublicView.setOnLongClickListener(null);
        ivPublicView = null;

        this.target = null;
    }
}
