/*
 * Scores sales opportunities on five dimensions (budget, decision authority, need, timing and
 * competitors) and turns the sum into a win-possibility label stored on each opportunity.
 * calculateOpptyPortraitScore first checks a config switch. It then picks the opportunities,
 * either from the given ids or from those in the configured auto-refresh stages. Every lookup
 * table is loaded once per batch: prompts, score-level ranges, product totals, quotes,
 * competitors, contacts, stage order, existing score rows and AI records. Each dimension method
 * filters those shared lists in memory for one opportunity. It returns null when that dimension
 * already holds a manual score, or else fills a score row with a system score, a prompt conclusion
 * and a JSON of template values. The main loop collects the rows and the updated opportunities and
 * writes both in two batch saves at the end.
 */
package com.garnedor.crm.analysis.opportunityportrait.job.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.analysis.opportunityportrait.dao.OpportunityPortraitMapper;
import com.garnedor.crm.analysis.opportunityportrait.job.service.IOpptyPortraitCalculateService;
import com.garnedor.crm.analysis.opportunityportrait.model.OpptyPortraitPrompt;
import com.garnedor.crm.analysis.opportunityportrait.model.OpptyPortraitScore;
import com.garnedor.crm.analysis.opportunityportrait.model.RecordAI;
import com.garnedor.crm.analysis.opportunityportrait.service.IOpportunityPortraitService;
import com.garnedor.crm.analysis.opportunityportrait.service.IRecordAIService;
import com.garnedor.crm.analysis.opportunityportrait.vo.DimensionVo;
import com.garnedor.crm.analysis.opportunityportrait.vo.OpptyProductPriceVo;
import com.garnedor.crm.analysis.opportunityportrait.vo.OpptyQuoteVo;
import com.garnedor.crm.analysis.opportunityportrait.vo.OpptyScoreLevelVo;
import com.garnedor.crm.analysis.opportunityportrait.vo.ScoreLevelRangeVo;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.baseconfig.vo.CrmBaseConfigVo;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordAPIVo;
import com.garnedor.crm.core.api.competitoranalysis.service.ICompetitorAnalysisAPIService;
import com.garnedor.crm.core.api.competitoranalysis.vo.CompetitorAnalysisAPIVo;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityAPIService;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityAPIVo;
import com.garnedor.crm.core.api.stageprocess.dto.StageTypeDto;
import com.garnedor.crm.core.api.stageprocess.service.IStageProcessApiService;
import com.garnedor.crm.core.crm.datasourcefolder.crmcontactcharacter1.model.CrmContactCharacter1;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;
import com.garnedor.crm.core.opportunity.service.OpportunityStageService;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 商机画像打分计算
 */
@Service
public class OpptyPortraitCalculateServiceImpl implements IOpptyPortraitCalculateService {

    private static final Logger logger = LoggerFactory.getLogger(OpptyPortraitCalculateServiceImpl.class);

    /**
     * Supplies the existing score rows for the whole batch in one query and performs the final
     * batch save of every recalculated score row.
     */
    @Resource
    private IOpportunityPortraitService opportunityPortraitService;

    /**
     * Backs all custom reads: prompt rows, the latest change time, product price totals, quote
     * counts, contacts, keyword-filtered track records, matching file counts and latest intention
     * levels.
     */
    @Resource
    private OpportunityPortraitMapper opportunityPortraitMapper;

    /**
     * Read by key for the feature switches (only "1" counts as on), the score-level ranges, the
     * auto-refresh stages and the three keyword dimension configs.
     */
    @Resource
    private ICrmBaseConfigBoService crmBaseConfigBoService;

    /**
     * Loads the opportunities to score and receives them back, with winPossibility set, in the
     * final batch save.
     */
    @Resource
    private IOpportunityAPIService opportunityAPIService;

    /**
     * Loaded in full once per run; calculateCompetitor filters the list per opportunity instead of
     * querying again.
     */
    @Resource
    private ICompetitorAnalysisAPIService competitorAnalysisService;

    /**
     * AI analysis rows, matched to opportunities through their typeId; only the first row per
     * opportunity is used by the dimension methods.
     */
    @Resource
    private IRecordAIService recordAIService;

    /**
     * Used both to resolve the auto-refresh stage ids and to load every non-deleted stage for the
     * need and time stage filter.
     */
    @Resource
    private OpportunityStageService opportunityStageService;

    /**
     * Queried in calculateNeed for the ids of win stages, which decide the prompt variant from the
     * 3-point tier downwards.
     */
    @Resource
    private IStageProcessApiService stageProcessApiService;

    /**
     * Runs one scoring pass and reports the outcome as a ProcessResult: false with a message when
     * the switch is off, true with a message when auto-refresh finds nothing, otherwise true after
     * both batch saves. A null or empty id list selects auto-refresh mode, in which opportunityIds
     * is replaced by the ids found and rows receive modifyTime; explicit ids give rows changeTime
     * instead. Shared data is loaded before the loop, so inside it only the dimension methods' own
     * track, file, intention and win-stage queries hit the database.
     */
    @Override
    public ProcessResult calculateOpptyPortraitScore(List<Long> opportunityIds) {

        // 前置判断全局开关是否开启, 没有开启不处理
        boolean portraitFlag = "1".equals(crmBaseConfigBoService.getCrmBaseConfigByKey("opportunity_portrait_switch").getConfigValue());
        // Only the exact value "1" enables the feature; "0", blank or any other value stops the
        // run here before any further config or table is read.
        if (!portraitFlag) {
            return new ProcessResult(false, "商机画像未开启");
        }
        //查询所有数据字典 opportunity_portrait:商机画像提示语配置
        List<OpptyPortraitPrompt> promptList = opportunityPortraitMapper.selectAllPrompt();

        // 查询基本信息配置中的商机评分等级范围
        CrmBaseConfigVo crmBaseConfigByKey = crmBaseConfigBoService.getCrmBaseConfigByKey("oppty_score_level");
        // The config value is JSON parsed into OpptyScoreLevelVo; each range carries a name and an
        // int pair [low, high] that labels the summed score later. Both bounds are read by index,
        // so every pair needs two entries.
        List<ScoreLevelRangeVo> scoreLevelRnageVoList = JSONObject.parseObject(crmBaseConfigByKey.getConfigValue(), OpptyScoreLevelVo.class).getScoreLevelRangeVoList();

        // One timestamp is shared by every row in the run, so createTime, modifyTime and
        // changeTime written in a single pass all carry the same value, and calculateTime measures
        // its month limits from it.
        LocalDateTime date = LocalDateTime.now();
        // Set true only in the branch without explicit ids; every dimension method uses it to
        // choose between modifyTime (auto refresh) and changeTime (explicit ids).
        boolean autoRefreshFlag = false;
        //查询要刷新的商机
        List<OpportunityAPIVo> opportunityList;
        // HussarUtils.isNotEmpty treats null and an empty list alike, so both select the
        // auto-refresh branch.
        if (HussarUtils.isNotEmpty(opportunityIds)) {
            // 有指定id，查询指定商机
            opportunityList = opportunityAPIService.selectList(opportunityIds);
        } else {
            // 查询商机配置批量自动刷新的阶段
            String[] stringStageIds = crmBaseConfigBoService.getCrmBaseConfigByKey("oppty_update_stage").getConfigValue().split(",");
            // The config holds comma-separated stage name values, e.g. "3,4" gives ["3","4"];
            // these are matched against stageNameValue, not against stage ids, and are translated
            // to ids on the next line.
            List<String> stageValueList = Arrays.asList(stringStageIds);
            // Translates the configured name values into customer stage ids of non-deleted stages,
            // each turned into a String by the mapping function. If no stage matches, the list is
            // empty and is still passed to the opportunity query.
            List<String> stageList = opportunityStageService.listObjs(new LambdaQueryWrapper<OpportunityStage>().select(OpportunityStage::getCustomerStageId)
                            .in(OpportunityStage::getStageNameValue, stageValueList).eq(OpportunityStage::getDelFlag, "0"),
                    s -> s.toString());

            // 无指定id，查询所有支持自动刷新的商机，查询需要更新的商机
            LocalDateTime changeTime = opportunityPortraitMapper.selectMaxChangeTime();
            // 查询自动刷新的商机
            Map<String, Object> map = new HashMap<>();
            // The opportunity query receives its filters through this map; customerStageIds limits
            // it to opportunities whose stage is among the ids just resolved.
            map.put("customerStageIds", stageList);
            // 如果人工更新时间存在，则该商机的自动刷新不执行
            if (HussarUtils.isNotEmpty(changeTime)) {
                // The latest change time is added only when the score table has one, so a first
                // run without any recorded change time queries by stage alone.
                map.put("changeTime", changeTime);
            }
            opportunityList = opportunityAPIService.selectOpptyPortraitUsedList(map);
            if (HussarUtils.isEmpty(opportunityList)) {
                // An empty auto-refresh result ends the run as a success with a message, so the
                // job does not report failure when nothing qualifies.
                return new ProcessResult(true, "需要执行定时任务的商机为0");
            }
            // Replacing the parameter lets the batch queries below use one id list in both modes,
            // always the ids of the opportunities actually loaded.
            opportunityIds = opportunityList.stream().map(OpportunityAPIVo::getOpportunityId).collect(Collectors.toList());
            autoRefreshFlag = true;
        }

        // 查询AI补全是否开启
        boolean AIFlag = "1".equals(crmBaseConfigBoService.getCrmBaseConfigByKey("opportunity_portrait_ai").getConfigValue());

        // 查询所需的表值
        // 查询商机关联的产品金额总和 [用于预算分析]
        List<OpptyProductPriceVo> opptyProductPriceVos = new ArrayList<>();
        if (HussarUtils.isNotEmpty(opportunityIds)) {
            opptyProductPriceVos = opportunityPortraitMapper.getOpptyProductPriceVos(opportunityIds);
        }

        // Keyed by opportunity id for direct lookups in calculateBudget; Collectors.toMap throws
        // IllegalStateException on a duplicate key, so the query must return at most one price row
        // per opportunity.
        Map<Long, OpptyProductPriceVo> opptyProductPriceMap = new HashMap<>();
        if (HussarUtils.isNotEmpty(opptyProductPriceVos)) {
            opptyProductPriceMap = opptyProductPriceVos.stream()
                    .collect(Collectors.toMap(OpptyProductPriceVo::getOpportunityId, o -> o));
        }

        // 查询商机关联的报价单
        List<OpptyQuoteVo> opptyQuoteVos = opportunityPortraitMapper.getOpptyQuoteRelateCount(opportunityIds);
        // The same one-row-per-opportunity rule holds for quotes; calculateBudget only tests
        // whether an entry exists, not its count.
        Map<Long, OpptyQuoteVo> opptyQuoteMap = new HashMap<>();
        if (HussarUtils.isNotEmpty(opptyQuoteVos)) {
            opptyQuoteMap = opptyQuoteVos.stream()
                    .collect(Collectors.toMap(OpptyQuoteVo::getOpportunityId, o -> o));
        }

        // 查询所有竞争对手
        List<CompetitorAnalysisAPIVo> allCompetitor = competitorAnalysisService.getAllCompetitor();

        // 查询商机画像维度及关键词配置
        DimensionVo budgetConfig = JSONObject.parseObject(crmBaseConfigBoService.getCrmBaseConfigByKey("dimension_budget").getConfigValue(), DimensionVo.class);
        // Each dimension config is JSON parsed into a DimensionVo whose tiers (getTwo, getThree,
        // getFour, getFive) each carry a contain and a no-contain keyword string separated by "、".
        DimensionVo needConfig = JSONObject.parseObject(crmBaseConfigBoService.getCrmBaseConfigByKey("dimension_need").getConfigValue(), DimensionVo.class);
        DimensionVo competitorConfig = JSONObject.parseObject(crmBaseConfigBoService.getCrmBaseConfigByKey("dimension_competitor").getConfigValue(), DimensionVo.class);

        // 根据商机查询联系人
        List<CrmContactCharacter1> contactCharacters = opportunityPortraitMapper.getContactCharacters(opportunityIds);

        // Stage name value whose orderNumber marks the lower bound of the stage filter built
        // below, separately for each stage process.
        String jsjlDicValue = "3";
        // 查询所有未删除的阶段
        List<OpportunityStage> opportunityStageList = opportunityStageService.list(new LambdaQueryWrapper<OpportunityStage>().eq(OpportunityStage::getDelFlag, "0"));
        // 先按照阶段流程id分组
        Map<Long, List<OpportunityStage>> processIdStageMap = opportunityStageList.stream().collect(Collectors.groupingBy(OpportunityStage::getStageProcessId));
        // 用于需求和时间维度筛选阶段
        List<Long> opptyStageIdsFilter = new ArrayList<>();

        // Builds opptyStageIdsFilter: for each stage process that has a stage with name value "3",
        // every stage whose orderNumber is at least that stage's is added. Example: a process with
        // order numbers 1 to 5 where the "3" stage sits at order 2 adds the stages at orders 2, 3,
        // 4 and 5; a process without such a stage adds nothing.
        for (Map.Entry<Long, List<OpportunityStage>> entry:processIdStageMap.entrySet()) {
            // 找出字典值为 jsjlDicValue 的阶段
            OpportunityStage jsjlStage = entry.getValue().stream().filter(os -> jsjlDicValue.equals(os.getStageNameValue())).findFirst().orElse(null);
            if (jsjlStage == null) {
                continue;
            }
            // 找到排序号大于等于该阶段的阶段
            for (OpportunityStage opportunityStage:entry.getValue()) {
                // orderNumber is a String parsed as int, so a null or non-numeric order number
                // throws NumberFormatException and aborts the whole run before any score is
                // computed.
                if (Integer.parseInt(opportunityStage.getOrderNumber()) >= Integer.parseInt(jsjlStage.getOrderNumber())) {
                    opptyStageIdsFilter.add(opportunityStage.getCustomerStageId());
                }
            }
        }

        // 查询同批次商机的商机画像各维度得分
        List<OpptyPortraitScore> opptyPortraitScoresExist = opportunityPortraitService.list(new LambdaQueryWrapper<OpptyPortraitScore>().in(OpptyPortraitScore::getOpportunityId, opportunityIds));
        // 查询同批次商机的AI分析记录
        List<RecordAI> recordAIListExist = recordAIService.list(new LambdaQueryWrapper<RecordAI>().in(RecordAI::getTypeId, opportunityIds));

        // 最终的得分信息，计算后添加到这个list中
        List<OpptyPortraitScore> finalOpptyScores = new ArrayList<>();
        // 最终的商机信息,更新后的实体添加到这个list中
        List<OpportunityAPIVo> finalOpptyList = new ArrayList<>();
        // 开始循环计算
        logger.info("开始计算商机得分");
        // Counts opportunities that received at least one recalculated dimension; it feeds only
        // the log line, not the returned result.
        int count = 0;
        LocalDateTime start = LocalDateTime.now();
        // Each opportunity is scored independently against the shared batch data. An exception in
        // any dimension method, such as a missing prompt row or an unparsable number, ends the
        // loop before either save, so nothing from the batch is written.
        for (OpportunityAPIVo opportunity : opportunityList) {
            // 保存本商机需要更新的各维度得分，有人工打分的维度不更新
            List<OpptyPortraitScore> opptyPortraitScoresToUpdate = new ArrayList<>();
            // 计算预算分析得分
            OpptyPortraitScore scoreBudget = calculateBudget(opportunity, opptyPortraitScoresExist, recordAIListExist, opptyProductPriceMap, opptyQuoteMap, promptList, budgetConfig, AIFlag, autoRefreshFlag, date);
            // 计算决策力打分
            OpptyPortraitScore scoreAuthority = calculateAuthority(opportunity, opptyPortraitScoresExist, contactCharacters, promptList, autoRefreshFlag, date);
            // 计算needs打分
            OpptyPortraitScore scoreNeed = calculateNeed(opportunity, opptyPortraitScoresExist, recordAIListExist, promptList, needConfig, opptyStageIdsFilter, AIFlag, autoRefreshFlag, date);
            // 计算time打分
            OpptyPortraitScore scoreTime = calculateTime(opportunity, opptyPortraitScoresExist, opptyStageIdsFilter, promptList, autoRefreshFlag, date);
            // 计算竞争对手打分
            OpptyPortraitScore scoreCompetitor = calculateCompetitor(opportunity, opptyPortraitScoresExist, allCompetitor, promptList, competitorConfig, autoRefreshFlag, date);

            // A dimension method returns null when that dimension already carries a manual score,
            // so only recalculated rows are collected and saved; manually scored rows are never
            // touched.
            if (HussarUtils.isNotEmpty(scoreBudget)) {
                opptyPortraitScoresToUpdate.add(scoreBudget);
            }
            if (HussarUtils.isNotEmpty(scoreAuthority)) {
                opptyPortraitScoresToUpdate.add(scoreAuthority);
            }
            if (HussarUtils.isNotEmpty(scoreNeed)) {
                opptyPortraitScoresToUpdate.add(scoreNeed);
            }
            if (HussarUtils.isNotEmpty(scoreTime)) {
                opptyPortraitScoresToUpdate.add(scoreTime);
            }
            if (HussarUtils.isNotEmpty(scoreCompetitor)) {
                opptyPortraitScoresToUpdate.add(scoreCompetitor);
            }
            // 定时任务是否准确计算总分的关键点：人工打分优先于系统打分
            // 总得分 = 预算得分 ＋ 决策力得分 ＋ 需求得分 ＋ 时间得分 ＋ 竞争对手得分

            double targetValue = opptyPortraitScoresToUpdate.stream()
                    .mapToDouble(score -> score.getArtificialScore() != null ? score.getArtificialScore() : score.getSystemScore())
                    .sum()
                    + opptyPortraitScoresExist.stream()
                    .filter(s -> HussarUtils.equals(s.getOpportunityId(), opportunity.getOpportunityId())
                            && HussarUtils.isNotEmpty(s.getArtificialScore()))
                    .mapToDouble(s -> s.getArtificialScore())
                    .sum();

            // targetValue adds the system scores of the recalculated rows to the manual scores of
            // this opportunity's loaded rows; because a manually scored dimension yields null,
            // each dimension counts once. Example: budget 5, authority manual 3, need 4, time 1,
            // competitor 3 gives 16. Every range whose inclusive [low, high] contains the total
            // sets winPossibility, so with overlapping ranges the last match wins, and with none
            // the field keeps its loaded value.
            for (ScoreLevelRangeVo range : scoreLevelRnageVoList) {
                int[] value = range.getValue();
                if (value[0] <= targetValue && targetValue <= value[1]) {
                    opportunity.setWinPossibility(range.getName());
                }
            }

            // 合并后再批量插入数据库
            if (HussarUtils.isNotEmpty(opptyPortraitScoresToUpdate)) {
                // Counted only when at least one dimension was recalculated; an opportunity with
                // all five dimensions manually scored adds no rows here.
                count++;
                finalOpptyScores.addAll(opptyPortraitScoresToUpdate);
            }

            // Every opportunity is added even when no dimension changed, so its winPossibility is
            // always rewritten, in that case from the manual scores alone.
            finalOpptyList.add(opportunity);
        }

        LocalDateTime end = LocalDateTime.now();
        // Elapsed time is reported in whole seconds through integer division, e.g. 1999 ms logs as
        // 1.
        logger.info("{}条商机得分计算完成，总共耗时{}s", count, Duration.between(start, end).toMillis() / 1000);

        // Scores are saved before the opportunities; the score list mixes new rows built in the
        // dimension methods with loaded rows that were modified in place.
        logger.info("开始插入数据");
        // 批量插入计算后的商机打分
        opportunityPortraitService.saveOrUpdateBatch(finalOpptyScores);
        // 批量更新计算后的商机，更新商机赢单概率字段
        opportunityAPIService.saveOrUpdateBatch(finalOpptyList);
        logger.info("插入数据完成");
        return new ProcessResult(true);
    }

