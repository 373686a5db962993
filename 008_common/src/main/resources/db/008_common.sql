-- Tables of 008_common (shared services: base configuration, data rights, divisions' leaders, files, labels,
-- messages, operate and track records, common use, phrases, pop-ups, trades) and the data its code reads by
-- name. Run at start by spring.sql.init (classpath*:db/*.sql).

-- CrmBaseConfig
CREATE TABLE IF NOT EXISTS CRM_BASE_CONFIG (
    CREATOR BIGINT,
    CREATE_TIME DATETIME,
    LAST_EDITOR BIGINT,
    LAST_TIME DATETIME,
    CONFIG_ID BIGINT NOT NULL PRIMARY KEY,
    NAME VARCHAR(255),
    CONFIG_KEY VARCHAR(255),
    CONFIG_VALUE TEXT,
    EXAMPLE TEXT,
    PARENT_ID BIGINT,
    CONFIG_RULE TEXT
);


-- SysRegionInformation
CREATE TABLE IF NOT EXISTS SYS_REGION_INFORMATION (
    REGION_ID BIGINT NOT NULL PRIMARY KEY,
    REGION_NAME VARCHAR(255),
    REGION_PARENT_ID BIGINT,
    REGION_LEVEL VARCHAR(255)
);


-- DataRightEntity
CREATE TABLE IF NOT EXISTS CRM_DATA_RIGHT (
    CREATOR BIGINT,
    CREATE_TIME DATETIME,
    LAST_EDITOR BIGINT,
    LAST_TIME DATETIME,
    DATA_RIGHT_ID BIGINT NOT NULL PRIMARY KEY,
    ROLE_ID BIGINT,
    DATA_RIGHT_MODULE VARCHAR(255),
    DATA_RIGHT_TYPE VARCHAR(255),
    DEPT_IDS TEXT,
    CREATOR_NAME VARCHAR(255),
    LAST_EDITOR_NAME VARCHAR(255)
);


-- DivisionsLeader
CREATE TABLE IF NOT EXISTS CRM_DIVISIONS_LEADER (
    ID BIGINT NOT NULL PRIMARY KEY,
    USER_ID BIGINT,
    DEPT_ID BIGINT,
    LEADER_TYPE VARCHAR(255)
);


-- FileInfo
CREATE TABLE IF NOT EXISTS CRM_FILE_INFO (
    ID BIGINT NOT NULL PRIMARY KEY,
    FILE_NAME VARCHAR(255),
    FILE_TYPE VARCHAR(255),
    FILE_SIZE DOUBLE,
    BUSINESS_ID BIGINT,
    BUSINESS_TYPE VARCHAR(255),
    EXTEND_BUSINESS_ID BIGINT,
    UPLOAD_TIME DATETIME,
    FILE_FROM VARCHAR(255),
    ENCLOSURE_TYPE VARCHAR(255),
    UPLOAD_PERSON VARCHAR(255),
    FILE_PATH TEXT,
    DEL_FLAG VARCHAR(8) DEFAULT '0',
    ATTACHMENT_TYPE VARCHAR(255),
    SECURITY_LEVEL INT,
    DOCBASE_FILE_ID VARCHAR(255),
    FILE_NUM VARCHAR(255)
);


-- FileDownload
CREATE TABLE IF NOT EXISTS CRM_FILE_DOWNLOAD (
    DOWNLOAD_ID BIGINT NOT NULL PRIMARY KEY,
    FILE_ID BIGINT,
    CREATE_TIME DATETIME,
    CREATE_PERSION BIGINT,
    CREATE_PERSION_NAME VARCHAR(255),
    CREATE_DEPARTMENT BIGINT,
    CREATE_DEPARTMENT_NAME VARCHAR(255)
);


-- FileImport
CREATE TABLE IF NOT EXISTS CRM_FILE_IMPORT (
    CREATOR BIGINT,
    CREATE_TIME DATETIME,
    LAST_EDITOR BIGINT,
    LAST_TIME DATETIME,
    FILE_IMPORT_ID BIGINT NOT NULL PRIMARY KEY,
    SUCCESS_FAIL VARCHAR(255),
    IMPORT_RESULT TEXT,
    SOURCE_FILE_ID BIGINT,
    SOURCE_FILE_NAME VARCHAR(255),
    SUSPECTED_FILE_ID BIGINT,
    SUSPECTED_FILE_NAME VARCHAR(255),
    MODULE_ID VARCHAR(255),
    CREATOR_NAME VARCHAR(255),
    LAST_EDITOR_NAME VARCHAR(255),
    DEL_FLAG VARCHAR(8) DEFAULT '0'
);


-- PreviewFileInfo
CREATE TABLE IF NOT EXISTS CRM_PREVIEW_FILE (
    ID BIGINT NOT NULL PRIMARY KEY,
    FILE_ID BIGINT,
    PREVIEW_FILE_ID BIGINT
);


-- CrmLabel
CREATE TABLE IF NOT EXISTS CRM_LABEL (
    CREATOR BIGINT,
    CREATE_TIME DATETIME,
    LAST_EDITOR BIGINT,
    LAST_TIME DATETIME,
    DEL_FLAG VARCHAR(8) DEFAULT '0',
    LABEL_ID BIGINT NOT NULL PRIMARY KEY,
    LABEL_NAME VARCHAR(255),
    LABEL_GROUP_ID BIGINT,
    REMARK TEXT,
    SHOW_ORDER INT,
    VISIBLE_RANGE VARCHAR(255),
    DISABLE_FLAG VARCHAR(8) DEFAULT '0',
    LABEL_TYPE VARCHAR(255),
    CREATOR_NAME VARCHAR(255),
    LAST_EDITOR_NAME VARCHAR(255),
    SYSTEM_FLAG VARCHAR(255),
    MODULE_ID VARCHAR(255)
);


-- CrmLabelGroup
CREATE TABLE IF NOT EXISTS CRM_LABEL_GROUP (
    CREATOR BIGINT,
    CREATE_TIME DATETIME,
    LAST_EDITOR BIGINT,
    LAST_TIME DATETIME,
    DEL_FLAG VARCHAR(8) DEFAULT '0',
    GROUP_ID BIGINT NOT NULL PRIMARY KEY,
    GROUP_NAME VARCHAR(255),
    MODULE_ID VARCHAR(255),
    VISIBLE_RANGE VARCHAR(255),
    REMARK TEXT,
    SHOW_ORDER INT,
    DISABLE_FLAG VARCHAR(8) DEFAULT '0',
    CREATOR_NAME VARCHAR(255),
    LAST_EDITOR_NAME VARCHAR(255),
    SYSTEM_FLAG VARCHAR(255),
    LABEL_CATEGORY VARCHAR(255)
);


-- CrmLabelGroupPartner
CREATE TABLE IF NOT EXISTS CRM_LABEL_GROUP_PARTNER (
    CREATOR BIGINT,
    CREATE_TIME DATETIME,
    LAST_EDITOR BIGINT,
    LAST_TIME DATETIME,
    DEL_FLAG VARCHAR(8) DEFAULT '0',
    PARTNER_ID BIGINT NOT NULL PRIMARY KEY,
    GROUP_ID BIGINT,
    USER_ID BIGINT,
    USER_NAME VARCHAR(255),
    CREATOR_NAME VARCHAR(255),
    LAST_EDITOR_NAME VARCHAR(255)
);


-- CrmLabelPermission
CREATE TABLE IF NOT EXISTS CRM_LABEL_PERMISSION (
    PERMISSION_ID BIGINT NOT NULL PRIMARY KEY,
    BUSINESS_TYPE VARCHAR(255),
    BUSINESS_ID BIGINT,
    STRU_TYPE VARCHAR(255),
    STRU_ID BIGINT
);


-- OperateLogEntity
CREATE TABLE IF NOT EXISTS CRM_OPERATE_LOG (
    LOG_ID BIGINT NOT NULL PRIMARY KEY,
    USER_ID BIGINT,
    USER_NAME VARCHAR(255),
    MODULE_ID VARCHAR(255),
    OPERATE_TYPE VARCHAR(255),
    CONTENT TEXT,
    OPERATE_ID BIGINT,
    OPERATE_TIME DATETIME,
    EXTEND_CODE VARCHAR(255)
);


-- MessagePushEntity
CREATE TABLE IF NOT EXISTS CRM_MESSAGE_PUSH (
    PUSH_ID VARCHAR(255) NOT NULL PRIMARY KEY,
    TEMPLATE_KEY VARCHAR(255),
    TYPE_ID BIGINT,
    BUSINESS_TYPE VARCHAR(255),
    BUSINESS_ID VARCHAR(255),
    BUSINESS_NAME VARCHAR(255),
    CREATOR VARCHAR(255),
    CREATE_TIME VARCHAR(255),
    LAST_EDITOR VARCHAR(255),
    LAST_TIME VARCHAR(255)
);


-- MessageTemplateEntity
CREATE TABLE IF NOT EXISTS CRM_MESSAGE_TEMPLATE (
    TEMPLATE_ID VARCHAR(255) NOT NULL PRIMARY KEY,
    TEMPLATE_KEY VARCHAR(255),
    MODULE_ID VARCHAR(255),
    PUSH_DIRECTION VARCHAR(255),
    MESSAGE_TITLE TEXT,
    MESSAGE_CONTENT TEXT,
    CREATOR VARCHAR(255),
    CREATE_TIME VARCHAR(255),
    LAST_EDITOR VARCHAR(255),
    LAST_TIME VARCHAR(255)
);


-- OperateRecordDO
CREATE TABLE IF NOT EXISTS CRM_OPERATE_RECORD (
    OPERATE_RECORD_ID BIGINT NOT NULL PRIMARY KEY,
    BUSINESS_TYPE VARCHAR(255),
    TYPE_ID BIGINT,
    BUSINESS_NAME VARCHAR(255),
    CONTACT_ID BIGINT,
    CONTACT_NAME TEXT,
    OPPORTUNITY_ID BIGINT,
    OPPORTUNITY_NAME TEXT,
    OLD_CONTACT_ID BIGINT,
    OLD_CONTACT_NAME VARCHAR(255),
    RECORD_TYPE VARCHAR(255),
    RECORD_CONTENT TEXT,
    PRODUCE_TYPE VARCHAR(255),
    CREATE_PERSON BIGINT,
    CREATE_PERSON_NAME VARCHAR(255),
    CREATE_TIME DATETIME,
    CHANGE_PERSON BIGINT,
    CHANGE_PERSON_NAME VARCHAR(255),
    CHANGE_TIME DATETIME,
    DEL_FLAG VARCHAR(8) DEFAULT '0',
    CONVERT_CUSTOMER_ID BIGINT,
    CONVERT_CUSTOMER_NAME VARCHAR(255),
    CONVERT_CONTACT_ID BIGINT,
    CONVERT_CONTACT_NAME VARCHAR(255),
    CONVERT_OPPOR_ID BIGINT,
    CONVERT_OPPOR_NAME VARCHAR(255),
    TEAM_MEMBER_ID VARCHAR(255),
    TEAM_MEMBER_NAME VARCHAR(255),
    OLD_AMOUNT VARCHAR(255),
    NEW_AMOUNT VARCHAR(255),
    OLD_DATE VARCHAR(255),
    NEW_DATE VARCHAR(255),
    CHANGE_BEFORE TEXT,
    CHANGE_AFTER TEXT,
    CHANGE_FIELD TEXT,
    CHANGE_BATCH INT,
    SOURCE_TYPE VARCHAR(255),
    SOURCE_DESCRIPTION TEXT,
    ORDER_NUMBER INT
);


-- CommonUse
CREATE TABLE IF NOT EXISTS CRM_COMMON_USE (
    CREATOR BIGINT,
    CREATE_TIME DATETIME,
    LAST_EDITOR BIGINT,
    LAST_TIME DATETIME,
    COMMON_USE_ID BIGINT NOT NULL PRIMARY KEY,
    COMMON_USE_OWNER BIGINT,
    MODULE_ID VARCHAR(255),
    COUNT INT,
    TYPE VARCHAR(255),
    BUSINESS_ID BIGINT,
    BUSINESS_NAME VARCHAR(255)
);


-- CommonUsePhrases
CREATE TABLE IF NOT EXISTS CRM_COMMON_USE_PHRASES (
    CREATOR BIGINT,
    CREATE_TIME DATETIME,
    LAST_EDITOR BIGINT,
    LAST_TIME DATETIME,
    PHRASES_ID BIGINT NOT NULL PRIMARY KEY,
    PHRASES_CONTENT TEXT,
    PHRASES_SCOPE VARCHAR(255),
    TYPE VARCHAR(255)
);


-- CommonUsePhrasesUser
CREATE TABLE IF NOT EXISTS CRM_COMMON_USE_PHRASES_USER (
    CREATOR BIGINT,
    CREATE_TIME DATETIME,
    LAST_EDITOR BIGINT,
    LAST_TIME DATETIME,
    PHRASES_USER_ID BIGINT NOT NULL PRIMARY KEY,
    PHRASES_ID BIGINT,
    ORDER_NUMBER BIGINT,
    USER_ID BIGINT
);


-- PopUpTerm
CREATE TABLE IF NOT EXISTS CRM_POPUP_TERM (
    CREATOR BIGINT,
    CREATE_TIME DATETIME,
    LAST_EDITOR BIGINT,
    LAST_TIME DATETIME,
    POPUP_TERM_ID BIGINT NOT NULL PRIMARY KEY,
    USER_ID BIGINT,
    EXPIRED_TIME DATETIME,
    POPUP_POINT VARCHAR(255)
);


-- SearchView
CREATE TABLE IF NOT EXISTS CRM_SEARCH_VIEW (
    SEARCH_ID BIGINT NOT NULL PRIMARY KEY,
    BUSINESS_FUNCTION VARCHAR(255),
    BUSINESS_FUNCTION_ID VARCHAR(255),
    SEARCH_NAME VARCHAR(255),
    SEARCH_TYPE VARCHAR(255),
    CREATE_PERSON_ID VARCHAR(255),
    CREATE_PERSON_NAME VARCHAR(255),
    UPDATE_DATE VARCHAR(255),
    UPDATE_PERSON_ID VARCHAR(255),
    UPDATE_PERSON_NAME VARCHAR(255),
    QUERYMODE VARCHAR(255)
);


-- search conditions of a saved view (TrackRecordMapper.addSearchCondition / queryConditionList)
CREATE TABLE IF NOT EXISTS CRM_SEARCH_CONDITION (
    CONDITION_ID BIGINT NOT NULL PRIMARY KEY,
    SEARCH_ID BIGINT,
    CONDITION_FIELD VARCHAR(255),
    CONDITION_QUERY VARCHAR(255),
    CONDITION_CONTENT TEXT,
    CREATE_PERSON_ID VARCHAR(255),
    CREATE_PERSON_NAME VARCHAR(255),
    UPDATE_DATE VARCHAR(255),
    UPDATE_PERSON_ID VARCHAR(255),
    UPDATE_PERSON_NAME VARCHAR(255)
);


-- TrackRecord
CREATE TABLE IF NOT EXISTS CRM_RECORD (
    RECORD_ID BIGINT NOT NULL PRIMARY KEY,
    BUSINESS_TYPE VARCHAR(255),
    TYPE_ID BIGINT,
    BUSINESS_NAME VARCHAR(255),
    CONTACT_ID TEXT,
    CONTACT_NAME TEXT,
    OPPORTUNITY_ID TEXT,
    OPPORTUNITY_NAME TEXT,
    RECORD_TYPE VARCHAR(255),
    RECORD_CONTENT TEXT,
    INTENTION_LEVEL VARCHAR(255),
    NEXT_PLAN TEXT,
    NEXT_TIME DATETIME,
    PRODUCE_TYPE VARCHAR(255),
    CREATE_PERSON BIGINT,
    CREATE_PERSON_NAME VARCHAR(255),
    CREATE_TIME DATETIME,
    OWN_DEPARTMENT BIGINT,
    OWN_DEPARTMENT_NAME VARCHAR(255),
    OWN_UNIT BIGINT,
    OWN_UNIT_NAME VARCHAR(255),
    ORDER_NUMBER INT,
    STATE VARCHAR(255),
    DEL_FLAG VARCHAR(8) DEFAULT '0',
    TRACK_TIME DATETIME,
    CONVERT_CUSTOMER_ID BIGINT,
    CONVERT_CUSTOMER_NAME VARCHAR(255),
    CONVERT_CONTACT_ID BIGINT,
    CONVERT_CONTACT_NAME VARCHAR(255),
    CONVERT_OPPOR_ID BIGINT,
    CONVERT_OPPOR_NAME VARCHAR(255),
    TEAM_MEMBER_ID BIGINT,
    TEAM_MEMBER_NAME VARCHAR(255),
    VISITING_TIME DATETIME,
    TAGS TEXT,
    ASSOCIATED_CUSTOMER_ID BIGINT,
    ASSOCIATED_CUSTOMER_NAME VARCHAR(255),
    TASK_CONTENT TEXT,
    TASK_CHARGE_PERSON BIGINT,
    TASK_CHARGE_PERSON_NAME VARCHAR(255),
    TASK_LAST_TIME DATETIME,
    TASK_FINISH_DETAIL TEXT,
    ACTUAL_TRACK_TIME DATETIME,
    BUILD_TYPE VARCHAR(255),
    BENCHMARK_CUSTOMER_ID BIGINT,
    BENCHMARK_CUSTOMER_NAME VARCHAR(255),
    ORIGINAL_RECORD_ID BIGINT
);


-- TrackRecordRelation
CREATE TABLE IF NOT EXISTS CRM_RECORD_RELATION (
    RELATION_ID BIGINT NOT NULL PRIMARY KEY,
    RECORD_ID BIGINT,
    TYPE_ID BIGINT,
    DEL_FLAG VARCHAR(8) DEFAULT '0'
);


-- TrackRecordVisitors
CREATE TABLE IF NOT EXISTS CRM_RECORD_VISITORS (
    VISITOR_ID BIGINT NOT NULL PRIMARY KEY,
    RECORD_ID BIGINT,
    NAME VARCHAR(255),
    POSITION_ID VARCHAR(255),
    SHOW_ORDER INT
);


-- Trade
CREATE TABLE IF NOT EXISTS CRM_TRADE (
    ID VARCHAR(255) NOT NULL PRIMARY KEY,
    NAME VARCHAR(255),
    TYPE VARCHAR(255),
    PARENT_ID VARCHAR(255),
    ORDER_NUM INT
);

-- its rows (the industry tree) are base rows of both databases: 010_core/src/main/resources/db/010_core_shared.sql

-- provinces an organisation is responsible for (OrganUserMapper.selectProvinceCodeByStruId / selectStruIdByProvinceCode)
CREATE TABLE IF NOT EXISTS CRM_STRU_ADDRESS_RELATION (
    RELATION_ID BIGINT NOT NULL PRIMARY KEY,
    STRU_ID BIGINT,
    PROVINCE VARCHAR(64)
);

-- the code rule table of the platform stand-ins (same definition as in stubs.sql), for the rule below
CREATE TABLE IF NOT EXISTS sys_code_rule (
    rule_code VARCHAR(128) NOT NULL PRIMARY KEY,
    rule_name VARCHAR(256),
    rule_prefix VARCHAR(64),
    date_pattern VARCHAR(32),
    serial_length INT DEFAULT 0,
    current_value BIGINT DEFAULT 0
);

-- order numbers of operate records (OperateRecordAPIServiceImpl.saveOperateLog)
INSERT IGNORE INTO sys_code_rule (rule_code, rule_name, rule_prefix, date_pattern, serial_length, current_value)
VALUES ('OPERATE_RECORD_ORDER_NUMBER', '操作记录序号', '', NULL, 0, 0);

-- run parameters read by key
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
VALUES (800001, '公司名称', 'company_name', '公司');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
VALUES (800002, '个人标签分组', 'personal_label_group', '800001');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
VALUES (800003, '商机得分等级', 'oppty_score_level',
        '{"scoreLevelRangeVoList":[{"name":"高","value":[80,100]},{"name":"中","value":[60,79]},{"name":"低","value":[0,59]}]}');

-- the personal label group that personal_label_group names
INSERT IGNORE INTO CRM_LABEL_GROUP (GROUP_ID, GROUP_NAME, SHOW_ORDER, DISABLE_FLAG, DEL_FLAG, SYSTEM_FLAG, LABEL_CATEGORY)
VALUES (800001, '个人标签默认分组', 1, '0', '0', '1', '3');

-- the latest follow-up record of a customer / opportunity (TrackRecordMapper.updateModuleRecordBatch, RecordModuleEnum);
-- the tables are 010_core's
CREATE TABLE IF NOT EXISTS CRM_CUSTOMER (CUSTOMER_ID BIGINT NOT NULL PRIMARY KEY);
ALTER TABLE CRM_CUSTOMER ADD COLUMN IF NOT EXISTS RECORD_ID BIGINT;
CREATE TABLE IF NOT EXISTS CRM_OPPORTUNITY (OPPORTUNITY_ID BIGINT NOT NULL PRIMARY KEY);
ALTER TABLE CRM_OPPORTUNITY ADD COLUMN IF NOT EXISTS RECORD_ID BIGINT;

-- dictionaries that the code of this part reads by name (ISysDicRefService, mapper joins on sys_dic_type.type_name)
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (8240042, 'data_right_moudle', '数据权限模块');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250240, t.id, '1', '市场活动', 1 FROM sys_dic_type t WHERE t.type_name = 'data_right_moudle' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250241, t.id, '2', '线索', 2 FROM sys_dic_type t WHERE t.type_name = 'data_right_moudle' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250242, t.id, '4', '商机', 3 FROM sys_dic_type t WHERE t.type_name = 'data_right_moudle' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '4');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250243, t.id, '5', '客户', 4 FROM sys_dic_type t WHERE t.type_name = 'data_right_moudle' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '5');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250244, t.id, '6', '联系人', 5 FROM sys_dic_type t WHERE t.type_name = 'data_right_moudle' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '6');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250245, t.id, '7', '代理商', 6 FROM sys_dic_type t WHERE t.type_name = 'data_right_moudle' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '7');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250246, t.id, '8', '代理商联系人', 7 FROM sys_dic_type t WHERE t.type_name = 'data_right_moudle' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '8');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250247, t.id, '9', '充电墙', 8 FROM sys_dic_type t WHERE t.type_name = 'data_right_moudle' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '9');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250248, t.id, '10', '报价单', 9 FROM sys_dic_type t WHERE t.type_name = 'data_right_moudle' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '10');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250249, t.id, '11', '价格表', 10 FROM sys_dic_type t WHERE t.type_name = 'data_right_moudle' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '11');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250250, t.id, '12', '任务', 11 FROM sys_dic_type t WHERE t.type_name = 'data_right_moudle' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '12');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250251, t.id, '13', '竞争对手', 12 FROM sys_dic_type t WHERE t.type_name = 'data_right_moudle' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '13');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250252, t.id, '14', '工单', 13 FROM sys_dic_type t WHERE t.type_name = 'data_right_moudle' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '14');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250253, t.id, '15', '竞争对手联系人', 14 FROM sys_dic_type t WHERE t.type_name = 'data_right_moudle' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '15');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250254, t.id, '16', '合同', 15 FROM sys_dic_type t WHERE t.type_name = 'data_right_moudle' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '16');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250255, t.id, '17', '合同变更', 16 FROM sys_dic_type t WHERE t.type_name = 'data_right_moudle' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '17');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250256, t.id, '18', '发票', 17 FROM sys_dic_type t WHERE t.type_name = 'data_right_moudle' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '18');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250257, t.id, '19', '订单', 18 FROM sys_dic_type t WHERE t.type_name = 'data_right_moudle' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '19');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250258, t.id, '20', '回款', 19 FROM sys_dic_type t WHERE t.type_name = 'data_right_moudle' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '20');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250259, t.id, '21', '回款认领', 20 FROM sys_dic_type t WHERE t.type_name = 'data_right_moudle' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '21');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250260, t.id, '22', '投标', 21 FROM sys_dic_type t WHERE t.type_name = 'data_right_moudle' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '22');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250261, t.id, '23', '合同编号', 22 FROM sys_dic_type t WHERE t.type_name = 'data_right_moudle' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '23');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250262, t.id, '24', '账期台账', 23 FROM sys_dic_type t WHERE t.type_name = 'data_right_moudle' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '24');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250263, t.id, '25', '合同回款台账', 24 FROM sys_dic_type t WHERE t.type_name = 'data_right_moudle' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '25');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250264, t.id, '26', '实施计划', 25 FROM sys_dic_type t WHERE t.type_name = 'data_right_moudle' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '26');
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (8240043, 'no_reminder_time', '不再提醒天数');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250265, t.id, '7', '7天', 1 FROM sys_dic_type t WHERE t.type_name = 'no_reminder_time' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '7');
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (8240107, 'timeRange', '时间范围');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250423, t.id, '0', '今天', 1 FROM sys_dic_type t WHERE t.type_name = 'timeRange' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '0');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250424, t.id, '13', '昨天', 2 FROM sys_dic_type t WHERE t.type_name = 'timeRange' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '13');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250425, t.id, '1', '本周', 3 FROM sys_dic_type t WHERE t.type_name = 'timeRange' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250426, t.id, '11', '上周', 4 FROM sys_dic_type t WHERE t.type_name = 'timeRange' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '11');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250427, t.id, '8', '下周', 5 FROM sys_dic_type t WHERE t.type_name = 'timeRange' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '8');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250428, t.id, '2', '本月', 6 FROM sys_dic_type t WHERE t.type_name = 'timeRange' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250429, t.id, '12', '上月', 7 FROM sys_dic_type t WHERE t.type_name = 'timeRange' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '12');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250430, t.id, '9', '下月', 8 FROM sys_dic_type t WHERE t.type_name = 'timeRange' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '9');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250431, t.id, '3', '本季度', 9 FROM sys_dic_type t WHERE t.type_name = 'timeRange' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '3');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250432, t.id, '14', '上季度', 10 FROM sys_dic_type t WHERE t.type_name = 'timeRange' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '14');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250433, t.id, '4', '本年', 11 FROM sys_dic_type t WHERE t.type_name = 'timeRange' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '4');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250434, t.id, '7', '去年', 12 FROM sys_dic_type t WHERE t.type_name = 'timeRange' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '7');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250435, t.id, '5', '明年', 13 FROM sys_dic_type t WHERE t.type_name = 'timeRange' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '5');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250436, t.id, '6', '自定义', 14 FROM sys_dic_type t WHERE t.type_name = 'timeRange' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '6');
