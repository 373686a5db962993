-- 图谱SQL脚本：由 NodeAndRelationServiceImpl.buildGraphData 在生成图谱数据前执行（整段一次执行）
-- 省份：区域表中的省级区域（主键随后由 changeProvinceId 重新分配）
DELETE FROM crm_province;
INSERT INTO crm_province (id, province_id, province_name)
SELECT base_areaid, base_areaid, name FROM base_area WHERE area_level = '1';
-- 客户行业类型：客户行业编码对应的行业字典名称
UPDATE crm_customer c SET c.TRADE_TYPE = (SELECT MAX(d.label) FROM sys_dic_single d WHERE d.type_id = 548815204545470464 AND d.value = c.trade);
