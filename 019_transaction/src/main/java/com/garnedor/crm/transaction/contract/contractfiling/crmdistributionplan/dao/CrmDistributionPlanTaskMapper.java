package com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.dto.CrmDistributionPlanTaskCrmdistributionplandataset1;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.dto.CrmDistributionPlanTaskCrmdistributionplandataset3;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.model.CrmDistributionPlanTask;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.model.CrmImplementPlan;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.vo.CrmImplementPlanVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p> 
 * 分发计划流程视图查询接口
 * </p>
 *
 */
@Mapper
@Repository("contract.contractfiling.crmdistributionplan.CrmDistributionPlanTaskMapper")
public interface CrmDistributionPlanTaskMapper {

	/**
	 * <p>按照条件进行查询</p>
	 *
	 * @param crmDistributionPlanTask 查询参数实体
	 * @return 返回满足条件的实体list
	 */
	List<CrmDistributionPlanTask> getByMap(@Param("crmDistributionPlanTask") CrmDistributionPlanTask crmDistributionPlanTask);

	/**
	 * <p>分发计划列表查询</p>
	 *
	 * @param page 分页信息
	 * @param crmdistributionplandataset1 数据集crmdistributionplandataset1对应的参数实体
	 * @param queryWrapper 条件拼接器
	 * @return 返回查询结果
	 */
	List<CrmDistributionPlanTask> hussarQueryallListPage(Page<CrmDistributionPlanTask> page, @Param("crmdistributionplandataset1") CrmDistributionPlanTaskCrmdistributionplandataset1 crmdistributionplandataset1, @Param("ew") QueryWrapper<CrmDistributionPlanTask> queryWrapper);

	/**
	 * <p>分发计划列表查询</p>
	 *
	 * @param crmdistributionplandataset1 数据集crmdistributionplandataset1对应的参数实体
	 * @return 返回查询结果
	 */
	List<CrmDistributionPlanTask> hussarQueryallList(@Param("crmdistributionplandataset1") CrmDistributionPlanTaskCrmdistributionplandataset1 crmdistributionplandataset1);

	/**
	 * <p>分发计划动态column转换</p>
	 *
	 * @param page 分页信息
	 * @param crmdistributionplandataset3 数据集crmdistributionplandataset3对应的参数实体
	 * @param queryWrapper 条件拼接器
	 * @return 返回查询结果
	 */
	List<CrmDistributionPlanTask> hussarQuerycrmDistributionPlanCondition_1Page(Page<CrmDistributionPlanTask> page, @Param("crmdistributionplandataset3") CrmDistributionPlanTaskCrmdistributionplandataset3 crmdistributionplandataset3, @Param("ew") QueryWrapper<CrmDistributionPlanTask> queryWrapper);

	/**
	 * <p>分发计划动态column转换</p>
	 *
	 * @param crmdistributionplandataset3 数据集crmdistributionplandataset3对应的参数实体
	 * @return 返回查询结果
	 */
	List<CrmDistributionPlanTask> hussarQuerycrmDistributionPlanCondition_1(@Param("crmdistributionplandataset3") CrmDistributionPlanTaskCrmdistributionplandataset3 crmdistributionplandataset3);

	/**
	 * <p>表单查询</p>
	 *
	 * @param id 表单主键
	 * @return 表单信息
	 */
	CrmDistributionPlanTask formQuery(@Param("id") String id);

	/**
	 * <p>实施计划从表查询</p>
	 *
	 * @param page 分页信息
	 * @param queryWrapper  条件拼接器
	 * @return 分页数据
	 */
	List<CrmImplementPlanVO> crmImplementPlanSlaveQuery(Page<CrmImplementPlan> page, @Param("ew") QueryWrapper<CrmImplementPlan> queryWrapper);

	/**
	 * <p>实施计划从表查询</p>
	 *
	 * @param queryWrapper 条件拼接器
	 * @return 所有数据
	 */
	List<CrmImplementPlanVO> crmImplementPlanSlaveQuery(@Param("ew") QueryWrapper<CrmImplementPlan> queryWrapper);

}
