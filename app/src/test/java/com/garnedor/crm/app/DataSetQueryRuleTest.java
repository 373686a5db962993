package com.garnedor.crm.app;

import static org.hamcrest.Matchers.contains;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabel1.model.CrmLabel1;
import com.garnedor.hussar.support.mp.base.query.dto.SuperQueryConditionDto;
import com.garnedor.hussar.support.mp.base.query.generator.superquery.SuperQueryGenerator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.transaction.annotation.Transactional;

/**
 * The query rules the data-set pages rest on: the conditions a page sends (field, rule, value, AND/OR)
 * become the WHERE clause of its query with the values bound as parameters; a condition on a field
 * that is no column of the table, or with a rule the generator does not know, is left out; the
 * page's order wins over the data set's default order. Each case carries one harmless mistake a
 * page can make.
 */
@Transactional
class DataSetQueryRuleTest extends CrmTestBase {

    private static final String LABELS = "/crm/datasourceFolder/bq/crmLabel1/ConditionFilterPage";

    private final String tag = "T" + IdWorker.getId();

    private static String condition(String field, String rule, Object val, String match) {
        return "{\"field\":\"" + field + "\",\"rule\":\"" + rule + "\",\"val\":" + (val instanceof String ? "\"" + val + "\"" : val)
                + (match == null ? "" : ",\"match\":\"" + match + "\"") + "}";
    }

    private ResultActions labels(String... conditions) throws Exception {
        return mvc.perform(post(LABELS).contentType(MediaType.APPLICATION_JSON).content("{\"current\":1,\"size\":50,\"orders\":"
                + "[{\"column\":\"SHOW_ORDER\",\"asc\":true}],\"superQueryConditionDto\":[" + String.join(",", conditions) + "]}"))
                .andExpect(status().isOk());
    }

    private void label(String name, int showOrder, String disable) {
        jdbc.update("INSERT INTO crm_label (label_id, label_name, show_order, disable_flag, del_flag) VALUES (?, ?, ?, ?, '0')",
                IdWorker.getId(), name, showOrder, disable);
    }

    /** the WHERE text of one condition with each bound value shown as ?, and the values in order */
    private static String where(String field, String rule, Object val) {
        SuperQueryConditionDto c = new SuperQueryConditionDto();
        c.setField(field);
        c.setRule(rule);
        c.setVal(val);
        QueryWrapper<CrmLabel1> w = new SuperQueryGenerator<>(CrmLabel1.class)
                .initSuperQueryWrapper(new QueryWrapper<>(), new ArrayList<>(List.of(c)));
        String sql = w.getSqlSegment().replaceAll("#\\{ew\\.paramNameValuePairs\\.MPGENVAL\\d+}", "?");
        Map<Integer, Object> values = new TreeMap<>();
        w.getParamNameValuePairs().forEach((k, v) -> values.put(Integer.valueOf(k.replace("MPGENVAL", "")), v));
        return sql + " " + values.values();
    }

    @Test
    void eachRuleBecomesItsWhereClauseWithTheValueBound() {
        // harmless mistake: the rule in capitals, or with spaces around it
        assertEquals("((LABEL_NAME = ?)) [O'Brien]", where("labelName", " _EQ ", "O'Brien"));
        assertEquals("((LABEL_NAME <> ?)) [a]", where("labelName", "_ne", "a"));
        assertEquals("((SHOW_ORDER > ?)) [2]", where("showOrder", "_gt", 2));
        assertEquals("((SHOW_ORDER >= ?)) [2]", where("showOrder", "_ge", 2));
        assertEquals("((SHOW_ORDER < ?)) [2]", where("showOrder", "_lt", 2));
        assertEquals("((SHOW_ORDER <= ?)) [2]", where("showOrder", "_le", 2));
        assertEquals("((LABEL_NAME LIKE ?)) [%a%]", where("labelName", "_like", "a"));
        assertEquals("((LABEL_NAME NOT LIKE ?)) [%a%]", where("labelName", "_not_like", "a"));
        assertEquals("((LABEL_NAME LIKE ?)) [%a]", where("labelName", "_left_like", "a"));
        assertEquals("((LABEL_NAME LIKE ?)) [a%]", where("LABEL_NAME", "_right_like", "a"));
        assertEquals("((LABEL_NAME IN (?,?))) [a, b]", where("labelName", "_in", "a,b"));
        assertEquals("((LABEL_NAME NOT IN (?,?))) [a, b]", where("labelName", "_not_in", Arrays.asList("a", "b")));
        assertEquals("(((LABEL_NAME IS NULL OR LABEL_NAME = ?))) []", where("labelName", "_empty", null));
        assertEquals("(((LABEL_NAME IS NOT NULL AND LABEL_NAME <> ?))) []", where("labelName", "_not_empty", null));
        assertEquals("((SHOW_ORDER BETWEEN ? AND ?)) [1, 3]", where("showOrder", "_between", "1,3"));
    }

