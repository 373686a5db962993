/*
 * Maps one SYS_FILE_INFO row describing a stored file. fileId is the key, and MyBatis-Plus fills
 * it with a generated Long on insert when it is null. businessId ties the file to the record it
 * belongs to. Three read-only getters re-expose fileName, fileSize and fileType under attachment
 * names.
 */
package com.garnedor.crm.core.crm.datasourcefolder.sysfileinfo1.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import io.swagger.annotations.ApiModelProperty;
import java.io.Serializable;
import java.time.LocalDateTime;
import lombok.Data;
import org.apache.ibatis.type.Alias;

/**
 * <p>
 * 系统文件信息
 * </p>
 */
@Alias("crm.datasourcefolder.sysfileinfo1.SysFileInfo1")
@Data
@TableName("SYS_FILE_INFO")
public class SysFileInfo1 implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 文件id
     */
    @TableId(value = "FILE_ID", type = IdType.ASSIGN_ID)
    @ApiModelProperty("文件id")
    private Long fileId;

    /**
     * 文件名称
     */
    @TableField("FILE_NAME")
    @ApiModelProperty("文件名称")
    private String fileName;

    /**
     * 文件路径
     */
    @TableField("FILE_PATH")
    @ApiModelProperty("文件路径")
    private String filePath;

    /**
     * 文件类型
     */
    @TableField("FILE_TYPE")
    @ApiModelProperty("文件类型")
    private String fileType;

    /**
     * 文件大小
     */
    @TableField("FILE_SIZE")
    @ApiModelProperty("文件大小")
    private Long fileSize;

    /**
     * 业务id
     */
    @TableField("BUSINESS_ID")
    @ApiModelProperty("业务id")
    private Long businessId;

    /**
     * 上传人
     */
    @TableField("CREATOR")
    @ApiModelProperty("上传人")
    private Long creator;

    /**
     * 上传时间
     */
    @TableField("CREATE_TIME")
    @ApiModelProperty("上传时间")
    private LocalDateTime createTime;

    /**
     * 附件名称（即文件名）
     */
    public String getAttachmentName() {
        // Returns the fileName field directly, so setFileName changes both names at once. With no
        // setter, attachmentName is a read-only bean property.
        return fileName;
    }

    /**
     * 附件大小（即文件大小）
     */
    public Long getAttachmentSize() {
        // Same value as getFileSize, including null when no size is stored.
        return fileSize;
    }

    /**
     * 附件类型（即文件类型）
     */
    public String getAttachmentType() {
        // Mirrors getFileType. There is no attachmentType field, so the field-based table mapping
        // does not see this property.
        return fileType;
    }
}
