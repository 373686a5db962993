/*
 * Spring service that records vehicle-use applications and lists customers for a user.
 * addVehicleApplication runs in one transaction: it checks the user id and the linking key,
 * soft-deletes any live application with that key, and then, unless the type is "1", builds a new
 * record from the DTO and the looked-up user and saves it. updateVehicleApplicationType passes
 * straight to the mapper. selectCustomerListByUserId checks the user, fills in filter defaults,
 * and queries customers under the permissions of the logged-in user.
 */
package com.garnedor.crm.core.vehicleapplication.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.agent.api.service.IAgentDataRightModuleService;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.common.api.organUser.IUserBoService;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.customer.service.ICustomerDataRightModuleService;
import com.garnedor.crm.core.api.marketingactivity.service.IMarketingActivityDataRightModuleService;
import com.garnedor.crm.core.customer.dto.CustomerDto;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.core.vehicleapplication.dao.VehicleApplicationMapper;
import com.garnedor.crm.core.vehicleapplication.dto.VehicleApplicationDto;
import com.garnedor.crm.core.vehicleapplication.model.User;
import com.garnedor.crm.core.vehicleapplication.model.VehicleApplication;
import com.garnedor.crm.core.vehicleapplication.service.VehicleApplicationService;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 录入用车申请
 */
@Service
public class VehicleApplicationServiceImpl extends ServiceImpl<VehicleApplicationMapper, VehicleApplication> implements VehicleApplicationService {

    @Resource
    private VehicleApplicationMapper vehicleApplicationMapper;
    @Resource
    private CrmCommonProperties crmProperties;
    @Resource
    private ICustomerDataRightModuleService customerDataRightModuleService;
    @Resource
    private IAgentDataRightModuleService agentDataRightModuleService;
    @Resource
    private IUserBoService userBoService;
    @Resource
    private IMarketingActivityDataRightModuleService marketingActivityDataRightModuleService;

    /**
     * 添加用车申请
     */
    @Override
    @Transactional
    public boolean addVehicleApplication(VehicleApplicationDto dto) {
        if (StringUtil.isEmpty(dto.getUserIdChar())){
            throw new BaseException("用户id不能为空");
        }
        if (StringUtil.isEmpty(dto.getRelevancyVehicle())){
            throw new BaseException("关联用车申请id不能为空");
        }
        // 查询是否存在，存在则将原申请删除
        VehicleApplication vehicleApplication1 = vehicleApplicationMapper.selectOne(new LambdaQueryWrapper<VehicleApplication>()
                .eq(VehicleApplication::getRelevancyVehicle, dto.getRelevancyVehicle())
                .eq(VehicleApplication::getDelFlag, "0"));
        // An existing live row with the same key means the new request replaces it, so the old row
        // is marked deleted rather than removed.
        if (StringUtil.isNotEmpty(vehicleApplication1)){
            // This update filters only on the key, so it sets the flag to "1" on every row with
            // that key, including rows already deleted.
            vehicleApplicationMapper.update(null, new LambdaUpdateWrapper<VehicleApplication>()
                    .eq(VehicleApplication::getRelevancyVehicle, dto.getRelevancyVehicle())
                    .set(VehicleApplication::getDelFlag, "1"));
        }
        // Type "1" stops after the removal step: it withdraws the previous application and saves
        // nothing new, still returning true.
        if ("1".equals(dto.getVehicleType())) {
            return true;
        }
        LocalDateTime date = LocalDateTime.now();
        User user = this.vehicleApplicationMapper.selectUserByChar1(dto.getUserIdChar());
        if (ToolUtil.isEmpty(user)) {
            throw new BaseException("该用户不存在");
        }
        DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        // Both times must match the pattern exactly. For example, a value with no seconds part
        // throws DateTimeParseException, which is unchecked, so the transaction rolls back,
        // including the soft delete above.
        LocalDateTime vehicleStartTime = LocalDateTime.parse(dto.getVehicleStartTime(), df);
        LocalDateTime vehicleFinalTime = LocalDateTime.parse(dto.getVehicleFinalTime(), df);
        VehicleApplication vehicleApplication = new VehicleApplication();
        // The primary key is built by converting a generated id string to Long, so the generator
        // must return only digits.
        vehicleApplication.setApplicationId(Long.valueOf(CommonUtills.generateAssignId()));
        // Long.valueOf throws NumberFormatException if the customer id is null or not numeric,
        // which also rolls back the earlier delete.
        vehicleApplication.setRelevancyCustomerId(Long.valueOf(dto.getRelevancyCustomerId()));
        vehicleApplication.setRelevancyCustomerName(dto.getRelevancyCustomerName());
        vehicleApplication.setVehicleType(dto.getVehicleType());
        vehicleApplication.setVehicleStartTime(vehicleStartTime);
        vehicleApplication.setVehicleFinalTime(vehicleFinalTime);
        vehicleApplication.setVehicleReason(dto.getVehicleReason());
        vehicleApplication.setCreateTime(date);
        // Creator and department come from the user row found by userIdChar, not from the DTO, so
        // they always match the stored user.
        vehicleApplication.setCreatePerson(user.getUserId());
        vehicleApplication.setCreatePersonName(user.getUserName());
        vehicleApplication.setOwnDepartment(user.getDepartmentId());
        vehicleApplication.setOwnDepartmentName(user.getDepartmentName());
        // New applications start with application type "0", and updateVehicleApplicationType
        // changes it later through the same linking key.
        vehicleApplication.setVehicleApplicationType("0");
        vehicleApplication.setRelevancyVehicle(dto.getRelevancyVehicle());
        vehicleApplication.setDelFlag("0");
        return this.save(vehicleApplication);
    }


