package com.garnedor.crm.core.customerpool.customerpool.constant;

/**
 * <p>
 * 公海 constant
 * </p>
 *
 */
public interface CustomerPoolConstant {

    /**
     * 成员类型：人员
     */
    String MEMBER_TYPE_PERSON = "1";
    /**
     * 成员类型：部门
     */
    String MEMBER_TYPE_DEPT = "2";
    /**
     * 成员类型：角色
     */
    String MEMBER_TYPE_ROLE = "3";

    /**
     * 规则模块 customerPool：客户规则
     */
    String RULE_MODULE_CUSTOMER = "customerPool";

    /**
     * 公海开关
     */
    String CUSTOMER_POOL_SWITCH = "customer_pool_switch";

    /**
     * 权限 ：normal -普通成员
     */
    String MEMBER_ROLE_NORMAL = "1";

    /**
     * 权限 admin 管理员
     */
    String MEMBER_ROLE_ADMIN = "2";

    /**
     * 用户与某个公海权限
     * noPermission：没有权限
     */
    String POOL_MEMBER_PERMISSION_NO = "noPermission";

    /**
     * 用户与某个公海权限
     * isNormal:普通成员
     */
    String POOL_MEMBER_PERMISSION_NORMAL = "isNormal";

    /**
     * 用户与某个公海权限
     * isManage:管理员
     */
    String POOL_MEMBER_PERMISSION_MANAGE = "isManage";

    /**
     * 公海开关 Code：是否优先从旧公海领取
     */
    String CUSTOMER_OLD_POOL_FIRST = "customer_old_pool_first";

    /**
     * 公海开关 Code：是否优先从公海领取  1.是
     */
    String OLD_POOL_FIRST_YES = "1";

    /**
     * 公海开关 Code：是否优先从公海领取  0.否
     */
    String OLD_POOL_FIRST_NO = "0";

    /**
     * 加入方式：1.自动加入
     */
    String JOIN_TYPE_AUTO = "1";

    /**
     * 加入方式：2手动加入
     */
    String JOIN_TYPE_MANUAL = "2";

    /**
     * 领取规则：1.转为负责人
     */
    String CLAIM_RULE_SWITCH_ON = "1";

    /**
     * 领取规则：0.不改为负责人
     */
    String CLAIM_RULE_SWITCH_OFF = "0";

    /**
     * 流转时将负责人改为进入公海人员
     */
    String CIRCULATE_RULE_SWITCH_TRANS = "1";

    /**
     * 流转时不改变负责人
     */
    String CIRCULATE_RULE_SWITCH_NO_CHANGE = "2";

    /**
     * 流程编码 发起流程
     */
    String PROCESS_INITIATE = "hussar_2";

    /**
     * 流程编码 审批流程
     */
    String PROCESS_EXAMINE = "hussar_4";

    /**
     * 默认隐藏
     */
    String IS_HIDDEN = "1";

    /**
     * 默认
     */
    String IS_DEFAULT = "1";

    /**
     * 不能隐藏
     */
    String IS_NOT_HIDDEN = "0";

    /**
     * 是主键
     */
    String IS_PRIMARY_KEY = "1";

    /**
     * 表头参与计数
     */
    String IS_COUNT = "1";

    /**
     * 表头参与搜索
     */
    String IS_SEARCH_NO_DEPT = "1";

    /**
     * 规则对象 1.客户
     */
    String TARGET_CUSTOMER = "1";

    /**
     * 规则对象 2.商机
     */
    String TARGET_OPPORTUNITY = "2";

    /**
     * 规则对象 3.联系人
     */
    String TARGET_CONTACT = "3";

    /**
     * 规则对象 4.线索
     */
    String TARGET_LEADS = "4";

    /**
     * 规则对象 17.代理商
     */
    String TARGET_AGENT = "17";

    /**
     * 规则对象字段客户隐私字典表
     */
    String TARGET_TABLE = "monitor_target_table";

    /**
     * 字段标志:系统字段
     */
    String FIELD_TYPE_OBJECT = "1";

