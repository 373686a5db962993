package com.garnedor.crm.marketing.api.wallchart.service;

import com.garnedor.crm.marketing.api.wallchart.vo.WallchartAPIVo;
import com.garnedor.crm.marketing.api.wallchart.vo.WallchartCustomerAPIVo;

import java.util.List;

/**
 * 挂图客户对外服务
 */
public interface IWallchartCustomerAPIService {

    /**
     * 自动引入客户至挂图中
     *
     * @param wallchartAPIVo 挂图及其客户
     * @return 是否成功
     */
    Boolean introduceCustomerAuto(WallchartAPIVo wallchartAPIVo);

    /**
     * 查询挂图下的客户
     *
     * @param wallChartIdList 挂图id集合
     * @return 挂图客户列表
     */
    List<WallchartCustomerAPIVo> list(List<Long> wallChartIdList);
}
