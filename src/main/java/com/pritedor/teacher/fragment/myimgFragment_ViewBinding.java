/*
 * Points each of myimgFragment's five view fields at the view with the matching id under the given
 * root, failing if a view is missing or has another type. unbind sets all five fields to null,
 * which is the state the fragment's download callbacks test before touching a view, and drops the
 * reference to the fragment.
 */
package com.pritedor.teacher.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritedor.teacher.R;
import com.pritedor.teacher.custom.view.LoadingCircleView;

import uk.co.senab.photoview.PhotoView;

public class myimgFragment_ViewBinding<T extends myimgFragment> implements Unbinder {
  protected T target;

  @UiThread
  public myimgFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType looks the id up under source and casts to the given class; the field
    // text goes into the failure message.
    target.ivFragmentClassAlbmDetail = Utils.findRequiredViewAsType(source, R.id.iv_fragment_class_albm_detail, "field 'ivFragmentClassAlbmDetail'", PhotoView.class);
    target.vvFragmentClassAlbmDetail = Utils.findRequiredViewAsType(source, R.id.vv_fragment_class_albm_detail, "field 'vvFragmentClassAlbmDetail'", VideoView.class);
    target.ivVideoSmallPlayShortcut = Utils.findRequiredViewAsType(source, R.id.iv_video_small_play_shortcut, "field 'ivVideoSmallPlayShortcut'", ImageView.class);
    target.lcvVideoSmallPlayProgress = Utils.findRequiredViewAsType(source, R.id.lcv_video_small_play_progress, "field 'lcvVideoSmallPlayProgress'", LoadingCircleView.class);
    target.rlFragmentClassAlbmDetailVideo = Utils.findRequiredViewAsType(source, R.id.rl_fragment_class_albm_detail_video, "field 'rlFragmentClassAlbmDetailVideo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivFragmentClassAlbmDetail = null;
    target.vvFragmentClassAlbmDetail = null;
    target.ivVideoSmallPlayShortcut = null;
    target.lcvVideoSmallPlayProgress = null;
    target.rlFragmentClassAlbmDetailVideo = null;

    this.target = null;
  }
}
