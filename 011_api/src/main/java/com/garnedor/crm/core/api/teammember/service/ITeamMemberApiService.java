package com.garnedor.crm.core.api.teammember.service;

import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.core.api.teammember.vo.TeamMemberAPIVo;
import com.garnedor.hussar.common.security.SecurityUser;

import java.util.List;

/**
 * Member operations for other modules; the acting user arrives as loginUser, and businessType is a
 * String.
 */
public interface ITeamMemberApiService {


    /**
     * 对成员相关的一些操作
     * @param id
     * @param loginUser
     * @param operateVo
     * @param businessType
     */
    void teamMemberOperate(Long id, SecurityUser loginUser, OperateVo operateVo, String businessType);


    /**
     * 批量保存团队成员
     * @param members
     */
    void saveBatch(List<TeamMemberAPIVo> members);


}
