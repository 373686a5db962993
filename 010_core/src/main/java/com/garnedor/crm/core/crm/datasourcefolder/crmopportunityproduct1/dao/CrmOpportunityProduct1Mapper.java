/*
 * MyBatis mapper for the CRM_OPPORTUNITY_PRODUCT rows modeled by CrmOpportunityProduct1. Generic
 * CRUD comes from the inherited base mapper, and one extra conditional query is declared here.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmopportunityproduct1.dao;

import com.garnedor.crm.core.crm.datasourcefolder.crmopportunityproduct1.dto.CrmOpportunityProduct1Crmopportunityproduct1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunityproduct1.model.CrmOpportunityProduct1;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 商机产品关联表(可编辑表格) 
 *
 */

@Mapper
@Repository("crm.datasourcefolder.crmopportunityproduct1.CrmOpportunityProduct1Mapper")
public interface CrmOpportunityProduct1Mapper extends HussarMapper<CrmOpportunityProduct1> {

    /**
     * The filter object is bound under the name crmopportunityproduct1dataset1, so the mapped SQL
     * can reach its properties through that prefix.
     */
    List<CrmOpportunityProduct1> hussarQuerycrmOpportunityProduct1Condition_1(@Param("crmopportunityproduct1dataset1") CrmOpportunityProduct1Crmopportunityproduct1dataset1 crmOpportunityProduct1Crmopportunityproduct1dataset1);

}
