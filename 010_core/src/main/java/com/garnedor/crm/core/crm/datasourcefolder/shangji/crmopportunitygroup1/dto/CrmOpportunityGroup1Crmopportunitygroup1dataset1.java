/*
 * Query-parameter holder for one CrmOpportunityGroup1 data set: a single equality filter plus
 * paging, ordering and a comma-separated restriction list. @Data generates the accessors, and the
 * primitive current and size read as 0 when unset.
 */
package com.garnedor.crm.core.crm.datasourcefolder.shangji.crmopportunitygroup1.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;
import lombok.Data;

import java.util.List;

/**
 * <p>
 * CrmOpportunityGroup1 查询条件参数类(crmopportunitygroup1dataset1)
 * </p>
 */
@Data
public class CrmOpportunityGroup1Crmopportunitygroup1dataset1 implements BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 删除标识
     */
    private String crmOpportunityGroup1DelFlagEqual;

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
