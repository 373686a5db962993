/*
 * Holds a plan id together with a CrmImplementPlanIncrementDTO of child-table paging conditions.
 * Both are plain get/set fields with no defaults or checks.
 */
package com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.dto;

/**
 * 归档计划
 */
public class CrmDistributionPlanTaskPageDTO {

    /**
     * 主键
     */
    private Long id;

    /**
     * 子表分页查询条件
     */
    private CrmImplementPlanIncrementDTO crmImplementPlanPage;


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public CrmImplementPlanIncrementDTO getCrmImplementPlanPage() {
        return crmImplementPlanPage;
    }

    public void setCrmImplementPlanPage(CrmImplementPlanIncrementDTO crmImplementPlanPage) {
        this.crmImplementPlanPage = crmImplementPlanPage;
    }
}
