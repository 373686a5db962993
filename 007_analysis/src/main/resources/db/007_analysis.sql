-- Tables of the entities of 007_analysis (sales analysis, opportunity distribution, customer profile, data
-- monitoring, opportunity portrait, unified portal statistics) and the tables that only its mapper SQL reads.
-- crm_monitoring_rules_field is also created by 010_core: key first, then each column added if missing.

-- SingleCustomerMetricsEntity
CREATE TABLE IF NOT EXISTS crm_single_customer_portrait (
    portrait_id BIGINT NOT NULL,
    customer_id BIGINT,
    customer_name VARCHAR(255),
    average_winning_cycle DOUBLE,
    monthly_track DOUBLE,
    winning_amount_rank VARCHAR(255),
    ai_content1 TEXT,
    ai_content2 TEXT,
    ai_content3 TEXT,
    recent_oppty_id BIGINT,
    success_oppty_id BIGINT,
    recent_oppty_name VARCHAR(255),
    success_oppty_name VARCHAR(255),
    recommended_products VARCHAR(255),
    predicted_amount DOUBLE,
    PRIMARY KEY (portrait_id)
);

-- DataMonitorFieldEntity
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

-- DataMonitorIgnoreEntity
CREATE TABLE IF NOT EXISTS crm_monitoring_ignore (
    data_id BIGINT NOT NULL,
    rule_id BIGINT,
    business_id BIGINT,
    business_name VARCHAR(255),
    target_type VARCHAR(255),
    ignore_reson TEXT,
    create_department BIGINT,
    create_department_name VARCHAR(255),
    del_flag VARCHAR(255),
    create_time DATETIME,
    last_time DATETIME,
    creator BIGINT,
    creator_name VARCHAR(255),
    expire_time DATETIME,
    PRIMARY KEY (data_id)
);

-- DataMonitorRuleEntity
CREATE TABLE IF NOT EXISTS crm_monitoring_rules (
    rule_id BIGINT NOT NULL,
    rule_name VARCHAR(255),
    rule_describe TEXT,
    target_type VARCHAR(255),
    rule_state VARCHAR(255),
    rule_query_sql TEXT,
    ignore_flag VARCHAR(255),
    ignore_cycle VARCHAR(255),
    push_flag VARCHAR(255),
    create_time DATETIME,
    last_time DATETIME,
    creator BIGINT,
    creator_name VARCHAR(255),
    last_editor BIGINT,
    last_editor_name VARCHAR(255),
    order_num INT,
    condition_relation TEXT,
    edit_dept VARCHAR(255),
    edit_dept_bychargeperson VARCHAR(255),
    add_product_operation VARCHAR(255),
    transfer_operation VARCHAR(255),
    push_text TEXT,
    PRIMARY KEY (rule_id)
);

-- TabulationFieldEntity
CREATE TABLE IF NOT EXISTS crm_monitoring_tab_field (
    tabulation_id BIGINT NOT NULL,
    rule_id BIGINT,
    field_id BIGINT,
    order_num INT,
    PRIMARY KEY (tabulation_id)
);

-- CrmSalesPersonDiligent
CREATE TABLE IF NOT EXISTS crm_sales_person_diligent (
    id BIGINT NOT NULL,
    sales_person_id BIGINT,
    diligent_score INT,
    diligent_ranking INT,
    diligent_level VARCHAR(255),
    diligent_date VARCHAR(255),
    create_person BIGINT,
    create_person_name VARCHAR(255),
    create_time DATETIME,
    PRIMARY KEY (id)
);

-- CrmSalesPersonDiligentRule
CREATE TABLE IF NOT EXISTS crm_sales_person_diligent_rule (
    id BIGINT NOT NULL,
    follow_type VARCHAR(255),
    follow_type_name VARCHAR(255),
    follow_score INT,
    create_person BIGINT,
    create_person_name VARCHAR(255),
    create_time DATETIME,
    PRIMARY KEY (id)
);

-- LastWeekOppoNumEntity
CREATE TABLE IF NOT EXISTS crm_last_week_oppo_num (
    last_week_id BIGINT NOT NULL,
    type VARCHAR(255),
    type_id BIGINT,
    opportunity_count INT,
    stage_process_id BIGINT,
    creator BIGINT,
    create_time DATETIME,
    last_editor BIGINT,
    last_time DATETIME,
    del_flag VARCHAR(255),
    PRIMARY KEY (last_week_id)
);

-- ProductCertificationPassRateEntity
CREATE TABLE IF NOT EXISTS crm_product_pass_rate (
    id BIGINT NOT NULL,
    user_id BIGINT,
    user_name VARCHAR(255),
    pass_rate DOUBLE,
    PRIMARY KEY (id)
);

-- SalesmanScoreConfigEntity
CREATE TABLE IF NOT EXISTS crm_salesman_score_config (
    salesman_score_config_id BIGINT NOT NULL,
    type VARCHAR(255),
    scope_start VARCHAR(255),
    scope_end VARCHAR(255),
    enum_value VARCHAR(255),
    score INT,
    is_default VARCHAR(255),
    create_time DATETIME,
    creator BIGINT,
    last_time DATETIME,
    last_editor BIGINT,
    creator_name VARCHAR(255),
    last_editor_name VARCHAR(255),
    PRIMARY KEY (salesman_score_config_id)
);

