/*
 * Serves a paged list of order product rows under /operationsManage/order/crmOrderProduct: it
 * passes the request DTO to CrmOrderProductService and wraps the MyBatis-Plus page it gets back
 * with ApiResponse.success.
 */
package com.garnedor.crm.transaction.operationsmanage.order.crmorder.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.dto.CrmOrderProductDto;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.model.CrmOrderProduct;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.service.CrmOrderProductService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * The explicit bean name keeps this controller distinct in the Spring context from any other class
 * with the same simple name.
 */
@RestController("operationsmanage.order.crmorder.CrmOrderProductController")
@RequestMapping("/operationsManage/order/crmOrderProduct")
@AuditLog(moduleName = "订单明细表")
public class CrmOrderProductController {

    @Resource
    private CrmOrderProductService crmOrderProductService;

    /**
     * 分页获取订单产品列表
     * @param dto
     * @return
     */
    @PostMapping("/selectPageCrmOrderProduct")
    public ApiResponse<Page<CrmOrderProduct>> selectPageCrmOrderProduct(@RequestBody CrmOrderProductDto dto) {
        // Paging and filter values come in the DTO body; only a successful result is wrapped, so
        // an exception thrown by the service propagates out of this handler.
        return ApiResponse.success(crmOrderProductService.selectPageCrmOrderProduct(dto));
    }

}
