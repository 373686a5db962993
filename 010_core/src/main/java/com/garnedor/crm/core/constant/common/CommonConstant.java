package com.garnedor.crm.core.constant.common;

/**
 * Interface fields are implicitly public static final. The String and primitive constants are
 * compile-time constants and get inlined into callers, so changing a value means recompiling every
 * class that uses it. The same code recurs across groups: "3" is VIEW_JOIN, CONTACT_VIEW_FOCUS and
 * VIEW_UNASSIGNED. A value therefore only means something next to the constant of its own group.
 * The stage_*_value strings sit just below Long.MAX_VALUE, with close equal to it. They parse as
 * long and sort after every ordinary stage number.
 */
public interface CommonConstant {

    //====================================通用====================================
    /**
     * 否
     */
    String DEL_FLAG_NO = "0";

    /**
     * 是
     */
    String DEL_FLAG_YES = "1";

    /**
     * 默认
     */
    String DEL_FLAG_DEFAULT = "2";

    /**
     * 今天
     */
    String VIEW_TODAY = "0";

    /**
     * 本周
     */
    String VIEW_WEEK = "1";

    /**
     * 上周
     */
    String LAST_VIEW_WEEK = "11";

    /**
     * 下周
     */
    String NEXT_VIEW_WEEK = "8";

    /**
     * 本月
     */
    String VIEW_MONTH = "2";

    /**
     * 上月
     */
    String LAST_VIEW_MONTH = "12";

    /**
     * 下月
     */
    String NEXT_VIEW_MONTH = "9";

    /**
     * 本季
     */
    String VIEW_QUARTER = "3";

    /**
     * 本年
     */
    String VIEW_YEAR = "4";

    /**
     * 明年
     */
    String VIEW_NEXT_YEAR = "5";

    /**
     * 自定义
     */
    String VIEW_DEFINED = "6";

    /**
     * 全部
     */
    String VIEW_ALL_TIME = "10";

    /**
     * 去年
     */
    String VIEW_LAST_YEAR = "7";

    /**
     * 昨日
     */
    String VIEW_YESTERDAY = "13";

    //-----------线索、客户、联系人、商机视图-----------

    /**
     * 0、全部
     */
    String VIEW_ALL = "0";

    /**
     * 1、我负责的
     */
    String VIEW_MY_ALL = "1";

    /**
     * 2、由我创建的
     */
    String VIEW_MYSELF = "2";

    /**
     * 3、由我参与的
     */
    String VIEW_JOIN = "3";

    /**
     * 6、商机上报
     */
    String VIEW_OPPORTUNITY_REPORTING = "6";

    /**
     * 10、关注
     */
    String VIEW_FOCUS = "10";

    //-----------客户视图-----------
    /**
     * 4、关注的
     */
    String CUSTOMER_VIEW_FOCUS = "4";

    //-----------联系人视图-----------
    /**
     * 3、关注的
     */
    String CONTACT_VIEW_FOCUS = "3";

    //-----------线索视图-----------
    /**
     * 3、未分配的
     */
    String VIEW_UNASSIGNED = "3";

    /**
     * 4、变更的
     */
    String VIEW_CHANGE = "4";

    /**
     * 5、放弃的
     */
    String VIEW_ABANDON = "5";

    /**
     * 6、未处理
     */
    String VIEW_UNPROCESSED = "6";

    /**
     * 8、关闭的
     */
    String VIEW_CLOSE = "8";

    //-----------商机视图-----------
    /**
     * 4、审核赢单
     */
    String VIEW_WIN_OPPORTUNITY = "4";

    /**
     * 5、审核输单
     */
    String VIEW_LOSE_OPPORTUNITY = "5";

    /**
     * 6、审核搁置
     */
    String VIEW_SUSPEND_OPPORTUNITY = "6";

    /**
     * 4、审核放弃
     */
    String VIEW_OPPORTUNITY_ABANDON = "4";

    /**
     * 5、审核未分配
     */
    String VIEW_OPPORTUNITY_UNASSIGNED = "5";

    /**
     * 通用是0
     */
    String YES_NO_0 = "0";

