package com.garnedor.crm.ai.aiTrackRecord.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.ai.aiTrackRecord.model.RecordSummary;
import com.garnedor.crm.ai.aiTrackRecord.vo.RecordSummaryVo;

/**
 * <p>
 * 跟进总结-AI 服务类
 * </p>
 *
 */
public interface IRecordSummaryService extends IService<RecordSummary> {

    /**
     * 获取商机的AI总结
     */
    RecordSummaryVo getAISummary(Long opportunityId);

    /**
     * 保存或更新AI总结
     */
    void insertOrUpdateAISummary(Long opportunityId);
}
