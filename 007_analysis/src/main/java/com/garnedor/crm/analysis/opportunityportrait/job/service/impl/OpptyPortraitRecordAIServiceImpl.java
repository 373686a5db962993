/*
 * Runs AI analysis over each opportunity's follow-up records and stores the outcome as one
 * RecordAI row per opportunity. calculateRecordAIList checks two config switches, picks the
 * opportunities (from the request, an id list, or the configured stages), reads keyword settings
 * from the dimension configs and loads the existing rows once. getRecordAIByAIRequest then builds
 * or reuses the row for each id and posts the record texts with the keywords to the configured AI
 * URL. getRecordAI merges the reply into the row. All rows are saved in one batch at the end, and
 * the status string "0", "1" or "2" tells the caller how it went.
 */
package com.garnedor.crm.analysis.opportunityportrait.job.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.analysis.opportunityportrait.dao.RecordAIMapper;
import com.garnedor.crm.analysis.opportunityportrait.dto.OpportunityPortraitDto;
import com.garnedor.crm.analysis.opportunityportrait.job.service.IOpptyPortraitRecordAIService;
import com.garnedor.crm.analysis.opportunityportrait.model.RecordAI;
import com.garnedor.crm.analysis.opportunityportrait.service.IRecordAIService;
import com.garnedor.crm.analysis.opportunityportrait.vo.DimensionVo;
import com.garnedor.crm.analysis.opportunityportrait.vo.RecordAIVo;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityAPIService;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityAPIVo;
import com.garnedor.crm.core.jxdIM.util.HttpClientUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 商机跟进记录AI分析业务实现类
 * </p>
 */
@Service
public class OpptyPortraitRecordAIServiceImpl implements IOpptyPortraitRecordAIService {

    private final static  Logger logger = LoggerFactory.getLogger(OpptyPortraitRecordAIServiceImpl.class);

    @Resource
    private ICrmBaseConfigBoService crmBaseConfigBoService;

    @Resource
    private IOpportunityAPIService opportunityAPIService;

    @Resource
    private CrmCommonProperties crmCommonProperties;

    @Resource
    private IRecordAIService recordAIService;

    @Resource
    private RecordAIMapper recordAIMapper;

