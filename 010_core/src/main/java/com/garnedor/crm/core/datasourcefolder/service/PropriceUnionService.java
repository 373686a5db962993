/*
 * Declares the service for PropriceUnion rows, adding to IService an unfiltered list query and a
 * list query filtered by a PropriceUnionPropriceuniondataset1 criteria object.
 */
package com.garnedor.crm.core.datasourcefolder.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.datasourcefolder.model.PropriceUnion;
import com.garnedor.crm.core.datasourcefolder.qo.PropriceUnionPropriceuniondataset1;

import java.util.List;

public interface PropriceUnionService extends IService<PropriceUnion> {

	/**
	* 查询列表
	* @return
	*/
	List<PropriceUnion> hussarQuery();

	/**
	* 查询propriceUnion_1列表
	* @param propriceUnionOf
	* @return
	*/
	List<PropriceUnion> hussarQuerypropriceUnionCondition_1(PropriceUnionPropriceuniondataset1 propriceUnionOf);
}
