/*
 * Carries request inputs for contract queries and for handing a contract from one person in charge
 * to another: a flow-status filter, a security level, paging and sort settings, a free input
 * value, and the contract id with old and new person ids and names plus a keep flag. All state
 * sits in plain fields reached through getters and setters, with no checks or defaults beyond
 * Java's own, and toString reports only the status filter and the security level.
 */
package com.garnedor.crm.transaction.contract.crmagreement.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.util.List;

/**
 * http请求入参
 */
public class CrmAgreementCrmagreementdataset1 implements BaseEntity {

    private static final long serialVersionUID = 1L;


    /*
    *合同流程状态使用
    */
    private String crmAgreementflowStatusEqual;

    /**
     * 密级
     */
    private Integer securityLevel;

    //分页标志符
    private int current;

    //每页显示条数
    private int size;

    //排序参数
    private List<OrderItem> orders;

    /*
     * 输入值
     */
    private String inValues;

    /*
    * 合同id
    */
    private String agreementId;


    /*
      新负责人ID
    */
    private String newChargePersonId;

    /*
       新负责人
    */
    private String newChargePersonName;

    /*
    *原负责人ID
    */
    private String oldChargePersonId;

    /*
     *原负责人
    */
    private String oldChargePersonName;

    /*
        是否保留原负责人
    */
    private String keepFlag;

    public String getOldChargePersonId() {
        return oldChargePersonId;
    }

    public void setOldChargePersonId(String oldChargePersonId) {
        this.oldChargePersonId = oldChargePersonId;
    }

    public String getOldChargePersonName() {
        return oldChargePersonName;
    }

    public void setOldChargePersonName(String oldChargePersonName) {
        this.oldChargePersonName = oldChargePersonName;
    }

    public String getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(String agreementId) {
        this.agreementId = agreementId;
    }

    public String getNewChargePersonId() {
        return newChargePersonId;
    }

    public void setNewChargePersonId(String newChargePersonId) {
        this.newChargePersonId = newChargePersonId;
    }

    public String getNewChargePersonName() {
        return newChargePersonName;
    }

    public void setNewChargePersonName(String newChargePersonName) {
        this.newChargePersonName = newChargePersonName;
    }

    /**
     * The keep flag is a free String, so nothing here limits it to particular values or turns it
     * into a true/false answer.
     */
    public String getKeepFlag() {
        return keepFlag;
    }

    public void setKeepFlag(String keepFlag) {
        this.keepFlag = keepFlag;
    }

    public String getCrmAgreementflowStatusEqual() {
        return crmAgreementflowStatusEqual;
    }

    public void setCrmAgreementflowStatusEqual(String crmAgreementflowStatusEqual) {
        this.crmAgreementflowStatusEqual = crmAgreementflowStatusEqual;
    }

    /**
     * An Integer, so it returns null when no level was given, unlike current and size, which
     * cannot be null.
     */
    public Integer getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
    }

    /**
     * A primitive int, so an unset page number reads as 0, not null, and a missing value cannot be
     * told apart from an explicit 0.
     */
    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Returns the stored list itself, so edits a caller makes to it change this object's sort
     * settings; it is null until set.
     */
    public List<OrderItem> getOrders() {
        return orders;
    }

    public void setOrders(List<OrderItem> orders) {
        this.orders = orders;
    }

    public String getInValues() {
        return inValues;
    }

    public void setInValues(String inValues) {
        this.inValues = inValues;
    }

    @Override
    public String toString() {
        // Only the two filter fields appear, under the label crmagreementdataset1, so ids, names,
        // paging and sort values never show in this text.
        return "crmagreementdataset1{" +
            "crmAgreementflowStatusEqual=" + crmAgreementflowStatusEqual +
            ", securityLevel=" + securityLevel +
        "}";
    }
}
