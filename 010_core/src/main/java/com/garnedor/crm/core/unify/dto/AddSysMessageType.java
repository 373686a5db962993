/*
 * Holds one unified-workbench message as a plain mutable bean: its content and release date, the
 * department, role, user and post it is sent to, the creator and last editor, web and mobile
 * business addresses, an open mode, a business type and a list of attachments. Every field starts
 * null and is read and written only through its getter and setter, with no checks or conversions.
 * UnifyAPIServiceImpl creates an empty instance, passes it to UnifyUtil.defaultMessage together
 * with the content, time, login user and addresses, and then to UnifyUtil.sendMessage, so any
 * field must be set before the send call; SysMessageService.addSysMessage also takes this type.
 */
package com.garnedor.crm.core.unify.dto;

import java.util.List;

/**
 * 统一工作台消息类型
 **/
public class AddSysMessageType {
    /**
     * 消息类型ID
     */
    private Long messageTypeId;
    /**
     * 发布日期
     */
    private String releaseDate;
    /**
     * 消息内容
     */
    private String messageContent;
    /**
     * 消息发送部门id
     */
    private String departmentId;
    /**
     * 消息发送角色id
     */
    private String roleId;
    /**
     * 消息发送用户id
     */
    private String userId;

    /**
     * 消息发送岗位id
     */
    private String postId;

    /**
     * 创建人所在部门id
     */
    private String creatoeDepartmentId;
    /**
     * 消息来源平台
     */
    private String messageIssue;

    /**
     * 创建人id
     */
    private Long creator;
    /**
     * 最后编辑人id
     */
    private Long lastEditor;
    /**
     * 岗位名称
     */
    private String deptRoleName;

    /**
     * 业务地址
     */
    private String businessAddress;
    /**
     * 移动端业务地址
     */
    private String mobileBusinessAddress;
    /**
     * 打开方式
     */
    private String openWay;

    /**
     * 消息附件列表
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

    /**
     * The date is kept as given text; nothing here parses it or checks its format, so the caller
     * alone decides how it is written.
     */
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

    /**
     * The recipient IDs are Strings, while creator and lastEditor are Long, so numeric IDs must be
     * turned into text before they are set here.
     */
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

    /**
     * Unlike the recipient IDs, the creator is a single Long, and null stays null when nothing is
     * set.
     */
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

    /**
     * 业务类型
     */
    private String businessType;

    public String getBusinessType() {
        return businessType;
    }

    /**
     * businessType is declared among the methods, yet it is an ordinary field like the others and
     * starts null.
     */
    public void setBusinessType(String businessType) {
        this.businessType = businessType;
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
        // Returns the stored list itself rather than a copy, so changing the returned list changes
        // this message; it is null until the setter is called.
        return messageAttachmentListList;
    }

    public void setMessageAttachmentListList(
            List<MessageAttachmentListType> messageAttachmentListList) {
        // Keeps the caller's list reference as it is, so later changes to that list also show in
        // this message.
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
