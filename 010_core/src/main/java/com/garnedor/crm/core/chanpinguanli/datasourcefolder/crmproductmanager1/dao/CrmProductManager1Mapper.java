package com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmproductmanager1.dao;

import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmproductmanager1.model.CrmProductManager1;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * Mapper 接口
 * </p>
 *
 */
@Mapper
@Repository("chanpinguanli.datasourcefolder.crmproductmanager1.CrmProductManager1Mapper")
public interface CrmProductManager1Mapper extends HussarMapper<CrmProductManager1> {

}
