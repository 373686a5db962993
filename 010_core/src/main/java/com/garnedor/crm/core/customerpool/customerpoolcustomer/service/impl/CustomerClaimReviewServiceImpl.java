/*
 * Implements the claim-review service on MyBatis-Plus's generic ServiceImpl, adding one count
 * query that it passes straight to the review mapper.
 */
package com.garnedor.crm.core.customerpool.customerpoolcustomer.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.dao.CustomerClaimReviewMapper;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.model.CustomerClaimReview;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.service.ICustomerClaimReviewService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 公海领取客户审核表
 */
@Service
public class CustomerClaimReviewServiceImpl extends ServiceImpl<CustomerClaimReviewMapper, CustomerClaimReview> implements ICustomerClaimReviewService {

    /**
     * Nothing is checked here, so a null status or an empty ID list reaches the mapper unchanged.
     */
    @Override
    public long selectCustomerClaimCount(String reviewStatus,List<Long> customerIdList) {
        // baseMapper is the CustomerClaimReviewMapper bound by ServiceImpl's type parameter.
        return baseMapper.selectCustomerClaimCount(reviewStatus,customerIdList);
    }
}
