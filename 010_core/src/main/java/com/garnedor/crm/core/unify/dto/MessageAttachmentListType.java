/*
 * Describes one message attachment as a title and URL pair; instances are placed in the attachment
 * list of AddSysMessageType. Both fields start null and are set and read through plain accessors,
 * with no validation of either value.
 */
package com.garnedor.crm.core.unify.dto;

/**
 * 消息附件
 **/
public class MessageAttachmentListType {

    /**
     * 名称
     */
    private String messageAttachmentTitle;
    /**
     * URl
     */
    private String messageAttachmentUrl;

    public String getMessageAttachmentTitle() {
        return messageAttachmentTitle;
    }

    public void setMessageAttachmentTitle(String messageAttachmentTitle) {
        this.messageAttachmentTitle = messageAttachmentTitle;
    }

    public String getMessageAttachmentUrl() {
        return messageAttachmentUrl;
    }

    public void setMessageAttachmentUrl(String messageAttachmentUrl) {
        this.messageAttachmentUrl = messageAttachmentUrl;
    }
}
