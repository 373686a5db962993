package com.garnedor.crm.analysis.unify.vo;

import lombok.Data;

import java.util.List;

/**
 * 带层级关系的产品或产品线节点
 */
@Data
public class ProductTreeVo {
    /** id（产品分类id或产品id） */
    private Long id;
    /** 名称 */
    private String name;
    /** 上级id */
    private Long parentId;
    /** 所属产品分类id */
    private Long productCategoryId;
    /** 排序 */
    private Integer showOrder;
    /** 节点类型（1 产品分类 2 产品） */
    private String treeType;
    /** 下级节点 */
    private List<ProductTreeVo> childList;
    /** 下级可展示产品id集合 */
    private List<Long> allChildIdsList;
}
