/*
 * Declares a single void operation that takes a list of Long ids and the acting SecurityUser.
 */
package com.garnedor.crm.ai.api.aiTrackRecord.service;

import com.garnedor.hussar.common.security.SecurityUser;

import java.util.List;

/**
 * <p>
 * ai_track_record 服务类
 * </p>
 */

public interface IAiTrackRecordService  {
    void agentCompetitorAnalysis(List<Long> ids, SecurityUser user);
}
