package com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto.QuotationDetailBpmDto;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto.QuotationDetailBpmQuotationdetailbpmdataset1;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto.QuotationDetailBpmQuotationdetailbpmdataset2;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto.QuotationDetailBpmQuotationdetailbpmdataset3;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto.QuotationDetailBpmQuotationdetailbpmdataset4;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto.QuotationDetailBpmQuotationdetailbpmdataset5;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto.QuotationDetailBpmQuotationdetailbpmdataset6;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto.QuotationDetailBpmQuotationdetailbpmdataset7;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto.QuotationDetailBpmSelectCondition;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.model.CrmQuoteDetail;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.model.QuotationDetailBpm;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.vo.QuotationDetailBpmPageVO;
import com.garnedor.hussar.common.backVerify.BackVerifyDto;
import com.garnedor.hussar.common.backVerify.BackVerifyVo;
import com.garnedor.hussar.common.designer.vo.ResultProcessVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.workflow.engine.response.BpmResponseResult;

import java.util.List;

/**
 * <p>
 * 报价管理 服务类
 * </p>
 *
 */
public interface QuotationDetailBpmService {


    /**
     * 表单查询
     * @param id
     * @return
     */
    ApiResponse<QuotationDetailBpm> formQuery(String id);

    /**
     * 表单保存
     * @param entity
     * @return
     */
    ApiResponse<String> insertOrUpdate(QuotationDetailBpm entity);

    /**
     * 根据条件分页接口
     * @param condition {"关联ID":"","ID":"","商机名称":"<like>zi","id":"<in>2465,2462","商机阶段":""}
     * @return
     */
    ApiResponse<QuotationDetailBpmPageVO> ConditionFilterPage(QuotationDetailBpmSelectCondition condition);

    /**
     * 全部分页接口
     * @param condition {"关联ID":"","ID":"","商机名称":"<like>zi","id":"<in>2465,2462","商机阶段":""}
     * @return
     */
    ApiResponse<QuotationDetailBpmPageVO> ConditionFilterPage_order_custom(QuotationDetailBpmSelectCondition condition);

    /**
     * 根据条件获取所有符合条件的数据
     * @param condition
     * @return
     */
    ApiResponse<QuotationDetailBpmPageVO> ConditionFilter(QuotationDetailBpmSelectCondition condition);

    /**
     * 分页接口
     * @return
     */
    ApiResponse<QuotationDetailBpmPageVO> hussarQueryPage(Page<QuotationDetailBpm> page);

    /**
     * Unlike hussarQueryPage, this method takes no Page argument, so no caller-supplied page
     * number or size reaches it.
     */
    ApiResponse<QuotationDetailBpmPageVO> hussarQueryPage_order_custom();

    /**
     * 按id删除数据
     * @param id
     * @return
     */
    ApiResponse<String> flowTableDelete(String id);
    
    /**
     * 按id删除数据(未启动流程的删除)
     * @param id
     * @return
     */
    ApiResponse<String> flowTableDeleteUnStart(String id);
    
    /**
     * Returns the workflow engine's BpmResponseResult instead of an ApiResponse, unlike the delete
     * methods around it.
     */
    BpmResponseResult getValidateResult(String id);

    /**
     * 用于处理删除流程
     * @param id
     * @return
     */
    ApiResponse<String> deleteProcessInstance(String id);

    /**
     * 标记删除
     * @param id
     * @return
     */
    ApiResponse<String> flowTableFlagDelete(String id);
    
    /**
     * 标记删除(未启动流程的删除)
     * @param id
     * @return
     */
    ApiResponse<String> flowTableFlagDeleteUnStart(String id);
    
    /**
     * Flag-delete counterpart of getValidateResult, with the same BpmResponseResult return type.
     */
    BpmResponseResult getFlagValidateResult(String id);

    /**
     * 用于处理标记删除流程
     * @param id
     * @return
     */
    ApiResponse<String> flagDeleteProcessInstance(String id);

    /**
     * 按id更新数据
     * @param condition
     * @return
     */
    ApiResponse<JSONObject> flowTableUpdate(QuotationDetailBpmDto condition);

    /**
     * 表单发起保存
     * @param condition
     * @return
     */
    ApiResponse<ResultProcessVO> flowFormSaveStart(QuotationDetailBpmDto condition);

    /**
     * 用于处理发起保存流程
     * @param processDefinitionKey
     * @return
     */
    ApiResponse<ResultProcessVO> startSaveProcessInstance(String processDefinitionKey, String businessKey);

