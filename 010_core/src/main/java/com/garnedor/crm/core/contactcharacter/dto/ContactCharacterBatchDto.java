/*
 * Bundles one opportunity id with a list of contact role entities, so that a batch of role records
 * can be handled for a single opportunity while keeping the query fields inherited from QueryDto.
 */
package com.garnedor.crm.core.contactcharacter.dto;

import com.garnedor.crm.core.contactcharacter.model.ContactCharacterEntity;
import com.garnedor.crm.core.utills.QueryDto;

import java.util.List;

/**
 * 联系人商机角色关系
 */
public class ContactCharacterBatchDto extends QueryDto<ContactCharacterEntity> {

    private String opportunityId;

    /**
     * Null until set; the getter returns the stored list itself, not a copy.
     */
    private List<ContactCharacterEntity> contactCharacterList;

    public String getOpportunityId() {
        return opportunityId;
    }

    public void setOpportunityId(String opportunityId) {
        this.opportunityId = opportunityId;
    }

    public List<ContactCharacterEntity> getContactCharacterList() {
        return contactCharacterList;
    }

    public void setContactCharacterList(List<ContactCharacterEntity> contactCharacterList) {
        this.contactCharacterList = contactCharacterList;
    }
}
