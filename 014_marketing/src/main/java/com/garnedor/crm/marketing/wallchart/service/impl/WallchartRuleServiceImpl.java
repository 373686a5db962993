/*
 * Persists a wallchart's display and status rules. saveWallchartRule takes one of two paths.
 * Without a DTO it inserts a default rule whose applied range is the current user's department.
 * With a DTO it updates the wallchart's live rule or inserts a new one, then writes the applied
 * range and product fields onto the wallchart row. setCreateInfo fills in the audit and ownership
 * fields on both insert paths, and the whole call runs in one transaction.
 */
package com.garnedor.crm.marketing.wallchart.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.marketing.util.WallchartCommonConstants;
import com.garnedor.crm.marketing.wallchart.dao.WallchartMapper;
import com.garnedor.crm.marketing.wallchart.dao.WallchartRuleMapper;
import com.garnedor.crm.marketing.wallchart.dto.WallchartRuleEntityDto;
import com.garnedor.crm.marketing.wallchart.model.Wallchart;
import com.garnedor.crm.marketing.wallchart.model.WallchartRule;
import com.garnedor.crm.marketing.wallchart.service.WallchartRuleService;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.utils.BeanUtil;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 挂图规则 服务实现类
 * </p>
 */
@Service
public class WallchartRuleServiceImpl extends ServiceImpl<WallchartRuleMapper, WallchartRule> implements WallchartRuleService {

    /**
     * Used only to write the applied range and product fields onto the wallchart after a DTO rule
     * is saved.
     */
    @Resource
    private WallchartMapper wallchartMapper;

