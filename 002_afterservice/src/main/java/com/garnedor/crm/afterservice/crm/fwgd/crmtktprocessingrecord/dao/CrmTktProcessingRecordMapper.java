package com.garnedor.crm.afterservice.crm.fwgd.crmtktprocessingrecord.dao;

import com.garnedor.crm.afterservice.crm.fwgd.crmtktprocessingrecord.model.CrmTktProcessingRecord;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * Mapper 接口
 * </p>
 *
 */
@Mapper
@Repository("crm.fwgd.crmtktprocessingrecord.CrmTktProcessingRecordMapper")
public interface CrmTktProcessingRecordMapper extends HussarMapper<CrmTktProcessingRecord> {

}
