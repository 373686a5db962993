package com.garnedor.crm.core.task.constant;

/**
 * <p>
 * 任务管理常量类
 * </p>
 *
 */
public interface TaskConstant {
    /**
     * 数据权限-模块id
     */
    String DATA_RIGHT_MODULE ="12";
}
