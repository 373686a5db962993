/*
 * Extends the product assignment rule with a list of rule members, so one object carries both the
 * rule and its members.
 */
package com.garnedor.crm.core.leads.vo;

import com.garnedor.crm.core.leads.model.CrmProductAssignRule;
import com.garnedor.crm.core.leads.model.CrmProductAssignRuleMember;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * <p>
 * 产品自动分配规则表vo
 * </p>
 *
 */
@ApiModel(value="产品自动分配规则表vo")
public class CrmProductAssignRuleVo extends CrmProductAssignRule {

    /**
     * The setter keeps the caller's list reference as given, and the field stays null until it is
     * set.
     */
    @ApiModelProperty(value="产品团队成员")
    private List<CrmProductAssignRuleMember> memberList;

    public List<CrmProductAssignRuleMember> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<CrmProductAssignRuleMember> memberList) {
        this.memberList = memberList;
    }
}
