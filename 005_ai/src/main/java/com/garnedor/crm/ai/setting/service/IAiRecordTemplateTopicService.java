package com.garnedor.crm.ai.setting.service;

import com.garnedor.crm.ai.setting.model.AiRecordTemplateTopic;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 * AI智能填写跟进记录模板主题表 服务类
 * </p>
 *
 */
public interface IAiRecordTemplateTopicService extends HussarService<AiRecordTemplateTopic> {

}
