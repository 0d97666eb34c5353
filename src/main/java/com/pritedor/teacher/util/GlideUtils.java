/*
 * Static helpers that start Glide image requests from a URL, local file or resource into an
 * ImageView or Glide target, each fixing its own mix of thumbnail, placeholder, error image, crop,
 * transform and caching. The loadimg family first turns a category code (HEAD to WODE_BG) into a
 * fallback drawable id used as both placeholder and error image; the other helpers take that id
 * directly. Every method builds and starts its request in one call, so no call order is needed.
 * The only shared state is the static GIF duration, which loadingGif's ready callback writes and
 * its posted task reads.
 */
package com.pritedor.teacher.util;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.RawRes;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.pritedor.teacher.HabitApplication;
import com.pritedor.teacher.R;

import java.io.File;

/**
 * * Glide加载缓存图片工具类
 */
public class GlideUtils {

    /***************************
     * 用户注册头像失败默认图
     ************************************/
    public static final int HEAD = 1;
    /***************************
     * 圈子成功默认图
     ************************************/
    public static final int QUANZI = 2;
    /***************************
     * 轮播
     ************************************/
    public static final int LUNBO = 3;

    // 父树叶树
    public static final int TREE = 4;
    /***************************
     * 知识 科技 图文默认图
     ************************************/
    public static final int ZHISHI = 5;

    /***************************
     * 主页树
     ************************************/
    public static final int MAIN_TREE = 6;

    /***************************
     * 习惯图标图片失败默认图
     ************************************/
    public static final int HABIT_ICON = 7;

    /***************************
     * 我的默认背景
     ************************************/
    public static final int WODE_BG = 8;

    /**
     * Total play time in milliseconds of the last GIF decoded by loadingGif; shared by every call,
     * and reset to 0 at the start of each ready callback before frame delays are summed.
     */
    private static int duration; //加载后gif总时长


