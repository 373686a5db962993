/*
 * MyBatis mapper for price-list rows. It inherits the base operations of HussarMapper and adds
 * four list queries, each keyed by one of the condition dataset DTOs. The three Page variants also
 * take a MyBatis-Plus Page, which drives the paging, and a QueryWrapper for extra conditions. The
 * unpaged _3 query takes only its dataset.
 */
package com.garnedor.crm.transaction.quote.pricelist.crmquotepricelist.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelist.dto.CrmQuotePriceListCrmquotepricelistdataset1;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelist.dto.CrmQuotePriceListCrmquotepricelistdataset2;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelist.dto.CrmQuotePriceListCrmquotepricelistdataset3;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelist.model.CrmQuotePriceList;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 报价本（price_list）（CRM_QUOTE_PRICE_LIST） Mapper 接口
 * </p>
 */
@Mapper
@Repository("quote.pricelist.crmquotepricelist.CrmQuotePriceListMapper")
public interface CrmQuotePriceListMapper extends HussarMapper<CrmQuotePriceList> {

    List<CrmQuotePriceList> hussarQuerycrmQuotePriceListCondition_2Page(Page<CrmQuotePriceList> page, CrmQuotePriceListCrmquotepricelistdataset2 data, QueryWrapper<CrmQuotePriceList> ew);

    /**
     * As the only parameter, the dataset's properties can be referenced directly by name in the
     * statement.
     */
    List<CrmQuotePriceList> hussarQuerycrmQuotePriceListCondition_3(CrmQuotePriceListCrmquotepricelistdataset3 data);

    List<CrmQuotePriceList> hussarQuerycrmQuotePriceListCondition_3Page(Page<CrmQuotePriceList> page, CrmQuotePriceListCrmquotepricelistdataset3 data, QueryWrapper<CrmQuotePriceList> ew);

    List<CrmQuotePriceList> hussarQuerycrmQuotePriceListCondition_1Page(Page<CrmQuotePriceList> page, @Param("crmquotepricelistdataset1") CrmQuotePriceListCrmquotepricelistdataset1 data, @Param("ew") QueryWrapper<CrmQuotePriceList> ew);
}
