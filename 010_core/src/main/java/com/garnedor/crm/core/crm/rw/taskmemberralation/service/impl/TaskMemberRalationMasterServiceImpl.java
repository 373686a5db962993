/*
 * Supplies the TaskMemberRalationMaster service wholly through the inherited HussarServiceImpl
 * over TaskMemberRalationMasterMapper, with no methods added. Inject it through the
 * TaskMemberRalationMasterService interface or by the bean name given in @Service. Like its
 * sibling implementations it carries @HussarDs("master").
 */
package com.garnedor.crm.core.crm.rw.taskmemberralation.service.impl;

import com.garnedor.crm.core.crm.rw.taskmemberralation.dao.TaskMemberRalationMasterMapper;
import com.garnedor.crm.core.crm.rw.taskmemberralation.model.TaskMemberRalationMaster;
import com.garnedor.crm.core.crm.rw.taskmemberralation.service.TaskMemberRalationMasterService;
import com.garnedor.hussar.support.datasource.annotations.HussarDs;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 工作计划主任务表 服务实现类
 * </p>
 */
@Service("crm.rw.taskmemberralation.TaskMemberRalationMasterServiceImpl")
@HussarDs("master")
public class TaskMemberRalationMasterServiceImpl extends HussarServiceImpl<TaskMemberRalationMasterMapper, TaskMemberRalationMaster> implements TaskMemberRalationMasterService {

    private static final Logger logger = LoggerFactory.getLogger(TaskMemberRalationMasterServiceImpl.class);
    private static final String RETURN_CODE="0";


}
