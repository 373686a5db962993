/*
 * Holds one row of a duplicate-lead analysis: a customer name, a count, the latest creation time
 * and the matching lead ids. It is a mutable bean with plain getters and setters.
 */
package com.garnedor.crm.core.leads.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * 线索重复 vo实体类
 * </p>
 *
 */

@ApiModel("线索重复分析vo")
public class LeadsRepeatVo{


    @ApiModelProperty(value = "客户名称")
    private String customerName;


    /**
     * The matching ids are packed into one String rather than a list; this class does not split or
     * parse them.
     */
    @ApiModelProperty(value = "查询出来的id")
    private String leadsExceptIds;

    /**
     * Count for the row as a boxed Integer, so it reads as null until set.
     */
    @ApiModelProperty("统计数量")
    private Integer account;

    /**
     * Kept as a String, not a date type, so no parsing or formatting happens in this bean.
     */
    @ApiModelProperty(value = "最新创建时间")
    private String latestCreateTime;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getLeadsExceptIds() {
        return leadsExceptIds;
    }

    public void setLeadsExceptIds(String leadsExceptIds) {
        this.leadsExceptIds = leadsExceptIds;
    }

    public Integer getAccount() {
        return account;
    }

    public void setAccount(Integer account) {
        this.account = account;
    }

    public String getLatestCreateTime() {
        return latestCreateTime;
    }

    public void setLatestCreateTime(String latestCreateTime) {
        this.latestCreateTime = latestCreateTime;
    }
}
