/*
 * Checks the calendar and recycling rules that the scheduled jobs depend on. Calendar rows are
 * seeded and the calendar service is called directly to get start dates and deadlines for each of
 * the three day-count types. Stage, pool and opportunity rows are seeded with a per-instance tag,
 * the recycle job is run by bean name through the job runner, and the resulting pool rows, reasons
 * and operate records are read back over JDBC. The wall chart job is also run with empty, JSON and
 * non-JSON parameter strings. The old_pool_first config is cached, so it is evicted after each
 * test so the rolled-back database value is read again.
 */
package com.garnedor.crm.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONException;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.sysCalendar.dto.DayTypeDto;
import com.garnedor.crm.common.api.sysCalendar.dto.RecycleReasonDate;
import com.garnedor.crm.common.api.sysCalendar.service.ISysCalendarBoService;
import com.garnedor.hussar.support.cache.util.DefaultCacheUtil;
import com.garnedor.stubs.JobRunner;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 * The rules the scheduled jobs of 010_core rest on: the day counts of recycle deadlines (natural days, days
 * without holidays, working days with make-up days), the recycling of opportunities to their former pool
 * and back from a claim, and the job parameter of the wall chart job. Rows roll back.
 */
@Transactional
class JobRuleTest extends CrmTestBase {

    /**
     * Runs a job bean by name with a parameter string and returns its process result; isSuccess is
     * what the tests assert on.
     */
    @Autowired
    private JobRunner jobRunner;

    /**
     * Called directly, not through a job, so the day arithmetic can be checked against a fixed
     * date instead of the current day.
     */
    @Autowired
    private ISysCalendarBoService calendarBoService;

    /**
     * Unique per test instance; it becomes each stage's name value and the pool rules' range, so
     * the recycle job only picks up this test's stage and opportunities.
     */
    private final String tag = "R" + IdWorker.getId();

    /**
     * Runs even when a test fails, so a '1' cached by the old-pool-first test cannot leak into
     * later tests after its database update rolls back.
     */
    @AfterEach
    void forgetCachedConfig() {
        DefaultCacheUtil.evict("crm_config_prefix:old_pool_first");
    }

    /**
     * One recycle-day rule: a number of days and a count type. From the assertions, "1" counts
     * natural days, "2" skips holidays and "3" counts working days with make-up days.
     */
    private static DayTypeDto days(int day, String type) {
        return new DayTypeDto(day, type, "1");
    }

    @Test
    void deadlinesCountNaturalDaysDaysWithoutHolidaysOrWorkingDaysWithMakeUpDays() {
        // 2013-03-09（六）调班上班，2013-03-11（一）放假
        jdbc.update("INSERT INTO sys_calendar (id, title, start_time, end_time) VALUES (?, '班', '2013-03-09 00:00:00', '2013-03-09 23:59:59'), "
                + "(?, '休', '2013-03-11 00:00:00', '2013-03-11 23:59:59')", IdWorker.getId(), IdWorker.getId());
        // The calendar marks the 9th (a Saturday) as a make-up working day and the 11th (a Monday)
        // as a holiday, and both fall inside the counting window before the 13th.
        LocalDate today = LocalDate.of(2013, 3, 13);

        // 起算日：从昨天起往前数 3 天之前的一天
        assertEquals(List.of(LocalDate.of(2013, 3, 9), LocalDate.of(2013, 3, 8), LocalDate.of(2013, 3, 7)),
                calendarBoService.getStartDate(List.of(days(3, "1"), days(3, "2"), days(3, "3")), today));
        // 截止日：从起算日往后数，与上面互逆（工作日：7、8、9（班）、12 日之后为 13 日）
        LocalDate from = LocalDate.of(2013, 3, 7);
        // A natural-day count ignores both calendar rows and puts the deadline on the 11th, four
        // days after the start.
        assertEquals(LocalDate.of(2013, 3, 11), calendarBoService.getRecycleTime(Map.of(1L, List.of(days(3, "1"))), Map.of(1L, from)).get(1L).getDate());
        // Skipping holidays moves the deadline one day later than natural days, to the 12th, which
        // is also the date getStartDate counts back to for type "2".
        assertEquals(LocalDate.of(2013, 3, 12), calendarBoService.getRecycleTime(Map.of(1L, List.of(days(3, "2"))), Map.of(1L, from)).get(1L).getDate());
        // The working-day deadline from the 7th lands on today; this is the inverse of the type
        // "3" start date above.
        assertEquals(today, calendarBoService.getRecycleTime(Map.of(1L, List.of(days(3, "3"))), Map.of(1L, from)).get(1L).getDate());
        // 多条规则取最早的截止日及其天数（2 个工作日：7、8、9（班）日之后为 10 日，早于自然日的 11 日）
        RecycleReasonDate earliest = calendarBoService.getRecycleTime(Map.of(1L, List.of(days(2, "3"), days(3, "1"))), Map.of(1L, from)).get(1L);
        // With two rules, the earlier date wins, and getDay reports that rule's day count (2), not
        // the other rule's 3.
        assertEquals(List.of(LocalDate.of(2013, 3, 10), 2), List.of(earliest.getDate(), earliest.getDay()));
    }

