/*
 * A mutable node for a lazily loaded tree of organisations and users, with one private field and a
 * plain getter/setter pair per property. It extends the library's tree base class with itself as
 * the node type and Long as the key type. The account-status field carries a @Trans mapping whose
 * refs entry points at transAccoutStatusName, so the raw value and its display name travel
 * together.
 */
package com.garnedor.crm.common.organUser.vo;

import com.garnedor.hussar.common.treemodel.AbstractNoIconHussarLazyTreeDefinition;
import com.garnedor.hussar.support.transdict.core.anno.Trans;

public class OrganUserTreeVo extends AbstractNoIconHussarLazyTreeDefinition<OrganUserTreeVo, Long> {

    /* 部门编号 */
    private String code;

    /* 部门类型 */
    private String types;

    /* 部门包含用户数量 */
    private Integer userCount;

    /* treeIcon */
    private String icon;

    /**
     * The refs string "transAccoutStatusName#label" must match the field name below exactly,
     * misspelling included; renaming that field without updating this string breaks the link.
     */
    @Trans(type = "field_trans",
            namespace = "TranslateDict", key = "account_state",
            queryFields = { "value", "type"},
            refs = {"transAccoutStatusName#label"})
    private String accountStatus;

    private String transAccoutStatusName;

    //机构类型
    private String organType;

    //组织密级
    private String securityLevelLabel;

    /**
     * Its accessors use a lowercase v, so bean-based mapping sees the property as
     * securityLevelvalue.
     */
    private String securityLevelvalue;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public Integer getUserCount() {
        return userCount;
    }

    /**
     * userCount is a boxed Integer, so it stays null until set rather than defaulting to zero.
     */
    public void setUserCount(Integer userCount) {
        this.userCount = userCount;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(String accountStatus) {
        this.accountStatus = accountStatus;
    }

    public String getOrganType() {
        return organType;
    }

    public void setOrganType(String organType) {
        this.organType = organType;
    }

    public String getTransAccoutStatusName() {
        return transAccoutStatusName;
    }

    public void setTransAccoutStatusName(String transAccoutStatusName) {
        this.transAccoutStatusName = transAccoutStatusName;
    }

    public String getSecurityLevelLabel() {
        return securityLevelLabel;
    }

    public void setSecurityLevelLabel(String securityLevelLabel) {
        this.securityLevelLabel = securityLevelLabel;
    }

    public String getSecurityLevelvalue() {
        return securityLevelvalue;
    }

    public void setSecurityLevelvalue(String securityLevelvalue) {
        this.securityLevelvalue = securityLevelvalue;
    }
}
