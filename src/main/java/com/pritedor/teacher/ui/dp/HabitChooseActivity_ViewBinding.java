/*
 * ButterKnife binder for HabitChooseActivity. It assigns four view fields on the activity and
 * routes clicks on view_empty and iv_class_search to target.onClick through debouncing listeners.
 * It keeps its own references to those two clickable views, so unbind can remove their listeners
 * after the target's fields are nulled.
 */
package com.pritedor.teacher.ui.dp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritedor.teacher.R;
import com.pritedor.teacher.widget.DeleteEditText;

public class HabitChooseActivity_ViewBinding<T extends HabitChooseActivity> implements Unbinder {

    protected T target;

    @UiThread
    public HabitChooseActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", DeleteEditText.class);
        // view_empty is both a bound field and a click source, so it is found once as a plain View
        // and then cast for the field.
        View viewEmptyView = Utils.findRequiredView(source, R.id.view_empty, "field 'viewEmpty' and method 'onClick'");
        target.viewEmpty = Utils.castView(viewEmptyView, R.id.view_empty, "field 'viewEmpty'", TextView.class);
        // The unqualified name resolves to this binder's private field, not the target's, and is
        // what unbind later uses to detach the listener.
        viewEmpty = viewEmptyView;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
        // main-thread pass, so a rapid double tap reaches onClick once.
        viewEmptyView.setOnClickListener(new DebouncingOnClickListener(){
            @Override public void doClick(View clickView){
                target.onClick(clickView);
            }
        });
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        // iv_class_search has only a click handler and no field on the activity, so the binder
        // alone holds its reference.
        View searchView = Utils.findRequiredView(source, R.id.iv_class_search, "method 'onClick'");
        this.searchView = searchView;
        searchView.setOnClickListener(new DebouncingOnClickListener(){
            @Override public void doClick(View clickView){
                target.onClick(clickView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.etSearchContent = null;
        target.viewEmpty = null;
        target.tvHint = null;

        // Listeners are removed before the references are dropped so neither view can call onClick
        // on a target that has been released.
        viewEmpty.setOnClickListener(null);
        this.viewEmpty = null;
        searchView.setOnClickListener(null);
        this.searchView = null;

        this.target = null;
    }

    private View viewEmpty;
    private View searchView;

}
