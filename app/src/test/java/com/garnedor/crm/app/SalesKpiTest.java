/*
 * Exercises the sales-target endpoints end to end: rules are seeded by SQL or posted, scopes are
 * drafted, filled, published, recovered and deleted, and accomplishment is read back against
 * opportunities seeded with a charge person and creation time. Three jobs are started by name
 * through the job runner and judged by the flags they write and the messages they store. Data rows
 * live in the test transaction and roll back, but messages are sent asynchronously and stored
 * outside it, so the messages helper polls sys_message in a new transaction, and each test uses
 * fresh person ids or names so messages left by earlier runs cannot match.
 */
package com.garnedor.crm.app;

import static org.hamcrest.Matchers.hasSize;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.garnedor.crm.salesKPI.constants.CycleConstants;
import com.garnedor.stubs.JobRunner;
import com.jayway.jsonpath.JsonPath;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * Sales targets (018_salesKPI): rules, drafts published to scopes, accomplishment and the three jobs.
 * Rows roll back; the messages, sent asynchronously, are read from sys_message on a fresh connection.
 */
@Transactional
class SalesKpiTest extends CrmTestBase {

    /**
     * Starts a job by name with an optional JSON parameter string; its result's isSuccess tells
     * whether the run succeeded.
     */
    @Autowired
    private JobRunner jobRunner;

    /**
     * Used only to open a separate transaction for reading messages.
     */
    @Autowired
    private PlatformTransactionManager txManager;

    /**
     * Taken once when the class loads; rules use this year unless a test offsets it.
     */
    private static final int YEAR = LocalDate.now().getYear();

    /** people (objects of the targets) and a tag for names, new in each test, as the messages stay */
    private final long p1 = IdWorker.getId(), p2 = IdWorker.getId(), p3 = IdWorker.getId(), p4 = IdWorker.getId(),
            p5 = IdWorker.getId(), p6 = IdWorker.getId(), p7 = IdWorker.getId(), p8 = IdWorker.getId();

    /**
     * Seeds a rule row directly: check object '2', date field '1', enabled, unlocked and created
     * by user 1. The tests vary cycle, index, year and fiscal start month; in these tests cycle
     * "4" gives twelve periods and cycle "3" is given four values.
     */
    private long rule(String name, String cycle, String index, int year, String fiscalMonth) {
        long id = IdWorker.getId();
        jdbc.update("INSERT INTO CRM_SALES_KPI_RULE (RULE_ID, RULE_NAME, CHECK_OBJECT, ANALYSE_YEAR, FISCAL_YEAR_MONTH, CHECK_CYCLE, "
                + "CHECK_INDEX, ANALYSE_DATE_FIELD, DISABLE_FLAG, LOCK_FLAG, CREATOR, CREATE_TIME, DEL_FLAG) "
                + "VALUES (?, ?, '2', ?, ?, ?, ?, '1', '0', '0', 1, NOW(), '0')", id, name, String.valueOf(year), fiscalMonth, cycle, index);
        return id;
    }

    /** a published scope of the person objectId with one value per period (sortOrder = valueSort) */
    private long scope(long ruleId, long objectId, int... kpi) {
        // Values are inserted first, with VALUE_SORT and SORT_ORDER both set to the position 1..n,
        // and the scope row then gets their sum as VALUE_YEAR, e.g. 5, 5, 5, 5 gives 20.
        long scopeId = IdWorker.getId();
        int sum = 0;
        for (int i = 0; i < kpi.length; i++) {
            jdbc.update("INSERT INTO CRM_SALES_KPI_SCOPE_VALUE (VALUE_ID, SCOPE_ID, VALUE_SORT, SORT_ORDER, KPI_VALUE, DEL_FLAG) "
                    + "VALUES (?, ?, ?, ?, ?, '0')", IdWorker.getId(), scopeId, i + 1, i + 1, kpi[i]);
            sum += kpi[i];
        }
        jdbc.update("INSERT INTO CRM_SALES_KPI_SCOPE (SCOPE_ID, RULE_ID, OBJECT_ID, OBJECT_NAME, VALUE_YEAR, DEL_FLAG) "
                + "VALUES (?, ?, ?, ?, ?, '0')", scopeId, ruleId, objectId, "员工" + objectId, sum);
        return scopeId;
    }

