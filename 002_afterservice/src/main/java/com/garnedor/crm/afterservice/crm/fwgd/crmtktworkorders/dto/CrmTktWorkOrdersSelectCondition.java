/*
 * Carries a table query for work orders: the page number and size, the sort items MyBatis-Plus
 * takes, and a list of filter conditions.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmtktworkorders.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;
import com.garnedor.hussar.support.mp.base.query.dto.SuperQueryConditionDto;

import java.util.List;

import lombok.Data;

/**
 * 服务工单表格条件查询参数
 */
@Data
public class CrmTktWorkOrdersSelectCondition implements BaseEntity {
    private static final long serialVersionUID = 1L;
    /**
     * These are primitive ints, so a missing value arrives as 0 rather than null.
     */
    private int current;
    private int size;
    private List<OrderItem> orders;
    private List<SuperQueryConditionDto> superQueryConditionDto;
}
