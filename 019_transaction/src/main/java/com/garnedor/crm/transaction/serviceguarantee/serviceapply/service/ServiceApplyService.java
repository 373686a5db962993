/*
 * Declares the service contract for service-request rows, extending HussarService<ServiceApply>
 * with paged queries, summary calculation, form lookup, counts, saves and two ways of deleting.
 * Every operation wraps its result in ApiResponse. Delete operations take ids as strings although
 * APPLY_ID is a Long, so implementations convert them before matching keys.
 */
package com.garnedor.crm.transaction.serviceguarantee.serviceapply.service;

import com.alibaba.fastjson.JSONObject;
import com.garnedor.crm.transaction.serviceguarantee.serviceapply.dto.ServiceApplySelectCondition;
import com.garnedor.crm.transaction.serviceguarantee.serviceapply.dto.ServiceApplyServiceapplydataset1;
import com.garnedor.crm.transaction.serviceguarantee.serviceapply.dto.ServiceApplyTotalQuery;
import com.garnedor.crm.transaction.serviceguarantee.serviceapply.model.ServiceApply;
import com.garnedor.crm.transaction.serviceguarantee.serviceapply.vo.ServiceApplyPageVO;
import com.garnedor.hussar.common.dto.Increment;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;
import java.util.Map;

/**
 * 
 * 服务请求表
 *
 */
public interface ServiceApplyService  extends HussarService<ServiceApply> {

	/**
	* 初始化查询
	*
	*/
	ApiResponse<ServiceApplyPageVO> hussarQuery();

	/**
	* 汇总计算
	*
	*/
	ApiResponse<ServiceApplyPageVO> totalCalculate(ServiceApplyTotalQuery queryConditionDTO);

	/**
	* 新增/修改
	*
	*/
	ApiResponse<String> insertOrUpdate(ServiceApply entity);

	/**
	* 表单查询
	*
	*/
	ApiResponse<ServiceApply> formQuery(String id);

	/**
	* 数量查询
	*
	*/
	ApiResponse<Map> queryCounts(String serviceId);

	/**
	* 删除，级联删除子表
	*
	*/
	ApiResponse<Boolean> deleteCascade(List<String> ids);

	/**
	* 表格保存
	*
	*/
	ApiResponse<Boolean> tableSave(JSONObject tableData);

	/**
	* 可编辑表格保存
	*
	*/
	ApiResponse<Boolean> editTableSave(Increment<ServiceApply> data);
	
	/**
	* 标记删除
	*
	*/
	ApiResponse<Boolean> flagDelete(List<String> ids);

    /**
     * Returns a page of service requests filtered by the fields of a ServiceApplySelectCondition,
     * wrapped like hussarQuery in a ServiceApplyPageVO.
     */
    ApiResponse<ServiceApplyPageVO> ConditionFilterPage(ServiceApplySelectCondition queryConditionDTO);

    /**
     * Paged query driven by the ServiceApplyServiceapplydataset1 condition object, returning the
     * same page view type as the other queries.
     */
    ApiResponse<ServiceApplyPageVO> hussarQueryServiceApplyCondition_1Page(ServiceApplyServiceapplydataset1 queryConditionDTO);
}
