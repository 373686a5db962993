package com.garnedor.crm.analysis.intelligentanalysis.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.analysis.intelligentanalysis.vo.LoseReasonCountVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.WinningElementsCountVo;
import com.garnedor.crm.core.index.dto.SalesStatisticsDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;

import java.util.List;

/**
 * @fileName IOpportunityLoseWinAnalysisService
 * @description 销售统计Service接口
 */
public interface IOpportunityLoseWinAnalysisService {

    /**
     * 获取输单原因数据
     * @param salesStatisticsDto dto
     * @return List data
     */
    List<LoseReasonCountVo> loseReason(SalesStatisticsDto salesStatisticsDto);

    /**
     * 获取输单机会列表
     * @param salesStatisticsDto dto
     * @return Page data
     */
    Page<OpportunityEntity> lostList(SalesStatisticsDto salesStatisticsDto);

    /**
     * 获取赢单要素数据
     * @param salesStatisticsDto dto
     * @return list data
     */
    List<WinningElementsCountVo> winningElements(SalesStatisticsDto salesStatisticsDto);

    /**
     * 获取赢单机会列表
     * @param salesStatisticsDto dto
     * @return Page
     */
    Page<OpportunityEntity> winList(SalesStatisticsDto salesStatisticsDto);
}
