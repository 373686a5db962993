package com.garnedor.crm.core.vehicleapplication.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.garnedor.crm.core.utills.QueryDto;
import com.garnedor.crm.core.vehicleapplication.model.VehicleApplication;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description 用车申请表DTO层
 */
@Data
@EqualsAndHashCode(callSuper = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class VehicleApplicationDto extends QueryDto<VehicleApplication>{
    /**ID*/
    private String applicationId;

    /**关联客户ID*/
    private String relevancyCustomerId;

    /**关联客户Name*/
    private String relevancyCustomerName;

    /**车辆类别*/
    private String vehicleType;

    /**用车开始时间*/
    private String vehicleStartTime;

    /**用车结束时间*/
    private String vehicleFinalTime;

    /**用车事由*/
    private String vehicleReason;

    /**创建时间*/
    private String createTime;

    /**创建人ID*/
    private String createPerson;

    /**创建人Name*/
    private String createPersonName;

    /**所属部门id*/
    private String ownDepartment;

    /**所属部门Name*/
    private String ownDepartmentName;

    /**申请类型*/
    private String vehicleApplicationType;

    /**用户id*/
    private String userIdChar;

    /**关联车辆id*/
    private String relevancyVehicle;

    /**删除状态*/
    private String delFlag;

}
