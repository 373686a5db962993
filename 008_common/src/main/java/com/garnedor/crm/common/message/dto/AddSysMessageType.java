/*
 * Mutable bean describing one system message, filled by MessagePushServiceImpl and handed to
 * MessageSendUtil.sendMessage. On that push path only content, release date, message type, PC
 * business address, recipient ids and openWay are set. Every other field stays null there,
 * including the department, role and post targets, creator and editor, and the attachment list.
 * All fields are plain values with no validation.
 */
package com.garnedor.crm.common.message.dto;

import java.util.List;

public class AddSysMessageType {

    /**
     * The push path always sets this to MessagePushConstant.MESSAGE_TYPE_OTHER.
     */
    private Long    messageTypeId;

    /**
     * Held as text, not a date type. The push path fills it from a LocalDateTime formatted as
     * yyyy-MM-dd HH:mm:ss, so it has second precision.
     */
    private String  releaseDate;

    /**
     * Receives the template content after ${key} placeholders have been replaced.
     */
    private String   messageContent;

    private String    departmentId;

    private String roleId;

    /**
     * A single string that can carry several recipients. The push path writes comma-joined ids
     * such as "101,102,103", at most 40 per message.
     */
    private String userId;

    private String postId;

    private String creatoeDepartmentId;

    private String    messageIssue;

    private Long creator;

    private Long lastEditor;

    private String deptRoleName;

    /**
     * Set to the PC jump url on the push path.
     */
    private String businessAddress;

    /**
     * The push path never sets this. The mobile url is sent only through the card path in
     * EimPushUtil instead.
     */
    private String mobileBusinessAddress;

    // 1-表示web   2-表示 h5
    private String openWay;

    /**
     * May be null when no attachments are given. The getter returns whatever list was set, without
     * copying it or supplying a default.
     */
    private List<MessageAttachmentListType> messageAttachmentListList;

    public Long getMessageTypeId() {
        return messageTypeId;
    }

    public void setMessageTypeId(Long messageTypeId) {
        this.messageTypeId = messageTypeId;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCreatoeDepartmentId() {
        return creatoeDepartmentId;
    }

    public void setCreatoeDepartmentId(String creatoeDepartmentId) {
        this.creatoeDepartmentId = creatoeDepartmentId;
    }

    public String getMessageIssue() {
        return messageIssue;
    }

    public void setMessageIssue(String messageIssue) {
        this.messageIssue = messageIssue;
    }

    public Long getCreator() {
        return creator;
    }

    public void setCreator(Long creator) {
        this.creator = creator;
    }

    public Long getLastEditor() {
        return lastEditor;
    }

    public void setLastEditor(Long lastEditor) {
        this.lastEditor = lastEditor;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public void setBusinessAddress(String businessAddress) {
        this.businessAddress = businessAddress;
    }

    public String getMobileBusinessAddress() {
        return mobileBusinessAddress;
    }

    public void setMobileBusinessAddress(String mobileBusinessAddress) {
        this.mobileBusinessAddress = mobileBusinessAddress;
    }

    public String getOpenWay() {
        return openWay;
    }

    public void setOpenWay(String openWay) {
        this.openWay = openWay;
    }


    public List<MessageAttachmentListType> getMessageAttachmentListList() {
        return messageAttachmentListList;
    }

    public void setMessageAttachmentListList(List<MessageAttachmentListType> messageAttachmentListList) {
        this.messageAttachmentListList = messageAttachmentListList;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getDeptRoleName() {
        return deptRoleName;
    }

    public void setDeptRoleName(String deptRoleName) {
        this.deptRoleName = deptRoleName;
    }
}
