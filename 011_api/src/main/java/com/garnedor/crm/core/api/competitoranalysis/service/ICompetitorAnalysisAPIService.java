package com.garnedor.crm.core.api.competitoranalysis.service;

import com.garnedor.crm.core.api.competitoranalysis.vo.CompetitorAnalysisAPIVo;

import java.util.List;
import java.util.Map;

/**
 * @Description: 竞争对手分析三方服务接口
 */
public interface ICompetitorAnalysisAPIService {

    /**
     * 查询竞争对手列表
     *
     * @return : 竞争对手列表
     */
    List<CompetitorAnalysisAPIVo> getAllCompetitor();

    /**
     * 根据条件编辑竞争对手分析数据
     *
     * @param params : 要编辑的数据
     * @return : 修改结果
     */
    Boolean updateCompetitorAnalysis(Map<String, Object> params);

    /**
     * 根据商机id和竞争对手id查询数据数量
     *
     * @param opportunityId : 商机id
     * @param competitorId  : 竞争对手id
     * @return : 数量
     */
    long countByOpportunityIdAndCompetitorId(Long opportunityId, Long competitorId);

    /**
     * 新增竞争对手分析
     *
     * @param competitorAnalysisAPIVo : 竞争对手分析数据
     * @return : 插入结果
     */
    Boolean addCompetitorAnalysis(CompetitorAnalysisAPIVo competitorAnalysisAPIVo);

    /**
     * 根据商机id查询竞争对手列表
     *
     * @param opportunityId : 商机id
     * @return : 竞争对手数据列表
     */
    List<CompetitorAnalysisAPIVo> selectByOpportunityId(Long opportunityId);

    /**
     * 批量插入竞争对手分析数据
     *
     * @param competitorAnalysisAPIVos : 竞争对手分析数据
     */
    void addCompetitorAnalysisBatch(List<CompetitorAnalysisAPIVo> competitorAnalysisAPIVos);

    /**
     * 批量更新竞争对手分析数据
     *
     * @param competitorAnalysisAPIVos : 竞争对手分析数据
     */
    void updateCompetitorAnalysisBatch(List<CompetitorAnalysisAPIVo> competitorAnalysisAPIVos);
}
