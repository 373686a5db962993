/*
 * Works out a user's view and edit rights on one business record from their live team-member rows,
 * and bulk-saves team members by converting API value objects into entities for TeamMeberService.
 */
package com.garnedor.crm.core.teammeber.external.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.core.api.teammember.service.ITeamMemberApiService;
import com.garnedor.crm.core.api.teammember.vo.TeamMemberAPIVo;
import com.garnedor.crm.core.teammeber.model.TeamMeberEntity;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 业务实现类
 * </p>
 *
 */
@Service
public class TeamMemberApiServiceImpl implements ITeamMemberApiService {
    @Resource
    private TeamMeberService teamMeberService;

    /**
     * The rights are set only when a row matches the user, business id and business type with
     * delFlag "0". With no match, operateVo is left exactly as the caller passed it.
     */
    @Override
    public void teamMemberOperate(Long businessId, SecurityUser user, OperateVo operateVo, String businessType) {
        //查询大团队人员中是否拥有业务编辑权限
        List<TeamMeberEntity> teamMeberEntityList = teamMeberService.list(new LambdaQueryWrapper<TeamMeberEntity>()
                .eq(TeamMeberEntity::getPersonId, user.getUserId())
                .eq(TeamMeberEntity::getDelFlag, "0")
                .eq(TeamMeberEntity::getBusinessId, businessId)
                .eq(TeamMeberEntity::getBusinessType, businessType));
        if (CollectionUtil.isNotEmpty(teamMeberEntityList)) {
            // 拥有查看权限
            operateVo.setViewOperate(true);
            // When several rows match, only the first one in the query result decides edit rights.
            TeamMeberEntity teamMeberEntity = teamMeberEntityList.get(0);
            // Testing equals on the literal means a null modifyPower falls to -1 without throwing.
            // Only "1" grants edit.
            if ("1".equals(teamMeberEntity.getModifyPower())) {
                operateVo.setEditOperate(1);
            } else {
                operateVo.setEditOperate(-1);
            }
        }
    }

    /**
     * Converts the value objects to entities with HussarUtils.copyProperties, then persists the
     * whole list in one batch call.
     */
    public void saveBatch(List<TeamMemberAPIVo> teamMemberAPIVoList) {
        List<TeamMeberEntity> teamMeberEntityList = HussarUtils.copyProperties(teamMemberAPIVoList, TeamMeberEntity.class);
        teamMeberService.saveBatch(teamMeberEntityList);
    }
}
