/*
 * Downloads a short video to a local file and plays it, showing a snapshot image and a progress
 * circle until the file is ready. onCreate reads the video URL, snapshot URL and screen type from
 * the launching intent before the base onCreate runs. initView sizes the snapshot and the player
 * from the screen type, loads the snapshot and starts the download. The download callbacks then
 * drive the screen: progress updates the circle; finishing hides the snapshot and circle and plays
 * the file in a loop; failure hides the circle and shows a toast.
 */
package com.pritedor.teacher.ui.banji;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;

import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.custom.view.LoadingCircleView;
import com.pritedor.teacher.util.DownLoadUtils;
import com.pritedor.teacher.util.GlideUtils;
import com.pritedor.teacher.util.ScreenUtils;

public class VideoSmallPlayActivity extends BaseActivity {

    @BindView(R.id.vv_video_small_play)
    VideoView vvVideoSmallPlay;
    @BindView(R.id.lcv_video_small_play_progress)
    LoadingCircleView lcvVideoSmallPlayProgress;
    @BindView(R.id.iv_video_small_play_shortcut)
    ImageView ivVideoSmallPlayShortcut;

    /**
     * Chooses the layout in initView: "1" gives a 16:9 box, "2" fills the parent; onCreate always
     * overwrites this default with the intent extra.
     */
    private String screenType = "2";

    private String videoUrl="";

    private String imgUrl="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getStringExtra returns null for a missing key, which replaces the defaults; with a null
        // screen type neither branch in initView matches and the layout file's sizes stay.
        videoUrl=getIntent().getStringExtra("videoUrl");
        imgUrl=getIntent().getStringExtra("imgUrl");
        screenType=getIntent().getStringExtra("screenType");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        // On API 21 and above the content is laid out behind the status bar;
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect, and
        // the translucent flag is cleared so the transparent color shows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_video_small_play);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        RelativeLayout.LayoutParams rlp1 = (RelativeLayout.LayoutParams) ivVideoSmallPlayShortcut.getLayoutParams();
        RelativeLayout.LayoutParams rlp2 = (RelativeLayout.LayoutParams) vvVideoSmallPlay.getLayoutParams();
        // Height is screen width * 9 / 16 in integer math, e.g. 1080 px wide gives 9720 / 16 = 607
        // px, so the snapshot and the player share the same 16:9 box.
        if ("1".equals(screenType)) {
            rlp1.height = ScreenUtils.widthPixels(getApplicationContext()) * 9 / 16;
            rlp1.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            rlp2.height = ScreenUtils.widthPixels(getApplicationContext()) * 9 / 16;
            rlp2.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        } else if ("2".equals(screenType)) {
            rlp1.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            rlp1.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            rlp2.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            rlp2.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        }
        // The params are set back on the views so the changed sizes are applied.
        ivVideoSmallPlayShortcut.setLayoutParams(rlp1);
        vvVideoSmallPlay.setLayoutParams(rlp2);

        //小视频快照图
        GlideUtils.loadingImgDefalteType(this,imgUrl,ivVideoSmallPlayShortcut);
        // The snapshot is requested before the download so it covers the player while the file
        // loads.
        startDownLoadVideo();
    }

    @Override
    protected void loadData() {

    }


    /**
     * 下载视频缓存区
     */
    private void startDownLoadVideo() {
        // Each callback touches views of this activity, so the listener holds the activity until
        // the download ends.
        DownLoadUtils.downloadFile(videoUrl, true, new DownLoadUtils.DownloadListener() {
            @Override
            public void onDownLoadFinished(String filePath) {
                //隐藏快照图
                ivVideoSmallPlayShortcut.setVisibility(View.GONE);
                lcvVideoSmallPlayProgress.setVisibility(View.GONE);
                //播放视频
                vvVideoSmallPlay.setVideoPath(filePath);
                vvVideoSmallPlay.start();
                //监听视频播放完毕
                vvVideoSmallPlay.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        // The first completion restarts playback and turns on looping, so later
                        // passes repeat without another completion.
                        mediaPlayer.start();
                        mediaPlayer.setLooping(true);
                    }
                });
            }

            @Override
            public void onProgress(int currentLength) {
                // Each reported length goes straight to the progress circle.
                lcvVideoSmallPlayProgress.setProgerss(currentLength, true);
            }
            @Override
            public void onFail() {
                //下载失败
                lcvVideoSmallPlayProgress.setVisibility(View.GONE);
                // Only the circle is hidden here, so the snapshot stays on screen after a failed
                // download.
                Toast.makeText(VideoSmallPlayActivity.this, "视频下载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
