/*
 * Builds share requests for WeChat and QQ and hands them to the SDK objects the caller passes in.
 * The WeChat methods wrap an image path or a web page in a WXMediaMessage and tag a
 * SendMessageToWX.Req with the current time in milliseconds as its transaction. They pick the chat
 * or timeline scene from the type flag and call sendReq. The QQ methods fill a Bundle of string
 * keys and pass it to Tencent with the caller's listener. bitmap2Bytes shrinks a bitmap to the
 * byte array used as a WeChat thumbnail.
 */
package com.pritedor.teacher.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class ShareUtil {

    private Bundle params;

    /**
     * 微信分享-分享图片
     *
     * @param mPayType 0：分享给好友  其他：分享到朋友圈
     * @param mediaUrl 本地图片路径
     * @param api      微信API
     */
    public static void wechatShare(int mPayType, String mediaUrl, String title, String description, String imageUrl, IWXAPI api) {
        // filePath为可读写的文件路径，必须要在支持多媒体消息的应用内
        WXImageObject imgObj = new WXImageObject();
        imgObj.setImagePath(mediaUrl);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // The thumbnail is decoded from the same file, sampled toward 120 by 120, and then passed
        // through bitmap2Bytes with a 30000-byte limit.
        Bitmap rawBmp = ImageUtil.decodeSampledBitmapFromFile(mediaUrl,
                120, 120);
        // 设置缩略图
        msg.thumbData = bitmap2Bytes(rawBmp, 30000);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Only 0 selects the chat scene; any other value, negative ones included, posts to the
        // timeline.
        req.scene = mPayType == 0 ? SendMessageToWX.Req.WXSceneSession
                : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    /**
     * Tries PNG first. While the output exceeds maxSize, it re-encodes as JPEG at quality 100, 90
     * and so on down to 20. The loop stops once quality reaches 10, so the quality-20 result is
     * returned even if it is still above maxSize.
     */
    public static byte[] bitmap2Bytes(Bitmap bm, int maxSize) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        // PNG ignores the quality argument, so this pass keeps the full image.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);

        while (baos.toByteArray().length > maxSize && quality != 10) {
            // Without the reset, each JPEG pass would append to the previous bytes and the size
            // test would never see a smaller result.
            baos.reset(); // 重置baos即清空baos
            bm.compress(Bitmap.CompressFormat.JPEG, quality, baos);// 这里压缩options%，把压缩后的数据存放到baos中
            quality -= 10;
        }
        return baos.toByteArray();
    }

    /**
     * 微信分享-分享图片
     *
     * @param mPayType   0：分享给好友  其他：分享到朋友圈
     * @param imagePath  本地图片路径
     */
    public static void wechatShare(int mPayType, String title, String description, String imagePath, IWXAPI api) {

        WXImageObject imgObj = new WXImageObject();
        imgObj.setImagePath(imagePath);

        // Unlike the overload above, no thumbnail is set here; the title and description go on the
        // message instead.
        WXMediaMessage msg = new WXMediaMessage(imgObj);
        msg.title = title;
        msg.description = description;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = mPayType == 0 ? SendMessageToWX.Req.WXSceneSession
                : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    /**
     * 微信分享-分享网页
     *
     * @param mPayType   0：分享给好友  其他：分享到朋友圈
     * @param webpageUrl 网页地址
     * @param title      网页标题
     * @param bitmap       图片 质量不能太大
     * @param api        微信API
     */
    public static void wechatShareWeb(int mPayType, String webpageUrl, String title,
                                      String description, Bitmap bitmap, IWXAPI api) {
        //初始化一个WXWebpageObject对象，填写网页地址
        WXWebpageObject textObj = new WXWebpageObject();
        textObj.webpageUrl = webpageUrl;
        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(textObj);
        msg.title = title;
        msg.description = description;
        msg.setThumbImage(bitmap);
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());  // transaction字段用于唯一标识一个请求
        req.message = msg;
        req.scene = mPayType == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        //调用api接口，发送数据到微信
        api.sendReq(req);
    }

    /**
     * 分享到QQ空间
     *
     * @param title           标题
     * @param summary         描述
     * @param site            地址
     * @param targetUrl       分享的图片地址
     */
    public static void shareToQZone(Activity activity, IUiListener mIUiListener, Tencent mTencent, String title, String summary, String site, String targetUrl) {
        Bundle params = new Bundle();
        // Title and summary are concatenated with "", so a null argument is sent as the text
        // "null" rather than as a null value.
        params.putInt("req_type", 1);
        params.putString("title", "" + title);//必填
        params.putString("summary", "" + summary);//选填
        params.putString("targetUrl", "http://www.qq.com/news/1.html");//必填
        ArrayList<String> imageUrl = new ArrayList<>();
        // The targetUrl argument is sent as the single entry of the imageUrl list.
        imageUrl.add(targetUrl);
        params.putStringArrayList("imageUrl", imageUrl);
        mTencent.shareToQzone(activity, params,mIUiListener);
    }

    /**
     * 分享到QQ好友
     *
     * @param title           标题
     * @param summary         描述
     * @param site            地址
     * @param imageLocalUrl 本地分享图片，不能大于5M
     */
    public static void shareToQQ(Activity activity,IUiListener mIUiListener, Tencent mTencent, String title, String summary, String site, String imageLocalUrl) {
        Bundle params = new Bundle();
        params.putInt("req_type", 5);
        params.putString("imageLocalUrl", imageLocalUrl);
        mTencent.shareToQQ(activity, params, mIUiListener);
    }

}
