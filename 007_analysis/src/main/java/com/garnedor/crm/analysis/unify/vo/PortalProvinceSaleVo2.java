/*
 * One province with its stage breakdown: the province id and name, plus a list of
 * PortalProvinceVo2 entries. Unlike PortalProvinceSaleVo it carries no overall totals, so a
 * response holds one instance per province.
 */
package com.garnedor.crm.analysis.unify.vo;

import com.garnedor.crm.core.unify.vo.PortalProvinceVo2;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 省区销售分析vo
 *
 */
@ApiModel("省区销售分析vo")
public class PortalProvinceSaleVo2 {

    @ApiModelProperty(value = "省区ID")
    private Long provinceId;

    @ApiModelProperty(value = "省区名称")
    private String provinceName;

    @ApiModelProperty(value = "分阶段数据")
    private List<PortalProvinceVo2> stageList;

    public Long getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(Long provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public List<PortalProvinceVo2> getStageList() {
        return stageList;
    }

    public void setStageList(List<PortalProvinceVo2> stageList) {
        this.stageList = stageList;
    }
}
