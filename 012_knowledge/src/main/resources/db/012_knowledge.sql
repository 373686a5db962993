-- 012_knowledge: knowledge base, search history, logs, quality think-tank and AI Q&A

-- catalogue (KnowledgeClassification, Classification)
CREATE TABLE IF NOT EXISTS crm_knowledge_classification (
    id VARCHAR(64) NOT NULL PRIMARY KEY,
    classification_serial VARCHAR(128),
    classification_name VARCHAR(256),
    system_serial VARCHAR(128),
    parent_id VARCHAR(64),
    show_order INT,
    classification_type VARCHAR(64),
    ref_classification_serial VARCHAR(128),
    delete_flag VARCHAR(1) DEFAULT '0',
    create_user_name VARCHAR(128),
    create_user_account VARCHAR(64),
    create_org VARCHAR(64),
    create_time DATETIME,
    update_user_name VARCHAR(128),
    update_user_account VARCHAR(64),
    update_tiime DATETIME
);

-- knowledge (KnowledgeBasicMeta, BasicMeta)
CREATE TABLE IF NOT EXISTS crm_knowledge_basic_meta (
    id VARCHAR(64) NOT NULL PRIMARY KEY,
    title VARCHAR(512),
    contributor VARCHAR(128),
    contributor_role VARCHAR(128),
    contributor_dept VARCHAR(64),
    contract_serial VARCHAR(128),
    keywords VARCHAR(512),
    description TEXT,
    produce_date DATETIME,
    type VARCHAR(64),
    type_main VARCHAR(64),
    type_identifier VARCHAR(64),
    security_level VARCHAR(32),
    delete_flag VARCHAR(1) DEFAULT '0',
    create_user_account VARCHAR(64),
    create_user_name VARCHAR(128),
    create_org VARCHAR(64),
    create_time DATETIME,
    update_user_account VARCHAR(64),
    update_user_name VARCHAR(128),
    state VARCHAR(8),
    audit_user_account VARCHAR(64),
    audit_user_name VARCHAR(128),
    audit_time DATETIME,
    record VARCHAR(512),
    remark VARCHAR(512),
    level_type VARCHAR(32),
    file_handle_state VARCHAR(8),
    process_date DATETIME,
    processor VARCHAR(128),
    parent_id VARCHAR(64),
    source VARCHAR(128),
    update_time DATETIME,
    fileid VARCHAR(64),
    full_path VARCHAR(1024),
    parent_path VARCHAR(1024),
    recommend VARCHAR(1) DEFAULT '0'
);

-- resource type dictionary (KnowledgeDict1, KnowledgeDictMove)
CREATE TABLE IF NOT EXISTS crm_knowledge_dict (
    dict_id BIGINT NOT NULL PRIMARY KEY,
    parent_id BIGINT,
    code VARCHAR(128),
    name VARCHAR(256),
    sort INT
);

-- who may view / download a knowledge (KnowledgePermission)
CREATE TABLE IF NOT EXISTS crm_knowledge_permission (
    id BIGINT NOT NULL PRIMARY KEY,
    knowledge_id VARCHAR(64),
    permission_type VARCHAR(8),
    business_type VARCHAR(8),
    business_id BIGINT
);

-- attachments of knowledge (KnowledgeFileInfo)
CREATE TABLE IF NOT EXISTS crm_knowledge_file_info (
    id VARCHAR(64) NOT NULL PRIMARY KEY,
    basic_meta_id VARCHAR(64),
    mongo_file_id VARCHAR(64),
    file_name VARCHAR(512),
    file_type VARCHAR(64),
    file_suffix VARCHAR(32),
    file_size VARCHAR(64),
    file_pdf_id VARCHAR(64),
    md5 VARCHAR(64),
    file_context LONGTEXT,
    create_user_id VARCHAR(64),
    create_user_name VARCHAR(128),
    create_time DATETIME,
    data_size BIGINT
);

-- search history (HistorySearch)
CREATE TABLE IF NOT EXISTS crm_knowledge_history_search (
    id VARCHAR(64) NOT NULL PRIMARY KEY,
    keywords VARCHAR(512),
    valid_flag VARCHAR(8),
    delete_flag VARCHAR(1) DEFAULT '0',
    create_time DATETIME
);

