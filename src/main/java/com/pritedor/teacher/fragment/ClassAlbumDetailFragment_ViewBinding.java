/*
 * Fills the five view fields of ClassAlbumDetailFragment from the inflated layout by id and type,
 * and nulls them on unbind. The fragment's download callbacks test these fields for null, so after
 * unbind they skip their view updates. A missing id or a mismatched view type makes construction
 * throw before the fragment touches any field.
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

public class ClassAlbumDetailFragment_ViewBinding<T extends ClassAlbumDetailFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ClassAlbumDetailFragment_ViewBinding(T target, View source) {
        this.target = target;

        // PhotoView is requested as the concrete type, so the view with this id must be a
        // PhotoView or construction fails.
        target.ivFragmentClassAlbmDetail = Utils.findRequiredViewAsType(source, R.id.iv_fragment_class_albm_detail, "field 'ivFragmentClassAlbmDetail'", PhotoView.class);
        target.vvFragmentClassAlbmDetail = Utils.findRequiredViewAsType(source, R.id.vv_fragment_class_albm_detail, "field 'vvFragmentClassAlbmDetail'", VideoView.class);
        target.ivVideoSmallPlayShortcut = Utils.findRequiredViewAsType(source, R.id.iv_video_small_play_shortcut, "field 'ivVideoSmallPlayShortcut'", ImageView.class);
        // The progress view must likewise be a LoadingCircleView, since the fragment calls
        // setProgerss on it.
        target.lcvVideoSmallPlayProgress = Utils.findRequiredViewAsType(source, R.id.lcv_video_small_play_progress, "field 'lcvVideoSmallPlayProgress'", LoadingCircleView.class);
        target.rlFragmentClassAlbmDetailVideo = Utils.findRequiredViewAsType(source, R.id.rl_fragment_class_albm_detail_video, "field 'rlFragmentClassAlbmDetailVideo'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivFragmentClassAlbmDetail = null;
        target.vvFragmentClassAlbmDetail = null;
        target.ivVideoSmallPlayShortcut = null;
        target.lcvVideoSmallPlayProgress = null;
        target.rlFragmentClassAlbmDetailVideo = null;

        this.target = null;
    }
}
