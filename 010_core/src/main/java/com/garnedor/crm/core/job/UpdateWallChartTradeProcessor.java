/*
 * Job processor that reads a wallChartId from the job's JSON parameters and asks
 * UpdateTradeService to update the industry of the customers tied to that id.
 */
package com.garnedor.crm.core.job;

import com.alibaba.fastjson.JSONObject;
import com.garnedor.crm.core.job.service.UpdateTradeService;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;
import com.garnedor.hussar.support.job.execution.core.processor.TaskContext;
import com.garnedor.hussar.support.job.execution.core.processor.sdk.BasicProcessor;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * @description 按任务参数中的wallChartId更新对应客户的行业
 */
@Component
public class UpdateWallChartTradeProcessor implements BasicProcessor {
    @Resource
    private UpdateTradeService updateTradeService;

    @Override
    public ProcessResult process(TaskContext taskContext) throws Exception {
        // When no parameters are given, the run reports success without doing any work.
        if(HussarUtils.isNotEmpty(taskContext.getJobParams())){
            JSONObject object = JSONObject.parseObject(taskContext.getJobParams());
            // getLong yields null when the key is absent, and that null is passed on as is. For
            // example, the params {"wallChartId": 42} give 42.
            Long wallChartId = object.getLong("wallChartId");
            return updateTradeService.updateWallChartCustomerTrade(wallChartId);
        }
        return new ProcessResult(true);
    }
}
