package com.garnedor.crm.afterservice.crm.mydhf.crmcsattemplate.service;

import com.garnedor.crm.afterservice.crm.mydhf.crmcsattemplate.dto.CrmCsatTemplateCrmcsattemplatedataset1;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsattemplate.model.CrmCsatTemplate;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsattemplate.vo.CrmCsatTemplatePageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 * 满意度调查模板表 服务类
 * </p>
 *
 */
public interface CrmCsatTemplateService extends HussarService<CrmCsatTemplate> {

    /**
     * 表格查询
     *
     * @return 满意度调查模板表查询结果
     */
    ApiResponse<CrmCsatTemplatePageVO> hussarQuery();

    /**
     * 条件-条件查询1查询
     *
     * @param crmcsattemplatedataset1 数据集
     * @return 满意度调查模板表查询结果
     */
    ApiResponse<CrmCsatTemplatePageVO> hussarQuerycrmCsatTemplateCondition_1(CrmCsatTemplateCrmcsattemplatedataset1 crmcsattemplatedataset1);

    /**
     * 条件-条件查询1并排序查询
     *
     * @param crmcsattemplatedataset1 数据集
     * @return 满意度调查模板表查询结果
     */
    ApiResponse<CrmCsatTemplatePageVO> hussarQuerycrmCsatTemplateCondition_1crmCsatTemplateSort_1(CrmCsatTemplateCrmcsattemplatedataset1 crmcsattemplatedataset1);
}
