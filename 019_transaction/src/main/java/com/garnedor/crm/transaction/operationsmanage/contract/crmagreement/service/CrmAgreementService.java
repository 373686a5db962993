package com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.dto.CrmAgreementAssociativeQueryDto;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.dto.CrmAgreementCrmagreementdataset1;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.dto.CrmAgreementDto;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.model.CrmAgreement;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.vo.CrmAgreementPageVO;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.vo.PerformanceStatusVo;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.vo.QualityAmountRateVo;
import com.garnedor.hussar.common.designer.vo.ResultProcessVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface CrmAgreementService extends HussarService<CrmAgreement> {

	/**
	 * <p>
	 * 分页 PC 端
	 * </p>
	 *
	 */
	ApiResponse<CrmAgreementPageVO> hussarQueryPage(Page<CrmAgreement> page);

	/**
	 * <p>
	 * crmAgreementCondition_1 分页 PC端
	 * </p>
	 */
	ApiResponse<CrmAgreementPageVO> hussarQuerycrmAgreementCondition_1Page(CrmAgreementCrmagreementdataset1 crmAgreementCrmagreementdataset1);
 	/**
	 * <p>
	 * crmAgreementCondition_1 分页 PC端
	 * </p>
	 */
	ApiResponse<CrmAgreementPageVO> hussarQuerycrmAgreementCondition_1crmAgreementSort_1Page(CrmAgreementCrmagreementdataset1 crmAgreementCrmagreementdataset1);
	/**
	 * <p>
	 * 单表 表单回显 PC端
	 * </p>
	 *
	 */

	ApiResponse<CrmAgreement> formQuery(String id);

	/**
	 * <p>
	 * 单表 无条件查询 PC端
	 * </p>
	 *
	 */

	ApiResponse<CrmAgreementPageVO> hussarQuery();


	/**
	 * <p>
	 * 单表 表单提交 PC端
	 * </p>
	 *
	 */
	void formsubmit(CrmAgreementDto crmAgreementDto,String businessKey);

	/**
	 * <p>
	 * 流程表单 提交 PC端
	 * </p>
	 *
	 */

	ApiResponse<String> flowFormSubmit(CrmAgreementDto crmAgreementDto);


	/**
	 * <p>
	 * 流程表单 起草  PC端
	 * </p>
	 *
	 */

	ApiResponse<ResultProcessVO> flowFormSaveStart(CrmAgreementDto crmAgreementDto);


	/**
	 * <p>
	 * 发起保存 PC端
	 * </p>
	 */
	ApiResponse<ResultProcessVO> startSaveProcessInstance(String processDefinitionKey, String businessKey,Integer securityLevel);

	/**
	 * <p>
	 * 单表 操作 PC端
	 * </p>
	 */
	ApiResponse<String> insertOrUpdate(CrmAgreement crmAgreement);

	/**
	 * <p>
	 * 单表 流程驳回前一节点 PC端
	 * </p>
	 *
	 */

	ApiResponse<String> prevNodeReject(CrmAgreementDto crmAgreementDto);

	/**
	 * Variant of the reject step that takes a task id and a comment instead of the form
	 * DTO.
	 */
	ApiResponse<String> startAnyNodeRejectInstance(String taskId,String comment);

	/**
	 * Takes the form DTO; the overload below takes a task id and a comment instead.
	 */
	ApiResponse<String> initialNodeReject(CrmAgreementDto crmAgreementDto);

	/**
	 * This name differs from initialNodeReject only in letter case. Java treats the two as
	 * separate methods, so callers must match the case exactly.
	 */
	ApiResponse<String> initialnodereject(String taskId,String comment);

	/**
	 * <p>
	 * crmAgreementCondition_1 批量删除 PC端
	 * </p>
	 */
	Boolean deleteBatch(CrmAgreementCrmagreementdataset1 crmAgreementCrmagreementdataset1);
	/**
     * 操作列表
     *
     * @param id
     * @return
     */
    OperateVo operate(Long id);

	/**
	 * Agreement operations below are keyed by the Long id. The list-level ones take the same
	 * dataset1 filter object used by the paged queries.
	 */
	PerformanceStatusVo selectPerformanceStatus(Long id);

	List<AssociativeQueryVo> associativeQuery(CrmAgreementAssociativeQueryDto associativeQueryDto);

	Boolean pigeonhole(Long id);

	Boolean agreementAbandon(Long id);

	Boolean transferNormal(Long id);

	/**
	 * judgeTransferOrder takes the same filter object, so both see the same selection.
	 */
	Boolean transferOrder(CrmAgreementCrmagreementdataset1 dto);

	Boolean judgeTransferOrder(CrmAgreementCrmagreementdataset1 crmAgreementCrmagreementdataset1);

	List<QualityAmountRateVo> selectQualityAmountRate(CrmAgreementCrmagreementdataset1 crmAgreementCrmagreementdataset1);

	/**
	 * Returns only a Boolean, not the rows that matched.
	 */
	Boolean agreementNumberRepeat(CrmAgreementCrmagreementdataset1 crmAgreementCrmagreementdataset1);

	/**
	 * The Boolean is the only outcome reported for the uploaded file.
	 */
	Boolean importexcel(MultipartFile file);
}
