/*
 * Holds the CRM module's shared codes as interface fields, which Java makes implicitly public,
 * static and final, so callers read them as CommonConstant.NAME or inherit them by implementing
 * the interface. Most are short numeric strings used as view, state, type and sort selectors;
 * others are Long or Integer ids, message templates, display texts and relative page paths. The
 * same digits recur in many groups with different meanings, so a code only means something next to
 * the group it was read for.
 */
package com.garnedor.crm.common.api.util.constant.common;

/**
 * 常量
 *
 */
public interface CommonConstant {

    /**
     * 删除标记(0正常，1删除 2默认数据无法删除)
     */
    String DEL_FLAG_NO = "0";
    /**
     * Flags are strings, so a flag must be compared with equals; a numeric 1 never equals
     * DEL_FLAG_YES.
     */
    String DEL_FLAG_YES = "1";
    String DEL_FLAG_DEFAULT = "2";

    /**
     * 日、周、月、季、年
     */
    String VIEW_TODAY = "0";
    /**
     * The period codes are not in calendar order: last and next week or month take 8, 9, 11 and
     * 12, so code that handles them must list each value rather than rely on a numeric span.
     */
    String VIEW_WEEK = "1";
    String LAST_VIEW_WEEK = "11";
    String NEXT_VIEW_WEEK = "8";
    String VIEW_MONTH = "2";
    String LAST_VIEW_MONTH = "12";
    String NEXT_VIEW_MONTH = "9";
    String VIEW_QUARTER = "3";
    String VIEW_YEAR = "4";
    String VIEW_NEXT_YEAR = "5";
    String VIEW_DEFINED = "6";
    String VIEW_ALL_TIME = "10";
    String VIEW_LAST_YEAR = "7";    // 去年
    /**
     * These period codes match the same-named ones in TimeRangeConstant value for value;
     * LAST_VIEW_QUARTER exists only there.
     */
    String VIEW_YESTERDAY = "13";  // 昨日

    /**
     * 视图类型：全部、我的全部、我负责的、我协同的， 上报商机、关注
     */
    String VIEW_ALL = "0";
    /**
     * View codes skip 4 and 5, and those digits carry other meanings in the focus, high-seas and
     * opportunity groups below.
     */
    String VIEW_MY_ALL = "1";
    String VIEW_MYSELF = "2";
    String VIEW_JOIN = "3";
    String VIEW_OPPORTUNITY_REPORTING = "6";
    String VIEW_FOCUS = "10";

    //客户、联系人 关注视图
    String CUSTOMER_VIEW_FOCUS = "4";

    /**
     * CONTACT_VIEW_FOCUS shares "3" with VIEW_JOIN, so which one applies depends on whether the
     * contact focus views or the general views are being read.
     */
    String CONTACT_VIEW_FOCUS = "3";

    //公海视图
    String VIEW_UNASSIGNED = "3";
    /**
     * High-seas views reuse 3 to 6, which in the general view group mean collaborator and
     * opportunity-reporting views.
     */
    String VIEW_CHANGE = "4";
    String VIEW_ABANDON = "5";
    String VIEW_UNPROCESSED = "6";

    //线索关闭视图
    String VIEW_CLOSE = "8";
    //赢得商机/输得商机/暂停商机视图
    String VIEW_WIN_OPPORTUNITY = "4";
    /**
     * Won, lost and paused opportunity views take 4 to 6, the same strings as the high-seas views
     * above.
     */
    String VIEW_LOSE_OPPORTUNITY = "5";
    String VIEW_SUSPEND_OPPORTUNITY ="6";

    //放弃商机/未分配商机视图
    String VIEW_OPPORTUNITY_ABANDON = "4";
    /**
     * Abandoned and unassigned opportunity views again reuse 4 and 5.
     */
    String VIEW_OPPORTUNITY_UNASSIGNED = "5";

