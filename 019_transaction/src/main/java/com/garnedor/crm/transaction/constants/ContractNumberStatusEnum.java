/*
 * Maps contract number status codes 1 to 4 to descriptions and looks up a description by code.
 * Here 3 means 审核完成 and 4 means 待提交, the reverse of the agreement and change status enums, so
 * these codes cannot be carried between them.
 */
package com.garnedor.crm.transaction.constants;

public enum ContractNumberStatusEnum {

    /**
     * *   草稿
     */
    CONTRACT_STATUS_DRAFT("1", "草稿"),
    /**
     * *   审核中
     */
    CONTRACT_STATUS_CHECK_ING("2", "审核中"),

    /**
     * *   审核完成
     */
    CONTRACT_STATUS_CHECK_FINISHED("3", "审核完成"),
    /**
     * *   待提交
     */
    CONTRACT_STATUS_TODO_SUBMIT("4", "待提交");

    /**
     * 合同状态
     */
    private String contractStatus;
    /**
     * 合同状态描述
     */
    private String description;

    ContractNumberStatusEnum(String contractStatus, String description) {
        this.contractStatus = contractStatus;
        this.description = description;
    }

    public String getContractStatus() {
        return contractStatus;
    }

    public String getDescription() {
        return description;
    }

    /**
     * A linear scan that uses equals on each constant's code, so null or unmatched input returns
     * null.
     */
    public static String getDescriptionByStatus(String contractStatus) {
        for (ContractNumberStatusEnum status : ContractNumberStatusEnum.values()) {
            if (status.getContractStatus().equals(contractStatus)) {
                return status.getDescription();
            }
        }
        return null;
    }
}
