/*
 * Holds one label id with the number of customers carrying that label; the count is a primitive
 * int and defaults to 0.
 */
package com.garnedor.crm.analysis.intelligentanalysis.vo;

//客户标签分析 结果集
public class CustomerLabelVo {
    //标签id
    private String labelId;

    //标签人数
    private int customerNumber;

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public int getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(int customerNumber) {
        this.customerNumber = customerNumber;
    }
}
