package com.garnedor.crm.core.leads.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.core.leads.model.LeadsMergeRecord;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 线索合并记录 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface LeadsMergeRecordMapper extends BaseMapper<LeadsMergeRecord> {

}
