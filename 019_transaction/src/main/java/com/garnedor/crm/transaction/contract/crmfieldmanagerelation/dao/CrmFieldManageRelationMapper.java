package com.garnedor.crm.transaction.contract.crmfieldmanagerelation.dao;

import com.garnedor.crm.transaction.contract.crmfieldmanagerelation.model.CrmFieldManageRelation;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 字段关联关系表 Mapper 接口
 * </p>
 */
@Mapper
@Repository("contract.crmfieldmanagerelation.CrmFieldManageRelationMapper")
public interface CrmFieldManageRelationMapper extends HussarMapper<CrmFieldManageRelation> {

}