    /**
     * 通用否1
     */
    String YES_NO_1 = "1";

    /**
     * 附件上传
     */
    String ENCLOSURE_TYPE_LIST = "附件上传";

    /**
     * 记录上传
     */
    String ENCLOSURE_TYPE_RECORD = "记录上传";

    /**
     * 1：文件
     */
    String ENCLOSURE_TYPE_FILE = "1";

    /**
     * 2：图片
     */
    String ENCLOSURE_TYPE_IMG = "2";

    /**
     * 1：可上传不可下载
     */
    String UPLOAD_DOCBASE = "1";

    /**
     * 用户id
     */
    String USER_ID = "userId";

    /**
     * 赢单
     */
    String WIN_OPPORTUNITY = "1";

    /**
     * 输单
     */
    String LOSE_OPPORTUNITY = "3";

    /**
     * 是否负责人 1是
     */
    String IS_CHARGE_YES = "1";

    /**
     * 是否负责人 0否
     */
    String IS_CHARGE_NO = "0";

    /**
     * 参与人是否有修改权限 1是
     */
    String MODIFY_POWER_YES = "1";

    /**
     * 参与人是否有修改权限 0否
     */
    String MODIFY_POWER_NO = "0";

    /**
     *  业务类型：1、客户
     */
    String businessType_customer = "1";

    /**
     *  业务类型：2、商机
     */
    String businessType_opportunity = "2";

    /**
     *  业务类型：3、联系人
     */
    String businessType_contact = "3";

    /**
     *  业务类型：4、线索
     */
    String businessType_leads = "4";

    /**
     *  业务类型：5、市场活动
     */
    String businessType_market = "5";

    /**
     *  业务类型：8、任务
     */
    String businessType_task = "8";

    /**
     *  业务类型：10、产品
     */
    String businessType_product = "10";

    /**
     *  业务类型：12、竞争对手
     */
    String businessType_competitor = "12";

    /**
     *  业务类型：13、成功案例
     */
    String businessType_successcase = "13";

    /**
     *  业务类型：14、墙绘客户
     */
    String businessType_wallchart = "14";

    /**
     *  业务类型：15、墙绘客户联系人
     */
    String businessType_wallCustomer = "15";

    /**
     *  业务类型：17、代理商
     */
    String businessType_agent = "17";

    /**
     *  业务类型：18、代理商联系人
     */
    String businessType_agent_contact = "18";

    /**
     *  业务类型：19、价目表
     */
    String businessType_price_list = "19";

    /**
     *  业务类型：20、报价单
     */
    String businessType_quotation = "20";

    /**
     *  业务类型：21、竞争对手联系人
     */
    String businessType_competitor_contact = "21";

    /**
     *  业务类型：22、商机上报
     */
    String businessType_opportunity_pool = "22";

    /**
     * 成员角色：6、一般人员
     */
    String memberRole_general = "6";

    /**
     * 成员角色：7、服务人员
     */
    String memberRole_provider = "7";

    /**
     * 成员角色：8、市场分析经理
     */
    String memberRole_marketing_manager = "8";

    /**
     * 成员角色：5、联合跟进人
     */
    String MEMBERROLE_UNITE_FOLLOW_UP = "5";

    /**
     * 商机阶段展示停留天数
     */
    long OPPORTUNITY_SHOW_STOP_DAYS = 10;

    //------------------产品为公共，租户id为0的产品------------------
    /**
     * 2、共享的/租户的
     */
    String PRODUCT_ALL = "2";

    /**
     * 3、补贴产品
     */
    String PRODUCT_SUBSIDY = "3";

    /**
     * 补贴 1：是
     */
    String IS_SUBSIDY_YES = "1";

    // ------竞争对手相关类型初始化------

    /**
     * 对手视图：1、全部对手
     */
    String COMPETITOR_ALL = "1";

    /**
     * 对手视图：2、我负责的
     */
    String COMPETITOR_CHARGE = "2";

    /**
     * 对手视图：3、关注的
     */
    String COMPETITOR_FOCUS = "3";

