/*
 * Publishes text with attached files in two ways. publicSendNotice puts local files straight into
 * a multipart form. Its text fields go either into one encrypted DUOWEI part or into separate
 * parts, depending on Constants.isRSA. publishDynamicClass first uploads the files through OSSUtil
 * and, only once that succeeds, posts the returned references as a comma-joined IMAGES field in an
 * RSAHandler-wrapped request. Both methods report the server message and integral to the same
 * PublishDynamicView, and every failure goes to its onFail.
 */
package com.pritedor.teacher.mvp.presenter;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.Constants;
import com.pritedor.teacher.bean.BaseCallback;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.hwpay.RSAUtils;
import com.pritedor.teacher.hwpay.TextUtil;
import com.pritedor.teacher.mvp.v.PublishDynamicView;
import com.pritedor.teacher.net.Api;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.net.RetrofitManager;
import com.pritedor.teacher.util.DateUtils;
import com.pritedor.teacher.util.OSSUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

public class PublishDynamicPresenter {
    private PublishDynamicView publishDynamicView;

    public PublishDynamicPresenter(PublishDynamicView publishDynamicView) {
        this.publishDynamicView = publishDynamicView;
    }

    /**
     * FILElist must not be null, because its size is read. An empty list sends the form fields
     * alone.
     */
    public void publicSendNotice(String NOTICE_CONTENT, List<String> FILElist, String CLASS_ID, int NOTICE_FILETYPE, String NOTICE_VIDEOTYPE) {
        Api Api = RetrofitManager.getInstance().createReq(Api.class);
        // 这句必须要，是构成一个包含文件的请求体的基础，否则即使设置了 header 也只是普通的表单提交
        MultipartBody.Builder  builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // Object values let NOTICE_FILETYPE stay an int. RSAUtils.getString turns the whole map
        // into one String, whose bytes are then encrypted into the single DUOWEI part.
        Map<String, Object> map = new HashMap();
        // TIMESTAMP is added only when encryption is on. In both branches, a null NOTICE_VIDEOTYPE
        // or CLASS_ID is left out rather than sent empty.
        if (Constants.isRSA){
            map.put("TIMESTAMP", "" + DateUtils.getTime());
            map.put("USER_ID", AppConstant.USER_ID);
            map.put("NOTICE_CONTENT", TextUtil.checkContent(NOTICE_CONTENT));
            map.put("NOTICE_FILETYPE", NOTICE_FILETYPE);
            if (NOTICE_VIDEOTYPE != null){
                map.put("NOTICE_VIDEOTYPE", NOTICE_VIDEOTYPE);
            }
            if (CLASS_ID != null) {
                map.put("CLASS_ID", CLASS_ID);
            }
            builder.addFormDataPart("DUOWEI", RSAUtils.encryptData(RSAUtils.getString(map).getBytes()));
        }else {
            builder.addFormDataPart("USER_ID", AppConstant.USER_ID)
                    .addFormDataPart("NOTICE_CONTENT", TextUtil.checkContent(NOTICE_CONTENT));
            if (NOTICE_VIDEOTYPE != null){
                builder.addFormDataPart("NOTICE_VIDEOTYPE", NOTICE_VIDEOTYPE);
            }
            if (CLASS_ID != null) {
                builder.addFormDataPart("CLASS_ID", CLASS_ID);
            }
            builder.addFormDataPart("NOTICE_FILETYPE", NOTICE_FILETYPE + "");
        }

        // Each path becomes a file part named IMGS1, IMGS2 and so on, numbered from one and
        // keeping the file's own name. Three paths give IMGS1 to IMGS3.
        if (FILElist.size() > 0) {
            ArrayList<String> strArraylist = new ArrayList<>();
            strArraylist.addAll(FILElist);
            RequestBody FILE[] = new RequestBody[strArraylist.size()];
            for (int i = 0; i < strArraylist.size(); i++) {
                File file1 = new File(strArraylist.get(i));
                FILE[i] = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
                builder.addFormDataPart("IMGS" + (i + 1), file1.getName(), FILE[i]);
            }
        }
        MultipartBody multipartBody = builder.build();
        // The built body is split back into its parts, because sendNotice takes the list of parts
        // rather than one body.
        Api.sendNotice(multipartBody.parts()).enqueue(new BaseCallback<BaseEntity<List>>() {
            @Override
            public void onSuc(Response<BaseEntity<List>> response) {
                publishDynamicView.onPublishDynamic(response.body().getMsg(), response.body().getIntegral());

            }

            @Override
            public void onFail(String msg) {
                publishDynamicView.onFail(msg);
            }

        });
    }

    /**
     * TYPE and TONG are sent as decimal strings. FILETYPE goes through string concatenation, so a
     * null FILETYPE is sent as the text "null".
     */
    public void publishDynamicClass(String m_code_id, String TITLE, String CONTENT, int TYPE, List<String> FILElist,
                                    String CLASS_ID, String FILETYPE, String VIDEOTYPE, int TONG) {
        // No request is posted until OSSUtil reports success. An upload failure reports a fixed
        // message to the view and sends nothing, and progress updates are ignored.
        OSSUtil.uploadOssRecord(FILElist, new OSSUtil.OnUploadFilesListener() {
            @Override
            public void onSuccess(List<String> list) {
                Api Api = RetrofitManager.getInstance().createReq(Api.class);

                Map<String, String> map = new HashMap();
                map.put("USER_ID", AppConstant.USER_ID);
                map.put("TITLE", TITLE);
                map.put("CONTENT", TextUtil.checkContent(CONTENT));
                map.put("TONG", TONG + "");
                map.put("TYPE", TYPE + "");
                if (VIDEOTYPE != null)
                    map.put("VIDEOTYPE", VIDEOTYPE);
                if (CLASS_ID != null)
                    map.put("CLASS_ID", CLASS_ID);
                map.put("FILETYPE", FILETYPE + "");
                // The uploaded references are joined with commas and the trailing comma is cut
                // off, so ["a","b"] becomes "a,b". With a null or empty list, IMAGES is left out.
                if (list != null && list.size() > 0) {
                    StringBuilder strBuilder = new StringBuilder();
                    for (int i = 0; i < list.size(); i++) {
                        strBuilder.append(list.get(i)).append(",");
                    }
                    map.put("IMAGES", strBuilder.substring(0, strBuilder.length() - 1));
                }

                Api.SendDongTai(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<List>>() {
                    @Override
                    public void onSuc(Response<BaseEntity<List>> response) {
                        publishDynamicView.onPublishDynamic(response.body().getMsg(), response.body().getIntegral());
                    }
                    @Override
                    public void onFail(String msg) {
                        publishDynamicView.onFail(msg);
                    }
                });
            }
            @Override
            public void onProgress(long l, long l1) {
            }
            @Override
            public void onFail() {
                publishDynamicView.onFail("上传失败");
            }
        });
    }
}
