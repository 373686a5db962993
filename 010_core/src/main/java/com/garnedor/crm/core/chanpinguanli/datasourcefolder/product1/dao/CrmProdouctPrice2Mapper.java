package com.garnedor.crm.core.chanpinguanli.datasourcefolder.product1.dao;

import com.garnedor.crm.core.chanpinguanli.datasourcefolder.product1.model.CrmProdouctPrice2;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 产品价格表 Mapper 接口
 * </p>
 *
 */
@Mapper
@Repository("chanpinguanli.datasourcefolder.product1.CrmProdouctPrice2Mapper")
public interface CrmProdouctPrice2Mapper extends HussarMapper<CrmProdouctPrice2> {

}
