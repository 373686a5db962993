/*
 * Bundles paging numbers, sort items and advanced query conditions for a lead filter request; the
 * lead service builds its Page from current and size, turns orders into an order rule and adds the
 * conditions only when some are present.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmleads1.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;
import com.garnedor.hussar.support.mp.base.query.dto.SuperQueryConditionDto;
import lombok.Data;

import java.util.List;

/**
 * <p>
 * CrmLeads1 条件筛选查询参数: 分页、排序与高级查询条件
 * </p>
 */
@Data
public class CrmLeads1SelectCondition implements BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 当前页
     */
    private int current;

    /**
     * 每页条数
     */
    private int size;

    /**
     * 排序
     */
    private List<OrderItem> orders;

    /**
     * 高级查询条件
     */
    private List<SuperQueryConditionDto> superQueryConditionDto;
}
