/*
 * Data access for competitor analysis records. BaseMapper supplies the standard single-table CRUD
 * on CompetitorAnalysis, and the methods declared here add custom statements for filtered and
 * permission-scoped listing, soft-delete flag updates, win-state updates by opportunity, product
 * lookups and batch updates keyed by competitor id. Each argument reaches its statement under the
 * name given in its @Param.
 */
package com.garnedor.crm.core.competitoranalysis.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.competitoranalysis.dto.CompetitorAnalysisDto;
import com.garnedor.crm.core.competitoranalysis.model.CompetitorAnalysis;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 竞争对手分析 Mapper 接口
 * </p>
 */
@Mapper
public interface CompetitorAnalysisMapper extends BaseMapper<CompetitorAnalysis> {

    /**
     * Lists analyses that match the dto filter, one page at a time. Results are narrowed by two
     * separate permission scopes, one for opportunities and one for campaigns, plus the current
     * user's id.
     */
    List<CompetitorAnalysis> selectCompetitorAnalysisList(@Param("dto") CompetitorAnalysisDto dto,
                                                          @Param("page") Page page,
                                                          @Param("opportunityPermissionDto") PermissionDto opportunityPermissionDto,
                                                          @Param("campaignPermissionDto") PermissionDto campaignPermissionDto,
                                                          @Param("userId") Long userId);

    /**
     * 根据主键id修改删除状态
     *
     * @param delFlag
     * @param ids
     * @return
     */
    Boolean updateDelFlagByIds(@Param("delFlag") String delFlag,@Param("ids") List<String> ids);

    /**
     * 根据商机阶段修改是否成功
     *（将竞争机会分析表关联的所有具有该商机的数据修改）
     * @param isSuccess
     * @param competitorId
     * @param opportunityId
     * @return
     */
    Integer updateStateByOpportunityStage(@Param("isSuccess") String isSuccess, @Param("competitorId") String competitorId,@Param("opportunityId") Long opportunityId);

    /**
     * Paged and unpaged overloads share one name and the same dto filter. This one takes a page,
     * while the next returns every match.
     */
    List<CompetitorAnalysis> selectCrmCompetitorAnalysisById(@Param("dto") CompetitorAnalysisDto dto, @Param("page") Page page);

    List<CompetitorAnalysis> selectCrmCompetitorAnalysisById(@Param("dto") CompetitorAnalysisDto dto);


    /**
     * 竞争分析关联产品信息
     * @param opportunityIds
     * @return
     */
    List<Map<String, Object>> selectCompetitorAnalysisProduct(@Param("list") List<Long> opportunityIds);

    /**
     * 根据竞争对手id批量更新
     * @param competitorAnalysisList
     * @return
     */
    int updateByCompetitorId(@Param("competitorAnalysisList") List<CompetitorAnalysis> competitorAnalysisList);




}
