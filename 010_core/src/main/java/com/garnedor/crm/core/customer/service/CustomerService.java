/*
 * Service contract for customer records, built on MyBatis-Plus IService<CustomerEntity> so
 * implementations also get the generic CRUD operations on CustomerEntity. It declares paged and
 * unpaged customer queries, some filtered by department permission and some not, along with
 * exports, duplicate checks and statistics. It also covers changes such as save, delete, merge,
 * transfer, department change and release into the customer pool. Several methods return
 * ApiResponse, so those results reach callers already wrapped, while the others return bare
 * values. Helper methods here translate dictionary codes, build full addresses and create
 * operation-track records that other methods can reuse.
 */
package com.garnedor.crm.core.customer.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.core.api.customer.vo.CustomerAPIVo;
import com.garnedor.crm.core.api.opportunity.dto.OpportunityQueryDto;
import com.garnedor.crm.core.common.dto.DeptChangeBatchDto;
import com.garnedor.crm.core.common.vo.TransferBatchResultVo;
import com.garnedor.crm.core.customer.dto.CheckDuplicateCustomerDto;
import com.garnedor.crm.core.customer.dto.CustomerAssociativeQueryDto;
import com.garnedor.crm.core.customer.dto.CustomerDto;
import com.garnedor.crm.core.customer.dto.ReleaseCustomerDto;
import com.garnedor.crm.core.customer.dto.YyzcCustomerDto;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.customer.vo.CheckRepeat;
import com.garnedor.crm.core.customer.vo.CustomerEntityVo;
import com.garnedor.crm.core.customer.vo.CustomerRepeatStatistics;
import com.garnedor.crm.core.customer.vo.ExceptionCustomerVo;
import com.garnedor.crm.core.customer.vo.YyzcCustomerVo;
import com.garnedor.crm.core.index.dto.SalesStatisticsDto;
import com.garnedor.crm.core.vehicleapplication.model.VehicleApplication;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Extending IService binds the generic CRUD methods to CustomerEntity, so subclasses such as
 * CustomerIncludePool are not the declared entity type for those calls.
 */
public interface CustomerService extends IService<CustomerEntity> {

    /**
     * 营业执照客户查询列表
     *
     * @param yyzcCustomerDto yyzcDto
     * @return 营业执照客户查询列表
     */
    Page<YyzcCustomerVo> selectCustomerListYyzc(YyzcCustomerDto yyzcCustomerDto);

    /**
     * 联想查询客户相关信息
     *
     * @param customerAssociativeQueryDto dto
     * @return 客户信息
     */
    List<AssociativeQueryVo> associativeQuery(CustomerAssociativeQueryDto customerAssociativeQueryDto);

    /**
     * 根据部门id查询客户信息（查询当前部门及子部门的数据）
     */
    Page<CustomerEntity> selectCustomerList(CustomerDto dto);

    /**
     * 查询客户信息【不过滤部门权限】
     */
    Page<CustomerEntity> selectCustomerListForCustomerProfileAnalysis(CustomerDto dto);

    /**
     * 根据部门id查询客户信息（查询当前部门及子部门的数据）--供导出使用
     */
    List<CustomerEntity> selectCustomerListNoPage(CustomerDto dto);

    /**
     * 不加数据权限查询客户列表（特殊模块使用）
     */
    Page<CustomerEntity> selectCustomerListNoPermission(CustomerDto dto);


    /**
     * 获取客户列表总数量
     */
    int selectCustomerListCount(CustomerDto dto);

    /**
     * 经销商查询客户
     */
    Page<CustomerEntity> selectPartnerCustomerList(CustomerDto dto);

    /**
     * 删除客户
     *
     * @param customerIds 客户id
     * @return 是否删除成功
     */
    boolean deleteCrmCustomerByCustomerIds(List<String> customerIds);

    /**
     * 保存客户信息
     *
     * @param customerDto 客户信息
     * @return 客户编号
     */
    Long saveCrmCustomer(CustomerDto customerDto);

    /**
     * 校验省公司
     *
     * @param customerEntity 客户信息
     */
    void checkProvinceDept(SecurityUser user, CustomerEntity customerEntity, LocalDateTime now);

    /**
     * 客户导入查重
     */
    Integer selectRepeatNumber(CustomerDto customerDto);

    /**
     * 客户导出
     */
    String customerExport(HttpServletResponse response, CustomerDto dto);

    /**
     * 客户批量转移
     *
     */
    TransferBatchResultVo customerTransfer(List<CustomerDto> dto);

    /**
     * Loads one customer by id into the richer CustomerEntityVo view rather than the bare entity.
     */
    CustomerEntityVo customerDetails(Long customerId);

