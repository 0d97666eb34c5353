package com.pritedor.teacher.util;

import com.pritedor.teacher.HabitApplication;

import java.io.File;

/**
 * 文件路径工具类
 */
public class FileUtils {

    /**
     * Path of fileName inside the app's download folder (HabitApplication.downloadFile), the same
     * file as new File(HabitApplication.downloadFile, fileName).
     */
    public static String getDownLoadPath(String fileName) {
        return new File(HabitApplication.downloadFile, fileName).getPath();
    }
}
