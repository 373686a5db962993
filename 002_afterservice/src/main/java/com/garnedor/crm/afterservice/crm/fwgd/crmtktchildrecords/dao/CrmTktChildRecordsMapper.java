package com.garnedor.crm.afterservice.crm.fwgd.crmtktchildrecords.dao;

import com.garnedor.crm.afterservice.crm.fwgd.crmtktchildrecords.model.CrmTktChildRecords;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 子节点审核记录表 Mapper 接口
 * </p>
 *
 */
@Mapper
@Repository("crm.fwgd.crmtktchildrecords.CrmTktChildRecordsMapper")
public interface CrmTktChildRecordsMapper extends HussarMapper<CrmTktChildRecords> {

}
