package com.garnedor.crm.core.common.model;

import lombok.Data;

/**
 * 组织机构
 */
@Data
public class Stru {

    /**
     * 机构id
     */
    private String struId;

    /**
     * 上级机构id
     */
    private String parentId;

    /**
     * 机构名称
     */
    private String organAlias;

    /**
     * 机构类型（1 单位）
     */
    private String organType;

    /**
     * 机构层级类型
     */
    private String struType;
}
