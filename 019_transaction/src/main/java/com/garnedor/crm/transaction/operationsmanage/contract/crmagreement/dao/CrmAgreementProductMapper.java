package com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.dao;

import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.model.CrmAgreementProduct;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 合同关联产品信息 Mapper 接口
 * </p>
 *
 */
@Mapper
@Repository("operationsmanage.contract.crmagreement.CrmAgreementProductMapper")
public interface CrmAgreementProductMapper extends HussarMapper<CrmAgreementProduct> {

}
