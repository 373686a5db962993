/*
 * Lists the seven service statuses of a work order, each with a numeric string code, a Chinese
 * name and a third value that is "1" for all of them; it offers getters only and no lookup.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.enums;

/**
 * 服务状态 枚举类
 *
 */
public enum ServiceStatusEnum {
    NOT_SUBMIT("0", "待提交", "1"),
    TO_DO_DISPATCH("1", "待派单", "1"),
    TO_DO_ACCEPT("2", "待接单", "1"),
    ACCEPTING("3", "受理中", "1"),
    TO_DO_EVALUATION("4", "待评价", "1"),
    TO_DO_CONFIRM("5", "待确认", "1"),
    CONFIRMED("6", "已完成", "1"),;



    private String statusVal;
    private String statusName;
    private String fixed;

    /**
     * Parameters are assigned by name, so argument order is code, name, fixed.
     */
    ServiceStatusEnum(String statusVal, String statusName, String fixed) {
        this.statusName = statusName;
        this.statusVal = statusVal;
        this.fixed = fixed;
    }

    public String getStatusVal() {
        return statusVal;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getFixed() {
        return fixed;
    }
}
