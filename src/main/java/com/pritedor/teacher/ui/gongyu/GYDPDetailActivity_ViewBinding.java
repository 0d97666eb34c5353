/*
 * Binds the activity's header, list, comment-entry and counter views from a root view into the
 * target's fields, and clears them again on unbind. The constructor must run before the target
 * reads these fields. Unbind may run only once per binding, since a second call finds no target
 * and throws.
 */
package com.pritedor.teacher.ui.gongyu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritedor.teacher.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class GYDPDetailActivity_ViewBinding<T extends GYDPDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup requires a view under that id and of the given type; ButterKnife's Utils throws
   * with the quoted field name in the message otherwise. A layout missing any of these fourteen
   * ids therefore fails here rather than later with a null field.
   */
  @UiThread
  public GYDPDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.irvRemark = Utils.findRequiredViewAsType(source, R.id.irv_remark, "field 'irvRemark'", XRecyclerView.class);
    target.line_root = Utils.findRequiredViewAsType(source, R.id.line_root, "field 'line_root'", LinearLayout.class);
    target.etHabitKnowledageCommentContent = Utils.findRequiredViewAsType(source, R.id.et_habit_knowledage_comment_content, "field 'etHabitKnowledageCommentContent'", EditText.class);
    target.tvHabitKnowledageCommentSend = Utils.findRequiredViewAsType(source, R.id.tv_habit_knowledage_comment_send, "field 'tvHabitKnowledageCommentSend'", TextView.class);
    target.rlHabitKnowledgeComment = Utils.findRequiredViewAsType(source, R.id.rl_habit_knowledge_comment, "field 'rlHabitKnowledgeComment'", RelativeLayout.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    target.tvWritePl = Utils.findRequiredViewAsType(source, R.id.tv_write_pl, "field 'tvWritePl'", TextView.class);
    target.tvPl = Utils.findRequiredViewAsType(source, R.id.tv_pl, "field 'tvPl'", TextView.class);
    target.tvXin = Utils.findRequiredViewAsType(source, R.id.tv_xin, "field 'tvXin'", TextView.class);
    target.tvFlower = Utils.findRequiredViewAsType(source, R.id.tv_flower, "field 'tvFlower'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field nulled before the views are cleared, so a
    // repeated unbind hits the null check and throws instead of clearing twice.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the target no longer holds these views after unbind.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tv_right = null;
    target.irvRemark = null;
    target.line_root = null;
    target.etHabitKnowledageCommentContent = null;
    target.tvHabitKnowledageCommentSend = null;
    target.rlHabitKnowledgeComment = null;
    target.ll_comment = null;
    target.tvWritePl = null;
    target.tvPl = null;
    target.tvXin = null;
    target.tvFlower = null;
  }
}
