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

-- the industries (TradeServiceImpl: type 1 the top level, no parent; type 2 under its parent's id), the national economic
-- industry classification: its sections (A-T) and their divisions (01-97), by their codes; the company-data look-up names a
-- company's industry by its division, which the industry jobs and the address fill match by name ('00', no row, stands for other)
INSERT IGNORE INTO CRM_TRADE (ID, NAME, TYPE, PARENT_ID, ORDER_NUM) VALUES
    ('A', '农、林、牧、渔业', '1', NULL, 1),
    ('B', '采矿业', '1', NULL, 2),
    ('C', '制造业', '1', NULL, 3),
    ('D', '电力、热力、燃气及水生产和供应业', '1', NULL, 4),
    ('E', '建筑业', '1', NULL, 5),
    ('F', '批发和零售业', '1', NULL, 6),
    ('G', '交通运输、仓储和邮政业', '1', NULL, 7),
    ('H', '住宿和餐饮业', '1', NULL, 8),
    ('I', '信息传输、软件和信息技术服务业', '1', NULL, 9),
    ('J', '金融业', '1', NULL, 10),
    ('K', '房地产业', '1', NULL, 11),
    ('L', '租赁和商务服务业', '1', NULL, 12),
    ('M', '科学研究和技术服务业', '1', NULL, 13),
    ('N', '水利、环境和公共设施管理业', '1', NULL, 14),
    ('O', '居民服务、修理和其他服务业', '1', NULL, 15),
    ('P', '教育', '1', NULL, 16),
    ('Q', '卫生和社会工作', '1', NULL, 17),
    ('R', '文化、体育和娱乐业', '1', NULL, 18),
    ('S', '公共管理、社会保障和社会组织', '1', NULL, 19),
    ('T', '国际组织', '1', NULL, 20),
    ('01', '农业', '2', 'A', 1),
    ('02', '林业', '2', 'A', 2),
    ('03', '畜牧业', '2', 'A', 3),
    ('04', '渔业', '2', 'A', 4),
    ('05', '农、林、牧、渔专业及辅助性活动', '2', 'A', 5),
    ('06', '煤炭开采和洗选业', '2', 'B', 6),
    ('07', '石油和天然气开采业', '2', 'B', 7),
    ('08', '黑色金属矿采选业', '2', 'B', 8),
    ('09', '有色金属矿采选业', '2', 'B', 9),
    ('10', '非金属矿采选业', '2', 'B', 10),
    ('11', '开采专业及辅助性活动', '2', 'B', 11),
    ('12', '其他采矿业', '2', 'B', 12),
    ('13', '农副食品加工业', '2', 'C', 13),
    ('14', '食品制造业', '2', 'C', 14),
    ('15', '酒、饮料和精制茶制造业', '2', 'C', 15),
    ('16', '烟草制品业', '2', 'C', 16),
    ('17', '纺织业', '2', 'C', 17),
    ('18', '纺织服装、服饰业', '2', 'C', 18),
    ('19', '皮革、毛皮、羽毛及其制品和制鞋业', '2', 'C', 19),
    ('20', '木材加工和木、竹、藤、棕、草制品业', '2', 'C', 20),
    ('21', '家具制造业', '2', 'C', 21),
    ('22', '造纸和纸制品业', '2', 'C', 22),
    ('23', '印刷和记录媒介复制业', '2', 'C', 23),
    ('24', '文教、工美、体育和娱乐用品制造业', '2', 'C', 24),
    ('25', '石油、煤炭及其他燃料加工业', '2', 'C', 25),
    ('26', '化学原料和化学制品制造业', '2', 'C', 26),
    ('27', '医药制造业', '2', 'C', 27),
    ('28', '化学纤维制造业', '2', 'C', 28),
    ('29', '橡胶和塑料制品业', '2', 'C', 29),
    ('30', '非金属矿物制品业', '2', 'C', 30),
    ('31', '黑色金属冶炼和压延加工业', '2', 'C', 31),
    ('32', '有色金属冶炼和压延加工业', '2', 'C', 32),
    ('33', '金属制品业', '2', 'C', 33),
    ('34', '通用设备制造业', '2', 'C', 34),
    ('35', '专用设备制造业', '2', 'C', 35),
    ('36', '汽车制造业', '2', 'C', 36),
    ('37', '铁路、船舶、航空航天和其他运输设备制造业', '2', 'C', 37),
    ('38', '电气机械和器材制造业', '2', 'C', 38),
    ('39', '计算机、通信和其他电子设备制造业', '2', 'C', 39),
    ('40', '仪器仪表制造业', '2', 'C', 40),
    ('41', '其他制造业', '2', 'C', 41),
    ('42', '废弃资源综合利用业', '2', 'C', 42),
    ('43', '金属制品、机械和设备修理业', '2', 'C', 43),
    ('44', '电力、热力生产和供应业', '2', 'D', 44),
    ('45', '燃气生产和供应业', '2', 'D', 45),
    ('46', '水的生产和供应业', '2', 'D', 46),
    ('47', '房屋建筑业', '2', 'E', 47),
    ('48', '土木工程建筑业', '2', 'E', 48),
    ('49', '建筑安装业', '2', 'E', 49),
    ('50', '建筑装饰、装修和其他建筑业', '2', 'E', 50),
    ('51', '批发业', '2', 'F', 51),
    ('52', '零售业', '2', 'F', 52),
    ('53', '铁路运输业', '2', 'G', 53),
    ('54', '道路运输业', '2', 'G', 54),
    ('55', '水上运输业', '2', 'G', 55),
    ('56', '航空运输业', '2', 'G', 56),
    ('57', '管道运输业', '2', 'G', 57),
    ('58', '多式联运和运输代理业', '2', 'G', 58),
    ('59', '装卸搬运和仓储业', '2', 'G', 59),
    ('60', '邮政业', '2', 'G', 60),
    ('61', '住宿业', '2', 'H', 61),
    ('62', '餐饮业', '2', 'H', 62),
    ('63', '电信、广播电视和卫星传输服务', '2', 'I', 63),
    ('64', '互联网和相关服务', '2', 'I', 64),
    ('65', '软件和信息技术服务业', '2', 'I', 65),
    ('66', '货币金融服务', '2', 'J', 66),
    ('67', '资本市场服务', '2', 'J', 67),
    ('68', '保险业', '2', 'J', 68),
    ('69', '其他金融业', '2', 'J', 69),
    ('70', '房地产业', '2', 'K', 70),
    ('71', '租赁业', '2', 'L', 71),
    ('72', '商务服务业', '2', 'L', 72),
    ('73', '研究和试验发展', '2', 'M', 73),
    ('74', '专业技术服务业', '2', 'M', 74),
    ('75', '科技推广和应用服务业', '2', 'M', 75),
    ('76', '水利管理业', '2', 'N', 76),
    ('77', '生态保护和环境治理业', '2', 'N', 77),
    ('78', '公共设施管理业', '2', 'N', 78),
    ('79', '土地管理业', '2', 'N', 79),
    ('80', '居民服务业', '2', 'O', 80),
    ('81', '机动车、电子产品和日用产品修理业', '2', 'O', 81),
    ('82', '其他服务业', '2', 'O', 82),
    ('83', '教育', '2', 'P', 83),
    ('84', '卫生', '2', 'Q', 84),
    ('85', '社会工作', '2', 'Q', 85),
    ('86', '新闻和出版业', '2', 'R', 86),
    ('87', '广播、电视、电影和录音制作业', '2', 'R', 87),
    ('88', '文化艺术业', '2', 'R', 88),
    ('89', '体育', '2', 'R', 89),
    ('90', '娱乐业', '2', 'R', 90),
    ('91', '中国共产党机关', '2', 'S', 91),
    ('92', '国家机构', '2', 'S', 92),
    ('93', '人民政协、民主党派', '2', 'S', 93),
    ('94', '社会保障', '2', 'S', 94),
    ('95', '群众团体、社会团体和其他成员组织', '2', 'S', 95),
    ('96', '基层群众自治组织及其他组织', '2', 'S', 96),
    ('97', '国际组织', '2', 'T', 97);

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