-- SalesmanScoreEntity
CREATE TABLE IF NOT EXISTS crm_salesman_score (
    salesman_score_id BIGINT NOT NULL,
    user_id BIGINT,
    user_name VARCHAR(255),
    user_sex VARCHAR(255),
    user_profile_picture LONGTEXT,
    transaction_volume INT,
    transaction_volume_rank INT,
    product_sales INT,
    product_sales_rank INT,
    customer_unit_price INT,
    customer_unit_price_rank INT,
    product_coverage INT,
    customer_num_completed INT,
    customer_num_completed_rank INT,
    customer_num_uncompleted INT,
    customer_num_uncompleted_rank INT,
    contact_num INT,
    contact_num_rank INT,
    oppo_num_before_jsjl_zt INT,
    oppo_num_before_jsjl_zt_rank INT,
    oppo_num_after_jsjl_zt INT,
    oppo_num_after_jsjl_zt_rank INT,
    oppo_num_before_jsjl_fzt INT,
    oppo_num_before_jsjl_fzt_rank INT,
    oppo_num_after_jsjl_fzt INT,
    oppo_num_after_jsjl_fzt_rank INT,
    diligence_label INT,
    travel_frequency INT,
    data_integrity INT,
    data_accuracy INT,
    employment_time INT,
    order_quantity INT,
    succeed_time_accuracy INT,
    contact_high_level INT,
    product_certification INT,
    educational_background INT,
    major INT,
    sum_performance INT,
    sum_performance_rank INT,
    sum_experience INT,
    sum_experience_rank INT,
    sum_knowledge INT,
    sum_knowledge_rank INT,
    sum_behavior INT,
    sum_behavior_rank INT,
    sum_resource INT,
    sum_resource_rank INT,
    sum_all INT,
    sum_all_rank INT,
    last_time DATETIME,
    PRIMARY KEY (salesman_score_id)
);

-- OpptyPortraitPrompt
CREATE TABLE IF NOT EXISTS crm_oppty_portrait_prompt (
    prompt_id BIGINT NOT NULL,
    prompt_dimension VARCHAR(255),
    score VARCHAR(255),
    is_positive VARCHAR(255),
    conclusion TEXT,
    PRIMARY KEY (prompt_id)
);

-- OpptyPortraitScore
CREATE TABLE IF NOT EXISTS crm_oppty_portrait_score (
    portrait_id BIGINT NOT NULL,
    opportunity_id BIGINT,
    scope_dimension VARCHAR(255),
    system_score DOUBLE,
    artificial_score DOUBLE,
    correction_basis TEXT,
    corrector BIGINT,
    corrector_name VARCHAR(255),
    modify_time DATETIME,
    change_time DATETIME,
    create_time DATETIME,
    positive_conclusion TEXT,
    negative_conclsion TEXT,
    replace_text TEXT,
    PRIMARY KEY (portrait_id)
);

-- RecordAI
CREATE TABLE IF NOT EXISTS crm_record_ai (
    record_ai_id BIGINT NOT NULL,
    type_id BIGINT,
    budget VARCHAR(255),
    unclear_budget VARCHAR(255),
    existing_plan VARCHAR(255),
    clear_requirements VARCHAR(255),
    clear_bidding_information VARCHAR(255),
    create_time DATETIME,
    modify_time DATETIME,
    PRIMARY KEY (record_ai_id)
);

-- PortalStatistics
CREATE TABLE IF NOT EXISTS crm_portal_statistics (
    id BIGINT NOT NULL,
    PRIMARY KEY (id)
);

-- tables that only the mapper SQL of this module reads

-- 产品推荐的特征权重（SingleCustomerMetricsMapper.selectProductWeight）：product_id 为空的行为默认权重；
-- type 1 AI标签 2 标签 3 行业 4 性质 5 省份 6 人员规模
CREATE TABLE IF NOT EXISTS crm_product_recommend_weight (
    id BIGINT NOT NULL,
    product_id BIGINT,
    type VARCHAR(8),
    mark DOUBLE,
    weight DOUBLE,
    PRIMARY KEY (id)
);

-- data the code reads by name

-- 质量监控对象对应的业务表（DataMonitorRuleServiceImpl 按监控对象类型取表名）
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (7000101, 'monitor_target_table', '质量监控对象表');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000101, t.id, '1', 'CRM_CUSTOMER', 1 FROM sys_dic_type t WHERE t.type_name = 'monitor_target_table' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000102, t.id, '2', 'CRM_OPPORTUNITY', 2 FROM sys_dic_type t WHERE t.type_name = 'monitor_target_table' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000103, t.id, '3', 'CRM_CONTACT', 3 FROM sys_dic_type t WHERE t.type_name = 'monitor_target_table' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '3');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000104, t.id, '4', 'CRM_LEADS', 4 FROM sys_dic_type t WHERE t.type_name = 'monitor_target_table' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '4');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000105, t.id, '17', 'CRM_AGENT', 5 FROM sys_dic_type t WHERE t.type_name = 'monitor_target_table' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '17');

