package com.garnedor.crm.core.common.vo;

import lombok.Data;

/**
 * 组织/人员选择节点
 */
@Data
public class CrmStruVo {

    /**
     * 节点id（部门id或用户id）
     */
    private String id;

    /**
     * 节点名称
     */
    private String name;

    /**
     * 上级部门id
     */
    private String parentId;

    /**
     * 节点类型：1 部门，2 人员
     */
    private String type;

    /**
     * 是否叶子节点 Y/N
     */
    private String isLeaf;

    /**
     * 机构类型
     */
    private String struType;

    /**
     * 排序
     */
    private Integer sort;

}
