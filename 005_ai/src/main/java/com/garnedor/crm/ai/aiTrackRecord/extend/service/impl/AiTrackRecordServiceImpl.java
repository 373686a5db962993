/*
 * Runs a background job that sends each given opportunity's follow-up records and the full
 * competitor list to an AI endpoint, then turns the competitor analyses in the reply into stored
 * records. The job first checks a base-config switch, builds each request from the track-type
 * dictionary, the records and the competitors, posts it, and parses the reply. Competitors the
 * opportunity does not yet have are inserted through the first transToCompetitorAnalysisAPIVo.
 * Existing rows whose creator and last changer are both "系统" are overwritten through the second;
 * all other rows stay untouched. When something new was inserted, the opportunity's charge person
 * is told by IM push and in the unified message centre.
 */
package com.garnedor.crm.ai.aiTrackRecord.extend.service.impl;

import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSONObject;
import com.garnedor.crm.ai.agent.dto.AgentCompetitorDto;
import com.garnedor.crm.ai.agent.dto.AgentRecordDto;
import com.garnedor.crm.ai.agent.dto.AgentRequestDto;
import com.garnedor.crm.ai.agent.vo.AgentCompetitorAnalysisVo;
import com.garnedor.crm.ai.api.aiTrackRecord.service.IAiTrackRecordService;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.baseconfig.vo.CrmBaseConfigVo;
import com.garnedor.crm.common.api.config.CommonUnifyProperties;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.common.api.trackrecord.service.ITrackRecordAPIService;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordAPIVo;
import com.garnedor.crm.common.api.util.CommonUtills;
import com.garnedor.crm.core.api.competitor.service.ICompetitorAPIService;
import com.garnedor.crm.core.api.competitor.vo.CompetitorAPIVo;
import com.garnedor.crm.core.api.competitoranalysis.service.ICompetitorAnalysisAPIService;
import com.garnedor.crm.core.api.competitoranalysis.vo.CompetitorAnalysisAPIVo;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityAPIService;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityAPIVo;
import com.garnedor.crm.core.api.unify.service.IUnifyAPIService;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class AiTrackRecordServiceImpl implements IAiTrackRecordService {


    /**
     * All progress and failure reporting goes through this logger, because the background job
     * returns nothing to its caller.
     */
    private static final Logger log = LoggerFactory.getLogger(AiTrackRecordServiceImpl.class);

    @Resource
    private ICrmBaseConfigBoService crmBaseConfigBoService;

    @Resource
    private ICompetitorAPIService competitorAPIService;
    @Resource
    private ISysDicRefService sysDicRefService;

    @Resource
    private IOpportunityAPIService opportunityAPIService;
    @Resource
    private ITrackRecordAPIService trackRecordAPIService;
    @Resource
    private CrmCommonProperties crmCommonProperties;
    @Resource
    private ICompetitorAnalysisAPIService competitorAnalysisAPIService;
    @Resource
    private  CommonUnifyProperties commonUnifyProperties;
    @Resource
    private IUnifyAPIService unifyAPIService;

    /**
     * 调用ai接口，生成竞对分析
     *
     * @param opportunityIds
     * @param user
     */
    @Override
    public void agentCompetitorAnalysis(List<Long> opportunityIds, SecurityUser user) {
        // runAsync without an executor runs the job on the common ForkJoinPool, so the caller
        // returns at once and never sees results or errors. The opportunityIds list and user are
        // read later from that thread.
        CompletableFuture.runAsync(()->{
            try {
                // 判断是否配置
                CrmBaseConfigVo configVo = crmBaseConfigBoService.getCrmBaseConfigByKey("ai_create_competitor_analysis");
                // A missing config row lets the job run; only the exact value "0" stops it. For
                // example, "1", "" or null all proceed.
                if (configVo!=null) {
                    String configValue = configVo.getConfigValue();
                    if ("0".equals(configValue)) {
                        // This return leaves the whole lambda, so the completion log at the end is
                        // skipped when the switch is off.
                        return;
                    }
                }

                List<DicSingle> trackTypeDictList = sysDicRefService.getDictByType("common_follow");
                // Keyed by dictionary value. Collectors.toMap throws on a duplicate value, and the
                // outer catch then ends the run before any opportunity is handled.
                Map<String, String> trackTypeDictMap = trackTypeDictList.stream().collect(Collectors.toMap(DicSingle::getValue, DicSingle::getLabel));
                // The try block wraps the whole loop, so an exception on one opportunity also
                // skips every opportunity after it.
                for(Long opportunityId :opportunityIds){
                    OpportunityAPIVo opportunityAPIVo = opportunityAPIService.selectOneOverride(opportunityId);
                    if(opportunityAPIVo==null){
                        // Unknown opportunities are skipped quietly, with nothing logged.
                        continue;
                    }
                    DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                    List<TrackRecordAPIVo> trackRecordList = trackRecordAPIService.selectListByTypeId(opportunityId);
                    List<AgentRecordDto> trackRecordDtoList = trackRecordList.stream().map(trackRecord -> {
                        AgentRecordDto agentRecordDto = new AgentRecordDto();
                        agentRecordDto.setId(trackRecord.getRecordId().toString());
                        agentRecordDto.setContent(trackRecord.getRecordContent());
                        // Codes missing from the dictionary, like a null record type, send a null
                        // type to the AI.
                        agentRecordDto.setType(trackRecord.getRecordType()==null?null:trackTypeDictMap.get(trackRecord.getRecordType()));
                        // Timestamps go out as text, e.g. 2-digit month and 24-hour time in
                        // yyyy-MM-dd HH:mm:ss.
                        agentRecordDto.setDatetime(df.format(trackRecord.getCreateTime()));
                        return agentRecordDto;
                    }).collect(Collectors.toList());
                    // The full competitor list is fetched again for each opportunity and sent as
                    // the candidates the AI may match records against.
                    List<CompetitorAPIVo> competitorList = competitorAPIService.listAll();
                    List<AgentCompetitorDto> competitorDtoList = competitorList.stream().map(competitor -> {
                        AgentCompetitorDto agentCompetitorDto = new AgentCompetitorDto();
                        agentCompetitorDto.setId(competitor.getCompetitorId().toString());
                        agentCompetitorDto.setName(competitor.getCompetitorName());
                        return agentCompetitorDto;
                    }).collect(Collectors.toList());
                    AgentRequestDto agentRequestDto = new AgentRequestDto();
                    // Each request gets a freshly generated session id, so separate opportunities
                    // share no AI session.
                    agentRequestDto.setSession_id(CommonUtills.generateAssignId());
                    agentRequestDto.setRecords(trackRecordDtoList);
                    agentRequestDto.setCompetitors(competitorDtoList);
                    log.info("################开始调用AI接口######################：{}", JSONObject.toJSONString(agentRequestDto));
                    // The request is posted as a JSON body, and the raw response string is logged
                    // before and after so failed calls can be traced.
                    String result = HttpUtil.post(crmCommonProperties.getAi().getRequestAiCompetitionAnalysisUrl(), JSONObject.toJSONString(agentRequestDto));
                    log.info("################AI接口返回结果######################:{}",result);
                    JSONObject jsonObject = JSONObject.parseObject(result);
                    // The Integer from getInteger is unboxed here, so a reply without "code"
                    // throws and is handled by the outer catch.
                    if(jsonObject.getInteger("code")==200){
                        JSONObject jsonData = jsonObject.getJSONObject("data");
                        if(HussarUtils.isEmpty(jsonData)){
                            continue;
                        }

                        // The "analysis" field is parsed into a list; an absent field or empty
                        // array skips to the next opportunity below.
                        List<AgentCompetitorAnalysisVo> agentCompetitorAnalysisVos = JSONObject.parseArray(jsonData.getString("analysis"),AgentCompetitorAnalysisVo.class);
                        if (CollectionUtil.isEmpty(agentCompetitorAnalysisVos)) {
                            continue;
                        }
                        List<Long> competitorAnalysisIds = agentCompetitorAnalysisVos.stream().map(AgentCompetitorAnalysisVo::getId).distinct().collect(Collectors.toList());
                        if (CollectionUtil.isEmpty(competitorAnalysisIds)) {
                            continue;
                        }

                        // Starts as the AI entries, keeping the first entry per competitor id. When the opportunity has no analyses yet, all
                        // of them are kept, including entries with a null id; the filter below
                        // drops null ids only when analyses exist.
                        Set<Long> seenCompetitorIds = new HashSet<>();
                        List<AgentCompetitorAnalysisVo> addCompetitorAnalysisList = agentCompetitorAnalysisVos.stream().filter(agentCompetitorAnalysis -> agentCompetitorAnalysis.getId() == null || seenCompetitorIds.add(agentCompetitorAnalysis.getId())).collect(Collectors.toList());

                        List<CompetitorAnalysisAPIVo> competitorAnalysisList = competitorAnalysisAPIService.selectByOpportunityId(opportunityId);
                        // Drops AI entries for competitors the opportunity already has, whoever
                        // created them, along with null ids. Example: AI ids [7, 9] with stored
                        // [9] leave [7] to insert.
                        if (CollectionUtil.isNotEmpty(competitorAnalysisList)) {
                            List<Long> exitCompetitorId = competitorAnalysisList.stream().map(CompetitorAnalysisAPIVo::getCompetitorId).collect(Collectors.toList());
                            addCompetitorAnalysisList = addCompetitorAnalysisList.stream().filter(addCompetitorAnalysis -> addCompetitorAnalysis.getId() != null && !exitCompetitorId.contains(addCompetitorAnalysis.getId())).collect(Collectors.toList());
                        }

                        List<CompetitorAnalysisAPIVo> addCompetitorAnalysisAPIVos = addCompetitorAnalysisList.stream().map(agentCompetitorAnalysisVo -> transToCompetitorAnalysisAPIVo(agentCompetitorAnalysisVo, opportunityId, opportunityAPIVo)).collect(Collectors.toList());
                        // Called even when nothing remains to add, so the batch method receives an
                        // empty list in that case.
                        competitorAnalysisAPIService.addCompetitorAnalysisBatch(addCompetitorAnalysisAPIVos);

                        // Names are taken from the AI reply, not from the stored competitor list,
                        // and are used only in the notification text.
                        List<String> addCompetitorName = addCompetitorAnalysisList.stream().map(AgentCompetitorAnalysisVo::getName).collect(Collectors.toList());

                        // 已存在竞对最又人工填写的不做处理，系统添加的做替换
                        List<CompetitorAnalysisAPIVo> updateCompetitorAnalysisList = null;
                        // A row counts as system-owned only when both its creator and last changer
                        // are "系统", which is what both converters below write. Once a person edits
                        // a row, the row is never replaced again.
                        List<CompetitorAnalysisAPIVo> sysCompetitorAnalysisList = competitorAnalysisList.stream().filter(competitorAnalysis -> "系统".equals(competitorAnalysis.getCreatePersonName()) && "系统".equals(competitorAnalysis.getChangePersonName())).collect(Collectors.toList());
                        if (CollectionUtil.isNotEmpty(sysCompetitorAnalysisList)) {
                            // Keyed by competitor id; two system rows for the same competitor make
                            // toMap throw, and that aborts the run.
                            Map<Long, CompetitorAnalysisAPIVo> sysCompetitorAnalysisMap = sysCompetitorAnalysisList.stream().collect(Collectors.toMap(CompetitorAnalysisAPIVo::getCompetitorId, competitorAnalysis -> competitorAnalysis));
                            List<Long> exitCompetitorId = sysCompetitorAnalysisList.stream().map(CompetitorAnalysisAPIVo::getCompetitorId).collect(Collectors.toList());
                            // Reads the unfiltered AI list. If the reply names one competitor
                            // twice, the same stored object is changed twice, keeps the later
                            // values, and appears twice in the update list.
                            updateCompetitorAnalysisList = agentCompetitorAnalysisVos.stream().filter(agentCompetitorAnalysis -> exitCompetitorId.contains(agentCompetitorAnalysis.getId())).map(addCompetitorAnalysis -> {
                                CompetitorAnalysisAPIVo competitorAnalysisAPIVo = sysCompetitorAnalysisMap.get(addCompetitorAnalysis.getId());
                                return transToCompetitorAnalysisAPIVo(addCompetitorAnalysis, competitorAnalysisAPIVo);
                            }).collect(Collectors.toList());
                        }


                        // updateCompetitorAnalysisList stays null when there are no system rows,
                        // so this check covers both null and empty.
                        if (CollectionUtil.isNotEmpty(updateCompetitorAnalysisList)) {
                            competitorAnalysisAPIService.updateCompetitorAnalysisBatch(updateCompetitorAnalysisList);
                        }

                        // Notifications go out only for new inserts; a run that only refreshed
                        // system rows sends nothing.
                        if(CollectionUtil.isEmpty(addCompetitorAnalysisList)){
                            continue;
                        }

                        //im推送
                        String title = "AI生成竞对分析提醒";
                        // Joins the names with the Chinese enumeration comma, e.g. ["A", "B"]
                        // becomes "A、B".
                        String competitionNames = String.join("、", addCompetitorName);
                        String contentIM = "商机名称："+opportunityAPIVo.getOpportunityName() +"，AI分析跟进记录识别到竞对："+ competitionNames+"，已自动创建该竞争对手的竞对分析，请及时关注生成信息是否准确，如不准确，可人工矫正修改。";
                        String url = "/crm/sj/sjxq/xxzl";
                        // The opportunity id is wrapped in double quotes inside the row parameter
                        // of the web link.
                        String unifyWebUrl = commonUnifyProperties.getCrmUrl() + "/crm/businessDetails?row=" + "\""+opportunityId+"\"";
                        List<String> userIds = new ArrayList<>();
                        // The charge person is the only recipient, and a null charge person id
                        // throws here after the inserts are already saved.
                        userIds.add(opportunityAPIVo.getChargePersonId().toString());
                        EimPushUtil.pushJqxArticleMessage(title, contentIM, url, String.valueOf(opportunityId), userIds);

                        // 消息中心未阅
                        String contentUnify = "【" + title + "】" + contentIM;
                        String userIdToString = StringUtil.join(userIds, ",");
                        // The same text, prefixed with the bracketed title, goes to the message
                        // centre with the requesting user as sender.
                        unifyAPIService.unifySendMessage(contentUnify, LocalDateTime.now(), user, userIdToString, user.getUserName(), unifyWebUrl, "");
                    }else {
                        // A non-200 reply is only logged, and the loop carries on with the next
                        // opportunity.
                        log.error("请求AI接口获取竞对分析失败,返回结果：{}",result);
                    }
                }
            }catch (Exception e){
                log.error("AI生成竞对分析异常：{}",e);
            }
            // Reached after normal completion and after a caught exception, but not after the
            // config switch returns early.
            log.info("################AI新增竞对分析完成了######################");
        });
    }


    /**
     * Builds a new analysis row from one AI entry. It gets a generated id, the opportunity's id
     * and name, data source "3" and delete flag "0". Creator and changer are both "系统", so a later
     * run can still recognise the row and replace it.
     */
    @NotNull
    private static CompetitorAnalysisAPIVo transToCompetitorAnalysisAPIVo(AgentCompetitorAnalysisVo addCompetitorAnalysis, Long typeId,OpportunityAPIVo opportunityAPIVo) {
        CompetitorAnalysisAPIVo competitorAnalysisAPIVo = new CompetitorAnalysisAPIVo();
        competitorAnalysisAPIVo.setId(Long.parseLong(CommonUtills.generateAssignId()));
        competitorAnalysisAPIVo.setCompetitorId(addCompetitorAnalysis.getId());

        competitorAnalysisAPIVo.setOpportunityId(typeId);
        competitorAnalysisAPIVo.setOpportunityName(opportunityAPIVo.getOpportunityName());

        competitorAnalysisAPIVo.setCompetitorName(addCompetitorAnalysis.getName());
        competitorAnalysisAPIVo.setQuoteAmount(addCompetitorAnalysis.getQuotation());
        // The AI win flag becomes "1" or "0".
        competitorAnalysisAPIVo.setIsSuccess(addCompetitorAnalysis.getWin()?"1":"0");
        competitorAnalysisAPIVo.setRemark(addCompetitorAnalysis.getReport());
        competitorAnalysisAPIVo.setCreatePersonName("系统");
        competitorAnalysisAPIVo.setCreateTime(LocalDateTime.now());
        competitorAnalysisAPIVo.setChangePersonName("系统");
        competitorAnalysisAPIVo.setChangeTime(LocalDateTime.now());
        competitorAnalysisAPIVo.setDelFlag("0");
        competitorAnalysisAPIVo.setDataFrom("3");
        return competitorAnalysisAPIVo;
    }

    /**
     * Overwrites the given stored row in place with the AI values and returns that same object.
     * Id, opportunity and creation fields stay as they were, and the changer is set to "系统" again
     * so the row stays replaceable on later runs.
     */
    @NotNull
    private static CompetitorAnalysisAPIVo transToCompetitorAnalysisAPIVo(AgentCompetitorAnalysisVo addCompetitorAnalysis, CompetitorAnalysisAPIVo competitorAnalysisAPIVo) {
        competitorAnalysisAPIVo.setCompetitorId(addCompetitorAnalysis.getId());
        competitorAnalysisAPIVo.setCompetitorName(addCompetitorAnalysis.getName());
        competitorAnalysisAPIVo.setQuoteAmount(addCompetitorAnalysis.getQuotation());
        competitorAnalysisAPIVo.setIsSuccess(addCompetitorAnalysis.getWin()?"1":"0");
        competitorAnalysisAPIVo.setRemark(addCompetitorAnalysis.getReport());
        competitorAnalysisAPIVo.setChangePersonName("系统");
        competitorAnalysisAPIVo.setChangeTime(LocalDateTime.now());
        // The delete flag is reset to "0", so the updated row is active again whatever flag it
        // held before.
        competitorAnalysisAPIVo.setDelFlag("0");
        return competitorAnalysisAPIVo;
    }

}