    /**
     * Category codes 1 to 8 are swapped for a fallback drawable; any other value passes through
     * the switch unchanged and is used as a resource id as given, so the caller may pass a
     * drawable id directly.
     */
    public static void loadimg(Context context,String url,ImageView targetView,int errorid){
        switch (errorid) {
            case HEAD:
                errorid = R.mipmap.ic_launcher;
                break;
            case QUANZI:
                errorid = R.mipmap.quanzi_error;
                break;
            case TREE:
                errorid = R.mipmap.xiguanshezhi_shu;
                break;
            case LUNBO:
                errorid = R.mipmap.ic_launcher;
                break;
            case HABIT_ICON:
                errorid = R.mipmap.ic_launcher;
                break;
            case ZHISHI:
                errorid = R.drawable.faxian_default_small;
                break;
            case MAIN_TREE:
                errorid = R.mipmap.jiazai;
                break;
            case WODE_BG:
                errorid = R.mipmap.wode_ditu;
                break;

        }
        // The application context ties the request to the app, not to an Activity or Fragment, so
        // it is not paused or cancelled by their lifecycle. Glide shows a half-size thumbnail
        // first, skips the memory cache so the image is decoded again from the original kept on
        // disk, and shows errorid while loading and on failure.
        Glide.with(context.getApplicationContext()).load(url).thumbnail(0.5f).placeholder(errorid).centerCrop().dontAnimate().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.SOURCE).
                error(errorid).into(targetView);
    }

    /**
     * Same as loadimg but the thumbnail is one tenth size, and some categories map to other
     * fallbacks (LUNBO and ZHISHI differ).
     */
    public static void loadimgSmall400(Context context,String url,ImageView targetView,int errorid){

        switch (errorid) {
            case HEAD:
                // HEAD maps to 0 here, unlike the ic_launcher fallback in the other loadimg
                // methods.
                errorid = 0;
                break;
            case QUANZI:
                errorid = R.mipmap.quanzi_error;
                break;
            case TREE:
                errorid = R.mipmap.xiguanshezhi_shu;
                break;
            case LUNBO:
                errorid = R.drawable.img_defalte_images;
                break;
            case HABIT_ICON:
                errorid = R.mipmap.ic_launcher;
                break;
            case ZHISHI:
                errorid = R.mipmap.quanzi_etms;
                break;
            case MAIN_TREE:
                errorid = R.mipmap.jiazai;
                break;
            case WODE_BG:
                errorid = R.mipmap.wode_ditu;
                break;
        }
        // A 0.1 thumbnail fraction loads a much smaller preview first; for example a 1000 px wide
        // source gives a 100 px wide preview before the full image.
        Glide.with(context.getApplicationContext()).load(url).thumbnail(0.1f).placeholder(errorid).centerCrop().dontAnimate().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.SOURCE).
                error(errorid).into(targetView);
    }


    /**
     * Same mapping as loadimg, but the request follows the given context's lifecycle and adds
     * neither centerCrop nor dontAnimate, so the ImageView's own scale type and Glide's default
     * fade are used.
     */
    public static void loadimgSmall(Context context,String url,ImageView targetView,int errorid){

        switch (errorid) {
            case HEAD:
                errorid = R.mipmap.ic_launcher;
                break;
            case QUANZI:
                errorid = R.mipmap.quanzi_error;
                break;
            case TREE:
                errorid = R.mipmap.xiguanshezhi_shu;
                break;
            case LUNBO:
                errorid = R.mipmap.ic_launcher;
                break;
            case HABIT_ICON:
                errorid = R.mipmap.ic_launcher;
                break;
            case ZHISHI:
                errorid = R.mipmap.quanzi_etms;
                break;

            case MAIN_TREE:
                errorid = R.mipmap.jiazai;
                break;
            case WODE_BG:
                errorid = R.mipmap.wode_ditu;
                break;
        }


        Glide.with(context).load(url).thumbnail(0.5f).placeholder(errorid).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.SOURCE).
                error(errorid).into(targetView);
    }

    /**
     * Same as loadimg except the request is bound to the given context rather than the application
     * context.
     */
    public static void loadimgSmallsize(Context context,String url,ImageView targetView,int errorid){

        switch (errorid) {
            case HEAD:
                errorid = R.mipmap.ic_launcher;
                break;
            case QUANZI:
                errorid = R.mipmap.quanzi_error;
                break;
            case TREE:
                errorid = R.mipmap.xiguanshezhi_shu;
                break;
            case LUNBO:
                errorid = R.mipmap.ic_launcher;
                break;
            case HABIT_ICON:
                errorid = R.mipmap.ic_launcher;
                break;
            case ZHISHI:
                errorid = R.mipmap.quanzi_etms;
                break;

            case MAIN_TREE:
                errorid = R.mipmap.jiazai;
                break;
            case WODE_BG:
                errorid = R.mipmap.wode_ditu;
                break;
        }

        Glide.with(context).load(url).thumbnail(0.5f).placeholder(errorid).centerCrop().dontAnimate().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.SOURCE).
                error(errorid).into(targetView);
    }

    /*************************************************
     * 加载GIF动画
     ****************************************/
    public static void loadingGif(Context context, int resId, ImageView img, int placeholder) {
        // Loads a drawable or GIF resource with a half-size preview first; no diskCacheStrategy is
        // set, so Glide's default applies.
        Glide.with(context).load(resId)
                .thumbnail(0.5f)
                .placeholder(placeholder)
                .dontAnimate().into(img);
    }

    /*************************************************
     * 加载图图片 类型默认
     ****************************************/
    public static void loadingImgDefalteTypeSmall(Context context, String url, ImageView imageView) {
        // No placeholder or error image is set, so the view keeps whatever it showed until the
        // image or thumbnail arrives, and keeps it if the load fails.
        Glide.with(context.getApplicationContext())
                .load(url)
                .thumbnail(0.5f)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
    }



    /*************************************************
     * 加载图图片 类型默认
     ****************************************/
    public static void loadingImgDefalteType(Context context, String url, ImageView imageView) {
        // Same as the method above but bound to the given context, so a destroyed Activity or
        // Fragment cancels the request.
        Glide.with(context)
                .load(url)
                .thumbnail(0.5f)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
    }

    /***********************************************
     * 加载图片 类型默认 动画过度
     **************************************/
    public static void loadingImgDefalteTypeCrossFade(Context context, String url, ImageView imageView) {
        // crossFade fades the loaded drawable in over the placeholder or previous content instead
        // of swapping it at once.
        Glide.with(context)
                .load(url).crossFade()
                .thumbnail(0.5f)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
    }

    /***********************************************
     * 加载图片 类型默认 无动画
     **************************************/
    public static void loadingImgDefalteTypeNoAnim(Context context, String url, ImageView imageView) {
        // dontAnimate swaps the image in at once with no fade.
        Glide.with(context)
                .load(url)
                .dontAnimate()
                .thumbnail(0.5f)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
    }

    /***********************************************
     * 加载图片 类型默认 错位提示
     **************************************/
    public static void loadingImgDefalteTypeError(Context context, String url, ImageView imageView, int drawableRes) {
        // drawableRes serves as both loading placeholder and failure image, so the view never
        // shows an empty state.
        Glide.with(context)
                .load(url)
                .thumbnail(0.5f)
                .placeholder(drawableRes)
                .dontAnimate()
                .error(drawableRes)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
    }


    /*************************************************
     * 加载图图片 类型默认 居中裁剪
     ****************************************/
    public static void loadingImgDefalteTypeErrorSmall(Context context, String url, ImageView imageView, int drawableRes) {
        // Adds centerCrop, which scales the image to fill the view and trims the overflow, on top
        // of the placeholder and error handling of the method above.
        Glide.with(context)
                .load(url)
                .thumbnail(0.5f)
                .placeholder(drawableRes)
                .dontAnimate()
                .error(drawableRes)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
    }


    /***********************************************
     * 加载图片 类型默认 错位提示
     **************************************/
    public static void loadingImgDefalteTypeErrorNoAnim(Context context, String url, ImageView imageView, int drawableRes) {
        // No thumbnail is requested here, so the placeholder stays until the full image is ready.
        Glide.with(context)
                .load(url)
                .placeholder(drawableRes)
                .dontAnimate()
                .error(drawableRes)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
    }

    /***********************************************
     * 加载本地地址图片  类型默认 错位提示
     **************************************/
    public static void loadingImgDefalteTypeErrorLocal(Context context, String path, ImageView imageView, int drawableRes) {
        // The path is wrapped in a File, so a null path throws from the File constructor before
        // any request starts; a missing file shows drawableRes as the error image.
        Glide.with(context)
                .load(new File(path))
                .placeholder(drawableRes)
                .error(drawableRes)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
    }

    /************************************************
     * 加载图片到指定Target 错位提示
     **************************************/
    public static void loadingImgDefalteTypeErrorNoAnim(Context context, String url, GlideDrawableImageViewTarget target, int drawableRes) {
        // Loads into a target the caller builds instead of a bare ImageView, so the caller's
        // target decides how the drawable is shown.
        Glide.with(context)
                .load(url)
                .animate(R.anim.roate)
                .placeholder(drawableRes)
                .error(drawableRes)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(target);
    }

    /** ********************************************
     * 加载图片 类型圆角
     *************************************/
    public static void loadingImgRound(Context context, String url, ImageView imageView, int cornerF, int drawableId) {
        // Transforms run in the order given: CenterCrop first, then GlideRoundTransform with
        // cornerF, so the corners apply to the already cropped bitmap.
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(drawableId)
                .dontAnimate()
                .error(drawableId)
                .transform(new CenterCrop(context), new GlideRoundTransform(context, cornerF))
                .into(imageView);
    }


    /** ********************************************
     * 加载图轮播图小图
     *************************************/
    public static void loadingImgRoundSmall(Context context, String url, ImageView imageView, int cornerF) {
        // Same crop-then-round chain as loadingImgRound, with a one-tenth preview and no
        // placeholder or error image.
        Glide.with(context)
                .load(url)
                .thumbnail(0.1f)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .dontAnimate()
                .transform(new CenterCrop(context), new GlideRoundTransform(context, cornerF))
                .into(imageView);
    }

    /***************************************************
     * 加载图片类型 圆形
     *****************************/
    public static void loadingImgCircle(Context context, String url, ImageView imageView, int drawableId) {
        // GlideCircleTransform is the only transform, so no CenterCrop runs before it here.
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(drawableId)
                .dontAnimate()
                .error(drawableId)
                .transform(new GlideCircleTransform(context))
                .into(imageView);
    }

    /***************************************************
     * 加载图片类型 圆形
     *****************************/
    public static void loadingImgCircle(final Context context, String url, ImageView imageView) {
        // Same as the overload above without placeholder or error image; the view keeps its old
        // content until the image arrives or after a failure.
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .dontAnimate()
                .transform(new GlideCircleTransform(context))
                .into(imageView);
    }

    /*****************************************************
     * 加载缩略图片
     ***************************************************/
    public static void loadingImgDefalteTypeErrorWithListener(
            final Context context,
            String url,
            final ImageView imageView,
            int drawable,
            final OnLoadImgCompletListener onLoadImgCompletListener) {
        // The anonymous target subclass lets the listener run only on success; on failure the
        // error drawable is shown and the listener is not called.
        Glide.with(context)
                .load(url)
                .thumbnail(0.5f)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(drawable)
                .dontAnimate()
                .error(drawable)
                .into(new GlideDrawableImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        // super.onResourceReady sets the drawable into the view first, so the
                        // listener runs when the image is already on screen.
                        super.onResourceReady(resource, animation);
                        // A null listener is allowed and only skips the callback.
                        if (onLoadImgCompletListener != null) {
                            onLoadImgCompletListener.onLoadImgComplet(resource);
                        }
                    }
                });
    }

    /**
     * Callback for loadingImgDefalteTypeErrorWithListener, given the same drawable that was set
     * into the view.
     */
    public interface OnLoadImgCompletListener {
        public void onLoadImgComplet(GlideDrawable resource);
    }



    /**
     * Plays a GIF resource once, then swaps the view to endDraw after the GIF's total frame time
     * plus 800 ms.
     */
    public static void loadingGif(Context context, int placeholder, int resId, final ImageView target, final int endDraw) {
        Glide.with(context)
                .load(resId)
                .placeholder(placeholder)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .listener(new RequestListener<Integer, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, Integer model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // Returning false lets Glide go on and show the placeholder as the failure
                        // image, since no error image is set.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, Integer model, Target<GlideDrawable> glideTarget, boolean isFromMemoryCache, boolean isFirstResource) {
                        duration = 0;
                        // The cast needs resId to decode as an animated GIF; any other drawable
                        // type makes it throw ClassCastException.
                        GifDrawable drawable = (GifDrawable) resource;
                        GifDecoder decoder = drawable.getDecoder();
                        // Adds up each frame's delay from the decoder; for example 10 frames at
                        // 100 ms give duration 1000, so the end image is set at 1800 ms.
                        for (int i = 0; i < drawable.getFrameCount(); i ++) {
                            duration += decoder.getDelay(i); //每一帧需要播放的时长，然后全部加起来就是一次gif的时长
                        }

                        // gif播放一次的时长再加800ms后，切换到结束图片
                        new Handler().postDelayed(new Runnable() {

                            // new Handler() binds to the looper of the thread running this
                            // callback, which is where Glide delivers results, so the swap runs on
                            // the same thread that can touch the view.
                            @Override
                            public void run() {
                                // target is the ImageView captured from the outer method,
                                // shadowing nothing here because the callback's own parameter is
                                // named glideTarget.
                                if (target!=null) {
                                    target.setImageResource(endDraw);
                                }
                            }
                        }, duration + 800);
                        // false lets Glide still hand the GIF to the target below so it actually
                        // plays.
                        return false;
                    }
                })
                .into(new GlideDrawableImageViewTarget(target, 1)); //1表示只循环一次
    }


    /***************************************************
     * 加载图片类型 圆角
     *****************************/
    public static void loadingImgCircle(final Context context, String url, ImageView imageView, int cornerF, @DrawableRes int drawableId) {
        // Despite the name this applies the same CenterCrop plus GlideRoundTransform chain as
        // loadingImgRound, with no disk cache strategy set, so Glide's default caching applies.
        Glide.with(context)
                .load(url)
                .transform(new CenterCrop(context), new GlideRoundTransform(context, cornerF))
                .placeholder(drawableId)
                .error(drawableId)
                .into(imageView);
    }

    /**
     * 加载图片文件
     *
     * @param context  上下文
     * @param resId    图片资源id
     * @param iv 图片
     */
    public static void intoResource(Context context, @DrawableRes @IdRes @RawRes int resId, ImageView iv){
        // Plain load with Glide defaults: no placeholder, error image, transform or cache setting.
        Glide.with(context).load(resId).into(iv);
    }


    /**
     * 加载图片
     * 图片占用满横向 scaleType->fitXY
     *
     * @param context
     * @param url
     */
    public static void loadIntoUseFitWidth(Context context, String url, int placeid, final ImageView imageView) {
        // After the image loads, the listener forces FIT_XY and resizes the view's height so the
        // image fills the width at its own aspect ratio.
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // false keeps Glide's normal failure path, which shows placeid as the
                        // error image.
                        return false;
                    }

                    /**
                     * @param resource           资源文件，图片
                     * @param model
                     * @param target
                     * @param isFromMemoryCache
                     * @param isFirstResource
                     * @return
                     */
                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // A null view skips the resize; false still lets Glide finish the request.
                        if (imageView == null) {
                            return false;
                        }
                        // FIT_XY stretches to the view bounds, which match the image ratio once
                        // the height below is set.
                        if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        // Width inside the padding; before layout getWidth is 0, so scale becomes
                        // 0 and the height shrinks to the top and bottom padding alone.
                        int vw = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                        float scale = (float) vw / (float) resource.getIntrinsicWidth(); //这个表示缩放到当前图片占屏幕的比
                        // Example: a 1080 px wide view with no padding and a 540 x 300 image give
                        // scale 2.0, vh 600, and a layout height of 600.
                        int vh = Math.round(resource.getIntrinsicHeight() * scale);
                        params.height = vh + imageView.getPaddingTop() + imageView.getPaddingBottom();
                        // Setting the params again triggers a new layout with the computed height.
                        imageView.setLayoutParams(params);
                        return false;
                    }
                })
                .placeholder(placeid)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .error(placeid)
                .into(imageView);
    }

    /**
     * The first request shows a one-tenth preview with placeid as placeholder; the second request
     * below targets the same view.
     */
    public static void loadNetImage(Context context, String url, int placeid, ImageView imageView) {
        Glide.with(context).load(url)
                .thumbnail(0.1f)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(placeid)
                .dontAnimate()
                .into(imageView);
        // A request for the local placeid resource, used below as the thumbnail of the URL request
        // so the local image shows until the network image is ready.
        DrawableRequestBuilder<Integer> localRequestBuilder = Glide.with(context).load(placeid).diskCacheStrategy(DiskCacheStrategy.SOURCE);
        Glide.with(context).load(url)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .thumbnail(localRequestBuilder)
                .into(imageView);
    }

    /**
     * Same as the first request in loadNetImage alone: a 0.3 preview with placeid as placeholder
     * and no error image.
     */
    public static void loadNetImageSmall(Context context, String url, int placeid, ImageView imageView) {
        Glide.with(context).load(url)
                .thumbnail(0.3f)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(placeid)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * Fetches the URL with the application context and no view, so the result lands in Glide's
     * caches and the drawable itself is only logged and then dropped.
     */
    public static void downloadImg(String url) {
        // SimpleTarget built with no size loads the image at its original size.
        Glide.with(HabitApplication.getContext()).load(url).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                // Only logs on success; nothing is logged or reported when the download fails.
                LogUtils.e("downloadImg onResourceReady");
            }
        });
    }

}
