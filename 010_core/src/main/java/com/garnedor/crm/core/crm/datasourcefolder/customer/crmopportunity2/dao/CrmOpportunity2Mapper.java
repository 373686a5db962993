/*
 * MyBatis mapper for opportunity records, registered both as @Mapper and as a named Spring
 * @Repository bean. Besides the HussarMapper<CrmOpportunity2> base operations, it declares two
 * condition queries that return entity lists and an update that sets a lead id on one opportunity.
 */
package com.garnedor.crm.core.crm.datasourcefolder.customer.crmopportunity2.dao;

import com.garnedor.crm.core.crm.datasourcefolder.customer.crmopportunity2.dto.CrmOpportunity2Crmopportunity2dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmopportunity2.dto.CrmOpportunity2Crmopportunity2dataset2;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmopportunity2.model.CrmOpportunity2;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 商机2 Mapper 接口
 * </p>
 *
 */
@Mapper
@Repository("crm.datasourcefolder.customer.crmopportunity2.CrmOpportunity2Mapper")
public interface CrmOpportunity2Mapper extends HussarMapper<CrmOpportunity2> {

    List<CrmOpportunity2> hussarQuerycrmOpportunity2Condition_1(@Param("crmopportunity2dataset1") CrmOpportunity2Crmopportunity2dataset1 crmOpportunity2Condition_1);

    /**
     * Same pattern as the dataset1 query, with the DTO exposed to the statement as
     * "crmopportunity2dataset2".
     */
    List<CrmOpportunity2> hussarQuerycrmOpportunity2Condition_2(@Param("crmopportunity2dataset2") CrmOpportunity2Crmopportunity2dataset2 crmOpportunity2Condition_2);

    /**
     * 更新商机的线索id
     * @param originLeads 线索id
     * @param opportunityId 商机id
     */
    Integer updateOriginLeads(@Param("originLeads") Long originLeads, @Param("opportunityId") Long opportunityId);
}
