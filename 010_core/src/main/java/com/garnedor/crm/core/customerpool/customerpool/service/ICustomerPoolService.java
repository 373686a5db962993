package com.garnedor.crm.core.customerpool.customerpool.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.core.contact.model.ContactEntity;
import com.garnedor.crm.core.customerpool.customerpool.dto.CustomerPoolDto;
import com.garnedor.crm.core.customerpool.customerpool.dto.PoolTransferDto;
import com.garnedor.crm.core.customerpool.customerpool.model.CustomerPoolEntity;
import com.garnedor.crm.core.customerpool.customerpool.vo.CustomerPoolAndCountVo;
import com.garnedor.crm.core.customerpool.customerpool.vo.CustomerPoolByOperateVo;
import com.garnedor.crm.core.customerpool.customerpool.vo.CustomerPoolVo;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.dto.PoolCustomerDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import java.time.LocalDateTime;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * <p>
 * 客户公海池 服务类
 * </p>
 *
 */
public interface ICustomerPoolService extends IService<CustomerPoolEntity> {

    /**
     * 客户公海池开关
     * @param param
     * @return
     */
    ApiResponse<String> customerPoolSwitch(String param);

    /**
     * 公海池列表
     * @param customerPoolDto
     * @return
     */
    ApiResponse<Page<CustomerPoolVo>> selectList(CustomerPoolDto customerPoolDto);


    /**
     * 公海池列表 - 操作记录
     * @param customerPoolDto
     * @return
     */
    Page<CustomerPoolByOperateVo> poolList(CustomerPoolDto customerPoolDto);


    /**
     * 公海池数量
     * @param customerPoolDto
     * @return
     */
    ApiResponse<CustomerPoolAndCountVo> getPoolCustomerCount(CustomerPoolDto customerPoolDto);

    /**
     * 新建客户公海池
     * @param customerPoolDto
     * @return
     */
    ApiResponse<String> addCustomerPool(CustomerPoolDto customerPoolDto);

    /**
     * 修改客户公海池
     * @param customerPoolDto
     * @return
     */
    ApiResponse<String> changeCustomerPool(CustomerPoolDto customerPoolDto);

    /**
     * 删除客户公海池
     * @param customerPoolDto
     * @return
     */
    ApiResponse<String> delCustomerPool(CustomerPoolDto customerPoolDto);

    /**
     * 修改排序
     * @param configFlag
     * @param customerPoolDtoList
     * @return
     */
    ApiResponse<String> changeOrder(String configFlag, List<CustomerPoolDto> customerPoolDtoList);

    /**
     * 回显公海池
     * @param customerPoolDto
     * @return
     */
    ApiResponse<CustomerPoolVo> formQuery(CustomerPoolDto customerPoolDto);

    /**
     * 转换到公海池
     * @param poolTransferDto
     * @return
     */
    ApiResponse<String> transfer(PoolTransferDto poolTransferDto);

    /**
     * 获取公海池操作记录
     * @param typeId
     * @param businessName
     * @param businessType
     * @param operateTime
     * @param userId
     * @param userName
     * @param before
     * @param after
     * @param changeField
     * @param produceId
     * @param content
     * @return
     */
    @NotNull
    OperateRecordAPIVo getTrackRecord(Long typeId, String businessName, String businessType, LocalDateTime operateTime, Long userId, String userName, String before, String after, String changeField, String produceId, String content);

    /**
     * 公海池释放客户下拉选项
     * @return
     */
    ApiResponse<List<CustomerPoolVo>> selectableReleaseList();

    /**
     * 客户公海池分配
     * @param poolCustomerDto
     * @return
     */
    ApiResponse<String> distribute(PoolCustomerDto poolCustomerDto);

    /**
     * 批量移交联系人
     */
    void contactTransferBatch(List<ContactEntity> contactEntityList, SecurityUser chargeUser, LocalDateTime transferTime, SecurityUser user, String remark);

    /**
     * 批量移交商机
     */
    void opportunityTransferBatch(List<OpportunityEntity> opportunityEntityList, SecurityUser chargeUser, LocalDateTime transferTime, SecurityUser user, String remark);
}
