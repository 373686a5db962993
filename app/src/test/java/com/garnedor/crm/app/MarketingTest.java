/*
 * Integration tests for the wall chart module, run through MockMvc against the real database.
 * Helper methods insert rows straight into the chart, rule, customer, opportunity, stage and user
 * tables. Each test then posts JSON or a multipart file to an endpoint and checks both the JSON
 * reply and the stored rows. All inserted names carry the per-instance tag, so list and
 * name-matching queries see only this test's rows. Every test but the job test runs in a
 * transaction that is rolled back; the job test commits its rows and deletes them itself in a
 * finally block.
 */
package com.garnedor.crm.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.garnedor.stubs.JobRunner;
import com.jayway.jsonpath.JsonPath;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Wall charts (014_marketing): charts, their customers (with the Excel import), rules and the status job.
 * Rows roll back, except in the job's test, whose job works on a thread of its own.
 */
@Transactional
class MarketingTest extends CrmTestBase {

    /**
     * Base path of the chart endpoints; the customer endpoints use CUSTOMER, and the rule endpoint
     * is written out in full in its one test.
     */
    private static final String CHART = "/crm/marketing/wallchart";
    private static final String CUSTOMER = "/crm/marketing/wallchartCustomer";

    /**
     * Starts scheduled jobs by name; only the job test uses it, and it polls the database
     * afterwards because the job does its work on a thread of its own.
     */
    @Autowired
    private JobRunner jobRunner;

    /** a tag for the names of this test's rows */
    private final String tag = "挂图" + IdWorker.getId();

    /**
     * Inserts a chart and returns its id. own_department is 100001 when the charge person is 1 and
     * 888 otherwise, so charts of other people sit in another department. The start and end dates
     * lie 30 days before and after today, so every chart is inside its period. appliedRange may be
     * null. The status is passed as given: the tests use "1" for an unpublished draft, "2" for
     * published and "3" for closed, as the save, delete and publish tests assert.
     */
    private long chart(String name, String status, long chargePerson, String appliedRange) {
        long id = IdWorker.getId();
        jdbc.update("INSERT INTO crm_wallchart_combat (wallchart_id, wallchart_name, wallchart_status, charge_person_id, charge_person_name, "
                + "own_department, applied_range, wallchart_start_date, wallchart_end_date, security_level, del_flag, create_time) "
                + "VALUES (?, ?, ?, ?, '负责人', ?, ?, ?, ?, 1, '0', NOW())", id, tag + name, status, chargePerson, chargePerson == 1 ? 100001 : 888, appliedRange,
                LocalDate.now().minusDays(30), LocalDate.now().plusDays(30));
        return id;
    }

    /** the chart's rule: connected when related to a system customer of the same name, signed on a won opportunity */
    private void rule(long chartId, String customerPermission) {
        // Every stored rule shows customer statuses 0 to 4 and counts statistics from before the
        // start. Only the customer permission varies, and the copy test reads it back as "3" on
        // the new chart.
        jdbc.update("INSERT INTO crm_wallchart_rule (wallchart_rule_id, wallchart_id, show_customer_status, connect_rule, follow_rule, "
                + "opportunity_stage, sign_rule, statistics_before_start, relation_type, customer_permission, del_flag) "
                + "VALUES (?, ?, '0,1,2,3,4', '3', '1', '2', '1', '1', '1', ?, '0')", IdWorker.getId(), chartId, customerPermission);
    }

    /**
     * Inserts a customer onto a chart. Null sysCustomerId, province or chargePerson are bound as
     * SQL NULL, so the row starts unlinked to any system customer. Customer status strings seen in
     * these tests are "0" default, "1" connected, "3" signed and "4" closed, matching the fullView
     * counts and the refresh and close tests.
     */
    private long customer(long chartId, String name, String status, Long sysCustomerId, Long province, Long chargePerson) {
        long id = IdWorker.getId();
        jdbc.update("INSERT INTO crm_wallchart_customer (wallchart_customer_id, wallchart_id, wallchart_customer_name, customer_status, "
                + "sys_customer_id, province_code, charge_person_id, own_department, del_flag, create_time) VALUES (?, ?, ?, ?, ?, ?, ?, 100001, '0', NOW())",
                id, chartId, tag + name, status, sysCustomerId, province, chargePerson);
        return id;
    }

    /**
     * Inserts a system customer charged to person 1, created three days ago. Charts relate their
     * customers to it by matching the same tagged name.
     */
    private long sysCustomer(String name) {
        long id = IdWorker.getId();
        jdbc.update("INSERT INTO crm_customer (customer_id, customer_name, charge_person_id, charge_person_name, own_department, "
                + "create_time, del_flag, security_level) VALUES (?, ?, 1, '管理员', 100001, ?, '0', 1)", id, tag + name, LocalDate.now().minusDays(3).atStartOfDay());
        return id;
    }

    /**
     * Stage names are tagged here, so assertions can pick the stage out by name; namedStage skips
     * the tag so the name can match the dictionary.
     */
    private long stage(String name, String type) {
        return namedStage(tag + name, type);
    }

    /** a stage named as the stage list dictionary (salesProcess_StageList) names it */
    private long namedStage(String name, String type) {
        // stage_name_value is always '3' here; only the name and stage_type vary between callers.
        long id = IdWorker.getId();
        jdbc.update("INSERT INTO crm_opportunity_stage (customer_stage_id, customer_stage_name, stage_type, stage_name_value, del_flag) "
                + "VALUES (?, ?, ?, '3', '0')", id, name, type);
        return id;
    }

