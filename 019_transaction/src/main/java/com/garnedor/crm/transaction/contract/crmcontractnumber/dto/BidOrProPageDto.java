/*
 * Holds the paging numbers, search text, flags, user security level, unit id and contract id
 * posted to the bid/product and main-contract lookups; Lombok @Data generates the accessors.
 */
package com.garnedor.crm.transaction.contract.crmcontractnumber.dto;

import lombok.Data;

@Data
public class BidOrProPageDto {

    private Integer current;
    private Integer size;
    private String bidProductFlag;
    private String addContractFlag;
    private String bidProductSearchName;
    private String contractSearchName;
    //用户密级
    private Integer userSecurityLevel;
    //当前用户所属单位id
    private Long unitId;
    private String contractId;
}
