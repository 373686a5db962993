package com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.dto.CrmCsatTemplateDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.dto.CrmCsatTemplateParamDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.model.CrmCsatTemplate;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.vo.CrmCsatTemplateDetailVO;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.vo.CrmCsatTemplatePageVO;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface ICrmCsatTemplateService extends HussarService<CrmCsatTemplate> {

    /**
     * 满意度调查模板列表分页
     */
    IPage<CrmCsatTemplatePageVO> getCrmCsatTemplateList(CrmCsatTemplateParamDto crmCsatTemplateParamDto);

    /**
     * 新增满意度调查模板信息
     */
    Boolean addCrmCsatTemplate(CrmCsatTemplateDto crmCsatTemplateDto);

    /**
     * 根据模板ID获取满意度调查模板信息
     */
    CrmCsatTemplateDetailVO getCrmCsatTemplateByTemplateId(Long templateId);

    /**
     * 编辑满意度调查模板信息
     */
    Boolean editCrmCsatTemplate(CrmCsatTemplateDto crmCsatTemplateDto);

    /**
     * 删除满意度调查模板信息
     */
    Boolean deleteCrmCsatTemplate(List<Long> templateIdList);

    /**
     * 启用满意度调查模板
     */
    Boolean enableCrmCsatTemplate(List<Long> templateIdList);
}
