package com.garnedor.crm.afterservice.crm.mydhf.crmcsatanswer.service;

import com.garnedor.crm.afterservice.crm.mydhf.crmcsatanswer.model.CrmCsatAnswer;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 * 满意度调查答卷表，关联问题与选项表 服务类
 * </p>
 */
public interface CrmCsatAnswerService extends HussarService<CrmCsatAnswer> {
}
