-- Tables of the knowledge graph's database (data source "graph", ${DB_NAME}_graph; made at start by its
-- init.schema, not by spring.sql.init). The graph services (@HussarDs("graph")) copy the CRM's customers,
-- opportunities, contacts, competitors, products, labels, opportunity products, competitor analyses,
-- follow-up records, campaigns, users, roles and organisations into it (columns as in the CRM database),
-- read the dictionaries, regions (both the base rows of db/010_core_shared.sql, its init.data) and contracts
-- there and write the graph's own tables, the scores and the weight rules.

-- CustomerEntity
CREATE TABLE IF NOT EXISTS crm_customer (
    customer_id BIGINT NOT NULL PRIMARY KEY,
    record_id BIGINT,
    customer_name VARCHAR(255),
    customer_code VARCHAR(255),
    charge_person_id BIGINT,
    charge_person_name VARCHAR(255),
    customer_referred_name VARCHAR(255),
    customer_attribute VARCHAR(255),
    trade VARCHAR(255),
    customer_type VARCHAR(255),
    telephone VARCHAR(255),
    website VARCHAR(255),
    staff_number VARCHAR(255),
    enterprise_describe TEXT,
    campaign_id BIGINT,
    campaign_name VARCHAR(255),
    next_time DATETIME,
    superior_customer_id VARCHAR(255),
    superior_customer_name VARCHAR(255),
    remark TEXT,
    customer_origin VARCHAR(255),
    province VARCHAR(255),
    city VARCHAR(255),
    county VARCHAR(255),
    address_detail TEXT,
    create_person BIGINT,
    create_person_name VARCHAR(255),
    create_time DATETIME,
    change_person BIGINT,
    change_person_name VARCHAR(255),
    change_time DATETIME,
    own_department BIGINT,
    own_department_name VARCHAR(255),
    own_unit BIGINT,
    own_unit_name VARCHAR(255),
    order_number INT,
    state VARCHAR(255),
    del_flag VARCHAR(255) DEFAULT '0',
    cust_level VARCHAR(255),
    track_time DATETIME,
    last_revenue VARCHAR(255),
    region_label TEXT,
    disable_repeat VARCHAR(255),
    other_trade VARCHAR(255),
    label_id TEXT,
    ai_tags TEXT,
    agent_id BIGINT,
    agent_name VARCHAR(255),
    create_department BIGINT,
    create_department_name VARCHAR(255),
    customer_stage VARCHAR(255),
    corporate_scale VARCHAR(255),
    corporate_impact VARCHAR(255),
    listing_status VARCHAR(255),
    customer_relation VARCHAR(255),
    customer_risk VARCHAR(255),
    customer_risk_point VARCHAR(255),
    other_risk_point VARCHAR(255),
    customer_alias VARCHAR(255),
    recycle_time DATE,
    resource_pool_id BIGINT,
    claim_time DATETIME,
    claim_user_id BIGINT,
    claim_user_name VARCHAR(255),
    allocate_time DATETIME,
    allocate_user_id BIGINT,
    allocate_user_name VARCHAR(255),
    security_level INT DEFAULT 1,
    open_id VARCHAR(255)
);

