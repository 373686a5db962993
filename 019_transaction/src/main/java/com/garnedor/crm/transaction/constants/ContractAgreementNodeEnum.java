/*
 * Lists the steps of the agreement approval flow. Each step pairs a node code from 0 to 10, a
 * readable description, and the BPM node key that identifies the step in the process. The node
 * code and description are fixed, while setBpmNodeKey lets the BPM key be reassigned at runtime.
 */
package com.garnedor.crm.transaction.constants;

public enum ContractAgreementNodeEnum {

    /**
     * *   初始化
     */
    AGREEMENT_START("0", "开始", "hussar_8"),
    /**
     * *   申请
     */
    AGREEMENT_APPLY("1", "申请", "hussar_9"),
    /**
     * *   本部门审核（所级评审）
     */
    AGREEMENT_DEPT_LEADER_APPOVE_ACCESS("2", "本部门审核（所级评审）", "hussar_21"),
    /**
     * *   本室领导审核（所级评审）
     */
    AGREEMENT_COMPANY_LEADER_APPOVE_ACCESS("3", "本室领导审核（所级评审）", "hussar_24"),
    /**
     * *   军工处审批（所级评审）
     */
    AGREEMENT_JGC_APPOVE_ACCESS("4", "军工处审批（所级评审）", "hussar_26"),
    /**
     * *   军工处领导审批（所级评审）
     */
    AGREEMENT_JGC_LEADER_APPOVE_ACCESS("5", "军工处领导审批（所级评审）", "hussar_28"),
    /**
     * *   申请人员上传附件（所级评审）
     */
    AGREEMENT_UPLOAD_FILE_ACCESS("6", "申请人员上传附件（所级评审）", "hussar_32"),
    /**
     * *   本室领导审核
     */
    AGREEMENT_COMPANY_LEADER_APPOVE("7", "本室领导审核", "hussar_11"),
    /**
     * *   军工处领导审批
     */
    AGREEMENT_JGC_LEADER_APPOVE("8", "军工处领导审批", "hussar_34"),
    /**
     * *   军工处归档
     */
    AGREEMENT_JGC_ARCHIVE("9", "军工处归档", "hussar_37"),
    /**
     * *   结束
     */
    AGREEMENT_FINISH("10", "结束", "hussar_17");

    /**
     * 节点key
     */
    private String node;
    /**
     * 节点描述
     */
    private String description;
    /**
     * BPM中的节点key
     */
    private String bpmNodeKey;

    /**
     * Called once per constant, in declaration order, when the enum class is initialized.
     */
    ContractAgreementNodeEnum(String node, String description, String bpmNodeKey) {
        this.node = node;
        this.description = description;
        this.bpmNodeKey = bpmNodeKey;
    }

    public String getNode() {
        return node;
    }

    public String getDescription() {
        return description;
    }

    public String getBpmNodeKey() {
        return bpmNodeKey;
    }

    /**
     * Changes the key on the single shared constant, so every caller in the JVM sees the new value
     * afterwards; node and description have no setters.
     */
    public void setBpmNodeKey(String bpmNodeKey) {
        this.bpmNodeKey = bpmNodeKey;
    }
}
