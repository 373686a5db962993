/*
 * Maps one row of CRM_OPPORTUNITY_STATUS to a MyBatis-Plus entity. Each row records a status value
 * for an opportunity, along with the creator, the creator's department and unit, the creation time
 * and a deletion flag. Lombok @Data supplies the getters, setters, equals and hashCode, and the
 * hand-written toString below replaces the generated one. Three fields marked exist = false are
 * not columns and only carry request data; the service's deleteStatus reads statusList as the ids
 * to flag.
 */
package com.garnedor.crm.core.opportunity.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

import org.apache.ibatis.type.Alias;

/**
 * <p>
 * 商机状态表
 * </p>
 *
 */
@TableName("CRM_OPPORTUNITY_STATUS")
@Alias("contract.crmopportunitystatus.CrmOpportunityStatus")
@Data
public class CrmOpportunityStatus implements BaseEntity {

    private static final long serialVersionUID = 1L;


    /**
     * 业务主键
     */
    @TableId("ID")
    @ApiModelProperty(value = "业务主键")
    private Long id;

    /**
     * 商机主键
     */
    @TableField("OPPORTUNITY_ID")
    @ApiModelProperty(value = "商机主键")
    private String opportunityId;

    /**
     * 商机状态
     */
    @TableField("STATUS")
    @ApiModelProperty(value = "商机状态")
    private String status;

    /**
     * 创建人id
     */
    @TableField("CREATE_ID")
    @ApiModelProperty(value = "创建人id")
    private String createId;

    /**
     * 创建人名称
     */
    @TableField("CREATE_NAME")
    @ApiModelProperty(value = "创建人名称")
    private String createName;

    /**
     * 创建时间
     */
    @TableField("CREATE_TIME")
    @ApiModelProperty(value = "创建时间")
    private LocalDateTime createTime;

    /**
     * 创建人部门id
     */
    @TableField("CREATE_DEPARTMENT")
    @ApiModelProperty(value = "创建人部门id")
    private String createDepartment;

    /**
     * 创建人部门名称
     */
    @TableField("CREATE_DEPARTMENT_NAME")
    @ApiModelProperty(value = "创建人部门名称")
    private String createDepartmentName;

    /**
     * 创建人单位id
     */
    @TableField("CREATE_UNIT")
    @ApiModelProperty(value = "创建人单位id")
    private String createUnit;

    /**
     * 创建人单位名称
     */
    @TableField("CREATE_UNIT_NAME")
    @ApiModelProperty(value = "创建人单位名称")
    private String createUnitName;


    /**
     * 删除标识
     */
    @TableField("DEL_FLAG")
    @ApiModelProperty(value = "删除标识")
    private String delFlag;

    /**
     * Not a column. deleteStatus matches these values against the ID column, and a null or empty
     * list makes that call fail without touching the database.
     */
    @TableField(exist = false)
    private List<String> statusList;

    /**
     * Not a column and never written to the table. As a primitive int it reads 0 when the request
     * leaves it out.
     */
    @TableField(exist = false)
    private int current;

    /**
     * Like current, it is left out of generated SQL and defaults to 0.
     */
    @TableField(exist = false)
    private int size;

    /**
     * Prints only the column-backed fields, so statusList, current and size never appear in this
     * text.
     */
    @Override
    public String toString() {
        return "crmOpportunityStatus{" +
                "id=" + id +
                ", opportunityId=" + opportunityId +
                ", status=" + status +
                ", createId=" + createId +
                ", createName=" + createName +
                ", createTime=" + createTime +
                ", createDepartment=" + createDepartment +
                ", createDepartmentName=" + createDepartmentName +
                ", createUnit=" + createUnit +
                ", createUnitName=" + createUnitName +
                ", delFlag=" + delFlag +
                "}";
    }
}
