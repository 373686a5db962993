/*
 * Runs as a scheduled job that calls the bid service's two expiry passes in order, bidOverdue and
 * then bidOpenOverdue. Any exception is printed and replaced by a HussarException, so the job is
 * reported as failed; otherwise it returns a success result.
 */
package com.garnedor.crm.core.bid.job;

import com.garnedor.crm.core.bid.service.BidService;
import com.garnedor.hussar.core.exception.HussarException;
import com.garnedor.hussar.core.util.SpringContextHolder;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;
import com.garnedor.hussar.support.job.execution.core.processor.TaskContext;
import com.garnedor.hussar.support.job.execution.core.processor.sdk.BasicProcessor;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

/**
 * 投标过期处理job
 */
@Component
@Lazy
public class BidMessageJob implements BasicProcessor {

    /**
     * Fetched from the Spring context when this lazy component is built, not injected.
     */
    private final BidService bidService = SpringContextHolder.getBean(BidService.class) ;

    @Override
    public ProcessResult process(TaskContext taskContext) throws Exception {
        try {
            bidService.bidOverdue();

            // Skipped whenever bidOverdue throws.
            bidService.bidOpenOverdue();

        } catch (Exception e) {
            e.printStackTrace();
            throw new HussarException("数据推送失败！");
        }
        return new ProcessResult(true,"success");
    }
}
