package com.garnedor.crm.knowledge.knowledge.modular.common.basicmata.model.result;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 数据库类型(DB)的result
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class DatabaseResult extends BasicResult{
    /**
     * 主键ID
     */
    private String databaseId;

    /**
     * 所属基础元数据ID
     */
    private String basicMetaId;

    /**
     * 共计多少行数据
     */
    private Integer rowCount;

    /**
     * 包含字段
     */
    private String fields;

    /**
     * 数据表个数
     */
    private Integer tableCount;

    /**
     * 外键
     */
    private String foreignKeys;

    /**
     * 共计多少个数据库
     */
    private Integer number;

    /**
     * 自定义元数据
     */
    private String customizeMeta;
}
