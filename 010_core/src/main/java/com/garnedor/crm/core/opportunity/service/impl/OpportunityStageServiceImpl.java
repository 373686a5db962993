/*
 * Suggests later sales stages that an opportunity's text or tags point to. applyRules loads the
 * stage rules for the request. Keyword rules become candidate words, and matching tag rules become
 * direct results. It then calls two HTTP model endpoints: requestAiApi returns scored words, and
 * requestAiApi2 returns one stage name with a score. Both calls run only when config key
 * ai_predict_stage is "1". When neither call returns text, the candidate words are matched against
 * the text directly. Each result is a map with hit, stage and stageName plus word or tag, and the
 * final list keeps one entry per stage.
 */
package com.garnedor.crm.core.opportunity.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunitystage1.model.CrmOpportunityStage1;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunitystage1.service.CrmOpportunityStage1Service;
import com.garnedor.crm.core.opportunity.dao.OpportunityStageMapper;
import com.garnedor.crm.core.opportunity.dao.OpportunityStageRulesMapper;
import com.garnedor.crm.core.opportunity.dto.OpportunityStageCheckDto;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;
import com.garnedor.crm.core.opportunity.model.OpportunityStageRules;
import com.garnedor.crm.core.opportunity.service.OpportunityStageService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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
 * 商机阶段规则 服务实现类
 *
 */
@Service
public class OpportunityStageServiceImpl extends ServiceImpl<OpportunityStageMapper, OpportunityStage> implements OpportunityStageService {

    private static final Logger log = LoggerFactory.getLogger(OpportunityStageServiceImpl.class);

    @Resource
    private OpportunityStageRulesMapper opportunityStageRulesMapper;
    @Resource
    private CrmCommonProperties crmProperties;
    @Resource
    private ICrmBaseConfigBoService crmBaseConfigBoService;

    @Resource
    CrmOpportunityStage1Service crmOpportunityStage1Service;

