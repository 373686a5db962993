/*
 * Runs each scheduled job through the job runner by bean name with its parameter string, on rows
 * each test seeds with a unique tag, and asserts on the tables and reminders the jobs produce.
 * Most tests run in the test transaction and roll back. Reminders are written on other threads, so
 * they are polled in a REQUIRES_NEW transaction and deleted the same way after each test for every
 * user created through user(). Config values are changed through config(), which updates
 * crm_base_config and evicts the cached key; afterEach evicts them again so rolled-back values are
 * read anew. The HR sync test runs without a transaction and cleans up its committed rows itself.
 */
package com.garnedor.crm.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.garnedor.hussar.support.cache.util.DefaultCacheUtil;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;
import com.garnedor.stubs.JobRunner;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * The scheduled jobs of 010_core (BasicProcessor beans), each run the way the scheduler stand-in runs it
 * (JobRunner, by bean name with its job parameters), on rows the test puts in. Rows roll back; the reminders
 * the jobs send on other threads are read from sys_message on a fresh connection and deleted afterwards.
 */
@Transactional
class JobTest extends CrmTestBase {

    /**
     * Takes a bean name and a parameter string and returns the job's ProcessResult, which may be
     * null as notTransferredOpportunityProcessor shows.
     */
    @Autowired
    private JobRunner jobRunner;

    /**
     * Only used to build REQUIRES_NEW templates, so reads and deletes of reminders bypass the
     * test's rolled-back transaction.
     */
    @Autowired
    private PlatformTransactionManager txManager;

    /** a unique word for the names of one test */
    private final String tag = "J" + IdWorker.getId();

    /** users the test's reminders go to (their messages are removed after the test) */
    private final List<Long> messaged = new ArrayList<>();

    /**
     * Deletes every reminder sent to users from user(), then evicts every config key that config()
     * changes in these tests plus the trade-children cache, so no test sees another's cached
     * state.
     */
    @AfterEach
    void forgetMessagesAndCaches() {
        // Runs in a new transaction so the deletes commit; deleting inside the test transaction
        // would roll back and leave the asynchronously committed messages behind.
        fresh().executeWithoutResult(s -> messaged.forEach(id -> jdbc.update("DELETE FROM sys_message WHERE user_id = ?", String.valueOf(id))));
        for (String key : List.of("customer_old_pool_first", "old_pool_first", "silent_threshold", "lost_threshold", "success_rate_config")) {
            DefaultCacheUtil.evict("crm_config_prefix:" + key);
        }
        DefaultCacheUtil.evict("crm_trade_children");
    }

    private ProcessResult run(String job, String params) throws Exception {
        return jobRunner.run(job, params);
    }

    /**
     * A new template each call; REQUIRES_NEW suspends the test transaction for the callback and
     * commits or rolls back on its own.
     */
    private TransactionTemplate fresh() {
        TransactionTemplate fresh = new TransactionTemplate(txManager);
        fresh.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
        return fresh;
    }

    /**
     * Registers the id for message cleanup; any user that a job may message must come from here.
     */
    private long user() {
        long id = IdWorker.getId();
        messaged.add(id);
        return id;
    }

    /** the messages to the user, sorted, once there are as many as expected (they are sent asynchronously) */
    private List<String> messages(long userId, int expected) throws InterruptedException {
        // Sleeps 100 ms before every read and stops at the first read that returns enough rows, or
        // after 50 reads (about 5 seconds). With expected 0 it returns after one read, so an
        // unexpected late message can be missed.
        List<String> found;
        int tries = 0;
        do {
            Thread.sleep(100);
            // user_id is stored as a string, and ordering by content gives the fixed order that
            // the list assertions compare against.
            found = fresh().execute(s -> jdbc.queryForList("SELECT message_content FROM sys_message WHERE user_id = ? ORDER BY message_content",
                    String.class, String.valueOf(userId)));
        } while (found.size() < expected && ++tries < 50);
        return found;
    }

    /**
     * The evict makes the next job run read the updated value; without it a cached value from an
     * earlier run could be used.
     */
    private void config(String key, String value) {
        jdbc.update("UPDATE crm_base_config SET config_value = ? WHERE config_key = ?", value, key);
        DefaultCacheUtil.evict("crm_config_prefix:" + key);
    }

    /**
     * stage_name_value is the tag plus the name, which is why pool rule ranges are written as tag
     * + stage name.
     */
    private long stage(String name, String type, long processId, int order, int rate) {
        long id = IdWorker.getId();
        jdbc.update("INSERT INTO crm_opportunity_stage (customer_stage_id, customer_stage_name, stage_name_value, stage_type, del_flag, "
                + "stage_process_id, order_number, success_rate) VALUES (?, ?, ?, ?, '0', ?, ?, ?)", id, name, tag + name, type, processId, order, rate);
        return id;
    }

    /**
     * customer_name is set to the opportunity name as well; the clue test's LIKE queries on
     * customer_name rely on that column.
     */
    private long opportunity(String name, Long customerId, Long stageId, Long chargePerson, LocalDateTime created) {
        long id = IdWorker.getId();
        jdbc.update("INSERT INTO crm_opportunity (opportunity_id, opportunity_name, customer_id, customer_name, customer_stage_id, charge_person_id, "
                + "charge_person_name, create_time, del_flag, state) VALUES (?, ?, ?, ?, ?, ?, '销售', ?, '0', '1')",
                id, name, customerId, name, stageId, chargePerson, created);
        return id;
    }

    private long customer(String name, Long chargePerson, LocalDateTime created) {
        long id = IdWorker.getId();
        jdbc.update("INSERT INTO crm_customer (customer_id, customer_name, charge_person_id, charge_person_name, create_time, del_flag) "
                + "VALUES (?, ?, ?, '销售', ?, '0')", id, name, chargePerson, created);
        return id;
    }

    /** an opportunity pool with its rule and one member (role 1 normal, 2 manager) */
    private long opportunityPool(String name, int order, String recycleRule, String transRule, long member, String memberRole) {
        long ruleId = IdWorker.getId();
        long poolId = IdWorker.getId();
        jdbc.update("INSERT INTO crm_public_pool_rule (public_pool_rule_id, public_pool_rule_module, recycle_switch, public_pool_rule_recycle, "
                + "trans_switch, public_pool_rule_trans, del_flag) VALUES (?, 'opportunityPool', ?, ?, ?, ?, '0')",
                ruleId, recycleRule == null ? "0" : "1", recycleRule, transRule == null ? "0" : "1", transRule);
        jdbc.update("INSERT INTO crm_opportunity_pool (oppo_pool_id, oppo_pool_name, oppo_pool_order, oppo_pool_rule_id, del_flag) "
                + "VALUES (?, ?, ?, ?, '0')", poolId, name, order, ruleId);
        jdbc.update("INSERT INTO crm_opportunity_pool_member (oppo_pool_member_id, oppo_pool_id, member_id, member_name, member_type, member_role, "
                + "create_time) VALUES (?, ?, ?, '成员', '1', ?, NOW())", IdWorker.getId(), poolId, member, memberRole);
        return poolId;
    }

