package com.garnedor.crm.core.opportunitystage.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.opportunitystage.model.StageKeyTaskEntity;

/**
 * <p>
 * 阶段关键任务表 服务类
 * </p>
 */
public interface IStageKeyTaskService extends IService<StageKeyTaskEntity> {

}
