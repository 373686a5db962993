/*
 * Defines the work-order module code used for data-permission lookups.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.constant;

public interface WorkOrderConstant {
    /**
     * 数据权限 - 工单模块编码
     */
    String DATA_RIGHT_MODULE = "14";
}
