package com.garnedor.crm.core.crm.clientpool.crmcustomerclaimreview.dao;

import com.garnedor.crm.core.crm.clientpool.crmcustomerclaimreview.model.CrmCustomerClaimReviewMaster;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 客户认领申请的表单主表 Mapper 接口
 * </p>
 */
@Mapper
@Repository("crm.clientpool.crmcustomerclaimreview.CrmCustomerClaimReviewMasterMapper")
public interface CrmCustomerClaimReviewMasterMapper extends HussarMapper<CrmCustomerClaimReviewMaster> {



}
