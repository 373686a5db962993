/*
 * Scheduled job that locks sales-target rules whose analysis period has ended by switching their
 * lock flag from "0" to "1". It does this in two bulk updates: one for monthly and yearly rules
 * and one for half-year and quarter rules. Rules that are already locked are untouched.
 */
package com.garnedor.crm.salesKPI.job.processor;

import com.garnedor.crm.salesKPI.constants.MsgConstants;
import com.garnedor.crm.salesKPI.constants.SalesConstants;
import com.garnedor.crm.salesKPI.rule.model.Rule;
import com.garnedor.crm.salesKPI.rule.service.IRuleService;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;
import com.garnedor.hussar.support.job.execution.core.processor.TaskContext;
import com.garnedor.hussar.support.job.execution.core.processor.sdk.BasicProcessor;

import java.time.LocalDateTime;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 *
 * 自动锁定定时任务
 */
@Service
public class LockProcessor implements BasicProcessor {

    private final Logger logger = LoggerFactory.getLogger(LockProcessor.class);

    @Resource
    private IRuleService ruleService;

    @Override
    public ProcessResult process(TaskContext taskContext) throws Exception {
        // 定时锁定 在完结的周期或年度锁定标志置1
        int nowYear = LocalDateTime.now().getYear();
        int nowMonth = LocalDateTime.now().getMonthValue();
        // Locks monthly or yearly rules whose analyse year is before last year, or is last year
        // with a fiscal-year month not after the current month. For example, in month 3, last
        // year's rules with fiscal month 1 to 3 lock, while one with month 4 waits until month 4.
        ruleService.lambdaUpdate()
                .set(Rule::getLockFlag,SalesConstants.LOCK_FLAG_YES)
                .eq(Rule::getLockFlag,SalesConstants.LOCK_FLAG_NO)
                .and(rule -> rule.eq(Rule::getCheckCycle, MsgConstants.CheckCycle.MONTH.getCode())
                        .or().eq(Rule::getCheckCycle,MsgConstants.CheckCycle.YEAR.getCode()))
                .and(rule -> rule.eq(Rule::getAnalyseYear, nowYear - 1).le(Rule::getFiscalYearMonth, nowMonth).or()
                        .lt(Rule::getAnalyseYear, nowYear - 1))
                .update();
        // Half-year and quarter rules lock once their analyse year is any year before the current
        // one; no month is tested.
        ruleService.lambdaUpdate()
                .set(Rule::getLockFlag,SalesConstants.LOCK_FLAG_YES)
                .eq(Rule::getLockFlag,SalesConstants.LOCK_FLAG_NO)
                .and(rule -> rule.eq(Rule::getCheckCycle, MsgConstants.CheckCycle.HALF_YEAR.getCode())
                        .or().eq(Rule::getCheckCycle,MsgConstants.CheckCycle.QUARTER.getCode()))
                .lt(Rule::getAnalyseYear, nowYear)
                .update();
        return new ProcessResult(true, "自动锁定任务执行成功");
    }
}
