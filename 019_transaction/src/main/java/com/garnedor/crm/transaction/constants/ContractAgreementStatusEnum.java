/*
 * Maps agreement status codes 1 to 4 to their display descriptions and offers a reverse lookup
 * from a code to its description.
 */
package com.garnedor.crm.transaction.constants;

public enum ContractAgreementStatusEnum {

    /**
     * *   草稿
     */
    STATUS_DRAFT("1", "草稿"),
    /**
     * *   审核中
     */
    STATUS_CHECK_ING("2", "审核中"),
    /**
     * *   待提交
     */
    STATUS_REJECT_SUBMIT("3","待提交"),
    /**
     * *   审批完成
     */
    STATUS_CHECK_FINISHED("4","审批通过");
    /**
     * 协议状态
     */
    private String Status;
    /**
     * 协议状态描述
     */
    private String description;

    ContractAgreementStatusEnum(String Status, String description) {
        this.Status = Status;
        this.description = description;
    }

    public String getStatus() {
        return Status;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Scans the constants in declaration order and compares with equals on each constant's code,
     * so a null or unknown code returns null; for example, "3" yields 待提交.
     */
    public static String getDescriptionByStatus(String contractStatus) {
        for (ContractAgreementStatusEnum cgreementEnum : ContractAgreementStatusEnum.values()) {
            if (cgreementEnum.getStatus().equals(contractStatus)) {
                return cgreementEnum.getDescription();
            }
        }
        return null;
    }
}
