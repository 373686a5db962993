/*
 * Serves the opportunity portrait: per-dimension scores in the score table, dimension metadata
 * read as JSON from base configuration entries keyed by dimension, and the opportunity's win
 * possibility. Reading joins the stored rows with that metadata, picks the manual score over the
 * system score, and orders the dimensions as budget, authority, need, time, competitor. Refreshing
 * runs the event-analysis calculation and then the score calculation for the given ids. Correcting
 * writes manual scores and their conclusions, or clears them and recomputes. It then sums the
 * final scores and maps the total through the configured score-level ranges onto the opportunity's
 * win possibility.
 */
package com.garnedor.crm.analysis.opportunityportrait.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.analysis.opportunityportrait.dao.OpportunityPortraitScoreMapper;
import com.garnedor.crm.analysis.opportunityportrait.dto.OpportunityPortraitDto;
import com.garnedor.crm.analysis.opportunityportrait.job.service.IOpptyPortraitCalculateService;
import com.garnedor.crm.analysis.opportunityportrait.job.service.IOpptyPortraitRecordAIService;
import com.garnedor.crm.analysis.opportunityportrait.model.OpptyPortraitScore;
import com.garnedor.crm.analysis.opportunityportrait.service.IOpportunityPortraitService;
import com.garnedor.crm.analysis.opportunityportrait.vo.DimensionVo;
import com.garnedor.crm.analysis.opportunityportrait.vo.OpptyPortraitScoreVo;
import com.garnedor.crm.analysis.opportunityportrait.vo.OpptyScoreLevelVo;
import com.garnedor.crm.analysis.opportunityportrait.vo.ScoreLevelRangeVo;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.baseconfig.vo.CrmBaseConfigVo;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;
import com.garnedor.hussar.support.transaction.core.annotation.HussarTransactional;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 商机画像实现类
 */
@Service
public class OpportunityPortraitServiceImpl extends ServiceImpl<OpportunityPortraitScoreMapper, OpptyPortraitScore> implements IOpportunityPortraitService {

    /**
     * Recomputes system scores for a list of opportunity ids and reports the outcome through a
     * ProcessResult. It is called by refreshPortrait and again after a correction is cleared.
     */
    @Resource
    private IOpptyPortraitCalculateService opptyPortraitCalculateService;

    /**
     * Supplies the portrait switch, the five dimension JSON entries and the score-level ranges.
     * Each is read by key at call time, so a configuration change takes effect on the next call.
     */
    @Resource
    private ICrmBaseConfigBoService crmBaseConfigBoService;

    /**
     * Loads and saves the opportunity whose win possibility correctPortrait derives.
     */
    @Resource
    private OpportunityService opportunityService;

    /**
     * Runs the event-analysis calculation that refreshPortrait calls before recomputing scores.
     */
    @Resource
    private IOpptyPortraitRecordAIService opptyPortraitRecordAIService;

