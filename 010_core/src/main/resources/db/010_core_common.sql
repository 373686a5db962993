-- Tables of the entities of area C2 of 010_core (common, job, index, message, eim, jxdIM, tabletemplate,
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
