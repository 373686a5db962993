package com.garnedor.crm.core.api.opportunity.service;

import com.garnedor.crm.core.api.opportunity.dto.StageRecordDto;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityConversionVo;
import com.garnedor.crm.core.api.opportunity.vo.OpportunitySuccessRateStageVo;
import com.garnedor.crm.core.api.opportunity.vo.OpportunitySuccessRateVo;
import com.garnedor.crm.core.api.opportunity.vo.SuccessRateVo;

import java.util.List;

/**
 * 成功率 APi
 *
 */
public interface IOpportunitySuccessRateAPIService {

    /**
     * 根据销售时间、子公司获取成功率赢率组件参数
     */
    List<SuccessRateVo> getSuccessRate(List<Long> productIdList, List<Long> stageIds);

    /**
     * 获取全部成功率参数
     */
    List<SuccessRateVo> getAllSuccessRate();

    /**
     * 商机看板成功率根据产品获取
     */
    List<SuccessRateVo> getSuccessRateByProduct(List<Long> productIdList, List<Long> stageIds);

    /**
     * 获取商机成功率
     */
    List<OpportunitySuccessRateVo> getOpportunitySuccess(List<Long> ids);

    /**
     * 阶段转换指标获取转换信息
     */
    OpportunityConversionVo getConversionInfo(StageRecordDto stageRecordDto);

    /**
     * Product ids, customer stage ids and stage process ids are three Long lists of the same type. A
     * swapped argument order still compiles, so keep the order exactly as declared.
     */
    List<OpportunitySuccessRateStageVo> getOpportunitySuccessStage(List<Long> productIdList, List<Long> customerStageIds, List<Long> stageProcessIds);

}
