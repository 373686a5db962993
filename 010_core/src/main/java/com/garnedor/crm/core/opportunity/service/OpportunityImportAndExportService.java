package com.garnedor.crm.core.opportunity.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 商机信息 服务类
 * </p>
 *
 */
public interface OpportunityImportAndExportService extends IService<OpportunityEntity> {

    /**
     * <p>
     *  从文件导入商机
     * </p>
     *
     * @param file file
     * @return json
     */
    String opportunityImport(MultipartFile file);

    /**
     * <p>
     *  商机导入模板
     * </p>
     *
     * @param response 响应
     */
    void opportunityImportTemplate(HttpServletResponse response);
}
