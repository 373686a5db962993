/*
 * Holds the string codes and names that the data monitor stores and compares. These cover flags,
 * monitored object types, condition types with their config-file keys, data source kinds, per-type
 * match operators, owner column names, push target kinds and push landing paths. The String fields
 * are compile-time constants that get inlined into callers, so changing a value means recompiling
 * the callers. Small values repeat across groups: "1" means hidden, default, primary key,
 * countable, customer target and dictionary data source alike. A stored code therefore only has
 * meaning together with the field it came from, and an agent is "17" as a target but "9" as a data
 * source.
 */
package com.garnedor.crm.analysis.datamonitor.constant;

/**
 * 数据监控常量
 */
public interface DataMonitorConstant {


    /**
     * 隐藏
     */
    String IS_HIDDEN = "1";

    /**
     * 默认
     */
    String IS_DEFAULT = "1";

    /**
     * 不隐藏
     */
    String IS_NOT_HIDDEN = "0";

    /**
     * 主键
     */
    String IS_PRIMARY_KEY = "1";

    /**
     * 可计数
     */
    String IS_COUNT = "1";

    /**
     * 是否不受部门限制搜索
     */
    String IS_SEARCH_NO_DEPT = "1";

    /**
     * 监控对象客户
     */
    String TARGET_CUSTOMER = "1";

    /**
     * 监控对象商机
     */
    String TARGET_OPPORTUNITY = "2";

    /**
     * 监控对象联系人
     */
    String TARGET_CONTACT = "3";

    /**
     * 监控对象线索
     */
    String TARGET_LEADS = "4";

    /**
     * 监控对象机构代理商
     */
    String TARGET_AGENT = "17";

    /**
     * 监控对象与业务表关联配置表
     */
    String TARGET_TABLE = "monitor_target_table";

    /**
     * 目标字段类型为对象
     */
    String FIELD_TYPE_OBJECT = "1";

    /**
     * 目标字段类型为关联
     */
    String FIELD_TYPE_RELATION = "2";

    /**
     * 条件类型 数值类型
     */
    String CONDITION_TYPE_NUM = "1";

    /**
     * 条件类型 数值类型 文件里的key
     */
    String CONDITION_TYPE_NUM_KEY = "numerical_field_condition";

    /**
     * 条件类型 文本类型
     */
    String CONDITION_TYPE_TEXT = "2";

    /**
     * 条件类型 文本类型 文件里的key
     */
    String CONDITION_TYPE_TEXT_KEY = "text_field_condition";

    /**
     * 条件类型 枚举类型
     */
    String CONDITION_TYPE_ENUM = "3";

    /**
     * 条件类型 枚举类型 文件里的key
     */
    String CONDITION_TYPE_ENUM_KEY = "enum_field_condition";

    /**
     * 条件类型 时间类型
     */
    String CONDITION_TYPE_TIME = "4";

    /**
     * 条件类型 时间类型 文件里的key
     */
    String CONDITION_TYPE_TIME_KEY = "time_field_condition";

    /**
     * 条件类型 部门类型
     */
    String CONDITION_TYPE_DEPT = "5";

    /**
     * 条件类型 部门类型 文件里的key
     */
    String CONDITION_TYPE_DEPT_KEY = "dept_field_condition";

    /**
     * 条件类型 员工类型
     */
    String CONDITION_TYPE_PERSON = "6";

    /**
     * 条件类型 员工类型 文件里的key
     */
    String CONDITION_TYPE_PERSON_KEY = "user_field_condition";

    /**
     * 条件类型 关联类型
     */
    String CONDITION_TYPE_RELATION = "7";

    /**
     * 条件类型 关联类型 文件里的key
     */
    String CONDITION_TYPE_RELATION_KEY = "relation_field_condition";

    /**
     * 枚举
     */
    String DATASOURCE_DICT = "1";

    /**
     * 标签
     */
    String DATASOURCE_LABEL = "2";

    /**
     * 销售阶段
     */
    String DATASOURCE_STAGE = "3";

    /**
     * 产品
     */
    String DATASOURCE_PRODUCT = "4";

    /**
     * 部门
     */
    String DATASOURCE_DEPT = "5";

    /**
     * 员工
     */
    String DATASOURCE_PERSON = "6";

    /**
     * 客户
     */
    String DATASOURCE_CUSTOMER = "7";

    /**
     * 市场活动
     */
    String DATASOURCE_CAMPAIGN = "8";

    /**
     * 机构代理商
     */
    String DATASOURCE_AGENT = "9";

    /**
     * 跟进记录
     */
    String DATASOURCE_RECORD = "10";

