/*
 * Implements the industry queries on the Trade table. Results from the full tree and the
 * second-level list are kept in the shared cache under fixed keys. Those results are rebuilt from
 * the database only when their cache entry is absent. A keyword search bypasses the cache and
 * returns matching rows, with an exact name match first.
 */
package com.garnedor.crm.common.trade.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.trade.dao.TradeMapper;
import com.garnedor.crm.common.trade.model.Trade;
import com.garnedor.crm.common.trade.service.ITradeService;
import com.garnedor.crm.common.trade.vo.TradeVo;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.cache.util.DefaultCacheUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * (Trade)表服务实现类
 */
@Service
public class TradeServiceImpl extends ServiceImpl<TradeMapper, Trade> implements ITradeService {

    /**
     * The cached queries call list through this injected bean, so the call passes through its
     * Spring proxy. The keyword search and parentList call the inherited list directly.
     */
    @Resource
    private ITradeService tradeService;

    @Override
    public List<TradeVo> treeList(String keyword) {
        if (keyword != null) {
            // Backslash is escaped first so the escapes added for % and _ are not doubled. For
            // example, "5%_a" becomes "5\%\_a", and the LIKE match then treats these characters
            // literally.
            String likeKeyword = keyword.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_");
            if (StringUtil.isNotBlank(keyword)) {
                String finalKeyword = keyword;
                List<Trade> list = list(new LambdaQueryWrapper<Trade>()
                        .like(Trade::getName, likeKeyword));
                if (CollectionUtil.isNotEmpty(list)) {
                    // false sorts before true, so a name equal to the keyword comes first, and the
                    // rest follow by name. For keyword "IT", the names "IT Services" and "IT" are
                    // ordered "IT", "IT Services".
                    list.sort(Comparator.comparing((Trade t) -> !finalKeyword.equals(t.getName())) // 名称与关键字完全相同的排在最前面
                            .thenComparing(Trade::getName));
                    return BeanUtil.copy(list, TradeVo.class);
                }
            }
            // Reached for a blank keyword or when nothing matches, so callers get null rather than
            // an empty list.
            return null;
        }

        // The unchecked cast relies on this key only ever being written by the put below.
        List<TradeVo> parentList = (List<TradeVo>) DefaultCacheUtil.get("crm_trade_tree");
        if (parentList == null) {
            List<Trade> list = tradeService.list(new LambdaQueryWrapper<Trade>().orderByAsc(Trade::getOrderNum));
            // Rows were read ordered by orderNum, so the parents and each parent's children keep
            // that order. Only type "1" rows become top-level nodes.
            parentList = list.stream().filter(trade -> "1".equals(trade.getType())).map(trade -> {
                TradeVo tradeVo = new TradeVo();
                tradeVo.setId(trade.getId());
                tradeVo.setName(trade.getName());
                tradeVo.setType(trade.getType());
                tradeVo.setOrderNum(trade.getOrderNum());
                return tradeVo;
            }).collect(Collectors.toList());
            parentList.forEach(parentTrade -> {
                List<Trade> childrenList = new ArrayList<>();
                for (Trade trade : list) {
                    // Any row whose parentId matches is attached as a child, whatever its type. A
                    // row whose parentId matches no type "1" row appears in no child list.
                    if (parentTrade.getId().equals(trade.getParentId())) {
                        childrenList.add(trade);
                    }
                }
                parentTrade.setChildren(childrenList);
            });
            DefaultCacheUtil.put("crm_trade_tree", parentList);
        }
        return parentList;
    }

    @Override
    public List<Trade> childrenList(List<String> parentIds) {
        List<Trade> tradeList = (List<Trade>) DefaultCacheUtil.get("crm_trade_children");
        // On a cache miss, all type "2" rows are loaded once and stored. Later calls read them
        // back from the cache, so table changes are not seen while the entry exists.
        if (tradeList == null) {
            tradeList = tradeService.list(new LambdaQueryWrapper<Trade>()
                    .eq(Trade::getType, "2")
                    .orderByAsc(Trade::getOrderNum));
            DefaultCacheUtil.put("crm_trade_children", tradeList);
        }
        if (parentIds != null) {
            // Filtering builds a new list, so the cached list is not narrowed. An empty parentIds
            // yields an empty result.
            tradeList = tradeList.stream().filter((trade) -> parentIds.contains(trade.getParentId())).collect(Collectors.toList());
        }
        return tradeList;
    }

    @Override
    public String getTradeName(String tradeId) {
        Trade trade = this.getById(tradeId);
        if(trade == null) {
            return null;
        }
        return trade.getName();
    }

    /**
     * 查询一级行业
     * @return
     */
    @Override
    public List<Trade> parentList() {
        // Not cached, so each call queries the table for type "1" rows in orderNum order.
        return list(new LambdaQueryWrapper<Trade>().eq(Trade::getType, "1").orderByAsc(Trade::getOrderNum));
    }

}
