/*
 * Gives the QuotationDetailBpmMaster entity the generic data operations inherited from
 * HussarMapper and registers it as a bean under an explicit package-qualified name.
 */
package com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dao;

import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.model.QuotationDetailBpmMaster;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Mapper
@Repository("quote.quotation.quotationdetailbpm.QuotationDetailBpmMasterMapper")
public interface QuotationDetailBpmMasterMapper extends HussarMapper<QuotationDetailBpmMaster> {
}
