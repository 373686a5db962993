package com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmprodouctprice2.dao;

import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmprodouctprice2.model.CrmProdouctPrice2;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * crmProdouctPrice2 Mapper 接口
 * 产品报价
 * </p>
 */
@Mapper
@Repository("chanpinguanli.datasourcefolder.crmprodouctprice2.CrmProdouctPrice2Mapper")
public interface CrmProdouctPrice2Mapper extends HussarMapper<CrmProdouctPrice2> {

}