    /**
     * 联系人关系
     */
    String DATASOURCE_CONTACTCHARACTER = "11";

    /**
     * 商机产品
     */
    String DATASOURCE_OPPTY_PRODUCT = "12";

    /**
     * 竞品分析
     */
    String DATASOURCE_COMPETITOR_ANALYSIS = "13";

    /**
     * 合同
     */
    String DATASOURCE_CONTRACT = "14";

    /**
     * 框架过程
     */
    String DATASOURCE_STAGE_PROCESS = "15";

    /**
     * 行业
     */
    String DATASOURCE_TRADE = "16";

    /**
     * 数据源表常量
     */
    String DATA_SOURCE_TABLE_KEY = "data_source_table";

    /**
     * 商机参数前面用
     */
    Long OPPORTUNITY_GROUP_ID = 11111L;

    /**
     * 文本类型等于
     */
    String CONDITION_TYPE_TEXT_MATCH1 = "1";

    /**
     * 文本类型包含
     */
    String CONDITION_TYPE_TEXT_MATCH2 = "2";

    /**
     * 文本类型为空
     */
    String CONDITION_TYPE_TEXT_MATCH3 = "3";

    /**
     * 文本类型去掉空串
     */
    String CONDITION_TYPE_TEXT_MATCH4 = "4";

    /**
     * 文本类型去掉空串,大写转小写,去掉前后空格
     */
    String CONDITION_TYPE_TEXT_MATCH5 = "5";

    /**
     * 文本为手机号码
     */
    String CONDITION_TYPE_TEXT_MATCH6 = "6";

    /**
     * 文本为邮箱号码
     */
    String CONDITION_TYPE_TEXT_MATCH7 = "7";

    /**
     * First numeric match code. The numeric, time, dept and person operator sets all restart at
     * "1", so a match code must be read together with its CONDITION_TYPE_* value. For example, "4"
     * is > under CONDITION_TYPE_NUM but the level-one department under CONDITION_TYPE_PERSON.
     */
    String CONDITION_TYPE_NUM_MATCH1 = "1";

    /**
     * =
     */
    String CONDITION_TYPE_NUM_MATCH2 = "2";

    /**
     * ≠
     */
    String CONDITION_TYPE_NUM_MATCH3 = "3";

    /**
     * >
     */
    String CONDITION_TYPE_NUM_MATCH4 = "4";

    /**
     * ≥
     */
    String CONDITION_TYPE_NUM_MATCH5 = "5";

    /**
     * <
     */
    String CONDITION_TYPE_NUM_MATCH6 = "6";

    /**
     * ≤
     */
    String CONDITION_TYPE_NUM_MATCH7 = "7";

    /**
     * 为空
     */
    String CONDITION_TYPE_NUM_MATCH8 = "8";

    /**
     * 不为空
     */
    String CONDITION_TYPE_NUM_MATCH9 = "9";

    /**
     * 枚举类型等于
     */
    String CONDITION_TYPE_ENUM_MATCH1 = "1";

    /**
     * 枚举类型不等于
     */
    String CONDITION_TYPE_ENUM_MATCH2 = "2";

    /**
     * Enum match codes continue after equals ("1") and not-equals ("2"). Codes "3" to "6" carry no
     * label, so their meaning cannot be read from this interface.
     */
    String CONDITION_TYPE_ENUM_MATCH3 = "3";

    /**
     * Values only need to be unique within the enum operator set; this "4" does not clash with "4"
     * in the other sets.
     */
    String CONDITION_TYPE_ENUM_MATCH4 = "4";

    /**
     * Like every code here it is a String, so comparisons against stored values must use equals
     * rather than ==.
     */
    String CONDITION_TYPE_ENUM_MATCH5 = "5";

    /**
     * Last enum code, so a new enum operator would take "7", since "1" to "6" are in use.
     */
    String CONDITION_TYPE_ENUM_MATCH6 = "6";

    /**
     * 时间值等于
     */
    String CONDITION_TYPE_TIME_MATCH1 = "1";

    /**
     * Time match "2" sits between equals ("1") and ≠ ("3") and has no label. From "3" (≠) to "9"
     * (not empty), the time set matches the numeric set code for code.
     */
    String CONDITION_TYPE_TIME_MATCH2 = "2";

    /**
     * ≠
     */
    String CONDITION_TYPE_TIME_MATCH3 = "3";

    /**
     * >
     */
    String CONDITION_TYPE_TIME_MATCH4 = "4";

    /**
     * ≥
     */
    String CONDITION_TYPE_TIME_MATCH5 = "5";

    /**
     * <
     */
    String CONDITION_TYPE_TIME_MATCH6 = "6";

