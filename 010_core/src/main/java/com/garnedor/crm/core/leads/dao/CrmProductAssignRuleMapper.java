package com.garnedor.crm.core.leads.dao;

import com.garnedor.crm.core.leads.model.CrmProductAssignRule;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 产品分类及线索分配规则表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface CrmProductAssignRuleMapper extends HussarMapper<CrmProductAssignRule> {

}
