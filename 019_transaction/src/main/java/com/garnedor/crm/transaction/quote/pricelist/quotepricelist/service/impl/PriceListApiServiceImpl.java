/*
 * Answers price list lookups for other modules. getById reads a CrmQuotePriceList through
 * CrmQuotePriceListService and copies it into a PriceListApiVo. isRelevancePrice checks each
 * specification id against price list detail rows that are not flagged deleted.
 */
package com.garnedor.crm.transaction.quote.pricelist.quotepricelist.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.transaction.api.service.IPriceListApiService;
import com.garnedor.crm.transaction.api.vo.PriceListApiVo;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelist.model.CrmQuotePriceList;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelist.service.CrmQuotePriceListService;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.model.CrmQuotePriceListDetail;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.service.CrmQuotePriceListDetailService;
import com.garnedor.hussar.platform.core.base.entity.HussarDelflagEntity;
import com.garnedor.hussar.platform.core.utils.BeanUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 价格清单接口
 *
 */
@Service
public class PriceListApiServiceImpl implements IPriceListApiService {

    @Resource
    private CrmQuotePriceListService priceListService;

    @Resource
    private CrmQuotePriceListDetailService priceListDetailService;

    @Override
    public PriceListApiVo getById(Serializable priceListId) {
        PriceListApiVo vo = new PriceListApiVo();
        // An empty id skips the lookup, and the caller gets a blank vo rather than null.
        if (BeanUtil.isNotEmpty(priceListId)) {
            CrmQuotePriceList byId = priceListService.getById(priceListId);
            BeanUtil.copy(byId, vo);
        }
        return vo;
    }

    /**
     * Runs one query per id and keeps the input order, so a duplicated id is reported twice. An
     * empty list gives an empty result, and a null list throws NullPointerException in the loop.
     */
    public List<Long> isRelevancePrice(List<Long> specificationIds) {
        List<Long> relevanceSpecificationIds = new ArrayList<>();
        for (Long specificationId : specificationIds) {
            LambdaQueryWrapper<CrmQuotePriceListDetail> queryWrapper = new LambdaQueryWrapper<>();
            queryWrapper.eq(CrmQuotePriceListDetail::getSpecId, specificationId)
                    .eq(HussarDelflagEntity::getDelFlag, '0');
            List<CrmQuotePriceListDetail> priceListDetails = priceListDetailService.list(queryWrapper);
            // Only ids referenced by more than one live detail row are kept. For input [5, 7],
            // where spec 5 has 2 rows and spec 7 has 1, the result is [5].
            if (priceListDetails.size() > 1) {
                relevanceSpecificationIds.add(specificationId);
            }
        }
        return relevanceSpecificationIds;
    }
}
