/*
 * Serves PropriceUnion queries from the master datasource. The filtered query first turns the
 * requested product category ids into a category id list through ProductMapper. It then passes
 * both the criteria object and that list to PropriceUnionMapper. When the criteria carry no
 * category ids, the list it passes is null.
 */
package com.garnedor.crm.core.datasourcefolder.service.impl;

import com.baomidou.dynamic.datasource.annotation.DS;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.core.datasourcefolder.dao.PropriceUnionMapper;
import com.garnedor.crm.core.datasourcefolder.model.PropriceUnion;
import com.garnedor.crm.core.datasourcefolder.qo.PropriceUnionPropriceuniondataset1;
import com.garnedor.crm.core.datasourcefolder.service.PropriceUnionService;
import com.garnedor.crm.core.product.dao.ProductMapper;
import com.garnedor.hussar.core.util.ToolUtil;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("datasourcefolder.PropriceUnionServiceImpl")
@DS("master")
public class PropriceUnionServiceImpl extends ServiceImpl<PropriceUnionMapper, PropriceUnion> implements PropriceUnionService {

	@Autowired
	private PropriceUnionMapper propriceUnionMapper;
	@Resource
	private ProductMapper productMapper;

	/**
	* 查询列表
	* @return
	*/
	@Override
	public List<PropriceUnion> hussarQuery() {
		return propriceUnionMapper.hussarQuery();
	}

	/**
	* 查询propriceUnion_1列表
	* @param propriceUnionOf
	* @return
	*/
	@Override
	public List<PropriceUnion> hussarQuerypropriceUnionCondition_1(PropriceUnionPropriceuniondataset1 propriceUnionOf) {
		// Stays null unless category ids were supplied. propriceUnionOf itself must not be null,
		// because its category ids are read on the next line.
		List<Long> childrenList = null;
		if (ToolUtil.isNotEmpty(propriceUnionOf.getProductCategoryIds())) {
			// The getAllCategoryChildren result replaces the requested id list; it is not added to
			// it.
			childrenList = productMapper.getAllCategoryChildren(propriceUnionOf.getProductCategoryIds());
			// When that result is an empty list, the requested ids are copied into it so the
			// mapper still filters by them.
			if (ToolUtil.isEmpty(childrenList)) {
				childrenList.addAll(propriceUnionOf.getProductCategoryIds());
			}
		}
		return propriceUnionMapper.hussarQuerypropriceUnionCondition_1(propriceUnionOf, childrenList);
	}

}
