package com.garnedor.crm.core.opportunitystage.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.opportunitystage.model.StageProcessPermissionEntity;

/**
 * <p>
 * 阶段流程负责人表 服务类
 * </p>
 */
public interface IStageProcessPermissionService extends IService<StageProcessPermissionEntity> {

}
