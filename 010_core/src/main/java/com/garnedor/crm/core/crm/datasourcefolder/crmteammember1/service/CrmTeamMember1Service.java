package com.garnedor.crm.core.crm.datasourcefolder.crmteammember1.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.crmteammember1.model.CrmTeamMember1;
import com.garnedor.crm.core.crm.datasourcefolder.crmteammember1.vo.CrmTeamMember1PageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 * crm_team_member1(客户团队成员1) 服务类
 * </p>
 *
 */
public interface CrmTeamMember1Service extends HussarService<CrmTeamMember1> {

    /**
     * 新增或修改crm_team_member1(客户团队成员1)
     * @param crmTeamMember1
     * @return
     */
    ApiResponse<String> insertOrUpdate(CrmTeamMember1 crmTeamMember1);

    /**
     * 表单查询(客户团队成员1)
     * @param teamMemberId
     * @return
     */
    ApiResponse<CrmTeamMember1> formQuery(String teamMemberId);

    /**
     * 表格查询(客户团队成员1)
     * @param page
     * @return
     */
    ApiResponse<CrmTeamMember1PageVO> hussarQueryPage(Page<CrmTeamMember1> page);

}
