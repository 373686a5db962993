package com.garnedor.crm.transaction.operationsmanage.order.crmorder.dao;

import com.garnedor.crm.transaction.operationsmanage.order.crmorder.model.CrmOrderMaster;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 订单 Mapper 接口
 * </p>
 *
 */
@Mapper
@Repository("operationsmanage.order.crmorder.CrmOrderMasterMapper")
public interface CrmOrderMasterMapper extends HussarMapper<CrmOrderMaster> {

}
