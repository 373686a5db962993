/*
 * Maps a row of CRM_PRODUCT_ASSIGN_RULE, a rule for assigning work automatically by product, to a
 * MyBatis-Plus entity. A rule names a product, a province, the person in charge of the product,
 * and a flag that says whether that person becomes the opportunity's owner. All members are plain
 * fields with getters and setters. MyBatis-Plus fills ruleId through IdType.ASSIGN_ID when a row
 * is inserted without one.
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
 * 产品自动分配规则表
 * </p>
 */
@TableName("CRM_PRODUCT_ASSIGN_RULE")
@ApiModel(value = "产品自动分配规则表")
public class CrmProductAssignRule implements BaseEntity {

    private static final long serialVersionUID=1L;

    /**
     * 主键ID
     */
         @TableId(value = "RULE_ID", type = IdType.ASSIGN_ID)
               @NotNull(message = "[主键ID]不能为空")
                         @ApiModelProperty(value = "主键ID")
          private Long ruleId;
    
    @TableField("PRODUCT_ID")
    @ApiModelProperty(value = "产品ID")
    private Long productId;
    
    
    /**
     * String flag for whether the product's person in charge becomes the opportunity's person in
     * charge. Its values are not constrained in this class.
     */
    @TableField("DEFAULT_FLAG")
    @ApiModelProperty(value = "是否默认产品负责人为商机负责人")
    private String defaultFlag;
    
    
    /**
     * Person in charge of the product, with the name stored in a separate column that this class
     * does not keep in step with the ID.
     */
    @TableField("CHARGE_PERSON_ID")
    @ApiModelProperty(value = "产品负责人id")
    private Long chargePersonId;
    
    @TableField("CHARGE_PERSON_NAME")
    @ApiModelProperty(value = "产品负责人姓名")
    private String chargePersonName;
    
    /**
     * Province held as a String, unlike the Long region IDs in CrmDeptRegionRelation and
     * CrmProductAssignedRecord. Comparing it with them needs a conversion between the two types.
     */
    @TableField("PROVINCE_ID")
    @ApiModelProperty(value = "产品规则对应地区（省份）")
    private String provinceId;

    public Long getRuleId() {
        return ruleId;
    }

    public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
    }
    
    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }
    
    public String getDefaultFlag() {
        return defaultFlag;
    }

    public void setDefaultFlag(String defaultFlag) {
        this.defaultFlag = defaultFlag;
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
    
    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

}
