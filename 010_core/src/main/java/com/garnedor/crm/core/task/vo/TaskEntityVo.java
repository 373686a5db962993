/*
 * Extends the task entity with two long counters, a task count and a finished count, the shape
 * returned by taskListSum.
 */
package com.garnedor.crm.core.task.vo;

import com.garnedor.crm.core.task.model.TaskEntity;

public class TaskEntityVo extends TaskEntity {

    private long taskCount;

    private long taskFinish;

    public long getTaskCount() {
        return taskCount;
    }

    public void setTaskCount(long taskCount) {
        this.taskCount = taskCount;
    }

    public long getTaskFinish() {
        return taskFinish;
    }

    public void setTaskFinish(long taskFinish) {
        this.taskFinish = taskFinish;
    }
}
