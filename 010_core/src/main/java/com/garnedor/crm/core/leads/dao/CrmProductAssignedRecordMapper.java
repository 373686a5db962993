package com.garnedor.crm.core.leads.dao;

import com.garnedor.crm.core.leads.model.CrmProductAssignedRecord;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 产品分类已分配记录表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface CrmProductAssignedRecordMapper extends HussarMapper<CrmProductAssignedRecord> {

}
