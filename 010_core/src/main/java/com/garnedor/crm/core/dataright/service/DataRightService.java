package com.garnedor.crm.core.dataright.service;

/**
 * 数据权限处理
 */
public interface DataRightService {

    /**
     * 对象查询权限
     *
     * @param moduleCode 对象编码
     * @return 过滤条件
     */
    String selectMaxRightByRoleList(String moduleCode);
}
