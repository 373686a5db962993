/*
 * Shared codes for the opportunity pool: member roles, visibility levels, member kinds, rule
 * kinds, join kinds, config keys, on/off switches, export paging defaults and rule identifiers.
 * The fields are public static but not final, so an assignment anywhere changes the value every
 * reader sees.
 */
package com.garnedor.crm.core.crm.opportunitypool.opportunitypool.constant;

public class OpportunityPoolConstant {
    /**
     * 成员角色（1:普通员工 2:管理员）
     */
    public static String POOL_MEMBER_ROLE_NORMAL = "1";
    public static String POOL_MEMBER_ROLE_MANAGER = "2";
    /**
     * 公海池可视范围
     */
    public static String POOL_MEMBER_PERMISSION_NO = "noPermission";
    public static String POOL_MEMBER_PERMISSION_NORMAL = "isNormal";
    public static String POOL_MEMBER_PERMISSION_MANAGE = "isManage";
    /**
     * 成员类型（1:用户 2:组织 3:角色）
     */
    public static String POOL_MEMBER_TYPE_USER = "1";
    public static String POOL_MEMBER_TYPE_STRU = "2";
    public static String POOL_MEMBER_TYPE_ROLE = "3";
    /**
     * 规则类型（1:回收 2:认领）
     */
    public static String RULE_RECOVERY = "1";
    public static String RULE_CLAIM = "2";
    public static String RULE_MODULE_OPPORTUNITY_POOL = "opportunityPool";
    /**
     * Join kinds reuse the same digits as the role, member-type and rule-type codes, so a "1" only
     * has meaning next to the field it was read from.
     */
    public static String JOIN_TYPE_AUTO = "1";
    public static String JOIN_TYPE_MANUAL = "2";
    public static String JOIN_TYPE_TRANS = "3";
    public static String CONFIG_KEY_OLD_POOL_FIRST = "old_pool_first";
    public static String CONFIG_KEY_OPEN_POOL = "open_pool";
    public static Integer DEFAULT_EXPORT_PAGE_CURRENT = 1;
    public static Integer DEFAULT_EXPORT_PAGE_SIZE = 10000;
    public static String SWITCH_CLOSE = "0";
    public static String SWITCH_OPEN = "1";

    /**
     * 公海池规则
     */
    public static String AUTO_RECYCLE_RULE_1 = "rule1";
    public static String AUTO_RECYCLE_RULE_2 = "rule2";
    /**
     * Claim codes equal the auto-recycle codes, and the transfer code below is also "rule1", so a
     * rule string alone cannot tell which kind of rule it is.
     */
    public static String CLAIM_RULE_1 = "rule1";
    public static String CLAIM_RULE_2 = "rule2";
    public static String AUTO_RE_RECYCLE_RULE_1 = "re-rule1";
    public static String AUTO_RE_RECYCLE_RULE_2 = "re-rule2";
    public static String AUTO_TRANSFER_RULE = "rule1";
}
