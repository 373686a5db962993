/*
 * MyBatis-Plus entity for rows of CRM_FIELD_TYPE_DICT, holding a field name and its description.
 * The id is filled by ASSIGN_ID generation when a row is inserted without one, and Lombok @Data
 * supplies the accessors.
 */
package com.garnedor.crm.core.fieldtype.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;

/**
 * 字段类型字典表
 */
@Data
@TableName("CRM_FIELD_TYPE_DICT")
public class FiledTypeDict implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @TableId(value = "ID", type = IdType.ASSIGN_ID)
    private Long id;

    /**
     * 字段名
     */
    @TableField("FIELD_NAME")
    private String fieldName;

    /**
     * 字段说明
     */
    @TableField("FIELD_COMMENT")
    private String fieldComment;
}
