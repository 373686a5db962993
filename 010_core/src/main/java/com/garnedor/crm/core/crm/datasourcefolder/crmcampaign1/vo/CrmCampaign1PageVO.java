/*
 * Wraps one page of campaign rows for a response (a code string, a message, a total held as a
 * nullable Long and the row list), serializable and given Lombok accessors so a service can fill
 * it field by field.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmcampaign1.vo;

import com.garnedor.crm.core.crm.datasourcefolder.crmcampaign1.model.CrmCampaign1;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * 表格查询结果(分页)
 * </p>
 */
@Data
public class CrmCampaign1PageVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 返回码, "0" 为成功
     */
    @ApiModelProperty("返回码")
    private String code;

    /**
     * 返回信息
     */
    @ApiModelProperty("返回信息")
    private String msg;

    /**
     * 总条数
     */
    @ApiModelProperty("总条数")
    private Long count;

    /**
     * 数据
     */
    @ApiModelProperty("数据")
    private List<CrmCampaign1> data;
}