    /**
     * Opportunity sources are tried in order: a present dto first, then ids, then the stage query.
     * For example, a dto with id "42" plus ids [7, 8] analyses only 42.
     */
    @Override
    public String calculateRecordAIList(OpportunityPortraitDto dto, List<Long> ids) {
        // 商机画像开关与AI分析开关
        boolean portraitFlag = "1".equals(crmBaseConfigBoService.getCrmBaseConfigByKey("opportunity_portrait_switch").getConfigValue());
        boolean aiFlag = "1".equals(crmBaseConfigBoService.getCrmBaseConfigByKey("opportunity_portrait_ai").getConfigValue());
        // Both switches must be exactly "1"; any other value, such as "0", skips all work and
        // returns "2".
        if (portraitFlag && aiFlag) {
            List<Long> opportunityIds = new ArrayList<>();
            // Request content, if any; it is sent ahead of the stored records for the analysed
            // opportunity.
            String content = "";
            if (HussarUtils.isNotEmpty(dto)) {
                // A non-numeric opportunity id throws NumberFormatException before any AI call is
                // made.
                opportunityIds.add(Long.parseLong(dto.getOpportunityId()));
                content = dto.getContent();
            }else if (HussarUtils.isNotEmpty(ids)) {
                opportunityIds.addAll(ids);
            }else {
                // 查询配置阶段下的商机
                String[] stringStageIds = crmBaseConfigBoService.getCrmBaseConfigByKey("oppty_update_stage").getConfigValue().split(",");
                // The stage setting is a comma-separated list, e.g. "3,5" becomes ["3", "5"], and
                // is passed under customerStageIds to the opportunity query.
                List<String> stageList = Arrays.asList(stringStageIds);
                Map<String, Object> map = new HashMap<>();
                map.put("customerStageIds", stageList);
                List<OpportunityAPIVo> opportunityList = opportunityAPIService.selectOpptyPortraitUsedList(map);
                // Replaces the empty list with the ids of the opportunities the stage query
                // returns.
                opportunityIds = opportunityList.stream().map(OpportunityAPIVo::getOpportunityId).collect(Collectors.toList());
            }
            // 获取在线调用AI接口的地址
            String url = crmCommonProperties.getAi().getRequestAiOpptyAnalysisUrl();
            // One timestamp shared by all rows written in this run, used for both creation and
            // modification times.
            LocalDateTime date = LocalDateTime.now();
            // =============获取维度的关键词=============
            // 导致预算不明确的关键词
            String unclearBudgetKeys = "";
            // 预算维度配置
            DimensionVo budgetConfig = JSONObject.parseObject(crmBaseConfigBoService.getCrmBaseConfigByKey("dimension_budget").getConfigValue(), DimensionVo.class);
            // Only the trackrecordContain text of the budget config's two entry is used; it stays
            // an empty string if the config parses to nothing or that text is empty.
            if (HussarUtils.isNotEmpty(budgetConfig) && HussarUtils.isNotEmpty(budgetConfig.getTwo().getTrackrecordContain())) {
                unclearBudgetKeys = budgetConfig.getTwo().getTrackrecordContain();
            }
            // =============获取维度的关键词=============
            // =============获取商机维度配置评分关键词配置=============
            // 买家是否已有采购计划
            String existingPlanKeys = "";
            // 是否明确需求
            String clearRequirementsKeys = "";
            // 是否明确招投标信息
            String clearBiddingInfoKeys = "";
            // 需求关键词配置
            DimensionVo needConfig = JSONObject.parseObject(crmBaseConfigBoService.getCrmBaseConfigByKey("dimension_need").getConfigValue(), DimensionVo.class);
            // The need config supplies three keyword sets from its five, four and two entries. Any
            // left empty keeps the empty-string default, and empty strings are still sent to the
            // AI.
            if (HussarUtils.isNotEmpty(needConfig)){
                // 是否有采购计划
                if (HussarUtils.isNotEmpty(needConfig.getFive().getTrackrecordContain())) {
                    existingPlanKeys = needConfig.getFive().getTrackrecordContain();
                }
                // 是否明确需求
                if (HussarUtils.isNotEmpty(needConfig.getFour().getTrackrecordContain())) {
                    clearRequirementsKeys = needConfig.getFour().getTrackrecordContain();
                }
                // 是否明确招投标
                if (HussarUtils.isNotEmpty(needConfig.getTwo().getTrackrecordContain())) {
                    clearBiddingInfoKeys = needConfig.getTwo().getTrackrecordContain();
                }
            }
            // =============获取商机维度配置评分关键词结束=============
            // 查询商机数据加入AI表是否存在
            List<RecordAI> recordAIListExist = opportunityIds.isEmpty() ? new ArrayList<>() : recordAIService.list(new LambdaQueryWrapper<RecordAI>().in(RecordAI::getTypeId, opportunityIds));
            List<RecordAI> recordAIList= new ArrayList<>();
            logger.info("AI识别商机跟进内容开始");
            // getRecordAIByAIRequest returns a row on every path, so count ends up equal to the
            // number of ids.
            int count = 0;
            LocalDateTime start = LocalDateTime.now();
            for (Long id:opportunityIds) {
                // Requests run one opportunity at a time, so total time grows with the id count.
                RecordAI recordAI = getRecordAIByAIRequest(url, id, recordAIListExist, unclearBudgetKeys, existingPlanKeys, clearRequirementsKeys, clearBiddingInfoKeys, content, date);
                if (HussarUtils.isNotEmpty(recordAI)) {
                    count++;
                    recordAIList.add(recordAI);
                }
            }
            LocalDateTime end = LocalDateTime.now();
            // Seconds are truncated by integer division, e.g. 2999 ms is logged as 2 s.
            logger.info("AI识别{}条商机跟进内容结束，总共耗时{}s", count, Duration.between(start, end).toMillis()/1000);
            // 跟进记录AI表操作
            if (HussarUtils.isNotEmpty(recordAIList)) {
                logger.info("开始向数据库插入数据");
                // Rows are written only after every id has been processed, so an exception from
                // any AI call leaves the table untouched for the whole run.
                recordAIService.saveOrUpdateBatch(recordAIList);
                logger.info("数据库插入数据完成");
                return "0";
            } else {
                logger.info("AI识别商机跟进内容失败");
                // Because every id yields a row, this branch is reached only when no opportunity
                // ids were found, e.g. when no opportunity is in the configured stages.
                return "1";
            }
        } else {
            // Returned when either switch is off; nothing is queried or called.
            return "2";
        }
    }