    /**
     * 字段标志:关联字段
     */
    String FIELD_TYPE_RELATION = "2";

    /**
     * 字段类型 1.数字
     */
    String CONDITION_TYPE_NUM = "1";

    /**
     * 字段类型 1.数字key
     */
    String CONDITION_TYPE_NUM_KEY = "numerical_field_condition";

    /**
     * 字段类型 2.文本
     */
    String CONDITION_TYPE_TEXT = "2";

    /**
     * 字段类型 2.文本key
     */
    String CONDITION_TYPE_TEXT_KEY = "text_field_condition";

    /**
     * 字段类型 3.枚举
     */
    String CONDITION_TYPE_ENUM = "3";

    /**
     * 字段类型 3.枚举key
     */
    String CONDITION_TYPE_ENUM_KEY = "enum_field_condition";

    /**
     * 字段类型 4.时间
     */
    String CONDITION_TYPE_TIME = "4";

    /**
     * 字段类型 4.时间key
     */
    String CONDITION_TYPE_TIME_KEY = "time_field_condition";

    /**
     * 字段类型 5.部门
     */
    String CONDITION_TYPE_DEPT = "5";

    /**
     * 字段类型 5.部门key
     */
    String CONDITION_TYPE_DEPT_KEY = "dept_field_condition";

    /**
     * 字段类型 6.人员
     */
    String CONDITION_TYPE_PERSON = "6";

    /**
     * 字段类型 6.人员key
     */
    String CONDITION_TYPE_PERSON_KEY = "user_field_condition";

    /**
     * 字段类型 7.关联
     */
    String CONDITION_TYPE_RELATION = "7";

    /**
     * 字段类型 7.关联key
     */
    String CONDITION_TYPE_RELATION_KEY = "relation_field_condition";

    /**
     * 字段源 1.字典
     */
    String DATASOURCE_DICT = "1";

    /**
     * 字段源 2.标签
     */
    String DATASOURCE_LABEL = "2";

    /**
     * 字段源 3.销售阶段
     */
    String DATASOURCE_STAGE = "3";

    /**
     * 字段源 4.产品
     */
    String DATASOURCE_PRODUCT = "4";

    /**
     * 字段源 5.部门
     */
    String DATASOURCE_DEPT = "5";

    /**
     * 字段源 6.员工
     */
    String DATASOURCE_PERSON = "6";

    /**
     * 字段源 7.客户
     */
    String DATASOURCE_CUSTOMER = "7";

    /**
     * 字段源 8.营销活动
     */
    String DATASOURCE_CAMPAIGN = "8";

    /**
     * 字段源 9.代理商
     */
    String DATASOURCE_AGENT = "9";

    /**
     * 字段源 10.联系人干系人
     */
    String DATASOURCE_RECORD = "10";

    /**
     * 字段源 11.联系人性格
     */
    String DATASOURCE_CONTACTCHARACTER = "11";

    /**
     * 字段源 12.商机产品
     */
    String DATASOURCE_OPPTY_PRODUCT = "12";

    /**
     * 字段源 13.竞争对手分析
     */
    String DATASOURCE_COMPETITOR_ANALYSIS = "13";

    /**
     * 字段源 14.合同
     */
    String DATASOURCE_CONTRACT= "14";

    /**
     * 字段源 15.商机管理阶段流程
     */
    String DATASOURCE_STAGE_PROCESS = "15";

    /**
     * 字段源 16.行业类别
     */
    String DATASOURCE_TRADE= "16";

    /**
     * 字段类型字典表key
     */
    String DATA_SOURCE_TABLE_KEY= "data_source_table";


    /**
     * 商机/线索分组id
     */
    Long OPPORTUNITY_GROUP_ID = 11111L;

    // begin-------------------------文本类型匹配条件：字段类型2 1.等于;2.不等于;3.包含;4.不包含;5.开头是;6.结尾是;7.为空----------------------begin
    /**
     * 文本类型匹配条件：字段类型2 1.等于
     */
    String CONDITION_TYPE_TEXT_MATCH1 = "1";

