/*
 * Service for StageRecord rows built on HussarService. It adds queries that return
 * OpportunityStageRecordVo lists from a StageRecordDto, one of them also filtered by a type
 * string, and a combined insert-and-update that takes one StageRecord.
 */
package com.garnedor.crm.core.opportunity.service;

import com.garnedor.crm.core.api.opportunity.dto.StageRecordDto;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityStageRecordVo;
import com.garnedor.crm.core.opportunity.model.StageRecord;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
 * <p>
 * 商机阶段推进记录 服务类
 * </p>
 *
 */
public interface IStageRecordService extends HussarService<StageRecord> {

    List<OpportunityStageRecordVo> getStageRecordList(StageRecordDto stageRecordDto, String type);

    List<OpportunityStageRecordVo> getStageRecordListByProduct(StageRecordDto stageRecordDto);

    int insertRecordAndUpdateLeaveTime(StageRecord stageRecord);
}
