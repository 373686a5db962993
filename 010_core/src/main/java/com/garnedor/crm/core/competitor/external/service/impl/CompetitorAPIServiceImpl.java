/*
 * Exposes competitor records to other modules as CompetitorAPIVo objects, copying fields between
 * the VO and the Competitor entity with BeanUtil in both directions. Updates go straight to
 * CompetitorMapper, while reads go through CompetitorService.
 */
package com.garnedor.crm.core.competitor.external.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.core.api.competitor.service.ICompetitorAPIService;
import com.garnedor.crm.core.api.competitor.vo.CompetitorAPIVo;
import com.garnedor.crm.core.competitor.dao.CompetitorMapper;
import com.garnedor.crm.core.competitor.model.Competitor;
import com.garnedor.crm.core.competitor.service.CompetitorService;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 竞争对手 服务实现类
 * </p>
 *
 */
@Service
public class CompetitorAPIServiceImpl implements ICompetitorAPIService {

    /**
     * 竞争对手表mapper
     */
    @Resource
    private CompetitorMapper competitorMapper;
    @Resource
    private CompetitorService competitorService;

    @Override
    public void updateById(CompetitorAPIVo competitor) {
        // The VO is copied into a new Competitor entity, and the update is keyed on the id carried
        // over in that copy.
        competitorMapper.updateById(BeanUtil.copy(competitor, Competitor.class));
    }

    @Override
    public List<CompetitorAPIVo> listByIds(List<Long> competitorIds) {
        // No delFlag filter is applied here, so rows come back whatever their delFlag value.
        List<Competitor> competitorList = competitorService.listByIds(competitorIds);
        return BeanUtil.copy(competitorList, CompetitorAPIVo.class);
    }

    @Override
    public List<CompetitorAPIVo> listAll() {
        LambdaQueryWrapper<Competitor> queryWrapper = new LambdaQueryWrapper<>();
        // Only rows whose delFlag equals the string "0" are listed.
        queryWrapper.eq(Competitor::getDelFlag, "0");
        List<Competitor> competitorList = competitorService.list(queryWrapper);
        // Callers get null, not an empty list, when no row matches, so they must null-check the
        // result.
        if (CollectionUtil.isEmpty(competitorList)) {
            return null;
        }
        return BeanUtil.copy(competitorList, CompetitorAPIVo.class);
    }
}
