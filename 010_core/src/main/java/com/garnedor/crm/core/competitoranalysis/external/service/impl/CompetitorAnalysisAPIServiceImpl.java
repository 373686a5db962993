/*
 * Serves the external competitor-analysis API. Reads go through CompetitorAnalysisService and
 * always filter on delFlag "0", while writes use the mapper or the service's batch methods,
 * copying between CompetitorAnalysisAPIVo and the entity with BeanUtil. updateCompetitorAnalysis
 * takes one opportunity's form payload and splits its competitor entries into updates and inserts
 * by whether an analysis id is present. It stamps each written row with the submitting user, their
 * department and one shared timestamp.
 */
package com.garnedor.crm.core.competitoranalysis.external.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.core.api.competitoranalysis.service.ICompetitorAnalysisAPIService;
import com.garnedor.crm.core.api.competitoranalysis.vo.CompetitorAnalysisAPIVo;
import com.garnedor.crm.core.common.vo.PersonWithDepInfo;
import com.garnedor.crm.core.competitor.dao.CompetitorMapper;
import com.garnedor.crm.core.competitoranalysis.dao.CompetitorAnalysisMapper;
import com.garnedor.crm.core.competitoranalysis.model.CompetitorAnalysis;
import com.garnedor.crm.core.competitoranalysis.service.CompetitorAnalysisService;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.hussar.platform.core.utils.BeanUtil;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 竞争对手分析 服务实现类
 * </p>
 *
 */
@Service
public class CompetitorAnalysisAPIServiceImpl implements ICompetitorAnalysisAPIService {
    @Resource
    private CompetitorAnalysisService competitorAnalysisService;
    @Resource
    private CompetitorAnalysisMapper competitorAnalysisMapper;
    @Resource
    private CompetitorMapper competitorMapper;

    /**
     * Despite the name, returns every analysis row (not competitor rows) whose delFlag is "0",
     * copied into API value objects.
     */
    public List<CompetitorAnalysisAPIVo> getAllCompetitor() {
        return BeanUtil.copy(competitorAnalysisService.list(new LambdaQueryWrapper<CompetitorAnalysis>().eq(CompetitorAnalysis::getDelFlag, "0")), CompetitorAnalysisAPIVo.class);
    }

    @Override
    public Boolean updateCompetitorAnalysis(Map<String, Object> map) {
        // Expects everything nested under "data": the user as "createUser_user" with "id" and
        // "label", the opportunity id as text, the opportunity name as a map holding "value", and
        // the entries under "COMPETITORS_INFO". A missing map here ends in a NullPointerException.
        Map<String, Object> childMap = (Map<String, Object>) map.get("data");
        // 当前用户信息
        Map<String, Object> user = (Map<String, Object>) childMap.get("createUser_user");
        // The id must be numeric text, because each written row parses it with Long.valueOf, which
        // throws on null.
        String userId = user.get("id") == null ? null : String.valueOf(user.get("id"));
        String userName = (String) user.get("label");
        // 当前用户所在部门
        PersonWithDepInfo department = CommonUtills.selectDepIdName(userId);
        // If no department is found for the user, both department fields stay null on every row
        // written.
        Long organId = department == null ? null : department.getDepartmentId();
        String organName = department == null ? null : department.getDepartmentName();
        // 商机信息
        String opportunityId = (String) childMap.get("OPPORTUNITY_ID");
        String opportunityName = (String) ((Map<String, Object>) childMap.get("OPPORTUNITY_NAME")).get("value");
        // 该商机的竞争对手
        List<Map<String,Object>> competitorList = (List<Map<String,Object>>) childMap.get("COMPETITORS_INFO");
        // 1.更新竞争对手
        List<Map<String,Object>> updateList = competitorList.stream().filter(a -> a.get("COMPETITOR_ANALYSIS_ID") != null).collect(Collectors.toList());
        // 2.新增竞争对手
        List<Map<String,Object>> insertList = competitorList.stream().filter(a -> a.get("COMPETITOR_ANALYSIS_ID") == null).collect(Collectors.toList());
        // 记录当前时间
        LocalDateTime dateTime=LocalDateTime.now();
        // Entries carrying an analysis id are updated in place. The filter matches both that id
        // and the opportunity id, so an id belonging to another opportunity changes no row and is
        // passed over silently. Creator, create time and delFlag are not set on this path.
        for (Map<String,Object> objectMap : updateList) {
            // Entries with no competitor chosen are skipped in both loops.
            if(objectMap.get("COMPETITOR_ID") == null) continue;
            CompetitorAnalysis competitorAnalysis = new CompetitorAnalysis();
            // COMPETITOR_ID must arrive as a String. The analysis id may be text or a number,
            // since it passes through String.valueOf before parsing.
            competitorAnalysis.setCompetitorId(Long.valueOf((String)objectMap.get("COMPETITOR_ID")));
            competitorAnalysis.setCompetitorName((String)(((Map<String,Object>)objectMap.get("COMPETITOR_NAME")).get("value")));
            competitorAnalysis.setOpportunityId(Long.valueOf(opportunityId));
            competitorAnalysis.setOpportunityName(opportunityName);
            competitorAnalysis.setIsSuccess((String)(((Map<String,Object>)objectMap.get("IS_WIN")).get("value")));
            // A price is kept as text, so a numeric 1200.5 becomes "1200.5"; a missing price stays
            // null.
            competitorAnalysis.setQuoteAmount(objectMap.get("QUOTATION_PRICE") == null ? null : String.valueOf(objectMap.get("QUOTATION_PRICE")));
            competitorAnalysis.setChangePerson(Long.valueOf(userId));
            competitorAnalysis.setChangePersonName(userName);
            competitorAnalysis.setOwnDepartment(organId);
            competitorAnalysis.setOwnDepartmentName(organName);
            // All rows from one call share the timestamp taken once before the loops.
            competitorAnalysis.setChangeTime(dateTime);

            // 根据竞争对手分析记录和商机更新
            competitorAnalysisMapper.update(competitorAnalysis,new LambdaQueryWrapper<CompetitorAnalysis>().eq(CompetitorAnalysis::getId,Long.valueOf(String.valueOf(objectMap.get("COMPETITOR_ANALYSIS_ID")))).eq(CompetitorAnalysis::getOpportunityId,opportunityId));
        }

        // Entries without an analysis id become new rows, with the same user recorded as both
        // creator and changer.
        for (Map<String,Object> objectMap : insertList) {
            if(objectMap.get("COMPETITOR_ID") == null) continue;
            CompetitorAnalysis competitorAnalysis = new CompetitorAnalysis();
            competitorAnalysis.setCompetitorId(Long.valueOf((String)objectMap.get("COMPETITOR_ID")));
            competitorAnalysis.setCompetitorName((String)(((Map<String,Object>)objectMap.get("COMPETITOR_NAME")).get("value")));
            competitorAnalysis.setOpportunityId(Long.valueOf(opportunityId));
            competitorAnalysis.setOpportunityName(opportunityName);
            competitorAnalysis.setIsSuccess((String)(((Map<String,Object>)objectMap.get("IS_WIN")).get("value")));
            competitorAnalysis.setQuoteAmount(objectMap.get("QUOTATION_PRICE") == null ? null : String.valueOf(objectMap.get("QUOTATION_PRICE")));
            competitorAnalysis.setCreatePerson(Long.valueOf(userId));
            competitorAnalysis.setCreatePersonName(userName);
            competitorAnalysis.setChangePerson(Long.valueOf(userId));
            competitorAnalysis.setChangePersonName(userName);
            competitorAnalysis.setOwnDepartment(organId);
            competitorAnalysis.setOwnDepartmentName(organName);
            // "0" marks the row as live, which is the value every read in this class filters on.
            competitorAnalysis.setDelFlag("0");
            competitorAnalysis.setCreateTime(dateTime);
            competitorAnalysis.setChangeTime(dateTime);
            competitorAnalysisMapper.insert(competitorAnalysis);
        }
        // Returns true whatever the update and insert counts were; failures surface only as
        // exceptions.
        return true;
    }

