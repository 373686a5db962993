-- Data of the leads / campaigns / tasks packages of 010_core that the code reads by name (its tables are in
-- 010_core_customer.sql and 010_core_common.sql).

-- run parameters read by key (CRM_BASE_CONFIG is created by 008_common)
-- 官网线索：默认创建人与创建部门（JSON，id / name）
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
VALUES (830001, '官网线索创建人', 'official_web_creator', '{"id":"1","name":"管理员"}');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
VALUES (830002, '官网线索创建部门', 'official_web_department', '{"id":"100001","name":"总部"}');
-- 官网线索无法自动分配时的异常数据处理人（用户 id，逗号分隔）
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
VALUES (830003, '异常数据处理人', 'abnormal_data_handler', '1');
-- 客户池开关（1 开启）
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
VALUES (830004, '开启客户池', 'customer_pool_switch', '0');
-- 查重：客户名称中的特殊关键字（逗号分隔）
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
VALUES (830005, '特殊客户名称关键字', 'special_customer_name', '个人,测试');
-- 市场活动导出的商机阶段（阶段值，逗号分隔）
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
VALUES (830006, '市场活动导出阶段', 'campaign_export_stage', '');
