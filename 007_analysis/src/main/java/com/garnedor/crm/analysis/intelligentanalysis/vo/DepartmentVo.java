/*
 * Describes one department node for the department dimension of the opportunity distribution
 * statistics. It holds the department id, full name, short name, a Y/N flag and an ordering
 * number, each with a plain getter and setter.
 */
package com.garnedor.crm.analysis.intelligentanalysis.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("智能分析-商机分布统计-部门维度部门信息")
public class DepartmentVo {
    @ApiModelProperty(value = "部门ID")
    private String struId;

    @ApiModelProperty(value = "部门名称")
    private String organAlias;

    /**
     * isLeaf is a String documented as Y or N, not a boolean. By its description, Y marks a root
     * node and N marks a node with a lower level below it, so callers must compare against those
     * letters.
     */
    @ApiModelProperty(value = "是否为根节点，Y是根节点，N不是根节点有下一级")
    private String isLeaf;

    @ApiModelProperty(value = "部门简称")
    private String shortName;

    /**
     * The ranking is an Integer wrapper, so a department with no ranking yields null, and a sort
     * that unboxes it would throw.
     */
    @ApiModelProperty(value = "部门排名")
    private Integer struOrder;

    public String getStruId() {
        return struId;
    }

    public void setStruId(String struId) {
        this.struId = struId;
    }

    public String getOrganAlias() {
        return organAlias;
    }

    public void setOrganAlias(String organAlias) {
        this.organAlias = organAlias;
    }

    public String getIsLeaf() {
        return isLeaf;
    }

    public void setIsLeaf(String isLeaf) {
        this.isLeaf = isLeaf;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public Integer getStruOrder() {
        return struOrder;
    }

    public void setStruOrder(Integer struOrder) {
        this.struOrder = struOrder;
    }
}
