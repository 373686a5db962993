/*
 * Loops over a list of opportunity ids and asks the summary service to build or refresh the AI
 * summary for each one, one id at a time.
 */
package com.garnedor.crm.ai.aiTrackRecord.extend.service.impl;

import com.garnedor.crm.ai.aiTrackRecord.service.IRecordSummaryService;
import com.garnedor.crm.ai.api.aiTrackRecord.service.IRecordSummaryApiService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 跟进总结-AI 对外服务接口实现
 * </p>
 *
 */
@Service
public class recordSummaryApiServiceImpl implements IRecordSummaryApiService {

    @Resource
    private IRecordSummaryService recordSummaryService;

    @Override
    public void insertOrUpdateAISummary(List<Long> opportunityIdList) {
        // A null list throws here; each id is passed on its own, and insertOrUpdateAISummary
        // catches its own exceptions, so one failing id does not stop the rest.
        for (Long opportunityId:opportunityIdList){
            recordSummaryService.insertOrUpdateAISummary(opportunityId);
        }
    }
}
