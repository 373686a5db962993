/*
 * Builds opportunity numbers of the form "SJ" plus today's yyyyMMdd plus a counter padded to at
 * least three digits. Each numbering method reads the largest counter already stored under today's
 * prefix, from the opportunity table or the pool table, and hands out the following values in
 * order. Because the class is static, mapper and service beans are fetched from Spring on every
 * call. The remaining methods forward dictionary translation and Excel export to
 * OpportunityService, and turn empty-string date fields into null.
 */
package com.garnedor.crm.core.opportunity.util;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.dao.OpportunityPoolOppoMapper;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.model.OpportunityPoolOppo;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.opportunity.vo.SuspectedOpportunityVo;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.DateUtil;
import com.garnedor.hussar.support.job.execution.common.utils.SpringUtils;

import java.io.File;
import java.util.Date;
import java.util.List;

public class OpportunityUtil {
    /**
     * Prefix shared by opportunity and pool numbers; getMaxSuffix strips it together with the date
     * before reading the counter.
     */
    private static final String OPPORTUNITY_NO = "SJ";

    public static void singleOpportunityNo(OpportunityEntity opportunityEntity) {
        if (ToolUtil.isEmpty(opportunityEntity)) {
            return;
        }
        // The date comes from the current clock, so numbering restarts from 001 on a day when no
        // number with that day's prefix exists yet.
        String dateStr = DateUtil.format(new Date(), "yyyyMMdd");
        // The sequence starts from the largest existing suffix among today's numbers. With a
        // largest suffix of 4 the new number ends in 005.
        int initNo = getMaxOpportunityNo(dateStr);
        opportunityEntity.setOpportunityNo(getNewOpportunityNo(initNo + 1, dateStr));
    }

    public static void batchOpportunityNo(List<OpportunityEntity> opportunityList) {
        if (ToolUtil.isEmpty(opportunityList)) {
            return;
        }
        String dateStr = DateUtil.format(new Date(), "yyyyMMdd");
        int initNo = getMaxOpportunityNo(dateStr);
        for (OpportunityEntity opportunityEntity : opportunityList) {
            // The counter is incremented before use, so the first entity gets max + 1. With
            // max 4 and three entities the suffixes are 005, 006 and 007.
            initNo++;
            opportunityEntity.setOpportunityNo(getNewOpportunityNo(initNo, dateStr));
        }
    }

    /**
     * Same as batchOpportunityNo, but the starting maximum is read only from the pool table, so
     * the two tables keep independent counters under the same prefix.
     */
    public static void batchOpportunityPoolOppoNo(List<OpportunityPoolOppo> opportunityList) {
        if (ToolUtil.isEmpty(opportunityList)) {
            return;
        }
        String dateStr = DateUtil.format(new Date(), "yyyyMMdd");
        int initNo = getMaxOpportunityPoolOppoNo(dateStr);
        for (OpportunityPoolOppo opportunityEntity : opportunityList) {
            initNo++;
            opportunityEntity.setOpportunityNo(getNewOpportunityNo(initNo, dateStr));
        }
    }

    private static int getMaxOpportunityNo(String dateStr) {
        OpportunityMapper opportunityMapper = SpringUtils.getBean(OpportunityMapper.class);
        String prefix = OPPORTUNITY_NO + dateStr;
        // likeRight matches numbers starting with the prefix, and selectObjs returns just the
        // selected number column as a list for getMaxSuffix.
        return getMaxSuffix(prefix, opportunityMapper.selectObjs(new LambdaQueryWrapper<OpportunityEntity>().select(OpportunityEntity::getOpportunityNo).likeRight(OpportunityEntity::getOpportunityNo, prefix)));
    }

    private static int getMaxOpportunityPoolOppoNo(String dateStr) {
        OpportunityPoolOppoMapper opportunityMapper = SpringUtils.getBean(OpportunityPoolOppoMapper.class);
        String prefix = OPPORTUNITY_NO + dateStr;
        return getMaxSuffix(prefix, opportunityMapper.selectObjs(new LambdaQueryWrapper<OpportunityPoolOppo>().select(OpportunityPoolOppo::getOpportunityNo).likeRight(OpportunityPoolOppo::getOpportunityNo, prefix)));
    }

    /**
     * The largest numeric suffix after prefix among the given numbers, not their count; only
     * suffixes that fit in an int are considered.
     */
    private static int getMaxSuffix(String prefix, List<?> opportunityNos) {
        int max = 0;
        for (Object opportunityNo : opportunityNos) {
            // The query only returns values starting with prefix, so cutting off its length leaves
            // the counter part.
            String suffix = opportunityNo.toString().substring(prefix.length());
            // The nine-digit cap keeps parseInt from overflowing. A suffix such as "012" counts as
            // 12, while an empty or non-numeric suffix is skipped. With no matches the result
            // stays 0, so numbering starts at 1.
            if (suffix.matches("\\d{1,9}")) {
                max = Math.max(max, Integer.parseInt(suffix));
            }
        }
        return max;
    }

    private static String getNewOpportunityNo(int initValue, String dateStr) {
        String opportunityNo = "";
        // Pads to three digits: 5 becomes "005", 42 becomes "042", and 1234 stays "1234" with no
        // truncation.
        if (initValue < 10) {
            opportunityNo = "00" + initValue;
        } else if (initValue < 100) {
            opportunityNo = "0" + initValue;
        } else {
            opportunityNo = String.valueOf(initValue);
        }
        return OPPORTUNITY_NO + dateStr + opportunityNo;
    }

    public static List<OpportunityEntity> dictionaryTranslate(List<OpportunityEntity> list) {
        // The service bean is looked up on each call because this static class has no injected
        // fields.
        OpportunityService opportunityService = SpringUtils.getBean(OpportunityService.class);
        return opportunityService.dictionaryTranslate(list);
    }

    public static File exportExcelPaper(List<SuspectedOpportunityVo> list) {
        OpportunityService opportunityService = SpringUtils.getBean(OpportunityService.class);
        return opportunityService.exportExcelPaper(list);
    }

    public static void handleDateField(OpportunityEntity opportunity) {
        // Each field holding an empty string is set to null; null and other values are left as
        // they are.
        if ("".equals(opportunity.getEndTime())) {
            opportunity.setEndTime(null);
        }
        if ("".equals(opportunity.getSuccessDate())) {
            opportunity.setSuccessDate(null);
        }
        if ("".equals(opportunity.getLoseDate())) {
            opportunity.setLoseDate(null);
        }
        if ("".equals(opportunity.getTenderDate())) {
            opportunity.setTenderDate(null);
        }
        if ("".equals(opportunity.getPlanSignTime())) {
            opportunity.setPlanSignTime(null);
        }
    }
}