    /**
     * 表单发起
     * @param dto
     */
    void formsubmit(QuotationDetailBpmDto dto, String id);

    /**
     * 表单发起
     * @param condition
     * @return
     */
    ApiResponse<String> flowFormSubmit(QuotationDetailBpmDto condition);

    /**
     * 任意跳转数据
     * @param condition
     * @return
     */
    ApiResponse<String> anyNodeReject(QuotationDetailBpmDto condition);

    /**
     * Three-argument overload with an explicit target node. All three parameters are Strings, so a
     * swapped argument order still compiles. Keep the order taskId, comment, backActivityId.
     */
    ApiResponse<String> startAnyNodeRejectInstance(String taskId, String comment, String backActivityId);

    /**
     * 根据条件分页接口
     * @param condition {"产品":"","客户":"","主键ID":"","换期日期":"","续期日期":"<bet>2023-08-31,2023-09-14","有效日期":"","bpm":"<like>商机名称","id":"<in>2469,2458,2465,2471,2478,2477,2484,2486,2485,2482,2489,2479,2492,2491,2506,2510,2509,2511,2504,2507,2512,2513,2523,2521,2520,2525,2524,2529,2532,2533,2534,2541,2527,2542,2543,2545,2548,2558,2557,2540,2553,2552,2554,2556,2562,2564,2568,2565,2566,2570,2061,2062,2063,2064,2069,2576,2613,2635,2620,2614,2633,2631,2629,2637,2848","报价编号":"<like>Q20","工时费合计":"","报价金额":"","商务经理":""}
     * @return
     */
    ApiResponse<QuotationDetailBpmPageVO> ConditionFilterquotationDetailBpmCondition_1Page(QuotationDetailBpmSelectCondition condition);

    /**
     * 根据条件获取所有符合条件的数据
     * @param condition
     * @return
     */
    ApiResponse<QuotationDetailBpmPageVO> ConditionFilterquotationDetailBpmCondition_1(QuotationDetailBpmSelectCondition condition);

    /**
     * 按id获取配置数据
     * @param idList
     * @return
     */
    ApiResponse<QuotationDetailBpmPageVO> ShowConfig(List<String> idList);

    /**
     * 获取所有数据
     * @return QuotationDetailBpmPageVO
     */
    ApiResponse<QuotationDetailBpmPageVO> hussarQuery();

    /**
     * 按quoteNos获取配置数据
     * @param quoteNoList
     * @return QuotationDetailBpmPageVO
     */
    ApiResponse<QuotationDetailBpmPageVO>quoteNoquoteNo(List<String> quoteNoList);

    /**
     * 按quoteIds获取配置数据
     * @param quoteIdList
     * @return QuotationDetailBpmPageVO
     */
    ApiResponse<QuotationDetailBpmPageVO>quoteIdquoteNo(List<String> quoteIdList);

    /**
     * 按quoteIds获取配置数据
     * @param quoteIdList
     * @return QuotationDetailBpmPageVO
     */
    ApiResponse<QuotationDetailBpmPageVO>quoteIdquoteId(List<String> quoteIdList);

    /**
     * 数据字典
     * @param condition 数据字典条件
     * @return QuotationDetailBpmPageVO
     */
    ApiResponse<QuotationDetailBpmPageVO>quoteIdquoteIdquotationDetailBpmCondition_2(QuotationDetailBpmQuotationdetailbpmdataset2 condition);

    /**
     * Condition_3 to Condition_5 each take their own dataset DTO type, from dataset3 to dataset5.
     * A condition object built for one cannot be passed to another.
     */
    ApiResponse<QuotationDetailBpmPageVO>quotationDetailBpmCondition_3(QuotationDetailBpmQuotationdetailbpmdataset3 condition);

    ApiResponse<QuotationDetailBpmPageVO>quotationDetailBpmCondition_4(QuotationDetailBpmQuotationdetailbpmdataset4 condition);

    ApiResponse<QuotationDetailBpmPageVO>quotationDetailBpmCondition_5(QuotationDetailBpmQuotationdetailbpmdataset5 condition);

    /**
     * 往前打回表单数据
     * @param condition
     * @return ApiResponse<String>
     */
    ApiResponse<String> prevNodeReject(QuotationDetailBpmDto condition);

    /**
     * Two-argument overload with no target node. Which overload runs depends only on the argument
     * count. initialnodereject takes the same (taskId, comment) pair.
     */
    ApiResponse<String> startAnyNodeRejectInstance(String taskId, String comment);

