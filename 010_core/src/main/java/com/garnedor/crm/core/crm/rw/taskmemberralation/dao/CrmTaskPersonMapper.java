package com.garnedor.crm.core.crm.rw.taskmemberralation.dao;

import com.garnedor.crm.core.crm.rw.taskmemberralation.model.CrmTaskPerson;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 任务成员 Mapper接口
 * </p>
 */
@Mapper
@Repository("crm.rw.taskmemberralation.CrmTaskPersonMapper")
public interface CrmTaskPersonMapper extends HussarMapper<CrmTaskPerson> {

}
