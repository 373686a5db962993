package com.garnedor.crm.core.businessprocess.dto;

import com.garnedor.crm.core.businessprocess.vo.BusinessProcessVo;
import com.garnedor.crm.core.utills.QueryDto;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 业务流程dto
 */
@Data
@ApiModel("业务流程dto")
@EqualsAndHashCode(callSuper = true)
public class BusinessProcessDto extends QueryDto<BusinessProcessVo> {

    /**
     * 流程ID
     */
    @ApiModelProperty("流程ID")
    private Long processId;

    /**
     * 流程key
     */
    @ApiModelProperty("流程key")
    private String processKey;

    /**
     * 流程名称
     */
    @ApiModelProperty("流程名称")
    private String processName;

    /**
     * 流程状态（1开启 0关闭）
     */
    @ApiModelProperty("流程状态（1开启 0关闭）")
    private String state;
}
