package com.pritedor.teacher.util;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.pritedor.teacher.HabitApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 文件下载工具类. Files are written to a ".tmp" file first and renamed when complete, so a file
 * that exists under its final name is always whole.
 */
public class DownLoadUtils {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * 保存图片/视频: downloads url into the app's download folder (HabitApplication.downloadFile)
     * in the background, adds it to the gallery and toasts where it went, or "下载失败".
     */
    public static void downloadFile(final String url) {
        final File target = new File(HabitApplication.downloadFile, fileNameOf(url));
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final boolean ok = download(url, target, null);
                if (ok) {
                    MediaScannerConnection.scanFile(HabitApplication.ctx, new String[]{target.getAbsolutePath()}, null, null);
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(HabitApplication.ctx, ok ? "已保存到" + target.getParent() : "下载失败");
                    }
                });
            }
        });
    }

    /**
     * Downloads url in the background; all listener calls come on the main thread. With isCache
     * the file goes to the video cache folder (HabitApplication.videoFile) and a file downloaded
     * there before is handed back at once without downloading again; without it the file goes to
     * the download folder and is always fetched. onProgress gets whole percents 0 to 100.
     */
    public static void downloadFile(final String url, boolean isCache, final DownloadListener listener) {
        final File target = new File(isCache ? HabitApplication.videoFile : HabitApplication.downloadFile, fileNameOf(url));
        if (isCache && target.isFile() && target.length() > 0) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    listener.onDownLoadFinished(target.getAbsolutePath());
                }
            });
            return;
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                boolean ok = download(url, target, new DownloadListener() {
                    @Override
                    public void onDownLoadFinished(String filePath) {
                    }

                    @Override
                    public void onProgress(final int progress) {
                        MAIN.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onProgress(progress);
                            }
                        });
                    }

                    @Override
                    public void onFail() {
                    }
                });
                MAIN.post(ok ? new Runnable() {
                    @Override
                    public void run() {
                        listener.onDownLoadFinished(target.getAbsolutePath());
                    }
                } : new Runnable() {
                    @Override
                    public void run() {
                        listener.onFail();
                    }
                });
            }
        });
    }

    /**
     * Downloads url to localPath on the calling thread, which must not be the main thread. The
     * listener is called on the calling thread too, before this method returns.
     */
    public static void downloadUpdateFile(String url, String localPath, DownloadListener listener) {
        File target = new File(localPath);
        if (download(url, target, listener)) {
            listener.onDownLoadFinished(target.getAbsolutePath());
        } else {
            listener.onFail();
        }
    }

    /**
     * Blocking download. Reports each new whole percent to listener.onProgress when the size is
     * known. Returns false on any error, leaving no file under the target name.
     */
    private static boolean download(String url, File target, DownloadListener listener) {
        File parent = target.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        File tmp = new File(target.getPath() + ".tmp");
        HttpURLConnection conn = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            if (conn.getResponseCode() / 100 != 2) {
                return false;
            }
            long total = conn.getContentLength();
            in = conn.getInputStream();
            out = new FileOutputStream(tmp);
            byte[] buf = new byte[8192];
            long done = 0;
            int lastPercent = -1;
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                done += n;
                if (listener != null && total > 0) {
                    int percent = (int) (done * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        listener.onProgress(percent);
                    }
                }
            }
            out.close();
            out = null;
            target.delete();
            return tmp.renameTo(target);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return false;
        } finally {
            close(in);
            close(out);
            if (conn != null) {
                conn.disconnect();
            }
            tmp.delete();
        }
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Last path segment of the url, without any query, e.g. ".../v/abc.mp4?x=1" gives "abc.mp4".
     */
    private static String fileNameOf(String url) {
        String path = Uri.parse(url).getPath();
        String name = path == null ? "" : path.substring(path.lastIndexOf('/') + 1);
        return name.length() > 0 ? name : String.valueOf(url.hashCode());
    }

    public interface DownloadListener {
        void onDownLoadFinished(String filePath);

        void onProgress(int progress);

        void onFail();
    }
}
