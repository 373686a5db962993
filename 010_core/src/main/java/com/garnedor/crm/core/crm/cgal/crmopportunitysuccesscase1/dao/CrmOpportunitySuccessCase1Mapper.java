package com.garnedor.crm.core.crm.cgal.crmopportunitysuccesscase1.dao;

import com.garnedor.crm.core.crm.cgal.crmopportunitysuccesscase1.model.CrmOpportunitySuccessCase1;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 机会成功案例主表1 Mapper 接口
 * </p>
 */
@Mapper
@Repository("crm.cgal.crmopportunitysuccesscase1.CrmOpportunitySuccessCase1Mapper")
public interface CrmOpportunitySuccessCase1Mapper extends HussarMapper<CrmOpportunitySuccessCase1> {

}
