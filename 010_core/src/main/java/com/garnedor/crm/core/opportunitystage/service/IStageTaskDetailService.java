package com.garnedor.crm.core.opportunitystage.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.opportunitystage.model.StageTaskDetailEntity;

/**
 * <p>
 * 完善字段和完善关联数据内容表 服务类
 * </p>
 */
public interface IStageTaskDetailService extends IService<StageTaskDetailEntity> {

}
