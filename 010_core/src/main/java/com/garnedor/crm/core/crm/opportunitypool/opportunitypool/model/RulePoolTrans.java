/*
 * Holds one automatic transfer rule parsed from the pool rule's JSON. After transDay days in the
 * pool, counted as natural or working days according to time, records that meet the conditions
 * move to targetPool.
 */
package com.garnedor.crm.core.crm.opportunitypool.opportunitypool.model;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * <p>
 * 公海池自动转移规则(PUBLIC_POOL_RULE_TRANS 中的JSON)
 * </p>
 */
@Data
public class RulePoolTrans implements Serializable {

    /**
     * Fields are boxed, so a key missing from the JSON leaves its field null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 转移条件
     */
    private List<String> condition;

    /**
     * 划入公海池超过的天数
     */
    private Integer transDay;

    /**
     * 天数类型(自然日/工作日)
     */
    private String time;

    /**
     * 转移目标公海池id
     */
    private Long targetPool;
}
