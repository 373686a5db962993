/*
 * Exposes REST endpoints under the task path to list tasks by page, total them, view one, add,
 * update and delete. Each handler passes its request body or path value straight to the injected
 * TaskService and wraps the result in ApiResponse.success. The controller holds no state beyond
 * the service reference. Every handler carries an AuditLog annotation whose event type matches the
 * operation: QUERY for list, taskSum and detail, INSERT for add, UPDATE for update and DELETE for
 * delete.
 */
package com.garnedor.crm.core.task.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.task.dto.TaskDto;
import com.garnedor.crm.core.task.model.TaskEntity;
import com.garnedor.crm.core.task.service.TaskService;
import com.garnedor.crm.core.task.vo.TaskEntityVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 任务管理表 控制器
 * </p>
 */
@Api(tags = "任务管理")
@RestController
@RequestMapping("task")
public class TaskController {
    /**
     * The only collaborator; every endpoint delegates its work here.
     */
    @Resource
    private TaskService taskService;

    /**
     * 任务分页列表查询
     *
     * @param dto
     * @return ApiResponse<Page<TaskEntity>>
     */
    @PostMapping(value = "list")
    @ApiOperation(value = "任务分页列表查询", notes = "任务分页列表查询")
    @AuditLog(moduleName = "任务管理", eventDesc = "任务管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<TaskEntity>> listTask(@RequestBody @ApiParam("任务dto") TaskDto dto) {
        // This endpoint and taskSum both take a TaskDto, so a client can send one filter to both
        // to get a page of tasks and its totals.
        return ApiResponse.success(taskService.getTaskPage(dto));
    }

    /**
     * 任务列表总计
     *
     * @param dto
     * @return ApiResponse<TaskEntityVo>
     */
    @PostMapping(value = "taskSum")
    @ApiOperation(value = "任务列表总计", notes = "任务列表总计")
    @AuditLog(moduleName = "任务管理", eventDesc = "任务管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<TaskEntityVo> taskListSum(@RequestBody @ApiParam("任务dto") TaskDto dto) {
        // Returns a single TaskEntityVo rather than a Page, so the response is one object for the
        // whole filter instead of a list of rows.
        return ApiResponse.success(taskService.taskListSum(dto));
    }

    /**
     * 任务详情
     *
     * @param taskId
     * @return ApiResponse<TaskEntity>
     */
    @GetMapping(value = "list/{taskId}")
    @ApiOperation(value = "任务详情", notes = "任务详情")
    @AuditLog(moduleName = "任务管理", eventDesc = "任务管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<TaskEntity> detail(@PathVariable @ApiParam("任务id") String taskId) {
        // The id is bound as a String here but as a Long in deleteTask. For delete, Spring must
        // convert the path segment, so a non-numeric id fails before the service is called. Here
        // the text is passed through unchanged.
        return ApiResponse.success(taskService.getTaskById(taskId));
    }

    /**
     * 新增任务
     *
     * @param entity
     * @return ApiResponse<Boolean>
     */
    @PostMapping(value = "add")
    @ApiOperation(value = "新增任务", notes = "新增任务")
    @AuditLog(moduleName = "任务管理", eventDesc = "任务管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    public ApiResponse<Boolean> addTask(@RequestBody @ApiParam("任务实体") TaskEntity entity) {
        // The service's Boolean is wrapped as it stands, so a false from addTask still arrives
        // inside a success envelope and the caller must read the data value.
        return ApiResponse.success(this.taskService.addTask(entity));
    }

    /**
     * 修改任务
     *
     * @param entity
     * @return ApiResponse<Boolean>
     */
    @PostMapping(value = "update")
    @ApiOperation(value = "修改任务", notes = "修改任务")
    @AuditLog(moduleName = "任务管理", eventDesc = "任务管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> updateTask(@RequestBody @ApiParam("任务实体") TaskEntity entity) {
        // Same contract as addTask: the service's Boolean is returned inside the success wrapper
        // unchanged.
        return ApiResponse.success(this.taskService.updateTask(entity));
    }

    /**
     * 删除任务
     *
     * @param taskId 任务id
     * @return ApiResponse<Boolean>
     */
    @GetMapping(value = "delete/{taskId}")
    @ApiOperation(value = "删除任务", notes = "删除任务")
    @AuditLog(moduleName = "任务管理", eventDesc = "任务管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    public ApiResponse<Boolean> deleteTask(@PathVariable @ApiParam("任务id") Long taskId) {
        // Deletion is mapped to GET with the id in the path, so it can be triggered by a plain URL
        // request.
        return ApiResponse.success(this.taskService.deleteTask(taskId));
    }


}