    /**
     * These carry only a digit in their names; the same "0" and "1" pairing appears in IS_CHARGE,
     * MODIFY_POWER and other yes/no groups.
     */
    String YES_NO_0 = "0";
    String YES_NO_1 = "1";
    /**
     * 附件显示类型：文件弹窗展示
     */
    String ENCLOSURE_TYPE_LIST = "2";
    /**
     * 附件显示类型：记录行内展示
     */
    String ENCLOSURE_TYPE_RECORD = "1";

    /**
     * 附件类型字段标识
     */
    String ENCLOSURE_TYPE_FILE = "1";
    /**
     * Field types pair file with "1" and image with "2", while the display types above pair record
     * view with "1" and popup list with "2".
     */
    String ENCLOSURE_TYPE_IMG = "2";

    /**
     * 文件上传来源标识
     */
    String UPLOAD_DOCBASE = "1";

    /**
     * A key name rather than a code value.
     */
    String USER_ID = "userId";


    /**
     * 赢得商机
     */
    String WIN_OPPORTUNITY = "1";

    /**
     * 输得商机
     */
    String LOSE_OPPORTUNITY = "3";

    /**
     * 是否负责人 1:负责人，0: 参与人
     */
    String IS_CHARGE_YES = "1";

    /**
     * "1" marks the responsible person and "0" a participant.
     */
    String IS_CHARGE_NO = "0";

    /**
     * 修改权限 1:可以编辑，0: 只读
     */
    String MODIFY_POWER_YES = "1";

    /**
     * "1" grants editing and "0" leaves the record read-only.
     */
    String MODIFY_POWER_NO = "0";

    /**
     * 业务类型
     */
    String businessType_customer = "1";

    /**
     * Business type numbers are not contiguous (7, 9, 11, 16, 29 and 30 are absent), so a switch
     * over them needs each value listed.
     */
    String businessType_opportunity = "2";

    String businessType_contact = "3";

    String businessType_leads = "4";

    String businessType_market = "5";

    String businessType_contract = "6";

    String businessType_task = "8";

    String businessType_product = "10";

    String businessType_competitor = "12";

    //案例（成功案例）
    String businessType_successcase = "13";

    //成交墙
    String businessType_wallchart = "14";

    //成交墙（客户来源）
    String businessType_wallCustomer = "15";

    //代理商
    String businessType_agent = "17";

    //代理商联系人
    String businessType_agent_contact = "18";

    //价格清单
    String businessType_price_list = "19";

    //报价单
    String businessType_quotation = "20";

    //竞争对手联系人
    String businessType_competitor_contact = "21";

    //商机公海池
    String businessType_opportunity_pool = "22";

    //售后服务
    String businessType_after_service ="23";

    //订单
    String businessType_order = "24";

    //发票申请
    String businessType_invoice = "25";

    //退预收申请
    String businessType_refund = "26";

    //回款认领
    String businessType_refund_claim = "27";

    //合同变更
    String businessType_agreement_change = "28";

    //投标
    String businessType_bid = "31";

    /**
     * 团队角色
     */
    // 普通成员
    String memberRole_general = "6";

    // 供给成员
    String memberRole_provider = "7";

    // 市场经理
    String memberRole_marketing_manager = "8";

    // 联合跟进人
    String MEMBERROLE_UNITE_FOLLOW_UP = "5";

    /**
     * 商机阶段
     */
    // 停留时间
    long OPPORTUNITY_SHOW_STOP_DAYS = 10;

    /**
     * 产品线类型：全部/补贴
     */
    String PRODUCT_ALL = "2";

    /**
     * Product line codes start at "2"; IS_SUBSIDY_YES below is a separate flag whose "1" does not
     * mean PRODUCT_ALL.
     */
    String PRODUCT_SUBSIDY = "3";

    /**
     * 是否补贴类型
     */
    String IS_SUBSIDY_YES = "1";

    /**
     * 竞争对手视图：全部、负责的、关注的
     */
    String COMPETITOR_ALL = "1";

    /**
     * Competitor views start at "1", unlike the general views above, where "0" means all.
     */
    String COMPETITOR_CHARGE = "2";

