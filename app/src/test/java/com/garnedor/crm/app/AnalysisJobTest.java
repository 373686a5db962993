/*
 * Integration tests for the scheduled analysis jobs. Each one builds the shared data with
 * AnalysisTest.seed, adjusts configs and rows for its case, runs a processor by name through the
 * job runner, and checks the rows it leaves or the ProcessResult it returns. AnalysisTest.config
 * writes config values, and the after-each hook clears them through AnalysisTest.forgetConfigs.
 * Some tests also drive endpoints through MockMvc before a run, to create an opportunity or
 * correct a portrait. The class transaction rolls every row back.
 */
package com.garnedor.crm.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.garnedor.stubs.JobRunner;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;
import com.jayway.jsonpath.JsonPath;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.transaction.annotation.Transactional;

/**
 * The scheduled jobs of 007_analysis, run through the scheduler stand-in on the data of {@link AnalysisTest}.
 * Rows roll back.
 */
@Transactional
class AnalysisJobTest extends CrmTestBase {

    /**
     * run returns a ProcessResult whose isSuccess and getMsg the tests check, and the rows it
     * writes are read straight after.
     */
    @Autowired
    private JobRunner jobRunner;

    @BeforeEach
    void data() {
        AnalysisTest.seed(jdbc);
    }

    @AfterEach
    void forget() {
        AnalysisTest.forgetConfigs();
    }

    /** a second salesman (role 117, as crm.roles.salesman says) beside user 1 */
    private void salesmen() {
        // The second salesman, 9870001, sits in department 100001, the same department the
        // province test counts.
        jdbc.update("INSERT INTO sys_users (id, user_account, user_name, department_id, is_delete) VALUES (9870001, 'sm1', '销售一', 100001, '0')");
        // Role 117 goes to both user 1 and 9870001, so two salesmen are ranked.
        jdbc.update("INSERT INTO sys_user_role (id, user_id, role_id) VALUES (9870011, 1, 117), (9870012, 9870001, 117)");
    }

    /**
     * A follow-up record dated two days back on the opportunity, with produce type '1'. The type
     * argument is the follow type that the diligence rules score.
     */
    private void record(long id, long creator, long opportunityId, String type, String content) {
        jdbc.update("INSERT INTO crm_record (record_id, business_type, type_id, record_type, record_content, produce_type, create_person, "
                + "create_time, del_flag) VALUES (?, '2', ?, ?, ?, '1', ?, DATE_SUB(NOW(), INTERVAL 2 DAY), '0')",
                id, opportunityId, type, content, creator);
    }

    @Test
    void lastWeekJobCountsOngoingOpportunitiesOfEachProvince() throws Exception {
        // Links department 100001 to role 117 as a province.
        jdbc.update("INSERT INTO crm_province_role (id, province_id, role_id) VALUES (9860001, 100001, 117)");
        jobRunner.run("lastWeekOppoNumProcessor", null);
        // The job records one ongoing opportunity for department 100001 in stage process 9710000.
        assertEquals(Integer.valueOf(1), jdbc.queryForObject("SELECT opportunity_count FROM crm_last_week_oppo_num "
                + "WHERE type = 'dept' AND type_id = 100001 AND stage_process_id = 9710000", Integer.class));
    }

    @Test
    void ignoredDataIsRestoredOnItsExpiryDay() throws Exception {
        // One row expires now and the other tomorrow.
        jdbc.update("INSERT INTO crm_monitoring_ignore (data_id, rule_id, business_id, del_flag, expire_time) VALUES "
                + "(9860011, 1, 1, '0', NOW()), (9860012, 1, 2, '0', DATE_ADD(NOW(), INTERVAL 1 DAY))");
        assertTrue(jobRunner.run("deleteIgnoreDataProcessor", null).isSuccess());
        // The row expiring today is flagged deleted, and tomorrow's stays live.
        assertEquals("1", jdbc.queryForObject("SELECT del_flag FROM crm_monitoring_ignore WHERE data_id = 9860011", String.class));
        assertEquals("0", jdbc.queryForObject("SELECT del_flag FROM crm_monitoring_ignore WHERE data_id = 9860012", String.class));
    }

