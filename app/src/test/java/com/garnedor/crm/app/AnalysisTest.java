/*
 * Integration tests for the CRM analysis endpoints, run through MockMvc against a real database.
 * Each test runs in a transaction that is rolled back, so the rows it writes are removed
 * afterwards. Before each test, seed writes a fixed set of rows with the inherited JdbcTemplate.
 * The test then sends requests through the inherited mvc and checks JSON paths against figures
 * worked out from those rows. Helpers add department trees, operations-support records or base
 * configuration where a test needs them. The config helper evicts cached values when it writes and
 * again after each test, so one test's settings do not leak into the next.
 */
package com.garnedor.crm.app;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasSize;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.garnedor.hussar.support.cache.util.DefaultCacheUtil;
import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.transaction.annotation.Transactional;

/**
 * Analysis (007_analysis): each controller's figures computed from one stage process, two customers, three
 * opportunities (ongoing 100000, won 200000, lost 50000) and their products, all of the signed-in user 1 in
 * department 100001. Rows roll back.
 */
@Transactional
class AnalysisTest extends CrmTestBase {

    /**
     * CUSTOMER owns ONGOING and WON, and OTHER_CUSTOMER owns LOST. The ids are fixed so that
     * assertions and later UPDATE statements can point at exact rows.
     */
    static final long CUSTOMER = 9720001L;
    static final long OTHER_CUSTOMER = 9720002L;
    static final long ONGOING = 9740001L;
    static final long WON = 9740002L;
    static final long LOST = 9740003L;
    /**
     * PRODUCT_A is sold on ONGOING and WON, and PRODUCT_B only on WON. The per-product totals
     * asserted below follow from this split.
     */
    static final long PRODUCT_A = 9730001L;
    static final long PRODUCT_B = 9730002L;

    /** the data every analysis reads; shared with the jobs' test */
    static void seed(org.springframework.jdbc.core.JdbcTemplate jdbc) {
        // The process is inserted published and default. The six stages below belong to it, and
        // their order_number values 1 to 6 set the order of stage lists, as in the 初步接洽,方案,赢单
        // string of the conversion test.
        jdbc.update("INSERT INTO crm_stage_process (stage_process_id, process_name, publish_status, is_default, del_flag) "
                + "VALUES (9710000, '标准流程', '1', '1', '0')");
        jdbc.update("INSERT INTO crm_opportunity_stage (customer_stage_id, customer_stage_name, stage_name_value, win_probability, order_number, "
                + "del_flag, stage_process_id, stage_type) VALUES (9710001, '初步接洽', '1', '10', 1, '0', 9710000, '00'), "
                + "(9710002, '方案', '2', '50', 2, '0', 9710000, '10'), (9710003, '赢单', '3', '100', 3, '0', 9710000, '20'), "
                + "(9710004, '输单', '4', '0', 4, '0', 9710000, '21'), (9710005, '无效', '5', '0', 5, '0', 9710000, '22'), "
                + "(9710006, '转化', '6', '0', 6, '0', 9710000, '23')");
        // Both customers are in charge of user 1 and owned by department 100001, so they appear in
        // unfiltered analyses and in those filtered on 100001. They were created 40 and 5 days
        // ago, in provinces 110000 and 310000, with industries t1 and t2.
        jdbc.update("INSERT INTO crm_customer (customer_id, customer_name, charge_person_id, charge_person_name, trade, customer_type, province, "
                + "create_person, create_time, own_department, own_department_name, state, del_flag, cust_level, customer_origin) VALUES "
                + "(?, '甲客户', 1, '管理员', 't1', 'n1', 110000, 1, DATE_SUB(NOW(), INTERVAL 40 DAY), 100001, '总部', '1', '0', 'l1', 'f1'), "
                + "(?, '乙客户', 1, '管理员', 't2', 'n2', 310000, 1, DATE_SUB(NOW(), INTERVAL 5 DAY), 100001, '总部', '1', '0', 'l2', 'f2')",
                CUSTOMER, OTHER_CUSTOMER);
        jdbc.update("INSERT INTO crm_product (product_id, product_name, short_name, product_price, del_flag, state) VALUES "
                + "(?, '产品A', 'A', 100, '0', '1'), (?, '产品B', 'B', 200, '0', '1')", PRODUCT_A, PRODUCT_B);
        // One parameterised statement inserts all three opportunities. The twelve placeholders, in
        // order, are: id, name, customer, stage id, amount, source, age in days, state, success
        // date, lose date, lose reasons and winning elements. Every other column is the same for
        // all three.
        String opportunity = "INSERT INTO crm_opportunity (opportunity_id, opportunity_name, customer_id, customer_name, charge_person_id, "
                + "charge_person_name, customer_stage_id, stage_process_id, opportunity_amount, opopportunity_from, create_person, create_time, "
                + "change_time, own_department, own_department_name, state, del_flag, process_state, success_date, lose_date, lose_reason, "
                + "winning_elements) VALUES (?, ?, ?, '客户', 1, '管理员', ?, 9710000, ?, ?, 1, DATE_SUB(NOW(), INTERVAL ? DAY), NOW(), 100001, '总部', "
                + "?, '0', '1', ?, ?, ?, ?)";
        // ONGOING is in 方案 (9710002) at 100000, from source o1, created 10 days ago, with no close
        // dates. It is the only open opportunity, which is why per-person ongoing counts come out
        // at 1.
        jdbc.update(opportunity, ONGOING, "商机一", CUSTOMER, 9710002, "100000", "o1", 10, "2", null, null, null, null);
        // WON is in 赢单, succeeded two days ago, and has winning element "2". It is the only
        // opportunity with a success date or a winning element.
        jdbc.update(opportunity, WON, "商机二", CUSTOMER, 9710003, "200000", "o2", 20, "8",
                java.sql.Timestamp.valueOf(java.time.LocalDateTime.now().minusDays(2)), null, null, "2");
        // LOST belongs to OTHER_CUSTOMER, is in 输单, and was lost three days ago with the reasons
        // "1,2". It shares source o1 with ONGOING, so o1 holds two of the three opportunities.
        jdbc.update(opportunity, LOST, "商机三", OTHER_CUSTOMER, 9710004, "50000", "o1", 15, "9", null,
                java.sql.Timestamp.valueOf(java.time.LocalDateTime.now().minusDays(3)), "1,2", null);
        // There are three live product lines: A 100000 on ONGOING, A 150000 on WON and B 50000 on
        // WON, which sum to 300000. The fourth line has del_flag '1' and carries 999900, an amount
        // that none of the asserted totals include.
        jdbc.update("INSERT INTO crm_opportunity_product (id, product_id, product_name, opportunity_id, sell_price, product_number, total_price, "
                + "del_flag) VALUES (9750001, ?, '产品A', ?, 100, 1000, 100000, '0'), (9750002, ?, '产品A', ?, 100, 1500, 150000, '0'), "
                + "(9750003, ?, '产品B', ?, 200, 250, 50000, '0'), (9750004, ?, '产品B', ?, 200, 9999, 999900, '1')",
                PRODUCT_A, ONGOING, PRODUCT_A, WON, PRODUCT_B, WON, PRODUCT_B, WON);
    }

