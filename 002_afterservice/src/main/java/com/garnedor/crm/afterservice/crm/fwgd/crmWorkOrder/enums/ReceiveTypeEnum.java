/*
 * Lists the four kinds of receive record, each with a string code and a display name: 1 accept, 2
 * reject, 3 close, 4 confirm.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.enums;

/**
 * 接收记录类型
 */
public enum ReceiveTypeEnum {
    ACCEPT("1", "接单"),
    REJECT("2", "拒绝"),
    CLOSE("3", "关闭"),
    CONFIRM("4", "确认");

    private final String status;
    private final String statusName;

    ReceiveTypeEnum(String status, String statusName) {
        this.status = status;
        this.statusName = statusName;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }
}
