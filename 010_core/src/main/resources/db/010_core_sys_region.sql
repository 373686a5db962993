-- The platform's regions (sys_region, made by stubs.sql with the provinces) hold the cities and counties of base_area as well,
-- with the same codes: the agents' region labels and the opportunity import look a city or county up there. Runs after
-- 010_core_shared.sql, which fills base_area (the scripts run in the order of their names); the graph's database has no sys_region.
INSERT IGNORE INTO sys_region (id, name, parent_id, region_level)
SELECT base_areaid, name, parent_id, area_level FROM base_area WHERE area_level IN ('2', '3');
