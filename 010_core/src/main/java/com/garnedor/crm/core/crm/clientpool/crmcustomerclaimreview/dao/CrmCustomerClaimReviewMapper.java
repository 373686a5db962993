/*
 * Lists the queries for the claim application form object; it extends no base mapper, so these are
 * its only methods.
 */
package com.garnedor.crm.core.crm.clientpool.crmcustomerclaimreview.dao;

import com.garnedor.crm.core.crm.clientpool.crmcustomerclaimreview.model.CrmCustomerClaimReview;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 客户认领申请的前端请求主表 Mapper 接口
 * </p>
 */
@Mapper
@Repository("crm.clientpool.crmcustomerclaimreview.CrmCustomerClaimReviewMapper")
public interface CrmCustomerClaimReviewMapper {
    /**
     * 根据map查询自定义对象：客户认领申请的前端请求主表
     * @param crmCustomerClaimReview
     * @return List<crmCustomerClaimReview>
     */
    List<CrmCustomerClaimReview> getByMap(@Param("crmCustomerClaimReview") CrmCustomerClaimReview crmCustomerClaimReview);

    /**
     * The return type is one object, so MyBatis gives null when no row matches and fails when more
     * than one comes back; the id is passed as a String.
     */
    CrmCustomerClaimReview formQuery(@Param("id") String id);
}
