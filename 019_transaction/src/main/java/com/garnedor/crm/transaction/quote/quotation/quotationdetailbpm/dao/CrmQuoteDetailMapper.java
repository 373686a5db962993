/*
 * Gives the CrmQuoteDetail entity the generic data operations inherited from HussarMapper, with no
 * queries of its own, and registers it as a Spring bean under an explicit package-qualified name.
 */
package com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dao;

import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.model.CrmQuoteDetail;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Mapper
@Repository("quote.quotation.quotationdetailbpm.CrmQuoteDetailMapper")
public interface CrmQuoteDetailMapper extends HussarMapper<CrmQuoteDetail> {
}
