/*
 * MyBatis-Plus entity for one knowledge operation record in CRM_KNOWLEDGE_OPERATION_RECORD. Each
 * row holds the knowledge item a user acted on, by ID and by its title as stored, plus the
 * resource type, the kind of operation and the time. Resource and operation types are held as
 * strings here, not as integer codes. A null id is filled with a generated UUID string on insert.
 */
package com.garnedor.crm.knowledge.knowledge.modular.front.operationrecord.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * <p>
 * 知识操作记录
 * </p>
 */
@Data
@TableName("CRM_KNOWLEDGE_OPERATION_RECORD")
public class OperationRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @TableId(value = "ID", type = IdType.ASSIGN_UUID)
    private String id;

    /**
     * 知识ID
     */
    @TableField("BASIC_META_ID")
    private String basicMetaId;

    /**
     * 知识标题
     */
    @TableField("BASIC_META_TITLE")
    private String basicMetaTitle;

    /**
     * 资源类型
     */
    @TableField("RESOURCE_TYPE")
    private String resourceType;

    /**
     * 操作人ID
     */
    @TableField("USER_ID")
    private String userId;

    /**
     * 操作类型
     */
    @TableField("OPERATE_TYPE")
    private String operateType;

    /**
     * 操作时间
     */
    @TableField("OPERATE_TIME")
    private Date operateTime;

    /**
     * 有效标志
     */
    @TableField("VALID_FLAG")
    private String validFlag;
}
