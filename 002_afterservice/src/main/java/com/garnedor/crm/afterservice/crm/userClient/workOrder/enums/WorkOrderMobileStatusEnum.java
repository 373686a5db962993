/*
 * Maps the mobile-side work order status codes "0" to "6" to the labels shown to customers, and
 * looks up a label by code.
 */
package com.garnedor.crm.afterservice.crm.userClient.workOrder.enums;

import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 移动端用户端的工单状态枚举值
 *
 *
 */
public enum WorkOrderMobileStatusEnum {

    NOT_SUBMIT("0", "待提交"),
    TO_DO_DISPATCH("1", "受理中"),
    TO_DO_ACCEPT("2", "受理中"),
    ACCEPTING("3", "受理中"),
    TO_DO_EVALUATION("4", "待评价"),
    TO_DO_CONFIRM("5", "待确认"),
    CONFIRMED("6", "已完成");

    private String status;
    private String statusName;

    /**
     * Built once at class load from values(); every code is distinct, so toMap sees no duplicate
     * keys.
     */
    private static Map<String, String> statusNameMap = Arrays.stream(values()).collect(Collectors.toMap(WorkOrderMobileStatusEnum::getStatus, WorkOrderMobileStatusEnum::getStatusName));

    WorkOrderMobileStatusEnum(String status, String statusName) {
        this.status = status;
        this.statusName = statusName;
    }

    /**
     * 根据状态查找对应的状态名
     *
     * @param status
     * @return
     */
    public static String getStatusNameByStatus(String status) {
        // An unknown code returns null. Codes "1", "2" and "3" all return the same label, so a
        // label cannot be mapped back to a single code.
        return statusNameMap.get(status);
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }
}