-- operation records (OperationRecord)
CREATE TABLE IF NOT EXISTS crm_knowledge_operation_record (
    id VARCHAR(64) NOT NULL PRIMARY KEY,
    basic_meta_id VARCHAR(64),
    basic_meta_title VARCHAR(512),
    resource_type VARCHAR(32),
    user_id VARCHAR(64),
    operate_type VARCHAR(8),
    operate_time DATETIME,
    valid_flag VARCHAR(8)
);

-- resource logs: upload, preview, download, collect ... (ResourceLog)
CREATE TABLE IF NOT EXISTS crm_knowledge_resource_log (
    id VARCHAR(64) NOT NULL PRIMARY KEY,
    resource_id VARCHAR(64),
    resource_type INT,
    user_id VARCHAR(64),
    operate_type INT,
    operate_time DATETIME,
    valid_flag VARCHAR(8),
    origin VARCHAR(128),
    before_id VARCHAR(64),
    after_id VARCHAR(64),
    before_name VARCHAR(512),
    after_name VARCHAR(512),
    delete_path VARCHAR(1024),
    address_ip VARCHAR(64),
    resource_name VARCHAR(512)
);

-- figures of the overview pages (ViewFake)
CREATE TABLE IF NOT EXISTS crm_knowledge_view_fake (
    id VARCHAR(64) NOT NULL PRIMARY KEY,
    parentid VARCHAR(64),
    view_type VARCHAR(32),
    department VARCHAR(256),
    year VARCHAR(32),
    name VARCHAR(256),
    num VARCHAR(64)
);

-- counters by type (SysProduceCounterMapper)
CREATE TABLE IF NOT EXISTS crm_knowledge_produce_counter (
    type VARCHAR(64) NOT NULL PRIMARY KEY,
    count INT DEFAULT 0,
    count_date DATETIME
);

-- AI Q&A: standard questions and answers (QQuestionInfo)
CREATE TABLE IF NOT EXISTS crm_question_info (
    id BIGINT NOT NULL PRIMARY KEY,
    question_content VARCHAR(1024),
    answer_content TEXT,
    create_time DATETIME
);

-- AI Q&A: the questions users asked (QQuestionRecords)
CREATE TABLE IF NOT EXISTS crm_question_records (
    id BIGINT NOT NULL PRIMARY KEY,
    question_content VARCHAR(1024),
    answer_content TEXT,
    answer_source VARCHAR(64),
    is_useful VARCHAR(1),
    user_id BIGINT,
    del_flag VARCHAR(1) DEFAULT '0',
    create_time DATETIME
);

-- knowledge filed under classifications (BasicMetaMapper addClassify ...)
CREATE TABLE IF NOT EXISTS crm_knowledge_meta_classify (
    basic_meta_id VARCHAR(64) NOT NULL,
    classification_id VARCHAR(64) NOT NULL,
    PRIMARY KEY (basic_meta_id, classification_id)
);

-- dictionaries that the code of this part reads by name (ISysDicRefService, mapper joins on sys_dic_type.type_name)
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (8240044, 'KNOWLEDGE_TYPE', '知识类型');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250266, t.id, 'text', '文本', 1 FROM sys_dic_type t WHERE t.type_name = 'KNOWLEDGE_TYPE' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = 'text');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250267, t.id, 'video', '音视频', 2 FROM sys_dic_type t WHERE t.type_name = 'KNOWLEDGE_TYPE' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = 'video');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250268, t.id, 'picture_collection', '图集', 3 FROM sys_dic_type t WHERE t.type_name = 'KNOWLEDGE_TYPE' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = 'picture_collection');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250269, t.id, 'database', '数据库', 4 FROM sys_dic_type t WHERE t.type_name = 'KNOWLEDGE_TYPE' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = 'database');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250270, t.id, 'encyclopedia', '百科', 5 FROM sys_dic_type t WHERE t.type_name = 'KNOWLEDGE_TYPE' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = 'encyclopedia');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250271, t.id, 'resource', '资源', 6 FROM sys_dic_type t WHERE t.type_name = 'KNOWLEDGE_TYPE' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = 'resource');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250272, t.id, 'headline', '头条', 7 FROM sys_dic_type t WHERE t.type_name = 'KNOWLEDGE_TYPE' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = 'headline');
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (8240045, 'level_type', '知识层级');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250273, t.id, '7', '合集', 1 FROM sys_dic_type t WHERE t.type_name = 'level_type' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '7');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250274, t.id, '8', '个人', 2 FROM sys_dic_type t WHERE t.type_name = 'level_type' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '8');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250275, t.id, '9', '分析', 3 FROM sys_dic_type t WHERE t.type_name = 'level_type' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '9');
