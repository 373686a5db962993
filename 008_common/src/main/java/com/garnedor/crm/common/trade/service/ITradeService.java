package com.garnedor.crm.common.trade.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.common.trade.model.Trade;
import com.garnedor.crm.common.trade.vo.TradeVo;

import java.util.List;

/**
 * (Trade)表服务接口
 */
public interface ITradeService extends IService<Trade> {

    /**
     * 查询行业列表
     *
     * @param keyword
     * @return 查询结果
     */
    List<TradeVo> treeList(String keyword);

    /**
     * 根据父级id查询子行业
     * @param parentIds
     * @return
     */
    List<Trade> childrenList(List<String> parentIds);

    /**
     * 获取行业名称
     * @param tradeId
     * @return
     */
    String getTradeName(String tradeId);

    /**
     * 查询一级行业
     * @return
     */
    List<Trade> parentList();

}
