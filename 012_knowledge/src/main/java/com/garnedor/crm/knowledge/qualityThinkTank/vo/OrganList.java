/*
 * One organisation node, where parentId refers to another node's organId, so a set of rows forms a
 * tree through parent links; Lombok generates accessors.
 */
package com.garnedor.crm.knowledge.qualityThinkTank.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * <p>
 * 组织机构列表项
 * </p>
 */
@Data
public class OrganList implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 组织机构ID
     */
    private Long organId;

    /**
     * 组织机构名称
     */
    private String organName;

    /**
     * 上级ID
     */
    private Long parentId;
}