    /**
     * 保存挂图规则：未传规则时按默认规则新建（新建挂图时），否则新增或更新该挂图的规则；
     * 应用范围、面向产品保存在挂图上
     *
     * @param wallchartRuleEntityDto 挂图规则
     * @param wallchartId 挂图id
     * @return 挂图规则id
     */
    @Override
    @Transactional
    public Long saveWallchartRule(WallchartRuleEntityDto wallchartRuleEntityDto, Long wallchartId) {
        // The user and the time are read once, so every audit field written in this call carries
        // the same values.
        SecurityUser user = BaseSecurityUtil.getUser();
        LocalDateTime date = LocalDateTime.now();
        // Default path: it inserts without looking for an existing rule and leaves the wallchart
        // row untouched.
        if (wallchartRuleEntityDto == null) {
            WallchartRule wallchartRule = new WallchartRule();
            wallchartRule.setWallchartId(wallchartId);
            wallchartRule.setWallchartShowType(WallchartCommonConstants.WALLCHART_SHOW_TYPE_LIST);
            // By default all five customer statuses are shown, stored as one comma-joined string.
            wallchartRule.setShowCustomerStatus(String.join(",",
                    WallchartCommonConstants.WALLCHART_CUSTOMER_STATUS_DEFAULT,
                    WallchartCommonConstants.WALLCHART_CUSTOMER_STATUS_CONNECTED,
                    WallchartCommonConstants.WALLCHART_CUSTOMER_STATUS_FOLLOW,
                    WallchartCommonConstants.WALLCHART_CUSTOMER_STATUS_SIGNED,
                    WallchartCommonConstants.WALLCHART_CUSTOMER_STATUS_CLOSED));
            wallchartRule.setConnectRule(WallchartCommonConstants.CONNECT_RULE_CONTACT);
            wallchartRule.setFollowRule(WallchartCommonConstants.FOLLOW_RULE_OPPORTUNITY);
            wallchartRule.setOpportunityStage(WallchartCommonConstants.STAGE_CBJQ);
            wallchartRule.setSignRule(WallchartCommonConstants.SIGN_RULE_OPPORTUNITY_WIN);
            wallchartRule.setStatisticsBeforeStart("0");
            wallchartRule.setRelationType(WallchartCommonConstants.SYSTEM_CUSTOMER_MATCH_NAME);
            wallchartRule.setCustomerPermission(WallchartCommonConstants.WALLCHART_CUSTOMER_PERMISSION_ALL);
            // 默认应用范围：创建人所在部门（与挂图的应用范围一致）
            List<Map<String, Object>> appliedRangeContentList = new ArrayList<>();
            Map<String, Object> appliedRangeContentMap = new HashMap<>();
            appliedRangeContentMap.put("value", user.getDeptId());
            appliedRangeContentMap.put("label", user.getDeptName());
            appliedRangeContentMap.put("type", "organ");
            appliedRangeContentMap.put("checked", false);
            appliedRangeContentList.add(appliedRangeContentMap);
            // Stored as a JSON array string holding one object with value, label, type "organ" and
            // checked false.
            wallchartRule.setAppliedRangeContent(JSONObject.toJSONString(appliedRangeContentList));
            setCreateInfo(wallchartRule, user, date);
            this.save(wallchartRule);
            // save writes the generated id back into the entity, and that id is what this method
            // returns.
            return wallchartRule.getWallchartRuleId();
        }

        // The explicit wallchartId set on the next line overrides any wallchart id copied from the
        // DTO.
        WallchartRule wallchartRule = BeanUtil.copy(wallchartRuleEntityDto, WallchartRule.class);
        wallchartRule.setWallchartId(wallchartId);
        // Passing false to getOne returns the first live rule instead of throwing when there are
        // several matches.
        WallchartRule oldRule = this.getOne(new LambdaQueryWrapper<WallchartRule>()
                .eq(WallchartRule::getWallchartId, wallchartId)
                .eq(WallchartRule::getDelFlag, "0"), false);
        if (oldRule != null) {
            // Reusing the stored key turns this into an update; under MyBatis-Plus's default
            // null-skipping field strategy, fields left null in the DTO keep their stored values.
            wallchartRule.setWallchartRuleId(oldRule.getWallchartRuleId());
            wallchartRule.setLastTime(date);
            wallchartRule.setLastEditor(user.getUserId());
            wallchartRule.setLastEditorName(user.getUserName());
            this.updateById(wallchartRule);
        } else {
            // Clearing the id makes save generate a new key rather than insert with an id copied
            // from the DTO.
            wallchartRule.setWallchartRuleId(null);
            setCreateInfo(wallchartRule, user, date);
            this.save(wallchartRule);
        }

        // 应用范围、面向产品保存在挂图上
        Wallchart wallchart = new Wallchart();
        // This bare Wallchart carries only the id and these fields, so under the default strategy
        // updateById changes only the non-null columns.
        wallchart.setWallchartId(wallchartId);
        wallchart.setAppliedRange(wallchartRuleEntityDto.getAppliedRange());
        wallchart.setProductIds(wallchartRuleEntityDto.getProductIds());
        wallchart.setProductNames(wallchartRuleEntityDto.getProductNames());
        wallchart.setLastTime(date);
        wallchart.setLastEditor(user.getUserId());
        wallchart.setLastEditorName(user.getUserName());
        wallchartMapper.updateById(wallchart);
        return wallchartRule.getWallchartRuleId();
    }

    /**
     * Marks the row live with "0" and sets creation, department, unit and last-edit fields from
     * the user; on insert the last-edit fields match the creation ones.
     */
    private void setCreateInfo(WallchartRule wallchartRule, SecurityUser user, LocalDateTime date) {
        wallchartRule.setDelFlag("0");
        wallchartRule.setCreateTime(date);
        wallchartRule.setCreator(user.getUserId());
        wallchartRule.setCreatorName(user.getUserName());
        wallchartRule.setCreateDepartment(user.getDeptId());
        wallchartRule.setCreateDepartmentName(user.getDeptName());
        wallchartRule.setOwnUnit(user.getTenantId());
        wallchartRule.setOwnUnitName(user.getTenantName());
        wallchartRule.setLastTime(date);
        wallchartRule.setLastEditor(user.getUserId());
        wallchartRule.setLastEditorName(user.getUserName());
    }
}