    @Test
    void diligenceRanksSalesmenByTheirScoredRecords() throws Exception {
        salesmen();
        // Records containing '无效' are configured as insignificant. Neither record below contains
        // it.
        AnalysisTest.config(jdbc, "insignificant_record", "无效");
        // Follow type 'v' is worth 5 points per record.
        jdbc.update("INSERT INTO crm_sales_person_diligent_rule (id, follow_type, follow_type_name, follow_score) VALUES (9860021, 'v', '拜访', 5)");
        record(9860031, 9870001, AnalysisTest.ONGOING, "v", "拜访客户");
        record(9860032, 9870001, AnalysisTest.ONGOING, "v", "再次拜访");
        jobRunner.run("calculateDiligentProcessor", null);
        Map<String, Object> busy = jdbc.queryForMap("SELECT diligent_score, diligent_ranking, diligent_level FROM crm_sales_person_diligent "
                + "WHERE sales_person_id = 9870001");
        // Trace: 2 'v' records × 5 = 10, which ranks the busy salesman first, at level '2'.
        assertEquals(10, ((Number) busy.get("diligent_score")).intValue());
        assertEquals(1, ((Number) busy.get("diligent_ranking")).intValue());
        assertEquals("2", busy.get("diligent_level"));
        // one without records comes last, in the low level
        assertEquals("3", jdbc.queryForObject("SELECT diligent_level FROM crm_sales_person_diligent WHERE sales_person_id = 1", String.class));
    }

    @Test
    void customerMetricsTakeTheAverageWinningCycle() throws Exception {
        // Success rates for the four stages of stage process 9710000, including won at 100 and
        // lost at 0.
        jdbc.update("INSERT INTO crm_oppty_success_rate (success_rate_id, stage_id, stage_name, success_rate, order_number, stage_process_id) "
                + "VALUES (9860051, 9710001, '初步接洽', '10', 1, 9710000), (9860052, 9710002, '方案', '50', 2, 9710000), "
                + "(9860053, 9710003, '赢单', '100', 3, 9710000), (9860054, 9710004, '输单', '0', 4, 9710000)");
        // the products the recommendation relates to: those of the configured (LIMS) categories
        jdbc.update("INSERT INTO crm_product_category (category_id, category_name, del_flag) VALUES (9860071, '实验室', '0')");
        // PRODUCT_A joins the configured category, so it becomes a product the recommendation
        // relates to.
        jdbc.update("UPDATE crm_product SET product_category_id = 9860071 WHERE product_id = ?", AnalysisTest.PRODUCT_A);
        AnalysisTest.config(jdbc, "lims_product_category_id", "[9860071]");
        assertTrue(jobRunner.run("singleCustomerMetricsProcess", null).isSuccess());
        // The seeded customer's average winning cycle is 18 days.
        assertEquals(18.0, jdbc.queryForObject("SELECT average_winning_cycle FROM crm_single_customer_portrait WHERE customer_id = ?",
                Double.class, AnalysisTest.CUSTOMER), 0.001);
        // The common average is stored as text with two decimals, '18.00'.
        assertEquals("18.00", jdbc.queryForObject("SELECT config_value FROM crm_base_config WHERE config_key = 'common_average_winning_cycle'",
                String.class));
    }

    @Test
    void customersNeverFollowedUpAreLabelledNotActive() throws Exception {
        assertTrue(jobRunner.run("customerAutoLabelProcessor", null).isSuccess());
        // ai_tags is text, checked by substring for the expected label id. The tags string itself
        // is passed as the failure message.
        String tags = jdbc.queryForObject("SELECT ai_tags FROM crm_customer WHERE customer_id = ?", String.class, AnalysisTest.OTHER_CUSTOMER);
        assertTrue(tags.contains("848161405004947456"), tags);
    }

    /** the scores are computed for the users of the salesman role only: with none, the stored scores stay */
    @Test
    void radarChartLeavesTheScoresWithoutSalesmen() throws Exception {
        // Removes every salesman role link, leaving the job nobody to score.
        jdbc.update("DELETE FROM sys_user_role WHERE role_id = 117");
        // A stored total of 42 that the job should leave untouched.
        jdbc.update("INSERT INTO crm_salesman_score (salesman_score_id, user_id, sum_all) VALUES (9860061, 1, 42)");
        jobRunner.run("salesRadarChartProcessor", null);
        assertEquals(Integer.valueOf(42), jdbc.queryForObject("SELECT sum_all FROM crm_salesman_score WHERE user_id = 1", Integer.class));
    }

    /** no stage process has an invalid stage (type 22): nothing is excluded; no opportunity has an attachment */
    @Test
    void radarChartRanksTheSalesmenWithoutAnInvalidStage() throws Exception {
        salesmen();
        // Soft-deletes every stage of type '22', so no stage process has an invalid stage.
        jdbc.update("UPDATE crm_opportunity_stage SET del_flag = '1' WHERE stage_type = '22'");
        assertTrue(jobRunner.run("salesRadarChartProcessor", null).isSuccess());
        // user 1 has a customer without a won opportunity, the other salesman none
        assertEquals(Integer.valueOf(1), jdbc.queryForObject("SELECT customer_num_uncompleted_rank FROM crm_salesman_score WHERE user_id = 1",
                Integer.class));
        assertEquals(Integer.valueOf(2), jdbc.queryForObject("SELECT customer_num_uncompleted_rank FROM crm_salesman_score WHERE user_id = 9870001",
                Integer.class));
    }

