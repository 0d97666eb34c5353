package com.pritedor.teacher.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.pritedor.teacher.HabitApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Prepares picked pictures for upload on a background thread. A picture larger than
 * MAX_FILE_SIZE bytes or MAX_SIDE pixels on a side is scaled down, turned upright by its EXIF
 * orientation and saved as a JPEG in HabitApplication.images; any other picture, and one that
 * cannot be decoded or written, keeps its own path. DataBack.end gets the paths in input order on
 * the main thread.
 */
public class ReadImageFileAsyncTask extends AsyncTask<String, Void, List<String>> {
    private static final long MAX_FILE_SIZE = 300 * 1024;
    private static final int MAX_SIDE = 1280;
    private static final int JPEG_QUALITY = 80;

    private DataBack dataBack;

    public ReadImageFileAsyncTask(DataBack dataBack) {
        this.dataBack = dataBack;
    }

    @Override
    protected void onPreExecute() {
        dataBack.start();
    }

    @Override
    protected List<String> doInBackground(String... paths) {
        List<String> result = new ArrayList<>();
        for (int i = 0; i < paths.length; i++) {
            result.add(compress(paths[i], i));
        }
        return result;
    }

    @Override
    protected void onPostExecute(List<String> list) {
        dataBack.end(list);
    }

    private static String compress(String path, int index) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return path;
        }
        int longSide = Math.max(options.outWidth, options.outHeight);
        if (new File(path).length() <= MAX_FILE_SIZE && longSide <= MAX_SIDE) {
            return path;
        }
        int sample = 1;
        while (longSide / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        int decodedLong = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (decodedLong > MAX_SIDE) {
            float scale = (float) MAX_SIDE / decodedLong;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        bitmap = PicUtils.rotateByExif(path, bitmap);

        File dir = new File(HabitApplication.images);
        dir.mkdirs();
        File out = new File(dir, "upload_" + System.currentTimeMillis() + "_" + index + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(out);
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, fos)) {
                return path;
            }
            return out.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return path;
        } finally {
            bitmap.recycle();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public interface DataBack {
        /**
         * On the main thread, before the work starts.
         */
        void start();

        /**
         * On the main thread, with one path per input path.
         */
        void end(List<String> list);
    }
}
