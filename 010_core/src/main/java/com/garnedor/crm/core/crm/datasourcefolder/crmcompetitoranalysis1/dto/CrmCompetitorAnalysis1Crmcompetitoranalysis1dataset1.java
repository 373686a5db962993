/*
 * Holds filter values for a competitor-analysis query: a delete-flag match, exact matches on
 * opportunity id and competitor id as nullable Longs that stay null when not given, paging numbers
 * that read 0 when unset, sort items and a comma-separated value string.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmcompetitoranalysis1.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;
import lombok.Data;

import java.util.List;

/**
 * <p>
 * CrmCompetitorAnalysis1 查询条件参数类(crmcompetitoranalysis1dataset1)
 * </p>
 */
@Data
public class CrmCompetitorAnalysis1Crmcompetitoranalysis1dataset1 implements BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 删除标识
     */
    private String crmCompetitorAnalysis1DelFlagEqual;

    /**
     * 商机id
     */
    private Long crmCompetitorAnalysis1OpportunityIdEqual;

    /**
     * 竞争对手id
     */
    private Long crmCompetitorAnalysis1CompetitorIdEqual;

    /**
     * 当前页
     */
    private int current;

    /**
     * 每页条数
     */
    private int size;

    /**
     * 排序
     */
    private List<OrderItem> orders;

    /**
     * 限定值(逗号分隔)
     */
    private String inValues;
}
