/*
 * Service contract for a user's often-chosen people, organizations and roles: recording picks, and
 * listing them for one type or for several type codes.
 */
package com.garnedor.crm.common.organUserComponent.service;

import com.garnedor.crm.common.organUserComponent.dto.CommonUseDto;
import com.garnedor.crm.common.organUserComponent.model.CommonUse;
import com.garnedor.crm.common.organUser.vo.CommonUseVo;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
 * <p>
 * 组织用户常用表 服务类
 * </p>
 *
 */
public interface ICommonUseService extends HussarService<CommonUse> {

    /**
     * Returns 1 once the picks are stored; an empty list is rejected.
     */
    int addCommonUse(List<CommonUseDto> commonUseDtoList);

    List<CommonUseVo> listCommonUse(String types);

    List<CommonUseVo> listCommonUseAndOrganAndRole(List<String> types);
}
