package com.garnedor.crm.transaction.contract.crmagreementchange.dao;

import com.garnedor.crm.transaction.contract.crmagreementchange.model.CrmAgreementChangeSysTask;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * CrmAgreementChangeSysTask Mapper 接口
 * </p>
 *
 */
@Mapper
@Repository("contract.crmagreementchange.CrmAgreementChangeSysTaskMapper")
public interface CrmAgreementChangeSysTaskMapper extends HussarMapper<CrmAgreementChangeSysTask> {


}
