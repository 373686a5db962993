package com.garnedor.crm.transaction.contract.crmagreementchange.dao;

import com.garnedor.crm.transaction.contract.crmagreementchange.model.CrmAgreementChangeTask;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * CrmAgreementChangeTask Mapper 接口
 */
@Mapper
@Repository("contract.crmagreementchange.CrmAgreementChangeTaskMapper")
public interface CrmAgreementChangeTaskMapper extends HussarMapper<CrmAgreementChangeTask> {


}
