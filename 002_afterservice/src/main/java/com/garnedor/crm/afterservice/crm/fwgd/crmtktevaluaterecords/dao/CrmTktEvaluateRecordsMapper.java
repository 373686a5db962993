package com.garnedor.crm.afterservice.crm.fwgd.crmtktevaluaterecords.dao;

import com.garnedor.crm.afterservice.crm.fwgd.crmtktevaluaterecords.model.CrmTktEvaluateRecords;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * crmTktEvaluateRecords
 *
 */
@Mapper
@Repository("crm.fwgd.crmtktevaluaterecords.CrmTktEvaluateRecordsMapper")
public interface CrmTktEvaluateRecordsMapper extends HussarMapper<CrmTktEvaluateRecords>{
}
