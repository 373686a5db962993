/*
 * Maps CRM_KNOWLEDGE_FILE_INFO, one row per attachment of a knowledge item. In
 * KnowledgeFileInfoServiceImpl, id and mongoFileId are both set to the storage file ID, and
 * filePdfId points to the copy used for preview. fileSize holds formatted text, while dataSize
 * holds the exact byte count. fileContext keeps extracted text for pdf, doc, docx and txt files,
 * and md5 lets an identical upload be found by its content.
 */
package com.garnedor.crm.knowledge.knowledge.modular.common.file.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * <p>
 * 知识附件信息
 * </p>
 */
@Data
@TableName("CRM_KNOWLEDGE_FILE_INFO")
public class KnowledgeFileInfo implements Serializable {

    /**
     * Fixes the serialized form's version for this Serializable entity.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键（附件ID）
     */
    @TableId("ID")
    private String id;

    /**
     * 所属知识ID
     */
    @TableField("BASIC_META_ID")
    private String basicMetaId;

    /**
     * 存储中的文件ID
     */
    @TableField("MONGO_FILE_ID")
    private String mongoFileId;

    /**
     * 文件名
     */
    @TableField("FILE_NAME")
    private String fileName;

    /**
     * 文件类型 main_file等
     */
    @TableField("FILE_TYPE")
    private String fileType;

    /**
     * 文件后缀（带点）
     */
    @TableField("FILE_SUFFIX")
    private String fileSuffix;

    /**
     * 文件大小（格式化后）
     */
    @TableField("FILE_SIZE")
    private String fileSize;

    /**
     * 预览文件在存储中的文件ID：PDF（办公文档为其转换出的PDF），图片、视频为其本身
     */
    @TableField("FILE_PDF_ID")
    private String filePdfId;

    /**
     * 文件MD5
     */
    @TableField("MD5")
    private String md5;

    /**
     * 文件文本内容
     */
    @TableField("FILE_CONTEXT")
    private String fileContext;

    /**
     * 创建人ID
     */
    @TableField("CREATE_USER_ID")
    private String createUserId;

    /**
     * 创建人
     */
    @TableField("CREATE_USER_NAME")
    private String createUserName;

    /**
     * 创建时间
     */
    @TableField("CREATE_TIME")
    private Date createTime;

    /**
     * 文件字节数
     */
    @TableField("DATA_SIZE")
    private Long dataSize;
}
