/*
 * Carries one paged CrmOpportunity2 lookup: a String delete flag and a Long customer id, the same
 * type as CrmOpportunity2.customerId, plus page number, page size, OrderItem sorting and a raw
 * value string.
 */
package com.garnedor.crm.core.crm.datasourcefolder.customer.crmopportunity2.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;
import lombok.Data;

import java.util.List;

/**
 * <p>
 * CrmOpportunity2 查询条件参数类(crmopportunity2dataset1)
 * </p>
 */
@Data
public class CrmOpportunity2Crmopportunity2dataset1 implements BaseEntity {

    /**
     * Java serialization checks this value on read, so changing it rejects instances written under
     * the old one.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 删除标识
     */
    private String crmOpportunity2DelFlagEqual;

    /**
     * 客户id
     */
    private Long crmOpportunity2CustomerIdEqual;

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
     * 限定值(逗号分隔)
     */
    private String inValues;
}
