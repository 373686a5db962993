package com.garnedor.crm.core.task.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.core.task.model.TaskPersonEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 任务人员表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface TaskPersonMapper extends BaseMapper<TaskPersonEntity> {

    /**
     * 通过任务id查找任务人员
     *
     * @param taskId 任务id
     */
    List<TaskPersonEntity> queryTaskPersonList(@Param("taskId") Long taskId);

}
