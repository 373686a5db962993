package com.garnedor.crm.core.leads.dao;

import com.garnedor.crm.core.leads.model.CrmProductAssignRuleMember;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 产品分类与规则关联表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface CrmProductAssignRuleMemberMapper extends HussarMapper<CrmProductAssignRuleMember> {

}
