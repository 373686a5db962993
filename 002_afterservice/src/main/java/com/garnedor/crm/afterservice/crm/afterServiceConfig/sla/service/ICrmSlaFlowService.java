/*
 * Declares the operations on the rule-to-flow link rows of SLA rules, on top of the base service:
 * listing links for a batch of rule ids, two kinds of delete, and a paged flow query.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.dto.CrmSlaFlowDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.dto.CrmSlaFlowParamDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.model.CrmSlaFlow;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
* <p>
    *  SLA规则流程信息 服务类
    * </p>
*
*/
public interface ICrmSlaFlowService extends HussarService<CrmSlaFlow> {

    List<CrmSlaFlowDto> getCrmSlaFlowListBySlaIdList(List<Long> slaList);

    /**
     * The list holds the link ids to keep.
     */
    boolean deleteSlaFlowBySlaIdAndNotInId(Long slaId, List<Long> slaFlowIdList);

    boolean deleteSlaFlowBySlaIdList(List<Long> slaList);

    IPage<CrmSlaFlowDto> getCrmFlowList(CrmSlaFlowParamDto dto);
}
