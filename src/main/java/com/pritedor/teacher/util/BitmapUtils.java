/*
 * Bitmap helpers. One grabs a video frame through MediaMetadataRetriever. The others snapshot a
 * View's drawing cache and blur it with RenderScript's intrinsic blur.
 */
package com.pritedor.teacher.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;

import java.util.HashMap;

@SuppressLint("NewApi")
public class BitmapUtils {
    /**
     * @description 获取动态视频的示例画面
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH/*设置最低版本*/)
    public static Bitmap createVideoThumbnail(String url, int width, int height) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                // On API 14 and above the source is set with an empty header map, and the url is
                // passed on unchanged.
                retriever.setDataSource(url, new HashMap<String, String>());
            } else {
                retriever.setDataSource(url);
            }
            bitmap = retriever.getFrameAtTime();
        } catch (RuntimeException ex) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ex) {
                // Ignore failures while cleaning up.
            }
        }
        return bitmap;
    }

        // 获得模糊背景
    public static Bitmap getBlurBitmap(Context ctx, View v) {
        if (v == null || ctx == null) {
            return null;
        }

        try {
            v.setDrawingCacheEnabled(true);
            // A null drawing cache or any other failure in this block lands in the catch and
            // yields null.
            Bitmap bmp = Bitmap.createBitmap(v.getDrawingCache());
            Bitmap blurBitmap = blurBitmap(ctx, bmp);
            return blurBitmap;
        }  catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // 模糊工具方法
    public static Bitmap blurBitmap(Context context, Bitmap bitmap){
        // 创建一个bitmap作为目标对象，必须和源位图一致，否则会报错，此处设定为ARGB_8888
        Bitmap outBitmap = Bitmap.createBitmap((int)bitmap.getWidth(), (int)bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        RenderScript renderScript = RenderScript.create(context);
        ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        // 创建输入和输出的Allocation
        Allocation in = Allocation.createFromBitmap(renderScript, bitmap);
        Allocation out = Allocation.createFromBitmap(renderScript, outBitmap);
        // 设置模糊半径，范围在1-25之间
        scriptIntrinsicBlur.setRadius(25.0f); //最大值25
        scriptIntrinsicBlur.setInput(in);
        scriptIntrinsicBlur.forEach(out);
        out.copyTo(outBitmap);
        // The input bitmap is recycled here, so callers must not draw or reuse it after this call.
        // A new RenderScript context is created and destroyed on every call.
        bitmap.recycle();
        renderScript.destroy();
        return outBitmap;
    }

}