-- OpportunityEntity
CREATE TABLE IF NOT EXISTS crm_opportunity (
    opportunity_id BIGINT NOT NULL PRIMARY KEY,
    record_id BIGINT,
    opportunity_no TEXT,
    opportunity_name TEXT,
    charge_person_id BIGINT,
    charge_person_name TEXT,
    customer_id BIGINT,
    customer_name TEXT,
    partner TEXT,
    partner_name TEXT,
    customer_group_id BIGINT,
    customer_stage_id BIGINT,
    customer_internal_stage TEXT,
    progress TEXT,
    opopportunity_type TEXT,
    opopportunity_from TEXT,
    campaign_id BIGINT,
    campaign_name TEXT,
    plan_sign_time DATE,
    opportunity_amount DECIMAL(20,2),
    price_manual_id BIGINT,
    customer_budget DOUBLE,
    project_sponsor TEXT,
    launch_date_plan DATETIME,
    project_background TEXT,
    decision_process TEXT,
    customer_demand TEXT,
    remark TEXT,
    is_confirm_budget TEXT,
    is_confirm_person TEXT,
    is_confirm_time TEXT,
    is_confirm_business TEXT,
    is_confirm_scheme TEXT,
    is_need_tender TEXT,
    advantage TEXT,
    end_time DATE,
    competitor_id BIGINT,
    competitor_name TEXT,
    suspend_reason TEXT,
    lose_reason TEXT,
    lose_reason_detail TEXT,
    create_person BIGINT,
    create_person_name TEXT,
    create_time DATETIME,
    change_person BIGINT,
    change_person_name TEXT,
    change_time DATETIME,
    own_department BIGINT,
    own_department_name TEXT,
    own_unit BIGINT,
    own_unit_name TEXT,
    order_number INT,
    state TEXT,
    del_flag VARCHAR(64) DEFAULT '0',
    syn_quote BIGINT,
    importance TEXT,
    track_time DATETIME,
    track_person BIGINT,
    track_person_name TEXT,
    next_time DATETIME,
    winning_elements TEXT,
    purchase_method TEXT,
    success_date DATE,
    lose_date DATE,
    tender_date DATE,
    origin_leads BIGINT,
    label_id TEXT,
    product_id TEXT,
    product_name TEXT,
    create_department BIGINT,
    create_department_name TEXT,
    trade TEXT,
    province INT,
    city INT,
    county INT,
    address_detail TEXT,
    find_time DATETIME,
    name TEXT,
    mobile_phone TEXT,
    contact_department TEXT,
    sex TEXT,
    position TEXT,
    telephone TEXT,
    email TEXT,
    pk_content TEXT,
    keyword TEXT,
    abandoned_reason TEXT,
    abandoned_describe TEXT,
    company_name TEXT,
    region_label TEXT,
    other_trade TEXT,
    is_unassigned TEXT,
    search_term TEXT,
    consultation_methods TEXT,
    agent_id BIGINT,
    agent_name TEXT,
    recycle_time DATETIME,
    resource_pool_id BIGINT,
    claim_time DATETIME,
    claim_person BIGINT,
    claim_person_name VARCHAR(255),
    allocate_person BIGINT,
    allocate_person_name VARCHAR(255),
    allocate_time DATETIME,
    process_state VARCHAR(64),
    process_key VARCHAR(64),
    process_node VARCHAR(255),
    process_inst_id BIGINT,
    start_time DATETIME,
    finish_time DATETIME,
    process_creator BIGINT,
    process_create_time DATETIME,
    stage_finish_time DATETIME,
    opportunity_win_rate TEXT,
    pend_reason TEXT,
    stage_process_id BIGINT,
    win_possibility VARCHAR(255),
    bid_opening_time DATE,
    bid_opening_location VARCHAR(255),
    bid_evaluation_form VARCHAR(255),
    is_project_approval TEXT,
    security_level INT DEFAULT 1,
    sales_commitment TEXT,
    ai_tags TEXT,
    old_charger_person BIGINT,
    last_join_user BIGINT,
    last_join_user_name TEXT,
    last_join_time DATETIME,
    last_join_reason TEXT,
    last_join_type TEXT,
    old_charger_person_name TEXT,
    commitment_remark TEXT,
    opportunity_amount_double DECIMAL(20,4),
    form_resource TEXT
);

