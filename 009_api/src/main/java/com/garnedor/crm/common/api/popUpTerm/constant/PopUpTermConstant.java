package com.garnedor.crm.common.api.popUpTerm.constant;

/**
 * @Description 弹窗表常量
 */
public interface PopUpTermConstant {

    /**
     * 首页跟期待弹窗
     */
    String POP_UP_POINT_INDEX = "1";

    /**
     * 市场营销商机候放入回收池弹窗
     */
    String POP_UP_POINT_OPPORTUNITY = "2";
}
