/*
 * Maps one row of CRM_TKT_WORK_ORDERS to a MyBatis-Plus entity, registered under a dotted alias
 * that mapper XML can use. The row holds the order's request details and its place in a flow
 * through flowId and nodeNow. It also holds three people roles, each with a department: the
 * current handler, the responsible person and the principal. The rest are the rework count, the
 * service deadline, and who created and last edited the row and when. Five fields use the IGNORED
 * update strategy; the others follow the global strategy, which in MyBatis-Plus by default skips
 * nulls on update.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmtktworkorders.model;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import lombok.Data;

import org.apache.ibatis.type.Alias;

/**
 * <p>
 * 服务工单
 * </p>
 * 处理人、当前节点与服务时效按流程可被置空，更新时空值也写入
 */
@Data
@Alias("crm.fwgd.crmtktworkorders.CrmTktWorkOrders")
@TableName("CRM_TKT_WORK_ORDERS")
public class CrmTktWorkOrders implements BaseEntity {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("工单ID")
    @TableId("WO_ID")
    private Long woId;

    @ApiModelProperty("工单编号")
    @TableField("SERVICE_NUMBER")
    private String serviceNumber;

    @ApiModelProperty("服务主题")
    @TableField("SERVICE_TOPIC")
    private String serviceTopic;

    @ApiModelProperty("客户ID")
    @TableField("CUST_ID")
    private Long custId;

    @ApiModelProperty("客户名称")
    @TableField("CUST_NAME")
    private String custName;

    @ApiModelProperty("商机ID")
    @TableField("BO_ID")
    private Long boId;

    @ApiModelProperty("商机名称")
    @TableField("BO_NAME")
    private String boName;

    @ApiModelProperty("联系人")
    @TableField("CONTACT_PERSON")
    private String contactPerson;

    @ApiModelProperty("联系电话")
    @TableField("CONTACT_TEL")
    private String contactTel;

    @ApiModelProperty("服务类型")
    @TableField("SERVICE_TYPE")
    private String serviceType;

    @ApiModelProperty("业务类型")
    @TableField("BUSINESS_TYPE")
    private String businessType;

    @ApiModelProperty("紧急程度")
    @TableField("URGENCY_LEVEL")
    private String urgencyLevel;

    @ApiModelProperty("是否上门服务")
    @TableField("IS_ONSITE")
    private String isOnsite;

    @ApiModelProperty("期望解决时间")
    @TableField("EXPECTED_TIME")
    private LocalDateTime expectedTime;

    @ApiModelProperty("详细内容")
    @TableField("DETAIL_CONTENT")
    private String detailContent;

    @ApiModelProperty("密级")
    @TableField("SECURITY_LEVEL")
    private Integer securityLevel;

    /**
     * The status is a string code, so compare it as text.
     */
    @ApiModelProperty("服务状态")
    @TableField("SERVICE_STATUS")
    private String serviceStatus;

    /**
     * This flag and the next are 0 or 1 strings, not booleans, so test them with equals.
     */
    @ApiModelProperty("是否待审核(0否 1是)")
    @TableField("IS_REVIEW")
    private String isReview;

    @ApiModelProperty("是否被拒绝(0否 1是)")
    @TableField("IS_REJECT")
    private String isReject;

    @ApiModelProperty("流程ID")
    @TableField("FLOW_ID")
    private Long flowId;

    /**
     * Because of IGNORED, an update by entity writes this field even when it is null. A partly
     * filled entity therefore clears the current node, so set it from the loaded row before
     * updating.
     */
    @ApiModelProperty("当前节点ID")
    @TableField(value = "NODE_NOW", updateStrategy = FieldStrategy.IGNORED)
    private Long nodeNow;

    /**
     * All three handler fields follow the same rule. An update that leaves id, name and department
     * unset clears all three, so change them together.
     */
    @ApiModelProperty("当前处理人ID")
    @TableField(value = "ASSIGNEE_ID", updateStrategy = FieldStrategy.IGNORED)
    private Long assigneeId;

    @ApiModelProperty("当前处理人")
    @TableField(value = "ASSIGNEE_NAME", updateStrategy = FieldStrategy.IGNORED)
    private String assigneeName;

    @ApiModelProperty("当前处理人部门")
    @TableField(value = "ASSIGNEE_DEPT", updateStrategy = FieldStrategy.IGNORED)
    private String assigneeDept;

    /**
     * The responsible person's fields use the default strategy, so under the default setting a
     * null here leaves the stored value unchanged.
     */
    @ApiModelProperty("责任人ID")
    @TableField("RESPONSIBLE_ID")
    private Long responsibleId;

    @ApiModelProperty("责任人")
    @TableField("RESPONSIBLE_NAME")
    private String responsibleName;

    @ApiModelProperty("责任人部门ID")
    @TableField("RESPONSIBLE_DEPT_ID")
    private Long responsibleDeptId;

    @ApiModelProperty("责任人部门")
    @TableField("RESPONSIBLE_DEPT")
    private String responsibleDept;

    /**
     * Principal fields behave the same way: nulls are skipped on update under the default setting.
     */
    @ApiModelProperty("负责人ID")
    @TableField("PRINCIPAL_ID")
    private Long principalId;

    @ApiModelProperty("负责人")
    @TableField("PRINCIPAL_NAME")
    private String principalName;

    @ApiModelProperty("负责人部门ID")
    @TableField("PRINCIPAL_DEPT_ID")
    private Long principalDeptId;

    @ApiModelProperty("负责人部门")
    @TableField("PRINCIPAL_DEPT")
    private String principalDept;

    /**
     * An Integer, so a null column reads as null, not 0.
     */
    @ApiModelProperty("整改次数")
    @TableField("CORRECTION_COUNT")
    private Integer correctionCount;

    /**
     * IGNORED again: an update without a deadline set erases the stored one.
     */
    @ApiModelProperty("服务时效")
    @TableField(value = "SERVICE_TIMELINESS", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime serviceTimeliness;

    /**
     * Creator and lastEditor hold user ids; the creator's name and department are stored as text
     * beside them.
     */
    @ApiModelProperty("创建人")
    @TableField("CREATOR")
    private Long creator;

    @ApiModelProperty("创建人姓名")
    @TableField("CREATOR_NAME")
    private String creatorName;

    @ApiModelProperty("创建人部门")
    @TableField("CREATOR_DEPT")
    private String creatorDept;

    /**
     * Times are LocalDateTime, which carries no zone or offset.
     */
    @ApiModelProperty("创建时间")
    @TableField("CREATE_TIME")
    private LocalDateTime createTime;

    @ApiModelProperty("最后修改人")
    @TableField("LAST_EDITOR")
    private Long lastEditor;

    @ApiModelProperty("最后修改时间")
    @TableField("LAST_TIME")
    private LocalDateTime lastTime;
}