    /**
     * Inserts an opportunity on a system customer with the given stage and amount, plus one
     * product line for it. A null successDate stays NULL; otherwise it is stored at midnight,
     * which the refresh test compares against sign_date.
     */
    private long opportunity(long customerId, long stageId, double amount, LocalDate successDate) {
        long id = IdWorker.getId();
        jdbc.update("INSERT INTO crm_opportunity (opportunity_id, opportunity_name, customer_id, customer_stage_id, opportunity_amount, "
                + "success_date, create_time, del_flag) VALUES (?, ?, ?, ?, ?, ?, NOW(), '0')", id, tag + "商机" + id, customerId, stageId,
                amount, successDate == null ? null : successDate.atStartOfDay());
        // Every opportunity gets a product line with product_id 7, the same id the rule test saves
        // as the chart's product.
        jdbc.update("INSERT INTO crm_opportunity_product (id, opportunity_id, product_id, del_flag) VALUES (?, ?, 7, '0')", IdWorker.getId(), id);
        return id;
    }

    /**
     * Inserts a user in department 100001 with a unique account name built from the id, so the
     * user can become a charge person or task owner.
     */
    private long user(String name) {
        long id = IdWorker.getId();
        jdbc.update("INSERT INTO sys_users (id, user_account, user_name, department_id, security_level, tenant_id) VALUES (?, ?, ?, 100001, 1, 1)",
                id, "u" + id, name);
        return id;
    }

    /**
     * Reads one column of one row as a String. The table, column and key names go into the SQL
     * text, while the id is bound. Spring's queryForObject throws if no row or more than one row
     * matches.
     */
    private String field(String table, String column, String key, long id) {
        return jdbc.queryForObject("SELECT " + column + " FROM " + table + " WHERE " + key + " = ?", String.class, id);
    }