    /**
     * 向AI接口发请求识别（restful请求）
     *
     * @param url               地址
     * @param id                商机id
     * @param recordAIListExist 已有的商机跟进记录
     * @param unclearBudgetKeys     不明确预算关键字
     * @param existingPlanKeys   买家有采购计划关键字
     * @param clearRequirementsKeys  买家需求明确关键字
     * @param clearBiddingInfoKeys  买家招投标明确信息关键字
     * @param content 新增一条跟进记录
     * @param date            时间
     * @return 商机跟进记录表
     */
    private RecordAI getRecordAIByAIRequest(String url, Long id, List<RecordAI> recordAIListExist, String unclearBudgetKeys, String existingPlanKeys, String clearRequirementsKeys, String clearBiddingInfoKeys, String content, LocalDateTime date) {
        // Reuses the preloaded row for this opportunity, matched on typeId, so no per-id lookup is
        // needed.
        RecordAI recordAI = recordAIListExist.stream().filter(r -> HussarUtils.equals(r.getTypeId(), id)).findFirst().orElse(null);
        if (HussarUtils.isEmpty(recordAI)) {
            recordAI = new RecordAI();
            recordAI.setTypeId(id);
            recordAI.setCreateTime(date);
            recordAI.setModifyTime(date);
            // A new row starts with all four flags at "0"; getRecordAI only ever raises them to
            // "1".
            recordAI.setUnclearBudget("0");
            recordAI.setExistingPlan("0");
            recordAI.setClearRequirements("0");
            recordAI.setClearBiddingInformation("0");
        } else {
            // An existing row keeps its creation time and current flags; only the modification
            // time moves.
            recordAI.setModifyTime(date);
        }
        // 调用AI获取预算和信息，参数放入requestBody
        Map<String, Object> queryMap = new HashMap<>();
        // The four keyword strings go to the AI under fixed field names, alongside recordContent,
        // which is added below.
        queryMap.put("unclearBudgetKeyword", unclearBudgetKeys);
        queryMap.put("existingPlanKeyword", existingPlanKeys);
        queryMap.put("clearRequirementsKeyword", clearRequirementsKeys);
        queryMap.put("clearBiddingInformationKeyword", clearBiddingInfoKeys);

        // Stored follow-up texts for this opportunity; request content, when present, is put at
        // index 0 ahead of them.
        List<String> recordContents = recordAIMapper.opportunityRecordContents(id);
        if (HussarUtils.isNotEmpty(recordContents)) {
            if (HussarUtils.isNotEmpty(content)) {
                recordContents.add(0, content);
            }
            queryMap.put("recordContent", recordContents);
        } else {
            // With no stored records, a fresh list lets request content alone still be analysed.
            recordContents = new ArrayList<>();
            if (HussarUtils.isNotEmpty(content)) {
                recordContents.add(0, content);
            }
            queryMap.put("recordContent", recordContents);
        }
        // With neither stored records nor request content, no AI call is made, and the row is
        // returned with its defaults or current values.
        if (HussarUtils.isNotEmpty(recordContents)) {
            String jsonBody = JSONObject.toJSONString(queryMap);
            // 调用接口
            Map<String, Object> resultMap = HttpClientUtil.post(url, jsonBody, null);
            if (HussarUtils.isNotEmpty(resultMap)) {
                // The reply map is re-serialised to JSON and parsed into RecordAIVo to get typed
                // fields.
                RecordAIVo recordAIVo = JSONObject.parseObject(JSONObject.toJSONString(resultMap), RecordAIVo.class);
                return getRecordAI(recordAIVo, recordAI);
            }
            return recordAI;
        } else {
            return recordAI;
        }
    }

    /**
     * Merges an AI reply into the row. Budget is overwritten only when the reply has one, and each
     * flag is set to "1" when the reply's matching value is true. A false reply never resets a
     * flag, so once set it stays "1" on later runs.
     */
    private static RecordAI getRecordAI(RecordAIVo recordAIVo, RecordAI recordAI) {
        if (HussarUtils.isNotEmpty(recordAIVo.getBudget())) {
            recordAI.setBudget(recordAIVo.getBudget());
        }
        if (recordAIVo.getUnclearBudget()) {
            recordAI.setUnclearBudget("1");
        }
        if (recordAIVo.getExistingPlan()) {
            recordAI.setExistingPlan("1");
        }
        if (recordAIVo.getClearRequirements()) {
            recordAI.setClearRequirements("1");
        }
        if (recordAIVo.getClearBiddingInformation()) {
            recordAI.setClearBiddingInformation("1");
        }
        return recordAI;
    }
}
