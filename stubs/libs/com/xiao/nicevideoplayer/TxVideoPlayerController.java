// Stand-in for the unserved library NiceVideoPlayer (com.xiao.nicevideoplayer): only the members this app calls.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

/**
 * The layer a NiceVideoPlayer shows on top of its video, built in code: a cover image, the title
 * at the top, the length at the bottom right and a round play button in the middle that starts the
 * player. Cover, length and button hide while the video plays.
 */
public class TxVideoPlayerController extends FrameLayout {

    private final ImageView cover;
    private final TextView title;
    private final TextView length;
    private final TextView play;
    private NiceVideoPlayer player;
    private long lengthMillis;

    public TxVideoPlayerController(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (10 * density);

        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setTextSize(16);
        title.setSingleLine(true);
        title.setPadding(pad, pad, pad, pad);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        length = new TextView(context);
        length.setTextColor(Color.WHITE);
        length.setTextSize(12);
        length.setPadding(pad, pad, pad, pad);
        length.setVisibility(GONE);
        addView(length, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));

        play = new TextView(context);
        play.setText("\u25B6");
        play.setTextColor(Color.WHITE);
        play.setTextSize(22);
        play.setGravity(Gravity.CENTER);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(0x88000000);
        play.setBackground(circle);
        int size = (int) (56 * density);
        addView(play, new LayoutParams(size, size, Gravity.CENTER));
        play.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                play.setVisibility(GONE);
                player.start();
            }
        });
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /**
     * Length in milliseconds, shown as mm:ss; 0 or less (unknown) hides it.
     */
    public void setLenght(long millis) {
        lengthMillis = millis;
        long seconds = millis / 1000;
        length.setText(String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60));
        length.setVisibility(millis > 0 ? VISIBLE : GONE);
    }

    /**
     * The cover shown until the video plays.
     */
    public ImageView imageView() {
        return cover;
    }

    void setPlayer(NiceVideoPlayer player) {
        this.player = player;
    }

    /**
     * Called by the player: true once the video is ready, false when it stops.
     */
    void showPlaying(boolean playing) {
        cover.setVisibility(playing ? GONE : VISIBLE);
        play.setVisibility(playing ? GONE : VISIBLE);
        length.setVisibility(!playing && lengthMillis > 0 ? VISIBLE : GONE);
    }
}
