/*
 * Declares the queries behind quotation detail screens: paged and filtered searches of
 * QuotationDetailBpm, price trends, product lookups by quote, approval log and approval permission
 * lookups, and a batch flag delete. No method carries SQL here, so each name must match a mapped
 * MyBatis statement, and the @Param names are the keys those statements read. Several paged
 * methods take a MyBatis-Plus Page first and pair with a list method of similar name. It extends
 * no base mapper, so only the methods declared here are available.
 */
package com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto.QuotationDetailBpmQuotationdetailbpmdataset1;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto.QuotationDetailBpmQuotationdetailbpmdataset2;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto.QuotationDetailBpmQuotationdetailbpmdataset3;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto.QuotationDetailBpmQuotationdetailbpmdataset4;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto.QuotationDetailBpmQuotationdetailbpmdataset5;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto.QuotationDetailBpmQuotationdetailbpmdataset6;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto.QuotationDetailBpmQuotationdetailbpmdataset7;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto.QuotationDetailBpmSelectCondition;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.model.CrmQuoteDetail;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.model.QuotationDetailBpm;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.vo.ProductComboboxVo;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.vo.ProductQuoteConfigVo;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.vo.QuotationTrendVo;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 报价信息表 Mapper 接口
 * </p>
 *
 */
@Mapper
@Repository(value = "quote.quotation.quotationdetailbpm.QuotationDetailBpmMapper")
public interface QuotationDetailBpmMapper {

  /**
   * 报价信息清单
   *
   * @param page 分页信息
   * @param dto  查询条件
   * @return 分页数据
   */
  IPage<QuotationDetailBpm> selectQuotationList(Page<QuotationDetailBpm> page, @Param("dto") QuotationDetailBpmSelectCondition dto);

  /**
   * 获取报价趋势
   *
   * @param customerId 客户ID
   * @param productId  商品ID
   * @return List<QuotationTrendVo>      结果集
   */
  List<QuotationTrendVo> getTrend(@Param("customerId") String customerId, @Param("productId") String productId);

  /**
   * Returns Long quote ids for one customer, the same element type that
   * getProductFormDetailByQuoteId takes as its input list.
   */
  List<Long> getQuoteIdListByCustomerId(@Param("customerId") String customerId);

  /**
   * The whole list of quote ids is bound under the single name item for the statement to iterate.
   */
  List<ProductComboboxVo> getProductFormDetailByQuoteId(@Param("item") List<Long> item);
// hussar-code-construction-mapper-insertion hussar-code-construction-mapper-insertion-begin
  List<QuotationDetailBpm> getByMap(@Param("quotationDetailBpm") QuotationDetailBpm quotationDetailBpm);
  /**
   * Returns a single row, so MyBatis throws if the statement yields more than one row and returns
   * null if it yields none.
   */
  QuotationDetailBpm formQuery(@Param("id") String id);
  /**
   * The wrapper is bound as ew, the conventional MyBatis-Plus name for a query wrapper, and the
   * returned IPage carries both the records and the total count.
   */
  IPage<QuotationDetailBpm> ConditionFilterPage(Page<QuotationDetailBpm> page,@Param("ew") QueryWrapper<QuotationDetailBpm> queryWrapper);
  /**
   * Takes the same wrapper with no paging and returns every matching row in one list.
   */
  List<QuotationDetailBpm> ConditionFilterPage_order_custom(@Param("ew") QueryWrapper<QuotationDetailBpm> ew);
  List<QuotationDetailBpm> ConditionFilter(@Param("ew") QueryWrapper<QuotationDetailBpm> queryWrapper);
  /**
   * Returns a List rather than an IPage, so a caller reads the total from the Page object it
   * passed in.
   */
  List<QuotationDetailBpm> hussarQueryPage(Page<QuotationDetailBpm> page,@Param("ew") QueryWrapper<QuotationDetailBpm> queryWrapper);
  /**
   * Takes no arguments, so its selection and ordering are fixed in its statement and can't vary
   * per request.
   */
  List<QuotationDetailBpm> hussarQueryPage_order_custom();

