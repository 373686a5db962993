/*
 * Maps contract change status codes to descriptions and provides a lookup from a code to its
 * description.
 */
package com.garnedor.crm.transaction.constants;

/**
 * The constants are declared in code order 1, 2, 4, 3, so values() and ordinal follow that order
 * rather than the numeric code.
 */
public enum ContractChangeStatusEnum {

    /**
     * *   草稿
     */
    CONTRACTCHANGE_STATUS_DRAFT("1","草稿"),
    /**
     * *   审核中
     */
    CONTRACTCHANGE_STATUS_CHECK_ING("2","审核中"),

    /**
     * *   审核完成
     */
    CONTRACTCHANGE_STATUS_CHECK_FINISHED("4","审核完成"),

    /**
     * *   待提交
     */
    CONTRACTCHANGE_STATUS_REJECT_SUBMIT("3","待提交");
    /**
     * 合同状态
     */
    private String contractStatus;
    /**
     * 合同状态描述
     */
    private String description;

    ContractChangeStatusEnum(String contractStatus, String description) {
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
     * Returns the description whose code equals the argument, or null when none matches or the
     * argument is null; for example, "4" gives 审核完成.
     */
    public static String getDescriptionByStatus(String contractStatus) {
        for (ContractChangeStatusEnum cgreementEnum : ContractChangeStatusEnum.values()) {
            if (cgreementEnum.getContractStatus().equals(contractStatus)) {
                return cgreementEnum.getDescription();
            }
        }
        return null;
    }
}
