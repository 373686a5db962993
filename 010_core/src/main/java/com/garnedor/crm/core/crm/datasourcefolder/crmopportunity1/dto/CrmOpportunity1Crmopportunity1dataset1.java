/*
 * Bundles the filter values, paging and sort order for one CrmOpportunity1 dataset query. The
 * class only holds these values and runs no query itself, and @Data generates the accessors.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmopportunity1.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;
import lombok.Data;

import java.util.List;

/**
 * <p>
 * CrmOpportunity1 查询条件参数类(crmopportunity1dataset1)
 * </p>
 */
@Data
public class CrmOpportunity1Crmopportunity1dataset1 implements BaseEntity {

    /**
     * current and size are primitive ints, so they read as 0 when a request omits them, while the
     * String filters and orders read as null. inValues stays one comma-joined string and is not
     * split here.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 删除标识
     */
    private String crmOpportunity1DelFlagEqual;

    /**
     * 商机名称
     */
    private String crmOpportunity1OpportunityNameFullLike;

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
