/*
 * Stand-in for the two outside AI servers that the analysis part posts to: the salesman evaluation
 * (crm.ai.request-ai-salesman-api-url) and the opportunity follow-up reading
 * (crm.ai.request-ai-oppty-analysis-url). No model is rebuilt: the evaluation is worked out from the
 * dimension scores and ranks sent, the reading from the follow-up texts and keywords sent.
 */
package com.garnedor.stubs.standin.ai;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RestController
@RequestMapping("/stand-in/ai")
public class SalesAnalysisStandInController {

    /** 维度：总分字段、排名字段、名称、偏弱时的建议 */
    private static final String[][] DIMENSIONS = {
        {"sumPerformance", "sumPerformanceRank", "业绩", "聚焦高意向商机，推进成交，提升成交金额与订单量"},
        {"sumExperience", "sumExperienceRank", "经验", "多参与重点项目，向资深同事学习销售经验"},
        {"sumKnowledge", "sumKnowledgeRank", "知识", "加强产品知识学习，争取产品认证"},
        {"sumBehavior", "sumBehaviorRank", "行为", "勤跟进、多拜访，及时记录有效跟进"},
        {"sumResource", "sumResourceRank", "资源", "积极拓展新客户与联系人，积累商机资源"}};

    /** 预算金额：“预算”后最近的数字及其单位 */
    private static final Pattern BUDGET = Pattern.compile("预算[^0-9。；;，,]{0,8}([0-9]+(?:\\.[0-9]+)?)\\s*(亿|万)?");

    /** 销售人员评价：由各维度总分与排名得出评语（最强维度）与建议（最弱维度） */
    @PostMapping("/salesman-analysis")
    public Map<String, Object> salesmanAnalysis(@RequestBody String body) {
        JSONObject request = JSON.parseObject(body);
        JSONObject score = request == null ? null : request.getJSONObject("score");
        Map<String, Object> result = new LinkedHashMap<>();
        if (score == null) {
            return result;
        }
        Integer count = score.getInteger("salesmanCount");
        String[] best = null;
        String[] worst = null;
        for (String[] dimension : DIMENSIONS) {
            Integer value = score.getInteger(dimension[0]);
            if (value == null) {
                continue;
            }
            if (best == null || value > score.getInteger(best[0])) {
                best = dimension;
            }
            if (worst == null || value < score.getInteger(worst[0])) {
                worst = dimension;
            }
        }
        if (best == null) {
            return result;
        }
        String name = score.getString("userName");
        StringBuilder comment = new StringBuilder(name == null || name.isEmpty() ? "该销售" : name);
        comment.append("在").append(best[2]).append("方面表现最好（").append(score.getInteger(best[0])).append("分")
            .append(rank(score, best[1], count)).append("）");
        if (worst != best && score.getInteger(worst[0]) < score.getInteger(best[0])) {
            comment.append("，").append(worst[2]).append("方面相对薄弱（").append(score.getInteger(worst[0])).append("分")
                .append(rank(score, worst[1], count)).append("）");
        }
        comment.append("。");
        result.put("comment", comment.toString());
        result.put("advice", worst != best ? "建议" + worst[3] + "。" : "各维度较均衡，建议保持并在团队内分享经验。");
        return result;
    }

    /** 商机跟进解读：预算取自跟进内容中提到“预算”的金额（折算为元的数字），四项判断为跟进内容是否含所给关键词 */
    @PostMapping("/oppty-analysis")
    public Map<String, Object> opptyAnalysis(@RequestBody String body) {
        JSONObject request = JSON.parseObject(body);
        List<String> contents = new ArrayList<>();
        JSONArray records = request == null ? null : request.getJSONArray("recordContent");
        if (records != null) {
            for (Object record : records) {
                if (record != null) {
                    contents.add(record.toString());
                }
            }
        }
        String budget = null;
        // 第一条为最新内容，取最先出现的预算
        for (String content : contents) {
            Matcher matcher = BUDGET.matcher(content);
            if (matcher.find()) {
                BigDecimal unit = "亿".equals(matcher.group(2)) ? new BigDecimal("100000000") : "万".equals(matcher.group(2)) ? new BigDecimal("10000") : BigDecimal.ONE;
                budget = new BigDecimal(matcher.group(1)).multiply(unit).stripTrailingZeros().toPlainString();
                break;
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("budget", budget);
        result.put("unclearBudget", mentions(contents, request, "unclearBudgetKeyword"));
        result.put("existingPlan", mentions(contents, request, "existingPlanKeyword"));
        result.put("clearRequirements", mentions(contents, request, "clearRequirementsKeyword"));
        result.put("clearBiddingInformation", mentions(contents, request, "clearBiddingInformationKeyword"));
        return result;
    }

    private static String rank(JSONObject score, String rankField, Integer count) {
        Integer rank = score.getInteger(rankField);
        if (rank == null) {
            return "";
        }
        return "，排名第" + rank + (count == null ? "" : "/" + count);
    }

    /** 任一跟进内容含关键词（逗号、顿号、分号或空白分隔）之一 */
    private static boolean mentions(List<String> contents, JSONObject request, String keywordField) {
        String keywords = request == null ? null : request.getString(keywordField);
        if (keywords == null) {
            return false;
        }
        for (String keyword : keywords.split("[,，、;；\\s]+")) {
            if (keyword.isEmpty()) {
                continue;
            }
            for (String content : contents) {
                if (content.contains(keyword)) {
                    return true;
                }
            }
        }
        return false;
    }
}