    String COMPETITOR_FOCUS = "3";

    /**
     * 线索状态：市场
     */
    String LEADS_STATE_MARKET = "0";

    /**
     * 线索未处理，跟进中，放入公海
     */
    String LEADS_STATE_UNPROCESSED = "1";

    /**
     * Lead states run as one sequence from 0 to 14, the assignment states continuing after
     * ACTIVATE, so no two lead states share a code.
     */
    String LEADS_STATE_FOLLOWING = "2";

    String LEADS_STATE_HIGHSEAS = "3";

    /**
     * 更换
     */
    String LEADS_STATE_CHANGE = "4";

    String LEADS_STATE_UNASSIGNED = "5";

    String LEADS_STATE_ABANDON = "6";

    String LEADS_STATE_CLOSE = "7";

    String LEADS_STATE_WIN = "8";

    String LEADS_STATE_LOSE = "9";

    String LEADS_STATE_ACTIVATE = "10";

    /**
     * 分配状态类型
     */
    // 未处置
    String LEADS_STATE_UNDISPOSED = "11";

    // 待分配
    String LEADS_STATE_DISTRIBUTE = "12";

    // 待认领
    String LEADS_STATE_CLAIM = "13";

    // 待处理
    String LEADS_STATE_PENDING = "14";

    /**
     * 是否有区分等级
     */
    String DISTINGUISH = "1";

    /**
     * 客户等级
     */
    String CUSTOMER_LEVEL_NOMAL = "1";


    /**
     * type 标准产品模板 1 导入模板 2 拓展产品模板
     */
    String COMPETENCE_1 = "1";
    /**
     * Template types for standard products and extended products.
     */
    String COMPETENCE_2 = "2";


    /**
     * 组织架构树，初始节点末id
     */
    String treeInitialNode = "11";

    /**
     * STRU_INSIDE is a Long 11 and treeInitialNode the String "11"; equals between them is false,
     * so the two cannot be swapped in comparisons.
     */
    Long STRU_INSIDE = 11l;
    Long STRU_OUTSIDE = 12l;

    /**
     * 线索 创建时间升序
     */
    String creatTimeASC = "1";
    /**
     * 线索 创建时间降序
     */
    String creatTimeDESC = "2";
    /**
     * 线索 最近变更时间升序
     */
    String changeTimeASC = "3";
    /**
     * 线索 最近变更时间降序
     */
    String changeTimeDESC = "4";
    /**
     * 线索 最近跟踪时间升序
     */
    String trackTimeASC = "5";
    /**
     * 线索 最近跟踪时间降序
     */
    String trackTimeDESC = "6";
    /**
     * 线索 线索阶段升序
     */
    String leadStateAsc = "7";
    /**
     * 线索 线索阶段降序
     */
    String leadStateDesc = "8";
    /**
     * 客户
     * 最近被激活时间升序
     */
    String activeTimeASC = "3";
    /**
     * 客户
     * 最近被激活时间降序
     */
    String activeTimeDESC = "4";
    /**
     * 关注排序
     */
    String focusDesc = "9";
    /**
     * Unlike the other sort pairs, descending focus takes the lower code; activeTimeASC and
     * activeTimeDESC share "3" and "4" with the lead change-time sorts.
     */
    String focusAsc = "10";

    /**
     * 商机管理导入
     * 唯一方式
     */
    String associatedOthers_not = "0";
    // 联系人
    String associatedOthers_contact = "1";
    // 商机
    String associatedOthers_opportunity = "2";
    // 联系人和商机
    String associatedOthers_all = "3";

    /**
     * 公海池
     * 超期清除默认公海
     */
    Long ABANDONED_HIGH_SEAS = 1L;
    /**
     * 默认公海
     */
    Long DEFAULT_HIGN_SEAS = 2L;



    /**
     * 拜访类型“面谈”
     */
    String VISIT_TYPE_INTERVIEW = "2";

