package com.garnedor.crm.core.crm.sj.crmopportunitystage.model;

import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunitystage1.model.CrmOpportunityStage1;
import lombok.Data;
import lombok.EqualsAndHashCode;
import org.apache.ibatis.type.Alias;

/**
 * <p>
 * 商机阶段(表单)实体类
 * </p>
 */
@Alias("crm.sj.crmopportunitystage.CrmOpportunityStage")
@Data
@TableName("CRM_OPPORTUNITY_STAGE")
@EqualsAndHashCode(callSuper = true)
public class CrmOpportunityStage extends CrmOpportunityStage1 {

}
