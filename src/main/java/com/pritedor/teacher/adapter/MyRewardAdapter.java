/*
 * Shows award entries as image tiles with a count, and for each bound row prepares an award image
 * on a background thread. The thread names a cache file from the first award record's id plus the
 * URL's last path segment. If that file is missing or nearly empty, the thread downloads the image
 * and, for award types "1" to "3", prints the child's name, habit or time range, stars and date
 * onto a copy, then saves it as PNG. The finished file is posted to Glide on the main thread, but
 * only while the holder's pos still matches and clear is false.
 */
package com.pritedor.teacher.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pritedor.teacher.HabitApplication;
import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.ClassRewardBean;
import com.pritedor.teacher.bean.RewardListBean;
import com.pritedor.teacher.util.DownLoadUtils;
import com.pritedor.teacher.util.FileUtils;
import com.pritedor.teacher.util.GlideUtils;
import com.pritedor.teacher.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MyRewardAdapter extends RecyclerView.Adapter<MyRewardAdapter.MyRewardViewHolder> {

    private Context context;
    /**
     * Every bind and every worker thread reads data.get(position), so the list must keep that
     * index valid until the thread finishes drawing.
     */
    private List<ClassRewardBean> data;
    /**
     * May be null; clicks are then ignored.
     */
    private OnclickListener onclickListener;

    public MyRewardAdapter(Context context, List<ClassRewardBean> data, OnclickListener onclickListener) {
        this.context = context;
        this.data = data;
        this.onclickListener = onclickListener;
    }

    @Override
    public MyRewardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_my_reward, null);

        return new MyRewardViewHolder(view);
    }

    /**
     * When true, keeps any pending or later result out of the ImageViews. Each post checks it once
     * on the worker thread before posting and again inside the runnable on the main thread.
     */
    private boolean clear = false;

    @Override
    public void onBindViewHolder(final MyRewardViewHolder holder, final int position) {
        ClassRewardBean classRewardBean = data.get(position);
        // The tile first shows the award URL through Glide. The worker started below may later
        // replace it with the file that has the text printed on it.
        GlideUtils.loadingImgDefalteTypeErrorSmall(context, classRewardBean.getAWARD_URL(), holder.imgIv, R.drawable.img_defalte_images);
        // The count gets the suffix 张 appended, so an AWARD_NUM of 3 shows as 3张.
        holder.numTv.setText(classRewardBean.getAWARD_NUM() + "张");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was bound.
                if (onclickListener != null) {
                    onclickListener.onClick(position);
                }
            }
        });

        // 在后台线程中下载奖状图片并写入文字
        holder.pos = position;
        // A thread left from this holder's previous bind is interrupted and dropped before the new
        // one is made. Because pos already holds the new position, any image that earlier thread
        // still produces fails the pos check and is not shown in this row.
        if (holder.thr != null) {
            holder.thr.interrupt();
            holder.thr = null;
        }
        // All work below runs off the main thread: file naming, the cache check, the download and
        // the drawing. Only the final Glide load is posted back to the main looper.
        holder.thr = new Thread() {

            @Override
            public void run() {
                //根据链接获取文件名
                final String tSvgDownPath = data.get(position).getAWARD_URL();
                // Takes the text after the last separator. For example, a URL ending in
                // /award/a.png gives a.png. A URL with no separator gives lastIndexOf -1, so the
                // whole string is used.
                final String fromUrl = tSvgDownPath.substring(tSvgDownPath.lastIndexOf(File.separator) + 1);
                ArrayList<RewardListBean> tAwardList = data.get(position).getAWARD_LIST();
                // AWARD_LIST must hold at least one record. Its id is put in front of the URL
                // segment, so two awards that share an image URL get different cache files; an id
                // of 12 with a.png gives 12a.png.
                String fromId = tAwardList.get(0).getUSER_AWARD_ID() + "";
                final String fileName = fromId + fromUrl;
                // The cache path checked below lies under HabitApplication.downloadFile. It is the
                // same file that saveBitmap overwrites and that each Glide post loads.
                final File file = new File(HabitApplication.downloadFile, fileName);
                LogUtils.e("file name:" + fileName);
                // A length of 0 or 1 counts as missing, so an empty leftover file is built again
                // instead of being shown.
                if (!file.exists() || file.length() <= 1) {
                    LogUtils.e("not exists");
                    //根据奖状类型执行相关操作
                    int i = -1;
                    // Maps type strings "1", "2" and "3" to 0, 1 and 2. Any other string leaves i
                    // at -1, which reaches the default branch.
                    switch (data.get(position).getAWARD_TYPE()) {
                        case "1":
                            i = 0;
                            break;
                        case "2":
                            i = 1;
                            break;
                        case "3":
                            i = 2;
                            break;
                    }
                    // Cases 0 to 2 print text onto the downloaded image. The default branch shows
                    // the download without changes.
                    switch (i) {
                        case 0:
                            LogUtils.e("case1");
                            try {
                                // The download targets FileUtils.getDownLoadPath(fileName) and
                                // calls onDownLoadFinished with the path of the result. onProgress
                                // and onFail do nothing, so after a failed download the tile keeps
                                // the image loaded at bind time.
                                DownLoadUtils.downloadUpdateFile(tSvgDownPath, FileUtils.getDownLoadPath(fileName), new DownLoadUtils.DownloadListener() {
                                    @Override
                                    public void onDownLoadFinished(String filePath) {
                                        Bitmap bitmap;
                                        try {
                                            // decodeFile returns null for a file it cannot decode.
                                            // getWidth then throws, and the catch below deletes the
                                            // file so a later bind builds it again.
                                            bitmap = BitmapFactory.decodeFile(filePath);
                                            int width = bitmap.getWidth();
                                            int height = bitmap.getHeight();

                                            // A decoded bitmap is immutable by default and a
                                            // Canvas needs a mutable one, so a blank ARGB_8888
                                            // bitmap of the same size is made and the original is
                                            // drawn onto it first.
                                            Bitmap mutable = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

                                            Canvas canvas = new Canvas(mutable);
                                            Paint paint = new Paint();
                                            // Every label uses this one paint: 36-pixel black
                                            // text. All x and y values below are absolute pixels
                                            // of the decoded image and are not scaled to its width
                                            // or height.
                                            paint.setTextSize(36);
                                            paint.setColor(Color.BLACK);
                                            paint.setDither(true);
                                            paint.setFilterBitmap(true);
                                            // Source and destination rectangles are the same size,
                                            // so the original is copied pixel for pixel with no
                                            // scaling.
                                            canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                                                    new Rect(0, 0, width, height), paint);

                                            // Reused for each label; every getTextBounds call
                                            // overwrites it with the width of the current text.
                                            Rect bounds = new Rect();
                                            //宝贝名字
                                            String text1 = data.get(position).getAWARD_LIST().get(0).getAWARD_USER_NAME() + "";
                                            paint.getTextBounds(text1, 0, text1.length(), bounds);
                                            // Centres the name in a 150-pixel span that starts at
                                            // x 200. A name 90 pixels wide starts at (150 - 90) /
                                            // 2 + 200 = 230. A name wider than 150 starts left of
                                            // 200. The y value is the text baseline.
                                            canvas.drawText(text1, (150 - bounds.width()) / 2 + 200, 320, paint);

                                            //习惯名称
                                            text1 = data.get(position).getAWARD_LIST().get(0).getHABIT_NAME() + "";
                                            paint.getTextBounds(text1, 0, text1.length(), bounds);
                                            // Centres the habit name in a 180-pixel span from x
                                            // 250. A width of 100 gives (180 - 100) / 2 + 250 =
                                            // 290.
                                            canvas.drawText(text1, (180 - bounds.width()) / 2 + 250, 470, paint);

                                            //星星数
                                            text1 = data.get(position).getAWARD_LIST().get(0).getSTAR_NUM() + "";
                                            // The star count is not measured. It is drawn with its
                                            // left edge at x 720 on the same baseline as the habit
                                            // name.
                                            canvas.drawText(text1, 720, 470, paint);

                                            //年
                                            text1 = data.get(position).getAWARD_LIST().get(0).getUSER_AWARD_TIME().substring(0, 4) + "";
                                            canvas.drawText(text1, 730, 770, paint);

                                            //月
                                            text1 = data.get(position).getAWARD_LIST().get(0).getUSER_AWARD_TIME().substring(5, 7) + "";
                                            canvas.drawText(text1, 870, 770, paint);

                                            //日
                                            text1 = data.get(position).getAWARD_LIST().get(0).getUSER_AWARD_TIME().substring(8, 10) + "";
                                            canvas.drawText(text1, 970, 770, paint);

                                            canvas.save();
                                            canvas.restore();

                                            // 存储新合成的图片
                                            saveBitmap(mutable, file);

                                            // The image is set through the main looper because
                                            // views and Glide targets are used on the UI thread.
                                            // The pos and clear checks are repeated on the main
                                            // thread, so a row rebound after the post does not
                                            // receive this image.
                                            if (holder.pos == position && !clear) {
                                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                                    public void run() {
                                                        if (holder.imgIv != null && holder.pos == position && !clear) {
                                                            Glide.with(context).load(file).into(holder.imgIv);
                                                        }
                                                    }
                                                });
                                            }
                                        } catch (Exception e) {
                                            // Errors from drawing or saving also end up here. No
                                            // image is posted, so the tile keeps the image it got
                                            // at bind time.
                                            e.printStackTrace();
                                            file.delete();
                                        }
                                    }

                                    @Override
                                    public void onProgress(int progress) {

                                    }

                                    @Override
                                    public void onFail() {

                                    }
                                });
                            } catch (Exception e) {
                                // Only exceptions thrown by downloadUpdateFile itself arrive here.
                                // They are printed, and the cache file is left as it is.
                                e.printStackTrace();
                            }
                            break;
                        // Uses the same steps as case 0. The labels differ: the time range
                        // replaces the habit name and stars, and the date sits on baseline 760
                        // with the year at x 740.
                        case 1:
                            LogUtils.e("case2");
                            try {
                                DownLoadUtils.downloadUpdateFile(tSvgDownPath, FileUtils.getDownLoadPath(fileName), new DownLoadUtils.DownloadListener() {
                                    @Override
                                    public void onDownLoadFinished(String filePath) {
                                        Bitmap bitmap;
                                        try {
                                            bitmap = BitmapFactory.decodeFile(file.getPath());
                                            int width = bitmap.getWidth();
                                            int height = bitmap.getHeight();

                                            Bitmap mutable = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

                                            Canvas canvas = new Canvas(mutable);
                                            Paint paint = new Paint();
                                            paint.setTextSize(36);
                                            paint.setColor(Color.BLACK);
                                            paint.setDither(true);
                                            paint.setFilterBitmap(true);
                                            canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                                                    new Rect(0, 0, width, height), paint);

                                            Rect bounds = new Rect();
                                            //宝贝名字
                                            String text1 = data.get(position).getAWARD_LIST().get(0).getAWARD_USER_NAME() + "";
                                            paint.getTextBounds(text1, 0, text1.length(), bounds);
                                            canvas.drawText(text1, (150 - bounds.width()) / 2 + 200, 320, paint);

                                            //时间段
                                            text1 = data.get(position).getAWARD_LIST().get(0).getTIME_RANGE() + "";
                                            paint.getTextBounds(text1, 0, text1.length(), bounds);
                                            // Centres the range in a 500-pixel span from x 320. A
                                            // width of 200 gives (500 - 200) / 2 + 320 = 470.
                                            canvas.drawText(text1, (500 - bounds.width()) / 2 + 320, 400, paint);

                                            //年
                                            text1 = data.get(position).getAWARD_LIST().get(0).getUSER_AWARD_TIME().substring(0, 4) + "";
                                            canvas.drawText(text1, 740, 760, paint);

                                            //月
                                            text1 = data.get(position).getAWARD_LIST().get(0).getUSER_AWARD_TIME().substring(5, 7) + "";
                                            canvas.drawText(text1, 870, 760, paint);

                                            //日
                                            text1 = data.get(position).getAWARD_LIST().get(0).getUSER_AWARD_TIME().substring(8, 10) + "";
                                            canvas.drawText(text1, 970, 760, paint);

                                            canvas.save();
                                            canvas.restore();

                                            // 存储新合成的图片
                                            saveBitmap(mutable, file);

                                            // The same two-stage check as in case 0: once here on
                                            // the worker, then again on the main thread before
                                            // Glide runs.
                                            if (holder.pos == position && !clear) {
                                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                                    public void run() {
                                                        if (holder.imgIv != null && holder.pos == position && !clear) {
                                                            Glide.with(context).load(file).into(holder.imgIv);
                                                        }
                                                    }
                                                });
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            file.delete();
                                        }
                                    }

                                    @Override
                                    public void onProgress(int progress) {

                                    }

                                    @Override
                                    public void onFail() {

                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        // Prints exactly the same labels at the same positions as case 1: name,
                        // time range and date.
                        case 2:
                            LogUtils.e("case3");
                            try {
                                DownLoadUtils.downloadUpdateFile(tSvgDownPath, FileUtils.getDownLoadPath(fileName), new DownLoadUtils.DownloadListener() {
                                    @Override
                                    public void onDownLoadFinished(String filePath) {
                                        Bitmap bitmap;
                                        try {
                                            bitmap = BitmapFactory.decodeFile(filePath);
                                            int width = bitmap.getWidth();
                                            int height = bitmap.getHeight();

                                            Bitmap mutable = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

                                            Canvas canvas = new Canvas(mutable);
                                            Paint paint = new Paint();
                                            paint.setTextSize(36);
                                            paint.setColor(Color.BLACK);
                                            paint.setDither(true);
                                            paint.setFilterBitmap(true);
                                            canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                                                    new Rect(0, 0, width, height), paint);

                                            Rect bounds = new Rect();
                                            //宝贝名字
                                            String text1 = data.get(position).getAWARD_LIST().get(0).getAWARD_USER_NAME() + "";
                                            paint.getTextBounds(text1, 0, text1.length(), bounds);
                                            canvas.drawText(text1, (150 - bounds.width()) / 2 + 200, 320, paint);

                                            //时间段
                                            text1 = data.get(position).getAWARD_LIST().get(0).getTIME_RANGE() + "";
                                            paint.getTextBounds(text1, 0, text1.length(), bounds);
                                            canvas.drawText(text1, (500 - bounds.width()) / 2 + 320, 400, paint);

                                            //年
                                            text1 = data.get(position).getAWARD_LIST().get(0).getUSER_AWARD_TIME().substring(0, 4) + "";
                                            canvas.drawText(text1, 740, 760, paint);

                                            //月
                                            text1 = data.get(position).getAWARD_LIST().get(0).getUSER_AWARD_TIME().substring(5, 7) + "";
                                            canvas.drawText(text1, 870, 760, paint);

                                            //日
                                            text1 = data.get(position).getAWARD_LIST().get(0).getUSER_AWARD_TIME().substring(8, 10) + "";
                                            canvas.drawText(text1, 970, 760, paint);

                                            canvas.save();
                                            canvas.restore();

                                            // 存储新合成的图片
                                            saveBitmap(mutable, file);

                                            if (holder.pos == position && !clear) {
                                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                                    public void run() {
                                                        if (holder.imgIv != null && holder.pos == position && !clear) {
                                                            Glide.with(context).load(file).into(holder.imgIv);
                                                        }
                                                    }
                                                });
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            file.delete();
                                        }
                                    }

                                    @Override
                                    public void onProgress(int progress) {

                                    }

                                    @Override
                                    public void onFail() {

                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        // Reached for any type other than "1", "2" or "3". Nothing is drawn or
                        // saved here.
                        default:
                            LogUtils.e("case4");
                            try {
                                DownLoadUtils.downloadUpdateFile(tSvgDownPath, FileUtils.getDownLoadPath(fileName), new DownLoadUtils.DownloadListener() {
                                    @Override
                                    public void onDownLoadFinished(String filePath) {
                                        // 直接显示下载的图片
                                        if (holder.pos == position && !clear) {
                                            // Loads file once the download reports it is finished,
                                            // after the same position and clear checks as the
                                            // drawn cases.
                                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                                public void run() {
                                                    if (holder.imgIv != null && holder.pos == position && !clear) {
                                                        Glide.with(context).load(file).into(holder.imgIv);
                                                    }
                                                }
                                            });
                                        }
                                    }

                                    @Override
                                    public void onProgress(int progress) {

                                    }

                                    @Override
                                    public void onFail() {

                                    }
                                });
                            } catch (Exception e) {
                                //ignore
                            }
                            break;
                    }
                } else {
                    // The cache file exists and holds more than one byte. No download or drawing
                    // happens; the file is only posted for display.
                    LogUtils.e("exists");
                    // Checked here to skip a post for a row that has already moved on. It is
                    // checked again inside the runnable because the row can be rebound between
                    // posting and running.
                    if (holder.pos == position && !clear) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            public void run() {
                                if (holder.imgIv != null && holder.pos == position && !clear) {
                                    Glide.with(context).load(file).into(holder.imgIv);
                                }
                            }
                        });
                    }

                }

            }
        };
        // Started only after it is stored in the holder, so the next bind of this holder can find
        // it and interrupt it.
        holder.thr.start();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * PNG is lossless, so the quality value of 100 does not change the output. An IOException from
     * opening the stream goes to the caller's catch, which deletes the file.
     */
    private static void saveBitmap(Bitmap bitmap, File file) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            // The finally block closes the stream even when compress throws, so no open handle is
            // left on the cache file.
            out.close();
        }
    }

    public class MyRewardViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgIv;
        private TextView numTv;


        public MyRewardViewHolder(View view) {
            super(view);
            imgIv = (ImageView) view.findViewById(R.id.iv_item_my_reward);
            numTv = (TextView) view.findViewById(R.id.tv_item_my_reward_num);
        }

        /**
         * The worker started by this holder's latest bind. It is replaced on each bind after the
         * previous one is interrupted.
         */
        private Thread thr;
        /**
         * Written on the main thread during bind, and read both by the worker and by the posted
         * runnable. It is compared with the position each worker captured to decide whether that
         * worker's image still belongs to this row.
         */
        private int pos;
    }

    public interface OnclickListener {
        /**
         * Receives the position captured when the clicked row was bound.
         */
        void onClick(int pos);
    }

}
