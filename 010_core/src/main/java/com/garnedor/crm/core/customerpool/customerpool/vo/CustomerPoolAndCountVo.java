/*
 * Pairs a customer count with pool entries as generic maps; this type does not tie the count to
 * poolList.size().
 */
package com.garnedor.crm.core.customerpool.customerpool.vo;

import io.swagger.annotations.ApiModelProperty;
import java.util.List;
import java.util.Map;
import lombok.Data;

/**
 * 公海池及客户数
 */
@Data
public class CustomerPoolAndCountVo {

    @ApiModelProperty(value = "客户数")
    private Long count;

    @ApiModelProperty(value = "公海池列表")
    private List<Map<String, Object>> poolList;
}
