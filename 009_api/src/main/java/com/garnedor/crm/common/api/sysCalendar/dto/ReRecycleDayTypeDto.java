/*
 * Adds a pool id and a parameter name to the fields inherited from DayTypeDto, so it can go in
 * lists typed as DayTypeDto.
 */
package com.garnedor.crm.common.api.sysCalendar.dto;

public class ReRecycleDayTypeDto extends DayTypeDto {

    private Long poolId;

    private String paramName;

    public Long getPoolId() {
        return poolId;
    }

    public void setPoolId(Long poolId) {
        this.poolId = poolId;
    }


    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }
}