    /**
     * 查询商机画像评分
     *
     * @param opportunityId 商机id
     * @return List<OpptyPortraitScoreVo>
     */
    @Override
    public List<OpptyPortraitScoreVo> selectPortraitInfo(String opportunityId) {
        // The portrait is shown only when the opportunity_portrait_switch value is exactly "1".
        // Any other value returns an empty list without reading the score table.
        CrmBaseConfigVo crmBaseConfig = crmBaseConfigBoService.getCrmBaseConfigByKey("opportunity_portrait_switch");
        boolean portraitFlag = "1".equals(crmBaseConfig.getConfigValue());
        if (!portraitFlag) {
            return new ArrayList<>();
        }
        LambdaQueryWrapper<OpptyPortraitScore> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        // Fetches every stored dimension row of this opportunity, matching the String id against
        // the OPPORTUNITY_ID column.
        lambdaQueryWrapper.eq(OpptyPortraitScore::getOpportunityId, opportunityId);
        List<OpptyPortraitScore> list = list(lambdaQueryWrapper);
        // Copies the entities into view objects that also carry the display fields filled in
        // below: standard, name, final score and order.
        List<OpptyPortraitScoreVo> opptyPortraitScoreVoList = BeanUtil.copy(list, OpptyPortraitScoreVo.class);

        //预算
        DimensionVo dimensionBudgetVo = JSONObject.parseObject(crmBaseConfigBoService.getCrmBaseConfigByKey("dimension_budget").getConfigValue(), DimensionVo.class);
        //决策权
        DimensionVo dimensionAuthorityVo = JSONObject.parseObject(crmBaseConfigBoService.getCrmBaseConfigByKey("dimension_authority").getConfigValue(), DimensionVo.class);
        //需求
        DimensionVo dimensionNeedVo = JSONObject.parseObject(crmBaseConfigBoService.getCrmBaseConfigByKey("dimension_need").getConfigValue(), DimensionVo.class);
        //时间
        DimensionVo dimensionTimeVo = JSONObject.parseObject(crmBaseConfigBoService.getCrmBaseConfigByKey("dimension_time").getConfigValue(), DimensionVo.class);
        //竞争对手
        DimensionVo dimensionCompetitorVo = JSONObject.parseObject(crmBaseConfigBoService.getCrmBaseConfigByKey("dimension_competitor").getConfigValue(), DimensionVo.class);

        // For each row, the dimension key selects which configuration entry supplies the score
        // standard and display name. Every branch applies the same rule: a non-empty manual score
        // wins over the system score. For example, system 2.0 with manual 4.0 shows 4.0, and
        // system 2.0 with no manual score shows 2.0. A row with an unknown key keeps these fields
        // unset.
        for (Iterator<OpptyPortraitScoreVo> it = opptyPortraitScoreVoList.iterator(); it.hasNext(); ) {
            OpptyPortraitScoreVo scoreVo = it.next();
            if (HussarUtils.equals("dimension_budget", scoreVo.getScopeDimension())) {
                scoreVo.setScoreStandard(dimensionBudgetVo.getScoreStandard());
                scoreVo.setDimensionName(dimensionBudgetVo.getName());
                //人为修正分值不为空返回人为修正分值，否则返回系统分值
                if (HussarUtils.isNotEmpty(scoreVo.getArtificialScore())) {
                    scoreVo.setFinalScore(scoreVo.getArtificialScore());
                } else {
                    scoreVo.setFinalScore(scoreVo.getSystemScore());
                }
                continue;
            }
            if (HussarUtils.equals("dimension_authority", scoreVo.getScopeDimension())) {
                scoreVo.setScoreStandard(dimensionAuthorityVo.getScoreStandard());
                scoreVo.setDimensionName(dimensionAuthorityVo.getName());
                //人为修正分值不为空返回人为修正分值，否则返回系统分值
                if (HussarUtils.isNotEmpty(scoreVo.getArtificialScore())) {
                    scoreVo.setFinalScore(scoreVo.getArtificialScore());
                } else {
                    scoreVo.setFinalScore(scoreVo.getSystemScore());
                }
                continue;
            }
            if (HussarUtils.equals("dimension_need", scoreVo.getScopeDimension())) {
                scoreVo.setScoreStandard(dimensionNeedVo.getScoreStandard());
                scoreVo.setDimensionName(dimensionNeedVo.getName());
                //人为修正分值不为空返回人为修正分值，否则返回系统分值
                if (HussarUtils.isNotEmpty(scoreVo.getArtificialScore())) {
                    scoreVo.setFinalScore(scoreVo.getArtificialScore());
                } else {
                    scoreVo.setFinalScore(scoreVo.getSystemScore());
                }
                continue;
            }
            if (HussarUtils.equals("dimension_time", scoreVo.getScopeDimension())) {
                scoreVo.setScoreStandard(dimensionTimeVo.getScoreStandard());
                scoreVo.setDimensionName(dimensionTimeVo.getName());
                //人为修正分值不为空返回人为修正分值，否则返回系统分值
                if (HussarUtils.isNotEmpty(scoreVo.getArtificialScore())) {
                    scoreVo.setFinalScore(scoreVo.getArtificialScore());
                } else {
                    scoreVo.setFinalScore(scoreVo.getSystemScore());
                }
                continue;
            }
            if (HussarUtils.equals("dimension_competitor", scoreVo.getScopeDimension())) {
                scoreVo.setScoreStandard(dimensionCompetitorVo.getScoreStandard());
                scoreVo.setDimensionName(dimensionCompetitorVo.getName());
                //人为修正分值不为空返回人为修正分值，否则返回系统分值
                if (HussarUtils.isNotEmpty(scoreVo.getArtificialScore())) {
                    scoreVo.setFinalScore(scoreVo.getArtificialScore());
                } else {
                    scoreVo.setFinalScore(scoreVo.getSystemScore());
                }
            }
        }

        // Gives each row its fixed display position before sorting. Unknown keys get 9999, so they
        // sort after the five known dimensions.
        sortScoreListByOrderNumber(opptyPortraitScoreVoList);

        // Sorts ascending by the position just assigned, so the list runs budget, authority, need,
        // time, competitor. Every row has a position by now, so the comparator sees no missing
        // order.
        opptyPortraitScoreVoList.sort(Comparator.comparing(OpptyPortraitScoreVo::getOrder));
        return opptyPortraitScoreVoList;
    }

