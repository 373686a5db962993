package com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.dao;

import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.model.CrmAgreementMaster;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 合同分期风险信息 Mapper 接口
 * </p>
 *
 */
@Mapper
@Repository("operationsmanage.contract.crmagreement.CrmAgreementMasterMapper")
public interface CrmAgreementMasterMapper extends HussarMapper<CrmAgreementMaster> {

}