    /**
     * 预算分析
     * @param opportunity               商机表相关数据
     * @param existedScoreList          商机得分表相关数据，主要用于判断该商机的这个维度是否有手动得分
     * @param recordAIListExist         词云相关数据
     * @param opptyProductPriceMap       商机金额计算相关数据
     * @param opptyQuoteMap             是否关联报价单计算相关数据
     * @param promptList                提示语配置
     * @param budgetConfig              关键词配置--预算分析设置
     * @param AIFlag                    AI功能开启状态
     * @param autoRefreshFlag           自动刷新状态
     * @param date                      日期
     */
    public OpptyPortraitScore calculateBudget(OpportunityAPIVo opportunity,
                                                       List<OpptyPortraitScore> existedScoreList,
                                                       List<RecordAI> recordAIListExist,
                                                       Map<Long, OpptyProductPriceVo> opptyProductPriceMap,
                                                       Map<Long, OpptyQuoteVo> opptyQuoteMap,
                                                       List<OpptyPortraitPrompt> promptList,
                                                       DimensionVo budgetConfig,
                                                       boolean AIFlag,
                                                       boolean autoRefreshFlag,
                                                       LocalDateTime date) {

        // Budget tiers are tried top-down and the first match returns: a manual budget above 0
        // with product totals (5 or 4), an AI budget above 0 with product totals (5 or 4), then,
        // only when the manual budget is empty or zero, a confirmed budget or the AI unclear flag
        // (3), the AI flag "0" or keyword track records (2), a linked quote (2), and finally 1. A
        // positive manual budget without product totals skips the zero-budget tier and lands on 1
        // unless the AI tier matches.
        Long opportunityId = opportunity.getOpportunityId();
        // 查询这个维度是否有手动更新
        OpptyPortraitScore opptyPortraitScoreFinal = existedScoreList.stream()
                .filter(s -> HussarUtils.equals(s.getOpportunityId(), opportunityId)
                        && HussarUtils.equals(s.getScopeDimension(), "dimension_budget"))
                .findFirst().orElse(null);
        // Reuses the loaded row for this opportunity and dimension, so the save updates it rather
        // than adding a second row; a new row gets the opportunity id, the dimension key and
        // createTime. A row holding a manual score returns null and stays untouched.
        if (HussarUtils.isEmpty(opptyPortraitScoreFinal)) {
            opptyPortraitScoreFinal = new OpptyPortraitScore();
            opptyPortraitScoreFinal.setOpportunityId(opportunity.getOpportunityId());
            opptyPortraitScoreFinal.setScopeDimension("dimension_budget");
            opptyPortraitScoreFinal.setCreateTime(date);
        } else if (HussarUtils.isNotEmpty(opptyPortraitScoreFinal.getArtificialScore())){
            return null;
        }

        // Auto-refresh runs stamp modifyTime and explicit-id runs stamp changeTime; every
        // dimension method repeats this split with the same shared timestamp.
        if (autoRefreshFlag) {
            opptyPortraitScoreFinal.setModifyTime(date);
        } else {
            opptyPortraitScoreFinal.setChangeTime(date);
        }
        // 保存需要替换的信息
        JSONObject replaceValueJSON = new JSONObject();

        // 获取当前商机的AI分析记录
        RecordAI recordAI = recordAIListExist.stream()
                .filter(r -> HussarUtils.equals(r.getTypeId(), opportunityId))
                .findFirst().orElse(null);

        // 如果商机表的客户预算 > 0 且关联了产品：大于产品金额总和返回5分，否则返回4分
        if (HussarUtils.isNotEmpty(opportunity.getCustomerBudget())){
            // Double.parseDouble needs a numeric string; a non-numeric customer budget throws
            // NumberFormatException and aborts the run.
            double customerBudget = Double.parseDouble(opportunity.getCustomerBudget());
            OpptyProductPriceVo opptyProductPriceVo = opptyProductPriceMap.get(opportunityId);
            // The comparison against the product total is strict: budget 100000 against total
            // 80000 gives 5, while a budget exactly equal to the total, such as 80000 against
            // 80000, gives 4.
            if (customerBudget > 0
                    && HussarUtils.isNotEmpty(opptyProductPriceVo)) {
                // 最终提示语
                OpptyPortraitPrompt budgetPrompt;
                // 获取提示语并且设置分数 4，5
                if (customerBudget > opptyProductPriceVo.getSellPriceTotal()) {
                    opptyPortraitScoreFinal.setSystemScore(5.0);
                    // findFirst().get() throws NoSuchElementException when no prompt row has
                    // dimension "budget" and score "5"; every .get() prompt lookup in this class
                    // needs its dimension and score combination present in the prompt table.
                    budgetPrompt = promptList.stream()
                            .filter(s -> "budget".equals(s.getPromptDimension()) && "5".equals(s.getScore()))
                            .findFirst().get();
                } else {
                    opptyPortraitScoreFinal.setSystemScore(4.0);
                    budgetPrompt = promptList.stream()
                            .filter(s -> "budget".equals(s.getPromptDimension()) && "4".equals(s.getScore()))
                            .findFirst().get();
                }
                // replaceText stores the manual budget, not the product total, as a JSON object
                // under the key "budget".
                replaceValueJSON.put("budget", customerBudget);
                opptyPortraitScoreFinal.setReplaceText(JSONObject.toJSONString(replaceValueJSON));
                // 提示语是正向还是负向
                if ("1".equals(budgetPrompt.getIsPositive())) {
                    // isPositive "1" puts the conclusion in the positive field and blanks the
                    // negative one, otherwise the reverse, so exactly one field holds text; the
                    // same split follows most prompt lookups below.
                    opptyPortraitScoreFinal.setPositiveConclusion(budgetPrompt.getConclusion());
                    opptyPortraitScoreFinal.setNegativeConclsion("");
                } else {
                    opptyPortraitScoreFinal.setNegativeConclsion(budgetPrompt.getConclusion());
                    opptyPortraitScoreFinal.setPositiveConclusion("");
                }
                return opptyPortraitScoreFinal;
            }
        }
        // Stays 0 unless AI is on and its budget parses above zero; it then drives the same 5 or 4
        // comparison as the manual budget.
        double aiBudgetFinal = 0;
        // Declared outside the AI block so the zero-budget tier further down can still test the AI
        // unclear flag after the AI tier fails.
        boolean aiUnclearBudget = false;
        // AI模型分析得到的预算值大于零，则按照上述逻辑正常返回
        if (AIFlag && HussarUtils.isNotEmpty(recordAI)) {
            // The unclear flag is captured even when the AI budget is missing, since only the
            // value "1" matters for the 3-point tier.
            aiUnclearBudget = "1".equals(recordAI.getUnclearBudget());
            // An empty AI budget counts as 0 and skips the AI tier; a non-numeric one throws
            // NumberFormatException.
            double aiBudget = HussarUtils.isNotEmpty(recordAI.getBudget()) ? Double.parseDouble(recordAI.getBudget()) : 0;
            if (HussarUtils.isNotEmpty(aiBudget) && aiBudget > 0) {
                aiBudgetFinal = aiBudget;
                OpptyProductPriceVo opptyProductPriceVo = opptyProductPriceMap.get(opportunityId);
                // Without product totals the AI budget has nothing to compare against, so control
                // falls through to the zero-budget tiers.
                if (HussarUtils.isNotEmpty(opptyProductPriceVo)) {

                    // 最终提示语
                    OpptyPortraitPrompt budgetPrompt;
                    // 获取提示语并且设置分数 4，5
                    if (aiBudgetFinal > opptyProductPriceVo.getSellPriceTotal()) {
                        opptyPortraitScoreFinal.setSystemScore(5.0);
                        budgetPrompt = promptList.stream()
                                .filter(s -> "budget".equals(s.getPromptDimension()) && "5".equals(s.getScore()))
                                .findFirst().get();
                    } else {
                        opptyPortraitScoreFinal.setSystemScore(4.0);
                        budgetPrompt = promptList.stream()
                                .filter(s -> "budget".equals(s.getPromptDimension()) && "4".equals(s.getScore()))
                                .findFirst().get();
                    }
                    // Here the stored budget is the AI value, so the prompt shows the AI estimate
                    // rather than the empty or zero manual budget.
                    replaceValueJSON.put("budget", aiBudgetFinal);
                    opptyPortraitScoreFinal.setReplaceText(JSONObject.toJSONString(replaceValueJSON));
                    // 提示语是正向还是负向
                    if ("1".equals(budgetPrompt.getIsPositive())) {
                        opptyPortraitScoreFinal.setPositiveConclusion(budgetPrompt.getConclusion());
                        opptyPortraitScoreFinal.setNegativeConclsion("");
                    } else {
                        opptyPortraitScoreFinal.setNegativeConclsion(budgetPrompt.getConclusion());
                        opptyPortraitScoreFinal.setPositiveConclusion("");
                    }
                    return opptyPortraitScoreFinal;
                }
            }
        }

        // 一、如果商机表的预算为空或为 0
        // 1、已确定客户预算或AI判断预算基本未知，返回3分
        if (HussarUtils.isEmpty(opportunity.getCustomerBudget()) || Double.parseDouble(opportunity.getCustomerBudget()) == 0) {
            // This block runs only when the manual budget is empty or parses to exactly 0; a
            // negative manual budget fails that test and goes straight to the 1-point fallback.
            String isConfirmBudget = opportunity.getIsConfirmBudget();
            // Either the opportunity's own confirm flag "1" or the AI unclear flag captured
            // earlier gives 3, whichever mode AIFlag is in.
            if ("1".equals(isConfirmBudget) || aiUnclearBudget) {
                opptyPortraitScoreFinal.setSystemScore(3.0);
                OpptyPortraitPrompt budgetPrompt = promptList.stream()
                        .filter(s -> "budget".equals(s.getPromptDimension()) && "3".equals(s.getScore()))
                        .findFirst().get();
                // 提示语是正向还是负向
                if ("1".equals(budgetPrompt.getIsPositive())) {
                    opptyPortraitScoreFinal.setPositiveConclusion(budgetPrompt.getConclusion());
                    opptyPortraitScoreFinal.setNegativeConclsion("");
                } else {
                    opptyPortraitScoreFinal.setNegativeConclsion(budgetPrompt.getConclusion());
                    opptyPortraitScoreFinal.setPositiveConclusion("");
                }
                return opptyPortraitScoreFinal;
            }
            // 2、预估关键词配置是否存在关联商机的操作记录 = 是（实时匹配），未能超出区间，返回2分
            boolean estimateFinal = false;
            // Tier-two keywords are read before the AIFlag split but used only when AI is off;
            // budgetConfig.getTwo() must be non-null in both modes.
            String contentMatchKeys = budgetConfig.getTwo().getTrackrecordContain();
            String contentNoMatchKeys = budgetConfig.getTwo().getTrackrecordNoContain();
            // With AI on, the keyword search is skipped and only the AI flag decides this tier;
            // with AI off, only matching track records decide it.
            if (AIFlag){
                // 1.1判断词云分析中 基本未知 是否等于 0
                if (HussarUtils.isNotEmpty(recordAI) && "0".equals(recordAI.getUnclearBudget())) {
                    opptyPortraitScoreFinal.setSystemScore(2.0);
                    // The 2-point and 1-point budget results share the prompt row whose score
                    // string is "2,1".
                    OpptyPortraitPrompt budgetPrompt = promptList.stream()
                            .filter(s -> "budget".equals(s.getPromptDimension()) && "2,1".equals(s.getScore()))
                            .findFirst().get();
                    // 提示语是正向还是负向
                    if ("1".equals(budgetPrompt.getIsPositive())) {
                        opptyPortraitScoreFinal.setPositiveConclusion(budgetPrompt.getConclusion());
                        opptyPortraitScoreFinal.setNegativeConclsion("");
                    } else {
                        opptyPortraitScoreFinal.setNegativeConclsion(budgetPrompt.getConclusion());
                        opptyPortraitScoreFinal.setPositiveConclusion("");
                    }
                    return opptyPortraitScoreFinal;
                }
            }else {
                List<String> contentMatchKeysList = null;
                List<String> scontentNoMatchKeysList = null;
                if (HussarUtils.isNotEmpty(contentMatchKeys)) {
                    // Keyword strings are split on "、", e.g. "A、B" gives ["A","B"]; an empty
                    // string leaves the list null so that side of the filter is passed as null.
                    contentMatchKeysList = Arrays.asList(contentMatchKeys.split("、"));
                }
                if (HussarUtils.isNotEmpty(contentNoMatchKeys)) {
                    scontentNoMatchKeysList = Arrays.asList(contentNoMatchKeys.split("、"));
                }
                // The track-record query runs only when at least one keyword list exists; with
                // both null estimateFinal stays false and this tier fails.
                if (HussarUtils.isNotEmpty(contentMatchKeysList) || HussarUtils.isNotEmpty(scontentNoMatchKeysList)) {
                    // Returns this opportunity's track records filtered by the contain and
                    // no-contain lists; any returned record counts as a hit.
                    List<TrackRecordAPIVo> trackRecordTemp = opportunityPortraitMapper.opportunityTrack(opportunity.getOpportunityId(), contentMatchKeysList, scontentNoMatchKeysList);
                    estimateFinal = (HussarUtils.isNotEmpty(trackRecordTemp));
                }
                if (estimateFinal) {
                    opptyPortraitScoreFinal.setSystemScore(2.0);
                    OpptyPortraitPrompt budgetPrompt = promptList.stream()
                            .filter(s -> "budget".equals(s.getPromptDimension()) && "2,1".equals(s.getScore()))
                            .findFirst().get();
                    // 提示语是正向还是负向
                    if ("1".equals(budgetPrompt.getIsPositive())) {
                        opptyPortraitScoreFinal.setPositiveConclusion(budgetPrompt.getConclusion());
                        opptyPortraitScoreFinal.setNegativeConclsion("");
                    } else {
                        opptyPortraitScoreFinal.setNegativeConclsion(budgetPrompt.getConclusion());
                        opptyPortraitScoreFinal.setPositiveConclusion("");
                    }
                    return opptyPortraitScoreFinal;
                }
            }
            // 3、商机是否关联报价单 = 是，模型分析未能超出区间，返回2分
            OpptyQuoteVo opptyQuoteVo = opptyQuoteMap.get(opportunityId);
            // A linked quote alone gives 2 in either AI mode; it is checked only after the AI or
            // keyword test for this tier has failed.
            if (HussarUtils.isNotEmpty(opptyQuoteVo)){
                opptyPortraitScoreFinal.setSystemScore(2.0);
                OpptyPortraitPrompt budgetPrompt = promptList.stream()
                        .filter(s -> "budget".equals(s.getPromptDimension()) && "2,1".equals(s.getScore()))
                        .findFirst().get();
                // 提示语是正向还是负向
                if ("1".equals(budgetPrompt.getIsPositive())) {
                    opptyPortraitScoreFinal.setPositiveConclusion(budgetPrompt.getConclusion());
                    opptyPortraitScoreFinal.setNegativeConclsion("");
                } else {
                    opptyPortraitScoreFinal.setNegativeConclsion(budgetPrompt.getConclusion());
                    opptyPortraitScoreFinal.setPositiveConclusion("");
                }
                return opptyPortraitScoreFinal;
            }
        }

        // 二、模型分析未能超出区间，返回1分
        opptyPortraitScoreFinal.setSystemScore(1.0);
        // Fallback 1, reached when no tier returned, including a positive manual budget without
        // product totals and no AI match.
        OpptyPortraitPrompt budgetPrompt = promptList.stream()
                .filter(s -> "budget".equals(s.getPromptDimension()) && "2,1".equals(s.getScore()))
                .findFirst().get();
        // 提示语是正向还是负向
        if ("1".equals(budgetPrompt.getIsPositive())) {
            opptyPortraitScoreFinal.setPositiveConclusion(budgetPrompt.getConclusion());
            opptyPortraitScoreFinal.setNegativeConclsion("");
        } else {
            opptyPortraitScoreFinal.setNegativeConclsion(budgetPrompt.getConclusion());
            opptyPortraitScoreFinal.setPositiveConclusion("");
        }
        return opptyPortraitScoreFinal;
    }

