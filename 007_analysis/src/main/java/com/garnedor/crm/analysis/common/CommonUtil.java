/*
 * Spring component that builds a RolePermissionsVo by asking the injected data-right service for
 * department ids, so analysis queries can be limited to those departments.
 */
package com.garnedor.crm.analysis.common;

import com.garnedor.crm.analysis.common.vo.RolePermissionsVo;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.common.api.dataRightManage.IDataRightBoService;
import com.garnedor.hussar.common.security.BaseSecurityUtil;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class CommonUtil {
    @Resource
    private CrmCommonProperties crmProperties;

    @Resource
    private IDataRightBoService  commonDataRightService;
    public static String OPPO_VIEW_SALES_ANALYSIS = "salespersonAnalysis";

    /**
     * Only the department list is filled in, stored exactly as the service returns it, including
     * empty or null. permissionProvinceIds is never set here and stays null.
     */
    public RolePermissionsVo getRolePermissions(){
        RolePermissionsVo dto = new RolePermissionsVo();
        // 获取当前登录人信息
        BaseSecurityUtil.getUser();
        // 查询当前用户负责的部门（含分公司）
        List<Long> permissionDeptIds = commonDataRightService.getChargeDepartmentHasDivisions();
        dto.setPermissionDeptIds(permissionDeptIds);
        return dto;
    }

}
