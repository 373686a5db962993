/*
 * Child-table row type: it reuses every field of CrmImplementPlan and adds nothing but a
 * serialVersionUID.
 */
package com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.vo;

import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.model.CrmImplementPlan;

/**
 * 实施计划从表行
 */
public class CrmImplementPlanVO extends CrmImplementPlan {
    private static final long serialVersionUID = 1L;
}
