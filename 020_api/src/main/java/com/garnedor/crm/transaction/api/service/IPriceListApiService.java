/*
 * Contract over quote price lists: fetch one by any Serializable id, or pass specification ids and
 * get back those already linked to a price list.
 */
package com.garnedor.crm.transaction.api.service;

import com.garnedor.crm.transaction.api.vo.PriceListApiVo;

import java.io.Serializable;
import java.util.List;

public interface IPriceListApiService {

    /**
     * 根据id查询报价清单
     */
    PriceListApiVo getById(Serializable id);

    /**
     * 通过产品规格id获取已关联报价清单的产品规格id
     * @param specificationIds 产品规格id集合
     * @return 产品规格id集合
     */
    List<Long> isRelevancePrice(List<Long> specificationIds);
}
