/*
 * Holds one counted cell of an aggregate result: an identifier, a dataType string saying what kind
 * of thing that identifier points to, and a count.
 */
package com.garnedor.crm.analysis.intelligentanalysis.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("智能分析-商机分布统计-数据单元vo")
public class AbnormalCellVo {

    @ApiModelProperty(value = "数据Id")
    private String dataId;

    @ApiModelProperty(value = "数据类型")
    private String dataType;

    /**
     * The count is a Long wrapper, so a missing value stays null, and unboxing it in arithmetic
     * would throw a NullPointerException.
     */
    @ApiModelProperty(value = "数量")
    private Long countnum;

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public Long getCountnum() {
        return countnum;
    }

    public void setCountnum(Long countnum) {
        this.countnum = countnum;
    }
}
