-- Data the scheduled jobs of 010_core (com.garnedor.crm.core.job) read by key. CRM_BASE_CONFIG is created
-- by 008_common.

-- 客户回收：优先回收至客户原公海池（1 开启）
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
VALUES (840001, '客户优先回收至原公海池', 'customer_old_pool_first', '0');
-- 商机回收：优先匹配商机原公海池的规则（1 开启）
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
VALUES (840002, '商机优先回收至原公海池', 'old_pool_first', '0');
-- 客户阶段自动更新：沉默阈值、流失阈值（月）
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
VALUES (840003, '沉默阈值（月）', 'silent_threshold', '6');
INSERT IGNORE INTO CRM_BASE_CONFIG (CONFIG_ID, NAME, CONFIG_KEY, CONFIG_VALUE)
VALUES (840004, '流失阈值（月）', 'lost_threshold', '12');

-- 系统消息的发送人：超级管理员账号（CommonConstant.SUPER_ADMIN；自动分配提醒按账号 superadmin 查找）
INSERT IGNORE INTO sys_users (id, user_account, user_name, department_id)
VALUES (1450756958461300737, 'superadmin', '超级管理员', 100001);

-- 消息模板（IMessageTemplateService.getMessagePushList）：4 商机回收提醒，5 商机回收预警；推送方向 1 系统消息，2 移动端卡片
INSERT IGNORE INTO CRM_MESSAGE_TEMPLATE (TEMPLATE_ID, TEMPLATE_KEY, MODULE_ID, PUSH_DIRECTION, MESSAGE_TITLE, MESSAGE_CONTENT)
VALUES ('840041', '4', NULL, '1', '划入公海池提醒', '【划入公海池提醒】您有${opportunityCount}条商机，因触发自动回收规则：【${recycleReason}】，被系统回收至${poolName}公海池中，请知悉。');
INSERT IGNORE INTO CRM_MESSAGE_TEMPLATE (TEMPLATE_ID, TEMPLATE_KEY, MODULE_ID, PUSH_DIRECTION, MESSAGE_TITLE, MESSAGE_CONTENT)
VALUES ('840042', '4', NULL, '2', '划入公海池提醒', '您有${opportunityCount}条商机，因触发自动回收规则：【${recycleReason}】，被系统回收至${poolName}公海池中，请知悉。');
INSERT IGNORE INTO CRM_MESSAGE_PUSH (PUSH_ID, TEMPLATE_KEY, BUSINESS_TYPE) VALUES ('840041', '4', '2');
INSERT IGNORE INTO CRM_MESSAGE_TEMPLATE (TEMPLATE_ID, TEMPLATE_KEY, MODULE_ID, PUSH_DIRECTION, MESSAGE_TITLE, MESSAGE_CONTENT)
VALUES ('840051', '5', NULL, '1', '划入公海池预警', '【划入公海池预警】您有${opportunityCount}条商机，预计将在${recycleDate}被系统回收至公海池，回收原因：${recycleReason}。请及时处理。');
INSERT IGNORE INTO CRM_MESSAGE_TEMPLATE (TEMPLATE_ID, TEMPLATE_KEY, MODULE_ID, PUSH_DIRECTION, MESSAGE_TITLE, MESSAGE_CONTENT)
VALUES ('840052', '5', NULL, '2', '划入公海池预警', '您有${opportunityCount}条商机，预计将在${recycleDate}被系统回收至公海池，回收原因：${recycleReason}。请及时处理。');
INSERT IGNORE INTO CRM_MESSAGE_PUSH (PUSH_ID, TEMPLATE_KEY, BUSINESS_TYPE) VALUES ('840051', '5', '2');
