/*
 * Holds a lookup for one opportunity form by main-table id, with nested paging and filter settings
 * for that opportunity's product rows.
 */
package com.garnedor.crm.core.crm.sj.crmopportunitytask.dto;

import com.garnedor.hussar.platform.core.base.entity.BaseEntity;
import lombok.Data;

/**
 * <p>
 * 流程商机表单查询参数
 * </p>
 */
@Data
public class CrmOpportunityTaskTaskPageDTO implements BaseEntity {

    /**
     * Kept constant for serialization compatibility.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主表id(商机id)
     */
    private Long id;

    /**
     * 商机产品子表查询参数
     */
    private CrmOpportunityProductIncrementDTO crmOpportunityProductPage;
}
