/*
 * MyBatis-Plus mapper for RecordSummary rows: BaseMapper supplies the standard CRUD methods, and
 * the two declared queries are looked up by a business id.
 */
package com.garnedor.crm.ai.aiTrackRecord.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.ai.aiTrackRecord.dto.AiSummaryDto;
import com.garnedor.crm.ai.aiTrackRecord.model.RecordSummary;
import com.garnedor.crm.ai.aiTrackRecord.vo.RecordSummaryVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.jetbrains.annotations.NotNull;

@Mapper
public interface RecordSummaryMapper extends BaseMapper<RecordSummary> {

    RecordSummaryVo getAISummary(@Param("businessId") @NotNull Long businessId);

    /**
     * Returns every matching record as an AiSummaryDto, where the query above returns one summary
     * view.
     */
    List<AiSummaryDto> selectRecords(@Param("businessId") @NotNull Long businessId);
}
