/*
 * Holds the table query for resource-type dictionary rows: page number, page size, sort items and
 * advanced filter conditions. Because current and size are primitive int, a value the caller omits
 * arrives as 0 rather than null.
 */
package com.garnedor.crm.knowledge.knowledge.knowledgemanage.resourcetypemanage.knowledgedict1.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;
import com.garnedor.hussar.support.mp.base.query.dto.SuperQueryConditionDto;

import java.util.List;

import lombok.Data;

/**
 * <p>
 * 资源类型字典 表格查询条件：分页、排序与高级查询
 * </p>
 */
@Data
public class KnowledgeDict1SelectCondition implements BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 当前页
     */
    private int current;

    /**
     * 每页显示条数
     */
    private int size;

    /**
     * 排序字段
     */
    private List<OrderItem> orders;

    /**
     * 高级查询条件
     */
    private List<SuperQueryConditionDto> superQueryConditionDto;
}