-- 质量监控规则条件（DataMonitorRuleServiceImpl 按字段类型取条件字典，按值 1..n 拼接条件）与勤奋等级（CrmSalesPersonDiligentServiceImpl 要求恰为 3 项：1 高、2 中、3 低）
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (7000102, 'numerical_field_condition', '质量监控数值字段条件');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000111, t.id, '1', '等于', 1 FROM sys_dic_type t WHERE t.type_name = 'numerical_field_condition' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000112, t.id, '2', '不等于', 2 FROM sys_dic_type t WHERE t.type_name = 'numerical_field_condition' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000113, t.id, '3', '大于', 3 FROM sys_dic_type t WHERE t.type_name = 'numerical_field_condition' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '3');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000114, t.id, '4', '小于', 4 FROM sys_dic_type t WHERE t.type_name = 'numerical_field_condition' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '4');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000115, t.id, '5', '大于或等于', 5 FROM sys_dic_type t WHERE t.type_name = 'numerical_field_condition' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '5');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000116, t.id, '6', '小于或等于', 6 FROM sys_dic_type t WHERE t.type_name = 'numerical_field_condition' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '6');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000117, t.id, '7', '非空', 7 FROM sys_dic_type t WHERE t.type_name = 'numerical_field_condition' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '7');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000118, t.id, '8', '空', 8 FROM sys_dic_type t WHERE t.type_name = 'numerical_field_condition' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '8');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000119, t.id, '9', '区间', 9 FROM sys_dic_type t WHERE t.type_name = 'numerical_field_condition' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '9');
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (7000103, 'text_field_condition', '质量监控文本字段条件');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000120, t.id, '1', '等于', 1 FROM sys_dic_type t WHERE t.type_name = 'text_field_condition' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000121, t.id, '2', '不等于', 2 FROM sys_dic_type t WHERE t.type_name = 'text_field_condition' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000122, t.id, '3', '包含这些关键词', 3 FROM sys_dic_type t WHERE t.type_name = 'text_field_condition' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '3');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000123, t.id, '4', '非空', 4 FROM sys_dic_type t WHERE t.type_name = 'text_field_condition' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '4');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000124, t.id, '5', '空', 5 FROM sys_dic_type t WHERE t.type_name = 'text_field_condition' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '5');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000125, t.id, '6', '符合正则表达式', 6 FROM sys_dic_type t WHERE t.type_name = 'text_field_condition' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '6');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000126, t.id, '7', '不符合正则表达式', 7 FROM sys_dic_type t WHERE t.type_name = 'text_field_condition' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '7');
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (7000104, 'enum_field_condition', '质量监控下拉字段条件');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000127, t.id, '1', '等于', 1 FROM sys_dic_type t WHERE t.type_name = 'enum_field_condition' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000128, t.id, '2', '不等于', 2 FROM sys_dic_type t WHERE t.type_name = 'enum_field_condition' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000129, t.id, '3', '包含这些选项', 3 FROM sys_dic_type t WHERE t.type_name = 'enum_field_condition' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '3');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000130, t.id, '4', '不包含这些选项', 4 FROM sys_dic_type t WHERE t.type_name = 'enum_field_condition' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '4');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000131, t.id, '5', '非空', 5 FROM sys_dic_type t WHERE t.type_name = 'enum_field_condition' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '5');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000132, t.id, '6', '空', 6 FROM sys_dic_type t WHERE t.type_name = 'enum_field_condition' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '6');
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (7000105, 'time_field_condition', '质量监控日期字段条件');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000133, t.id, '1', '等于该日期', 1 FROM sys_dic_type t WHERE t.type_name = 'time_field_condition' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000134, t.id, '2', '不等于该日期', 2 FROM sys_dic_type t WHERE t.type_name = 'time_field_condition' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000135, t.id, '3', '晚于该日期', 3 FROM sys_dic_type t WHERE t.type_name = 'time_field_condition' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '3');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000136, t.id, '4', '早于该日期', 4 FROM sys_dic_type t WHERE t.type_name = 'time_field_condition' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '4');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000137, t.id, '5', '非空', 5 FROM sys_dic_type t WHERE t.type_name = 'time_field_condition' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '5');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000138, t.id, '6', '空', 6 FROM sys_dic_type t WHERE t.type_name = 'time_field_condition' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '6');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000139, t.id, '7', '日期区间', 7 FROM sys_dic_type t WHERE t.type_name = 'time_field_condition' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '7');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000140, t.id, '8', '早于若干天前', 8 FROM sys_dic_type t WHERE t.type_name = 'time_field_condition' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '8');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000141, t.id, '9', '晚于若干天后', 9 FROM sys_dic_type t WHERE t.type_name = 'time_field_condition' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '9');
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (7000106, 'dept_field_condition', '质量监控部门字段条件');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000142, t.id, '1', '等于', 1 FROM sys_dic_type t WHERE t.type_name = 'dept_field_condition' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000143, t.id, '2', '不等于', 2 FROM sys_dic_type t WHERE t.type_name = 'dept_field_condition' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000144, t.id, '3', '包含这些选项', 3 FROM sys_dic_type t WHERE t.type_name = 'dept_field_condition' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '3');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000145, t.id, '4', '不包含这些选项', 4 FROM sys_dic_type t WHERE t.type_name = 'dept_field_condition' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '4');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000146, t.id, '5', '非空', 5 FROM sys_dic_type t WHERE t.type_name = 'dept_field_condition' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '5');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000147, t.id, '6', '空', 6 FROM sys_dic_type t WHERE t.type_name = 'dept_field_condition' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '6');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000148, t.id, '7', '无效部门', 7 FROM sys_dic_type t WHERE t.type_name = 'dept_field_condition' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '7');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000149, t.id, '8', '负责人不属于该部门', 8 FROM sys_dic_type t WHERE t.type_name = 'dept_field_condition' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '8');
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (7000107, 'user_field_condition', '质量监控人员字段条件');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000150, t.id, '1', '等于', 1 FROM sys_dic_type t WHERE t.type_name = 'user_field_condition' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000151, t.id, '2', '不等于', 2 FROM sys_dic_type t WHERE t.type_name = 'user_field_condition' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000152, t.id, '3', '包含这些选项', 3 FROM sys_dic_type t WHERE t.type_name = 'user_field_condition' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '3');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000153, t.id, '4', '不包含这些选项', 4 FROM sys_dic_type t WHERE t.type_name = 'user_field_condition' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '4');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000154, t.id, '5', '非空', 5 FROM sys_dic_type t WHERE t.type_name = 'user_field_condition' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '5');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000155, t.id, '6', '空', 6 FROM sys_dic_type t WHERE t.type_name = 'user_field_condition' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '6');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000156, t.id, '7', '属于这些部门的员工', 7 FROM sys_dic_type t WHERE t.type_name = 'user_field_condition' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '7');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000157, t.id, '8', '离职员工', 8 FROM sys_dic_type t WHERE t.type_name = 'user_field_condition' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '8');
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (7000108, 'relation_field_condition', '质量监控关联字段条件');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000158, t.id, '1', '等于', 1 FROM sys_dic_type t WHERE t.type_name = 'relation_field_condition' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000159, t.id, '2', '不等于', 2 FROM sys_dic_type t WHERE t.type_name = 'relation_field_condition' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000160, t.id, '3', '包含关键字', 3 FROM sys_dic_type t WHERE t.type_name = 'relation_field_condition' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '3');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000161, t.id, '4', '非空', 4 FROM sys_dic_type t WHERE t.type_name = 'relation_field_condition' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '4');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000162, t.id, '5', '空', 5 FROM sys_dic_type t WHERE t.type_name = 'relation_field_condition' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '5');
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (7000109, 'diligent_level', '销售勤奋等级');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000163, t.id, '1', '高', 1 FROM sys_dic_type t WHERE t.type_name = 'diligent_level' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000164, t.id, '2', '中', 2 FROM sys_dic_type t WHERE t.type_name = 'diligent_level' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 7000165, t.id, '3', '低', 3 FROM sys_dic_type t WHERE t.type_name = 'diligent_level' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '3');

