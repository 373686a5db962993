package com.garnedor.crm.core.leads.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.core.leads.model.LeadsMergeInfo;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 合并线索详情表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface LeadsMergeInfoMapper extends BaseMapper<LeadsMergeInfo> {

}