-- ContactEntity
CREATE TABLE IF NOT EXISTS crm_contact (
    contact_id BIGINT NOT NULL PRIMARY KEY,
    contact_name VARCHAR(255),
    customer_id BIGINT,
    customer_name VARCHAR(255),
    sex VARCHAR(255),
    position VARCHAR(255),
    department VARCHAR(255),
    superior_department VARCHAR(255),
    direct_superior VARCHAR(255),
    mobile_phone VARCHAR(255),
    telephone VARCHAR(255),
    email VARCHAR(255),
    province VARCHAR(255),
    city VARCHAR(255),
    county VARCHAR(255),
    address_detail TEXT,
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
    own_unit VARCHAR(255),
    own_unit_name VARCHAR(255),
    create_department BIGINT,
    create_department_name VARCHAR(255),
    order_number VARCHAR(255),
    del_flag VARCHAR(255) DEFAULT '0',
    track_time DATETIME,
    next_time DATETIME,
    label_id TEXT,
    security_level INT DEFAULT 1
);

-- Competitor
CREATE TABLE IF NOT EXISTS crm_competitor (
    competitor_id BIGINT NOT NULL PRIMARY KEY,
    competitor_name VARCHAR(255),
    staff_number VARCHAR(255),
    address VARCHAR(255),
    enterprise_overview TEXT,
    product_coverage VARCHAR(255),
    main_business VARCHAR(255),
    website VARCHAR(255),
    telephone VARCHAR(255),
    found_date DATETIME,
    competitive_edge VARCHAR(255),
    remark TEXT,
    create_person BIGINT,
    create_person_name VARCHAR(255),
    create_department BIGINT,
    create_department_name VARCHAR(255),
    create_time DATETIME,
    change_person BIGINT,
    change_person_name VARCHAR(255),
    change_time DATETIME,
    own_department BIGINT,
    own_department_name VARCHAR(255),
    own_unit BIGINT,
    own_unit_name VARCHAR(255),
    order_number INT,
    state VARCHAR(255),
    del_flag VARCHAR(255) DEFAULT '0',
    track_time DATETIME,
    short_name VARCHAR(255),
    province INT,
    city INT,
    county INT,
    product_id VARCHAR(255),
    product_name VARCHAR(255),
    weakness_analysis TEXT,
    competitive_strategy TEXT,
    charge_person_id BIGINT,
    charge_person_name VARCHAR(255),
    region_label VARCHAR(255),
    security_level INT DEFAULT 1
);

-- Product
CREATE TABLE IF NOT EXISTS crm_product (
    product_id BIGINT NOT NULL PRIMARY KEY,
    label_id TEXT,
    product_name VARCHAR(255),
    product_number VARCHAR(255),
    product_manager BIGINT,
    product_manager_name VARCHAR(255),
    product_type VARCHAR(255),
    product_price DOUBLE,
    measure VARCHAR(255),
    product_describe TEXT,
    is_put VARCHAR(255),
    create_person BIGINT,
    create_person_name VARCHAR(255),
    create_time DATETIME,
    create_department BIGINT,
    create_department_name VARCHAR(255),
    change_person BIGINT,
    change_person_name VARCHAR(255),
    change_time DATETIME,
    own_department BIGINT,
    own_department_name VARCHAR(255),
    own_unit BIGINT,
    own_unit_name VARCHAR(255),
    order_number INT,
    state VARCHAR(255),
    del_flag VARCHAR(255) DEFAULT '0',
    prc_id VARCHAR(255),
    is_subsidy VARCHAR(255),
    short_name VARCHAR(255),
    folder_id VARCHAR(255),
    product_category_id BIGINT,
    specification_switch VARCHAR(255),
    target_profile_switch VARCHAR(255),
    security_level INT DEFAULT 1,
    track_time DATETIME
);

-- LabelEntity
CREATE TABLE IF NOT EXISTS crm_label (
    creator BIGINT,
    create_time DATETIME,
    last_editor BIGINT,
    last_time DATETIME,
    del_flag VARCHAR(8) DEFAULT '0',
    label_id BIGINT NOT NULL PRIMARY KEY,
    label_name VARCHAR(255),
    label_group_id BIGINT,
    remark TEXT,
    show_order INT,
    visible_range VARCHAR(255),
    disable_flag VARCHAR(8) DEFAULT '0',
    label_type VARCHAR(255),
    creator_name VARCHAR(255),
    last_editor_name VARCHAR(255),
    system_flag VARCHAR(255),
    module_id VARCHAR(255)
);

