package com.garnedor.crm.core.crm.rw.taskmemberralation.dao;

import com.garnedor.crm.core.crm.rw.taskmemberralation.model.TaskMemberRalationMaster;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 任务、成员关联主控 Mapper接口
 * </p>
 */
@Mapper
@Repository("crm.rw.taskmemberralation.TaskMemberRalationMasterMapper")
public interface TaskMemberRalationMasterMapper extends HussarMapper<TaskMemberRalationMaster> {

}
