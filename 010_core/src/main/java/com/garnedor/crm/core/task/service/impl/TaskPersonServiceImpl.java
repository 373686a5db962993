package com.garnedor.crm.core.task.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.core.task.dao.TaskPersonMapper;
import com.garnedor.crm.core.task.model.TaskPersonEntity;
import com.garnedor.crm.core.task.service.TaskPersonService;

import org.springframework.stereotype.Service;

/**
 * 任务参与人 服务实现类
 *
 */
@Service
public class TaskPersonServiceImpl extends ServiceImpl<TaskPersonMapper, TaskPersonEntity> implements TaskPersonService {

}
