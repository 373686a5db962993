/*
 * Query input for the customer sub-table of one survey: id is the parent survey's ID, followed by
 * paging, sort items and SuperQueryConditionDto filters.
 */
package com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.hussar.support.mp.base.query.dto.SuperQueryConditionDto;

import java.util.List;

import lombok.Data;

/**
 * 满意度回访客户子表查询参数
 */
@Data
public class CrmCsatSurveyCustIncrementDTO {

    /**
     * 满意度回访ID（主表ID）
     */
    private Long id;

    private int current;
    private int size;
    private List<OrderItem> orders;
    private List<SuperQueryConditionDto> superQueryConditionDto;
}
