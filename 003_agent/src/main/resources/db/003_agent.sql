-- Tables of the entities of 003_agent (agents, their contacts, their authorisations).

-- AgentEntity
CREATE TABLE IF NOT EXISTS crm_agent (
    agent_id BIGINT NOT NULL PRIMARY KEY,
    agent_name VARCHAR(255),
    agent_nature VARCHAR(32),
    agent_type VARCHAR(255),
    cooperative_nature VARCHAR(255),
    signing_status VARCHAR(32),
    signing_start_time DATE,
    signing_end_time DATE,
    telephone VARCHAR(64),
    mobile_phone VARCHAR(64),
    region_label VARCHAR(255),
    province VARCHAR(64),
    city VARCHAR(64),
    county VARCHAR(64),
    address_detail VARCHAR(500),
    remark TEXT,
    charge_person BIGINT,
    charge_person_name VARCHAR(255),
    own_department BIGINT,
    own_department_name VARCHAR(255),
    agent_origin VARCHAR(64),
    track_time DATETIME,
    next_time DATETIME,
    agent_trade VARCHAR(64),
    custom_trade VARCHAR(255),
    agent_level VARCHAR(64),
    campaign_id BIGINT,
    campaign_name VARCHAR(255),
    create_person BIGINT,
    create_person_name VARCHAR(255),
    create_time DATETIME,
    change_person BIGINT,
    change_person_name VARCHAR(255),
    change_time DATETIME,
    del_flag VARCHAR(8) DEFAULT '0',
    product_authorization_type VARCHAR(8),
    customer_authorization_type VARCHAR(8),
    area_authorization_type VARCHAR(8),
    industry_authorization_type VARCHAR(8),
    label_id VARCHAR(1000),
    ai_tags VARCHAR(1000),
    agent_company VARCHAR(255),
    create_department BIGINT,
    create_department_name VARCHAR(255),
    security_level INT
);

-- AgentContactEntity
CREATE TABLE IF NOT EXISTS crm_agent_contact (
    agent_contact_id BIGINT NOT NULL PRIMARY KEY,
    agent_contact_name VARCHAR(255),
    agent_id BIGINT,
    agent_name VARCHAR(255),
    sex VARCHAR(8),
    position VARCHAR(255),
    department VARCHAR(255),
    mobile_phone VARCHAR(64),
    telephone VARCHAR(64),
    email VARCHAR(255),
    province VARCHAR(64),
    city VARCHAR(64),
    county VARCHAR(64),
    address_detail VARCHAR(500),
    remark TEXT,
    charge_person_id BIGINT,
    charge_person_name VARCHAR(255),
    create_person BIGINT,
    create_person_name VARCHAR(255),
    create_time DATETIME,
    change_person BIGINT,
    change_person_name VARCHAR(255),
    change_time DATETIME,
    own_department BIGINT,
    own_department_name VARCHAR(255),
    own_unit VARCHAR(64),
    order_number VARCHAR(32),
    del_flag VARCHAR(8) DEFAULT '0',
    track_time DATETIME,
    next_time DATETIME,
    security_level INT
);

-- AgentAuthorizationEntity
CREATE TABLE IF NOT EXISTS crm_agent_authorization (
    authorization_id BIGINT NOT NULL PRIMARY KEY,
    agent_id VARCHAR(64),
    authorization_type VARCHAR(8),
    object_id VARCHAR(64),
    creator BIGINT,
    creator_name VARCHAR(255),
    create_time DATETIME,
    last_editor BIGINT,
    last_editor_name VARCHAR(255),
    last_time DATETIME,
    del_flag VARCHAR(8) DEFAULT '0'
);

-- dictionaries the agent code reads by name (values as in AgentConstant)
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (3000101, 'agent_nature', '代理商性质');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 3000101, t.id, '1', '企业', 1 FROM sys_dic_type t WHERE t.type_name = 'agent_nature' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 3000102, t.id, '2', '个人', 2 FROM sys_dic_type t WHERE t.type_name = 'agent_nature' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (3000102, 'agent_type', '代理商类型');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 3000103, t.id, '1', '准代理商', 1 FROM sys_dic_type t WHERE t.type_name = 'agent_type' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 3000104, t.id, '2', '正式代理商', 2 FROM sys_dic_type t WHERE t.type_name = 'agent_type' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (3000103, 'agent_cooperative_attribute', '代理商合作属性');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 3000105, t.id, '1', '纯经销', 1 FROM sys_dic_type t WHERE t.type_name = 'agent_cooperative_attribute' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 3000106, t.id, '2', '集成商', 2 FROM sys_dic_type t WHERE t.type_name = 'agent_cooperative_attribute' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 3000107, t.id, '3', '合作商', 3 FROM sys_dic_type t WHERE t.type_name = 'agent_cooperative_attribute' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '3');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 3000108, t.id, '4', '资源商', 4 FROM sys_dic_type t WHERE t.type_name = 'agent_cooperative_attribute' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '4');
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (3000104, 'agent_sign_status', '代理商签约状态');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 3000109, t.id, '1', '未签约', 1 FROM sys_dic_type t WHERE t.type_name = 'agent_sign_status' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 3000110, t.id, '2', '已签约', 2 FROM sys_dic_type t WHERE t.type_name = 'agent_sign_status' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 3000111, t.id, '3', '已到期', 3 FROM sys_dic_type t WHERE t.type_name = 'agent_sign_status' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '3');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 3000112, t.id, '4', '已终止', 4 FROM sys_dic_type t WHERE t.type_name = 'agent_sign_status' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '4');

-- agent levels (dictionary agent_rank)
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (8240039, 'agent_rank', '代理商等级');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250228, t.id, '1', '一级', 1 FROM sys_dic_type t WHERE t.type_name = 'agent_rank' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250229, t.id, '2', '二级', 2 FROM sys_dic_type t WHERE t.type_name = 'agent_rank' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250230, t.id, '3', '三级', 3 FROM sys_dic_type t WHERE t.type_name = 'agent_rank' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '3');
