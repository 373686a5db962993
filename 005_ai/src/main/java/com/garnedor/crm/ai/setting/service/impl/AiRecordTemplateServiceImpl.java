/*
 * Implements both record-template lookups by passing them to the mapper's selectTemplate
 * overloads. The business-type variant reduces the mapper's list to one value object.
 */
package com.garnedor.crm.ai.setting.service.impl;

import com.garnedor.crm.ai.setting.dao.AiRecordTemplateMapper;
import com.garnedor.crm.ai.setting.model.AiRecordTemplate;
import com.garnedor.crm.ai.setting.service.IAiRecordTemplateService;
import com.garnedor.crm.ai.setting.vo.AiRecordTemplateVo;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * AI智能填写跟进记录模板表 服务类
 * </p>
 *
 */
@Service
public class AiRecordTemplateServiceImpl extends HussarServiceImpl<AiRecordTemplateMapper, AiRecordTemplate> implements IAiRecordTemplateService {
    @Override
    public List<AiRecordTemplateVo> selectTemplate() {
        return baseMapper.selectTemplate();
    }

    @Override
    public AiRecordTemplateVo selectTemplateByBusinessType(String businessType) {
        // Only the first row is used when several match, so the result depends on the order the
        // mapper returns. An empty list yields null instead of an exception.
        List<AiRecordTemplateVo> aiRecordTemplateVoList = baseMapper.selectTemplate(businessType);
        if (HussarUtils.isEmpty(aiRecordTemplateVoList)) {
            return null;
        }
        return aiRecordTemplateVoList.get(0);
    }
}
