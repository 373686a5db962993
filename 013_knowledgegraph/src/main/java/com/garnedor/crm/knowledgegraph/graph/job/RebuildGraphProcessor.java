/*
 * Scheduled job that rebuilds the graph through the graph service and reports success once the
 * build returns; an exception from the build leaves process without any result.
 */
package com.garnedor.crm.knowledgegraph.graph.job;

import com.garnedor.crm.knowledgegraph.graph.service.GraphService;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;
import com.garnedor.hussar.support.job.execution.core.processor.TaskContext;
import com.garnedor.hussar.support.job.execution.core.processor.sdk.BasicProcessor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 *
 * 重建图谱数据
 *
 */
@Component
public class RebuildGraphProcessor implements BasicProcessor {

    @Autowired
    private GraphService graphService;

    @Override
    public ProcessResult process(TaskContext taskContext) throws Exception {
        graphService.buildGraph();
        return new ProcessResult(true);
    }
}
