/*
 * View callbacks: success passes two identifiers, id and articalId, or a failure message.
 */
package com.pritedor.teacher.mvp.v;

public interface PublishDynamicView {
    void onPublishDynamic(String id, String articalId);
    void onFail(String msg);
}
