package com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.dao;

import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.model.CrmRefundClaimMaster;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 回款认领主表 Mapper 接口
 * </p>
 *
 */
@Mapper
@Repository("operationsmanage.refundclaim.crmrefundclaim.CrmRefundClaimMasterMapper")
public interface CrmRefundClaimMasterMapper extends HussarMapper<CrmRefundClaimMaster> {


}
