/*
 * MyBatis mapper for CrmQuotePriceListDetail that declares no methods of its own, so every
 * database operation it offers comes from HussarMapper. The explicit Repository name qualifies the
 * bean with its package path.
 */
package com.garnedor.crm.transaction.quote.pricelist.quotepricelist.dao;

import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.model.CrmQuotePriceListDetail;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Mapper
@Repository("quote.pricelist.quotepricelist.CrmQuotePriceListDetailMapper")
public interface CrmQuotePriceListDetailMapper extends HussarMapper<CrmQuotePriceListDetail> {

}
