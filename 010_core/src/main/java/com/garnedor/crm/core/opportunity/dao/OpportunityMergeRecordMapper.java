package com.garnedor.crm.core.opportunity.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.core.opportunity.model.OpportunityMergeRecord;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 *  商机合并日志Mapper接口
 * </p>
 *
 */
@Mapper
public interface OpportunityMergeRecordMapper extends BaseMapper<OpportunityMergeRecord> {

}
