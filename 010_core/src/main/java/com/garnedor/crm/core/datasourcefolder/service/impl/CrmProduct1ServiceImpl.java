/*
 * Implements the CrmProduct1 service. The list queries and the filtered query go straight to
 * CrmProduct1Mapper, the form lookup uses the inherited getById, and the bulk delete uses the
 * inherited removeByIds. Like the other services here, @DS pins it to the master datasource.
 */
package com.garnedor.crm.core.datasourcefolder.service.impl;

import com.baomidou.dynamic.datasource.annotation.DS;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.core.datasourcefolder.dao.CrmProduct1Mapper;
import com.garnedor.crm.core.datasourcefolder.model.CrmProduct1;
import com.garnedor.crm.core.datasourcefolder.qo.PropriceUnionPropriceuniondataset1;
import com.garnedor.crm.core.datasourcefolder.service.CrmProduct1Service;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("datasourcefolder.CrmProduct1ServiceImpl")
@DS("master")
public class CrmProduct1ServiceImpl extends ServiceImpl<CrmProduct1Mapper, CrmProduct1> implements CrmProduct1Service {

	@Autowired
	private CrmProduct1Mapper crmProduct1Mapper;

	/**
	* 分页查询列表
	* @param page
	* @return
	*/
	@Override
	public List<CrmProduct1> hussarQueryPage(Page page) {
		return crmProduct1Mapper.hussarQueryPage(page);
	}

	/**
	* 表单获取信息
	* @param id
	* @return
	*/
	@Override
	public CrmProduct1 formQuery(String id) {
		// Looks the row up by primary key through the base mapper, and the result is null when no
		// row has that id.
		return getById(id);
	}

	/**
	* 查询列表
	* @return
	*/
	@Override
	public List<CrmProduct1> hussarQuery() {
		return crmProduct1Mapper.hussarQuery();
	}

	/**
	* 查询crmProduct1_1列表
	* @param crmProduct1Of
	* @return
	*/
	@Override
	public List<CrmProduct1> hussarQuerycrmProduct1Condition_1(PropriceUnionPropriceuniondataset1 crmProduct1Of) {
		return crmProduct1Mapper.hussarQuerycrmProduct1Condition_1(crmProduct1Of);
	}

	/**
	* 批量删除
	* @param ids
	* @return
	*/
    @Override
    public boolean del(List<String> ids) {
          // A null or empty list skips removeByIds, so no delete is issued.
          if(null != ids && ids.size() > 0){
              removeByIds(ids);
          }
          // Returns true whether zero or many rows were removed.
          return true;
    }

}
