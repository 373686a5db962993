/*
 * Operate-log service over OperateLogEntity; its one method builds an entity from the acting user,
 * a time, module id, operate type, content, operate id and extend code.
 */
package com.garnedor.crm.common.label.service;

import com.garnedor.crm.common.label.model.OperateLogEntity;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.time.LocalDateTime;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface OperateLogService extends HussarService<OperateLogEntity> {

    OperateLogEntity getOperateLogEntity(SecurityUser user,LocalDateTime date,String moduleId,String operateType,String content,Long operateId,String extendCode);

}
