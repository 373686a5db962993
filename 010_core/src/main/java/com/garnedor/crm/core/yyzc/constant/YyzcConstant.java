/*
 * Constants for the yyzc module: two opportunity-stage keys and the role id that grants access to
 * all customers.
 */
package com.garnedor.crm.core.yyzc.constant;

public interface YyzcConstant {
    /**
     * 商机合同
     */
    String STAGE_ID_CONTRACT="stage_id_contract";;

    /**
     * 洽谈阶段
     */
    String STAGE_ID_BIDDING_INFO="stage_id_bidding_info";

    /**
     * 营运中台-客户查询拥有所有客户角色
     */
    Long YYZC_SELECT_ALL_CUSTOMER_ROLE=951776759727267840L;
}
