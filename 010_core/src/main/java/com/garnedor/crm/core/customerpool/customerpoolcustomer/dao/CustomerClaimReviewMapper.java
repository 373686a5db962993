package com.garnedor.crm.core.customerpool.customerpoolcustomer.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.model.CustomerClaimReview;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 客户领取单表 Mapper 接口
 *
 */
@Mapper
public interface CustomerClaimReviewMapper extends BaseMapper<CustomerClaimReview> {

    /**
     * 客户领取数量
     *
     * @param reviewStatus     待审批or审批完成
     * @param customerIdList   客户idList
     * @return 客户领取数量
     */
    long selectCustomerClaimCount(@Param("reviewStatus") String reviewStatus, @Param("customerIdList") List<Long> customerIdList);

}