-- LabelGroupEntity
CREATE TABLE IF NOT EXISTS crm_label_group (
    creator BIGINT,
    create_time DATETIME,
    last_editor BIGINT,
    last_time DATETIME,
    del_flag VARCHAR(8) DEFAULT '0',
    group_id BIGINT NOT NULL PRIMARY KEY,
    group_name VARCHAR(255),
    module_id VARCHAR(255),
    visible_range VARCHAR(255),
    remark TEXT,
    show_order INT,
    disable_flag VARCHAR(8) DEFAULT '0',
    creator_name VARCHAR(255),
    last_editor_name VARCHAR(255),
    system_flag VARCHAR(255),
    label_category VARCHAR(255)
);

-- OpportunityProduct
CREATE TABLE IF NOT EXISTS crm_opportunity_product (
    id BIGINT NOT NULL PRIMARY KEY,
    opportunity_number VARCHAR(255),
    product_id BIGINT,
    product_name VARCHAR(255),
    opportunity_id BIGINT,
    opportunity_name VARCHAR(255),
    sell_price DOUBLE,
    product_number INT,
    standard_price DOUBLE,
    discount VARCHAR(255),
    total_price DOUBLE,
    product_subtotal DOUBLE,
    product_type VARCHAR(255),
    remark TEXT,
    create_person BIGINT,
    create_person_name VARCHAR(255),
    create_time DATETIME,
    change_person BIGINT,
    change_person_name VARCHAR(255),
    change_time DATETIME,
    own_department BIGINT,
    own_department_name VARCHAR(255),
    own_unit BIGINT,
    own_unit_name VARCHAR(255),
    order_number INT,
    state VARCHAR(255),
    del_flag VARCHAR(255) DEFAULT '0',
    portrait_matching_degree VARCHAR(255),
    specification_id BIGINT,
    specification_name VARCHAR(255),
    track_time DATETIME
);

-- CompetitorAnalysis
CREATE TABLE IF NOT EXISTS crm_competitor_analysis (
    id BIGINT NOT NULL PRIMARY KEY,
    competitor_number VARCHAR(255),
    competitor_id BIGINT,
    competitor_name VARCHAR(255),
    opportunity_id BIGINT,
    opportunity_name VARCHAR(255),
    competitive_edge VARCHAR(255),
    compete_strategy TEXT,
    customer_attention VARCHAR(255),
    business_relation VARCHAR(255),
    intervene_time VARCHAR(255),
    is_success VARCHAR(255),
    create_person BIGINT,
    create_person_name VARCHAR(255),
    create_time DATETIME,
    change_person BIGINT,
    change_person_name VARCHAR(255),
    change_time DATETIME,
    own_department BIGINT,
    own_department_name VARCHAR(255),
    own_unit BIGINT,
    own_unit_name VARCHAR(255),
    order_number INT,
    state VARCHAR(255),
    del_flag VARCHAR(255) DEFAULT '0',
    track_time DATETIME,
    competitive_force VARCHAR(255),
    quote_amount DOUBLE,
    remark TEXT,
    charge_person_id BIGINT,
    charge_person_name VARCHAR(255),
    weakness_analysis TEXT,
    contacting_level VARCHAR(255),
    data_from VARCHAR(255),
    success_fail_reason TEXT,
    price_scor_criteria VARCHAR(255)
);

