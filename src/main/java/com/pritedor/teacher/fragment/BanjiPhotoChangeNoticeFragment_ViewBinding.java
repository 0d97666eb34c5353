/*
 * Looks up line_root1 and line_root2 for BanjiPhotoChangeNoticeFragment, stores them in its fields
 * and routes taps on both to target.click(v). The views are also kept in this binding, so unbind
 * can detach their listeners and drop every reference.
 */
package com.pritedor.teacher.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritedor.teacher.R;

public class BanjiPhotoChangeNoticeFragment_ViewBinding<T extends BanjiPhotoChangeNoticeFragment> implements Unbinder {
    protected T target;

    /**
     * Kept apart from the target's fields, so unbind can still remove the listeners after those
     * fields are nulled.
     */
    private View lineRoot1View;
    private View lineRoot2View;

    @UiThread
    public BanjiPhotoChangeNoticeFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.line_root1, "field 'line_root1' and method 'click'");
        target.line_root1 = view;
        lineRoot1View = view;
        // Passes the tapped view to click, so one handler serves both views and can tell them
        // apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.line_root2, "field 'line_root2' and method 'click'");
        // line_root2 is cast to TextView, while line_root1 stays a plain View.
        target.line_root2 = Utils.castView(view, R.id.line_root2, "field 'line_root2'", TextView.class);
        lineRoot2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.line_root1 = null;
        target.line_root2 = null;

        lineRoot1View.setOnClickListener(null);
        lineRoot1View = null;
        lineRoot2View.setOnClickListener(null);
        lineRoot2View = null;

        this.target = null;
    }
}
