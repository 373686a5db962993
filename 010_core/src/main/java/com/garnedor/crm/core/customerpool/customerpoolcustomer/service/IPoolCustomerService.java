package com.garnedor.crm.core.customerpool.customerpoolcustomer.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.core.crm.clientpool.crmcustomerclaimreview.dto.CrmCustomerClaimReviewDto;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.dto.CustomerClaimDto;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.dto.PoolCustomerAssociativeQueryDto;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.dto.PoolCustomerDto;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.model.PoolCustomerEntity;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.vo.CustomerClaimVo;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.vo.PoolCustomerVo;
import com.garnedor.hussar.common.security.SecurityUser;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Service for pool customers. Basic CRUD on PoolCustomerEntity comes from MyBatis-Plus IService,
 * so only pool-specific operations are declared here.
 */
public interface IPoolCustomerService extends IService<PoolCustomerEntity> {

    /**
     * Returns the current user's member permission for the given pool and customer as
     * a String.
     */
    String operate(Long customerPoolId, Long customerId);

    /**
     * Answers an associative query for pool customers, returning one AssociativeQueryVo per result
     * entry.
     */
    List<AssociativeQueryVo> associativeQuery(PoolCustomerAssociativeQueryDto queryDto);

    /**
     * 公海客户列表
     *
     * @param poolCustomerDto 公海客户查询参数
     * @return 公海客户集合
     */
    Page<PoolCustomerVo> customerList(PoolCustomerDto poolCustomerDto);

    /**
     * 公海客户各个权限客户数量
     *
     * @param poolCustomerDto 查询参数
     * @return 客户数量信息
     */
    CustomerClaimVo getCustomerClaimCount(PoolCustomerDto poolCustomerDto);

    /**
     * 默认认领流程
     *
     * @param customerClaimDto 认领参数
     */
    String claimNoReview(CustomerClaimDto customerClaimDto);

    /**
     * 被驳回认领流程
     *
     * @param crmCustomerClaimReviewDto 驳回认领参数
     */
    String claimReview(CrmCustomerClaimReviewDto crmCustomerClaimReviewDto);

    /**
     * 处理直接认领
     *
     * @param customerIds 待认领客户ID
     * @param securityUser 当前用户信息
     */
    @NotNull String directlyClaim(List<Long> customerIds, SecurityUser securityUser);

    /**
     * 删除公海
     *
     * @param customerIds 删除客户ID
     * @return 删除结果
     */
    int deletePoolCustomer(List<Long> customerIds);




    /**
     * 当前选中的客户 是否都在一个部门下
     * @param customerIds 选中的客户ID
     * @return 校验结果
     */
    int getCustomerStatus(List<Long> customerIds);

}
