package com.garnedor.crm.core.crm.rw.taskmemberralation.service;

import com.garnedor.crm.core.crm.rw.taskmemberralation.model.CrmTaskPerson;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 * 人员关系表 服务类
 * </p>
 */
public interface CrmTaskPersonService extends HussarService<CrmTaskPerson> {
}
