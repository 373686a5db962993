/*
 * Holds one row of the CRM_OPPORTUNITY_STAGE table. MyBatis-Plus maps each field to the column
 * named in its annotation, and CUSTOMER_STAGE_ID is the table key. The type alias lets mapper
 * statements refer to it by a short name. Plain getters and setters expose every field without
 * validation or defaults, so any field may be null.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmopportunitystage1.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import org.apache.ibatis.type.Alias;

/**
 * <p>
 * 商机阶段
 * </p>
 */
@Alias("crm.datasourcefolder.crmopportunitystage1.CrmOpportunityStage1")
@TableName("CRM_OPPORTUNITY_STAGE")
public class CrmOpportunityStage1 implements BaseEntity {

    /**
     * Fixed serialization version. Change it only when the serialized form must stop matching
     * earlier instances.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 商机阶段ID
     */
    @TableId("CUSTOMER_STAGE_ID")
    private Long customerStageId;

    /**
     * 阶段名称
     */
    @TableField("CUSTOMER_STAGE_NAME")
    private String customerStageName;

    /**
     * 商机阶段组ID
     */
    @TableField("CUSTOMER_GROUP_ID")
    private Long customerGroupId;

    /**
     * 阶段组名称
     */
    @TableField("CUSTOMER_GROUP_NAME")
    private String customerGroupName;

    /**
     * 赢率
     */
    @TableField("WIN_PROBABILITY")
    private String winProbability;

    /**
     * 备注
     */
    @TableField("REMARK")
    private String remark;

    /**
     * 排序
     */
    @TableField("ORDER_NUMBER")
    private Integer orderNumber;

    /**
     * 删除标志
     */
    @TableField("DEL_FLAG")
    private String delFlag;


    /**
     * 阶段流程ID
     */
    @TableField("STAGE_PROCESS_ID")
    private Long stageProcessId;


    /**
     * Returns the primary key bound to CUSTOMER_STAGE_ID. It stays null until set by the caller or
     * filled from a loaded row.
     */
    public Long getCustomerStageId() {
        return customerStageId;
    }

    public void setCustomerStageId(Long customerStageId) {
        this.customerStageId = customerStageId;
    }
    /**
     * Stage name column. The controller's name-lookup endpoints resolve stage IDs to this value.
     */
    public String getCustomerStageName() {
        return customerStageName;
    }

    public void setCustomerStageName(String customerStageName) {
        this.customerStageName = customerStageName;
    }
    /**
     * Stage group key, stored next to the group name in CUSTOMER_GROUP_NAME. Nothing in this class
     * keeps the two consistent.
     */
    public Long getCustomerGroupId() {
        return customerGroupId;
    }

    public void setCustomerGroupId(Long customerGroupId) {
        this.customerGroupId = customerGroupId;
    }
    public String getCustomerGroupName() {
        return customerGroupName;
    }

    public void setCustomerGroupName(String customerGroupName) {
        this.customerGroupName = customerGroupName;
    }
    /**
     * Win probability is kept as raw text rather than a number, so callers must parse it
     * themselves, for example "30" or "30%".
     */
    public String getWinProbability() {
        return winProbability;
    }

    public void setWinProbability(String winProbability) {
        this.winProbability = winProbability;
    }
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
    /**
     * Sort position taken from ORDER_NUMBER. As a boxed Integer it can be null, which callers
     * comparing values must handle.
     */
    public Integer getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }
    /**
     * Deletion marker held as a string. This class applies no meaning to its values and does no
     * filtering on them.
     */
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }
    /**
     * Links the stage to a stage process via STAGE_PROCESS_ID.
     */
    public Long getStageProcessId() {
        return stageProcessId;
    }

    public void setStageProcessId(Long stageProcessId) {
        this.stageProcessId = stageProcessId;
    }

    @Override
    public String toString() {
        // Produces a debug string with every field. String fields are wrapped in single quotes, so
        // a null name prints as 'null' and an empty one as ''.
        return "CrmOpportunityStage1{" +
            "customerStageId=" + customerStageId +
            ", customerStageName='" + customerStageName + '\'' +
            ", customerGroupId=" + customerGroupId +
            ", customerGroupName='" + customerGroupName + '\'' +
            ", winProbability='" + winProbability + '\'' +
            ", remark='" + remark + '\'' +
            ", orderNumber=" + orderNumber +
            ", delFlag='" + delFlag + '\'' +
            ", stageProcessId=" + stageProcessId +
        "}";
    }
}
