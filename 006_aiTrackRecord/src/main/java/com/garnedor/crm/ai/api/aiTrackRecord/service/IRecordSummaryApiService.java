package com.garnedor.crm.ai.api.aiTrackRecord.service;

import java.util.List;

/**
 * <p>
 * 交互记录跟进总结 服务类
 * </p>
 */

public interface IRecordSummaryApiService  {

    /**
     * Void: the caller never gets the generated summaries back from this call.
     */
    void insertOrUpdateAISummary(List<Long> ids);
}