    /**
     * 线索状态：0 市场
     */
     String LEADS_STATE_MARKET = "0";
    /**
     * 线索状态：1 未处理
     */
     String LEADS_STATE_UNPROCESSED =  "1";
    /**
     * 线索状态：2 跟进中
     */
     String LEADS_STATE_FOLLOWING = "2";
    /**
     * 线索状态：3 公海
     */
     String LEADS_STATE_HIGHSEAS = "3";
    /**
     * 线索状态：4 变更
     */
     String LEADS_STATE_CHANGE = "4";
    /**
     * 线索状态：5 未分配
     */
     String LEADS_STATE_UNASSIGNED = "5";
    /**
     * 线索状态：6 放弃
     */
     String LEADS_STATE_ABANDON = "6";
    /**
     * 线索状态：7 关闭
     */
     String LEADS_STATE_CLOSE = "7";
    /**
     * 线索状态：8 赢单
     */
     String LEADS_STATE_WIN = "8";
    /**
     * 线索状态：9 输单
     */
     String LEADS_STATE_LOSE = "9";
    /**
     * 线索状态：10 激活
     */
     String LEADS_STATE_ACTIVATE = "10";
    /**
     * 线索状态：11 未处置
     */
     String LEADS_STATE_UNDISPOSED = "11";
    /**
     * 线索状态：12 已被分配
     */
     String LEADS_STATE_DISTRIBUTE = "12";
    /**
     * 线索状态：13 已被认领
     */
     String LEADS_STATE_CLAIM = "13";


    //------关于客户等级------

    /**
     * 标识
     */
    String DISTINGUISH = "1";

    /**
     * 普通客户等级
     */
    String CUSTOMER_LEVEL_NOMAL = "1";

    /**
     * 竞争力1
     */
    String COMPETENCE_1 = "1";

    /**
     *  竞争力2
     */
    String COMPETENCE_2 = "2";

    /**
     *  商机阶段0：线索
     */
     String stage_leads = "0";
    /**
     *  商机阶段1：调查
     */
     String STAGE_PRELIMINARY = "1";
    /**
     * 商机阶段2：需求
     */
     String STAGE_DEMAND = "2";
    /**
     * 商机阶段3：提案
     */
     String STAGE_PROPOSAL = "3";
    /**
     * 商机阶段5：谈判
     */
     String STAGE_NEGOTIAION = "5";
    /**
     * 商机阶段6：提及
     */
     String STAGE_MENTION = "6";
    /**
     * 商机阶段7：招采
     */
     String STAGE_TENDER = "7";
    /**
     * 商机阶段赢单对应数值
     */
     String stage_win_value = "9223372036854775801";
    /**
     * 商机阶段搁置对应数值
     */
     String stage_suspend_value = "9223372036854775802";
    /**
     * 商机阶段输单对应数值
     */
     String stage_lose_value = "9223372036854775803";
    /**
     * 商机阶段放弃对应数值
     */
     String stage_abandon_value = "9223372036854775806";
    /**
     * 商机阶段关闭对应数值
     */
     String stage_close_value = "9223372036854775807";

    /**tree组件初始化节点id*/
     String treeInitialNode = "11";

    /**按创建时间排序2种
     *1创建时间正序*/
     String creatTimeASC = "1";
    /**2创建时间倒序*/
     String creatTimeDESC = "2";
    /**按变更时间排序2种
     *3变更时间正序*/
     String changeTimeASC = "3";
    /**4变更时间倒序*/
     String changeTimeDESC = "4";
    /**
     * 按跟进时间排序
     * 5、跟进时间晚到早
     */
     String trackTimeASC = "5";
    /**
     * 6、跟进时间早到晚
     */
     String trackTimeDESC = "6";
    
    /**按线索状态排序
     *7线索状态正序
     *8线索状态反序
     */
    String leadStateAsc = "7";
    /**
     * Sort codes 1 to 10 live in one numbering shared by the creation, change, track, lead-state
     * and focus orders.
     */
    String leadStateDesc="8";
    /**按线索激活时间排序
     *3时间正序
     *4时间反序
     */
    String activeTimeASC = "3";
    /**
     * activeTimeASC and activeTimeDESC reuse 3 and 4, the same values as changeTimeASC and
     * changeTimeDESC. A string switch cannot use both as separate case labels, because duplicate
     * labels do not compile.
     */
    String activeTimeDESC = "4";

