package com.pritedor.teacher.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import com.pritedor.teacher.HabitApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 拍照/相册选图/裁剪. Album picks come back to the caller's onActivityResult under its request code
 * with RESULT_OK and the chosen local file paths in the String ArrayList extra "select_result".
 * Pictures are chosen in the system picker and copied into HabitApplication.images, so every
 * returned path is a plain file. The camera writes to tempCameraFile; cropCameraImage crops that
 * file in place and answers under request code 10001.
 *
 * Needs in the manifest: PicUtils$PickActivity (a translucent theme, it shows nothing itself) and
 * a FileProvider with authority "<package>.fileprovider" that covers HabitApplication.images.
 */
public class PicUtils {
    public static final String SELECT_RESULT = "select_result";
    /**
     * Request code of the cropCameraImage result.
     */
    public static final int REQUEST_CROP = 10001;
    /**
     * Side of the square that openAblumToSelectSinglePicCrop crops to.
     */
    private static final int ALBUM_CROP_SIZE = 700;
    private static final int DEFAULT_MAX_COUNT = 9;

    private static final String EXTRA_MAX_COUNT = "max_select_count";
    private static final String EXTRA_DEFAULT_LIST = "default_list";
    private static final String EXTRA_CROP = "crop";
    private static final String EXTRA_CROP_FILE = "crop_file";
    private static final String EXTRA_CROP_W = "crop_w";
    private static final String EXTRA_CROP_H = "crop_h";

    /**
     * The photo file of the last openCameraToSelectPic call (a new file for each call), which
     * cropCameraImage then overwrites with the cropped picture.
     */
    public static File tempCameraFile;

    /**
     * The list handed to openAblumToSelectPic; it is set to the new selection when the picker
     * returns, so it stays in step with "select_result".
     */
    private static List<String> pendingSelection;

