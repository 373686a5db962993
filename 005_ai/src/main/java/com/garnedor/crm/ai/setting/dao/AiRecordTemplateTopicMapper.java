package com.garnedor.crm.ai.setting.dao;

import com.garnedor.crm.ai.setting.model.AiRecordTemplateTopic;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

/**
 * <p>
 * 记录模板主题配置 Mapper 接口
 * </p>
 */
public interface AiRecordTemplateTopicMapper extends HussarMapper<AiRecordTemplateTopic> {

}