-- CRM_BASE_CONFIG belongs to 008_common, whose script runs after this one: key first, then its columns added
-- if missing, so the inserts below find the table whichever script runs first.
CREATE TABLE IF NOT EXISTS CRM_BASE_CONFIG (
    CONFIG_ID BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE CRM_BASE_CONFIG ADD COLUMN IF NOT EXISTS CREATOR BIGINT;
ALTER TABLE CRM_BASE_CONFIG ADD COLUMN IF NOT EXISTS CREATE_TIME DATETIME;
ALTER TABLE CRM_BASE_CONFIG ADD COLUMN IF NOT EXISTS LAST_EDITOR BIGINT;
ALTER TABLE CRM_BASE_CONFIG ADD COLUMN IF NOT EXISTS LAST_TIME DATETIME;
ALTER TABLE CRM_BASE_CONFIG ADD COLUMN IF NOT EXISTS NAME VARCHAR(255);
ALTER TABLE CRM_BASE_CONFIG ADD COLUMN IF NOT EXISTS CONFIG_KEY VARCHAR(255);
ALTER TABLE CRM_BASE_CONFIG ADD COLUMN IF NOT EXISTS CONFIG_VALUE TEXT;
ALTER TABLE CRM_BASE_CONFIG ADD COLUMN IF NOT EXISTS EXAMPLE TEXT;
ALTER TABLE CRM_BASE_CONFIG ADD COLUMN IF NOT EXISTS PARENT_ID BIGINT;
ALTER TABLE CRM_BASE_CONFIG ADD COLUMN IF NOT EXISTS CONFIG_RULE TEXT;

-- 基础配置（CrmBaseConfig）：金额展示格式（代码中的缺省值）、商机画像开关（关闭）、公司平均赢单周期与客户月均跟进（由定时任务回写）
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
SELECT 870001, '金额展示', 'amount_display', '{"unit":"1","decimalNum":2}' FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'amount_display');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
SELECT 870002, '商机画像开关', 'opportunity_portrait_switch', '0' FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'opportunity_portrait_switch');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
SELECT 870003, '商机画像AI分析开关', 'opportunity_portrait_ai', '0' FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'opportunity_portrait_ai');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
SELECT 870004, '公司平均赢单周期', 'common_average_winning_cycle', '0' FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'common_average_winning_cycle');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
SELECT 870005, '客户月均跟进', 'common_customer_monthly_track', '0' FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'common_customer_monthly_track');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
SELECT 870006, '勤奋度计算范围（天）', 'diligent_calculate_range', '30' FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'diligent_calculate_range');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
SELECT 870007, '销售人员AI评价开关', 'ai_sales_analyze', '0' FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'ai_sales_analyze');

