/*
 * Answers work-plan queries by calling TaskMemberRalationMapper directly, without a generic base
 * service. formQuery returns one record, and hussarQueryPage fills a TaskMemberRalationPageVO with
 * one page of rows, the total and the code "0". Both methods log any exception with its stack
 * trace and rethrow a HussarException that carries only a fixed message, so the underlying cause
 * is visible only in the log.
 */
package com.garnedor.crm.core.crm.rw.taskmemberralation.service.impl;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.rw.taskmemberralation.dao.TaskMemberRalationMapper;
import com.garnedor.crm.core.crm.rw.taskmemberralation.model.TaskMemberRalation;
import com.garnedor.crm.core.crm.rw.taskmemberralation.service.TaskMemberRalationService;
import com.garnedor.crm.core.crm.rw.taskmemberralation.vo.TaskMemberRalationPageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.datasource.annotations.HussarDs;
import com.garnedor.hussar.support.exception.HussarException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 工作计划表 服务实现类
 * </p>
 */
@Service("crm.rw.taskmemberralation.TaskMemberRalationServiceImpl")
@HussarDs("master")
public class TaskMemberRalationServiceImpl implements TaskMemberRalationService {

    private static final Logger logger = LoggerFactory.getLogger(TaskMemberRalationServiceImpl.class);
    /**
     * This code is written into every page result that completes, so a caller reading the VO sees
     * "0" on success.
     */
    private static final String RETURN_CODE="0";
    @Autowired
    private TaskMemberRalationMapper taskMemberRalationMapper;
    @Override
    public ApiResponse<TaskMemberRalation> formQuery(String id) {
        try {
            // The mapper result goes to ApiResponse.success unchanged, with no check for a missing
            // row.
            return ApiResponse.success(taskMemberRalationMapper.formQuery(id));
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表单查询失败");
        }
    }

    @Override
    public ApiResponse<TaskMemberRalationPageVO> hussarQueryPage(Page<TaskMemberRalation> page) {
        try {
            // Only the current page and size are copied, so the caller's Page is left untouched
            // and none of its other settings reach the query.
            Page<TaskMemberRalation> pager = new Page<>(page.getCurrent(), page.getSize());
            TaskMemberRalationPageVO taskMemberRalationPageVO=new TaskMemberRalationPageVO();
            List<TaskMemberRalation> list = taskMemberRalationMapper.hussarQueryPage(pager);
            taskMemberRalationPageVO.setData(list);
            // The total is read from pager after the mapper call, so it depends on that call
            // filling it in; if nothing does, count stays at Page's default of 0.
            taskMemberRalationPageVO.setCount(pager.getTotal());
            taskMemberRalationPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(taskMemberRalationPageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询异常");
        }
    }
}
