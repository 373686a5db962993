package com.garnedor.crm.core.leads.dao;

import com.garnedor.crm.core.leads.model.CrmDeptRegionRelation;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 部门与区域关联 Mapper 接口
 * </p>
 */
@Mapper
public interface CrmDeptRegionRelationMapper extends HussarMapper<CrmDeptRegionRelation> {
}
