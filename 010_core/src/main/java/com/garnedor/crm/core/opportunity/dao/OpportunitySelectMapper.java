package com.garnedor.crm.core.opportunity.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.api.opportunity.dto.OpportunityStatisticsDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 采购商机表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface OpportunitySelectMapper extends BaseMapper<OpportunityEntity> {

    /**
     * 查询商机信息
     * @param ids 商机ids
     * @param dto dto
     * @return 查询商机信息
     */
    List<OpportunityEntity> selectList(@Param("ids") List<Long> ids, @Param("dto") OpportunityStatisticsDto dto);

    /**
     * 查询商机信息
     * @param ids 商机ids
     * @param dto dto
     * @return 查询商机信息
     */
    List<OpportunityEntity> selectListSimplify(@Param("ids") List<Long> ids, @Param("dto") OpportunityStatisticsDto dto);

    /**
     *  查询商机信息
     * @param ids 商机ids
     * @param dto dto
     * @return 查询商机信息
     */
    Page<OpportunityEntity> selectList(@Param("ids") List<Long> ids, @Param("dto") OpportunityStatisticsDto dto, @Param("page") Page<OpportunityEntity> page);

}