    /**
     * Stage type '00' whose name value is the tag, so a rule whose range is the tag covers it.
     */
    private long stage() {
        long id = IdWorker.getId();
        jdbc.update("INSERT INTO crm_opportunity_stage (customer_stage_id, customer_stage_name, stage_name_value, stage_type, del_flag, stage_process_id, "
                + "order_number) VALUES (?, '发现商机', ?, '00', '0', 1, '1')", id, tag);
        return id;
    }

    /**
     * A pool with recycling switched on, the given rule JSON, its order for first-in-order
     * selection, and the member as a role-1 member, so the member's opportunities fall under it.
     */
    private long pool(int order, String rule, long member) {
        long ruleId = IdWorker.getId();
        long poolId = IdWorker.getId();
        jdbc.update("INSERT INTO crm_public_pool_rule (public_pool_rule_id, public_pool_rule_module, recycle_switch, public_pool_rule_recycle, del_flag) "
                + "VALUES (?, 'opportunityPool', '1', ?, '0')", ruleId, rule);
        jdbc.update("INSERT INTO crm_opportunity_pool (oppo_pool_id, oppo_pool_name, oppo_pool_order, oppo_pool_rule_id, del_flag) VALUES (?, ?, ?, ?, '0')",
                poolId, tag + order, order, ruleId);
        jdbc.update("INSERT INTO crm_opportunity_pool_member (oppo_pool_member_id, oppo_pool_id, member_id, member_type, member_role, create_time) "
                + "VALUES (?, ?, ?, '1', '1', NOW())", IdWorker.getId(), poolId, member);
        return poolId;
    }

    /**
     * fromPool is stored as resource_pool_id, the former pool old_pool_first looks for; claimed
     * may be null, meaning the opportunity was never claimed.
     */
    private long opportunity(long stageId, long chargePerson, Long fromPool, LocalDateTime created, LocalDateTime claimed) {
        long id = IdWorker.getId();
        jdbc.update("INSERT INTO crm_opportunity (opportunity_id, opportunity_name, customer_stage_id, charge_person_id, create_time, claim_time, "
                + "resource_pool_id, del_flag, state) VALUES (?, ?, ?, ?, ?, ?, ?, '0', '1')", id, tag, stageId, chargePerson, created, claimed, fromPool);
        return id;
    }

    /**
     * Fails if the opportunity was not put into any pool, because queryForMap needs exactly one
     * row.
     */
    private Map<String, Object> pooled(long opportunityId) {
        return jdbc.queryForMap("SELECT oppo_pool_id, last_join_reason FROM crm_opportunity_pool_oppo WHERE opportunity_id = ?", opportunityId);
    }

