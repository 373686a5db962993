/*
 * Tree node for a lazily loaded tree, typed to itself and String in its Hussar base class, that
 * adds plain mutable fields: a person-node flag, an organisation name, and the contact character
 * and contact entities the node carries. The accessors only read and write these fields, with no
 * checks.
 */
package com.garnedor.crm.core.contactcharacter.vo;

import com.garnedor.crm.core.contact.model.ContactEntity;
import com.garnedor.crm.core.contactcharacter.model.ContactCharacterEntity;
import com.garnedor.hussar.common.treemodel.AbstractNoIconHussarLazyTreeDefinition;

/**
 * <p>
 * 干系人
 * <p/>
 *
 */
public class ContactCharacterTreeVo extends AbstractNoIconHussarLazyTreeDefinition<ContactCharacterTreeVo, String> {
    /**
     * 是否是人员节点
     */
    private Boolean userFlag;

    /**
     * 节点 所在单位名称 或所在部门名称
     */
    private String organName;

    /**
     * Contact character entity attached to this node. Nothing here ties it to userFlag, and it
     * stays null until set.
     */
    private ContactCharacterEntity contactCharacter;

    /**
     * Contact entity attached to this node. Like contactCharacter, it is null until a caller sets
     * it.
     */
    private ContactEntity contact;


    /**
     * Boxed Boolean, so callers must handle null when the flag was never set.
     */
    public Boolean getUserFlag() {
        return userFlag;
    }

    public void setUserFlag(Boolean userFlag) {
        this.userFlag = userFlag;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public ContactCharacterEntity getContactCharacter() {
        return contactCharacter;
    }

    public void setContactCharacter(ContactCharacterEntity contactCharacter) {
        this.contactCharacter = contactCharacter;
    }

    public ContactEntity getContact() {
        return contact;
    }

    public void setContact(ContactEntity contact) {
        this.contact = contact;
    }
}