    @Test
    void thePageReturnsOnlyTheRowsMatchingItsConditions() throws Exception {
        label(tag + "VIP", 1, "0");
        label(tag + "VIP老客户", 2, "0");
        label(tag + "VIP停用", 3, "1");
        label(tag + "普通", 4, "0");
        // harmless mistake: a condition on a field the label table has no column for
        labels(condition("labelName", "_right_like", tag + "VIP", null), condition("disableFlag", "_eq", "0", "AND"),
                condition("groupName", "_eq", "客户分组", "AND"))
                .andExpect(jsonPath("$.data.count").value(2))
                .andExpect(jsonPath("$.data.data[*].labelName", contains(tag + "VIP", tag + "VIP老客户")));
    }

    @Test
    void anUnknownRuleOrAFieldThatIsNoColumnIsLeftOut() throws Exception {
        label(tag + "甲", 1, "0");
        label(tag + "乙", 2, "0");
        // an unknown rule, and SQL in place of a field name: neither reaches the query
        labels(condition("labelName", "_like", tag, null), condition("labelName", "_contains", "甲", "AND"),
                condition("1=1) OR (1", "_eq", "1", "OR"))
                .andExpect(jsonPath("$.data.data[*].labelName", contains(tag + "甲", tag + "乙")));
    }

    @Test
    void anOrConditionJoinsTheConditionsBeforeIt() throws Exception {
        label(tag + "甲", 1, "0");
        label(tag + "乙", 2, "0");
        label("别的" + tag, 9, "0");
        label("删的" + tag, 9, "0");
        jdbc.update("UPDATE crm_label SET del_flag = '1' WHERE label_name = ?", "删的" + tag);
        // (name starts with the tag AND order 1) OR one name OR another; the OR stays inside the page's
        // group, so the data set's own delete filter still applies to it.
        // harmless mistake: the rule without its leading underscore, the match in lower case
        labels(condition("labelName", "right_like", tag, null), condition("showOrder", "_eq", 1, "and"),
                condition("labelName", "_eq", "别的" + tag, "or"), condition("labelName", "_eq", "删的" + tag, "or"))
                .andExpect(jsonPath("$.data.data[*].labelName", contains(tag + "甲", "别的" + tag)));
    }

    @Test
    void thePageOrderWinsOverTheDefaultOrderOfTheDataSet() throws Exception {
        jdbc.update("INSERT INTO crm_opportunity (opportunity_id, opportunity_name, del_flag, change_time) VALUES "
                + "(?, ?, '0', '2024-01-01'), (?, ?, '0', '2024-03-01'), (?, ?, '0', '2024-02-01')",
                IdWorker.getId(), tag + "A", IdWorker.getId(), tag + "B", IdWorker.getId(), tag + "C");
        String url = "/crm/datasourceFolder/crmOpportunity1/ConditionFiltercrmOpportunity1Condition_1crmOpportunity1Sort_1Page";
        String where = ",\"superQueryConditionDto\":[" + condition("opportunityName", "_right_like", tag, null) + "]}";
        // no order from the page: latest change first
        mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content("{\"current\":1,\"size\":10" + where))
                .andExpect(jsonPath("$.data.data[*].opportunityName", contains(tag + "B", tag + "C", tag + "A")));
        mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content("{\"current\":1,\"size\":10,"
                        + "\"orders\":[{\"column\":\"opportunityName\",\"asc\":true}]" + where))
                .andExpect(jsonPath("$.data.data[*].opportunityName", contains(tag + "A", tag + "B", tag + "C")));
        // harmless mistake: an order on a column the table lacks is dropped and the default applies
        mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content("{\"current\":1,\"size\":10,"
                        + "\"orders\":[{\"column\":\"no_such_column\",\"asc\":true}]" + where))
                .andExpect(jsonPath("$.data.data[*].opportunityName", contains(tag + "B", tag + "C", tag + "A")));
    }
}
