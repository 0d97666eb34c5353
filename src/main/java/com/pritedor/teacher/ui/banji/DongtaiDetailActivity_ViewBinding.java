/*
 * Connects the views in DongtaiDetailActivity's layout to its fields. The constructor looks up
 * each id under source, checks the view's type and stores it, and fails with the quoted field name
 * if a required view is missing. The back image also gets a debouncing click listener that
 * forwards to the activity's onClick. unbind undoes all of this: it nulls every field, detaches
 * the back listener and drops the target, so a second call throws.
 */
package com.pritedor.teacher.ui.banji;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.pritedor.teacher.R;

/**
 * Holds the target from construction until unbind; a null target marks the bindings as already
 * cleared.
 */
public class DongtaiDetailActivity_ViewBinding<T extends DongtaiDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Kept apart from target.ivBack so unbind can still remove the listener after that field has
     * been nulled.
     */
    private View ivBackView;

    @UiThread
    public DongtaiDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so an error for a missing view
        // points at both uses.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener ignores taps that arrive before the previous one has been
        // handled, so one quick double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Every view below is required: a missing id or a view of another type fails here, not
        // later as a null or cast error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.plorms = Utils.findRequiredViewAsType(source, R.id.plorms, "field 'plorms'", TextView.class);
        target.etHabitKnowledageCommentContent = Utils.findRequiredViewAsType(source, R.id.et_habit_knowledage_comment_content, "field 'etHabitKnowledageCommentContent'", EditText.class);
        target.tvHabitKnowledageCommentSend = Utils.findRequiredViewAsType(source, R.id.tv_habit_knowledage_comment_send, "field 'tvHabitKnowledageCommentSend'", TextView.class);
        target.rlHabitKnowledgeComment = Utils.findRequiredViewAsType(source, R.id.rl_habit_knowledge_comment, "field 'rlHabitKnowledgeComment'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvDongtaiDetail = Utils.findRequiredViewAsType(source, R.id.rv_dongtai_detail, "field 'rvDongtaiDetail'", IRecyclerView.class);
        target.line_root = Utils.findRequiredViewAsType(source, R.id.line_root, "field 'line_root'", LinearLayout.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since target is set to null at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivBack = null;
        target.tvTitle = null;
        target.plorms = null;
        target.etHabitKnowledageCommentContent = null;
        target.tvHabitKnowledageCommentSend = null;
        target.rlHabitKnowledgeComment = null;
        target.toolbar = null;
        target.rvDongtaiDetail = null;
        target.line_root = null;
        target.ivRight = null;
        target.tvRight = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;

        this.target = null;
    }
}
