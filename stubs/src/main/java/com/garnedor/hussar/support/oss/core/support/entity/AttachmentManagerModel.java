/*
 * Stand-in for the maker's platform class of this name (not served by any registry): one stored
 * attachment, a row of sys_attachment (the file itself lies at attachmentDir + attachmentName).
 */
package com.garnedor.hussar.support.oss.core.support.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

@Data
@TableName("sys_attachment")
public class AttachmentManagerModel implements Serializable {
    private static final long serialVersionUID = 1L;

    @TableId("id")
    private Long id;
    @TableField("attachment_name")
    private String attachmentName;
    @TableField("attachment_type")
    private String attachmentType;
    /** size in bytes */
    @TableField("bytes")
    private Long attachmentSize;
    /** folder the file lies in, ending in a separator */
    @TableField("attachment_dir")
    private String attachmentDir;
    /** file on local disk */
    @TableField("path")
    private String path;
    @TableField("business_id")
    private Long businessId;
    @TableField("upload_time")
    private LocalDateTime uploadDate;
}
