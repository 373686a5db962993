/*
 * Scheduled job entry point that runs four recalculations one after another each time the job
 * framework calls process. The weight pass runs before the add-on tag pass. The first pass writes
 * each customer's score and tags. The second reloads customers and their mark rows, appends
 * staff-number tags, and leaves the stored score in place. The label count and mark steps run only
 * after both weight passes have returned.
 */
package com.garnedor.crm.knowledgegraph.graph.job;

import com.garnedor.crm.knowledgegraph.graph.job.service.CalculateWeightAddService;
import com.garnedor.crm.knowledgegraph.graph.job.service.CalculateWeightService;
import com.garnedor.crm.knowledgegraph.productcustomerlabel.service.ProductCustomerLabelService;
import com.garnedor.crm.knowledgegraph.productcustomermark.service.ProductCustomerMarkService;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;
import com.garnedor.hussar.support.job.execution.core.processor.TaskContext;
import com.garnedor.hussar.support.job.execution.core.processor.sdk.BasicProcessor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 *
 * 计算权重定时任务
 *
 */
@Component
public class CalculateWeightJobProcessor implements BasicProcessor {

    @Autowired
    private CalculateWeightService calculateWeightService;

    @Autowired
    private CalculateWeightAddService calculateWeightAddService;

    @Autowired
    private ProductCustomerLabelService productCustomerLabelService;

    @Autowired
    private ProductCustomerMarkService productCustomerMarkService;

    @Override
    public ProcessResult process(TaskContext taskContext) throws Exception {
        // Must run before the next call, which reads back the customer tags and mark rows that
        // this pass has just saved.
        calculateWeightService.calculateWeight();
        calculateWeightAddService.calculateWeight();
        productCustomerLabelService.countLabelNumber();
        productCustomerMarkService.calculateMark();
        System.out.println("CalculateWeightJobProcessor");
        // A failure inside any of these services is thrown out of process, so the job then does
        // not report success.
        return new ProcessResult(true);
    }
}
