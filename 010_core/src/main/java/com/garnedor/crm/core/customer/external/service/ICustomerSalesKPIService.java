package com.garnedor.crm.core.customer.external.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.opportunity.external.dto.SalesKPIDto;

/**
 * @ClassName ICustomerSalesKPIService
 * @Description 销售目标客户接口
 */
public interface ICustomerSalesKPIService {
    /**
     * 销售目标查询关联客户
     * @param dto dto条件
     * @return 客户列表
     */
    Page<CustomerEntity> selectCustomerList(SalesKPIDto dto);
}
