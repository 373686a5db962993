package com.garnedor.crm.core.common.service;

import com.garnedor.crm.core.common.model.OperateLogEntity;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.time.LocalDateTime;

/**
 * <p>
 * CRM_操作日志表 服务类
 * </p>
 *
 */
public interface OperateLogService extends HussarService<OperateLogEntity> {
    /**
     * 封装操作日志实体对象
     * @param securityUser
     * @param date
     * @param moduleId
     * @param operateType
     * @param content
     * @param operateId
     * @param extendCode
     * @return
     */
    OperateLogEntity getOperateLogEntity(SecurityUser securityUser, LocalDateTime date, String moduleId, String operateType,
                                         String content, Long operateId,String extendCode);

}
