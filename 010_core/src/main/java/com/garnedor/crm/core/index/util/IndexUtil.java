/*
 * Static helpers that prepare a SalesStatisticsDto for home-page statistics: they turn a
 * time-range code into start and end dates, or into the matching earlier period, and fill in the
 * current user's data-permission scope. Date ranges come from CommonUtills, and the earlier-period
 * method shifts some of them back once more itself. Permission scoping reads the logged-in user,
 * the configured role ids, and the department tree and product table through beans looked up from
 * Spring. The methods keep no state and write their results straight into the dto they are given.
 */
package com.garnedor.crm.core.index.util;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.core.config.CrmProperties;
import com.garnedor.crm.core.config.CrmRolesConfig;
import com.garnedor.crm.core.index.dao.CrmIndexMapper;
import com.garnedor.crm.core.index.dto.SalesStatisticsDto;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.core.product.model.Product;
import com.garnedor.crm.core.product.service.ProductService;
import com.garnedor.crm.core.utills.entity.DateConvertVo;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.utils.DateUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.job.execution.common.utils.SpringUtils;

import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 首页工具类
 */
public class IndexUtil {

    /**
     * 会将时间范围转为开始、结束日期
     */
    public static void getCurrentTimeRange(SalesStatisticsDto dto) {
        // An empty code becomes "3", which has no branch in getCurrentTime, so null comes back and
        // the dto's start and end times are left as they were.
        if (StringUtil.isEmpty(dto.getTimeRange())) {
            dto.setTimeRange("3");
        }

        DateConvertVo dateConvertVo = getCurrentTime(dto.getTimeRange());
        if (dateConvertVo != null) {
            dto.setStartTime(dateConvertVo.getStartDate());
            dto.setEndTime(dateConvertVo.getEndDate());
        }
        dto.setDate(DateUtil.today());
    }

    /**
     * 本周/上周/下周/本月/上月/下月/本年/上年/下年/昨天/今天
     * timeRange参数含义
     * 1 本周 11 上周 8 下周 2 本月 12 上月 9 下月 4 本年 7 上年 5 下年 13 昨天 0 今天
     * 其他值返回null
     */
    @Deprecated
    public static DateConvertVo getCurrentTime(String timeRange) {
        // Each code is compared with the literal on the left, so a null timeRange matches no
        // branch and returns null instead of throwing.
        DateConvertVo dateConvertVo = null;
        if ("1".equals(timeRange)) {
            dateConvertVo = CommonUtills.getWeekDate();
        } else if ("11".equals(timeRange)) {
            dateConvertVo = CommonUtills.getLastWeekDate();
        } else if ("8".equals(timeRange)) {
            dateConvertVo = CommonUtills.getNextWeekDate();
        } else if ("12".equals(timeRange)) {
            dateConvertVo = CommonUtills.getLastMonthDay();
        } else if ("2".equals(timeRange)) {
            dateConvertVo = CommonUtills.getMonthDay();
        } else if ("9".equals(timeRange)) {
            dateConvertVo = CommonUtills.getNextMonthDay();
        } else if ("4".equals(timeRange)) {
            dateConvertVo = CommonUtills.getYearDay();
        } else if ("7".equals(timeRange)) {
            dateConvertVo = CommonUtills.getLastYearDay();
        } else if ("5".equals(timeRange)) {
            dateConvertVo = CommonUtills.getNextYearDay();
        } else if ("13".equals(timeRange)) {
            dateConvertVo = CommonUtills.getYesterday();
        } else if ("0".equals(timeRange)) {
            dateConvertVo = CommonUtills.getToday();
        }
        return dateConvertVo;
    }

