package com.garnedor.crm.analysis.intelligentanalysis.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.analysis.intelligentanalysis.dto.OpportunityConversionDto;
import com.garnedor.crm.analysis.intelligentanalysis.dto.OpportunitySuccessRateDto;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityAPIVo;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityConversionVo;
import com.garnedor.crm.core.api.opportunity.vo.OpportunitySuccessRateStageVo;

import java.util.List;

/**
 *  阶段分析Service接口
 *
 */
public interface IOpportunityStageAnalysisService {

    /**
     * 获取指定阶段下转化机会情况数据
     *
     * @param conversionDto
     * @return 返回机会转化总数 阶段转化成功数 分析数据
     */
    OpportunityConversionVo getConversionList(OpportunityConversionDto conversionDto);

    /**
     * 获取机会阶段分析成功率数据
     *
     * @param dto
     * @return
     */
    List<OpportunitySuccessRateStageVo> getOpportunitySuccess(OpportunitySuccessRateDto dto);

    /**
     *  获取该阶段转化成功来源机会信息列表
     *
     * @param conversionDto 机会阶段数据
     * @return
     */
    Page<OpportunityAPIVo> conversionOpportunityList(OpportunityConversionDto conversionDto);
}
