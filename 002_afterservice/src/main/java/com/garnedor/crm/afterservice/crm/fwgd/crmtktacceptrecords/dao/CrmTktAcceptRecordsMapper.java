package com.garnedor.crm.afterservice.crm.fwgd.crmtktacceptrecords.dao;

import com.garnedor.crm.afterservice.crm.fwgd.crmtktacceptrecords.model.CrmTktAcceptRecords;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 记录 Mapper 接口 数据库操作实现层
 * </p>
 *
 */
@Mapper
@Repository("crm.fwgd.crmtktacceptrecords.CrmTktAcceptRecordsMapper")
public interface CrmTktAcceptRecordsMapper extends HussarMapper<CrmTktAcceptRecords> {
}
