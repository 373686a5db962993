/*
 * Service contract for ViewFake records on MyBatis-Plus IService. It adds CRUD and paging on
 * ViewFakeParam and view statistics keyed by a QueryParam. Every statistics method returns its
 * data wrapped in a ResponseData rather than as a raw list.
 */
package com.garnedor.crm.knowledge.knowledge.modular.front.view.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.knowledge.knowledge.modular.front.view.entity.ViewFake;
import com.garnedor.crm.knowledge.knowledge.modular.front.view.model.params.QueryParam;
import com.garnedor.crm.knowledge.knowledge.modular.front.view.model.params.ViewFakeParam;
import com.garnedor.crm.knowledge.knowledge.modular.front.view.model.result.ViewFakeResult;
import com.garnedor.crm.knowledge.knowledge.pageInfo.LayuiPageInfo;
import com.garnedor.crm.knowledge.knowledge.response.ResponseData;

import java.util.List;

/**
 * 假视图 服务类
 */
public interface ViewFakeService extends IService<ViewFake> {

	/**
	 * 添加假视图
	 *
	 * @param viewFakeParam 参数
	 */
	void add(ViewFakeParam viewFakeParam);

	/**
	 * 删除假视图
	 *
	 * @param viewFakeParam 参数
	 */
	void delete(ViewFakeParam viewFakeParam);

	/**
	 * 编辑假视图
	 *
	 * @param viewFakeParam 参数
	 */
	void update(ViewFakeParam viewFakeParam);

	/**
	 * 查询假视图
	 *
	 * @param viewFakeParam 参数
	 */
	ViewFakeResult findBySpec(ViewFakeParam viewFakeParam);

	/**
	 * 查询列表
	 *
	 * @param viewFakeParam 参数
	 */
	List<ViewFakeResult> findListBySpec(ViewFakeParam viewFakeParam);

	/**
	 * 查询分页信息
	 *
	 * @param viewFakeParam 参数
	 */
	LayuiPageInfo findPageBySpec(ViewFakeParam viewFakeParam);

	/**
	 * Builds the combined statistics for the department or filter value in the query. Which
	 * sections are filled depends on that value.
	 */
	ResponseData findViewByDepartment(QueryParam queryParam);

	/**
	 * Returns the document classification counts for the query's department name and parentid.
	 */
	ResponseData findViewClassification(QueryParam queryParam);

	/**
	 * Returns the department names the view can be filtered by.
	 */
	ResponseData findDepartmentList();
	
	/**     
	 * 查询年份列表
	 */
	ResponseData findYearList();
}
