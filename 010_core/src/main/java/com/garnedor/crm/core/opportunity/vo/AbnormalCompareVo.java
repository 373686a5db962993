/*
 * Carries one link between an abnormal-check list entry and a business record, either an
 * opportunity or a customer; Lombok @Data generates its accessors, equals, hashCode and toString.
 */
package com.garnedor.crm.core.opportunity.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 关联判异清单业务数据对照表实体类
 * </p>
 *
 */
@ApiModel("判异关联对照VO")
@Data
public class AbnormalCompareVo {
    @ApiModelProperty("关联判异清单主表ID")
    private Long abnormalId;

    @ApiModelProperty("对照记录主键ID")
    private Long compareId;

    @ApiModelProperty("业务ID（商机ID或客户ID）")
    private Long businessId;

    @ApiModelProperty("业务名称（商机名称或客户名称）")
    private String businessName;

    /**
     * The type code is a String, so compare it as text ("0" or "1"), not as a number.
     */
    @ApiModelProperty("业务类型（0:商机, 1:客户）")
    private String businessType;

    @ApiModelProperty("商机来源类型（0:商机列表, 1:公海池）")
    private String opportunityFromType;

    @ApiModelProperty("商机来源类型名称")
    private String opportunityFromTypeName;
}
