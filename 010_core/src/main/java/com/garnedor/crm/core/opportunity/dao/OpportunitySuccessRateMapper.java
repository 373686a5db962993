package com.garnedor.crm.core.opportunity.dao;

import com.garnedor.crm.core.api.opportunity.dto.OpportunityStatisticsDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.model.OpportunitySuccessRate;
import com.garnedor.crm.core.opportunity.model.OpportunitySuccessRateConfig;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 机会成功率统计Mapper接口
 * </p>
 */
public interface OpportunitySuccessRateMapper extends HussarMapper<OpportunitySuccessRate> {
    /**
     * 通过产品成功率统计前五用户查询参与的产品机会
     * @param opportunityStatisticsDto 查询条件
     * @return 机会列表
     */
    List<OpportunityEntity> selectListByProduct(@Param("dto") OpportunityStatisticsDto opportunityStatisticsDto);

    /**
     * 统计产品赢单数量
     * @param productIds 产品Id列表
     * @param processId 流程Id
     * @param opportunityFroms 机会来源
     * @param dateConfig 查询条件  StartDate开始时间 EndDate结束时间
     * @return 产品赢单数量
     */
    List<Map<String,Object>> getProductSuccessRateCount(@Param("productIds") List<Long> productIds, @Param("processId") Long processId,
                                                        @Param("opportunityFroms") List<String> opportunityFroms,
                                                        @Param("dateConfig") OpportunitySuccessRateConfig dateConfig);

    /**
     * 获取机会数量
     *
     * @param productIds 产品Id列表
     * @param processId 流程Id
     * @param opportunityFroms 机会来源
     * @param dateConfig 查询条件  StartDate开始时间 EndDate结束时间
     * @return 机会数量
     */
    List<Map<String,Long>> selectOpportunityCount(@Param("productIds") List<Long> productIds, @Param("processId") Long processId,
                                                  @Param("opportunityFroms") List<String> opportunityFroms,
                                                  @Param("dateConfig") OpportunitySuccessRateConfig dateConfig);


}
