-- Tables of the entities of the common packages of 010_core (common, job, index, message, eim, jxdIM, tabletemplate,
-- xtsz, librarytable, fieldtype, provincerole, ...) and the tables that only its mapper SQL reads.
-- CREATE TABLE IF NOT EXISTS with the key, then each column added if missing, so that a table another
-- module also creates ends up with the columns of both.

-- CustomerFieldEntity
CREATE TABLE IF NOT EXISTS crm_monitoring_rules_field (
    field_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_monitoring_rules_field ADD COLUMN IF NOT EXISTS target_type VARCHAR(255);
ALTER TABLE crm_monitoring_rules_field ADD COLUMN IF NOT EXISTS field_type VARCHAR(255);
ALTER TABLE crm_monitoring_rules_field ADD COLUMN IF NOT EXISTS field_name VARCHAR(255);
ALTER TABLE crm_monitoring_rules_field ADD COLUMN IF NOT EXISTS field_database_name VARCHAR(255);
ALTER TABLE crm_monitoring_rules_field ADD COLUMN IF NOT EXISTS field_describe TEXT;
ALTER TABLE crm_monitoring_rules_field ADD COLUMN IF NOT EXISTS condition_type VARCHAR(255);
ALTER TABLE crm_monitoring_rules_field ADD COLUMN IF NOT EXISTS datasource_from_type VARCHAR(255);
ALTER TABLE crm_monitoring_rules_field ADD COLUMN IF NOT EXISTS datasource_from_value TEXT;
ALTER TABLE crm_monitoring_rules_field ADD COLUMN IF NOT EXISTS is_default VARCHAR(255);
ALTER TABLE crm_monitoring_rules_field ADD COLUMN IF NOT EXISTS is_hidden VARCHAR(255);
ALTER TABLE crm_monitoring_rules_field ADD COLUMN IF NOT EXISTS is_primary_key VARCHAR(255);
ALTER TABLE crm_monitoring_rules_field ADD COLUMN IF NOT EXISTS link_page VARCHAR(255);
ALTER TABLE crm_monitoring_rules_field ADD COLUMN IF NOT EXISTS min_width INT;
ALTER TABLE crm_monitoring_rules_field ADD COLUMN IF NOT EXISTS alignment_method VARCHAR(255);
ALTER TABLE crm_monitoring_rules_field ADD COLUMN IF NOT EXISTS fuzzy_matching_field VARCHAR(255);
ALTER TABLE crm_monitoring_rules_field ADD COLUMN IF NOT EXISTS field_info_group VARCHAR(255);
ALTER TABLE crm_monitoring_rules_field ADD COLUMN IF NOT EXISTS value_type VARCHAR(255);
ALTER TABLE crm_monitoring_rules_field ADD COLUMN IF NOT EXISTS order_number INT;

-- ClueResultSync
CREATE TABLE IF NOT EXISTS crm_clue_result_sync (
    id VARCHAR(255) NOT NULL PRIMARY KEY
);
ALTER TABLE crm_clue_result_sync ADD COLUMN IF NOT EXISTS object_json TEXT;
ALTER TABLE crm_clue_result_sync ADD COLUMN IF NOT EXISTS update_time DATETIME;

-- OperateLogEntity
CREATE TABLE IF NOT EXISTS crm_operate_log (
    log_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_operate_log ADD COLUMN IF NOT EXISTS user_id BIGINT;
ALTER TABLE crm_operate_log ADD COLUMN IF NOT EXISTS user_name VARCHAR(255);
ALTER TABLE crm_operate_log ADD COLUMN IF NOT EXISTS module_id VARCHAR(255);
ALTER TABLE crm_operate_log ADD COLUMN IF NOT EXISTS operate_type VARCHAR(255);
ALTER TABLE crm_operate_log ADD COLUMN IF NOT EXISTS content TEXT;
ALTER TABLE crm_operate_log ADD COLUMN IF NOT EXISTS operate_id BIGINT;
ALTER TABLE crm_operate_log ADD COLUMN IF NOT EXISTS operate_time DATETIME;
ALTER TABLE crm_operate_log ADD COLUMN IF NOT EXISTS extend_code VARCHAR(255);

-- CompanyBusinessInfo
CREATE TABLE IF NOT EXISTS crm_company_business_info (
    id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_company_business_info ADD COLUMN IF NOT EXISTS company_id BIGINT;
ALTER TABLE crm_company_business_info ADD COLUMN IF NOT EXISTS company_name VARCHAR(255);
ALTER TABLE crm_company_business_info ADD COLUMN IF NOT EXISTS business_info TEXT;

-- ConstructionMenu
CREATE TABLE IF NOT EXISTS crm_construction_menu (
    menu_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_construction_menu ADD COLUMN IF NOT EXISTS parent_id BIGINT;
ALTER TABLE crm_construction_menu ADD COLUMN IF NOT EXISTS menu_name VARCHAR(255);
ALTER TABLE crm_construction_menu ADD COLUMN IF NOT EXISTS menu_url VARCHAR(255);
ALTER TABLE crm_construction_menu ADD COLUMN IF NOT EXISTS menu_icon VARCHAR(255);
ALTER TABLE crm_construction_menu ADD COLUMN IF NOT EXISTS menu_order INT;

-- ConsultEntity
CREATE TABLE IF NOT EXISTS crm_consult_info (
    consult_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_consult_info ADD COLUMN IF NOT EXISTS creator BIGINT;
ALTER TABLE crm_consult_info ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_consult_info ADD COLUMN IF NOT EXISTS last_editor BIGINT;
ALTER TABLE crm_consult_info ADD COLUMN IF NOT EXISTS last_time DATETIME;
ALTER TABLE crm_consult_info ADD COLUMN IF NOT EXISTS title VARCHAR(255);
ALTER TABLE crm_consult_info ADD COLUMN IF NOT EXISTS sub_title VARCHAR(255);
ALTER TABLE crm_consult_info ADD COLUMN IF NOT EXISTS link_type VARCHAR(255);
ALTER TABLE crm_consult_info ADD COLUMN IF NOT EXISTS link_url TEXT;
ALTER TABLE crm_consult_info ADD COLUMN IF NOT EXISTS publish_flag VARCHAR(255);
ALTER TABLE crm_consult_info ADD COLUMN IF NOT EXISTS creator_name VARCHAR(255);
ALTER TABLE crm_consult_info ADD COLUMN IF NOT EXISTS last_editor_name VARCHAR(255);

-- ShortMessageRecord
CREATE TABLE IF NOT EXISTS crm_sms_record (
    pk_sms_record VARCHAR(255) NOT NULL PRIMARY KEY
);
ALTER TABLE crm_sms_record ADD COLUMN IF NOT EXISTS creator BIGINT;
ALTER TABLE crm_sms_record ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_sms_record ADD COLUMN IF NOT EXISTS last_editor BIGINT;
ALTER TABLE crm_sms_record ADD COLUMN IF NOT EXISTS last_time DATETIME;
ALTER TABLE crm_sms_record ADD COLUMN IF NOT EXISTS phone_number VARCHAR(255);
ALTER TABLE crm_sms_record ADD COLUMN IF NOT EXISTS content TEXT;
ALTER TABLE crm_sms_record ADD COLUMN IF NOT EXISTS operate_type INT;
ALTER TABLE crm_sms_record ADD COLUMN IF NOT EXISTS verify_code VARCHAR(255);
ALTER TABLE crm_sms_record ADD COLUMN IF NOT EXISTS valid_time VARCHAR(255);
ALTER TABLE crm_sms_record ADD COLUMN IF NOT EXISTS timestamp BIGINT;
ALTER TABLE crm_sms_record ADD COLUMN IF NOT EXISTS data_status INT;

-- AdRecordEntity
CREATE TABLE IF NOT EXISTS crm_eim_ad_record (
    record_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_eim_ad_record ADD COLUMN IF NOT EXISTS creator BIGINT;
ALTER TABLE crm_eim_ad_record ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_eim_ad_record ADD COLUMN IF NOT EXISTS last_editor BIGINT;
ALTER TABLE crm_eim_ad_record ADD COLUMN IF NOT EXISTS last_time DATETIME;
ALTER TABLE crm_eim_ad_record ADD COLUMN IF NOT EXISTS client_type VARCHAR(255);

-- CrmTeamImGroupEntity
CREATE TABLE IF NOT EXISTS crm_team_im_group (
    team_group_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_team_im_group ADD COLUMN IF NOT EXISTS business_id BIGINT;
ALTER TABLE crm_team_im_group ADD COLUMN IF NOT EXISTS business_type VARCHAR(255);
ALTER TABLE crm_team_im_group ADD COLUMN IF NOT EXISTS im_group_id VARCHAR(255);
ALTER TABLE crm_team_im_group ADD COLUMN IF NOT EXISTS im_group_name VARCHAR(255);

-- CrmHighseaRule
CREATE TABLE IF NOT EXISTS crm_highsea_rule (
    business_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_highsea_rule ADD COLUMN IF NOT EXISTS high_sea_id BIGINT;
ALTER TABLE crm_highsea_rule ADD COLUMN IF NOT EXISTS high_sea_team_id VARCHAR(255);
ALTER TABLE crm_highsea_rule ADD COLUMN IF NOT EXISTS high_sea_team_name VARCHAR(255);
ALTER TABLE crm_highsea_rule ADD COLUMN IF NOT EXISTS allocate_receive_rule VARCHAR(255);
ALTER TABLE crm_highsea_rule ADD COLUMN IF NOT EXISTS recyc_rule VARCHAR(255);
ALTER TABLE crm_highsea_rule ADD COLUMN IF NOT EXISTS transefer_rule VARCHAR(255);
ALTER TABLE crm_highsea_rule ADD COLUMN IF NOT EXISTS un_track_day VARCHAR(255);
ALTER TABLE crm_highsea_rule ADD COLUMN IF NOT EXISTS next_un_track_day VARCHAR(255);
ALTER TABLE crm_highsea_rule ADD COLUMN IF NOT EXISTS un_transfer VARCHAR(255);
ALTER TABLE crm_highsea_rule ADD COLUMN IF NOT EXISTS advance_day VARCHAR(255);

-- CrmLeadsHighSeasRuleMaster
CREATE TABLE IF NOT EXISTS crm_leads_high_seas (
    high_seas_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_leads_high_seas ADD COLUMN IF NOT EXISTS high_seas_name VARCHAR(255);
ALTER TABLE crm_leads_high_seas ADD COLUMN IF NOT EXISTS high_seas_administrators_id VARCHAR(255);
ALTER TABLE crm_leads_high_seas ADD COLUMN IF NOT EXISTS high_seas_admin_name VARCHAR(255);
ALTER TABLE crm_leads_high_seas ADD COLUMN IF NOT EXISTS leads_number VARCHAR(255);
ALTER TABLE crm_leads_high_seas ADD COLUMN IF NOT EXISTS leads_assigned VARCHAR(255);
ALTER TABLE crm_leads_high_seas ADD COLUMN IF NOT EXISTS leads_unassigned VARCHAR(255);
ALTER TABLE crm_leads_high_seas ADD COLUMN IF NOT EXISTS remarks TEXT;
ALTER TABLE crm_leads_high_seas ADD COLUMN IF NOT EXISTS leads_convert INT;
ALTER TABLE crm_leads_high_seas ADD COLUMN IF NOT EXISTS leads_win INT;
ALTER TABLE crm_leads_high_seas ADD COLUMN IF NOT EXISTS leads_abandoned INT;
ALTER TABLE crm_leads_high_seas ADD COLUMN IF NOT EXISTS create_person BIGINT;
ALTER TABLE crm_leads_high_seas ADD COLUMN IF NOT EXISTS create_person_name VARCHAR(255);
ALTER TABLE crm_leads_high_seas ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_leads_high_seas ADD COLUMN IF NOT EXISTS change_person BIGINT;
ALTER TABLE crm_leads_high_seas ADD COLUMN IF NOT EXISTS change_person_name VARCHAR(255);
ALTER TABLE crm_leads_high_seas ADD COLUMN IF NOT EXISTS change_time DATETIME;
ALTER TABLE crm_leads_high_seas ADD COLUMN IF NOT EXISTS own_department BIGINT;
ALTER TABLE crm_leads_high_seas ADD COLUMN IF NOT EXISTS own_department_name VARCHAR(255);
ALTER TABLE crm_leads_high_seas ADD COLUMN IF NOT EXISTS own_unit BIGINT;
ALTER TABLE crm_leads_high_seas ADD COLUMN IF NOT EXISTS own_unit_name VARCHAR(255);
ALTER TABLE crm_leads_high_seas ADD COLUMN IF NOT EXISTS order_number INT;
ALTER TABLE crm_leads_high_seas ADD COLUMN IF NOT EXISTS del_flag VARCHAR(255);
ALTER TABLE crm_leads_high_seas ADD COLUMN IF NOT EXISTS track_time DATETIME;

-- TableFieldGroupEntity
CREATE TABLE IF NOT EXISTS crm_table_field_group (
    field_group_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_table_field_group ADD COLUMN IF NOT EXISTS creator BIGINT;
ALTER TABLE crm_table_field_group ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_table_field_group ADD COLUMN IF NOT EXISTS last_editor BIGINT;
ALTER TABLE crm_table_field_group ADD COLUMN IF NOT EXISTS last_time DATETIME;
ALTER TABLE crm_table_field_group ADD COLUMN IF NOT EXISTS template_id BIGINT;
ALTER TABLE crm_table_field_group ADD COLUMN IF NOT EXISTS field_group_name VARCHAR(255);
ALTER TABLE crm_table_field_group ADD COLUMN IF NOT EXISTS order_num INT;

-- TableTemplateFieldEntity
CREATE TABLE IF NOT EXISTS crm_table_template_field (
    field_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_table_template_field ADD COLUMN IF NOT EXISTS creator BIGINT;
ALTER TABLE crm_table_template_field ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_table_template_field ADD COLUMN IF NOT EXISTS last_editor BIGINT;
ALTER TABLE crm_table_template_field ADD COLUMN IF NOT EXISTS last_time DATETIME;
ALTER TABLE crm_table_template_field ADD COLUMN IF NOT EXISTS del_flag VARCHAR(255) DEFAULT '0';
ALTER TABLE crm_table_template_field ADD COLUMN IF NOT EXISTS template_id BIGINT;
ALTER TABLE crm_table_template_field ADD COLUMN IF NOT EXISTS field_group_id BIGINT;
ALTER TABLE crm_table_template_field ADD COLUMN IF NOT EXISTS label_name VARCHAR(255);
ALTER TABLE crm_table_template_field ADD COLUMN IF NOT EXISTS field_type VARCHAR(255);
ALTER TABLE crm_table_template_field ADD COLUMN IF NOT EXISTS dict_type_name VARCHAR(255);
ALTER TABLE crm_table_template_field ADD COLUMN IF NOT EXISTS required_flag VARCHAR(255);
ALTER TABLE crm_table_template_field ADD COLUMN IF NOT EXISTS show_flag VARCHAR(255);
ALTER TABLE crm_table_template_field ADD COLUMN IF NOT EXISTS order_num INT;
ALTER TABLE crm_table_template_field ADD COLUMN IF NOT EXISTS creator_name VARCHAR(255);
ALTER TABLE crm_table_template_field ADD COLUMN IF NOT EXISTS last_editor_name VARCHAR(255);

-- TableTemplateEntity
CREATE TABLE IF NOT EXISTS crm_table_template (
    template_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_table_template ADD COLUMN IF NOT EXISTS creator BIGINT;
ALTER TABLE crm_table_template ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_table_template ADD COLUMN IF NOT EXISTS last_editor BIGINT;
ALTER TABLE crm_table_template ADD COLUMN IF NOT EXISTS last_time DATETIME;
ALTER TABLE crm_table_template ADD COLUMN IF NOT EXISTS del_flag VARCHAR(255) DEFAULT '0';
ALTER TABLE crm_table_template ADD COLUMN IF NOT EXISTS template_name VARCHAR(255);
ALTER TABLE crm_table_template ADD COLUMN IF NOT EXISTS req_type VARCHAR(255);
ALTER TABLE crm_table_template ADD COLUMN IF NOT EXISTS product_id VARCHAR(255);
ALTER TABLE crm_table_template ADD COLUMN IF NOT EXISTS use_state VARCHAR(255);
ALTER TABLE crm_table_template ADD COLUMN IF NOT EXISTS remark TEXT;
ALTER TABLE crm_table_template ADD COLUMN IF NOT EXISTS creator_name VARCHAR(255);
ALTER TABLE crm_table_template ADD COLUMN IF NOT EXISTS last_editor_name VARCHAR(255);

-- LibraryTable
CREATE TABLE IF NOT EXISTS hk_library_table (
    id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE hk_library_table ADD COLUMN IF NOT EXISTS creator BIGINT;
ALTER TABLE hk_library_table ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE hk_library_table ADD COLUMN IF NOT EXISTS last_editor BIGINT;
ALTER TABLE hk_library_table ADD COLUMN IF NOT EXISTS last_time DATETIME;
ALTER TABLE hk_library_table ADD COLUMN IF NOT EXISTS table_field VARCHAR(255);
ALTER TABLE hk_library_table ADD COLUMN IF NOT EXISTS table_fixed TINYINT(1);
ALTER TABLE hk_library_table ADD COLUMN IF NOT EXISTS table_title VARCHAR(255);
ALTER TABLE hk_library_table ADD COLUMN IF NOT EXISTS field_order INT;
ALTER TABLE hk_library_table ADD COLUMN IF NOT EXISTS user_id BIGINT;
ALTER TABLE hk_library_table ADD COLUMN IF NOT EXISTS page_id VARCHAR(255);
ALTER TABLE hk_library_table ADD COLUMN IF NOT EXISTS table_key VARCHAR(255);

-- FiledTypeDict
CREATE TABLE IF NOT EXISTS crm_field_type_dict (
    id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_field_type_dict ADD COLUMN IF NOT EXISTS field_name VARCHAR(255);
ALTER TABLE crm_field_type_dict ADD COLUMN IF NOT EXISTS field_comment VARCHAR(255);

-- ProvinceRole
CREATE TABLE IF NOT EXISTS crm_province_role (
    id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_province_role ADD COLUMN IF NOT EXISTS province_id BIGINT;
ALTER TABLE crm_province_role ADD COLUMN IF NOT EXISTS role_id BIGINT;

-- 移动端首页常用菜单（CrmIndexMapper.getMobileMenu）
CREATE TABLE IF NOT EXISTS crm_mobile_resource_module (
    module_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_mobile_resource_module ADD COLUMN IF NOT EXISTS module_name VARCHAR(255);
ALTER TABLE crm_mobile_resource_module ADD COLUMN IF NOT EXISTS module_url VARCHAR(512);
ALTER TABLE crm_mobile_resource_module ADD COLUMN IF NOT EXISTS module_icon VARCHAR(512);
ALTER TABLE crm_mobile_resource_module ADD COLUMN IF NOT EXISTS module_order INT;
ALTER TABLE crm_mobile_resource_module ADD COLUMN IF NOT EXISTS del_flag VARCHAR(1) DEFAULT '0';

-- 机构阈值（CommonMapper.selectThresholdInfo）
CREATE TABLE IF NOT EXISTS crm_stru_threshold (
    id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_stru_threshold ADD COLUMN IF NOT EXISTS stru_id BIGINT;
ALTER TABLE crm_stru_threshold ADD COLUMN IF NOT EXISTS index_flag VARCHAR(64);
ALTER TABLE crm_stru_threshold ADD COLUMN IF NOT EXISTS warning_value VARCHAR(64);
ALTER TABLE crm_stru_threshold ADD COLUMN IF NOT EXISTS alarm_value VARCHAR(64);
ALTER TABLE crm_stru_threshold ADD COLUMN IF NOT EXISTS death_num VARCHAR(64);
ALTER TABLE crm_stru_threshold ADD COLUMN IF NOT EXISTS serious_num VARCHAR(64);
ALTER TABLE crm_stru_threshold ADD COLUMN IF NOT EXISTS minor_num VARCHAR(64);

-- 识微互动线索来源页面地址与产品（ClueResultSyncMapper.selectInterfaceUrlProductList）
CREATE TABLE IF NOT EXISTS crm_interface_url_product (
    id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_interface_url_product ADD COLUMN IF NOT EXISTS interface_url VARCHAR(1024);
ALTER TABLE crm_interface_url_product ADD COLUMN IF NOT EXISTS product_id BIGINT;
ALTER TABLE crm_interface_url_product ADD COLUMN IF NOT EXISTS short_name VARCHAR(255);
ALTER TABLE crm_interface_url_product ADD COLUMN IF NOT EXISTS order_number INT;
ALTER TABLE crm_interface_url_product ADD COLUMN IF NOT EXISTS del_flag VARCHAR(1) DEFAULT '0';

-- 商机跟进配置（RecordCountMapper.selectTrackConfig）
CREATE TABLE IF NOT EXISTS crm_opportunity_track_config (
    config_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_opportunity_track_config ADD COLUMN IF NOT EXISTS business_type VARCHAR(32);
ALTER TABLE crm_opportunity_track_config ADD COLUMN IF NOT EXISTS track_days INT;
ALTER TABLE crm_opportunity_track_config ADD COLUMN IF NOT EXISTS state VARCHAR(8);
ALTER TABLE crm_opportunity_track_config ADD COLUMN IF NOT EXISTS del_flag VARCHAR(1) DEFAULT '0';

-- 工作台模板及其授权：permission_type 0 全部，1 角色，2 部门，3 用户（WorkstationTemplateMapper）
CREATE TABLE IF NOT EXISTS sys_workstation_template (
    workstation_template_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE sys_workstation_template ADD COLUMN IF NOT EXISTS workstation_templated_name VARCHAR(255);
ALTER TABLE sys_workstation_template ADD COLUMN IF NOT EXISTS priority INT;
ALTER TABLE sys_workstation_template ADD COLUMN IF NOT EXISTS del_flag VARCHAR(1) DEFAULT '0';

CREATE TABLE IF NOT EXISTS sys_workstation_template_permission (
    id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE sys_workstation_template_permission ADD COLUMN IF NOT EXISTS workstation_template_id BIGINT;
ALTER TABLE sys_workstation_template_permission ADD COLUMN IF NOT EXISTS permission_type VARCHAR(8);
ALTER TABLE sys_workstation_template_permission ADD COLUMN IF NOT EXISTS permission_id BIGINT;

-- 外部人事库（部门、人员）的替身表：组织人员同步任务（SyncOrgAndUserServiceImpl）在未配置 crm.sync.jdbc.url 时读取本库
CREATE TABLE IF NOT EXISTS jxd7_xt_organise (
    organiseid VARCHAR(64) NOT NULL PRIMARY KEY,
    organisename VARCHAR(255),
    organisekindid VARCHAR(64),
    organiselevel VARCHAR(255),
    preorganiseid VARCHAR(64),
    organisetype INT,
    createuserid VARCHAR(64),
    createdate VARCHAR(32),
    datastatusid INT,
    showorder INT,
    shortname VARCHAR(255),
    starttime VARCHAR(32),
    endtime VARCHAR(32),
    cnshortname VARCHAR(255),
    update_time DATETIME,
    organiseadmintype VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS cbhs_rygl_ryxxxx (
    sheetid VARCHAR(64) NOT NULL PRIMARY KEY,
    xm VARCHAR(128),
    yx VARCHAR(128),
    createdate VARCHAR(32),
    sj VARCHAR(64),
    szbm VARCHAR(64),
    xmszm VARCHAR(64),
    gh VARCHAR(64),
    zc VARCHAR(64),
    sflz VARCHAR(8),
    lzsj VARCHAR(32)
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

-- 运行参数（按 key 读取，CRM_BASE_CONFIG 由 008_common 建）：营运中台按类型查询的商机阶段（阶段 id，逗号分隔；-1 为未配置）
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
SELECT 850001, '营运中台合同商机阶段', 'stage_id_contract', '-1' FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'stage_id_contract');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
SELECT 850002, '营运中台标讯商机阶段', 'stage_id_bidding_info', '-1' FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'stage_id_bidding_info');

-- dictionaries that the code of this part reads by name (ISysDicRefService, mapper joins on sys_dic_type.type_name)
-- the stage values (stage_name_value of a stage): working stages 1-7, then the closing stages the code compares
-- with fixed values: 赢单 ...801, 搁置 ...802, 输单 ...803, 放弃 ...806, 关闭 (转客户) ...807
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (8240001, 'opportunity_stage', '商机阶段');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250001, t.id, '1', '调查', 1 FROM sys_dic_type t WHERE t.type_name = 'opportunity_stage' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250002, t.id, '2', '需求', 2 FROM sys_dic_type t WHERE t.type_name = 'opportunity_stage' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250003, t.id, '3', '提案', 3 FROM sys_dic_type t WHERE t.type_name = 'opportunity_stage' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '3');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250004, t.id, '4', '方案', 4 FROM sys_dic_type t WHERE t.type_name = 'opportunity_stage' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '4');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250005, t.id, '5', '谈判', 5 FROM sys_dic_type t WHERE t.type_name = 'opportunity_stage' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '5');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250006, t.id, '6', '签约', 6 FROM sys_dic_type t WHERE t.type_name = 'opportunity_stage' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '6');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250007, t.id, '7', '招采', 7 FROM sys_dic_type t WHERE t.type_name = 'opportunity_stage' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '7');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250008, t.id, '9223372036854775801', '赢单', 8 FROM sys_dic_type t WHERE t.type_name = 'opportunity_stage' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '9223372036854775801');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250009, t.id, '9223372036854775802', '搁置', 9 FROM sys_dic_type t WHERE t.type_name = 'opportunity_stage' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '9223372036854775802');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250010, t.id, '9223372036854775803', '输单', 10 FROM sys_dic_type t WHERE t.type_name = 'opportunity_stage' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '9223372036854775803');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250011, t.id, '9223372036854775806', '放弃', 11 FROM sys_dic_type t WHERE t.type_name = 'opportunity_stage' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '9223372036854775806');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250012, t.id, '9223372036854775807', '关闭', 12 FROM sys_dic_type t WHERE t.type_name = 'opportunity_stage' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '9223372036854775807');
-- the stage names in the order the funnels and stage lists show them (a stage's name is matched to a label)
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (8240002, 'salesProcess_StageList', '销售流程阶段');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250013, t.id, '1', '调查', 1 FROM sys_dic_type t WHERE t.type_name = 'salesProcess_StageList' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250014, t.id, '2', '需求', 2 FROM sys_dic_type t WHERE t.type_name = 'salesProcess_StageList' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250015, t.id, '3', '提案', 3 FROM sys_dic_type t WHERE t.type_name = 'salesProcess_StageList' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '3');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250016, t.id, '4', '方案', 4 FROM sys_dic_type t WHERE t.type_name = 'salesProcess_StageList' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '4');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250017, t.id, '5', '谈判', 5 FROM sys_dic_type t WHERE t.type_name = 'salesProcess_StageList' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '5');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250018, t.id, '6', '签约', 6 FROM sys_dic_type t WHERE t.type_name = 'salesProcess_StageList' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '6');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250019, t.id, '7', '招采', 7 FROM sys_dic_type t WHERE t.type_name = 'salesProcess_StageList' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '7');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250020, t.id, '9223372036854775801', '赢单', 8 FROM sys_dic_type t WHERE t.type_name = 'salesProcess_StageList' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '9223372036854775801');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250021, t.id, '9223372036854775802', '搁置', 9 FROM sys_dic_type t WHERE t.type_name = 'salesProcess_StageList' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '9223372036854775802');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250022, t.id, '9223372036854775803', '输单', 10 FROM sys_dic_type t WHERE t.type_name = 'salesProcess_StageList' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '9223372036854775803');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250023, t.id, '9223372036854775806', '放弃', 11 FROM sys_dic_type t WHERE t.type_name = 'salesProcess_StageList' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '9223372036854775806');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250024, t.id, '9223372036854775807', '关闭', 12 FROM sys_dic_type t WHERE t.type_name = 'salesProcess_StageList' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '9223372036854775807');
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (8240003, 'customerType', '客户类型');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250025, t.id, '1', '直接客户', 1 FROM sys_dic_type t WHERE t.type_name = 'customerType' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250026, t.id, '2', '渠道客户', 2 FROM sys_dic_type t WHERE t.type_name = 'customerType' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250027, t.id, '3', '合作伙伴', 3 FROM sys_dic_type t WHERE t.type_name = 'customerType' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '3');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250028, t.id, '4', '其他', 4 FROM sys_dic_type t WHERE t.type_name = 'customerType' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '4');
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (8240004, 'customer_level', '客户级别');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250035, t.id, '1', '普通客户', 1 FROM sys_dic_type t WHERE t.type_name = 'customer_level' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250036, t.id, '2', '重要客户', 2 FROM sys_dic_type t WHERE t.type_name = 'customer_level' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250037, t.id, '3', '关键客户', 3 FROM sys_dic_type t WHERE t.type_name = 'customer_level' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '3');
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (8240005, 'customer_source', '客户来源');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250038, t.id, '1', '市场活动', 1 FROM sys_dic_type t WHERE t.type_name = 'customer_source' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250039, t.id, '2', '客户介绍', 2 FROM sys_dic_type t WHERE t.type_name = 'customer_source' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250040, t.id, '3', '展会', 3 FROM sys_dic_type t WHERE t.type_name = 'customer_source' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '3');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250041, t.id, '4', '网络获取', 4 FROM sys_dic_type t WHERE t.type_name = 'customer_source' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '4');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250042, t.id, '5', '自拓', 5 FROM sys_dic_type t WHERE t.type_name = 'customer_source' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '5');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250043, t.id, '6', '老客户', 6 FROM sys_dic_type t WHERE t.type_name = 'customer_source' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '6');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250044, t.id, '7', '代理商', 7 FROM sys_dic_type t WHERE t.type_name = 'customer_source' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '7');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250045, t.id, '8', '其他', 8 FROM sys_dic_type t WHERE t.type_name = 'customer_source' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '8');
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (8240006, 'customer_stage', '客户阶段');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250046, t.id, '1', '潜在', 1 FROM sys_dic_type t WHERE t.type_name = 'customer_stage' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250047, t.id, '2', '有意向引入', 2 FROM sys_dic_type t WHERE t.type_name = 'customer_stage' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250048, t.id, '3', '有意向', 3 FROM sys_dic_type t WHERE t.type_name = 'customer_stage' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '3');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250049, t.id, '4', '成交', 4 FROM sys_dic_type t WHERE t.type_name = 'customer_stage' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '4');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250050, t.id, '5', '复购', 5 FROM sys_dic_type t WHERE t.type_name = 'customer_stage' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '5');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250051, t.id, '6', '沉默', 6 FROM sys_dic_type t WHERE t.type_name = 'customer_stage' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '6');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250052, t.id, '7', '流失', 7 FROM sys_dic_type t WHERE t.type_name = 'customer_stage' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '7');
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (8240007, 'customer_relation', '客户关系');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250053, t.id, '1', '一般', 1 FROM sys_dic_type t WHERE t.type_name = 'customer_relation' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250054, t.id, '2', '良好', 2 FROM sys_dic_type t WHERE t.type_name = 'customer_relation' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250055, t.id, '3', '密切', 3 FROM sys_dic_type t WHERE t.type_name = 'customer_relation' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '3');
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (548452666611867648, 'corporate_scale', '企业规模');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250056, t.id, '1', '大型', 1 FROM sys_dic_type t WHERE t.type_name = 'corporate_scale' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250057, t.id, '2', '中型', 2 FROM sys_dic_type t WHERE t.type_name = 'corporate_scale' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250058, t.id, '3', '小型', 3 FROM sys_dic_type t WHERE t.type_name = 'corporate_scale' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '3');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250059, t.id, '4', '微型', 4 FROM sys_dic_type t WHERE t.type_name = 'corporate_scale' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '4');
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (8240008, 'corporate_impact', '企业影响力');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250060, t.id, '1', '国际', 1 FROM sys_dic_type t WHERE t.type_name = 'corporate_impact' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250061, t.id, '2', '全国', 2 FROM sys_dic_type t WHERE t.type_name = 'corporate_impact' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250062, t.id, '3', '区域', 3 FROM sys_dic_type t WHERE t.type_name = 'corporate_impact' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '3');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250063, t.id, '4', '本地', 4 FROM sys_dic_type t WHERE t.type_name = 'corporate_impact' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '4');
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (8240009, 'listing_status', '上市状况');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250064, t.id, '1', '未上市', 1 FROM sys_dic_type t WHERE t.type_name = 'listing_status' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250065, t.id, '2', '已上市', 2 FROM sys_dic_type t WHERE t.type_name = 'listing_status' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250066, t.id, '3', '拟上市', 3 FROM sys_dic_type t WHERE t.type_name = 'listing_status' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '3');
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (8240010, 'staff_nums', '人员规模');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250067, t.id, '1', '50人以下', 1 FROM sys_dic_type t WHERE t.type_name = 'staff_nums' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250068, t.id, '2', '50-200人', 2 FROM sys_dic_type t WHERE t.type_name = 'staff_nums' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250069, t.id, '3', '200-1000人', 3 FROM sys_dic_type t WHERE t.type_name = 'staff_nums' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '3');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250070, t.id, '4', '1000人以上', 4 FROM sys_dic_type t WHERE t.type_name = 'staff_nums' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '4');
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (8240011, 'last_revenue', '上年营收');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250071, t.id, '1', '1000万以下', 1 FROM sys_dic_type t WHERE t.type_name = 'last_revenue' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250072, t.id, '2', '1000万-1亿', 2 FROM sys_dic_type t WHERE t.type_name = 'last_revenue' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250073, t.id, '3', '1亿-10亿', 3 FROM sys_dic_type t WHERE t.type_name = 'last_revenue' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '3');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250074, t.id, '4', '10亿以上', 4 FROM sys_dic_type t WHERE t.type_name = 'last_revenue' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '4');
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (8240012, 'customer_risk', '客户舆情');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250075, t.id, '1', '低', 1 FROM sys_dic_type t WHERE t.type_name = 'customer_risk' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250076, t.id, '2', '中', 2 FROM sys_dic_type t WHERE t.type_name = 'customer_risk' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250077, t.id, '3', '高', 3 FROM sys_dic_type t WHERE t.type_name = 'customer_risk' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '3');
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (8240013, 'customer_risk_point', '客户舆情风险点');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250078, t.id, '1', '经营风险', 1 FROM sys_dic_type t WHERE t.type_name = 'customer_risk_point' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250079, t.id, '2', '司法风险', 2 FROM sys_dic_type t WHERE t.type_name = 'customer_risk_point' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250080, t.id, '3', '财务风险', 3 FROM sys_dic_type t WHERE t.type_name = 'customer_risk_point' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '3');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250081, t.id, '4', '其他', 4 FROM sys_dic_type t WHERE t.type_name = 'customer_risk_point' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '4');
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (8240014, 'sex', '性别');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250090, t.id, '1', '男', 1 FROM sys_dic_type t WHERE t.type_name = 'sex' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250091, t.id, '2', '女', 2 FROM sys_dic_type t WHERE t.type_name = 'sex' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (8240015, 'leads_state', '线索状态');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250092, t.id, '0', '市场', 1 FROM sys_dic_type t WHERE t.type_name = 'leads_state' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '0');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250093, t.id, '1', '待跟进', 2 FROM sys_dic_type t WHERE t.type_name = 'leads_state' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250094, t.id, '2', '跟进中', 3 FROM sys_dic_type t WHERE t.type_name = 'leads_state' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250095, t.id, '3', '公海', 4 FROM sys_dic_type t WHERE t.type_name = 'leads_state' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '3');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250096, t.id, '4', '变更', 5 FROM sys_dic_type t WHERE t.type_name = 'leads_state' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '4');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250097, t.id, '5', '未分配', 6 FROM sys_dic_type t WHERE t.type_name = 'leads_state' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '5');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250098, t.id, '6', '已废弃', 7 FROM sys_dic_type t WHERE t.type_name = 'leads_state' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '6');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250099, t.id, '7', '关闭', 8 FROM sys_dic_type t WHERE t.type_name = 'leads_state' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '7');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250100, t.id, '8', '已赢单', 9 FROM sys_dic_type t WHERE t.type_name = 'leads_state' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '8');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250101, t.id, '9', '已输单', 10 FROM sys_dic_type t WHERE t.type_name = 'leads_state' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '9');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250102, t.id, '10', '激活', 11 FROM sys_dic_type t WHERE t.type_name = 'leads_state' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '10');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250103, t.id, '11', '未处置', 12 FROM sys_dic_type t WHERE t.type_name = 'leads_state' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '11');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250104, t.id, '12', '已被分配', 13 FROM sys_dic_type t WHERE t.type_name = 'leads_state' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '12');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250105, t.id, '13', '已被认领', 14 FROM sys_dic_type t WHERE t.type_name = 'leads_state' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '13');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250106, t.id, '14', '已挂起', 15 FROM sys_dic_type t WHERE t.type_name = 'leads_state' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '14');
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (8240016, 'leads_source', '线索来源');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250107, t.id, '1', '市场活动', 1 FROM sys_dic_type t WHERE t.type_name = 'leads_source' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250108, t.id, '2', '客户介绍', 2 FROM sys_dic_type t WHERE t.type_name = 'leads_source' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250109, t.id, '3', '展会', 3 FROM sys_dic_type t WHERE t.type_name = 'leads_source' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '3');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250110, t.id, '4', '网络获取', 4 FROM sys_dic_type t WHERE t.type_name = 'leads_source' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '4');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250111, t.id, '5', '自拓', 5 FROM sys_dic_type t WHERE t.type_name = 'leads_source' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '5');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250112, t.id, '6', '老客户', 6 FROM sys_dic_type t WHERE t.type_name = 'leads_source' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '6');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250113, t.id, '7', '代理商', 7 FROM sys_dic_type t WHERE t.type_name = 'leads_source' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '7');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250114, t.id, '8', '官网', 8 FROM sys_dic_type t WHERE t.type_name = 'leads_source' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '8');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250115, t.id, '9', '电话咨询', 9 FROM sys_dic_type t WHERE t.type_name = 'leads_source' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '9');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250116, t.id, '10', '招投标信息', 10 FROM sys_dic_type t WHERE t.type_name = 'leads_source' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '10');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250117, t.id, '11', '合作伙伴', 11 FROM sys_dic_type t WHERE t.type_name = 'leads_source' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '11');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250118, t.id, '12', '媒体广告', 12 FROM sys_dic_type t WHERE t.type_name = 'leads_source' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '12');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250119, t.id, '13', '公海', 13 FROM sys_dic_type t WHERE t.type_name = 'leads_source' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '13');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250120, t.id, '14', '其他', 14 FROM sys_dic_type t WHERE t.type_name = 'leads_source' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '14');
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (8240017, 'leads_level', '线索等级');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250121, t.id, '1', 'A', 1 FROM sys_dic_type t WHERE t.type_name = 'leads_level' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250122, t.id, '2', 'B', 2 FROM sys_dic_type t WHERE t.type_name = 'leads_level' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250123, t.id, '3', 'C', 3 FROM sys_dic_type t WHERE t.type_name = 'leads_level' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '3');
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (8240018, 'abandon_reason', '废弃原因');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250124, t.id, '1', '信息无效', 1 FROM sys_dic_type t WHERE t.type_name = 'abandon_reason' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250125, t.id, '2', '无需求', 2 FROM sys_dic_type t WHERE t.type_name = 'abandon_reason' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250126, t.id, '3', '联系不上', 3 FROM sys_dic_type t WHERE t.type_name = 'abandon_reason' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '3');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250127, t.id, '4', '重复', 4 FROM sys_dic_type t WHERE t.type_name = 'abandon_reason' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '4');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250128, t.id, '5', '其他', 5 FROM sys_dic_type t WHERE t.type_name = 'abandon_reason' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '5');
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (8240019, 'opportunity_from', '商机来源');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250129, t.id, '1', '市场活动', 1 FROM sys_dic_type t WHERE t.type_name = 'opportunity_from' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250130, t.id, '2', '客户介绍', 2 FROM sys_dic_type t WHERE t.type_name = 'opportunity_from' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250131, t.id, '3', '展会', 3 FROM sys_dic_type t WHERE t.type_name = 'opportunity_from' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '3');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250132, t.id, '4', '网络获取', 4 FROM sys_dic_type t WHERE t.type_name = 'opportunity_from' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '4');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250133, t.id, '5', '自拓', 5 FROM sys_dic_type t WHERE t.type_name = 'opportunity_from' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '5');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250134, t.id, '6', '老客户', 6 FROM sys_dic_type t WHERE t.type_name = 'opportunity_from' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '6');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250135, t.id, '7', '代理商', 7 FROM sys_dic_type t WHERE t.type_name = 'opportunity_from' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '7');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250136, t.id, '8', '官网', 8 FROM sys_dic_type t WHERE t.type_name = 'opportunity_from' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '8');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250137, t.id, '9', '电话咨询', 9 FROM sys_dic_type t WHERE t.type_name = 'opportunity_from' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '9');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250138, t.id, '10', '招投标信息', 10 FROM sys_dic_type t WHERE t.type_name = 'opportunity_from' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '10');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250139, t.id, '11', '合作伙伴', 11 FROM sys_dic_type t WHERE t.type_name = 'opportunity_from' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '11');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250140, t.id, '12', '媒体广告', 12 FROM sys_dic_type t WHERE t.type_name = 'opportunity_from' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '12');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250141, t.id, '13', '公海', 13 FROM sys_dic_type t WHERE t.type_name = 'opportunity_from' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '13');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250142, t.id, '14', '其他', 14 FROM sys_dic_type t WHERE t.type_name = 'opportunity_from' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '14');
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (8240020, 'importance_oppty', '商机重要度');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250143, t.id, '1', '一般', 1 FROM sys_dic_type t WHERE t.type_name = 'importance_oppty' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250144, t.id, '2', '重要', 2 FROM sys_dic_type t WHERE t.type_name = 'importance_oppty' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250145, t.id, '3', '非常重要', 3 FROM sys_dic_type t WHERE t.type_name = 'importance_oppty' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '3');
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (8240021, 'purchase_method', '采购方式');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250146, t.id, '1', '招标', 1 FROM sys_dic_type t WHERE t.type_name = 'purchase_method' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250147, t.id, '2', '非招标', 2 FROM sys_dic_type t WHERE t.type_name = 'purchase_method' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (8240022, 'opportunity_win_rate', '商机赢率');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250148, t.id, '10', '10%', 1 FROM sys_dic_type t WHERE t.type_name = 'opportunity_win_rate' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '10');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250149, t.id, '30', '30%', 2 FROM sys_dic_type t WHERE t.type_name = 'opportunity_win_rate' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '30');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250150, t.id, '50', '50%', 3 FROM sys_dic_type t WHERE t.type_name = 'opportunity_win_rate' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '50');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250151, t.id, '70', '70%', 4 FROM sys_dic_type t WHERE t.type_name = 'opportunity_win_rate' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '70');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250152, t.id, '90', '90%', 5 FROM sys_dic_type t WHERE t.type_name = 'opportunity_win_rate' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '90');
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (8240023, 'sales_commitment', '销售承诺');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250153, t.id, '1', '承诺', 1 FROM sys_dic_type t WHERE t.type_name = 'sales_commitment' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250154, t.id, '2', '预测', 2 FROM sys_dic_type t WHERE t.type_name = 'sales_commitment' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250155, t.id, '3', '待定', 3 FROM sys_dic_type t WHERE t.type_name = 'sales_commitment' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '3');
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (8240024, 'consultation_methods', '咨询方式');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250156, t.id, '848161189874900992', '企业官网表单', 1 FROM sys_dic_type t WHERE t.type_name = 'consultation_methods' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '848161189874900992');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250157, t.id, '848161189929426944', '其他表单', 2 FROM sys_dic_type t WHERE t.type_name = 'consultation_methods' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '848161189929426944');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250158, t.id, '848161189954592768', '企业微信', 3 FROM sys_dic_type t WHERE t.type_name = 'consultation_methods' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '848161189954592768');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250159, t.id, '848161189975564288', '400', 4 FROM sys_dic_type t WHERE t.type_name = 'consultation_methods' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '848161189975564288');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250160, t.id, '848161190000730112', 'AFF', 5 FROM sys_dic_type t WHERE t.type_name = 'consultation_methods' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '848161190000730112');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250161, t.id, '848161190025895936', '其他线上渠道', 6 FROM sys_dic_type t WHERE t.type_name = 'consultation_methods' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '848161190025895936');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250162, t.id, '848161190051061760', '其他来电', 7 FROM sys_dic_type t WHERE t.type_name = 'consultation_methods' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '848161190051061760');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250163, t.id, '848161189904261120', 'JMY', 8 FROM sys_dic_type t WHERE t.type_name = 'consultation_methods' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '848161189904261120');
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (8240025, 'winning_elements', '赢单要素');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250164, t.id, '1', '价格', 1 FROM sys_dic_type t WHERE t.type_name = 'winning_elements' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250165, t.id, '2', '技术', 2 FROM sys_dic_type t WHERE t.type_name = 'winning_elements' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250166, t.id, '3', '服务', 3 FROM sys_dic_type t WHERE t.type_name = 'winning_elements' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '3');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250167, t.id, '4', '关系', 4 FROM sys_dic_type t WHERE t.type_name = 'winning_elements' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '4');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250168, t.id, '5', '其他', 5 FROM sys_dic_type t WHERE t.type_name = 'winning_elements' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '5');
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (8240026, 'lost_type', '输单原因');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250169, t.id, '1', '价格', 1 FROM sys_dic_type t WHERE t.type_name = 'lost_type' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250170, t.id, '2', '技术', 2 FROM sys_dic_type t WHERE t.type_name = 'lost_type' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250171, t.id, '3', '服务', 3 FROM sys_dic_type t WHERE t.type_name = 'lost_type' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '3');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250172, t.id, '4', '关系', 4 FROM sys_dic_type t WHERE t.type_name = 'lost_type' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '4');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250173, t.id, '5', '其他', 5 FROM sys_dic_type t WHERE t.type_name = 'lost_type' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '5');
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (8240027, 'success_fail_reason', '成败原因');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250174, t.id, '1', '价格', 1 FROM sys_dic_type t WHERE t.type_name = 'success_fail_reason' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250175, t.id, '2', '技术', 2 FROM sys_dic_type t WHERE t.type_name = 'success_fail_reason' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250176, t.id, '3', '服务', 3 FROM sys_dic_type t WHERE t.type_name = 'success_fail_reason' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '3');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250177, t.id, '4', '关系', 4 FROM sys_dic_type t WHERE t.type_name = 'success_fail_reason' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '4');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250178, t.id, '5', '其他', 5 FROM sys_dic_type t WHERE t.type_name = 'success_fail_reason' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '5');
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (8240028, 'price_scor_criteria', '价格评分原则');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250179, t.id, '1', '最低价优先', 1 FROM sys_dic_type t WHERE t.type_name = 'price_scor_criteria' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250180, t.id, '2', '平均价基准', 2 FROM sys_dic_type t WHERE t.type_name = 'price_scor_criteria' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250181, t.id, '3', '其他', 3 FROM sys_dic_type t WHERE t.type_name = 'price_scor_criteria' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '3');
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (8240029, 'bid_stage', '投标阶段');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250182, t.id, '1', '投标准备', 1 FROM sys_dic_type t WHERE t.type_name = 'bid_stage' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250183, t.id, '2', '需求评审', 2 FROM sys_dic_type t WHERE t.type_name = 'bid_stage' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250184, t.id, '3', '标书制作', 3 FROM sys_dic_type t WHERE t.type_name = 'bid_stage' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '3');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250185, t.id, '4', '标书评审', 4 FROM sys_dic_type t WHERE t.type_name = 'bid_stage' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '4');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250186, t.id, '5', '投标', 5 FROM sys_dic_type t WHERE t.type_name = 'bid_stage' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '5');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250187, t.id, '6', '结果(中标/丢标)', 6 FROM sys_dic_type t WHERE t.type_name = 'bid_stage' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '6');
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (8240030, 'bidResultType', '投标结果类型');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250188, t.id, '7', '中标', 1 FROM sys_dic_type t WHERE t.type_name = 'bidResultType' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '7');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250189, t.id, '8', '丢标', 2 FROM sys_dic_type t WHERE t.type_name = 'bidResultType' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '8');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250190, t.id, '9', '废标', 3 FROM sys_dic_type t WHERE t.type_name = 'bidResultType' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '9');
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (8240031, 'bid_evaluation_form', '投标评价形式');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250191, t.id, '1', '综合评分法', 1 FROM sys_dic_type t WHERE t.type_name = 'bid_evaluation_form' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250192, t.id, '2', '最低价中标法', 2 FROM sys_dic_type t WHERE t.type_name = 'bid_evaluation_form' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250193, t.id, '3', '其他', 3 FROM sys_dic_type t WHERE t.type_name = 'bid_evaluation_form' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '3');
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (8240032, 'active_state', '活动状态');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250194, t.id, '1', '未开始', 1 FROM sys_dic_type t WHERE t.type_name = 'active_state' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250195, t.id, '2', '进行中', 2 FROM sys_dic_type t WHERE t.type_name = 'active_state' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250196, t.id, '3', '已结束', 3 FROM sys_dic_type t WHERE t.type_name = 'active_state' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '3');
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (8240033, 'active_type', '活动类型');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250197, t.id, '1', '会议', 1 FROM sys_dic_type t WHERE t.type_name = 'active_type' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250198, t.id, '2', '展会', 2 FROM sys_dic_type t WHERE t.type_name = 'active_type' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250199, t.id, '3', '线上推广', 3 FROM sys_dic_type t WHERE t.type_name = 'active_type' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '3');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250200, t.id, '4', '研讨会', 4 FROM sys_dic_type t WHERE t.type_name = 'active_type' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '4');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250201, t.id, '5', '其他', 5 FROM sys_dic_type t WHERE t.type_name = 'active_type' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '5');
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (8240034, 'participation_format', '参与形式');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250202, t.id, '1', '线上', 1 FROM sys_dic_type t WHERE t.type_name = 'participation_format' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250203, t.id, '2', '线下', 2 FROM sys_dic_type t WHERE t.type_name = 'participation_format' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (8240035, 'common_follow', '跟进方式');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250204, t.id, '1', '电话', 1 FROM sys_dic_type t WHERE t.type_name = 'common_follow' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250205, t.id, '2', '邮件', 2 FROM sys_dic_type t WHERE t.type_name = 'common_follow' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250206, t.id, '3', '在线', 3 FROM sys_dic_type t WHERE t.type_name = 'common_follow' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '3');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250207, t.id, '4', '短信', 4 FROM sys_dic_type t WHERE t.type_name = 'common_follow' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '4');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250208, t.id, '5', '拜访', 5 FROM sys_dic_type t WHERE t.type_name = 'common_follow' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '5');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250209, t.id, '6', '其他', 6 FROM sys_dic_type t WHERE t.type_name = 'common_follow' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '6');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250210, t.id, '7', '到访', 7 FROM sys_dic_type t WHERE t.type_name = 'common_follow' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '7');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250211, t.id, '8', '研讨会', 8 FROM sys_dic_type t WHERE t.type_name = 'common_follow' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '8');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250212, t.id, '9', '拜访标杆客户', 9 FROM sys_dic_type t WHERE t.type_name = 'common_follow' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '9');
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (8240036, 'record_type', '跟进记录类型');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250213, t.id, '1', '电话', 1 FROM sys_dic_type t WHERE t.type_name = 'record_type' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250214, t.id, '2', '邮件', 2 FROM sys_dic_type t WHERE t.type_name = 'record_type' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250215, t.id, '3', '在线', 3 FROM sys_dic_type t WHERE t.type_name = 'record_type' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '3');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250216, t.id, '4', '短信', 4 FROM sys_dic_type t WHERE t.type_name = 'record_type' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '4');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250217, t.id, '5', '拜访', 5 FROM sys_dic_type t WHERE t.type_name = 'record_type' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '5');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250218, t.id, '6', '其他', 6 FROM sys_dic_type t WHERE t.type_name = 'record_type' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '6');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250219, t.id, '7', '到访', 7 FROM sys_dic_type t WHERE t.type_name = 'record_type' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '7');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250220, t.id, '8', '研讨会', 8 FROM sys_dic_type t WHERE t.type_name = 'record_type' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '8');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250221, t.id, '9', '拜访标杆客户', 9 FROM sys_dic_type t WHERE t.type_name = 'record_type' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '9');
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (8240037, 'member_role', '团队成员角色');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250222, t.id, '1', '普通成员', 1 FROM sys_dic_type t WHERE t.type_name = 'member_role' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250223, t.id, '2', '负责人', 2 FROM sys_dic_type t WHERE t.type_name = 'member_role' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
-- the other roles the code writes on team rows (merges 5, transfers and added members 6, opportunity imports and pools 7,
-- assign rules 8), labelled as CommonConstant names them
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250601, t.id, '5', '联合跟进人', 5 FROM sys_dic_type t WHERE t.type_name = 'member_role' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '5');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250602, t.id, '6', '一般人员', 6 FROM sys_dic_type t WHERE t.type_name = 'member_role' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '6');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250603, t.id, '7', '服务人员', 7 FROM sys_dic_type t WHERE t.type_name = 'member_role' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '7');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250604, t.id, '8', '市场分析经理', 8 FROM sys_dic_type t WHERE t.type_name = 'member_role' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '8');
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (8240038, 'cust_position', '职位');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250224, t.id, '1', '决策者', 1 FROM sys_dic_type t WHERE t.type_name = 'cust_position' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250225, t.id, '2', '管理者', 2 FROM sys_dic_type t WHERE t.type_name = 'cust_position' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250226, t.id, '3', '执行者', 3 FROM sys_dic_type t WHERE t.type_name = 'cust_position' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '3');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250227, t.id, '4', '其他', 4 FROM sys_dic_type t WHERE t.type_name = 'cust_position' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '4');
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (8240108, 'leads_state_private', '线索状态（私有线索）');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250437, t.id, '0', '市场', 1 FROM sys_dic_type t WHERE t.type_name = 'leads_state_private' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '0');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250438, t.id, '1', '待跟进', 2 FROM sys_dic_type t WHERE t.type_name = 'leads_state_private' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250439, t.id, '2', '跟进中', 3 FROM sys_dic_type t WHERE t.type_name = 'leads_state_private' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250440, t.id, '3', '公海', 4 FROM sys_dic_type t WHERE t.type_name = 'leads_state_private' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '3');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250441, t.id, '4', '变更', 5 FROM sys_dic_type t WHERE t.type_name = 'leads_state_private' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '4');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250442, t.id, '5', '未分配', 6 FROM sys_dic_type t WHERE t.type_name = 'leads_state_private' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '5');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250443, t.id, '6', '已废弃', 7 FROM sys_dic_type t WHERE t.type_name = 'leads_state_private' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '6');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250444, t.id, '7', '关闭', 8 FROM sys_dic_type t WHERE t.type_name = 'leads_state_private' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '7');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250445, t.id, '8', '已赢单', 9 FROM sys_dic_type t WHERE t.type_name = 'leads_state_private' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '8');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250446, t.id, '9', '已输单', 10 FROM sys_dic_type t WHERE t.type_name = 'leads_state_private' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '9');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250447, t.id, '10', '激活', 11 FROM sys_dic_type t WHERE t.type_name = 'leads_state_private' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '10');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250448, t.id, '11', '未处置', 12 FROM sys_dic_type t WHERE t.type_name = 'leads_state_private' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '11');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250449, t.id, '12', '已被分配', 13 FROM sys_dic_type t WHERE t.type_name = 'leads_state_private' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '12');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250450, t.id, '13', '已被认领', 14 FROM sys_dic_type t WHERE t.type_name = 'leads_state_private' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '13');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250451, t.id, '14', '已挂起', 15 FROM sys_dic_type t WHERE t.type_name = 'leads_state_private' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '14');
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (8240109, 'abnormal_process_status', '商机来源判异处理状态');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250452, t.id, '0', '待处理', 1 FROM sys_dic_type t WHERE t.type_name = 'abnormal_process_status' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '0');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250453, t.id, '1', '已处理', 2 FROM sys_dic_type t WHERE t.type_name = 'abnormal_process_status' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (8240110, 'deal_state', '成交状态');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250454, t.id, '0', '未成交', 1 FROM sys_dic_type t WHERE t.type_name = 'deal_state' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '0');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250455, t.id, '1', '已成交', 2 FROM sys_dic_type t WHERE t.type_name = 'deal_state' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (8240111, 'overdue_follow', '逾期未跟进');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250456, t.id, '1', '7-15天未跟进', 1 FROM sys_dic_type t WHERE t.type_name = 'overdue_follow' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250457, t.id, '2', '15-30天未跟进', 2 FROM sys_dic_type t WHERE t.type_name = 'overdue_follow' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250458, t.id, '3', '30天以上未跟进', 3 FROM sys_dic_type t WHERE t.type_name = 'overdue_follow' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '3');
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (8240112, 'recycleTimeRange', '预计回收时间');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250459, t.id, '1', '7天内', 1 FROM sys_dic_type t WHERE t.type_name = 'recycleTimeRange' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250460, t.id, '2', '7-30天', 2 FROM sys_dic_type t WHERE t.type_name = 'recycleTimeRange' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250461, t.id, '3', '30天以上', 3 FROM sys_dic_type t WHERE t.type_name = 'recycleTimeRange' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '3');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250462, t.id, '6', '自定义', 4 FROM sys_dic_type t WHERE t.type_name = 'recycleTimeRange' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '6');
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (8240113, 'lastJoinType', '划入类型');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250463, t.id, '1', '自动回收', 1 FROM sys_dic_type t WHERE t.type_name = 'lastJoinType' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250464, t.id, '2', '手动释放', 2 FROM sys_dic_type t WHERE t.type_name = 'lastJoinType' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250465, t.id, '3', '转移公海池', 3 FROM sys_dic_type t WHERE t.type_name = 'lastJoinType' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '3');
