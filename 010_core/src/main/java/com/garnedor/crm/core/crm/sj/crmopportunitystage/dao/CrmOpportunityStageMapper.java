/*
 * MyBatis mapper for opportunity stage rows that inherits generic CRUD from HussarMapper and adds
 * three list queries, whose statements MyBatis resolves by these method names. The service calls
 * them with request DTOs and, for the last two, a list of split values.
 */
package com.garnedor.crm.core.crm.sj.crmopportunitystage.dao;

import com.garnedor.crm.core.crm.sj.crmopportunitystage.dto.CrmOpportunityStageCrmopportunitystagedataset1;
import com.garnedor.crm.core.crm.sj.crmopportunitystage.dto.CrmOpportunityStageCrmopportunitystagedataset2;
import com.garnedor.crm.core.crm.sj.crmopportunitystage.model.CrmOpportunityStage;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 商机阶段（流程） Mapper 接口
 * </p>
 *
 */
@Mapper
@Repository("crm.sj.crmopportunitystage.CrmOpportunityStageMapper")
public interface CrmOpportunityStageMapper extends HussarMapper<CrmOpportunityStage> {


    List<CrmOpportunityStage> hussarQuerycrmOpportunityStageCondition_1(@Param("crmopportunitystagedataset1") CrmOpportunityStageCrmopportunitystagedataset1 crmOpportunityStageCrmopportunitystagedataset1);


    /**
     * inValues arrives null when the request carried no values; otherwise it holds the comma-split
     * parts in input order.
     */
    List<CrmOpportunityStage> customerStageIdcustomerStageNamecrmOpportunityStageCondition_2(@Param("crmopportunitystagedataset2") CrmOpportunityStageCrmopportunitystagedataset2 crmOpportunityStageCrmopportunitystagedataset2, @Param("inValues") List<String> inValues);
    /**
     * Takes the same two parameters under the same names as the query above, so both statements
     * read them the same way.
     */
    List<CrmOpportunityStage> customerStageIdcustomerStageIdcrmOpportunityStageCondition_2(@Param("crmopportunitystagedataset2") CrmOpportunityStageCrmopportunitystagedataset2 crmOpportunityStageCrmopportunitystagedataset2, @Param("inValues") List<String> inValues);

}
