-- Tables of 013_knowledgegraph in the CRM database: the customer scores and the weight rules that the weight
-- job (CalculateWeightJobProcessor) computes from the CRM tables. The graph's own tables are in the graph's
-- database (db-graph/013_knowledgegraph_graph.sql).

-- Province
CREATE TABLE IF NOT EXISTS crm_province (
    id BIGINT NOT NULL PRIMARY KEY,
    province_id BIGINT,
    province_name VARCHAR(255)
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
