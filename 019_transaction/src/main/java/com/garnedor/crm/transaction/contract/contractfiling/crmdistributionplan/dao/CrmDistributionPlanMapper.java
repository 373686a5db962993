package com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.dao;

import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.model.CrmDistributionPlan;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p> 
 * 分发计划查询接口
 * </p>
 *
 */
@Mapper
@Repository("contract.contractfiling.crmdistributionplan.CrmDistributionPlanMapper")
public interface CrmDistributionPlanMapper {

	/**
	 * <p>按照条件进行查询</p>
	 *
	 * @param crmDistributionPlan 查询参数实体
	 * @return 返回满足条件的实体list
	 */
	List<CrmDistributionPlan> getByMap(@Param("crmDistributionPlan") CrmDistributionPlan crmDistributionPlan);
}
