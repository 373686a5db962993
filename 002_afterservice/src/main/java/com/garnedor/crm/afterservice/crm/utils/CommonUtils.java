/*
 * Static helpers for after-service code: IDs from MyBatis-Plus's default snowflake generator, a
 * live alert-level calculation for work order lists, a signed hours-and-minutes difference string,
 * and text-to-BigDecimal conversion. The two alert methods follow one flow. They collect distinct
 * customer IDs, load those customers and every warning rule through Spring beans fetched at call
 * time, and group the rules by customer level. For each eligible order they keep the highest alert
 * level among the rules it meets. Results are written into the list elements in place.
 */
package com.garnedor.crm.afterservice.crm.utils;

import com.baomidou.mybatisplus.core.incrementer.DefaultIdentifierGenerator;
import com.baomidou.mybatisplus.core.incrementer.IdentifierGenerator;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.warnRule.model.CrmWarnRule;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.warnRule.service.ICrmWarnRuleService;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.enums.ServiceStatusEnum;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.vo.CrmWorkOrderVO;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.vo.WorkOrderMobileVO;
import com.garnedor.crm.core.api.customer.service.ICustomerAPIService;
import com.garnedor.crm.core.api.customer.vo.CustomerAPIVo;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.job.execution.common.utils.SpringUtils;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 售后通用工具类
 *
 *
 */
public class CommonUtils {

    /**
     * Created once when the class loads and shared by every call to generateAssignId.
     */
    private static IdentifierGenerator identifierGenerator = new DefaultIdentifierGenerator();

    /**
     * 生成雪花分配ID
     *
     * @return
     */
    public static Long generateAssignId() {
        return identifierGenerator.nextId(new Object()).longValue();
    }

    /**
     * 实时预警状态计算：根据工单列表补充预警状态
     *
     * @param list
     */
    public static void initAlertLevel(List<CrmWorkOrderVO> list) {
        //获取所有客户ID集
        List<Long> customerIdList = list.stream().map(CrmWorkOrderVO::getCustId).distinct().collect(Collectors.toList());

        //获取客户信息
        ICustomerAPIService customerAPIService = SpringUtils.getBean(ICustomerAPIService.class);
        // Unlike initAlertLevelByMobile, there is no early return for an empty list, so both
        // services are still called then.
        List<CustomerAPIVo> customerAPIVoList = customerAPIService.getCustomerListByIds(customerIdList);
        // toMap throws IllegalStateException if two returned customers share an ID. An order whose
        // customer is not returned is skipped below.
        Map<Long, CustomerAPIVo> customerMap = customerAPIVoList.stream().collect(Collectors.toMap(CustomerAPIVo::getCustomerId, customerAPIVo -> customerAPIVo));

        //获取预警规则
        ICrmWarnRuleService crmWarnRuleService = SpringUtils.getBean(ICrmWarnRuleService.class);
        List<CrmWarnRule> warnRuleList = crmWarnRuleService.list();
        // Grouping by customer level means each order is checked only against the rules for its
        // customer's level; groupingBy throws if a rule has a null level.
        Map<String, List<CrmWarnRule>> warnRuleMap = warnRuleList.stream().collect(Collectors.groupingBy(CrmWarnRule::getCustLevel));

        for (CrmWorkOrderVO workOrder : list) {
            CustomerAPIVo customerAPIVo = customerMap.get(workOrder.getCustId());

            // Skipped orders keep whatever alertLevel they already had. These are confirmed
            // orders, orders whose customer was not found, customers whose level has no rules, and
            // orders with no expected time.
            if (ServiceStatusEnum.CONFIRMED.getStatusVal().equals(workOrder.getServiceStatus())
                    || customerAPIVo == null || HussarUtils.isEmpty(warnRuleMap.get(customerAPIVo.getCustLevel())) || HussarUtils.isEmpty(workOrder.getExpectedTime())) {
                continue;
            }

            // 计算当前时间与预计完成时间的差值
            Duration duration = Duration.between(workOrder.getExpectedTime(), LocalDateTime.now());
            // toHours truncates toward zero and is negative before the expected time; expected
            // 10:00 gives 3 at 13:59 and -1 at 08:30.
            long hoursDifference = duration.toHours();

            List<String> customerTypeList = HussarUtils.isNotEmpty(customerAPIVo.getCustomerType()) ? Arrays.asList(customerAPIVo.getCustomerType().split(",")) : new ArrayList<>();

            // 预警规则过滤并获取最大的警报级别
            String alertLevel = warnRuleMap.get(customerAPIVo.getCustLevel()).stream()
                    .filter(r -> hoursDifference >= r.getOverdueDuration().intValue() && workOrder.getCorrectionCount() >= r.getRectCount().intValue())
                    .map(CrmWarnRule::getAlertLevel)
                    .max(Comparator.comparingInt(Integer::parseInt))
                    .orElse(null);

            // A rule matches when the order is at least overdueDuration hours late and has at
            // least rectCount corrections; alert levels are compared as integers, so they must
            // parse. For example, rules (2 h, 0 → "1") and (24 h, 1 → "2"): an order 30 hours late
            // with 1 correction gets "2", and at 5 hours it gets "1". With no match the level is
            // null, which clears any earlier value.
            workOrder.setAlertLevel(alertLevel);
        }
    }

