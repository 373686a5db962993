/*
 * Scheduled job that fills the follow-up record AI table. It runs the record AI service with
 * neither a request nor ids, so the service picks opportunities from the configured stages. It
 * then maps the returned status string to a job result.
 */
package com.garnedor.crm.analysis.opportunityportrait.job;

import com.garnedor.crm.analysis.opportunityportrait.job.service.IOpptyPortraitRecordAIService;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;
import com.garnedor.hussar.support.job.execution.core.processor.TaskContext;
import com.garnedor.hussar.support.job.execution.core.processor.sdk.BasicProcessor;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * <p>
 * 初始化商机AI跟进记录表
 * </p>
 *
 */
@Component
public class OpptyPortraitRecordAIProcessor implements BasicProcessor {

  @Resource
  private IOpptyPortraitRecordAIService opptyPortraitRecordAIService;

  @Override
  public ProcessResult process(TaskContext taskContext) throws Exception {
    String flag = opptyPortraitRecordAIService.calculateRecordAIList(null, null);
    if ("0".equals(flag)) {
      return new ProcessResult(true, "初始化跟进记录AI表成功");
    } else if ("1".equals(flag)) {
      return new ProcessResult(false, "初始化跟进记录AI表失败");
    } else {
      // Reached for "2" and also for any other value, so an unexpected code is reported as the
      // switch being off.
      return new ProcessResult(false, "商机画像未开启");
    }
  }
}
