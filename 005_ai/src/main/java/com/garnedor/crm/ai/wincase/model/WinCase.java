/*
 * MyBatis-Plus entity for table CRM_WIN_CASE. Each row covers one product of a won opportunity, so
 * an opportunity with three products gives three rows that share opportunityId. Fields inherited
 * from HussarBaseEntity take part in equals/hashCode through callSuper. Type, status and delete
 * flag are dictionary codes kept as strings.
 */
package com.garnedor.crm.ai.wincase.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.HussarBaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * <p>
 * 赢单样例表：一个赢单商机的一个产品一条案例
 * </p>
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("CRM_WIN_CASE")
@ApiModel("赢单样例表")
public class WinCase extends HussarBaseEntity {

    /**
     * IdType.ASSIGN_ID makes MyBatis-Plus generate this id on insert when it is null, so callers
     * creating a case leave it unset.
     */
    @TableId(value = "CASE_ID", type = IdType.ASSIGN_ID)
    @ApiModelProperty("案例id")
    private Long caseId;

    @TableField("OPPORTUNITY_ID")
    @ApiModelProperty("商机id")
    private Long opportunityId;

    @TableField("OPPORTUNITY_NAME")
    @ApiModelProperty("商机名称")
    private String opportunityName;

    @TableField("CUSTOMER_ID")
    @ApiModelProperty("客户id")
    private Long customerId;

    @TableField("PRODUCT_ID")
    @ApiModelProperty("产品id")
    private Long productId;

    @TableField("PRODUCT_NAME")
    @ApiModelProperty("产品名称")
    private String productName;

    /**
     * Compare type and status as text ("1", "2"), not as numbers, because both are stored as
     * String.
     */
    @TableField("CASE_TYPE")
    @ApiModelProperty("案例类型（字典case_type）：1-标杆案例，2-普通案例")
    private String caseType;

    @TableField("CASE_STATUS")
    @ApiModelProperty("案例状态（字典case_status）：1-未发布，2-已发布")
    private String caseStatus;

    @TableField("SALES_CYCLE")
    @ApiModelProperty("销售周期")
    private String salesCycle;

    @TableField("CUSTOMER_INTRO")
    @ApiModelProperty("客户简介")
    private String customerIntro;

    @TableField("CUSTOMER_REQ")
    @ApiModelProperty("客户需求")
    private String customerReq;

    @TableField("KEY_SUCCESS_FACTORS")
    @ApiModelProperty("关键成交因素")
    private String keySuccessFactors;

    @TableField("DEL_FLAG")
    @ApiModelProperty("删除标识：0-正常，1-删除")
    private String delFlag;

    @TableField("CREATOR_NAME")
    @ApiModelProperty("创建人名称")
    private String creatorName;

    @TableField("LAST_EDITOR_NAME")
    @ApiModelProperty("最后修改人名称")
    private String lastEditorName;
}
