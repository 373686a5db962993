/*
 * Implements the CrmProdouctPrice1 service by passing each query, with its arguments unchanged,
 * straight to CrmProdouctPrice1Mapper, and by running the bulk delete through the inherited
 * ServiceImpl removeByIds. The Page argument is handed to the mapper as it is, so paging rests on
 * the mapper query that uses it.
 */
package com.garnedor.crm.core.datasourcefolder.service.impl;

import com.baomidou.dynamic.datasource.annotation.DS;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.core.datasourcefolder.dao.CrmProdouctPrice1Mapper;
import com.garnedor.crm.core.datasourcefolder.model.CrmProdouctPrice1;
import com.garnedor.crm.core.datasourcefolder.qo.PropriceUnionPropriceuniondataset1;
import com.garnedor.crm.core.datasourcefolder.service.CrmProdouctPrice1Service;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("datasourcefolder.CrmProdouctPrice1ServiceImpl")
@DS("master")
public class CrmProdouctPrice1ServiceImpl extends ServiceImpl<CrmProdouctPrice1Mapper, CrmProdouctPrice1> implements CrmProdouctPrice1Service {

	@Autowired
	private CrmProdouctPrice1Mapper crmProdouctPrice1Mapper;

	/**
	* 查询列表
	* @return
	*/
	@Override
	public List<CrmProdouctPrice1> hussarQuery() {
		return crmProdouctPrice1Mapper.hussarQuery();
	}

	/**
	* 分页查询列表
	* @param page
	* @return
	*/
	@Override
	public List<CrmProdouctPrice1> hussarQueryPage(Page page) {
		return crmProdouctPrice1Mapper.hussarQueryPage(page);
	}

	/**
	* 查询crmProdouctPrice1_1分页列表
	* @param page
	* @param crmProdouctPrice1Of
	* @return
	*/
	@Override
	public List<CrmProdouctPrice1> hussarQuerycrmProdouctPrice1Condition_1Page(Page page,PropriceUnionPropriceuniondataset1 crmProdouctPrice1Of) {
		return crmProdouctPrice1Mapper.hussarQuerycrmProdouctPrice1Condition_1Page(page, crmProdouctPrice1Of);
	}

	/**
	* 批量删除
	* @param ids
	* @return
	*/
    @Override
    public boolean del(List<String> ids) {
          // A null or empty id list skips the delete call entirely, so removeByIds is never run
          // with no ids.
          if(null != ids && ids.size() > 0){
              removeByIds(ids);
          }
          // Returns true in every case, whatever removeByIds reports, so this value does not tell
          // callers whether any row was deleted.
          return true;
    }

}
