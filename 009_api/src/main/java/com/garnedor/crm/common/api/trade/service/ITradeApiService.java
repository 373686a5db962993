package com.garnedor.crm.common.api.trade.service;

import com.garnedor.crm.common.api.trade.vo.TradeApiVo;

import java.util.List;

/**
 * @Description 行业方向的接口服务
 */
public interface ITradeApiService {

    /**
     * 查询多个上级行业方向，获取下级行业方向
     *
     * @param params
     * @return com.garnedor.crm.common.api.trade.vo.TradeApiVo> 行业方向实体集合
     */
    List<TradeApiVo> childrenList(List<String> params);

    /**
     * 查询行业方向
     *
     * @return com.garnedor.crm.common.api.trade.vo.TradeApiVo> 行业方向实体集合
     */
    List<TradeApiVo> childrenList();

    /**
     * 根据Id查询行业方向名称
     *
     * @param id
     * @return java.lang.String name 行业方向具体名称
     */
    String getTradeName(String id);

    /**
     * 获取所有没有上级的行业方向
     *
     * @return java.util.List<com.garnedor.crm.common.api.trade.vo.TradeApiVo> 行业方向实体集合
     */
    List<TradeApiVo> parentList();

    /**
     * 根据行业方向名称 查询行业方向id
     *
     * @param name 行业方向名称
     * @return java.lang.String id 行业方向ID
     */
    String getIdByName(String name);

    /**
     * 根据行业方向id 查询上级行业方向id
     *
     * @param id 行业方向id
     * @return java.lang.String 上级行业方向id
     */
    String selectParentId(String id);


}
