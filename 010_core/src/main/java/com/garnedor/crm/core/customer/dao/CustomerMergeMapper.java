package com.garnedor.crm.core.customer.dao;

import com.garnedor.crm.core.customer.vo.CustomerRelationInfoVo;

import java.util.List;

import org.mapstruct.Mapper;
import org.springframework.data.repository.query.Param;

/**
 * 客户合并mapper
 *
 */
@Mapper
public interface CustomerMergeMapper {
    // 查询销售记录关联信息
    List<CustomerRelationInfoVo> selectRelationRecord(@Param("mergeCustomerIdList") List<Long> mergeCustomerIdList);
    // 查询联系人关联信息
    List<CustomerRelationInfoVo> selectRelationContact(@Param("mergeCustomerIdList") List<Long> mergeCustomerIdList);
    // 查询商机信息
    List<CustomerRelationInfoVo> selectOpportunity(@Param("mergeCustomerIdList") List<Long> mergeCustomerIdList);
    // 查询车辆信息
    List<CustomerRelationInfoVo> selectRelationVehicle(@Param("mergeCustomerIdList") List<Long> mergeCustomerIdList);
    // 查询文件信息
    List<CustomerRelationInfoVo> selectRelationFile(@Param("mergeCustomerIdList") List<Long> mergeCustomerIdList);
    // 查询经营信息
    List<CustomerRelationInfoVo> selectRelationOperation(@Param("mergeCustomerIdList") List<Long> mergeCustomerIdList);
    // 查询任务信息
    List<CustomerRelationInfoVo> selectRelationTask(@Param("mergeCustomerIdList") List<Long> mergeCustomerIdList);
    // 删除旧的客户
    int deleteCustomer(@Param("deleteCustomerIdList") List<Long> deleteCustomerIdList);
    // 更新销售沟通关联ID
    int updateRecordRelationId(@Param("customerIdList") List<Long> customerIdList, @Param("primaryCustomerId") long primaryCustomerId);
    // 更新销售沟通商机关联ID
    int updateRecordBusinessRelationId(@Param("customerIdList") List<Long> customerIdList, @Param("primaryCustomerId") long primaryCustomerId);
    // 更新联系人关联ID
    int updateContactRelationId(@Param("customerIdList") List<Long> customerIdList, @Param("primaryCustomerId")  long primaryCustomerId);
    // 更新商机ID
    int updateOpportunityRelationId(@Param("customerIdList") List<Long> customerIdList, @Param("primaryCustomerId")  long primaryCustomerId);
    // 更新车辆ID
    int updateVehicleRelationId(@Param("customerIdList") List<Long> customerIdList, @Param("primaryCustomerId")  long primaryCustomerId);
    // 更新附件ID
    int updateFileRelationId(@Param("customerIdList") List<Long> customerIdList, @Param("primaryCustomerId")  long primaryCustomerId);
    // 更新经营信息ID
    int updateOperationRelationId(@Param("customerIdList") List<Long> customerIdList, @Param("primaryCustomerId")  long primaryCustomerId);
    // 更新任务ID
    int updateTaskRelationId(@Param("customerIdList") List<Long> customerIdList, @Param("primaryCustomerId") long primaryCustomerId);
    // 更新团队成员
    int updateTeamMemberRelationId(@Param("customerIdList") List<Long> customerIdList, @Param("primaryCustomerId") long primaryCustomerId);
    // 删除未选中的团队成员
    int deleteNoCheckedTeamMember(@Param("teamMemberIdList") List<Long> teamMemberIdList, @Param("primaryCustomerId") long primaryCustomerId);
}