    /**
     * Holds every key that config has written, so that forgetConfigs can evict exactly those keys.
     * It is static because the static helpers, which other tests share, use it.
     */
    private static final java.util.Set<String> CONFIGS = new java.util.HashSet<>();

    /** sets a base configuration; the code reads them through a cache, which is emptied of it now and after the test */
    static void config(org.springframework.jdbc.core.JdbcTemplate jdbc, String key, String value) {
        // The row is deleted first so that the key keeps a single row holding the new value, even
        // if the key was already in the table or is written twice in one test.
        jdbc.update("DELETE FROM crm_base_config WHERE config_key = ?", key);
        // Name and key are both set to the key, and the row id is a fresh IdWorker id, so repeated
        // writes never clash on the primary key.
        jdbc.update("INSERT INTO crm_base_config (config_id, name, config_key, config_value) VALUES (?, ?, ?, ?)",
                com.baomidou.mybatisplus.core.toolkit.IdWorker.getId(), key, key, value);
        CONFIGS.add(key);
        // Evicting after the insert makes the next read load the new row rather than a value
        // cached earlier. The prefix has to match the one the code reads the cache under, or the
        // eviction would miss.
        DefaultCacheUtil.evict("crm_config_prefix:" + key);
    }

    /**
     * Evicts each recorded key and then empties the set. Without this, a value cached during one
     * test could still be served to a later test after its row was rolled back.
     */
    static void forgetConfigs() {
        CONFIGS.forEach(key -> DefaultCacheUtil.evict("crm_config_prefix:" + key));
        CONFIGS.clear();
    }

    /**
     * Runs inside each test's transaction, so the seeded rows are rolled back together with
     * whatever the test writes.
     */
    @BeforeEach
    void data() {
        seed(jdbc);
    }

    /**
     * Runs after every test, including failed ones, so keys written by a failing test are evicted
     * too.
     */
    @AfterEach
    void forget() {
        forgetConfigs();
    }

