package com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.dao;

import com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.model.CrmAgreementChangeMaster;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * <p>
 *  Mapper 接口
 * <p>
 */
@Mapper
@Repository("operationsmanage.contractchange.crmagreementchange.CrmAgreementChangeMasterMapper")
public interface CrmAgreementChangeMasterMapper extends HussarMapper<CrmAgreementChangeMaster> {

}
