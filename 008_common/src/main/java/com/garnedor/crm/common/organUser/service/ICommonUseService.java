/*
 * Service contract for a user's frequently used entries: one method records selections and two
 * list them back by type.
 */
package com.garnedor.crm.common.organUser.service;

import com.garnedor.crm.common.organUser.dto.CommonUseDto;
import com.garnedor.crm.common.organUser.model.CommonUse;
import com.garnedor.crm.common.organUser.vo.CommonUseVo;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

public interface ICommonUseService extends HussarService<CommonUse> {

    /**
     * 增加常用
     *
     * @param commonUseDtoList
     */
    int addCommonUse(List<CommonUseDto> commonUseDtoList);

    /**
     * 获取人员列表
     * @param types 类型 1-组织，2-人
     * @return 列表
     */
    List<CommonUseVo> listCommonUse(String types);

    /**
     * Takes several type codes, where listCommonUse takes a single string.
     */
    List<CommonUseVo> listCommonUseAndOrganAndRole(List<String> types);
}
