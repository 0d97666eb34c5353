// Stand-in for the unserved library EnjoyCrop (com.zhouztashin.android.enjoycrop): only the members this app calls.
package com.zhouztashin.android.enjoycrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crop screen built in code. Extras: "url" (String, path of the image file), "w" and "h" (int,
 * size in pixels of the cropped image; they also give the frame's shape; without them the frame
 * is square and the crop keeps the image's own pixels). The image fills the fixed frame and the
 * user drags it to choose the part inside. "确定" writes the part inside the frame as a JPEG in the
 * cache folder and finishes with RESULT_OK and its path in the String extra "data"; "取消", back,
 * or an image that cannot be read finish with RESULT_CANCELED.
 * Declared in the manifest as com.zhouztashin.android.enjoycrop.EnjoyCropActivity.
 */
public class EnjoyCropActivity extends Activity {

    /** Longest side the image is decoded at, to keep the bitmap small. */
    private static final int MAX_SIDE = 2048;

    private CropView cropView;
    private int outWidth;
    private int outHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        outWidth = getIntent().getIntExtra("w", 0);
        outHeight = getIntent().getIntExtra("h", 0);
        Bitmap bitmap = decode(getIntent().getStringExtra("url"));
        if (bitmap == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        boolean sized = outWidth > 0 && outHeight > 0;
        float density = getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);
        cropView = new CropView(this, bitmap, sized ? outWidth : 1, sized ? outHeight : 1, density);
        root.addView(cropView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = barButton("取消", density);
        TextView sure = barButton("确定", density);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(sure, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path = save(cropView.crop(outWidth, outHeight));
                if (path == null) {
                    setResult(RESULT_CANCELED);
                } else {
                    setResult(RESULT_OK, new Intent().putExtra("data", path));
                }
                finish();
            }
        });
    }

    private TextView barButton(String text, float density) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (15 * density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /**
     * Reads the file scaled down to at most MAX_SIDE and turned upright by its EXIF orientation
     * (camera photos); null when it is not an image.
     */
    private static Bitmap decode(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int degrees = 0;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degrees = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degrees = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degrees = 270;
            }
        } catch (IOException e) {
            // No readable EXIF: the image is shown as stored.
        }
        if (degrees == 0) {
            return bitmap;
        }
        Matrix rotate = new Matrix();
        rotate.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotate, true);
    }

    /**
     * Writes the bitmap as a JPEG in the cache folder; returns its path, or null if it could not
     * be written.
     */
    private String save(Bitmap bitmap) {
        File file = new File(getCacheDir(), "enjoycrop_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getPath();
        } catch (IOException e) {
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Draws the image under a fixed frame of the asked shape, darkens what lies outside it and
     * lets the user drag the image; the image always covers the whole frame.
     */
    private static class CropView extends View {
        private final Bitmap bitmap;
        private final int aspectW;
        private final int aspectH;
        private final float margin;
        private final Matrix matrix = new Matrix();
        private final RectF frame = new RectF();
        private final RectF shown = new RectF();
        private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        private final Paint shadePaint = new Paint();
        private final Paint framePaint = new Paint();
        private float lastX;
        private float lastY;

        CropView(Context context, Bitmap bitmap, int aspectW, int aspectH, float density) {
            super(context);
            this.bitmap = bitmap;
            this.aspectW = aspectW;
            this.aspectH = aspectH;
            margin = 20 * density;
            shadePaint.setColor(0x99000000);
            framePaint.setColor(Color.WHITE);
            framePaint.setStyle(Paint.Style.STROKE);
            framePaint.setStrokeWidth(2 * density);
        }

        /**
         * Centres the largest frame of the asked shape and scales the image to just cover it.
         */
        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            float availW = w - 2 * margin;
            float availH = h - 2 * margin;
            float frameW = availW;
            float frameH = frameW * aspectH / aspectW;
            if (frameH > availH) {
                frameH = availH;
                frameW = frameH * aspectW / aspectH;
            }
            frame.set((w - frameW) / 2, (h - frameH) / 2, (w + frameW) / 2, (h + frameH) / 2);
            float scale = Math.max(frameW / bitmap.getWidth(), frameH / bitmap.getHeight());
            matrix.setScale(scale, scale);
            matrix.postTranslate(frame.centerX() - bitmap.getWidth() * scale / 2,
                    frame.centerY() - bitmap.getHeight() * scale / 2);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getX();
                    lastY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                    keepFrameCovered();
                    invalidate();
                    break;
                default:
                    break;
            }
            return true;
        }

        private void keepFrameCovered() {
            shown.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.mapRect(shown);
            float dx = 0;
            float dy = 0;
            if (shown.left > frame.left) {
                dx = frame.left - shown.left;
            } else if (shown.right < frame.right) {
                dx = frame.right - shown.right;
            }
            if (shown.top > frame.top) {
                dy = frame.top - shown.top;
            } else if (shown.bottom < frame.bottom) {
                dy = frame.bottom - shown.bottom;
            }
            matrix.postTranslate(dx, dy);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawBitmap(bitmap, matrix, bitmapPaint);
            canvas.drawRect(0, 0, getWidth(), frame.top, shadePaint);
            canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), shadePaint);
            canvas.drawRect(0, frame.top, frame.left, frame.bottom, shadePaint);
            canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, shadePaint);
            canvas.drawRect(frame, framePaint);
        }

        /**
         * The part of the image inside the frame, as a width x height bitmap; with no size given,
         * at the image's own pixels.
         */
        Bitmap crop(int width, int height) {
            if (width <= 0 || height <= 0) {
                float scale = bitmap.getWidth() / shownWidth();
                width = Math.max(1, Math.round(frame.width() * scale));
                height = Math.max(1, Math.round(frame.height() * scale));
            }
            Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(out);
            Matrix toOut = new Matrix(matrix);
            toOut.postTranslate(-frame.left, -frame.top);
            toOut.postScale(width / frame.width(), height / frame.height());
            canvas.drawBitmap(bitmap, toOut, bitmapPaint);
            return out;
        }

        private float shownWidth() {
            shown.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.mapRect(shown);
            return shown.width();
        }
    }
}