    @Test
    void withOldPoolFirstAnOpportunityReturnsToTheMatchingPoolItCameFromInsteadOfTheFirstInOrder() throws Exception {
        long salesman = IdWorker.getId();
        long stage = stage();
        // rule1 with noTrackDay 5, so an opportunity created 10 days ago and never tracked is
        // overdue. "time":"1" is assumed to mean natural days, as in the calendar test.
        String rule = "{\"range\":[\"" + tag + "\"],\"condition\":[\"rule1\"],\"white\":[],\"noTrackDay\":\"5\",\"time\":\"1\"}";
        long first = pool(1, rule, salesman);
        // Both pools share the same rule, so either one could take the opportunities; only pool
        // order and the former pool tell them apart.
        long second = pool(2, rule, salesman);
        long fromSecond = opportunity(stage, salesman, second, LocalDateTime.now().minusDays(10), null);
        // No former pool, so this opportunity shows what happens when old_pool_first has nothing
        // to match.
        long fromNowhere = opportunity(stage, salesman, null, LocalDateTime.now().minusDays(10), null);
        jdbc.update("UPDATE crm_base_config SET config_value = '1' WHERE config_key = 'old_pool_first'");
        // The config value is cached, so without the evict the job could still read the old '0'
        // despite the update.
        DefaultCacheUtil.evict("crm_config_prefix:old_pool_first");

        assertTrue(jobRunner.run("opportunityRecycleProcessor", "").isSuccess());
        // Goes back to pool 2, where it came from, even though pool 1 is first in order, and the
        // reason text includes the 5-day limit.
        assertEquals(Map.of("oppo_pool_id", second, "last_join_reason", "超5天无跟进记录"), pooled(fromSecond));
        // With a null resource_pool_id, the job falls back to the first pool in order.
        assertEquals(first, pooled(fromNowhere).get("oppo_pool_id"));
    }

    @Test
    void aClaimedOpportunityNotTrackedWithinTheReRecycleDaysGoesBackToItsFormerPool() throws Exception {
        long salesman = IdWorker.getId();
        long stage = stage();
        // re-rule1 with reRuleParam1 3: opportunities claimed from this pool and not tracked
        // within 3 days go back to it.
        long former = pool(1, "{\"range\":[\"" + tag + "\"],\"condition\":[\"re-rule1\"],\"white\":[],\"reRuleParam1\":3,\"time\":\"1\"}", salesman);
        LocalDateTime now = LocalDateTime.now();
        long idle = opportunity(stage, salesman, former, now.minusDays(30), now.minusDays(10));
        // Claimed only 1 day ago, so it is still inside the 3-day window.
        long fresh = opportunity(stage, salesman, former, now.minusDays(30), now.minusDays(1));
        long tracked = opportunity(stage, salesman, former, now.minusDays(30), now.minusDays(10));
        // Tracked 8 days ago, which is after its claim 10 days ago, so it counts as followed up.
        jdbc.update("UPDATE crm_opportunity SET track_time = ? WHERE opportunity_id = ?", now.minusDays(8), tracked);

        assertTrue(jobRunner.run("opportunityRecycleProcessor", "").isSuccess());
        assertEquals(Map.of("oppo_pool_id", former, "last_join_reason", "认领/分配后，超过3天无跟进记录，自动划入至原公海。"), pooled(idle));
        // 认领未满 3 天的、认领后跟进过的留在负责人名下
        assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM crm_opportunity WHERE opportunity_id IN (?, ?)", Integer.class, fresh, tracked));
        // The move is logged with the pool re-recycle produce type, keyed by the opportunity id.
        assertEquals(RecordProductTypeEnum.PRODUCE_POOL_RE_RECYCLE.getId(), jdbc.queryForObject(
                "SELECT produce_type FROM crm_operate_record WHERE type_id = ?", String.class, idle));
    }

    @Test
    void theWallChartJobTakesItsWallChartFromTheJobParameters() throws Exception {
        long wallChart = IdWorker.getId();
        long customer = IdWorker.getId();
        jdbc.update("INSERT INTO crm_wallchart_customer (wallchart_customer_id, wallchart_id, wallchart_customer_name, del_flag) VALUES (?, ?, ?, '0')",
                customer, wallChart, tag);

        // 无参数、参数中无 wallChartId：不做处理，仍报告成功
        assertTrue(jobRunner.run("updateWallChartTradeProcessor", "").isSuccess());
        // "{}" parses as JSON but has no wallChartId, so the job has nothing to select and still
        // reports success.
        assertTrue(jobRunner.run("updateWallChartTradeProcessor", "{}").isSuccess());
        // Neither run gave the seeded customer a trade.
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM crm_wallchart_customer WHERE wallchart_customer_id = ? AND trade IS NOT NULL",
                Integer.class, customer));
        // 参数不是 JSON：任务失败
        assertThrows(JSONException.class, () -> jobRunner.run("updateWallChartTradeProcessor", "wallChartId=" + wallChart));
    }
}
