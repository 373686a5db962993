/*
 * Declares the agreement service contract on top of HussarService<CrmAgreement>, so generic
 * persistence operations come from the base interface and only agreement-specific ones are listed
 * here. The methods fall into a few groups: form loading and submission keyed by a business key,
 * workflow submit and reject actions returning ApiResponse<String>, paged, warning and permission
 * queries that all take CrmAgreementPageDto, spreadsheet import and export through MultipartFile
 * and HttpServletResponse, and aggregate statistics.
 */
package com.garnedor.crm.transaction.contract.crmagreement.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.dto.CrmAgreementAssociativeQueryDto;
import com.garnedor.crm.transaction.contract.crmagreement.dto.CrmAgreementCrmagreementdataset1;
import com.garnedor.crm.transaction.contract.crmagreement.dto.CrmAgreementDto;
import com.garnedor.crm.transaction.contract.crmagreement.dto.CrmAgreementPageDto;
import com.garnedor.crm.transaction.contract.crmagreement.model.CrmAgreement;
import com.garnedor.crm.transaction.contract.crmagreement.vo.CrmAgreementPageVo;
import com.garnedor.crm.transaction.contract.crmagreement.vo.CrmAgreementWarningPageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 合同表 服务类
 * </p>
 *
 */
public interface CrmAgreementService extends HussarService<CrmAgreement> {

    /**
     * Loads one agreement for a form by its business key, wrapped in an ApiResponse rather than
     * returned bare.
     */
    ApiResponse<CrmAgreement> formQuery(String businessKey);
    
    /**
     * Unlike flowFormSubmit, this returns nothing and takes the business key separately from the
     * DTO.
     */
    void formsubmit(CrmAgreementDto crmagreementdto,String businessKey);

    ApiResponse<String> flowFormSubmit(CrmAgreementDto crmAgreementDto);

    ApiResponse<String> prevNodeReject(CrmAgreementDto crmAgreementDto);

    /**
     * Both arguments are plain strings; the task id comes first, then the comment.
     */
    ApiResponse<String> startAnyNodeRejectInstance(String taskId, String comment);
    /**
     * 合同表分页查询
     *
     * @param crmAgreementPageDto 合同表查询实体
     * @return 合同表分页实体
     */
    Page<CrmAgreement> listPage(CrmAgreementPageDto crmAgreementPageDto);
    
    /**
     * 合同表分页查询
     *
     * @param crmAgreementPageDto 合同表查询实体
     * @return 合同表分页实体
     */
    ApiResponse<CrmAgreementPageVo> listPageNew(CrmAgreementPageDto crmAgreementPageDto);
    
    
    /**
     * Takes a numeric id, whereas downloadAgreement takes the id as a String.
     */
    OperateVo operate(Long id);


    CrmAgreementWarningPageVO agreementWarning(CrmAgreementPageDto pageDto);

    ApiResponse updateCrmAgreement(CrmAgreement crmAgreement);

    /**
     * 合同表导入
     *
     * @param file
     * @return ApiResponse
     */
    ApiResponse agreementImport(MultipartFile file);

    /**
     * 合同表导入模板下载
     *
     * @param response
     */
    void agreementImportTemplate(HttpServletResponse response);

    PermissionDto agreementOperate(CrmAgreementPageDto pageDto);

    List<CrmAgreementPageDto> getOrderUnityDtoList(CrmAgreementPageDto crmAgreementPageDto);

    /**
     * Writes the export to the given response and also returns a String.
     */
    String exportAgreementWarning(HttpServletResponse response, CrmAgreementPageDto pageDto);

    CrmAgreement downloadAgreement(String id);

    List<AssociativeQueryVo> associativeQuery(CrmAgreementAssociativeQueryDto associativeQueryDto);

    /**
     * Each row is a map of String keys to String values, so any numeric values come back as text.
     */
    List<Map<String, String>> statisticsByMonth();

    List<CrmAgreement> currentAgreement();

    List<Map<String, String>> statisticsByCategory();

    /**
     * 获取计划组件选择的合同信息
     *
     * @param pageDto 合同应查询的实体
     * @return 合同实体返回的视图
     */
    CrmAgreementPageVo selectAgreementForPlan(CrmAgreementPageDto pageDto);

    /**
     * Takes the dataset DTO and returns an untyped ApiResponse, unlike the typed workflow
     * responses above.
     */
    ApiResponse transferChargePerson(CrmAgreementCrmagreementdataset1 crmagreementdataset1);
}