    /**
     * Only the charge person and creation time are set; the accomplishment tests count one
     * opportunity per call for that person.
     */
    private void opportunity(long chargePerson, LocalDateTime created) {
        jdbc.update("INSERT INTO crm_opportunity (opportunity_id, charge_person_id, charge_person_name, create_time, del_flag) "
                + "VALUES (?, ?, ?, ?, '0')", IdWorker.getId(), chargePerson, "员工" + chargePerson, created);
    }

    /** the messages stored for the user whose text holds the word, waiting for the asynchronous send */
    private List<String> messages(long userId, String word) throws InterruptedException {
        TransactionTemplate fresh = new TransactionTemplate(txManager);
        // REQUIRES_NEW runs each query in its own transaction outside the rolled-back test one, so
        // it sees messages committed by the asynchronous sender.
        fresh.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
        List<String> found = List.of();
        // Up to 50 polls 100 ms apart, about five seconds in all, stopping at the first non-empty
        // result; an empty list means nothing arrived in time.
        for (int i = 0; i < 50 && found.isEmpty(); i++) {
            Thread.sleep(100);
            // user_id may hold a comma-separated list, so FIND_IN_SET finds the user anywhere in
            // it; the word is matched as a substring of the content.
            found = fresh.execute(s -> jdbc.queryForList("SELECT message_content FROM sys_message "
                    + "WHERE FIND_IN_SET(?, user_id) > 0 AND message_content LIKE ?", String.class, String.valueOf(userId), "%" + word + "%"));
        }
        return found;
    }

