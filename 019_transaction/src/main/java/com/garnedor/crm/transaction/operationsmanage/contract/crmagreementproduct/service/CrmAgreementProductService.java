/*
 * Declares the agreement-product service contract. It has three table queries that return a page
 * VO wrapped in ApiResponse: all rows, a paged query with sorting, and a paged query driven by a
 * filter DTO. It also has an Excel import template written straight to an HTTP response, an Excel
 * import that returns the accepted rows with a message, and the effective agreement-product list.
 * Generic entity operations come from the HussarService parent.
 */
package com.garnedor.crm.transaction.operationsmanage.contract.crmagreementproduct.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreementproduct.dto.CrmAgreementProductCrmagreementproductdataset1;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreementproduct.model.CrmAgreementProduct;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreementproduct.vo.CrmAgreementProductPageVO;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreementproduct.vo.CrmEffectiveAgreementProductVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

/**
 * Typed on CrmAgreementProduct, so the inherited HussarService operations read and write that
 * entity. CrmAgreementProductServiceImpl implements it, and AgreementProductAPIServiceImpl calls
 * it for effectiveAgreementProductList.
 */
public interface CrmAgreementProductService extends HussarService<CrmAgreementProduct> {

    /**
     * 表格查询
     *
     * @return CrmAgreementProductPageVO
     */
    ApiResponse<CrmAgreementProductPageVO> hussarQuery();

    /**
     * 表格查询By分页
     *
     * @param crmagreementproductdataset 实体
     * @return CrmAgreementProductPageVO
     */
    ApiResponse<CrmAgreementProductPageVO> hussarQueryPage(Page<CrmAgreementProduct> crmagreementproductdataset);

    /**
     * 表格查询By分页带过滤条件
     *
     * @param crmagreementproductdataset1 实体
     * @return CrmAgreementProductPageVO
     */
    ApiResponse<CrmAgreementProductPageVO> hussarQuerycrmAgreementProductCondition_1Page(CrmAgreementProductCrmagreementproductdataset1 crmagreementproductdataset1);

    /**
     * 合同标的物信息导入模板
     * @param response
     */
    void agreementProductTemplate(HttpServletResponse response);

    /**
     * 合同标的物信息导入
     * @param file
     * @return
     */
    ApiResponse<List<CrmAgreementProduct>> agreementProductImport(MultipartFile file);

    /**
     * 合同有效的标的物信息列表查询
     * @return
     */
    List<CrmEffectiveAgreementProductVo> effectiveAgreementProductList();
}
