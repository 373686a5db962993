/*
 * Holds a relation id, a stru id and a province, with no accessors.
 */
package com.garnedor.crm.common.organUser.vo;

public class StruAddressRelationVo {
    private Long relationId;
    private Long struId;
    private String province ;

}
