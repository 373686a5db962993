/*
 * Creates a link between an opportunity and a success case by stamping the record with the current
 * user, their department and one timestamp, then saving it through the MyBatis-Plus base service.
 * A case id is generated first and shared by three steps: binding any uploaded files, saving the
 * row, and adding a team-member entry for the current user. All of this runs inside a Spring
 * @Transactional method.
 */
package com.garnedor.crm.core.successcase.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.fileInfo.dto.FileInfoAPIDto;
import com.garnedor.crm.common.api.fileInfo.service.IFileInfoAPIService;
import com.garnedor.crm.core.successcase.dao.OpportunitySuccessCaseMapper;
import com.garnedor.crm.core.successcase.model.OpportunitySuccessCase;
import com.garnedor.crm.core.successcase.service.OpportunitySuccessCaseService;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;

import java.time.LocalDateTime;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 机会关联成功案例 服务实现类
 * </p>
 *
 */
@Service
public class OpportunitySuccessCaseServiceImpl
        extends ServiceImpl<OpportunitySuccessCaseMapper, OpportunitySuccessCase>
        implements OpportunitySuccessCaseService {

    @Resource
    private TeamMeberService teamMeberService;

    @Resource
    private IFileInfoAPIService fileInfoAPIService;

    /**
     * 成功案例新关联
     *
     * @param opportunitySuccessCase 成功案例
     * @return 结果
     */
    @Override
    @Transactional
    public Boolean insertCrmOpportunitySuccessCase(OpportunitySuccessCase opportunitySuccessCase) {
        // One timestamp is reused for the create time, the change time and the team-member entry,
        // so all three values match exactly.
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        Long userId = user.getUserId();
        String userName = user.getUserName();
        Long deptId = user.getDeptId();
        String deptName = user.getDeptName();
        // The id is assigned here, not by the database, so that it exists before save and can be
        // passed to the file service and the team-member service.
        Long caseId = Long.valueOf(CommonUtills.generateAssignId());

        //处理文件
        if (CollectionUtil.isNotEmpty(opportunitySuccessCase.getFileIds())) {
            // Files are bound only when the request carries file ids, and the business id is the
            // generated case id as a string.
            FileInfoAPIDto fileInfoDto = new FileInfoAPIDto();
            fileInfoDto.setBusinessId(String.valueOf(caseId));
            fileInfoDto.setIds(opportunitySuccessCase.getFileIds());
            fileInfoAPIService.insertFileInfo(fileInfoDto);
        }

        opportunitySuccessCase.setCaseId(caseId);
        opportunitySuccessCase.setCreatePerson(userId);
        opportunitySuccessCase.setCreatePersonName(userName);
        opportunitySuccessCase.setCreateTime(date);
        opportunitySuccessCase.setOwnDepartment(deptId);
        opportunitySuccessCase.setOwnDepartmentName(deptName);
        // On creation the change fields repeat the creator and the creation time.
        opportunitySuccessCase.setChangePerson(userId);
        opportunitySuccessCase.setChangePersonName(userName);
        opportunitySuccessCase.setChangeTime(date);
        opportunitySuccessCase.setDelFlag("0");
        save(opportunitySuccessCase);
        //相关成功案例生成团队成员
        teamMeberService.insertTeamMember(userName, userId, caseId, "1", "1", date, "13");
        // True is returned whenever no exception was thrown, so failures reach the caller as
        // exceptions and never as false.
        return true;
    }

}