    /**
     * 实时预警状态计算：根据工单列表补充预警状态（用户端）
     *
     * @param list
     */
    public static void initAlertLevelByMobile(List<WorkOrderMobileVO> list) {
        // Returns at once for an empty list, so neither service is called.
        if (HussarUtils.isEmpty(list)) {
            return;
        }
        //获取所有客户ID集
        List<Long> customerIdList = list.stream().map(WorkOrderMobileVO::getCustId).distinct().collect(Collectors.toList());

        if (HussarUtils.isEmpty(customerIdList)) {
            return;
        }

        //获取客户信息
        ICustomerAPIService customerAPIService = SpringUtils.getBean(ICustomerAPIService.class);
        List<CustomerAPIVo> customerAPIVoList = customerAPIService.getCustomerListByIds(customerIdList);
        Map<Long, CustomerAPIVo> customerMap = customerAPIVoList.stream().collect(Collectors.toMap(CustomerAPIVo::getCustomerId, customerAPIVo -> customerAPIVo));

        //获取预警规则
        ICrmWarnRuleService crmWarnRuleService = SpringUtils.getBean(ICrmWarnRuleService.class);
        List<CrmWarnRule> warnRuleList = crmWarnRuleService.list();
        Map<String, List<CrmWarnRule>> warnRuleMap = warnRuleList.stream().collect(Collectors.groupingBy(CrmWarnRule::getCustLevel));

        // Same per-order rules and worked example as in initAlertLevel; only the element type and
        // the empty-input guard differ.
        for (WorkOrderMobileVO workOrder : list) {
            CustomerAPIVo customerAPIVo = customerMap.get(workOrder.getCustId());

            if (ServiceStatusEnum.CONFIRMED.getStatusVal().equals(workOrder.getServiceStatus())
                    || customerAPIVo == null || HussarUtils.isEmpty(warnRuleMap.get(customerAPIVo.getCustLevel())) || HussarUtils.isEmpty(workOrder.getExpectedTime())) {
                continue;
            }

            // 计算当前时间与预计完成时间的差值
            Duration duration = Duration.between(workOrder.getExpectedTime(), LocalDateTime.now());
            long hoursDifference = duration.toHours();

            // 预警规则过滤并获取最大的警报级别
            String alertLevel = warnRuleMap.get(customerAPIVo.getCustLevel()).stream()
                    .filter(r -> hoursDifference >= r.getOverdueDuration().intValue() && workOrder.getCorrectionCount() >= r.getRectCount().intValue())
                    .map(CrmWarnRule::getAlertLevel)
                    .max(Comparator.comparingInt(Integer::parseInt))
                    .orElse(null);

            workOrder.setAlertLevel(alertLevel);
        }
    }

    /**
     * 计算两个时间的差值（时分模式）
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @param dwellTime 停留时长
     * @return 差值字符串
     */
    public static String calcTimeDiffStr(LocalDateTime startTime, LocalDateTime endTime, int dwellTime) {
        // Positive when endTime is after startTime.
        Duration duration = Duration.between(startTime, endTime);

        // 计算总分钟差
        long allMinutes = dwellTime * 60 - duration.toMinutes();
        // 计算小时和分钟
        int hours = (int)Math.floor(Math.abs(allMinutes) / 60.0);
        // allMinutes is what remains of a dwellTime-hour allowance after the elapsed minutes.
        // Hours come from its absolute value, while % keeps the sign. With dwellTime 2 and 45
        // minutes elapsed, allMinutes is 75, giving hours 1 and minutes 15. With 150 minutes
        // elapsed, it is -30, giving hours 0 and minutes -30.
        int minutes = (int)(allMinutes % 60);

        String hoursStr = hours + "小时";
        String minutesStr = "";
        if (minutes != 0) {
            minutesStr = Math.abs(minutes) + "分钟";
        }
        // Hours are dropped only when minutes are shown, so 75 gives "1小时15分钟", -30 gives "-30分钟",
        // 120 gives "2小时" and 0 gives "0小时".
        if (HussarUtils.isNotEmpty(minutesStr) && hours == 0) {
            hoursStr = "";
        }

        // 组合结果
        return (allMinutes < 0 ? "-" : "") + hoursStr + minutesStr;
    }

    public static BigDecimal emptyToZero(String num) {
        // Empty input gives zero; other non-numeric text makes new BigDecimal throw
        // NumberFormatException.
        return HussarUtils.isNotEmpty(num) ? new BigDecimal(num) : BigDecimal.ZERO;
    }
}
