/*
 * Declares the contract for price list records and extends the base service over QuotePriceList,
 * so implementations also inherit its generic entity operations. The methods fall into a few
 * groups. Paged queries take one of three dataset DTOs or a Page. Advanced-search variants take a
 * QuotePriceListSelectCondition. Batch status operations take arrays of ids. Field checks take
 * lists of BackVerifyDto, and save, delete and principal-change methods take records or id lists.
 * Nearly every result is wrapped in ApiResponse, and most queries return a QuotePriceListPageVO.
 */
package com.garnedor.crm.transaction.quote.pricelist.quotepricelist.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.dto.PriceListAssociativeQueryDto;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.dto.PriceListPrincipalChangeDto;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.dto.QuotePriceListIncrementDTO;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.dto.QuotePriceListQuotepricelistdataset1;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.dto.QuotePriceListQuotepricelistdataset2;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.dto.QuotePriceListQuotepricelistdataset3;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.dto.QuotePriceListSelectCondition;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.model.QuotePriceList;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.vo.QuotePriceListPageVO;
import com.garnedor.hussar.common.backVerify.BackVerifyDto;
import com.garnedor.hussar.common.backVerify.BackVerifyVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
 * Id-based operations use two shapes. Six methods take a String[]: enabled, disabled, locking,
 * unlock and delPriceList return an Integer, and associatedQuotation returns a list of strings.
 * flagDelete and del take a List<String> and return a Boolean.
 */
public interface QuotePriceListService extends HussarService<QuotePriceList>{
    /**
     *  获取分页数据
     * @param quotepricelistdataset3
     * @return
     */
    ApiResponse<QuotePriceListPageVO> hussarQueryquotePriceListCondition_3Page(QuotePriceListQuotepricelistdataset3 quotepricelistdataset3);


    /**
     * 异步校验字段
     *
     * @param backVerifyDtos
     * @return
     */
    ApiResponse<List<BackVerifyVo>> asyncVerify(List<BackVerifyDto> backVerifyDtos);

    /**
     * 启用
     * @param ids
     * @return
     */
    ApiResponse<Integer> enabled(String[] ids);


    /**
     * 停用
     * @param ids
     * @return
     */
    ApiResponse<Integer> disabled(String[] ids);


    /**
     * 锁定
     * @param ids
     * @return
     */
    ApiResponse<Integer> locking(String[] ids);

    /**
     * 解锁
     *
     * @param ids
     * @return
     */
    ApiResponse<Integer> unlock(String[] ids);

    /**
     * 删除
     *
     * @param ids
     * @return
     */
    ApiResponse<Integer> delPriceList(String[] ids);

    /**
     * 关联报价单
     *
     * @param ids
     * @return
     */
    ApiResponse<List<String>> associatedQuotation(String[] ids);

    /**
     * This is the only method here that returns a bare list rather than an ApiResponse, so a
     * caller gets no response code with its result.
     */
    List<AssociativeQueryVo> associativeQueryNew(PriceListAssociativeQueryDto associativeQueryDto);

    /**
     * 变更负责人
     * @param data
     * @return
     */
    public ApiResponse<Boolean> changePriceListPrincipal(List<PriceListPrincipalChangeDto> data);

    /**
     * 获取表单数据
     * @param id
     * @return
     */
    public ApiResponse<QuotePriceList> formQuery(String id);

    /**
     * 新增或更新
     *
     */
    ApiResponse<String> insertOrUpdate(QuotePriceList quotePriceList);

    /**
     * 逻辑删除
     *
     * @param ids
     * @return
     */
    ApiResponse<Boolean> flagDelete(List<String> ids);

    /**
     * 删除
     *
     * @param ids
     * @return
     */
    ApiResponse<Boolean> del(List<String> ids);

    /**
     * 高级搜索
     * @return
     */
    ApiResponse<QuotePriceListPageVO> ConditionFilterPage(QuotePriceListSelectCondition quotePriceListSelectCondition);

