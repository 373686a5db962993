/*
 * Declares customer domain queries, one of which returns domain value objects for a whole list of
 * customer IDs.
 */
package com.garnedor.crm.transaction.api.service;

import com.garnedor.crm.transaction.api.vo.CustomerDomainApiVO;

import java.util.List;

public interface ICustomerDomainApiService {

    List<CustomerDomainApiVO> getCustomerDomainsById(List<Long> customerIds);

    /**
     * 根据客户ID查询域名数量
     */
    Long getDomainSizeByCustomerId(Long customerId);
}
