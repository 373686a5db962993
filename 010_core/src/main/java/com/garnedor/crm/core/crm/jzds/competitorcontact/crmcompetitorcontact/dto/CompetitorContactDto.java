/*
 * Carries the request for deleting or bulk-transferring a competitor contact. A transfer names the
 * old and new charge person by id and name, and keepFlag decides what happens to the old one: "0"
 * removes them from the team, and "1" keeps them as a team member. Unlike the CrmCompetitorContact
 * entity, the person and department ids here are strings, so they have to be converted before they
 * are set on the entity's Long fields.
 */
package com.garnedor.crm.core.crm.jzds.competitorcontact.crmcompetitorcontact.dto;

import io.swagger.annotations.ApiModelProperty;
import java.io.Serializable;
import java.time.LocalDateTime;
import lombok.Data;

/**
 * <p>
 * 竞争对手联系人操作(删除、批量转移)参数
 * </p>
 */
@Data
public class CompetitorContactDto implements Serializable {

    /**
     * Fixed serial version for Java serialization. changeTime is a LocalDateTime without a zone,
     * so sender and receiver must agree on the clock it refers to.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 竞争对手联系人id
     */
    @ApiModelProperty("竞争对手联系人id")
    private Long competitorContactId;

    /**
     * 姓名
     */
    @ApiModelProperty("姓名")
    private String competitorContactName;

    /**
     * 竞争对手名称
     */
    @ApiModelProperty("竞争对手名称")
    private String competitorName;

    /**
     * 原负责人处理 0-移出团队，1-保留为团队成员
     */
    @ApiModelProperty("原负责人处理 0-移出团队，1-保留为团队成员")
    private String keepFlag;

    /**
     * 原负责人id
     */
    @ApiModelProperty("原负责人id")
    private String oldChargePersonId;

    /**
     * 原负责人
     */
    @ApiModelProperty("原负责人")
    private String oldChargePersonName;

    /**
     * 新负责人id
     */
    @ApiModelProperty("新负责人id")
    private String newChargePersonId;

    /**
     * 新负责人
     */
    @ApiModelProperty("新负责人")
    private String newChargePersonName;

    /**
     * 所属部门
     */
    @ApiModelProperty("所属部门")
    private String ownDepartment;

    /**
     * 所属部门名称
     */
    @ApiModelProperty("所属部门名称")
    private String ownDepartmentName;

    /**
     * 最后修改人
     */
    @ApiModelProperty("最后修改人")
    private String changePerson;

    /**
     * 最后修改人名称
     */
    @ApiModelProperty("最后修改人名称")
    private String changePersonName;

    /**
     * 最后修改时间
     */
    @ApiModelProperty("最后修改时间")
    private LocalDateTime changeTime;
}
