package com.garnedor.crm.core.crm.cgal.crmopportunitysuccesscase1.model;

import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.crm.core.successcase.model.OpportunitySuccessCase;
import lombok.Data;
import lombok.EqualsAndHashCode;
import org.apache.ibatis.type.Alias;

/**
 * <p>
 * 成功案例(流程表单)实体类
 * </p>
 */
@Alias("crm.cgal.crmopportunitysuccesscase1.CrmOpportunitySuccessCase1")
@Data
@TableName("CRM_OPPORTUNITY_SUCCESS_CASE")
@EqualsAndHashCode(callSuper = true)
public class CrmOpportunitySuccessCase1 extends OpportunitySuccessCase {

}
