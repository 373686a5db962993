package com.garnedor.crm.transaction.quote.quotation.quotation.dao;

import com.garnedor.crm.transaction.quote.quotation.quotation.model.Quotation;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 报价单表 Mapper 接口
 * </p>
 */
@Mapper
@Repository("quote.quotation.quotation.QuotationMapper")
public interface QuotationMapper extends HussarMapper<Quotation> {

}
