/*
 * Names the three kinds of flow-node member, each with a string code and a display name: 1 person,
 * 2 organisation, 3 role.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.enums;

/**
 * 节点成员类型(1-人员，2-组织，3-角色)
 */
public enum CrmNodeMemberTypeEnum {
    USER("1", "人员"),
    DEPARTMENT("2", "组织"),
    ROLE("3", "角色");

    /**
     * Codes are strings, so match them with equals rather than ==.
     */
    private final String status;
    private final String statusName;

    CrmNodeMemberTypeEnum(String status, String statusName) {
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