    /**
     * 文本类型匹配条件：字段类型2 2.不等于
     */
    String CONDITION_TYPE_TEXT_MATCH2 = "2";

    /**
     * 文本类型匹配条件：字段类型2 3.包含
     */
    String CONDITION_TYPE_TEXT_MATCH3 = "3";

    /**
     * 文本类型匹配条件：字段类型2 4.不包含
     */
    String CONDITION_TYPE_TEXT_MATCH4 = "4";

    /**
     * 文本类型匹配条件：字段类型2 5.开头是
     */
    String CONDITION_TYPE_TEXT_MATCH5 = "5";

    /**
     * 文本类型匹配条件：字段类型2 6.结尾是
     */
    String CONDITION_TYPE_TEXT_MATCH6 = "6";

    /**
     * 文本类型匹配条件：字段类型2 7.为空
     */
    String CONDITION_TYPE_TEXT_MATCH7 = "7";
    // end-------------------------文本类型匹配条件：字段类型2 1.等于;2.不等于;3.包含;4.不包含;5.开头是;6.结尾是;7.为空----------------------end

    // begin---------------数字类型匹配条件：字段类型1 1.等于;2.不等于;3.大于;4.大于等于;5.小于;6.小于等于;7.区间;8.为空;9为否----------begin
    /**
     * 数字类型匹配条件：字段类型1 1.等于
     */
    String CONDITION_TYPE_NUM_MATCH1 = "1";

    /**
     * 数字类型匹配条件：字段类型1 2.不等于
     */
    String CONDITION_TYPE_NUM_MATCH2 = "2";

    /**
     * 数字类型匹配条件：字段类型1 3.大于
     */
    String CONDITION_TYPE_NUM_MATCH3 = "3";

    /**
     * 数字类型匹配条件：字段类型1 4.大于等于
     */
    String CONDITION_TYPE_NUM_MATCH4 = "4";

    /**
     * 数字类型匹配条件：字段类型1 5.小于
     */
    String CONDITION_TYPE_NUM_MATCH5 = "5";

    /**
     * 数字类型匹配条件：字段类型1 6.小于等于
     */
    String CONDITION_TYPE_NUM_MATCH6 = "6";

    /**
     * 数字类型匹配条件：字段类型1 7.区间
     */
    String CONDITION_TYPE_NUM_MATCH7 = "7";

    /**
     * 数字类型匹配条件：字段类型1 8.为空
     */
    String CONDITION_TYPE_NUM_MATCH8 = "8";

    /**
     * 数字类型匹配条件：字段类型1 9.为否
     */
    String CONDITION_TYPE_NUM_MATCH9 = "9";
    // end---------------数字类型匹配条件：字段类型1 1.等于;2.不等于;3.大于;4.大于等于;5.小于;6.小于等于;7.区间;8.为空;9为否----------end

    // begin-------------------------枚举类型匹配条件：字段类型3 1.包含;2.不包含;3.区间;4.为空;5.其他;6.全部----------------------begin
    /**
     * 枚举类型匹配条件：字段类型3 1.包含
     */
    String CONDITION_TYPE_ENUM_MATCH1 = "1";

    /**
     * 枚举类型匹配条件：字段类型3 2.不包含
     */
    String CONDITION_TYPE_ENUM_MATCH2 = "2";

    /**
     * 枚举类型匹配条件：字段类型3 3.区间
     */
    String CONDITION_TYPE_ENUM_MATCH3 = "3";

    /**
     * 枚举类型匹配条件：字段类型3 4.为空
     */
    String CONDITION_TYPE_ENUM_MATCH4 = "4";

    /**
     * 枚举类型匹配条件：字段类型3 5.其他
     */
    String CONDITION_TYPE_ENUM_MATCH5 = "5";