    /**
     * 刷新商机画像评分
     *
     * @param dto
     * @return boolean
     */
    @Override
    @HussarTransactional
    public Boolean refreshPortrait(OpportunityPortraitDto dto) {
        // Ids arrive as strings and are parsed with Long.valueOf. A non-numeric id throws
        // NumberFormatException before any calculation runs.
        List<Long> ids = new ArrayList<>();
        if (HussarUtils.isNotEmpty(dto.getOpportunityIds())) {
            ids = dto.getOpportunityIds().stream().map(Long::valueOf).collect(Collectors.toList());
        }
        // With no ids, nothing is calculated and false is returned.
        if (HussarUtils.isNotEmpty(ids)) {
            //计算选中商机的事件分析
            opptyPortraitRecordAIService.calculateRecordAIList(null, ids);
            //更新商机画像
            ProcessResult processResult = opptyPortraitCalculateService.calculateOpptyPortraitScore(ids);
            // The event analysis runs first, then the score calculation for the same ids. Only the
            // score calculation's ProcessResult decides the return value.
            return processResult.isSuccess();
        }
        return false;
    }

    /**
     * 矫正商机画像评分
     *
     * @param dto
     * @return boolean
     */
    @Override
    @HussarTransactional
    public Boolean correctPortrait(OpportunityPortraitDto dto) {
        // The submitted rows carry the edited manual scores and correction basis. Each one is
        // matched to its stored row by portrait id.
        List<OpptyPortraitScore> list = dto.getOpptyPortraitScoreList();
        //矫正商机id
        String opportunityId = dto.getOpportunityId();
        //矫正后分数
        double targetValue = 0;
        //获取当前user
        SecurityUser currentUser = BaseSecurityUtil.getUser();
        // One timestamp is taken up front, so every row changed in this call gets the same change
        // time.
        LocalDateTime nowDateTime = LocalDateTime.now();

        // 从商机表获取数据
        OpportunityEntity opportunityEntity = opportunityService.getById(opportunityId);
        //获取赢单可能性设置分数等级
        CrmBaseConfigVo crmBaseConfig = crmBaseConfigBoService.getCrmBaseConfigByKey("oppty_score_level");
        // The oppty_score_level entry is JSON whose ranges each hold a name and a two-element int
        // array of bounds. These ranges map the total score to a win possibility below.
        OpptyScoreLevelVo opptyScoreLevelVo = JSONObject.parseObject(crmBaseConfig.getConfigValue(), OpptyScoreLevelVo.class);
        List<ScoreLevelRangeVo> scoreLevelRnageVoList = opptyScoreLevelVo.getScoreLevelRangeVoList();

        //人为矫正
        for (Iterator<OpptyPortraitScore> it = list.iterator(); it.hasNext(); ) {
            OpptyPortraitScore portrait = it.next();
            // The stored row is the baseline for deciding whether the submitted manual score is
            // new, unchanged or cleared.
            OpptyPortraitScore scoreTemp = this.getById(portrait.getPortraitId());
            //人为矫正分值不为空，进行矫正逻辑
            if (HussarUtils.isNotEmpty(portrait.getArtificialScore())) {
                //人为矫正分值与已保存的矫正分值不一样时更新结论和矫正人
                if (!portrait.getArtificialScore().equals(scoreTemp.getArtificialScore())) {
                    // Only a manual score that differs from the stored one rebuilds the conclusion
                    // and stamps change time and corrector. Double.equals compares values, so
                    // resubmitting 4.0 over a stored 4.0 leaves the corrector and conclusions as
                    // they were.
                    this.correctionBasisToConclusion(portrait);
                    portrait.setChangeTime(nowDateTime);
                    portrait.setCorrector(currentUser.getUserId());
                    portrait.setCorrectorName(currentUser.getUserName());
                }
                // saveOrUpdateBatch writes the entire submitted list, not just this row, and
                // updates each by portrait id.
                this.saveOrUpdateBatch(list);
            } else {
                //人为矫正分为删除时刷新系统分值
                if (HussarUtils.isNotEmpty(scoreTemp.getArtificialScore())) {
                    // A blank manual score over a stored one clears the correction. Score and
                    // corrector become null, which their IGNORED strategy writes through, and the
                    // name becomes an empty string.
                    portrait.setArtificialScore(null);
                    portrait.setCorrector(null);
                    portrait.setCorrectorName("");
                    // After this save, the system scores of the row's opportunity are
                    // recalculated. A blank score over a blank stored score saves nothing here.
                    this.saveOrUpdateBatch(list);
                    //更新商机画像评分
                    opptyPortraitCalculateService.calculateOpptyPortraitScore(Collections.singletonList(portrait.getOpportunityId()));
                }
            }
        }

        //获取矫正ok的五个分数计算出总分
        LambdaQueryWrapper<OpptyPortraitScore> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        // Reads the rows back after all saves and recalculation, so the total reflects what is now
        // stored.
        lambdaQueryWrapper.eq(OpptyPortraitScore::getOpportunityId, opportunityId);
        List<OpptyPortraitScore> portraitScoreList = this.list(lambdaQueryWrapper);
        //人为矫正分值不为空时使用人为矫正分值，否则使用系统分值
        targetValue = portraitScoreList.stream().mapToDouble(p -> p.getArtificialScore() != null ? p.getArtificialScore() : p.getSystemScore()).sum();

        // The total is the sum of the final scores, for example 4+3+2+5+1 = 15. Each range [low,
        // high] includes both bounds. A total that falls in no range leaves the win possibility
        // unchanged, and when ranges overlap the last matching one is kept.
        for (ScoreLevelRangeVo scoreLevelRnageVo : scoreLevelRnageVoList) {
            int[] score = scoreLevelRnageVo.getValue();
            if (score[0] <= targetValue && targetValue <= score[1]) {
                //同步更新赢单可能性
                opportunityEntity.setWinPossibility(scoreLevelRnageVo.getName());
            }
        }
        //保存商机的赢单可能性
        opportunityService.saveOrUpdate(opportunityEntity);

        // Every path that reaches this point returns true.
        return true;
    }

