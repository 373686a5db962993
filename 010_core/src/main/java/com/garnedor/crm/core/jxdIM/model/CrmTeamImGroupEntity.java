/*
 * MyBatis-Plus entity for CRM_TEAM_IM_GROUP. Each row links a business record, identified by
 * business id together with business type, to an IM group id and name. The key teamGroupId is
 * generated by ASSIGN_ID when a row is saved without one.
 */
package com.garnedor.crm.core.jxdIM.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;

/**
 * IM群聊表：业务（商机、客户等）团队对应的IM群聊
 */
@Data
@TableName("CRM_TEAM_IM_GROUP")
public class CrmTeamImGroupEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @TableId(value = "TEAM_GROUP_ID", type = IdType.ASSIGN_ID)
    private Long teamGroupId;

    /**
     * 业务id
     */
    @TableField("BUSINESS_ID")
    private Long businessId;

    /**
     * 业务类型
     */
    @TableField("BUSINESS_TYPE")
    private String businessType;

    /**
     * IM群聊id
     */
    @TableField("IM_GROUP_ID")
    private String imGroupId;

    /**
     * IM群聊名称
     */
    @TableField("IM_GROUP_NAME")
    private String imGroupName;
}
