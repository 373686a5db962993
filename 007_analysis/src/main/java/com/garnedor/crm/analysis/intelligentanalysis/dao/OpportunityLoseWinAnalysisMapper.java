package com.garnedor.crm.analysis.intelligentanalysis.dao;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.analysis.intelligentanalysis.vo.LoseReasonCountVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.WinningElementsCountVo;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.index.dto.SalesStatisticsDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 *  负责商机赢单输单的mapper类
 */

@Mapper
public interface OpportunityLoseWinAnalysisMapper {

    /**
     * 获取输单原因和负责人信息
     *
     * @param dto SalesStatisticsDto类
     * @return List<LoseReasonCountVo>
     */
    List<LoseReasonCountVo> loseReason(@Param("dto") SalesStatisticsDto dto,
                                       @Param("opportunityPermissionDto") PermissionDto opportunityPermissionDto,
                                       @Param("campaignPermissionDto") PermissionDto campaignPermissionDto);


    /**
     *通过页数，获取输单的商机信息
     *
     * @param dto SalesStatisticsDto类
     * @param page Page<OpportunityEntity>
     * @return  List<OpportunityEntity>
     */
    List<OpportunityEntity> loseListPage(@Param("dto") SalesStatisticsDto dto, @Param("page") Page<OpportunityEntity> page,
                                         @Param("opportunityPermissionDto") PermissionDto opportunityPermissionDto,
                                         @Param("campaignPermissionDto") PermissionDto campaignPermissionDto);

    /**
     * 获取赢得商机的元素和对应的负责人
     *
     * @param dto SalesStatisticsDto类
     * @return List<WinningElementsCountVo>
     */
    List<WinningElementsCountVo> winningElementsCount(@Param("dto") SalesStatisticsDto dto,
                                                      @Param("opportunityPermissionDto") PermissionDto opportunityPermissionDto,
                                                      @Param("campaignPermissionDto") PermissionDto campaignPermissionDto);


    /**
     * 通过页数，获取赢得的商机信息
     *
     * @param dto SalesStatisticsDto类
     * @param page Page<OpportunityEntity>
     * @return List<OpportunityEntity> 赢得的商机信息
     */
    List<OpportunityEntity> winListPage(@Param("dto") SalesStatisticsDto dto, Page<OpportunityEntity> page,
                                        @Param("opportunityPermissionDto") PermissionDto opportunityPermissionDto,
                                        @Param("campaignPermissionDto") PermissionDto campaignPermissionDto);


}
