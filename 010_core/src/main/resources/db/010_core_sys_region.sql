-- The platform's regions (sys_region, made by stubs.sql) and the provinces of SYS_REGION_INFORMATION (made by 008_common.sql)
-- are those of base_area, with the same codes: the agents' region labels and the opportunity import look a province, city or
-- county up in sys_region, the customer analyses and pickers a province in SYS_REGION_INFORMATION. Runs after
-- 010_core_shared.sql, which fills base_area (the scripts run in the order of their names); the graph's database has neither.
INSERT IGNORE INTO sys_region (id, name, parent_id, region_level)
SELECT base_areaid, name, parent_id, area_level FROM base_area;
INSERT IGNORE INTO SYS_REGION_INFORMATION (REGION_ID, REGION_NAME, REGION_PARENT_ID, REGION_LEVEL)
SELECT base_areaid, name, parent_id, area_level FROM base_area WHERE area_level = '1';
