/*
 * Shows one album item: an image loaded through GlideUtils into a PhotoView when no spurl argument
 * is given, otherwise a video area. In the video case the url image is shown as a preview while
 * the file at spurl downloads, with progress drawn on LoadingCircleView, and the finished file
 * plays in the VideoView and then loops. Arguments are read in onCreate, views bound in
 * onCreateView, and the mode chosen in onViewCreated. The download callbacks null-check each view
 * because unbind in onDestroyView clears them while a download may still be running.
 */
package com.pritedor.teacher.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pritedor.teacher.R;
import com.pritedor.teacher.custom.view.LoadingCircleView;
import com.pritedor.teacher.util.DensityUtil;
import com.pritedor.teacher.util.DownLoadUtils;
import com.pritedor.teacher.util.GlideUtils;

import uk.co.senab.photoview.PhotoView;

public class myimgFragment extends Fragment {
    /**
     * The url argument: the full image in photo mode, the preview image in video mode.
     */
    private String data;
    @BindView(R.id.iv_fragment_class_albm_detail)
    PhotoView ivFragmentClassAlbmDetail;
    @BindView(R.id.vv_fragment_class_albm_detail)
    VideoView vvFragmentClassAlbmDetail;
    Unbinder unbinder;
    @BindView(R.id.iv_video_small_play_shortcut)
    ImageView ivVideoSmallPlayShortcut;
    @BindView(R.id.lcv_video_small_play_progress)
    LoadingCircleView lcvVideoSmallPlayProgress;
    @BindView(R.id.rl_fragment_class_albm_detail_video)
    RelativeLayout rlFragmentClassAlbmDetailVideo;

    private String spurl;
    /**
     * "1" gives both the preview and the video a 168dp height, "2" makes both fill their parent,
     * and any other value keeps the sizes from the layout file.
     */
    private String videotype;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs an arguments Bundle; a null Bundle throws here.
        Bundle bundle = this.getArguments();
        data = bundle.getString("url");
        spurl = bundle.getString("spurl");
        videotype = bundle.getString("videotype");
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root element's own layout params from the XML are not
        // applied.
        View view = inflater.inflate(R.layout.fragment_class_album_detail, null);

        unbinder = ButterKnife.bind(this, view);

        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // isEmpty treats both a null and an empty spurl as photo mode.
        if (TextUtils.isEmpty(spurl)) {

            ivFragmentClassAlbmDetail.setVisibility(View.VISIBLE);
            rlFragmentClassAlbmDetailVideo.setVisibility(View.GONE);

            GlideUtils.loadingImgDefalteType(getActivity(), data, ivFragmentClassAlbmDetail);

        } else {
            ivFragmentClassAlbmDetail.setVisibility(View.GONE);
            rlFragmentClassAlbmDetailVideo.setVisibility(View.VISIBLE);

            // Casts assume the preview and the VideoView sit directly inside a RelativeLayout.
            RelativeLayout.LayoutParams shortCutParams = (RelativeLayout.LayoutParams) ivVideoSmallPlayShortcut.getLayoutParams();
            RelativeLayout.LayoutParams videoParams = (RelativeLayout.LayoutParams) vvFragmentClassAlbmDetail.getLayoutParams();

            if ("1".equals(videotype)) {
                shortCutParams.height = DensityUtil.dip2px(getActivity(), 168);
                shortCutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                videoParams.height = DensityUtil.dip2px(getActivity(), 168);
                videoParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            } else if ("2".equals(videotype)) {
                shortCutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                shortCutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                videoParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                videoParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            }

            // Params are set back on the views so the new sizes are applied.
            ivVideoSmallPlayShortcut.setLayoutParams(shortCutParams);
            vvFragmentClassAlbmDetail.setLayoutParams(videoParams);

            GlideUtils.loadingImgDefalteType(getActivity(), data, ivVideoSmallPlayShortcut);
            // Download starts only after the preview image is requested, so the preview is visible
            // during the wait.
            startDownLoadVideo();
        }
    }

    private void startDownLoadVideo() {
        DownLoadUtils.downloadFile(spurl, true, new DownLoadUtils.DownloadListener() {
            @Override
            public void onFail() {
                // The view may already be unbound when the download fails; then no message is
                // shown.
                if (lcvVideoSmallPlayProgress != null) {
                    lcvVideoSmallPlayProgress.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), "视频下载失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onProgress(int position) {

                if (lcvVideoSmallPlayProgress != null) {
                    // Each progress value reported by DownLoadUtils is passed straight to the
                    // circle view.
                    lcvVideoSmallPlayProgress.setProgerss(position, true);

                }

            }

            @Override
            public void onDownLoadFinished(String value) {

                if (ivVideoSmallPlayShortcut != null) {
                    ivVideoSmallPlayShortcut.setVisibility(View.GONE);
                }

                if (lcvVideoSmallPlayProgress != null) {
                    lcvVideoSmallPlayProgress.setVisibility(View.GONE);
                }
                if (vvFragmentClassAlbmDetail != null) {
                    // value is used as the local path of the downloaded file.
                    vvFragmentClassAlbmDetail.setVideoPath(value);

                    vvFragmentClassAlbmDetail.start();


                    // On the first completion playback is restarted and looping turned on, so
                    // later plays repeat without this callback.
                    vvFragmentClassAlbmDetail.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.start();
                            mp.setLooping(true);

                        }


                    });
                }
            }

        });
    }


}
