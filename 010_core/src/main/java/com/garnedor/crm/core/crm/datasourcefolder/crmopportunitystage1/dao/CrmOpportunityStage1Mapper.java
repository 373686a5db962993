/*
 * Data access for the CRM_OPPORTUNITY_STAGE entity. It inherits HussarMapper's generic operations
 * and adds three list queries keyed by dataset DTOs. Each @Param name is the name the mapped
 * statement uses to refer to that argument, so renaming one breaks the query binding.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmopportunitystage1.dao;

import com.garnedor.crm.core.crm.datasourcefolder.crmopportunitystage1.dto.CrmOpportunityStage1Crmopportunitystage1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunitystage1.dto.CrmOpportunityStage1Crmopportunitystage1dataset3;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunitystage1.model.CrmOpportunityStage1;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 商机阶段 Mapper 接口
 * </p>
 */
@Mapper
@Repository("crm.datasourcefolder.crmopportunitystage1.CrmOpportunityStage1Mapper")
public interface CrmOpportunityStage1Mapper  extends HussarMapper<CrmOpportunityStage1>{

    /**
     * Takes both the dataset1 filter object and an inValues ID list. Either argument may arrive as
     * null, for example when the controller turned a blank parameter into null.
     */
    List<CrmOpportunityStage1> customerStageIdcustomerStageIdcrmOpportunityStage1Condition_1(@Param("crmopportunitystage1dataset1") CrmOpportunityStage1Crmopportunitystage1dataset1 crmopportunitystage1dataset1, @Param("inValues") List<String> inValues);

    /**
     * Same shape as the Condition_1 query, but filtered by the dataset3 DTO under the parameter
     * name "crmopportunitystage1dataset3".
     */
    List<CrmOpportunityStage1> customerStageIdcustomerStageIdcrmOpportunityStage1Condition_2(@Param("crmopportunitystage1dataset3") CrmOpportunityStage1Crmopportunitystage1dataset3 crmopportunitystage1dataset3, @Param("inValues") List<String> inValues);

    /**
     * Takes only the dataset1 filter with no inValues list; it serves the table-query path.
     */
    List<CrmOpportunityStage1> hussarQuerycrmOpportunityStage1Condition_1(@Param("crmopportunitystage1dataset1") CrmOpportunityStage1Crmopportunitystage1dataset1 crmopportunitystage1dataset1);

}
