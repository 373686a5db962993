package com.garnedor.crm.core.chanpinguanli.datasourcefolder.product1.dao;

import com.garnedor.crm.core.chanpinguanli.datasourcefolder.product1.model.CrmProduct1Master;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 产品价格手册(主表) Mapper 接口
 * </p>
 *
 */
@Mapper
@Repository("chanpinguanli.datasourcefolder.product1.CrmProduct1MasterMapper")
public interface CrmProduct1MasterMapper extends HussarMapper<CrmProduct1Master> {

}
