/*
 * Implements warning-rule configuration on top of the MyBatis-Plus base service for CrmWarnRule.
 * List queries are paged and filtered in SQL, and the rows are then copied into CrmWarnRuleVO.
 * Adds, edits and deletes go through the inherited save, update and remove calls, each inside a
 * dynamic-datasource transaction. Single lookups read by primary key, and customer-level lookups
 * read by exact level match.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.warnRule.service.impl;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.warnRule.dao.CrmWarnRuleMapper;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.warnRule.dto.CrmWarnRuleDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.warnRule.dto.CrmWarnRuleParamDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.warnRule.model.CrmWarnRule;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.warnRule.service.ICrmWarnRuleService;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.warnRule.vo.CrmWarnRuleVO;
import com.garnedor.crm.afterservice.crm.utils.CommonUtils;
import com.garnedor.hussar.common.base.HussarBaseServiceImpl;
import com.garnedor.hussar.common.utils.AssertUtil;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @desc 工单预警配置
 */
@Service
public class CrmWarnRuleServiceImpl extends HussarBaseServiceImpl<CrmWarnRuleMapper, CrmWarnRule> implements ICrmWarnRuleService {

    @Override
    public IPage<CrmWarnRuleVO> getWarnRuleList(CrmWarnRuleParamDto crmWarnRuleParamDto) {
        // The page request (current and size) comes from the query DTO, and selectPage fills in
        // the totals.
        Page<CrmWarnRule> pages = crmWarnRuleParamDto.getPage();
        QueryWrapper<CrmWarnRule> crmWarnRuleQueryWrapper = new QueryWrapper<>();
        // Each filter is added only when its value is non-empty. A DTO with alertLevel "1" and no
        // custLevel gives WHERE ALERT_LEVEL = '1' ORDER BY CREATE_TIME DESC, so the newest rules
        // come first.
        crmWarnRuleQueryWrapper.lambda()
                .eq(HussarUtils.isNotEmpty(crmWarnRuleParamDto.getAlertLevel()), CrmWarnRule::getAlertLevel,
                        crmWarnRuleParamDto.getAlertLevel())
                .eq(HussarUtils.isNotEmpty(crmWarnRuleParamDto.getCustLevel()), CrmWarnRule::getCustLevel,
                        crmWarnRuleParamDto.getCustLevel())
                .orderByDesc(CrmWarnRule::getCreateTime);
        IPage<CrmWarnRule> iPage = baseMapper.selectPage(pages, crmWarnRuleQueryWrapper);
        // A new page is built so the entity page is not returned directly. Current and size are
        // copied even when nothing matches.
        IPage<CrmWarnRuleVO> result = new Page<>();
        result.setCurrent(iPage.getCurrent());
        result.setSize(iPage.getSize());
        // With no records, total, records and pages stay at the defaults of a new Page.
        if (HussarUtils.isNotEmpty(iPage.getRecords())) {
            List<CrmWarnRuleVO> list = BeanUtil.copy(iPage.getRecords(), CrmWarnRuleVO.class);
            result.setTotal(iPage.getTotal());
            result.setRecords(list);
            result.setPages(iPage.getPages());
        }
        return result;
    }

    @Override
    @DSTransactional
    public Boolean addCrmWarnRule(CrmWarnRuleDto dto) {
        CrmWarnRule crmWarnRule = new CrmWarnRule();
        BeanUtil.copyProperties(dto, crmWarnRule);
        // The ID is generated here rather than taken from the DTO, so any warnId the client sends
        // is overwritten.
        crmWarnRule.setWarnId(CommonUtils.generateAssignId());
        return this.save(crmWarnRule);
    }

    @Override
    public CrmWarnRuleVO getCrmWarnRuleByWarnId(Long warnId) {
        // Looks up the rule by primary key and copies the matching properties into a new VO.
        // Fields that the VO lacks are dropped.
        CrmWarnRule crmWarnRule = this.getById(warnId);
        CrmWarnRuleVO crmWarnRuleVO = new CrmWarnRuleVO();
        BeanUtil.copyProperties(crmWarnRule, crmWarnRuleVO);
        return crmWarnRuleVO;
    }

    @Override
    @DSTransactional
    public Boolean editCrmWarnRule(CrmWarnRuleDto dto) {
        Long warnId = dto.getWarnId();
        // The ID is checked first because updateById finds the row by warnId. Without it, the
        // update has no row to target.
        AssertUtil.isNotNull(warnId, "预警规则ID不可为空");
        CrmWarnRule crmWarnRule = BeanUtil.copy(dto, CrmWarnRule.class);
        return this.updateById(crmWarnRule);
    }

    @Override
    @DSTransactional
    public Boolean deleteCrmWarnRule(List<Long> warnIdList) {
        // Deletes all listed rules by primary key in one call. The returned flag comes from the
        // inherited remove.
        return this.removeByIds(warnIdList);
    }

    @Override
    public List<CrmWarnRule> getWarnRuleByLevel(String custLevel) {
        QueryWrapper<CrmWarnRule> warnRuleQueryWrapper = new QueryWrapper<>();
        // Unlike the list query, this filter is always applied, and the results are neither paged
        // nor ordered.
        warnRuleQueryWrapper.lambda().eq(CrmWarnRule::getCustLevel, custLevel);
        return this.baseMapper.selectList(warnRuleQueryWrapper);
    }
}
