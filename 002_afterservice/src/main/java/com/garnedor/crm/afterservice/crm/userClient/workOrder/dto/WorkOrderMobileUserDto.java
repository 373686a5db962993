/*
 * Extends the work order entity with extra fields for the customer-side mobile detail view. These
 * are a display name for the service status, attachment ID lists for the order and for its
 * acceptance record, and the acceptance and evaluation records themselves. The added fields hold
 * no logic and start as null until a setter is called, so readers must allow for null lists and
 * records.
 */
package com.garnedor.crm.afterservice.crm.userClient.workOrder.dto;

import com.garnedor.crm.afterservice.crm.fwgd.crmtktacceptrecords.model.CrmTktAcceptRecords;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktevaluaterecords.model.CrmTktEvaluateRecords;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktworkorders.model.CrmTktWorkOrders;

import java.util.List;

/**
 * 移动端用户端的工单Dto
 *
 *
 */
public class WorkOrderMobileUserDto extends CrmTktWorkOrders {

    /**
     * 服务状态名称
     */
    private String serviceStatusName;

    /**
     * 服务工单附件ID
     */
    private List<Long> fileIdList;

    /**
     * 受理记录
     */
    private CrmTktAcceptRecords acceptRecord;

    /**
     * 受理记录附件
     */
    private List<Long> acceptFileIdList;

    /**
     * 服务评价记录
     */
    private CrmTktEvaluateRecords evaluateRecord;

    /**
     * 获取服务状态名称
     *
     * @return 服务状态名称
     */
    public String getServiceStatusName() {
        // Null unless a caller has set it; nothing in this class derives it from the inherited
        // status field.
        return serviceStatusName;
    }

    /**
     * 设置服务状态名称
     *
     * @param serviceStatusName 服务状态名称
     */
    public void setServiceStatusName(String serviceStatusName) {
        this.serviceStatusName = serviceStatusName;
    }

    /**
     * 获取工单附件id集
     *
     * @return 附件id集
     */
    public List<Long> getFileIdList() {
        return fileIdList;
    }

    /**
     * 设置工单附件id集
     */
    public void setFileIdList(List<Long> fileIdList) {
        // Stores the given list object itself rather than a copy, so later changes the caller
        // makes to that list show through getFileIdList; null is stored as is.
        this.fileIdList = fileIdList;
    }

    /**
     * 获取受理记录
     *
     * @return 受理记录
     */
    public CrmTktAcceptRecords getAcceptRecord() {
        return acceptRecord;
    }

    /**
     * 设置受理记录
     */
    public void setAcceptRecord(CrmTktAcceptRecords acceptRecord) {
        this.acceptRecord = acceptRecord;
    }

    /**
     * 获取受理记录附件id集
     *
     * @return 附件id集
     */
    public List<Long> getAcceptFileIdList() {
        return acceptFileIdList;
    }

    /**
     * 设置受理记录附件id集
     */
    public void setAcceptFileIdList(List<Long> acceptFileIdList) {
        // Same reference semantics as setFileIdList: the list is shared with the caller, and null
        // is kept.
        this.acceptFileIdList = acceptFileIdList;
    }

    /**
     * 获取评价记录
     *
     * @return 评价记录
     */
    public CrmTktEvaluateRecords getEvaluateRecord() {
        return evaluateRecord;
    }

    /**
     * 设置评价记录
     */
    public void setEvaluateRecord(CrmTktEvaluateRecords evaluateRecord) {
        // Both record fields are independent of the inherited entity fields, so setting them does
        // not change any order data.
        this.evaluateRecord = evaluateRecord;
    }
}
