package com.garnedor.crm.core.opportunitystage.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.core.opportunitystage.dao.StageProcessPermissionMapper;
import com.garnedor.crm.core.opportunitystage.model.StageProcessPermissionEntity;
import com.garnedor.crm.core.opportunitystage.service.IStageProcessPermissionService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 阶段流程负责人表 服务实现类
 * </p>
 */
@Service
public class StageProcessPermissionServiceImpl extends ServiceImpl<StageProcessPermissionMapper, StageProcessPermissionEntity> implements IStageProcessPermissionService {

}