    /**
     * Takes a list of verify requests and returns a list of results, both wrapped in ApiResponse.
     */
    ApiResponse<List<BackVerifyVo>> uniqueVerify(List<BackVerifyDto> verifyList);

	/**
     * 批量删除
     * @param ids
     * @return
     */
    ApiResponse<String> flowTableDeleteBatch(String ids);

    /**
     * 用于处理批量删除流程
     * @param id
     * @return
     */
    ApiResponse<String> deleteProcessInstanceList(String id);

    /**
     * The method suffix is Condition_7, but it takes the dataset6 DTO. The numbers in the method
     * name and the DTO type do not line up here.
     */
    ApiResponse<QuotationDetailBpmPageVO>hussarQueryquotationDetailBpmCondition_7(QuotationDetailBpmQuotationdetailbpmdataset6 condition);

    /**
     * Paged variant. The method below takes the same QuotationDetailBpmSelectCondition and returns
     * the unpaged result.
     */
    ApiResponse<QuotationDetailBpmPageVO> ConditionFilterquotationDetailBpmCondition_1quotationDetailBpmSort_1Page(QuotationDetailBpmSelectCondition condition);

    ApiResponse<QuotationDetailBpmPageVO> ConditionFilterquotationDetailBpmCondition_1quotationDetailBpmSort_1(QuotationDetailBpmSelectCondition condition);

    /**
     * The four methods from here on all take the dataset1 DTO. They differ only by the Sort_1 and
     * Page suffixes in their names.
     */
    ApiResponse<QuotationDetailBpmPageVO>hussarQueryquotationDetailBpmCondition_1quotationDetailBpmSort_1Page(QuotationDetailBpmQuotationdetailbpmdataset1 condition);

    ApiResponse<QuotationDetailBpmPageVO>hussarQueryquotationDetailBpmCondition_1quotationDetailBpmSort_1(QuotationDetailBpmQuotationdetailbpmdataset1 condition);

    ApiResponse<QuotationDetailBpmPageVO>hussarQueryquotationDetailBpmCondition_1Page(QuotationDetailBpmQuotationdetailbpmdataset1 condition);

    ApiResponse<QuotationDetailBpmPageVO>hussarQueryquotationDetailBpmCondition_1(QuotationDetailBpmQuotationdetailbpmdataset1 condition);


    /**
     * 初始打回
     * @param condition QuotationDetailBpmDto
     * @return ApiResponse<String>
     */
    ApiResponse<String> initialNodeReject(QuotationDetailBpmDto condition);

    /**
     * Differs from initialNodeReject only in letter case and parameter types. Java treats the two
     * as separate methods, so the exact spelling at a call site decides which one runs.
     */
    ApiResponse<String> initialnodereject(String taskId, String comment);

    /**
     * 根据条件获取所有符合条件的数据
     * @param condition QuotationDetailBpmSelectCondition
     * @return ApiResponse<QuotationDetailBpmPageVO>
     */
    ApiResponse<QuotationDetailBpmPageVO> ConditionFilterquotationDetailBpmCondition_7(QuotationDetailBpmSelectCondition condition);

    /**
     * The method suffix is Condition_8, but it takes the dataset7 DTO.
     */
    ApiResponse<QuotationDetailBpmPageVO> hussarQueryquotationDetailBpmCondition_8(QuotationDetailBpmQuotationdetailbpmdataset7 condition);


    /**
     * 任务委托
     *
     * @param conditions
     */
    ApiResponse<String> taskEntrust(QuotationDetailBpmDto conditions);
    
    /**
     * 自由跳转
     * @param dto
     * @param businessKey
     * @return
     */
    BpmResponseResult freeReject(QuotationDetailBpmDto dto, String businessKey);
    
    /**
     * 自由跳转
     * @param dto
     * @return ApiResponse<String>
     */
    ApiResponse<String> freeReject(QuotationDetailBpmDto dto);

    /**
     * 明细下表根据主表数据分页查询
     * @param quotationdetailbpmdataset1
     * @return
     */
    Page<CrmQuoteDetail> crmQuoteDetailPageByQuoteId(QuotationDetailBpmQuotationdetailbpmdataset1 quotationdetailbpmdataset1);

    /**
     * Takes and returns Long ids. Most other methods in this interface use String ids.
     */
    List<Long> getCrmProductQuoteConfig(List<Long> productIds);

    /**
     * 工作流按钮权限
     *
     * @param id
     * @return 是否有权限
     */
    Boolean processButtonAuth(Long id);
}
