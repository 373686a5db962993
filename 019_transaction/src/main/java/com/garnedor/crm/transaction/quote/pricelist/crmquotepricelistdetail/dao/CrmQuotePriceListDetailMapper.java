/*
 * Declares the MyBatis mapper for quote price list detail rows, adding to the CRUD methods
 * inherited from HussarMapper. Each criteria object is bound under the @Param name shown, and its
 * statement must use that exact name. The Page variants also take a QueryWrapper bound under the
 * MyBatis-Plus wrapper key, so conditions built in Java can be added to the SQL.
 */
package com.garnedor.crm.transaction.quote.pricelist.crmquotepricelistdetail.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelistdetail.dto.CrmQuotePriceListDetailCrmquotepricelistdetaildataset1;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelistdetail.dto.CrmQuotePriceListDetailCrmquotepricelistdetaildataset2;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelistdetail.dto.CrmQuotePriceListDetailCrmquotepricelistdetaildataset3;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelistdetail.dto.CrmQuotePriceListDetailCrmquotepricelistdetaildataset4;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelistdetail.dto.CrmQuotePriceListDetailTotalQuery;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelistdetail.model.CrmQuotePriceListDetail;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelistdetail.vo.CrmQuotePriceListDetailVO;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

//sql的方法的头文件，方法名要与xml中的id值一致

@Mapper
@Repository("quote.pricelist.crmquotepricelistdetail.CrmQuotePriceListDetailMapper")
public interface CrmQuotePriceListDetailMapper extends HussarMapper<CrmQuotePriceListDetail> {


    /**
     * Returns one page of rows. The same Page object carries the page number and size in, and,
     * with MyBatis-Plus pagination active, the total count back out, so callers read totals from
     * the page rather than from the list.
     */
    List<CrmQuotePriceListDetail> hussarQuerycrmQuotePriceListDetailCondition_1Page(Page<CrmQuotePriceListDetail> page, @Param("crmquotepricelistdetaildataset1")CrmQuotePriceListDetailCrmquotepricelistdetaildataset1 crmquotepricelistdetaildataset1, @Param(Constants.WRAPPER) QueryWrapper<CrmQuotePriceListDetail> qw);

    /**
     * Unpaged query taking only the dataset2 criteria: with no Page or wrapper, every matching row
     * comes back in one list.
     */
    List<CrmQuotePriceListDetail> hussarQuerycrmQuotePriceListDetailCondition_2(@Param("crmquotepricelistdetaildataset2")CrmQuotePriceListDetailCrmquotepricelistdetaildataset2 crmquotepricelistdetaildataset2);

    /**
     * Maps the rows for one price list id to the view object type instead of the entity.
     */
    List<CrmQuotePriceListDetailVO> getQuotePriceDetailListByPriceListId(@Param("priceListId") Long priceListId);

    /**
     * Paged form of the dataset3 query, built the same way as the dataset1 page method.
     */
    List<CrmQuotePriceListDetail> hussarQuerycrmQuotePriceListDetailCondition_3Page(Page<CrmQuotePriceListDetail> page, @Param("crmquotepricelistdetaildataset3") CrmQuotePriceListDetailCrmquotepricelistdetaildataset3 crmquotepricelistdetaildataset3, @Param(Constants.WRAPPER) QueryWrapper<CrmQuotePriceListDetail> qw);

    /**
     * Returns a single result row as a map from column label to value, so the keys follow the
     * aliases in the SQL. MyBatis gives null when no row comes back and throws when more than one
     * does.
     */
    Map<String, Object> totalCalculateValue(@Param("crmQuotePriceListDetailTotalQuery") CrmQuotePriceListDetailTotalQuery query, @Param(Constants.WRAPPER) QueryWrapper<CrmQuotePriceListDetail> qw);

    /**
     * Same dataset3 criteria as the paged form, but without the Page and wrapper every match is
     * returned at once.
     */
    List<CrmQuotePriceListDetail> hussarQuerycrmQuotePriceListDetailCondition_3(@Param("crmquotepricelistdetaildataset3")CrmQuotePriceListDetailCrmquotepricelistdetaildataset3 crmquotepricelistdetaildataset3);

    /**
     * Unpaged dataset4 query. Its criteria are bound under their own name, separate from dataset3
     * even though the field set matches.
     */
    List<CrmQuotePriceListDetail> hussarQuerycrmQuotePriceListDetailCondition_4(@Param("crmquotepricelistdetaildataset4")CrmQuotePriceListDetailCrmquotepricelistdetaildataset4 crmquotepricelistdetaildataset4);

    /**
     * Paged dataset4 query. The page and wrapper play the same roles as in the dataset1 page
     * method.
     */
    List<CrmQuotePriceListDetail> hussarQuerycrmQuotePriceListDetailCondition_4Page(Page<CrmQuotePriceListDetail> page,@Param("crmquotepricelistdetaildataset4")CrmQuotePriceListDetailCrmquotepricelistdetaildataset4 crmquotepricelistdetaildataset4, @Param(Constants.WRAPPER) QueryWrapper<CrmQuotePriceListDetail> qw);
}
