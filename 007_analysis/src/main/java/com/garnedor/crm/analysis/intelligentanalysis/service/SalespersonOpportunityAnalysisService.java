package com.garnedor.crm.analysis.intelligentanalysis.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.analysis.intelligentanalysis.dto.SalespersonOpportunityAnalysisDto;
import com.garnedor.crm.analysis.intelligentanalysis.vo.SalespersonOpportunityAnalysisVo;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;

import java.util.List;

/**
 * 销售人员机会统计
 *
 */
public interface SalespersonOpportunityAnalysisService {

    /**
     * 销售人员机会统计
     * @param salespersonOpportunityAnalysisDto
     * @return
     */
    List<SalespersonOpportunityAnalysisVo> salespersonOppoAnalysis(SalespersonOpportunityAnalysisDto salespersonOpportunityAnalysisDto);

    /**
     * 销售人员机会数量统计弹窗
     * @param salespersonOpportunityAnalysisDto
     * @return
     */
    Page<OpportunityEntity> oppoAnalysisPopUp(SalespersonOpportunityAnalysisDto salespersonOpportunityAnalysisDto);
}
