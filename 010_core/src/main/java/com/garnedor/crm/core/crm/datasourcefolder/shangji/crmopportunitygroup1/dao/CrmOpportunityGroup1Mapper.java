/*
 * Declares the MyBatis mapper for opportunity-group rows: it inherits the generic CRUD methods of
 * the base mapper for the entity and adds one custom list query that takes the condition DTO as
 * its only argument.
 */
package com.garnedor.crm.core.crm.datasourcefolder.shangji.crmopportunitygroup1.dao;

import com.garnedor.crm.core.crm.datasourcefolder.shangji.crmopportunitygroup1.dto.CrmOpportunityGroup1Crmopportunitygroup1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.shangji.crmopportunitygroup1.model.CrmOpportunityGroup1;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 *
 * 商机组 Mapper 接口
 *
 */
@Mapper
@Repository("crm.datasourcefolder.shangji.crmopportunitygroup1.CrmOpportunityGroup1Mapper")
public interface CrmOpportunityGroup1Mapper extends HussarMapper<CrmOpportunityGroup1> {


    List<CrmOpportunityGroup1> hussarQuerycrmOpportunityGroup1Condition_1(@Param("crmopportunitygroup1dataset1")CrmOpportunityGroup1Crmopportunitygroup1dataset1 crmopportunitygroup1dataset1);

}
