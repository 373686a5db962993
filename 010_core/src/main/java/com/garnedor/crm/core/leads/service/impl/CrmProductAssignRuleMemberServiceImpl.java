package com.garnedor.crm.core.leads.service.impl;

import com.garnedor.crm.core.leads.dao.CrmProductAssignRuleMemberMapper;
import com.garnedor.crm.core.leads.model.CrmProductAssignRuleMember;
import com.garnedor.crm.core.leads.service.CrmProductAssignRuleMemberService;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 产品分配规则人员配置表 服务实现类
 * </p>
 */
@Service
public class CrmProductAssignRuleMemberServiceImpl extends HussarServiceImpl<CrmProductAssignRuleMemberMapper, CrmProductAssignRuleMember> implements CrmProductAssignRuleMemberService {

}
