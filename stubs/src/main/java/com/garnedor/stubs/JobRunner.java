/*
 * Stand-in for the platform's job scheduler (not rebuilt): started with --job.run=<processor bean name>
 * and --job.params=<job parameters>, the program runs that BasicProcessor once after start-up and logs
 * its ProcessResult.
 */
package com.garnedor.stubs;

import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;
import com.garnedor.hussar.support.job.execution.core.processor.TaskContext;
import com.garnedor.hussar.support.job.execution.core.processor.sdk.BasicProcessor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.ApplicationRunner;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;

@Component
public class JobRunner implements ApplicationRunner {
    private static final Logger log = LoggerFactory.getLogger(JobRunner.class);

    private final ApplicationContext context;

    @Value("${job.run:}")
    private String jobName;

    @Value("${job.params:}")
    private String jobParams;

    public JobRunner(ApplicationContext context) {
        this.context = context;
    }

    @Override
    public void run(ApplicationArguments args) throws Exception {
        if (!jobName.isEmpty()) {
            log.info("job {}: {}", jobName, run(jobName, jobParams));
        }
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
