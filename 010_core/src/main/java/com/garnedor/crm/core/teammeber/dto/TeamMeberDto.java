/*
 * Carries team-member fields and query parameters between layers, extending QueryDto typed to
 * TeamMeberEntity. Lombok @Data generates accessors, and equals and hashCode include the
 * superclass state. Jackson leaves out null fields when serializing, so unset filters are absent
 * from the JSON.
 */
package com.garnedor.crm.core.teammeber.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.garnedor.crm.core.teammeber.model.TeamMeberEntity;
import com.garnedor.crm.core.utills.QueryDto;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;
import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class TeamMeberDto extends QueryDto<TeamMeberEntity> {
    private Long teamMeberId;

    private String teamMeberName;

    private Long personId;

    private Long businessId;

    private String businessType;

    private String modifyPower;

    private String isCharge;

    private String delFlag;

    private Long ownDepartment;

    private String ownDepartmentName;

    private Long ownUnit;

    private String ownUnitName;

    private Integer orderNumber;

    private String state;

    private Long createPerson;

    private String createPersonName;

    private Date createTime;

    private Long updatePerson;

    private String updatePersonName;

    private Date updateTime;

    private String memberRole;

    private String associatedOthers;

    /**
     * Holds several member ids next to the single teamMeberId above, and nothing here keeps the
     * two in step.
     */
    private List<Long> teamMeberIds;
}
