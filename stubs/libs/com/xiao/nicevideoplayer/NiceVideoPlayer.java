// Stand-in for the unserved library NiceVideoPlayer (com.xiao.nicevideoplayer): only the members this app calls.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.util.Map;

/**
 * A black frame that plays one video URL in a VideoView, with a TxVideoPlayerController (cover,
 * title, play button) on top. Inflated from XML. Nothing plays until the controller's play button
 * is pressed; the end of the video, an error or leaving the window brings the cover back.
 */
public class NiceVideoPlayer extends FrameLayout {

    private TxVideoPlayerController controller;
    private VideoView videoView;
    private String url;
    private Map<String, String> headers;

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /**
     * Puts the controller on top of this player, taking it from any player it was on before. A
     * null controller only removes the current one.
     */
    public void setController(TxVideoPlayerController controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        if (controller != null) {
            if (controller.getParent() != null) {
                ((ViewGroup) controller.getParent()).removeView(controller);
            }
            controller.setPlayer(this);
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Stops whatever was playing and remembers the URL (and request headers, may be null) that the
     * next start() plays.
     */
    public void setUp(String url, Map<String, String> headers) {
        release();
        this.url = url;
        this.headers = headers;
    }

    /**
     * Plays the URL given to setUp; the controller hides its cover once the video is ready.
     */
    public void start() {
        if (videoView == null) {
            videoView = new VideoView(getContext());
            addView(videoView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (controller != null) {
                        controller.showPlaying(true);
                    }
                }
            });
            // VideoView shows its own error dialog and then reports completion, so both end here.
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    release();
                }
            });
        }
        videoView.setVideoURI(Uri.parse(url), headers);
        videoView.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }

    private void release() {
        if (videoView != null) {
            videoView.stopPlayback();
            removeView(videoView);
            videoView = null;
        }
        if (controller != null) {
            controller.showPlaying(false);
        }
    }
}