    /**
     * Returns the id list as text, for example "[123]", so an opportunity in no pool shows as "[]"
     * rather than failing.
     */
    private String poolOf(long opportunityId) {
        return String.valueOf(jdbc.queryForList("SELECT oppo_pool_id FROM crm_opportunity_pool_oppo WHERE opportunity_id = ?", Long.class, opportunityId));
    }

    /**
     * Posts a company record as JSON and expects 200; the address, trade and business-information
     * jobs below are expected to find their company fields through it.
     */
    private void company(String json) throws Exception {
        mvc.perform(post("/stand-in/companydata/companies").contentType(MediaType.APPLICATION_JSON).content(json)).andExpect(status().isOk());
    }

    // ---- leads, customers

    @Test
    void clueProcessorTurnsUnreadCluesIntoOfficialWebOpportunitiesAndConfirmsThemOnTheNextRun() throws Exception {
        long product = IdWorker.getId();
        jdbc.update("INSERT INTO crm_product (product_id, product_name, short_name, del_flag) VALUES (?, ?, '甲产品', '0')", product, tag);
        jdbc.update("INSERT INTO crm_interface_url_product (id, interface_url, product_id, order_number, del_flag) VALUES (?, ?, ?, 1, '0')",
                IdWorker.getId(), "/" + tag + "/jia", product);
        // The first clue's page URL has a host and query string around the path registered for the
        // product, while the second has no URL, which leaves its product unknown.
        jdbc.update("INSERT INTO civiw_clue_result (clue_id, user_name, company, contactor, phone, interface_url, interface_form, read_flag, create_time) "
                + "VALUES (?, 'crm-clue', ?, '张三', '13800000001', ?, '表单', '0', NOW()), (?, 'crm-clue', ?, '李四', '13800000002', NULL, '表单', '0', NOW())",
                tag + "a", tag + "甲公司", "https://x/" + tag + "/jia?a=1", tag + "b", tag + "乙公司");

        assertTrue(run("clueProcessor", "").isSuccess());
        // 商机名称为“[官网]公司简称-产品简称”，页面地址未对应产品时为“-未知”
        assertEquals(List.of(tag + "乙公司 未知", tag + "甲公司 甲产品"), jdbc.queryForList("SELECT CONCAT(customer_name, ' ', "
                + "SUBSTRING_INDEX(opportunity_name, '-', -1)) FROM crm_opportunity WHERE customer_name LIKE ? ORDER BY customer_name", String.class, tag + "%"));
        // Each clue leaves a sync row, while the source rows stay unread after the first run.
        assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM crm_clue_result_sync WHERE id LIKE ?", Integer.class, tag + "%"));
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM civiw_clue_result WHERE clue_id LIKE ? AND read_flag = '1'", Integer.class, tag + "%"));

        // 已同步的线索在下一次运行时确认为已读，且不再生成商机
        assertTrue(run("clueProcessor", "").isSuccess());
        // Only the second run marks the clues read, so reading is confirmed one run after syncing.
        assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM civiw_clue_result WHERE clue_id LIKE ? AND read_flag = '1'", Integer.class, tag + "%"));
        // Still two opportunities, so already-synced clues are not turned into opportunities
        // again.
        assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM crm_opportunity WHERE customer_name LIKE ?", Integer.class, tag + "%"));
    }

    @Test
    void customerAddressFillBlankProcessorFillsTheAddressFromTheCompanyData() throws Exception {
        // City, district and registered location become the address codes and detail; the industry
        // is deliberately one the trade list does not contain.
        company("{\"name\":\"" + tag + "公司\",\"city\":\"杭州市\",\"district\":\"西湖区\",\"regLocation\":\"一号路1号\",\"industry\":\"未收录行业\"}");
        long found = customer(tag + "公司", null, LocalDateTime.now());
        long unknown = customer(tag + "查无此公司", null, LocalDateTime.now());

        assertTrue(run("customerAddressFillBlankProcessor", "").isSuccess());
        // An unmatched industry yields trade "00", with the raw industry name kept in other_trade.
        assertEquals(Map.of("province", "330000", "city", "330100", "county", "330106",
                        "address_detail", "一号路1号", "trade", "00", "other_trade", "未收录行业"),
                jdbc.queryForMap("SELECT province, city, county, address_detail, trade, other_trade FROM crm_customer WHERE customer_id = ?", found));
        // A name with no company record leaves the address blank.
        assertNull(jdbc.queryForObject("SELECT province FROM crm_customer WHERE customer_id = ?", String.class, unknown));
    }

    @Test
    void customerRecycleProcessorMovesOverdueCustomersToThePoolAndWarnsOfTheNextDeadline() throws Exception {
        long salesman = user();
        long field = IdWorker.getId();
        // Field definition the rule's child condition points to by id; it maps trackTime to the
        // TRACK_TIME column.
        jdbc.update("INSERT INTO crm_monitoring_rules_field (field_id, target_type, field_type, field_name, field_database_name, condition_type) "
                + "VALUES (?, '1', '1', 'trackTime', 'TRACK_TIME', '4')", field);
        long rule = IdWorker.getId();
        // One named condition, with its child comparing that field against value1 30; the
        // condition's ruleName becomes the pool join reason and appears in both messages.
        jdbc.update("INSERT INTO crm_public_pool_rule (public_pool_rule_id, public_pool_rule_module, recycle_switch, public_pool_rule_recycle, del_flag) "
                + "VALUES (?, 'customerPool', '1', ?, '0')", rule, "{\"recycleRange\":\"1\",\"whiteList\":[],\"timeType\":\"1\",\"condition\":[{\"ruleName\":\"超30天未跟进\","
                + "\"relation\":\"and\",\"children\":[{\"fieldId\":\"" + field + "\",\"match\":\"8\",\"value1\":\"30\",\"relation\":\"and\",\"children\":[]}]}]}");
        long pool = IdWorker.getId();
        jdbc.update("INSERT INTO crm_customer_pool (customer_pool_id, customer_pool_name, customer_pool_order, customer_pool_rule_id, del_flag) "
                + "VALUES (?, ?, 1, ?, '0')", pool, tag, rule);
        jdbc.update("INSERT INTO crm_customer_pool_member (customer_pool_member_id, customer_pool_id, member_id, member_type, member_role) "
                + "VALUES (?, ?, ?, '1', '1')", IdWorker.getId(), pool, salesman);
        long overdue = customer(tag + "久未跟进", salesman, LocalDateTime.now().minusDays(60));
        long recent = customer(tag + "近期跟进", salesman, LocalDateTime.now().minusDays(60));
        // Tracked 40 days ago, past the 30-day limit, while the next customer, tracked 5 days ago,
        // is not; both were created 60 days ago, so only the track time separates them.
        jdbc.update("UPDATE crm_customer SET track_time = ? WHERE customer_id = ?", LocalDateTime.now().minusDays(40), overdue);
        jdbc.update("UPDATE crm_customer SET track_time = ? WHERE customer_id = ?", LocalDateTime.now().minusDays(5), recent);
        // Off, so the job uses this test's single pool rather than looking for a former one.
        config("customer_old_pool_first", "0");

        assertTrue(run("customerRecycleProcessor", "").isSuccess());
        // The overdue customer moves to the pool, keeping the salesman as old_charge_person and
        // the rule name as the reason.
        assertEquals(Map.of("customer_pool_id", pool, "old_charge_person", salesman, "last_join_reason", "超30天未跟进"), jdbc.queryForMap(
                "SELECT customer_pool_id, old_charge_person, last_join_reason FROM crm_pool_customer WHERE customer_id = ?", overdue));
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM crm_customer WHERE customer_id = ?", Integer.class, overdue));
        // 回收期限：最近跟进日 + 30 天后的次日
        LocalDate deadline = LocalDate.now().minusDays(5).plusDays(31);
        assertEquals(deadline, jdbc.queryForObject("SELECT recycle_time FROM crm_customer WHERE customer_id = ?", LocalDate.class, recent));
        // Sorted by content, the moved-to-pool notice comes before the deadline warning; two
        // messages are expected, one of each kind.
        assertEquals(List.of("【划入公海池提醒】您有1条客户，因触发自动回收：【超30天未跟进】，被系统回收至" + tag + "公海池中，请知悉。",
                "【划入公海池预警】您有1条客户，预计将在" + deadline + "被系统回收至公海池，回收原因：超30天未跟进。请及时处理。"), messages(salesman, 2));
    }