    /**
     * 移动端URL
     */
    //客户管理与CRM的移动URL
    String MOBILE_URL_CUSTOMER = "/crm/kh/khxq";
    //联系人地址
    String MOBILE_URL_CONTACT = "/crm/lxr/lxrxq";
    //代理商联系人地址
    String MOBILE_URL_AGENT_CONTACT = "/crm/lxr/lxrxq";
    //商机管理与CRM的移动URL
    String MOBILE_URL_OPPORTUNITY = "/crm/sj/sjxq/xxzl";
    //线索地址
    String MOBILE_URL_LEADS = "/crm/schd/xsxq";
    //首页地址
    String MOBILE_URL_INDEX = "/crm/sy/yddsy";
    // 任务地址
    String MOBILE_URL_TASK = "/crm/rw/rwxq";

    // 市场活动
    String MOBILE_URL_CAMPAIGN = "/crm/schd/schdxq";

    // 产品管理
    String MOBILE_URL_PRODUCT = "/chanpinguanli/01pageFolder/chanpin/cpxq";

    // 竞争对手管理
    String MOBILE_URL_COMPETITOR = "/crm/jzds/jzdsxq";

    // 报价单管理
    String MOBILE_URL_QUOTATION = "/quote/quotation/bjsp";

    // 待办
    String MOBILE_URL_TODO_LIST = "/matter/todoList";

    /**
     * 统一待办URL
     */
    //合同签订路径
    String UNIFY_WEB_CONTRACT = "/operationsManage/contract/contractExamine?businessId=";

    //变更合同跳转
    String UNIFY_WEB_CONTRACT_CHANGE = "/operationsManage/contractChange/contractChangeExamine?businessId=";

    //订单跳转
    String UNIFY_WEB_ORDER = "/operationsManage/order/orderExamine?businessId=";
    //开票申请跳转
    String UNIFY_WEB_INVOICE = "/operationsManage/invoice/invoiceExamine?businessId=";
    //退预收申请跳转
    String UNIFY_WEB_REFUND = "/operationsManage/refund/refundExamine?businessId=";
    //回款认领跳转
    String UNIFY_WEB_REFUND_CLAIM = "/operationsManage/refundClaim/refundClaimExamine?businessId=";
    //报价单跳转
    String UNIFY_QUOTATION = "/quote/quotation/bjdlcdbsp?businessId=";   //bjdlcdbsp（报价单流程待办审批）

    //h5合同详情路径
    String UNIFY_WEB_CONTRACT_DETAIL = "/crm/contractDetails?row=";

    //h5变更合同详情
    String UNIFY_WEB_CONTRACT_DETAIL_DETAIL = "/crm/contractChangeDetails?row=";

    //h5订单详情
    String UNIFY_WEB_ORDER_DETAIL = "/crm/orderDetails?row=";
    //h5开票申请详情
    String UNIFY_WEB_INVOICE_DETAIL = "/crm/invoiceDetails?row=";
    //h5退预收申请详情
    String UNIFY_WEB_REFUND_DETAIL = "/crm/refundDetails?row=";
    //h5回款认领详情
    String UNIFY_WEB_REFUND_CLAIM_DETAIL = "/crm/refundClaimDetails?row=";
    //h5报价单详情
    String UNIFY_WEB_QUOTATION_DETAIL = "/quote/quotation/quotationDetails?row=";

    //h5首页路径
    String UNIFY_WEB_INDEX = "/index";

    //h5任务详情路径
    String UNIFY_WEB_TASK = "/crm/rw/todoTask";

    //线索
    String UNIFY_WEB_LEADS = "/crm/clueDetails?row=";

    //客户管理跳转
    String UNIFY_WEB_CUSTOMER = "/crm/clientDetails?row=";

    //联系人管理跳转
    String UNIFY_WEB_CONTACT = "/crm/contactDetails?row=";

    //代理商联系人管理跳转
    String UNIFY_WEB_AGENT_CONTACT = "/crm/contactAgentDetails?row=";

