/*
 * Maps one row of the CRM_COMMENT table for MyBatis-Plus, and because the class extends Model an
 * instance can run its own inserts, updates and queries. The id uses IdType.ASSIGN_ID, so
 * MyBatis-Plus generates it on insert when it is null. Fields marked exist = false are not
 * columns: they carry file ids, attachment and image lists and a reply name alongside the row, and
 * are neither written nor read by the table mapping.
 */
package com.garnedor.crm.core.comment.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.extension.activerecord.Model;
import com.garnedor.crm.common.api.fileInfo.vo.FileInfoAPIVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;
import java.util.List;

/**
 * 概述：crm_评论基本信息(Crm_comment)实体对象
 */
@ApiModel(value = "评论基本信息")
@TableName("CRM_COMMENT")
public class CrmCommentEntity extends  Model<CrmCommentEntity> {


    /**
     * 评论id
     */
    @ApiModelProperty(value = "评论id")
    @TableId(value = "COMMENT_ID", type = IdType.ASSIGN_ID)
    private Long commentId;

    /**
     * 业务类型
     */
    @ApiModelProperty(value = "业务类型")
    @TableField(value = "BUSINESS_TYPE")
    private String businessType;

    /**
     * 业务id
     */
    @ApiModelProperty(value = "业务id")
    @TableField(value = "BUSINESS_ID")
    private Long businessId;

    /**
     * 内容
     */
    @ApiModelProperty(value = "内容")
    @TableField(value = "CONTENT")
    private String content;

    /**
     * 目标id
     */
    @ApiModelProperty(value = "目标id")
    @TableField(value = "TARGE_ID")
    private Long targeId;

    /**
     * 创建人id
     */
    @ApiModelProperty(value = "创建人id")
    @TableField(value = "CREATE_PERSION")
    private Long createPersion;


    /**
     * 创建人名称
     */
    @ApiModelProperty(value = "创建人名称")
    @TableField(value = "CREATE_PERSION_NAME")
    private String createPersionName;


    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间")
    @TableField(value = "CREATE_TIME")
    private LocalDateTime createTime;


    /**
     * 是否删除
     */
    @ApiModelProperty(value = "是否删除")
    @TableField(value = "DEL_FLAG")
    private String delFlag;


    /**
     * 创建部门id
     */
    @ApiModelProperty(value = "创建部门id")
    @TableField(value = "OWN_DEPARTMENT")
    private Long ownDepartment;

    /**
     * 创建部门名称
     */
    @ApiModelProperty(value = "创建部门名称")
    @TableField(value = "OWN_DEPARTMENT_NAME")
    private String ownDepartmentName;

    /**
     * Not a column, so the ids listed here are never stored in CRM_COMMENT and a row loaded from
     * the table leaves this null.
     */
    @ApiModelProperty(value = "上传附件id集合")
    @TableField(exist = false)
    private List<String> fileIds;

    /**
     * 回复人名称
     */
    @TableField(exist = false)
    private String replyPersionName;

    /**
     * Like images, this is filled with FileInfoAPIVo objects outside the table mapping and stays
     * null on a freshly loaded row until something sets it.
     */
    @ApiModelProperty(value = "附件信息集合")
    @TableField(exist = false)
    private List<FileInfoAPIVo> fileList;

    @ApiModelProperty(value = "图片信息集合")
    @TableField(exist = false)
    private List<FileInfoAPIVo> images;

    public Long getCommentId() {
        return commentId;
    }

    /**
     * An id set here before insert is kept; ASSIGN_ID only fills an id that is still null.
     */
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

    /**
     * createPersion holds the creator's id as a Long while createPersionName holds the display
     * name; both are plain columns, and nothing in this class fills them.
     */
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
     * replyPersionName has no column, so its value lives only on the object and is gone once the
     * row is loaded again.
     */
    public String getReplyPersionName() {
        return replyPersionName;
    }

    public void setReplyPersionName(String replyPersionName) {
        this.replyPersionName = replyPersionName;
    }

    /**
     * Returns the list itself rather than a copy, so a caller's changes to it show in this entity.
     */
    public List<String> getFileIds() {
        return fileIds;
    }

    public void setFileIds(List<String> fileIds) {
        this.fileIds = fileIds;
    }

    public List<FileInfoAPIVo> getFileList() {
        return fileList;
    }

    public void setFileList(List<FileInfoAPIVo> fileList) {
        this.fileList = fileList;
    }

    /**
     * Returns the list itself, like getFileIds, so a caller's changes to it show in this entity.
     */
    public List<FileInfoAPIVo> getImages() {
        return images;
    }

    public void setImages(List<FileInfoAPIVo> images) {
        this.images = images;
    }
}
