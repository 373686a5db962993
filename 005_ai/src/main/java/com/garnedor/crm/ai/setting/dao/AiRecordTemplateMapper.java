package com.garnedor.crm.ai.setting.dao;

import com.garnedor.crm.ai.setting.model.AiRecordTemplate;
import com.garnedor.crm.ai.setting.vo.AiRecordTemplateVo;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * AI记录模板 Mapper 接口
 * </p>
 */
public interface AiRecordTemplateMapper extends HussarMapper<AiRecordTemplate> {

    /**
     * 获取AI模板
     *
     * @return 模板列表
     */
    List<AiRecordTemplateVo> selectTemplate();

    /**
     * 根据业务类型获取
     *
     * @param businessType 业务类型
     * @return 模板列表
     */
    List<AiRecordTemplateVo> selectTemplate(@Param("businessType") String businessType);

}