-- 质量监控可用字段（监控对象 1 客户、2 商机）：主键（隐藏、默认带出）及可作条件、可展示的字段
INSERT IGNORE INTO crm_monitoring_rules_field (field_id, target_type, field_type, field_name, field_database_name, field_describe, condition_type, is_default, is_hidden, is_primary_key, order_number) VALUES
 (7001001, '1', '0', 'customerId', 'CUSTOMER_ID', '客户ID', NULL, '1', '1', '1', 0),
 (7001002, '1', '1', 'customerName', 'CUSTOMER_NAME', '客户名称', '2', '1', '0', '0', 1),
 (7001003, '1', '1', 'createTime', 'CREATE_TIME', '创建时间', '4', '0', '0', '0', 2),
 (7001004, '1', '1', 'ownDepartment', 'OWN_DEPARTMENT', '所属部门', '5', '1', '1', '0', 3),
 (7002001, '2', '0', 'opportunityId', 'OPPORTUNITY_ID', '商机ID', NULL, '1', '1', '1', 0),
 (7002002, '2', '1', 'opportunityName', 'OPPORTUNITY_NAME', '商机名称', '2', '1', '0', '0', 1),
 (7002003, '2', '1', 'opportunityAmount', 'OPPORTUNITY_AMOUNT', '商机金额', '1', '0', '0', '0', 2),
 (7002004, '2', '1', 'createTime', 'CREATE_TIME', '创建时间', '4', '0', '0', '0', 3),
 (7002005, '2', '1', 'ownDepartment', 'OWN_DEPARTMENT', '所属部门', '5', '1', '1', '0', 4);
UPDATE crm_monitoring_rules_field SET datasource_from_value = 'OWN_DEPARTMENT_NAME,OWN_DEPARTMENT'
WHERE field_id IN (7001004, 7002005) AND datasource_from_value IS NULL;

-- 平台字典表在规则 SQL 中的名称（SYS_DICT_TYPE / SYS_DICT_SINGLE，以 TYPE_ID 关联）
CREATE OR REPLACE VIEW sys_dict_type AS SELECT id AS type_id, type_name, type_desc FROM sys_dic_type;
CREATE OR REPLACE VIEW sys_dict_single AS SELECT id, type_id, value, label, sort FROM sys_dic_single;

-- 客户画像解读的文案模板（单客户指标定时任务按名称读取，${...} 由任务替换）
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
SELECT 870011, '客户解读：有成交、在跟进', 'content1_1', '已成交${successNum}个商机，金额${successAmount}；在跟进${inFollowingNum}个商机，金额${inFollowingAmount}，预计成交${predictedTotalAmount}；月均跟进${monthlyTrackTime}次，${belowOrAbove}公司平均。' FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'content1_1');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
SELECT 870012, '客户解读：有成交、无在跟进', 'content1_2', '已成交${successNum}个商机，金额${successAmount}；历史跟进${historicalTrackTime}次。' FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'content1_2');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
SELECT 870013, '客户解读：未成交、在跟进', 'content1_3', '在跟进${inFollowingNum}个商机，金额${inFollowingAmount}，预计成交${predictedTotalAmount}；月均跟进${monthlyTrackTime}次，${belowOrAbove}公司平均。' FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'content1_3');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
SELECT 870014, '客户解读：无商机', 'content1_4', '暂无在跟进商机，历史跟进${historicalTrackTime}次。' FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'content1_4');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
SELECT 870015, '客户解读：产品推荐', 'content2_1', '同类客户常购买${productName}，可重点推荐。' FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'content2_1');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
SELECT 870016, '客户解读：成交案例', 'content3_1', '${chargePersonName}负责的${successOpptyName}与本客户近期商机${recentOpptyName}相近，可参考其成交经验。' FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'content3_1');