    /**
     * 关注
     */
    String focusDesc = "9";
    /**
     * In this pair the descending order has the lower code, 9. In the other pairs the ascending
     * order has the lower code.
     */
    String focusAsc = "10";

    /**
     * 已有客户或商机关联情况 0 不关联作为新线索重新跟进分配
     */
    String associatedOthers_not = "0";
    /**
     * 已有客户或商机关联情况 1 只关联已有联系人
     */
    String associatedOthers_contact = "1";
    /**
     * 已有客户或商机关联情况 2 只关联已有商机
     */
    String associatedOthers_opportunity = "2";
    /**
     * 已有客户或商机关联情况 3 只关联已有商机与联系人
     */
    String associatedOthers_all = "3";

    /**放弃次数>2时变成公海数据，字典：1放弃公海*/
    Long ABANDONED_HIGH_SEAS = 1L;

    /** 默认公海，字典：公海词典名称值数值 */
    Long DEFAULT_HIGN_SEAS = 2L;

    /** 拜访填写记录类型：访谈 */
    String VISIT_TYPE_INTERVIEW = "2";

    /** 移动端url地址 **/
    //客户
    String MOBILE_URL_CUSTOMER = "/crm/kh/khxq";
    //联系人
    String MOBILE_URL_CONTACT = "/crm/lxr/lxrxq";
    //渠道联系人
    String MOBILE_URL_AGENT_CONTACT = "/crm/lxr/lxrxq";
    //商机
    String MOBILE_URL_OPPORTUNITY = "/crm/sj/sjxq/xxzl";
    //线索
    String MOBILE_URL_LEADS = "/crm/schd/xsxq";
    //主页
    String MOBILE_URL_INDEX = "/crm/sy/yddsy";
    //任务
    String MOBILE_URL_TASK = "/crm/rw/rwxq";
    //营销活动
    String MOBILE_URL_CAMPAIGN = "/crm/schd/schdxq";
    //产品
    String MOBILE_URL_PRODUCT = "/chanpinguanli/01pageFolder/chanpin/cpxq";

    /** 统一门户路由配置 **/
    //首页
    String UNIFY_WEB_INDEX = "/index";
    //任务
    String UNIFY_WEB_TASK = "/crm/rw/todoTask";
    //线索
    String UNIFY_WEB_LEADS = "/crm/clueDetails?row=";
    //客户
    String UNIFY_WEB_CUSTOMER = "/crm/clientDetails?row=";
    //联系人
    String UNIFY_WEB_CONTACT = "/crm/contactDetails?row=";
    //渠道联系人
    String UNIFY_WEB_AGENT_CONTACT = "/crm/contactAgentDetails?row=";
    //商机
    String UNIFY_WEB_OPPORTUNITY = "/crm/businessDetails?row=";
    //营销活动
    String UNIFY_WEB_CAMPAIGN = "/crm/activityDetails?row=";
    //产品
    String UNIFY_WEB_PRODUCT = "/crm/productDetails?row=";
    //墙绘客户
    String UNIFY_WEB_WALLCHART = "/crm/wallchart/wallDetails?row=";
    //代理商详情
    String UNIFY_WEB_AGENT = "/crm/agentDetails?row=";
    //代理商列表
    String UNIFY_WEB_AGENT_LIST = "/crm/agent/agentList";

    //分公司老总
    Integer companyLeader = 6;

    //领导
    Integer leadership = 5;

    //bg负责人
    Integer bgLeader = 4;

    //销售总经理
    Integer salesGM = 3;

    //营销总监
    Integer salesDirector = 2;

    //普通销售
    Integer salesman = 1;

    //其它角色
    Integer otherRole = 0;

    //只读权限 角色小于0
    Integer readOnly = -1;

    //无权限
    Integer noPermission = -2;

    //未确认权限
    Integer unconfirmedPermission = -3;

