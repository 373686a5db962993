package com.garnedor.crm.core.opportunity.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.api.opportunity.dto.OpportunityStatisticsDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;

import java.util.List;

/**
 * <p>
 * 商机 服务类
 * </p>
 *
 */
public interface IOpportunitySelectService {

    /**
     * <p>
     *   筛选商机列表
     * </p>
     *
     * @param opportunityIdList 商机主键id列表
     * @param dto 统计查询dto
     * @return 符合商机列表
     */
    List<OpportunityEntity> selectListIfNullAll(List<Long> opportunityIdList, OpportunityStatisticsDto dto);

    /**
     * <p>
     *   筛选商机列表(字段简化查询)
     * </p>
     *
     * @param opportunityIdList 商机主键id列表
     * @param dto 统计查询dto
     * @return 符合商机列表
     */
    List<OpportunityEntity> selectListIfNullAllSimplify(List<Long> opportunityIdList, OpportunityStatisticsDto dto);

    /**
     * <p>
     *   筛选商机列表, 分页
     * </p>
     *
     * @param opportunityIdList 商机主键id列表
     * @param dto 统计查询dto
     * @param page 分页
     * @return 符合商机列表
     */
    Page<OpportunityEntity> selectListIfNullAll(List<Long> opportunityIdList, OpportunityStatisticsDto dto, Page<OpportunityEntity> page);
}
