-- Tables of the platform's stand-ins (stubs/): users, roles, organisations and what else the
-- platform keeps for this program. Run at start by spring.sql.init (classpath*:db/*.sql).

CREATE TABLE IF NOT EXISTS sys_users (
    id BIGINT NOT NULL PRIMARY KEY,
    work_id VARCHAR(64),
    user_account VARCHAR(64),
    user_name VARCHAR(128),
    department_id BIGINT,
    security_level INT DEFAULT 1,
    tenant_id BIGINT,
    mobile VARCHAR(32),
    e_mail VARCHAR(128),
    user_order INT,
    is_delete VARCHAR(1) DEFAULT '0',
    create_time DATETIME,
    last_time DATETIME,
    password VARCHAR(256),
    corporation_id BIGINT,
    employee_id BIGINT,
    telephone VARCHAR(32),
    account_status VARCHAR(8) DEFAULT '1',
    is_sys VARCHAR(1) DEFAULT '0',
    is_cpublic VARCHAR(1) DEFAULT '0',
    type_property VARCHAR(8),
    login_ip_limit VARCHAR(8),
    login_time_limit VARCHAR(8),
    max_sessions INT,
    char1 VARCHAR(256),
    start_time DATETIME,
    -- the platform's own names of id and char1, which some queries use (QueryWrapper "USER_ID", "CHAR_1")
    user_id BIGINT AS (id) VIRTUAL,
    char_1 VARCHAR(256) AS (char1) VIRTUAL
);

CREATE TABLE IF NOT EXISTS sys_user_role (
    id BIGINT NOT NULL PRIMARY KEY,
    user_id BIGINT,
    role_id BIGINT,
    admin_option VARCHAR(8)
);

CREATE TABLE IF NOT EXISTS sys_stru (
    stru_id BIGINT NOT NULL PRIMARY KEY,
    organ_id BIGINT,
    parent_id BIGINT,
    stru_type VARCHAR(8),
    stru_level INT,
    stru_fid VARCHAR(512),
    stru_order INT,
    organ_name VARCHAR(256),
    organ_code VARCHAR(64),
    is_delete VARCHAR(1) DEFAULT '0',
    create_time DATETIME,
    last_time DATETIME,
    organ_alias VARCHAR(256),
    is_leaf VARCHAR(1),
    staff_position VARCHAR(64),
    del_flag VARCHAR(1) DEFAULT '0',
    creator BIGINT,
    last_editor BIGINT,
    stru_char VARCHAR(128)
);

-- the signed-in user (crm.security.user-id) and its organisation, the top of the tree (100001, as the code names it)
INSERT IGNORE INTO sys_stru (stru_id, organ_id, parent_id, stru_type, stru_level, stru_fid, stru_order, organ_name, organ_code, organ_alias, is_leaf)
VALUES (100001, 100001, 0, '1', 1, '100001', 1, '总部', 'HQ', '总部', 'Y');
INSERT IGNORE INTO sys_users (id, user_account, user_name, department_id, security_level, tenant_id)
VALUES (1, 'admin', '管理员', 100001, 1, 1);

-- dictionaries (ISysDicRefService): one row per dictionary type, one per entry
CREATE TABLE IF NOT EXISTS sys_dic_type (
    id BIGINT NOT NULL PRIMARY KEY,
    type_name VARCHAR(128) NOT NULL,
    type_desc VARCHAR(256),
    UNIQUE KEY uk_sys_dic_type_name (type_name)
);

CREATE TABLE IF NOT EXISTS sys_dic_single (
    id BIGINT NOT NULL PRIMARY KEY,
    type_id BIGINT NOT NULL,
    value VARCHAR(128),
    label VARCHAR(256),
    sort INT
);

-- calendar events (SysCalendar): title 休 = holiday, 班 = working day
CREATE TABLE IF NOT EXISTS sys_calendar (
    id BIGINT NOT NULL PRIMARY KEY,
    title VARCHAR(64),
    start_time DATETIME,
    end_time DATETIME
);

-- workflow stand-in (hussar.workflow.manage.engine): process instances and their tasks
CREATE TABLE IF NOT EXISTS wf_process_instance (
    proc_inst_id VARCHAR(64) NOT NULL PRIMARY KEY,
    process_key VARCHAR(128),
    business_key VARCHAR(128),
    start_user_id VARCHAR(64),
    start_dept_id VARCHAR(64),
    state VARCHAR(16),
    start_time DATETIME,
    end_time DATETIME,
    KEY idx_wf_process_instance_bk (business_key)
);

CREATE TABLE IF NOT EXISTS wf_task (
    task_id VARCHAR(64) NOT NULL PRIMARY KEY,
    proc_inst_id VARCHAR(64),
    business_key VARCHAR(128),
    task_definition_key VARCHAR(128),
    task_definition_name VARCHAR(128),
    assignee VARCHAR(1024),
    handler VARCHAR(64),
    state VARCHAR(16),
    comment VARCHAR(2000),
    prev_task_id VARCHAR(64),
    create_time DATETIME,
    end_time DATETIME,
    KEY idx_wf_task_proc (proc_inst_id)
);

-- organisation memberships (SysStruUser): which users belong to which organisation node
CREATE TABLE IF NOT EXISTS sys_stru_user (
    id BIGINT NOT NULL PRIMARY KEY,
    stru_id BIGINT,
    user_id BIGINT
);
INSERT IGNORE INTO sys_stru_user (id, stru_id, user_id) VALUES (1, 100001, 1);

-- roles and their groups (role picker), functions and resources granted to roles
CREATE TABLE IF NOT EXISTS sys_role_group (
    id BIGINT NOT NULL PRIMARY KEY,
    group_name VARCHAR(128),
    parent_id BIGINT,
    group_order INT
);

CREATE TABLE IF NOT EXISTS sys_roles (
    id BIGINT NOT NULL PRIMARY KEY,
    role_name VARCHAR(128),
    role_code VARCHAR(64),
    group_id BIGINT,
    role_order INT,
    del_flag VARCHAR(1) DEFAULT '0'
);

CREATE TABLE IF NOT EXISTS sys_role_functions (
    id BIGINT NOT NULL PRIMARY KEY,
    role_id BIGINT,
    function_id BIGINT
);

CREATE TABLE IF NOT EXISTS sys_role_resource (
    id BIGINT NOT NULL PRIMARY KEY,
    role_id BIGINT,
    function_id BIGINT,
    resource_id BIGINT,
    relation_source VARCHAR(8)
);

-- code rules (ISysCodeRuleRefService): prefix + date(date_pattern) + serial padded to serial_length
CREATE TABLE IF NOT EXISTS sys_code_rule (
    rule_code VARCHAR(128) NOT NULL PRIMARY KEY,
    rule_name VARCHAR(256),
    rule_prefix VARCHAR(64),
    date_pattern VARCHAR(32),
    serial_length INT DEFAULT 0,
    current_value BIGINT DEFAULT 0
);

-- system messages (ISysMessageService)
CREATE TABLE IF NOT EXISTS sys_message (
    id BIGINT NOT NULL PRIMARY KEY,
    message_type_id BIGINT,
    message_title VARCHAR(1024),
    message_content TEXT,
    release_date DATETIME,
    department_id TEXT,
    role_id TEXT,
    user_id TEXT,
    creatoe_department_id BIGINT,
    message_issue VARCHAR(256),
    creator BIGINT,
    last_editor BIGINT,
    read_flag VARCHAR(1) DEFAULT '0',
    del_flag VARCHAR(1) DEFAULT '0',
    business_address VARCHAR(1024),
    open_way VARCHAR(8),
    create_time DATETIME
);

-- attachments (AttachmentManagerService): the files themselves lie under crm.attachment.folder
CREATE TABLE IF NOT EXISTS sys_attachment (
    id BIGINT NOT NULL PRIMARY KEY,
    attachment_name VARCHAR(512),
    file_name VARCHAR(512),
    attachment_type VARCHAR(32),
    bytes VARCHAR(32),
    path VARCHAR(1024),
    business_id BIGINT,
    upload_time DATETIME,
    attachment_dir VARCHAR(1024)
);

-- organisations (SysOrgan): units, departments and persons; their place in the tree is in sys_stru
CREATE TABLE IF NOT EXISTS sys_organ (
    organ_id BIGINT NOT NULL PRIMARY KEY,
    organ_code VARCHAR(128),
    organ_name VARCHAR(256),
    short_name VARCHAR(256),
    organ_type VARCHAR(8),
    begin_date VARCHAR(32),
    end_date VARCHAR(32),
    del_flag VARCHAR(1) DEFAULT '0',
    create_time DATETIME,
    last_time DATETIME
);

-- regions (IHussarBaseRegionService, IHussarBaseRegionBoService): provinces, cities, counties
CREATE TABLE IF NOT EXISTS sys_region (
    id BIGINT NOT NULL PRIMARY KEY,
    name VARCHAR(128),
    parent_id BIGINT,
    region_level INT
);

-- page elements a role may use on a page (IHussarBaseResourceAdapter), permission = comma-separated element codes
CREATE TABLE IF NOT EXISTS sys_element_resource (
    id BIGINT NOT NULL PRIMARY KEY,
    role_id BIGINT,
    resource_path VARCHAR(256),
    permission VARCHAR(2000)
);

-- clue open-data service stand-in (com.civiw ClueOpenDataApi): clues of an account, read_flag 0 = unread
CREATE TABLE IF NOT EXISTS civiw_clue_result (
    clue_id VARCHAR(64) NOT NULL PRIMARY KEY,
    user_name VARCHAR(128),
    company VARCHAR(256),
    contactor VARCHAR(128),
    phone VARCHAR(64),
    position VARCHAR(128),
    keyword VARCHAR(256),
    pk_resource VARCHAR(256),
    interface_url VARCHAR(1024),
    interface_form TEXT,
    read_flag VARCHAR(1) DEFAULT '0',
    create_time DATETIME
);

-- attachments stored by AttachmentManagerService.save keep their folder (databases made before the column existed get it here)
ALTER TABLE sys_attachment ADD COLUMN IF NOT EXISTS attachment_dir VARCHAR(1024);

-- the variables the workflow stand-in keeps with a process instance (from its variables visitors at start)
ALTER TABLE wf_process_instance ADD COLUMN IF NOT EXISTS variables TEXT;

-- outside HR database stand-in (user / organisation sync job, settings crm.sync.jdbc.*): its departments,
-- staff, accounts and positions, read by SyncOrgAndUserServiceImpl over plain JDBC
CREATE TABLE IF NOT EXISTS jxd7_xt_organise (
    organiseid VARCHAR(64) NOT NULL PRIMARY KEY,
    organisename VARCHAR(256),
    organisekindid VARCHAR(64),
    organiselevel VARCHAR(64),
    preorganiseid VARCHAR(64),
    organisetype INT,
    createuserid VARCHAR(64),
    createdate DATETIME,
    datastatusid INT,
    showorder INT,
    shortname VARCHAR(256),
    starttime DATETIME,
    endtime DATETIME,
    cnshortname VARCHAR(256),
    update_time DATETIME,
    organiseadmintype VARCHAR(64)
);
CREATE TABLE IF NOT EXISTS cbhs_rygl_ryxxxx (
    sheetid VARCHAR(64) NOT NULL PRIMARY KEY,
    xm VARCHAR(128),
    yx VARCHAR(128),
    createdate DATETIME,
    sj VARCHAR(64),
    szbm VARCHAR(64),
    xmszm VARCHAR(64),
    gh VARCHAR(64),
    zc VARCHAR(64),
    sflz VARCHAR(8),
    lzsj DATETIME
);
CREATE TABLE IF NOT EXISTS jxd7_xt_user (
    userid VARCHAR(64) NOT NULL PRIMARY KEY,
    passwd VARCHAR(256),
    showorder INT
);
CREATE TABLE IF NOT EXISTS cbhs_rygl_ryzw (
    sheetid VARCHAR(64) NOT NULL PRIMARY KEY,
    zwmc VARCHAR(128)
);

-- the platform's file table (also created by 010_core for SysFileInfo1): AttachmentManagerService records each stored file in it
CREATE TABLE IF NOT EXISTS sys_file_info (file_id BIGINT NOT NULL PRIMARY KEY);
ALTER TABLE sys_file_info ADD COLUMN IF NOT EXISTS file_name VARCHAR(255);
ALTER TABLE sys_file_info ADD COLUMN IF NOT EXISTS file_path VARCHAR(255);
ALTER TABLE sys_file_info ADD COLUMN IF NOT EXISTS file_type VARCHAR(255);
ALTER TABLE sys_file_info ADD COLUMN IF NOT EXISTS file_size BIGINT;
ALTER TABLE sys_file_info ADD COLUMN IF NOT EXISTS business_id BIGINT;
ALTER TABLE sys_file_info ADD COLUMN IF NOT EXISTS create_time DATETIME;

-- the roles the settings crm.roles.* name (role_code = the setting's key; leadership = 105,106), and the sales role
-- whose users the knowledge graph takes as its sales people (NodeAndRelationServiceImpl)
INSERT IGNORE INTO sys_roles (id, role_name, role_code, role_order) VALUES
    (101, '全部代理商查看', 'all-agent', 1),
    (102, '全部联系人查看', 'all-contact', 2),
    (103, '全部客户查看', 'all-customer', 3),
    (104, '全部商机查看', 'all-opportunity', 4),
    (105, '事业群领导', 'bg-leader', 5),
    (106, '公司领导', 'company-leader', 6),
    (107, '部门标签管理员', 'dept-label-manager', 7),
    (108, '部门领导', 'dept-leader', 8),
    (109, '标签管理员', 'label-manager', 9),
    (110, '市场经理', 'marketing-manager', 10),
    (111, '市场公海管理员', 'marketing-pool-manager', 11),
    (112, '产品经理', 'product-manager', 12),
    (113, '产品负责人', 'product-owner', 13),
    (114, '销售总监', 'sales-director', 14),
    (115, '销售总经理', 'sales-g-m', 15),
    (116, '销售经理', 'sales-manager', 16),
    (117, '销售人员', 'salesman', 17),
    (118, '参与分析的销售人员', 'salesman-analysis', 18),
    (119, '系统运维', 'sys-ops', 19),
    (120, '营运支撑全部客户查看', 'yyzc-all-customer', 20),
    (558961467144282112, '图谱销售人员', 'graph-salesman', 21);

-- the roles the code reads by fixed id: contract numbers (处室领导, 军工处领导), quotations (产品报价人; LIMS产品报价成员,
-- whose users join the team of a quote of a LIMS product), the portal's product list, the operations-support customer
-- query, and the role the organisation sync job grants each user it adds
INSERT IGNORE INTO sys_roles (id, role_name, role_code, role_order) VALUES
    (1008063627812675584, '处室领导', 'contract-number-dept-leader', 22),
    (1008064224737632256, '军工处领导', 'contract-number-jgc-leader', 23),
    (1038381600452386816, '产品报价人', 'product-quote-person', 24),
    (1015920188253806592, 'LIMS产品报价成员', 'lims-quote-member', 25),
    (862695903377760256, '门户排除产品角色', 'portal-exclude-product', 26),
    (951776759727267840, '营运中台全部客户查看', 'yyzc-select-all-customer', 27),
    (1450785135866925064, '同步人员默认角色', 'synced-user', 28);

-- the signed-in user's organisation (总部): its code numbers the contracts it gives (CrmContractNumberServiceImpl)
INSERT IGNORE INTO sys_organ (organ_id, organ_code, organ_name, short_name, organ_type, del_flag)
VALUES (100001, 'HQ', '总部', '总部', '1', '0');

-- the organisation whose opportunities the no-code platform's lists show (OpportunityAPIServiceImpl, id 100058), below 总部
INSERT IGNORE INTO sys_organ (organ_id, organ_code, organ_name, short_name, organ_type, del_flag)
VALUES (100058, 'RI', '研究院', '研究院', '2', '0');
INSERT IGNORE INTO sys_stru (stru_id, organ_id, parent_id, stru_type, stru_level, stru_fid, stru_order, organ_name, organ_code, organ_alias, is_leaf)
VALUES (100058, 100058, 100001, '2', 2, '100001,100058', 2, '研究院', 'RI', '研究院', 'Y');
UPDATE sys_stru SET is_leaf = 'N' WHERE stru_id = 100001;

-- the units the contract and bid code compares with by fixed id, below 总部: contracts of 四院 are filed as approved
-- without a process (CrmAgreementServiceImpl); users of 军工处 may edit, delete and transfer contracts and bids
INSERT IGNORE INTO sys_organ (organ_id, organ_code, organ_name, short_name, organ_type, del_flag) VALUES
    (1008462858264256512, 'SY', '四院', '四院', '1', '0'),
    (1008463642804625408, 'JGC', '军工处', '军工处', '1', '0');
INSERT IGNORE INTO sys_stru (stru_id, organ_id, parent_id, stru_type, stru_level, stru_fid, stru_order, organ_name, organ_code, organ_alias, is_leaf) VALUES
    (1008462858264256512, 1008462858264256512, 100001, '1', 2, '100001,1008462858264256512', 3, '四院', 'SY', '四院', 'Y'),
    (1008463642804625408, 1008463642804625408, 100001, '1', 2, '100001,1008463642804625408', 4, '军工处', 'JGC', '军工处', 'Y');

-- no-code platform stand-in (com.garnedor.stubs.standin.nocode): its users with the CRM user each stands for,
-- the records of its forms (fields as JSON) with the process each started, and the tasks of those processes
CREATE TABLE IF NOT EXISTS nocode_user (
    id BIGINT NOT NULL PRIMARY KEY,
    crm_user_id BIGINT NOT NULL,
    user_name VARCHAR(128),
    UNIQUE KEY uk_nocode_user_crm (crm_user_id)
);
CREATE TABLE IF NOT EXISTS nocode_form_record (
    record_id BIGINT NOT NULL PRIMARY KEY,
    app_id VARCHAR(64) NOT NULL,
    form_id VARCHAR(64) NOT NULL,
    title VARCHAR(256),
    data TEXT,
    create_user BIGINT,
    process_key VARCHAR(128),
    process_inst_id BIGINT,
    process_node VARCHAR(128),
    process_state VARCHAR(8),
    start_time DATETIME,
    KEY idx_nocode_form_record_form (app_id, form_id)
);
CREATE TABLE IF NOT EXISTS nocode_task (
    task_id BIGINT NOT NULL PRIMARY KEY,
    process_inst_id BIGINT NOT NULL,
    record_id BIGINT,
    node_name VARCHAR(128),
    assignee BIGINT,
    state VARCHAR(8),
    create_time DATETIME,
    end_time DATETIME,
    KEY idx_nocode_task_inst (process_inst_id)
);
