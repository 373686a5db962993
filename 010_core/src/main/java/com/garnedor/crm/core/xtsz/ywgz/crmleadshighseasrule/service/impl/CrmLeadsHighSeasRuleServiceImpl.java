/*
 * Serves paged lookup, single-form lookup, deletion and save for lead high-seas settings, pairing
 * a master row (CrmLeadsHighSeasRuleMaster) with rule rows (CrmHighseaRule) linked through
 * highSeasId. Reads go through a dedicated mapper that returns the CrmLeadsHighSeasRule form type,
 * while writes extract a master and a rule from that form and route them through the two entity
 * services. Deletion and save run under @DSTransactional and handle rule rows and master rows in a
 * fixed order. Every method logs any exception and rethrows a HussarException carrying only a
 * fixed message, so the original cause reaches the log but not the caller.
 */
package com.garnedor.crm.core.xtsz.ywgz.crmleadshighseasrule.service.impl;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.xtsz.ywgz.crmleadshighseasrule.dao.CrmLeadsHighSeasRuleMapper;
import com.garnedor.crm.core.xtsz.ywgz.crmleadshighseasrule.model.CrmHighseaRule;
import com.garnedor.crm.core.xtsz.ywgz.crmleadshighseasrule.model.CrmLeadsHighSeasRule;
import com.garnedor.crm.core.xtsz.ywgz.crmleadshighseasrule.model.CrmLeadsHighSeasRuleMaster;
import com.garnedor.crm.core.xtsz.ywgz.crmleadshighseasrule.service.CrmHighseaRuleService;
import com.garnedor.crm.core.xtsz.ywgz.crmleadshighseasrule.service.CrmLeadsHighSeasRuleMasterService;
import com.garnedor.crm.core.xtsz.ywgz.crmleadshighseasrule.service.CrmLeadsHighSeasRuleService;
import com.garnedor.crm.core.xtsz.ywgz.crmleadshighseasrule.vo.CrmLeadsHighSeasRulePageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.datasource.annotations.HussarDs;
import com.garnedor.hussar.support.exception.HussarException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * crm线索公海规则信息表 服务实现类
 * </p>
 *
 */
@Service("xtsz.ywgz.crmleadshighseasrule.CrmLeadsHighSeasRuleServiceImpl")
@HussarDs("master")
public class CrmLeadsHighSeasRuleServiceImpl implements CrmLeadsHighSeasRuleService {

    /**
     * 日志类
     */
    private static final Logger logger = LoggerFactory.getLogger(CrmLeadsHighSeasRuleServiceImpl.class);
    /**
     * 返回码
     */
    private static final String RETURN_CODE = "0";

    /**
     * crm线索公海规则Dao
     */
    @Autowired
    private CrmLeadsHighSeasRuleMapper crmLeadsHighSeasRuleMapper;
    /**
     * 分配规则
     */
    @Autowired
    private CrmHighseaRuleService crmHighseaRuleService;

    /**
     * Entity service for the master rows; del and insertOrUpdate use it to load, remove and save
     * them.
     */
    @Autowired
    private CrmLeadsHighSeasRuleMasterService crmLeadsHighSeasRuleMasterService;

    @Override
    public ApiResponse<CrmLeadsHighSeasRulePageVO> hussarQueryPage(Page<CrmLeadsHighSeasRule> page) {
        try {
            // Only current and size are copied into a fresh Page, so any other settings on the
            // incoming page are dropped; a null page fails here and surfaces as the wrapped
            // exception.
            Page<CrmLeadsHighSeasRule> pager = new Page<>(page.getCurrent(), page.getSize());
            CrmLeadsHighSeasRulePageVO crmLeadsHighSeasRulePageVO = new CrmLeadsHighSeasRulePageVO();
            List<CrmLeadsHighSeasRule> list = crmLeadsHighSeasRuleMapper.hussarQueryPage(pager);
            crmLeadsHighSeasRulePageVO.setData(list);
            // The total is read from pager after the mapper call, so the mapper must populate it
            // on that same object, or the count stays at the Page default of 0.
            crmLeadsHighSeasRulePageVO.setCount(pager.getTotal());
            crmLeadsHighSeasRulePageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmLeadsHighSeasRulePageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询异常");
        }
    }

    @Override
    @DSTransactional
    public ApiResponse<Boolean> del(List<String> ids) {
        try {
            // A null or empty id list skips all work and falls through to the fail response below
            // rather than throwing.
            if (null != ids && ids.size() > 0) {
                // Only ids that match an existing master row lead to rule deletions; unmatched ids
                // still reach removeByIds, where they match nothing.
                List<CrmLeadsHighSeasRuleMaster> crmLeadsHighSeasRuleMasterList = crmLeadsHighSeasRuleMasterService.listByIds(ids);
                for (CrmLeadsHighSeasRuleMaster crmLeadsHighSeasRuleMaster : crmLeadsHighSeasRuleMasterList) {
                    //删除分配规则
                    UpdateWrapper<CrmHighseaRule> crmHighseaRuleWrapper = new UpdateWrapper<>();
                    crmHighseaRuleWrapper.lambda()
                            .eq(CrmHighseaRule::getHighSeaId, crmLeadsHighSeasRuleMaster.getHighSeasId());
                    crmHighseaRuleService.remove(crmHighseaRuleWrapper);
                }
                // Master rows go after their rules, inside the same transaction as the loop above.
                crmLeadsHighSeasRuleMasterService.removeByIds(ids);
                return ApiResponse.success(true);
            }
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("删除失败");
        }
        return ApiResponse.fail("删除失败");
    }

    @Override
    public ApiResponse<CrmLeadsHighSeasRule> formQuery(String id) {
        try {
            return ApiResponse.success(crmLeadsHighSeasRuleMapper.formQuery(id));
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表单查询失败");
        }
    }

    @Override
    @DSTransactional
    public ApiResponse<String> insertOrUpdate(CrmLeadsHighSeasRule crmLeadsHighSeasRule) {
        try {
            CrmLeadsHighSeasRuleMaster crmLeadsHighSeasRuleMaster = crmLeadsHighSeasRule.gainCrmLeadsHighSeasRuleMaster();
            // Saved first so that, on insert, the generated highSeasId is on the entity before it
            // is used to match and link rules below.
            crmLeadsHighSeasRuleMasterService.saveOrUpdate(crmLeadsHighSeasRuleMaster);
            //删除分配规则
            LambdaQueryWrapper<CrmHighseaRule> ew0 = new LambdaQueryWrapper<>();
            ew0.eq(CrmHighseaRule::getHighSeaId, crmLeadsHighSeasRuleMaster.getHighSeasId());
            // All existing rules for this id are deleted before the new one is saved, so the set
            // is replaced, not merged: a master with two old rules ends with only the one passed
            // in.
            crmHighseaRuleService.remove(ew0);

            //新增分配规则
            CrmHighseaRule crmHighseaRule = crmLeadsHighSeasRule.gainCrmHighseaRule();
            // A null rule leaves the master with no rules at all, since the delete above has
            // already run.
            if (null != crmHighseaRule) {
                crmHighseaRule.setHighSeaId(crmLeadsHighSeasRuleMaster.getHighSeasId());
                crmHighseaRuleService.saveOrUpdate(crmHighseaRule);
            }
            return ApiResponse.success(String.valueOf(crmLeadsHighSeasRuleMaster.getHighSeasId()), "");
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("新增或修改失败");
        }
    }


}