    @Test
    void customerStageAutoUpdateProcessSetsEachCustomersStageFromItsOpportunities() throws Exception {
        long process = IdWorker.getId();
        long start = stage("发现商机", "00", process, 1, 10);
        long ongoing = stage("方案交流", "10", process, 2, 40);
        long win = stage("赢单", "20", process, 3, 100);
        long lose = stage("输单", "21", process, 4, 0);
        // With silent_threshold 6 and lost_threshold 12 (months), won customers are split by how
        // many whole months ago their latest win was.
        config("silent_threshold", "6");
        config("lost_threshold", "12");
        LocalDateTime now = LocalDateTime.now();
        // Index 0 is unused so that customers[i] is expected to end in stage i.
        long[] customers = new long[8];
        for (int i = 1; i <= 7; i++) {
            // Customer 1 gets no opportunity and is expected at stage 1; customers 2 and 3 get
            // only open stages and are expected at 2 and 3.
            customers[i] = customer(tag + i, null, now);
        }
        opportunity("开始", customers[2], start, null, now);
        opportunity("开始", customers[3], start, null, now);
        opportunity("进行中", customers[3], ongoing, null, now);
        // 赢单客户按最近一次成交（或创建）距今的整月数：≤ 沉默阈值 4（首单）或 5，≤ 流失阈值 6，否则 7
        LocalDateTime[] won = {null, null, null, null, now.minusMonths(6), now.minusMonths(1), now.minusMonths(12), now.minusMonths(13)};
        for (int i = 4; i <= 7; i++) {
            long wonOpportunity = opportunity("赢单", customers[i], win, null, won[i]);
            // success_date is copied from create_time, so the months in won[] are also the time
            // since each win.
            jdbc.update("UPDATE crm_opportunity SET success_date = create_time WHERE opportunity_id = ?", wonOpportunity);
        }
        // An older lost opportunity does not move customer 4 away from the first-win stage.
        opportunity("输单", customers[4], lose, null, now.minusMonths(20));
        long second = opportunity("赢单", customers[5], win, null, now.minusMonths(3));
        jdbc.update("UPDATE crm_opportunity SET success_date = create_time WHERE opportunity_id = ?", second);

        assertTrue(run("customerStageAutoUpdateProcess", "").isSuccess());
        List<String> stages = new ArrayList<>();
        for (int i = 1; i <= 7; i++) {
            stages.add(jdbc.queryForObject("SELECT customer_stage FROM crm_customer WHERE customer_id = ?", String.class, customers[i]));
        }
        assertEquals(List.of("1", "2", "3", "4", "5", "6", "7"), stages);
    }

    @Test
    void customerStageAutoUpdateProcessRunsWithNoCustomer() throws Exception {
        // Soft-deletes every customer, including any already in the table, so the job runs over an
        // empty set; the rollback restores them.
        jdbc.update("UPDATE crm_customer SET del_flag = '1'");
        assertTrue(run("customerStageAutoUpdateProcess", "").isSuccess());
    }

    @Test
    void tianYanChaUpdateTradeProcessorStoresTheBusinessInformationOfNamesNotYetLookedUp() throws Exception {
        company("{\"name\":\"" + tag + "股份有限公司\",\"industry\":\"软件业\"}");
        customer(tag + "股份有限公司", null, LocalDateTime.now());
        customer(tag + "无登记公司", null, LocalDateTime.now());

        // Only the name that has a company record gets a row, and it stores the company JSON
        // including the industry.
        assertTrue(run("tianYanChaUpdateTradeProcessor", "").isSuccess());
        assertEquals(List.of(tag + "股份有限公司"), jdbc.queryForList(
                "SELECT company_name FROM crm_company_business_info WHERE company_name LIKE ?", String.class, tag + "%"));
        assertTrue(jdbc.queryForObject("SELECT business_info FROM crm_company_business_info WHERE company_name = ?", String.class,
                tag + "股份有限公司").contains("\"industry\":\"软件业\""));
    }

    @Test
    void updateTradeProcessorSetsTheTradeOfCustomersOpportunitiesAgentsAndWallChartCustomersFromTheBusinessInformation() throws Exception {
        // the industry is matched by name among the divisions of the shipped industry tree (65 软件和信息技术服务业)
        jdbc.update("INSERT INTO crm_company_business_info (id, company_id, company_name, business_info) VALUES (?, 1, ?, ?)", IdWorker.getId(),
                tag + "公司", "{\"result\":{\"name\":\"" + tag + "公司\",\"industry\":\"软件和信息技术服务业\"}}");
        // Has no business information row, so its trade is expected to become "00".
        long known = customer(tag + "公司", null, LocalDateTime.now());
        long unknown = customer(tag + "无信息公司", null, LocalDateTime.now());
        // Gets its trade through customer_id, not through its own name.
        long linked = opportunity("关联客户", known, null, null, LocalDateTime.now());
        long agent = IdWorker.getId();
        // Agents and wall chart customers are matched by name and get the same industry code.
        jdbc.update("INSERT INTO crm_agent (agent_id, agent_name, agent_nature, del_flag) VALUES (?, ?, '1', '0')", agent, tag + "公司");
        long wall = IdWorker.getId();
        jdbc.update("INSERT INTO crm_wallchart_customer (wallchart_customer_id, wallchart_id, wallchart_customer_name, del_flag) VALUES (?, 1, ?, '0')",
                wall, tag + "公司");

        assertTrue(run("updateTradeProcessor", "").isSuccess());
        assertEquals("65", jdbc.queryForObject("SELECT trade FROM crm_customer WHERE customer_id = ?", String.class, known));
        assertEquals("00", jdbc.queryForObject("SELECT trade FROM crm_customer WHERE customer_id = ?", String.class, unknown));
        assertEquals("65", jdbc.queryForObject("SELECT trade FROM crm_opportunity WHERE opportunity_id = ?", String.class, linked));
        assertEquals("65", jdbc.queryForObject("SELECT agent_trade FROM crm_agent WHERE agent_id = ?", String.class, agent));
        assertEquals("65", jdbc.queryForObject("SELECT trade FROM crm_wallchart_customer WHERE wallchart_customer_id = ?", String.class, wall));
    }

