/*
 * String codes shared by the charging-wall (充电墙) marketing module. They cover the wall's publish
 * states, each customer's claim, follow and sign states, display and search modes, save flags,
 * rule codes, message paths, module IDs, view and permission scopes, and stage codes. Interface
 * fields are implicitly public static final, so callers read them as constants and compare stored
 * values against them. The same digit recurs across groups ("1" is unpublished, claimed, list view
 * and more), so a value means something only within its own group.
 */
package com.garnedor.crm.marketing.util;

/**
 * <p>
 * 充电墙常量
 */
public interface WallchartCommonConstants {
    /**
     *未发布
     */
    public static final String WALLCHART_STATUS_UNPUBLISHED = "1";

    /**
     *发布中
     */
    public static final String WALLCHART_STATUS_RUNNING = "2";

    /**
     *已结束
     */
    public static final String WALLCHART_STATUS_CLOSED = "3";

    /**
     *未领取
     */
    public static final String WALLCHART_CUSTOMER_STATUS_DEFAULT = "0";

    /**
     *已领取
     */
    public static final String WALLCHART_CUSTOMER_STATUS_CONNECTED = "1";

    /**
     *跟进中
     */
    public static final String WALLCHART_CUSTOMER_STATUS_FOLLOW = "2";

    /**
     *已签约
     */
    public static final String WALLCHART_CUSTOMER_STATUS_SIGNED = "3";

    /**
     *已结束
     */
    public static final String WALLCHART_CUSTOMER_STATUS_CLOSED = "4";

    /**
     *工作台-充电墙-列表展示
     */
    public static final String WALLCHART_SHOW_TYPE_LIST = "1";

    /**
     *工作台-充电墙-地图展示
     */
    public static final String WALLCHART_SHOW_TYPE_MAP = "2";

    /**
     *以客户名称进行检索
     */
    public static final String SYSTEM_CUSTOMER_MATCH_NAME = "1";

    /**
     *以客户编码进行检索
     */
    public static final String SYSTEM_CUSTOMER_MATCH_CODE = "2";

    /**
     * 普通插入数据
     */
    public static final String SAVE_FLAG_INSERT = "0";

    /**
     * 普通编辑数据
     */
    public static final String SAVE_FLAG_UPDATE = "1";

    /**
     * 提交数据 并且伴随有引入客户
     */
    public static final String SAVE_FLAG_INTRODUCE = "2";

    /**
     * 提交数据 并且伴随有复制
     */
    public static final String SAVE_FLAG_COPY = "3";

    /**
     * 领取规则 按联系人领取
     */
    public static final String CONNECT_RULE_CONTACT = "1";

    /**
     * 跟进规则 按商机跟进
     */
    public static final String FOLLOW_RULE_OPPORTUNITY = "1";

    /**
     * 签约规则 按赢单签约
     */
    public static final String SIGN_RULE_OPPORTUNITY_WIN = "1";

    /**
     * 客户状态正常
     */
    public static final String ACCOUNT_STATUS_NORMAL = "1";

    /**
     * 客户充电墙地址
     */
    public static final String CUSTOMER_EIM_MESSAGE_URL = "/crm/gt/gtzz/xxzl";

    /**
     * 客户充电墙地址
     */
    public static final String CUSTOMER_SYS_MESSAGE_URL = "/crm/wallchart/wallCustomerDetails";

    /**
     * 充电墙地址
     */
    public static final String WALLCHART_EIM_MESSAGE_URL = "/crm/gt/gtzz/xxzl";

    /**
     * 充电墙地址
     */
    public static final String WALLCHART_SYS_MESSAGE_URL = "/crm/wallchart/wallDetails";

    /**
     *  模块ID 充电墙
     */
    public static final String WALLCHART_MODULE_ID = "wallchart";

    /**
     *  模块ID 客户池
     */
    public static final String WALLCHART_CUSTOMER_MODULE_ID = "wallCustomer";

    /**
     *  工作台-我的充电墙
     */
    public static final String WALLCHART_VIEW_MY_WALLCHART = "4";

    /**
     *  工作台-全部充电墙
     */
    public static final String WALLCHART_VIEW_All_WALLCHART = "0";

    /**
     *  充电墙客户-权限-全部
     */
    public static final String WALLCHART_CUSTOMER_PERMISSION_ALL = "1";

    /**
     *  充电墙客户-权限-同部门
     */
    public static final String WALLCHART_CUSTOMER_PERMISSION_DEPT = "2";

    /**
     *  充电墙客户-权限-自己
     */
    public static final String WALLCHART_CUSTOMER_PERMISSION_SELF = "3";

    /**
     * 父级阶段角色
     */
    public static final String STAGE_CBJQ = "2";

    /**
     * Stage codes are strings, so callers must compare them with equals, not as numbers or with
     * ==; this code follows STAGE_CBJQ's "2".
     */
    public static final String STAGE_JSJL = "3";

    /**
     * Codes "2" through "6" are each used by exactly one stage constant, so a stored code maps
     * back to a single stage.
     */
    public static final String STAGE_SWTP = "4";

    /**
     * Being strings, these codes compare by text: "5" equals only "5", and a padded form such as
     * "05" would not match.
     */
    public static final String STAGE_TBJD = "5";

    /**
     * Highest stage code here; adding a stage means choosing a code not already used in this
     * group.
     */
    public static final String STAGE_TQKG = "6";

}