    //跟进标准群id
    Long standard_group = 11111L;

    /** 车辆查询初始类型 **/
    //审核状态 待审核
    String VEHICLE_WAIT_AUDIT = "0";
    //审核状态 通过
    String VEHICLE_PASS = "1";
    //审核状态 未通过
    String VEHICLE_NOT_PASS = "2";
    //车辆使用类型 来访、巡访
    String VEHICLE_TYPE_COME = "1";
    //车辆使用类型 服务
    String VEHICLE_TYPE_SERVE = "2";
    //车辆使用类型 送货
    String VEHICLE_TYPE_GO = "3";

    /** 客户特征初始类型 **/
    //客户认证 是
    String MANUAL_STAND_YES = "1";
    //客户认证 否
    String MANUAL_STAND_NO = "2";
    //客户性质 是
    String MANUAL_STATE_YES = "1";
    //客户性质 否
    String MANUAL_STATE_NO = "2";

    /**拜访填写初始类型**/
    //记录类型 来访填写
    String RECORD_TYPE_VISITING = "5";
    //记录类型 邀约
    String RECORD_TYPE_INVIT="7";

    /** 评论初始类型 **/
    //业务类型 销售评论
    String COMMENT_BUSINESS_TYPE = "1";

    /**
     * 商机类型: 售前商机
     */
     String OPPORTUNITY_TYPE_PRODUCT = "1";

    /**
     * 商机类型: 销售商机
     */
     String OPPORTUNITY_TYPE_PROJECT = "2";

    /**
     * 商机类型：个人销售商机
     */
     String OPPORTUNITY_TYPE_PERSON = "3";

    /** 任务状态 **/
    //任务状态 1进行中
    String TASK_STATE_DOING = "1";

    //任务状态 2已完成
    String TASK_STATE_DONE = "2";

    //任务状态 3已取消
    String TASK_STATE_CANCEL = "3";

    /** 地址 **/
    //其它 99
    long PROVINCE_OTHER = 99;

    /** 标签类型等：0、启用 **/
    String DISABLE_FLAG_NO = "0";

    /** 标签类型等：1、禁用 **/
    String DISABLE_FLAG_YES = "1";

    /** 上移：1 **/
    String MOVE_UP = "1";

    /** 下移：2 **/
    String MOVE_DOWN = "2";

    /** 标签范围：0（公共） **/
    String RANGE_PUBLIC = "0";

    /** 标签范围：1（个人） **/
    String RANGE_ONESELF = "1";

    /** 标签范围：2（部分） **/
    String RANGE_PART = "2";

    /** 标签类型：0（默认类型） **/
    String LABEL_TYPE_DEFAULT = "0";

    /** 标签类型：1（自动加载） **/
    String LABEL_TYPE_AUTO = "1";

    /** 1、全部 **/
    String PERMISSION_STRU_TYPE_ALL = "1";

    /** 2、组织机构 **/
    String PERMISSION_STRU_TYPE_DEPT = "2";

    /**
     * 个人
     */
    String PERMISSION_STRU_TYPE_USER = "9";

    /** 否 **/
    String SYSTEM_FLAG_NO = "0";

    /** 是 **/
    String SYSTEM_FLAG_YES = "1";

    /** 销售 **/
    String TYPE_SALE = "0";

    /** 省市 **/
    String TYPE_PROVINCE = "1";

    /** 关于禁止重复 **/
    String DISABLE_REPEAT_YES = "1";

    /** 关于禁止重复 **/
    String DISABLE_REPEAT_NO = "0";

    /** 抢单选择 **/
    //最早去除时间
    String CHOOSE_END_TIME = "1";

    //抢单创建时间
    String CHOOSE_CREATE_TIME = "2";

    /** 排名选择 **/
    //签约数量
    String CHOOSE_QUERY_NUMBER = "1";

    //签约金额
    String CHOOSE_QUERY_PRICE = "2";

    /** 产品赢单 **/
    //赢单
    String CHOOSE_PRODUCT_WIN = "1";

    //跟单
    String CHOOSE_PRODUCT_FOLLOW = "2";