    /**
     * 构造风险/正向结论
     *
     * @param portrait
     */
    private void correctionBasisToConclusion(OpptyPortraitScore portrait) {
        // Builds the conclusion text as the dimension's configured display name, a full-width
        // colon, and then the user's correction basis. For an unknown dimension key, the text is
        // just the basis.
        String demision = portrait.getScopeDimension();
        String correctionBasis = "";
        if (HussarUtils.equals("dimension_budget", demision)) {
            //预算
            DimensionVo dimensionBudgetVo = JSONObject.parseObject(crmBaseConfigBoService.getCrmBaseConfigByKey("dimension_budget").getConfigValue(), DimensionVo.class);
            correctionBasis = dimensionBudgetVo.getName() + "：";
        } else if (HussarUtils.equals("dimension_authority", demision)) {
            //决策权
            DimensionVo dimensionAuthorityVo = JSONObject.parseObject(crmBaseConfigBoService.getCrmBaseConfigByKey("dimension_authority").getConfigValue(), DimensionVo.class);
            correctionBasis = dimensionAuthorityVo.getName() + "：";
        } else if (HussarUtils.equals("dimension_need", demision)) {
            //需求
            DimensionVo dimensionNeedVo = JSONObject.parseObject(crmBaseConfigBoService.getCrmBaseConfigByKey("dimension_need").getConfigValue(), DimensionVo.class);
            correctionBasis = dimensionNeedVo.getName() + "：";
        } else if (HussarUtils.equals("dimension_time", demision)) {
            //时间
            DimensionVo dimensionTimeVo = JSONObject.parseObject(crmBaseConfigBoService.getCrmBaseConfigByKey("dimension_time").getConfigValue(), DimensionVo.class);
            correctionBasis = dimensionTimeVo.getName() + "：";
        } else if (HussarUtils.equals("dimension_competitor", demision)) {
            //竞争对手
            DimensionVo dimensionCompetitorVo = JSONObject.parseObject(crmBaseConfigBoService.getCrmBaseConfigByKey("dimension_competitor").getConfigValue(), DimensionVo.class);
            correctionBasis = dimensionCompetitorVo.getName() + "：";
        }
        correctionBasis += portrait.getCorrectionBasis();
        // A score of 3 or more goes to the positive conclusion and a lower score goes to the risk
        // conclusion; the other side is set to an empty string. For example, 3.0 is positive and
        // 2.5 is a risk. The unboxing here needs a non-null score, which holds because the caller
        // invokes this only when artificialScore is non-empty.
        if (portrait.getArtificialScore() >= 3) {
            portrait.setPositiveConclusion(correctionBasis);
            portrait.setNegativeConclsion("");
        } else {
            portrait.setNegativeConclsion(correctionBasis);
            portrait.setPositiveConclusion("");
        }
    }

