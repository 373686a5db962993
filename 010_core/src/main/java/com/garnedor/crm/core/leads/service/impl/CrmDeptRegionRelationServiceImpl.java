package com.garnedor.crm.core.leads.service.impl;

import com.garnedor.crm.core.leads.dao.CrmDeptRegionRelationMapper;
import com.garnedor.crm.core.leads.model.CrmDeptRegionRelation;
import com.garnedor.crm.core.leads.service.CrmDeptRegionRelationService;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 部门归属地区的关联关系表 服务实现类
 * </p>
 */
@Service
public class CrmDeptRegionRelationServiceImpl extends HussarServiceImpl<CrmDeptRegionRelationMapper, CrmDeptRegionRelation> implements CrmDeptRegionRelationService {

}