    /**
     * Takes the same condition and returns the same page type as ConditionFilterPage, so callers
     * can switch between the two without changing arguments.
     */
    ApiResponse<QuotePriceListPageVO> ConditionFilterPage_order_custom(QuotePriceListSelectCondition quotePriceListSelectCondition);


    /**
     * 高级搜索
     * @return
     */
    ApiResponse<QuotePriceListPageVO> ConditionFilter(QuotePriceListSelectCondition quotePriceListSelectCondition);



    /**
     * 获取分页数据
     * @return
     */
    public ApiResponse<QuotePriceListPageVO>hussarQueryPage(Page<QuotePriceList> page);

    /**
     * Unlike hussarQueryPage, it takes no Page argument, so any paging or ordering it applies is
     * decided entirely inside the implementation.
     */
    public ApiResponse<QuotePriceListPageVO>hussarQueryPage_order_custom();

    /**
     *  获取分页数据
     * @param quotepricelistdataset1
     * @return
     */
    ApiResponse<QuotePriceListPageVO> hussarQueryquotePriceListCondition_1Page(QuotePriceListQuotepricelistdataset1 quotepricelistdataset1);

    /**
     *  获取分页数据
     * @param quotepricelistdataset2
     * @return
     */
    ApiResponse<QuotePriceListPageVO> hussarQueryquotePriceListCondition_2Page(QuotePriceListQuotepricelistdataset2 quotepricelistdataset2);

    /**
     * 高级搜索
     * @param quotePriceListSelectCondition
     * @return
     */
    ApiResponse<QuotePriceListPageVO> ConditionFilterquotePriceListCondition_1Page(QuotePriceListSelectCondition quotePriceListSelectCondition);

    /**
     * 高级搜索
     * @param quotePriceListSelectCondition
     * @return
     */
    ApiResponse<QuotePriceListPageVO> ConditionFilterquotePriceListCondition_1(QuotePriceListSelectCondition quotePriceListSelectCondition);


    /**
     * 高级搜索
     * @param quotePriceListSelectCondition
     * @return
     */
    ApiResponse<QuotePriceListPageVO> ConditionFilterquotePriceListCondition_3Page(QuotePriceListSelectCondition quotePriceListSelectCondition);


    /**
     * 高级搜索
     * @param quotePriceListSelectCondition
     * @return
     */
    ApiResponse<QuotePriceListPageVO> ConditionFilterquotePriceListCondition_3(QuotePriceListSelectCondition quotePriceListSelectCondition);



    /**
     * 高级搜索
     * @param quotePriceListSelectCondition
     * @return
     */
    ApiResponse<QuotePriceListPageVO> ConditionFilterquotePriceListCondition_3quotePriceListSort_1Page(QuotePriceListSelectCondition quotePriceListSelectCondition);


    /**
     * 高级搜索
     * @param quotePriceListSelectCondition
     * @return
     */
    ApiResponse<QuotePriceListPageVO> ConditionFilterquotePriceListCondition_3quotePriceListSort_1(QuotePriceListSelectCondition quotePriceListSelectCondition);

    /**
     *  获取分页数据
     * @param quotepricelistdataset3
     * @return
     */
    ApiResponse<QuotePriceListPageVO> hussarQueryquotePriceListCondition_3quotePriceListSort_1Page(QuotePriceListQuotepricelistdataset3 quotepricelistdataset3);

    /**
     *  获取分页数据
     * @param quotepricelistdataset3
     * @return
     */
    ApiResponse<QuotePriceListPageVO> hussarQueryquotePriceListCondition_3quotePriceListSort_1(QuotePriceListQuotepricelistdataset3 quotepricelistdataset3);

    /**
     * 新增或更新插件类业务
     * @param quotePriceListIncrementDTO
     * @return
     */
    public ApiResponse<String> insertOrUpdatePlus(QuotePriceListIncrementDTO quotePriceListIncrementDTO);

    /**
     * 唯一性校验
     *
     * @param backVerifyDtos
     * @return
     */
    ApiResponse<List<BackVerifyVo>> uniqueVerify(List<BackVerifyDto> backVerifyDtos);
}