    //商机详情路径
    String UNIFY_WEB_OPPORTUNITY = "/crm/businessDetails?row=";

    //市场活动详情路径
    String UNIFY_WEB_CAMPAIGN = "/crm/activityDetails?row=";

    //产品管理跳转
    String UNIFY_WEB_PRODUCT = "/crm/productDetails?row=";

    //成交墙
    String UNIFY_WEB_WALLCHART = "/crm/wallchart/wallDetails?row=";

    //代理商管理跳转
    String UNIFY_WEB_AGENT = "/crm/agentDetails?row=";

    //代理商列表跳转
    String UNIFY_WEB_AGENT_LIST = "/crm/agent/agentList";

    //售后服务详情
    String UNIFY_WEB_AFTER_SERVICE = "/crm/workListDetail?row=";

    //价格清单
    String UNIFY_WEB_PRICE_LIST = "/quote/pricelist/priceListDetails?row=";

    // 报价单预览
    String UNIFY_WEB_QUOTATION = "/quote/quotation/quotationDetails?row=";

    // 竞争对手管理
    String UNIFY_WEB_COMPETITOR = "/crm/opponentDetails?row=";

    // 待办中心列表
    String UNIFY_WEB_TODO_LIST = "/toDoList";

    // 投标管理
    String UNIFY_WEB_BID = "/tbModule/toubiaoDetails?row=";

    //成功案例
    String UNIFY_WEB_WIN_CASE = "/crm/caseBaseManage/optCaseBaseManage";

    /**
     *  角色
     * */
    Integer companyLeader = 6;       //公司领导
    /**
     * Role codes run from 0 (other) to 6 (company leader) as boxed Integer values.
     */
    Integer leadership = 5;       //领导
    Integer bgLeader = 4;          //BG负责人
    Integer salesGM = 3;        //营销总经理
    Integer salesDirector = 2;  //营销总监
    Integer salesman = 1;         //销售员
    Integer otherRole = 0;        //其他

    /**
     *  CRM修改权限
     * */
    Integer readOnly = -1;         //只读
    /**
     * Permission results are negative, so they never equal any role code above.
     */
    Integer noPermission = -2;     //无权限
    Integer unconfirmedPermission = -3;  //待确认

    /**
     * 标准分组ID
     */
    Long standard_group = 11111L;

    /**
     * 审批任务状态
     * [0:待审批，1:审批通过，2:审批不通过]
     */
    String VEHICLE_WAIT_AUDIT = "0";
    /**
     * Approval task states: "0" waiting, "1" passed, "2" rejected.
     */
    String VEHICLE_PASS = "1";
    String VEHICLE_NOT_PASS = "2";

    /**
     * 拜访类型
     * 1:来访 2:服务 3:去访
     */
    String VEHICLE_TYPE_COME = "1";
    /**
     * Visit types: "1" incoming, "2" service, "3" outgoing.
     */
    String VEHICLE_TYPE_SERVE = "2";
    String VEHICLE_TYPE_GO = "3";

    /**
     *客户手工创建
     * 1:是 2:否
     */
    String MANUAL_STAND_YES="1";
    /**
     * In this pair "2" means no, unlike the many pairs where "0" means no.
     */
    String MANUAL_STAND_NO="2";

    /**
     *客户审核通过
     * 1:是 2:否
     */
    String MANUAL_STATE_YES="1";
    /**
     * Audit approval also uses "2" for no.
     */
    String MANUAL_STATE_NO="2";


    /**
     * 记录类型：拜访
     */
    String RECORD_TYPE_VISITING = "5";

    /**
     * 记录类型：拜访标杆客户
     */
    String RECORD_TYPE_VISIT_BENCHMARK_CUSTOMER = "9";

    /**
     * 评论业务类型
     * 1：项目进展
     */
    String COMMENT_BUSINESS_TYPE = "1";

