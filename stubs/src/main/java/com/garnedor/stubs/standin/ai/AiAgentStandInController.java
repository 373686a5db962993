/*
 * Stand-in for the outside AI servers that the AI part posts to (the agents behind the crm.ai URLs and
 * the intelligent-answer service: question to SQL, query result to text; the two stage-prediction models
 * of the opportunity stage rules). No model is rebuilt: each
 * answer is worked out from what the request carries (the names, records and fields sent), by plain
 * text matching, never a fixed reply.
 */
package com.garnedor.stubs.standin.ai;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RestController
@RequestMapping("/stand-in/ai")
public class AiAgentStandInController {

    private static final Pattern QUOTATION = Pattern.compile("报价[^0-9]{0,8}([0-9]+(?:\\.[0-9]+)?\\s*(?:万元|万|元)?)");

    private static final String[][] INDUSTRIES = {
        {"医院", "医疗卫生"}, {"卫生", "医疗卫生"}, {"大学", "教育"}, {"学院", "教育"}, {"学校", "教育"},
        {"银行", "金融"}, {"证券", "金融"}, {"保险", "金融"}, {"药", "医药生物"}, {"生物", "医药生物"},
        {"软件", "信息技术"}, {"科技", "信息技术"}, {"信息", "信息技术"}, {"网络", "信息技术"}, {"数据", "信息技术"},
        {"电力", "能源"}, {"能源", "能源"}, {"石油", "能源"}, {"燃气", "能源"}, {"建设", "建筑工程"},
        {"建筑", "建筑工程"}, {"工程", "建筑工程"}, {"制造", "制造业"}, {"机械", "制造业"}, {"电子", "制造业"},
        {"汽车", "制造业"}, {"局", "政府机构"}, {"委员会", "政府机构"}, {"政府", "政府机构"}};

    private static final String[] REGIONS = {"北京", "上海", "天津", "重庆", "河北", "山西", "内蒙古", "辽宁", "吉林",
        "黑龙江", "江苏", "浙江", "安徽", "福建", "江西", "山东", "河南", "湖北", "湖南", "广东", "广西", "海南", "四川",
        "贵州", "云南", "西藏", "陕西", "甘肃", "青海", "宁夏", "新疆", "香港", "澳门", "台湾", "深圳", "广州", "杭州",
        "南京", "武汉", "成都", "西安", "苏州", "济南", "青岛", "厦门", "长沙", "郑州", "合肥", "沈阳", "大连"};

    /** question words to the table, its name column and the label of that column */
    private static final String[][] SUBJECTS = {
        {"案例", "crm_win_case", "opportunity_name", "案例商机名称"},
        {"竞争对手", "crm_competitor", "competitor_name", "竞争对手名称"},
        {"竞对", "crm_competitor", "competitor_name", "竞争对手名称"},
        {"商机", "crm_opportunity", "opportunity_name", "商机名称"},
        {"产品", "crm_product", "product_name", "产品名称"},
        {"客户", "crm_customer", "customer_name", "客户名称"},
        {"线索", "crm_leads", "leads_name", "线索名称"}};

