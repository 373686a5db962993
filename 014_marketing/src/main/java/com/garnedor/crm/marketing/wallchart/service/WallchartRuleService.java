package com.garnedor.crm.marketing.wallchart.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.marketing.wallchart.dto.WallchartRuleEntityDto;
import com.garnedor.crm.marketing.wallchart.model.WallchartRule;

/**
 * <p>
 * 挂图规则 服务类
 * </p>
 */
public interface WallchartRuleService extends IService<WallchartRule> {

    /**
     * 保存挂图规则；规则为空时按默认规则新建
     *
     * @param wallchartRuleEntityDto 挂图规则
     * @param wallchartId 挂图id
     * @return 挂图规则id
     */
    Long saveWallchartRule(WallchartRuleEntityDto wallchartRuleEntityDto, Long wallchartId);
}