    /** the opportunities of the auto-refresh stage values are scored; a budget above the products' 100000 scores 5 */
    @Test
    void portraitJobScoresTheOpportunitiesOfTheRefreshedStages() throws Exception {
        AnalysisTest.config(jdbc, "opportunity_portrait_switch", "1");
        AnalysisTest.config(jdbc, "oppty_update_stage", "2");
        // A budget of 150000, above the 100000 of the products.
        jdbc.update("UPDATE crm_opportunity SET customer_budget = '150000' WHERE opportunity_id = ?", AnalysisTest.ONGOING);
        assertTrue(jobRunner.run("opportunityPortraitProcessor", null).isSuccess());
        // The budget dimension scores 5, and replace_text records the budget as a double in JSON.
        assertEquals(Map.of("system_score", 5.0, "replace_text", "{\"budget\":150000.0}"), jdbc.queryForMap("SELECT system_score, replace_text "
                + "FROM crm_oppty_portrait_score WHERE opportunity_id = ? AND scope_dimension = 'dimension_budget'", AnalysisTest.ONGOING));
        // nothing else to go on: 1 in each other dimension, 9 in all, a low chance of winning
        assertEquals(Integer.valueOf(4), jdbc.queryForObject("SELECT COUNT(*) FROM crm_oppty_portrait_score WHERE opportunity_id = ? "
                + "AND scope_dimension <> 'dimension_budget' AND system_score = 1", Integer.class, AnalysisTest.ONGOING));
        // With the remaining dimensions at 1, the opportunity's win possibility is '低'.
        assertEquals("低", jdbc.queryForObject("SELECT win_possibility FROM crm_opportunity WHERE opportunity_id = ?", String.class,
                AnalysisTest.ONGOING));
    }

    @Test
    void portraitJobDoesNothingWhileSwitchedOff() throws Exception {
        AnalysisTest.config(jdbc, "opportunity_portrait_switch", "0");
        ProcessResult result = jobRunner.run("opportunityPortraitProcessor", null);
        // With the switch off, the run reports failure and writes no scores.
        assertFalse(result.isSuccess());
        assertEquals(Integer.valueOf(0), jdbc.queryForObject("SELECT COUNT(*) FROM crm_oppty_portrait_score WHERE opportunity_id = ?",
                Integer.class, AnalysisTest.ONGOING));
    }

    @Test
    void recordAiJobFlagsThePlanAFollowUpMentions() throws Exception {
        AnalysisTest.config(jdbc, "opportunity_portrait_switch", "1");
        AnalysisTest.config(jdbc, "opportunity_portrait_ai", "1");
        AnalysisTest.config(jdbc, "oppty_update_stage", "2");
        // The need dimension's keywords: '采购计划' at level five, '需求明确' at level four, '招标' at level
        // two.
        AnalysisTest.config(jdbc, "dimension_budget", "{\"name\":\"预算\",\"two\":{\"trackrecordContain\":\"没有预算\"}}");
        AnalysisTest.config(jdbc, "dimension_need", "{\"name\":\"需求\",\"five\":{\"trackrecordContain\":\"采购计划\"},"
                + "\"four\":{\"trackrecordContain\":\"需求明确\"},\"two\":{\"trackrecordContain\":\"招标\"}}");
        // The record mentions '采购计划', the level-five keyword of the need dimension.
        record(9860041, 1, AnalysisTest.ONGOING, "v", "客户已有采购计划");
        jobRunner.run("opptyPortraitRecordAIProcessor", null);
        // existing_plan is flagged '1'. clear_requirements stays '0' because '需求明确' does not
        // appear in the record.
        assertEquals("1", jdbc.queryForObject("SELECT existing_plan FROM crm_record_ai WHERE type_id = ?", String.class, AnalysisTest.ONGOING));
        assertEquals("0", jdbc.queryForObject("SELECT clear_requirements FROM crm_record_ai WHERE type_id = ?", String.class,
                AnalysisTest.ONGOING));
    }

