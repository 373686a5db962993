package com.garnedor.crm.afterservice.crm.fwgd.crmtktdispatchrecords.dao;

import com.garnedor.crm.afterservice.crm.fwgd.crmtktdispatchrecords.model.CrmTktDispatchRecords;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 派单记录表 Mapper 接口
 * </p>
 *
 */
@Mapper
@Repository("crm.fwgd.crmtktdispatchrecords.CrmTktDispatchRecordsMapper")
public interface CrmTktDispatchRecordsMapper extends HussarMapper<CrmTktDispatchRecords> {

}
