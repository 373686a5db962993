package com.garnedor.crm.transaction.quote.pricelist.crmquotepricelistdetail.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelistdetail.dto.CrmQuotePriceListDetailCrmquotepricelistdetaildataset1;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelistdetail.dto.CrmQuotePriceListDetailCrmquotepricelistdetaildataset2;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelistdetail.dto.CrmQuotePriceListDetailCrmquotepricelistdetaildataset3;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelistdetail.dto.CrmQuotePriceListDetailCrmquotepricelistdetaildataset4;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelistdetail.dto.CrmQuotePriceListDetailTotalQuery;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelistdetail.dto.QuotePriceDetailDto;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelistdetail.model.CrmQuotePriceListDetail;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelistdetail.vo.CrmQuotePriceListDetailPageVO;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelistdetail.vo.CrmQuotePriceListDetailVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
 * <p>
 * * 报价单明细 服务类
 * </p>
 *
  */
public interface CrmQuotePriceListDetailService extends HussarService<CrmQuotePriceListDetail> {


    /**
    * Queryhussar查询
    *
    * @param page                     page
    * @return CrmQuotePriceListDetailPageVO
    */
    ApiResponse<CrmQuotePriceListDetailPageVO> hussarQueryPage(Page<CrmQuotePriceListDetail> page);


    /**
    * Queryhussar查询条件1
    *
    * @param crmquotepricelistdetaildataset1                     crmquotepricelistdetaildataset1
    * @return CrmQuotePriceListDetailPageVO
    */
    ApiResponse<CrmQuotePriceListDetailPageVO> hussarQuerycrmQuotePriceListDetailCondition_1Page(CrmQuotePriceListDetailCrmquotepricelistdetaildataset1 crmquotepricelistdetaildataset1);


    /**
    * Queryhussar查询
    *
    * @return CrmQuotePriceListDetailPageVO
    */
    ApiResponse<CrmQuotePriceListDetailPageVO> hussarQuery();


    /**
    * Queryhussar查询条件2
    *
    * @param crmquotepricelistdetaildataset2                     crmquotepricelistdetaildataset2
    * @return CrmQuotePriceListDetailPageVO
    */
    ApiResponse<CrmQuotePriceListDetailPageVO> hussarQuerycrmQuotePriceListDetailCondition_2(CrmQuotePriceListDetailCrmquotepricelistdetaildataset2 crmquotepricelistdetaildataset2);


    /**
    * Del删除
    *
    * @param ids              ids
    * @return Boolean
    */
    ApiResponse<Boolean> del(List<String> ids);


    /**
    * 新增或修改
    *
    * @param crmQuotePriceListDetail              crmQuotePriceListDetail
    * @return String
    */
    ApiResponse<String> insertOrUpdate(CrmQuotePriceListDetail crmQuotePriceListDetail);

    /**
    * 获取所有关联的报价明细
    *
    * @param priceListId              priceListId
    * @return List<CrmQuotePriceListDetailVO>
    */
    ApiResponse<List<CrmQuotePriceListDetailVO>> getQuotePriceDetailList(Long priceListId);

    /**
    * 批量新增报价明细
    *
    * @param quoteDetailList              quoteDetailList
    * @return Boolean
    */
     ApiResponse<Boolean> addQuotePriceDetailList(List<QuotePriceDetailDto> quoteDetailList);

    /**
    * Queryhussar查询条件3
    *
    * @param crmquotepricelistdetaildataset3                     crmquotepricelistdetaildataset3
    * @return CrmQuotePriceListDetailPageVO
    */
    ApiResponse<CrmQuotePriceListDetailPageVO> hussarQuerycrmQuotePriceListDetailCondition_3Page(CrmQuotePriceListDetailCrmquotepricelistdetaildataset3 crmquotepricelistdetaildataset3);


    /**
    * 合计计算
    *
    * @param query                     query
    * @return CrmQuotePriceListDetailPageVO
    */
    ApiResponse<CrmQuotePriceListDetailPageVO> totalCalculate(CrmQuotePriceListDetailTotalQuery query);


    /**
    * Queryhussar查询条件3
    *
    * @param crmquotepricelistdetaildataset3                     crmquotepricelistdetaildataset3
    * @return CrmQuotePriceListDetailPageVO
    */
    ApiResponse<CrmQuotePriceListDetailPageVO> hussarQuerycrmQuotePriceListDetailCondition_3(CrmQuotePriceListDetailCrmquotepricelistdetaildataset3 crmquotepricelistdetaildataset3);


    /**
    * 编辑表格保存
    *
    * @param json                     json
    * @return Boolean
    */
    ApiResponse<Boolean> editTableSave(JSONObject json);


    /**
    * Queryhussar查询条件4
    *
    * @param crmquotepricelistdetaildataset4                     crmquotepricelistdetaildataset4
    * @return CrmQuotePriceListDetailPageVO
    */
    ApiResponse<CrmQuotePriceListDetailPageVO> hussarQuerycrmQuotePriceListDetailCondition_4(CrmQuotePriceListDetailCrmquotepricelistdetaildataset4 crmquotepricelistdetaildataset4);


    /**
    * Queryhussar查询条件4
    *
    * @param crmquotepricelistdetaildataset4                     crmquotepricelistdetaildataset4
    * @return CrmQuotePriceListDetailPageVO
    */
    ApiResponse<CrmQuotePriceListDetailPageVO> hussarQuerycrmQuotePriceListDetailCondition_4Page(CrmQuotePriceListDetailCrmquotepricelistdetaildataset4 crmquotepricelistdetaildataset4);

}
