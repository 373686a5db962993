/*
 * Display object for one comment on a business record: which record it belongs to by type and id,
 * the text, the author and the author's department each by id and name, when it was created, a
 * deletion flag and its attachments. Attachments appear twice, as uploaded ids in fileIds and as
 * FileInfoVo details split by the field notes into general files and pictures. Nothing here is
 * computed or checked, so any field may be null, and keeping ids, names and lists in step is up to
 * whoever fills it.
 */
package com.garnedor.crm.common.api.comment.vo;

import com.garnedor.crm.common.api.fileInfo.vo.FileInfoVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;
import java.util.List;

/**
 * <p>
 * 评论信息表 信息展示类
 * </p>
 *
 */
@ApiModel("评论基本信息")
public class CrmCommentVo {

    @ApiModelProperty("评论id")
    private Long commentId;

    @ApiModelProperty("业务类型")
    private String businessType;

    @ApiModelProperty("业务id")
    private Long businessId;

    @ApiModelProperty("内容")
    private String content;

    /**
     * Spelled targe here and in its getter and setter alike; rename all three together or the
     * property pairing breaks.
     */
    @ApiModelProperty("目标id")
    private Long targeId;

    @ApiModelProperty("创建人id")
    private Long createPersion;

    @ApiModelProperty("创建人名称")
    private String createPersionName;

    /**
     * LocalDateTime carries no zone or offset, so the time is read in whatever zone its producer
     * used.
     */
    @ApiModelProperty("创建时间")
    private LocalDateTime createTime;

    /**
     * Kept as a String rather than a boolean, so checks compare text values.
     */
    @ApiModelProperty("是否删除")
    private String delFlag;

    @ApiModelProperty("创建部门id")
    private Long ownDepartment;

    @ApiModelProperty("创建部门名称")
    private String ownDepartmentName;


    /**
     * Ids are strings here although the other ids in this class are Long.
     */
    @ApiModelProperty("上传附件id集合")
    private List<String> fileIds;

    private String replyPersionName;

    @ApiModelProperty("附件信息集合")
    private List<FileInfoVo> fileList;

    @ApiModelProperty("图片信息集合")
    private List<FileInfoVo> images;

    public Long getCommentId() {
        return commentId;
    }

    public void setCommentId(Long commentId) {
        this.commentId = commentId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public Long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getTargeId() {
        return targeId;
    }

    public void setTargeId(Long targeId) {
        this.targeId = targeId;
    }

    public Long getCreatePersion() {
        return createPersion;
    }

    public void setCreatePersion(Long createPersion) {
        this.createPersion = createPersion;
    }

    public String getCreatePersionName() {
        return createPersionName;
    }

    public void setCreatePersionName(String createPersionName) {
        this.createPersionName = createPersionName;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public Long getOwnDepartment() {
        return ownDepartment;
    }

    public void setOwnDepartment(Long ownDepartment) {
        this.ownDepartment = ownDepartment;
    }

    public String getOwnDepartmentName() {
        return ownDepartmentName;
    }

    public void setOwnDepartmentName(String ownDepartmentName) {
        this.ownDepartmentName = ownDepartmentName;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public List<String> getFileIds() {
        return fileIds;
    }

    public void setFileIds(List<String> fileIds) {
        this.fileIds = fileIds;
    }

    public String getReplyPersionName() {
        return replyPersionName;
    }

    public void setReplyPersionName(String replyPersionName) {
        this.replyPersionName = replyPersionName;
    }

    public List<FileInfoVo> getFileList() {
        return fileList;
    }

    public void setFileList(List<FileInfoVo> fileList) {
        this.fileList = fileList;
    }

    public List<FileInfoVo> getImages() {
        return images;
    }

    public void setImages(List<FileInfoVo> images) {
        this.images = images;
    }
}
