/*
 * Carries the request fields for data-permission configuration as a typed query object extending
 * QueryDto over DataRightManageEntity. The controller's list endpoint passes it to the service.
 * The delete endpoint reads only its dataRightManageId.
 */
package com.garnedor.crm.core.datarightmanage.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.garnedor.crm.core.datarightmanage.model.DataRightManageEntity;
import com.garnedor.crm.core.utills.QueryDto;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Lombok generates accessors, equals, hashCode and toString. callSuper makes equality include the
 * QueryDto fields as well. NON_NULL leaves null fields out of JSON output, so a partly filled DTO
 * serializes only the values that were set.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class DataRightManageDto extends QueryDto<DataRightManageEntity> {
    /**
     *
     * 数据权限配置id
     *
     */
    private Long dataRightManageId;
    /**
     *
     * 数据权限配置名称
     *
     */
    private String dataRightManageName;
    /**
     *
     * 人员id
     *
     */
    private Long personId;
    /**
     *
     * 业务id
     *
     */
    private Long businessId;
    /**
     *
     * 是否允许修改
     *
     */
    private String modifyPower;
    /**
     *
     * 是否数据权限负责人
     *
     */
    private String isCharge;
    /**
     *
     * 是否删除
     *
     */
    private String delFlag;
    /**
     *
     * 所属部门id
     *
     */
    private Long ownDepartment;
    /**
     *
     * 所属部门名称
     *
     */
    private String ownDepartmentName;
    /**
     *
     * 所属单位id
     *
     */
    private Long ownUnit;
    /**
     *
     * 所属单位名称
     *
     */
    private String ownUnitName;
    /**
     *
     * 排序号
     *
     */
    private Integer orderNumber;
    /**
     *
     * 状态
     *
     */
    private String state;
    /**
     *
     * 创建人id
     *
     */
    private Long createPerson;
    /**
     *
     * 创建人名称
     *
     */
    private String createPersonName;
    /**
     *
     * 创建时间
     *
     */
    private Date createTime;
    /**
     *
     * 修改人id
     *
     */
    private Long updatePerson;
    /**
     *
     * 修改人名称
     *
     */
    private String updatePersonName;
    /**
     *
     * 修改时间
     *
     */
    private Date updateTime;
}
