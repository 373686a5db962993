/*
 * Stand-in for the platform's job scheduler (not rebuilt): POST /stand-in/job/<processor bean name>, with the
 * job parameters as the body, runs that BasicProcessor once in this running program and answers its
 * ProcessResult.
 */
package com.garnedor.stubs;

import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;
import com.garnedor.hussar.support.job.execution.core.processor.TaskContext;
import com.garnedor.hussar.support.job.execution.core.processor.sdk.BasicProcessor;
import org.springframework.context.ApplicationContext;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/stand-in/job")
public class JobRunner {

    private final ApplicationContext context;

    public JobRunner(ApplicationContext context) {
        this.context = context;
    }

    @PostMapping("/{name}")
    public ProcessResult request(@PathVariable String name, @RequestBody(required = false) String params) throws Exception {
        return run(name, params == null ? "" : params);
    }

    /**
     * Runs the processor of this bean name once with these job parameters.
     */
    public ProcessResult run(String name, String params) throws Exception {
        TaskContext taskContext = new TaskContext();
        taskContext.setJobParams(params);
        return context.getBean(name, BasicProcessor.class).process(taskContext);
    }
}
