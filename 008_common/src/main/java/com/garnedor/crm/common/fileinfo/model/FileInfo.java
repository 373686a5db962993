/*
 * A fuller mapping of CRM_FILE_INFO than CrmFileInfo1. It adds the extended business id, the
 * library file id and the file number, plus a download count that is not a table column.
 */
package com.garnedor.crm.common.fileinfo.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * 附件基本信息
 */
@Data
@ApiModel("附件基本信息")
@TableName("CRM_FILE_INFO")
public class FileInfo {

    /**
     * With INPUT, MyBatis-Plus does not generate this key, so the caller must set it before
     * insert.
     */
    @ApiModelProperty("附件主键（与附件管理的附件id一致）")
    @TableId(value = "ID", type = IdType.INPUT)
    private Long id;

    @ApiModelProperty("文件名称")
    @TableField("FILE_NAME")
    private String fileName;

    @ApiModelProperty("文件类型")
    @TableField("FILE_TYPE")
    private String fileType;

    @ApiModelProperty("文件大小（KB）")
    @TableField("FILE_SIZE")
    private Double fileSize;

    @ApiModelProperty("业务id")
    @TableField("BUSINESS_ID")
    private Long businessId;

    @ApiModelProperty("业务类型")
    @TableField("BUSINESS_TYPE")
    private String businessType;

    @ApiModelProperty("扩展业务id")
    @TableField("EXTEND_BUSINESS_ID")
    private Long extendBusinessId;

    @ApiModelProperty("上传时间")
    @TableField("UPLOAD_TIME")
    private LocalDateTime uploadTime;

    @ApiModelProperty("文件来源")
    @TableField("FILE_FROM")
    private String fileFrom;

    @ApiModelProperty("附件类型 1:附件 2:图片")
    @TableField("ENCLOSURE_TYPE")
    private String enclosureType;

    @ApiModelProperty("上传人")
    @TableField("UPLOAD_PERSON")
    private String uploadPerson;

    @ApiModelProperty("文件路径")
    @TableField("FILE_PATH")
    private String filePath;

    /**
     * Deletion is recorded as a flag string, so a deleted file's row stays in the table.
     */
    @ApiModelProperty("删除标识 0:未删除 1:已删除")
    @TableField("DEL_FLAG")
    private String delFlag;

    @ApiModelProperty("附件类型说明")
    @TableField("ATTACHMENT_TYPE")
    private String attachmentType;

    @ApiModelProperty("数据密级")
    @TableField("SECURITY_LEVEL")
    private Integer securityLevel;

    /**
     * This is a String id in the document library, unlike the numeric ids of this table.
     */
    @ApiModelProperty("文库文件id")
    @TableField("DOCBASE_FILE_ID")
    private String docbaseFileId;

    /**
     * exist = false keeps MyBatis-Plus from reading or writing this field as a column. It stays
     * null unless code fills it after loading.
     */
    @ApiModelProperty("下载次数")
    @TableField(exist = false)
    private Long downloadCount;

    @ApiModelProperty("文件编号")
    @TableField("FILE_NUM")
    private String fileNum;
}
