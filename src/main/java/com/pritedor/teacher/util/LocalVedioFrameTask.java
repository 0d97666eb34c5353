/*
 * Run with execute after construction. doInBackground reads one frame with a
 * MediaMetadataRetriever, releases the retriever, and writes the frame as a quality 90 JPEG under
 * a time-based name. It returns that path or null. onPostExecute passes the result to IDataBack.
 */
package com.pritedor.teacher.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;

import com.pritedor.teacher.HabitApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes a frame of a local video on a background thread and saves it as a JPEG in
 * HabitApplication.images. IDataBack.back gets the image path on the main thread, or null if no
 * frame could be read or saved.
 */
public class LocalVedioFrameTask extends AsyncTask<Void, Void, String> {
    private String videoPath;
    private IDataBack iDataBack;

    public LocalVedioFrameTask(String videoPath, IDataBack iDataBack) {
        this.videoPath = videoPath;
        this.iDataBack = iDataBack;
    }

    @Override
    protected String doInBackground(Void... voids) {
        Bitmap frame = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            // With no time given, the retriever chooses the frame itself.
            frame = retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            // Release failures are swallowed so they cannot discard a frame already read.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        // Returns before the images folder is created or touched.
        if (frame == null) {
            return null;
        }
        File dir = new File(HabitApplication.images);
        dir.mkdirs();
        File out = new File(dir, "frame_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(out);
            frame.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            // The finally block recycles the bitmap and closes the stream before this path reaches
            // onPostExecute.
            return out.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            frame.recycle();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    @Override
    protected void onPostExecute(String path) {
        // Runs on the main thread; path is null whenever reading or saving failed.
        iDataBack.back(path);
    }

    public interface IDataBack {
        void back(String framePath);
    }
}
