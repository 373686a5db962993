/*
 * Looks up the fixed function rows that belong to the audit node and returns them as function
 * DTOs. The query runs through the inherited baseMapper rather than an injected mapper.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.dao.CrmTktFixedFunctionMapper;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.dto.CrmTktFunctionDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.model.CrmTktFixedFunction;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.service.ICrmTktFixedFunctionService;
import com.garnedor.hussar.common.base.HussarBaseServiceImpl;
import com.garnedor.hussar.platform.core.utils.BeanUtil;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class CrmTktFixedFunctionServiceImpl extends HussarBaseServiceImpl<CrmTktFixedFunctionMapper, CrmTktFixedFunction> implements ICrmTktFixedFunctionService {

    @Override
    public List<CrmTktFunctionDto> getAuditNodeFunctionList() {
        QueryWrapper<CrmTktFixedFunction> queryWrapper = new QueryWrapper<>();
        // Only rows whose function code equals one of the two literals "tg" or "btg" are selected;
        // rows with any other code are not returned.
        queryWrapper.lambda().in(CrmTktFixedFunction::getFunctionCode, "tg", "btg");
        List<CrmTktFixedFunction> list = baseMapper.selectList(queryWrapper);
        // Converts the entity list into CrmTktFunctionDto objects, the type that callers of the
        // interface receive.
        return BeanUtil.copy(list, CrmTktFunctionDto.class);
    }
}