    /** an opportunity of the seeded customer made through the program, in no stage */
    private long unstagedOpportunity() throws Exception {
        // Posts the opportunity without a stage. $.data of the reply is the new id.
        String answer = mvc.perform(post("/opportunity/add").contentType(MediaType.APPLICATION_JSON).content("{\"opportunityName\":\"无阶段\","
                + "\"customerId\":" + AnalysisTest.CUSTOMER + ",\"customerName\":\"甲客户\",\"opportunityAmount\":\"1000\"}"))
                .andReturn().getResponse().getContentAsString();
        return ((Number) JsonPath.read(answer, "$.data")).longValue();
    }

    /** only the opportunities of the auto-refresh stages are scored, and after a correction only those changed since */
    @Test
    void portraitJobScoresOnlyTheRefreshedStagesAndWhatChangedSinceACorrection() throws Exception {
        AnalysisTest.config(jdbc, "opportunity_portrait_switch", "1");
        AnalysisTest.config(jdbc, "oppty_update_stage", "2");
        long unstaged = unstagedOpportunity();
        assertTrue(jobRunner.run("opportunityPortraitProcessor", null).isSuccess());
        // The first run scores only ONGOING, leaving out WON and the unstaged opportunity.
        assertEquals(List.of(AnalysisTest.ONGOING), jdbc.queryForList("SELECT DISTINCT opportunity_id FROM crm_oppty_portrait_score "
                + "WHERE opportunity_id IN (?, ?, ?)", Long.class, AnalysisTest.ONGOING, AnalysisTest.WON, unstaged));
        long budget = jdbc.queryForObject("SELECT portrait_id FROM crm_oppty_portrait_score WHERE opportunity_id = ? "
                + "AND scope_dimension = 'dimension_budget'", Long.class, AnalysisTest.ONGOING);
        // Corrects the budget score to 4 with a basis.
        mvc.perform(post("/opportunityPortrait/correctPortrait").contentType(MediaType.APPLICATION_JSON).content("{\"opportunityId\":\""
                + AnalysisTest.ONGOING + "\",\"opptyPortraitScoreList\":[{\"portraitId\":" + budget + ",\"opportunityId\":"
                + AnalysisTest.ONGOING + ",\"scopeDimension\":\"dimension_budget\",\"artificialScore\":4,\"correctionBasis\":\"预算已批\"}]}"))
                .andExpect(jsonPath("$.data").value(true));
        // The next run finds no opportunity to score, as reported by its message.
        assertEquals("需要执行定时任务的商机为0", jobRunner.run("opportunityPortraitProcessor", null).getMsg());
    }

    @Test
    void recordAiJobReadsOnlyTheOpportunitiesOfTheRefreshedStages() throws Exception {
        AnalysisTest.config(jdbc, "opportunity_portrait_switch", "1");
        AnalysisTest.config(jdbc, "opportunity_portrait_ai", "1");
        AnalysisTest.config(jdbc, "oppty_update_stage", "2");
        long unstaged = unstagedOpportunity();
        // The run's message reports success, and only ONGOING gets a record-AI row.
        assertEquals("初始化跟进记录AI表成功", jobRunner.run("opptyPortraitRecordAIProcessor", null).getMsg());
        assertEquals(List.of(AnalysisTest.ONGOING), jdbc.queryForList("SELECT type_id FROM crm_record_ai WHERE type_id IN (?, ?, ?)",
                Long.class, AnalysisTest.ONGOING, AnalysisTest.WON, unstaged));
    }

    /** one salesman without a major in the OS: the other's profile is still taken */
    @Test
    void radarChartTakesTheProfilesBesideASalesmanWithoutAMajor() throws Exception {
        salesmen();
        jdbc.update("INSERT INTO crm_salesman_score (salesman_score_id, user_id) VALUES (9860081, 1), (9860082, 9870001)");
        // The major condition is '计算机'.
        AnalysisTest.config(jdbc, "major_condition", "计算机");
        // User 1's profile has no ZY field. 9870001's profile has ZY '计算机' and XB '女'.
        for (String user : new String[] {"{\"LONGID\":\"1\",\"XB\":\"男\",\"RZSJ\":\"2020-01-01\",\"XL\":\"本科\"}",
                "{\"LONGID\":\"9870001\",\"XB\":\"女\",\"RZSJ\":\"2020-01-01\",\"XL\":\"本科\",\"ZY\":\"计算机\"}"}) {
            mvc.perform(post("/stand-in/unify/yyzc/records/user-data-by-id").contentType(MediaType.APPLICATION_JSON).content(user))
                    .andExpect(jsonPath("$.success").value(true));
        }
        assertTrue(jobRunner.run("salesRadarChartProcessor", null).isSuccess());
        // 9870001's user_sex is taken from XB as '女', even though user 1 has no major.
        assertEquals("女", jdbc.queryForObject("SELECT user_sex FROM crm_salesman_score WHERE user_id = 9870001", String.class));
    }
}
