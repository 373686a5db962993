/*
 * Reads opportunity stage records, either as view objects selected by a StageRecordDto or as
 * StageRecord entities selected by a sample record.
 */
package com.garnedor.crm.core.opportunity.dao;

import com.garnedor.crm.core.api.opportunity.dto.StageRecordDto;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityStageRecordVo;
import com.garnedor.crm.core.opportunity.model.StageRecord;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface StageRecordMapper extends HussarMapper<StageRecord> {

    /**
     * searchType is bound beside the dto under its own name.
     */
    List<OpportunityStageRecordVo> getStageRecordList(@Param("dto") StageRecordDto dto, @Param("searchType") String searchType);

    List<OpportunityStageRecordVo> getStageRecordListByProduct(@Param("dto") StageRecordDto dto);

    /**
     * The filter is a StageRecord bound as stageRecord, and entities come back rather than view
     * objects.
     */
    List<StageRecord> selectEntryRecordByStageId(@Param("stageRecord") StageRecord stageRecord);
}