    private ResultActions postJson(String url, String body) throws Exception {
        // Every call through this helper also asserts HTTP 200.
        return mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body)).andExpect(status().isOk());
    }

    private Throwable failure(String url, String body) {
        // The handler's exception reaches the test wrapped by the mock MVC, so getCause gives the
        // exception whose message the assertThat helper compares.
        return assertThrows(Exception.class, () -> mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body))).getCause();
    }

    // ---- rules (/crm_sales_KPI/rule)

    @Test
    void addRuleThenListDetailAndShareMessage() throws Exception {
        // Random suffix so the list filter and the share message belong to this run only.
        String name = "目标" + IdWorker.getId();
        postJson("/crm_sales_KPI/rule/addSalesKPIRule", "{\"ruleName\":\"" + name + "\",\"checkObject\":\"2\",\"analyseYear\":\"" + YEAR
                + "\",\"fiscalYearMonth\":\"1\",\"checkCycle\":\"3\",\"checkIndex\":\"3\",\"disableFlag\":\"0\","
                + "\"ruleDimensionList\":[{\"dimensionType\":\"5\",\"dimensionId\":9,\"dimensionName\":\"展会\"}],"
                + "\"rulePermissionList\":[{\"permissionType\":\"1\",\"permissionId\":1}]}")
                .andExpect(jsonPath("$.data").value(true));

        // The list shows the dimension as its type label followed by the dimension name in
        // parentheses, together with the decimal settings of the rule.
        String content = mvc.perform(get("/crm_sales_KPI/rule/list").param("ruleName", name))
                .andExpect(jsonPath("$.data", hasSize(1)))
                .andExpect(jsonPath("$.data[0].dimensionName").value("客户来源 (展会)"))
                .andExpect(jsonPath("$.data[0].decimal").value(false))
                .andExpect(jsonPath("$.data[0].decimalNum").value(2))
                .andReturn().getResponse().getContentAsString();
        // The new rule's id is known only from the reply, so it is read out with JsonPath for the
        // detail call.
        String id = JsonPath.read(content, "$.data[0].ruleId").toString();
        mvc.perform(get("/crm_sales_KPI/rule/getSalesKPIRuleById").param("id", id))
                .andExpect(jsonPath("$.data.creatorName").value("管理员"))
                .andExpect(jsonPath("$.data.rulePermissionList[0].permissionName").value("管理员"));
        mvc.perform(get("/crm_sales_KPI/rule/getSalesKPIRuleList").param("ruleName", name).param("current", "1").param("size", "10"))
                .andExpect(jsonPath("$.data.total").value(1));
        // Sharing through permission id 1 stores exactly one message for user 1 naming the rule.
        assertEquals(1, messages(1, "分享给您销售目标，销售目标名【" + name).size());
    }

    @Test
    void editDisableLockSortAndDeleteRules() throws Exception {
        long a = rule("甲", "3", "3", YEAR, "1");
        long b = rule("乙", "3", "3", YEAR, "1");
        // Edits rule a only, renaming it and changing its cycle to "4", while lock and sort act on
        // both rules.
        postJson("/crm_sales_KPI/rule/editSalesKPIRule", "{\"ruleId\":" + a + ",\"ruleName\":\"甲2\",\"checkObject\":\"2\",\"checkCycle\":\"4\",\"checkIndex\":\"3\"}");
        mvc.perform(get("/crm_sales_KPI/rule/disableRule").param("id", String.valueOf(a)).param("disableFlag", "1")).andExpect(status().isOk());
        postJson("/crm_sales_KPI/rule/lockRule", "{\"ruleIds\":[" + a + "," + b + "],\"lockFlag\":\"1\"}");
        assertEquals(Map.of("RULE_NAME", "甲2", "CHECK_CYCLE", "4", "DISABLE_FLAG", "1", "LOCK_FLAG", "1"), jdbc.queryForMap(
                "SELECT RULE_NAME, CHECK_CYCLE, DISABLE_FLAG, LOCK_FLAG FROM CRM_SALES_KPI_RULE WHERE RULE_ID = ?", a));

        // The posted order b, a is stored for user 1 as ascending SORT_VALUE.
        postJson("/crm_sales_KPI/rule/saveRuleSort", "[" + b + "," + a + "]");
        assertEquals(List.of(b, a), jdbc.queryForList("SELECT RULE_ID FROM CRM_SALES_KPI_RULE_SORT WHERE USER_ID = 1 ORDER BY SORT_VALUE", Long.class));

        // Deletion is soft: both rows remain with DEL_FLAG '1'.
        mvc.perform(get("/crm_sales_KPI/rule/deleteByIds").param("ids", a + "," + b)).andExpect(jsonPath("$.data").value(true));
        assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM CRM_SALES_KPI_RULE WHERE RULE_ID IN (?, ?) AND DEL_FLAG = '1'", Integer.class, a, b));
    }

    @Test
    void ruleInUseKeepsItsCycleAndCannotBeDeleted() throws Exception {
        long ruleId = rule("在用", "3", "3", YEAR, "1");
        // One published scope is enough to count the rule as used.
        scope(ruleId, p1, 1, 1, 1, 1);
        // A used rule refuses a cycle change and deletion, and a lock request with an empty id
        // list is rejected.
        assertThat(failure("/crm_sales_KPI/rule/editSalesKPIRule", "{\"ruleId\":" + ruleId + ",\"checkObject\":\"2\",\"checkCycle\":\"4\",\"checkIndex\":\"3\"}"),
                "已被使用的规则考核周期不允许修改");
        // Deletion is a GET, so the POST-only failure helper cannot be used here.
        Exception e = assertThrows(Exception.class, () -> mvc.perform(get("/crm_sales_KPI/rule/deleteByIds").param("ids", String.valueOf(ruleId))));
        assertThat(e.getCause(), "在用已被使用，无法删除");
        assertThat(failure("/crm_sales_KPI/rule/lockRule", "{\"ruleIds\":[],\"lockFlag\":\"1\"}"), "规则id不能为空");
    }

    @Test
    void ruleDimensionsComeFromTheCheckIndexConfig() throws Exception {
        // Check index "4" is expected to report decimal values and four dimensions.
        mvc.perform(get("/crm_sales_KPI/rule/getRuleDimension").param("checkIndex", "4"))
                .andExpect(jsonPath("$.data.decimal").value(true))
                .andExpect(jsonPath("$.data.dimension", hasSize(4)));
    }

    /**
     * Exact comparison of the expected text with the throwable's message.
     */
    private static void assertThat(Throwable t, String message) {
        assertEquals(message, t.getMessage());
    }

    // ---- drafts (/crm_sales_KPI/scopeDraft) and scopes (/crm_sales_KPI/scope)

    @Test
    void monthDraftIsNumberedFromTheFiscalStartAndPublishedToScope() throws Exception {
        // Monthly rule whose fiscal year starts in month "4".
        long ruleId = rule("月度", "4", "3", YEAR, "4");
        // Adding a draft object for p2 creates twelve empty value drafts under one scope draft.
        postJson("/crm_sales_KPI/scopeDraft/addScopeDraft", "{\"ruleId\":" + ruleId + ",\"scopeDraftList\":[{\"ruleId\":" + ruleId
                + ",\"objectId\":" + p2 + ",\"objectName\":\"张三\"}]}");
        List<Map<String, Object>> values = jdbc.queryForList("SELECT v.VALUE_DRAFT_ID, v.VALUE_SORT, v.SORT_ORDER, d.SCOPE_DRAFT_ID "
                + "FROM CRM_SALES_KPI_SCOPE_VALUE_D v JOIN CRM_SALES_KPI_SCOPE_D d ON d.SCOPE_DRAFT_ID = v.SCOPE_DRAFT_ID "
                + "WHERE d.RULE_ID = ? ORDER BY v.VALUE_SORT", ruleId);
        // The four checked SORT_ORDERs fit sortOrder = (valueSort − 4 + 12) mod 12 + 1, e.g.
        // January: (1 − 4 + 12) mod 12 + 1 = 10 and December: 8 + 1 = 9.
        assertEquals(12, values.size());
        // April (valueSort 4) opens the fiscal year, March closes it
        assertEquals(List.of(10, 12, 1, 9), List.of(values.get(0).get("SORT_ORDER"), values.get(2).get("SORT_ORDER"),
                values.get(3).get("SORT_ORDER"), values.get(11).get("SORT_ORDER")));
        mvc.perform(get("/crm_sales_KPI/scopeDraft/getScopeDraftList").param("ruleId", String.valueOf(ruleId)))
                .andExpect(jsonPath("$.data.records[0].scopeValueDraftList", hasSize(12)));

        // One entry per value draft, each kpiValue 10 with valueYear 120 = 12 × 10; a comma
        // precedes every entry once the buffer holds more than the opening bracket.
        StringBuilder body = new StringBuilder("[");
        for (Map<String, Object> v : values) {
            body.append(body.length() > 1 ? "," : "").append("{\"valueDraftId\":").append(v.get("VALUE_DRAFT_ID"))
                    .append(",\"scopeDraftId\":").append(v.get("SCOPE_DRAFT_ID")).append(",\"kpiValue\":10,\"valueYear\":120}");
        }
        postJson("/crm_sales_KPI/scopeDraft/saveScopeValueDraft", body.append("]").toString());
        // After saving, one scope has unpublished changes and the rule status reads 2; after
        // publishing it reads 3.
        mvc.perform(get("/crm_sales_KPI/scopeDraft/getchangeScopeCount").param("ruleId", String.valueOf(ruleId)))
                .andExpect(jsonPath("$.data.changNum").value(1)).andExpect(jsonPath("$.data.ruleStatus").value(2));

        postJson("/crm_sales_KPI/scopeDraft/publishScopeDraft", "{\"ruleId\":" + ruleId + "}");
        Long scopeId = jdbc.queryForObject("SELECT SCOPE_ID FROM CRM_SALES_KPI_SCOPE WHERE RULE_ID = ? AND OBJECT_ID = ?", Long.class, ruleId, p2);
        // The published values sum to the 120 saved in the drafts; compareTo ignores the scale the
        // database returns.
        assertEquals(0, new BigDecimal("120").compareTo(jdbc.queryForObject(
                "SELECT SUM(KPI_VALUE) FROM CRM_SALES_KPI_SCOPE_VALUE WHERE SCOPE_ID = ?", BigDecimal.class, scopeId)));
        mvc.perform(get("/crm_sales_KPI/scopeDraft/getchangeScopeCount").param("ruleId", String.valueOf(ruleId)))
                .andExpect(jsonPath("$.data.ruleStatus").value(3));
        mvc.perform(get("/crm_sales_KPI/scope/getSalesKPIScopeList").param("ruleId", String.valueOf(ruleId)))
                .andExpect(jsonPath("$.data.records[0].valueYear").value(120))
                .andExpect(jsonPath("$.data.records[0].scopeValueList", hasSize(12)));
        mvc.perform(get("/crm_sales_KPI/scope/getSalesKPIByScopeId").param("scopeId", String.valueOf(scopeId)))
                .andExpect(jsonPath("$.data.objectName").value("张三"));
        // The first fiscal period holds the 10 saved above.
        Long valueId = jdbc.queryForObject("SELECT VALUE_ID FROM CRM_SALES_KPI_SCOPE_VALUE WHERE SCOPE_ID = ? AND SORT_ORDER = 1", Long.class, scopeId);
        mvc.perform(get("/crm_sales_KPI/scope/getPublishedKPIValueById").param("valueId", String.valueOf(valueId)))
                .andExpect(jsonPath("$.data").value(10));
        // Publishing stores one message for p2 naming the rule.
        assertEquals(1, messages(p2, "为您设置了销售目标【月度】").size());
    }

    @Test
    void changedDraftValuesAreRepublishedAndDeletedDraftsRemoveTheScope() throws Exception {
        long ruleId = rule("季度", "3", "3", YEAR, "1");
        // Published scope of p3 with total 5 × 4 = 20.
        long scopeId = scope(ruleId, p3, 5, 5, 5, 5);
        // Recovery copies the published scope back into drafts that keep its scope id, which the
        // draft lookup below relies on.
        postJson("/crm_sales_KPI/scopeDraft/recoverScopeByRuleId", "{\"ruleId\":" + ruleId + "}");
        Map<String, Object> draft = jdbc.queryForMap("SELECT v.VALUE_DRAFT_ID, v.SCOPE_DRAFT_ID FROM CRM_SALES_KPI_SCOPE_VALUE_D v "
                + "JOIN CRM_SALES_KPI_SCOPE_D d ON d.SCOPE_DRAFT_ID = v.SCOPE_DRAFT_ID WHERE d.SCOPE_ID = ? AND v.SORT_ORDER = 1", scopeId);
        // Period 1 goes from 5 to 9, so the total becomes 20 − 5 + 9 = 24, the valueYear sent;
        // valueId ties the draft value to its published value.
        postJson("/crm_sales_KPI/scopeDraft/saveScopeValueDraft", "[{\"valueDraftId\":" + draft.get("VALUE_DRAFT_ID") + ",\"scopeDraftId\":"
                + draft.get("SCOPE_DRAFT_ID") + ",\"valueId\":" + jdbc.queryForObject("SELECT VALUE_ID FROM CRM_SALES_KPI_SCOPE_VALUE "
                + "WHERE SCOPE_ID = ? AND SORT_ORDER = 1", Long.class, scopeId) + ",\"kpiValue\":9,\"valueYear\":24}]");
        // Republishing updates the existing scope to 24 and stores one message for p3 naming the
        // old and new totals.
        postJson("/crm_sales_KPI/scopeDraft/publishScopeDraft", "{\"ruleId\":" + ruleId + "}");
        assertEquals(0, new BigDecimal("24").compareTo(jdbc.queryForObject(
                "SELECT VALUE_YEAR FROM CRM_SALES_KPI_SCOPE WHERE SCOPE_ID = ?", BigDecimal.class, scopeId)));
        assertEquals(1, messages(p3, "总目标值由20调整为24").size());

        // a deleted draft takes its published scope with it; the object may then be drafted again
        postJson("/crm_sales_KPI/scopeDraft/batchDeleteByIds", "[" + draft.get("SCOPE_DRAFT_ID") + "]");
        // Publishing after the draft deletion removes the scope and stores one deletion message
        // for p3.
        postJson("/crm_sales_KPI/scopeDraft/publishScopeDraft", "{\"ruleId\":" + ruleId + "}");
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM CRM_SALES_KPI_SCOPE WHERE RULE_ID = ?", Integer.class, ruleId));
        assertEquals(1, messages(p3, "将您的销售目标【季度】删除").size());
        // Re-adding p3 succeeds once; the identical second add is rejected with the object's name
        // in the message.
        String again = "{\"ruleId\":" + ruleId + ",\"scopeDraftList\":[{\"ruleId\":" + ruleId + ",\"objectId\":" + p3 + ",\"objectName\":\"李四\"}]}";
        postJson("/crm_sales_KPI/scopeDraft/addScopeDraft", again);
        assertThat(failure("/crm_sales_KPI/scopeDraft/addScopeDraft", again),
                "考核对象：李四已存在，无法添加");
    }

    @Test
    void draftPublishedBeforeAnyValueIsSavedIsAZeroTarget() throws Exception {
        String name = "未填" + p1;
        // Year-cycle rule ("1") whose draft is published without any value being saved; the list
        // then reports a rate of 0.0.
        long ruleId = rule(name, "1", "3", YEAR, "1");
        postJson("/crm_sales_KPI/scopeDraft/addScopeDraft", "{\"ruleId\":" + ruleId + ",\"scopeDraftList\":[{\"ruleId\":" + ruleId
                + ",\"objectId\":" + p1 + ",\"objectName\":\"王五\"}]}");
        postJson("/crm_sales_KPI/scopeDraft/publishScopeDraft", "{\"ruleId\":" + ruleId + "}");
        mvc.perform(get("/crm_sales_KPI/scope/getSalesKPIRuleList").param("ruleName", name))
                .andExpect(jsonPath("$.data[0].kpirate").value(0.0));
    }

    @Test
    void oneScopeIsRecoveredFromItsPublishedValues() throws Exception {
        long ruleId = rule("半年", "2", "3", YEAR, "1");
        long scopeId = scope(ruleId, p4, 3, 4);
        // The scope id is sent in the ruleId field; each recovered draft value must equal its
        // published value, so every difference is 0, and an id with no published scope fails with
        // "暂无已发布的数据".
        postJson("/crm_sales_KPI/scopeDraft/recoverScopeByScopeId", "{\"ruleId\":" + scopeId + "}");
        assertEquals(List.of(0, 0), jdbc.queryForList("SELECT v.KPI_VALUE - s.KPI_VALUE FROM CRM_SALES_KPI_SCOPE_VALUE_D v "
                + "JOIN CRM_SALES_KPI_SCOPE_VALUE s ON s.VALUE_ID = v.VALUE_ID WHERE s.SCOPE_ID = ? ORDER BY v.SORT_ORDER", Integer.class, scopeId));
        assertThat(failure("/crm_sales_KPI/scopeDraft/recoverScopeByScopeId", "{\"ruleId\":1}"), "暂无已发布的数据");
    }

    @Test
    void accomplishmentCountsTheOpportunitiesOfEachPeriod() throws Exception {
        long ruleId = rule("新增商机", "3", "3", YEAR, "1");
        // Target 2 per quarter, 8 for the year, set for p5 only.
        scope(ruleId, p5, 2, 2, 2, 2);
        LocalDateTime now = LocalDateTime.now();
        opportunity(p5, now);
        opportunity(p5, now);
        // p6 has no scope, so its opportunity belongs to no row.
        opportunity(p6, now);
        // Quarter of the current month, e.g. May gives (5 − 1) / 3 + 1 = 2; it indexes the period
        // columns, with index 0 holding the whole year.
        int quarter = (now.getMonthValue() - 1) / 3 + 1;

        // Two rows are expected, p5 and the total row; p5's two opportunities give 2 / 8 = 25% for
        // the year and 2 / 2 = 100% for the current quarter.
        mvc.perform(get("/crm_sales_KPI/scope/getSalesKPIScopeValueList").param("ruleId", String.valueOf(ruleId)))
                .andExpect(jsonPath("$.data", hasSize(2)))
                .andExpect(jsonPath("$.data[0].nowValue[0]").value(2))
                .andExpect(jsonPath("$.data[0].nowValue[" + quarter + "]").value(2))
                .andExpect(jsonPath("$.data[0].valueRate[0]").value(25.0))
                .andExpect(jsonPath("$.data[0].valueRate[" + quarter + "]").value(100.0))
                .andExpect(jsonPath("$.data[1].objectName").value("总计"));
        // The current-period view is expected to hold two KPI values with a first rate of 100%.
        mvc.perform(get("/crm_sales_KPI/scope/getSalesKPINowScopeValueList").param("ruleId", String.valueOf(ruleId)))
                .andExpect(jsonPath("$.data[0].kpivalue", hasSize(2)))
                .andExpect(jsonPath("$.data[0].valueRate[0]").value(100.0));
        // The year's rule list reports the 25% year rate and that user 1 may set targets for the
        // rule.
        mvc.perform(get("/crm_sales_KPI/scope/getSalesKPIRuleList").param("ruleName", "新增商机").param("yearNum", String.valueOf(YEAR)))
                .andExpect(jsonPath("$.data", hasSize(1)))
                .andExpect(jsonPath("$.data[0].kpirate").value(25.0))
                .andExpect(jsonPath("$.data[0].ruleSetAuth").value(true));
        mvc.perform(get("/crm_sales_KPI/scope/getNowSalesKPIRuleList").param("ruleName", "新增商机"))
                .andExpect(jsonPath("$.data", hasSize(1)));
        mvc.perform(get("/crm_sales_KPI/scope/getAllRuleList").param("ruleName", "新增商机"))
                .andExpect(jsonPath("$.data[0].ruleName").value("新增商机"));
    }

    // ---- jobs

    @Test
    void lockProcessorLocksRulesWhoseYearHasClosed() throws Exception {
        // Month, year and quarter rules of earlier years against this year's quarter and month
        // rules; the job must lock the first three only.
        long oldMonth = rule("旧月度", "4", "3", YEAR - 2, "1");
        long lastYear = rule("去年财年", "1", "3", YEAR - 1, "1");
        long lastQuarter = rule("去年季度", "3", "3", YEAR - 1, "1");
        long thisQuarter = rule("今年季度", "3", "3", YEAR, "1");
        long thisMonth = rule("今年月度", "4", "3", YEAR, "1");
        assertTrue(jobRunner.run("lockProcessor", null).isSuccess());
        assertEquals(List.of("1", "1", "1", "0", "0"), List.of(oldMonth, lastYear, lastQuarter, thisQuarter, thisMonth).stream()
                .map(id -> jdbc.queryForObject("SELECT LOCK_FLAG FROM CRM_SALES_KPI_RULE WHERE RULE_ID = ?", String.class, id)).toList());
    }

    @Test
    void currentAccomplishMessageIsSentOnceWhenTheTargetIsReached() throws Exception {
        // Target 1 per quarter, met by the single opportunity created now.
        long ruleId = rule("达成提醒", "3", "3", YEAR, "1");
        scope(ruleId, p7, 1, 1, 1, 1);
        opportunity(p7, LocalDateTime.now());
        assertTrue(jobRunner.run("currentAccomplishMsgProcessor", null).isSuccess());
        assertEquals(1, messages(p7, "您的销售目标【达成提醒】").size());
        int quarter = (LocalDate.now().getMonthValue() - 1) / 3 + 1;
        // The current quarter's value carries MSG_FLAG '1' once its message is sent, and the
        // second run below must not report it again.
        assertEquals("1", jdbc.queryForObject("SELECT v.MSG_FLAG FROM CRM_SALES_KPI_SCOPE_VALUE v JOIN CRM_SALES_KPI_SCOPE s "
                + "ON s.SCOPE_ID = v.SCOPE_ID WHERE s.RULE_ID = ? AND v.SORT_ORDER = ?", String.class, ruleId, quarter));
        // the pushed value is not reported again
        jobRunner.run("currentAccomplishMsgProcessor", null);
        // The helper returns at the first hit, so this pause gives a second message time to be
        // stored before the count, which must stay 1.
        Thread.sleep(500);
        assertEquals(1, messages(p7, "您的销售目标【达成提醒】").size());
    }

    @Test
    void progressMessageCountsTheTargetsOfTheMonthEndingInTheConfiguredDays() throws Exception {
        LocalDate today = LocalDate.now();
        // Days left in the month, e.g. 10 on the 20th of a 30-day month; stored as the month entry
        // so this month ends within the configured days.
        long days = ChronoUnit.DAYS.between(today, today.with(TemporalAdjusters.lastDayOfMonth()));
        String key = "kpi_note_" + IdWorker.getId();
        // A fresh config key keeps this entry apart from any other; only the month entry depends
        // on today.
        jdbc.update("INSERT INTO CRM_BASE_CONFIG (CONFIG_ID, CONFIG_KEY, CONFIG_VALUE) VALUES (?, ?, ?)", IdWorker.getId(), key,
                "{\"year\":400,\"halfYear\":400,\"quarter\":400,\"month\":" + days + "}");
        long ruleId = rule("月进度", "4", "3", YEAR, "1");
        // Twelve monthly values of 5 for p8, who has no opportunities, so the message counts one
        // target with none completed.
        scope(ruleId, p8, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5);
        // config names the key seeded above; noteBeforeOrAfter is 1.
        assertTrue(jobRunner.run("progressOrFinishMsgProcessor", "{\"config\":\"" + key + "\",\"noteBeforeOrAfter\":1}").isSuccess());
        // The month name comes from the cycle constants by today's month number.
        assertEquals(1, messages(p8, "您【" + CycleConstants.MonthCycle.getNameByCode(today.getMonthValue())
                + "】有1个销售目标,当前0个已完成,1个未完成").size());
    }
}
