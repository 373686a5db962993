/*
 * Exposes industry data to other modules through ITradeApiService by delegating to the trade
 * service. Entity lists are bean-copied into TradeApiVo. Lookups by name and by id run
 * single-column queries.
 */
package com.garnedor.crm.common.trade.external;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.common.api.trade.service.ITradeApiService;
import com.garnedor.crm.common.api.trade.vo.TradeApiVo;
import com.garnedor.crm.common.trade.model.Trade;
import com.garnedor.crm.common.trade.service.ITradeService;
import com.garnedor.hussar.platform.core.utils.BeanUtil;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 行业接口实现
 */
@Service
public class TradeApiServiceImpl implements ITradeApiService {

    @Resource
    private ITradeService tradeService;

    /**
     * The copy holds only the type "2" rows whose parentId is in parentIds, kept in orderNum
     * order.
     */
    @Override
    public List<TradeApiVo> childrenList(List<String> parentIds) {
        List<Trade> trades = tradeService.childrenList(parentIds);
        return BeanUtil.copy(trades, TradeApiVo.class);
    }

    /**
     * Passing null makes the service skip its parent filter, so every cached type "2" row is
     * returned.
     */
    @Override
    public List<TradeApiVo> childrenList() {
        List<Trade> trades = tradeService.childrenList(null);
        return BeanUtil.copy(trades, TradeApiVo.class);
    }

    @Override
    public String getTradeName(String tradeId) {
        return tradeService.getTradeName(tradeId);
    }


    @Override
    public List<TradeApiVo> parentList() {
        List<Trade> trades = tradeService.parentList();
        return BeanUtil.copy(trades, TradeApiVo.class);
    }

    /**
     * Selects only the id column where name equals tradeName. The result is null when no row
     * matches.
     */
    @Override
    public String getIdByName(String tradeName) {
        return tradeService.getObj(new LambdaQueryWrapper<Trade>()
                .select(Trade::getId)
                .eq(Trade::getName, tradeName), o -> (String) o);
    }

    /**
     * Returns the parentId column of the row with this id. The result is null when no row matches,
     * and also when the row's parentId is null.
     */
    @Override
    public String selectParentId(String tradeId) {
        return tradeService.getObj(new LambdaQueryWrapper<Trade>()
                .select(Trade::getParentId)
                .eq(Trade::getId, tradeId), o -> (String) o);
    }
}