    /**
     * Counts live rows for one opportunity and competitor pair. A result above zero means that
     * pair already has an analysis.
     */
    public long countByOpportunityIdAndCompetitorId(Long opportunityId, Long competitorId) {
       return competitorAnalysisService.count(new LambdaQueryWrapper<CompetitorAnalysis>().eq(CompetitorAnalysis::getDelFlag,"0").eq(CompetitorAnalysis::getOpportunityId, opportunityId).eq(CompetitorAnalysis::getCompetitorId, competitorId));
    }

    /**
     * Inserts the copied entity unchanged, so delFlag, creator and times are whatever the caller
     * filled in. Returns true regardless of the insert count.
     */
    public Boolean addCompetitorAnalysis(CompetitorAnalysisAPIVo competitorAnalysisAPIVo) {
        CompetitorAnalysis competitorAnalysis = BeanUtil.copy(competitorAnalysisAPIVo, CompetitorAnalysis.class);
        competitorAnalysisMapper.insert(competitorAnalysis);
        return true;
    }

    /**
     * Returns the live analyses for one opportunity; soft-deleted rows are excluded.
     */
    public List<CompetitorAnalysisAPIVo> selectByOpportunityId(Long opportunityId) {
        List<CompetitorAnalysis> competitorAnalysisList = competitorAnalysisService.list(new LambdaQueryWrapper<CompetitorAnalysis>().eq(CompetitorAnalysis::getOpportunityId,opportunityId).eq(CompetitorAnalysis::getDelFlag, "0"));
        return BeanUtil.copy(competitorAnalysisList, CompetitorAnalysisAPIVo.class);
    }

    /**
     * Saves all copies in one batch through the service, with no fields defaulted.
     */
    public void addCompetitorAnalysisBatch(List<CompetitorAnalysisAPIVo> competitorAnalysisAPIVoList) {
        List<CompetitorAnalysis> competitorAnalysisList = BeanUtil.copy(competitorAnalysisAPIVoList, CompetitorAnalysis.class);
        competitorAnalysisService.saveBatch(competitorAnalysisList);
    }

    /**
     * Updates each copied entity by primary key, so every element needs its id set.
     */
    public void updateCompetitorAnalysisBatch(List<CompetitorAnalysisAPIVo> competitorAnalysisAPIVoList) {
        List<CompetitorAnalysis> competitorAnalysisList = BeanUtil.copy(competitorAnalysisAPIVoList, CompetitorAnalysis.class);
        competitorAnalysisService.updateBatchById(competitorAnalysisList);
    }
}
