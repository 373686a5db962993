/*
 * Implements the view service on MyBatis-Plus ServiceImpl and uses the inherited ViewFakeMapper
 * (baseMapper) for both row CRUD and the statistics queries. Add and update turn a blank parentid
 * into null, copy the parameter object into a new ViewFake entity and persist it. Delete and
 * update find the row by the parameter id. The statistics methods pass the query's department
 * name, plus its parentid for classifications, to mapper queries and wrap the results in
 * SuccessResponseData.
 */
package com.garnedor.crm.knowledge.knowledge.modular.front.view.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.crm.knowledge.knowledge.modular.front.view.entity.ViewFake;
import com.garnedor.crm.knowledge.knowledge.modular.front.view.mapper.ViewFakeMapper;
import com.garnedor.crm.knowledge.knowledge.modular.front.view.model.params.QueryParam;
import com.garnedor.crm.knowledge.knowledge.modular.front.view.model.params.ViewFakeParam;
import com.garnedor.crm.knowledge.knowledge.modular.front.view.model.result.ProjectResult;
import com.garnedor.crm.knowledge.knowledge.modular.front.view.model.result.ViewFakeResult;
import com.garnedor.crm.knowledge.knowledge.modular.front.view.model.result.ViewResult;
import com.garnedor.crm.knowledge.knowledge.modular.front.view.service.ViewFakeService;
import com.garnedor.crm.knowledge.knowledge.pageInfo.LayuiPageFactory;
import com.garnedor.crm.knowledge.knowledge.pageInfo.LayuiPageInfo;
import com.garnedor.crm.knowledge.knowledge.response.ResponseData;
import com.garnedor.crm.knowledge.knowledge.response.SuccessResponseData;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 假视图 服务实现类
 */
@Service
public class ViewFakeServiceImpl extends ServiceImpl<ViewFakeMapper, ViewFake> implements ViewFakeService {

	@Override
	public void add(ViewFakeParam param){
		// A blank or whitespace-only parentid, such as "  ", is stored as null instead of as a
		// string.
		if(StringUtils.isBlank(param.getParentid())){
			param.setParentid(null);
		}
		ViewFake entity = getEntity(param);
		this.save(entity);
	}

	
	@Override
	public void delete(ViewFakeParam param){
		// Removes by the id in the parameter only; no other field is used.
		this.removeById(getKey(param));
	}

	
	@Override
	public void update(ViewFakeParam param){
		if(StringUtils.isBlank(param.getParentid())){
			param.setParentid(null);
		}
		// Loads the stored row by the same id before the parameter values are copied into a fresh
		// entity.
		ViewFake oldEntity = getOldEntity(param);
		ViewFake newEntity = getEntity(param);
		ToolUtil.copyProperties(newEntity, oldEntity);
		// updateById matches the row on the id that was copied from the parameter into the new
		// entity.
		this.updateById(newEntity);
	}

	
	@Override
	public ViewFakeResult findBySpec(ViewFakeParam param){
		return null;
	}

	
	@Override
	public List<ViewFakeResult> findListBySpec(ViewFakeParam param){
		return null;
	}

	
	@Override
	public LayuiPageInfo findPageBySpec(ViewFakeParam param){
		// Starts from the factory's default page, lets the mapper's custom query fill it, then
		// converts it to the Layui page format.
		Page pageContext = getPageContext();
		IPage<ViewFakeResult> page = this.baseMapper.customPageList(pageContext, param);
		return LayuiPageFactory.createPageInfo(page);
	}


	private Serializable getKey(ViewFakeParam param){
		return param.getId();
	}

	private Page getPageContext() {
		return LayuiPageFactory.defaultPage();
	}

	private ViewFake getOldEntity(ViewFakeParam param) {
		return this.getById(getKey(param));
	}

	/**
	 * Builds a new entity by copying the parameter's properties into it. Add and update both use
	 * this.
	 */
	private ViewFake getEntity(ViewFakeParam param) {
		ViewFake entity = new ViewFake();
		ToolUtil.copyProperties(param, entity);
		return entity;
	}

	@Override
	public ResponseData findViewByDepartment(QueryParam queryParam) {
		// The top, project, resource, research and document-category sections are queried for
		// every department value. Only the sequence and project-form sections depend on the branch
		// below.
		ViewResult viewResult = new ViewResult();
		//算下来有这么多数据
		List<Map<String, String>> viewTop = this.baseMapper.findViewTop(queryParam.getDepartmentName());
		viewResult.setViewTop(viewTop);
		//各部门立项项目台账
		List<Map<String, String>> viewProjectNum = this.baseMapper.findViewProjectNum(queryParam.getDepartmentName());
		viewResult.setViewProjectNum(viewProjectNum);
		//各部门资产数量
		List<Map<String, String>> viewResourceNum = this.baseMapper.findViewResourceNum(queryParam.getDepartmentName());
		viewResult.setViewResourceNum(viewResourceNum);
		//各部门科研成果
		List<Map<String, String>> viewResearchNum = this.baseMapper.findViewResearchNum(queryParam.getDepartmentName());
		viewResult.setViewResearchNum(viewResearchNum);
		//三大体系情况统计
		if ("全部".equals(queryParam.getDepartmentName())) {
			List<Map<String, String>> viewSequenceNum = this.baseMapper.findViewSequenceNum(queryParam.getDepartmentName());
			viewResult.setViewSequenceNum(viewSequenceNum);
		} else if ("all".equals(queryParam.getDepartmentName()) || queryParam.getDepartmentName().contains("年")) {
			List<Map<String, String>> viewSequenceNum = this.baseMapper.findViewSequenceNum(queryParam.getDepartmentName());
			viewResult.setViewSequenceNum(viewSequenceNum);
			//立项项目信息表
			List<ProjectResult> viewProjectForm = this.baseMapper.findViewProjectForm(queryParam.getDepartmentName());
			viewResult.setViewProjectForm(viewProjectForm);
        } else {
			//立项项目信息表
			List<ProjectResult> viewProjectForm = this.baseMapper.findViewProjectForm(queryParam.getDepartmentName());
			viewResult.setViewProjectForm(viewProjectForm);
		}
		
		//文档一级分类数量
		List<Map<String, String>> viewWdMainNum = this.baseMapper.findViewWdMainNum(queryParam.getDepartmentName());
		viewResult.setViewWdMainNum(viewWdMainNum);
		return new SuccessResponseData(viewResult);
	}

	@Override
	public ResponseData findViewClassification(QueryParam queryParam) {
		// Both filters go to findViewWdSecNum unchanged; an empty result is still wrapped as a
		// success.
		List<Map<String,String>> viewWdSecNum = this.baseMapper.findViewWdSecNum(queryParam.getDepartmentName(),queryParam.getParentid());
		return new SuccessResponseData(viewWdSecNum);
	}



    @Override
    public ResponseData findDepartmentList() {
        // The mapper list is returned as the success payload without further processing.
        List<String> departmentList =  this.baseMapper.findDepartmentList();
        return new SuccessResponseData(departmentList);
    }

	@Override
	public ResponseData findYearList() {
		List<String> yearList =  this.baseMapper.findYearList();
		return new SuccessResponseData(yearList);
	}
}
