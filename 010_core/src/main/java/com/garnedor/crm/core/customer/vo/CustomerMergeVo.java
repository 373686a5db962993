package com.garnedor.crm.core.customer.vo;

import com.garnedor.crm.core.customer.model.CustomerIncludePool;
import io.swagger.annotations.ApiModelProperty;
import java.util.List;
import java.util.Map;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 客户合并信息
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CustomerMergeVo extends CustomerIncludePool {

    @ApiModelProperty(value = "客户等级")
    private String custLevelLabel;

    @ApiModelProperty(value = "客户属性")
    private String customerAttributeLabel;

    @ApiModelProperty(value = "客户来源")
    private String customerOriginLabel;

    @ApiModelProperty(value = "客户类型")
    private String customerTypeLabel;

    @ApiModelProperty(value = "上年营收")
    private String lastRevenueLabel;

    @ApiModelProperty(value = "员工人数")
    private String staffNumberLabel;

    @ApiModelProperty(value = "客户行业")
    private String tradeLabel;

    @ApiModelProperty(value = "地区")
    private String region;

    @ApiModelProperty(value = "标签")
    private List<Map<String, Object>> labelList;

    @ApiModelProperty(value = "团队成员")
    private List<Map<String, Object>> teamNumberList;
}
