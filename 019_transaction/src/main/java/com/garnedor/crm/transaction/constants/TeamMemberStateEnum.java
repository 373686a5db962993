/*
 * Holds the three states a team member can be in, each coded "1" to "3" as a string with a label.
 */
package com.garnedor.crm.transaction.constants;

/**
 * <p>
 * 团队成员状态码
 * </p>
 *
 */
public enum TeamMemberStateEnum {

    /**
     * 1:审核中，2:已授权，3:驳回
     */
    CHECK_ING("1", "审核中"),
    CHECK_FINISH("2", "已授权"),
    CHECK_REJECT("3", "驳回");

    private String memberState;

    private String description;

    TeamMemberStateEnum(String memberState, String description) {
        this.memberState = memberState;
        this.description = description;
    }

    /**
     * Returns the string code, for example "3" for CHECK_REJECT.
     */
    public String getMemberState() {
        return memberState;
    }

    public String getDescription() {
        return description;
    }

}