    @Test
    void updateWallChartTradeProcessorClassifiesOnlyTheNamedWallChartsCustomersWithoutTrade() throws Exception {
        // Two customers with null trade on different wall charts; neither has business
        // information, so the only possible trade is "00".
        long wallChart = IdWorker.getId();
        long without = IdWorker.getId();
        long other = IdWorker.getId();
        jdbc.update("INSERT INTO crm_wallchart_customer (wallchart_customer_id, wallchart_id, wallchart_customer_name, trade, del_flag) "
                + "VALUES (?, ?, ?, NULL, '0'), (?, ?, ?, NULL, '0')", without, wallChart, tag + "无信息", other, wallChart + 1, tag + "别的挂图");

        // wallChartId is passed as a JSON number in the job parameter.
        assertTrue(run("updateWallChartTradeProcessor", "{\"wallChartId\":" + wallChart + "}").isSuccess());
        assertEquals("00", jdbc.queryForObject("SELECT trade FROM crm_wallchart_customer WHERE wallchart_customer_id = ?", String.class, without));
        // The customer on the other wall chart is left untouched, which shows the parameter limits
        // the job to one chart.
        assertNull(jdbc.queryForObject("SELECT trade FROM crm_wallchart_customer WHERE wallchart_customer_id = ?", String.class, other));
    }

