/*
 * Holds one attachment's title and URL as plain strings for AddSysMessageType's attachment list.
 * Nothing here validates or normalizes either value.
 */
package com.garnedor.crm.common.message.dto;

public class MessageAttachmentListType {

    private String messageAttachmentTitle;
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
