package com.garnedor.crm.core.opportunitystage.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.core.opportunitystage.dao.StageTaskOpptyRelationMapper;
import com.garnedor.crm.core.opportunitystage.model.StageTaskOpptyRelationEntity;
import com.garnedor.crm.core.opportunitystage.service.IStageTaskOpptyRelationService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 其他任务完成情况商机关联表 服务实现类
 * </p>
 */
@Service
public class StageTaskOpptyRelationServiceImpl extends ServiceImpl<StageTaskOpptyRelationMapper, StageTaskOpptyRelationEntity> implements IStageTaskOpptyRelationService {

}