-- 运行参数（按 key 读取、取值前不判空）：客户画像账龄风险值与总值（天）、战略产品（产品 id，逗号分隔；-1 为未配置）、
-- 商机画像五个维度（DimensionVo：名称及各层跟踪记录包含/不包含的关键词，以、分隔）、自动刷新画像的商机阶段（阶段值，逗号分隔）、
-- 统一门户：市场经理可见产品（品类 id 与产品 id）、拆开显示的品类与排除的产品（id，逗号分隔，空为不处理）
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
SELECT 870101, '账龄风险值', 'account_age_risk_value', '90' FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'account_age_risk_value');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
SELECT 870102, '账龄风险总值', 'account_age_total_risk_value', '180' FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'account_age_total_risk_value');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
SELECT 870103, '战略产品', 'strategy_products', '-1' FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'strategy_products');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
SELECT 870104, '商机画像维度：预算', 'dimension_budget', '{"name":"预算","two":{"trackrecordContain":"","trackrecordNoContain":""}}' FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'dimension_budget');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
SELECT 870105, '商机画像维度：决策权', 'dimension_authority', '{"name":"决策权"}' FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'dimension_authority');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
SELECT 870106, '商机画像维度：需求', 'dimension_need', '{"name":"需求","five":{"trackrecordContain":"","trackrecordNoContain":""},"four":{"trackrecordContain":"","trackrecordNoContain":""},"two":{"trackrecordContain":"","trackrecordNoContain":""}}' FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'dimension_need');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
SELECT 870107, '商机画像维度：时间', 'dimension_time', '{"name":"时间"}' FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'dimension_time');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
SELECT 870108, '商机画像维度：竞争对手', 'dimension_competitor', '{"name":"竞争对手","three":{"trackrecordContain":"","trackrecordNoContain":""},"two":{"trackrecordContain":"","trackrecordNoContain":""}}' FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'dimension_competitor');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
SELECT 870109, '商机画像自动刷新阶段', 'oppty_update_stage', '' FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'oppty_update_stage');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
SELECT 870110, '市场经理可见产品', 'marketing_manager_product', '{"categoryIds":["-1"],"productIds":[]}' FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'marketing_manager_product');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
SELECT 870111, '门户拆开显示的品类', 'special_treatment_category', '' FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'special_treatment_category');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
SELECT 870112, '门户排除的产品', 'portalExcludeProduct', '' FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'portalExcludeProduct');

-- 销售人员评分：异常联系人名称（逗号分隔）、无效跟进记录关键字（正则片段）、学历（以/分隔，按序计分）、专业关键词（类间/、类内逗号，空为不分类）、
-- 高分与低分分界、产品销售分界，以及高职位联系人的职位关键词（第一、二档以/分隔）与第二档占比
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
SELECT 870121, '异常联系人名称', 'abnormal_contact_name', '未知,测试' FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'abnormal_contact_name');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
SELECT 870122, '无效跟进记录关键字', 'insignificant_record', '无效' FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'insignificant_record');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
SELECT 870123, '学历划分', 'educational_background_condition', '博士/硕士/本科/大专' FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'educational_background_condition');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
SELECT 870124, '专业划分', 'major_condition', '' FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'major_condition');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
SELECT 870125, '高分分界', 'high_score_demarcation_condition', '80' FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'high_score_demarcation_condition');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
SELECT 870126, '低分分界', 'low_score_demarcation_condition', '60' FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'low_score_demarcation_condition');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
SELECT 870127, '产品销售分界', 'product_sales_condition', '80' FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'product_sales_condition');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
SELECT 870128, '联系人高职位条件', 'contact_high_position_condition', '' FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'contact_high_position_condition');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE, PARENT_ID)
SELECT 870129, '高职位关键词', 'contact_position_words', '董事长,总裁,CEO,ceo/部长,主任,总监', p.CONFIG_ID FROM CRM_BASE_CONFIG p
WHERE p.CONFIG_KEY = 'contact_high_position_condition' AND NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'contact_position_words');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE, PARENT_ID)
SELECT 870130, '第二档高职位占比', 'position_level2_percentage', '0.3', p.CONFIG_ID FROM CRM_BASE_CONFIG p
WHERE p.CONFIG_KEY = 'contact_high_position_condition' AND NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'position_level2_percentage');