  /**
   * Flags every row whose id is in the list, stamping the update time the caller supplies; with a
   * Boolean return type, MyBatis reports true when at least one row changed.
   */
  Boolean flowTableFlagDelete(@Param("ids")List<String> ids,@Param("updateTime")LocalDateTime updateTime);
  IPage<QuotationDetailBpm> ConditionFilterquotationDetailBpmCondition_1Page(Page<QuotationDetailBpm> page,@Param("ew") QueryWrapper<QuotationDetailBpm> queryWrapper);
  List<QuotationDetailBpm> ConditionFilterquotationDetailBpmCondition_1(@Param("ew") QueryWrapper<QuotationDetailBpm> queryWrapper);
  /**
   * Filters by a list of String values bound as inValues; the next three methods share this shape
   * and differ only in their statements.
   */
  List<QuotationDetailBpm> ShowConfig(@Param("inValues") List<String> inValues);
  List<QuotationDetailBpm> hussarQuery();
  List<QuotationDetailBpm> quoteNoquoteNo(@Param("inValues") List<String> inValues);
  List<QuotationDetailBpm> quoteIdquoteNo(@Param("inValues") List<String> inValues);
  List<QuotationDetailBpm> quoteIdquoteId(@Param("inValues") List<String> inValues);
  List<QuotationDetailBpm> quoteIdquoteIdquotationDetailBpmCondition_2(@Param("quotationdetailbpmdataset2") QuotationDetailBpmQuotationdetailbpmdataset2 quotationdetailbpmdataset2, @Param("inValues") List<String> inValues);
  List<QuotationDetailBpm> quotationDetailBpmCondition_3(@Param("quotationdetailbpmdataset3") QuotationDetailBpmQuotationdetailbpmdataset3 quotationdetailbpmdataset3, @Param("inValues") List<String> inValues);
  List<QuotationDetailBpm> quotationDetailBpmCondition_4(@Param("quotationdetailbpmdataset4") QuotationDetailBpmQuotationdetailbpmdataset4 quotationdetailbpmdataset4, @Param("inValues") List<String> inValues);
  List<QuotationDetailBpm> quotationDetailBpmCondition_5(@Param("quotationdetailbpmdataset5") QuotationDetailBpmQuotationdetailbpmdataset5 quotationdetailbpmdataset5, @Param("inValues") List<String> inValues);
  /**
   * Returns every row matching the wrapper's conditions, and an empty list means that no row
   * matched.
   */
  List<QuotationDetailBpm> uniqueVerify(@Param("ew") QueryWrapper<QuotationDetailBpm> queryWrapper);
  List<QuotationDetailBpm> hussarQueryquotationDetailBpmCondition_7(@Param("quotationdetailbpmdataset6") QuotationDetailBpmQuotationdetailbpmdataset6 quotationdetailbpmdataset6);
  IPage<QuotationDetailBpm> ConditionFilterquotationDetailBpmCondition_1quotationDetailBpmSort_1Page(Page<QuotationDetailBpm> page,@Param("ew") QueryWrapper<QuotationDetailBpm> queryWrapper);
  List<QuotationDetailBpm> ConditionFilterquotationDetailBpmCondition_1quotationDetailBpmSort_1(@Param("ew") QueryWrapper<QuotationDetailBpm> queryWrapper);
  /**
   * Binds a dataset condition object and a wrapper by name, and the Page argument makes this the
   * paged form of the method that follows it.
   */
  List<QuotationDetailBpm> hussarQueryquotationDetailBpmCondition_1quotationDetailBpmSort_1Page(Page<QuotationDetailBpm> page, @Param("quotationdetailbpmdataset1") QuotationDetailBpmQuotationdetailbpmdataset1 quotationdetailbpmdataset1, @Param("ew") QueryWrapper<QuotationDetailBpm> queryWrapper);
  List<QuotationDetailBpm> hussarQueryquotationDetailBpmCondition_1quotationDetailBpmSort_1(@Param("quotationdetailbpmdataset1") QuotationDetailBpmQuotationdetailbpmdataset1 quotationdetailbpmdataset1, @Param("ew") QueryWrapper<QuotationDetailBpm> queryWrapper);
  List<QuotationDetailBpm> hussarQueryquotationDetailBpmCondition_1Page(Page<QuotationDetailBpm> page, @Param("quotationdetailbpmdataset1") QuotationDetailBpmQuotationdetailbpmdataset1 quotationdetailbpmdataset1, @Param("ew") QueryWrapper<QuotationDetailBpm> queryWrapper);
  /**
   * Uses the same dataset condition but takes no wrapper and no paging.
   */
  List<QuotationDetailBpm> hussarQueryquotationDetailBpmCondition_1(@Param("quotationdetailbpmdataset1") QuotationDetailBpmQuotationdetailbpmdataset1 quotationdetailbpmdataset1);
  List<QuotationDetailBpm> ConditionFilterquotationDetailBpmCondition_7(@Param("ew") QueryWrapper<QuotationDetailBpm> queryWrapper);
  List<QuotationDetailBpm> hussarQueryquotationDetailBpmCondition_8(@Param("quotationdetailbpmdataset7") QuotationDetailBpmQuotationdetailbpmdataset7 quotationdetailbpmdataset7);
// hussar-code-construction-mapper-insertion hussar-code-construction-mapper-insertion-end


    /**
     * 查询产品明细
     */
    List<CrmQuoteDetail> crmQuoteDetailPageByQuoteId(@Param("page") Page page, @Param("quotationdetailbpmdataset1") QuotationDetailBpmQuotationdetailbpmdataset1 quotationdetailbpmdataset1);

    /**
     * 获取所有识别到的产品中的价格模型
     *
     * @param productIds 多个产品
     */
    List<Long> getCrmProductQuoteConfig(@Param("productIds") List<Long> productIds);

    /**
     * 报价单详情的审批流程日志
     * @param quoteId 报价单Id
     */
    List<Map<String, String>> quoteProcessByQuoteId(@Param("quoteId") Long quoteId);

    /**
     * 查询报价审批权限
     *
     * @param quoteId 报价单Id
     */
    List<Long> selectQuoteTaskAuth(@Param("quoteId") Long quoteId);

    /**
     * 获取所有识别到的产品中的价格模型
     *
     * @param productIds 多个产品
     */
    List<ProductQuoteConfigVo> selectProductQuoteConfigList(@Param("productIds") List<Long> productIds);
}
