package com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.dao;

import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.model.CrmInvoiceDetailMerge;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 开票信息聚合 Mapper
 */
@Mapper
public interface CrmInvoiceDetailMergeMapper extends HussarMapper<CrmInvoiceDetailMerge> {

}
