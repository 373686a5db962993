package com.garnedor.crm.afterservice.crm.fwgd.crmtktreceiverecords.dao;

import com.garnedor.crm.afterservice.crm.fwgd.crmtktreceiverecords.model.CrmTktReceiveRecords;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 接单处理记录表 Mapper
 * </p>
 */
@Mapper
@Repository(value = "crm.fwgd.crmtktreceiverecords.CrmTktReceiveRecordsMapper")
public interface CrmTktReceiveRecordsMapper extends HussarMapper<CrmTktReceiveRecords> {

}
