/*
 * Declares the MyBatis mapper for CRM_PRICE_MANUAL rows. It inherits the generic HussarMapper
 * operations and adds two list queries, each taking its own filter DTO.
 */
package com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmpricemanual2.dao;

import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmpricemanual2.dto.CrmPriceManual2Crmpricemanual2dataset1;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmpricemanual2.dto.CrmPriceManual2Crmpricemanual2dataset2;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmpricemanual2.model.CrmPriceManual2;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>
  * 价格手册 Mapper 接口
 * </p>
 *
 */
@Mapper
@Repository("chanpinguanli.datasourcefolder.crmpricemanual2.CrmPriceManual2Mapper")
public interface CrmPriceManual2Mapper extends HussarMapper<CrmPriceManual2> {
    List<CrmPriceManual2> hussarQuerycrmPriceManual2Condition_1(@Param("crmpricemanual2dataset1")CrmPriceManual2Crmpricemanual2dataset1 crmpricemanual2dataset1);

    List<CrmPriceManual2> hussarQuerycrmPriceManual2Condition_2(@Param("crmpricemanual2dataset2")CrmPriceManual2Crmpricemanual2dataset2 crmpricemanual2dataset2);
}
