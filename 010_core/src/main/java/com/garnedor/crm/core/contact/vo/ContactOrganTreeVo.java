/*
 * Node of a lazily loaded, icon-free tree, typed by itself and String through its base class. Each
 * node is either an organisation, described by organName, or a person, marked by userFlag and
 * carrying a ContactEntityVo. The contact service returns this type as the customer organisation
 * tree.
 */
package com.garnedor.crm.core.contact.vo;

import com.garnedor.hussar.common.treemodel.AbstractNoIconHussarLazyTreeDefinition;

public class ContactOrganTreeVo extends AbstractNoIconHussarLazyTreeDefinition<ContactOrganTreeVo, String> {

    /**
     * 是否人员
     */
    private Boolean userFlag;

    /**
     * 组织名称
     */
    private String organName;

    /**
     * 联系人
     */
    private ContactEntityVo contact;

    /**
     * Boolean wrapper, so the value can be null as well as true or false; callers must handle
     * null.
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

    public ContactEntityVo getContact() {
        return contact;
    }

    public void setContact(ContactEntityVo contact) {
        this.contact = contact;
    }
}