    /**
     * 修改用车申请对应的申请类型
     */
    @Override
    public boolean updateVehicleApplicationType(String relevancyVehicle, String vehicleApplicationType) {
        // The update count becomes a boolean, so a key with no matching rows gives false rather
        // than an error.
        return this.vehicleApplicationMapper.updateVehicleApplicationType(relevancyVehicle,vehicleApplicationType,"0") > 0;
    }

    /**
     * 查询客户列表
     */
    @Override
    public List<CustomerEntity> selectCustomerListByUserId(CustomerDto dto) {

        if (StringUtil.isEmpty(dto.getUserIdChar())) {
            throw new BaseException("用户id不能为空");
        }
        User user = this.vehicleApplicationMapper.selectUserByChar1(dto.getUserIdChar());
        if (ToolUtil.isEmpty(user)) {
            throw new BaseException("该用户不存在");
        }
        // A missing delete-flag filter defaults to "0", so callers get live customers unless they
        // ask otherwise.
        if (ToolUtil.isEmpty(dto.getDelFlag())) {
            dto.setDelFlag("0");
        }
        // The user row above is only checked for existence. Data permissions come from the current
        // security context, not from the user named in the DTO.
        SecurityUser securityUser = BaseSecurityUtil.getUser();
        PermissionDto customerPermissionDto = customerDataRightModuleService.getUserRolePermission(securityUser);
        PermissionDto agentPermissionDto = agentDataRightModuleService.getUserRolePermission(securityUser);
        PermissionDto campaignPermissionDto = marketingActivityDataRightModuleService.getUserRolePermission(securityUser);
        // The name filter is escaped before it reaches the LIKE query, so wildcard characters
        // typed by the user match literally.
        dto.setCustomerScreeningCustomerName(com.garnedor.crm.common.api.util.CommonUtills.escapeLike(dto.getCustomerScreeningCustomerName()));
        return this.vehicleApplicationMapper.selectCustomerByChargePersonId(dto, customerPermissionDto, agentPermissionDto, campaignPermissionDto);
    }


}
