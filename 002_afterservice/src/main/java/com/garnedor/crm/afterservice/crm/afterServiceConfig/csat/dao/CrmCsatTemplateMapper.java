package com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.dao;

import com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.dto.CrmCsatTemplateDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.model.CrmCsatTemplate;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 模板表 Mapper 接口
 * </p>
 *
 */
public interface CrmCsatTemplateMapper extends HussarMapper<CrmCsatTemplate> {
    /**
     * 方法作用：根据模板ID获取调查模板详情
     *
     * @param templateId 模板ID
     * @return 调查模板详情
     */
    CrmCsatTemplateDto getCrmCsatTemplateByTemplateId(Long templateId);

    /**
     * 方法作用：根据模板id列表，删除本表中该id列表的数据
     *
     * @param templateIdList ID列表
     * @return boolean
     */
    boolean deleteTemplateByTemplateIdList(@Param("templateIdList") List<Long> templateIdList);

}