-- TrackRecord
CREATE TABLE IF NOT EXISTS crm_record (
    record_id BIGINT NOT NULL PRIMARY KEY,
    business_type VARCHAR(255),
    type_id BIGINT,
    business_name VARCHAR(255),
    contact_id TEXT,
    contact_name TEXT,
    opportunity_id TEXT,
    opportunity_name TEXT,
    record_type VARCHAR(255),
    record_content TEXT,
    intention_level VARCHAR(255),
    next_plan TEXT,
    next_time DATETIME,
    produce_type VARCHAR(255),
    create_person BIGINT,
    create_person_name VARCHAR(255),
    create_time DATETIME,
    own_department BIGINT,
    own_department_name VARCHAR(255),
    own_unit BIGINT,
    own_unit_name VARCHAR(255),
    order_number INT,
    state VARCHAR(255),
    del_flag VARCHAR(8) DEFAULT '0',
    track_time DATETIME,
    convert_customer_id BIGINT,
    convert_customer_name VARCHAR(255),
    convert_contact_id BIGINT,
    convert_contact_name VARCHAR(255),
    convert_oppor_id BIGINT,
    convert_oppor_name VARCHAR(255),
    team_member_id BIGINT,
    team_member_name VARCHAR(255),
    visiting_time DATETIME,
    tags TEXT,
    associated_customer_id BIGINT,
    associated_customer_name VARCHAR(255),
    task_content TEXT,
    task_charge_person BIGINT,
    task_charge_person_name VARCHAR(255),
    task_last_time DATETIME,
    task_finish_detail TEXT,
    actual_track_time DATETIME,
    build_type VARCHAR(255),
    benchmark_customer_id BIGINT,
    benchmark_customer_name VARCHAR(255),
    original_record_id BIGINT,
    old_contact_id BIGINT,
    old_contact_name VARCHAR(255),
    change_person BIGINT,
    change_person_name VARCHAR(255),
    change_time DATETIME,
    from_leader_id BIGINT,
    from_leader_name VARCHAR(255),
    old_amount VARCHAR(255),
    new_amount VARCHAR(255),
    old_date VARCHAR(255),
    new_date VARCHAR(255),
    change_before VARCHAR(255),
    change_after VARCHAR(255),
    change_field VARCHAR(255),
    change_batch INT,
    label_id TEXT
);

-- CrmCampaign1
CREATE TABLE IF NOT EXISTS crm_campaign (
    campaign_id BIGINT NOT NULL PRIMARY KEY,
    campaign_name VARCHAR(255),
    state VARCHAR(255),
    campaign_type VARCHAR(255),
    charge_person_id BIGINT,
    charge_person_name VARCHAR(255),
    start_date VARCHAR(255),
    end_date VARCHAR(255),
    campaign_description VARCHAR(255),
    province VARCHAR(255),
    city VARCHAR(255),
    county VARCHAR(255),
    address_detail TEXT,
    remark TEXT,
    budget VARCHAR(255),
    expected_income VARCHAR(255),
    plan_number VARCHAR(255),
    expect_number VARCHAR(255),
    actual_number VARCHAR(255),
    actual_cost VARCHAR(255),
    create_person VARCHAR(255),
    create_person_name VARCHAR(255),
    create_time DATETIME,
    create_department BIGINT,
    create_department_name VARCHAR(255),
    change_person BIGINT,
    change_person_name VARCHAR(255),
    change_time DATETIME,
    own_department BIGINT,
    own_department_name VARCHAR(255),
    own_unit VARCHAR(255),
    own_unit_name VARCHAR(255),
    order_number VARCHAR(255),
    del_flag VARCHAR(255),
    track_time DATETIME,
    pk_resource VARCHAR(255),
    region_label TEXT,
    sponsor VARCHAR(255),
    participation_format VARCHAR(255),
    products_on_display VARCHAR(255),
    dept_application VARCHAR(255),
    conference_expenses VARCHAR(255),
    security_level INT
);

