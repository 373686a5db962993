-- Tables of the entities of the opportunity/product/quote/competitor/bid/... packages of 010_core.
-- CREATE TABLE IF NOT EXISTS with the key, then each column added if missing, so that a table another
-- module also creates ends up with the columns of both (all entities that map a table are merged here).

-- BusinessProcess
CREATE TABLE IF NOT EXISTS crm_business_process (
    process_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_business_process ADD COLUMN IF NOT EXISTS state VARCHAR(64);
ALTER TABLE crm_business_process ADD COLUMN IF NOT EXISTS process_key VARCHAR(64);

-- Competitor, CrmCompetitor1
CREATE TABLE IF NOT EXISTS crm_competitor (
    competitor_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_competitor ADD COLUMN IF NOT EXISTS competitor_name VARCHAR(255);
ALTER TABLE crm_competitor ADD COLUMN IF NOT EXISTS staff_number VARCHAR(255);
ALTER TABLE crm_competitor ADD COLUMN IF NOT EXISTS address VARCHAR(255);
ALTER TABLE crm_competitor ADD COLUMN IF NOT EXISTS enterprise_overview TEXT;
ALTER TABLE crm_competitor ADD COLUMN IF NOT EXISTS product_coverage VARCHAR(255);
ALTER TABLE crm_competitor ADD COLUMN IF NOT EXISTS main_business VARCHAR(255);
ALTER TABLE crm_competitor ADD COLUMN IF NOT EXISTS website VARCHAR(255);
ALTER TABLE crm_competitor ADD COLUMN IF NOT EXISTS telephone VARCHAR(255);
ALTER TABLE crm_competitor ADD COLUMN IF NOT EXISTS found_date DATETIME;
ALTER TABLE crm_competitor ADD COLUMN IF NOT EXISTS competitive_edge VARCHAR(255);
ALTER TABLE crm_competitor ADD COLUMN IF NOT EXISTS remark TEXT;
ALTER TABLE crm_competitor ADD COLUMN IF NOT EXISTS create_person BIGINT;
ALTER TABLE crm_competitor ADD COLUMN IF NOT EXISTS create_person_name VARCHAR(255);
ALTER TABLE crm_competitor ADD COLUMN IF NOT EXISTS create_department BIGINT;
ALTER TABLE crm_competitor ADD COLUMN IF NOT EXISTS create_department_name VARCHAR(255);
ALTER TABLE crm_competitor ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_competitor ADD COLUMN IF NOT EXISTS change_person BIGINT;
ALTER TABLE crm_competitor ADD COLUMN IF NOT EXISTS change_person_name VARCHAR(255);
ALTER TABLE crm_competitor ADD COLUMN IF NOT EXISTS change_time DATETIME;
ALTER TABLE crm_competitor ADD COLUMN IF NOT EXISTS own_department BIGINT;
ALTER TABLE crm_competitor ADD COLUMN IF NOT EXISTS own_department_name VARCHAR(255);
ALTER TABLE crm_competitor ADD COLUMN IF NOT EXISTS own_unit BIGINT;
ALTER TABLE crm_competitor ADD COLUMN IF NOT EXISTS own_unit_name VARCHAR(255);
ALTER TABLE crm_competitor ADD COLUMN IF NOT EXISTS order_number INT;
ALTER TABLE crm_competitor ADD COLUMN IF NOT EXISTS state VARCHAR(255);
ALTER TABLE crm_competitor ADD COLUMN IF NOT EXISTS del_flag VARCHAR(255) DEFAULT '0';
ALTER TABLE crm_competitor ADD COLUMN IF NOT EXISTS track_time DATETIME;
ALTER TABLE crm_competitor ADD COLUMN IF NOT EXISTS short_name VARCHAR(255);
ALTER TABLE crm_competitor ADD COLUMN IF NOT EXISTS province INT;
ALTER TABLE crm_competitor ADD COLUMN IF NOT EXISTS city INT;
ALTER TABLE crm_competitor ADD COLUMN IF NOT EXISTS county INT;
ALTER TABLE crm_competitor ADD COLUMN IF NOT EXISTS product_id VARCHAR(255);
ALTER TABLE crm_competitor ADD COLUMN IF NOT EXISTS product_name VARCHAR(255);
ALTER TABLE crm_competitor ADD COLUMN IF NOT EXISTS weakness_analysis TEXT;
ALTER TABLE crm_competitor ADD COLUMN IF NOT EXISTS competitive_strategy TEXT;
ALTER TABLE crm_competitor ADD COLUMN IF NOT EXISTS charge_person_id BIGINT;
ALTER TABLE crm_competitor ADD COLUMN IF NOT EXISTS charge_person_name VARCHAR(255);
ALTER TABLE crm_competitor ADD COLUMN IF NOT EXISTS region_label VARCHAR(255);
ALTER TABLE crm_competitor ADD COLUMN IF NOT EXISTS security_level INT DEFAULT 1;

-- CompetitorAnalysis, CrmCompetitorAnalysis1
CREATE TABLE IF NOT EXISTS crm_competitor_analysis (
    id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_competitor_analysis ADD COLUMN IF NOT EXISTS competitor_number VARCHAR(255);
ALTER TABLE crm_competitor_analysis ADD COLUMN IF NOT EXISTS competitor_id BIGINT;
ALTER TABLE crm_competitor_analysis ADD COLUMN IF NOT EXISTS competitor_name VARCHAR(255);
ALTER TABLE crm_competitor_analysis ADD COLUMN IF NOT EXISTS opportunity_id BIGINT;
ALTER TABLE crm_competitor_analysis ADD COLUMN IF NOT EXISTS opportunity_name VARCHAR(255);
ALTER TABLE crm_competitor_analysis ADD COLUMN IF NOT EXISTS competitive_edge VARCHAR(255);
ALTER TABLE crm_competitor_analysis ADD COLUMN IF NOT EXISTS compete_strategy TEXT;
ALTER TABLE crm_competitor_analysis ADD COLUMN IF NOT EXISTS customer_attention VARCHAR(255);
ALTER TABLE crm_competitor_analysis ADD COLUMN IF NOT EXISTS business_relation VARCHAR(255);
ALTER TABLE crm_competitor_analysis ADD COLUMN IF NOT EXISTS intervene_time VARCHAR(255);
ALTER TABLE crm_competitor_analysis ADD COLUMN IF NOT EXISTS is_success VARCHAR(255);
ALTER TABLE crm_competitor_analysis ADD COLUMN IF NOT EXISTS create_person BIGINT;
ALTER TABLE crm_competitor_analysis ADD COLUMN IF NOT EXISTS create_person_name VARCHAR(255);
ALTER TABLE crm_competitor_analysis ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_competitor_analysis ADD COLUMN IF NOT EXISTS change_person BIGINT;
ALTER TABLE crm_competitor_analysis ADD COLUMN IF NOT EXISTS change_person_name VARCHAR(255);
ALTER TABLE crm_competitor_analysis ADD COLUMN IF NOT EXISTS change_time DATETIME;
ALTER TABLE crm_competitor_analysis ADD COLUMN IF NOT EXISTS own_department BIGINT;
ALTER TABLE crm_competitor_analysis ADD COLUMN IF NOT EXISTS own_department_name VARCHAR(255);
ALTER TABLE crm_competitor_analysis ADD COLUMN IF NOT EXISTS own_unit BIGINT;
ALTER TABLE crm_competitor_analysis ADD COLUMN IF NOT EXISTS own_unit_name VARCHAR(255);
ALTER TABLE crm_competitor_analysis ADD COLUMN IF NOT EXISTS order_number INT;
ALTER TABLE crm_competitor_analysis ADD COLUMN IF NOT EXISTS state VARCHAR(255);
ALTER TABLE crm_competitor_analysis ADD COLUMN IF NOT EXISTS del_flag VARCHAR(255) DEFAULT '0';
ALTER TABLE crm_competitor_analysis ADD COLUMN IF NOT EXISTS track_time DATETIME;
ALTER TABLE crm_competitor_analysis ADD COLUMN IF NOT EXISTS competitive_force VARCHAR(255);
ALTER TABLE crm_competitor_analysis ADD COLUMN IF NOT EXISTS quote_amount DOUBLE;
ALTER TABLE crm_competitor_analysis ADD COLUMN IF NOT EXISTS remark TEXT;
ALTER TABLE crm_competitor_analysis ADD COLUMN IF NOT EXISTS charge_person_id BIGINT;
ALTER TABLE crm_competitor_analysis ADD COLUMN IF NOT EXISTS charge_person_name VARCHAR(255);
ALTER TABLE crm_competitor_analysis ADD COLUMN IF NOT EXISTS weakness_analysis TEXT;
ALTER TABLE crm_competitor_analysis ADD COLUMN IF NOT EXISTS contacting_level VARCHAR(255);
ALTER TABLE crm_competitor_analysis ADD COLUMN IF NOT EXISTS data_from VARCHAR(255);
ALTER TABLE crm_competitor_analysis ADD COLUMN IF NOT EXISTS success_fail_reason TEXT;
ALTER TABLE crm_competitor_analysis ADD COLUMN IF NOT EXISTS price_scor_criteria VARCHAR(255);

-- CrmContract
CREATE TABLE IF NOT EXISTS crm_contract (
    contract_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_contract ADD COLUMN IF NOT EXISTS yyzc_contract_id VARCHAR(64);
ALTER TABLE crm_contract ADD COLUMN IF NOT EXISTS contract_number VARCHAR(64);
ALTER TABLE crm_contract ADD COLUMN IF NOT EXISTS contract_name VARCHAR(255);
ALTER TABLE crm_contract ADD COLUMN IF NOT EXISTS customer_name VARCHAR(255);
ALTER TABLE crm_contract ADD COLUMN IF NOT EXISTS opportunity_id BIGINT;
ALTER TABLE crm_contract ADD COLUMN IF NOT EXISTS opportunity_name VARCHAR(255);
ALTER TABLE crm_contract ADD COLUMN IF NOT EXISTS charge_person_name VARCHAR(255);
ALTER TABLE crm_contract ADD COLUMN IF NOT EXISTS contract_type VARCHAR(64);
ALTER TABLE crm_contract ADD COLUMN IF NOT EXISTS start_date DATETIME;
ALTER TABLE crm_contract ADD COLUMN IF NOT EXISTS contract_amount DECIMAL(20,4);
ALTER TABLE crm_contract ADD COLUMN IF NOT EXISTS change_time DATETIME;
ALTER TABLE crm_contract ADD COLUMN IF NOT EXISTS own_department VARCHAR(255);
ALTER TABLE crm_contract ADD COLUMN IF NOT EXISTS own_department_name VARCHAR(255);
ALTER TABLE crm_contract ADD COLUMN IF NOT EXISTS own_unit_name VARCHAR(255);
ALTER TABLE crm_contract ADD COLUMN IF NOT EXISTS state VARCHAR(64);
ALTER TABLE crm_contract ADD COLUMN IF NOT EXISTS finish_time DATETIME;
ALTER TABLE crm_contract ADD COLUMN IF NOT EXISTS contract_update_time DATETIME;
ALTER TABLE crm_contract ADD COLUMN IF NOT EXISTS del_flag VARCHAR(64);
ALTER TABLE crm_contract ADD COLUMN IF NOT EXISTS contract_paper VARCHAR(255);
ALTER TABLE crm_contract ADD COLUMN IF NOT EXISTS out_sourced_amount DECIMAL(20,4);
ALTER TABLE crm_contract ADD COLUMN IF NOT EXISTS net_contract_amount DECIMAL(20,4);
ALTER TABLE crm_contract ADD COLUMN IF NOT EXISTS payback_ratio VARCHAR(255);
ALTER TABLE crm_contract ADD COLUMN IF NOT EXISTS sign_time DATETIME;

-- CrmContractProduct
CREATE TABLE IF NOT EXISTS crm_contract_product (
    contract_product_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_contract_product ADD COLUMN IF NOT EXISTS yyzc_contract_product_id VARCHAR(64);
ALTER TABLE crm_contract_product ADD COLUMN IF NOT EXISTS yyzc_contract_id VARCHAR(64);
ALTER TABLE crm_contract_product ADD COLUMN IF NOT EXISTS product_id VARCHAR(64);
ALTER TABLE crm_contract_product ADD COLUMN IF NOT EXISTS product_name VARCHAR(255);
ALTER TABLE crm_contract_product ADD COLUMN IF NOT EXISTS product_sell_amount DECIMAL(20,4);
ALTER TABLE crm_contract_product ADD COLUMN IF NOT EXISTS this_sign_amount DECIMAL(20,4);
ALTER TABLE crm_contract_product ADD COLUMN IF NOT EXISTS develop_charge_person_id VARCHAR(64);
ALTER TABLE crm_contract_product ADD COLUMN IF NOT EXISTS develop_charge_person_name VARCHAR(255);
ALTER TABLE crm_contract_product ADD COLUMN IF NOT EXISTS product_own_department_id VARCHAR(64);
ALTER TABLE crm_contract_product ADD COLUMN IF NOT EXISTS product_own_department_name VARCHAR(255);
ALTER TABLE crm_contract_product ADD COLUMN IF NOT EXISTS opportunity_id BIGINT;
ALTER TABLE crm_contract_product ADD COLUMN IF NOT EXISTS data_type VARCHAR(64);
ALTER TABLE crm_contract_product ADD COLUMN IF NOT EXISTS product_charge_person_id VARCHAR(64);

-- FinancialInfoEntity
CREATE TABLE IF NOT EXISTS crm_financial_info (
    financial_info_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_financial_info ADD COLUMN IF NOT EXISTS business_id BIGINT;
ALTER TABLE crm_financial_info ADD COLUMN IF NOT EXISTS business_type VARCHAR(64);
ALTER TABLE crm_financial_info ADD COLUMN IF NOT EXISTS tin VARCHAR(255);
ALTER TABLE crm_financial_info ADD COLUMN IF NOT EXISTS bank_name VARCHAR(255);
ALTER TABLE crm_financial_info ADD COLUMN IF NOT EXISTS bank_account VARCHAR(255);
ALTER TABLE crm_financial_info ADD COLUMN IF NOT EXISTS billing_address VARCHAR(255);

-- OpportunityEntity, CrmOpportunity1, CrmOpportunity2, CrmOpportunityTaskMaster
CREATE TABLE IF NOT EXISTS crm_opportunity (
    opportunity_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS opportunity_no TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS opportunity_name TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS charge_person_id BIGINT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS charge_person_name TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS customer_id BIGINT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS customer_name TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS partner TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS partner_name TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS customer_group_id BIGINT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS customer_stage_id BIGINT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS customer_internal_stage TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS progress TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS opopportunity_type TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS opopportunity_from TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS campaign_id BIGINT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS campaign_name TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS plan_sign_time DATE;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS opportunity_amount DECIMAL(20,2);
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS price_manual_id BIGINT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS customer_budget DOUBLE;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS project_sponsor TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS launch_date_plan DATETIME;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS project_background TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS decision_process TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS customer_demand TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS remark TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS is_confirm_budget TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS is_confirm_person TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS is_confirm_time TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS is_confirm_business TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS is_confirm_scheme TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS is_need_tender TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS advantage TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS end_time DATE;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS competitor_id BIGINT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS competitor_name TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS suspend_reason TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS lose_reason TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS lose_reason_detail TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS create_person BIGINT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS create_person_name TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS change_person BIGINT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS change_person_name TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS change_time DATETIME;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS own_department BIGINT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS own_department_name TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS own_unit BIGINT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS own_unit_name TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS order_number INT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS state TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS del_flag VARCHAR(64) DEFAULT '0';
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS syn_quote BIGINT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS importance TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS track_time DATETIME;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS track_person BIGINT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS track_person_name TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS next_time DATETIME;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS winning_elements TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS purchase_method TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS success_date DATE;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS lose_date DATE;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS tender_date DATE;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS origin_leads BIGINT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS label_id TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS product_id TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS product_name TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS create_department BIGINT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS create_department_name TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS trade TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS province INT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS city INT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS county INT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS address_detail TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS find_time DATETIME;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS name TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS mobile_phone TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS contact_department TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS sex TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS position TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS telephone TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS email TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS pk_content TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS keyword TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS abandoned_reason TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS abandoned_describe TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS company_name TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS region_label TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS other_trade TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS is_unassigned TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS search_term TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS consultation_methods TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS agent_id BIGINT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS agent_name TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS recycle_time DATETIME;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS resource_pool_id BIGINT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS claim_time DATETIME;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS claim_person BIGINT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS claim_person_name VARCHAR(255);
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS allocate_person BIGINT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS allocate_person_name VARCHAR(255);
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS allocate_time DATETIME;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS process_state VARCHAR(64);
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS process_key VARCHAR(64);
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS process_node VARCHAR(255);
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS process_inst_id BIGINT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS start_time DATETIME;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS finish_time DATETIME;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS process_creator BIGINT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS process_create_time DATETIME;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS stage_finish_time DATETIME;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS opportunity_win_rate TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS pend_reason TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS stage_process_id BIGINT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS win_possibility VARCHAR(255);
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS bid_opening_time DATE;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS bid_opening_location VARCHAR(255);
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS bid_evaluation_form VARCHAR(255);
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS is_project_approval TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS security_level INT DEFAULT 1;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS sales_commitment TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS ai_tags TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS old_charger_person BIGINT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS last_join_user BIGINT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS last_join_user_name TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS last_join_time DATETIME;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS last_join_reason TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS last_join_type TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS old_charger_person_name TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS commitment_remark TEXT;
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS opportunity_amount_double DECIMAL(20,4);
ALTER TABLE crm_opportunity ADD COLUMN IF NOT EXISTS form_resource TEXT;

-- OpportunityFromAbnormal
CREATE TABLE IF NOT EXISTS crm_opportunity_from_abnormal (
    abnormal_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_opportunity_from_abnormal ADD COLUMN IF NOT EXISTS creator BIGINT;
ALTER TABLE crm_opportunity_from_abnormal ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_opportunity_from_abnormal ADD COLUMN IF NOT EXISTS last_editor BIGINT;
ALTER TABLE crm_opportunity_from_abnormal ADD COLUMN IF NOT EXISTS last_time DATETIME;
ALTER TABLE crm_opportunity_from_abnormal ADD COLUMN IF NOT EXISTS del_flag VARCHAR(64) DEFAULT '0';
ALTER TABLE crm_opportunity_from_abnormal ADD COLUMN IF NOT EXISTS opportunity_id BIGINT;
ALTER TABLE crm_opportunity_from_abnormal ADD COLUMN IF NOT EXISTS opportunity_from_type VARCHAR(64);
ALTER TABLE crm_opportunity_from_abnormal ADD COLUMN IF NOT EXISTS customer_id BIGINT;
ALTER TABLE crm_opportunity_from_abnormal ADD COLUMN IF NOT EXISTS customer_name VARCHAR(255);
ALTER TABLE crm_opportunity_from_abnormal ADD COLUMN IF NOT EXISTS abnormal_reason TEXT;
ALTER TABLE crm_opportunity_from_abnormal ADD COLUMN IF NOT EXISTS include_type VARCHAR(64);
ALTER TABLE crm_opportunity_from_abnormal ADD COLUMN IF NOT EXISTS process_status VARCHAR(64);
ALTER TABLE crm_opportunity_from_abnormal ADD COLUMN IF NOT EXISTS process_desc TEXT;
ALTER TABLE crm_opportunity_from_abnormal ADD COLUMN IF NOT EXISTS process_time DATETIME;
ALTER TABLE crm_opportunity_from_abnormal ADD COLUMN IF NOT EXISTS process_person BIGINT;

-- OpportunityFromAbnormalCompare
CREATE TABLE IF NOT EXISTS crm_opportunity_from_abnormal_compare (
    compare_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_opportunity_from_abnormal_compare ADD COLUMN IF NOT EXISTS abnormal_id BIGINT;
ALTER TABLE crm_opportunity_from_abnormal_compare ADD COLUMN IF NOT EXISTS business_id BIGINT;
ALTER TABLE crm_opportunity_from_abnormal_compare ADD COLUMN IF NOT EXISTS business_name VARCHAR(255);
ALTER TABLE crm_opportunity_from_abnormal_compare ADD COLUMN IF NOT EXISTS business_type VARCHAR(64);
ALTER TABLE crm_opportunity_from_abnormal_compare ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_opportunity_from_abnormal_compare ADD COLUMN IF NOT EXISTS del_flag VARCHAR(64) DEFAULT '0';

-- OpportunityGroup, CrmOpportunityGroup1
CREATE TABLE IF NOT EXISTS crm_opportunity_group (
    opportunity_group_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_opportunity_group ADD COLUMN IF NOT EXISTS opportunity_group_name VARCHAR(255);
ALTER TABLE crm_opportunity_group ADD COLUMN IF NOT EXISTS is_standard VARCHAR(255);
ALTER TABLE crm_opportunity_group ADD COLUMN IF NOT EXISTS remark TEXT;
ALTER TABLE crm_opportunity_group ADD COLUMN IF NOT EXISTS create_person BIGINT;
ALTER TABLE crm_opportunity_group ADD COLUMN IF NOT EXISTS create_person_name VARCHAR(255);
ALTER TABLE crm_opportunity_group ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_opportunity_group ADD COLUMN IF NOT EXISTS change_person BIGINT;
ALTER TABLE crm_opportunity_group ADD COLUMN IF NOT EXISTS change_person_name VARCHAR(255);
ALTER TABLE crm_opportunity_group ADD COLUMN IF NOT EXISTS change_time DATETIME;
ALTER TABLE crm_opportunity_group ADD COLUMN IF NOT EXISTS own_department BIGINT;
ALTER TABLE crm_opportunity_group ADD COLUMN IF NOT EXISTS own_department_name VARCHAR(255);
ALTER TABLE crm_opportunity_group ADD COLUMN IF NOT EXISTS own_unit BIGINT;
ALTER TABLE crm_opportunity_group ADD COLUMN IF NOT EXISTS own_unit_name VARCHAR(255);
ALTER TABLE crm_opportunity_group ADD COLUMN IF NOT EXISTS order_number INT;
ALTER TABLE crm_opportunity_group ADD COLUMN IF NOT EXISTS state VARCHAR(255);
ALTER TABLE crm_opportunity_group ADD COLUMN IF NOT EXISTS del_flag VARCHAR(255) DEFAULT '0';
ALTER TABLE crm_opportunity_group ADD COLUMN IF NOT EXISTS track_time DATETIME;

-- OpportunityMergeInfo
CREATE TABLE IF NOT EXISTS crm_opportunity_merge_info (
    merge_info_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS merge_record_id BIGINT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS opportunity_id BIGINT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS opportunity_name TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS charge_person_id TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS charge_person_name TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS customer_id TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS customer_name TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS partner TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS partner_name TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS customer_stage_id TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS customer_internal_stage TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS progress TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS opopportunity_type TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS opopportunity_from TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS campaign_id TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS campaign_name TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS plan_sign_time TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS opportunity_amount TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS price_manual_id TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS customer_budget TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS project_sponsor TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS launch_date_plan TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS project_background TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS decision_process TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS customer_demand TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS remark TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS is_confirm_budget TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS is_confirm_person TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS is_confirm_time TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS is_confirm_business TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS is_confirm_scheme TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS is_need_tender TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS advantage TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS end_time TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS competitor_id TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS competitor_name TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS suspend_reason TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS lose_reason TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS lose_reason_detail TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS own_department TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS own_department_name TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS state TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS syn_quote TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS importance TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS track_time TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS next_time TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS winning_elements TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS purchase_method TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS success_date TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS lose_date TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS tender_date TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS origin_leads TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS label_id TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS product_id TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS product_name TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS trade TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS province TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS city TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS county TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS address_detail TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS find_time TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS name TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS mobile_phone TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS contact_department TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS sex TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS position TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS telephone TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS email TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS pk_content TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS keyword TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS abandoned_reason TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS abandoned_describe TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS company_name TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS region_label TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS opportunity_no TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS other_trade TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS consultation_methods TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS agent_id TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS agent_name TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS opportunity_win_rate TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS stage_process_id TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS win_possibility TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS bid_opening_time TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS bid_opening_location TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS bid_evaluation_form TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS team_member TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS create_person TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS create_person_name TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS create_time TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS change_person TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS change_person_name TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS change_time TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS old_record_ids TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS old_file_info_ids TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS old_operation_ids TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS old_task_ids TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS old_competitor_ids TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS old_product_ids TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS old_quote_ids TEXT;
ALTER TABLE crm_opportunity_merge_info ADD COLUMN IF NOT EXISTS old_contact_ids TEXT;

-- OpportunityMergeRecord
CREATE TABLE IF NOT EXISTS crm_opportunity_merge_record (
    merge_record_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_opportunity_merge_record ADD COLUMN IF NOT EXISTS creator BIGINT;
ALTER TABLE crm_opportunity_merge_record ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_opportunity_merge_record ADD COLUMN IF NOT EXISTS last_editor BIGINT;
ALTER TABLE crm_opportunity_merge_record ADD COLUMN IF NOT EXISTS last_time DATETIME;
ALTER TABLE crm_opportunity_merge_record ADD COLUMN IF NOT EXISTS opportunity_id BIGINT;
ALTER TABLE crm_opportunity_merge_record ADD COLUMN IF NOT EXISTS opportunity_name VARCHAR(255);

-- OpportunityProduct, CrmOpportunityProduct1, CrmOpportunityProduct
CREATE TABLE IF NOT EXISTS crm_opportunity_product (
    id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_opportunity_product ADD COLUMN IF NOT EXISTS opportunity_number VARCHAR(255);
ALTER TABLE crm_opportunity_product ADD COLUMN IF NOT EXISTS product_id BIGINT;
ALTER TABLE crm_opportunity_product ADD COLUMN IF NOT EXISTS product_name VARCHAR(255);
ALTER TABLE crm_opportunity_product ADD COLUMN IF NOT EXISTS opportunity_id BIGINT;
ALTER TABLE crm_opportunity_product ADD COLUMN IF NOT EXISTS opportunity_name VARCHAR(255);
ALTER TABLE crm_opportunity_product ADD COLUMN IF NOT EXISTS sell_price DOUBLE;
ALTER TABLE crm_opportunity_product ADD COLUMN IF NOT EXISTS product_number INT;
ALTER TABLE crm_opportunity_product ADD COLUMN IF NOT EXISTS standard_price DOUBLE;
ALTER TABLE crm_opportunity_product ADD COLUMN IF NOT EXISTS discount VARCHAR(255);
ALTER TABLE crm_opportunity_product ADD COLUMN IF NOT EXISTS total_price DOUBLE;
ALTER TABLE crm_opportunity_product ADD COLUMN IF NOT EXISTS product_subtotal DOUBLE;
ALTER TABLE crm_opportunity_product ADD COLUMN IF NOT EXISTS product_type VARCHAR(255);
ALTER TABLE crm_opportunity_product ADD COLUMN IF NOT EXISTS remark TEXT;
ALTER TABLE crm_opportunity_product ADD COLUMN IF NOT EXISTS create_person BIGINT;
ALTER TABLE crm_opportunity_product ADD COLUMN IF NOT EXISTS create_person_name VARCHAR(255);
ALTER TABLE crm_opportunity_product ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_opportunity_product ADD COLUMN IF NOT EXISTS change_person BIGINT;
ALTER TABLE crm_opportunity_product ADD COLUMN IF NOT EXISTS change_person_name VARCHAR(255);
ALTER TABLE crm_opportunity_product ADD COLUMN IF NOT EXISTS change_time DATETIME;
ALTER TABLE crm_opportunity_product ADD COLUMN IF NOT EXISTS own_department BIGINT;
ALTER TABLE crm_opportunity_product ADD COLUMN IF NOT EXISTS own_department_name VARCHAR(255);
ALTER TABLE crm_opportunity_product ADD COLUMN IF NOT EXISTS own_unit BIGINT;
ALTER TABLE crm_opportunity_product ADD COLUMN IF NOT EXISTS own_unit_name VARCHAR(255);
ALTER TABLE crm_opportunity_product ADD COLUMN IF NOT EXISTS order_number INT;
ALTER TABLE crm_opportunity_product ADD COLUMN IF NOT EXISTS state VARCHAR(255);
ALTER TABLE crm_opportunity_product ADD COLUMN IF NOT EXISTS del_flag VARCHAR(255) DEFAULT '0';
ALTER TABLE crm_opportunity_product ADD COLUMN IF NOT EXISTS portrait_matching_degree VARCHAR(255);
ALTER TABLE crm_opportunity_product ADD COLUMN IF NOT EXISTS specification_id BIGINT;
ALTER TABLE crm_opportunity_product ADD COLUMN IF NOT EXISTS specification_name VARCHAR(255);
ALTER TABLE crm_opportunity_product ADD COLUMN IF NOT EXISTS track_time DATETIME;

-- OpportunityRequirementEntity
CREATE TABLE IF NOT EXISTS crm_opportunity_requirement (
    requirement_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_opportunity_requirement ADD COLUMN IF NOT EXISTS opportunity_id BIGINT;
ALTER TABLE crm_opportunity_requirement ADD COLUMN IF NOT EXISTS template_id BIGINT;
ALTER TABLE crm_opportunity_requirement ADD COLUMN IF NOT EXISTS req_record_code VARCHAR(64);
ALTER TABLE crm_opportunity_requirement ADD COLUMN IF NOT EXISTS product_id BIGINT;
ALTER TABLE crm_opportunity_requirement ADD COLUMN IF NOT EXISTS product_name VARCHAR(255);
ALTER TABLE crm_opportunity_requirement ADD COLUMN IF NOT EXISTS filled_field_count INT;
ALTER TABLE crm_opportunity_requirement ADD COLUMN IF NOT EXISTS creator BIGINT;
ALTER TABLE crm_opportunity_requirement ADD COLUMN IF NOT EXISTS creator_name VARCHAR(255);
ALTER TABLE crm_opportunity_requirement ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_opportunity_requirement ADD COLUMN IF NOT EXISTS last_editor_id BIGINT;
ALTER TABLE crm_opportunity_requirement ADD COLUMN IF NOT EXISTS last_editor_name VARCHAR(255);
ALTER TABLE crm_opportunity_requirement ADD COLUMN IF NOT EXISTS last_time DATETIME;

-- OpportunityStage, CrmOpportunityStage1, CrmOpportunityStage
CREATE TABLE IF NOT EXISTS crm_opportunity_stage (
    customer_stage_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_opportunity_stage ADD COLUMN IF NOT EXISTS customer_stage_name VARCHAR(255);
ALTER TABLE crm_opportunity_stage ADD COLUMN IF NOT EXISTS stage_name_value TEXT;
ALTER TABLE crm_opportunity_stage ADD COLUMN IF NOT EXISTS customer_group_id BIGINT;
ALTER TABLE crm_opportunity_stage ADD COLUMN IF NOT EXISTS customer_group_name VARCHAR(255);
ALTER TABLE crm_opportunity_stage ADD COLUMN IF NOT EXISTS win_probability VARCHAR(255);
ALTER TABLE crm_opportunity_stage ADD COLUMN IF NOT EXISTS remark TEXT;
ALTER TABLE crm_opportunity_stage ADD COLUMN IF NOT EXISTS order_number INT;
ALTER TABLE crm_opportunity_stage ADD COLUMN IF NOT EXISTS del_flag VARCHAR(255) DEFAULT '0';
ALTER TABLE crm_opportunity_stage ADD COLUMN IF NOT EXISTS stage_process_id BIGINT;
ALTER TABLE crm_opportunity_stage ADD COLUMN IF NOT EXISTS stage_type VARCHAR(64);
ALTER TABLE crm_opportunity_stage ADD COLUMN IF NOT EXISTS success_rate INT;
ALTER TABLE crm_opportunity_stage ADD COLUMN IF NOT EXISTS has_config TEXT;
ALTER TABLE crm_opportunity_stage ADD COLUMN IF NOT EXISTS tip_display VARCHAR(255);
ALTER TABLE crm_opportunity_stage ADD COLUMN IF NOT EXISTS tip_title VARCHAR(255);
ALTER TABLE crm_opportunity_stage ADD COLUMN IF NOT EXISTS tip_content TEXT;
ALTER TABLE crm_opportunity_stage ADD COLUMN IF NOT EXISTS has_key_task VARCHAR(255);
ALTER TABLE crm_opportunity_stage ADD COLUMN IF NOT EXISTS backable VARCHAR(255);

-- OpportunityStageGuide
CREATE TABLE IF NOT EXISTS crm_opportunity_stage_guide (
    guide_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_opportunity_stage_guide ADD COLUMN IF NOT EXISTS stage_id BIGINT;
ALTER TABLE crm_opportunity_stage_guide ADD COLUMN IF NOT EXISTS guide_type VARCHAR(64);
ALTER TABLE crm_opportunity_stage_guide ADD COLUMN IF NOT EXISTS guide_title VARCHAR(255);
ALTER TABLE crm_opportunity_stage_guide ADD COLUMN IF NOT EXISTS content TEXT;
ALTER TABLE crm_opportunity_stage_guide ADD COLUMN IF NOT EXISTS order_number INT;
ALTER TABLE crm_opportunity_stage_guide ADD COLUMN IF NOT EXISTS del_flag VARCHAR(64) DEFAULT '0';

-- OpportunityStageRules
CREATE TABLE IF NOT EXISTS crm_opportunity_stage_rules (
    rule_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_opportunity_stage_rules ADD COLUMN IF NOT EXISTS creator BIGINT;
ALTER TABLE crm_opportunity_stage_rules ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_opportunity_stage_rules ADD COLUMN IF NOT EXISTS last_editor BIGINT;
ALTER TABLE crm_opportunity_stage_rules ADD COLUMN IF NOT EXISTS last_time DATETIME;
ALTER TABLE crm_opportunity_stage_rules ADD COLUMN IF NOT EXISTS rule VARCHAR(255);
ALTER TABLE crm_opportunity_stage_rules ADD COLUMN IF NOT EXISTS target_stage BIGINT;
ALTER TABLE crm_opportunity_stage_rules ADD COLUMN IF NOT EXISTS rule_type INT;

-- CrmOpportunityStatus
CREATE TABLE IF NOT EXISTS crm_opportunity_status (
    id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_opportunity_status ADD COLUMN IF NOT EXISTS opportunity_id VARCHAR(64);
ALTER TABLE crm_opportunity_status ADD COLUMN IF NOT EXISTS status VARCHAR(64);
ALTER TABLE crm_opportunity_status ADD COLUMN IF NOT EXISTS create_id VARCHAR(64);
ALTER TABLE crm_opportunity_status ADD COLUMN IF NOT EXISTS create_name VARCHAR(255);
ALTER TABLE crm_opportunity_status ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_opportunity_status ADD COLUMN IF NOT EXISTS create_department VARCHAR(255);
ALTER TABLE crm_opportunity_status ADD COLUMN IF NOT EXISTS create_department_name VARCHAR(255);
ALTER TABLE crm_opportunity_status ADD COLUMN IF NOT EXISTS create_unit VARCHAR(255);
ALTER TABLE crm_opportunity_status ADD COLUMN IF NOT EXISTS create_unit_name VARCHAR(255);
ALTER TABLE crm_opportunity_status ADD COLUMN IF NOT EXISTS del_flag VARCHAR(64) DEFAULT '0';

-- OpportunitySuccessCase, CrmOpportunitySuccessCase1
CREATE TABLE IF NOT EXISTS crm_opportunity_success_case (
    case_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_opportunity_success_case ADD COLUMN IF NOT EXISTS case_name VARCHAR(255);
ALTER TABLE crm_opportunity_success_case ADD COLUMN IF NOT EXISTS opportunity_id BIGINT;
ALTER TABLE crm_opportunity_success_case ADD COLUMN IF NOT EXISTS standard VARCHAR(255);
ALTER TABLE crm_opportunity_success_case ADD COLUMN IF NOT EXISTS remark TEXT;
ALTER TABLE crm_opportunity_success_case ADD COLUMN IF NOT EXISTS sales_story TEXT;
ALTER TABLE crm_opportunity_success_case ADD COLUMN IF NOT EXISTS charge_person BIGINT;
ALTER TABLE crm_opportunity_success_case ADD COLUMN IF NOT EXISTS charge_person_name VARCHAR(255);
ALTER TABLE crm_opportunity_success_case ADD COLUMN IF NOT EXISTS own_department BIGINT;
ALTER TABLE crm_opportunity_success_case ADD COLUMN IF NOT EXISTS own_department_name VARCHAR(255);
ALTER TABLE crm_opportunity_success_case ADD COLUMN IF NOT EXISTS create_person BIGINT;
ALTER TABLE crm_opportunity_success_case ADD COLUMN IF NOT EXISTS create_person_name VARCHAR(255);
ALTER TABLE crm_opportunity_success_case ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_opportunity_success_case ADD COLUMN IF NOT EXISTS change_person BIGINT;
ALTER TABLE crm_opportunity_success_case ADD COLUMN IF NOT EXISTS change_person_name VARCHAR(255);
ALTER TABLE crm_opportunity_success_case ADD COLUMN IF NOT EXISTS change_time DATETIME;
ALTER TABLE crm_opportunity_success_case ADD COLUMN IF NOT EXISTS del_flag VARCHAR(255) DEFAULT '0';

-- StageRecord
CREATE TABLE IF NOT EXISTS crm_oppty_stage_record (
    stage_promote_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_oppty_stage_record ADD COLUMN IF NOT EXISTS creator BIGINT;
ALTER TABLE crm_oppty_stage_record ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_oppty_stage_record ADD COLUMN IF NOT EXISTS last_editor BIGINT;
ALTER TABLE crm_oppty_stage_record ADD COLUMN IF NOT EXISTS last_time DATETIME;
ALTER TABLE crm_oppty_stage_record ADD COLUMN IF NOT EXISTS opportunity_id BIGINT;
ALTER TABLE crm_oppty_stage_record ADD COLUMN IF NOT EXISTS before_stage_id BIGINT;
ALTER TABLE crm_oppty_stage_record ADD COLUMN IF NOT EXISTS before_stage_name VARCHAR(255);
ALTER TABLE crm_oppty_stage_record ADD COLUMN IF NOT EXISTS after_stage_id BIGINT;
ALTER TABLE crm_oppty_stage_record ADD COLUMN IF NOT EXISTS after_stage_name VARCHAR(255);
ALTER TABLE crm_oppty_stage_record ADD COLUMN IF NOT EXISTS entry_time DATETIME;
ALTER TABLE crm_oppty_stage_record ADD COLUMN IF NOT EXISTS leave_time DATETIME;
ALTER TABLE crm_oppty_stage_record ADD COLUMN IF NOT EXISTS del_flag VARCHAR(64) DEFAULT '0';

-- OpportunitySuccessRate
CREATE TABLE IF NOT EXISTS crm_oppty_success_rate (
    success_rate_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_oppty_success_rate ADD COLUMN IF NOT EXISTS creator BIGINT;
ALTER TABLE crm_oppty_success_rate ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_oppty_success_rate ADD COLUMN IF NOT EXISTS last_editor BIGINT;
ALTER TABLE crm_oppty_success_rate ADD COLUMN IF NOT EXISTS last_time DATETIME;
ALTER TABLE crm_oppty_success_rate ADD COLUMN IF NOT EXISTS statistics_year VARCHAR(255);
ALTER TABLE crm_oppty_success_rate ADD COLUMN IF NOT EXISTS stage_id BIGINT;
ALTER TABLE crm_oppty_success_rate ADD COLUMN IF NOT EXISTS stage_name VARCHAR(255);
ALTER TABLE crm_oppty_success_rate ADD COLUMN IF NOT EXISTS product_id BIGINT;
ALTER TABLE crm_oppty_success_rate ADD COLUMN IF NOT EXISTS product_name VARCHAR(255);
ALTER TABLE crm_oppty_success_rate ADD COLUMN IF NOT EXISTS short_name VARCHAR(255);
ALTER TABLE crm_oppty_success_rate ADD COLUMN IF NOT EXISTS success_rate VARCHAR(64);
ALTER TABLE crm_oppty_success_rate ADD COLUMN IF NOT EXISTS order_number INT;
ALTER TABLE crm_oppty_success_rate ADD COLUMN IF NOT EXISTS stage_process_id BIGINT;

-- PriceManualEntity, CrmPriceManual2, CrmPriceManual1
CREATE TABLE IF NOT EXISTS crm_price_manual (
    price_manual_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_price_manual ADD COLUMN IF NOT EXISTS price_manual VARCHAR(255);
ALTER TABLE crm_price_manual ADD COLUMN IF NOT EXISTS is_stand VARCHAR(255);
ALTER TABLE crm_price_manual ADD COLUMN IF NOT EXISTS state VARCHAR(255);
ALTER TABLE crm_price_manual ADD COLUMN IF NOT EXISTS remark TEXT;
ALTER TABLE crm_price_manual ADD COLUMN IF NOT EXISTS create_person BIGINT;
ALTER TABLE crm_price_manual ADD COLUMN IF NOT EXISTS create_person_name VARCHAR(255);
ALTER TABLE crm_price_manual ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_price_manual ADD COLUMN IF NOT EXISTS change_person BIGINT;
ALTER TABLE crm_price_manual ADD COLUMN IF NOT EXISTS change_person_name VARCHAR(255);
ALTER TABLE crm_price_manual ADD COLUMN IF NOT EXISTS change_time DATETIME;
ALTER TABLE crm_price_manual ADD COLUMN IF NOT EXISTS own_department BIGINT;
ALTER TABLE crm_price_manual ADD COLUMN IF NOT EXISTS own_department_name VARCHAR(255);
ALTER TABLE crm_price_manual ADD COLUMN IF NOT EXISTS own_unit BIGINT;
ALTER TABLE crm_price_manual ADD COLUMN IF NOT EXISTS own_unit_name VARCHAR(255);
ALTER TABLE crm_price_manual ADD COLUMN IF NOT EXISTS order_number INT;
ALTER TABLE crm_price_manual ADD COLUMN IF NOT EXISTS del_flag VARCHAR(255) DEFAULT '0';
ALTER TABLE crm_price_manual ADD COLUMN IF NOT EXISTS track_time DATETIME;

-- ProcessUserDefaultEntity
CREATE TABLE IF NOT EXISTS crm_process_user_default (
    process_user_default_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_process_user_default ADD COLUMN IF NOT EXISTS user_id BIGINT;
ALTER TABLE crm_process_user_default ADD COLUMN IF NOT EXISTS process_id BIGINT;
ALTER TABLE crm_process_user_default ADD COLUMN IF NOT EXISTS module_id VARCHAR(64);

-- ProductPriceEntity, CrmProdouctPrice2, CrmProdouctPrice2, CrmProdouctPrice2, CrmProdouctPrice1, CrmProdouctPrice1
CREATE TABLE IF NOT EXISTS crm_prodouct_price (
    prodouct_price_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_prodouct_price ADD COLUMN IF NOT EXISTS product_price_number VARCHAR(255);
ALTER TABLE crm_prodouct_price ADD COLUMN IF NOT EXISTS price_manual_id BIGINT;
ALTER TABLE crm_prodouct_price ADD COLUMN IF NOT EXISTS price_manual_name VARCHAR(255);
ALTER TABLE crm_prodouct_price ADD COLUMN IF NOT EXISTS price DOUBLE;
ALTER TABLE crm_prodouct_price ADD COLUMN IF NOT EXISTS product_id BIGINT;
ALTER TABLE crm_prodouct_price ADD COLUMN IF NOT EXISTS product_name VARCHAR(255);
ALTER TABLE crm_prodouct_price ADD COLUMN IF NOT EXISTS remark TEXT;
ALTER TABLE crm_prodouct_price ADD COLUMN IF NOT EXISTS create_person BIGINT;
ALTER TABLE crm_prodouct_price ADD COLUMN IF NOT EXISTS create_person_name VARCHAR(255);
ALTER TABLE crm_prodouct_price ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_prodouct_price ADD COLUMN IF NOT EXISTS change_person BIGINT;
ALTER TABLE crm_prodouct_price ADD COLUMN IF NOT EXISTS change_person_name VARCHAR(255);
ALTER TABLE crm_prodouct_price ADD COLUMN IF NOT EXISTS change_time DATETIME;
ALTER TABLE crm_prodouct_price ADD COLUMN IF NOT EXISTS own_department BIGINT;
ALTER TABLE crm_prodouct_price ADD COLUMN IF NOT EXISTS own_department_name VARCHAR(255);
ALTER TABLE crm_prodouct_price ADD COLUMN IF NOT EXISTS own_unit BIGINT;
ALTER TABLE crm_prodouct_price ADD COLUMN IF NOT EXISTS own_unit_name VARCHAR(255);
ALTER TABLE crm_prodouct_price ADD COLUMN IF NOT EXISTS order_number BIGINT;
ALTER TABLE crm_prodouct_price ADD COLUMN IF NOT EXISTS state VARCHAR(255);
ALTER TABLE crm_prodouct_price ADD COLUMN IF NOT EXISTS del_flag VARCHAR(255) DEFAULT '0';
ALTER TABLE crm_prodouct_price ADD COLUMN IF NOT EXISTS track_time DATETIME;

-- Product, CrmProduct1, CrmProduct1Master, CrmProduct1Master, CrmProduct1
ALTER TABLE crm_product ADD COLUMN IF NOT EXISTS product_name VARCHAR(255);
ALTER TABLE crm_product ADD COLUMN IF NOT EXISTS product_number VARCHAR(255);
ALTER TABLE crm_product ADD COLUMN IF NOT EXISTS product_manager BIGINT;
ALTER TABLE crm_product ADD COLUMN IF NOT EXISTS product_manager_name VARCHAR(255);
ALTER TABLE crm_product ADD COLUMN IF NOT EXISTS product_type VARCHAR(255);
ALTER TABLE crm_product ADD COLUMN IF NOT EXISTS product_price DOUBLE;
ALTER TABLE crm_product ADD COLUMN IF NOT EXISTS measure VARCHAR(255);
ALTER TABLE crm_product ADD COLUMN IF NOT EXISTS product_describe TEXT;
ALTER TABLE crm_product ADD COLUMN IF NOT EXISTS is_put VARCHAR(255);
ALTER TABLE crm_product ADD COLUMN IF NOT EXISTS create_person BIGINT;
ALTER TABLE crm_product ADD COLUMN IF NOT EXISTS create_person_name VARCHAR(255);
ALTER TABLE crm_product ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_product ADD COLUMN IF NOT EXISTS create_department BIGINT;
ALTER TABLE crm_product ADD COLUMN IF NOT EXISTS create_department_name VARCHAR(255);
ALTER TABLE crm_product ADD COLUMN IF NOT EXISTS change_person BIGINT;
ALTER TABLE crm_product ADD COLUMN IF NOT EXISTS change_person_name VARCHAR(255);
ALTER TABLE crm_product ADD COLUMN IF NOT EXISTS change_time DATETIME;
ALTER TABLE crm_product ADD COLUMN IF NOT EXISTS own_department BIGINT;
ALTER TABLE crm_product ADD COLUMN IF NOT EXISTS own_department_name VARCHAR(255);
ALTER TABLE crm_product ADD COLUMN IF NOT EXISTS own_unit BIGINT;
ALTER TABLE crm_product ADD COLUMN IF NOT EXISTS own_unit_name VARCHAR(255);
ALTER TABLE crm_product ADD COLUMN IF NOT EXISTS order_number INT;
ALTER TABLE crm_product ADD COLUMN IF NOT EXISTS state VARCHAR(255);
ALTER TABLE crm_product ADD COLUMN IF NOT EXISTS del_flag VARCHAR(255) DEFAULT '0';
ALTER TABLE crm_product ADD COLUMN IF NOT EXISTS prc_id VARCHAR(255);
ALTER TABLE crm_product ADD COLUMN IF NOT EXISTS is_subsidy VARCHAR(255);
ALTER TABLE crm_product ADD COLUMN IF NOT EXISTS short_name VARCHAR(255);
ALTER TABLE crm_product ADD COLUMN IF NOT EXISTS folder_id VARCHAR(255);
ALTER TABLE crm_product ADD COLUMN IF NOT EXISTS product_category_id BIGINT;
ALTER TABLE crm_product ADD COLUMN IF NOT EXISTS specification_switch VARCHAR(255);
ALTER TABLE crm_product ADD COLUMN IF NOT EXISTS target_profile_switch VARCHAR(255);
ALTER TABLE crm_product ADD COLUMN IF NOT EXISTS security_level INT DEFAULT 1;
ALTER TABLE crm_product ADD COLUMN IF NOT EXISTS track_time DATETIME;

-- ProductManager, CrmProductManager1
CREATE TABLE IF NOT EXISTS crm_product_manager (
    product_manager_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_product_manager ADD COLUMN IF NOT EXISTS product_id BIGINT;
ALTER TABLE crm_product_manager ADD COLUMN IF NOT EXISTS manager_id BIGINT;
ALTER TABLE crm_product_manager ADD COLUMN IF NOT EXISTS manager_name VARCHAR(255);
ALTER TABLE crm_product_manager ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_product_manager ADD COLUMN IF NOT EXISTS create_person BIGINT;
ALTER TABLE crm_product_manager ADD COLUMN IF NOT EXISTS create_person_name VARCHAR(255);
ALTER TABLE crm_product_manager ADD COLUMN IF NOT EXISTS del_flag VARCHAR(255) DEFAULT '0';

-- CrmProductPush
CREATE TABLE IF NOT EXISTS crm_product_push (
    push_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_product_push ADD COLUMN IF NOT EXISTS product_id BIGINT;

-- ProductQuoteConfig
CREATE TABLE IF NOT EXISTS crm_product_quote_config (
    product_quote_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_product_quote_config ADD COLUMN IF NOT EXISTS product_id BIGINT;
ALTER TABLE crm_product_quote_config ADD COLUMN IF NOT EXISTS quote_person_id BIGINT;
ALTER TABLE crm_product_quote_config ADD COLUMN IF NOT EXISTS quote_person_name VARCHAR(255);

-- ProductTypeA
CREATE TABLE IF NOT EXISTS crm_product_type_a (
    id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_product_type_a ADD COLUMN IF NOT EXISTS product_id BIGINT;
ALTER TABLE crm_product_type_a ADD COLUMN IF NOT EXISTS show_order INT;

-- Quote, CrmQuote1, QuotationDetailBpmMaster
CREATE TABLE IF NOT EXISTS crm_quote (
    quote_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_quote ADD COLUMN IF NOT EXISTS quote_name VARCHAR(255);
ALTER TABLE crm_quote ADD COLUMN IF NOT EXISTS quote_number VARCHAR(255);
ALTER TABLE crm_quote ADD COLUMN IF NOT EXISTS customer_id BIGINT;
ALTER TABLE crm_quote ADD COLUMN IF NOT EXISTS customer_name VARCHAR(255);
ALTER TABLE crm_quote ADD COLUMN IF NOT EXISTS opportunity_id BIGINT;
ALTER TABLE crm_quote ADD COLUMN IF NOT EXISTS opportunity_name VARCHAR(255);
ALTER TABLE crm_quote ADD COLUMN IF NOT EXISTS subtotal VARCHAR(255);
ALTER TABLE crm_quote ADD COLUMN IF NOT EXISTS discount VARCHAR(255);
ALTER TABLE crm_quote ADD COLUMN IF NOT EXISTS total_price VARCHAR(255);
ALTER TABLE crm_quote ADD COLUMN IF NOT EXISTS quote_time VARCHAR(255);
ALTER TABLE crm_quote ADD COLUMN IF NOT EXISTS state VARCHAR(255);
ALTER TABLE crm_quote ADD COLUMN IF NOT EXISTS contact_id VARCHAR(255);
ALTER TABLE crm_quote ADD COLUMN IF NOT EXISTS contact_name VARCHAR(255);
ALTER TABLE crm_quote ADD COLUMN IF NOT EXISTS telephone VARCHAR(255);
ALTER TABLE crm_quote ADD COLUMN IF NOT EXISTS email VARCHAR(255);
ALTER TABLE crm_quote ADD COLUMN IF NOT EXISTS is_synchro VARCHAR(255);
ALTER TABLE crm_quote ADD COLUMN IF NOT EXISTS remark TEXT;
ALTER TABLE crm_quote ADD COLUMN IF NOT EXISTS create_person VARCHAR(255);
ALTER TABLE crm_quote ADD COLUMN IF NOT EXISTS create_person_name VARCHAR(255);
ALTER TABLE crm_quote ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_quote ADD COLUMN IF NOT EXISTS change_person VARCHAR(255);
ALTER TABLE crm_quote ADD COLUMN IF NOT EXISTS change_person_name VARCHAR(255);
ALTER TABLE crm_quote ADD COLUMN IF NOT EXISTS change_time VARCHAR(255);
ALTER TABLE crm_quote ADD COLUMN IF NOT EXISTS own_department VARCHAR(255);
ALTER TABLE crm_quote ADD COLUMN IF NOT EXISTS own_department_name VARCHAR(255);
ALTER TABLE crm_quote ADD COLUMN IF NOT EXISTS own_unit VARCHAR(255);
ALTER TABLE crm_quote ADD COLUMN IF NOT EXISTS own_unit_name VARCHAR(255);
ALTER TABLE crm_quote ADD COLUMN IF NOT EXISTS order_number INT;
ALTER TABLE crm_quote ADD COLUMN IF NOT EXISTS del_flag VARCHAR(255) DEFAULT '0';
ALTER TABLE crm_quote ADD COLUMN IF NOT EXISTS quote_date DATETIME;
ALTER TABLE crm_quote ADD COLUMN IF NOT EXISTS quote_discount DECIMAL(20,4);
ALTER TABLE crm_quote ADD COLUMN IF NOT EXISTS quote_total_price DECIMAL(20,4);
ALTER TABLE crm_quote ADD COLUMN IF NOT EXISTS price_list_id BIGINT;
ALTER TABLE crm_quote ADD COLUMN IF NOT EXISTS project_difficult VARCHAR(255);
ALTER TABLE crm_quote ADD COLUMN IF NOT EXISTS high_work_description VARCHAR(255);
ALTER TABLE crm_quote ADD COLUMN IF NOT EXISTS other_description VARCHAR(255);
ALTER TABLE crm_quote ADD COLUMN IF NOT EXISTS sale_advise_price VARCHAR(255);
ALTER TABLE crm_quote ADD COLUMN IF NOT EXISTS initiator BIGINT;
ALTER TABLE crm_quote ADD COLUMN IF NOT EXISTS quote_no VARCHAR(64);
ALTER TABLE crm_quote ADD COLUMN IF NOT EXISTS last_time DATETIME;
ALTER TABLE crm_quote ADD COLUMN IF NOT EXISTS flow_status VARCHAR(64);
ALTER TABLE crm_quote ADD COLUMN IF NOT EXISTS department_id BIGINT;
ALTER TABLE crm_quote ADD COLUMN IF NOT EXISTS principal_name VARCHAR(255);
ALTER TABLE crm_quote ADD COLUMN IF NOT EXISTS principal_id BIGINT;
ALTER TABLE crm_quote ADD COLUMN IF NOT EXISTS process_start_time DATETIME;
ALTER TABLE crm_quote ADD COLUMN IF NOT EXISTS process_end_time DATETIME;
ALTER TABLE crm_quote ADD COLUMN IF NOT EXISTS last_editor BIGINT;
ALTER TABLE crm_quote ADD COLUMN IF NOT EXISTS creator BIGINT;
ALTER TABLE crm_quote ADD COLUMN IF NOT EXISTS department_name VARCHAR(255);
ALTER TABLE crm_quote ADD COLUMN IF NOT EXISTS proc_inst_id VARCHAR(64);
ALTER TABLE crm_quote ADD COLUMN IF NOT EXISTS last_editor_name VARCHAR(255);
ALTER TABLE crm_quote ADD COLUMN IF NOT EXISTS price_list_name VARCHAR(255);
ALTER TABLE crm_quote ADD COLUMN IF NOT EXISTS creator_name VARCHAR(255);
ALTER TABLE crm_quote ADD COLUMN IF NOT EXISTS create_department BIGINT;
ALTER TABLE crm_quote ADD COLUMN IF NOT EXISTS create_department_name VARCHAR(255);

-- QuoteDetailEntity, CrmQuoteDetail
CREATE TABLE IF NOT EXISTS crm_quote_detail (
    quote_detail_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_quote_detail ADD COLUMN IF NOT EXISTS quote_detail_number TEXT;
ALTER TABLE crm_quote_detail ADD COLUMN IF NOT EXISTS quote_id BIGINT;
ALTER TABLE crm_quote_detail ADD COLUMN IF NOT EXISTS product_id BIGINT;
ALTER TABLE crm_quote_detail ADD COLUMN IF NOT EXISTS product_name VARCHAR(255);
ALTER TABLE crm_quote_detail ADD COLUMN IF NOT EXISTS standard_price VARCHAR(255);
ALTER TABLE crm_quote_detail ADD COLUMN IF NOT EXISTS sell_price VARCHAR(255);
ALTER TABLE crm_quote_detail ADD COLUMN IF NOT EXISTS product_number VARCHAR(64);
ALTER TABLE crm_quote_detail ADD COLUMN IF NOT EXISTS product_subtotal VARCHAR(255);
ALTER TABLE crm_quote_detail ADD COLUMN IF NOT EXISTS discount VARCHAR(255);
ALTER TABLE crm_quote_detail ADD COLUMN IF NOT EXISTS product_total VARCHAR(255);
ALTER TABLE crm_quote_detail ADD COLUMN IF NOT EXISTS remark TEXT;
ALTER TABLE crm_quote_detail ADD COLUMN IF NOT EXISTS create_person BIGINT;
ALTER TABLE crm_quote_detail ADD COLUMN IF NOT EXISTS create_person_name VARCHAR(255);
ALTER TABLE crm_quote_detail ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_quote_detail ADD COLUMN IF NOT EXISTS change_person BIGINT;
ALTER TABLE crm_quote_detail ADD COLUMN IF NOT EXISTS change_person_name VARCHAR(255);
ALTER TABLE crm_quote_detail ADD COLUMN IF NOT EXISTS change_time DATETIME;
ALTER TABLE crm_quote_detail ADD COLUMN IF NOT EXISTS own_department BIGINT;
ALTER TABLE crm_quote_detail ADD COLUMN IF NOT EXISTS own_department_name VARCHAR(255);
ALTER TABLE crm_quote_detail ADD COLUMN IF NOT EXISTS own_unit BIGINT;
ALTER TABLE crm_quote_detail ADD COLUMN IF NOT EXISTS own_unit_name VARCHAR(255);
ALTER TABLE crm_quote_detail ADD COLUMN IF NOT EXISTS order_number VARCHAR(64);
ALTER TABLE crm_quote_detail ADD COLUMN IF NOT EXISTS state VARCHAR(64);
ALTER TABLE crm_quote_detail ADD COLUMN IF NOT EXISTS del_flag VARCHAR(64) DEFAULT '0';
ALTER TABLE crm_quote_detail ADD COLUMN IF NOT EXISTS list_price DECIMAL(20,4);
ALTER TABLE crm_quote_detail ADD COLUMN IF NOT EXISTS sale_price DECIMAL(20,4);
ALTER TABLE crm_quote_detail ADD COLUMN IF NOT EXISTS sale_total_amount DECIMAL(20,4);
ALTER TABLE crm_quote_detail ADD COLUMN IF NOT EXISTS creator BIGINT;
ALTER TABLE crm_quote_detail ADD COLUMN IF NOT EXISTS last_editor BIGINT;
ALTER TABLE crm_quote_detail ADD COLUMN IF NOT EXISTS last_time DATETIME;
ALTER TABLE crm_quote_detail ADD COLUMN IF NOT EXISTS spec_id BIGINT;
ALTER TABLE crm_quote_detail ADD COLUMN IF NOT EXISTS spec_name VARCHAR(255);
ALTER TABLE crm_quote_detail ADD COLUMN IF NOT EXISTS custom_fee DECIMAL(20,4);
ALTER TABLE crm_quote_detail ADD COLUMN IF NOT EXISTS implementation_fee DECIMAL(20,4);
ALTER TABLE crm_quote_detail ADD COLUMN IF NOT EXISTS external_procurement_fee DECIMAL(20,4);
ALTER TABLE crm_quote_detail ADD COLUMN IF NOT EXISTS estimated_gross_margin VARCHAR(255);
ALTER TABLE crm_quote_detail ADD COLUMN IF NOT EXISTS estimated_gross_not_margin VARCHAR(255);
ALTER TABLE crm_quote_detail ADD COLUMN IF NOT EXISTS business_trip_fee VARCHAR(255);

-- RequirementDetailEntity
CREATE TABLE IF NOT EXISTS crm_requirement_detail (
    detail_field_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_requirement_detail ADD COLUMN IF NOT EXISTS requirement_id BIGINT;
ALTER TABLE crm_requirement_detail ADD COLUMN IF NOT EXISTS field_id BIGINT;
ALTER TABLE crm_requirement_detail ADD COLUMN IF NOT EXISTS field_value TEXT;
ALTER TABLE crm_requirement_detail ADD COLUMN IF NOT EXISTS value_detail TEXT;
ALTER TABLE crm_requirement_detail ADD COLUMN IF NOT EXISTS extended_col1 VARCHAR(255);
ALTER TABLE crm_requirement_detail ADD COLUMN IF NOT EXISTS creator BIGINT;
ALTER TABLE crm_requirement_detail ADD COLUMN IF NOT EXISTS creator_name VARCHAR(255);
ALTER TABLE crm_requirement_detail ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_requirement_detail ADD COLUMN IF NOT EXISTS last_editor_id BIGINT;
ALTER TABLE crm_requirement_detail ADD COLUMN IF NOT EXISTS last_editor_name VARCHAR(255);
ALTER TABLE crm_requirement_detail ADD COLUMN IF NOT EXISTS last_time DATETIME;

-- RequirementRecordEntity
CREATE TABLE IF NOT EXISTS crm_requirement_record (
    record_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_requirement_record ADD COLUMN IF NOT EXISTS requirement_id BIGINT;
ALTER TABLE crm_requirement_record ADD COLUMN IF NOT EXISTS requirement_code VARCHAR(64);
ALTER TABLE crm_requirement_record ADD COLUMN IF NOT EXISTS product_name VARCHAR(255);
ALTER TABLE crm_requirement_record ADD COLUMN IF NOT EXISTS opportunity_id BIGINT;
ALTER TABLE crm_requirement_record ADD COLUMN IF NOT EXISTS operation_type VARCHAR(64);
ALTER TABLE crm_requirement_record ADD COLUMN IF NOT EXISTS change_before VARCHAR(255);
ALTER TABLE crm_requirement_record ADD COLUMN IF NOT EXISTS change_after VARCHAR(255);
ALTER TABLE crm_requirement_record ADD COLUMN IF NOT EXISTS change_field VARCHAR(255);
ALTER TABLE crm_requirement_record ADD COLUMN IF NOT EXISTS creator BIGINT;
ALTER TABLE crm_requirement_record ADD COLUMN IF NOT EXISTS creator_name VARCHAR(255);
ALTER TABLE crm_requirement_record ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_requirement_record ADD COLUMN IF NOT EXISTS additional_content TEXT;

-- StageContent
CREATE TABLE IF NOT EXISTS crm_stage_content (
    content_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_stage_content ADD COLUMN IF NOT EXISTS customer_stage_id BIGINT;
ALTER TABLE crm_stage_content ADD COLUMN IF NOT EXISTS field_name VARCHAR(255);
ALTER TABLE crm_stage_content ADD COLUMN IF NOT EXISTS field_label VARCHAR(255);
ALTER TABLE crm_stage_content ADD COLUMN IF NOT EXISTS is_required VARCHAR(64);
ALTER TABLE crm_stage_content ADD COLUMN IF NOT EXISTS order_number INT;
ALTER TABLE crm_stage_content ADD COLUMN IF NOT EXISTS del_flag VARCHAR(64) DEFAULT '0';

-- StageCrossingEntity
CREATE TABLE IF NOT EXISTS crm_stage_crossing (
    stage_crossing_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_stage_crossing ADD COLUMN IF NOT EXISTS stage_id BIGINT;
ALTER TABLE crm_stage_crossing ADD COLUMN IF NOT EXISTS process_id BIGINT;
ALTER TABLE crm_stage_crossing ADD COLUMN IF NOT EXISTS stage_type VARCHAR(64);
ALTER TABLE crm_stage_crossing ADD COLUMN IF NOT EXISTS must_complete VARCHAR(255);

-- StageKeyTaskEntity
CREATE TABLE IF NOT EXISTS crm_stage_key_task (
    stage_task_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_stage_key_task ADD COLUMN IF NOT EXISTS stage_id BIGINT;
ALTER TABLE crm_stage_key_task ADD COLUMN IF NOT EXISTS process_id BIGINT;
ALTER TABLE crm_stage_key_task ADD COLUMN IF NOT EXISTS task_name VARCHAR(255);
ALTER TABLE crm_stage_key_task ADD COLUMN IF NOT EXISTS check_time VARCHAR(64);
ALTER TABLE crm_stage_key_task ADD COLUMN IF NOT EXISTS task_type VARCHAR(64);
ALTER TABLE crm_stage_key_task ADD COLUMN IF NOT EXISTS order_number VARCHAR(64);
ALTER TABLE crm_stage_key_task ADD COLUMN IF NOT EXISTS task_description VARCHAR(255);

-- StageProcessEntity
CREATE TABLE IF NOT EXISTS crm_stage_process (
    stage_process_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_stage_process ADD COLUMN IF NOT EXISTS process_name VARCHAR(255);
ALTER TABLE crm_stage_process ADD COLUMN IF NOT EXISTS module_id VARCHAR(64);
ALTER TABLE crm_stage_process ADD COLUMN IF NOT EXISTS permission_scope VARCHAR(64);
ALTER TABLE crm_stage_process ADD COLUMN IF NOT EXISTS success_rate_switch VARCHAR(64);
ALTER TABLE crm_stage_process ADD COLUMN IF NOT EXISTS publish_status VARCHAR(64);
ALTER TABLE crm_stage_process ADD COLUMN IF NOT EXISTS publish_time DATETIME;
ALTER TABLE crm_stage_process ADD COLUMN IF NOT EXISTS del_flag VARCHAR(64) DEFAULT '0';
ALTER TABLE crm_stage_process ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE crm_stage_process ADD COLUMN IF NOT EXISTS last_time DATETIME;
ALTER TABLE crm_stage_process ADD COLUMN IF NOT EXISTS creator BIGINT;
ALTER TABLE crm_stage_process ADD COLUMN IF NOT EXISTS creator_name VARCHAR(255);
ALTER TABLE crm_stage_process ADD COLUMN IF NOT EXISTS last_editor BIGINT;
ALTER TABLE crm_stage_process ADD COLUMN IF NOT EXISTS last_editor_name VARCHAR(255);
ALTER TABLE crm_stage_process ADD COLUMN IF NOT EXISTS remark TEXT;
ALTER TABLE crm_stage_process ADD COLUMN IF NOT EXISTS is_default VARCHAR(64);

-- StageProcessPermissionEntity
CREATE TABLE IF NOT EXISTS crm_stage_process_permission (
    permission_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_stage_process_permission ADD COLUMN IF NOT EXISTS process_id BIGINT;
ALTER TABLE crm_stage_process_permission ADD COLUMN IF NOT EXISTS type VARCHAR(64);
ALTER TABLE crm_stage_process_permission ADD COLUMN IF NOT EXISTS business_id BIGINT;

-- StageTaskDetailEntity
CREATE TABLE IF NOT EXISTS crm_stage_task_detail (
    task_detail_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_stage_task_detail ADD COLUMN IF NOT EXISTS stage_task_id BIGINT;
ALTER TABLE crm_stage_task_detail ADD COLUMN IF NOT EXISTS process_id BIGINT;
ALTER TABLE crm_stage_task_detail ADD COLUMN IF NOT EXISTS stage_id BIGINT;
ALTER TABLE crm_stage_task_detail ADD COLUMN IF NOT EXISTS field_id BIGINT;
ALTER TABLE crm_stage_task_detail ADD COLUMN IF NOT EXISTS field_name VARCHAR(255);
ALTER TABLE crm_stage_task_detail ADD COLUMN IF NOT EXISTS required VARCHAR(255);
ALTER TABLE crm_stage_task_detail ADD COLUMN IF NOT EXISTS order_number VARCHAR(64);

-- StageTaskOpptyRelationEntity
CREATE TABLE IF NOT EXISTS crm_stage_task_oppty_relation (
    sto_relation_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_stage_task_oppty_relation ADD COLUMN IF NOT EXISTS opportunity_id BIGINT;
ALTER TABLE crm_stage_task_oppty_relation ADD COLUMN IF NOT EXISTS task_detail_id BIGINT;
ALTER TABLE crm_stage_task_oppty_relation ADD COLUMN IF NOT EXISTS process_id BIGINT;
ALTER TABLE crm_stage_task_oppty_relation ADD COLUMN IF NOT EXISTS is_completed VARCHAR(64);

-- Bid, Zcbid
CREATE TABLE IF NOT EXISTS t_jxdzn_bid (
    bid_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE t_jxdzn_bid ADD COLUMN IF NOT EXISTS bid_number VARCHAR(64);
ALTER TABLE t_jxdzn_bid ADD COLUMN IF NOT EXISTS bid_name VARCHAR(255);
ALTER TABLE t_jxdzn_bid ADD COLUMN IF NOT EXISTS opportunity_id BIGINT;
ALTER TABLE t_jxdzn_bid ADD COLUMN IF NOT EXISTS opportunity_name VARCHAR(255);
ALTER TABLE t_jxdzn_bid ADD COLUMN IF NOT EXISTS customer_id BIGINT;
ALTER TABLE t_jxdzn_bid ADD COLUMN IF NOT EXISTS customer_name VARCHAR(255);
ALTER TABLE t_jxdzn_bid ADD COLUMN IF NOT EXISTS agent_id VARCHAR(64);
ALTER TABLE t_jxdzn_bid ADD COLUMN IF NOT EXISTS agent_name VARCHAR(255);
ALTER TABLE t_jxdzn_bid ADD COLUMN IF NOT EXISTS bid_type VARCHAR(64);
ALTER TABLE t_jxdzn_bid ADD COLUMN IF NOT EXISTS bid_start_time DATETIME;
ALTER TABLE t_jxdzn_bid ADD COLUMN IF NOT EXISTS bid_purchase_end_time DATETIME;
ALTER TABLE t_jxdzn_bid ADD COLUMN IF NOT EXISTS bid_submit_end_time DATETIME;
ALTER TABLE t_jxdzn_bid ADD COLUMN IF NOT EXISTS bid_submit_location VARCHAR(255);
ALTER TABLE t_jxdzn_bid ADD COLUMN IF NOT EXISTS charge_person BIGINT;
ALTER TABLE t_jxdzn_bid ADD COLUMN IF NOT EXISTS charge_person_name VARCHAR(255);
ALTER TABLE t_jxdzn_bid ADD COLUMN IF NOT EXISTS own_department BIGINT;
ALTER TABLE t_jxdzn_bid ADD COLUMN IF NOT EXISTS own_department_name VARCHAR(255);
ALTER TABLE t_jxdzn_bid ADD COLUMN IF NOT EXISTS own_unit BIGINT;
ALTER TABLE t_jxdzn_bid ADD COLUMN IF NOT EXISTS own_unit_name VARCHAR(255);
ALTER TABLE t_jxdzn_bid ADD COLUMN IF NOT EXISTS remark TEXT;
ALTER TABLE t_jxdzn_bid ADD COLUMN IF NOT EXISTS create_user BIGINT;
ALTER TABLE t_jxdzn_bid ADD COLUMN IF NOT EXISTS create_user_name VARCHAR(255);
ALTER TABLE t_jxdzn_bid ADD COLUMN IF NOT EXISTS create_department BIGINT;
ALTER TABLE t_jxdzn_bid ADD COLUMN IF NOT EXISTS create_department_name VARCHAR(255);
ALTER TABLE t_jxdzn_bid ADD COLUMN IF NOT EXISTS create_unit BIGINT;
ALTER TABLE t_jxdzn_bid ADD COLUMN IF NOT EXISTS create_unit_name VARCHAR(255);
ALTER TABLE t_jxdzn_bid ADD COLUMN IF NOT EXISTS create_time DATETIME;
ALTER TABLE t_jxdzn_bid ADD COLUMN IF NOT EXISTS update_user BIGINT;
ALTER TABLE t_jxdzn_bid ADD COLUMN IF NOT EXISTS update_user_name VARCHAR(255);
ALTER TABLE t_jxdzn_bid ADD COLUMN IF NOT EXISTS update_time DATETIME;
ALTER TABLE t_jxdzn_bid ADD COLUMN IF NOT EXISTS bid_bond DECIMAL(20,4);
ALTER TABLE t_jxdzn_bid ADD COLUMN IF NOT EXISTS del_state VARCHAR(64);
ALTER TABLE t_jxdzn_bid ADD COLUMN IF NOT EXISTS bid_end_time DATETIME;
ALTER TABLE t_jxdzn_bid ADD COLUMN IF NOT EXISTS state VARCHAR(64);
ALTER TABLE t_jxdzn_bid ADD COLUMN IF NOT EXISTS result_type VARCHAR(64);
ALTER TABLE t_jxdzn_bid ADD COLUMN IF NOT EXISTS result_time DATETIME;
ALTER TABLE t_jxdzn_bid ADD COLUMN IF NOT EXISTS result_remark TEXT;
ALTER TABLE t_jxdzn_bid ADD COLUMN IF NOT EXISTS result_reason TEXT;
ALTER TABLE t_jxdzn_bid ADD COLUMN IF NOT EXISTS contact_name VARCHAR(255);
ALTER TABLE t_jxdzn_bid ADD COLUMN IF NOT EXISTS mobile_phone VARCHAR(64);
ALTER TABLE t_jxdzn_bid ADD COLUMN IF NOT EXISTS importance VARCHAR(255);
ALTER TABLE t_jxdzn_bid ADD COLUMN IF NOT EXISTS bid_open_date DATE;
ALTER TABLE t_jxdzn_bid ADD COLUMN IF NOT EXISTS security_level INT DEFAULT 1;
ALTER TABLE t_jxdzn_bid ADD COLUMN IF NOT EXISTS bid_stage VARCHAR(255);
ALTER TABLE t_jxdzn_bid ADD COLUMN IF NOT EXISTS bid_amount DECIMAL(20,4);
ALTER TABLE t_jxdzn_bid ADD COLUMN IF NOT EXISTS flow_status VARCHAR(64);
ALTER TABLE t_jxdzn_bid ADD COLUMN IF NOT EXISTS process_state VARCHAR(64);
ALTER TABLE t_jxdzn_bid ADD COLUMN IF NOT EXISTS process_key VARCHAR(64);
ALTER TABLE t_jxdzn_bid ADD COLUMN IF NOT EXISTS process_node VARCHAR(255);
ALTER TABLE t_jxdzn_bid ADD COLUMN IF NOT EXISTS process_inst_id VARCHAR(64);
ALTER TABLE t_jxdzn_bid ADD COLUMN IF NOT EXISTS process_start_time DATETIME;
ALTER TABLE t_jxdzn_bid ADD COLUMN IF NOT EXISTS process_end_time DATETIME;
ALTER TABLE t_jxdzn_bid ADD COLUMN IF NOT EXISTS report_price_number VARCHAR(64);

-- BidFile
CREATE TABLE IF NOT EXISTS t_jxdzn_bid_file (
    id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE t_jxdzn_bid_file ADD COLUMN IF NOT EXISTS bid_id BIGINT;
ALTER TABLE t_jxdzn_bid_file ADD COLUMN IF NOT EXISTS bid_stage VARCHAR(255);
ALTER TABLE t_jxdzn_bid_file ADD COLUMN IF NOT EXISTS file_id BIGINT;

-- BidQuote
CREATE TABLE IF NOT EXISTS t_jxdzn_bid_quote (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY
);
ALTER TABLE t_jxdzn_bid_quote MODIFY id BIGINT NOT NULL AUTO_INCREMENT;
ALTER TABLE t_jxdzn_bid_quote ADD COLUMN IF NOT EXISTS bid_id BIGINT;
ALTER TABLE t_jxdzn_bid_quote ADD COLUMN IF NOT EXISTS quote_id BIGINT;
ALTER TABLE t_jxdzn_bid_quote ADD COLUMN IF NOT EXISTS create_user BIGINT;
ALTER TABLE t_jxdzn_bid_quote ADD COLUMN IF NOT EXISTS create_user_name VARCHAR(255);
ALTER TABLE t_jxdzn_bid_quote ADD COLUMN IF NOT EXISTS create_department BIGINT;
ALTER TABLE t_jxdzn_bid_quote ADD COLUMN IF NOT EXISTS create_department_name VARCHAR(255);
ALTER TABLE t_jxdzn_bid_quote ADD COLUMN IF NOT EXISTS create_time DATETIME;
-- raw copies of added leads (OpportunityMapper.saveAddLeadsInfo)
CREATE TABLE IF NOT EXISTS crm_add_leads_info (
    id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_add_leads_info ADD COLUMN IF NOT EXISTS json LONGTEXT;
ALTER TABLE crm_add_leads_info ADD COLUMN IF NOT EXISTS resource VARCHAR(64);
ALTER TABLE crm_add_leads_info ADD COLUMN IF NOT EXISTS create_time DATETIME;

-- fields a stage task can check (StageProcessMapper.getTaskField / selectFieldByIds)
CREATE TABLE IF NOT EXISTS crm_stage_task_field (
    field_id BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE crm_stage_task_field ADD COLUMN IF NOT EXISTS module_id VARCHAR(64);
ALTER TABLE crm_stage_task_field ADD COLUMN IF NOT EXISTS field_name VARCHAR(255);
ALTER TABLE crm_stage_task_field ADD COLUMN IF NOT EXISTS file_info_group VARCHAR(255);
ALTER TABLE crm_stage_task_field ADD COLUMN IF NOT EXISTS field_describe VARCHAR(255);
ALTER TABLE crm_stage_task_field ADD COLUMN IF NOT EXISTS value_type VARCHAR(64);
ALTER TABLE crm_stage_task_field ADD COLUMN IF NOT EXISTS dic_type_name VARCHAR(255);
ALTER TABLE crm_stage_task_field ADD COLUMN IF NOT EXISTS order_number INT;

-- run parameters the opportunity area reads by key (CrmBaseConfigBoService.getCrmBaseConfigByKey)
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
VALUES (810001, '开启商机公海池', 'open_pool', '0');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
VALUES (810002, '商机赢率配置', 'success_rate_config',
        '{"modelsInUse":"1","defaultModel":"1","modelOneConfig":{},"modelTwoConfig":{"successRateDic":[]}}');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
VALUES (810003, '提前开工阶段', 'stage_config', '-1');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
VALUES (810004, '销售考核阶段', 'sales_kpi_stage', '-1');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
VALUES (810005, '可挂起的商机状态', 'opportunity_pend', '1');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
VALUES (810006, 'AI预测商机阶段', 'ai_predict_stage', '0');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
VALUES (810007, 'LIMS产品分类', 'lims_product_category_id', '[]');

-- code rules the opportunity area numbers with (ISysCodeRuleRefService / CommonService.getNumber)
INSERT IGNORE INTO sys_code_rule (rule_code, rule_name, rule_prefix, date_pattern, serial_length, current_value)
VALUES ('OPPORTUNITY_REQUIREMENT_CODE', '商机需求编号', 'XQ', 'yyyyMMdd', 4, 0);
INSERT IGNORE INTO sys_code_rule (rule_code, rule_name, rule_prefix, date_pattern, serial_length, current_value)
VALUES ('CP', '产品价格编号', 'CP', 'yyyyMMdd', 4, 0);
INSERT IGNORE INTO sys_code_rule (rule_code, rule_name, rule_prefix, date_pattern, serial_length, current_value)
VALUES ('CRM_PRODUCT_ORDER_CODE', '产品排序号', NULL, NULL, 0, 0);
INSERT IGNORE INTO sys_code_rule (rule_code, rule_name, rule_prefix, date_pattern, serial_length, current_value)
VALUES ('CRM_PRODUCT_SPEC_NUMBER', '产品规格编号', 'GG', 'yyyyMMdd', 4, 0);

-- 消息模板（IMessageTemplateService.getMessagePushList）：6 商机释放至公海池提醒（发给原负责人）；推送方向 1 系统消息，2 移动端卡片
INSERT IGNORE INTO CRM_MESSAGE_TEMPLATE (TEMPLATE_ID, TEMPLATE_KEY, MODULE_ID, PUSH_DIRECTION, MESSAGE_TITLE, MESSAGE_CONTENT)
VALUES ('810061', '6', NULL, '1', '商机释放提醒', '【商机释放提醒】${userName}将您负责的商机【${opportunityName}】释放至${poolName}公海池，请知悉。');
INSERT IGNORE INTO CRM_MESSAGE_TEMPLATE (TEMPLATE_ID, TEMPLATE_KEY, MODULE_ID, PUSH_DIRECTION, MESSAGE_TITLE, MESSAGE_CONTENT)
VALUES ('810062', '6', NULL, '2', '商机释放提醒', '${userName}将您负责的商机【${opportunityName}】释放至${poolName}公海池，请知悉。');
INSERT IGNORE INTO CRM_MESSAGE_PUSH (PUSH_ID, TEMPLATE_KEY, BUSINESS_TYPE) VALUES ('810061', '6', '2');

-- the default stage process (is_default '1': web leads made into opportunities and the opportunity import take it), published
-- for opportunities (module 2) and seen by all; its stages are the opportunity_stage values, each stage's id and stage_name_value
-- the value the code compares with: start 00, ongoing 10, won 20, lost 21, abandoned 22, closed (turned customer) 23 (搁置 ...802
-- has no stage type that the code reads and is left out); each working stage may be closed by any of the four; the start stage 调查
-- has id 0, the stage a web lead's opportunity is given (/leads/add), and no stage has id 1, the product analysis's in-progress total
INSERT IGNORE INTO crm_stage_process (stage_process_id, process_name, module_id, permission_scope, publish_status, publish_time, del_flag,
                                      create_time, last_time, is_default)
VALUES (810100, '默认流程', '2', '0', '1', NOW(), '0', NOW(), NOW(), '1');
INSERT IGNORE INTO crm_opportunity_stage (customer_stage_id, customer_stage_name, stage_name_value, order_number, del_flag, stage_process_id,
                                          stage_type, success_rate)
VALUES (0, '调查', '1', 1, '0', 810100, '00', 10),
       (2, '需求', '2', 2, '0', 810100, '10', 20),
       (3, '提案', '3', 3, '0', 810100, '10', 30),
       (4, '方案', '4', 4, '0', 810100, '10', 40),
       (5, '谈判', '5', 5, '0', 810100, '10', 50),
       (6, '签约', '6', 6, '0', 810100, '10', 60),
       (7, '招采', '7', 7, '0', 810100, '10', 70),
       (9223372036854775801, '赢单', '9223372036854775801', 8, '0', 810100, '20', 100),
       (9223372036854775803, '输单', '9223372036854775803', 9, '0', 810100, '21', 0),
       (9223372036854775806, '放弃', '9223372036854775806', 10, '0', 810100, '22', 0),
       (9223372036854775807, '关闭', '9223372036854775807', 11, '0', 810100, '23', 0);
INSERT IGNORE INTO crm_stage_crossing (stage_crossing_id, stage_id, process_id, stage_type, must_complete)
SELECT 810100 + s.customer_stage_id * 10 + t.n, s.customer_stage_id, 810100, t.stage_type, '0'
FROM crm_opportunity_stage s
JOIN (SELECT 1 AS n, '20' AS stage_type UNION ALL SELECT 2, '21' UNION ALL SELECT 3, '22' UNION ALL SELECT 4, '23') t
WHERE s.stage_process_id = 810100 AND s.stage_type IN ('00', '10')
  AND NOT EXISTS (SELECT 1 FROM crm_stage_crossing c WHERE c.process_id = 810100);
