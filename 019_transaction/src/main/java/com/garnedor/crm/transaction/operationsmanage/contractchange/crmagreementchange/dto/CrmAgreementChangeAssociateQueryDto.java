/*
 * Adds a free-text keyword and a nested dataset1 condition object to the fields inherited from the
 * associative-query base. Neither has a default, so both stay null until set.
 */
package com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.dto;

import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeQueryDto;

public class CrmAgreementChangeAssociateQueryDto extends AssociativeQueryDto {

    /** 关键字 */
    private String keyWord;

    /** 查询条件 */
    private CrmAgreementChangeCrmagreementchangedataset1 dto;

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public CrmAgreementChangeCrmagreementchangedataset1 getDto() {
        return dto;
    }

    public void setDto(CrmAgreementChangeCrmagreementchangedataset1 dto) {
        this.dto = dto;
    }
}
