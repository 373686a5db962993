package com.garnedor.crm.analysis.opportunityportrait.job.service;

import com.garnedor.crm.analysis.opportunityportrait.dto.OpportunityPortraitDto;

import java.util.List;

/**
 * <p>
 * 调用AI接口，计算商机画像AI内容
 * </p>
 */
public interface IOpptyPortraitRecordAIService {

    /**
     * 调用AI接口，计算商机画像AI内容
     *
     * @return "0" 成功 "1" 失败 "2" 商机画像未开启
     */
    String calculateRecordAIList(OpportunityPortraitDto dto, List<Long> ids);

}