    @Test
    void aJobSentToTheSchedulerStandInRunsInTheProgramWithItsParametersAndAnswersItsResult() throws Exception {
        long wallChart = IdWorker.getId();
        long customer = IdWorker.getId();
        jdbc.update("INSERT INTO crm_wallchart_customer (wallchart_customer_id, wallchart_id, wallchart_customer_name, trade, del_flag) "
                + "VALUES (?, ?, ?, NULL, '0')", customer, wallChart, tag + "无信息");

        // The parameters are the request body and the bean name is the last path segment; the
        // job's result comes back as JSON with success true.
        mvc.perform(post("/stand-in/job/updateWallChartTradeProcessor").contentType(MediaType.APPLICATION_JSON).content("{\"wallChartId\":" + wallChart + "}"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.success").value(true));
        // The same effect as running the job directly with that parameter.
        assertEquals("00", jdbc.queryForObject("SELECT trade FROM crm_wallchart_customer WHERE wallchart_customer_id = ?", String.class, customer));
    }

    // ---- opportunities

    @Test
    void endTimeTimeoutProcessorRemindsChargePersonsAndDepartmentLeadersOfOverdueOpenOpportunities() throws Exception {
        long salesman = user();
        long leader = user();
        long dept = IdWorker.getId();
        long process = IdWorker.getId();
        long start = stage("发现商机", "00", process, 1, 10);
        long win = stage("赢单", "20", process, 3, 100);
        // Pairs of stage and days from now for end_time: two open stages already past the end
        // time, one won stage past it and one open stage in the future, so two are counted.
        for (Object[] o : new Object[][] {{start, -2}, {start, -1}, {win, -1}, {start, 3}}) {
            long id = opportunity(tag, null, (Long) o[0], salesman, LocalDateTime.now());
            jdbc.update("UPDATE crm_opportunity SET end_time = ?, own_department = ? WHERE opportunity_id = ?",
                    LocalDateTime.now().plusDays((Integer) o[1]), dept, id);
        }
        // Marks the leader as type '1' leader of the department all four opportunities belong to,
        // so the leader gets a count for the department.
        jdbc.update("INSERT INTO crm_divisions_leader (id, user_id, dept_id, leader_type) VALUES (?, ?, ?, '1')", IdWorker.getId(), leader, dept);

        assertTrue(run("endTimeTimeoutProcessor", "").isSuccess());
        assertEquals(List.of("【数据异常提醒】您名下共有2条商机的预计成交时间已小于当前时间，请及时修正，否则影响数据统计及预测。异常数据可在【CRM系统-首页-销售提醒-数据异常提醒】中查看。"),
                messages(salesman, 1));
        assertEquals(List.of("【数据异常提醒】您负责的省区共有2条商机的预计成交时间已小于当前时间，请及时提醒省区销售修正，否则影响数据统计及预测。异常数据可在【CRM系统-首页-销售提醒-数据异常提醒】中查看。"),
                messages(leader, 1));
    }

    @Test
    void noChargePersonProcessorRemindsCreatorsOutsideTheSalesRolesOfOpportunitiesStillUnassignedAfterADay() throws Exception {
        long creator = user();
        long salesman = user();
        jdbc.update("INSERT INTO sys_users (id, user_account, user_name, department_id) VALUES (?, ?, '创建人', 100001), (?, ?, '销售', 100001)",
                creator, tag + "a", salesman, tag + "b");
        // The creator holds role 999 and the salesman role 117; the salesman is expected to get no
        // reminder for his own unassigned opportunity.
        jdbc.update("INSERT INTO sys_user_role (id, user_id, role_id, admin_option) VALUES (?, ?, 999, '1'), (?, ?, 117, '1')",
                IdWorker.getId(), creator, IdWorker.getId(), salesman);
        // Creator, name, age in days and is_unassigned: only the first row is over a day old (2
        // days plus an hour), still unassigned and owned by the creator.
        for (Object[] o : new Object[][] {{creator, "甲", 2, "1"}, {creator, "刚建", 0, "1"}, {creator, "已转移", 2, "0"}, {salesman, "乙", 2, "1"}}) {
            long id = opportunity(tag + o[1], null, null, null, LocalDateTime.now().minusDays((Integer) o[2]).minusHours(1));
            jdbc.update("UPDATE crm_opportunity SET create_person = ?, is_unassigned = ? WHERE opportunity_id = ?", o[0], o[3], id);
        }

        assertTrue(run("noChargePersonProcessor", "").isSuccess());
        assertEquals(List.of("【商机提醒】您创建商机【" + tag + "甲】已超过1天，但未转移出去，请及时转移跟进。"), messages(creator, 1));
        // An empty expectation polls only once, after 100 ms.
        assertEquals(List.of(), messages(salesman, 0));
    }

    @Test
    void notFollowTrackProcessorCountsOpenOpportunitiesByHowLongTheyWentUntracked() throws Exception {
        long salesman = user();
        long process = IdWorker.getId();
        long start = stage("发现商机", "00", process, 1, 10);
        long win = stage("赢单", "20", process, 3, 100);
        // Stage and days since last track: never tracked (1), 10 and 11 days (over 7), 20 days
        // (over 15), 1 day (none); the won opportunity is left out even though it was never
        // tracked.
        for (Object[] o : new Object[][] {{start, null}, {start, 10}, {start, 11}, {start, 20}, {start, 1}, {win, null}}) {
            long id = opportunity(tag, null, (Long) o[0], salesman, LocalDateTime.now());
            jdbc.update("UPDATE crm_opportunity SET track_time = ? WHERE opportunity_id = ?",
                    o[1] == null ? null : LocalDateTime.now().minusDays((Integer) o[1]), id);
        }

        assertTrue(run("notFollowTrackProcessor", "").isSuccess());
        // The 20-day opportunity appears only in the over-15 count, so the over-7 count is 2, not
        // 3.
        assertEquals(List.of("【商机跟进提醒】您有1个商机未跟进，请及时跟进。", "【商机跟进提醒】您有1个商机距离上次跟进时间超过15天，请及时跟进。",
                "【商机跟进提醒】您有2个商机距离上次跟进时间超过7天，请及时跟进。"), messages(salesman, 3));
    }

    @Test
    void notTransferredOpportunityProcessorReturnsNoResult() throws Exception {
        // This job returns null instead of a ProcessResult.
        assertNull(run("notTransferredOpportunityProcessor", ""));
    }

    @Test
    void recordCountJobProcessorRemindsOfTodaysFollowUpsAndOverdueTasks() throws Exception {
        long salesman = user();
        long owner = user();
        // Follow-ups due today at 00:01 and 23:59 count, and the one due tomorrow does not, giving
        // 2.
        jdbc.update("INSERT INTO crm_record (record_id, type_id, record_content, next_time, create_person, del_flag, create_time) "
                + "VALUES (?, 1, 'a', ?, ?, '0', NOW()), (?, 1, 'b', ?, ?, '0', NOW()), (?, 1, 'c', ?, ?, '0', NOW())",
                IdWorker.getId(), LocalDate.now().atTime(0, 1), salesman, IdWorker.getId(), LocalDate.now().atTime(23, 59), salesman,
                IdWorker.getId(), LocalDate.now().plusDays(1).atTime(9, 0), salesman);
        // Nanoseconds are dropped so the due time formatted to seconds in the message matches the
        // stored value.
        LocalDateTime due = LocalDateTime.now().minusHours(1).withNano(0);
        // The state '2' task is overdue too, but only the state '1' task is expected in the
        // reminder.
        jdbc.update("INSERT INTO crm_task (task_id, content, state, last_time, charge_person, del_flag) VALUES (?, ?, '1', ?, ?, '0'), (?, '已完成', '2', ?, ?, '0')",
                IdWorker.getId(), tag, due, owner, IdWorker.getId(), due, owner);

        assertTrue(run("recordCountJobProcessor", "").isSuccess());
        assertEquals(List.of("【跟进提醒】今日您有2项待跟进事宜，请及时处理。"), messages(salesman, 1));
        assertEquals(List.of("【任务提醒】您的任务已逾期，请及时处理。任务描述：" + tag + "。截止时间：" + due.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")) + "。"),
                messages(owner, 1));
    }

    @Test
    void opportunityRecycleProcessorMovesOpportunitiesOverTheirNoTrackOrNoWinDaysIntoThePool() throws Exception {
        long salesman = user();
        long process = IdWorker.getId();
        long start = stage("发现商机", "00", process, 1, 10);
        long win = stage("赢单", "20", process, 3, 100);
        // Range is the start stage's name value; rule1 uses noTrackDay 5 and rule2 noWinDay 60.
        long pool = opportunityPool(tag, 1, "{\"range\":[\"" + tag + "发现商机\"],\"condition\":[\"rule1\",\"rule2\"],\"white\":[],"
                + "\"noTrackDay\":\"5\",\"noWinDay\":\"60\",\"time\":\"1\"}", null, salesman, "1");
        LocalDateTime now = LocalDateTime.now();
        long noTrack = opportunity(tag + "十天未跟进", null, start, salesman, now.minusDays(10));
        long tracked = opportunity(tag + "近期跟进", null, start, salesman, now.minusDays(10));
        long noWin = opportunity(tag + "七十天未赢", null, start, salesman, now.minusDays(70));
        long won = opportunity(tag + "已赢单", null, win, salesman, now.minusDays(100));
        // noWin was tracked 2 days ago, so it passes the no-track rule and is caught only by the
        // 70-days-without-a-win rule.
        jdbc.update("UPDATE crm_opportunity SET track_time = ? WHERE opportunity_id IN (?, ?)", now.minusDays(2), tracked, noWin);
        config("old_pool_first", "0");

        assertTrue(run("opportunityRecycleProcessor", "").isSuccess());
        // Each pooled opportunity keeps the salesman as old_charger_person, and its reason names
        // the rule that fired.
        assertEquals(List.of("超5天无跟进记录", "超60天未赢单"), jdbc.queryForList("SELECT last_join_reason FROM crm_opportunity_pool_oppo "
                + "WHERE opportunity_id IN (?, ?) AND oppo_pool_id = ? AND old_charger_person = ? ORDER BY last_join_reason", String.class, noTrack, noWin, pool, salesman));
        // The tracked one and the won one (won stage, outside the range) stay; the two overdue
        // ones leave crm_opportunity.
        assertEquals(List.of(tracked, won), jdbc.queryForList("SELECT opportunity_id FROM crm_opportunity WHERE opportunity_id IN (?, ?, ?, ?) "
                + "ORDER BY opportunity_id", Long.class, noTrack, tracked, noWin, won));
        // The job stores a type '1' message row for later sending, with per-salesman counts of 1
        // for each rule.
        assertTrue(jdbc.queryForObject("SELECT msg_json FROM crm_scheduled_msg_temp WHERE type = '1' AND msg_json LIKE ?", String.class,
                "%" + salesman + "%").contains("\"countNoTrack\":1,\"countNoWin\":1"));
    }

    @Test
    void poolOpportunityTransProcessorMovesOpportunitiesLeftUnclaimedPastTheTransferDays() throws Exception {
        long manager = user();
        long target = opportunityPool(tag + "目标", 2, null, null, manager, "2");
        // Transfer rule: unclaimed for more than 3 days (time "1") moves the opportunity to
        // targetPool; the target pool has no rules of its own.
        long source = opportunityPool(tag + "来源", 3, null, "{\"condition\":[],\"transDay\":3,\"time\":\"1\",\"targetPool\":" + target + "}", manager, "2");
        long old = IdWorker.getId();
        long recent = IdWorker.getId();
        jdbc.update("INSERT INTO crm_opportunity_pool_oppo (opportunity_id, oppo_pool_id, opportunity_name, last_join_time, del_flag) "
                + "VALUES (?, ?, '久未认领', ?, '0'), (?, ?, '新划入', ?, '0')", old, source, LocalDateTime.now().minusDays(10), recent, source,
                LocalDateTime.now().minusDays(1));

        assertTrue(run("poolOpportunityTransProcessor", "").isSuccess());
        // Joined 10 days ago, so it moved; the one joined 1 day ago stays in the source pool.
        assertEquals("[" + target + "]", poolOf(old));
        assertEquals("[" + source + "]", poolOf(recent));
        // The transfer notice is stored as a type '2' row for later sending, not sent straight
        // away.
        assertTrue(jdbc.queryForObject("SELECT msg_json FROM crm_scheduled_msg_temp WHERE type = '2' AND msg_json LIKE ?", String.class,
                "%" + tag + "来源%").contains("被系统转移至【" + tag + "目标】中"));
    }

    @Test
    void poolOpportunityTransRemindProcessorSendsTodaysStoredMessagesNewcomersAndRecycleWarnings() throws Exception {
        long salesman = user();
        long manager = user();
        long process = IdWorker.getId();
        long start = stage("发现商机", "00", process, 1, 10);
        long pool = opportunityPool(tag, 1, "{\"range\":[\"" + tag + "发现商机\"],\"condition\":[\"rule1\"],\"white\":[],"
                + "\"noTrackDay\":\"5\",\"time\":\"1\"}", null, salesman, "1");
        // Joined an hour ago; the message still reports it as one opportunity added yesterday.
        jdbc.update("INSERT INTO crm_opportunity_pool_oppo (opportunity_id, oppo_pool_id, opportunity_name, last_join_time, del_flag) "
                + "VALUES (?, ?, '新划入', ?, '0')", IdWorker.getId(), pool, LocalDateTime.now().minusHours(1));
        long tracked = opportunity(tag, null, start, salesman, LocalDateTime.now().minusDays(10));
        // Tracked 2 days ago against noTrackDay 5, so the opportunity is not due yet and only gets
        // a warning.
        jdbc.update("UPDATE crm_opportunity SET track_time = ? WHERE opportunity_id = ?", LocalDateTime.now().minusDays(2), tracked);
        long stored = IdWorker.getId();
        // A pending type '2' row whose msg_json is a JSON array of JSON strings, each holding
        // content, title and the user ids to push to.
        jdbc.update("INSERT INTO crm_scheduled_msg_temp (id, type, msg_json, status, create_time) VALUES (?, '2', ?, '0', NOW())", stored,
                "[\"{\\\"msgContent\\\":\\\"" + tag + "转移提醒\\\",\\\"mobileContent\\\":\\\"m\\\",\\\"title\\\":\\\"t\\\",\\\"pushToUserId\\\":[\\\"" + manager + "\\\"]}\"]");
        config("old_pool_first", "0");

        assertTrue(run("poolOpportunityTransRemindProcessor", "").isSuccess());
        // Last track plus 6 (noTrackDay 5 plus one day) gives a deadline 4 days from today, the
        // same day-after pattern as the 30-day customer rule.
        LocalDate deadline = LocalDate.now().minusDays(2).plusDays(6);
        assertEquals(deadline, jdbc.queryForObject("SELECT recycle_time FROM crm_opportunity WHERE opportunity_id = ?", LocalDate.class, tracked));
        // The stored row is removed once its message is sent, so it cannot be sent twice.
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM crm_scheduled_msg_temp WHERE id = ?", Integer.class, stored));
        assertEquals(List.of(tag + "转移提醒"), messages(manager, 1));
        // The pool member receives both the new-opportunity notice for the pool and the recycle
        // warning with the deadline.
        assertEquals(List.of("【公海池商机新增提醒】以下公海池有新的商机划入啦，请及时关注。\n公海池名称：" + tag + "，昨日新增1条商机；",
                "【划入公海池预警】您有1条商机，预计将在" + deadline + "被系统回收至公海池，回收原因：超期无跟进记录。请及时处理。"), messages(salesman, 2));
    }

    @Test
    void opportunityStagePromoteProcessorBuildsTheStageRecordsOnceFromTheStageChangeLog() throws Exception {
        // 阶段名称须唯一（按名称对应阶段 id），已有阶段记录时不再生成
        jdbc.update("DELETE FROM crm_opportunity_stage");
        // With any live stage record the job refuses to run, so existing ones are soft-deleted
        // first; stage-change operate records of the listed produce types are cleared too.
        jdbc.update("UPDATE crm_oppty_stage_record SET del_flag = '1'");
        jdbc.update("UPDATE crm_operate_record SET del_flag = '1' WHERE produce_type IN ('3', '4', '11')");
        long process = IdWorker.getId();
        long start = stage("发现商机", "00", process, 1, 10);
        long ongoing = stage("方案交流", "10", process, 2, 40);
        long win = stage("赢单", "20", process, 3, 100);
        long id = opportunity(tag, null, win, null, LocalDateTime.now().minusDays(20));
        LocalDateTime t1 = LocalDateTime.of(2024, 3, 1, 10, 0);
        LocalDateTime t2 = LocalDateTime.of(2024, 3, 5, 15, 0);
        // Two stage-change records with produce type '3': contact_name holds the stage left and
        // record_content the stage entered.
        jdbc.update("INSERT INTO crm_operate_record (operate_record_id, business_type, type_id, contact_name, record_content, produce_type, create_time, del_flag) "
                + "VALUES (?, '2', ?, '发现商机', '方案交流', '3', ?, '0'), (?, '2', ?, '方案交流', '赢单', '3', ?, '0')",
                IdWorker.getId(), id, t1, IdWorker.getId(), id, t2);

        assertTrue(run("opportunityStagePromoteProcessor", "").isSuccess());
        // Each change becomes a record that is entered at its log time and left at the next
        // change's time; the last record, into the won stage, has no leave time.
        assertEquals(List.of(List.of(start, ongoing, t1, t2), Arrays.asList(ongoing, win, t2, null)), jdbc.query(
                "SELECT before_stage_id, after_stage_id, entry_time, leave_time FROM crm_oppty_stage_record WHERE opportunity_id = ? AND del_flag = '0' "
                        + "ORDER BY entry_time", (rs, i) -> Arrays.asList(rs.getLong(1), rs.getLong(2), rs.getObject(3, LocalDateTime.class),
                        rs.getObject(4, LocalDateTime.class)), id));
        // The finish time is the time of the last stage change.
        assertEquals(t2, jdbc.queryForObject("SELECT stage_finish_time FROM crm_opportunity WHERE opportunity_id = ?", LocalDateTime.class, id));

        ProcessResult again = run("opportunityStagePromoteProcessor", "");
        assertFalse(again.isSuccess());
        // A second run finds the records from the first and fails with this message instead of
        // building them again.
        assertEquals("商机阶段中有数据则不执行此操作", again.getMsg());
    }

    @Test
    void opportunityStageSuccessRateProcessorCopiesTheConfiguredStageRatesExceptClosingStages() throws Exception {
        long process = IdWorker.getId();
        long start = stage("发现商机", "00", process, 1, 10);
        long win = stage("赢单", "20", process, 2, 100);
        stage("输单", "21", process, 3, 0);
        // Model one of type "1" is assumed to take each stage's own configured rate.
        config("success_rate_config", "{\"modelsInUse\":\"1\",\"defaultModel\":\"1\",\"modelOneConfig\":{\"type\":\"1\"}}");

        assertTrue(run("opportunityStageSuccessRateProcessor", "").isSuccess());
        // The lost stage (type 21) gets no row, while the start and won stages copy their rates
        // with a percent sign, in stage order.
        assertEquals(List.of(start + "=10%", win + "=100%"), jdbc.queryForList("SELECT CONCAT(stage_id, '=', success_rate) FROM crm_oppty_success_rate "
                + "WHERE stage_process_id = ? ORDER BY order_number", String.class, process));
    }

    @Test
    void syncLeadToOpportunityProcessorGivesTheLeadsOpportunityItsProducts() throws Exception {
        long product = IdWorker.getId();
        jdbc.update("INSERT INTO crm_product (product_id, product_name, product_price, del_flag) VALUES (?, ?, 1200, '0')", product, tag);
        long lead = IdWorker.getId();
        long closed = IdWorker.getId();
        // Both leads share a product, but the second has state '3'; each has an opportunity with
        // the same id as the lead.
        jdbc.update("INSERT INTO crm_leads (leads_id, leads_name, del_flag, state, product_id, create_person, create_time) "
                + "VALUES (?, ?, '0', '1', ?, 1, NOW()), (?, ?, '0', '3', ?, 1, NOW())", lead, tag, String.valueOf(product), closed, tag, String.valueOf(product));
        jdbc.update("INSERT INTO crm_opportunity (opportunity_id, opportunity_name, del_flag, opopportunity_type) VALUES (?, ?, '0', '0'), (?, ?, '0', '0')",
                lead, tag, closed, tag);

        assertTrue(run("syncLeadToOpportunityProcessor", "").isSuccess());
        // The synced opportunity's type changes from '0' to '1'.
        assertEquals("1", jdbc.queryForObject("SELECT opopportunity_type FROM crm_opportunity WHERE opportunity_id = ?", String.class, lead));
        // One product row with price 1200 and quantity 1, for the state '1' lead only.
        assertEquals(List.of(product + " " + tag + " 1200 1"), jdbc.queryForList("SELECT CONCAT_WS(' ', product_id, product_name, standard_price, product_number) "
                + "FROM crm_opportunity_product WHERE opportunity_id IN (?, ?)", String.class, lead, closed));
    }

    @Test
    void yyzcContractProcessorTakesTheContractsUpdatedSinceTheLastOne() throws Exception {
        // Emptied so the seeded contract's update time is the newest one, which is the point the
        // job fetches from.
        jdbc.update("DELETE FROM crm_contract_product");
        jdbc.update("DELETE FROM crm_contract");
        jdbc.update("INSERT INTO crm_contract (contract_id, yyzc_contract_id, contract_name, contract_update_time, del_flag) VALUES (?, ?, '旧', ?, '0')",
                IdWorker.getId(), tag + "1", LocalDateTime.of(2024, 1, 1, 0, 0));
        // Id suffix, update time and amount: contract 1 was updated after the seeded contract,
        // contract 2 before it.
        for (String[] c : new String[][] {{"1", "2024-01-02 00:00:00", "1000"}, {"2", "2023-12-01 00:00:00", "500"}}) {
            mvc.perform(post("/stand-in/unify/yyzc/contracts").contentType(MediaType.APPLICATION_JSON).content("{\"ID\":\"" + tag + c[0]
                    + "\",\"HTBH\":\"HT-" + c[0] + "\",\"HTMC\":\"" + tag + "合同" + c[0] + "\",\"HTJE\":\"" + c[2] + "\",\"QDRQ\":\"2023-12-01 00:00:00\","
                    + "\"UPDATE_TIME\":\"" + c[1] + "\",\"FINISH_TIME\":\"2024-01-01 00:00:00\",\"DATASTATUSID\":\"1\",\"CPXX\":[{\"ID\":\"P" + c[0]
                    + "\",\"HTID\":\"" + tag + c[0] + "\",\"CPID\":\"9\",\"CPMC\":\"产品\",\"CPJE\":\"" + c[2] + "\",\"SJID\":\"1\"}]}")).andExpect(status().isOk());
        }

        assertTrue(run("yyzcContractProcessor", "").isSuccess());
        // Contract 1 shares its external id with the seeded row, so that row is updated with the
        // new name and amount rather than a second row being added; contract 2 is not taken.
        assertEquals(List.of(tag + "合同1 1000"), jdbc.queryForList("SELECT CONCAT_WS(' ', contract_name, ROUND(contract_amount)) FROM crm_contract "
                + "WHERE yyzc_contract_id LIKE ?", String.class, tag + "%"));
        // Only contract 1's product is stored.
        assertEquals(List.of("P1"), jdbc.queryForList("SELECT yyzc_contract_product_id FROM crm_contract_product", String.class));
    }

    @Test
    void bidMessageJobRemindsOfSubmissionAndOpeningDatesThreeAndSevenDaysAhead() throws Exception {
        long seven = user();
        long three = user();
        long five = user();
        LocalDate today = LocalDate.now();
        // Submission due in 7 days with no opening date, submission due in 10 days with opening in
        // 3 days, and submission due in 5 days; only the 7- and 3-day dates are expected to
        // remind.
        jdbc.update("INSERT INTO t_jxdzn_bid (bid_id, bid_number, bid_name, customer_name, bid_submit_end_time, bid_open_date, charge_person, create_user, "
                + "create_department, del_state) VALUES (?, 'TB-1', ?, '客户', ?, NULL, ?, 1, 100001, '0'), (?, 'TB-2', ?, '客户', ?, ?, ?, 1, 100001, '0'), "
                + "(?, 'TB-3', ?, '客户', ?, NULL, ?, 1, 100001, '0')",
                IdWorker.getId(), tag, today.plusDays(7).atTime(17, 0), seven, IdWorker.getId(), tag, today.plusDays(10).atTime(17, 0), today.plusDays(3), three,
                IdWorker.getId(), tag, today.plusDays(5).atTime(17, 0), five);

        ProcessResult result = run("bidMessageJob", "");
        assertTrue(result.isSuccess());
        String day = "yyyy年MM月dd日";
        assertEquals(List.of("您的客户【客户】的投标【TB-1," + tag + "】下的投标文件递交将于【" + today.plusDays(7).format(DateTimeFormatter.ofPattern(day))
                + "】截止，请及时关注"), messages(seven, 1));
        // The 3-day reminder is about the opening, not the document submission, whose date is 10
        // days away.
        assertEquals(List.of("您的客户【客户】的投标【TB-2," + tag + "】下的投标将于【" + today.plusDays(3).format(DateTimeFormatter.ofPattern(day))
                + "】截止，请及时关注"), messages(three, 1));
        assertEquals(List.of(), messages(five, 0));
    }

    // ---- organisation

    @Test
    void syncUserAndOragnCacheJobProcessorCachesTheFirstTwoLevelsOfTheOrganisation() throws Exception {
        long unit = IdWorker.getId();
        long dept = IdWorker.getId();
        // A unit under the organisation root 100001 and a department under the unit.
        jdbc.update("INSERT INTO sys_stru (stru_id, organ_id, parent_id, stru_type, organ_alias, del_flag) VALUES (?, ?, 100001, '2', '单位', '0'), "
                + "(?, ?, ?, '2', '部门', '0')", unit, unit, dept, dept, unit);

        assertTrue(run("syncUserAndOragnCacheJobProcessor", "").isSuccess());
        List<Map<String, Long>> cache = (List<Map<String, Long>>) DefaultCacheUtil.get("struKey");
        List<Map<String, Long>> copy = (List<Map<String, Long>>) DefaultCacheUtil.get("struKeyCopy");
        // In struKey a first-level unit is listed with itself as parent, while struKeyCopy keeps
        // the real parent.
        assertTrue(cache.containsAll(List.of(Map.of("struId", unit, "parentId", unit), Map.of("struId", dept, "parentId", unit))));
        assertTrue(copy.containsAll(List.of(Map.of("struId", unit, "parentId", 100001L), Map.of("struId", dept, "parentId", unit))));
        // Evicted here because afterEach does not clear these keys.
        DefaultCacheUtil.evict("struKey");
        DefaultCacheUtil.evict("struKeyCopy");
    }

    @Test
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    void syncOrgAndUserJobProcessorCopiesTheHrDepartmentsAndStaffAndUpdatesThemOnTheNextRun() throws Exception {
        // 外部人事库（crm.sync.jdbc.*，本库中的 stand-in 表）经独立连接读取，故本测试提交数据并在结束时删除
        String root = "5AA3D70B-14F9-4A44-8652-3C29DACB70DE";
        long localRoot = IdWorker.getId();
        try {
            jdbc.update("INSERT INTO sys_stru (stru_id, organ_id, parent_id, stru_type, organ_alias, stru_char, del_flag) VALUES (?, ?, 100001, '2', '集团', ?, '0')",
                    localRoot, localRoot, root);
            // Root, an active department and one with datastatusid 0; only the active one is
            // expected to be copied.
            jdbc.update("INSERT INTO jxd7_xt_organise (organiseid, organisename, organiselevel, preorganiseid, organisetype, createdate, datastatusid, showorder) "
                    + "VALUES (?, '集团', 'L0', NULL, 1, '2020-01-01 00:00:00', 1, 0), (?, ?, 'L1', ?, 2, '2024-01-02 09:00:00', 1, 1), "
                    + "(?, '已撤销', 'L1', ?, 2, '2024-01-02 09:00:00', 0, 2)", root, tag + "D1", tag + "研发部", root, tag + "D2", root);
            // The second person is marked as resigned ('是') and is not expected in sys_users.
            jdbc.update("INSERT INTO cbhs_rygl_ryxxxx (sheetid, xm, yx, createdate, sj, szbm, gh, zc, sflz) VALUES "
                    + "(?, ?, 'a@x.com', '2024-02-01 08:30:00', '13900000001', ?, 'JXD-1', ?, NULL), (?, '离职者', 'b@x.com', '2024-02-01 08:30:00', '139', ?, 'JXD-2', ?, '是')",
                    tag + "U1", tag + "赵六", tag + "D1", tag + "P", tag + "U2", tag + "D1", tag + "P");
            jdbc.update("INSERT INTO jxd7_xt_user (userid, passwd, showorder) VALUES (?, 'pw', 5), (?, 'pw', 6)", tag + "U1", tag + "U2");
            jdbc.update("INSERT INTO cbhs_rygl_ryzw (sheetid, zwmc) VALUES (?, '工程师')", tag + "P");

            assertTrue(run("syncOrgAndUserJobProcessor", "").isSuccess());
            Long dept = jdbc.queryForObject("SELECT stru_id FROM sys_stru WHERE stru_char = ? AND parent_id = ? AND organ_alias = ?", Long.class,
                    tag + "D1", localRoot, tag + "研发部");
            // The person's name becomes the account, the department is the newly created local
            // structure, and the password comes from the user table.
            assertEquals(List.of(Map.of("user_account", tag + "赵六", "department_id", dept, "mobile", "13900000001", "password", "pw")), jdbc.queryForList(
                    "SELECT user_account, department_id, mobile, password FROM sys_users WHERE char1 LIKE ?", tag + "%"));
            assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM sys_stru WHERE stru_char = ?", Integer.class, tag + "D2"));

            // Changing the HR mobile and running again updates the existing user rather than
            // adding another one.
            jdbc.update("UPDATE cbhs_rygl_ryxxxx SET sj = '13911111111' WHERE sheetid = ?", tag + "U1");
            assertTrue(run("syncOrgAndUserJobProcessor", "").isSuccess());
            assertEquals(List.of("13911111111"), jdbc.queryForList("SELECT mobile FROM sys_users WHERE char1 LIKE ?", String.class, tag + "%"));
        } finally {
            // Rows were committed, so they are removed in finally, whether or not the assertions
            // passed.
            List<Long> ids = jdbc.queryForList("SELECT stru_id FROM sys_stru WHERE stru_char LIKE ?", Long.class, tag + "%");
            for (Long id : ids) {
                jdbc.update("DELETE FROM sys_organ WHERE organ_id = ?", id);
                jdbc.update("DELETE FROM sys_user_role WHERE user_id = ?", id);
                jdbc.update("DELETE FROM sys_users WHERE id = ?", id);
            }
            jdbc.update("DELETE FROM sys_stru WHERE stru_char LIKE ? OR stru_id = ?", tag + "%", localRoot);
            jdbc.update("DELETE FROM jxd7_xt_organise WHERE organiseid = ? OR organiseid LIKE ?", root, tag + "%");
            jdbc.update("DELETE FROM cbhs_rygl_ryxxxx WHERE sheetid LIKE ?", tag + "%");
            jdbc.update("DELETE FROM jxd7_xt_user WHERE userid LIKE ?", tag + "%");
            jdbc.update("DELETE FROM cbhs_rygl_ryzw WHERE sheetid LIKE ?", tag + "%");
        }
    }

    @Test
    void opportunityRecycleProcessorSkipsAPoolWhoseRangeNamesNoStage() throws Exception {
        long salesman = user();
        long start = stage("发现商机", "00", IdWorker.getId(), 1, 10);
        // First in order, but its range names no stage.
        opportunityPool(tag + "无阶段", 1, "{\"range\":[\"" + tag + "不存在\"],\"condition\":[\"rule1\"],\"white\":[],"
                + "\"noTrackDay\":\"5\",\"time\":\"1\"}", null, salesman, "1");
        long pool = opportunityPool(tag, 2, "{\"range\":[\"" + tag + "发现商机\"],\"condition\":[\"rule1\"],\"white\":[],"
                + "\"noTrackDay\":\"5\",\"time\":\"1\"}", null, salesman, "1");
        long noTrack = opportunity(tag + "十天未跟进", null, start, salesman, LocalDateTime.now().minusDays(10));
        config("old_pool_first", "0");

        assertTrue(run("opportunityRecycleProcessor", "").isSuccess());
        // The opportunity still lands in the second pool, so the pool that matched nothing did not
        // stop the run.
        assertEquals(List.of("超5天无跟进记录"), jdbc.queryForList("SELECT last_join_reason FROM crm_opportunity_pool_oppo "
                + "WHERE opportunity_id = ? AND oppo_pool_id = ?", String.class, noTrack, pool));
    }

    @Test
    void syncLeadToOpportunityProcessorAddsTheProductsOnlyOnceOverRepeatedRuns() throws Exception {
        long product = IdWorker.getId();
        jdbc.update("INSERT INTO crm_product (product_id, product_name, product_price, del_flag) VALUES (?, ?, 1200, '0')", product, tag);
        long lead = IdWorker.getId();
        jdbc.update("INSERT INTO crm_leads (leads_id, leads_name, del_flag, state, product_id, create_person, create_time) "
                + "VALUES (?, ?, '0', '1', ?, 1, NOW())", lead, tag, String.valueOf(product));
        jdbc.update("INSERT INTO crm_opportunity (opportunity_id, opportunity_name, del_flag, opopportunity_type) VALUES (?, ?, '0', '0')", lead, tag);

        assertTrue(run("syncLeadToOpportunityProcessor", "").isSuccess());
        // A second run on the same lead must not add its product again.
        assertTrue(run("syncLeadToOpportunityProcessor", "").isSuccess());
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM crm_opportunity_product WHERE opportunity_id = ?", Integer.class, lead));
    }
}
