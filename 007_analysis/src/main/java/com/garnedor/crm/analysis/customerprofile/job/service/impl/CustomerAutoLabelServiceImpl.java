/*
 * Recomputes automatic tags for all customers in one transactional run. It builds lists of
 * customer ids keyed by tag id from three sources: acquisition channel found through opportunity
 * queries, an activity tier derived from follow-up data, and campaign participation. The order
 * matters: follow-up months per customer must be counted first, then the company-wide monthly
 * average is computed and stored as a config value, and only then are customers sorted into tiers
 * against that average. Finally the tag-to-customers map is inverted into customer-to-tags and
 * written as comma-joined strings through the customer API.
 */
package com.garnedor.crm.analysis.customerprofile.job.service.impl;

import com.garnedor.crm.analysis.customerprofile.dao.CustomerProfileMapper;
import com.garnedor.crm.analysis.customerprofile.job.service.CustomerAutoLabelService;
import com.garnedor.crm.analysis.customerprofile.service.ICustomerProfileService;
import com.garnedor.crm.analysis.customerprofile.service.ISingleCustomerMetricsService;
import com.garnedor.crm.analysis.customerprofile.vo.CustomerActivityLevelVo;
import com.garnedor.crm.analysis.customerprofile.vo.CustomerFollowUpMonthsVo;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.label.service.ILabelService;
import com.garnedor.crm.core.api.customer.service.ICustomerAPIService;
import com.garnedor.crm.core.api.opportunity.dto.OpportunityQueryDto;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 给客户打标签
 */
@Service
public class CustomerAutoLabelServiceImpl implements CustomerAutoLabelService {

    @Resource
    private ICustomerAPIService customerApiService;
    @Resource
    private ILabelService labelService;
    @Resource
    private ICustomerProfileService customerProfileService;
    @Resource
    private ICrmBaseConfigBoService crmBaseConfigBoService;
    @Resource
    private CustomerProfileMapper customerProfileMapper;
    @Resource
    private ISingleCustomerMetricsService singleCustomerMetricsService;

