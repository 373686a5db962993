package com.garnedor.crm.transaction.api.service;

import com.garnedor.crm.transaction.api.vo.PriceListApiVo;

import java.io.Serializable;
import java.util.List;

/**
 * getById accepts any Serializable id, while isRelevancePrice takes Long ids.
 */
public interface IPriceListApiService {

    /**
     * 根据id查询报价清单
     */
    PriceListApiVo getById(Serializable id);

    /**
     * 通过报价清单id获取报价单id
     * @param quotePriceIds 报价清单id集合
     * @return 报价单id集合
     */
    List<Long> isRelevancePrice(List<Long> quotePriceIds);
}
