/*
 * Holds one pool's re-recycle rule: the opportunity stages it covers, whether days count as
 * natural or working days, three day thresholds, and date1, the cutoff before which claimed or
 * assigned opportunities with no follow-up are recycled.
 */
package com.garnedor.crm.core.crm.opportunitypool.opportunitypool.vo;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.List;
import lombok.Data;

/**
 * <p>
 * 再次回收规则(按公海池)
 * </p>
 */
@Data
public class ReRecycleVo implements Serializable {

    /**
     * The thresholds are boxed Integers, so an unset rule is null rather than 0. For example,
     * reRuleParam1 = 7 means seven days without follow-up after a claim or assignment.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 公海池id
     */
    private Long poolId;

    /**
     * 公海池名称
     */
    private String poolName;

    /**
     * 天数类型(自然日/工作日)
     */
    private String dateType;

    /**
     * 适用的商机阶段
     */
    private List<String> stageList;

    /**
     * 认领/分配后未跟进天数
     */
    private Integer reRuleParam1;

    /**
     * 认领/分配后跟进过的天数
     */
    private Integer reRuleParam2;

    /**
     * 跟进后又未跟进的天数
     */
    private Integer reRuleParam3;

    /**
     * 重新回收规则1的截止日期（该日期前认领/分配且未跟进的商机回收）
     */
    private LocalDate date1;
}