-- CrmContract
CREATE TABLE IF NOT EXISTS crm_contract (
    contract_id BIGINT NOT NULL PRIMARY KEY,
    yyzc_contract_id VARCHAR(64),
    contract_number VARCHAR(64),
    contract_name VARCHAR(255),
    customer_name VARCHAR(255),
    opportunity_id BIGINT,
    opportunity_name VARCHAR(255),
    charge_person_name VARCHAR(255),
    contract_type VARCHAR(64),
    start_date DATETIME,
    contract_amount DECIMAL(20,4),
    change_time DATETIME,
    own_department VARCHAR(255),
    own_department_name VARCHAR(255),
    own_unit_name VARCHAR(255),
    state VARCHAR(64),
    finish_time DATETIME,
    contract_update_time DATETIME,
    del_flag VARCHAR(64),
    contract_paper VARCHAR(255),
    out_sourced_amount DECIMAL(20,4),
    net_contract_amount DECIMAL(20,4),
    payback_ratio VARCHAR(255),
    sign_time DATETIME
);

-- ProductTypeA
CREATE TABLE IF NOT EXISTS crm_product_type_a (
    id BIGINT NOT NULL PRIMARY KEY,
    product_id BIGINT,
    show_order INT
);

-- BaseArea1
CREATE TABLE IF NOT EXISTS base_area (
    base_areaid BIGINT NOT NULL PRIMARY KEY,
    name VARCHAR(255),
    parent_id BIGINT,
    area_level VARCHAR(255),
    area_code VARCHAR(255),
    sort INT
);

-- Trade: the industry tree (its rows those of db/010_core_shared.sql), from which the industry dictionary is filled
CREATE TABLE IF NOT EXISTS CRM_TRADE (
    ID VARCHAR(255) NOT NULL PRIMARY KEY,
    NAME VARCHAR(255),
    TYPE VARCHAR(255),
    PARENT_ID VARCHAR(255),
    ORDER_NUM INT
);

-- SysUsers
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

-- SysUserRole
CREATE TABLE IF NOT EXISTS sys_user_role (
    id BIGINT NOT NULL PRIMARY KEY,
    user_id BIGINT,
    role_id BIGINT,
    admin_option VARCHAR(8)
);

-- SysRoles
CREATE TABLE IF NOT EXISTS sys_roles (
    id BIGINT NOT NULL PRIMARY KEY,
    role_name VARCHAR(128),
    role_code VARCHAR(64),
    group_id BIGINT,
    role_order INT,
    del_flag VARCHAR(1) DEFAULT '0'
);

-- SysStru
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

-- DicType: the types that the dictionaries' base rows name their entries by
CREATE TABLE IF NOT EXISTS sys_dic_type (
    id BIGINT NOT NULL PRIMARY KEY,
    type_name VARCHAR(128) NOT NULL,
    type_desc VARCHAR(256),
    UNIQUE KEY uk_sys_dic_type_name (type_name)
);

-- DicSingle
CREATE TABLE IF NOT EXISTS sys_dic_single (
    id BIGINT NOT NULL PRIMARY KEY,
    type_id BIGINT NOT NULL,
    value VARCHAR(128),
    label VARCHAR(256),
    sort INT
);

-- City
CREATE TABLE IF NOT EXISTS crm_city (
    id BIGINT NOT NULL PRIMARY KEY,
    city_id VARCHAR(64),
    city_name VARCHAR(255),
    province_id VARCHAR(64)
);

-- Province
CREATE TABLE IF NOT EXISTS crm_province (
    id BIGINT NOT NULL PRIMARY KEY,
    province_id BIGINT,
    province_name VARCHAR(255)
);

-- ContactCharger
CREATE TABLE IF NOT EXISTS crm_contact_charger (
    id BIGINT NOT NULL PRIMARY KEY,
    charge_person_id BIGINT,
    charge_person_name VARCHAR(255)
);

-- ContactDepartment
CREATE TABLE IF NOT EXISTS crm_contact_department (
    id BIGINT NOT NULL PRIMARY KEY,
    customer_id BIGINT,
    department_name TEXT
);

-- CustomerType
CREATE TABLE IF NOT EXISTS crm_customer_type (
    id BIGINT NOT NULL PRIMARY KEY,
    type_name VARCHAR(255),
    type_value VARCHAR(128)
);

