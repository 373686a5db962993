package com.garnedor.crm.core.opportunitystage.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.core.opportunitystage.dao.StageTaskDetailMapper;
import com.garnedor.crm.core.opportunitystage.model.StageTaskDetailEntity;
import com.garnedor.crm.core.opportunitystage.service.IStageTaskDetailService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 完善字段和完善关联数据内容表 服务实现类
 * </p>
 */
@Service
public class StageTaskDetailServiceImpl extends ServiceImpl<StageTaskDetailMapper, StageTaskDetailEntity> implements IStageTaskDetailService {

}