    /**
     * 拍照: opens the camera app, which saves the photo to a new tempCameraFile. The result
     * comes under requestCode; its Intent carries nothing useful.
     */
    public static void openCameraToSelectPic(Activity activity, int requestCode) {
        File dir = new File(HabitApplication.images);
        dir.mkdirs();
        tempCameraFile = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile(activity, tempCameraFile));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 裁剪拍照图片: centre-crops tempCameraFile to the w:h shape, scales it to w x h pixels and
     * writes it back to tempCameraFile. Answers with RESULT_OK under request code 10001.
     */
    public static void cropCameraImage(Activity activity, int w, int h) {
        Intent intent = new Intent(activity, PickActivity.class)
                .putExtra(EXTRA_CROP_FILE, tempCameraFile.getAbsolutePath())
                .putExtra(EXTRA_CROP_W, w)
                .putExtra(EXTRA_CROP_H, h);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * 相册选一张图并裁剪: the picture comes back centre-cropped to a 700 x 700 square.
     */
    public static void openAblumToSelectSinglePicCrop(Activity activity, int requestCode) {
        openAlbum(activity, requestCode, 1, null, true);
    }

    /**
     * 相册选一张图, as it is.
     */
    public static void openAblumToSelectSinglePicNoCrop(Activity activity, int requestCode) {
        openAlbum(activity, requestCode, 1, null, false);
    }

    /**
     * 相册多选, at most 9 pictures. See openAblumToSelectPic(Activity, List, int, int).
     */
    public static void openAblumToSelectPic(Activity activity, List<String> selected, int requestCode) {
        openAblumToSelectPic(activity, selected, requestCode, DEFAULT_MAX_COUNT);
    }

    /**
     * 相册多选. selected holds the pictures already chosen. "select_result" is the whole new
     * selection: those pictures followed by the newly picked ones, cut to maxCount. selected
     * itself is set to the same list when the picker returns.
     */
    public static void openAblumToSelectPic(Activity activity, List<String> selected, int requestCode, int maxCount) {
        pendingSelection = selected;
        openAlbum(activity, requestCode, maxCount, selected, false);
    }

    private static void openAlbum(Activity activity, int requestCode, int maxCount, List<String> selected, boolean crop) {
        if (selected == null) {
            pendingSelection = null;
        }
        Intent intent = new Intent(activity, PickActivity.class)
                .putExtra(EXTRA_MAX_COUNT, maxCount)
                .putExtra(EXTRA_CROP, crop)
                .putStringArrayListExtra(EXTRA_DEFAULT_LIST,
                        selected == null ? new ArrayList<String>() : new ArrayList<>(selected));
        activity.startActivityForResult(intent, requestCode);
    }

    private static Uri uriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    /**
     * Decodes the picture upright (by its EXIF orientation), crops the centre part of the
     * outW:outH shape, scales it to outW x outH and saves it over the same file as a JPEG.
     * Leaves the file as it was if it cannot be decoded.
     */
    static void centerCrop(File file, int outW, int outH) {
        String path = file.getAbsolutePath();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return;
        }
        int sample = 1;
        while (options.outWidth / (sample * 2) >= outW && options.outHeight / (sample * 2) >= outH) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap src = BitmapFactory.decodeFile(path, options);
        if (src == null) {
            return;
        }
        src = rotateByExif(path, src);

        int srcW = src.getWidth();
        int srcH = src.getHeight();
        int cropW = srcW;
        int cropH = (int) ((long) srcW * outH / outW);
        if (cropH > srcH) {
            cropH = srcH;
            cropW = (int) ((long) srcH * outW / outH);
        }
        int left = (srcW - cropW) / 2;
        int top = (srcH - cropH) / 2;
        Bitmap out = Bitmap.createBitmap(outW, outH, Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(src, new Rect(left, top, left + cropW, top + cropH),
                new Rect(0, 0, outW, outH), new Paint(Paint.FILTER_BITMAP_FLAG));
        src.recycle();

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            out.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            out.recycle();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * The bitmap turned by the EXIF orientation of the file it was decoded from.
     */
    static Bitmap rotateByExif(String path, Bitmap bitmap) {
        int degree;
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    degree = 0;
                    break;
            }
        } catch (IOException e) {
            degree = 0;
        }
        if (degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    /**
     * Invisible go-between for the album and crop calls above. It opens the system picture
     * picker (or only crops, for cropCameraImage), copies the picks into HabitApplication.images
     * on a worker thread and answers the caller with "select_result".
     */
    public static class PickActivity extends Activity {
        private static final int REQUEST_PICK = 1;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState != null) {
                return;
            }
            final String cropPath = getIntent().getStringExtra(EXTRA_CROP_FILE);
            if (cropPath != null) {
                final int w = getIntent().getIntExtra(EXTRA_CROP_W, ALBUM_CROP_SIZE);
                final int h = getIntent().getIntExtra(EXTRA_CROP_H, ALBUM_CROP_SIZE);
                new Thread(() -> {
                    centerCrop(new File(cropPath), w, h);
                    runOnUiThread(() -> {
                        setResult(RESULT_OK);
                        finish();
                    });
                }).start();
                return;
            }
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_MAX_COUNT, 1) > 1);
            startActivityForResult(pick, REQUEST_PICK);
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || data == null) {
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
            final List<Uri> uris = new ArrayList<>();
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    uris.add(data.getClipData().getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            final int maxCount = getIntent().getIntExtra(EXTRA_MAX_COUNT, 1);
            final boolean crop = getIntent().getBooleanExtra(EXTRA_CROP, false);
            final ArrayList<String> result = getIntent().getStringArrayListExtra(EXTRA_DEFAULT_LIST);
            new Thread(() -> {
                for (int i = 0; i < uris.size() && result.size() < maxCount; i++) {
                    File file = copyToImages(uris.get(i), i);
                    if (file != null) {
                        if (crop) {
                            centerCrop(file, ALBUM_CROP_SIZE, ALBUM_CROP_SIZE);
                        }
                        result.add(file.getAbsolutePath());
                    }
                }
                runOnUiThread(() -> deliver(result));
            }).start();
        }

        private void deliver(ArrayList<String> result) {
            if (pendingSelection != null) {
                pendingSelection.clear();
                pendingSelection.addAll(result);
                pendingSelection = null;
            }
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(SELECT_RESULT, result));
            finish();
        }

        /**
         * Copies the picked content into a new file in HabitApplication.images, named with the
         * extension of its MIME type. Returns null if it cannot be read or written.
         */
        private File copyToImages(Uri uri, int index) {
            String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
            File dir = new File(HabitApplication.images);
            dir.mkdirs();
            File file = new File(dir, "album_" + System.currentTimeMillis() + "_" + index + "." + (ext == null ? "jpg" : ext));
            InputStream in = null;
            OutputStream out = null;
            try {
                in = getContentResolver().openInputStream(uri);
                if (in == null) {
                    return null;
                }
                out = new FileOutputStream(file);
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
                return file;
            } catch (IOException | SecurityException e) {
                e.printStackTrace();
                file.delete();
                return null;
            } finally {
                try {
                    if (in != null) {
                        in.close();
                    }
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException ignored) {
                }
            }
        }
    }
}
