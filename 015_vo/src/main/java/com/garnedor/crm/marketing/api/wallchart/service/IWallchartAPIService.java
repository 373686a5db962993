/*
 * Cross-module contract for reading a wallchart, creating one automatically and refreshing
 * customer statuses. Its two getWallchartList overloads take either a product id and trade, or a
 * resource id, each with a wallchartResourceAi string.
 */
package com.garnedor.crm.marketing.api.wallchart.service;

import com.garnedor.crm.marketing.api.wallchart.vo.WallchartAPIVo;

import java.util.List;

/**
 * 挂图作战对外服务
 */
public interface IWallchartAPIService {

    WallchartAPIVo selectWallchartById(Long wallchartId);

    Boolean updateWallchartCustomerStatus(Long sysCustomerId);

    Long saveWallchartAuto(WallchartAPIVo wallchartAPIVo);

    List<WallchartAPIVo> getWallchartList(Long productId, String trade, String wallchartResourceAi);

    List<WallchartAPIVo> getWallchartList(Long resourceId, String wallchartResourceAi);
}