    /** 竞对分析：跟进记录中提到的竞争对手，报价、是否赢单、分析取自提到它的句子 */
    @PostMapping("/competitor-analysis")
    public Map<String, Object> competitorAnalysis(@RequestBody String body) {
        JSONObject request = JSON.parseObject(body);
        List<String> sentences = new ArrayList<>();
        for (Object record : array(request, "records")) {
            sentences.addAll(sentences(((JSONObject) record).getString("content")));
        }
        List<Map<String, Object>> analysis = new ArrayList<>();
        for (Object item : array(request, "competitors")) {
            JSONObject competitor = (JSONObject) item;
            String name = competitor.getString("name");
            if (name == null || name.trim().isEmpty()) {
                continue;
            }
            List<String> mentions = new ArrayList<>();
            for (String sentence : sentences) {
                if (sentence.contains(name)) {
                    mentions.add(sentence);
                }
            }
            if (mentions.isEmpty()) {
                continue;
            }
            String quotation = null;
            boolean win = false;
            for (String mention : mentions) {
                Matcher matcher = QUOTATION.matcher(mention);
                if (quotation == null && matcher.find()) {
                    quotation = matcher.group(1).replace(" ", "");
                }
                win = win || ((mention.contains("中标") || mention.contains("赢单")) && !mention.contains("未中标") && !mention.contains("没有中标"));
            }
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("id", competitor.getLong("id"));
            entry.put("name", name);
            entry.put("quotation", quotation);
            entry.put("win", win);
            entry.put("report", String.join("；", mentions));
            analysis.add(entry);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("analysis", analysis);
        return ok(data);
    }

    /** 客户情报：由客户名称得出地域、行业与简介 */
    @PostMapping("/customer-intell")
    public Map<String, Object> customerIntell(@RequestBody String body) {
        String name = JSON.parseObject(body).getString("name");
        if (name == null || name.trim().isEmpty()) {
            return ok(null);
        }
        String industry = null;
        for (String[] industryWord : INDUSTRIES) {
            if (name.contains(industryWord[0])) {
                industry = industryWord[1];
                break;
            }
        }
        String location = null;
        for (String region : REGIONS) {
            if (name.contains(region)) {
                location = region;
                break;
            }
        }
        String business = name;
        for (String word : Arrays.asList("股份有限公司", "有限责任公司", "有限公司", "集团", "公司")) {
            business = business.replace(word, "");
        }
        if (location != null) {
            business = business.replace(location, "").replaceFirst("^[省市]", "");
        }
        Map<String, Object> basic = new LinkedHashMap<>();
        basic.put("industry", industry);
        basic.put("staff_size", null);
        basic.put("location", location);
        basic.put("market_position", null);
        basic.put("main_business", business.isEmpty() ? null : business);
        basic.put("core_products", null);
        basic.put("main_customers", null);
        basic.put("main_competitors", null);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("basic_information", basic);
        data.put("company_introduction", name + (location == null ? "" : "，地处" + location)
            + (industry == null ? "" : "，属于" + industry + "行业") + "。");
        return ok(data);
    }

    /** 跟进摘要：按配置的字段从跟进记录（由早到晚，以最新为准）中取出相关句子 */
    @PostMapping("/follow-up-summary")
    public Map<String, Object> followUpSummary(@RequestBody String body) {
        JSONObject request = JSON.parseObject(body);
        List<String> contents = new ArrayList<>();
        for (Object record : array(request, "records")) {
            String content = ((JSONObject) record).getString("content");
            if (content != null) {
                contents.add(content);
            }
        }
        if (contents.isEmpty()) {
            return ok(null);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        JSONObject config = request.getJSONObject("config");
        JSONObject fields = config == null ? null : config.getJSONObject("fields");
        if (fields != null) {
            for (String key : fields.keySet()) {
                JSONObject field = fields.getJSONObject(key);
                if ("radio".equals(field.getString("type"))) {
                    data.put(key, chooseOption(contents, field.getJSONObject("options")));
                } else {
                    String name = field.getString("name");
                    data.put(key, latestSentence(contents, name == null || name.length() < 2 ? key : name.substring(name.length() - 2)));
                }
            }
        }
        data.put("client_needs", joinSentences(contents, "需求", "需要", "希望"));
        data.put("project_update", contents.get(contents.size() - 1));
        data.put("competitor_analysis", joinSentences(contents, "竞争", "竞对", "对手"));
        data.put("key_transaction_factors", joinSentences(contents, "关键", "优势", "认可", "决定"));
        return ok(data);
    }

    /** 问题转SQL：问题中的对象（客户、商机……）定表，问数量时计数，引号中的文字按名称模糊匹配；结果列名大写 */
    @PostMapping("/to-sql")
    public Map<String, Object> toSql(@RequestBody String body) {
        String question = JSON.parseObject(body).getString("query");
        Map<String, Object> answer = new LinkedHashMap<>();
        Map<String, String> transMap = new LinkedHashMap<>();
        String[] subject = null;
        for (String[] candidate : SUBJECTS) {
            if (question != null && question.contains(candidate[0])) {
                subject = candidate;
                break;
            }
        }
        if (subject == null) {
            answer.put("en_answer", "SELECT NULL AS answer FROM DUAL WHERE 1 = 0");
            answer.put("trans_map", transMap);
            return answer;
        }
        StringBuilder where = new StringBuilder(" WHERE del_flag = '0'");
        Matcher quoted = Pattern.compile("[“\"「『]([^”\"」』]+)[”\"」』]").matcher(question);
        if (quoted.find()) {
            String term = quoted.group(1).replace("\\", "\\\\").replace("'", "''").replace("%", "\\%").replace("_", "\\_");
            where.append(" AND ").append(subject[2]).append(" LIKE '%").append(term).append("%'");
        }
        if (question.matches(".*(多少|几个|几家|几条|数量|总数|count).*")) {
            answer.put("en_answer", "SELECT COUNT(*) AS TOTAL FROM " + subject[1] + where + ";");
            transMap.put("TOTAL", subject[0] + "数量");
        } else {
            String column = subject[2].toUpperCase();
            answer.put("en_answer", "SELECT " + column + " FROM " + subject[1] + where + ";");
            transMap.put(column, subject[3]);
        }
        answer.put("trans_map", transMap);
        return answer;
    }

    /** 推荐阶段的结果词：分句中指向赢单或输单的说法（“未中标”先于“中标”） */
    private static final String[][] OUTCOMES = {{"未中标", "输单"}, {"丢单", "输单"}, {"输单", "输单"}, {"放弃", "输单"},
        {"签订合同", "赢单"}, {"签约", "赢单"}, {"中标", "赢单"}, {"成交", "赢单"}, {"赢单", "赢单"}};

    /**
     * 商机阶段推荐（一）：文本中的词（分句内 2 至 8 字）及把握度，词越长越有把握（0.8 + 0.2 × 字数 / 8），
     * 按把握度从高到低，形如 [["词",0.9],...]；文本为空时无回答
     */
    @PostMapping(value = "/stage-words", produces = MediaType.TEXT_PLAIN_VALUE + ";charset=UTF-8")
    public String stageWords(@RequestBody JSONObject request) {
        Map<String, Double> words = new LinkedHashMap<>();
        for (String clause : clauses(request.getString("text"))) {
            for (int length = Math.min(8, clause.length()); length >= 2; length--) {
                for (int i = 0; i + length <= clause.length(); i++) {
                    words.put(clause.substring(i, i + length), 0.8 + 0.2 * length / 8);
                }
            }
        }
        List<List<Object>> scored = new ArrayList<>();
        words.entrySet().stream().sorted(Map.Entry.<String, Double>comparingByValue().reversed())
                .forEach(word -> scored.add(Arrays.asList(word.getKey(), word.getValue())));
        return scored.isEmpty() ? "" : JSON.toJSONString(scored);
    }

    /** 商机阶段推荐（二）：文本指向的结果阶段及指向它的分句占比，形如 ["赢单",0.5]；无所指时无回答 */
    @PostMapping(value = "/stage-prediction", produces = MediaType.TEXT_PLAIN_VALUE + ";charset=UTF-8")
    public String stagePrediction(@RequestBody JSONObject request) {
        List<String> clauses = clauses(request.getString("text"));
        Map<String, Integer> outcomes = new LinkedHashMap<>();
        for (String clause : clauses) {
            Arrays.stream(OUTCOMES).filter(outcome -> clause.contains(outcome[0])).findFirst()
                    .ifPresent(outcome -> outcomes.merge(outcome[1], 1, Integer::sum));
        }
        return outcomes.entrySet().stream().max(Map.Entry.comparingByValue())
                .map(best -> JSON.toJSONString(Arrays.asList(best.getKey(), Math.round(best.getValue() * 100.0 / clauses.size()) / 100.0)))
                .orElse("");
    }

    private static List<String> clauses(String text) {
        List<String> clauses = new ArrayList<>();
        for (String clause : (text == null ? "" : text).split("[\\s\\p{Punct}，。！？；、：“”]+")) {
            if (!clause.isEmpty()) {
                clauses.add(clause);
            }
        }
        return clauses;
    }

    /** 查询结果转自然语言：逐字段列出查到的值 */
    @PostMapping(value = "/to-nature-lang", produces = MediaType.TEXT_PLAIN_VALUE + ";charset=UTF-8")
    public String toNatureLang(@RequestBody String body) {
        JSONObject request = JSON.parseObject(body);
        StringBuilder text = new StringBuilder("关于“").append(request.getString("query")).append("”，查询结果：");
        JSONObject result = request.getJSONObject("search_result");
        if (result != null) {
            List<String> parts = new ArrayList<>();
            for (Map.Entry<String, Object> entry : result.entrySet()) {
                Object value = entry.getValue();
                List<String> values = new ArrayList<>();
                if (value instanceof Collection) {
                    for (Object one : (Collection<?>) value) {
                        values.add(String.valueOf(one));
                    }
                } else {
                    values.add(String.valueOf(value));
                }
                parts.add(entry.getKey() + "：" + String.join("、", values));
            }
            text.append(String.join("；", parts)).append("。");
        }
        if (Boolean.TRUE.equals(request.getBoolean("flag"))) {
            text.append("结果较多，仅列出部分。");
        }
        return text.toString();
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("code", 200);
        response.put("data", data);
        return response;
    }

    private static JSONArray array(JSONObject request, String key) {
        JSONArray array = request.getJSONArray(key);
        return array == null ? new JSONArray() : array;
    }

    private static List<String> sentences(String text) {
        List<String> sentences = new ArrayList<>();
        if (text != null) {
            for (String sentence : text.split("[。！？；;!?\\n]")) {
                if (!sentence.trim().isEmpty()) {
                    sentences.add(sentence.trim());
                }
            }
        }
        return sentences;
    }

    /** the newest sentence that holds the word */
    private static String latestSentence(List<String> contents, String word) {
        for (int i = contents.size() - 1; i >= 0; i--) {
            List<String> sentences = sentences(contents.get(i));
            for (int j = sentences.size() - 1; j >= 0; j--) {
                if (sentences.get(j).contains(word)) {
                    return sentences.get(j);
                }
            }
        }
        return null;
    }

    /** the option whose label the newest record names */
    private static String chooseOption(List<String> contents, JSONObject options) {
        if (options == null) {
            return null;
        }
        for (int i = contents.size() - 1; i >= 0; i--) {
            for (String key : options.keySet()) {
                if (contents.get(i).contains(options.getString(key))) {
                    return key;
                }
            }
        }
        return null;
    }

    private static String joinSentences(List<String> contents, String... words) {
        LinkedHashSet<String> found = new LinkedHashSet<>();
        for (String content : contents) {
            for (String sentence : sentences(content)) {
                for (String word : words) {
                    if (sentence.contains(word)) {
                        found.add(sentence);
                        break;
                    }
                }
            }
        }
        return found.isEmpty() ? null : String.join("；", found);
    }
}