    /**
     * 重复数据
     */
    String CUSTOMER_NAME = "客户名称";
    /**
     * The duplicate-data group holds display text rather than codes. Editing it changes what users
     * read and any equals check against it.
     */
    String OPPORTUNITY_NAME = "商机名称";
    String MOBILE_PHONE = "手机";
    String TELEPHONE = "电话";
    String EMAIL = "邮箱";
    String CONTACT_NAME = "姓名";
    /**
     * Placed in the duplicate-data group, though it names a state rather than a field.
     */
    String DIMISSION = "离职";

    /**
     * 邮件成功失败状态
     */
    String IS_FAIL = "0";
    /**
     * Here 1 means success and 0 failure. YES_NO_0 treats 0 as yes, so check each group's own
     * convention.
     */
    String IS_SUCCESS = "1";

    /**
     * 关于公海数据
     */
    //选择部门
    String CHOOSE_TYPE_DEPARTMENT = "1";

    //选择人员
    String CHOOSE_TYPE_PERSON = "2";

    /**
     * 超级管理员Id
     */
    Long SUPER_ADMIN = 1450756958461300737L;

    /**
     * 外部打开路由
     */
    String OPEN_WAY_EXTERNAL = "1";

    /**
     * 其它字典id
     */
    Long MESSAGE_TYPE_OTHER = 4L;

    /**
     * 是否
     */
    String DICT_YES = "是";
    /**
     * Same text as PAPER_NO. The two are separate constants, so either can change without the
     * other.
     */
    String DICT_NO = "否";
    /**
     * CONTRACT, BIDDING_INFORMATION and LEAVING_STAFF form a 1 to 3 code set whose values overlap
     * codes elsewhere in this interface.
     */
    String CONTRACT="1";
    String BIDDING_INFORMATION="2";
    String LEAVING_STAFF="3";
    /**
     * Yes and no are rendered as a check mark and a cross, not the 是/否 text of PAPER_YES and
     * PAPER_NO.
     */
    String YYZC_PAPER_YES="√";
    String YYZC_PAPER_NO="×";

    /**
     * 是否
     */
    String PAPER_YES = "是";
    String PAPER_NO = "否";

    /**
     * 招标平台公告开标状态
     */
    String BID_STATUS_YES = "已开标";
    /**
     * Open status is matched as literal text, so stored values must equal these strings exactly.
     */
    String BID_STATUS_NO = "未开标";

    /**
     * 商机阶段权限设置类型
     * 1-角色，2-岗位，3-人员，0-组织机构，999-其他
     */
    String PERMISSION_TYPES_PERSON = "3";
    /**
     * Declared out of numeric order. The codes are 0 organisation, 1 role, 2 post, 3 person.
     */
    String PERMISSION_TYPES_ROLE = "1";
    String PERMISSION_TYPES_POST = "2";
    String PERMISSION_TYPES_STRU = "0";
    /**
     * 999 lies outside 0 to 3, so it never collides with a concrete permission type.
     */
    String PERMISSION_TYPES_OTHER = "999";

    /**
     * 1系统场景
     * 0非系统场景
     */
    String SCENE_IS_SYSTEM = "1";
    /**
     * 1 is a system scene and 0 is not; there is no third state.
     */
    String SCENE_NOT_SYSTEM = "0";

    /**
     * 1默认场景
     * 0非默认场景
     */
    String SCENE_IS_DEFAULT = "1";
    /**
     * 1 is the default scene and 0 is not; there is no third state.
     */
    String SCENE_NOT_DEFAULT = "0";

