package com.garnedor.crm.core.api.opportunity.service;

import com.garnedor.crm.core.api.opportunity.dto.StageRecordDto;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityStageRecordVo;

import java.util.List;

public interface IStageRecordAPIService {

    /**
     * searchType is a String, kept separate from the LocalDate bounds inside StageRecordDto.
     */
    List<OpportunityStageRecordVo> getStageRecordList(StageRecordDto stageRecordDto, String searchType);
}