-- CustomerLabel
CREATE TABLE IF NOT EXISTS crm_customer_label (
    customer_label_id BIGINT NOT NULL PRIMARY KEY,
    customer_id VARCHAR(64),
    label_id VARCHAR(64)
);

-- CustomerMark
CREATE TABLE IF NOT EXISTS crm_customer_mark (
    mark_id BIGINT NOT NULL PRIMARY KEY,
    customer_id BIGINT,
    customer_name VARCHAR(255),
    mark DOUBLE,
    ai_tags TEXT,
    staff_num INT,
    last_time DATETIME
);

-- ProductCustomerLabel
CREATE TABLE IF NOT EXISTS crm_product_customer_label (
    id BIGINT NOT NULL PRIMARY KEY,
    identifier_id VARCHAR(64),
    identifier_type VARCHAR(8),
    product_id BIGINT,
    identifier_percentage DOUBLE
);

-- ProductCustomerMark
CREATE TABLE IF NOT EXISTS crm_product_customer_mark (
    mark_id BIGINT NOT NULL PRIMARY KEY,
    customer_id BIGINT,
    product_id BIGINT,
    mark DOUBLE,
    customer_flag VARCHAR(8),
    customer_mark TEXT
);

-- ProductDepartment
CREATE TABLE IF NOT EXISTS crm_product_department (
    id BIGINT NOT NULL PRIMARY KEY,
    department_id BIGINT,
    department_name VARCHAR(255)
);

-- ProductManagerGraph
CREATE TABLE IF NOT EXISTS crm_product_manager_graph (
    id BIGINT NOT NULL PRIMARY KEY,
    manager_id VARCHAR(64),
    manager_name VARCHAR(255)
);

-- ProductType
CREATE TABLE IF NOT EXISTS crm_product_type (
    id BIGINT NOT NULL PRIMARY KEY,
    product_type_value VARCHAR(128),
    product_type_label VARCHAR(255)
);

-- SalesDepartment
CREATE TABLE IF NOT EXISTS crm_sales_department (
    id BIGINT NOT NULL PRIMARY KEY,
    department_id BIGINT,
    department_name VARCHAR(255)
);

-- SalesPerson
CREATE TABLE IF NOT EXISTS crm_sales_person (
    id BIGINT NOT NULL PRIMARY KEY,
    user_id BIGINT,
    user_name VARCHAR(255),
    department_id BIGINT,
    sales_person_type VARCHAR(8)
);

-- CustomerWeightRule
CREATE TABLE IF NOT EXISTS crm_customer_weight_rule (
    id BIGINT NOT NULL PRIMARY KEY,
    rule_name VARCHAR(64),
    weight INT,
    int_value INT,
    step INT,
    threshold INT
);

-- ProductWeight
CREATE TABLE IF NOT EXISTS crm_product_weight (
    id BIGINT NOT NULL PRIMARY KEY,
    product_id BIGINT,
    type VARCHAR(8),
    mark INT,
    weight INT
);

-- the weight rules the customer scoring reads by name (WeightRuleEnum); each must exist
INSERT IGNORE INTO crm_customer_weight_rule (id, rule_name, weight, int_value, step, threshold) VALUES
    (1301, 'AttributeScoreRule', 1, NULL, NULL, NULL),
    (1302, 'WinningScoreRule', 1, NULL, NULL, NULL),
    (1303, 'AmountScoreRule', 1, NULL, NULL, NULL),
    (1304, 'ProductWinCountScoreRule', 1, 10, 10, 1),
    (1305, 'ProductAACountScoreRule', 1, 10, 10, 1),
    (1306, 'ProductCountScoreRule', 1, 10, 10, 1),
    (1307, 'OppoCountScoreRule', 1, 10, 10, 1),
    (1308, 'LevelScoreRule', 1, NULL, NULL, NULL),
    (1309, 'MarkLimitRule', 1, NULL, NULL, 100);