    /**
     * 决策力分析
     * @param opportunity       商机表相关数据
     * @param existedScoreList  商机得分表相关数据，主要用于判断该商机的这个维度是否有手动得分
     * @param contactCharacters 联系人相关数据
     * @param promptList        提示语配置
     * @param autoRefreshFlag   自动刷新状态
     * @param date              日期
     */
    public OpptyPortraitScore calculateAuthority(OpportunityAPIVo opportunity,
                                                          List<OpptyPortraitScore> existedScoreList,
                                                          List<CrmContactCharacter1> contactCharacters,
                                                          List<OpptyPortraitPrompt> promptList,
                                                          boolean autoRefreshFlag,
                                                          LocalDateTime date) {
        // Authority tiers, first match wins: a contact whose character contains "4" with track
        // records (5), contains "3" with records (4), an agent plus any track record (4), contains
        // "2" or "5" with records (3), contains "1" with records (2), any contact without records
        // (2), else 1. Character tests use String.contains, so a character string listing several
        // values matches each of them.
        Long opportunityId = opportunity.getOpportunityId();
        // 查询这个维度是否有手动更新
        OpptyPortraitScore opptyPortraitScoreFinal = existedScoreList.stream()
                .filter(s -> HussarUtils.equals(s.getOpportunityId(), opportunityId)
                        && HussarUtils.equals(s.getScopeDimension(), "dimension_authority"))
                .findFirst().orElse(null);
        // Same reuse rule as in calculateBudget: a loaded row is updated in place, a manual score
        // returns null.
        if (HussarUtils.isEmpty(opptyPortraitScoreFinal)) {
            opptyPortraitScoreFinal = new OpptyPortraitScore();
            opptyPortraitScoreFinal.setOpportunityId(opportunity.getOpportunityId());
            opptyPortraitScoreFinal.setScopeDimension("dimension_authority");
            opptyPortraitScoreFinal.setCreateTime(date);
        } else if (HussarUtils.isNotEmpty(opptyPortraitScoreFinal.getArtificialScore())){
            return null;
        }

        if (autoRefreshFlag) {
            opptyPortraitScoreFinal.setModifyTime(date);
        } else {
            opptyPortraitScoreFinal.setChangeTime(date);
        }

        // 保存需要替换的信息
        JSONObject replaceValueJSON = new JSONObject();

        // 筛选当前商机的联系人角色
        List<CrmContactCharacter1> contactCharacter1s = contactCharacters.stream()
                .filter(s -> Objects.equals(opportunityId, s.getOpportunityId()))
                .collect(Collectors.toList());

        // Called with both keyword lists null; the result serves both the per-contact grouping and
        // the agent tier below.
        List<TrackRecordAPIVo> trackRecords = opportunityPortraitMapper.opportunityTrack(opportunity.getOpportunityId(), null, null);
        Map<String, List<TrackRecordAPIVo>> characterRecordsMap = new HashMap<>();
        if (HussarUtils.isNotEmpty(trackRecords)) {
             // Records without a contactId stay out of the map but still count for the agent tier
             // through trackRecords. Map keys are Strings, so later lookups convert the Long
             // contact id with String.valueOf.
             characterRecordsMap = trackRecords.stream().filter(s -> HussarUtils.isNotEmpty(s.getContactId())).collect(Collectors.groupingBy(TrackRecordAPIVo::getContactId));
        }

        // 只要联系人角色中包含  关键决策人 + 有跟进记录，则返回5分
        if (HussarUtils.isNotEmpty(contactCharacter1s)) {
            List<Long> contactIds = contactCharacter1s.stream().map(CrmContactCharacter1::getContactId).collect(Collectors.toList());
            List<CrmContactCharacter1> characterFive = new ArrayList<>();
            Map<Long, Integer> recordMapFive = new HashMap<>();
            // For each contact with at least one track record, its rows whose character contains
            // "4" are collected and its record count is stored under the contact id.
            for (Long contactId:contactIds) {
                List<TrackRecordAPIVo> recordListTemp = characterRecordsMap.get(String.valueOf(contactId));
                if (HussarUtils.isNotEmpty(recordListTemp)) {
                    // getOpportunityCharacter must be non-null, since contains is called on it
                    // directly for every row of this opportunity.
                    List<CrmContactCharacter1> characterFiveTemp = contactCharacter1s.stream()
                            .filter(s -> s.getOpportunityCharacter().contains("4") && Objects.equals(contactId, s.getContactId())).collect(Collectors.toList());
                    if (HussarUtils.isNotEmpty(characterFiveTemp)) {
                        characterFive.addAll(characterFiveTemp);
                        recordMapFive.put(contactId, recordListTemp.size());
                    }
                }
            }
            if (HussarUtils.isNotEmpty(characterFive)) {
                opptyPortraitScoreFinal.setSystemScore(5.0);
                OpptyPortraitPrompt authorityPrompt = promptList.stream()
                        .filter(s -> "authority".equals(s.getPromptDimension()) && "5".equals(s.getScore()))
                        .findFirst().get();

                // Each name is prefixed with "、" and deleteCharAt(0) later drops the first one; a
                // position, when present, is appended in brackets. Example: A with position P and
                // B without gives "A(职务：P)、B".
                StringBuilder decisionMakers = new StringBuilder();
                int communicateCount = 0;
                for (CrmContactCharacter1 character1 : characterFive) {
                    decisionMakers.append("、").append(character1.getContactName());
                    // communicateCount adds, for each collected row, the record count of that
                    // row's contact; e.g. two contacts with 3 and 2 records give 5.
                    communicateCount = communicateCount + recordMapFive.get(character1.getContactId());
                    if (HussarUtils.isNotEmpty(character1.getPosition())) {
                        decisionMakers.append("(职务：").append(character1.getPosition()).append(")");
                    }
                }
                // characterFive is non-empty here, so the builder starts with "、" and removing
                // index 0 leaves the joined names.
                replaceValueJSON.put("decisionMaker", decisionMakers.deleteCharAt(0));
                replaceValueJSON.put("communicateCount", communicateCount);
                opptyPortraitScoreFinal.setReplaceText(JSONObject.toJSONString(replaceValueJSON));
                // 提示语是正向还是负向
                if ("1".equals(authorityPrompt.getIsPositive())) {
                    opptyPortraitScoreFinal.setPositiveConclusion(authorityPrompt.getConclusion());
                    opptyPortraitScoreFinal.setNegativeConclsion("");
                } else {
                    opptyPortraitScoreFinal.setNegativeConclsion(authorityPrompt.getConclusion());
                    opptyPortraitScoreFinal.setPositiveConclusion("");
                }
                return opptyPortraitScoreFinal;
            }
        }

        // 查询联系人角色中包含  关键执行人 + 有跟进记录，则返回4分
        if (HussarUtils.isNotEmpty(contactCharacter1s)) {
            // Same scan for characters containing "3"; this tier uses the prompt dimension
            // "authority_no_agent" and reports names under "keyPerson" without positions.
            List<Long> contactIds = contactCharacter1s.stream().map(CrmContactCharacter1::getContactId).collect(Collectors.toList());
            List<CrmContactCharacter1> characterFour = new ArrayList<>();
            Map<Long, Integer> recordMapFour = new HashMap<>();
            for (Long contactId:contactIds) {
                List<TrackRecordAPIVo> recordListTemp = characterRecordsMap.get(String.valueOf(contactId));
                if (HussarUtils.isNotEmpty(recordListTemp)) {
                    List<CrmContactCharacter1> characterFourTemp = contactCharacter1s.stream()
                            .filter(s -> s.getOpportunityCharacter().contains("3") && Objects.equals(contactId, s.getContactId())).collect(Collectors.toList());
                    if (HussarUtils.isNotEmpty(characterFourTemp)) {
                        characterFour.addAll(characterFourTemp);
                        recordMapFour.put(contactId, recordListTemp.size());
                    }
                }
            }
            if (HussarUtils.isNotEmpty(characterFour)) {
                opptyPortraitScoreFinal.setSystemScore(4.0);
                OpptyPortraitPrompt authorityPrompt = promptList.stream()
                        .filter(s -> "authority_no_agent".equals(s.getPromptDimension()) && "4".equals(s.getScore()))
                        .findFirst().get();
                // Joins names the same way as the 5-point tier but leaves out positions; the count
                // again sums record counts per collected row.
                StringBuilder keyPerson = new StringBuilder();
                int communicateCount = 0;
                for (CrmContactCharacter1 character1 : characterFour) {
                    keyPerson.append("、").append(character1.getContactName());
                    communicateCount = communicateCount + recordMapFour.get(character1.getContactId());
                }
                replaceValueJSON.put("keyPerson", keyPerson.deleteCharAt(0));
                replaceValueJSON.put("communicateCount", communicateCount);
                opptyPortraitScoreFinal.setReplaceText(JSONObject.toJSONString(replaceValueJSON));
                // 提示语是正向还是负向
                if ("1".equals(authorityPrompt.getIsPositive())) {
                    opptyPortraitScoreFinal.setPositiveConclusion(authorityPrompt.getConclusion());
                    opptyPortraitScoreFinal.setNegativeConclsion("");
                } else {
                    opptyPortraitScoreFinal.setNegativeConclsion(authorityPrompt.getConclusion());
                    opptyPortraitScoreFinal.setPositiveConclusion("");
                }
                return opptyPortraitScoreFinal;
            }
        }

        // 查询存在商机代理，并且存在商机跟进记录，则返回4分
        if (HussarUtils.isNotEmpty(opportunity.getAgentId()) && HussarUtils.isNotEmpty(trackRecords)) {
            // Reached only when no contact tier above matched; any track record of the
            // opportunity, with or without a contact, counts together with a non-empty agentId.
            // The prompt dimension is "authority_agent" and no replaceText is written.
            opptyPortraitScoreFinal.setSystemScore(4.0);
            OpptyPortraitPrompt authorityPrompt = promptList.stream()
                    .filter(s -> "authority_agent".equals(s.getPromptDimension()) && "4".equals(s.getScore()))
                    .findFirst().get();
            // 提示语是正向还是负向
            if ("1".equals(authorityPrompt.getIsPositive())) {
                opptyPortraitScoreFinal.setPositiveConclusion(authorityPrompt.getConclusion());
                opptyPortraitScoreFinal.setNegativeConclsion("");
            } else {
                opptyPortraitScoreFinal.setNegativeConclsion(authorityPrompt.getConclusion());
                opptyPortraitScoreFinal.setPositiveConclusion("");
            }
            return opptyPortraitScoreFinal;
        }

        // 查询联系人角色中包含  实际使用人/技术决策人 + 有跟进记录，则返回3分
        if (HussarUtils.isNotEmpty(contactCharacter1s)) {
            // Characters containing "2" or "5" qualify for 3 points, but only for contacts with
            // track records; names go under "usePerson".
            List<Long> contactIds = contactCharacter1s.stream().map(CrmContactCharacter1::getContactId).collect(Collectors.toList());
            List<CrmContactCharacter1> characterThree = new ArrayList<>();
            Map<Long, Integer> recordMapThree = new HashMap<>();
            for (Long contactId:contactIds) {
                List<TrackRecordAPIVo> recordListTemp = characterRecordsMap.get(String.valueOf(contactId));
                if (HussarUtils.isNotEmpty(recordListTemp)) {
                    List<CrmContactCharacter1> characterThreeTemp = contactCharacter1s.stream()
                            .filter(s -> (s.getOpportunityCharacter().contains("2") || s.getOpportunityCharacter().contains("5")) && Objects.equals(contactId, s.getContactId())).collect(Collectors.toList());
                    if (HussarUtils.isNotEmpty(characterThreeTemp)) {
                        characterThree.addAll(characterThreeTemp);
                        recordMapThree.put(contactId, recordListTemp.size());
                    }
                }
            }
            if (HussarUtils.isNotEmpty(characterThree)) {
                opptyPortraitScoreFinal.setSystemScore(3.0);
                OpptyPortraitPrompt authorityPrompt = promptList.stream()
                        .filter(s -> "authority".equals(s.getPromptDimension()) && "3".equals(s.getScore()))
                        .findFirst().get();
                StringBuilder usePerson = new StringBuilder();
                int communicateCount = 0;
                for (CrmContactCharacter1 character1 : characterThree) {
                    usePerson.append("、").append(character1.getContactName());
                    communicateCount = communicateCount + recordMapThree.get(character1.getContactId());
                }
                replaceValueJSON.put("usePerson", usePerson.deleteCharAt(0));
                replaceValueJSON.put("communicateCount", communicateCount);
                opptyPortraitScoreFinal.setReplaceText(JSONObject.toJSONString(replaceValueJSON));
                // 提示语是正向还是负向
                if ("1".equals(authorityPrompt.getIsPositive())) {
                    opptyPortraitScoreFinal.setPositiveConclusion(authorityPrompt.getConclusion());
                    opptyPortraitScoreFinal.setNegativeConclsion("");
                } else {
                    opptyPortraitScoreFinal.setNegativeConclsion(authorityPrompt.getConclusion());
                    opptyPortraitScoreFinal.setPositiveConclusion("");
                }
                return opptyPortraitScoreFinal;
            }
        }

        // 查询联系人角色中包含 评分人/建议决策人 + 有跟进记录，则返回2分
        if (HussarUtils.isNotEmpty(contactCharacter1s)) {
            // Characters containing "1" with track records give 2; no record counts are kept since
            // this tier writes no replaceText.
            List<Long> contactIds = contactCharacter1s.stream().map(CrmContactCharacter1::getContactId).collect(Collectors.toList());
            List<CrmContactCharacter1> characterTwo = new ArrayList<>();
            for (Long contactId:contactIds) {
                List<TrackRecordAPIVo> recordListTemp = characterRecordsMap.get(String.valueOf(contactId));
                if (HussarUtils.isNotEmpty(recordListTemp)) {
                    List<CrmContactCharacter1> characterTwoTemp = contactCharacter1s.stream()
                            .filter(s -> s.getOpportunityCharacter().contains("1") && Objects.equals(contactId, s.getContactId())).collect(Collectors.toList());
                    if (HussarUtils.isNotEmpty(characterTwoTemp)) {
                        characterTwo.addAll(characterTwoTemp);
                    }
                }
            }
            if (HussarUtils.isNotEmpty(characterTwo)) {
                opptyPortraitScoreFinal.setSystemScore(2.0);
                OpptyPortraitPrompt authorityPrompt = promptList.stream()
                        .filter(s -> "authority".equals(s.getPromptDimension()) && "2".equals(s.getScore()))
                        .findFirst().get();
                // 提示语是正向还是负向
                if ("1".equals(authorityPrompt.getIsPositive())) {
                    opptyPortraitScoreFinal.setPositiveConclusion(authorityPrompt.getConclusion());
                    opptyPortraitScoreFinal.setNegativeConclsion("");
                } else {
                    opptyPortraitScoreFinal.setNegativeConclsion(authorityPrompt.getConclusion());
                    opptyPortraitScoreFinal.setPositiveConclusion("");
                }
                return opptyPortraitScoreFinal;
            }
        }

        // 存在没有跟进记录的联系人，则返回2分
        if (HussarUtils.isNotEmpty(contactCharacter1s)) {
            // Collects contacts with no track records at all; reached only after every
            // record-based tier failed. It uses the same "authority" "2" prompt as the tier above,
            // so, for example, a contact marked "4" but never followed up also ends with 2.
            List<Long> contactIds = contactCharacter1s.stream().map(CrmContactCharacter1::getContactId).collect(Collectors.toList());
            List<Long> characterTwo = new ArrayList<>();
            for (Long contactId:contactIds) {
                List<TrackRecordAPIVo> recordListTemp = characterRecordsMap.get(String.valueOf(contactId));
                if (HussarUtils.isEmpty(recordListTemp)) {
                    characterTwo.add(contactId);
                }
            }
            if (HussarUtils.isNotEmpty(characterTwo)) {
                opptyPortraitScoreFinal.setSystemScore(2.0);
                OpptyPortraitPrompt authorityPrompt = promptList.stream()
                        .filter(s -> "authority".equals(s.getPromptDimension()) && "2".equals(s.getScore()))
                        .findFirst().get();
                // 提示语是正向还是负向
                if ("1".equals(authorityPrompt.getIsPositive())) {
                    opptyPortraitScoreFinal.setPositiveConclusion(authorityPrompt.getConclusion());
                    opptyPortraitScoreFinal.setNegativeConclsion("");
                } else {
                    opptyPortraitScoreFinal.setNegativeConclsion(authorityPrompt.getConclusion());
                    opptyPortraitScoreFinal.setPositiveConclusion("");
                }
                return opptyPortraitScoreFinal;
            }
        }

        // 未找到关联联系人角色和跟进记录，则返回1分
        OpptyPortraitPrompt authorityPrompt = promptList.stream()
                .filter(s -> "authority".equals(s.getPromptDimension()) && "1".equals(s.getScore()))
                .findFirst().get();
        // Fallback when the opportunity has no linked contacts and the agent tier did not match.
        opptyPortraitScoreFinal.setSystemScore(1.0);
        // 提示语是正向还是负向
        if ("1".equals(authorityPrompt.getIsPositive())) {
            opptyPortraitScoreFinal.setPositiveConclusion(authorityPrompt.getConclusion());
            opptyPortraitScoreFinal.setNegativeConclsion("");
        } else {
            opptyPortraitScoreFinal.setNegativeConclsion(authorityPrompt.getConclusion());
            opptyPortraitScoreFinal.setPositiveConclusion("");
        }
        return opptyPortraitScoreFinal;
    }

