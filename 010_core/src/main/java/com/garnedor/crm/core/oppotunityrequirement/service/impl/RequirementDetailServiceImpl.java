/*
 * Spring service for requirement detail rows that gets standard CRUD from the MyBatis-Plus generic
 * service and adds one lookup through its own mapper.
 */
package com.garnedor.crm.core.oppotunityrequirement.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.core.oppotunityrequirement.dao.RequirementDetailMapper;
import com.garnedor.crm.core.oppotunityrequirement.model.RequirementDetailEntity;
import com.garnedor.crm.core.oppotunityrequirement.service.IRequirementDetailService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 需求详情表 服务实现类
 * </p>
 */
@Service
public class RequirementDetailServiceImpl extends ServiceImpl<RequirementDetailMapper, RequirementDetailEntity> implements IRequirementDetailService {

    @Override
    public String getFileValue(List<Long> fieldIdList, Long opportunityId, List<Long> productIdList) {
        // Hands all three arguments straight to the mapper the base class supplies as baseMapper,
        // so filtering and null handling happen in that mapper's query.
        return baseMapper.getFileValue(fieldIdList, opportunityId, productIdList);
    }
}
