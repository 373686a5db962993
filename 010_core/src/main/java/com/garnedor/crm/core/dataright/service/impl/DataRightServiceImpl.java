/*
 * Builds a SQL filter fragment that limits a module's query to the rows the current user may see.
 * It loads the module's right-field settings and asks the mapper for the highest data-right level
 * across the user's roles. It then switches on that level to a helper. The helper compares the
 * person, department or unit field with the user's id, department or unit, or with a list of
 * descendant ids from CommonMapper. The helpers keep no state and build each string only from
 * their inputs.
 */
package com.garnedor.crm.core.dataright.service.impl;

import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.common.service.CommonService;
import com.garnedor.crm.core.dataright.dao.DataRightMapper;
import com.garnedor.crm.core.dataright.model.DataModule;
import com.garnedor.crm.core.dataright.service.DataRightService;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 数据权限处理
 */
@Service
public class DataRightServiceImpl implements DataRightService {
    @Resource
    private DataRightMapper dataRightMapper;

    @Resource
    private CommonMapper commonMapper;

    @Resource
    private CommonService commonService;

    @Override
    public String selectMaxRightByRoleList(String moduleCode) {
        SecurityUser user = BaseSecurityUtil.getUser();
        // Only the first module row for this code with flag "0" is used. An empty list throws
        // IndexOutOfBoundsException here.
        DataModule module = dataRightMapper.selectRightModule(moduleCode, "0").get(0);
        List<String> roleCodeList = new ArrayList<>();
        // Because the level is the maximum over all of the user's roles, the broadest rule held by
        // any role decides the filter.
        int maxRight = dataRightMapper.selectMaxRightByRoleList(module.getModuleCode(), user.getRolesList());
        String screening = "";
        switch (maxRight){
            // '1','仅个人'
            case 1:
                screening = getScreeningStringOne(module,user);
                break;
            // '3','下级部门'
            case 3:
                screening = getScreeningStringTwo(module, user);
                break;
            // '4','仅本部门'
            case 4:
                screening = getScreeningStringThree(module, user);
                break;
            // '5','本部门及下级部门'
            case 5:
                screening = getScreeningStringFour(module,user);
                break;
            // '6','本单位'
            case 6:
                screening = getScreeningStringFive(module);
                break;
            // '7','本单位及下属单位'
            case 7:
                screening = getScreeningStringSix(module);
                break;
            // '8','全部'
            case 8:
                // Level 8 leaves screening as an empty string, so no condition is added and every
                // row is visible.
                break;
            default:
                // Any level without a case, such as 0 or 2, gives "1=2 ", which is always false
                // and so matches no rows.
                screening = "1=2 ";
        }

        return screening;
    }

    public String getScreeningStringOne(DataModule module, SecurityUser user){
        //个人
        String screeningString = "";
        //个人字段
        String rightField = module.getRightFieldPerson();
        // For example, a person field of create_user and a user id of 42 give "create_user = 42 ".
        // The trailing space lets more SQL text follow directly.
        screeningString = rightField + " = " + user.getId().toString() + " ";
        return screeningString;
    }

    public String getScreeningStringTwo(DataModule module,SecurityUser user){
        //下级部门
        String screeningString = "";
        String sonsIds = "";
        //用户id
        String userId = user.getId().toString();
        //下属部门字段
        String rightField = module.getRightFieldPerson();
        // substring(1) drops the first character of the mapper result before it goes inside IN
        // (...). For example, ",12,15" would become IN (12,15). An empty result gives "1=2 ", which
        // matches no rows.
        String sonsId = commonMapper.selectAllOrganId(userId, "9");
        if (!sonsId.isEmpty()){
            sonsIds = sonsId.substring(1);
        }
        screeningString = sonsIds.isEmpty() ? "1=2 " : rightField + " IN (" + sonsIds + ") ";
        return screeningString;
    }

    public String getScreeningStringThree(DataModule module,SecurityUser user){
        //仅本部门
        String screeningString = "";
        //部门字段
        String rightField = module.getRightFieldDept();
        screeningString = rightField + " = " + user.getDeptId().toString() + " ";
        return screeningString;
    }

    public String getScreeningStringFour(DataModule module, SecurityUser user){
        //本部门及下级部门
        String screeningString = "";
        String sonsIds = "";
        //部门字段
        String rightField = module.getRightFieldDept();
        // The user's department id and type "2" fetch the department and its descendants. The
        // result gets the same first-character strip and empty check as in getScreeningStringTwo.
        String sonsId = commonMapper.selectAllStruId(user.getDeptId().toString(), "2");
        if (!sonsId.isEmpty()){
            sonsIds = sonsId.substring(1);
        }
        screeningString = sonsIds.isEmpty() ? "1=2 " : rightField + " IN(" + sonsIds + ") ";
        return screeningString;
    }

    public String getScreeningStringFive(DataModule module){
        //本单位
        String screeningString = "";
        //单位字段
        String rightField = module.getRightFieldCompany();
        // The unit id from CommonService is inserted as returned, so the result is a plain
        // equality on the company field.
        screeningString = rightField + " = " + commonService.selectUserUnit() + " ";
        return screeningString;
    }

    public String getScreeningStringSix(DataModule module){
        String screeningString = "";
        String sonsIds = "";
        //单位字段
        String rightField = module.getRightFieldCompany();
        String unitId = commonService.selectUserUnit();
        // Type "1" fetches the unit and its descendant units. For example, ",3,7" becomes "field
        // IN(3,7) ", and an empty result becomes "1=2 ".
        String sonsId = commonMapper.selectAllStruId(unitId, "1");
        if (!sonsId.isEmpty()){
            sonsIds = sonsId.substring(1);
        }
        screeningString = sonsIds.isEmpty() ? "1=2 " : rightField + " IN(" + sonsIds + ") ";
        return screeningString;
    }
}