    /**
     * 数据复制提示语
     */
    String SUCCESS_MSG = "转移成功";     //全部成功
    /**
     * Has no placeholders. The single failure reason is appended after the trailing colon.
     */
    String FAIL_MSG_SINGLE = "转移失败。失败原因："; //单条失败
    /**
     * Takes the success count first, then the failure count. String.format(FAIL_MSG_MUL, 3, 2)
     * gives "转移成功3条，失败2条。失败原因：", and the reasons follow the colon.
     */
    String FAIL_MSG_MUL = "转移成功%d条，失败%d条。失败原因："; //多条失败
    String NO_OPPORTUNITY_PERMISSION_MSG = "商机无权限"; //无商机权限
    String NO_CUSTOMER_PERMISSION_MSG = "客户无权限"; //无客户权限
    String UNDISTRIBUTED_MSG = "商机未分配"; //商机未分配
    /**
     * Unlike the opportunity and customer reasons, this text carries no entity prefix.
     */
    String NO_CONTACT_PERMISSION_MSG = "无权限"; //无联系人权限
    /**
     * Reason used when the new person in charge equals the old one.
     */
    String CHARGER_PERSON_NO_CHANGE = "新旧负责人一致"; //联系人负责人重复转移

    /**
     * 领取提示信息
     */
    String DISTRIBUTE_SUCCESS_MSG = "分配成功";     //全部成功
    String DISTRIBUTE_FAIL_MSG_SINGLE = "分配失败。失败原因："; //单条失败
    /**
     * Same argument order as FAIL_MSG_MUL: successes first, then failures.
     */
    String DISTRIBUTE_FAIL_MSG_MUL = "分配成功%d条，失败%d条。失败原因："; //多条失败
    /**
     * Failure reason appended after the colon of the two distribution failure messages.
     */
    String ALREADY_DISTRIBUTED_MSG = "商机已分配";   //商机已分配

    /**
     * 捞取对象类型
     * 1部门，2人
     */
    String CLAIM_RANGE_ALL = "1";
    /**
     * Per the comment above, 1 selects by department and 2 by person. CLAIM_RANGE_ALL and
     * CLAIM_RANGE_PART carry those codes.
     */
    String CLAIM_RANGE_PART = "2";

    /**
     * 捞取数量
     */
    Integer CLAIM_NUM = 1;

    /**
     * 关联组织机构类型
     * 1-机构，2-部门
     */
    String ORG_TYPE_UNIT = "1";
    /**
     * 1 is an organisation unit and 2 a department, as the comment above states.
     */
    String ORG_TYPE_DEPT = "2";
    /**
     * 1自动分配,2自动捞取
     */
    String CLAIM_TYPE_DISTRIBUTE = "1";
    /**
     * 1 is automatic distribution and 2 automatic claiming.
     */
    String CLAIM_TYPE_CLAIM = "2";

    /**
     * getRule下的规则匹配结果
     */
    String GET_RULE_SUCCESS = "0";
    /**
     * getRule results count up from 0, which means success. Codes 1 to 4 each name a different
     * reason the match failed.
     */
    String NO_PRODUCT = "1";
    String NO_AUTO_ASSIGN_RULE = "2";
    String ALREADY_EXISTS_CUSTOMER = "3";
    String REPEAT_PHONE = "4";
    /**
     * Numbering restarts here. "1" and "2" equal NO_PRODUCT and NO_AUTO_ASSIGN_RULE, so a result
     * must be read against the check that produced it.
     */
    String REPEAT_PERSONAL_AGENT = "1";
    String EXISTS_ENTERPRISE_CONTACT = "2";

    /**
     * 操作记录特定文字
     */

    String FIRST_NODE_KEY = "hussar_2";
    /**
     * The first node is matched by key, but the final node is matched by its display text.
     */
    String FINIAL_NODE_KEY = "结束";
    /**
     * 0 marks a running process and 1 a completed one.
     */
    String PROCESS_ONGOING = "0";
    String PROCESS_COMPLETED = "1";
    /**
     * Boxed Integer: compare with equals. A null result matches neither permission value.
     */
    Integer PROCESS_PERMISSION = 1;
    Integer PROCESS_NO_PERMISSION = 0;
    /**
     * 1:流程使用产品中
     * 0：流程未使用
     */
    String PROCESS_STATE_IN_USE = "1";
    /**
     * 1 means a process is using the product and 0 that none is.
     */
    String PROCESS_STATE_NOT_IN_USE = "0";

    /**
     * 对应的工作流编码
     */
    String OPPORTUNITY_REPORTING_PROCESS = "opportunity_reporting";

}
