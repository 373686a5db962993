/*
 * Offers marketing activities to other modules as MarketingActivityAPIVo, copying between entity
 * and VO with BeanUtil on the way in and out. Single reads and updates go straight to the mapper;
 * list reads go through MarketingActivityService. The list methods return null, not an empty list,
 * when there is nothing to return, so callers must check for null.
 */
package com.garnedor.crm.core.marketingactivity.external.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.core.api.marketingactivity.service.IMarketingActivityAPIService;
import com.garnedor.crm.core.api.marketingactivity.vo.MarketingActivityAPIVo;
import com.garnedor.crm.core.marketingactivity.dao.MarketingActivityMapper;
import com.garnedor.crm.core.marketingactivity.model.MarketingActivityEntity;
import com.garnedor.crm.core.marketingactivity.service.MarketingActivityService;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 市场活动对外提供api实现类
 *
 */
@Service
public class MarketingActivityAPIServiceImpl implements IMarketingActivityAPIService {
    @Resource
    private MarketingActivityMapper marketingActivityMapper;

    @Resource
    private MarketingActivityService marketingActivityService;

    @Override
    public MarketingActivityAPIVo selectOne(Long campaignId, String delFlag) {
        // MyBatis-Plus selectOne throws if more than one row matches campaign id plus delete flag,
        // so the pair is expected to identify at most one row.
        MarketingActivityEntity marketingActivityEntity = marketingActivityMapper.selectOne(new LambdaQueryWrapper<MarketingActivityEntity>().eq(MarketingActivityEntity::getCampaignId,campaignId).eq(MarketingActivityEntity::getDelFlag, delFlag));
        return BeanUtil.copy(marketingActivityEntity, MarketingActivityAPIVo.class);
    }

    @Override
    public void updateById(MarketingActivityAPIVo marketingActivity) {
        // The VO is copied into an entity and updated by its primary key, so the VO must carry a
        // campaign id.
        marketingActivityMapper.updateById(BeanUtil.copy(marketingActivity,MarketingActivityEntity.class));
    }

    @Override
    public List<MarketingActivityAPIVo> selectAllCampaignByCustomerId(Long customerId) {
        // 查询出对应客户下的所有活动列表
        List<MarketingActivityEntity> marketingActivityEntityList = marketingActivityService.selectAllCampaignByCustomerId(customerId);
        // An empty result gives null, not an empty list.
        if (CollectionUtil.isNotEmpty(marketingActivityEntityList)) {
            return BeanUtil.copyProperties(marketingActivityEntityList, MarketingActivityAPIVo.class);
        }
        return null;
    }

    @Override
    public List<MarketingActivityAPIVo> getListByIds(List<Long> campaignIdList) {
        // A null or empty id list returns null before any query runs, so no empty IN clause is
        // ever built.
        if (!CollectionUtil.isNotEmpty(campaignIdList)) {
            return null;
        }
        // Only rows with delete flag "0" are kept; for ids [1,2,3] where 2 has flag "1", two VOs
        // come back.
        List<MarketingActivityEntity> marketingActivityEntityList = marketingActivityService.list(new LambdaQueryWrapper<MarketingActivityEntity>()
                .eq(MarketingActivityEntity::getDelFlag,"0").in(MarketingActivityEntity::getCampaignId,campaignIdList));
        if (CollectionUtil.isNotEmpty(marketingActivityEntityList)) {
            return BeanUtil.copyProperties(marketingActivityEntityList, MarketingActivityAPIVo.class);
        }
        return null;
    }

    @Override
    public List<MarketingActivityAPIVo> getMarketingActivityList(String activityName, List<Long> excludeIds) {
        // Passes straight through to the service, which already returns VOs.
        return marketingActivityService.getMarketingActivityList(activityName, excludeIds);
    }
}
