package com.garnedor.crm.core.crm.rw.taskmemberralation.dao;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.rw.taskmemberralation.model.TaskMemberRalation;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 任务、成员关联 Mapper接口
 * </p>
 */
@Mapper
@Repository("crm.rw.taskmemberralation.TaskMemberRalationMapper")
public interface TaskMemberRalationMapper {

    /**
     * <p>
     * 表单查询任务、成员关联信息
     * </p>
     * @param id 任务、成员关联id
     * @return 任务、成员关联信息
     */
    TaskMemberRalation formQuery(@Param("id") String id);

    /**
     * <p>
     * 查询任务、成员关联列表
     * </p>
     * @param page 分页参数
     * @return 任务、成员关联列表
     */
    List<TaskMemberRalation> hussarQueryPage(Page<TaskMemberRalation> page);

}
