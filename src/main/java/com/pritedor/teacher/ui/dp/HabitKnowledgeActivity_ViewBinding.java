/*
 * Butter Knife binding: the constructor finds the three views in source and stores them in the
 * target activity's fields, and unbind sets those fields to null and drops the target.
 */
package com.pritedor.teacher.ui.dp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritedor.teacher.R;

/**
 * Binds the activity's views by id. A missing id throws when the binding is built.
 */
public class HabitKnowledgeActivity_ViewBinding<T extends HabitKnowledgeActivity> implements Unbinder {

    protected T target;

    @UiThread
    public HabitKnowledgeActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType also throws when the view exists but is not of the given class.
        // The quoted field name is used in that exception's message.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tv_find_title = Utils.findRequiredViewAsType(source, R.id.tv_find_title, "field 'tv_find_title'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.webView = null;
        target.tvRight = null;
        target.tv_find_title = null;

        // Dropping the target here makes a second unbind() fail with the IllegalStateException
        // above.
        this.target = null;
    }
}