    /**
     * 商机类型
     * 1：产品批购型
     * 2：项目简投型
     * 3：人天上站型
     */
    String OPPORTUNITY_TYPE_PRODUCT = "1";
    /**
     * Opportunity types: product bulk purchase, project bid and on-site person-days.
     */
    String OPPORTUNITY_TYPE_PROJECT = "2";
    String OPPORTUNITY_TYPE_PERSON = "3";

    /**
     * 任务状态
     * 1：进行中
     * 2：已完成
     * 3：已取消
     */
    String TASK_STATE_DOING = "1";
    /**
     * Task states start at "1"; there is no "0" state.
     */
    String TASK_STATE_DONE = "2";
    String TASK_STATE_CANCEL = "3";

    /**
     * 省份
     */
    long PROVINCE_OTHER = 99l;

    /**
     * 字典表
     * 是否禁用 0：否 1：是
     */
    String DISABLE_FLAG_NO = "0";
    /**
     * Dictionary entries use "0" for enabled and "1" for disabled.
     */
    String DISABLE_FLAG_YES = "1";

    /**移动方向 1：上移 2：下移*/
    String MOVE_UP = "1";
    /**
     * Move direction: "1" up, "2" down.
     */
    String MOVE_DOWN = "2";

    /**
     * 工作日历
     * 可见范围 0:公开 1:私有 2:指定部门
     */
    String RANGE_PUBLIC = "0";
    /**
     * Calendar visibility: "0" public, "1" private, "2" chosen departments.
     */
    String RANGE_ONESELF = "1";
    String RANGE_PART = "2";

    /**
     * 标签
     * 0手动打标 1自动打标
     */
    String LABEL_TYPE_DEFAULT = "0";
    /**
     * Labels are manual with "0" and automatic with "1".
     */
    String LABEL_TYPE_AUTO = "1";

    /**
     * 权限来源
     */
    // 权限类型:1-全部 2-部门 9-个人
    String PERMISSION_STRU_TYPE_ALL = "1";
    /**
     * Individual permission scope is "9", not the next number after department.
     */
    String PERMISSION_STRU_TYPE_DEPT = "2";
    String PERMISSION_STRU_TYPE_USER = "9";

    /**
     * 是否系统内置
     */
    String SYSTEM_FLAG_NO = "0";
    /**
     * "1" marks built-in system records.
     */
    String SYSTEM_FLAG_YES = "1";

    /**
     * 类型：销售、省份
     */
    String TYPE_SALE = "0";
    /**
     * Sales type is "0" and province type "1".
     */
    String TYPE_PROVINCE = "1";

    /**
     * 是否开启防重复查重
     */
    String DISABLE_REPEAT_YES = "1";
    /**
     * Duplicate checking is on with "1" and off with "0".
     */
    String DISABLE_REPEAT_NO = "0";

    /**
     * 服务协议
     * 预计结束时间选择判断
     */
    String CHOOSE_END_TIME = "1";

    /**
     * 服务协议
     * 建单时间选择判断
     */
    String CHOOSE_CREATE_TIME = "2";
    /**
     * 服务协议
     * 使用最小核数时，是否按此判断
     */
    String CHOOSE_QUERY_NUMBER = "1";

    /**
     * 服务协议
     * 使用项目金额时，是否按此判断
     */
    String CHOOSE_QUERY_PRICE = "2";

    /**
     * 产品
     * 查询条件，赢单商机共同购买
     */
    String CHOOSE_PRODUCT_WIN= "1";

    /**
     * 产品
     * 查询条件，负责商机共同购买
     */
    String CHOOSE_PRODUCT_FOLLOW = "2";

    /**
     * 客户敏感信息
     * 客户信息
     */
    String CUSTOMER_NAME = "客户名称";
    /**
     * 客户敏感信息
     * 商机信息
     */
    String OPPORTUNITY_NAME = "商机名称";
    /**
     * 客户敏感信息
     * 客户信息
     */
    String MOBILE_PHONE = "手机";
    /**
     * 客户敏感信息
     * 客户信息
     */
    String TELEPHONE = "电话";
    /**
     * 客户敏感信息
     * 客户信息
     */
    String EMAIL = "邮箱";
    /**
     * 客户敏感信息
     * 联系人信息
     */
    String CONTACT_NAME = "姓名";
    /**
     * 客户敏感信息
     * 联系人信息
     */
    String DIMISSION = "离职";

