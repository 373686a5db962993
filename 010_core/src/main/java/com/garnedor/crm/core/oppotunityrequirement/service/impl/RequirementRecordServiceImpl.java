package com.garnedor.crm.core.oppotunityrequirement.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.core.oppotunityrequirement.dao.RequirementRecordMapper;
import com.garnedor.crm.core.oppotunityrequirement.model.RequirementRecordEntity;
import com.garnedor.crm.core.oppotunityrequirement.service.IRequirementRecordService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 需求跟进记录表 服务实现类
 * </p>
 */
@Service
public class RequirementRecordServiceImpl extends ServiceImpl<RequirementRecordMapper, RequirementRecordEntity> implements IRequirementRecordService {
}
