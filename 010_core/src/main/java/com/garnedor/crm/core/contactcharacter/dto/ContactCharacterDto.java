/*
 * Filter object for contact role queries. Lombok @Data generates the accessors, and callSuper
 * makes equals and hashCode also compare the state inherited from QueryDto.
 */
package com.garnedor.crm.core.contactcharacter.dto;

import com.garnedor.crm.core.contactcharacter.model.ContactCharacterEntity;
import com.garnedor.crm.core.utills.QueryDto;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 联系人商机角色关系
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ContactCharacterDto extends QueryDto<ContactCharacterEntity> {


    /**
     * Record id; the only Long field here, while the other ids are Strings.
     */
    private Long id;
    /**
     * 联系人ids
     */
    private List<String> ids;

    /**
     * 是否删除
     */
    private String delFlag;

    /**
     * 商机id
     */
    private String opportunityId;

    /**
     * 联系人id
     */
    private String contactId;

    /**
     * 商机立项状态
     */
    private String opportunityScreening;

    /**
     * 联系人ids集合
     */
    private List<String> contactIds;
}
