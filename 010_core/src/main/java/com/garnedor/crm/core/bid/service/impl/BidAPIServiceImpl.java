/*
 * Reads and updates bid records by primary key for callers of the bid API, converting between the
 * stored Bid entity and the BidVo view object by a property copy in each direction.
 */
package com.garnedor.crm.core.bid.service.impl;

import com.garnedor.crm.core.api.bid.service.BidApiService;
import com.garnedor.crm.core.api.bid.vo.BidVo;
import com.garnedor.crm.core.bid.dao.BidMapper;
import com.garnedor.crm.core.bid.model.Bid;
import com.garnedor.hussar.platform.core.utils.BeanUtil;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 投标商机表  服务实现类
 * </p>
 *
 */
@Service
public class BidAPIServiceImpl implements BidApiService {

    @Resource
    private BidMapper bidMapper;

    @Override
    public BidVo selectBidById(Long bidId){
        Bid bid = bidMapper.selectById(bidId);
        return BeanUtil.copy(bid, BidVo.class);
    }

    /**
     * Returns the row count reported by the mapper's update by primary key.
     */
    public int updateById(BidVo bidVo) {
        Bid bid = BeanUtil.copy(bidVo, Bid.class);
        return bidMapper.updateById(bid);
    }
}