    /**
     * 需求分析
     * @param opportunity               商机表相关数据
     * @param existedScoreList          商机得分表相关数据，主要用于判断该商机的这个维度是否有手动得分
     * @param recordAIListExist         词云相关数据，
     * @param promptList                提示语配置
     * @param needConfig                关键词配置, 里面是第二、四、五层的关键词配置
     * @param opptyStageIdsFilter       排序不早于指定阶段的阶段ids
     * @param AIFlag                    ai开关状态
     * @param autoRefreshFlag           自动刷新状态
     * @param date                      日期
     */
    public OpptyPortraitScore calculateNeed(OpportunityAPIVo opportunity,
                                                     List<OpptyPortraitScore> existedScoreList,
                                                     List<RecordAI> recordAIListExist,
                                                     List<OpptyPortraitPrompt> promptList,
                                                     DimensionVo needConfig,
                                                     List<Long> opptyStageIdsFilter,
                                                     boolean AIFlag,
                                                     boolean autoRefreshFlag,
                                                     LocalDateTime date) {
        // Need tiers, first match wins: 5 (AI existingPlan "1", or tier-five keyword tracks when
        // AI is off), 4 (AI clearRequirements "1", or tier-four keyword tracks), 4 (a file
        // matching tier-four keywords, both modes), 3 (stage in the filter and latest intention
        // "3" or "4"), 2 (AI clearBiddingInformation "1", or tier-two keyword tracks), 2 (purchase
        // method "1"/"2", a tender date, or stage id 7), else 1. From the 3-point tier down the
        // prompt depends on the latest intention level and whether the stage is a win stage.
        Long opportunityId = opportunity.getOpportunityId();
        // 查询这个维度是否有手动更新
        OpptyPortraitScore opptyPortraitScoreFinal = existedScoreList.stream()
                .filter(s -> HussarUtils.equals(s.getOpportunityId(), opportunityId)
                        && HussarUtils.equals(s.getScopeDimension(), "dimension_need"))
                .findFirst().orElse(null);
        // Same reuse rule as the other dimensions: a loaded row is updated in place, a manual
        // score returns null.
        if (HussarUtils.isEmpty(opptyPortraitScoreFinal)) {
            opptyPortraitScoreFinal = new OpptyPortraitScore();
            opptyPortraitScoreFinal.setOpportunityId(opportunity.getOpportunityId());
            opptyPortraitScoreFinal.setScopeDimension("dimension_need");
            opptyPortraitScoreFinal.setCreateTime(date);
        } else if (HussarUtils.isNotEmpty(opptyPortraitScoreFinal.getArtificialScore())){
            return null;
        }

        if (autoRefreshFlag) {
            opptyPortraitScoreFinal.setModifyTime(date);
        } else {
            opptyPortraitScoreFinal.setChangeTime(date);
        }

        // 保存需要替换的信息
        JSONObject replaceValueJSON = new JSONObject();

        // 获取当前商机的AI分析记录
        RecordAI recordAI = recordAIListExist.stream()
                .filter(r -> HussarUtils.equals(r.getTypeId(), opportunityId))
                .findFirst().orElse(null);

        // 1. 商机表的通用关键词关键词配置 关联商机的关键字配置或者词云分析中-存在明确方案，这两条件命中一条返回5分
        String contentMatchKeysFive = needConfig.getFive().getTrackrecordContain();
        // Tier-five keywords are read before the AIFlag check, so needConfig.getFive() must be
        // non-null even when AI is on and the keywords go unused.
        String contentNoMatchKeysFive = needConfig.getFive().getTrackrecordNoContain();
        boolean estimateFiveFinal = false;
        // AI-on and AI-off are exclusive here: with AI on only the existingPlan flag decides, with
        // AI off only the keyword search does.
        if (AIFlag) {
            if (HussarUtils.isNotEmpty(recordAI) && "1".equals(recordAI.getExistingPlan())){
                OpptyPortraitPrompt needPrompt = promptList.stream()
                        .filter(s -> "need".equals(s.getPromptDimension()) && "5".equals(s.getScore()))
                        .findFirst().get();
                opptyPortraitScoreFinal.setSystemScore(5.0);
                // 提示语是正向还是负向
                if ("1".equals(needPrompt.getIsPositive())) {
                    opptyPortraitScoreFinal.setPositiveConclusion(needPrompt.getConclusion());
                    opptyPortraitScoreFinal.setNegativeConclsion("");
                } else {
                    opptyPortraitScoreFinal.setNegativeConclsion(needPrompt.getConclusion());
                    opptyPortraitScoreFinal.setPositiveConclusion("");
                }
                return opptyPortraitScoreFinal;
            }
        }else {
            List<String> contentMatchKeysList = null;
            List<String> scontentNoMatchKeysList = null;
            if (HussarUtils.isNotEmpty(contentMatchKeysFive)) {
                contentMatchKeysList = Arrays.asList(contentMatchKeysFive.split("、"));
            }
            if (HussarUtils.isNotEmpty(contentNoMatchKeysFive)) {
                scontentNoMatchKeysList = Arrays.asList(contentNoMatchKeysFive.split("、"));
            }
            List<TrackRecordAPIVo> trackRecordTemp = new ArrayList<>();
            // The query runs only when a keyword list exists; otherwise estimateFiveFinal stays
            // false and control moves on to the 4-point tier.
            if (HussarUtils.isNotEmpty(contentMatchKeysList) || HussarUtils.isNotEmpty(scontentNoMatchKeysList)) {
                trackRecordTemp = opportunityPortraitMapper.opportunityTrack(opportunity.getOpportunityId(), contentMatchKeysList, scontentNoMatchKeysList);
                estimateFiveFinal = (HussarUtils.isNotEmpty(trackRecordTemp));
            }
            if (estimateFiveFinal) {
                opptyPortraitScoreFinal.setReplaceText(JSONObject.toJSONString(replaceValueJSON));
                OpptyPortraitPrompt needPrompt = promptList.stream()
                        .filter(s -> "need".equals(s.getPromptDimension()) && "5".equals(s.getScore()))
                        .findFirst().get();
                opptyPortraitScoreFinal.setSystemScore(5.0);
                // 提示语是正向还是负向
                if ("1".equals(needPrompt.getIsPositive())) {
                    opptyPortraitScoreFinal.setPositiveConclusion(needPrompt.getConclusion());
                    opptyPortraitScoreFinal.setNegativeConclsion("");
                } else {
                    opptyPortraitScoreFinal.setNegativeConclsion(needPrompt.getConclusion());
                    opptyPortraitScoreFinal.setPositiveConclusion("");
                }
                return opptyPortraitScoreFinal;
            }
        }
        // 2. 商机表的关键词关键词配置 关联商机一条的关键字配置或者上传文件中，这两条件命中一条返回4分
        boolean estimateFourFinal = false;
        String contentMatchKeysFour = needConfig.getFour().getTrackrecordContain();
        String contentNoMatchKeysFour = needConfig.getFour().getTrackrecordNoContain();
        // Mirrors the 5-point split with clearRequirements in AI mode and the tier-four keywords
        // otherwise.
        if (AIFlag) {
            if (HussarUtils.isNotEmpty(recordAI) && "1".equals(recordAI.getClearRequirements())){
                OpptyPortraitPrompt needPrompt = promptList.stream()
                        .filter(s -> "need".equals(s.getPromptDimension()) && "4".equals(s.getScore()))
                        .findFirst().get();
                opptyPortraitScoreFinal.setSystemScore(4.0);
                // 提示语是正向还是负向
                if ("1".equals(needPrompt.getIsPositive())) {
                    opptyPortraitScoreFinal.setPositiveConclusion(needPrompt.getConclusion());
                    opptyPortraitScoreFinal.setNegativeConclsion("");
                } else {
                    opptyPortraitScoreFinal.setNegativeConclsion(needPrompt.getConclusion());
                    opptyPortraitScoreFinal.setPositiveConclusion("");
                }
                return opptyPortraitScoreFinal;
            }
        }else {
            List<String> contentMatchKeysList = null;
            List<String> scontentNoMatchKeysList = null;
            if (HussarUtils.isNotEmpty(contentMatchKeysFour)) {
                contentMatchKeysList = Arrays.asList(contentMatchKeysFour.split("、"));
            }
            if (HussarUtils.isNotEmpty(contentNoMatchKeysFour)) {
                scontentNoMatchKeysList = Arrays.asList(contentNoMatchKeysFour.split("、"));
            }
            if (HussarUtils.isNotEmpty(contentMatchKeysList) || HussarUtils.isNotEmpty(scontentNoMatchKeysList)) {
                List<TrackRecordAPIVo> trackRecordTemp = opportunityPortraitMapper.opportunityTrack(opportunity.getOpportunityId(), contentMatchKeysList, scontentNoMatchKeysList);
                estimateFourFinal = (HussarUtils.isNotEmpty(trackRecordTemp));
            }
            if (estimateFourFinal) {
                OpptyPortraitPrompt needPrompt = promptList.stream()
                        .filter(s -> "need".equals(s.getPromptDimension()) && "4".equals(s.getScore()))
                        .findFirst().get();
                opptyPortraitScoreFinal.setSystemScore(4.0);
                // 提示语是正向还是负向
                if ("1".equals(needPrompt.getIsPositive())) {
                    opptyPortraitScoreFinal.setPositiveConclusion(needPrompt.getConclusion());
                    opptyPortraitScoreFinal.setNegativeConclsion("");
                } else {
                    opptyPortraitScoreFinal.setNegativeConclsion(needPrompt.getConclusion());
                    opptyPortraitScoreFinal.setPositiveConclusion("");
                }
                return opptyPortraitScoreFinal;
            }
        }
        // 判斷是否有上傳符合第四層內容的文件
        if (HussarUtils.isNotEmpty(needConfig.getFour())){
            List<String> contentMatchKeysList = null;
            List<String> contentNoMatchKeysList = null;
            if (HussarUtils.isNotEmpty(contentMatchKeysFour)) {
                contentMatchKeysList = Arrays.asList(contentMatchKeysFour.split("、"));
            }
            if (HussarUtils.isNotEmpty(contentNoMatchKeysFour)) {
                contentNoMatchKeysList = Arrays.asList(contentNoMatchKeysFour.split("、"));
            }
            Integer fileInfoCount = opportunityPortraitMapper.getOpptyFileInfoList(opportunityId, contentMatchKeysList, contentNoMatchKeysList);
            if (HussarUtils.isNotEmpty(fileInfoCount) && fileInfoCount > 0) {
                OpptyPortraitPrompt needPrompt = promptList.stream()
                        .filter(s -> "need".equals(s.getPromptDimension()) && "4".equals(s.getScore()))
                        .findFirst().get();
                opptyPortraitScoreFinal.setSystemScore(4.0);
                // 提示语是正向还是负向
                if ("1".equals(needPrompt.getIsPositive())) {
                    opptyPortraitScoreFinal.setPositiveConclusion(needPrompt.getConclusion());
                    opptyPortraitScoreFinal.setNegativeConclsion("");
                } else {
                    opptyPortraitScoreFinal.setNegativeConclsion(needPrompt.getConclusion());
                    opptyPortraitScoreFinal.setPositiveConclusion("");
                }
                return opptyPortraitScoreFinal;
            }
        }


        // 3. 商机所处阶段在筛选阶段内且最新意向程度为高或者极高，返回3分
        boolean stageFlag = false;
        // 之前的方法已经查出这个阶段信息
        if (opptyStageIdsFilter.contains(Long.parseLong(opportunity.getCustomerStageId()))) {
            // customerStageId is a String parsed to Long to match the filter's Long ids; a
            // non-numeric stage id throws NumberFormatException.
            stageFlag = true;
        }
        // 根据阶段类型查询赢单的阶段id
        StageTypeDto stageTypeDto = new StageTypeDto();
        // Only the win flag is set in the request, and only getStageWin() of the response is read;
        // its ids become Strings to compare with customerStageId.
        stageTypeDto.setStageWin(true);
        // This service call is made for every opportunity that gets past the 4-point tiers, not
        // once per batch.
        List<String> stageWin = stageProcessApiService.getStageIdByType(stageTypeDto).getStageWin().stream().map(String::valueOf).collect(Collectors.toList());


        // 获取最新的意向值
        List<String> recordIntentionLevels = opportunityPortraitMapper.getLastRecordIntentionLevel(opportunityId);
        if (HussarUtils.isNotEmpty(recordIntentionLevels)){
            // Only the first element is taken as the latest intention level, so the row order
            // returned by getLastRecordIntentionLevel decides which record counts.
            String lastRecordIntentionLevel = recordIntentionLevels.get(0);
            // Both conditions are required: a stage in the filter and a level of "3" or "4".
            // Example: level "3" in a filtered stage gives 3; level "2", or a stage outside the
            // filter, moves on to the 2-point tiers.
            if (stageFlag && ("3".equals(lastRecordIntentionLevel) ||
                    "4".equals(lastRecordIntentionLevel))){
                opptyPortraitScoreFinal.setSystemScore(3.0);
                OpptyPortraitPrompt needPrompt;
                // A win stage selects need_high_win with "意向程度极高"; any other stage selects
                // need_high with "意向程度较高".
                if (stageWin.contains(opportunity.getCustomerStageId())) {
                    replaceValueJSON.put("intentionDegree", "意向程度极高");
                    needPrompt = promptList.stream()
                            .filter(s -> "need_high_win".equals(s.getPromptDimension()) && "3,2,1".equals(s.getScore()))
                            .findFirst().get();
                } else {
                    replaceValueJSON.put("intentionDegree", "意向程度较高");
                    needPrompt = promptList.stream()
                            .filter(s -> "need_high".equals(s.getPromptDimension()) && "3,2,1".equals(s.getScore()))
                            .findFirst().get();
                }
                opptyPortraitScoreFinal.setReplaceText(JSONObject.toJSONString(replaceValueJSON));
                // 提示语是正向还是负向
                if ("1".equals(needPrompt.getIsPositive())) {
                    opptyPortraitScoreFinal.setPositiveConclusion(needPrompt.getConclusion());
                    opptyPortraitScoreFinal.setNegativeConclsion("");
                } else {
                    opptyPortraitScoreFinal.setNegativeConclsion(needPrompt.getConclusion());
                    opptyPortraitScoreFinal.setPositiveConclusion("");
                }
                return opptyPortraitScoreFinal;
            }
        }

        // 4. 词云分析中存在明确招标信息，或者跟进记录命中第二层关键词配置，返回2分
        boolean estimateTwoFinal = false;
        String contentMatchKeysTwo = needConfig.getTwo().getTrackrecordContain();
        String contentNoMatchKeysTwo = needConfig.getTwo().getTrackrecordNoContain();
        // With AI on only clearBiddingInformation "1" decides this tier; with AI off only the
        // tier-two keyword tracks do.
        if (AIFlag) {
            if (HussarUtils.isNotEmpty(recordAI) && "1".equals(recordAI.getClearBiddingInformation())){
                OpptyPortraitPrompt needPrompt;
                // Prompt choice shared by both 2-point tiers and the 1-point fallback: no
                // intention record gives need_else; a level other than "3"/"4" gives
                // need_middle_win on a win stage, else need_middle; level "3"/"4" gives
                // need_high_win or need_high. Only the non-win middle case and both high cases
                // write an intentionDegree value.
                if (HussarUtils.isNotEmpty(recordIntentionLevels)){
                    String lastRecordIntentionLevel = recordIntentionLevels.get(0);
                    if (!"3".equals(lastRecordIntentionLevel) &&
                            !"4".equals(lastRecordIntentionLevel)){
                        if (stageWin.contains(opportunity.getCustomerStageId())) {
                            needPrompt = promptList.stream()
                                    .filter(s -> "need_middle_win".equals(s.getPromptDimension()) && "3,2,1".equals(s.getScore()))
                                    .findFirst().get();
                        } else {
                            replaceValueJSON.put("intentionDegree", "意向程度一般");
                            opptyPortraitScoreFinal.setReplaceText(JSONObject.toJSONString(replaceValueJSON));
                            needPrompt = promptList.stream()
                                    .filter(s -> "need_middle".equals(s.getPromptDimension()) && "3,2,1".equals(s.getScore()))
                                    .findFirst().get();
                        }
                    }else {
                        if (stageWin.contains(opportunity.getCustomerStageId())) {
                            replaceValueJSON.put("intentionDegree", "意向程度极高");
                            opptyPortraitScoreFinal.setReplaceText(JSONObject.toJSONString(replaceValueJSON));
                            needPrompt = promptList.stream()
                                    .filter(s -> "need_high_win".equals(s.getPromptDimension()) && "3,2,1".equals(s.getScore()))
                                    .findFirst().get();
                        } else {
                            replaceValueJSON.put("intentionDegree", "意向程度较高");
                            opptyPortraitScoreFinal.setReplaceText(JSONObject.toJSONString(replaceValueJSON));
                            needPrompt = promptList.stream()
                                    .filter(s -> "need_high".equals(s.getPromptDimension()) && "3,2,1".equals(s.getScore()))
                                    .findFirst().get();
                        }
                    }
                }else {
                    needPrompt = promptList.stream()
                            .filter(s -> "need_else".equals(s.getPromptDimension()) && "3,2,1".equals(s.getScore()))
                            .findFirst().get();
                }
                // The score is 2 whichever prompt variant was chosen; the variant changes only the
                // conclusion text and replaceText.
                opptyPortraitScoreFinal.setSystemScore(2.0);
                // 提示语是正向还是负向
                if ("1".equals(needPrompt.getIsPositive())) {
                    opptyPortraitScoreFinal.setPositiveConclusion(needPrompt.getConclusion());
                    opptyPortraitScoreFinal.setNegativeConclsion("");
                } else {
                    opptyPortraitScoreFinal.setNegativeConclsion(needPrompt.getConclusion());
                    opptyPortraitScoreFinal.setPositiveConclusion("");
                }
                return opptyPortraitScoreFinal;
            }
        }else {
            List<String> contentMatchKeysList = null;
            List<String> scontentNoMatchKeysList = null;
            if (HussarUtils.isNotEmpty(contentMatchKeysTwo)) {
                contentMatchKeysList = Arrays.asList(contentMatchKeysTwo.split("、"));
            }
            if (HussarUtils.isNotEmpty(contentNoMatchKeysTwo)) {
                scontentNoMatchKeysList = Arrays.asList(contentNoMatchKeysTwo.split("、"));
            }
            if (HussarUtils.isNotEmpty(contentMatchKeysList) || HussarUtils.isNotEmpty(scontentNoMatchKeysList)) {
                // Same keyword query as the upper tiers, with the tier-two contain and no-contain
                // lists; any returned record is a hit.
                List<TrackRecordAPIVo> trackRecordTemp = opportunityPortraitMapper.opportunityTrack(opportunity.getOpportunityId(), contentMatchKeysList, scontentNoMatchKeysList);
                estimateTwoFinal = (HussarUtils.isNotEmpty(trackRecordTemp));
            }
            if (estimateTwoFinal) {
                OpptyPortraitPrompt needPrompt;
                if (HussarUtils.isNotEmpty(recordIntentionLevels)){
                    String lastRecordIntentionLevel = recordIntentionLevels.get(0);
                    if (!"3".equals(lastRecordIntentionLevel) &&
                            !"4".equals(lastRecordIntentionLevel)){
                        if (stageWin.contains(opportunity.getCustomerStageId())) {
                            needPrompt = promptList.stream()
                                    .filter(s -> "need_middle_win".equals(s.getPromptDimension()) && "3,2,1".equals(s.getScore()))
                                    .findFirst().get();
                        } else {
                            replaceValueJSON.put("intentionDegree", "意向程度一般");
                            opptyPortraitScoreFinal.setReplaceText(JSONObject.toJSONString(replaceValueJSON));
                            needPrompt = promptList.stream()
                                    .filter(s -> "need_middle".equals(s.getPromptDimension()) && "3,2,1".equals(s.getScore()))
                                    .findFirst().get();
                        }
                    }else {
                        if (stageWin.contains(opportunity.getCustomerStageId())) {
                            replaceValueJSON.put("intentionDegree", "意向程度极高");
                            opptyPortraitScoreFinal.setReplaceText(JSONObject.toJSONString(replaceValueJSON));
                            needPrompt = promptList.stream()
                                    .filter(s -> "need_high_win".equals(s.getPromptDimension()) && "3,2,1".equals(s.getScore()))
                                    .findFirst().get();
                        } else {
                            replaceValueJSON.put("intentionDegree", "意向程度较高");
                            opptyPortraitScoreFinal.setReplaceText(JSONObject.toJSONString(replaceValueJSON));
                            needPrompt = promptList.stream()
                                    .filter(s -> "need_high".equals(s.getPromptDimension()) && "3,2,1".equals(s.getScore()))
                                    .findFirst().get();
                        }
                    }
                }else {
                    needPrompt = promptList.stream()
                            .filter(s -> "need_else".equals(s.getPromptDimension()) && "3,2,1".equals(s.getScore()))
                            .findFirst().get();
                }
                opptyPortraitScoreFinal.setSystemScore(2.0);
                // 提示语是正向还是负向
                if ("1".equals(needPrompt.getIsPositive())) {
                    opptyPortraitScoreFinal.setPositiveConclusion(needPrompt.getConclusion());
                    opptyPortraitScoreFinal.setNegativeConclsion("");
                } else {
                    opptyPortraitScoreFinal.setNegativeConclsion(needPrompt.getConclusion());
                    opptyPortraitScoreFinal.setPositiveConclusion("");
                }
                return opptyPortraitScoreFinal;
            }
        }

        // 5. 采购方式为1或2、已有招标日期或客户阶段id为7，返回2分
        if ((HussarUtils.isNotEmpty(opportunity.getPurchaseMethod())
                && ("1".equals(opportunity.getPurchaseMethod()) || "2".equals(opportunity.getPurchaseMethod())))
                || HussarUtils.isNotEmpty(opportunity.getTenderDate())
                || Long.parseLong(opportunity.getCustomerStageId()) == 7L){
            // Reached when the purchase method is "1" or "2", a tender date exists, or the stage
            // id parses to 7; the test applies in both AI modes.
            OpptyPortraitPrompt needPrompt;
            if (HussarUtils.isNotEmpty(recordIntentionLevels)){
                String lastRecordIntentionLevel = recordIntentionLevels.get(0);
                if (!"3".equals(lastRecordIntentionLevel) &&
                        !"4".equals(lastRecordIntentionLevel)){
                    if (stageWin.contains(opportunity.getCustomerStageId())) {
                        needPrompt = promptList.stream()
                                .filter(s -> "need_middle_win".equals(s.getPromptDimension()) && "3,2,1".equals(s.getScore()))
                                .findFirst().get();
                    } else {
                        replaceValueJSON.put("intentionDegree", "意向程度一般");
                        opptyPortraitScoreFinal.setReplaceText(JSONObject.toJSONString(replaceValueJSON));
                        needPrompt = promptList.stream()
                                .filter(s -> "need_middle".equals(s.getPromptDimension()) && "3,2,1".equals(s.getScore()))
                                .findFirst().get();
                    }
                }else {
                    if (stageWin.contains(opportunity.getCustomerStageId())) {
                        replaceValueJSON.put("intentionDegree", "意向程度极高");
                        opptyPortraitScoreFinal.setReplaceText(JSONObject.toJSONString(replaceValueJSON));
                        needPrompt = promptList.stream()
                                .filter(s -> "need_high_win".equals(s.getPromptDimension()) && "3,2,1".equals(s.getScore()))
                                .findFirst().get();
                    } else {
                        replaceValueJSON.put("intentionDegree", "意向程度较高");
                        opptyPortraitScoreFinal.setReplaceText(JSONObject.toJSONString(replaceValueJSON));
                        needPrompt = promptList.stream()
                                .filter(s -> "need_high".equals(s.getPromptDimension()) && "3,2,1".equals(s.getScore()))
                                .findFirst().get();
                    }
                }
            }else {
                needPrompt = promptList.stream()
                        .filter(s -> "need_else".equals(s.getPromptDimension()) && "3,2,1".equals(s.getScore()))
                        .findFirst().get();
            }
            opptyPortraitScoreFinal.setSystemScore(2.0);
            // 提示语是正向还是负向
            if ("1".equals(needPrompt.getIsPositive())) {
                opptyPortraitScoreFinal.setPositiveConclusion(needPrompt.getConclusion());
                opptyPortraitScoreFinal.setNegativeConclsion("");
            } else {
                opptyPortraitScoreFinal.setNegativeConclsion(needPrompt.getConclusion());
                opptyPortraitScoreFinal.setPositiveConclusion("");
            }
            return opptyPortraitScoreFinal;
        }

        // 6. 模型未判断出结果,返回1分
        OpptyPortraitPrompt needPrompt;
        // The 1-point fallback still picks its prompt by intention level and win stage, with
        // exactly the same choice as the 2-point tiers.
        if (HussarUtils.isNotEmpty(recordIntentionLevels)){
            String lastRecordIntentionLevel = recordIntentionLevels.get(0);
            if (!"3".equals(lastRecordIntentionLevel) &&
                    !"4".equals(lastRecordIntentionLevel)){
                if (stageWin.contains(opportunity.getCustomerStageId())) {
                    needPrompt = promptList.stream()
                            .filter(s -> "need_middle_win".equals(s.getPromptDimension()) && "3,2,1".equals(s.getScore()))
                            .findFirst().get();
                } else {
                    replaceValueJSON.put("intentionDegree", "意向程度一般");
                    opptyPortraitScoreFinal.setReplaceText(JSONObject.toJSONString(replaceValueJSON));
                    needPrompt = promptList.stream()
                            .filter(s -> "need_middle".equals(s.getPromptDimension()) && "3,2,1".equals(s.getScore()))
                            .findFirst().get();
                }
            }else {
                if (stageWin.contains(opportunity.getCustomerStageId())) {
                    replaceValueJSON.put("intentionDegree", "意向程度极高");
                    opptyPortraitScoreFinal.setReplaceText(JSONObject.toJSONString(replaceValueJSON));
                    needPrompt = promptList.stream()
                            .filter(s -> "need_high_win".equals(s.getPromptDimension()) && "3,2,1".equals(s.getScore()))
                            .findFirst().get();
                } else {
                    replaceValueJSON.put("intentionDegree", "意向程度较高");
                    opptyPortraitScoreFinal.setReplaceText(JSONObject.toJSONString(replaceValueJSON));
                    needPrompt = promptList.stream()
                            .filter(s -> "need_high".equals(s.getPromptDimension()) && "3,2,1".equals(s.getScore()))
                            .findFirst().get();
                }
            }
        }else {
            needPrompt = promptList.stream()
                    .filter(s -> "need_else".equals(s.getPromptDimension()) && "3,2,1".equals(s.getScore()))
                    .findFirst().get();
        }
        opptyPortraitScoreFinal.setSystemScore(1.0);
        // 提示语是正向还是负向
        if ("1".equals(needPrompt.getIsPositive())) {
            opptyPortraitScoreFinal.setPositiveConclusion(needPrompt.getConclusion());
            opptyPortraitScoreFinal.setNegativeConclsion("");
        } else {
            opptyPortraitScoreFinal.setNegativeConclsion(needPrompt.getConclusion());
            opptyPortraitScoreFinal.setPositiveConclusion("");
        }
        return opptyPortraitScoreFinal;
    }