-- 销售人员评分权重（父项下各子项的值为权重，同一父项下合计为 1）：五大维度（salesman_radar_weight），各维度下的指标
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
SELECT 870201, '雷达图维度权重', 'salesman_radar_weight', '' FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'salesman_radar_weight');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE, PARENT_ID)
SELECT 870202, '销售业绩权重', 'performance_weight', '0.2', p.CONFIG_ID FROM CRM_BASE_CONFIG p
WHERE p.CONFIG_KEY = 'salesman_radar_weight' AND NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'performance_weight');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE, PARENT_ID)
SELECT 870203, '客户和商机权重', 'resource_weight', '0.2', p.CONFIG_ID FROM CRM_BASE_CONFIG p
WHERE p.CONFIG_KEY = 'salesman_radar_weight' AND NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'resource_weight');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE, PARENT_ID)
SELECT 870204, '行为态度权重', 'behavior_weight', '0.2', p.CONFIG_ID FROM CRM_BASE_CONFIG p
WHERE p.CONFIG_KEY = 'salesman_radar_weight' AND NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'behavior_weight');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE, PARENT_ID)
SELECT 870205, '销售经验权重', 'experience_weight', '0.2', p.CONFIG_ID FROM CRM_BASE_CONFIG p
WHERE p.CONFIG_KEY = 'salesman_radar_weight' AND NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'experience_weight');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE, PARENT_ID)
SELECT 870206, '销售知识权重', 'knowledge_weight', '0.2', p.CONFIG_ID FROM CRM_BASE_CONFIG p
WHERE p.CONFIG_KEY = 'salesman_radar_weight' AND NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'knowledge_weight');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE, PARENT_ID)
SELECT 870207, '成交金额权重', 'transaction_volume_weight', '0.25', p.CONFIG_ID FROM CRM_BASE_CONFIG p
WHERE p.CONFIG_KEY = 'performance_weight' AND NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'transaction_volume_weight');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE, PARENT_ID)
SELECT 870208, '产品销售权重', 'product_sales_weight', '0.25', p.CONFIG_ID FROM CRM_BASE_CONFIG p
WHERE p.CONFIG_KEY = 'performance_weight' AND NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'product_sales_weight');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE, PARENT_ID)
SELECT 870209, '客单价权重', 'customer_unit_price_weight', '0.25', p.CONFIG_ID FROM CRM_BASE_CONFIG p
WHERE p.CONFIG_KEY = 'performance_weight' AND NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'customer_unit_price_weight');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE, PARENT_ID)
SELECT 870210, '产品覆盖权重', 'product_coverage_weight', '0.25', p.CONFIG_ID FROM CRM_BASE_CONFIG p
WHERE p.CONFIG_KEY = 'performance_weight' AND NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'product_coverage_weight');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE, PARENT_ID)
SELECT 870211, '已成交客户数权重', 'customer_num_completed_weight', '0.15', p.CONFIG_ID FROM CRM_BASE_CONFIG p
WHERE p.CONFIG_KEY = 'resource_weight' AND NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'customer_num_completed_weight');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE, PARENT_ID)
SELECT 870212, '未成交客户数权重', 'customer_num_uncompleted_weight', '0.15', p.CONFIG_ID FROM CRM_BASE_CONFIG p
WHERE p.CONFIG_KEY = 'resource_weight' AND NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'customer_num_uncompleted_weight');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE, PARENT_ID)
SELECT 870213, '联系人数权重', 'contact_num_weight', '0.14', p.CONFIG_ID FROM CRM_BASE_CONFIG p
WHERE p.CONFIG_KEY = 'resource_weight' AND NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'contact_num_weight');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE, PARENT_ID)
SELECT 870214, '技术交流前商机数（主推）权重', 'oppo_num_before_jsjl_zt_weight', '0.14', p.CONFIG_ID FROM CRM_BASE_CONFIG p
WHERE p.CONFIG_KEY = 'resource_weight' AND NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'oppo_num_before_jsjl_zt_weight');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE, PARENT_ID)
SELECT 870215, '技术交流前商机数（非主推）权重', 'oppo_num_before_jsjl_fzt_weight', '0.14', p.CONFIG_ID FROM CRM_BASE_CONFIG p
WHERE p.CONFIG_KEY = 'resource_weight' AND NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'oppo_num_before_jsjl_fzt_weight');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE, PARENT_ID)
SELECT 870216, '技术交流后商机数（主推）权重', 'oppo_num_after_jsjl_zt_weight', '0.14', p.CONFIG_ID FROM CRM_BASE_CONFIG p
WHERE p.CONFIG_KEY = 'resource_weight' AND NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'oppo_num_after_jsjl_zt_weight');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE, PARENT_ID)
SELECT 870217, '技术交流后商机数（非主推）权重', 'oppo_num_after_jsjl_fzt_weight', '0.14', p.CONFIG_ID FROM CRM_BASE_CONFIG p
WHERE p.CONFIG_KEY = 'resource_weight' AND NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'oppo_num_after_jsjl_fzt_weight');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE, PARENT_ID)
SELECT 870218, '勤奋度权重', 'diligence_label_weight', '0.25', p.CONFIG_ID FROM CRM_BASE_CONFIG p
WHERE p.CONFIG_KEY = 'behavior_weight' AND NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'diligence_label_weight');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE, PARENT_ID)
SELECT 870219, '出差频次权重', 'travel_frequency_weight', '0.25', p.CONFIG_ID FROM CRM_BASE_CONFIG p
WHERE p.CONFIG_KEY = 'behavior_weight' AND NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'travel_frequency_weight');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE, PARENT_ID)
SELECT 870220, '数据完整度权重', 'data_integrity_weight', '0.25', p.CONFIG_ID FROM CRM_BASE_CONFIG p
WHERE p.CONFIG_KEY = 'behavior_weight' AND NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'data_integrity_weight');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE, PARENT_ID)
SELECT 870221, '数据准确性权重', 'data_accuracy_weight', '0.25', p.CONFIG_ID FROM CRM_BASE_CONFIG p
WHERE p.CONFIG_KEY = 'behavior_weight' AND NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'data_accuracy_weight');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE, PARENT_ID)
SELECT 870222, '入职年限权重', 'entry_time_weight', '0.25', p.CONFIG_ID FROM CRM_BASE_CONFIG p
WHERE p.CONFIG_KEY = 'experience_weight' AND NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'entry_time_weight');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE, PARENT_ID)
SELECT 870223, '订单数量权重', 'order_quantity_weight', '0.25', p.CONFIG_ID FROM CRM_BASE_CONFIG p
WHERE p.CONFIG_KEY = 'experience_weight' AND NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'order_quantity_weight');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE, PARENT_ID)
SELECT 870224, '成交时间准确性权重', 'succeed_time_accuracy_weight', '0.25', p.CONFIG_ID FROM CRM_BASE_CONFIG p
WHERE p.CONFIG_KEY = 'experience_weight' AND NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'succeed_time_accuracy_weight');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE, PARENT_ID)
SELECT 870225, '联系人高职位权重', 'contact_high_position_weight', '0.25', p.CONFIG_ID FROM CRM_BASE_CONFIG p
WHERE p.CONFIG_KEY = 'experience_weight' AND NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'contact_high_position_weight');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE, PARENT_ID)
SELECT 870226, '产品证书权重', 'product_certification_weight', '0.34', p.CONFIG_ID FROM CRM_BASE_CONFIG p
WHERE p.CONFIG_KEY = 'knowledge_weight' AND NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'product_certification_weight');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE, PARENT_ID)
SELECT 870227, '学历权重', 'educational_background_weight', '0.33', p.CONFIG_ID FROM CRM_BASE_CONFIG p
WHERE p.CONFIG_KEY = 'knowledge_weight' AND NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'educational_background_weight');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE, PARENT_ID)
SELECT 870228, '专业权重', 'major_weight', '0.33', p.CONFIG_ID FROM CRM_BASE_CONFIG p
WHERE p.CONFIG_KEY = 'knowledge_weight' AND NOT EXISTS (SELECT 1 FROM CRM_BASE_CONFIG WHERE CONFIG_KEY = 'major_weight');

