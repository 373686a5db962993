/*
 * Declares customer import: writing an import template into an HTTP response, and importing an
 * uploaded file.
 */
package com.garnedor.crm.core.customer.service;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

/**
 * 客户导入
 *
 */

public interface ICustomerImportService {

    void customerExportTemplate(HttpServletResponse response);

    /**
     * Returns the import result as a String.
     */
    String customerImport( MultipartFile multipartFile);
}
