/*
 * Runs as a scheduled job that refreshes the status of customers on every open wallchart. It loads
 * non-deleted wallcharts whose status is not the closed constant. On a worker thread it then
 * bulk-loads their non-deleted rules and customers and indexes both by wallchart id. Each
 * wallchart that has a rule and at least one customer goes to
 * WallchartCustomerService.updateWallchartCustomerStatus. The calling thread blocks until that
 * work ends and turns its outcome into the ProcessResult.
 */
package com.garnedor.crm.marketing.wallchart.job;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.marketing.util.WallchartCommonConstants;
import com.garnedor.crm.marketing.wallchart.model.Wallchart;
import com.garnedor.crm.marketing.wallchart.model.WallchartCustomer;
import com.garnedor.crm.marketing.wallchart.model.WallchartRule;
import com.garnedor.crm.marketing.wallchart.service.WallchartCustomerService;
import com.garnedor.crm.marketing.wallchart.service.WallchartRuleService;
import com.garnedor.crm.marketing.wallchart.service.WallchartService;
import com.garnedor.hussar.core.util.SpringContextHolder;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;
import com.garnedor.hussar.support.job.execution.core.processor.TaskContext;
import com.garnedor.hussar.support.job.execution.core.processor.sdk.BasicProcessor;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
@Lazy
public class WallchartCustomerJob implements BasicProcessor {

    protected static final Logger logger = LoggerFactory.getLogger(WallchartCustomerJob.class);

    WallchartService wallchartService = SpringContextHolder.getBean(WallchartService.class);
    WallchartRuleService wallchartRuleService = SpringContextHolder.getBean(WallchartRuleService.class);
    WallchartCustomerService wallchartCustomerService = SpringContextHolder.getBean(WallchartCustomerService.class);

    /**
     * Returns success when there is nothing to process or when the worker finishes; an interrupt,
     * or any exception thrown in the worker, yields a failed result instead of propagating.
     */
    @Override
    public ProcessResult process(TaskContext context) {
        //查询所有未删除且状态不为3的挂图
        LambdaQueryWrapper<Wallchart> queryWrapper = new LambdaQueryWrapper<>();
        // "0" marks a row as not deleted, the same filter applied to rules and customers below.
        queryWrapper.eq(Wallchart::getDelFlag,"0");
        queryWrapper.ne(Wallchart::getWallchartStatus, WallchartCommonConstants.WALLCHART_STATUS_CLOSED);
        List<Wallchart> wallchartList = wallchartService.list(queryWrapper);
        // Returning here also means the IN clauses below never receive an empty id list.
        if (wallchartList == null || wallchartList.size() == 0){
            return new ProcessResult(true, "success");
        }
        // A new cached pool is created on every run, and the work runs on its pool thread. The
        // process waits for that task and reports its outcome in the returned ProcessResult.
        ExecutorService executorService = Executors.newCachedThreadPool();
        Future<?> future = executorService.submit(() -> {
            logger.info("#################挂图客户状态更新定时任务开始###################" + new Date());
            List<Long> wallchartIds = wallchartList.stream().map(Wallchart::getWallchartId).collect(Collectors.toList());
            //查找所有规则信息
            LambdaQueryWrapper<WallchartRule> ruleLambdaQueryWrapper = new LambdaQueryWrapper<>();
            ruleLambdaQueryWrapper.in(WallchartRule::getWallchartId, wallchartIds);
            ruleLambdaQueryWrapper.eq(WallchartRule::getDelFlag,"0");
            List<WallchartRule> wallchartRuleList = wallchartRuleService.list(ruleLambdaQueryWrapper);

            // The map holds one rule per wallchart. If two non-deleted rules share a wallchart id,
            // toMap throws IllegalStateException, the worker fails, and process returns false with
            // that exception's text.
            Map<Long, WallchartRule> wallchartRuleMap = wallchartRuleList.stream().collect(Collectors.toMap(WallchartRule::getWallchartId, Function.identity()));

            //查找所有挂图客户
            LambdaQueryWrapper<WallchartCustomer> customerQueryWrapper = new LambdaQueryWrapper<>();
            customerQueryWrapper.in(WallchartCustomer::getWallchartId, wallchartIds);
            customerQueryWrapper.eq(WallchartCustomer::getDelFlag,"0");
            List<WallchartCustomer> wallchartCustomerList = wallchartCustomerService.list(customerQueryWrapper);

            // A wallchart with no customers has no key here, so its lookup below returns null.
            Map<Long, List<WallchartCustomer>> wallchartCustomerMap = wallchartCustomerList.stream().collect(Collectors.groupingBy(WallchartCustomer::getWallchartId));

            wallchartList.forEach(wallchart -> {
                // Both lookups must be present. For wallcharts A and B where only A has a rule, B
                // is skipped even if it has customers.
                if (ToolUtil.isNotEmpty(wallchartRuleMap.get(wallchart.getWallchartId()))
                &&ToolUtil.isNotEmpty(wallchartCustomerMap.get(wallchart.getWallchartId()))){
                    WallchartRule wallchartRule = wallchartRuleMap.get(wallchart.getWallchartId());
                    List<WallchartCustomer> wallchartCustomers = wallchartCustomerMap.get(wallchart.getWallchartId());
                    //更新状态
                    wallchartCustomerService.updateWallchartCustomerStatus(wallchart,wallchartCustomers,wallchartRule);
                }
            });
            logger.info("#################挂图客户状态更新定时任务结束###################" + new Date());
        });
        // Shutdown lets the one submitted task run to completion while letting this run's pool
        // thread end afterwards.
        executorService.shutdown();
        try {
            future.get();
        } catch (InterruptedException e) {
            // Restores the interrupt flag that the exception cleared, so the scheduler's thread
            // still sees it.
            Thread.currentThread().interrupt();
            logger.error("挂图客户状态更新定时任务被中断", e);
            return new ProcessResult(false, "interrupted");
        } catch (ExecutionException e) {
            // getCause unwraps the exception thrown inside the worker, so the log and the result
            // message show it rather than the ExecutionException wrapper.
            logger.error("挂图客户状态更新定时任务失败", e.getCause());
            return new ProcessResult(false, String.valueOf(e.getCause()));
        }
        return new ProcessResult(true, "success");
    }
}
