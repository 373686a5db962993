/*
 * Service contract for stage guide records: generic MyBatis-Plus CRUD plus two list lookups.
 */
package com.garnedor.crm.core.opportunity.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.opportunity.model.OpportunityStageGuide;
import com.garnedor.crm.core.opportunity.vo.OpportunityGuideVo;

import java.util.List;

public interface OpportunityStageGuideService extends IService<OpportunityStageGuide> {

    List<OpportunityStageGuide> getGuideListByStageId(Long stageId);

    /**
     * Takes no stage filter and returns view objects instead of entity records.
     */
    List<OpportunityGuideVo> getGuideList();
}