    /**
     * 时间维度分析
     * @param opportunity               商机表相关数据
     * @param existedScoreList          商机得分表相关数据，主要用于判断该商机的这个维度是否有手动得分
     * @param stageList                 参与时间维度打分的阶段ids
     * @param promptList                提示语
     * @param autoRefreshFlag           自动刷新状态
     * @param date                      日期
     */
    public OpptyPortraitScore calculateTime(OpportunityAPIVo opportunity,
                                     List<OpptyPortraitScore> existedScoreList,
                                     List<Long> stageList,
                                     List<OpptyPortraitPrompt> promptList,
                                     boolean autoRefreshFlag,
                                     LocalDateTime date) {
        // Time tiers: state "14" gives 2 with the pend reason; otherwise a stage in the filter
        // list plus a planned launch date gives 5, 4 or 3 by distance; anything else gives 1. The
        // stage list is the same opptyStageIdsFilter used by calculateNeed.
        OpptyPortraitScore opptyPortraitScore = existedScoreList.stream()
                .filter(s -> HussarUtils.equals(s.getOpportunityId(), opportunity.getOpportunityId())
                        && HussarUtils.equals(s.getScopeDimension(), "dimension_time"))
                .findFirst().orElse(null);
        // Same reuse rule as the other dimensions: a loaded row is updated in place, a manual
        // score returns null.
        if (HussarUtils.isEmpty(opptyPortraitScore)) {
            opptyPortraitScore = new OpptyPortraitScore();
            opptyPortraitScore.setOpportunityId(opportunity.getOpportunityId());
            opptyPortraitScore.setScopeDimension("dimension_time");
            opptyPortraitScore.setCreateTime(date);
        } else if (HussarUtils.isNotEmpty(opptyPortraitScore.getArtificialScore())){
            return null;
        }

        if (autoRefreshFlag) {
            opptyPortraitScore.setModifyTime(date);
        } else {
            opptyPortraitScore.setChangeTime(date);
        }

        // 保存需要替换的信息
        JSONObject replaceValueJSON = new JSONObject();

        // 如果是搁置阶段,判断依据是商机表的商机状态,返回2分
        if (HussarUtils.equals(opportunity.getState(), "14")) {
            // The prompt is matched with contains("2"), so the first "time" prompt whose score
            // string includes 2 is taken in prompt-list order; the conclusion goes to the negative
            // field regardless of isPositive.
            opptyPortraitScore.setSystemScore(2.0);
            OpptyPortraitPrompt timePrompt = promptList.stream()
                    .filter(p -> HussarUtils.equals(p.getPromptDimension(), "time") && p.getScore().contains("2"))
                    .findFirst().get();
            opptyPortraitScore.setNegativeConclsion(timePrompt.getConclusion());
            opptyPortraitScore.setPositiveConclusion("");
            // pendReason may be null; fastjson leaves null entries out by default, so a missing
            // reason serializes as an empty JSON object.
            replaceValueJSON.put("layUpReason", opportunity.getPendReason());
            opptyPortraitScore.setReplaceText(JSONObject.toJSONString(replaceValueJSON));
            return opptyPortraitScore;
        }

        // 阶段在筛选范围内且有预计出货日期时,根据 预计出货日期 - 现在 的间隔返回5分、4分、3分
        if (stageList.contains(Long.parseLong(opportunity.getCustomerStageId()))
            && HussarUtils.isNotEmpty(opportunity.getLaunchDatePlan())){
            // Both limits are measured from the run timestamp including its time of day, while the
            // launch date is cut to midnight.
            LocalDateTime threeMonthsLater = date.plusMonths(3);
            LocalDateTime oneYearLater = date.plusMonths(12);
            // The launch date is converted through an Instant in the system default zone and
            // truncated to the start of that day.
            LocalDateTime launchDatePlan = opportunity.getLaunchDatePlan().toInstant()
                    .atZone(ZoneId.systemDefault())
                    .toLocalDate().atStartOfDay();
            // Example with run time T: a launch two months after T gives 5, eight months gives 4,
            // fourteen months gives 3. A launch date already in the past is also before T plus
            // three months and gets 5.
            if (threeMonthsLater.isAfter(launchDatePlan)){
                opptyPortraitScore.setSystemScore(5.0);
            } else if (oneYearLater.isAfter(launchDatePlan)){
                opptyPortraitScore.setSystemScore(4.0);
            } else if (oneYearLater.isBefore(launchDatePlan)) {
                opptyPortraitScore.setSystemScore(3.0);
            }
            // One prompt with score "5,4,3" serves all three scores, and its conclusion is always
            // placed in the positive field.
            OpptyPortraitPrompt timePrompt = promptList.stream()
                    .filter(p -> HussarUtils.equals(p.getPromptDimension(), "time") && "5,4,3".equals(p.getScore()))
                    .findFirst().get();
            opptyPortraitScore.setPositiveConclusion(timePrompt.getConclusion());
            opptyPortraitScore.setNegativeConclsion("");
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy年MM月dd日");
            replaceValueJSON.put("deliveryDate", launchDatePlan.format(formatter));
            // expectedPeriod is the absolute whole-month distance with partial months truncated,
            // e.g. fourteen months ahead gives "14个月" and two months past gives "2个月".
            replaceValueJSON.put("expectedPeriod", Math.abs(ChronoUnit.MONTHS.between(date, launchDatePlan)) + "个月");
            opptyPortraitScore.setReplaceText(JSONObject.toJSONString(replaceValueJSON));
        } else {
            // 其他情况返回1分
            opptyPortraitScore.setSystemScore(1.0);
            // The prompt is matched with contains("1"), so the first "time" prompt whose score
            // string includes 1 is used for the fallback.
            OpptyPortraitPrompt timePrompt = promptList.stream()
                    .filter(p -> HussarUtils.equals(p.getPromptDimension(), "time") && p.getScore().contains("1"))
                    .findFirst().get();
            opptyPortraitScore.setNegativeConclsion(timePrompt.getConclusion());
            opptyPortraitScore.setPositiveConclusion("");
            // replaceText is reset to an empty string, clearing any template values a reused row
            // carried.
            opptyPortraitScore.setReplaceText("");
        }

        return opptyPortraitScore;
    }


