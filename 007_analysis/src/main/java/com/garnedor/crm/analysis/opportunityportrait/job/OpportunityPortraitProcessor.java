/*
 * Scheduled job entry point that recomputes opportunity portrait scores: each run calls the
 * calculation service with no id list and returns that service's ProcessResult to the scheduler
 * unchanged.
 */
package com.garnedor.crm.analysis.opportunityportrait.job;

import com.garnedor.crm.analysis.opportunityportrait.job.service.IOpptyPortraitCalculateService;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;
import com.garnedor.hussar.support.job.execution.core.processor.TaskContext;
import com.garnedor.hussar.support.job.execution.core.processor.sdk.BasicProcessor;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * <p>
 * 计算商机画像评分的定时任务
 * </p>
 *
 */
@Component
public class OpportunityPortraitProcessor implements BasicProcessor {

  @Resource
  IOpptyPortraitCalculateService opptyPortraitCalculateService;

  @Override
  public ProcessResult process(TaskContext taskContext) throws Exception {
    return opptyPortraitCalculateService.calculateOpptyPortraitScore(null);
  }
}
