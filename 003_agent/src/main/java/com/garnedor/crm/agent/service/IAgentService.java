package com.garnedor.crm.agent.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.agent.api.vo.AgentApiVo;
import com.garnedor.crm.agent.dto.AgentAssociativeQueryDto;
import com.garnedor.crm.agent.dto.AgentContactDto;
import com.garnedor.crm.agent.dto.AgentDto;
import com.garnedor.crm.agent.dto.AgentFinancialInfoDto;
import com.garnedor.crm.agent.dto.CheckAgentCompanyDto;
import com.garnedor.crm.agent.dto.CheckDuplicateAgentDto;
import com.garnedor.crm.agent.model.AgentEntity;
import com.garnedor.crm.agent.vo.AgentVo;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.core.common.dto.DeptChangeBatchDto;
import com.garnedor.crm.core.common.vo.TransferBatchResultVo;
import com.garnedor.crm.core.customer.vo.CheckRepeat;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**
 * <p>
 * 代理商 服务类
 * </p>
 */
public interface IAgentService extends IService<AgentEntity> {

    /**
     * 代理商列表（分页）
     */
    Page<AgentEntity> selectAgentPageList(AgentDto dto);

    /**
     * 代理商详情
     */
    AgentVo agentDetails(Long agentId);

    /**
     * 判断当前用户是否具有操作权限
     */
    OperateVo isOperate(Long agentId);

    /**
     * 判断当前用户是否具有操作权限-批量化
     */
    Map<Long, Boolean> agentOperateBatch(SecurityUser user, List<AgentEntity> agentEntityList, String resourcePath);

    /**
     * 新建代理商
     */
    String addAgent(AgentEntity agentEntity);

    /**
     * 修改代理商
     */
    ApiResponse<String> updateAgent(AgentEntity agentEntity);

    /**
     * 删除代理商
     */
    Boolean deleteAgentByIds(List<String> agentIds);

    /**
     * 代理商转移
     */
    TransferBatchResultVo agentTransferBatch(List<AgentDto> dtos);

    /**
     * 批量添加转移操作记录
     */
    void addTrackRecordBatch(List<AgentDto> dtoList, List<Long> oldChargePersonIdList, List<String> oldChargePersonNameList, String newChargePersonId, String newChargePersonName);

    /**
     * 保存代理商联系人
     */
    Map<String, String> saveAgentContact(AgentContactDto agentContactDto);

    /**
     * 商机关联查询代理商列表
     */
    Page<AgentEntity> selectMyAgentList(AgentDto dto);

    /**
     * 导出代理商
     */
    String agentExport(HttpServletResponse response, AgentDto dto);

    /**
     * 字典翻译（导出）
     */
    void dictionaryTranslate(List<AgentEntity> agentEntityList);

    /**
     * 代理商名称查重
     */
    ApiResponse<CheckRepeat> selectAgentRepeat(CheckDuplicateAgentDto dto);

    /**
     * 代理商所在企业名称查重
     */
    ApiResponse<CheckRepeat> selectAgentCompanyRepeat(CheckAgentCompanyDto dto);

    /**
     * 代理商名称查重列表
     */
    ApiResponse<List<AgentEntity>> selectAgentRepeatList(CheckDuplicateAgentDto dto);

    /**
     * 代理商授权类型修改
     */
    ApiResponse<String> updateAuthorizationType(AgentDto dto);

    /**
     * 代理商智能检索查询条件
     */
    List<AssociativeQueryVo> associativeQuery(AgentAssociativeQueryDto dto);

    /**
     * 代理商批量变更所属部门
     */
    ApiResponse<String> agentChangeDeptBatch(DeptChangeBatchDto dto);

    /**
     * 代理商批量变更所属部门为负责人所属部门
     */
    ApiResponse<String> agentChangeDeptByChargePersonBatch(DeptChangeBatchDto dto);

    /**
     * 更新代理商财务信息
     */
    ApiResponse<String> updateAgentFinancialInfo(AgentFinancialInfoDto dto);

    /**
     * 通过代理商名称获取列表
     */
    List<AgentApiVo> selectAgentListByNames(List<String> agentNameList);
}
