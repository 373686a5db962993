/*
 * Builds operate-log entities from the acting user and the call arguments. Storage comes from
 * HussarServiceImpl over OperateLogMapper.
 */
package com.garnedor.crm.core.common.service.impl;

import com.garnedor.crm.core.common.dao.OperateLogMapper;
import com.garnedor.crm.core.common.model.OperateLogEntity;
import com.garnedor.crm.core.common.service.OperateLogService;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.time.LocalDateTime;

import org.springframework.stereotype.Service;

/**
 * <p>
 * CRM_操作日志表 服务实现类
 * </p>
 *
 */
@Service
public class OperateLogServiceImpl extends HussarServiceImpl<OperateLogMapper, OperateLogEntity> implements OperateLogService {

    @Override
    public OperateLogEntity getOperateLogEntity(SecurityUser securityUser, LocalDateTime date, String moduleId, String operateType, String content, Long operateId,String extendCode) {
        // logId stays null here, so the ASSIGN_ID key is generated only when the entity is
        // inserted.
        OperateLogEntity operateLogEntity = new OperateLogEntity();

        // A null securityUser throws NullPointerException here, before any field is set.
        operateLogEntity.setUserId(securityUser.getUserId());
        operateLogEntity.setUserName(securityUser.getUserName());
        operateLogEntity.setModuleId(moduleId);
        operateLogEntity.setOperateType(operateType);
        operateLogEntity.setContent(content);
        operateLogEntity.setOperateId(operateId);
        // The caller's date becomes operateTime as given, so a null date leaves operateTime null.
        operateLogEntity.setOperateTime(date);
        operateLogEntity.setExtendCode(extendCode);
        return operateLogEntity;
    }
}