    /**
     * Takes a whole CustomerEntity and reports its outcome as a String, not a boolean.
     */
    String customerMarge(CustomerEntity customerEntity);

    /**
     * Takes no user argument, unlike the overload below, which receives the SecurityUser to check
     * against.
     */
    OperateVo isOperate(Long customerId);


    OperateVo isOperate(Long customerId, SecurityUser securityUser);


    /**
     * Pairs with repeatCustomerList below: both take the same SalesStatisticsDto, but this one
     * returns per-group counts while the other returns the matching customer rows.
     */
    Page<CustomerRepeatStatistics> repeatCustomerStatistics(SalesStatisticsDto dto);


    Page<CustomerEntity> repeatCustomerList(SalesStatisticsDto dto);

    /**
     * The customer id is carried inside a CustomerDto, which also gives the call its paging input.
     */
    Page<VehicleApplication> selectVehicleApplicationByCustomerId(CustomerDto customerDto);

    Page<CustomerEntityVo> customerSynthesisAnalysis(SalesStatisticsDto dto);

    /**
     * Returns the duplicate-check result already wrapped in ApiResponse, unlike
     * selectRepeatCustomerList, which returns bare entities.
     */
    ApiResponse<CheckRepeat> selectCustomerRepeate(CheckDuplicateCustomerDto customerDto);

    List<CustomerEntity> selectRepeatCustomerList(CustomerDto customerEntity);

    Boolean updateDisableRepeatById(CustomerDto customerEntity);

    /**
     * Takes the id as a String, while most other lookups here take a Long.
     */
    ExceptionCustomerVo selectExceptionCustomer(String id);

    /**
     * The operate string selects which edit action is applied for the given user.
     */
    Boolean editCustomerOperate(CustomerEntity customerEntity, SecurityUser user, String operate);

    /**
     * Returns a count of matches for the telephone number, not the matching records.
     */
    int getNumByTelphone(String customerTelephone);

    /**
     * 根据微信openid查询与其openid关联的所有openid
     *
     * @param openid 微信openid
     * @return 所有openid
     */
    List<String> getAllOpenid(String openid);

    /**
     * May return null, so callers must check before appending. The province, city and area ids are
     * resolved through regionIdToNames and combined with the free-text street address.
     */
    @Nullable
    StringBuilder getFullAddress(Long customerProvince, Long customerCity, Long customerArea, Map<Long, String> regionIdToNames, String customerAddress);

    /**
     * 批量变更客户部门
     *
     */
    ApiResponse<String> customerChangeDeptBatch(DeptChangeBatchDto deptChangeBatchDto);

    /**
     * Accepts any list of CustomerEntity subtypes, CustomerIncludePool included. It returns void,
     * so translated values can only be written back into the entities passed in.
     */
    void dictionaryTranslate(List<? extends CustomerEntity> customerEntities);

    /**
     * 根据agentId查询客户信息
     *
     */
    ApiResponse<Page<CustomerEntity>> selectCustomerListByAgentId(CustomerDto customerDto);

    /**
     * 根据agentId查询客户信息（带权限过滤）
     *
     */
    ApiResponse<Page<CustomerEntity>> selectCustomerListByAgentIdAndPermission(CustomerDto customerDto);

    /**
     * 无条件获取全部客户列表数据
     *
     */
    ApiResponse<Page<CustomerEntity>> selectAllCustomerList(CustomerDto customerDto);

    /**
     * 通过客户名称或客户电话精确匹配查询客户
     *
     */
    List<CustomerAPIVo> selectCustomerByNameAndTel(String customerName, String customerTel);

    /**
     * 根据负责人批量转移客户部门信息
     */
    ApiResponse<String> customerChangeDeptByChargePersonBatch(DeptChangeBatchDto chargeDeptChangeBatchDto);

    /**
     * 商机查看联想客户时使用
     */
    List<Long> selectCustomerByOpportunity(OpportunityQueryDto opportunityQueryDto);

    /**
     * 同步客户AI标签字段
     *
     * @param customerEntities 客户信息
     */
    void updateAiTags(List<Map<String, Object>> customerEntities);

    /**
     * Updates only the financial part of a customer from the given DTO and reports the outcome
     * through ApiResponse.
     */
    ApiResponse<String> updateCustomerFinancialInfo(CustomerDto customerDto);

    /**
     * 将客户推入客户公海池
     */
    ApiResponse<String> release(ReleaseCustomerDto releaseCustomerDto);

    @NotNull
    OperateRecordAPIVo getTrackRecord(Long customerId, String businessName, String businessType, LocalDateTime changeTime, Long userId, String userName, String changeBefore, String changeAfter, String changeField, String changeProduceId, String content);
}
