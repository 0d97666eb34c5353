/*
 * Upload callbacks: success passes head and route strings, while onFail carries no message.
 */
package com.pritedor.teacher.mvp.v;

public interface UploadHeadView {
    void onUploadHead(String head, String route);
    void onFail();
}
