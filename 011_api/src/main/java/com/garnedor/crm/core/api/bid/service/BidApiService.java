package com.garnedor.crm.core.api.bid.service;

import com.garnedor.crm.core.api.bid.vo.BidVo;

/**
 * 标书管理三方服务
 */
public interface BidApiService {

    /**
     * 根据id查询数据
     *
     * @param id ：id
     * @return : 查询结果
     */
    BidVo selectBidById(Long id);

    /**
     * 根据id修改数据
     *
     * @param bid ：数据
     * @return : 修改结果
     */
    int updateById(BidVo bid);

}
