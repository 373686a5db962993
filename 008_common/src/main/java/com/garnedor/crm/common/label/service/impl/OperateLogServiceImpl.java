/*
 * Builds label operation-log entities from the acting user and caller-supplied fields. Saving them
 * is left to the caller or to the save methods inherited from HussarServiceImpl.
 */
package com.garnedor.crm.common.label.service.impl;

import com.garnedor.crm.common.label.dao.OperateLogMapper;
import com.garnedor.crm.common.label.model.OperateLogEntity;
import com.garnedor.crm.common.label.service.OperateLogService;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.time.LocalDateTime;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 标签操作记录表 服务实现类
 * </p>
 *
 */
@Service
public class OperateLogServiceImpl extends HussarServiceImpl<OperateLogMapper, OperateLogEntity> implements OperateLogService {


    /**
     * Only builds the entity and does not save it, so the caller must persist it. user must be
     * non-null. date becomes operateTime.
     */
    @Override
    public OperateLogEntity getOperateLogEntity(SecurityUser user, LocalDateTime date, String moduleId, String operateType, String content, Long operateId, String extendCode) {
        //构建操作记录
        OperateLogEntity operateLogEntity = new OperateLogEntity();
        // The id and name come from the user passed in, not from any session lookup here. A caller
        // passing a different user records that user. A null user throws NullPointerException on
        // this line.
        operateLogEntity.setUserId(user.getUserId());
        operateLogEntity.setUserName(user.getUserName());
        operateLogEntity.setModuleId(moduleId);
        operateLogEntity.setOperateType(operateType);
        operateLogEntity.setContent(content);
        operateLogEntity.setOperateId(operateId);
        operateLogEntity.setOperateTime(date);
        // extendCode and every other string are stored as given, with no trimming, defaults or
        // null checks.
        operateLogEntity.setExtendCode(extendCode);
        return operateLogEntity;
    }
}
