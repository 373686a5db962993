package com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabelpermission1.dao;

import com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabelpermission1.model.CrmLabelPermission1;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * crmlabelpermission1Dao接口
 */
@Mapper
@Repository("crm.datasourcefolder.bq.crmlabelpermission1.CrmLabelPermission1Mapper")
public interface CrmLabelPermission1Mapper extends HussarMapper<CrmLabelPermission1> {


}
