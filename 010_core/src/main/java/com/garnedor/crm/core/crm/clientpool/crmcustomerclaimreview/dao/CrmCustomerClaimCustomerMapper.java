package com.garnedor.crm.core.crm.clientpool.crmcustomerclaimreview.dao;

import com.garnedor.crm.core.crm.clientpool.crmcustomerclaimreview.model.CrmCustomerClaimCustomer;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 客户认领申请的客户清单 Mapper 接口
 * </p>
 */
@Mapper
@Repository("crm.clientpool.crmcustomerclaimreview.CrmCustomerClaimCustomerMapper")
public interface CrmCustomerClaimCustomerMapper extends HussarMapper<CrmCustomerClaimCustomer> {



}
