package com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.dto.CrmSlaDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.dto.CrmSlaRuleDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.dto.CrmSlaRuleParamDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.model.CrmSlaRule;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.vo.CrmSlaRuleDetailVO;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.vo.CrmSlaRulePageVO;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;
import java.util.Map;

/**
* <p>
    *  SLA规则主表 服务类
    * </p>
*
*/
public interface ICrmSlaRuleService extends HussarService<CrmSlaRule> {

    /**
     * 获取SLA列表
     * @param dto
     * @return
     */
    IPage<CrmSlaRulePageVO> getSlaRuleList(CrmSlaRuleParamDto dto);

    /**
     * 新建SLA
     * @param dto
     * @return
     */
    Boolean addCrmSlaRule(CrmSlaRuleDto dto);

    /**
     *  获取SLA详情
     * @param slaId
     * @return
     */
    CrmSlaRuleDetailVO getCrmSlaRuleBySlaId(Long slaId);

    /**
     * 编辑SLA
     * @param dto
     * @return
     */
    Boolean editCrmSlaRule(CrmSlaRuleDto dto);

    /**
     * 删除SLA
     * @param slaList
     * @return
     */
    Boolean deleteCrmSlaRule(List<Long> slaList);

    /**
     * 根据节点id获取停留时长
     * @param nodeId
     * @param isNextNode
     * @return
     */
    Integer getDwellTimeByNodeId(Long flowId, Long nodeId, String isNextNode);

    /**
     * 根据流程id批量获取停留时长
     * @param flowIdList
     * @return
     */
    Map<String, CrmSlaDto> getDwellTimeByFlowIds(List<Long> flowIdList);
}