    @Override
    @Transactional
    public ProcessResult customerAutoLabel() {
        //获取所有标签对应的客户id
        Map<String, List<Long>> customerIdsMap = new HashMap<>();

        //部分：官网表单线索客户、商务部电话获取的客户
        List<Long> gwlzCustomerList = getGwlzCustomerList();
        // Website customers are the union of the opportunity-name query and consultation method
        // "1". The first list is extended in place, so it must be modifiable.
        List<Long> gwbdCustomerList = getCustomerByConsultationMethods(Collections.singletonList("1"));
        gwlzCustomerList.addAll(gwbdCustomerList);
        //去重
        Set<Long> longHashSet = new HashSet<>(gwlzCustomerList);
        // The HashSet drops ids found by both queries, so such a customer gets this tag once. The
        // order of the resulting list is arbitrary.
        gwbdCustomerList = new ArrayList<>(longHashSet);
        // Tag ids are literal map keys; reusing a key would overwrite the earlier list. A customer
        // can appear in several channel lists and then receives each of those tags.
        customerIdsMap.put("848161189874900992", gwbdCustomerList);

        //部分：企微获取的客户
        List<Long> qywxCustomerList = getCustomerByConsultationMethods(Collections.singletonList("4"));
        customerIdsMap.put("848161189954592768", qywxCustomerList);
        //部分：400咨询电话获取的客户
        List<Long> customer400List = getCustomerByConsultationMethods(Collections.singletonList("5"));
        customerIdsMap.put("848161189975564288", customer400List);
        //部分：其他渠道获取的客户
        List<Long> qtbdCustomerList = getCustomerByConsultationMethods(Collections.singletonList("3"));
        customerIdsMap.put("848161189929426944", qtbdCustomerList);
        //部分：会议转化客户
        List<Long> dhCustomerList = getCustomerByConsultationMethods(Collections.singletonList("8"));
        customerIdsMap.put("848161190051061760", dhCustomerList);
        //部分：咨询中心转化客户
        List<Long> zxzxCustomerList = getCustomerByConsultationMethods(Collections.singletonList("7"));
        customerIdsMap.put("848161190025895936", zxzxCustomerList);
        //部分：AFF获取的客户
        List<Long> affCustomerList = getCustomerByConsultationMethods(Collections.singletonList("6"));
        customerIdsMap.put("848161190000730112", affCustomerList);
        //部分：商务部拜访获取的客户
        List<Long> jmyCustomerList = getCustomerByConsultationMethods(Collections.singletonList("2"));
        customerIdsMap.put("848161189904261120", jmyCustomerList);

        // Taken once, so every tier test in the loop below compares against the same day.
        LocalDate dateNow = LocalDate.now();
        List<Long> highFrequencyCustomerList = new ArrayList<>();
        List<Long> relativelyCustomerList = new ArrayList<>();
        List<Long> normalCustomerList = new ArrayList<>();
        List<Long> notActiveCustomerList = new ArrayList<>();
        //查询所有客户活跃度（分类条件计算相同）
        Map<Long, CustomerActivityLevelVo> activityLevelVos = customerProfileService.getCustomerActivityLevel();

        //跟进月数
        List<CustomerFollowUpMonthsVo> customerFollowUpMonths = customerProfileMapper.selectCustomerFollowUpMonths();
        // 根据customerId分组，并把每个customerId对应的列表按照recordCreateMonth排序
        Map<Long, List<CustomerFollowUpMonthsVo>> cusMonthMap = customerFollowUpMonths
                .stream()
                .collect(Collectors.groupingBy(CustomerFollowUpMonthsVo::getCustomerId, Collectors.collectingAndThen(Collectors.toList(),
                        list -> list.stream().sorted(Comparator.comparing(CustomerFollowUpMonthsVo::getRecordCreateMonth)).collect(Collectors.toList())))); // 排序
        // Counts distinct calendar months with follow-up that fall before the customer's last
        // success. Example: records in Jan, Jan and Mar with success on Feb 10 give Jan=1, the
        // second Jan adds nothing, and Mar is skipped, so the count is 1. With no success the
        // count is 2.
        Map<Long, Integer> cusMonthCountMap = new HashMap<>();
        for (Map.Entry<Long, List<CustomerFollowUpMonthsVo>> longListEntry : cusMonthMap.entrySet()) {
            Long customerId = longListEntry.getKey();
            // A null last-success time means no cutoff, so every record month counts.
            LocalDateTime successTime = activityLevelVos.get(customerId).getLastSuccessDate();
            //记录跟进月数
            int countMonth = 1;
            // The per-customer list is sorted by month, so index 0 is the earliest. It is counted
            // as 1 unconditionally, even when it falls after the success time.
            YearMonth dateTemp = YearMonth.from(longListEntry.getValue().get(0).getRecordCreateMonth());
            //遍历跟进时长
            for (CustomerFollowUpMonthsVo monthsVo : longListEntry.getValue()) {
                if (successTime == null || successTime.isAfter(monthsVo.getRecordCreateMonth())) {
                    // Because the records are sorted, the count rises only when the month
                    // advances, so several records in one month count once.
                    if (dateTemp.isBefore(YearMonth.from(monthsVo.getRecordCreateMonth()))) {
                        countMonth++;
                        //更新最后跟进时间
                        dateTemp = YearMonth.from(monthsVo.getRecordCreateMonth());
                    }
                }
            }
            cusMonthCountMap.put(customerId, countMonth);
        }
        // The company average is the mean of records divided by months over qualifying customers.
        // For example, 12/3=4 and 6/2=3 give 3.5. Only customers with a first record, a last
        // success, a month count and a record count qualify.
        double tempComAvg = 0;
        //公司平均每月跟进次数
        double companyAvgTrack;
        int i =0;
        for (Map.Entry<Long, CustomerActivityLevelVo> entry : activityLevelVos.entrySet()) {
            CustomerActivityLevelVo vo = entry.getValue();
            if (vo.getFirstRecordTime()!=null && vo.getLastSuccessDate() !=null
                    && cusMonthCountMap.get(entry.getKey())!=null && vo.getCountRecord() != null){
                // Month count is held as a double, so the division is floating point whatever type
                // getCountRecord returns.
                double monthBetween = cusMonthCountMap.get(entry.getKey()).intValue();
                tempComAvg += vo.getCountRecord() / monthBetween;
                i++;
            }
        }
        companyAvgTrack = 0;
        //判断无需除以0情况
        if (i >0){
            companyAvgTrack = tempComAvg / i;
        }
        // "%.0f" rounds half up for the stored value only, so 3.5 is saved as "4". The tier tests
        // below still compare against the unrounded 3.5.
        crmBaseConfigBoService.updateConfigValue(String.format("%.0f", companyAvgTrack), "common_customer_monthly_track");

        for (Map.Entry<Long, CustomerActivityLevelVo> customerSbEntry : activityLevelVos.entrySet()) {
            Long customerId = customerSbEntry.getKey();
            CustomerActivityLevelVo vo = customerSbEntry.getValue();
            long avgRecord;
            // Customer average is rounded up: 7 records over 2 months gives 3.5, which becomes 4.
            // Customers without a month count get 0, which never exceeds the average, so they can
            // only land in the daily or inactive tier.
            if (cusMonthCountMap.get(customerSbEntry.getKey())!=null && vo.getCountRecord() != null ){
                double monthBetween = cusMonthCountMap.get(customerSbEntry.getKey()).intValue();
                //客户月度平均跟进：客户总跟进数 / 客户总跟进月份
                avgRecord = (long)Math.ceil(vo.getCountRecord() / monthBetween);
            }else {
                avgRecord = 0;
            }
            //从未跟进客户
            if (vo.getLastRecordTime() == null) {
                // Customers never followed up are filed as inactive and skipped, which also keeps
                // the toLocalDate calls below away from a null time.
                notActiveCustomerList.add(customerId);
                continue;
            }
            //高频活跃客户：近一周与该客户有联系、月度平均联系次数大于公司平均，距上次联系总次数大于五
            if (vo.getCountContact() > 5
                    && vo.getLastRecordTime().toLocalDate().plusWeeks(1).isAfter(dateNow)
                    && avgRecord > companyAvgTrack) {
                // Tiers are tested in order and the first match wins, so each customer lands in
                // exactly one of the four lists. plusWeeks(1).isAfter(today) holds only for a last
                // record 0–6 days ago; a record exactly 7 days ago fails. The average test is
                // strict against the unrounded value.
                highFrequencyCustomerList.add(customerId);
            } else if (vo.getCountContact() > 3
                    && vo.getLastRecordTime().toLocalDate().plusWeeks(2).isAfter(dateNow)
                    && avgRecord > companyAvgTrack) {
                //较活跃客户：近二周与该客户有联系、月度平均联系次数大于公司平均，距上次联系总次数大于三
                relativelyCustomerList.add(customerId);
            } else if (vo.getCountContact() > 0
                    && vo.getLastRecordTime().toLocalDate().plusMonths(1).isAfter(dateNow)) {
                //日常维护客户：近一月内与该客户有联系、距上次联系总次数大于零
                normalCustomerList.add(customerId);
            } else {
                //从未联系、久未联系客户
                notActiveCustomerList.add(customerId);
            }
        }
        customerIdsMap.put("848161404925255680", highFrequencyCustomerList);
        customerIdsMap.put("848161404954615808", relativelyCustomerList);
        customerIdsMap.put("848161404979781632", normalCustomerList);
        customerIdsMap.put("848161405004947456", notActiveCustomerList);

        //参与活动的客户：参与活动的客户+参与活动的商机客户
        List<Long> campaignCustomerIdList1 = customerProfileMapper.selectCustomerOpptyJoinCampaign();
        // The two campaign results are merged into the first list, then deduplicated so a customer
        // appears once under the campaign tag.
        List<Long> campaignCustomerIdList2 = customerProfileMapper.selectCustomerJoinCampaign();
        campaignCustomerIdList1.addAll(campaignCustomerIdList2);
        //去重
        Set<Long> set = new HashSet<>(campaignCustomerIdList1);
        //这里转换回ArrayList实体类
        campaignCustomerIdList1 = new ArrayList<>(set);
        customerIdsMap.put("848204476384026624", campaignCustomerIdList1);

        //获取客户及对应的标签
        HashMap<Long, List<String>> aiTagsMap = new HashMap<>();
        // Inverts the map into customer id to tag ids. Tag order per customer follows HashMap
        // iteration over the tag keys, not the order in which they were put.
        getCustomerLabelMap(customerIdsMap, aiTagsMap);

        // Customers that match no tag produce no entry, so this update list covers only tagged
        // customers.
        List<Map<String,Object>> aiTagMapList = new ArrayList<>();
        for (Map.Entry<Long, List<String>> entry : aiTagsMap.entrySet()) {
            Map<String,Object> map = new HashMap<>();
            map.put("id", entry.getKey());
            map.put("aiTag", StringUtils.join(entry.getValue(), ","));
            aiTagMapList.add(map);
        }
        // Each entry carries the customer "id" and its tag ids joined with commas, such as
        // "848161189954592768,848161404979781632".
        customerApiService.updateAiTags(aiTagMapList);
        // Success is reported only after all queries and both updates return. A runtime exception
        // thrown before that triggers Spring's default rollback of this transaction.
        return new ProcessResult(true);
    }

