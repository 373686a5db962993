-- 005_ai: AI洞察、AI组件设置、互动反馈、智能问答、喜报、赢单案例

-- 客户情报（CustomerIntell）
CREATE TABLE IF NOT EXISTS CRM_CUSTOMER_INTELL (
    CUSTOMER_INTELL_ID VARCHAR(64) NOT NULL PRIMARY KEY,
    CUSTOMER_ID BIGINT,
    LOCATION VARCHAR(255),
    TRADE_AI VARCHAR(255),
    STAFF_SIZE VARCHAR(255),
    CUSTOMER_INTRO MEDIUMTEXT,
    MARKET_STANDING TEXT,
    CORE_BUSINESS TEXT,
    CORE_PRODUCTS TEXT,
    MAIN_CUSTOMERS TEXT,
    MAIN_COMPETITORS TEXT,
    CREATOR_NAME VARCHAR(255),
    LAST_EDITOR_NAME VARCHAR(255),
    CREATOR BIGINT,
    CREATE_TIME DATETIME,
    LAST_EDITOR BIGINT,
    LAST_TIME DATETIME
);

-- 跟进总结-AI（RecordSummary）
CREATE TABLE IF NOT EXISTS CRM_RECORD_SUMMARY (
    SUMMARY_ID VARCHAR(64) NOT NULL PRIMARY KEY,
    BUSINESS_TYPE VARCHAR(32),
    BUSINESS_ID VARCHAR(64),
    CUSTOMER_BUDGET TEXT,
    CUSTOMER_DURATION TEXT,
    OUR_QUOTATION TEXT,
    CUSTOMER_INTEREST VARCHAR(32),
    CUSTOMER_REQ TEXT,
    TRACK_PROGRESS TEXT,
    COMPETITOR_INFO TEXT,
    KEY_SUCCESS_FACTORS TEXT,
    CREATOR BIGINT,
    CREATE_TIME DATETIME,
    LAST_EDITOR BIGINT,
    LAST_TIME DATETIME
);

-- 互动反馈（Feedback）
CREATE TABLE IF NOT EXISTS CRM_FEEDBACK (
    FEEDBACK_ID BIGINT NOT NULL PRIMARY KEY,
    BUSINESS_TYPE VARCHAR(32),
    BUSINESS_ID BIGINT,
    USER_ID BIGINT,
    EVENT_POINT VARCHAR(32),
    IS_LIKE VARCHAR(8),
    IS_DISLIKE VARCHAR(8)
);

-- 互动历史（FeedbackHistory）
CREATE TABLE IF NOT EXISTS CRM_FEEDBACK_HISTORY (
    REMARK_DETAIL_ID BIGINT NOT NULL PRIMARY KEY,
    BUSINESS_TYPE VARCHAR(32),
    BUSINESS_ID BIGINT,
    BUSINESS_NAME VARCHAR(255),
    IS_LIKE VARCHAR(8),
    IS_DISLIKE VARCHAR(8),
    EVENT_TYPE VARCHAR(32),
    EVENT_POINT VARCHAR(32),
    EVENT_NAME VARCHAR(255),
    USER_ID BIGINT,
    USER_NAME VARCHAR(255),
    OPPORTUNITY_ID BIGINT,
    OPPORTUNITY_NAME VARCHAR(255),
    CUSTOMER_ID BIGINT,
    CUSTOMER_NAME VARCHAR(255),
    CLICK_TIME DATETIME,
    CONTENT TEXT
);

-- 智能问答问题表（IntelligentQuestion）
CREATE TABLE IF NOT EXISTS CRM_INTELLIGENT_QUESTION (
    ID BIGINT NOT NULL PRIMARY KEY,
    QUESTION_TEXT TEXT,
    CREATOR_NAME VARCHAR(255),
    LAST_EDITOR_NAME VARCHAR(255),
    ANSWER_TEXT MEDIUMTEXT,
    IS_ACCURATE BIGINT,
    QUESTION_FREQUENCY INT,
    CREATOR BIGINT,
    CREATE_TIME DATETIME,
    LAST_EDITOR BIGINT,
    LAST_TIME DATETIME
);