    /**
     * 数据共享
     * 数据密级
     */
    String SECRET_LEVEL = "数据密级";

    /**
     * 客户认领分配
     * 认领失败状态码
     */
    String IS_FAIL = "0";

    /**
     * 客户认领分配
     * 认领成功状态码
     */
    String IS_SUCCESS = "1";

    /**
     * 客户认领分配
     * 部门
     */
    String CHOOSE_TYPE_DEPARTMENT = "1";

    /**
     * 客户认领分配
     * 接收人
     */
    String CHOOSE_TYPE_PERSON = "2";

    /**
     * 超级管理员id
     */
    Long SUPER_ADMIN = 1450756958461300737L;

    /**
     * 通道类型  1       系统外部URL
     */
    String OPEN_WAY_EXTERNAL = "1";

    //系统消息类型：其他
    Long MESSAGE_TYPE_OTHER = 4L;

    /**
     * Display texts rather than codes; PAPER_YES and PAPER_NO hold the same two words.
     */
    String DICT_YES = "是";
    String DICT_NO = "否";


    /**
     * 导出类型
     */
    String CONTRACT = "1";
    /**
     * Export types: contract, bidding information and departed staff.
     */
    String BIDDING_INFORMATION = "2";
    String LEAVING_STAFF = "3";

    /**
     * The YYZC pair uses check and cross marks, while the PAPER pair uses the words for yes and
     * no.
     */
    String YYZC_PAPER_YES = "√";
    String YYZC_PAPER_NO = "×";
    String PAPER_YES = "是";
    String PAPER_NO = "否";

    /**
     * 是否开标
     */
    String BID_STATUS_YES = "已开标";
    /**
     * Bid status labels are display texts, not codes.
     */
    String BID_STATUS_NO = "未开标";

    /**
     * sso角色管理查询条件
     * 3：人员
     * 1：角色
     * 2：岗位
     * 0：组织
     * 999：其他
     */
    String PERMISSION_TYPES_PERSON = "3";
    /**
     * Permission type codes do not follow listing order, and "999" stands apart for any other
     * type.
     */
    String PERMISSION_TYPES_ROLE = "1";
    String PERMISSION_TYPES_POST = "2";
    String PERMISSION_TYPES_STRU = "0";
    String PERMISSION_TYPES_OTHER = "999";

    /**
     * 是否系统配置和默认
     * 1：是
     * 0：否
     */
    String SCENE_IS_SYSTEM = "1";
    /**
     * SCENE_IS_SYSTEM and SCENE_IS_DEFAULT are both "1", so the field being compared decides the
     * meaning.
     */
    String SCENE_NOT_SYSTEM = "0";
    String SCENE_IS_DEFAULT = "1";
    String SCENE_NOT_DEFAULT = "0";

    /**
     * 转移提示
     */

    String SUCCESS_MSG = "转移成功";
    String FAIL_MSG_SINGLE = "转移失败。失败原因：";
    /**
     * String.format fills the two %d placeholders in order, success count first and failure count
     * second, e.g. 3 and 1; a non-integer argument throws IllegalFormatConversionException, and
     * the text ends with a colon so a reason can follow.
     */
    String FAIL_MSG_MUL = "转移成功%d条，失败%d条。失败原因：";
    String NO_OPPORTUNITY_PERMISSION_MSG = "商机无权限";
    String NO_CUSTOMER_PERMISSION_MSG = "接收人无客户权限";


