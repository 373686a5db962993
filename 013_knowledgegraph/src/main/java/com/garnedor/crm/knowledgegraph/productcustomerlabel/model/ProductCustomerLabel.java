/*
 * Entity for one row of CRM_PRODUCT_CUSTOMER_LABEL. A row holds a customer value, its type code
 * and the percentage of a product's distinct customers that have that value, as filled in by the
 * label counting service.
 */
package com.garnedor.crm.knowledgegraph.productcustomerlabel.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModelProperty;
import io.swagger.annotations.ApiOperation;
import lombok.Data;

@ApiOperation("产品客户标签")
@TableName("CRM_PRODUCT_CUSTOMER_LABEL")
@JsonInclude(JsonInclude.Include.NON_NULL)
@Data
public class ProductCustomerLabel {
    @ApiModelProperty("主键")
    @TableId(value = "ID", type = IdType.ASSIGN_ID)
    private Long id;

    @ApiModelProperty("标识id")
    @TableField("IDENTIFIER_ID")
    private String identifierId;

    @ApiModelProperty("标识类型")
    @TableField("IDENTIFIER_TYPE")
    private String identifierType;

    @ApiModelProperty("产品id")
    @TableField("PRODUCT_ID")
    private Long productId;

    /**
     * A primitive double that is 0.0 unless set, so the three-argument constructor yields 0.0 and
     * NON_NULL never drops it from JSON.
     */
    @ApiModelProperty("标识比重")
    @TableField("IDENTIFIER_PERCENTAGE")
    private double identifierPercentage;

    public ProductCustomerLabel(String identifierId, String identifierType, Long productId, double identifierPercentage) {
        this.identifierId = identifierId;
        this.identifierType = identifierType;
        this.productId = productId;
        this.identifierPercentage = identifierPercentage;
    }

    public ProductCustomerLabel(String identifierId, String identifierType, Long productId) {
        this.identifierId = identifierId;
        this.identifierType = identifierType;
        this.productId = productId;
    }

    public ProductCustomerLabel() {
    }
}