-- AI推荐营销活动规则表（AiCampaignRule）
CREATE TABLE IF NOT EXISTS CRM_AI_CAMPAIGN_RULE (
    RULE_ID BIGINT NOT NULL PRIMARY KEY,
    PRODUCT_IDS TEXT,
    RULE_NAME VARCHAR(255),
    ON_OFF_SWITCH VARCHAR(8),
    WALLCHART_NAME VARCHAR(255),
    WALLCHART_SHORT_NAME VARCHAR(255),
    WALLCHART_DAYS VARCHAR(32),
    WALLCHART_TYPE VARCHAR(32),
    PLAN_CONNECT_RATE INT,
    PLAN_SIGN_RATE INT,
    WALLCHART_TARGET TEXT,
    WALLCHART_STATUS VARCHAR(8),
    CHARGE_PERSON_ID BIGINT,
    CHARGE_PERSON_NAME VARCHAR(255),
    TEAM_MEMBER TEXT,
    TEAM_MEMBER_NAME TEXT,
    APPLIED_RANGE_CONTENT TEXT,
    CUSTOMER_PERMISSION VARCHAR(255),
    SHOW_CUSTOMER_STATUS VARCHAR(255),
    CONNECT_RULE TEXT,
    FOLLOW_RULE TEXT,
    OPPORTUNITY_STAGE TEXT,
    SIGN_RULE TEXT,
    STATISTICS_BEFORE_START VARCHAR(8),
    REGENERATE_SWITCH VARCHAR(8),
    REGENERATE_RULE VARCHAR(8),
    CREATOR_NAME VARCHAR(255),
    LAST_EDITOR_NAME VARCHAR(255),
    CREATOR BIGINT,
    CREATE_TIME DATETIME,
    LAST_EDITOR BIGINT,
    LAST_TIME DATETIME
);

-- AI智能填写跟进记录模板表（AiRecordTemplate）
CREATE TABLE IF NOT EXISTS CRM_RECORD_TEMPLATE (
    TEMPLATE_ID BIGINT NOT NULL PRIMARY KEY,
    BUSINESS_TYPES VARCHAR(255),
    CREATOR_NAME VARCHAR(255),
    LAST_EDITOR_NAME VARCHAR(255),
    CREATOR BIGINT,
    CREATE_TIME DATETIME,
    LAST_EDITOR BIGINT,
    LAST_TIME DATETIME
);

-- 记录模板主题配置（AiRecordTemplateTopic）
CREATE TABLE IF NOT EXISTS CRM_RECORD_TEMPLATE_TOPIC (
    TOPIC_ID BIGINT NOT NULL PRIMARY KEY,
    TEMPLATE_ID BIGINT,
    TOPIC_NAME VARCHAR(255),
    TOPIC_DEMO TEXT,
    TOPIC_NEEDS TEXT,
    SORT_ORDER INT
);

-- 赢单喜报（WinAnnouncementEntity）
CREATE TABLE IF NOT EXISTS CRM_WIN_ANNOUNCEMENT (
    WIN_ANNOUNCEMENT_ID BIGINT NOT NULL PRIMARY KEY,
    CASE_ID BIGINT,
    OPPORTUNITY_ID BIGINT,
    CONTENT MEDIUMTEXT,
    CREATOR_NAME VARCHAR(255),
    LAST_EDITOR_NAME VARCHAR(255),
    DEL_FLAG VARCHAR(8) DEFAULT '0',
    CREATOR BIGINT,
    CREATE_TIME DATETIME,
    LAST_EDITOR BIGINT,
    LAST_TIME DATETIME
);

-- 赢单样例表（WinCase）：一个商机的一个产品一条案例
CREATE TABLE IF NOT EXISTS CRM_WIN_CASE (
    CASE_ID BIGINT NOT NULL PRIMARY KEY,
    OPPORTUNITY_ID BIGINT,
    OPPORTUNITY_NAME VARCHAR(255),
    CUSTOMER_ID BIGINT,
    PRODUCT_ID BIGINT,
    PRODUCT_NAME VARCHAR(255),
    CASE_TYPE VARCHAR(8),
    CASE_STATUS VARCHAR(8),
    SALES_CYCLE VARCHAR(64),
    CUSTOMER_INTRO MEDIUMTEXT,
    CUSTOMER_REQ TEXT,
    KEY_SUCCESS_FACTORS TEXT,
    DEL_FLAG VARCHAR(8) DEFAULT '0',
    CREATOR_NAME VARCHAR(255),
    LAST_EDITOR_NAME VARCHAR(255),
    CREATOR BIGINT,
    CREATE_TIME DATETIME,
    LAST_EDITOR BIGINT,
    LAST_TIME DATETIME
);

-- 案例竞争对手关系表（CaseCompetitor）
CREATE TABLE IF NOT EXISTS CRM_WIN_CASE_COMP (
    CASE_COMPETITOR_ID BIGINT NOT NULL PRIMARY KEY,
    CASE_ID BIGINT,
    COMPETITOR_ID BIGINT,
    COMP_ANALYSIS_ID BIGINT,
    COMP_DESCRIPTION TEXT,
    IS_SUCCESS VARCHAR(8),
    QUOTE_AMOUNT VARCHAR(64),
    SUCCESS_FAIL_REASON TEXT,
    PRICE_SCOR_CRITERIA TEXT,
    COMPETITIVE_FORCE TEXT,
    COMPETITIVE_EDGE TEXT,
    WEAKNESS_ANALYSIS TEXT
);

