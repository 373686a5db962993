/*
 * Adds a single String creation-time flag, stored as given, to the inherited ContactDto fields for
 * contact-activity queries.
 */
package com.garnedor.crm.analysis.intelligentanalysis.dto;

import com.garnedor.crm.core.contact.dto.ContactDto;

/**
 * <p>
 * 联系人活动DTO
 * </p>
 */
public class SalespersonAnalysisContactDto extends ContactDto {

    /** 创建时间标志 */
    private String createTimeFlag;

    public String getCreateTimeFlag() {
        return createTimeFlag;
    }

    public void setCreateTimeFlag(String createTimeFlag) {
        this.createTimeFlag = createTimeFlag;
    }
}
