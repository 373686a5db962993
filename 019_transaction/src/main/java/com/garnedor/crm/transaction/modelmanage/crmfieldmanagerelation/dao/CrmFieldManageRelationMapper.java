package com.garnedor.crm.transaction.modelmanage.crmfieldmanagerelation.dao;

import com.garnedor.crm.transaction.modelmanage.crmfieldmanagerelation.model.CrmFieldManageRelation;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * @description: 领域型号主管关联表
 */
@Mapper
@Repository("modelmanage.crmfieldmanagerelation.CrmFieldManageRelationMapper")
public interface CrmFieldManageRelationMapper extends HussarMapper<CrmFieldManageRelation> {
}
