package com.garnedor.crm.core.customer.service;

import com.garnedor.crm.core.customer.dto.CustomerMergeDto;
import com.garnedor.crm.core.customer.vo.CustomerMergeVo;

import java.util.List;

/**
 * 客户表合并接口.
 *
 * className: ICustomerMergeService
 *
 */
public interface ICustomerMergeService {

    /**
     * 根据姓名和客户id查询客户信息表,返回List<CustomerMergeVo>信息集合
     * @param customerName
     * @param customerIds 逗号分隔的客户id
     * @return
     */
    List<CustomerMergeVo> getList(String customerName, String customerIds) throws Exception;

    /**
     * 客户合并
     * @param customerMergeDto 合并参数
     */
    int merge(CustomerMergeDto customerMergeDto);

}
