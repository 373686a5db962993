/*
 * Stand-in for the maker's platform class of this name (not served by any registry): one stored
 * attachment (table sys_attachment, content on local disk).
 */
package com.garnedor.hussar.support.oss.core.support.vo;

import lombok.Data;

import java.io.Serializable;
import java.time.LocalDateTime;

@Data
public class AttachmentManagerModelVo implements Serializable {
    private Long id;
    /** original file name, with extension */
    private String attachmentName;
    /** file name, with extension */
    private String fileName;
    /** extension, lower case, without dot */
    private String attachmentType;
    /** size in bytes */
    private String bytes;
    /** file on local disk */
    private String path;
    /** id the upload was made for, if any */
    private Long businessId;
    private LocalDateTime uploadTime;
}
