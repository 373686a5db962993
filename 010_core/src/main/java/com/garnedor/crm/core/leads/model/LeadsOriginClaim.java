/*
 * Maps one row of the CRM_LEADS_ORIGIN_CLAIM table to an entity that ties a public-pool lead
 * (LEADS_ID) to a unit (UNIT_ID, with its name kept in UNIT_NAME), describing the lead's claim
 * scope. MyBatis-Plus takes the table and column names from the annotations, Jackson leaves null
 * fields out when serialising, and Swagger shows the property labels.
 */
package com.garnedor.crm.core.leads.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * 公海线索认领范围 表实体类
 * </p>
 */
@ApiModel("公海线索认领范围")
@TableName("CRM_LEADS_ORIGIN_CLAIM")
@JsonInclude(JsonInclude.Include.NON_NULL)
public class LeadsOriginClaim implements BaseEntity {
  /**
   * 主键
   */
  @ApiModelProperty(value="主键id")
  @TableId(value = "CLAIM_ID",type = IdType.ASSIGN_ID)
  private Long claimId;

  /**
   * 单位id
   */
  @ApiModelProperty(value="单位id")
  @TableField(value = "UNIT_ID")
  private Long unitId;

  /**
   * 单位名称
   */
  @ApiModelProperty(value="单位名称")
  @TableField(value = "UNIT_NAME")
  private String unitName;

  /**
   * 公海线索id
   */
  @ApiModelProperty(value="公海线索id")
  @TableField(value = "LEADS_ID")
  private Long leadsId;

  /**
   * With IdType.ASSIGN_ID, MyBatis-Plus fills this id on insert when it is still null, so callers
   * normally leave it unset.
   */
  public Long getClaimId() {
    return claimId;
  }

  public void setClaimId(Long claimId) {
    this.claimId = claimId;
  }

  public Long getUnitId() {
    return unitId;
  }

  public void setUnitId(Long unitId) {
    this.unitId = unitId;
  }

  public String getUnitName() {
    return unitName;
  }

  public void setUnitName(String unitName) {
    this.unitName = unitName;
  }

  public Long getLeadsId() {
    return leadsId;
  }

  public void setLeadsId(Long leadsId) {
    this.leadsId = leadsId;
  }
}
