package com.garnedor.crm.core.api.marketingactivity.service;

import com.garnedor.crm.core.api.marketingactivity.vo.MarketingActivityAPIVo;

import java.util.List;

/**
 * 市场活动api
 *
 */
public interface IMarketingActivityAPIService {

    /**
     * 描述:根据客户id、及市场活动类型，筛选数据
     * 输入参数: customerId（客户id）、campaignType（市场活动类型）
     * 返回值: MarketingActivityAPIVo
     */
    MarketingActivityAPIVo selectOne(Long customerId, String campaignType);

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
     * 描述:根据状态、市场活动id集合获取市场活动集合
     * 输入参数: state（状态 关键词）、campaignIds（市场活动campaignId集合）
     * 返回值: List<MarketingActivityAPIVo>
     */
    List<MarketingActivityAPIVo> getMarketingActivityList(String state, List<Long> campaignIds);

}
