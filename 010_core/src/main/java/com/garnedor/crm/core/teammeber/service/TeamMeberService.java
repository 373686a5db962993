package com.garnedor.crm.core.teammeber.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.common.vo.TransferBatchResultVo;
import com.garnedor.crm.core.jxdIM.dto.BusinessTypeAndIds;
import com.garnedor.crm.core.teammeber.dto.TeamMeberDto;
import com.garnedor.crm.core.teammeber.model.TeamMeberEntity;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 团队成员 服务类
 * </p>
 *
 */
public interface TeamMeberService extends IService<TeamMeberEntity> {

    /**
     * 根据业务id查询团队成员列表
     * @param teamMeberDto
     */
    Page<TeamMeberEntity> selectTeamMeberList(TeamMeberDto teamMeberDto);

    /**
     * 查询团队成员详情
     * @param teamMeberDto
     */
    TeamMeberEntity selectTeamMeberDetails(TeamMeberDto teamMeberDto);

    /**
     * 根据id删除（逻辑删除）
     * @param ids
     */
    Boolean updateDelFlagByIds(List<Long> ids);

    /**
     * 添加团队成员组
     * @param group
     */
    Boolean addCrmTeamMemberAndGroup(Map<String,Object> group);

    /**
     * 添加团队成员
     * @param group
     * @param teamMeberList
     * @param businessTypeAndIdss
     */
    Boolean addCrmTeamMeber(Map<String,Object> group,List<TeamMeberEntity> teamMeberList, List<BusinessTypeAndIds> businessTypeAndIdss);

    /**
     * 保存单个团队成员
     * @param teamMeberEntity
     */
    Boolean saveCrmTeamMeber(TeamMeberEntity teamMeberEntity);

    /**
     * 插入团队成员数据
     * @param memberName
     * @param personId
     * @param businessId
     * @param modifyPower
     * @param isCharge
     * @param createTime
     * @param businessType
     */
    boolean insertTeamMember(String memberName, Long personId,Long businessId, String modifyPower,
                             String isCharge, LocalDateTime createTime, String businessType);

    /**
     * 商机添加签单项目经理团队成员
     * @param params
     */
    ApiResponse<TransferBatchResultVo> addOpportunityTeamMebers(Map<String, Object> params);

    /**
     * 商机添加团队成员批量
     * @param group
     * @param teamMeberList
     * @param businessIds
     */
    void opportunityAddTeamMeberBatch(Map<String, Object> group, List<TeamMeberEntity> teamMeberList, List<Long> businessIds);

    /**
     * 根据id更新变更团队成员权限
     * @param teamMeberEntity
     * @return
     */
    Boolean updateModifyPowerById(TeamMeberEntity teamMeberEntity);

    /**
     * 插入团队成员支持人数据
     * @param memberName
     * @param personId
     * @param businessIdList
     * @param modifyPower
     * @param isCharge
     * @param createTime
     * @param businessType
     * @return
     */
    boolean insertTeamMemberBatch(String memberName, Long personId, List<Long> businessIdList,
                                  String modifyPower, String isCharge, LocalDateTime createTime,
                                  String businessType);

    /**
     * Takes an opportunity id and returns a list of Long ids. Nothing here states the result for
     * an unknown id or one with no matching rows, so callers should check what they get before
     * indexing into it.
     */
    List<Long> getPreSaleSupport(Long opportunityId);
}
