/*
 * Maps one row of table CRM_RISK through MyBatis-Plus, with riskId as the primary key and every
 * other field bound to its column by @TableField. Lombok generates the getters and setters. A risk
 * is tied to an opportunity and to a quote by id, while projectRiskId holds the matching PMS-side
 * risk id. createTime and lastTime use FieldStrategy.IGNORED on update, so an update writes
 * whatever these fields hold, null included. Deletion is tracked in the String delFlag rather than
 * by removing the row.
 */
package com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.model;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import lombok.Getter;
import lombok.Setter;

import org.apache.ibatis.type.Alias;

/**
 * <p>
 * 风险实体类
 * </p>
 *
 */
@Getter
@Setter
@TableName("CRM_RISK")
@Alias("quote.quotation.quotationdetailbpm.CrmRisk")
public class CrmRisk implements BaseEntity {

	/**
	 * Java serialization compares this constant when reading a stored instance, so keep it at 1L
	 * unless old serialized forms are meant to stop loading.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 风险ID
	 */
    @TableId(value = "RISK_ID")
	@ApiModelProperty("风险ID")
	private Long riskId;
	/**
	 * PMS风险ID
	 */
    @TableField(value = "PROJECT_RISK_ID")
	@ApiModelProperty("PMS风险ID")
	private Long projectRiskId;
	/**
	 * 风险来源（风险库、手动录入）
	 */
    @TableField(value = "RISK_SOURCE")
	@ApiModelProperty("风险来源（风险库、手动录入）")
	private String riskSource;
	/**
	 * 风险名称
	 */
    @TableField(value = "RISK_NAME")
	@ApiModelProperty("风险名称")
	private String riskName;
	/**
	 * 商机ID
	 */
    @TableField(value = "OPPORTUNITY_ID")
	@ApiModelProperty("商机ID")
	private Long opportunityId;
	/**
	 * 报价单ID
	 */
    @TableField(value = "QUOTE_ID")
	@ApiModelProperty("报价单ID")
	private Long quoteId;
	/**
	 * 评估结果
	 */
    @TableField(value = "ASSESS_RESULT")
	@ApiModelProperty("评估结果")
	private String assessResult;
	/**
	 * 风险等级
	 */
    @TableField(value = "RISK_LEVEL")
	@ApiModelProperty("风险等级")
	private String riskLevel;
	/**
	 * 详细描述
	 */
    @TableField(value = "RISK_DETAIL")
	@ApiModelProperty("详细描述")
	private String riskDetail;
	/**
	 * 处理进展
	 */
    @TableField(value = "PROGRESS_STATUS")
	@ApiModelProperty("处理进展")
	private String progressStatus;
	/**
	 * 风险类别
	 */
    @TableField(value = "RISK_TYPE")
	@ApiModelProperty("风险类别")
	private String riskType;
	/**
	 * 处理措施
	 */
    @TableField(value = "ACTIONS_TAKEN")
	@ApiModelProperty("处理措施")
	private String actionsTaken;
	/**
	 * 建议措施
	 */
    @TableField(value = "SUGGESTION")
	@ApiModelProperty("建议措施")
	private String suggestion;
	/**
	 * 创建人ID
	 */
    @TableField(value = "CREATOR")
	@ApiModelProperty("创建人ID")
	private Long creator;
	/**
	 * 创建人名称
	 */
    @TableField(value = "CREATOR_NAME")
	@ApiModelProperty("创建人名称")
	private String creatorName;
	/**
	 * 创建时间
	 */
	@TableField(value = "CREATE_TIME", updateStrategy = FieldStrategy.IGNORED)
	@ApiModelProperty("创建时间")
	private LocalDateTime createTime;
	/**
	 * 更新人ID
	 */
    @TableField(value = "LAST_EDITOR")
	@ApiModelProperty("更新人ID")
	private Long lastEditor;
	/**
	 * 更新人名称
	 */
    @TableField(value = "LAST_EDITOR_NAME")
	@ApiModelProperty("更新人名称")
	private String lastEditorName;
	/**
	 * 最后修改时间
	 */
	@TableField(value = "LAST_TIME", updateStrategy = FieldStrategy.IGNORED)
	@ApiModelProperty("最后修改时间")
	private LocalDateTime lastTime;
	/**
	 * 是否删除
	 */
    @TableField(value = "DEL_FLAG")
	@ApiModelProperty("是否删除")
	private String delFlag;

	/**
	 * Prints all twenty fields in declaration order, so a new field is left out of logs until it
	 * is added here. Null values print as "null", and the two LocalDateTime fields print in their
	 * ISO form.
	 */
	@Override
	public String toString(){
		// The label starts with a lowercase "crmRisk", so a search for the exact class name will
		// not match this output. riskDetail, suggestion and actionsTaken are printed in full, so
		// one record can give a long line.
		return "crmRisk{" +
			"riskId=" + riskId + 
			", projectRiskId=" + projectRiskId + 
			", riskSource=" + riskSource + 
			", riskName=" + riskName + 
			", opportunityId=" + opportunityId + 
			", quoteId=" + quoteId + 
			", assessResult=" + assessResult + 
			", riskLevel=" + riskLevel + 
			", riskDetail=" + riskDetail + 
			", progressStatus=" + progressStatus + 
			", riskType=" + riskType + 
			", actionsTaken=" + actionsTaken + 
			", suggestion=" + suggestion + 
			", creator=" + creator + 
			", creatorName=" + creatorName + 
			", createTime=" + createTime + 
			", lastEditor=" + lastEditor + 
			", lastEditorName=" + lastEditorName + 
			", lastTime=" + lastTime + 
			", delFlag=" + delFlag + 
			"}";
	}
}
