package com.garnedor.crm.afterservice.crm.fwgd.crmtktauditrecords.dao;

import com.garnedor.crm.afterservice.crm.fwgd.crmtktauditrecords.model.CrmTktAuditRecords;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 终审记录表 Mapper 接口
 * </p>
 *
 */
@Mapper
@Repository("crm.fwgd.crmtktauditrecords.CrmTktAuditRecordsMapper")
public interface CrmTktAuditRecordsMapper extends HussarMapper<CrmTktAuditRecords> {

}
