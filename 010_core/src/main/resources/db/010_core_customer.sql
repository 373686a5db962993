-- Tables of the entities of the customer/contact/leads/... packages of 010_core.
-- CREATE TABLE IF NOT EXISTS with the key, then each column added if missing, so that a table another
-- module also creates ends up with the columns of both.

-- ContactCharacterEntity
CREATE TABLE IF NOT EXISTS crm_contact_character (
    id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_contact_character ADD COLUMN IF NOT EXISTS contact_number VARCHAR(255);
ALTER TABLE crm_contact_character ADD COLUMN IF NOT EXISTS contact_id VARCHAR(255);
ALTER TABLE crm_contact_character ADD COLUMN IF NOT EXISTS contact_name VARCHAR(255);
ALTER TABLE crm_contact_character ADD COLUMN IF NOT EXISTS mobile_phone VARCHAR(255);
ALTER TABLE crm_contact_character ADD COLUMN IF NOT EXISTS email VARCHAR(255);
ALTER TABLE crm_contact_character ADD COLUMN IF NOT EXISTS position VARCHAR(255);
ALTER TABLE crm_contact_character ADD COLUMN IF NOT EXISTS opportunity_id VARCHAR(255);
ALTER TABLE crm_contact_character ADD COLUMN IF NOT EXISTS opportunity_name VARCHAR(255);
ALTER TABLE crm_contact_character ADD COLUMN IF NOT EXISTS opportunity_character VARCHAR(255);
ALTER TABLE crm_contact_character ADD COLUMN IF NOT EXISTS stand VARCHAR(255);
ALTER TABLE crm_contact_character ADD COLUMN IF NOT EXISTS closeness VARCHAR(255);
ALTER TABLE crm_contact_character ADD COLUMN IF NOT EXISTS personality VARCHAR(255);
ALTER TABLE crm_contact_character ADD COLUMN IF NOT EXISTS relationship VARCHAR(255);
ALTER TABLE crm_contact_character ADD COLUMN IF NOT EXISTS company_character VARCHAR(255);
ALTER TABLE crm_contact_character ADD COLUMN IF NOT EXISTS is_key VARCHAR(255);
ALTER TABLE crm_contact_character ADD COLUMN IF NOT EXISTS create_person BIGINT;
ALTER TABLE crm_contact_character ADD COLUMN IF NOT EXISTS create_person_name VARCHAR(255);
ALTER TABLE crm_contact_character ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_contact_character ADD COLUMN IF NOT EXISTS change_person BIGINT;
ALTER TABLE crm_contact_character ADD COLUMN IF NOT EXISTS change_person_name VARCHAR(255);
ALTER TABLE crm_contact_character ADD COLUMN IF NOT EXISTS change_time DATETIME;
ALTER TABLE crm_contact_character ADD COLUMN IF NOT EXISTS own_department BIGINT;
ALTER TABLE crm_contact_character ADD COLUMN IF NOT EXISTS own_department_name VARCHAR(255);
ALTER TABLE crm_contact_character ADD COLUMN IF NOT EXISTS own_unit BIGINT;
ALTER TABLE crm_contact_character ADD COLUMN IF NOT EXISTS own_unit_name VARCHAR(255);
ALTER TABLE crm_contact_character ADD COLUMN IF NOT EXISTS order_number VARCHAR(255);
ALTER TABLE crm_contact_character ADD COLUMN IF NOT EXISTS state VARCHAR(255);
ALTER TABLE crm_contact_character ADD COLUMN IF NOT EXISTS del_flag VARCHAR(255);
-- rows saved without a delete flag are live ('0'), as the queries of these packages read them
ALTER TABLE crm_contact_character ALTER COLUMN del_flag SET DEFAULT '0';

-- ContactEntity
CREATE TABLE IF NOT EXISTS crm_contact (
    contact_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_contact ADD COLUMN IF NOT EXISTS contact_name VARCHAR(255);
ALTER TABLE crm_contact ADD COLUMN IF NOT EXISTS customer_id BIGINT;
ALTER TABLE crm_contact ADD COLUMN IF NOT EXISTS customer_name VARCHAR(255);
ALTER TABLE crm_contact ADD COLUMN IF NOT EXISTS sex VARCHAR(255);
ALTER TABLE crm_contact ADD COLUMN IF NOT EXISTS position VARCHAR(255);
ALTER TABLE crm_contact ADD COLUMN IF NOT EXISTS department VARCHAR(255);
ALTER TABLE crm_contact ADD COLUMN IF NOT EXISTS superior_department VARCHAR(255);
ALTER TABLE crm_contact ADD COLUMN IF NOT EXISTS direct_superior VARCHAR(255);
ALTER TABLE crm_contact ADD COLUMN IF NOT EXISTS mobile_phone VARCHAR(255);
ALTER TABLE crm_contact ADD COLUMN IF NOT EXISTS telephone VARCHAR(255);
ALTER TABLE crm_contact ADD COLUMN IF NOT EXISTS email VARCHAR(255);
ALTER TABLE crm_contact ADD COLUMN IF NOT EXISTS province VARCHAR(255);
ALTER TABLE crm_contact ADD COLUMN IF NOT EXISTS city VARCHAR(255);
ALTER TABLE crm_contact ADD COLUMN IF NOT EXISTS county VARCHAR(255);
ALTER TABLE crm_contact ADD COLUMN IF NOT EXISTS address_detail TEXT;
ALTER TABLE crm_contact ADD COLUMN IF NOT EXISTS remark TEXT;
ALTER TABLE crm_contact ADD COLUMN IF NOT EXISTS charge_person_id BIGINT;
ALTER TABLE crm_contact ADD COLUMN IF NOT EXISTS charge_person_name VARCHAR(255);
ALTER TABLE crm_contact ADD COLUMN IF NOT EXISTS create_person BIGINT;
ALTER TABLE crm_contact ADD COLUMN IF NOT EXISTS create_person_name VARCHAR(255);
ALTER TABLE crm_contact ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_contact ADD COLUMN IF NOT EXISTS change_person BIGINT;
ALTER TABLE crm_contact ADD COLUMN IF NOT EXISTS change_person_name VARCHAR(255);
ALTER TABLE crm_contact ADD COLUMN IF NOT EXISTS change_time DATETIME;
ALTER TABLE crm_contact ADD COLUMN IF NOT EXISTS own_department BIGINT;
ALTER TABLE crm_contact ADD COLUMN IF NOT EXISTS own_department_name VARCHAR(255);
ALTER TABLE crm_contact ADD COLUMN IF NOT EXISTS own_unit VARCHAR(255);
ALTER TABLE crm_contact ADD COLUMN IF NOT EXISTS own_unit_name VARCHAR(255);
ALTER TABLE crm_contact ADD COLUMN IF NOT EXISTS create_department BIGINT;
ALTER TABLE crm_contact ADD COLUMN IF NOT EXISTS create_department_name VARCHAR(255);
ALTER TABLE crm_contact ADD COLUMN IF NOT EXISTS order_number VARCHAR(255);
ALTER TABLE crm_contact ADD COLUMN IF NOT EXISTS del_flag VARCHAR(255);
ALTER TABLE crm_contact ALTER COLUMN del_flag SET DEFAULT '0';
ALTER TABLE crm_contact ADD COLUMN IF NOT EXISTS track_time DATETIME;
ALTER TABLE crm_contact ADD COLUMN IF NOT EXISTS next_time DATETIME;
ALTER TABLE crm_contact ADD COLUMN IF NOT EXISTS label_id TEXT;
ALTER TABLE crm_contact ADD COLUMN IF NOT EXISTS security_level INT;
ALTER TABLE crm_contact ALTER COLUMN security_level SET DEFAULT 1;

-- CrmCommentEntity
CREATE TABLE IF NOT EXISTS crm_comment (
    comment_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_comment ADD COLUMN IF NOT EXISTS business_type VARCHAR(255);
ALTER TABLE crm_comment ADD COLUMN IF NOT EXISTS business_id BIGINT;
ALTER TABLE crm_comment ADD COLUMN IF NOT EXISTS content TEXT;
ALTER TABLE crm_comment ADD COLUMN IF NOT EXISTS targe_id BIGINT;
ALTER TABLE crm_comment ADD COLUMN IF NOT EXISTS create_persion BIGINT;
ALTER TABLE crm_comment ADD COLUMN IF NOT EXISTS create_persion_name VARCHAR(255);
ALTER TABLE crm_comment ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_comment ADD COLUMN IF NOT EXISTS del_flag VARCHAR(255);
ALTER TABLE crm_comment ALTER COLUMN del_flag SET DEFAULT '0';
ALTER TABLE crm_comment ADD COLUMN IF NOT EXISTS own_department BIGINT;
ALTER TABLE crm_comment ADD COLUMN IF NOT EXISTS own_department_name VARCHAR(255);

-- CrmDeptRegionRelation
CREATE TABLE IF NOT EXISTS crm_dept_region_relation (
    relation_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_dept_region_relation ADD COLUMN IF NOT EXISTS dept_id BIGINT;
ALTER TABLE crm_dept_region_relation ADD COLUMN IF NOT EXISTS region_id BIGINT;
ALTER TABLE crm_dept_region_relation ADD COLUMN IF NOT EXISTS charge_person_id BIGINT;
ALTER TABLE crm_dept_region_relation ADD COLUMN IF NOT EXISTS charge_person_name VARCHAR(255);
ALTER TABLE crm_dept_region_relation ADD COLUMN IF NOT EXISTS turn_flag VARCHAR(255);

-- CrmHighSeasPermission
CREATE TABLE IF NOT EXISTS crm_high_seas_permission (
    permission_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_high_seas_permission ADD COLUMN IF NOT EXISTS business_type VARCHAR(255);
ALTER TABLE crm_high_seas_permission ADD COLUMN IF NOT EXISTS business_id BIGINT;
ALTER TABLE crm_high_seas_permission ADD COLUMN IF NOT EXISTS stru_type VARCHAR(255);
ALTER TABLE crm_high_seas_permission ADD COLUMN IF NOT EXISTS stru_id BIGINT;

-- CrmProductAssignRule
CREATE TABLE IF NOT EXISTS crm_product_assign_rule (
    rule_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_product_assign_rule ADD COLUMN IF NOT EXISTS product_id BIGINT;
ALTER TABLE crm_product_assign_rule ADD COLUMN IF NOT EXISTS default_flag VARCHAR(255);
ALTER TABLE crm_product_assign_rule ADD COLUMN IF NOT EXISTS charge_person_id BIGINT;
ALTER TABLE crm_product_assign_rule ADD COLUMN IF NOT EXISTS charge_person_name VARCHAR(255);
ALTER TABLE crm_product_assign_rule ADD COLUMN IF NOT EXISTS province_id VARCHAR(255);

-- CrmProductAssignRuleMember
CREATE TABLE IF NOT EXISTS crm_product_assign_rule_member (
    id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_product_assign_rule_member ADD COLUMN IF NOT EXISTS rule_id BIGINT;
ALTER TABLE crm_product_assign_rule_member ADD COLUMN IF NOT EXISTS member_id BIGINT;
ALTER TABLE crm_product_assign_rule_member ADD COLUMN IF NOT EXISTS member_role VARCHAR(255);

-- CrmProductAssignedRecord
CREATE TABLE IF NOT EXISTS crm_product_assigned_record (
    record_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_product_assigned_record ADD COLUMN IF NOT EXISTS product_id BIGINT;
ALTER TABLE crm_product_assigned_record ADD COLUMN IF NOT EXISTS assign_user_id BIGINT;
ALTER TABLE crm_product_assigned_record ADD COLUMN IF NOT EXISTS assign_user_name VARCHAR(255);
ALTER TABLE crm_product_assigned_record ADD COLUMN IF NOT EXISTS assign_dept_id BIGINT;
ALTER TABLE crm_product_assigned_record ADD COLUMN IF NOT EXISTS assign_region_id BIGINT;
ALTER TABLE crm_product_assigned_record ADD COLUMN IF NOT EXISTS creator BIGINT;
ALTER TABLE crm_product_assigned_record ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_product_assigned_record ADD COLUMN IF NOT EXISTS last_editor BIGINT;
ALTER TABLE crm_product_assigned_record ADD COLUMN IF NOT EXISTS last_time DATETIME;

-- CrmScene
CREATE TABLE IF NOT EXISTS crm_scene (
    sc_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_scene ADD COLUMN IF NOT EXISTS scene_id BIGINT;
ALTER TABLE crm_scene ADD COLUMN IF NOT EXISTS scene_name VARCHAR(255);
ALTER TABLE crm_scene ADD COLUMN IF NOT EXISTS module VARCHAR(255);
ALTER TABLE crm_scene ADD COLUMN IF NOT EXISTS is_system VARCHAR(255);
ALTER TABLE crm_scene ADD COLUMN IF NOT EXISTS query TEXT;
ALTER TABLE crm_scene ADD COLUMN IF NOT EXISTS relation VARCHAR(255);
ALTER TABLE crm_scene ADD COLUMN IF NOT EXISTS creator BIGINT;
ALTER TABLE crm_scene ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_scene ADD COLUMN IF NOT EXISTS last_editor BIGINT;
ALTER TABLE crm_scene ADD COLUMN IF NOT EXISTS last_time DATETIME;

-- CrmSceneUser
CREATE TABLE IF NOT EXISTS crm_scene_user (
    scene_user_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_scene_user ADD COLUMN IF NOT EXISTS scene_id BIGINT;
ALTER TABLE crm_scene_user ADD COLUMN IF NOT EXISTS module VARCHAR(255);
ALTER TABLE crm_scene_user ADD COLUMN IF NOT EXISTS show_order INT;
ALTER TABLE crm_scene_user ADD COLUMN IF NOT EXISTS is_default VARCHAR(255);
ALTER TABLE crm_scene_user ADD COLUMN IF NOT EXISTS scene_owner BIGINT;
ALTER TABLE crm_scene_user ADD COLUMN IF NOT EXISTS creator BIGINT;
ALTER TABLE crm_scene_user ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_scene_user ADD COLUMN IF NOT EXISTS last_editor BIGINT;
ALTER TABLE crm_scene_user ADD COLUMN IF NOT EXISTS last_time DATETIME;

-- CustomerClaimCustomer
CREATE TABLE IF NOT EXISTS crm_customer_claim_customer (
    claim_customer_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_customer_claim_customer ADD COLUMN IF NOT EXISTS claim_review_id BIGINT;
ALTER TABLE crm_customer_claim_customer ADD COLUMN IF NOT EXISTS customer_id BIGINT;
ALTER TABLE crm_customer_claim_customer ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_customer_claim_customer ADD COLUMN IF NOT EXISTS last_time DATETIME;
ALTER TABLE crm_customer_claim_customer ADD COLUMN IF NOT EXISTS creator BIGINT;
ALTER TABLE crm_customer_claim_customer ADD COLUMN IF NOT EXISTS last_editor BIGINT;

-- CustomerClaimReview
CREATE TABLE IF NOT EXISTS crm_customer_claim_review (
    claim_review_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_customer_claim_review ADD COLUMN IF NOT EXISTS claim_user_id BIGINT;
ALTER TABLE crm_customer_claim_review ADD COLUMN IF NOT EXISTS claim_user_name VARCHAR(255);
ALTER TABLE crm_customer_claim_review ADD COLUMN IF NOT EXISTS claim_department_id BIGINT;
ALTER TABLE crm_customer_claim_review ADD COLUMN IF NOT EXISTS claim_department_name VARCHAR(255);
ALTER TABLE crm_customer_claim_review ADD COLUMN IF NOT EXISTS claim_reason TEXT;
ALTER TABLE crm_customer_claim_review ADD COLUMN IF NOT EXISTS review_status VARCHAR(255);
ALTER TABLE crm_customer_claim_review ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_customer_claim_review ADD COLUMN IF NOT EXISTS last_time DATETIME;
ALTER TABLE crm_customer_claim_review ADD COLUMN IF NOT EXISTS creator BIGINT;
ALTER TABLE crm_customer_claim_review ADD COLUMN IF NOT EXISTS last_editor BIGINT;
ALTER TABLE crm_customer_claim_review ADD COLUMN IF NOT EXISTS reject_reason TEXT;

-- CustomerEntity
CREATE TABLE IF NOT EXISTS crm_customer (
    customer_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS customer_name VARCHAR(255);
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS customer_code VARCHAR(255);
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS charge_person_id BIGINT;
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS charge_person_name VARCHAR(255);
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS customer_referred_name VARCHAR(255);
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS customer_attribute VARCHAR(255);
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS trade VARCHAR(255);
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS customer_type VARCHAR(255);
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS telephone VARCHAR(255);
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS website VARCHAR(255);
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS staff_number VARCHAR(255);
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS enterprise_describe TEXT;
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS campaign_id BIGINT;
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS campaign_name VARCHAR(255);
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS next_time DATETIME;
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS superior_customer_id VARCHAR(255);
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS superior_customer_name VARCHAR(255);
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS remark TEXT;
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS customer_origin VARCHAR(255);
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS province VARCHAR(255);
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS city VARCHAR(255);
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS county VARCHAR(255);
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS address_detail TEXT;
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS create_person BIGINT;
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS create_person_name VARCHAR(255);
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS change_person BIGINT;
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS change_person_name VARCHAR(255);
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS change_time DATETIME;
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS own_department BIGINT;
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS own_department_name VARCHAR(255);
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS own_unit BIGINT;
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS own_unit_name VARCHAR(255);
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS order_number INT;
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS state VARCHAR(255);
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS del_flag VARCHAR(255);
ALTER TABLE crm_customer ALTER COLUMN del_flag SET DEFAULT '0';
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS cust_level VARCHAR(255);
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS track_time DATETIME;
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS last_revenue VARCHAR(255);
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS region_label TEXT;
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS disable_repeat VARCHAR(255);
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS other_trade VARCHAR(255);
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS label_id TEXT;
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS ai_tags TEXT;
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS agent_id BIGINT;
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS agent_name VARCHAR(255);
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS create_department BIGINT;
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS create_department_name VARCHAR(255);
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS customer_stage VARCHAR(255);
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS corporate_scale VARCHAR(255);
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS corporate_impact VARCHAR(255);
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS listing_status VARCHAR(255);
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS customer_relation VARCHAR(255);
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS customer_risk VARCHAR(255);
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS customer_risk_point VARCHAR(255);
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS other_risk_point VARCHAR(255);
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS customer_alias VARCHAR(255);
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS recycle_time DATE;
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS resource_pool_id BIGINT;
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS claim_time DATETIME;
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS claim_user_id BIGINT;
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS claim_user_name VARCHAR(255);
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS allocate_time DATETIME;
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS allocate_user_id BIGINT;
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS allocate_user_name VARCHAR(255);
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS security_level INT;
-- a record saved without a security level (密级) gets the lowest one, which the permission checks compare with the user's
ALTER TABLE crm_customer ALTER COLUMN security_level SET DEFAULT 1;
ALTER TABLE crm_customer ADD COLUMN IF NOT EXISTS open_id VARCHAR(255);

-- CustomerMergeInfo
CREATE TABLE IF NOT EXISTS crm_customer_merge_info (
    merge_info_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_customer_merge_info ADD COLUMN IF NOT EXISTS merge_record_id BIGINT;
ALTER TABLE crm_customer_merge_info ADD COLUMN IF NOT EXISTS customer_id BIGINT;
ALTER TABLE crm_customer_merge_info ADD COLUMN IF NOT EXISTS customer_name VARCHAR(255);
ALTER TABLE crm_customer_merge_info ADD COLUMN IF NOT EXISTS charge_person_id VARCHAR(255);
ALTER TABLE crm_customer_merge_info ADD COLUMN IF NOT EXISTS charge_person_name VARCHAR(255);
ALTER TABLE crm_customer_merge_info ADD COLUMN IF NOT EXISTS customer_referred_name VARCHAR(255);
ALTER TABLE crm_customer_merge_info ADD COLUMN IF NOT EXISTS cust_level VARCHAR(255);
ALTER TABLE crm_customer_merge_info ADD COLUMN IF NOT EXISTS customer_attribute VARCHAR(255);
ALTER TABLE crm_customer_merge_info ADD COLUMN IF NOT EXISTS trade VARCHAR(255);
ALTER TABLE crm_customer_merge_info ADD COLUMN IF NOT EXISTS customer_type VARCHAR(255);
ALTER TABLE crm_customer_merge_info ADD COLUMN IF NOT EXISTS telephone VARCHAR(255);
ALTER TABLE crm_customer_merge_info ADD COLUMN IF NOT EXISTS website VARCHAR(255);
ALTER TABLE crm_customer_merge_info ADD COLUMN IF NOT EXISTS staff_number VARCHAR(255);
ALTER TABLE crm_customer_merge_info ADD COLUMN IF NOT EXISTS enterprise_describe TEXT;
ALTER TABLE crm_customer_merge_info ADD COLUMN IF NOT EXISTS campaign_id VARCHAR(255);
ALTER TABLE crm_customer_merge_info ADD COLUMN IF NOT EXISTS campaign_name VARCHAR(255);
ALTER TABLE crm_customer_merge_info ADD COLUMN IF NOT EXISTS next_time VARCHAR(255);
ALTER TABLE crm_customer_merge_info ADD COLUMN IF NOT EXISTS superior_customer_id VARCHAR(255);
ALTER TABLE crm_customer_merge_info ADD COLUMN IF NOT EXISTS superior_customer_name VARCHAR(255);
ALTER TABLE crm_customer_merge_info ADD COLUMN IF NOT EXISTS remark TEXT;
ALTER TABLE crm_customer_merge_info ADD COLUMN IF NOT EXISTS customer_origin VARCHAR(255);
ALTER TABLE crm_customer_merge_info ADD COLUMN IF NOT EXISTS region_label TEXT;
ALTER TABLE crm_customer_merge_info ADD COLUMN IF NOT EXISTS address_detail TEXT;
ALTER TABLE crm_customer_merge_info ADD COLUMN IF NOT EXISTS own_department VARCHAR(255);
ALTER TABLE crm_customer_merge_info ADD COLUMN IF NOT EXISTS own_department_name VARCHAR(255);
ALTER TABLE crm_customer_merge_info ADD COLUMN IF NOT EXISTS track_time VARCHAR(255);
ALTER TABLE crm_customer_merge_info ADD COLUMN IF NOT EXISTS last_revenue VARCHAR(255);
ALTER TABLE crm_customer_merge_info ADD COLUMN IF NOT EXISTS label_id TEXT;
ALTER TABLE crm_customer_merge_info ADD COLUMN IF NOT EXISTS team_member TEXT;
ALTER TABLE crm_customer_merge_info ADD COLUMN IF NOT EXISTS create_person VARCHAR(255);
ALTER TABLE crm_customer_merge_info ADD COLUMN IF NOT EXISTS create_person_name VARCHAR(255);
ALTER TABLE crm_customer_merge_info ADD COLUMN IF NOT EXISTS create_time VARCHAR(255);
ALTER TABLE crm_customer_merge_info ADD COLUMN IF NOT EXISTS change_person VARCHAR(255);
ALTER TABLE crm_customer_merge_info ADD COLUMN IF NOT EXISTS change_person_name VARCHAR(255);
ALTER TABLE crm_customer_merge_info ADD COLUMN IF NOT EXISTS change_time VARCHAR(255);
ALTER TABLE crm_customer_merge_info ADD COLUMN IF NOT EXISTS old_record_ids VARCHAR(255);
ALTER TABLE crm_customer_merge_info ADD COLUMN IF NOT EXISTS old_contact_ids VARCHAR(255);
ALTER TABLE crm_customer_merge_info ADD COLUMN IF NOT EXISTS old_opportunity_ids VARCHAR(255);
ALTER TABLE crm_customer_merge_info ADD COLUMN IF NOT EXISTS old_vehicle_application_ids VARCHAR(255);
ALTER TABLE crm_customer_merge_info ADD COLUMN IF NOT EXISTS old_file_info_ids VARCHAR(255);
ALTER TABLE crm_customer_merge_info ADD COLUMN IF NOT EXISTS old_operation_ids VARCHAR(255);
ALTER TABLE crm_customer_merge_info ADD COLUMN IF NOT EXISTS old_task_ids VARCHAR(255);

-- CustomerMergeRecord
CREATE TABLE IF NOT EXISTS crm_customer_merge_record (
    merge_record_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_customer_merge_record ADD COLUMN IF NOT EXISTS customer_id BIGINT;
ALTER TABLE crm_customer_merge_record ADD COLUMN IF NOT EXISTS customer_name VARCHAR(255);
ALTER TABLE crm_customer_merge_record ADD COLUMN IF NOT EXISTS creator BIGINT;
ALTER TABLE crm_customer_merge_record ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_customer_merge_record ADD COLUMN IF NOT EXISTS last_editor BIGINT;
ALTER TABLE crm_customer_merge_record ADD COLUMN IF NOT EXISTS last_time DATETIME;

-- CustomerPoolEntity
CREATE TABLE IF NOT EXISTS crm_customer_pool (
    customer_pool_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_customer_pool ADD COLUMN IF NOT EXISTS customer_pool_name VARCHAR(255);
ALTER TABLE crm_customer_pool ADD COLUMN IF NOT EXISTS customer_pool_order INT;
ALTER TABLE crm_customer_pool ADD COLUMN IF NOT EXISTS customer_pool_rule_id BIGINT;
ALTER TABLE crm_customer_pool ADD COLUMN IF NOT EXISTS create_department_id BIGINT;
ALTER TABLE crm_customer_pool ADD COLUMN IF NOT EXISTS create_department_name VARCHAR(255);
ALTER TABLE crm_customer_pool ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_customer_pool ADD COLUMN IF NOT EXISTS last_time DATETIME;
ALTER TABLE crm_customer_pool ADD COLUMN IF NOT EXISTS creator BIGINT;
ALTER TABLE crm_customer_pool ADD COLUMN IF NOT EXISTS last_editor BIGINT;
ALTER TABLE crm_customer_pool ADD COLUMN IF NOT EXISTS creator_name VARCHAR(255);
ALTER TABLE crm_customer_pool ADD COLUMN IF NOT EXISTS last_editor_name VARCHAR(255);
ALTER TABLE crm_customer_pool ADD COLUMN IF NOT EXISTS del_flag VARCHAR(255);
ALTER TABLE crm_customer_pool ALTER COLUMN del_flag SET DEFAULT '0';

-- CustomerPoolMemberEntity
CREATE TABLE IF NOT EXISTS crm_customer_pool_member (
    customer_pool_member_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_customer_pool_member ADD COLUMN IF NOT EXISTS customer_pool_id BIGINT;
ALTER TABLE crm_customer_pool_member ADD COLUMN IF NOT EXISTS member_id BIGINT;
ALTER TABLE crm_customer_pool_member ADD COLUMN IF NOT EXISTS member_name VARCHAR(255);
ALTER TABLE crm_customer_pool_member ADD COLUMN IF NOT EXISTS member_type VARCHAR(255);
ALTER TABLE crm_customer_pool_member ADD COLUMN IF NOT EXISTS member_role VARCHAR(255);
ALTER TABLE crm_customer_pool_member ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_customer_pool_member ADD COLUMN IF NOT EXISTS creator BIGINT;
ALTER TABLE crm_customer_pool_member ADD COLUMN IF NOT EXISTS last_time DATETIME;
ALTER TABLE crm_customer_pool_member ADD COLUMN IF NOT EXISTS last_editor BIGINT;

-- DataModule
CREATE TABLE IF NOT EXISTS sys_role_data_module (
    module_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE sys_role_data_module ADD COLUMN IF NOT EXISTS module_name VARCHAR(255);
ALTER TABLE sys_role_data_module ADD COLUMN IF NOT EXISTS module_code VARCHAR(255);
ALTER TABLE sys_role_data_module ADD COLUMN IF NOT EXISTS right_field_person VARCHAR(255);
ALTER TABLE sys_role_data_module ADD COLUMN IF NOT EXISTS right_field_dept VARCHAR(255);
ALTER TABLE sys_role_data_module ADD COLUMN IF NOT EXISTS right_field_company VARCHAR(255);
ALTER TABLE sys_role_data_module ADD COLUMN IF NOT EXISTS del_flag VARCHAR(255);
ALTER TABLE sys_role_data_module ADD COLUMN IF NOT EXISTS creater_id BIGINT;
ALTER TABLE sys_role_data_module ADD COLUMN IF NOT EXISTS creater_name VARCHAR(255);
ALTER TABLE sys_role_data_module ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE sys_role_data_module ADD COLUMN IF NOT EXISTS oneself VARCHAR(255);

-- DataRight
CREATE TABLE IF NOT EXISTS sys_role_data_right (
    right_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE sys_role_data_right ADD COLUMN IF NOT EXISTS role_id BIGINT;
ALTER TABLE sys_role_data_right ADD COLUMN IF NOT EXISTS module_code VARCHAR(255);
ALTER TABLE sys_role_data_right ADD COLUMN IF NOT EXISTS data_right VARCHAR(255);
ALTER TABLE sys_role_data_right ADD COLUMN IF NOT EXISTS state VARCHAR(255);
ALTER TABLE sys_role_data_right ADD COLUMN IF NOT EXISTS creater_id BIGINT;
ALTER TABLE sys_role_data_right ADD COLUMN IF NOT EXISTS creater_name VARCHAR(255);
ALTER TABLE sys_role_data_right ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE sys_role_data_right ADD COLUMN IF NOT EXISTS updater_id BIGINT;
ALTER TABLE sys_role_data_right ADD COLUMN IF NOT EXISTS updater_nmae VARCHAR(255);
ALTER TABLE sys_role_data_right ADD COLUMN IF NOT EXISTS update_time DATETIME;

-- DataRightManageEntity
CREATE TABLE IF NOT EXISTS crm_data_right_manage (
    data_right_manage_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_data_right_manage ADD COLUMN IF NOT EXISTS data_right_manage_name VARCHAR(255);
ALTER TABLE crm_data_right_manage ADD COLUMN IF NOT EXISTS person_id BIGINT;
ALTER TABLE crm_data_right_manage ADD COLUMN IF NOT EXISTS business_id BIGINT;
ALTER TABLE crm_data_right_manage ADD COLUMN IF NOT EXISTS modify_power VARCHAR(255);
ALTER TABLE crm_data_right_manage ADD COLUMN IF NOT EXISTS is_charge VARCHAR(255);
ALTER TABLE crm_data_right_manage ADD COLUMN IF NOT EXISTS create_person BIGINT;
ALTER TABLE crm_data_right_manage ADD COLUMN IF NOT EXISTS create_person_name VARCHAR(255);
ALTER TABLE crm_data_right_manage ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_data_right_manage ADD COLUMN IF NOT EXISTS update_person BIGINT;
ALTER TABLE crm_data_right_manage ADD COLUMN IF NOT EXISTS update_person_name VARCHAR(255);
ALTER TABLE crm_data_right_manage ADD COLUMN IF NOT EXISTS update_time DATETIME;
-- the delete flag that DataRightManageMapper's SQL reads and writes
ALTER TABLE crm_data_right_manage ADD COLUMN IF NOT EXISTS del_flag VARCHAR(255) DEFAULT '0';

-- FocusEntity
CREATE TABLE IF NOT EXISTS crm_focus (
    focus_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_focus ADD COLUMN IF NOT EXISTS business_type VARCHAR(255);
ALTER TABLE crm_focus ADD COLUMN IF NOT EXISTS business_id BIGINT;
ALTER TABLE crm_focus ADD COLUMN IF NOT EXISTS create_persion BIGINT;
ALTER TABLE crm_focus ADD COLUMN IF NOT EXISTS create_persion_name VARCHAR(255);
ALTER TABLE crm_focus ADD COLUMN IF NOT EXISTS create_time DATETIME;

-- LabelEntity
CREATE TABLE IF NOT EXISTS crm_label (
    label_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_label ADD COLUMN IF NOT EXISTS label_name TEXT;
ALTER TABLE crm_label ADD COLUMN IF NOT EXISTS label_group_id BIGINT;
ALTER TABLE crm_label ADD COLUMN IF NOT EXISTS remark TEXT;
ALTER TABLE crm_label ADD COLUMN IF NOT EXISTS show_order INT;
ALTER TABLE crm_label ADD COLUMN IF NOT EXISTS system_flag VARCHAR(255);
ALTER TABLE crm_label ADD COLUMN IF NOT EXISTS visible_range VARCHAR(255);
ALTER TABLE crm_label ADD COLUMN IF NOT EXISTS disable_flag VARCHAR(255);
ALTER TABLE crm_label ADD COLUMN IF NOT EXISTS label_type TEXT;
ALTER TABLE crm_label ADD COLUMN IF NOT EXISTS creator_name VARCHAR(255);
ALTER TABLE crm_label ADD COLUMN IF NOT EXISTS last_editor_name VARCHAR(255);
ALTER TABLE crm_label ADD COLUMN IF NOT EXISTS del_flag VARCHAR(255);
ALTER TABLE crm_label ALTER COLUMN del_flag SET DEFAULT '0';
ALTER TABLE crm_label ADD COLUMN IF NOT EXISTS creator BIGINT;
ALTER TABLE crm_label ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_label ADD COLUMN IF NOT EXISTS last_editor BIGINT;
ALTER TABLE crm_label ADD COLUMN IF NOT EXISTS last_time DATETIME;

-- LabelGroupEntity
CREATE TABLE IF NOT EXISTS crm_label_group (
    group_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_label_group ADD COLUMN IF NOT EXISTS group_name VARCHAR(255);
ALTER TABLE crm_label_group ADD COLUMN IF NOT EXISTS module_id VARCHAR(255);
ALTER TABLE crm_label_group ADD COLUMN IF NOT EXISTS visible_range VARCHAR(255);
ALTER TABLE crm_label_group ADD COLUMN IF NOT EXISTS remark TEXT;
ALTER TABLE crm_label_group ADD COLUMN IF NOT EXISTS show_order INT;
ALTER TABLE crm_label_group ADD COLUMN IF NOT EXISTS disable_flag VARCHAR(255);
ALTER TABLE crm_label_group ADD COLUMN IF NOT EXISTS creator_name VARCHAR(255);
ALTER TABLE crm_label_group ADD COLUMN IF NOT EXISTS last_editor_name VARCHAR(255);
ALTER TABLE crm_label_group ADD COLUMN IF NOT EXISTS del_flag VARCHAR(255);
ALTER TABLE crm_label_group ALTER COLUMN del_flag SET DEFAULT '0';
ALTER TABLE crm_label_group ADD COLUMN IF NOT EXISTS system_flag VARCHAR(255);
ALTER TABLE crm_label_group ADD COLUMN IF NOT EXISTS creator BIGINT;
ALTER TABLE crm_label_group ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_label_group ADD COLUMN IF NOT EXISTS last_editor BIGINT;
ALTER TABLE crm_label_group ADD COLUMN IF NOT EXISTS last_time DATETIME;

-- LabelGroupPartnerEntity
CREATE TABLE IF NOT EXISTS crm_label_group_partner (
    partner_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_label_group_partner ADD COLUMN IF NOT EXISTS user_id BIGINT;
ALTER TABLE crm_label_group_partner ADD COLUMN IF NOT EXISTS user_name VARCHAR(255);
ALTER TABLE crm_label_group_partner ADD COLUMN IF NOT EXISTS group_id BIGINT;
ALTER TABLE crm_label_group_partner ADD COLUMN IF NOT EXISTS creator_name VARCHAR(255);
ALTER TABLE crm_label_group_partner ADD COLUMN IF NOT EXISTS last_editor_name VARCHAR(255);
ALTER TABLE crm_label_group_partner ADD COLUMN IF NOT EXISTS del_flag VARCHAR(255);
ALTER TABLE crm_label_group_partner ALTER COLUMN del_flag SET DEFAULT '0';
ALTER TABLE crm_label_group_partner ADD COLUMN IF NOT EXISTS creator BIGINT;
ALTER TABLE crm_label_group_partner ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_label_group_partner ADD COLUMN IF NOT EXISTS last_editor BIGINT;
ALTER TABLE crm_label_group_partner ADD COLUMN IF NOT EXISTS last_time DATETIME;

-- Leads
CREATE TABLE IF NOT EXISTS crm_leads (
    leads_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS leads_name VARCHAR(255);
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS name VARCHAR(255);
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS contact_department VARCHAR(255);
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS company_name VARCHAR(255);
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS sex VARCHAR(255);
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS position VARCHAR(255);
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS mobile_phone VARCHAR(255);
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS telephone VARCHAR(255);
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS email VARCHAR(255);
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS level_new VARCHAR(255);
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS trade VARCHAR(255);
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS campaign_id BIGINT;
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS campaign_name VARCHAR(255);
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS leads_origin VARCHAR(255);
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS remark TEXT;
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS state VARCHAR(255);
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS charge_person_id BIGINT;
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS transformation_customer_id BIGINT;
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS transformation_customer_name VARCHAR(255);
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS m_o_id BIGINT;
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS t_o_name VARCHAR(255);
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS charge_person_name VARCHAR(255);
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS province VARCHAR(255);
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS city VARCHAR(255);
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS county VARCHAR(255);
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS region_label TEXT;
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS address_detail TEXT;
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS create_person BIGINT;
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS create_person_name VARCHAR(255);
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS create_department BIGINT;
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS create_department_name VARCHAR(255);
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS change_person BIGINT;
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS change_person_name VARCHAR(255);
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS change_time DATETIME;
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS own_department BIGINT;
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS own_department_name VARCHAR(255);
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS own_unit BIGINT;
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS own_unit_name VARCHAR(255);
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS order_number INT;
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS del_flag VARCHAR(255);
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS track_time DATETIME;
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS next_time DATETIME;
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS high_seas_id VARCHAR(255);
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS put_seas_reasons TEXT;
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS put_seas_reasons_details TEXT;
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS abandoned_reason TEXT;
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS abandoned_describe TEXT;
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS customer_needs TEXT;
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS product_id VARCHAR(255);
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS product_name VARCHAR(255);
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS find_time DATETIME;
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS partner BIGINT;
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS partner_name VARCHAR(255);
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS customer_id BIGINT;
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS pk_content TEXT;
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS keyword VARCHAR(255);
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS other_trade VARCHAR(255);
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS label_id TEXT;
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS origin_leads BIGINT;
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS claim_type VARCHAR(255);
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS claim_person BIGINT;
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS claim_person_name VARCHAR(255);
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS claim_time DATETIME;
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS create_unit BIGINT;
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS create_unit_name VARCHAR(255);
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS security_level INT;
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS form_resource VARCHAR(255);

-- LeadsHighSeasModel
ALTER TABLE crm_leads_high_seas ADD COLUMN IF NOT EXISTS visible_range VARCHAR(255);

-- LeadsHighSeasRelation
CREATE TABLE IF NOT EXISTS crm_leads_high_seas_relation (
    lead_id BIGINT
);
ALTER TABLE crm_leads_high_seas_relation ADD COLUMN IF NOT EXISTS high_seas_id BIGINT;

-- LeadsMergeInfo
CREATE TABLE IF NOT EXISTS crm_leads_merge_info (
    merge_info_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS merge_record_id BIGINT;
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS leads_id BIGINT;
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS leads_name TEXT;
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS charge_person_id VARCHAR(255);
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS charge_person_name TEXT;
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS name TEXT;
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS contact_department TEXT;
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS company_name TEXT;
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS sex VARCHAR(255);
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS position TEXT;
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS mobile_phone TEXT;
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS telephone TEXT;
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS email TEXT;
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS level_new TEXT;
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS partner TEXT;
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS partner_name TEXT;
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS campaign_id VARCHAR(255);
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS campaign_name TEXT;
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS leads_origin TEXT;
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS remark TEXT;
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS customer_needs TEXT;
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS state VARCHAR(255);
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS create_person TEXT;
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS create_person_name TEXT;
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS create_department TEXT;
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS create_department_name TEXT;
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS create_unit TEXT;
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS create_unit_name TEXT;
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS create_time TEXT;
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS change_person TEXT;
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS change_person_name TEXT;
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS change_time TEXT;
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS own_department TEXT;
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS own_department_name TEXT;
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS own_unit TEXT;
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS own_unit_name TEXT;
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS track_time TEXT;
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS order_number TEXT;
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS next_time TEXT;
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS product_id VARCHAR(255);
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS product_name TEXT;
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS trade TEXT;
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS other_trade TEXT;
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS region_label TEXT;
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS address_detail TEXT;
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS find_time TEXT;
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS pk_content TEXT;
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS keyword TEXT;
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS abandoned_reason TEXT;
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS abandoned_describe TEXT;
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS origin_leads TEXT;
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS claim_type VARCHAR(255);
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS claim_person TEXT;
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS claim_person_name TEXT;
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS claim_time TEXT;
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS high_seas_id VARCHAR(255);
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS put_seas_reasons TEXT;
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS put_seas_reasons_details TEXT;
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS trans_customer_id VARCHAR(255);
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS trans_customer_name TEXT;
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS trans_oppo_id VARCHAR(255);
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS trans_oppo_name TEXT;
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS customer_id VARCHAR(255);
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS label_id TEXT;
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS team_member TEXT;
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS old_record_ids TEXT;
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS old_file_info_ids TEXT;
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS old_operation_ids TEXT;
ALTER TABLE crm_leads_merge_info ADD COLUMN IF NOT EXISTS old_task_ids TEXT;

-- LeadsMergeRecord
CREATE TABLE IF NOT EXISTS crm_leads_merge_record (
    merge_record_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_leads_merge_record ADD COLUMN IF NOT EXISTS leads_id BIGINT;
ALTER TABLE crm_leads_merge_record ADD COLUMN IF NOT EXISTS leads_name VARCHAR(255);
ALTER TABLE crm_leads_merge_record ADD COLUMN IF NOT EXISTS creator BIGINT;
ALTER TABLE crm_leads_merge_record ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_leads_merge_record ADD COLUMN IF NOT EXISTS last_editor BIGINT;
ALTER TABLE crm_leads_merge_record ADD COLUMN IF NOT EXISTS last_time DATETIME;

-- LeadsOrigin
CREATE TABLE IF NOT EXISTS crm_leads_origin (
    leads_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS leads_name VARCHAR(255);
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS name VARCHAR(255);
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS contact_department VARCHAR(255);
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS company_name VARCHAR(255);
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS sex VARCHAR(255);
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS position VARCHAR(255);
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS mobile_phone VARCHAR(255);
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS level_new VARCHAR(255);
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS telephone VARCHAR(255);
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS email VARCHAR(255);
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS trade VARCHAR(255);
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS campaign_id BIGINT;
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS campaign_name VARCHAR(255);
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS leads_origin VARCHAR(255);
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS remark TEXT;
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS state VARCHAR(255);
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS transformation_customer_id BIGINT;
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS transformation_customer_name VARCHAR(255);
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS m_o_id BIGINT;
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS t_o_name VARCHAR(255);
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS high_seas_id VARCHAR(255);
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS put_seas_reasons TEXT;
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS put_seas_reasons_details TEXT;
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS charge_person_id BIGINT;
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS charge_person_name VARCHAR(255);
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS province VARCHAR(255);
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS city VARCHAR(255);
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS county VARCHAR(255);
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS region_label TEXT;
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS address_detail TEXT;
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS create_person BIGINT;
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS create_person_name VARCHAR(255);
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS create_department BIGINT;
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS create_department_name VARCHAR(255);
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS create_unit BIGINT;
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS create_unit_name VARCHAR(255);
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS change_person BIGINT;
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS change_person_name VARCHAR(255);
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS change_time DATETIME;
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS own_department BIGINT;
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS own_department_name VARCHAR(255);
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS own_unit BIGINT;
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS own_unit_name VARCHAR(255);
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS abandoned_reason TEXT;
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS abandoned_describe TEXT;
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS order_number INT;
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS del_flag VARCHAR(255);
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS next_time DATETIME;
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS track_time DATETIME;
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS customer_needs TEXT;
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS product_id VARCHAR(255);
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS product_name VARCHAR(255);
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS find_time DATETIME;
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS partner BIGINT;
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS partner_name VARCHAR(255);
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS pk_content TEXT;
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS keyword VARCHAR(255);
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS other_trade VARCHAR(255);
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS label_id TEXT;
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS customer_id BIGINT;
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS claim_num INT;
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS claim_range VARCHAR(255);
ALTER TABLE crm_leads_origin ADD COLUMN IF NOT EXISTS security_level INT;

-- LeadsOriginClaim
CREATE TABLE IF NOT EXISTS crm_leads_origin_claim (
    claim_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_leads_origin_claim ADD COLUMN IF NOT EXISTS unit_id BIGINT;
ALTER TABLE crm_leads_origin_claim ADD COLUMN IF NOT EXISTS unit_name VARCHAR(255);
ALTER TABLE crm_leads_origin_claim ADD COLUMN IF NOT EXISTS leads_id BIGINT;

-- MarketingActivityEntity
CREATE TABLE IF NOT EXISTS crm_campaign (
    campaign_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_campaign ADD COLUMN IF NOT EXISTS campaign_name VARCHAR(255);
ALTER TABLE crm_campaign ADD COLUMN IF NOT EXISTS state VARCHAR(255);
ALTER TABLE crm_campaign ADD COLUMN IF NOT EXISTS campaign_type VARCHAR(255);
ALTER TABLE crm_campaign ADD COLUMN IF NOT EXISTS charge_person_id BIGINT;
ALTER TABLE crm_campaign ADD COLUMN IF NOT EXISTS charge_person_name VARCHAR(255);
ALTER TABLE crm_campaign ADD COLUMN IF NOT EXISTS start_date VARCHAR(255);
ALTER TABLE crm_campaign ADD COLUMN IF NOT EXISTS end_date VARCHAR(255);
ALTER TABLE crm_campaign ADD COLUMN IF NOT EXISTS campaign_description VARCHAR(255);
ALTER TABLE crm_campaign ADD COLUMN IF NOT EXISTS province VARCHAR(255);
ALTER TABLE crm_campaign ADD COLUMN IF NOT EXISTS city VARCHAR(255);
ALTER TABLE crm_campaign ADD COLUMN IF NOT EXISTS county VARCHAR(255);
ALTER TABLE crm_campaign ADD COLUMN IF NOT EXISTS address_detail TEXT;
ALTER TABLE crm_campaign ADD COLUMN IF NOT EXISTS remark TEXT;
ALTER TABLE crm_campaign ADD COLUMN IF NOT EXISTS budget VARCHAR(255);
ALTER TABLE crm_campaign ADD COLUMN IF NOT EXISTS expected_income VARCHAR(255);
ALTER TABLE crm_campaign ADD COLUMN IF NOT EXISTS plan_number VARCHAR(255);
ALTER TABLE crm_campaign ADD COLUMN IF NOT EXISTS expect_number VARCHAR(255);
ALTER TABLE crm_campaign ADD COLUMN IF NOT EXISTS actual_number VARCHAR(255);
ALTER TABLE crm_campaign ADD COLUMN IF NOT EXISTS actual_cost VARCHAR(255);
ALTER TABLE crm_campaign ADD COLUMN IF NOT EXISTS create_person VARCHAR(255);
ALTER TABLE crm_campaign ADD COLUMN IF NOT EXISTS create_person_name VARCHAR(255);
ALTER TABLE crm_campaign ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_campaign ADD COLUMN IF NOT EXISTS create_department BIGINT;
ALTER TABLE crm_campaign ADD COLUMN IF NOT EXISTS create_department_name VARCHAR(255);
ALTER TABLE crm_campaign ADD COLUMN IF NOT EXISTS change_person BIGINT;
ALTER TABLE crm_campaign ADD COLUMN IF NOT EXISTS change_person_name VARCHAR(255);
ALTER TABLE crm_campaign ADD COLUMN IF NOT EXISTS change_time DATETIME;
ALTER TABLE crm_campaign ADD COLUMN IF NOT EXISTS own_department BIGINT;
ALTER TABLE crm_campaign ADD COLUMN IF NOT EXISTS own_department_name VARCHAR(255);
ALTER TABLE crm_campaign ADD COLUMN IF NOT EXISTS own_unit VARCHAR(255);
ALTER TABLE crm_campaign ADD COLUMN IF NOT EXISTS own_unit_name VARCHAR(255);
ALTER TABLE crm_campaign ADD COLUMN IF NOT EXISTS order_number VARCHAR(255);
ALTER TABLE crm_campaign ADD COLUMN IF NOT EXISTS del_flag VARCHAR(255);
ALTER TABLE crm_campaign ADD COLUMN IF NOT EXISTS track_time DATETIME;
ALTER TABLE crm_campaign ADD COLUMN IF NOT EXISTS pk_resource VARCHAR(255);
ALTER TABLE crm_campaign ADD COLUMN IF NOT EXISTS region_label TEXT;
ALTER TABLE crm_campaign ADD COLUMN IF NOT EXISTS sponsor VARCHAR(255);
ALTER TABLE crm_campaign ADD COLUMN IF NOT EXISTS participation_format VARCHAR(255);
ALTER TABLE crm_campaign ADD COLUMN IF NOT EXISTS products_on_display VARCHAR(255);
ALTER TABLE crm_campaign ADD COLUMN IF NOT EXISTS dept_application VARCHAR(255);
ALTER TABLE crm_campaign ADD COLUMN IF NOT EXISTS conference_expenses VARCHAR(255);
ALTER TABLE crm_campaign ADD COLUMN IF NOT EXISTS security_level INT;

-- PoolCustomerEntity
CREATE TABLE IF NOT EXISTS crm_pool_customer (
    customer_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS customer_name VARCHAR(255);
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS customer_referred_name VARCHAR(255);
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS customer_alias VARCHAR(255);
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS customer_type VARCHAR(255);
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS own_department BIGINT;
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS own_department_name VARCHAR(255);
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS charge_person_id BIGINT;
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS charge_person_name VARCHAR(255);
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS customer_origin VARCHAR(255);
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS create_department BIGINT;
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS create_department_name VARCHAR(255);
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS trade VARCHAR(255);
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS other_trade VARCHAR(255);
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS telephone VARCHAR(255);
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS cust_level VARCHAR(255);
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS customer_attribute VARCHAR(255);
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS website VARCHAR(255);
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS staff_number VARCHAR(255);
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS enterprise_describe TEXT;
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS campaign_id BIGINT;
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS campaign_name VARCHAR(255);
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS next_time DATETIME;
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS superior_customer_id VARCHAR(255);
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS superior_customer_name VARCHAR(255);
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS remark TEXT;
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS province VARCHAR(255);
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS city VARCHAR(255);
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS county VARCHAR(255);
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS address_detail TEXT;
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS create_person BIGINT;
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS create_person_name VARCHAR(255);
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS change_person BIGINT;
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS change_person_name VARCHAR(255);
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS change_time DATETIME;
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS own_unit VARCHAR(255);
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS own_unit_name VARCHAR(255);
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS order_number VARCHAR(255);
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS state VARCHAR(255);
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS del_flag VARCHAR(255);
ALTER TABLE crm_pool_customer ALTER COLUMN del_flag SET DEFAULT '0';
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS track_time DATETIME;
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS last_revenue VARCHAR(255);
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS label_id TEXT;
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS region_label TEXT;
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS disable_repeat VARCHAR(255);
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS wechat_openid VARCHAR(255);
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS ai_tags TEXT;
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS agent_id BIGINT;
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS agent_name VARCHAR(255);
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS customer_stage VARCHAR(255);
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS corporate_scale VARCHAR(255);
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS corporate_impact VARCHAR(255);
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS listing_status VARCHAR(255);
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS customer_relation VARCHAR(255);
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS customer_risk VARCHAR(255);
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS customer_risk_point VARCHAR(255);
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS other_risk_point VARCHAR(255);
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS old_charge_person BIGINT;
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS old_charge_person_name VARCHAR(255);
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS old_own_department BIGINT;
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS old_own_department_name VARCHAR(255);
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS last_join_user BIGINT;
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS last_join_user_name VARCHAR(255);
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS last_join_time DATETIME;
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS last_join_reason TEXT;
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS last_join_type VARCHAR(255);
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS last_claim_time DATETIME;
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS customer_pool_id BIGINT;
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS claim_approval VARCHAR(255);
ALTER TABLE crm_pool_customer ADD COLUMN IF NOT EXISTS security_level INT;
ALTER TABLE crm_pool_customer ALTER COLUMN security_level SET DEFAULT 1;

-- SourceMarketingActivityEntity
CREATE TABLE IF NOT EXISTS crm_source_campaign (
    relation_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_source_campaign ADD COLUMN IF NOT EXISTS source_name VARCHAR(255);
ALTER TABLE crm_source_campaign ADD COLUMN IF NOT EXISTS campaign_name VARCHAR(255);
ALTER TABLE crm_source_campaign ADD COLUMN IF NOT EXISTS campaign_id BIGINT;
ALTER TABLE crm_source_campaign ADD COLUMN IF NOT EXISTS creator BIGINT;
ALTER TABLE crm_source_campaign ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_source_campaign ADD COLUMN IF NOT EXISTS last_editor BIGINT;
ALTER TABLE crm_source_campaign ADD COLUMN IF NOT EXISTS last_time DATETIME;

-- TaskEntity
CREATE TABLE IF NOT EXISTS crm_task (
    task_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_task ADD COLUMN IF NOT EXISTS business_type VARCHAR(255);
ALTER TABLE crm_task ADD COLUMN IF NOT EXISTS business_id BIGINT;
ALTER TABLE crm_task ADD COLUMN IF NOT EXISTS content TEXT;
ALTER TABLE crm_task ADD COLUMN IF NOT EXISTS state VARCHAR(255);
ALTER TABLE crm_task ADD COLUMN IF NOT EXISTS last_time DATETIME;
ALTER TABLE crm_task ADD COLUMN IF NOT EXISTS remind_set VARCHAR(255);
ALTER TABLE crm_task ADD COLUMN IF NOT EXISTS order_level VARCHAR(255);
ALTER TABLE crm_task ADD COLUMN IF NOT EXISTS charge_person VARCHAR(255);
ALTER TABLE crm_task ADD COLUMN IF NOT EXISTS charge_person_name VARCHAR(255);
ALTER TABLE crm_task ADD COLUMN IF NOT EXISTS create_person BIGINT;
ALTER TABLE crm_task ADD COLUMN IF NOT EXISTS create_person_name VARCHAR(255);
ALTER TABLE crm_task ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_task ADD COLUMN IF NOT EXISTS change_person BIGINT;
ALTER TABLE crm_task ADD COLUMN IF NOT EXISTS change_person_name VARCHAR(255);
ALTER TABLE crm_task ADD COLUMN IF NOT EXISTS change_time DATETIME;
ALTER TABLE crm_task ADD COLUMN IF NOT EXISTS own_department BIGINT;
ALTER TABLE crm_task ADD COLUMN IF NOT EXISTS own_department_name VARCHAR(255);
ALTER TABLE crm_task ADD COLUMN IF NOT EXISTS del_flag VARCHAR(255);
ALTER TABLE crm_task ADD COLUMN IF NOT EXISTS finish_detail TEXT;
ALTER TABLE crm_task ADD COLUMN IF NOT EXISTS security_level INT;

-- TaskPersonEntity
CREATE TABLE IF NOT EXISTS crm_task_person (
    id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_task_person ADD COLUMN IF NOT EXISTS task_id BIGINT;
ALTER TABLE crm_task_person ADD COLUMN IF NOT EXISTS person_id VARCHAR(255);
ALTER TABLE crm_task_person ADD COLUMN IF NOT EXISTS data_status VARCHAR(255);

-- TeamMeberEntity
CREATE TABLE IF NOT EXISTS crm_team_member (
    team_member_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_team_member ADD COLUMN IF NOT EXISTS team_member_name VARCHAR(255);
ALTER TABLE crm_team_member ADD COLUMN IF NOT EXISTS person_id BIGINT;
ALTER TABLE crm_team_member ADD COLUMN IF NOT EXISTS business_id BIGINT;
ALTER TABLE crm_team_member ADD COLUMN IF NOT EXISTS business_type VARCHAR(255);
ALTER TABLE crm_team_member ADD COLUMN IF NOT EXISTS modify_power VARCHAR(255);
ALTER TABLE crm_team_member ADD COLUMN IF NOT EXISTS del_flag VARCHAR(255);
ALTER TABLE crm_team_member ALTER COLUMN del_flag SET DEFAULT '0';
ALTER TABLE crm_team_member ADD COLUMN IF NOT EXISTS own_department BIGINT;
ALTER TABLE crm_team_member ADD COLUMN IF NOT EXISTS own_department_name VARCHAR(255);
ALTER TABLE crm_team_member ADD COLUMN IF NOT EXISTS own_unit BIGINT;
ALTER TABLE crm_team_member ADD COLUMN IF NOT EXISTS own_unit_name VARCHAR(255);
ALTER TABLE crm_team_member ADD COLUMN IF NOT EXISTS order_number INT;
ALTER TABLE crm_team_member ADD COLUMN IF NOT EXISTS is_charge VARCHAR(255);
ALTER TABLE crm_team_member ADD COLUMN IF NOT EXISTS state VARCHAR(255);
ALTER TABLE crm_team_member ADD COLUMN IF NOT EXISTS create_person BIGINT;
ALTER TABLE crm_team_member ADD COLUMN IF NOT EXISTS create_person_name VARCHAR(255);
ALTER TABLE crm_team_member ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_team_member ADD COLUMN IF NOT EXISTS update_person BIGINT;
ALTER TABLE crm_team_member ADD COLUMN IF NOT EXISTS update_person_name VARCHAR(255);
ALTER TABLE crm_team_member ADD COLUMN IF NOT EXISTS update_time DATETIME;
ALTER TABLE crm_team_member ADD COLUMN IF NOT EXISTS track_time DATETIME;
ALTER TABLE crm_team_member ADD COLUMN IF NOT EXISTS member_role VARCHAR(255);
ALTER TABLE crm_team_member ADD COLUMN IF NOT EXISTS associated_others VARCHAR(255);

-- TrackRecord
CREATE TABLE IF NOT EXISTS crm_record (
    record_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_record ADD COLUMN IF NOT EXISTS business_type VARCHAR(255);
ALTER TABLE crm_record ADD COLUMN IF NOT EXISTS type_id BIGINT;
ALTER TABLE crm_record ADD COLUMN IF NOT EXISTS business_name VARCHAR(255);
ALTER TABLE crm_record ADD COLUMN IF NOT EXISTS contact_id BIGINT;
ALTER TABLE crm_record ADD COLUMN IF NOT EXISTS contact_name VARCHAR(255);
ALTER TABLE crm_record ADD COLUMN IF NOT EXISTS old_contact_id BIGINT;
ALTER TABLE crm_record ADD COLUMN IF NOT EXISTS old_contact_name VARCHAR(255);
ALTER TABLE crm_record ADD COLUMN IF NOT EXISTS opportunity_id BIGINT;
ALTER TABLE crm_record ADD COLUMN IF NOT EXISTS opportunity_name VARCHAR(255);
ALTER TABLE crm_record ADD COLUMN IF NOT EXISTS record_type VARCHAR(255);
ALTER TABLE crm_record ADD COLUMN IF NOT EXISTS record_content TEXT;
ALTER TABLE crm_record ADD COLUMN IF NOT EXISTS intention_level VARCHAR(255);
ALTER TABLE crm_record ADD COLUMN IF NOT EXISTS next_plan VARCHAR(255);
ALTER TABLE crm_record ADD COLUMN IF NOT EXISTS next_time DATETIME;
ALTER TABLE crm_record ADD COLUMN IF NOT EXISTS produce_type VARCHAR(255);
ALTER TABLE crm_record ADD COLUMN IF NOT EXISTS create_person BIGINT;
ALTER TABLE crm_record ADD COLUMN IF NOT EXISTS create_person_name VARCHAR(255);
ALTER TABLE crm_record ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_record ADD COLUMN IF NOT EXISTS change_person BIGINT;
ALTER TABLE crm_record ADD COLUMN IF NOT EXISTS change_person_name VARCHAR(255);
ALTER TABLE crm_record ADD COLUMN IF NOT EXISTS change_time DATETIME;
ALTER TABLE crm_record ADD COLUMN IF NOT EXISTS own_department BIGINT;
ALTER TABLE crm_record ADD COLUMN IF NOT EXISTS own_department_name VARCHAR(255);
ALTER TABLE crm_record ADD COLUMN IF NOT EXISTS own_unit BIGINT;
ALTER TABLE crm_record ADD COLUMN IF NOT EXISTS own_unit_name VARCHAR(255);
ALTER TABLE crm_record ADD COLUMN IF NOT EXISTS order_number INT;
ALTER TABLE crm_record ADD COLUMN IF NOT EXISTS state VARCHAR(255);
ALTER TABLE crm_record ADD COLUMN IF NOT EXISTS del_flag VARCHAR(255);
ALTER TABLE crm_record ALTER COLUMN del_flag SET DEFAULT '0';
ALTER TABLE crm_record ADD COLUMN IF NOT EXISTS track_time DATETIME;
ALTER TABLE crm_record ADD COLUMN IF NOT EXISTS convert_customer_id BIGINT;
ALTER TABLE crm_record ADD COLUMN IF NOT EXISTS convert_customer_name VARCHAR(255);
ALTER TABLE crm_record ADD COLUMN IF NOT EXISTS convert_contact_id BIGINT;
ALTER TABLE crm_record ADD COLUMN IF NOT EXISTS convert_contact_name VARCHAR(255);
ALTER TABLE crm_record ADD COLUMN IF NOT EXISTS convert_oppor_id BIGINT;
ALTER TABLE crm_record ADD COLUMN IF NOT EXISTS convert_oppor_name VARCHAR(255);
ALTER TABLE crm_record ADD COLUMN IF NOT EXISTS from_leader_id BIGINT;
ALTER TABLE crm_record ADD COLUMN IF NOT EXISTS from_leader_name VARCHAR(255);
ALTER TABLE crm_record ADD COLUMN IF NOT EXISTS team_member_id BIGINT;
ALTER TABLE crm_record ADD COLUMN IF NOT EXISTS team_member_name VARCHAR(255);
ALTER TABLE crm_record ADD COLUMN IF NOT EXISTS visiting_time DATETIME;
ALTER TABLE crm_record ADD COLUMN IF NOT EXISTS tags TEXT;
ALTER TABLE crm_record ADD COLUMN IF NOT EXISTS old_amount VARCHAR(255);
ALTER TABLE crm_record ADD COLUMN IF NOT EXISTS new_amount VARCHAR(255);
ALTER TABLE crm_record ADD COLUMN IF NOT EXISTS associated_customer_id BIGINT;
ALTER TABLE crm_record ADD COLUMN IF NOT EXISTS associated_customer_name VARCHAR(255);
ALTER TABLE crm_record ADD COLUMN IF NOT EXISTS old_date VARCHAR(255);
ALTER TABLE crm_record ADD COLUMN IF NOT EXISTS new_date VARCHAR(255);
ALTER TABLE crm_record ADD COLUMN IF NOT EXISTS task_content TEXT;
ALTER TABLE crm_record ADD COLUMN IF NOT EXISTS task_charge_person BIGINT;
ALTER TABLE crm_record ADD COLUMN IF NOT EXISTS task_charge_person_name VARCHAR(255);
ALTER TABLE crm_record ADD COLUMN IF NOT EXISTS task_last_time DATETIME;
ALTER TABLE crm_record ADD COLUMN IF NOT EXISTS task_finish_detail TEXT;
ALTER TABLE crm_record ADD COLUMN IF NOT EXISTS change_before VARCHAR(255);
ALTER TABLE crm_record ADD COLUMN IF NOT EXISTS change_after VARCHAR(255);
ALTER TABLE crm_record ADD COLUMN IF NOT EXISTS change_field VARCHAR(255);
ALTER TABLE crm_record ADD COLUMN IF NOT EXISTS change_batch INT;
-- the label field of records and products that LabelMapper's SQL reads and writes (LabelModuleEnum)
ALTER TABLE crm_record ADD COLUMN IF NOT EXISTS label_id TEXT;
CREATE TABLE IF NOT EXISTS crm_product (
    product_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_product ADD COLUMN IF NOT EXISTS label_id TEXT;

-- VehicleApplication
CREATE TABLE IF NOT EXISTS crm_vehicle_application (
    application_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_vehicle_application ADD COLUMN IF NOT EXISTS relevancy_customer_id BIGINT;
ALTER TABLE crm_vehicle_application ADD COLUMN IF NOT EXISTS relevancy_customer_name VARCHAR(255);
ALTER TABLE crm_vehicle_application ADD COLUMN IF NOT EXISTS vehicle_type VARCHAR(255);
ALTER TABLE crm_vehicle_application ADD COLUMN IF NOT EXISTS vehicle_start_time DATETIME;
ALTER TABLE crm_vehicle_application ADD COLUMN IF NOT EXISTS vehicle_final_time DATETIME;
ALTER TABLE crm_vehicle_application ADD COLUMN IF NOT EXISTS vehicle_reason TEXT;
ALTER TABLE crm_vehicle_application ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_vehicle_application ADD COLUMN IF NOT EXISTS create_person BIGINT;
ALTER TABLE crm_vehicle_application ADD COLUMN IF NOT EXISTS create_person_name VARCHAR(255);
ALTER TABLE crm_vehicle_application ADD COLUMN IF NOT EXISTS own_department BIGINT;
ALTER TABLE crm_vehicle_application ADD COLUMN IF NOT EXISTS own_department_name VARCHAR(255);
ALTER TABLE crm_vehicle_application ADD COLUMN IF NOT EXISTS vehicle_application_type VARCHAR(255);
ALTER TABLE crm_vehicle_application ADD COLUMN IF NOT EXISTS relevancy_vehicle VARCHAR(255);
ALTER TABLE crm_vehicle_application ADD COLUMN IF NOT EXISTS del_flag VARCHAR(255);
ALTER TABLE crm_vehicle_application ALTER COLUMN del_flag SET DEFAULT '0';

-- CustomerIncludePool: the customers of the customer table and those of the customer pools (公海池) in one view
CREATE OR REPLACE VIEW v_customer_include_pool AS
SELECT c.customer_id, c.customer_name, c.customer_referred_name, c.customer_alias, c.customer_type, c.own_department, c.own_department_name, c.charge_person_id,
       c.charge_person_name, c.customer_origin, c.create_department, c.create_department_name, c.trade, c.other_trade, c.telephone, c.cust_level,
       c.customer_attribute, c.website, c.staff_number, c.enterprise_describe, c.campaign_id, c.campaign_name, c.next_time, c.superior_customer_id,
       c.superior_customer_name, c.remark, c.province, c.city, c.county, c.address_detail, c.create_person, c.create_person_name, c.create_time,
       c.change_person, c.change_person_name, c.change_time, c.own_unit, c.own_unit_name, c.order_number, c.state, c.del_flag, c.track_time, c.last_revenue,
       c.label_id, c.region_label, c.disable_repeat, c.ai_tags, c.agent_id, c.agent_name, c.customer_stage, c.corporate_scale, c.corporate_impact,
       c.listing_status, c.customer_relation, c.customer_risk, c.customer_risk_point, c.other_risk_point, c.security_level,
       c.customer_code, c.recycle_time, c.resource_pool_id, c.claim_time, c.claim_user_id, c.claim_user_name, c.allocate_time,
       c.allocate_user_id, c.allocate_user_name, c.open_id,
       NULL AS old_charge_person, NULL AS old_charge_person_name, NULL AS old_own_department, NULL AS old_own_department_name,
       NULL AS last_join_user, NULL AS last_join_user_name, NULL AS last_join_time, NULL AS last_join_reason, NULL AS last_join_type,
       NULL AS last_claim_time, NULL AS customer_pool_id, NULL AS customer_pool_name
FROM crm_customer c
UNION ALL
SELECT p.customer_id, p.customer_name, p.customer_referred_name, p.customer_alias, p.customer_type, p.own_department, p.own_department_name, p.charge_person_id,
       p.charge_person_name, p.customer_origin, p.create_department, p.create_department_name, p.trade, p.other_trade, p.telephone, p.cust_level,
       p.customer_attribute, p.website, p.staff_number, p.enterprise_describe, p.campaign_id, p.campaign_name, p.next_time, p.superior_customer_id,
       p.superior_customer_name, p.remark, p.province, p.city, p.county, p.address_detail, p.create_person, p.create_person_name, p.create_time,
       p.change_person, p.change_person_name, p.change_time, p.own_unit, p.own_unit_name, p.order_number, p.state, p.del_flag, p.track_time, p.last_revenue,
       p.label_id, p.region_label, p.disable_repeat, p.ai_tags, p.agent_id, p.agent_name, p.customer_stage, p.corporate_scale, p.corporate_impact,
       p.listing_status, p.customer_relation, p.customer_risk, p.customer_risk_point, p.other_risk_point, p.security_level,
       NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, p.wechat_openid,
       p.old_charge_person, p.old_charge_person_name, p.old_own_department, p.old_own_department_name,
       p.last_join_user, p.last_join_user_name, p.last_join_time, p.last_join_reason, p.last_join_type,
       p.last_claim_time, p.customer_pool_id, cp.customer_pool_name
FROM crm_pool_customer p
LEFT JOIN crm_customer_pool cp ON cp.customer_pool_id = p.customer_pool_id;

-- 运行参数（按 key 读取，CRM_BASE_CONFIG 由 008_common 建）：外省客户创建提醒的附加接收人（用户 id，逗号分隔，空为仅省营销总经理）
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
SELECT 820001, '外省客户创建提醒接收人', 'customer_province_warning_msg', '' FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'customer_province_warning_msg');
