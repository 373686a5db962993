package com.garnedor.crm.transaction.contract.crmagreement.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.transaction.contract.crmagreement.dto.CrmAgreementPageDto;
import com.garnedor.crm.transaction.contract.crmagreement.model.CrmAgreement;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

/**
 * Agreement import, template download and export, separate from the similarly named methods on
 * CrmAgreementService; extending MyBatis-Plus IService also gives implementations the standard
 * CRUD methods for CrmAgreement.
 */
public interface CrmAgreementImportAndExportService extends IService<CrmAgreement> {

    /**
     * 合同导入
     *
     * @param file 文件
     * @return {@link ApiResponse}
     */
    ApiResponse contractAgreementImport(MultipartFile file);

    /**
     * 合同导入模板下载
     *
     * @param response 响应
     */
    void contractAgreementImportTemplate(HttpServletResponse response);

    /**
     * 合同导出
     *
     * @param response 响应
     * @param dto      dto
     * @return {@link String}
     */
    String contractAgreementExport(HttpServletResponse response, CrmAgreementPageDto dto);
}