    @Override
    public ApiResponse<List<Map<String, Object>>> applyRules(OpportunityStageCheckDto opportunityStageCheckDto) {
        String text = opportunityStageCheckDto.getText();
        String tagList = opportunityStageCheckDto.getTagList();
        Long nowStage = opportunityStageCheckDto.getStage();
        List<Map<String, Object>> stages = new ArrayList<>();
        List<Map<String, Object>> wordTemp = new ArrayList<>();
        // Below, a rule only counts when its target stage is above the request's current stage.
        List<OpportunityStageRules> rules = opportunityStageRulesMapper.selectOpportunityStageRulesList(opportunityStageCheckDto);
        for (OpportunityStageRules rule : rules) {
            // Type-10 rules are not added as results straight away. Their words go into wordTemp,
            // and they only count once a model result or the text-match fallback confirms them.
            if (rule.getRuleType() == 10 && rule.getTargetStage() > nowStage) {
                // The rule text is split on "、". For example, "a、b" yields two candidates, a and
                // b, each carrying the rule's target stage and name.
                String[] ruleList = rule.getRule().split("、");
                for (String m : ruleList
                ) {
                    Map<String, Object> stage = new HashMap<>();
                    stage.put("word", m);
                    stage.put("stage", rule.getTargetStage());
                    stage.put("hit", true);
                    stage.put("stageName", rule.getCustomerStageName());
                    wordTemp.add(stage);
                }
            } else if (HussarUtils.isNotEmpty(tagList) && tagList.contains(rule.getRule()) && rule.getTargetStage() > nowStage) {
                // 标签影响阶段
                Map<String, Object> stage = new HashMap<>();
                // Tag matching uses substring containment on the raw tagList string, so rule "A"
                // also matches a list that holds "AB".
                stage.put("hit", true);
                stage.put("tag", rule.getRule());
                stage.put("stage", rule.getTargetStage());
                stage.put("stageName", rule.getCustomerStageName());
                stages.add(stage);
            }
        }
        // Reads the switch once and passes it to both model calls; any value other than "1" makes
        // both calls return null without network access.
        boolean predictStageFlag = "1".equals(crmBaseConfigBoService.getCrmBaseConfigByKey("ai_predict_stage").getConfigValue());
        // 调用智能推荐阶段ai模型，预测商机能被推进到的各个阶段
        String requestAiApi = requestAiApi(text, predictStageFlag);
        // The length check keeps substring(3, length - 2) in bounds. For a response such as
        // [["a",0.9],["b",0.5]], output is a",0.9],["b",0.5. Splitting on "],[" and then on
        // commas, and stripping edge quotes, gives rows [a, 0.9] and [b, 0.5].
        if (HussarUtils.isNotEmpty(requestAiApi) && requestAiApi.length() > 4) {
            String output = requestAiApi.substring(3, requestAiApi.length() - 2);
            // 解析字符串为嵌套列表
            List<List> result = Arrays.stream(output.split("\\]\\s*,\\s*\\["))
                    .map(s -> Arrays.stream(s.split(","))
                            .map(element -> {
                                // 处理数字
                                if (element.matches("-?\\d+(\\.\\d+)?")) {
                                    return Double.parseDouble(element);
                                }
                                // 处理字符串并移除引号
                                return element.replaceAll("^\"|\"$", "");
                            })
                            .collect(Collectors.toList()))
                    .collect(Collectors.toList());
            // The loop stops at the first row whose score is not above 0.8, so in the example only
            // a is considered and b is never checked. The second element must have parsed as a
            // number, because it is cast to Double.
            for (int i = 0; i < result.size() && (Double) result.get(i).get(1) > 0.8; i++) {
                Map<String, Object> stage = null;
                // Only the first candidate whose word equals the row's word is used; a model word
                // that matches no candidate adds nothing.
                for (Map<String, Object> stringObjectMap : wordTemp) {
                    if (result.get(i).get(0).equals(stringObjectMap.get("word"))) {
                        stage = new HashMap<>();
                        stage.put("hit", true);
                        stage.put("word", result.get(i).get(0));
                        stage.put("stage", stringObjectMap.get("stage"));
                        stage.put("stageName", stringObjectMap.get("stageName"));
                        break;
                    }
                }
                if (HussarUtils.isNotEmpty(stage)) {
                    stages.add(stage);
                }
            }
        }
        // The second endpoint is called even when the first returned text.
        String res = requestAiApi2(text, predictStageFlag);
        // Only responses containing 赢单 are parsed. The stage list is loaded for the request's
        // stage process, limited to rows with del flag "0".
        if (HussarUtils.isNotEmpty(res) && res.contains("赢单")) {
            List<CrmOpportunityStage1> stage1List = crmOpportunityStage1Service.list(new LambdaQueryWrapper<CrmOpportunityStage1>().eq(CrmOpportunityStage1::getStageProcessId, opportunityStageCheckDto.getStageProcessId()).eq(CrmOpportunityStage1::getDelFlag,"0"));
            // The name is taken between the first quote and the first `",`, and the score runs
            // from two characters later up to the first "]". For ["S", 0.3] that gives "S" and "
            // 0.3", which parseDouble reads as 0.3. If `",` is absent, indexOf returns -1 and
            // substring throws.
            int startIndex = res.indexOf("\"") + 1;
            int endIndex = res.indexOf("\",");
            String result1 = res.substring(startIndex, endIndex);
            startIndex = endIndex + 2;
            endIndex = res.indexOf("]");
            double result2 = Double.parseDouble(res.substring(startIndex, endIndex));
            boolean flag = true;
            // A score of 0.15 or less adds nothing from this response.
            if (result2 > 0.15) {
                for (CrmOpportunityStage1 stage1 : stage1List) {
                    // The first stage whose customer stage name equals the parsed name is handled,
                    // and the loop breaks after it.
                    if (stage1.getCustomerStageName().equals(result1)) {
                        for (int i = 0; i < stages.size(); i++) {
                            // The flag is cleared when an entry already collected reports this
                            // stage.
                            if (stages.get(i).get("stage") == stage1.getCustomerStageId()) {
                                flag = false;
                            }
                        }
                        // The stage is added only if it was not already collected and lies beyond
                        // the current stage.
                        if (flag && stage1.getCustomerStageId() > opportunityStageCheckDto.getStage()) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("stage", stage1.getCustomerStageId());
                            map.put("word", result1);
                            map.put("hit", true);
                            map.put("stageName", stage1.getCustomerStageName());
                            stages.add(map);
                        }
                        break;
                    }
                }
            }
        }
        // Fallback when both calls gave no text, which happens when the switch is off or a request
        // failed. Each candidate word is then checked by plain substring match against the text.
        if (HussarUtils.isEmpty(res) && HussarUtils.isEmpty(requestAiApi)) {
            for (int i = 0; i < wordTemp.size(); i++) {
                if (text.contains((String) wordTemp.get(i).get("word"))) {
                    stages.add(wordTemp.get(i));
                }
            }
        }
        if (CollectionUtil.isNotEmpty(stages)) {
            // Deduplicates on the stage's string form and keeps the first entry seen, so tag
            // results win over later model or text matches. Collectors.toMap builds a HashMap, so
            // the output order follows that map, not insertion order.
            stages = stages.stream().collect(Collectors.collectingAndThen(Collectors.toMap(map -> map.get("stage").toString(), map -> map, (existing, replacement) -> existing), map -> new ArrayList<>(map.values())));
        }
        return ApiResponse.success(stages);
    }

    /**
     * With the switch off, this returns null without any network call.
     */
    public String requestAiApi(String text, boolean predictStageFlag) {
        log.info("##################开始调用Ai智能推荐阶段服务:{}", text);
        String res = null;
        if (predictStageFlag) {
            String url = crmProperties.getAi().getRequestAiApiUrl(); // 目标URL
            JSONObject payload = new JSONObject();
            payload.put("text", text);
            HttpURLConnection connection = null;
            StringBuilder response = new StringBuilder();
            try {
                // The target URL comes from the AI section of CrmCommonProperties.
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setDoOutput(true);
                // The connect and read timeouts are 5000 ms each.
                connection.setConnectTimeout(5000); // 5秒超时
                connection.setReadTimeout(5000);

                // 发送请求体
                try (OutputStream os = connection.getOutputStream()) {
                    byte[] input = payload.toString().getBytes(StandardCharsets.UTF_8);
                    os.write(input, 0, input.length);
                }

                // 获取响应
                try (BufferedReader br = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                    String responseLine;
                    while ((responseLine = br.readLine()) != null) {
                        // Each line is trimmed and the lines are joined with no separator, so line
                        // breaks in the response are lost before applyRules parses it.
                        response.append(responseLine.trim());
                    }
                }
                res = response.toString();
                log.info("##################调用Ai智能推荐阶段服务完成:{}", res);
                return res;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        return res;
    }

    /**
     * Works exactly like requestAiApi but posts to the second configured URL; applyRules parses
     * its reply as a single name and score.
     */
    public String requestAiApi2(String text, boolean predictStageFlag) {
        log.info("##################开始调用Ai智能推荐阶段服务:{}", text);
        String res = null;
        if (predictStageFlag) {
            String url = crmProperties.getAi().getRequestAiApi2Url(); // 目标URL
            JSONObject payload = new JSONObject();
            payload.put("text", text);
            HttpURLConnection connection = null;
            StringBuilder response = new StringBuilder();
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setDoOutput(true);
                connection.setConnectTimeout(5000); // 5秒超时
                connection.setReadTimeout(5000);

                // 发送请求体
                try (OutputStream os = connection.getOutputStream()) {
                    byte[] input = payload.toString().getBytes(StandardCharsets.UTF_8);
                    os.write(input, 0, input.length);
                }

                // 获取响应
                try (BufferedReader br = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                    String responseLine;
                    while ((responseLine = br.readLine()) != null) {
                        response.append(responseLine.trim());
                    }
                }
                res = response.toString();
                log.info("##################调用Ai智能推荐阶段服务完成:{}", res);
                return res;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        return res;
    }
}
