/*
 * Serves customer domain records to other modules by querying the customer domain service while
 * skipping rows whose delete flag is "1". It returns either copied API view objects or a
 * per-customer count.
 */
package com.garnedor.crm.transaction.customer.customerdomain.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.garnedor.crm.transaction.api.service.ICustomerDomainApiService;
import com.garnedor.crm.transaction.api.vo.CustomerDomainApiVO;
import com.garnedor.crm.transaction.customer.customerdomain.model.CustomerDomain;
import com.garnedor.crm.transaction.customer.customerdomain.service.CustomerDomainService;
import com.garnedor.hussar.platform.core.utils.BeanUtil;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class CustomerDomainApiServiceImpl implements ICustomerDomainApiService {

    @Resource
    private CustomerDomainService customerDomainService;

    @Override
    public List<CustomerDomainApiVO> getCustomerDomainsById(List<Long> customerIds) {
        // Rows flagged "1" are left out, so logically deleted domains never reach callers; the IN
        // filter matches any id in the given list.
        List<CustomerDomain> domainList = customerDomainService.list(new QueryWrapper<CustomerDomain>().lambda().ne(CustomerDomain::getDelFlag, "1").in(CustomerDomain::getCustomerId, customerIds));
        return BeanUtil.copy(domainList, CustomerDomainApiVO.class);
    }

    @Override
    public Long getDomainSizeByCustomerId(Long customerId) {
        List<CustomerDomain> domainList = customerDomainService.list(new QueryWrapper<CustomerDomain>().lambda().ne(CustomerDomain::getDelFlag, "1").eq(CustomerDomain::getCustomerId, customerId));
        // No matching rows yields null rather than zero, so callers must null-check; three
        // matching rows give 3L.
        return domainList.size() > 0 ? Long.valueOf(domainList.size()) : null;
    }
}
