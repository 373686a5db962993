/*
 * Plain data holder for one person in the person dimension of the opportunity distribution
 * statistics: user id and name, the owning department's id, full name, short name and order, plus
 * a position title and a user order. It has no logic; each field is read and written only through
 * its getter and setter pair. All fields are object types, so any field never set stays null
 * rather than taking a default such as 0.
 */
package com.garnedor.crm.core.intelligentanalysis.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 智能分析-商机分布统计-人员维度人员信息
 */
@ApiModel(value = "智能分析-商机分布统计-人员维度人员信息")
public class ChargePersonVo {

    /**
     * 用户ID
     */
    @ApiModelProperty("用户ID")
    private String userId;

    /**
     * 用户名称
     */
    @ApiModelProperty("用户名称")
    private String userName;

    /**
     * 所属部门ID
     */
    @ApiModelProperty("所属部门ID")
    private String struId;
    /**
     * 所属部门名称
     */
    @ApiModelProperty("所属部门名称")
    private String organAlias;
    /**
     * 所属部门简称
     */
    @ApiModelProperty("所属部门简称")
    private String shortName;
    /**
     * 部门排序
     */
    @ApiModelProperty("部门排序")
    private Integer struOrder;

    /**
     * 员工职位名称
     */
    private String staffPosition;

    private Integer userOrder;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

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

    public String getStaffPosition() {
        return staffPosition;
    }

    public void setStaffPosition(String staffPosition) {
        this.staffPosition = staffPosition;
    }

    public Integer getUserOrder() {
        return userOrder;
    }

    public void setUserOrder(Integer userOrder) {
        this.userOrder = userOrder;
    }
}