-- dictionaries that the code of this part reads by name (ISysDicRefService, mapper joins on sys_dic_type.type_name)
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (8240041, 'opport_role', '商机角色');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250235, t.id, '1', '决策者', 1 FROM sys_dic_type t WHERE t.type_name = 'opport_role' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250236, t.id, '2', '影响者', 2 FROM sys_dic_type t WHERE t.type_name = 'opport_role' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250237, t.id, '3', '使用者', 3 FROM sys_dic_type t WHERE t.type_name = 'opport_role' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '3');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250238, t.id, '4', '技术把关者', 4 FROM sys_dic_type t WHERE t.type_name = 'opport_role' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '4');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250239, t.id, '5', '未知', 5 FROM sys_dic_type t WHERE t.type_name = 'opport_role' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '5');

-- 商机画像提示语（OpptyPortraitCalculateServiceImpl 按得分维度与分值取结论；${...} 为评分时存入 replace_text 的替换值）
INSERT IGNORE INTO crm_oppty_portrait_prompt (prompt_id, prompt_dimension, score, is_positive, conclusion) VALUES
 (870401, 'budget', '5', '1', '客户预算${budget}元，高于商机产品总价，预算充足。'),
 (870402, 'budget', '4', '1', '客户预算${budget}元，不高于商机产品总价，需关注预算能否覆盖。'),
 (870403, 'budget', '3', '0', '客户已有预算，但金额尚不明确。'),
 (870404, 'budget', '2,1', '0', '尚未掌握客户预算，请尽快确认。'),
 (870411, 'authority', '5', '1', '已与关键决策人${decisionMaker}沟通${communicateCount}次。'),
 (870412, 'authority_no_agent', '4', '1', '已与关键执行人${keyPerson}沟通${communicateCount}次，尚未接触关键决策人。'),
 (870413, 'authority_agent', '4', '1', '有代理商参与商机且已有跟进，尚未接触关键决策人。'),
 (870414, 'authority', '3', '1', '已与实际使用人或技术决策人${usePerson}沟通${communicateCount}次，尚未接触关键决策人。'),
 (870415, 'authority', '2', '0', '尚未与关键决策人、关键执行人有效沟通。'),
 (870416, 'authority', '1', '0', '尚未找到商机干系人及其跟进记录，决策链不清。'),
 (870421, 'need', '5', '1', '客户已有采购计划。'),
 (870422, 'need', '4', '1', '客户需求明确。'),
 (870423, 'need_high', '3,2,1', '1', '客户${intentionDegree}，需求尚待进一步明确。'),
 (870424, 'need_high_win', '3,2,1', '1', '客户${intentionDegree}，商机已赢单。'),
 (870425, 'need_middle', '3,2,1', '0', '客户${intentionDegree}，需求尚不明确。'),
 (870426, 'need_middle_win', '3,2,1', '0', '商机已赢单，但跟进中客户意向程度一般。'),
 (870427, 'need_else', '3,2,1', '0', '暂无记录客户意向程度的跟进，需求尚不明确。'),
 (870431, 'time', '5,4,3', '1', '预计出货日期${deliveryDate}，距今约${expectedPeriod}。'),
 (870432, 'time', '2', '0', '商机已搁置，搁置原因：${layUpReason}。'),
 (870433, 'time', '1', '0', '尚无预计出货日期，采购时间不明确。'),
 (870441, 'competitor', '5', '1', '已掌握竞争对手${competitorNames}的报价及其与客户的业务关系。'),
 (870442, 'competitor', '4', '1', '已了解竞争对手${competitorNames}与客户的交流情况。'),
 (870443, 'competitor', '3', '1', '已掌握竞争对手信息：${competitorNames}。'),
 (870444, 'competitor', '2', '0', '跟进中提及竞争对手，但具体情况不明。'),
 (870445, 'competitor', '1', '0', '尚未掌握竞争对手信息。');