    /**
     * 设置上一周期（上周、上月、上年同期）的时间范围，日期设为一年前
     */
    @Deprecated
    public static void getLastTimeRange(SalesStatisticsDto dto) {
        DateConvertVo dateConvertVo = null;
        //上周同期
        if ("1".equals(dto.getTimeRange())) {
            dateConvertVo = CommonUtills.getLastWeekDate();
        } else if ("11".equals(dto.getTimeRange())) {
            // For "11" (last week) the earlier period is the week before it, so both of last
            // week's dates move back seven days.
            dateConvertVo = CommonUtills.getLastWeekDate();
            dateConvertVo.setStartDate(DateUtil.format(DateUtil.minusWeeks(DateUtil.parse(dateConvertVo.getStartDate(), "yyyy-MM-dd"), 1), "yyyy-MM-dd"));
            dateConvertVo.setEndDate(DateUtil.format(DateUtil.minusWeeks(DateUtil.parse(dateConvertVo.getEndDate(), "yyyy-MM-dd"), 1), "yyyy-MM-dd"));
            //上月同期
        } else if ("2".equals(dto.getTimeRange())) {
            dateConvertVo = CommonUtills.getLastMonthDay();
        } else if ("12".equals(dto.getTimeRange())) {
            dateConvertVo = CommonUtills.getLastMonthDay();
            dateConvertVo.setStartDate(DateUtil.format(DateUtil.minusMonths(DateUtil.parse(dateConvertVo.getStartDate(), "yyyy-MM-dd"), 1), "yyyy-MM-dd"));
            // The end is recomputed as the last day of the shifted start's month, not shifted
            // itself: if last month is February 1 to 28, the start becomes January 1 and the end
            // January 31, where shifting the end would give January 28.
            dateConvertVo.setEndDate(LocalDate.parse(dateConvertVo.getStartDate()).with(TemporalAdjusters.lastDayOfMonth()).toString());
            //去年同期
        } else if ("4".equals(dto.getTimeRange())) {
            dateConvertVo = CommonUtills.getLastYearDay();
        } else if ("7".equals(dto.getTimeRange())) {
            dateConvertVo = CommonUtills.getLastYearDay();
            // For "7" (last year) both ends of last year move back one more year.
            dateConvertVo.setStartDate(DateUtil.format(DateUtil.plusYears(DateUtil.parse(dateConvertVo.getStartDate(), "yyyy-MM-dd"), -1), "yyyy-MM-dd"));
            dateConvertVo.setEndDate(DateUtil.format(DateUtil.plusYears(DateUtil.parse(dateConvertVo.getEndDate(), "yyyy-MM-dd"), -1), "yyyy-MM-dd"));
        }

        // Codes with no branch here, such as "0" or "13", leave the dto's start and end times
        // unchanged, while the date below is still set.
        if (dateConvertVo != null) {
            dto.setStartTime(dateConvertVo.getStartDate());
            dto.setEndTime(dateConvertVo.getEndDate());
        }
        //日期设为一年前的今天
        dto.setDate(DateUtil.format(DateUtil.plusYears(new Date(), -1), "yyyy-MM-dd"));
    }

    /**
     * 递归获取部门及其所有下级部门的id
     */
    public static List<String> getSubDeptId(List<String> deptIdList) {
        // Each call queries the given ids, joined with commas, plus their sub-departments, and
        // recurses while the list grows, so it stops at a fixed point: [10] gives [10, 11, 12],
        // then [10, 11, 12, 13], then the same four, where equal sizes end it.
        CrmIndexMapper indexMapper = SpringUtils.getBean(CrmIndexMapper.class);
        List<String> newDeptIdList = indexMapper.getSubDeptIdAndCurDeptId(ListUtil.listToString(deptIdList, ","));
        if (newDeptIdList.size() > deptIdList.size()) {
            return IndexUtil.getSubDeptId(newDeptIdList);
        }
        return newDeptIdList;
    }

    /**
     * 当前登录用户按角色（crm.roles）的数据权限：公司领导不受限（部门、人员权限均为空）；
     * 事业部领导、销售总经理、销售总监、部门领导可看所在部门及其下级部门；其余只看本人。
     * 产品负责人、产品经理另可看其任产品经理的产品。
     */
    public static void currentUserRolePermissions(SalesStatisticsDto dto, CrmProperties crmProperties) {
        SecurityUser user = BaseSecurityUtil.getUser();
        dto.setCurrentUserId(user.getUserId());
        dto.setCurrentDeptId(user.getDeptId());
        // Falls back to a new CrmRolesConfig when crm.roles is not configured, so the role getters
        // below are not called on null.
        CrmRolesConfig roles = crmProperties.getRoles() != null ? crmProperties.getRoles() : new CrmRolesConfig();
        List<Long> userRoles = user.getRolesList();
        // A company leader returns here with both restrictions cleared, skipping the product check
        // below.
        if (hasRole(userRoles, roles.getCompanyLeader())) {
            dto.setPermissionDeptIds(null);
            dto.setPermissionUserId(null);
            return;
        }
        // Department roles apply only when the user has a department; otherwise the user falls to
        // the self-only branch.
        if (user.getDeptId() != null && hasRole(userRoles, roles.getBgLeader(), roles.getSalesGM(), roles.getSalesDirector(), roles.getDeptLeader())) {
            List<String> deptIds = getSubDeptId(Collections.singletonList(user.getDeptId().toString()));
            dto.setPermissionDeptIds(deptIds.stream().map(Long::valueOf).collect(Collectors.toList()));
        } else {
            dto.setPermissionUserId(user.getId());
        }
        // Product access is added on top of whichever scope was set above, matching the
        // product-manager field against the user id as a string.
        if (hasRole(userRoles, roles.getProductOwner(), roles.getProductManager())) {
            List<Product> products = SpringUtils.getBean(ProductService.class).list(new LambdaQueryWrapper<Product>()
                    .eq(Product::getProductManager, user.getUserId().toString()));
            dto.setPermissionProductIds(products.stream().map(Product::getProductId).collect(Collectors.toList()));
        }
    }

    /** 用户是否拥有所给角色（配置的角色id）之一 */
    private static boolean hasRole(List<Long> userRoles, String... roleIds) {
        // Empty configured ids are skipped and the rest parsed to Long, so a non-numeric id throws
        // NumberFormatException; the first match returns true.
        for (String roleId : roleIds) {
            if (StringUtil.isNotEmpty(roleId) && userRoles.contains(Long.valueOf(roleId))) {
                return true;
            }
        }
        return false;
    }
}
