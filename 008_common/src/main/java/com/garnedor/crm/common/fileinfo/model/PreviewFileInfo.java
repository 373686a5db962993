package com.garnedor.crm.common.fileinfo.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * 文件预览文件信息表
 * </p>
 *
 */
@ApiModel("文件预览文件信息表")
@TableName("CRM_PREVIEW_FILE")
public class PreviewFileInfo{

    /**
     * 主键
     */
    @ApiModelProperty("主键")
    @TableId(value = "ID", type = IdType.ASSIGN_ID)
    private Long id;
    /**
     * 文件id
     */
    @TableField("FILE_ID")
    @ApiModelProperty("文件id")
    private Long fileId;
    /**
     * 预览文件id
     */
    @TableField("PREVIEW_FILE_ID")
    @ApiModelProperty("预览文件id")
    private Long previewFileId;

    /**
     * Returns the Long field as it is, so before an id is assigned this is null.
     */
    public Long getId() {
        return id;
    }

    /**
     * Takes a Long, so the id can also be set back to null.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public Long getFileId() {
        return fileId;
    }

    public void setFileId(Long fileId) {
        this.fileId = fileId;
    }

    public Long getPreviewFileId() {
        return previewFileId;
    }

    public void setPreviewFileId(Long previewFileId) {
        this.previewFileId = previewFileId;
    }

}
