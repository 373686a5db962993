/*
 * Wraps a list of filter conditions with no page or sort fields. The list is kept as the caller
 * passed it and is null if never set.
 */
package com.garnedor.crm.transaction.serviceguarantee.serviceapply.dto;

import com.garnedor.hussar.platform.core.base.entity.BaseEntity;
import com.garnedor.hussar.support.mp.base.query.dto.SuperQueryConditionDto;
import java.util.List;

/**
 * ServiceApplyTotalQuery
 */
public class ServiceApplyTotalQuery implements BaseEntity {
    private static final long serialVersionUID = 1L;
    private List<SuperQueryConditionDto> superQueryConditionDto;

    public List<SuperQueryConditionDto> getSuperQueryConditionDto() {
        return superQueryConditionDto;
    }

    public void setSuperQueryConditionDto(List<SuperQueryConditionDto> superQueryConditionDto) {
        this.superQueryConditionDto = superQueryConditionDto;
    }
}
