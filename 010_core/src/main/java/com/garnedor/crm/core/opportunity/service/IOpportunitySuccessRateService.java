/*
 * Declares the win-rate service over OpportunitySuccessRate on top of HussarService. It offers an
 * initialization call and conversion queries that combine stage lists with stage-record lists
 * under a StageRecordDto filter. It also offers a per-product rate lookup and configuration save
 * and read calls wrapped in ApiResponse.
 */
package com.garnedor.crm.core.opportunity.service;

import com.garnedor.crm.core.api.opportunity.dto.StageRecordDto;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityConversionVo;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityStageConversionVo;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityStageRecordVo;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;
import com.garnedor.crm.core.opportunity.model.OpportunitySuccessRate;
import com.garnedor.crm.core.opportunity.model.OpportunitySuccessRateConfig;
import com.garnedor.crm.core.opportunity.model.SuccessRateDic;
import com.garnedor.crm.core.product.model.Product;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 商机成交率配置表服务类
 * </p>
 *
 */
public interface IOpportunitySuccessRateService extends HussarService<OpportunitySuccessRate> {

    /**
     * 初始化成交率信息
     */
    int initSuccessRateInfo();

    OpportunityConversionVo getConversionInfo(StageRecordDto stageRecordDto);

    /**
     * Takes stages and stage records already loaded, in the same OpportunityStageRecordVo type
     * that IStageRecordService.getStageRecordList returns, so callers fetch them first.
     */
    List<OpportunityStageConversionVo> getOpportunityConversionInfo(List<OpportunityStage> stageList, List<OpportunityStageRecordVo> stageRecordList, StageRecordDto stageRecordDto);

    /**
     * successRateMap is keyed by stage id; the rates cover the given product only.
     */
    List<OpportunitySuccessRate> getProductSuccessRateList(List<OpportunityStage> stageList, List<OpportunityStageRecordVo> stageRecordList, StageRecordDto stageRecordDto, Product product, Map<Long, String> successRateMap);

    ApiResponse<String> saveConfig(OpportunitySuccessRateConfig crmOpportunitySuccessRateConfig);

    ApiResponse<List<SuccessRateDic>> getSuccessRateDic();

    ApiResponse<String> select();

    /**
     * The raw List gives no element type, so callers cast each element themselves.
     */
    ApiResponse<List> getSuccessRateModel();
}
