/*
 * Defines four application states with string codes "1" to "4" and labels, plus a lookup from a
 * code to its label.
 */
package com.garnedor.crm.transaction.constants;

/**
 * <p>
 * 申请 流程表 申请 状态 枚举
 * </p>
 *
 */
public enum ServiceApplyStatusEnum {

    /**
     * 1:草稿，2:审核中，3:待提交(驳回)，4:审核完成
     */
    SERVICEAPPLY_STATUS_DRAFT("1", "草稿"),
    SERVICEAPPLY_STATUS_CHECK_ING("2", "审核中"),
    SERVICEAPPLY_STATUS_REJECT_SUBMIT("3", "待提交"),
    SERVICEAPPLY_STATUS_CHECK_FINISHED("4", "审核完成");

    private String status;

    private String description;

    ServiceApplyStatusEnum(String status, String description) {
        this.status = status;
        this.description = description;
    }

    public String getStatus() {
        return status;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Scans values() in declaration order and compares each code to the argument with equals. "3"
     * returns the SERVICEAPPLY_STATUS_REJECT_SUBMIT label, while null or an unmatched code such as
     * "5" finds no match and returns null.
     */
    public static String getDescriptionByStatus(String status) {
        for (ServiceApplyStatusEnum applyEnum : ServiceApplyStatusEnum.values()) {
            if (applyEnum.getStatus().equals(status)) {
                return applyEnum.getDescription();
            }
        }
        return null;
    }

}