    /**
     * 画像分值排序
     *
     * @param opptyPortraitScoreVoList
     */
    private void sortScoreListByOrderNumber(List<OpptyPortraitScoreVo> opptyPortraitScoreVoList) {
        // Positions 1 to 5 follow the same key order as the display loop. The elements are changed
        // in place and nothing is returned.
        for (OpptyPortraitScoreVo opptyPortraitScoreVo : opptyPortraitScoreVoList) {
            if ("dimension_budget".equals(opptyPortraitScoreVo.getScopeDimension())) {
                opptyPortraitScoreVo.setOrder(1);
                continue;
            }
            if ("dimension_authority".equals(opptyPortraitScoreVo.getScopeDimension())) {
                opptyPortraitScoreVo.setOrder(2);
                continue;
            }
            if ("dimension_need".equals(opptyPortraitScoreVo.getScopeDimension())) {
                opptyPortraitScoreVo.setOrder(3);
                continue;
            }
            if ("dimension_time".equals(opptyPortraitScoreVo.getScopeDimension())) {
                opptyPortraitScoreVo.setOrder(4);
                continue;
            }
            if ("dimension_competitor".equals(opptyPortraitScoreVo.getScopeDimension())) {
                opptyPortraitScoreVo.setOrder(5);
                continue;
            }
            // Any other key, including null, gets 9999, since each check calls equals on the
            // literal.
            opptyPortraitScoreVo.setOrder(9999);
        }
    }
}
