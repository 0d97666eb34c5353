/*
 * Shows one class-album item full screen, chosen by the serialized "picOrVideoBean" argument: file
 * type "1" loads a zoomable image, and any other value shows a video area. For video, the
 * thumbnail shows in the shortcut image while DownLoadUtils fetches the MP4 and reports progress
 * to the circle view; then the local file plays in the VideoView and loops. Long-pressing the
 * image or the video opens a bottom dialog whose save button downloads that URL. Download
 * callbacks can arrive after the view is destroyed, so they null-check the bound fields first.
 */
package com.pritedor.teacher.fragment;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.PicOrVideoBean;
import com.pritedor.teacher.custom.view.LoadingCircleView;
import com.pritedor.teacher.util.DensityUtil;
import com.pritedor.teacher.util.DownLoadUtils;
import com.pritedor.teacher.util.GlideUtils;

import uk.co.senab.photoview.PhotoView;

/**
 * 显示班级相册的大图版
 */
public class ClassAlbumDetailFragment extends Fragment {
    @BindView(R.id.iv_fragment_class_albm_detail)
    PhotoView ivFragmentClassAlbmDetail;
    @BindView(R.id.vv_fragment_class_albm_detail)
    VideoView vvFragmentClassAlbmDetail;
    @BindView(R.id.iv_video_small_play_shortcut)
    ImageView ivVideoSmallPlayShortcut;
    @BindView(R.id.lcv_video_small_play_progress)
    LoadingCircleView lcvVideoSmallPlayProgress;
    @BindView(R.id.rl_fragment_class_albm_detail_video)
    RelativeLayout rlFragmentClassAlbmDetailVideo;

    Unbinder unbinder;
    /**
     * Read in onCreate from the arguments. onViewCreated dereferences it, so the argument must be
     * set before the fragment is added.
     */
    private PicOrVideoBean picOrVideoBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        picOrVideoBean = (PicOrVideoBean) getArguments().getSerializable("picOrVideoBean");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the layout root's own layout params are not applied.
        View view = inflater.inflate(R.layout.fragment_class_album_detail, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // "1" means image. Any other value, including null, takes the video branch.
        if ("1".equals(picOrVideoBean.getHABIT_DEVELOP_FILETYPE())) {
            ivFragmentClassAlbmDetail.setVisibility(View.VISIBLE);
            rlFragmentClassAlbmDetailVideo.setVisibility(View.GONE);
            GlideUtils.loadingImgDefalteType(getActivity(), picOrVideoBean.getURL(), ivFragmentClassAlbmDetail);
            // Returning true consumes the long press.
            ivFragmentClassAlbmDetail.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showSavePicDialog(picOrVideoBean.getURL());
                    return true;
                }
            });

        } else {
            ivFragmentClassAlbmDetail.setVisibility(View.GONE);
            rlFragmentClassAlbmDetailVideo.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivVideoSmallPlayShortcut.getLayoutParams();
            RelativeLayout.LayoutParams videolp = (RelativeLayout.LayoutParams) vvFragmentClassAlbmDetail.getLayoutParams();
            // Video type "1" gives both the thumbnail and the player full width and a 168dp
            // height. "2" makes both fill their parent, and other values keep the layout's own
            // sizes.
            if ("1".equals(picOrVideoBean.getHABIT_DEVELOP_VIDEOTYPE())){
                layoutParams.height = DensityUtil.dip2px(getActivity(), 168);
                layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                videolp.height = DensityUtil.dip2px(getActivity(), 168);
                videolp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            }else if ("2".equals(picOrVideoBean.getHABIT_DEVELOP_VIDEOTYPE())){
                layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                videolp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                videolp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            }
            // Setting the params back makes the views lay out again with the new sizes.
            ivVideoSmallPlayShortcut.setLayoutParams(layoutParams);
            vvFragmentClassAlbmDetail.setLayoutParams(videolp);

            // The item's image URL serves as the video thumbnail until the download finishes.
            GlideUtils.loadingImgDefalteType(getActivity(), picOrVideoBean.getURL(), ivVideoSmallPlayShortcut);
            // The download starts as soon as the view is created, not on a tap.
            startDownLoadVideo();
            // Both the video container and the VideoView get this listener, so a long press on
            // either offers to save the MP4 URL.
            rlFragmentClassAlbmDetailVideo.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showSavePicDialog(picOrVideoBean.getMp4URL());
                    return true;
                }
            });
            vvFragmentClassAlbmDetail.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showSavePicDialog(picOrVideoBean.getMp4URL());
                    return true;
                }
            });

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Only forwards to the base class.
     */
    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * 开始下载视频
     */
    private void startDownLoadVideo() {
        // When the download finishes, the thumbnail and progress are hidden and the local file
        // plays.
        DownLoadUtils.downloadFile(picOrVideoBean.getMp4URL(), true, new DownLoadUtils.DownloadListener() {
            @Override
            public void onDownLoadFinished(String localVideoFilePath) {
                // Each field is null after onDestroyView, so a late callback skips that view.
                if (ivVideoSmallPlayShortcut != null) {
                    ivVideoSmallPlayShortcut.setVisibility(View.GONE);
                }
                if (lcvVideoSmallPlayProgress != null) {
                    lcvVideoSmallPlayProgress.setVisibility(View.GONE);
                }
                if (vvFragmentClassAlbmDetail != null) {
                    vvFragmentClassAlbmDetail.setVideoPath(localVideoFilePath);
                    vvFragmentClassAlbmDetail.start();
                    // On the first completion the player restarts and turns on looping, so later
                    // plays repeat without this callback firing again.
                    vvFragmentClassAlbmDetail.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.start();
                            mp.setLooping(true);
                        }
                    });
                }
            }

            @Override
            public void onProgress(int progress) {
                if (lcvVideoSmallPlayProgress != null) {
                    // Forwards the reported progress unchanged to the circle view.
                    lcvVideoSmallPlayProgress.setProgerss(progress, true);
                }
            }

            @Override
            public void onFail() {
                // The toast shows only while the view is still bound, using the progress view as
                // the check.
                if (lcvVideoSmallPlayProgress != null) {
                    lcvVideoSmallPlayProgress.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), "视频下载失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 显示保存图片或者视频的dialog
     */
    private void showSavePicDialog(final String url) {
        //显示dialog
        final Dialog bottomDialog = new Dialog(getContext(), R.style.mask_dialog);
        // Inflated without a parent; its layout params are supplied by setContentView below.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_show_save_photo, null);
        final TextView tv_dialog_save_pic = (TextView) contentView.findViewById(R.id.tv_dialog_save_pic);
        TextView tv_dialog_cancle = (TextView) contentView.findViewById(R.id.tv_dialog_cancle);

        // A URL containing "mp4" anywhere, in any letter case, relabels the button to save a
        // video. Otherwise the layout's own text remains.
        if (url.toLowerCase().contains("mp4")) {
            tv_dialog_save_pic.setText("保存视频");
        }

        tv_dialog_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        tv_dialog_save_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//开始下载文件
                // Uses the one-argument download, which is given no listener, so no progress is
                // shown here.
                DownLoadUtils.downloadFile(url);
                bottomDialog.dismiss();
            }
        });

        bottomDialog.setContentView(contentView);
        // Read after setContentView, which gives the content view its params. Setting the width to
        // the screen width makes the sheet span the whole screen, and the BOTTOM gravity places it
        // at the bottom.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.show();

    }
}
