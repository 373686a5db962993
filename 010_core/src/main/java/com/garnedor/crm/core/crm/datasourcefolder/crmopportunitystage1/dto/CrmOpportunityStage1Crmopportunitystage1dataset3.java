/*
 * Carries the same fields as the crmopportunitystage1dataset1 parameter class, under a separate
 * type for the crmopportunitystage1dataset3 query on CrmOpportunityStage1; @Data generates the
 * accessors.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmopportunitystage1.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;
import lombok.Data;

import java.util.List;

/**
 * <p>
 * CrmOpportunityStage1 查询条件参数类(crmopportunitystage1dataset3)
 * </p>
 */
@Data
public class CrmOpportunityStage1Crmopportunitystage1dataset3 implements BaseEntity {

    /**
     * Unset filters, orders and inValues stay null, and unset current and size stay 0; the UID is
     * fixed so serialized instances remain compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 删除标识
     */
    private String crmOpportunityStage1DelFlagEqual;

    /**
     * 阶段流程id
     */
    private Long crmOpportunityStage1StageProcessIdEqual;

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
