/*
 * Wires the two views of AllPingLunFrament into its fields by id and type, and clears them on
 * unbind. A missing view or a wrong type makes Utils throw during construction.
 */
package com.pritedor.teacher.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.pritedor.teacher.R;

public class AllPingLunFrament_ViewBinding<T extends AllPingLunFrament> implements Unbinder {
    protected T target;

    @UiThread
    public AllPingLunFrament_ViewBinding(T target, View source) {
        this.target = target;

        target.rvTopicComment = Utils.findRequiredViewAsType(source, R.id.rv_topic_comment, "field 'rvTopicComment'", IRecyclerView.class);
        target.line_root = Utils.findRequiredViewAsType(source, R.id.line_root, "field 'line_root'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rvTopicComment = null;
        target.line_root = null;

        this.target = null;
    }
}