    /**
     * Builds a JSON POST. Callers chain expectations on the returned ResultActions, or read the
     * body through andReturn.
     */
    private ResultActions postJson(String url, String body) throws Exception {
        return mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body));
    }

    // ---- won and lost opportunities

    @Test
    void loseReasonsAndWinningElementsAreCounted() throws Exception {
        // LOST gives two reasons ("1,2"), so there are two rows, and the row for 技术 counts one
        // opportunity.
        postJson("/crm/index/lose/count", "{}")
                .andExpect(jsonPath("$.data", hasSize(2)))
                .andExpect(jsonPath("$.data[?(@.loseReason == '技术')].loseCount").value(hasItem(1)));
        // WON is the only opportunity with a winning element, so its element is the first and only
        // row, with a count of 1.
        postJson("/crm/index/win/count", "{}").andExpect(jsonPath("$.data[0].winElement").value("技术"))
                .andExpect(jsonPath("$.data[0].count").value(1));
        // a reason no lost opportunity gave finds none
        long service = jdbc.queryForObject("SELECT s.id FROM sys_dic_single s JOIN sys_dic_type t ON t.id = s.type_id "
                + "WHERE t.type_name = 'lost_type' AND s.value = '3'", Long.class);
        // loseId takes the id of the dictionary entry, looked up by its value '3' under lost_type,
        // not the value itself. No lost opportunity gives that reason, so the page is empty.
        postJson("/crm/index/lose/list", "{\"loseId\":[" + service + "]}").andExpect(jsonPath("$.data.records", hasSize(0)));
    }

    // ---- customer profile

    @Test
    void customerProfileSumsTheCustomersOpportunitiesAndProducts() throws Exception {
        // CUSTOMER owns ONGOING (100000) and WON (200000), so the count is 2 and the amount is
        // 300000.00; LOST belongs to the other customer. Product coverage sums the live lines: A
        // 100000 + 150000 = 250000, B 50000, total 300000. A's share is 250000 / 300000 = 83.3 %,
        // shown as "83%", and it comes first. The deleted 999900 line would change both the total
        // and the share.
        mvc.perform(get("/customerProfile/getCustomerOpptyStats").param("customerId", String.valueOf(CUSTOMER)))
                .andExpect(jsonPath("$.data.opptyCount").value(2))
                .andExpect(jsonPath("$.data.opptyAmount").value("300000.00"))
                .andExpect(jsonPath("$.data.inFollowUpCount").value(1));
        // a deleted product line counts nowhere
        postJson("/customerProfile/getCustomerProductCoverage", "{\"customerId\":" + CUSTOMER + "}")
                .andExpect(jsonPath("$.data.totalAmount").value("300000.00"))
                .andExpect(jsonPath("$.data.productList[0].productName").value("产品A"))
                .andExpect(jsonPath("$.data.productList[0].amountProportion").value("83%"));
    }

    @Test
    void customerAnalysisCountsCustomersByIndustryAndDeal() throws Exception {
        // Two customers in all. Only CUSTOMER (industry t1) has a won opportunity, so one customer
        // has traded, and it appears under t1.
        postJson("/customerProfileAnalysis/industryAnalysis", "{}")
                .andExpect(jsonPath("$.data.customerNumber").value(2))
                .andExpect(jsonPath("$.data.tradedTotalNum").value(1))
                .andExpect(jsonPath("$.data.customerProfileAnalysisColumnVos[?(@.trade == 't1')].tradedNumber").value(hasItem(1)));
    }

    @Test
    void regionAnalysisCountsCustomersByProvinceAndListsTheOthers() throws Exception {
        // Two provinces have customers, and 110000 is shown by its name. The detail list still
        // holds 34 entries, more than just the two provinces that have customers.
        postJson("/customerProfileAnalysis/regionAnalysis", "{}")
                .andExpect(jsonPath("$.data.provinceNumber").value(2))
                .andExpect(jsonPath("$.data.regionAnalysisDetailsVos[?(@.province == 110000)].provinceName").value(hasItem("北京市")))
                .andExpect(jsonPath("$.data.regionAnalysisDetailsVos[?(@.province == 310000)].customerNum").value(hasItem(1)))
                .andExpect(jsonPath("$.data.regionAnalysisDetailsVos", hasSize(34)));
    }

    @Test
    void customerFunnelCountsTheOpportunitiesOfEachStageInStageListOrder() throws Exception {
        // the lost opportunity of the customer is not in the funnel
        jdbc.update("UPDATE crm_opportunity SET customer_id = ? WHERE opportunity_id = ?", CUSTOMER, LOST);
        // After the UPDATE, CUSTOMER owns one opportunity each in 方案, 赢单 and 输单. The funnel lists
        // only 方案 and 赢单, one each, in stage order. 初步接洽 has no opportunities and does not appear.
        postJson("/customerProfile/funnelCustomer", "{\"customerId\":" + CUSTOMER + ",\"successRateModel\":\"1\"}")
                .andExpect(jsonPath("$.data.funnel[*].stageName", contains("方案", "赢单")))
                .andExpect(jsonPath("$.data.funnel[*].opportunityCount", contains(1, 1)));
    }

    // ---- unified portal

    @Test
    void portalProductFunnelLeavesOutTheLostStage() throws Exception {
        // Giving LOST a product line puts product value in the lost stage. The funnel must still
        // leave 输单 out even then.
        jdbc.update("INSERT INTO crm_opportunity_product (id, product_id, product_name, opportunity_id, sell_price, product_number, total_price, "
                + "del_flag) VALUES (9750005, ?, '产品A', ?, 100, 500, 50000, '0')", PRODUCT_A, LOST);
        // The funnel must contain 赢单 and must have no entry named 输单.
        postJson("/unify/portal/funnel", "{\"funnelChoose\":\"2\"}")
                .andExpect(jsonPath("$.data.funnel[*].stageName", hasItem("赢单")))
                .andExpect(jsonPath("$.data.funnel[?(@.stageName == '输单')]", hasSize(0)));
    }

    @Test
    void portalProductSalesSumTheOpportunityProducts() throws Exception {
        // PRODUCT_A has two live lines, so its count is 2 and its amount is 100000 + 150000 =
        // 250000. PRODUCT_B has 50000. The deleted B line of 999900 is not part of B's amount.
        postJson("/unify/portal/product", "{\"timeRange\":\"4\"}")
                .andExpect(jsonPath("$.data.product[?(@.productId == " + PRODUCT_A + ")].totalCount").value(hasItem(2)))
                .andExpect(jsonPath("$.data.product[?(@.productId == " + PRODUCT_A + ")].totalAmount").value(hasItem(250000.0)))
                .andExpect(jsonPath("$.data.product[?(@.productId == " + PRODUCT_B + ")].totalAmount").value(hasItem(50000.0)));
    }

    /** the company leader (role 106) sees every province of crm_province_role: a province with a sub-department, the won
     *  opportunity in the sub-department, the ongoing one in the province itself */
    @Test
    void portalProvinceFiguresCountTheOpportunitiesOfTheSubDepartments() throws Exception {
        // Each organisation row uses the same id for stru_id and organ_id. sub's parent is
        // province, and province's parent is 100001.
        long province = 9790101L, sub = 9790102L;
        jdbc.update("INSERT INTO sys_stru (stru_id, organ_id, parent_id, stru_type, organ_alias, organ_code, del_flag) VALUES "
                + "(?, ?, 100001, '2', '华东省区', 'HD', '0'), (?, ?, ?, '2', '华东一部', 'HD1', '0')", province, province, sub, sub, province);
        // Links the new province to role 117 in crm_province_role. The portal reads its provinces
        // from this table.
        jdbc.update("INSERT INTO crm_province_role (id, province_id, role_id) VALUES (9790111, ?, 117)", province);
        jdbc.update("INSERT INTO sys_user_role (id, user_id, role_id) VALUES (9790121, 1, 106)");
        // WON moves into the sub-department and ONGOING into the province itself. Each figure
        // below can then show which of the two it counted.
        jdbc.update("UPDATE crm_opportunity SET own_department = ? WHERE opportunity_id = ?", sub, WON);
        jdbc.update("UPDATE crm_opportunity SET own_department = ? WHERE opportunity_id = ?", province, ONGOING);
        // Count 1 with amount 200000 can only be WON, reached through the sub-department. ONGOING
        // (100000), although owned by the province itself, is not part of this figure.
        postJson("/unify/portal/province", "{}")
                .andExpect(jsonPath("$.data.province[?(@.provinceId == " + province + ")].opportunityCount").value(hasItem(1)))
                .andExpect(jsonPath("$.data.province[?(@.provinceId == " + province + ")].opportunityAmount").value(hasItem(200000.0)));
        // by stage (in the order of salesProcess_StageList, the stages of the default process without opportunities too): 方案 of the
        // province itself, 赢单 of its sub-department
        postJson("/unify/portal/province2", "{}")
                .andExpect(jsonPath("$.data[?(@.provinceId == " + province + ")].stageList[?(@.opportunityCount > 0)].customerStageName",
                        contains("方案", "赢单")))
                .andExpect(jsonPath("$.data[?(@.provinceId == " + province + ")].stageList[?(@.opportunityCount > 0)].opportunityCount",
                        contains(1, 1)));
    }

    @Test
    void portalApiRefusesAnUnknownUser() {
        // mvc.perform lets the exception raised while handling the request propagate, so the
        // refusal arrives as a thrown exception. Its message is checked on the cause.
        Exception e = assertThrows(Exception.class, () -> postJson("/unify/portal/protalProductAmountList", "{\"currentUserId\":424242}"));
        assertTrue(String.valueOf(e.getCause()).contains("当前用户不存在"));
    }

    // ---- data monitor

    @Test
    void monitorRuleFindsAbnormalOpportunitiesUntilIgnored() throws Exception {
        // The rule keeps opportunities whose field 7002003 is above 150000. Of the amounts 100000,
        // 200000 and 50000, only WON's 200000 qualifies. The endpoint answers true once the rule
        // is saved.
        postJson("/dataMonitor/saveOrUpdateMonitorRuleConfig", "{\"ruleName\":\"大额商机\",\"targetType\":\"2\",\"ruleState\":\"1\","
                + "\"ignoreFlag\":\"0\",\"pushFlag\":\"0\",\"showFields\":[7002002,7002003],\"conditionRelationObject\":{\"children\":"
                + "[{\"fieldId\":\"7002003\",\"match\":\"3\",\"value1\":\"150000\"}]}}").andExpect(jsonPath("$.data").value(true));
        // Saving the rule also stores the SQL built from its condition. The check looks for the
        // amount comparison in that SQL.
        postJson("/dataMonitor/selectMonitorRuleList", "{\"current\":1,\"size\":10}")
                .andExpect(jsonPath("$.data.records[?(@.ruleName == '大额商机')].ruleQuerySql").value(hasItem(
                        org.hamcrest.Matchers.containsString("co.OPPORTUNITY_AMOUNT > 150000"))));
        // The id is read as text so it can be placed unquoted into the JSON bodies that follow.
        String rule = jdbc.queryForObject("SELECT CAST(rule_id AS CHAR) FROM crm_monitoring_rules WHERE rule_name = '大额商机'", String.class);
        // Exactly one abnormal record, WON, as the 150000 threshold predicts.
        postJson("/dataMonitor/getAbnormalDataList", "{\"ruleId\":" + rule + ",\"current\":1,\"size\":10}")
                .andExpect(jsonPath("$.data.records", hasSize(1)))
                .andExpect(jsonPath("$.data.records[0].OPPORTUNITY_ID").value(WON));
        // All seeded opportunities belong to 总部, so the per-department count has a single row
        // holding WON's 1.
        postJson("/dataMonitor/getProvinceAbnormalCount", "{\"ruleId\":" + rule + "}")
                .andExpect(jsonPath("$.data[0].ownDepartmentName").value("总部"))
                .andExpect(jsonPath("$.data[0].abnormalDataCount").value(1));
        // Marks WON as ignored for this rule. The next listing of the same rule must then come
        // back empty.
        postJson("/dataMonitor/addIgnoreData", "[{\"ruleId\":" + rule + ",\"businessId\":" + WON + ",\"targetType\":\"2\"}]");
        postJson("/dataMonitor/getAbnormalDataList", "{\"ruleId\":" + rule + ",\"current\":1,\"size\":10}")
                .andExpect(jsonPath("$.data.records", hasSize(0)));
    }

    // ---- intelligent analysis

    @Test
    void lastWeekSaveCountsTheOngoingOpportunitiesOfEachPerson() throws Exception {
        // The endpoint stores a snapshot per person. User 1 has only ONGOING open in process
        // 9710000, so the stored count is 1.
        mvc.perform(post("/lastWeek/save")).andExpect(jsonPath("$.success").value(true));
        assertEquals(Integer.valueOf(1), jdbc.queryForObject("SELECT opportunity_count FROM crm_last_week_oppo_num "
                + "WHERE type = 'person' AND type_id = 1 AND stage_process_id = 9710000", Integer.class));
    }

    @Test
    void distributionCountsEachPersonsOpportunitiesByStage() throws Exception {
        // Only ONGOING lies among the four chosen stages outside 赢单 and 输单. Its stage 方案 is second
        // both in the list and by stage_name_value, so it lands in the stage2 columns with 1 and
        // 100000.
        postJson("/oppoDistribute/chargePerson2", "{\"stageProcessId\":9710000,\"showCustStageIds\":[\"9710001\",\"9710002\",\"9710003\","
                + "\"9710004\"]}")
                .andExpect(jsonPath("$.data[0].chargePersonId").value("1"))
                .andExpect(jsonPath("$.data[0].stage2Count").value(1))
                .andExpect(jsonPath("$.data[0].stage2Amount").value(100000.0));
        // no stage chosen, no table
        postJson("/oppoDistribute/chargePerson2", "{\"stageProcessId\":9710000}").andExpect(jsonPath("$.data", hasSize(0)));
    }

    @Test
    void salespersonOverviewCountsTheirCustomersAndOpportunities() throws Exception {
        // Both seeded customers and all three seeded opportunities are in charge of user 1.
        postJson("/salespersonAnalysis/getSalesDataOverview", "{\"salePersonId\":1}")
                .andExpect(jsonPath("$.data.custTotal").value(2))
                .andExpect(jsonPath("$.data.oppoTotal").value(3));
    }

    @Test
    void salesmanScoreIsPlacedAmongAllSalesmen() throws Exception {
        // Adds a second salesman so that user 1 has someone to be ranked against.
        jdbc.update("INSERT INTO sys_users (id, user_account, user_name, department_id, is_delete) VALUES (9770001, 'sm1', '销售一', 100001, '0')");
        // Both users get role 117, so the ranking compares exactly these two.
        jdbc.update("INSERT INTO sys_user_role (id, user_id, role_id) VALUES (9770011, 1, 117), (9770012, 9770001, 117)");
        // User 1 scores 80 and the other salesman 60. User 1 is therefore ahead of 1 of 2, which
        // gives the expected 50.
        jdbc.update("INSERT INTO crm_salesman_score (salesman_score_id, user_id, user_name, sum_all, sum_performance, sum_behavior, product_sales, "
                + "product_coverage) VALUES (9770021, 1, '管理员', 80, 30, 20, 3, 1), (9770022, 9770001, '销售一', 60, 30, 20, 3, 1)");
        // The score lists read these thresholds from base configuration through the cache, which
        // config evicts as it writes.
        config(jdbc, "high_score_demarcation_condition", "80");
        config(jdbc, "low_score_demarcation_condition", "20");
        config(jdbc, "product_sales_condition", "5");
        // the better of two salesmen is ahead of half of them
        postJson("/salesmanScore/selectSalesmanScoreList", "{\"userIdList\":[1]}")
                .andExpect(jsonPath("$.data[0].userId").value(1))
                .andExpect(jsonPath("$.data[0].exceedingPercentage").value(50));
    }

    @Test
    void stageConversionNamesTheStagesBeforeTheEnd() throws Exception {
        // The stages of 9710000 that come before the end are named in order_number order, joined
        // by commas.
        postJson("/opportunityStageAnalysis/lastYearConversionInfo", "{}")
                .andExpect(jsonPath("$.data[?(@.stageProcessId == 9710000)].customerStageName").value(hasItem("初步接洽,方案,赢单")));
    }

    // ---- figures of the operations-support system (its stand-in keeps the records posted to it)

    /** a salesman with a code of his own in the OS; returns the user id */
    private long osSalesman(String code) {
        // The OS code goes into char1; that column is how this user is linked to the posted
        // records. The id is fixed, so a test may call this at most once.
        jdbc.update("INSERT INTO sys_users (id, user_account, user_name, department_id, is_delete, char1) VALUES (9770101, 'os1', '销售甲', 100001, '0', ?)", code);
        return 9770101L;
    }

    private void osRecord(String set, String json) throws Exception {
        postJson("/stand-in/unify/yyzc/records/" + set, json).andExpect(jsonPath("$.success").value(true));
    }

    @Test
    void saleDataOverviewSumsThisMonthAgainstLastMonth() throws Exception {
        String code = "os-" + System.nanoTime();
        long user = osSalesman(code);
        java.time.LocalDate today = java.time.LocalDate.now();
        // This month's contract: gross 300 and net 280, signed today.
        osRecord("contract-data", "{\"userId\":\"" + code + "\",\"HTJE\":\"300\",\"JHTE\":\"280\",\"QDRQ\":\"" + today + "\"}");
        // Last month's contract is dated the first of that month, which lies inside last month
        // whatever day today is.
        osRecord("contract-data", "{\"userId\":\"" + code + "\",\"HTJE\":\"200\",\"JHTE\":\"280\",\"QDRQ\":\""
                + today.minusMonths(1).withDayOfMonth(1) + "\"}");
        // Income exists only for this month. Last month therefore has no base to compare against.
        osRecord("income-data", "{\"userId\":\"" + code + "\",\"HKJE\":\"50\",\"RLSJ\":\"" + today + " 10:00:00\"}");
        // Gross rises from 200 to 300: (300 − 200) / 200 = 50.00%, rising. Net stays at 280,
        // giving 0.00%. Income has nothing last month, so its change is "--".
        postJson("/salespersonAnalysis/saleDataOverview", "{\"userId\":" + user + ",\"timeRange\":\"2\"}")
                .andExpect(jsonPath("$.data.contractAmount").value("300.00"))
                .andExpect(jsonPath("$.data.contractInComeAmount").value("50.00"))
                .andExpect(jsonPath("$.data.contractAmountPercent.sequential").value("50.00%"))
                .andExpect(jsonPath("$.data.contractAmountPercent.rising").value(true))
                .andExpect(jsonPath("$.data.netContractAmountPercent.sequential").value("0.00%"))
                .andExpect(jsonPath("$.data.contractInComeAmountPercent.sequential").value("--"));
    }

    @Test
    void contractPageListsTheSalesmansContractsInTheTime() throws Exception {
        String code = "os-" + System.nanoTime();
        long user = osSalesman(code);
        // HT1 to HT3 fall in March, the last of them on the 31st. HT4 falls on 1 April, just
        // outside the range.
        for (String[] c : new String[][] {{"HT1", "2024-03-01"}, {"HT2", "2024-03-15"}, {"HT3", "2024-03-31"}, {"HT4", "2024-04-01"}}) {
            osRecord("contract-data", "{\"userId\":\"" + code + "\",\"HTBH\":\"" + c[0] + "\",\"HTJE\":\"10\",\"JHTE\":\"9\","
                    + "\"HTYS\":\"1\",\"QDRQ\":\"" + c[1] + "\"}");
        }
        // Three contracts match, so the total is 3. With page size 2, page 2 holds only the third,
        // HT3. That HT3 is included shows the end date is inclusive.
        postJson("/salespersonAnalysis/contractList", "{\"userId\":" + user + ",\"startTime\":\"2024-03-01\",\"endTime\":\"2024-03-31\","
                + "\"current\":2,\"size\":2}")
                .andExpect(jsonPath("$.data.total").value(3))
                .andExpect(jsonPath("$.data.records", hasSize(1)))
                .andExpect(jsonPath("$.data.records[0].contractNumber").value("HT3"))
                .andExpect(jsonPath("$.data.records[0].signTime").value("2024-03-31"));
    }

    @Test
    void customerContractAmountAndPaymentSumTheCustomersContracts() throws Exception {
        String name = "甲客户-" + System.nanoTime();
        jdbc.update("UPDATE crm_customer SET customer_name = ? WHERE customer_id = ?", name, CUSTOMER);
        osRecord("income-by-customer", "{\"customer\":\"" + name + "\",\"htbh\":\"HT1\",\"htje\":\"1000\",\"jhte\":\"900\"}");
        osRecord("income-by-customer", "{\"customer\":\"" + name + "\",\"htbh\":\"HT2\",\"htje\":\"500.5\",\"jhte\":\"400\"}");
        // Belongs to another customer name, so it must not add to CUSTOMER's figures.
        osRecord("income-by-customer", "{\"customer\":\"乙客户\",\"htbh\":\"HT3\",\"htje\":\"7\",\"jhte\":\"7\"}");
        // Two contracts. Gross is 1000 + 500.5 = 1500.5 and net is 900 + 400 = 1300.
        postJson("/customerProfile/getContractAmount", "{\"customerId\":" + CUSTOMER + "}")
                .andExpect(jsonPath("$.data.allContractCount").value(2))
                .andExpect(jsonPath("$.data.allContractAmount").value(1500.5))
                .andExpect(jsonPath("$.data.netContractAmount").value(1300.0));
        // what has come back of them: a payment of 600 on HT1 leaves 900.5 (60.01 %) unpaid
        osRecord("returned-money-by-customer", "{\"customer\":\"" + name + "\",\"htbh\":\"HT1\",\"htje\":\"1000\",\"hkje\":\"600\"}");
        // One payment of 600, against 1500.5 of contracts.
        postJson("/customerProfile/getContractPayment", "{\"customerId\":" + CUSTOMER + ",\"searchType\":\"0\"}")
                .andExpect(jsonPath("$.data.paymentCount").value(1))
                .andExpect(jsonPath("$.data.paymentAmount").value(600.0))
                .andExpect(jsonPath("$.data.noPaymentAmount").value(900.5))
                .andExpect(jsonPath("$.data.paymentPatio").value(60.01));
    }

    // ---- marketing evaluation

    @Test
    void opportunityTrendBySourceHasAColumnForEachShownSourceOfTheDictionary() throws Exception {
        // With dimension "2", each date column has one entry per shown source, in the order of the
        // source dictionary.
        postJson("/marketingEvaluation/selectOpportunityTrend", "{\"opportunityTrendDimension\":\"2\",\"dateCondition\":\"1\"}")
                .andExpect(jsonPath("$.data.opportunityTrendDateVoList[0].opportunityTrendProductVoList[*].name",
                        contains("网络获取", "自拓", "老客户", "官网", "招投标信息", "其他")));
    }

    @Test
    void opportunitySourcesShareTheNewOpportunities() throws Exception {
        // All three seeded opportunities were created 10 to 20 days ago and count as new. o1 has
        // two of them: 2 / 3 = 66.67%.
        postJson("/marketingEvaluation/opportunitySourcesAnalysis", "{\"timeRange\":\"4\"}")
                .andExpect(jsonPath("$.data.newOpportunityNumbers").value(3))
                .andExpect(jsonPath("$.data.opportunityFromVos[?(@.opportunityFromId == 'o1')].opportunityPercentage").value(hasItem("66.67%")));
    }

    @Test
    void contractAnalysisListsWonOpportunitiesWithTheirContracts() throws Exception {
        // The second contract is deleted (del_flag '1'), so only 180000 of contract amount counts.
        jdbc.update("INSERT INTO crm_contract (contract_id, contract_name, opportunity_id, contract_amount, net_contract_amount, del_flag) "
                + "VALUES (9780001, '合同一', ?, 180000, 170000, '0'), (9780002, '作废合同', ?, 90000, 90000, '1')", WON, WON);
        // WON is the only won opportunity and heads the list. The total row is in units of 10000:
        // 200000 / 10000 = 20.0 and 180000 / 10000 = 18.0.
        postJson("/opportunityContract/list", "{\"deptIds\":[100001]}")
                .andExpect(jsonPath("$.data.records[0].opportunityId").value(WON))
                .andExpect(jsonPath("$.data.records[?(@.opportunityName == '合计（万元）')].opportunityAmount").value(hasItem(20.0)))
                .andExpect(jsonPath("$.data.records[?(@.opportunityName == '合计（万元）')].contractAmount").value(hasItem(18.0)));
    }

    @Test
    void salespersonOpportunityPopUpFiltersByStage() throws Exception {
        // Only ONGOING is in 9710002 (方案), so one record, and it is that opportunity.
        postJson("/salespersonOppoAnalysis/oppoAnalysisPopUp", "{\"stageProcessId\":9710000,\"stages\":[\"9710002\"]}")
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].opportunityId").value(ONGOING));
    }

    /** with the portrait and its AI reading on: the AI stand-in reads the budget of the follow-up, above the products' 100000 */
    @Test
    void portraitRefreshScoresTheFiveDimensionsOfTheOpportunity() throws Exception {
        // The portrait and its AI reading are both read from base configuration. Both switches are
        // on before the follow-up is added.
        config(jdbc, "opportunity_portrait_switch", "1");
        config(jdbc, "opportunity_portrait_ai", "1");
        postJson("/trackRecord/add", "{\"businessType\":\"2\",\"typeId\":" + ONGOING + ",\"businessName\":\"商机一\",\"recordType\":\"1\","
                + "\"recordContent\":\"客户今年预算50万元\",\"fileId\":[],\"opportunityIdList\":[],\"contactIdList\":[]}");
        postJson("/opportunityPortrait/refreshPortrait", "{\"opportunityIds\":[\"" + ONGOING + "\"]}").andExpect(jsonPath("$.data").value(true));
        // The refresh writes one score row for each of the five dimensions.
        assertEquals(5, jdbc.queryForObject("SELECT COUNT(*) FROM crm_oppty_portrait_score WHERE opportunity_id = ?", Integer.class, ONGOING));
        assertEquals(java.util.Map.of("system_score", 5.0, "replace_text", "{\"budget\":500000.0}",
                "positive_conclusion", "客户预算${budget}元，高于商机产品总价，预算充足。"), jdbc.queryForMap("SELECT system_score, replace_text, "
                + "positive_conclusion FROM crm_oppty_portrait_score WHERE opportunity_id = ? AND scope_dimension = 'dimension_budget'", ONGOING));
    }

    @Test
    void portraitShowsTheCorrectedScoreRatherThanTheSystemsOne() throws Exception {
        // The budget row has system score 6 and artificial score 8. The shown score must be 8.
        jdbc.update("INSERT INTO crm_oppty_portrait_score (portrait_id, opportunity_id, scope_dimension, system_score, artificial_score) "
                + "VALUES (9790001, ?, 'dimension_budget', 6, 8)", ONGOING);
        config(jdbc, "opportunity_portrait_switch", "1");
        // Sets each of the five dimension configurations, named after the dimension with a score
        // standard of 10. Budget is written first and is expected first in the answer.
        for (String dimension : new String[] {"budget", "authority", "need", "time", "competitor"}) {
            config(jdbc, "dimension_" + dimension, "{\"name\":\"" + dimension + "\",\"scoreStandard\":\"10\"}");
        }
        mvc.perform(get("/opportunityPortrait/selectPortraitInfo").param("opportunityId", String.valueOf(ONGOING)))
                .andExpect(jsonPath("$.data[0].dimensionName").value("budget"))
                .andExpect(jsonPath("$.data[0].finalScore").value(8.0));
    }

    // ---- department filters: a department stands for the users on its tree, matched with the charge person

    static final long DEPARTMENT = 9790201L;
    /**
     * SALESMAN sits in TEAM, which lies below DEPARTMENT. A filter on DEPARTMENT can reach his
     * data only by walking the tree down to TEAM.
     */
    static final long SALESMAN = 9790202L;
    static final long TEAM = 9790203L;

    /** 华南部 (code HNB) below 总部 and its 广州组, whose salesman is in charge of 丙客户 (Guangdong, industry t3), its contact and
     *  商机四 (自拓, new today, no products or dates, not followed up); user 1 is given the right to see all customers, contacts and
     *  opportunities */
    private void departmentWithItsSalesmansData() throws Exception {
        // DEPARTMENT has code HNB, which the tests also use as a filter. TEAM's parent is
        // DEPARTMENT.
        jdbc.update("INSERT INTO sys_stru (stru_id, organ_id, parent_id, stru_type, organ_alias, organ_code, del_flag) VALUES (?, ?, 100001, '2', '华南部', 'HNB', '0'), "
                + "(?, ?, ?, '2', '广州组', 'HNB1', '0')", DEPARTMENT, DEPARTMENT, TEAM, TEAM, DEPARTMENT);
        jdbc.update("INSERT INTO sys_users (id, user_account, user_name, department_id, is_delete) VALUES (?, 'hn1', '华南销售', ?, '0')", SALESMAN, TEAM);
        // 丙客户 is in charge of SALESMAN and owned by TEAM, in province 440000 with industry t3. It
        // is the only customer the department filter should return.
        jdbc.update("INSERT INTO crm_customer (customer_id, customer_name, charge_person_id, charge_person_name, trade, province, create_person, create_time, "
                + "own_department, own_department_name, state, del_flag) VALUES (9720003, '丙客户', ?, '华南销售', 't3', 440000, ?, DATE_SUB(NOW(), "
                + "INTERVAL 5 DAY), ?, '广州组', '1', '0')", SALESMAN, SALESMAN, TEAM);
        jdbc.update("INSERT INTO crm_contact (contact_id, contact_name, customer_id, customer_name, charge_person_id, own_department, create_time, del_flag) "
                + "VALUES (9760001, '丙联系人', 9720003, '丙客户', ?, ?, NOW(), '0')", SALESMAN, TEAM);
        // 商机四 is in 初步接洽 (9710001) at 70000, from source '5', created now, with no products or
        // close dates.
        jdbc.update("INSERT INTO crm_opportunity (opportunity_id, opportunity_name, customer_id, customer_name, charge_person_id, charge_person_name, "
                + "customer_stage_id, stage_process_id, opportunity_amount, opopportunity_from, create_person, create_time, own_department, "
                + "own_department_name, state, del_flag) VALUES (9740004, '商机四', 9720003, '丙客户', ?, '华南销售', 9710001, 9710000, 70000, '5', ?, "
                + "NOW(), ?, '广州组', '2', '0')", SALESMAN, SALESMAN, TEAM);
        // The fresh id serves as both the row id and the role id. The role is therefore new and
        // held by user 1 alone.
        long role = com.baomidou.mybatisplus.core.toolkit.IdWorker.getId();
        jdbc.update("INSERT INTO sys_user_role (id, user_id, role_id) VALUES (?, 1, ?)", role, role);
        // Saves data rights for modules 4, 5 and 6 of the new role. The tests rely on the answer
        // being 保存成功 before they query.
        postJson("/dataRight/manage/save", "[{\"roleId\":" + role + ",\"dataRightModule\":\"4\",\"dataRightType\":\"4\"},{\"roleId\":" + role
                + ",\"dataRightModule\":\"5\",\"dataRightType\":\"4\"},{\"roleId\":" + role + ",\"dataRightModule\":\"6\",\"dataRightType\":\"4\"}]")
                .andExpect(jsonPath("$.msg").value("保存成功"));
    }

    @Test
    void customerAnalysesOfADepartmentCountTheCustomersOfItsPeople() throws Exception {
        departmentWithItsSalesmansData();
        // Filtering on DEPARTMENT returns only 丙客户. It is found through its charge person in TEAM,
        // even though DEPARTMENT owns no customer directly.
        postJson("/customerProfileAnalysis/industryAnalysis", "{\"deptIds\":[" + DEPARTMENT + "]}")
                .andExpect(jsonPath("$.data.customerNumber").value(1))
                .andExpect(jsonPath("$.data.customerProfileAnalysisColumnVos[*].trade", contains("t3")));
        // 丙客户's province 440000 is the only province with a customer in the department.
        postJson("/customerProfileAnalysis/regionAnalysis", "{\"deptIds\":[" + DEPARTMENT + "]}")
                .andExpect(jsonPath("$.data.provinceNumber").value(1))
                .andExpect(jsonPath("$.data.regionAnalysisDetailsVos[?(@.province == 440000)].customerNum").value(hasItem(1)));
        // no department chosen: every customer
        postJson("/customerProfileAnalysis/industryAnalysis", "{\"deptIds\":[]}").andExpect(jsonPath("$.data.customerNumber").value(3));
    }

    @Test
    void marketingAnalysesOfADepartmentCountTheOpportunitiesOfItsPeople() throws Exception {
        departmentWithItsSalesmansData();
        // 商机四 is the department's only opportunity. Its source '5' is therefore the top source,
        // shown by its name 自拓.
        postJson("/marketingEvaluation/selectOpportunityTrend", "{\"opportunityTrendDimension\":\"2\",\"dateCondition\":\"1\",\"deptIds\":["
                + DEPARTMENT + "]}").andExpect(jsonPath("$.data.opportunityCount").value(1)).andExpect(jsonPath("$.data.maxName").value("自拓"));
        // The drill-down for source '5' within DEPARTMENT lists only 商机四.
        postJson("/marketingEvaluation/selectOpportunityTrendList", "{\"opportunityTrendDimension\":\"2\",\"dateCondition\":\"1\",\"searchKey\":\"\","
                + "\"opportunityFroms\":[\"5\"],\"deptIds\":[" + DEPARTMENT + "]}").andExpect(jsonPath("$.data.records[*].opportunityName", contains("商机四")));
        // This endpoint takes departments as ownDepartments strings. Only source '5' has any
        // opportunities there.
        postJson("/marketingEvaluation/getCampaignAnalysis", "{\"statisticsDimension\":\"1\",\"ownDepartments\":[\"" + DEPARTMENT + "\"]}")
                .andExpect(jsonPath("$.data[?(@.allOppoTotal > 0)].opportunityFromValue", contains("5")));
        // the department given by its code
        postJson("/marketingEvaluation/selectCrmOpportunityList", "{\"current\":1,\"size\":10,\"ownDepartments\":[\"HNB\"]}")
                .andExpect(jsonPath("$.data.records[*].opportunityName", contains("商机四")));
        // no department chosen: every opportunity of the source
        postJson("/marketingEvaluation/selectOpportunityTrendList", "{\"opportunityTrendDimension\":\"2\",\"dateCondition\":\"1\",\"searchKey\":\"\","
                + "\"opportunityFroms\":[\"o1\"],\"deptIds\":[]}").andExpect(jsonPath("$.data.records[*].opportunityName", contains("商机一", "商机三")));
    }

    /** the top of the organisation (100001, as the code names it) stands for everyone on its tree, the signed-in user too, and no one
     *  of a unit outside it */
    @Test
    void theTopDepartmentHoldsTheSignedInUsersRecords() throws Exception {
        // The outside unit has parent 0, so it lies outside the tree of 100001.
        jdbc.update("INSERT INTO sys_stru (stru_id, organ_id, parent_id, stru_type, organ_alias, del_flag) VALUES (9790301, 9790301, 0, '1', '外单位', '0')");
        jdbc.update("INSERT INTO sys_users (id, user_account, user_name, department_id, is_delete) VALUES (9790302, 'out1', '外单位销售', 9790301, '0')");
        // An o1 opportunity whose charge person sits in the outside unit. The filter on 100001
        // must leave it out.
        jdbc.update("INSERT INTO crm_opportunity (opportunity_id, opportunity_name, charge_person_id, opopportunity_from, create_time, del_flag) "
                + "VALUES (9740005, '外单位商机', 9790302, 'o1', NOW(), '0')");
        // Returns the same two o1 opportunities as the unfiltered drill-down, which proves the
        // outside unit's 外单位商机 is excluded.
        postJson("/marketingEvaluation/selectOpportunityTrendList", "{\"opportunityTrendDimension\":\"2\",\"dateCondition\":\"1\",\"searchKey\":\"\","
                + "\"opportunityFroms\":[\"o1\"],\"deptIds\":[100001]}").andExpect(jsonPath("$.data.records[*].opportunityName", contains("商机一", "商机三")));
    }

    @Test
    void analysisListsAndFiguresOfADepartmentShowTheDataOfItsPeople() throws Exception {
        departmentWithItsSalesmansData();
        // 商机四 has no products or dates, so it is flagged abnormal and is the only one in the
        // department.
        postJson("/oppoDistribute/abnormalAnalysisList", "{\"opportunityAbnormalInfo\":\"1\",\"current\":1,\"size\":10,\"deptIds\":[" + DEPARTMENT + "]}")
                .andExpect(jsonPath("$.data.records[*].opportunityName", contains("商机四")));
        // This list takes departments as selectRowIds with dimension "1". 商机四 has not been
        // followed up.
        postJson("/oppoDistribute/followUpAnalysisList", "{\"overdueFollow\":\"3\",\"current\":1,\"size\":10,\"dimension\":\"1\",\"selectRowIds\":["
                + DEPARTMENT + "]}").andExpect(jsonPath("$.data.records[*].opportunityName", contains("商机四")));
        postJson("/oppoDistribute/abnormalAnalysisCustomerList", "{\"current\":1,\"size\":10,\"deptIds\":[" + DEPARTMENT + "]}")
                .andExpect(jsonPath("$.data.records[*].customerName", contains("丙客户")));
        // Within stage 9710001, SALESMAN has one abnormal customer, and the 合计 row shows the same
        // 1.
        postJson("/oppoDistribute/abnormalAnalysisPerson", "{\"stageProcessId\":9710000,\"showCustStageIds\":[\"9710001\"],\"transOwnDepartmentIds\":[\""
                + DEPARTMENT + "\"]}").andExpect(jsonPath("$.data[?(@.chargePersonId == '" + SALESMAN + "')].cellVoList[?(@.dataType == "
                + "'customerAbnormalInfo')].countnum").value(contains(1))).andExpect(jsonPath("$.data[?(@.deptId == '合计')].cellVoList[?(@.dataType == "
                + "'customerAbnormalInfo')].countnum").value(contains(1)));
        // Of stages 9710001 and 9710002, the department has only 商机四, so the total is "1".
        postJson("/unify/portal/increase", "{\"timeRange\":\"4\",\"stageIds\":[9710001,9710002],\"deptIds\":[" + DEPARTMENT + "]}")
                .andExpect(jsonPath("$.data.opportunityCount.total").value("1"));
        // The department's only customer is 丙客户.
        postJson("/salespersonAnalysis/getCustomerList", "{\"current\":1,\"size\":10,\"ownDepartments\":[\"" + DEPARTMENT + "\"]}")
                .andExpect(jsonPath("$.data.records[*].customerName", contains("丙客户")));
        // the department given by its code
        postJson("/salespersonAnalysis/getSalesCustomerPopup", "{\"current\":1,\"size\":10,\"ownDepartments\":[\"HNB\"]}")
                .andExpect(jsonPath("$.data.records[*].contactName", contains("丙联系人")));
    }

    // ---- analyses given departments (transOwnDepartmentIds): the opportunities of the departments and their sub-departments

    /** a customer and an opportunity of 默认流程 (810100) in the stage, made by user 1 and handed to the user, whose department it takes */
    private void handedTo(long user, String name, int stage) throws Exception {
        // $.data of the save answer is the new customer id. toString turns it into text for the
        // JSON bodies that follow.
        String customer = JsonPath.read(postJson("/Customer/saveCrmCustomer", "{\"customerName\":\"" + name + "\",\"telephone\":\"\"}")
                .andReturn().getResponse().getContentAsString(), "$.data").toString();
        // The customer must be in the user's charge first. The opportunity added next then belongs
        // to a customer the user holds.
        postJson("/Customer/customerTransfer", "[{\"customerId\":" + customer + ",\"oldChargePersonId\":\"1\",\"newChargePersonId\":\"" + user
                + "\",\"newChargePersonName\":\"" + name + "\"}]").andExpect(jsonPath("$.data.transferResult").value(true));
        // The opportunity refers to the customer created above, so the order of these calls
        // matters.
        String opportunity = JsonPath.read(postJson("/opportunity/add", "{\"opportunityName\":\"" + name + "\",\"customerId\":" + customer
                + ",\"customerName\":\"" + name + "\",\"stageProcessId\":810100,\"customerStageId\":\"" + stage + "\",\"opportunityAmount\":\"1000\"}")
                .andReturn().getResponse().getContentAsString(), "$.data").toString();
        // Hands the opportunity to the user with keepFlag "1". The transfer has to report success.
        postJson("/opportunity/opportunityTransfer", "[{\"opportunityId\":" + opportunity + ",\"newChargePersonId\":\"" + user
                + "\",\"newChargePersonName\":\"" + name + "\",\"keepFlag\":\"1\"}]").andExpect(jsonPath("$.data.transferResult").value(true));
    }

    /** departments X (with X1) and Y below the top (100001), a user in each with a customer and an opportunity: X's and Y's in
     *  方案, X1's in 谈判; answers X and the users of X, X1 and Y */
    private long[] departmentsXAndY() throws Exception {
        // Fresh IdWorker ids keep the departments and users distinct from any existing rows.
        long x = IdWorker.getId(), x1 = IdWorker.getId(), y = IdWorker.getId(), ux = IdWorker.getId(), ux1 = IdWorker.getId(), uy = IdWorker.getId();
        // X has is_leaf 'N' at level 2. X1 is a leaf at level 3 below X, and Y is a leaf at level
        // 2.
        jdbc.update("INSERT INTO sys_stru (stru_id, organ_id, parent_id, stru_type, stru_level, organ_alias, is_leaf, del_flag) VALUES (?, ?, ?, '2', ?, "
                + "'X部', 'N', '0'), (?, ?, ?, '2', ?, 'X1组', 'Y', '0'), (?, ?, ?, '2', ?, 'Y部', 'Y', '0')",
                x, x, 100001, 2, x1, x1, x, 3, y, y, 100001, 2);
        // Each user's account is their id with a prefix, which keeps accounts unique across runs.
        jdbc.update("INSERT INTO sys_users (id, user_account, user_name, department_id, is_delete, security_level) VALUES (?, ?, 'X销售', ?, '0', 1), "
                + "(?, ?, 'X1销售', ?, '0', 1), (?, ?, 'Y销售', ?, '0', 1)", ux, "x" + ux, x, ux1, "x" + ux1, x1, uy, "y" + uy, y);
        // Stage ids 4 and 5 belong to process 810100. X's and Y's opportunities share stage 4, and
        // X1's is in stage 5.
        handedTo(ux, "X" + ux, 4);
        handedTo(ux1, "X1" + ux1, 5);
        handedTo(uy, "Y" + uy, 4);
        // Order of the answer: X, then the users of X, X1 and Y. Tests read them as d[0] to d[3].
        return new long[] {x, ux, ux1, uy};
    }

    @Test
    void distributionAbnormalAndFollowUpAnalysesOfADepartmentCountItsOpportunities() throws Exception {
        long[] d = departmentsXAndY();
        String x = String.valueOf(d[0]), ux = String.valueOf(d[1]), ux1 = String.valueOf(d[2]);
        // the sub-department's people too
        postJson("/oppoDistribute/chargePerson2", "{\"stageProcessId\":810100,\"showCustStageIds\":[\"4\",\"5\"],\"transOwnDepartmentIds\":[\"" + x + "\"]}")
                .andExpect(jsonPath("$.data[*].chargePersonId", containsInAnyOrder(ux, ux1, "合计")))
                .andExpect(jsonPath("$.data[?(@.chargePersonId == '合计')].sumCount").value(contains(2)));
        // the opportunities without products or dates: X's, not Y's
        String info = "')].cellVoList[?(@.dataType == 'opportunityAbnormalInfo' && @.countnum > 0)].countnum";
        // With no stages chosen, X's own user shows one abnormal opportunity. Y's user, who is
        // outside X, has no such cell.
        postJson("/oppoDistribute/abnormalAnalysisPerson", "{\"stageProcessId\":810100,\"transOwnDepartmentIds\":[\"" + x + "\"]}")
                .andExpect(jsonPath("$.data[?(@.chargePersonId == '" + ux + info, contains(1)))
                .andExpect(jsonPath("$.data[?(@.chargePersonId == '" + d[3] + info, hasSize(0)));
        // The rows are X itself and the 合计 total, in that order.
        postJson("/oppoDistribute/followUpAnalysis", "{\"stageProcessId\":810100,\"transOwnDepartmentIds\":[" + x + "]}")
                .andExpect(jsonPath("$.data[*].deptId", contains(x, "合计")));
    }

    @Test
    void funnelDrillDownListsTheCustomersOpportunitiesOfTheStage() throws Exception {
        long[] d = departmentsXAndY();
        // Finds the customer handed to X's user. That user is its only charge person among the
        // rows created.
        String customer = jdbc.queryForObject("SELECT CAST(customer_id AS CHAR) FROM crm_customer WHERE charge_person_id = ?", String.class, d[1]);
        // Stage 4 of that customer holds only X's opportunity.
        postJson("/customerProfile/funnelOpportunityList", "{\"customerId\":" + customer + ",\"customerStageId\":\"4\",\"current\":1,\"size\":10}")
                .andExpect(jsonPath("$.data.records[*].opportunityName", contains("X" + d[1])));
    }

    @Test
    void contractAnalysisPastTheLastPageShowsOnlyTheTotal() throws Exception {
        // A single live contract on WON, so there is only one record before the total row.
        jdbc.update("INSERT INTO crm_contract (contract_id, contract_name, opportunity_id, contract_amount, net_contract_amount, del_flag) "
                + "VALUES (9780001, '合同一', ?, 180000, 170000, '0')", WON);
        // The total is 1, so page 2 holds no records. The total row is still returned, on its own.
        postJson("/opportunityContract/list", "{\"deptIds\":[100001],\"current\":2}")
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[*].opportunityName", contains("合计（万元）")));
    }

    @Test
    void opportunityTrendDrillDownWithoutASearchKeyListsTheSource() throws Exception {
        // A null searchKey gives the same two o1 opportunities as an empty string does.
        postJson("/marketingEvaluation/selectOpportunityTrendList", "{\"opportunityTrendDimension\":\"2\",\"dateCondition\":\"1\",\"searchKey\":null,"
                + "\"opportunityFroms\":[\"o1\"],\"deptIds\":[100001]}").andExpect(jsonPath("$.data.records[*].opportunityName", contains("商机一", "商机三")));
    }
}
