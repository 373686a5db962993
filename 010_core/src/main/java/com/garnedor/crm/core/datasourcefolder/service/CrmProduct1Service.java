package com.garnedor.crm.core.datasourcefolder.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.datasourcefolder.model.CrmProduct1;
import com.garnedor.crm.core.datasourcefolder.qo.PropriceUnionPropriceuniondataset1;

import java.util.List;

public interface CrmProduct1Service extends IService<CrmProduct1> {

	/**
	* 分页查询列表
	* @param page
	* @return
	*/
	List<CrmProduct1> hussarQueryPage(Page page);

	/**
	* 查询表单信息
	* @param id
	* @return
	*/
	CrmProduct1 formQuery(String id);

	/**
	* 查询列表
	* @return
	*/
	List<CrmProduct1> hussarQuery();

	/**
	* 查询crmProduct1_1列表
	* @param crmProduct1Of
	* @return
	*/
	List<CrmProduct1> hussarQuerycrmProduct1Condition_1(PropriceUnionPropriceuniondataset1 crmProduct1Of);

	/**
	* 批量删除
	* @param ids
	* @return
	*/
    boolean del(List<String> ids);
}
