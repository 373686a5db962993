package com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.dao;

import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.model.CrmInvoiceMaster;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * 开票信息 Mapper
 */
@Mapper
@Repository("operationsmanage.invoice.crminvoice.CrmInvoiceMasterMapper")
public interface CrmInvoiceMasterMapper extends HussarMapper<CrmInvoiceMaster> {

}
