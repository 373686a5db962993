package com.garnedor.crm.core.opportunitystage.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.opportunitystage.model.StageTaskOpptyRelationEntity;

/**
 * <p>
 * 其他任务完成情况商机关联表 服务类
 * </p>
 */
public interface IStageTaskOpptyRelationService extends IService<StageTaskOpptyRelationEntity> {

}
