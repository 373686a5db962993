package com.garnedor.crm.core.customerpool.customerpoolcustomer.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.model.CustomerClaimReview;

import java.util.List;

/**
 * 公海领取客户审核表
 */
public interface ICustomerClaimReviewService extends IService<CustomerClaimReview> {




    /**
     * 查询公海审核领取人数
     * @param reviewStatus 审核状态: 0 审核中 1 审核通过 2 审核驳回
     * @param customerIdList 客户ID集合
     * @return 公海审核领取人数
     */
    public long selectCustomerClaimCount(String reviewStatus,List<Long> customerIdList);

}