    /**
     * 获取官网表单线索转化的客户
     *
     * @return
     */
    private List<Long> getGwlzCustomerList() {
        // Selects customers by opportunity name and creator as the customer API matches them,
        // independent of consultation method.
        OpportunityQueryDto dto = new OpportunityQueryDto();
        dto.setOpportunityName("官网");
        dto.setCreatePerson("系统");
        return customerApiService.selectCustomerByOpportunity(dto);
    }

    /**
     * Each call issues one separate query for the given consultation-method codes.
     */
    private List<Long> getCustomerByConsultationMethods(List<String> consultationMethods){
        OpportunityQueryDto dto = new OpportunityQueryDto();
        dto.setConsultationMethodsList(consultationMethods);
        return customerApiService.selectCustomerByOpportunity(dto);
    }

    /**
     * 根据客户对应标签的map获取客户id对应标签的map
     */
    private void getCustomerLabelMap(Map<String, List<Long>> customerIds, Map<Long, List<String>> aiTagsMap) {
        // Fills aiTagsMap in place. A tag is added once per occurrence of an id in its list, which
        // is why the merged website and campaign lists are deduplicated first.
        for (Map.Entry<String, List<Long>> stringListEntry : customerIds.entrySet()) {
            List<Long> list = stringListEntry.getValue();
            for (Long aLong : list) {
                // An existing customer gets the tag appended; a new one starts a fresh list
                // holding this tag.
                if (aiTagsMap.containsKey(aLong)) {
                    aiTagsMap.get(aLong).add(stringListEntry.getKey());
                } else {
                    List<String> list1 = new ArrayList<>();
                    list1.add(stringListEntry.getKey());
                    aiTagsMap.put(aLong, list1);
                }
            }
        }
    }
}
