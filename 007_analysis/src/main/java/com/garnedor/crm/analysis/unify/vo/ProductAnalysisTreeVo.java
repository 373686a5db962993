package com.garnedor.crm.analysis.unify.vo;

import lombok.Data;

import java.util.List;

/**
 * 产品分析树节点：产品分类节点（treeType 1）或产品节点（treeType 2）
 */
@Data
public class ProductAnalysisTreeVo {
    /** 产品分类id */
    private Long productCategoryId;
    /** 产品分类名称 */
    private String productCategoryName;
    /** 上级id */
    private Long parentId;
    /** 产品id */
    private Long productId;
    /** 产品名称 */
    private String productName;
    /** 产品简称 */
    private String productShortName;
    /** 是否叶子节点 */
    private String isLeaf;
    /** 排序 */
    private Integer orders;
    /** 节点类型（1 产品分类 2 产品） */
    private String treeType;
    /** 节点下的产品id集合 */
    private List<Long> productNodeIdList;
}
