package com.pritedor.teacher.util;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.pritedor.teacher.HabitApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * 上传阿里云 OSS. Each upload call sends the given local files one after another, in order, to
 * BUCKET under a folder per kind (head photos, records, class pictures) and hands back the
 * public URL of each. Every listener call comes on the main thread. An empty (or null) list
 * succeeds at once with an empty list.
 *
 * The endpoint is ENDPOINT unless the system property "teacher.server" names another one (for
 * example http://127.0.0.1:8089); then objects are addressed path-style, as
 * endpoint/bucket/key, and their URLs take that form too. Otherwise URLs are
 * https://bucket.endpoint-host/key.
 */
public class OSSUtil {
    private static final String ENDPOINT = "https://oss.app-host.example";
    private static final String BUCKET = "teacher-app-bucket";
    private static final String ACCESS_KEY_ID = "YOUR_OSS_ACCESS_KEY_ID";
    private static final String ACCESS_KEY_SECRET = "YOUR_OSS_ACCESS_KEY_SECRET";
    private static final String SERVER_PROPERTY = "teacher.server";

    private static final String DIR_HEAD_PHOTO = "teacher/headphoto/";
    private static final String DIR_RECORD = "teacher/record/";
    private static final String DIR_CLASS = "teacher/class/";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static OSS oss;
    private static String ossEndpoint;

    /**
     * 上传头像
     */
    public static void uploadOssHeadPhoto(List<String> paths, OnUploadFilesListener listener) {
        upload(DIR_HEAD_PHOTO, paths, listener);
    }

    /**
     * 上传动态/点评/举报的图片和视频
     */
    public static void uploadOssRecord(List<String> paths, OnUploadFilesListener listener) {
        upload(DIR_RECORD, paths, listener);
    }

    /**
     * 上传班级背景图
     */
    public static void uploadOssClass(List<String> paths, OnUploadFilesListener listener) {
        upload(DIR_CLASS, paths, listener);
    }

    private static void upload(String dir, List<String> paths, OnUploadFilesListener listener) {
        List<String> files = paths == null ? new ArrayList<String>() : new ArrayList<>(paths);
        String endpoint = endpoint();
        uploadNext(client(endpoint), endpoint, dir, files, 0, new ArrayList<String>(), listener);
    }

    /**
     * Uploads files[index], then the next one from the SDK's callback, until all are done or one
     * fails. The first failure ends the batch with onFail.
     */
    private static void uploadNext(final OSS client, final String endpoint, final String dir, final List<String> files,
                                   final int index, final List<String> urls, final OnUploadFilesListener listener) {
        if (index >= files.size()) {
            MAIN.post(() -> listener.onSuccess(urls));
            return;
        }
        final String key = objectKey(dir, files.get(index));
        PutObjectRequest request = new PutObjectRequest(BUCKET, key, files.get(index));
        request.setProgressCallback((req, currentSize, totalSize) ->
                MAIN.post(() -> listener.onProgress(currentSize, totalSize)));
        client.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                urls.add(objectUrl(endpoint, key));
                uploadNext(client, endpoint, dir, files, index + 1, urls, listener);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                LogUtils.e("oss upload failed: " + key + " " + (clientException != null ? clientException : serviceException));
                MAIN.post(listener::onFail);
            }
        });
    }

    private static String endpoint() {
        String server = System.getProperty(SERVER_PROPERTY);
        return server == null || server.isEmpty() ? ENDPOINT : server;
    }

    private static boolean isPathStyle() {
        String server = System.getProperty(SERVER_PROPERTY);
        return server != null && !server.isEmpty();
    }

    /**
     * One client per endpoint; a new one is built when the endpoint changes. The endpoint host is
     * put on the SDK's CNAME exclude list so the bucket stays part of every request, path-style
     * or as a sub-domain.
     */
    private static synchronized OSS client(String endpoint) {
        if (oss == null || !endpoint.equals(ossEndpoint)) {
            ClientConfiguration conf = new ClientConfiguration();
            conf.setCustomCnameExcludeList(Collections.singletonList(Uri.parse(endpoint).getHost()));
            conf.setPathStyleAccessEnable(isPathStyle());
            oss = new OSSClient(HabitApplication.ctx, endpoint,
                    new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET), conf);
            ossEndpoint = endpoint;
        }
        return oss;
    }

    /**
     * dir + yyyyMMdd/ + random id + the file's extension, e.g.
     * "teacher/record/20240102/5f0c....jpg".
     */
    private static String objectKey(String dir, String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        String ext = dot >= 0 ? name.substring(dot) : "";
        String day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        return dir + day + "/" + UUID.randomUUID().toString().replace("-", "") + ext;
    }

    private static String objectUrl(String endpoint, String key) {
        if (isPathStyle()) {
            return endpoint + "/" + BUCKET + "/" + key;
        }
        return "https://" + BUCKET + "." + Uri.parse(endpoint).getHost() + "/" + key;
    }

    public interface OnUploadFilesListener {
        /**
         * urls holds one URL per uploaded file, in the order of the files given.
         */
        void onSuccess(List<String> urls);

        void onProgress(long currentSize, long totalSize);

        void onFail();
    }
}
