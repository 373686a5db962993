/*
 * Holds the query for product rows under one opportunity: the parent id, paging, sort orders and
 * advanced conditions. current and size are primitive longs, so a request that omits them yields 0
 * rather than null.
 */
package com.garnedor.crm.core.crm.sj.crmopportunitytask.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;
import com.garnedor.hussar.support.mp.base.query.dto.SuperQueryConditionDto;
import java.util.List;
import lombok.Data;

/**
 * <p>
 * 商机产品子表查询参数
 * </p>
 */
@Data
public class CrmOpportunityProductIncrementDTO implements BaseEntity {

    /**
     * Fixed so serialized instances remain readable after compatible changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主表id(商机id)
     */
    private Long id;

    /**
     * 当前页, 0 为不分页
     */
    private long current;

    /**
     * 每页条数
     */
    private long size;

    /**
     * 排序
     */
    private List<OrderItem> orders;

    /**
     * 高级查询条件
     */
    private List<SuperQueryConditionDto> superQueryConditionDto;
}
