package com.garnedor.crm.core.leads.service;

import com.garnedor.crm.core.leads.model.CrmProductAssignRuleMember;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * 下发规则适用成员 服务类
 *
 */
public interface CrmProductAssignRuleMemberService extends HussarService<CrmProductAssignRuleMember> {

}