    /**
     * ≤
     */
    String CONDITION_TYPE_TIME_MATCH7 = "7";

    /**
     * 为空
     */
    String CONDITION_TYPE_TIME_MATCH8 = "8";

    /**
     * 不为空
     */
    String CONDITION_TYPE_TIME_MATCH9 = "9";

    /**
     * Department match codes "1" to "7" carry no label; only "8" (empty) is named.
     */
    String CONDITION_TYPE_DEPT_MATCH1 = "1";

    String CONDITION_TYPE_DEPT_MATCH2 = "2";

    String CONDITION_TYPE_DEPT_MATCH3 = "3";

    String CONDITION_TYPE_DEPT_MATCH4 = "4";

    String CONDITION_TYPE_DEPT_MATCH5 = "5";

    String CONDITION_TYPE_DEPT_MATCH6 = "6";

    /**
     * Highest unlabeled dept code. The "8" after it is the empty check, as "8" is also empty in
     * the person set.
     */
    String CONDITION_TYPE_DEPT_MATCH7 = "7";

    /**
     * 为空
     */
    String CONDITION_TYPE_DEPT_MATCH8 = "8";

    /**
     * Person match "1" has no label. Codes "2" to "7" name department scopes (same level,
     * superior, first to third level, fixed) and "8" is empty, so most person codes are stated in
     * terms of departments.
     */
    String CONDITION_TYPE_PERSON_MATCH1 = "1";

    /**
     * 同级部门
     */
    String CONDITION_TYPE_PERSON_MATCH2 = "2";

    /**
     * 上级部门
     */
    String CONDITION_TYPE_PERSON_MATCH3 = "3";

    /**
     * 一级部门
     */
    String CONDITION_TYPE_PERSON_MATCH4 = "4";

    /**
     * 二级部门
     */
    String CONDITION_TYPE_PERSON_MATCH5 = "5";

    /**
     * 三级部门
     */
    String CONDITION_TYPE_PERSON_MATCH6 = "6";

    /**
     * 固定部门
     */
    String CONDITION_TYPE_PERSON_MATCH7 = "7";

    /**
     * 为空
     */
    String CONDITION_TYPE_PERSON_MATCH8 = "8";

    /**
     * 相同获客来源
     */
    String CONDITION_TYPE_RELATION_MATCH1 = "1";

    /**
     * 相同附属客户
     */
    String CONDITION_TYPE_RELATION_MATCH2 = "2";

    /**
     * 相同跟进阶段
     */
    String CONDITION_TYPE_RELATION_MATCH3 = "3";

    /**
     * 相同市场活动
     */
    String CONDITION_TYPE_RELATION_MATCH4 = "4";

    /**
     * 相同所属竞争对手
     */
    String CONDITION_TYPE_RELATION_MATCH5 = "5";

    /**
     * 商机负责人在表中字段
     */
    String CHARGE_PERSON_WORDS_OPPORTUNITY = "CHARGE_PERSON_ID";

    /**
     * 线索负责人在表中字段
     */
    String CHARGE_PERSON_WORDS_LEADS = "CHARGE_PERSON_ID";

    /**
     * 客户负责人在表中字段
     */
    String CHARGE_PERSON_WORDS_CUSTOMER = "CHARGE_PERSON_ID";

    /**
     * 联系人负责人在表中字段
     */
    String CHARGE_PERSON_WORDS_CONTACT = "CHARGE_PERSON_ID";

    /**
     * 机构代理商负责人在表中字段
     */
    String CHARGE_PERSON_WORDS_AGENT = "CHARGE_PERSON";

    /**
     * 推送对象类型人员
     */
    String PUSH_PERSON = "1";

    /**
     * 推送对象类型部门
     */
    String PUSH_DEPT = "2";

    /**
     * 推送对象类型角色
     */
    String PUSH_ROLE = "3";

    /**
     * 推送对象类型负责人
     */
    String PUSH_CHARGE_PERSON = "4";

    /**
     * 推送对象类型创建人
     */
    String PUSH_CREATE_PERSON = "5";

    /**
     * 推送对象类型协作人员
     */
    String PUSH_COOPERATE_PERSON = "6";

    /**
     * 推送方式跳转主页
     */
    String PUSH_DIRECT_INDEX = "1";

    /**
     * 推送方式跳转移动端
     */
    String PUSH_DIRECT_MOBILE = "2";

    /**
     * 推送方式跳转主页地址
     */
    String URL_INDEX = "/index";

    /**
     * 推送方式跳转移动端地址
     */
    String URL_MOBILE = "/crm/sy/yddsy";

}
