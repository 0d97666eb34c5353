/*
 * Binds the three views of VideoSmallPlayActivity from a root view by id and clears them again on
 * unbind. findRequiredViewAsType throws if an id is not found or the view has a different type, so
 * a layout missing one of these views fails at bind time rather than later.
 */
package com.pritedor.teacher.ui.banji;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritedor.teacher.R;
import com.pritedor.teacher.custom.view.LoadingCircleView;

public class VideoSmallPlayActivity_ViewBinding<T extends VideoSmallPlayActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VideoSmallPlayActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.vvVideoSmallPlay = Utils.findRequiredViewAsType(source, R.id.vv_video_small_play, "field 'vvVideoSmallPlay'", VideoView.class);
    target.lcvVideoSmallPlayProgress = Utils.findRequiredViewAsType(source, R.id.lcv_video_small_play_progress, "field 'lcvVideoSmallPlayProgress'", LoadingCircleView.class);
    target.ivVideoSmallPlayShortcut = Utils.findRequiredViewAsType(source, R.id.iv_video_small_play_shortcut, "field 'ivVideoSmallPlayShortcut'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vvVideoSmallPlay = null;
    target.lcvVideoSmallPlayProgress = null;
    target.ivVideoSmallPlayShortcut = null;

    this.target = null;
  }
}
