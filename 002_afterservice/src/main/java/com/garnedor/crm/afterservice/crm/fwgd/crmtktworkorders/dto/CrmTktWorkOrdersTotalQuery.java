/*
 * Carries only the filter conditions for summing the work-order table; it has no paging or sort
 * fields.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmtktworkorders.dto;

import com.garnedor.hussar.platform.core.base.entity.BaseEntity;
import com.garnedor.hussar.support.mp.base.query.dto.SuperQueryConditionDto;

import java.util.List;

import lombok.Data;

/**
 * 服务工单表格合计查询参数
 */
@Data
public class CrmTktWorkOrdersTotalQuery implements BaseEntity {
    private static final long serialVersionUID = 1L;
    private List<SuperQueryConditionDto> superQueryConditionDto;
}
