package com.garnedor.crm.transaction.contract.crmcontractnumber.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.transaction.contract.crmcontractnumber.dto.BidOrProPageDto;
import com.garnedor.crm.transaction.contract.crmcontractnumber.dto.CrmContractNumberDto;
import com.garnedor.crm.transaction.contract.crmcontractnumber.dto.CrmContractNumberPageDto;
import com.garnedor.crm.transaction.contract.crmcontractnumber.dto.CrmNumberAssociativeQueryDto;
import com.garnedor.crm.transaction.contract.crmcontractnumber.model.CrmContractNumber;
import com.garnedor.crm.transaction.contract.crmcontractnumber.vo.CrmContractNumberVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * <p>
 * 合同要号管理 服务类
 * </p>
 *
 */
public interface CrmContractNumberService extends HussarService<CrmContractNumber> {
    /**
     * <p>
     * 合同要号管理 根据id查询实体数据
     * </p>
     *
     * @param id 根据id查询实体数据
     * @return 实体数据
     */
    ApiResponse<CrmContractNumber> formQuery(String id);

    /**
     * <p>
     * 合同要号管理 添加或更新数据
     * </p>
     *
     * @param crmContractNumberDto 添加或更新数据
     * @param businessKey          业务主键
     */
    void formsubmit(CrmContractNumberDto crmContractNumberDto, String businessKey);

    /**
     * <p>
     * 合同要号管理 流程添加或更新数据
     * </p>
     *
     * @param crmContractNumberDto 添加或更新数据
     * @return
     */
    ApiResponse<String> flowFormSubmit(CrmContractNumberDto crmContractNumberDto);

    /**
     * 上节点驳回
     *
     * @param crmContractNumberDto
     * @return ApiResponse<String>
     */
    ApiResponse<String> prevNodeReject(CrmContractNumberDto crmContractNumberDto);

    /**
     * @param taskId, comment
     * @return ApiResponse<String>
     */
    ApiResponse<String> startAnyNodeRejectInstance(String taskId, String comment);

    /**
     * 选择商机
     *
     * @param bidOrProPageDto
     * @return
     */
    ApiResponse selectBidOrProInfoList(BidOrProPageDto bidOrProPageDto);

    /**
     * 选择主合同
     *
     * @param bidOrProPageDto
     * @return
     */
    ApiResponse selectMainContractList(BidOrProPageDto bidOrProPageDto);

    /**
     * 条件查询
     *
     * @param crmContractNumberPageDto
     * @return
     */
    Page<CrmContractNumber> listPage(CrmContractNumberPageDto crmContractNumberPageDto);

    /**
     * Deletes the contract-number record with this id and reports the outcome in the returned
     * ApiResponse. The id is a Long here, but formQuery takes a String.
     */
    ApiResponse<String> deleteConNumber(Long id);

    /**
     * Takes the same filter DTO as listPage, but each page holds CrmContractNumberVO rows instead
     * of CrmContractNumber entities, so the two results are not interchangeable.
     */
    Page<CrmContractNumberVO> queryUnAppliedContractNum(CrmContractNumberPageDto crmContractNumberPageDto);

    /**
     * 根据id修改合同要号
     *
     * @param crmContractNumber
     * @return
     */
    ApiResponse updateConNumber(CrmContractNumber crmContractNumber);

    /**
     * 列表操作
     *
     * @param id
     * @return
     */
    OperateVo operate(Long id);

    /**
     * 导出列表
     *
     * @param response
     * @param crmContractNumberPageDto
     * @return
     */
    String exportList(HttpServletResponse response, CrmContractNumberPageDto crmContractNumberPageDto);

    /**
     * 关联查询
     *
     * @param dto 查询
     * @return 关联查询结果
     */
    List<AssociativeQueryVo> associativeQuery(CrmNumberAssociativeQueryDto dto);
}
