package com.garnedor.crm.ai.setting.service.impl;

import com.garnedor.crm.ai.setting.dao.AiRecordTemplateTopicMapper;
import com.garnedor.crm.ai.setting.model.AiRecordTemplateTopic;
import com.garnedor.crm.ai.setting.service.IAiRecordTemplateTopicService;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * AI智能填写跟进记录模板主题表 服务类
 * </p>
 *
 */
@Service
public class AiRecordTemplateTopicServiceImpl extends HussarServiceImpl<AiRecordTemplateTopicMapper, AiRecordTemplateTopic> implements IAiRecordTemplateTopicService {

}
