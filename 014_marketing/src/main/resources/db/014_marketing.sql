-- Tables of 014_marketing (wall charts): the entities of wallchart/model.

-- Wallchart
CREATE TABLE IF NOT EXISTS crm_wallchart_combat (
    wallchart_id BIGINT NOT NULL PRIMARY KEY,
    wallchart_name VARCHAR(255),
    wallchart_short_name VARCHAR(255),
    province_codes VARCHAR(2000),
    industry_codes VARCHAR(2000),
    other_trade VARCHAR(255),
    product_ids VARCHAR(2000),
    product_names VARCHAR(2000),
    wallchart_start_date DATE,
    wallchart_end_date DATE,
    wallchart_type VARCHAR(255),
    wallchart_status VARCHAR(255),
    charge_person_id BIGINT,
    charge_person_name VARCHAR(255),
    own_department BIGINT,
    own_department_name VARCHAR(255),
    wallchart_target TEXT,
    label_id VARCHAR(2000),
    plan_connect_rate DECIMAL(20, 4),
    plan_sign_rate DECIMAL(20, 4),
    applied_range VARCHAR(2000),
    creator BIGINT,
    creator_name VARCHAR(255),
    create_department BIGINT,
    create_department_name VARCHAR(255),
    own_unit BIGINT,
    own_unit_name VARCHAR(255),
    create_time DATETIME,
    last_editor BIGINT,
    last_editor_name VARCHAR(255),
    last_time DATETIME,
    del_flag VARCHAR(255),
    security_level INT,
    wall_resource VARCHAR(255),
    resource_id BIGINT
);

-- WallchartCustomer
CREATE TABLE IF NOT EXISTS crm_wallchart_customer (
    wallchart_customer_id BIGINT NOT NULL PRIMARY KEY,
    wallchart_id BIGINT,
    wallchart_customer_name VARCHAR(255),
    customer_short_name VARCHAR(255),
    unified_social_credit_code VARCHAR(255),
    customer_type VARCHAR(255),
    superior_customer_id BIGINT,
    superior_customer_name VARCHAR(255),
    cust_level VARCHAR(255),
    trade VARCHAR(255),
    other_trade VARCHAR(255),
    customer_attribute VARCHAR(255),
    telephone VARCHAR(255),
    website VARCHAR(255),
    charge_person_id BIGINT,
    charge_person_name VARCHAR(255),
    own_department BIGINT,
    own_department_name VARCHAR(255),
    staff_nums VARCHAR(255),
    last_revenue VARCHAR(255),
    information_importance VARCHAR(255),
    province_code BIGINT,
    city_code BIGINT,
    country_code BIGINT,
    region_label VARCHAR(255),
    geographic_location VARCHAR(255),
    address_detail VARCHAR(1000),
    customer_status VARCHAR(255),
    connect_date DATETIME,
    follow_date DATETIME,
    sign_date DATETIME,
    sys_customer_id BIGINT,
    sys_customer_name VARCHAR(255),
    sys_customer_charge_user BIGINT,
    sys_customer_charge_user_name VARCHAR(255),
    sys_customer_create_time DATETIME,
    customer_description TEXT,
    creator BIGINT,
    creator_name VARCHAR(255),
    create_department BIGINT,
    create_department_name VARCHAR(255),
    own_unit BIGINT,
    own_unit_name VARCHAR(255),
    create_time DATETIME,
    last_editor BIGINT,
    last_editor_name VARCHAR(255),
    last_time DATETIME,
    del_flag VARCHAR(255),
    label_id VARCHAR(2000),
    progress_info TEXT,
    close_reason TEXT,
    remark TEXT,
    KEY idx_wallchart_customer_wallchart (wallchart_id),
    KEY idx_wallchart_customer_sys_customer (sys_customer_id)
);

-- WallchartCustomerFail
CREATE TABLE IF NOT EXISTS crm_wallchart_customer_fail (
    customer_import_id BIGINT NOT NULL PRIMARY KEY,
    import_record_id BIGINT,
    wallchart_customer_name VARCHAR(255),
    charge_person_id BIGINT,
    charge_person_name VARCHAR(255),
    staff_nums VARCHAR(255),
    last_revenue VARCHAR(255),
    information_importance VARCHAR(255),
    sys_customer_id BIGINT,
    sys_customer_name VARCHAR(255),
    customer_description TEXT,
    import_fail_reason VARCHAR(1000),
    creator BIGINT,
    creator_name VARCHAR(255),
    create_department BIGINT,
    create_department_name VARCHAR(255),
    own_unit BIGINT,
    own_unit_name VARCHAR(255),
    create_time DATETIME,
    last_editor BIGINT,
    last_editor_name VARCHAR(255),
    last_time DATETIME,
    del_flag VARCHAR(255)
);

-- WallchartCustomerImport
CREATE TABLE IF NOT EXISTS crm_wallchart_customer_import (
    import_record_id BIGINT NOT NULL PRIMARY KEY,
    wallchart_id BIGINT,
    import_result VARCHAR(1000),
    fail_count INT,
    creator BIGINT,
    creator_name VARCHAR(255),
    create_department BIGINT,
    create_department_name VARCHAR(255),
    own_unit BIGINT,
    own_unit_name VARCHAR(255),
    create_time DATETIME,
    last_editor BIGINT,
    last_editor_name VARCHAR(255),
    last_time DATETIME,
    del_flag VARCHAR(255)
);

-- WallchartRule
CREATE TABLE IF NOT EXISTS crm_wallchart_rule (
    wallchart_rule_id BIGINT NOT NULL PRIMARY KEY,
    wallchart_id BIGINT,
    wallchart_show_type VARCHAR(255),
    show_customer_status VARCHAR(255),
    connect_rule VARCHAR(255),
    follow_rule VARCHAR(255),
    opportunity_stage VARCHAR(255),
    sign_rule VARCHAR(255),
    statistics_before_start VARCHAR(255),
    relation_type VARCHAR(255),
    applied_range_content TEXT,
    creator BIGINT,
    creator_name VARCHAR(255),
    create_department BIGINT,
    create_department_name VARCHAR(255),
    own_unit BIGINT,
    own_unit_name VARCHAR(255),
    create_time DATETIME,
    last_editor BIGINT,
    last_editor_name VARCHAR(255),
    last_time DATETIME,
    del_flag VARCHAR(255),
    customer_permission VARCHAR(255)
);

-- dictionaries that the code of this part reads by name (dictBoService.getDicValue, the wall chart search's dictionary type)
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (8240114, 'wall_status', '挂图状态');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250466, t.id, '1', '未发布', 1 FROM sys_dic_type t WHERE t.type_name = 'wall_status' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250467, t.id, '2', '发布中', 2 FROM sys_dic_type t WHERE t.type_name = 'wall_status' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250468, t.id, '3', '已结束', 3 FROM sys_dic_type t WHERE t.type_name = 'wall_status' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '3');
INSERT IGNORE INTO sys_dic_type (id, type_name, type_desc) VALUES (8240115, 'info_importance', '信息化重视程度');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250469, t.id, '1', '高', 1 FROM sys_dic_type t WHERE t.type_name = 'info_importance' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '1');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250470, t.id, '2', '中', 2 FROM sys_dic_type t WHERE t.type_name = 'info_importance' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '2');
INSERT IGNORE INTO sys_dic_single (id, type_id, value, label, sort) SELECT 8250471, t.id, '3', '低', 3 FROM sys_dic_type t WHERE t.type_name = 'info_importance' AND NOT EXISTS (SELECT 1 FROM sys_dic_single s WHERE s.type_id = t.id AND s.value = '3');
