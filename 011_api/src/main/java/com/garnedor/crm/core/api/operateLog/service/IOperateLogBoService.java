/*
 * Declares operation-log services that build a log value object from the acting user and event
 * details, and persist many such objects in one call.
 */
package com.garnedor.crm.core.api.operateLog.service;

import com.garnedor.crm.core.api.operateLog.vo.OperateLogVo;
import com.garnedor.hussar.common.security.SecurityUser;

import java.time.LocalDateTime;
import java.util.List;

public interface IOperateLogBoService {
    OperateLogVo getOperateLogEntity(SecurityUser loginUser, LocalDateTime dateTime, String moduleId, String operateType, String content,
                                     Long businessId, String extendCode);

    /**
     * Takes the log objects, such as those built by getOperateLogEntity, and reports the outcome
     * as a boolean.
     */
    boolean saveBatch(List<OperateLogVo> logVos);
}