    /**
     * 竞争对手分析
     * @param opportunity               商机表相关数据
     * @param existedScoreList          商机得分表相关数据，主要用于判断该商机的这个维度是否有手动得分
     * @param allCompetitor             所有的竞争对手数据
     * @param promptList                提示语
     * @param competitorConfig          关键词配置
     * @param autoRefreshFlag           自动刷新状态
     * @param date                      日期
     */
    public OpptyPortraitScore calculateCompetitor(OpportunityAPIVo opportunity,
                                           List<OpptyPortraitScore> existedScoreList,
                                           List<CompetitorAnalysisAPIVo> allCompetitor,
                                           List<OpptyPortraitPrompt> promptList,
                                           DimensionVo competitorConfig,
                                           boolean autoRefreshFlag,
                                           LocalDateTime date) {
        // With priced competitor rows: any quote above 0 with a business relation gives 5,
        // otherwise a contact level "初步交流" or "深入交流" gives 4, otherwise 3, all with positive
        // conclusions and competitor names. Without such rows: tier-three keyword tracks give 3
        // with the matched keywords, tier-two tracks give 2, else 1, the last two negative.
        OpptyPortraitScore opptyPortraitScore = existedScoreList.stream()
                .filter(s -> HussarUtils.equals(s.getOpportunityId(), opportunity.getOpportunityId())
                        && HussarUtils.equals(s.getScopeDimension(), "dimension_competitor"))
                .findFirst().orElse(null);
        // Same reuse rule as the other dimensions: a loaded row is updated in place, a manual
        // score returns null.
        if (HussarUtils.isEmpty(opptyPortraitScore)) {
            opptyPortraitScore = new OpptyPortraitScore();
            opptyPortraitScore.setOpportunityId(opportunity.getOpportunityId());
            opptyPortraitScore.setScopeDimension("dimension_competitor");
            opptyPortraitScore.setCreateTime(date);
        } else if (HussarUtils.isNotEmpty(opptyPortraitScore.getArtificialScore())){
            return null;
        }

        if (autoRefreshFlag) {
            opptyPortraitScore.setModifyTime(date);
        } else {
            opptyPortraitScore.setChangeTime(date);
        }

        // 保存需要替换的信息
        JSONObject replaceValueJSON = new JSONObject();

        // Starts empty so that, when both keyword lists of a tier are empty, the query is skipped
        // and the tier fails.
        List<TrackRecordAPIVo> trackRecords = new ArrayList<>();

        // 查询当前商机的竞争对手(报价金额不为空)
        List<CompetitorAnalysisAPIVo> analysisList = allCompetitor.stream()
                .filter(s -> HussarUtils.equals(s.getOpportunityId(), opportunity.getOpportunityId())
                        && HussarUtils.isNotEmpty(s.getQuoteAmount()))
                .collect(Collectors.toList());
        // 如果列表中存在竞争对手，且其中一条报价大于0并有业务关系，则返回5分,并添加相应的提示语和替换值
        if (HussarUtils.isNotEmpty(analysisList)){
            // quoteAmount is parsed as double; rows were filtered for non-empty amounts, but a
            // non-numeric amount throws. Example: amounts "0" and "1200" with a business relation
            // on the second row give 5.
            if (analysisList.stream().anyMatch(a -> Double.parseDouble(a.getQuoteAmount()) > 0 && HussarUtils.isNotEmpty(a.getBusinessRelation()))){
                opptyPortraitScore.setSystemScore(5.0);
                OpptyPortraitPrompt competitorPrompt = promptList.stream()
                        .filter(p -> HussarUtils.equals(p.getPromptDimension(), "competitor") && p.getScore().contains("5"))
                        .findFirst().orElse(null);
                opptyPortraitScore.setPositiveConclusion(competitorPrompt.getConclusion());
                opptyPortraitScore.setNegativeConclsion("");
                // Lists the names of all priced competitors joined with ",", not only the row that
                // met the test.
                replaceValueJSON.put("competitorNames", analysisList.stream().map(CompetitorAnalysisAPIVo::getCompetitorName).collect(Collectors.joining(",")));
                opptyPortraitScore.setReplaceText(JSONObject.toJSONString(replaceValueJSON));
                return opptyPortraitScore;
            } else if (analysisList.stream().map(CompetitorAnalysisAPIVo::getCompetitiveForce).count() > 0 && analysisList.stream().map(CompetitorAnalysisAPIVo::getContactingLevel)
                    .anyMatch(l -> HussarUtils.equals(l, "初步交流") || HussarUtils.equals(l, "深入交流"))) {
                // 如果列表中存在竞争对手，其中一条为初步交流或深入交流，返回4分，并添加相应的提示语和替换值
                opptyPortraitScore.setSystemScore(4.0);
                // Reached when no row had both a positive quote and a relation. The count() of the
                // mapped stream equals the row count, which is above zero here, so the contact
                // level alone decides this tier.
                OpptyPortraitPrompt competitorPrompt = promptList.stream()
                        .filter(s -> "competitor".equals(s.getPromptDimension()) && s.getScore().contains("4"))
                        .findFirst().get();
                opptyPortraitScore.setPositiveConclusion(competitorPrompt.getConclusion());
                opptyPortraitScore.setNegativeConclsion("");
                replaceValueJSON.put("competitorNames", analysisList.stream().map(CompetitorAnalysisAPIVo::getCompetitorName).collect(Collectors.joining(",")));
                opptyPortraitScore.setReplaceText(JSONObject.toJSONString(replaceValueJSON));
                return opptyPortraitScore;
            }else {
                // 不满足以上条件，且存在竞争对手，返回3分
                opptyPortraitScore.setSystemScore(3.0);
                // Any priced competitor that met neither test still gives 3, with the same name
                // list as the higher tiers.
                OpptyPortraitPrompt competitorPrompt = promptList.stream()
                        .filter(s -> "competitor".equals(s.getPromptDimension()) && s.getScore().contains("3"))
                        .findFirst().get();
                opptyPortraitScore.setPositiveConclusion(competitorPrompt.getConclusion());
                opptyPortraitScore.setNegativeConclsion("");
                replaceValueJSON.put("competitorNames", analysisList.stream().map(CompetitorAnalysisAPIVo::getCompetitorName).collect(Collectors.joining(",")));
                opptyPortraitScore.setReplaceText(JSONObject.toJSONString(replaceValueJSON));
                return opptyPortraitScore;
            }
        } else {
            // 如果不存在竞争对手，根据第三层关键词配置查询是否存在跟进记录，满足条件返回3分, 并添加相应的提示语和替换值
            List<String> containList = Arrays.stream(competitorConfig.getThree().getTrackrecordContain().split("、")).filter(HussarUtils::isNotEmpty).collect(Collectors.toList());
            // Empty fragments after splitting, e.g. from "A、" or an empty config, are dropped, so
            // an empty config gives an empty list; both tier-three keyword strings must be
            // non-null since split is called directly.
            List<String> noContainList = Arrays.stream(competitorConfig.getThree().getTrackrecordNoContain().split("、")).filter(HussarUtils::isNotEmpty).collect(Collectors.toList());
            // With both lists empty no query runs, trackRecords stays the empty list and the
            // 3-point keyword tier fails.
            if (HussarUtils.isNotEmpty(containList) || HussarUtils.isNotEmpty(noContainList)) {
                trackRecords = opportunityPortraitMapper.opportunityTrack(opportunity.getOpportunityId(), containList, noContainList);
            }
            if (HussarUtils.isNotEmpty(trackRecords)){
                opptyPortraitScore.setSystemScore(3.0);
                OpptyPortraitPrompt competitorPrompt = promptList.stream()
                        .filter(p -> HussarUtils.equals(p.getPromptDimension(), "competitor") && p.getScore().contains("3"))
                        .findFirst().get();
                opptyPortraitScore.setPositiveConclusion(competitorPrompt.getConclusion());
                opptyPortraitScore.setNegativeConclsion("");
                // 如果根据id和关键词查询到记录，并且不为空，说明存在关键词关键字
                List<TrackRecordAPIVo> records = trackRecords.stream()
                        .filter(t -> HussarUtils.equals(t.getTypeId(), opportunity.getOpportunityId()))
                        .collect(Collectors.toList());
                // Records are narrowed to those whose typeId equals the opportunity id; the value
                // stored as "competitorNames" is then the set of matched contain keywords, not
                // competitor names.
                String finalMatch = findMatchingKeywords(records, containList);
                replaceValueJSON.put("competitorNames", finalMatch);
                opptyPortraitScore.setReplaceText(JSONObject.toJSONString(replaceValueJSON));
                return opptyPortraitScore;
            }

            // 如果没有命中以上，根据第二层关键词配置匹配跟进记录，命中返回2分,并添加相应的提示语
            containList = Arrays.stream(competitorConfig.getTwo().getTrackrecordContain().split("、")).filter(HussarUtils::isNotEmpty).collect(Collectors.toList());
            // Tier-two lists replace the tier-three ones; when both are empty, trackRecords still
            // holds the tier-three result, which is empty because a non-empty one would have
            // returned above.
            noContainList = Arrays.stream(competitorConfig.getTwo().getTrackrecordNoContain().split("、")).filter(HussarUtils::isNotEmpty).collect(Collectors.toList());
            if (HussarUtils.isNotEmpty(containList) || HussarUtils.isNotEmpty(noContainList)) {
                trackRecords = opportunityPortraitMapper.opportunityTrack(opportunity.getOpportunityId(), containList, noContainList);
            }
            if (HussarUtils.isNotEmpty(trackRecords)){
                opptyPortraitScore.setSystemScore(2.0);
                OpptyPortraitPrompt competitorPrompt = promptList.stream()
                        .filter(s -> "competitor".equals(s.getPromptDimension()) && s.getScore().contains("2"))
                        .findFirst().get();
                // The 2-point conclusion always goes to the negative field regardless of
                // isPositive, and replaceText is cleared.
                opptyPortraitScore.setNegativeConclsion(competitorPrompt.getConclusion());
                opptyPortraitScore.setPositiveConclusion("");
                opptyPortraitScore.setReplaceText("");
                return opptyPortraitScore;
            }

            // 以上情况都未命中，返回1分
            opptyPortraitScore.setSystemScore(1.0);
            // Fallback 1 for an opportunity with no priced competitors and no keyword hit in tiers
            // three or two.
            OpptyPortraitPrompt competitorPrompt = promptList.stream()
                    .filter(s -> "competitor".equals(s.getPromptDimension()) && s.getScore().contains("1"))
                    .findFirst().get();
            opptyPortraitScore.setNegativeConclsion(competitorPrompt.getConclusion());
            opptyPortraitScore.setPositiveConclusion("");
            opptyPortraitScore.setReplaceText("");
        }

        return opptyPortraitScore;
    }

    /**
     * Returns the distinct contain keywords found in any record's content, joined with ",".
     * Matching is a case-sensitive substring test, and the HashSet leaves the joined order
     * unspecified. Example: records "alpha beta" and "beta" with keywords [alpha, beta, gamma]
     * give "alpha,beta" in some order; no records or no keywords give "".
     */
    private static String findMatchingKeywords(List<TrackRecordAPIVo> records, List<String> keywords) {
        Set<String> matchedKeywords = new HashSet<>();

        for (TrackRecordAPIVo record : records) {
            String recordContent = record.getRecordContent();
            for (String keyword : keywords) {
                // recordContent must be non-null, since contains is called on it for every keyword
                // of every record.
                if (recordContent.contains(keyword)) {
                    matchedKeywords.add(keyword);
                }
            }
        }

        return String.join(",", matchedKeywords);
    }
}
