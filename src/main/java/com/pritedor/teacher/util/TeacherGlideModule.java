/*
 * Configures Glide at startup. The in-memory cache and the bitmap pool each get a quarter of the
 * maximum heap, and the decode format depends on whether the device currently reports low memory.
 * Images are cached on disk under glideImages in the application cache path, and no extra
 * components are registered.
 */
package com.pritedor.teacher.util;

import android.app.ActivityManager;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.GlideModule;
import com.pritedor.teacher.HabitApplication;

import java.io.File;

/**
 * 对glide的一些缓存处理和配置
 */

public class TeacherGlideModule implements GlideModule {

    public static final String DEFAULT_SAVE_IMAGE_PATH = HabitApplication.cachePath + File.separator + "glideImages";

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 初始化缓存地址
        File file = new File(DEFAULT_SAVE_IMAGE_PATH);
        file.mkdirs();
        // The cast applies before the division; with a 256 MB heap limit, the two pools get 64 MB
        // each, half the heap together.
        final int maxSize = (int)Runtime.getRuntime().maxMemory()/4;
        builder.setMemoryCache(new LruResourceCache(maxSize));
        builder.setBitmapPool(new LruBitmapPool(maxSize));
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Without an ActivityManager, the decode format stays at Glide's default.
        if (activityManager == null) {
        } else {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            if (memoryInfo.lowMemory) {
                builder.setDecodeFormat(DecodeFormat.PREFER_RGB_565);
            } else {
                builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
            }
        }

        DiskCache.Factory cache_size_600mb = new DiskCache.Factory() {
            @Override
            public DiskCache build() {
                // The second argument is the disk cache's maximum size in bytes.
                return DiskLruCacheWrapper.get(new File(DEFAULT_SAVE_IMAGE_PATH), 616448000);
            }
        };
        builder.setDiskCache(cache_size_600mb);
    }

    @Override
    public void registerComponents(Context context, Glide glide) {

    }
}