    /**
     * Posts JSON and always expects HTTP 200, even for replies that report failure in $.success or
     * $.msg, as the delete test shows.
     */
    private ResultActions postJson(String url, String body) throws Exception {
        return mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body)).andExpect(status().isOk());
    }

    /**
     * Same request as postJson, but returns the body decoded as UTF-8 so the Chinese texts in it
     * compare correctly with JsonPath.
     */
    private String json(String url, String body) throws Exception {
        return postJson(url, body).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
    }

    // ---- charts (/crm/marketing/wallchart)

    @Test
    void listShowsMyAndAppliedRangeChartsWithCustomerCounts() throws Exception {
        // Customers with statuses 0, 1 and 3 give 3 customers, 2 connected (status 1 and the
        // signed 3) and 1 signed. The rate is 2 / 3 = 66.67 to two decimals.
        long mine = chart("我的", "2", 1, null);
        customer(mine, "甲", "0", null, null, 1L);
        customer(mine, "乙", "1", null, null, 1L);
        customer(mine, "丙", "3", null, null, 1L);
        // Another person's chart whose applied range "1" lets the requesting user see it, while
        // the "888" chart below stays hidden. The list must hold exactly the first two.
        long ranged = chart("范围内", "2", 77, "1");
        chart("范围外", "2", 77, "888");

        // The tag as screening text keeps other data out of the list; ids are compared as strings
        // because the reply may carry them as strings or numbers.
        String content = json(CHART + "/queryWallchartList", "{\"wallchartScreening\":\"" + tag + "\",\"wallchartView\":\"4\"}");
        List<Object> ids = JsonPath.read(content, "$.data.records[*].wallchartId");
        assertEquals(Set.of(String.valueOf(mine), String.valueOf(ranged)), Set.copyOf(ids.stream().map(String::valueOf).toList()));
        Map<String, Object> row = JsonPath.<List<Map<String, Object>>>read(content, "$.data.records[?(@.wallchartName == '" + tag + "我的')]").get(0);
        // Compared as one list so a mismatch shows all four figures at once.
        assertEquals(List.of(3, 2, 1, 66.67), List.of(row.get("customerCount"), row.get("realConnectCount"), row.get("realSignCount"),
                row.get("realConnectRate")));
    }

    @Test
    void saveCreatesChartWithDefaultRuleAndChargeMember() throws Exception {
        // saveFlag "0" creates a new chart; the request leaves out status, applied range and rule,
        // so the asserts below check the defaults the server fills in.
        String content = json(CHART + "/save", "{\"saveFlag\":\"0\",\"wallchartName\":\"" + tag + "\",\"chargePersonId\":1,"
                + "\"chargePersonName\":\"管理员\",\"wallchartStartDate\":\"" + LocalDate.now() + "\",\"wallchartEndDate\":\""
                + LocalDate.now().plusMonths(1) + "\",\"securityLevel\":1}");
        long id = Long.parseLong(JsonPath.read(content, "$.data").toString());
        // A new chart starts unpublished ("1"), and its applied range defaults to department
        // 100001.
        assertEquals(Map.of("wallchart_status", "1", "applied_range", "100001"),
                jdbc.queryForMap("SELECT wallchart_status, applied_range FROM crm_wallchart_combat WHERE wallchart_id = ?", id));
        // The default rule differs from the rule() helper: connect_rule "1" here against "3"
        // there.
        assertEquals(Map.of("show_customer_status", "0,1,2,3,4", "connect_rule", "1", "relation_type", "1", "customer_permission", "1"),
                jdbc.queryForMap("SELECT show_customer_status, connect_rule, relation_type, customer_permission FROM crm_wallchart_rule "
                        + "WHERE wallchart_id = ? AND del_flag = '0'", id));
        // The creator's charge person joins the chart's team with is_charge "1", under business
        // type '14'.
        assertEquals("1", jdbc.queryForObject("SELECT is_charge FROM crm_team_member WHERE business_id = ? AND business_type = '14' "
                + "AND person_id = 1", String.class, id));
    }

    @Test
    void copyTakesRuleAndCustomersToTheNewChart() throws Exception {
        // The source chart has a rule with permission "3" and two customers; the copy request
        // sends an empty rule object, so both must come from the source.
        long old = chart("原图", "2", 1, null);
        rule(old, "3");
        customer(old, "甲", "1", null, null, 1L);
        customer(old, "乙", "0", null, null, 1L);

        String content = json(CHART + "/copy", "{\"wallchartId\":" + old + ",\"wallchartName\":\"" + tag + "副本\",\"chargePersonId\":1,"
                + "\"chargePersonName\":\"管理员\",\"securityLevel\":1,\"wallchartRule\":{}}");
        long copy = Long.parseLong(JsonPath.read(content, "$.data").toString());
        // Customers are copied by name onto the new chart id, whatever their status.
        assertEquals(Set.of(tag + "乙", tag + "甲"), Set.copyOf(jdbc.queryForList("SELECT wallchart_customer_name FROM crm_wallchart_customer "
                + "WHERE wallchart_id = ? AND del_flag = '0'", String.class, copy)));
        Map<String, Object> rule = jdbc.queryForMap("SELECT customer_permission, applied_range_content FROM crm_wallchart_rule WHERE wallchart_id = ?", copy);
        assertEquals("3", rule.get("customer_permission"));
        // The copied rule also gets an applied-range content whose label names the department,
        // though the source rule had none.
        assertTrue(rule.get("applied_range_content").toString().contains("\"label\":\"总部\""));
    }

    @Test
    void deleteRemovesOnlyUnpublishedChartsTheUserMayEdit() throws Exception {
        // Of the two charts, only the draft (status "1") may be deleted; the published one counts
        // as a failure for not being unpublished, with 0 permission failures.
        long draft = chart("草稿", "1", 1, null);
        long published = chart("已发布", "2", 1, null);
        postJson(CHART + "/deleteWallchartByIds", "{\"wallchartIds\":[\"" + draft + "\",\"" + published + "\"]}")
                .andExpect(jsonPath("$.msg").value("挂图作战：删除成功1条，失败1条。失败原因：无权限0条，不是未发布状态的1条。"));
        // Deletion is logical: del_flag turns "1" and the row stays.
        assertEquals("1", field("crm_wallchart_combat", "del_flag", "wallchart_id", draft));
        assertEquals("0", field("crm_wallchart_combat", "del_flag", "wallchart_id", published));

        // A draft charged to person 77 in department 888 outside the range is refused for lack of
        // permission. success turns false and the message ends at the reason, with no counts per
        // reason.
        long others = chart("他人", "1", 77, "888");
        postJson(CHART + "/deleteWallchartByIds", "{\"wallchartIds\":[\"" + others + "\"]}")
                .andExpect(jsonPath("$.success").value(false))
                .andExpect(jsonPath("$.msg").value("挂图作战：删除成功0条，失败1条。失败原因：无权限"));
        assertEquals("0", field("crm_wallchart_combat", "del_flag", "wallchart_id", others));
    }

    @Test
    void publishRelatesCustomersByNameAndCloseFreezesThem() throws Exception {
        // Draft chart with one customer named like a system customer and not yet linked to it.
        long chart = chart("发布", "1", 1, null);
        rule(chart, "1");
        long sys = sysCustomer("甲");
        long c = customer(chart, "甲", "0", null, null, 1L);

        // Publishing (status "2") links the customer to the system customer of the same name and
        // sets it connected ("1"); the reply's data is true.
        postJson(CHART + "/publishOrClose", "{\"wallchartId\":" + chart + ",\"wallchartStatus\":[\"2\"]}").andExpect(jsonPath("$.data").value(true));
        assertEquals("2", field("crm_wallchart_combat", "wallchart_status", "wallchart_id", chart));
        assertEquals(Map.of("customer_status", "1", "sys_customer_id", sys), jdbc.queryForMap(
                "SELECT customer_status, sys_customer_id FROM crm_wallchart_customer WHERE wallchart_customer_id = ?", c));

        // Closing (status "3") freezes the customers. The test then resets the customer to "0" by
        // hand, and a refresh returns false and leaves it at "0".
        postJson(CHART + "/publishOrClose", "{\"wallchartId\":" + chart + ",\"wallchartStatus\":[\"3\"]}");
        assertEquals("3", field("crm_wallchart_combat", "wallchart_status", "wallchart_id", chart));
        jdbc.update("UPDATE crm_wallchart_customer SET customer_status = '0' WHERE wallchart_customer_id = ?", c);
        postJson(CHART + "/refreshCustomerStatus", "{\"wallchartId\":" + chart + "}").andExpect(jsonPath("$.data").value(false));
        assertEquals("0", field("crm_wallchart_customer", "customer_status", "wallchart_customer_id", c));
    }

    @Test
    void refreshSignsCustomersWithWonOpportunityButLeavesClosedOnes() throws Exception {
        // The system customer has an opportunity with a success date of today. One chart customer
        // is linked and still at default; the other is linked too but closed ("4").
        long chart = chart("签约", "2", 1, null);
        rule(chart, "1");
        long sys = sysCustomer("甲");
        opportunity(sys, stage("赢单", "20"), 10000, LocalDate.now());
        long signed = customer(chart, "甲", "0", sys, null, 1L);
        long closed = customer(chart, "乙", "4", sys, null, 1L);

        // The refresh reports true and signs the open customer ("3"), taking sign_date from the
        // opportunity's success date at midnight. The closed customer keeps "4".
        postJson(CHART + "/refreshCustomerStatus", "{\"wallchartId\":" + chart + "}").andExpect(jsonPath("$.data").value(true));
        assertEquals(Map.of("customer_status", "3", "sign_date", Timestamp.valueOf(LocalDate.now().atStartOfDay())), jdbc.queryForMap(
                "SELECT customer_status, sign_date FROM crm_wallchart_customer WHERE wallchart_customer_id = ?", signed));
        assertEquals("4", field("crm_wallchart_customer", "customer_status", "wallchart_customer_id", closed));
    }

    @Test
    void transferMovesChargeAndKeepsTheOldChargeAsMember() throws Exception {
        long chart = chart("转移", "2", 1, null);
        // Makes person 1 the chart's charge member in crm_team_member, so the transfer has an old
        // charge row to change.
        jdbc.update("INSERT INTO crm_team_member (team_member_id, person_id, business_id, business_type, is_charge, modify_power, del_flag) "
                + "VALUES (?, 1, ?, '14', '1', '1', '0')", IdWorker.getId(), chart);
        long newCharge = user("新负责人");

        // keepFlag "1" asks to keep the old charge person on the team; the request is a list, so
        // one call can move several charts.
        postJson(CHART + "/wallchartTransfer", "[{\"wallchartId\":" + chart + ",\"oldChargePersonId\":\"1\",\"newChargePersonId\":\""
                + newCharge + "\",\"newChargePersonName\":\"新负责人\",\"keepFlag\":\"1\"}]")
                .andExpect(jsonPath("$.data.transferResult").value(true))
                .andExpect(jsonPath("$.data.msgList[0]").value("转移成功"));
        // The new charge person's department 100001 and its name are written to the chart along
        // with the new charge id.
        assertEquals(Map.of("charge_person_id", newCharge, "own_department", 100001L, "own_department_name", "总部"), jdbc.queryForMap(
                "SELECT charge_person_id, own_department, own_department_name FROM crm_wallchart_combat WHERE wallchart_id = ?", chart));
        // ORDER BY person_id = 1 DESC puts the old charge first: it stays a member with is_charge
        // "0", and the new charge gets "1".
        assertEquals(List.of("1:0", newCharge + ":1"), jdbc.queryForList("SELECT concat(person_id, ':', is_charge) FROM crm_team_member "
                + "WHERE business_id = ? AND del_flag = '0' ORDER BY person_id = 1 DESC", String.class, chart));
    }

    @Test
    void detailCarriesRuleCountsAndOpportunities() throws Exception {
        // Two customers with statuses 1 and 0 give a connected rate of 1 / 2 = 50.0. The one
        // opportunity is linked through the system customer of customer 甲.
        long chart = chart("详情", "2", 1, null);
        rule(chart, "1");
        long sys = sysCustomer("甲");
        opportunity(sys, stage("初步接洽", "10"), 5000, null);
        customer(chart, "甲", "1", sys, null, 1L);
        customer(chart, "乙", "0", null, null, 1L);

        // The detail nests the chart's rule, so connectRule is the "3" stored by rule(), and level
        // 1 comes back as a label.
        postJson(CHART + "/detail", "{\"wallchartId\":" + chart + "}")
                .andExpect(jsonPath("$.data.customerCount").value(2))
                .andExpect(jsonPath("$.data.realConnectRate").value(50.0))
                .andExpect(jsonPath("$.data.opportunityCount").value(1))
                .andExpect(jsonPath("$.data.wallchartRule.connectRule").value("3"))
                .andExpect(jsonPath("$.data.securityLevelLabel").value("非密"));
    }

    @Test
    void operateAndAppliedRangeFollowChargeAndRange() throws Exception {
        // The requester's own chart can be viewed and edited (editOperate 1). A chart seen only
        // through its applied range can be viewed but gives editOperate -1.
        postJson(CHART + "/operate", "{\"wallchartId\":" + chart("我的", "2", 1, null) + "}")
                .andExpect(jsonPath("$.data.viewOperate").value(true)).andExpect(jsonPath("$.data.editOperate").value(1));
        long ranged = chart("范围内", "2", 77, "1");
        postJson(CHART + "/operate", "{\"wallchartId\":" + ranged + "}")
                .andExpect(jsonPath("$.data.viewOperate").value(true)).andExpect(jsonPath("$.data.editOperate").value(-1));
        // appliedRangeUser answers 1 when the requester falls in the chart's applied range and 0
        // otherwise. The chart outside the range also cannot be viewed.
        postJson(CHART + "/appliedRangeUser", "{\"wallchartId\":" + ranged + "}").andExpect(jsonPath("$.data").value(1));
        long outside = chart("范围外", "2", 77, "888");
        postJson(CHART + "/appliedRangeUser", "{\"wallchartId\":" + outside + "}").andExpect(jsonPath("$.data").value(0));
        postJson(CHART + "/operate", "{\"wallchartId\":" + outside + "}").andExpect(jsonPath("$.data.viewOperate").value(false));
    }

    @Test
    void fullViewCountsByStatusAreaAndOpportunityStage() throws Exception {
        // Customers with statuses 0, 1 and 4 give one each of default, connected and closed out of
        // 3. Province 11 holds two of them and 12 one.
        long chart = chart("全貌", "2", 1, null);
        rule(chart, "1");
        long sys = sysCustomer("甲");
        opportunity(sys, stage("方案", "10"), 1000, null);
        customer(chart, "甲", "0", sys, 11L, 1L);
        customer(chart, "乙", "1", null, 11L, 1L);
        customer(chart, "丙", "4", null, 12L, 1L);

        String content = json(CHART + "/fullView", "{\"wallchartId\":" + chart + "}");
        assertEquals(List.of(3, 1, 1, 1), List.of(JsonPath.read(content, "$.data.customerCount"), JsonPath.read(content, "$.data.defaultCount"),
                JsonPath.read(content, "$.data.connectedCount"), JsonPath.read(content, "$.data.closedCount")));
        // JsonPath filters return lists, so single counts are compared as one-element lists.
        assertEquals(List.of(2), JsonPath.read(content, "$.data.areaCustomerCountList[?(@.areaCode == '11')].customerCount"));
        assertEquals(List.of(1), JsonPath.read(content, "$.data.opportunityStageCountList[?(@.stageName == '" + tag + "方案')].stageCount"));
    }

    @Test
    void associativeQuerySuggestsDepartments() throws Exception {
        // Only checks that the department name appears somewhere in the reply; the body is printed
        // when the check fails.
        String content = json(CHART + "/associativeQuery", "{\"keyword\":\"总部\",\"dto\":{}}");
        assertTrue(content.contains("总部"), content);
    }

    @Test
    void saveTaskBatchMakesOneTaskPerChargePerson() throws Exception {
        // Three customers owned by two charge people: person 1 owns two and the new user one. The
        // batch must create one task per charge person, two in all, not one per customer.
        long chart = chart("任务", "2", 1, null);
        long other = user("跟进人");
        long a = customer(chart, "甲", "0", null, null, 1L);
        long b = customer(chart, "乙", "0", null, null, other);
        long c = customer(chart, "丙", "0", null, null, 1L);
        postJson(CHART + "/saveTaskBatch", "{\"businessType\":\"14\",\"businessId\":" + chart + ",\"content\":\"拜访\","
                + "\"wallchartCustomerList\":[" + a + "," + b + "," + c + "]}").andExpect(jsonPath("$.data").value(true));
        // ORDER BY charge_person = '1' DESC puts person 1's task first, so the list compares in a
        // fixed order.
        assertEquals(List.of("1", String.valueOf(other)), jdbc.queryForList("SELECT charge_person FROM crm_task WHERE business_id = ? "
                + "ORDER BY charge_person = '1' DESC", String.class, chart));
    }

    @Test
    void opportunityListFiltersByStageAndShowsAmountInTenThousands() throws Exception {
        // Two opportunities on the same linked customer, one at stage s1 and one at another stage.
        // Filtering by s1 leaves one.
        long chart = chart("商机", "2", 1, null);
        rule(chart, "1");
        long sys = sysCustomer("甲");
        long s1 = stage("需求", "10");
        opportunity(sys, s1, 25000, null);
        opportunity(sys, stage("方案", "10"), 1000, null);
        customer(chart, "甲", "0", sys, null, 1L);

        // The amount of 25000 is shown in ten-thousands as the string "2.5".
        postJson(CHART + "/queryOpportunityList", "{\"wallchartId\":" + chart + ",\"searchKey\":\"\",\"opportunityStageList\":[" + s1
                + "],\"current\":1,\"size\":10}")
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].opportunityAmount").value("2.5"))
                .andExpect(jsonPath("$.data.records[0].customerStageName").value(tag + "需求"));
    }

    // ---- chart customers (/crm/marketing/wallchartCustomer)

    @Test
    void customerListCountsOpportunitiesAndNamesStagesInDictionaryOrder() throws Exception {
        // Stages are named without the tag so the names can match the stage list dictionary. 方案 is
        // inserted before 需求.
        long chart = chart("客户列表", "2", 1, null);
        rule(chart, "1");
        long sys = sysCustomer("甲");
        opportunity(sys, namedStage("方案", "10"), 1000, null);
        opportunity(sys, namedStage("需求", "10"), 1000, null);
        customer(chart, "甲", "0", sys, null, 1L);

        // Both opportunities were created just now, so both count as new and in the total. The
        // joined stage name lists 需求 before 方案, the reverse of insertion, so the order comes from
        // elsewhere.
        postJson(CUSTOMER + "/queryList", "{\"wallchartId\":" + chart + ",\"opportunityStageList\":[]}")
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].newOpportunityCount").value(2))
                .andExpect(jsonPath("$.data.records[0].opportunityCount").value(2))
                .andExpect(jsonPath("$.data.records[0].opportunityStageName").value("需求、方案"));
    }

    @Test
    void saveCustomerRelatesSystemCustomerThenRepeatAndDetail() throws Exception {
        // Saving a customer whose name matches a system customer links it and marks it connected
        // at once, under a chart rule with permission "1".
        long chart = chart("新增客户", "2", 1, null);
        rule(chart, "1");
        long sys = sysCustomer("甲");
        postJson(CUSTOMER + "/save", "{\"wallchartId\":" + chart + ",\"saveFlag\":\"0\",\"wallchartCustomerList\":[{\"wallchartCustomerName\":\""
                + tag + "甲\"}]}").andExpect(jsonPath("$.data").value(true));
        // queryForObject on the chart id works because the save added exactly one customer to this
        // fresh chart.
        long id = jdbc.queryForObject("SELECT wallchart_customer_id FROM crm_wallchart_customer WHERE wallchart_id = ?", Long.class, chart);
        assertEquals(Map.of("sys_customer_id", sys, "customer_status", "1"), jdbc.queryForMap(
                "SELECT sys_customer_id, customer_status FROM crm_wallchart_customer WHERE wallchart_customer_id = ?", id));

        // checkRepeat is true when the name is already on the chart. Passing the same customer's
        // own id excludes that row, so the name no longer repeats.
        postJson(CUSTOMER + "/checkRepeat", "{\"wallchartId\":" + chart + ",\"wallchartCustomerName\":\"" + tag + "甲\"}")
                .andExpect(jsonPath("$.data").value(true));
        postJson(CUSTOMER + "/checkRepeat", "{\"wallchartId\":" + chart + ",\"wallchartCustomerName\":\"" + tag + "甲\",\"wallchartCustomerId\":"
                + id + "}").andExpect(jsonPath("$.data").value(false));
        // The customer detail carries the linked system customer's name and the chart's status.
        postJson(CUSTOMER + "/detail", "{\"wallchartCustomerId\":" + id + "}")
                .andExpect(jsonPath("$.data.sysCustomerName").value(tag + "甲"))
                .andExpect(jsonPath("$.data.wallchartStatus").value("2"));
    }

    @Test
    void introduceThenDeleteCustomers() throws Exception {
        long chart = chart("引入", "2", 1, null);
        rule(chart, "1");
        // Introduced customers arrive at default status "0" with creator 1, even without matching
        // system customers.
        postJson(CUSTOMER + "/introduceCustomer", "{\"wallchartId\":" + chart + ",\"wallchartCustomerList\":[{\"wallchartCustomerName\":\""
                + tag + "甲\"},{\"wallchartCustomerName\":\"" + tag + "乙\"}]}").andExpect(jsonPath("$.data").value(true));
        assertEquals(2, jdbc.queryForObject("SELECT count(1) FROM crm_wallchart_customer WHERE wallchart_id = ? AND customer_status = '0' "
                + "AND creator = 1", Integer.class, chart));
        // The tagged name is unique to this test, so the lookup finds one row without filtering by
        // chart.
        long first = jdbc.queryForObject("SELECT wallchart_customer_id FROM crm_wallchart_customer WHERE wallchart_customer_name = ?", Long.class, tag + "甲");

        // Deleting one customer leaves only the other with del_flag '0' on the chart.
        postJson(CUSTOMER + "/deleteByIds", "{\"wallchartCustomerIds\":[\"" + first + "\"]}").andExpect(jsonPath("$.data").value(true));
        assertEquals(List.of(tag + "乙"), jdbc.queryForList("SELECT wallchart_customer_name FROM crm_wallchart_customer WHERE wallchart_id = ? "
                + "AND del_flag = '0'", String.class, chart));
    }

    @Test
    void importPutsGoodRowsOnTheChartAndBadRowsInTheFailureList() throws Exception {
        // The system customer lets one imported row link; the customer already on the chart makes
        // a duplicate row fail.
        long chart = chart("导入", "2", 1, null);
        rule(chart, "1");
        long sys = sysCustomer("系统客户");
        customer(chart, "已在图上", "0", null, null, 1L);

        // The template is read back as a workbook; its first header cell must name the
        // customer-name column, the same text used as the first header below.
        Workbook template = WorkbookFactory.create(new ByteArrayInputStream(
                postJson(CUSTOMER + "/importTemplate", "").andReturn().getResponse().getContentAsByteArray()));
        Row head = template.getSheetAt(0).getRow(0);
        assertEquals("挂图客户名称", head.getCell(0).getStringCellValue());

        ByteArrayOutputStream file = new ByteArrayOutputStream();
        try (XSSFWorkbook book = new XSSFWorkbook()) {
            Sheet sheet = book.createSheet();
            // The header plus three data rows: one matching the system customer with a charge
            // person and phone, one already on the chart, and one naming no known company. That
            // gives 3 rows, 1 imported and 2 failed.
            String[][] rows = {{"挂图客户名称", "负责人", "规模", "上一年营收（亿元）", "对信息化重视程度", "电话/手机", "企业描述", "备注"},
                    {tag + "系统客户", "管理员", "", "", "", "010-1", "", ""},
                    {tag + "已在图上", "", "", "", "", "", "", ""},
                    {tag + "无此公司", "", "", "", "", "", "", ""}};
            for (int r = 0; r < rows.length; r++) {
                Row row = sheet.createRow(r);
                for (int c = 0; c < rows[r].length; c++) {
                    row.createCell(c).setCellValue(rows[r][c]);
                }
            }
            book.write(file);
        }
        // The file goes in as the "file" part and the chart id as a request parameter; the reply's
        // message reports the counts.
        mvc.perform(multipart(CUSTOMER + "/importWallchartCustomer")
                        .file(new MockMultipartFile("file", "customers.xlsx", "application/vnd.ms-excel", file.toByteArray()))
                        .param("wallchartId", String.valueOf(chart)))
                .andExpect(jsonPath("$.msg").value("共3条，导入成功1条，失败2条。"));
        // The good row is linked to the system customer and marked connected; its charge person
        // name "管理员" resolves to id 1, and the phone is stored.
        assertEquals(Map.of("sys_customer_id", sys, "charge_person_id", 1L, "telephone", "010-1", "customer_status", "1"), jdbc.queryForMap(
                "SELECT sys_customer_id, charge_person_id, telephone, customer_status FROM crm_wallchart_customer WHERE wallchart_id = ? "
                        + "AND wallchart_customer_name = ?", chart, tag + "系统客户"));

        // Each import writes a record; this chart has only this import, so records[0] is it, with
        // 2 failures.
        String records = json(CUSTOMER + "/queryImportRecordList", "{\"wallchartId\":" + chart + "}");
        assertEquals(List.of(2), JsonPath.read(records, "$.data.records[*].failCount"));
        String recordId = JsonPath.read(records, "$.data.records[0].importRecordId").toString();
        // Each failed row is stored with its own reason: already on the chart, or name not
        // recognised.
        assertEquals(Set.of(tag + "已在图上:图客户已存在，导入失败", tag + "无此公司:未识别到的客户名称，导入失败"), Set.copyOf(jdbc.queryForList(
                "SELECT concat(wallchart_customer_name, ':', import_fail_reason) FROM crm_wallchart_customer_fail WHERE import_record_id = ?",
                String.class, Long.parseLong(recordId))));

        // The failure download is a workbook whose first sheet holds a header in row 0 and one
        // failed name per later row.
        Workbook failures = WorkbookFactory.create(new ByteArrayInputStream(postJson(CUSTOMER + "/downloadFailCustomer",
                "{\"importRecordId\":" + recordId + "}").andReturn().getResponse().getContentAsByteArray()));
        List<String> failedNames = new ArrayList<>();
        for (int r = 1; r <= failures.getSheetAt(0).getLastRowNum(); r++) {
            failedNames.add(failures.getSheetAt(0).getRow(r).getCell(0).getStringCellValue());
        }
        assertEquals(Set.of(tag + "已在图上", tag + "无此公司"), Set.copyOf(failedNames));
    }

    @Test
    void allocationGivesCustomersToTheNewChargePerson() throws Exception {
        // One customer charged to person 1, handed to a new user by a list request.
        long chart = chart("分配", "2", 1, null);
        long c = customer(chart, "甲", "0", null, null, 1L);
        long other = user("接收人");
        postJson(CUSTOMER + "/customerAllocation", "[{\"wallchartCustomerId\":" + c + ",\"wallchartId\":" + chart + ",\"wallchartCustomerName\":\""
                + tag + "甲\",\"oldChargePersonId\":\"1\",\"newChargePersonId\":\"" + other + "\",\"newChargePersonName\":\"接收人\"}]")
                .andExpect(jsonPath("$.data").value(true));
        // Allocation writes the new charge person's id and name and the department name onto the
        // customer.
        assertEquals(Map.of("charge_person_id", other, "charge_person_name", "接收人", "own_department_name", "总部"), jdbc.queryForMap(
                "SELECT charge_person_id, charge_person_name, own_department_name FROM crm_wallchart_customer WHERE wallchart_customer_id = ?", c));
    }

    @Test
    void toFormalLinksTheSystemCustomer() throws Exception {
        long chart = chart("转正式", "2", 1, null);
        // An unlinked chart customer and a system customer with a different name: toFormal links
        // them by id, not by name.
        long c = customer(chart, "图客户", "0", null, null, 1L);
        long sys = sysCustomer("正式客户");
        postJson(CUSTOMER + "/toFormal", "{\"wallchartCustomerId\":" + c + ",\"sysCustomerId\":" + sys + "}").andExpect(jsonPath("$.data").value(true));
        // The link copies the system customer's name and charge user onto the chart customer.
        assertEquals(Map.of("sys_customer_id", sys, "sys_customer_name", tag + "正式客户", "sys_customer_charge_user", 1L), jdbc.queryForMap(
                "SELECT sys_customer_id, sys_customer_name, sys_customer_charge_user FROM crm_wallchart_customer WHERE wallchart_customer_id = ?", c));
    }

    @Test
    void closingCustomersRecordsReasonButRefusesSignedOnes() throws Exception {
        long chart = chart("关闭", "2", 1, null);
        rule(chart, "1");
        long open = customer(chart, "甲", "0", null, null, 1L);
        // Closing sends a reason and progress text; an open customer turns "4" and both texts are
        // stored.
        postJson(CUSTOMER + "/progressInfoEditBatch", "{\"wallchartId\":" + chart + ",\"wallchartCustomerList\":[" + open
                + "],\"closeReason\":\"无需求\",\"progressInfo\":\"已沟通\"}").andExpect(jsonPath("$.data").value(true));
        assertEquals(Map.of("customer_status", "4", "close_reason", "无需求", "progress_info", "已沟通"), jdbc.queryForMap(
                "SELECT customer_status, close_reason, progress_info FROM crm_wallchart_customer WHERE wallchart_customer_id = ?", open));

        long sys = sysCustomer("乙");
        opportunity(sys, stage("赢单", "20"), 10000, LocalDate.now());
        // This customer is already signed ("3"). Closing it must fail, and the chart customer
        // keeps "3".
        long signed = customer(chart, "乙", "3", sys, null, 1L);
        // MockMvc rethrows the server's exception wrapped, so getCause() holds the message the
        // service raised.
        Throwable failure = assertThrows(Exception.class, () -> mvc.perform(post(CUSTOMER + "/progressInfoEditBatch")
                .contentType(MediaType.APPLICATION_JSON).content("{\"wallchartId\":" + chart + ",\"wallchartCustomerList\":[" + signed
                        + "],\"closeReason\":\"无需求\"}"))).getCause();
        assertEquals("所选数据包含已签约 或 已关闭数据，无法关闭", failure.getMessage());
        assertEquals("3", field("crm_wallchart_customer", "customer_status", "wallchart_customer_id", signed));
    }

    // ---- rules (/crm/marketing/wallchartRule)

    @Test
    void saveRuleUpdatesTheRuleAndTheChartsRangeAndProducts() throws Exception {
        // A draft chart with applied range "1". Saving the rule must update the rule row and also
        // the chart's range and products.
        long chart = chart("规则", "1", 1, "1");
        rule(chart, "1");
        // The rule endpoint has no constant; the request mixes rule fields with chart fields
        // (appliedRange, productIds, productNames).
        postJson("/crm/marketing/wallchartRule/save", "{\"wallchartId\":" + chart + ",\"connectRule\":\"2\",\"followRule\":\"1\","
                + "\"signRule\":\"1\",\"showCustomerStatus\":\"0,1\",\"customerPermission\":\"3\",\"appliedRange\":\"1,77\","
                + "\"productIds\":\"7\",\"productNames\":\"产品七\"}");
        assertEquals(Map.of("connect_rule", "2", "show_customer_status", "0,1", "customer_permission", "3"), jdbc.queryForMap(
                "SELECT connect_rule, show_customer_status, customer_permission FROM crm_wallchart_rule WHERE wallchart_id = ?", chart));
        assertEquals(Map.of("applied_range", "1,77", "product_ids", "7", "product_names", "产品七"), jdbc.queryForMap(
                "SELECT applied_range, product_ids, product_names FROM crm_wallchart_combat WHERE wallchart_id = ?", chart));
    }

    // ---- job

    @Test
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    void jobUpdatesCustomersOfChartsStillOpen() throws Exception {
        // Chart rows are inserted without a test transaction and commit at once, so the job's
        // thread can see them. The finally block removes them.
        long open = chart("进行中", "2", 1, null);
        long closed = chart("已关闭", "3", 1, null);
        // The system customer shares its name with both chart customers, so only the job's
        // chart-status check decides which one gets linked.
        long sys = sysCustomer("甲");
        try {
            rule(open, "1");
            rule(closed, "1");
            long onOpen = customer(open, "甲", "0", null, null, 1L);
            long onClosed = customer(closed, "甲", "0", null, null, 1L);

            // The job only starts here; the loop polls every 100 ms, up to 100 times (about 10
            // seconds), until the open chart's customer leaves "0".
            assertTrue(jobRunner.run("wallchartCustomerJob", null).isSuccess());
            String status = "0";
            for (int i = 0; i < 100 && "0".equals(status); i++) {
                Thread.sleep(100);
                status = field("crm_wallchart_customer", "customer_status", "wallchart_customer_id", onOpen);
            }
            // After the job, the open chart's customer is connected and linked, while the closed
            // chart's customer stays "0".
            assertEquals("1", status);
            assertEquals(String.valueOf(sys), field("crm_wallchart_customer", "sys_customer_id", "wallchart_customer_id", onOpen));
            assertEquals("0", field("crm_wallchart_customer", "customer_status", "wallchart_customer_id", onClosed));
        } finally {
            // Deletes in child-to-parent order: customers, rules, charts, then the system customer
            // created before the try.
            jdbc.update("DELETE FROM crm_wallchart_customer WHERE wallchart_id IN (?, ?)", open, closed);
            jdbc.update("DELETE FROM crm_wallchart_rule WHERE wallchart_id IN (?, ?)", open, closed);
            jdbc.update("DELETE FROM crm_wallchart_combat WHERE wallchart_id IN (?, ?)", open, closed);
            jdbc.update("DELETE FROM crm_customer WHERE customer_id = ?", sys);
        }
    }

    @Test
    void aChartWithoutRuleShowsItsDetailAndItsOpportunitiesWithoutKeyword() throws Exception {
        // No rule() call here, so detail, fullView and the opportunity list must cope with a chart
        // that has no rule row.
        long chart = chart("无规则", "2", 1, null);
        long sys = sysCustomer("甲");
        opportunity(sys, stage("需求", "10"), 25000, null);
        customer(chart, "甲", "1", sys, null, 1L);
        // Without a stored rule, the detail still returns a rule with permission "1".
        postJson(CHART + "/detail", "{\"wallchartId\":" + chart + "}")
                .andExpect(jsonPath("$.data.customerCount").value(1))
                .andExpect(jsonPath("$.data.wallchartRule.customerPermission").value("1"));
        postJson(CHART + "/fullView", "{\"wallchartId\":" + chart + "}").andExpect(jsonPath("$.data.customerCount").value(1));
        // The request sends neither searchKey nor opportunityStageList, yet the one opportunity of
        // the linked customer is found.
        postJson(CHART + "/queryOpportunityList", "{\"wallchartId\":" + chart + ",\"current\":1,\"size\":10}")
                .andExpect(jsonPath("$.data.total").value(1));
    }

    @Test
    void importTakesANameRepeatedInTheFileOnlyOnce() throws Exception {
        long chart = chart("重复导入", "2", 1, null);
        rule(chart, "1");
        sysCustomer("系统客户");
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        try (XSSFWorkbook book = new XSSFWorkbook()) {
            Sheet sheet = book.createSheet();
            // Two data rows with the same name and different phones: the first is imported, and
            // the second fails as a repeat within the file.
            String[][] rows = {{"挂图客户名称", "负责人", "规模", "上一年营收（亿元）", "对信息化重视程度", "电话/手机", "企业描述", "备注"},
                    {tag + "系统客户", "管理员", "", "", "", "010-1", "", ""},
                    {tag + "系统客户", "管理员", "", "", "", "010-2", "", ""}};
            for (int r = 0; r < rows.length; r++) {
                Row row = sheet.createRow(r);
                for (int c = 0; c < rows[r].length; c++) {
                    row.createCell(c).setCellValue(rows[r][c]);
                }
            }
            book.write(file);
        }
        mvc.perform(multipart(CUSTOMER + "/importWallchartCustomer")
                        .file(new MockMultipartFile("file", "customers.xlsx", "application/vnd.ms-excel", file.toByteArray()))
                        .param("wallchartId", String.valueOf(chart)))
                .andExpect(jsonPath("$.msg").value("共2条，导入成功1条，失败1条。"));
        // Exactly one customer ends up on the chart, so the repeated name was not written twice.
        assertEquals(1, jdbc.queryForObject("SELECT count(1) FROM crm_wallchart_customer WHERE wallchart_id = ? AND del_flag = '0'",
                Integer.class, chart));
    }
}
