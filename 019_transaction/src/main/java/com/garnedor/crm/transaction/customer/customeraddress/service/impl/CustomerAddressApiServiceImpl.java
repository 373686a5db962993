/*
 * Answers the cross-module address API by querying through the local address service. It loads the
 * customer's rows that are not flagged deleted and reports their count.
 */
package com.garnedor.crm.transaction.customer.customeraddress.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.garnedor.crm.transaction.api.service.ICustomerAddressApiService;
import com.garnedor.crm.transaction.customer.customeraddress.model.CustomerAddress;
import com.garnedor.crm.transaction.customer.customeraddress.service.CustomerAddressService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @Description 客户地址服务实现类
 */

@Service
public class CustomerAddressApiServiceImpl implements ICustomerAddressApiService {

    /**
     * Supplies the inherited list query used below.
     */
    @Resource
    private CustomerAddressService customerAddressService;

    /**
     * 根据客户id查询地址数量
     * @param customerId 客户id
     * @return 未删除的地址数量，没有地址时为 null
     */
    @Override
    public Long getAddressSizeByCustomerId(Long customerId){
        // In SQL the ne("1") test also drops rows whose delFlag is null, because a comparison with
        // NULL never matches.
        List<CustomerAddress> list = customerAddressService.list(new QueryWrapper<CustomerAddress>().lambda()
                .ne(CustomerAddress::getDelFlag,"1")
                .eq(CustomerAddress::getCustomerId,customerId));
        // For example, with three matching rows of which one has delFlag "1", the result is 2. If
        // no rows match, the result is null, so callers must check for null before treating it as
        // a number.
        return list.size() > 0 ? Long.valueOf(list.size()) : null;
    }
}
