/*
 * Wraps a list of pool DTOs to reorder together with a configuration value held as a string.
 */
package com.garnedor.crm.core.crm.opportunitypool.opportunitypool.dto;

import java.util.List;

public class UpdateOrderNumDto {


    /**
     * The list type matches the dtoList argument of OpportunityPoolMapper.updateOrderNum.
     */
    private List<OpportunityPoolDto> dtoList;

    private String configValue;

    public List<OpportunityPoolDto> getDtoList() {
        return dtoList;
    }

    public void setDtoList(List<OpportunityPoolDto> dtoList) {
        this.dtoList = dtoList;
    }

    public String getConfigValue() {
        return configValue;
    }

    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }


}
