/*
 * Starts the system camera to take a photo (through PicUtils) or to record a video into a new file
 * under HabitApplication.images, then returns the capture to the caller and finishes. For a video,
 * onActivityResult first runs LocalVedioFrameTask to get a frame image. It then reads only that
 * frame's dimensions to pick the orientation, and it sets the result and finishes from inside that
 * callback. A cancelled or failed capture sets no result and leaves this screen open.
 */
package com.pritedor.teacher.ui.dp;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.HabitApplication;
import com.pritedor.teacher.R;
import com.pritedor.teacher.util.LocalVedioFrameTask;
import com.pritedor.teacher.util.PicUtils;

import java.io.File;

/**
 * Takes a photo or records a video with the system camera. Extra "type": 2 allows only a photo
 * (pictures are already chosen), otherwise both. Answers with result code 10002 and "path" for a
 * photo, or 10001 with "path" (the video), "imgPath" (its first frame) and "screenType" ("1"
 * landscape, "2" portrait) for a video.
 */
public class TakeVideoActivity extends BaseActivity {
    private static final int REQUEST_PHOTO = 1;
    private static final int REQUEST_VIDEO = 2;
    /**
     * Set by takeVideo before the camera starts and read again in onActivityResult to report the
     * video path and extract its frame.
     */
    private File videoFile;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_take_video);
    }

    @Override
    protected void initView() {
        setTitle("拍摄");
        findViewById(R.id.tv_take_photo).setOnClickListener(v -> PicUtils.openCameraToSelectPic(this, REQUEST_PHOTO));
        View video = findViewById(R.id.tv_take_video);
        // The default of 1 applies when the extra is absent, so only an explicit 2 hides the video
        // button.
        video.setVisibility(getIntent().getIntExtra("type", 1) == 2 ? View.GONE : View.VISIBLE);
        video.setOnClickListener(v -> takeVideo());
    }

    @Override
    protected void loadData() {

    }

    private void takeVideo() {
        File dir = new File(HabitApplication.images);
        // Makes sure the folder exists before the camera app writes into it. The boolean result is
        // ignored, so an existing folder is not treated as an error.
        dir.mkdirs();
        videoFile = new File(dir, "video_" + System.currentTimeMillis() + ".mp4");
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // The camera app receives a content URI rather than a file path.
        // FileProvider.getUriForFile throws IllegalArgumentException if the file lies outside the
        // provider's configured paths.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", videoFile));
        // These grants let the camera app write the recording through the URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_VIDEO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancel, returns without calling setResult or
        // finish.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_PHOTO) {
            // The photo path is the file PicUtils holds in tempCameraFile.
            setResult(10002, new Intent().putExtra("path", PicUtils.tempCameraFile.getAbsolutePath()));
            finish();
        } else if (requestCode == REQUEST_VIDEO) {
            new LocalVedioFrameTask(videoFile.getAbsolutePath(), framePath -> {
                BitmapFactory.Options size = new BitmapFactory.Options();
                // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and
                // allocates no bitmap. For example, a 1920x1080 frame gives "1", while 720x1280
                // gives "2". A square frame also gives "2", because the test is strictly greater.
                size.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(framePath, size);
                setResult(10001, new Intent().putExtra("path", videoFile.getAbsolutePath())
                        .putExtra("imgPath", framePath)
                        .putExtra("screenType", size.outWidth > size.outHeight ? "1" : "2"));
                finish();
            }).execute();
        }
    }
}