    /**
     * 枚举类型匹配条件：字段类型3 6.全部
     */
    String CONDITION_TYPE_ENUM_MATCH6 = "6";
    // end-------------------------枚举类型匹配条件：字段类型3 1.包含;2.不包含;3.区间;4.为空;5.其他;6.全部----------------------end

    // begin-------------------------时间类型匹配条件：字段类型4 1.等于;2.不等于;3.大于;4.大于等于;5.小于;6.小于等于;7.区间;8.为空;9.非空----------begin
    /**
     * 时间类型匹配条件：字段类型4 1.等于
     */
    String CONDITION_TYPE_TIME_MATCH1 = "1";

    /**
     * 时间类型匹配条件：字段类型4 2.不等于
     */
    String CONDITION_TYPE_TIME_MATCH2 = "2";

    /**
     * 时间类型匹配条件：字段类型4 3.大于
     */
    String CONDITION_TYPE_TIME_MATCH3 = "3";

    /**
     * 时间类型匹配条件：字段类型4 4.大于等于
     */
    String CONDITION_TYPE_TIME_MATCH4 = "4";

    /**
     * 时间类型匹配条件：字段类型4 5.小于
     */
    String CONDITION_TYPE_TIME_MATCH5 = "5";

    /**
     * 时间类型匹配条件：字段类型4 6.小于等于
     */
    String CONDITION_TYPE_TIME_MATCH6 = "6";

    /**
     * 时间类型匹配条件：字段类型4 7.区间
     */
    String CONDITION_TYPE_TIME_MATCH7 = "7";

    /**
     * 时间类型匹配条件：字段类型4 8.为空
     */
    String CONDITION_TYPE_TIME_MATCH8 = "8";

    /**
     * 时间类型匹配条件：字段类型4 9.非空
     */
    String CONDITION_TYPE_TIME_MATCH9 = "9";
    // end-------------------------时间类型匹配条件：字段类型4 1.等于;2.不等于;3.大于;4.大于等于;5.小于;6.小于等于;7.区间;8.为空;9.非空----------end

    // begin-------------------------部门类型匹配条件：字段类型5 1.包含;2.不包含;3.层级;4.区间;5.为空;6.是;7.否;8.为否----------------------begin
    /**
     * 部门类型匹配条件：字段类型5 1.包含
     */
    String CONDITION_TYPE_DEPT_MATCH1 = "1";

    /**
     * 部门类型匹配条件：字段类型5 2.不包含
     */
    String CONDITION_TYPE_DEPT_MATCH2 = "2";

    /**
     * 部门类型匹配条件：字段类型5 3.层级
     */
    String CONDITION_TYPE_DEPT_MATCH3 = "3";

    /**
     * 部门类型匹配条件：字段类型5 4.区间
     */
    String CONDITION_TYPE_DEPT_MATCH4 = "4";

    /**
     * 部门类型匹配条件：字段类型5 5.为空
     */
    String CONDITION_TYPE_DEPT_MATCH5 = "5";

    /**
     * 部门类型匹配条件：字段类型5 6.是
     */
    String CONDITION_TYPE_DEPT_MATCH6 = "6";

    /**
     * 部门类型匹配条件：字段类型5 7.否
     */
    String CONDITION_TYPE_DEPT_MATCH7 = "7";

    /**
     * 部门类型匹配条件：字段类型5 8.为否
     */
    String CONDITION_TYPE_DEPT_MATCH8 = "8";
    // end-------------------------部门类型匹配条件：字段类型5 1.包含;2.不包含;3.层级;4.区间;5.为空;6.是;7.否;8.为否----------------------end

    // begin-------------------------员工类型匹配条件：字段类型6 1.包含;2.不包含;3.层级;4.区间;5.为空;6.是;7.否;8.为否----------------------begin
    /**
     * 员工类型匹配条件：字段类型6 1.包含
     */
    String CONDITION_TYPE_PERSON_MATCH1 = "1";

    /**
     * 员工类型匹配条件：字段类型6 2.不包含
     */
    String CONDITION_TYPE_PERSON_MATCH2 = "2";

