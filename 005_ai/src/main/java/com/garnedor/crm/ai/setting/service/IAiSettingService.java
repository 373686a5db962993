/*
 * Declares the operations behind the AI settings screen: saving and reading the whole settings
 * form, deleting a single template or topic, finding the template for a business type, and listing
 * business types no template uses yet.
 */
package com.garnedor.crm.ai.setting.service;

import com.garnedor.crm.ai.setting.dto.AiSettingDto;
import com.garnedor.crm.ai.setting.vo.AiRecordTemplateVo;
import com.garnedor.crm.ai.setting.vo.AiSettingVo;
import com.garnedor.hussar.general.dict.vo.DicVo;

import java.util.List;

/**
 * <p>
 * AI 配置表 服务类
 * </p>
 *
 */
public interface IAiSettingService {

    boolean insertOrUpdate(AiSettingDto aiSettingDto);

    AiSettingVo formQuery();

    Boolean deleteRecordTemplate(Long templateId);

    Boolean deleteRecordTemplateTopic(Long topicId);

    AiRecordTemplateVo selectTemplateByBusinessType(String businessType);

    List<DicVo> noUseBusinessType();
}
