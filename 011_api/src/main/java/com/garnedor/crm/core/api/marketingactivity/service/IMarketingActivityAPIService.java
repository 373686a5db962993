package com.garnedor.crm.core.api.marketingactivity.service;

import com.garnedor.crm.core.api.marketingactivity.vo.MarketingActivityAPIVo;

import java.util.List;

/**
 * 市场活动api
 *
 */
public interface IMarketingActivityAPIService {

    /**
     * 描述:根据市场活动id、及删除标志，筛选数据
     * 输入参数: campaignId（市场活动id）、delFlag（删除标志）
     * 返回值: MarketingActivityAPIVo
     */
    MarketingActivityAPIVo selectOne(Long campaignId, String delFlag);

    /**
     * 根据id修改最后联系时间
     *
     */
    void updateById(MarketingActivityAPIVo marketingActivityAPIVo);

    /**
     * 描述:根据 customerId 查询 客户关联 该 市场活动
     * 输入参数: customerId
     * 返回值: List<MarketingActivityAPIVo>
     */
    List<MarketingActivityAPIVo> selectAllCampaignByCustomerId(Long customerId);

    /**
     * 描述:根据id集合查询市场活动
     *
     */
    List<MarketingActivityAPIVo> getListByIds(List<Long> idList);

    /**
     * 描述:根据活动名称、排除的市场活动id集合获取市场活动集合
     * 输入参数: activityName（活动名称 关键词）、excludeIds（排除的市场活动campaignId集合）
     * 返回值: List<MarketingActivityAPIVo>
     */
    List<MarketingActivityAPIVo> getMarketingActivityList(String activityName, List<Long> excludeIds);

}
