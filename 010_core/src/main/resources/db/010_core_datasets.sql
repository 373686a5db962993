-- Tables of the entities of the form pages of 010_core (packages crm, datasourcefolder,
-- chanpinguanli) and the views their queries read.
-- CREATE TABLE IF NOT EXISTS with the key, then each column added if missing, so that a table another
-- module also creates ends up with the columns of both.

-- OpportunityPoolOppo
CREATE TABLE IF NOT EXISTS crm_opportunity_pool_oppo (
    opportunity_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS oppo_pool_id BIGINT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS opportunity_name TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS charge_person_id BIGINT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS charge_person_name TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS customer_id BIGINT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS customer_name TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS partner TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS partner_name TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS customer_group_id BIGINT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS customer_stage_id BIGINT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS customer_internal_stage TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS progress TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS opopportunity_type TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS opopportunity_from TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS campaign_id BIGINT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS campaign_name TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS plan_sign_time DATETIME;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS opportunity_amount DOUBLE;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS price_manual_id BIGINT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS customer_budget DOUBLE;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS project_sponsor TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS launch_date_plan DATETIME;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS project_background TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS decision_process TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS customer_demand TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS remark TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS is_confirm_budget TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS is_confirm_person TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS is_confirm_time TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS is_confirm_business TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS is_confirm_scheme TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS is_need_tender TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS advantage TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS end_time DATETIME;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS competitor_id BIGINT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS competitor_name TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS suspend_reason TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS lose_reason TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS lose_reason_detail TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS create_person BIGINT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS create_person_name TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS change_person BIGINT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS change_person_name TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS change_time DATETIME;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS own_department BIGINT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS own_department_name TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS own_unit BIGINT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS own_unit_name TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS order_number INT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS state TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS del_flag TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS syn_quote TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS importance TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS track_time DATETIME;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS next_time DATETIME;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS winning_elements TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS purchase_method TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS success_date DATETIME;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS lose_date DATETIME;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS tender_date DATETIME;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS origin_leads BIGINT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS label_id TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS product_id TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS product_name TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS create_department BIGINT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS create_department_name TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS trade TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS province INT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS city INT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS county INT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS address_detail TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS find_time DATETIME;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS name TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS mobile_phone TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS contact_department TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS sex TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS position TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS telephone TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS email TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS pk_content TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS keyword TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS abandoned_reason TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS abandoned_describe TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS company_name TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS region_label TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS opportunity_no TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS other_trade TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS is_unassigned TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS search_term TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS consultation_methods TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS agent_id BIGINT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS agent_name TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS ai_tags TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS old_charger_person BIGINT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS last_join_user BIGINT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS last_join_user_name TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS last_join_time DATETIME;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS last_join_reason TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS last_join_type TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS track_person BIGINT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS track_person_name TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS claim_time DATETIME;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS old_charger_person_name TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS opportunity_win_rate TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS stage_process_id BIGINT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS is_project_approval TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS sales_commitment TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS commitment_remark TEXT;
ALTER TABLE crm_opportunity_pool_oppo ADD COLUMN IF NOT EXISTS security_level INT DEFAULT 1;

-- ScheduledMsgTemp
CREATE TABLE IF NOT EXISTS crm_scheduled_msg_temp (
    id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_scheduled_msg_temp ADD COLUMN IF NOT EXISTS type VARCHAR(255);
ALTER TABLE crm_scheduled_msg_temp ADD COLUMN IF NOT EXISTS msg_json TEXT;
ALTER TABLE crm_scheduled_msg_temp ADD COLUMN IF NOT EXISTS status VARCHAR(255);
ALTER TABLE crm_scheduled_msg_temp ADD COLUMN IF NOT EXISTS create_time DATETIME;

-- OpportunityPool
CREATE TABLE IF NOT EXISTS crm_opportunity_pool (
    oppo_pool_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_opportunity_pool ADD COLUMN IF NOT EXISTS oppo_pool_name VARCHAR(255);
ALTER TABLE crm_opportunity_pool ADD COLUMN IF NOT EXISTS oppo_pool_order INT;
ALTER TABLE crm_opportunity_pool ADD COLUMN IF NOT EXISTS oppo_pool_rule_id BIGINT;
ALTER TABLE crm_opportunity_pool ADD COLUMN IF NOT EXISTS create_depatment_id BIGINT;
ALTER TABLE crm_opportunity_pool ADD COLUMN IF NOT EXISTS create_depatment_name VARCHAR(255);
ALTER TABLE crm_opportunity_pool ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_opportunity_pool ADD COLUMN IF NOT EXISTS last_time DATETIME;
ALTER TABLE crm_opportunity_pool ADD COLUMN IF NOT EXISTS creator BIGINT;
ALTER TABLE crm_opportunity_pool ADD COLUMN IF NOT EXISTS last_editor BIGINT;
ALTER TABLE crm_opportunity_pool ADD COLUMN IF NOT EXISTS del_flag VARCHAR(255) DEFAULT '0';
ALTER TABLE crm_opportunity_pool ADD COLUMN IF NOT EXISTS creator_name VARCHAR(255);
ALTER TABLE crm_opportunity_pool ADD COLUMN IF NOT EXISTS last_editor_name VARCHAR(255);

-- OpportunityPoolMember
CREATE TABLE IF NOT EXISTS crm_opportunity_pool_member (
    oppo_pool_member_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_opportunity_pool_member ADD COLUMN IF NOT EXISTS oppo_pool_id BIGINT;
ALTER TABLE crm_opportunity_pool_member ADD COLUMN IF NOT EXISTS member_id BIGINT;
ALTER TABLE crm_opportunity_pool_member ADD COLUMN IF NOT EXISTS member_name VARCHAR(255);
ALTER TABLE crm_opportunity_pool_member ADD COLUMN IF NOT EXISTS member_type VARCHAR(255);
ALTER TABLE crm_opportunity_pool_member ADD COLUMN IF NOT EXISTS member_role VARCHAR(255);
ALTER TABLE crm_opportunity_pool_member ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_opportunity_pool_member ADD COLUMN IF NOT EXISTS creator BIGINT;
ALTER TABLE crm_opportunity_pool_member ADD COLUMN IF NOT EXISTS last_time DATETIME;
ALTER TABLE crm_opportunity_pool_member ADD COLUMN IF NOT EXISTS last_editor BIGINT;

-- PublicPoolRule
CREATE TABLE IF NOT EXISTS crm_public_pool_rule (
    public_pool_rule_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_public_pool_rule ADD COLUMN IF NOT EXISTS creator BIGINT;
ALTER TABLE crm_public_pool_rule ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_public_pool_rule ADD COLUMN IF NOT EXISTS last_editor BIGINT;
ALTER TABLE crm_public_pool_rule ADD COLUMN IF NOT EXISTS last_time DATETIME;
ALTER TABLE crm_public_pool_rule ADD COLUMN IF NOT EXISTS public_pool_rule_module VARCHAR(255);
ALTER TABLE crm_public_pool_rule ADD COLUMN IF NOT EXISTS recycle_switch VARCHAR(255);
ALTER TABLE crm_public_pool_rule ADD COLUMN IF NOT EXISTS public_pool_rule_recycle TEXT;
ALTER TABLE crm_public_pool_rule ADD COLUMN IF NOT EXISTS claim_switch VARCHAR(255);
ALTER TABLE crm_public_pool_rule ADD COLUMN IF NOT EXISTS public_pool_rule_claim TEXT;
ALTER TABLE crm_public_pool_rule ADD COLUMN IF NOT EXISTS trans_switch VARCHAR(255);
ALTER TABLE crm_public_pool_rule ADD COLUMN IF NOT EXISTS public_pool_rule_trans TEXT;
ALTER TABLE crm_public_pool_rule ADD COLUMN IF NOT EXISTS trans_target VARCHAR(255);
ALTER TABLE crm_public_pool_rule ADD COLUMN IF NOT EXISTS del_flag VARCHAR(255) DEFAULT '0';

-- CrmOpportunitySysTask
CREATE TABLE IF NOT EXISTS crm_opportunity_sys_task (
    task_info_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_opportunity_sys_task ADD COLUMN IF NOT EXISTS business_id VARCHAR(255);
ALTER TABLE crm_opportunity_sys_task ADD COLUMN IF NOT EXISTS task_id BIGINT;
ALTER TABLE crm_opportunity_sys_task ADD COLUMN IF NOT EXISTS assignee VARCHAR(255);
ALTER TABLE crm_opportunity_sys_task ADD COLUMN IF NOT EXISTS task_def_key VARCHAR(255);
ALTER TABLE crm_opportunity_sys_task ADD COLUMN IF NOT EXISTS task_def_name VARCHAR(255);
ALTER TABLE crm_opportunity_sys_task ADD COLUMN IF NOT EXISTS task_state VARCHAR(255);
ALTER TABLE crm_opportunity_sys_task ADD COLUMN IF NOT EXISTS task_type VARCHAR(255);
ALTER TABLE crm_opportunity_sys_task ADD COLUMN IF NOT EXISTS form_key VARCHAR(255);
ALTER TABLE crm_opportunity_sys_task ADD COLUMN IF NOT EXISTS form_detail_key VARCHAR(255);
ALTER TABLE crm_opportunity_sys_task ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_opportunity_sys_task ADD COLUMN IF NOT EXISTS end_time DATETIME;

-- BaseArea1, BaseArea1
CREATE TABLE IF NOT EXISTS base_area (
    base_areaid BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE base_area ADD COLUMN IF NOT EXISTS name VARCHAR(255);
ALTER TABLE base_area ADD COLUMN IF NOT EXISTS parent_id BIGINT;
ALTER TABLE base_area ADD COLUMN IF NOT EXISTS area_level VARCHAR(255);
ALTER TABLE base_area ADD COLUMN IF NOT EXISTS area_code VARCHAR(255);
ALTER TABLE base_area ADD COLUMN IF NOT EXISTS sort INT;

-- CrmContactCharacter1, CrmContactCharacter11

-- CrmLeads1, CrmLeadsList
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS p3 TEXT;
ALTER TABLE crm_leads ADD COLUMN IF NOT EXISTS p2 TEXT;

-- SysFileInfo1
CREATE TABLE IF NOT EXISTS sys_file_info (
    file_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE sys_file_info ADD COLUMN IF NOT EXISTS file_name VARCHAR(255);
ALTER TABLE sys_file_info ADD COLUMN IF NOT EXISTS file_path VARCHAR(255);
ALTER TABLE sys_file_info ADD COLUMN IF NOT EXISTS file_type VARCHAR(255);
ALTER TABLE sys_file_info ADD COLUMN IF NOT EXISTS file_size BIGINT;
ALTER TABLE sys_file_info ADD COLUMN IF NOT EXISTS business_id BIGINT;
ALTER TABLE sys_file_info ADD COLUMN IF NOT EXISTS creator BIGINT;
ALTER TABLE sys_file_info ADD COLUMN IF NOT EXISTS create_time DATETIME;

-- CrmLabelPermission1
CREATE TABLE IF NOT EXISTS crm_label_permission (
    permission_id VARCHAR(255) NOT NULL PRIMARY KEY
);
ALTER TABLE crm_label_permission ADD COLUMN IF NOT EXISTS business_type VARCHAR(255);
ALTER TABLE crm_label_permission ADD COLUMN IF NOT EXISTS business_id BIGINT;
ALTER TABLE crm_label_permission ADD COLUMN IF NOT EXISTS stru_type VARCHAR(255);
ALTER TABLE crm_label_permission ADD COLUMN IF NOT EXISTS stru_id BIGINT;

-- CrmCompetitorContact
CREATE TABLE IF NOT EXISTS crm_competitor_contact (
    competitor_contact_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_competitor_contact ADD COLUMN IF NOT EXISTS competitor_contact_name VARCHAR(255);
ALTER TABLE crm_competitor_contact ADD COLUMN IF NOT EXISTS competitor_id BIGINT;
ALTER TABLE crm_competitor_contact ADD COLUMN IF NOT EXISTS competitor_name VARCHAR(255);
ALTER TABLE crm_competitor_contact ADD COLUMN IF NOT EXISTS sex VARCHAR(255);
ALTER TABLE crm_competitor_contact ADD COLUMN IF NOT EXISTS department VARCHAR(255);
ALTER TABLE crm_competitor_contact ADD COLUMN IF NOT EXISTS position VARCHAR(255);
ALTER TABLE crm_competitor_contact ADD COLUMN IF NOT EXISTS mobile_phone VARCHAR(255);
ALTER TABLE crm_competitor_contact ADD COLUMN IF NOT EXISTS telephone VARCHAR(255);
ALTER TABLE crm_competitor_contact ADD COLUMN IF NOT EXISTS email VARCHAR(255);
ALTER TABLE crm_competitor_contact ADD COLUMN IF NOT EXISTS province VARCHAR(255);
ALTER TABLE crm_competitor_contact ADD COLUMN IF NOT EXISTS city VARCHAR(255);
ALTER TABLE crm_competitor_contact ADD COLUMN IF NOT EXISTS county VARCHAR(255);
ALTER TABLE crm_competitor_contact ADD COLUMN IF NOT EXISTS address_detail TEXT;
ALTER TABLE crm_competitor_contact ADD COLUMN IF NOT EXISTS remark TEXT;
ALTER TABLE crm_competitor_contact ADD COLUMN IF NOT EXISTS charge_person_id BIGINT;
ALTER TABLE crm_competitor_contact ADD COLUMN IF NOT EXISTS charge_person_name VARCHAR(255);
ALTER TABLE crm_competitor_contact ADD COLUMN IF NOT EXISTS create_person BIGINT;
ALTER TABLE crm_competitor_contact ADD COLUMN IF NOT EXISTS create_person_name VARCHAR(255);
ALTER TABLE crm_competitor_contact ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_competitor_contact ADD COLUMN IF NOT EXISTS change_person BIGINT;
ALTER TABLE crm_competitor_contact ADD COLUMN IF NOT EXISTS change_person_name VARCHAR(255);
ALTER TABLE crm_competitor_contact ADD COLUMN IF NOT EXISTS change_time DATETIME;
ALTER TABLE crm_competitor_contact ADD COLUMN IF NOT EXISTS own_department BIGINT;
ALTER TABLE crm_competitor_contact ADD COLUMN IF NOT EXISTS own_department_name VARCHAR(255);
ALTER TABLE crm_competitor_contact ADD COLUMN IF NOT EXISTS create_department BIGINT;
ALTER TABLE crm_competitor_contact ADD COLUMN IF NOT EXISTS create_department_name VARCHAR(255);
ALTER TABLE crm_competitor_contact ADD COLUMN IF NOT EXISTS del_flag VARCHAR(255) DEFAULT '0';
ALTER TABLE crm_competitor_contact ADD COLUMN IF NOT EXISTS track_time DATETIME;
ALTER TABLE crm_competitor_contact ADD COLUMN IF NOT EXISTS next_time DATETIME;
ALTER TABLE crm_competitor_contact ADD COLUMN IF NOT EXISTS security_level INT DEFAULT 1;

-- CrmCustomerClaimCustomer
ALTER TABLE crm_customer_claim_customer ADD COLUMN IF NOT EXISTS public_pool_rule_id BIGINT;
ALTER TABLE crm_customer_claim_customer ADD COLUMN IF NOT EXISTS public_pool_rule_claim TEXT;
ALTER TABLE crm_customer_claim_customer ADD COLUMN IF NOT EXISTS customer_name VARCHAR(255);
ALTER TABLE crm_customer_claim_customer ADD COLUMN IF NOT EXISTS trade VARCHAR(255);
ALTER TABLE crm_customer_claim_customer ADD COLUMN IF NOT EXISTS old_charge_person BIGINT;
ALTER TABLE crm_customer_claim_customer ADD COLUMN IF NOT EXISTS old_charge_person_name VARCHAR(255);
ALTER TABLE crm_customer_claim_customer ADD COLUMN IF NOT EXISTS region_label VARCHAR(255);
ALTER TABLE crm_customer_claim_customer ADD COLUMN IF NOT EXISTS other_trade VARCHAR(255);

-- Organisation views read by the form pages' tree controls (platform tables sys_stru / sys_stru_user of stubs.sql)
CREATE OR REPLACE VIEW v_stru_info AS
SELECT s.stru_id, s.organ_id, s.organ_code, s.organ_name, s.organ_alias, s.parent_id, s.stru_type,
       s.stru_level, s.stru_fid, s.stru_order,
       COALESCE(s.stru_level, 0) * 100000 + COALESCE(s.stru_order, 0) AS global_order
FROM sys_stru s
WHERE COALESCE(s.is_delete, '0') <> '1';

CREATE OR REPLACE VIEW v_tree_charge AS
SELECT s.stru_id, s.organ_id, s.parent_id, COALESCE(s.organ_alias, s.organ_name) AS organ_alias, s.organ_name,
       s.stru_type, s.stru_level, s.stru_order, s.staff_position, s.stru_order AS position_order,
       (SELECT MIN(su.user_id) FROM sys_stru_user su WHERE su.stru_id = s.stru_id) AS user_id,
       s.is_leaf
FROM sys_stru s
WHERE COALESCE(s.is_delete, '0') <> '1';
