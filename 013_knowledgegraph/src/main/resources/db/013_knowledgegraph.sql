-- Tables of 013_knowledgegraph: the knowledge graph's own tables (the graph reads them together with the
-- CRM tables of the same database), the customer scores and the weight rules.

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
