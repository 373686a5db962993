/*
 * Maps one row of the CRM_VEHICLE_APPLICATION table to a MyBatis-Plus entity, with each field
 * bound to the column named in its TableId or TableField annotation. Lombok's Data generates the
 * getters, setters, equals, hashCode and toString. The JsonInclude setting makes Jackson leave out
 * every null field when an instance is written as JSON, so a partly filled object serializes only
 * the values that were set. The time fields use LocalDateTime, which carries no time zone.
 */
package com.garnedor.crm.core.vehicleapplication.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonInclude;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * <p>
 * 车辆申请表主表
 * </p>
 *
 */
@TableName("CRM_VEHICLE_APPLICATION")
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@Data
public class VehicleApplication {

    /**
     * With ASSIGN_ID, MyBatis-Plus generates a numeric key on insert when applicationId is still
     * null, so callers need not set it before saving.
     */
    @TableId(value="APPLICATION_ID", type= IdType.ASSIGN_ID)
    private Long applicationId;

    /**
     * 关联到访登记客户ID
     */
    @TableField(value = "RELEVANCY_CUSTOMER_ID")
    private Long relevancyCustomerId;

    /**
     * 关联到访登记客户名称
     */
    @TableField(value = "RELEVANCY_CUSTOMER_NAME")
    private String relevancyCustomerName;

    /**
     * 车辆类型
     */
    @TableField(value = "VEHICLE_TYPE")
    private String vehicleType;

    /**
     * 离馆时间
     */
    @TableField(value = "VEHICLE_START_TIME")
    private LocalDateTime vehicleStartTime;

    /**
     * 返馆时间
     */
    @TableField(value = "VEHICLE_FINAL_TIME")
    private LocalDateTime vehicleFinalTime;

    /**
     * 出车事由
     */
    @TableField(value = "VEHICLE_REASON")
    private String vehicleReason;

    /**
     * 创建时间
     */
    @TableField(value = "CREATE_TIME")
    private LocalDateTime createTime;

    /**
     * 创建人(申请人)ID
     */
    @TableField(value = "CREATE_PERSON")
    private Long createPerson;

    /**
     * 创建人(申请人)姓名
     */
    @TableField(value = "CREATE_PERSON_NAME")
    private String createPersonName;

    /**
     * 所属部门
     */
    @TableField(value = "OWN_DEPARTMENT")
    private Long ownDepartment;

    /**
     * 所属部门名称
     */
    @TableField(value = "OWN_DEPARTMENT_NAME")
    private String ownDepartmentName;

    /**
     * 申请单类型，0为外车申请单，1为自有车辆申请单
     */
    @TableField(value = "VEHICLE_APPLICATION_TYPE")
    private String vehicleApplicationType;

    /**
     * 关联车辆
     */
    @TableField(value = "RELEVANCY_VEHICLE")
    private String relevancyVehicle;

    /**
     * 删除标识，0未删除，1已删除
     */
    @TableField(value = "DEL_FLAG")
    private String delFlag;
}
