package com.garnedor.crm.core.opportunitystage.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.core.opportunitystage.dao.StageKeyTaskMapper;
import com.garnedor.crm.core.opportunitystage.model.StageKeyTaskEntity;
import com.garnedor.crm.core.opportunitystage.service.IStageKeyTaskService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 阶段关键任务表 服务实现类
 * </p>
 */
@Service
public class StageKeyTaskServiceImpl extends ServiceImpl<StageKeyTaskMapper, StageKeyTaskEntity> implements IStageKeyTaskService {

}
