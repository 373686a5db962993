/*
 * Extends the base service for record-template rows with two view-object lookups: one returns all
 * templates, the other the template for a single business type.
 */
package com.garnedor.crm.ai.setting.service;

import com.garnedor.crm.ai.setting.model.AiRecordTemplate;
import com.garnedor.crm.ai.setting.vo.AiRecordTemplateVo;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
 * <p>
 * AI智能填写跟进记录模板表 服务类
 * </p>
 *
 */
public interface IAiRecordTemplateService extends HussarService<AiRecordTemplate> {

    List<AiRecordTemplateVo> selectTemplate();

    AiRecordTemplateVo selectTemplateByBusinessType(String businessType);
}
