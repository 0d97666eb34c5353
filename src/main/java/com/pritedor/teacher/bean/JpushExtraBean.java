package com.pritedor.teacher.bean;

/**
 * Extras of a push message, handed to ReceiverMessageUtil.handleMessage. NewsAdapter fills it from
 * a message-list row (the message id goes into messageDesc).
 */
public class JpushExtraBean {

    private String messageType;
    private String contentType;
    private String messageContent;
    private String messageDesc;

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public String getMessageDesc() {
        return messageDesc;
    }

    public void setMessageDesc(String messageDesc) {
        this.messageDesc = messageDesc;
    }
}
