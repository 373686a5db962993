/*
 * Adapts the operate-log service to the VO-based IOperateLogBoService contract. One method builds
 * a log record and returns it as an OperateLogVo. The other converts VOs back to entities and
 * stores them in a single batch call.
 */
package com.garnedor.crm.core.common.external.service.impl;

import com.garnedor.crm.core.api.operateLog.service.IOperateLogBoService;
import com.garnedor.crm.core.api.operateLog.vo.OperateLogVo;
import com.garnedor.crm.core.common.model.OperateLogEntity;
import com.garnedor.crm.core.common.service.OperateLogService;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.utils.BeanUtil;

import java.time.LocalDateTime;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class OperateLogBoServiceImpl implements IOperateLogBoService {
    @Resource
    private OperateLogService operateLogService;

    @Override
    public OperateLogVo getOperateLogEntity(SecurityUser user, LocalDateTime date, String moduleId, String operateType,
                                            String content, Long operateId, String extendCode) {
        // Nothing is stored by this call. The inner service only assembles the entity from the
        // arguments.
        OperateLogEntity operateLogEntity = operateLogService.getOperateLogEntity(user, date, moduleId, operateType,
                content, operateId, extendCode);
        OperateLogVo operateLogVo = new OperateLogVo();
        BeanUtil.copyProperties(operateLogEntity,operateLogVo);
        return operateLogVo;
    }

    @Override
    public boolean saveBatch(List<OperateLogVo> operateLogVoList) {
        // A null list throws NullPointerException here. An empty list becomes an empty entity list
        // that is still passed on.
        List<OperateLogEntity> operateLogEntityList = operateLogVoList.stream().map(o -> BeanUtil.copy(o, OperateLogEntity.class)).collect(Collectors.toList());
        // Returns the inherited batch save's result unchanged.
        return operateLogService.saveBatch(operateLogEntityList);
    }
}
