/*
 * MyBatis-Plus entity for one search-history row in CRM_KNOWLEDGE_HISTORY_SEARCH, with each field
 * bound to its column by annotation and accessors generated by Lombok. On insert with a null id,
 * MyBatis-Plus fills it with a generated UUID string.
 */
package com.garnedor.crm.knowledge.knowledge.modular.front.historysearch.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * <p>
 * 搜索历史
 * </p>
 */
@Data
@TableName("CRM_KNOWLEDGE_HISTORY_SEARCH")
public class HistorySearch implements Serializable {

    /**
     * Keep this at 1 unless the serialized form is meant to stop being compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @TableId(value = "ID", type = IdType.ASSIGN_UUID)
    private String id;

    /**
     * 搜索关键词
     */
    @TableField("KEYWORDS")
    private String keywords;

    /**
     * 有效标志
     */
    @TableField("VALID_FLAG")
    private String validFlag;

    /**
     * 删除标志
     */
    @TableField("DELETE_FLAG")
    private String deleteFlag;

    /**
     * 搜索时间
     */
    @TableField("CREATE_TIME")
    private Date createTime;
}