    /**
     * 员工类型匹配条件：字段类型6 3.层级
     */
    String CONDITION_TYPE_PERSON_MATCH3 = "3";

    /**
     * 员工类型匹配条件：字段类型6 4.区间
     */
    String CONDITION_TYPE_PERSON_MATCH4 = "4";

    /**
     * 员工类型匹配条件：字段类型6 5.为空
     */
    String CONDITION_TYPE_PERSON_MATCH5 = "5";

    /**
     * 员工类型匹配条件：字段类型6 6.是
     */
    String CONDITION_TYPE_PERSON_MATCH6 = "6";

    /**
     * 员工类型匹配条件：字段类型6 7.否
     */
    String CONDITION_TYPE_PERSON_MATCH7 = "7";

    /**
     * 员工类型匹配条件：字段类型6 8.为否
     */
    String CONDITION_TYPE_PERSON_MATCH8 = "8";
    // end-------------------------员工类型匹配条件：字段类型6 1.包含;2.不包含;3.层级;4.区间;5.为空;6.是;7.否;8.为否----------------------end

    // begin-------------------------关联类型匹配条件：字段类型7 1.等于;2.不等于;3.包含在;4.不包含在;5.为空为否----------------------begin
    /**
     * 关联类型匹配条件：字段类型7 1.等于
     */
    String CONDITION_TYPE_RELATION_MATCH1 = "1";

    /**
     * 关联类型匹配条件：字段类型7 2.不等于
     */
    String CONDITION_TYPE_RELATION_MATCH2 = "2";

    /**
     * 关联类型匹配条件：字段类型7 3.包含在
     */
    String CONDITION_TYPE_RELATION_MATCH3 = "3";

    /**
     * 关联类型匹配条件：字段类型7 4.不包含在
     */
    String CONDITION_TYPE_RELATION_MATCH4 = "4";

    /**
     * 关联类型匹配条件：字段类型7 5.为空为否
     */
    String CONDITION_TYPE_RELATION_MATCH5 = "5";
    // end-------------------------关联类型匹配条件：字段类型7 1.等于;2.不等于;3.包含在;4.不包含在;5.为空为否----------------------end

    /**
     * 规则负责人字段 商机
     */
    String CHARGE_PERSON_WORDS_OPPORTUNITY = "CHARGE_PERSON_ID";

    /**
     * 规则负责人字段 线索
     */
    String CHARGE_PERSON_WORDS_LEADS = "CHARGE_PERSON_ID";

    /**
     * 规则负责人字段 客户
     */
    String CHARGE_PERSON_WORDS_CUSTOMER = "CHARGE_PERSON_ID";

    /**
     * 规则负责人字段 联系人
     */
    String CHARGE_PERSON_WORDS_CONTACT = "CHARGE_PERSON_ID";

    /**
     * 规则负责人字段 代理商
     */
    String CHARGE_PERSON_WORDS_AGENT = "CHARGE_PERSON";

    // 通知模板有关字段
    /**
     * 推送对象：1 指定人员
     */
    String PUSH_PERSON = "1";

    /**
     * 推送对象：2 指定部门
     */
    String PUSH_DEPT = "2";

    /**
     * 推送对象：3 指定角色
     */
    String PUSH_ROLE = "3";

    /**
     * 推送对象：4 负责人
     */
    String PUSH_CHARGE_PERSON = "4";

    /**
     * 推送对象：5 创建人
     */
    String PUSH_CREATE_PERSON = "5";

    /**
     * 推送对象：6 协同人
     */
    String PUSH_COOPERATE_PERSON = "6";

    /**
     * 推送方式: 1 站内信
     */
    String PUSH_DIRECT_INDEX = "1";

    /**
     * 推送方式: 2 移动端推送
     */
    String PUSH_DIRECT_MOBILE = "2";

    /**
     * 模板路径填充：站内信
     */
    String URL_INDEX = "/index";

    /**
     * 模板路径填充：移动端推送
     */
    String URL_MOBILE = "/crm/sy/yddsy";

}