-- 字典：事件位置（互动反馈的事件名称）、案例类型、案例状态、客户意向（跟进摘要）
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (5000100, 'event_point', '事件位置');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 5000101, t.id, '1', '商机客户信息', 1 FROM sys_dic_type t WHERE t.type_name = 'event_point' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 5000102, t.id, '2', '客户信息', 2 FROM sys_dic_type t WHERE t.type_name = 'event_point' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 5000103, t.id, '3', '商机案例列表', 3 FROM sys_dic_type t WHERE t.type_name = 'event_point' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '3');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 5000104, t.id, '4', '商机跟进总结', 4 FROM sys_dic_type t WHERE t.type_name = 'event_point' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '4');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 5000105, t.id, '5', '商机评分', 5 FROM sys_dic_type t WHERE t.type_name = 'event_point' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '5');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 5000106, t.id, '6', '客户AI生成线索', 6 FROM sys_dic_type t WHERE t.type_name = 'event_point' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '6');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 5000107, t.id, '7', '商机AI生成线索', 7 FROM sys_dic_type t WHERE t.type_name = 'event_point' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '7');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 5000108, t.id, '8', '销售AI生成跟进', 8 FROM sys_dic_type t WHERE t.type_name = 'event_point' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '8');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 5000109, t.id, '9', '客户AI生成线索', 9 FROM sys_dic_type t WHERE t.type_name = 'event_point' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '9');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 5000110, t.id, '10', '商机AI生成线索', 10 FROM sys_dic_type t WHERE t.type_name = 'event_point' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '10');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 5000111, t.id, '11', '销售AI生成跟进', 11 FROM sys_dic_type t WHERE t.type_name = 'event_point' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '11');

INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (5000200, 'case_type', '案例类型');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 5000201, t.id, '1', '标杆案例', 1 FROM sys_dic_type t WHERE t.type_name = 'case_type' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 5000202, t.id, '2', '普通案例', 2 FROM sys_dic_type t WHERE t.type_name = 'case_type' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');

INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (5000300, 'case_status', '案例状态');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 5000301, t.id, '1', '未发布', 1 FROM sys_dic_type t WHERE t.type_name = 'case_status' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 5000302, t.id, '2', '已发布', 2 FROM sys_dic_type t WHERE t.type_name = 'case_status' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');

INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (5000400, 'gj_Interest', '客户意向');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 5000401, t.id, '0', '无意向', 1 FROM sys_dic_type t WHERE t.type_name = 'gj_Interest' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '0');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 5000402, t.id, '1', '意向一般', 2 FROM sys_dic_type t WHERE t.type_name = 'gj_Interest' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 5000403, t.id, '2', '意向较高', 3 FROM sys_dic_type t WHERE t.type_name = 'gj_Interest' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 5000404, t.id, '3', '意向极高', 4 FROM sys_dic_type t WHERE t.type_name = 'gj_Interest' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '3');

-- CRM_BASE_CONFIG belongs to 008_common, whose script runs after this one: key first, then the columns
-- the inserts below use, so they find the table whichever script runs first.
CREATE TABLE IF NOT EXISTS CRM_BASE_CONFIG (
    CONFIG_ID BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE CRM_BASE_CONFIG ADD COLUMN IF NOT EXISTS NAME VARCHAR(255);
ALTER TABLE CRM_BASE_CONFIG ADD COLUMN IF NOT EXISTS CONFIG_KEY VARCHAR(255);
ALTER TABLE CRM_BASE_CONFIG ADD COLUMN IF NOT EXISTS CONFIG_VALUE TEXT;

-- 基础配置：AI智能洞察组件（客户情报刷新天数读取它）、案例产品分类（空：按产品分类表）
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
SELECT 500001, 'AI智能洞察组件', 'ai_insights', '{"onOffSwitch":"1","autoRefreshDays":30,"refreshDays":7}' FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'ai_insights');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
SELECT 500002, '案例产品分类', 'win_case_product_type', '' FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'win_case_product_type');

-- dictionaries that the code of this part reads by name (ISysDicRefService, mapper joins on sys_dic_type.type_name)
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (8240040, 'record_template_business', '跟进模板业务模块');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250231, t.id, '1', '客户', 1 FROM sys_dic_type t WHERE t.type_name = 'record_template_business' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250232, t.id, '2', '商机', 2 FROM sys_dic_type t WHERE t.type_name = 'record_template_business' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250233, t.id, '3', '联系人', 3 FROM sys_dic_type t WHERE t.type_name = 'record_template_business' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '3');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250234, t.id, '4', '线索', 4 FROM sys_dic_type t WHERE t.type_name = 'record_template_business' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '4');
