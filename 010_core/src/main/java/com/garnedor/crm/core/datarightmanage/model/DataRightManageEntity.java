/*
 * MyBatis-Plus entity for CRM_DATA_RIGHT_MANAGE. Each row links a person id to a business record
 * id and adds a modify-permission value, an in-charge flag and creator and updater audit fields.
 * ASSIGN_ID generates the Long key at insert when it is null.
 */
package com.garnedor.crm.core.datarightmanage.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

/**
 * 数据权限管理
 */
@Data
@ApiModel("数据权限管理")
@TableName("CRM_DATA_RIGHT_MANAGE")
public class DataRightManageEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    @TableId(value = "DATA_RIGHT_MANAGE_ID", type = IdType.ASSIGN_ID)
    private Long dataRightManageId;

    @ApiModelProperty(value = "名称")
    @TableField("DATA_RIGHT_MANAGE_NAME")
    private String dataRightManageName;

    @ApiModelProperty(value = "人员id")
    @TableField("PERSON_ID")
    private Long personId;

    @ApiModelProperty(value = "业务id")
    @TableField("BUSINESS_ID")
    private Long businessId;

    /**
     * The permission and in-charge values are plain strings; this class fixes no allowed values.
     */
    @ApiModelProperty(value = "修改权限")
    @TableField("MODIFY_POWER")
    private String modifyPower;

    @ApiModelProperty(value = "是否负责人")
    @TableField("IS_CHARGE")
    private String isCharge;

    @ApiModelProperty(value = "创建人")
    @TableField("CREATE_PERSON")
    private Long createPerson;

    @ApiModelProperty(value = "创建人名称")
    @TableField("CREATE_PERSON_NAME")
    private String createPersonName;

    @ApiModelProperty(value = "创建时间")
    @TableField("CREATE_TIME")
    private LocalDateTime createTime;

    /**
     * Update audit columns use UPDATE_* names, while the customer entity uses CHANGE_*, so shared
     * auditing code must map each entity separately.
     */
    @ApiModelProperty(value = "修改人")
    @TableField("UPDATE_PERSON")
    private Long updatePerson;

    @ApiModelProperty(value = "修改人名称")
    @TableField("UPDATE_PERSON_NAME")
    private String updatePersonName;

    @ApiModelProperty(value = "修改时间")
    @TableField("UPDATE_TIME")
    private LocalDateTime updateTime;

}
