/*
 * Declares the service for CrmProdouctPrice1 records. On top of the MyBatis-Plus IService CRUD
 * methods it adds a full list query, a paged list query, a paged query filtered by a
 * PropriceUnionPropriceuniondataset1 criteria object, and a bulk delete by string ids.
 */
package com.garnedor.crm.core.datasourcefolder.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.datasourcefolder.model.CrmProdouctPrice1;
import com.garnedor.crm.core.datasourcefolder.qo.PropriceUnionPropriceuniondataset1;

import java.util.List;

public interface CrmProdouctPrice1Service extends IService<CrmProdouctPrice1> {

	/**
	* 查询列表
	* @return
	*/
	List<CrmProdouctPrice1> hussarQuery();

	/**
	* 分页查询列表
	* @param page
	* @return
	*/
	List<CrmProdouctPrice1> hussarQueryPage(Page page);

	/**
	* 分页查询crmProdouctPrice1_1列表
	* @param page
	* @param crmProdouctPrice1Of
	* @return
	*/
	List<CrmProdouctPrice1> hussarQuerycrmProdouctPrice1Condition_1Page(Page page,PropriceUnionPropriceuniondataset1 crmProdouctPrice1Of);

	/**
	* 批量删除
	* @param ids
	* @return
	*/
    boolean del(List<String> ids);
}