    /**
     * 分配提示
     */
    String UNDISTRIBUTED_MSG = "商机未分配";
    /**
     * The permission text is generic, without naming the entity type.
     */
    String NO_CONTACT_PERMISSION_MSG = "无权限";
    String CHARGER_PERSON_NO_CHANGE = "新旧负责人一致";
    String DISTRIBUTE_SUCCESS_MSG = "分配成功";
    String DISTRIBUTE_FAIL_MSG_SINGLE = "分配失败。失败原因：";
    /**
     * Same two-%d layout as FAIL_MSG_MUL, success count first.
     */
    String DISTRIBUTE_FAIL_MSG_MUL = "分配成功%d条，失败%d条。失败原因：";

    /**
     * PC认领提示
     */
    String ALREADY_DISTRIBUTED_MSG = "商机已分配";

    /**
     * 认领类型
     */
    String CLAIM_RANGE_ALL = "1";
    /**
     * Claim range: "1" for all, "2" for part.
     */
    String CLAIM_RANGE_PART = "2";

    /**
     * 认领数量
     */
    Integer CLAIM_NUM=1;

    /**
     * 组织类型
     */
    String ORG_TYPE_UNIT = "1";
    /**
     * Organisation types: "1" unit, "2" department.
     */
    String ORG_TYPE_DEPT = "2";

    /**
     * 认领类型
     */
    String CLAIM_TYPE_DISTRIBUTE = "1";
    /**
     * "1" means assigned by distribution, "2" claimed by the user.
     */
    String CLAIM_TYPE_CLAIM = "2";


    /**
     * 数据初始化使用
     * 个人代理商、企业联系人 重复数据只去第一条
     */
    String REPEAT_PERSONAL_AGENT = "1";
    /**
     * Data-initialisation modes for personal agents and existing enterprise contacts.
     */
    String EXISTS_ENTERPRISE_CONTACT = "2";


    /**
     * 工作流第一个节点名称
     */

    String FIRST_NODE_KEY = "hussar_2";

    /**
     * 工作流最后一个节点名称
     */
    String FINIAL_NODE_KEY = "结束";

    /**
     * 进度
     */
    String PROCESS_ONGOING = "0";
    /**
     * Progress flags are strings, while the permission flags below are Integer values with the
     * same digits, so the two groups cannot be compared directly.
     */
    String PROCESS_COMPLETED = "1";

    /**
     * 权限
     */
    Integer PROCESS_PERMISSION = 1;
    /**
     * Integer flags: 1 grants permission, 0 denies it.
     */
    Integer PROCESS_NO_PERMISSION = 0;



    /**
     * 0：未启用 1：启用
     */
    String PROCESS_STATE_IN_USE = "1";
    /**
     * Process state "1" means in use and "0" not in use.
     */
    String PROCESS_STATE_NOT_IN_USE = "0";

    /**
     * A string key for the opportunity reporting process.
     */
    String OPPORTUNITY_REPORTING_PROCESS = "opportunity_reporting";

    /**
     * 是否启用事业部配置
     */
    String HAS_DIVISIONS = "hasDivisions";
    /**
     * Configuration key names.
     */
    String PROVINCE_DEPTS = "province-depts";
    /**
     * The trailing colon means any name appended directly, such as HAS_DIVISIONS, yields
     * crm_config_prefix:hasDivisions.
     */
    String CRM_CONFIG_PREFIX = "crm_config_prefix:";

    /**
     * 成功率时间范围
     */
    String SUCCESS_RATE_TIME_RANGE = "success_rate_time_range";

    /**
     * 金额展示
     */
    String AMOUNT_DISPLAY = "amount_display";

    //生命周期类型:1手动创建、2线索转商机、3线索转客户、4商机业绩、5商机转客户、6商机阶段变更
    String MANUAL_CREATE_OPERATE = "1";
    /**
     * Lifecycle types run 1 to 6 with no "0".
     */
    String LEADS_TRANS_OPPTY = "2";
    String LEADS_TRANS_CUSTOMER = "3";
    String OPPTY_PERF_INFO = "4";
    String OPPTY_TRANS_CUSTOMER = "5";
    String OPPTY_CHANGE_STAGE = "6";
}
