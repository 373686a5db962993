package com.garnedor.crm.afterservice.crm.afterServiceConfig.warnRule.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.warnRule.dto.CrmWarnRuleDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.warnRule.dto.CrmWarnRuleParamDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.warnRule.model.CrmWarnRule;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.warnRule.vo.CrmWarnRuleVO;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
 * @desc 工单预警配置
 */
public interface ICrmWarnRuleService extends HussarService<CrmWarnRule> {
    /**
     * 分页查询预警配置列表
     *
     * @param crmWarnRuleParamDto 预警配置查询参数Dto
     * @return 预警配置列表
     */
    IPage<CrmWarnRuleVO> getWarnRuleList(CrmWarnRuleParamDto crmWarnRuleParamDto);

    /**
     * 新增预警规则配置
     *
     * @param crmWarnRuleDto 预警配置参数Dto
     * @return 是否新增成功
     */
    Boolean addCrmWarnRule(CrmWarnRuleDto crmWarnRuleDto);

    /**
     * 单个预警规则查询
     *
     * @param warnId 规则Id
     * @return 预警规则Vo
     */
    CrmWarnRuleVO getCrmWarnRuleByWarnId(Long warnId);

    /**
     * 编辑预警规则
     *
     * @param dto 预警规则Dto
     * @return 是否编辑成功
     */
    Boolean editCrmWarnRule(CrmWarnRuleDto dto);

    /**
     * 删除预警规则
     *
     * @param warnIdList 预警规则Id列表
     * @return 是否删除成功
     */
    Boolean deleteCrmWarnRule(List<Long> warnIdList);

    /**
     * 根据客户级别获取预警规则
     *
     * @param grade 客户级别
     * @return 预警规则列表
     */
    List<CrmWarnRule> getWarnRuleByLevel(String grade);
}
