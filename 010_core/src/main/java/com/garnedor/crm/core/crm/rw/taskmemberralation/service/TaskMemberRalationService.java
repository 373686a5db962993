/*
 * Declares the two work-plan reads, one record by id for a form and one page of records for a
 * table, each returned inside an ApiResponse.
 */
package com.garnedor.crm.core.crm.rw.taskmemberralation.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.rw.taskmemberralation.model.TaskMemberRalation;
import com.garnedor.crm.core.crm.rw.taskmemberralation.vo.TaskMemberRalationPageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

/**
 * <p>
 * 工作计划表 服务类
 * </p>
 */
public interface TaskMemberRalationService{
    ApiResponse<TaskMemberRalation> formQuery(String id);

    /**
     * The implementation shown uses only the current page number and page size of the argument.
     */
    ApiResponse<TaskMemberRalationPageVO> hussarQueryPage(Page<TaskMemberRalation> page);
}
