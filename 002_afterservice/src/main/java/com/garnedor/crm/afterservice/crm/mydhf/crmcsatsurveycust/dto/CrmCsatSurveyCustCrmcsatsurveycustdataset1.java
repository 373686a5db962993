/*
 * Carries the input for a paged table query of survey customers: the survey ID to filter on, the
 * page number and page size, and MyBatis-Plus sort items.
 */
package com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveycust.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.util.List;

import lombok.Data;

/**
 * 满意度回访客户表格查询条件
 */
@Data
public class CrmCsatSurveyCustCrmcsatsurveycustdataset1 implements BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * 满意度回访ID
     */
    private Long surveyId;

    private int current;
    private int size;
    private List<OrderItem> orders;
}
