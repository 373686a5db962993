/*
 * Maps a row of the crm_dept_region_relation table to a MyBatis-Plus entity that links a
 * department and a province region to the person in charge, with a rotation flag. Each column has
 * a private field with a plain getter and setter. MyBatis-Plus fills relationId through
 * IdType.ASSIGN_ID when a row is inserted without one.
 */
package com.garnedor.crm.core.leads.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

/**
 * <p>
 * 地区-负责人关系表
 * </p>
 */
@ApiModel(value = "地区-省区-负责人关系表")
@TableName("crm_dept_region_relation")
public class CrmDeptRegionRelation implements BaseEntity {

    private static final long serialVersionUID=1L;

    /**
     * 主键ID
     */
         @TableId(value = "RELATION_ID", type = IdType.ASSIGN_ID)
               @NotNull(message = "[主键ID]不能为空")
                         @ApiModelProperty(value = "主键ID")
          private Long relationId;
    
    /**
     * Department side of the relation. It has no validation constraint, so an entity may hold null
     * here.
     */
    @ApiModelProperty(value = "部门ID")
    @TableField("DEPT_ID")
    private Long deptId;
    
    
    @ApiModelProperty(value = "地区（省份ID）")
    @TableField("REGION_ID")
    private Long regioniId;
    
    
    @ApiModelProperty(value = "被分配人ID")
    @TableField("CHARGE_PERSON_ID")
    private Long chargePersonId;
    
    /**
     * The name is kept in its own column beside the ID, and nothing in this class keeps the two in
     * step.
     */
    @ApiModelProperty(value = "被分配人姓名")
    @TableField("CHARGE_PERSON_NAME")
    private String chargePersonName;
    
    /**
     * Rotation flag held as a String; this class puts no limit on its values.
     */
    @ApiModelProperty(value = "是否轮流")
    @TableField("TURN_FLAG")
    private String turnFlag;

    public Long getRelationId() {
        return relationId;
    }

    public void setRelationId(Long relationId) {
        this.relationId = relationId;
    }
    
    public Long getDeptId() {
        return deptId;
    }

    public void setDeptId(Long deptId) {
        this.deptId = deptId;
    }
    
    public Long getRegioniId() {
        return regioniId;
    }

    public void setRegioniId(Long regioniId) {
        this.regioniId = regioniId;
    }
    
    public Long getChargePersonId() {
        return chargePersonId;
    }

    public void setChargePersonId(Long chargePersonId) {
        this.chargePersonId = chargePersonId;
    }
    
    public String getChargePersonName() {
        return chargePersonName;
    }

    public void setChargePersonName(String chargePersonName) {
        this.chargePersonName = chargePersonName;
    }
    
    public String getTurnFlag() {
        return turnFlag;
    }

    public void setTurnFlag(String turnFlag) {
        this.turnFlag = turnFlag;
    }

}
