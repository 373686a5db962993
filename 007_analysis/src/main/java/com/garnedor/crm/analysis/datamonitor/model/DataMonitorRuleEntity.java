/*
 * Persistent definition of one monitoring rule, mapped by MyBatis-Plus to CRM_MONITORING_RULES. A
 * rule names a target type, holds the query text that finds matching records and a JSON text
 * describing how its conditions combine, and carries codes for state, ignoring, pushing and which
 * row actions are shown. Ignore records and tabulation rows refer to a rule through a ruleId of
 * the same type. The class adds no behavior beyond getters and setters, so every code, flag and
 * text is stored as given.
 */
package com.garnedor.crm.analysis.datamonitor.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

@TableName("CRM_MONITORING_RULES")
public class DataMonitorRuleEntity {

    /**
     * 主键
     */
    @TableId(value = "RULE_ID",type = IdType.ASSIGN_ID)
    @ApiModelProperty("主键")
    private Long ruleId;

    /**
     * 规则名称
     */
    @TableField("RULE_NAME")
    @ApiModelProperty("规则名称")
    private String ruleName;

    /**
     * 规则描述
     */
    @TableField("RULE_DESCRIBE")
    @ApiModelProperty("规则描述")
    private String ruleDescribe;

    /**
     * 监控对象类型
     */
    @TableField("TARGET_TYPE")
    @ApiModelProperty("监控对象类型")
    private String targetType;

    /**
     * 规则状态
     */
    @TableField("RULE_STATE")
    @ApiModelProperty("规则状态")
    private String ruleState;


    /**
     * 规则sql
     */
    @TableField("RULE_QUERY_SQL")
    @ApiModelProperty("规则sql")
    private String ruleQuerySql;

    /**
     * 是否可忽略
     */
    @TableField("IGNORE_FLAG")
    @ApiModelProperty("是否可忽略")
    private String ignoreFlag;

    /**
     * 忽略周期
     */
    @TableField("IGNORE_CYCLE")
    @ApiModelProperty("忽略周期")
    private String ignoreCycle;

    /**
     * 是否推送
     */
    @TableField("PUSH_FLAG")
    @ApiModelProperty("是否推送")
    private String pushFlag;

    /**
     * 创建时间
     */
    @TableField("CREATE_TIME")
    @ApiModelProperty("创建时间")
    private LocalDateTime createTime;

    /**
     * 修改时间
     */
    @TableField("LAST_TIME")
    @ApiModelProperty("修改时间")
    private LocalDateTime lastTime;

    /**
     * 创建人
     */
    @TableField("CREATOR")
    @ApiModelProperty("创建人")
    private Long creator;

    /**
     * 创建人名称
     */
    @TableField("CREATOR_NAME")
    @ApiModelProperty("创建人名称")
    private String creatorName;

    /**
     * 修改人
     */
    @TableField("LAST_EDITOR")
    @ApiModelProperty("修改人")
    private Long lastEditor;

    /**
     * 修改人名称
     */
    @TableField("LAST_EDITOR_NAME")
    @ApiModelProperty("修改人名称")
    private String lastEditorName;

    /**
     * 排序值
     */
    @TableField("ORDER_NUM")
    @ApiModelProperty("排序值")
    private Integer orderNum;

    /**
     * 条件间的关系json
     */
    @TableField("CONDITION_RELATION")
    @ApiModelProperty("条件间的关系json")
    private String conditionRelation;

    /**
     * 修改所属部门按钮显隐
     */
    @TableField("EDIT_DEPT")
    @ApiModelProperty("修改所属部门按钮显隐")
    private String editDepartmentOperation;


    /**
     * 修改所属部门为负责人的部门按钮显隐
     */
    @TableField("EDIT_DEPT_BYCHARGEPERSON")
    @ApiModelProperty("修改所属部门为负责人的部门按钮显隐")
    private String editDepartmentByChargePersonOperation;

    /**
     * 添加产品按钮显隐
     */
    @TableField("ADD_PRODUCT_OPERATION")
    @ApiModelProperty("添加产品按钮显隐")
    private String addProductOperation;

    /**
     * 负责人转移按钮显隐
     */
    @TableField("TRANSFER_OPERATION")
    @ApiModelProperty("负责人转移按钮显隐")
    private String transferOperation;

    /**
     * 推送范围文案
     */
    @TableField("PUSH_TEXT")
    @ApiModelProperty("推送范围文案")
    private String pushText;





    public Long getRuleId() {
        return ruleId;
    }

    public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public String getRuleDescribe() {
        return ruleDescribe;
    }

    public void setRuleDescribe(String ruleDescribe) {
        this.ruleDescribe = ruleDescribe;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    /**
     * Returns the stored query text unchanged. The entity neither parses nor checks it, so
     * whatever was saved, including an empty or null value, reaches callers as is.
     */
    public String getRuleQuerySql() {
        return ruleQuerySql;
    }

    public void setRuleQuerySql(String ruleQuerySql) {
        this.ruleQuerySql = ruleQuerySql;
    }

    /**
     * ignoreFlag and pushFlag are String codes rather than booleans. A NULL column yields null,
     * which a caller comparing with equals called on the constant treats as not set.
     */
    public String getIgnoreFlag() {
        return ignoreFlag;
    }

    public void setIgnoreFlag(String ignoreFlag) {
        this.ignoreFlag = ignoreFlag;
    }

    /**
     * The ignore period is held as a String, not as a number or Duration. Turning it into an
     * expiry for DataMonitorIgnoreEntity is left to the caller, and text that does not parse must
     * be handled there.
     */
    public String getIgnoreCycle() {
        return ignoreCycle;
    }

    public void setIgnoreCycle(String ignoreCycle) {
        this.ignoreCycle = ignoreCycle;
    }

    public String getPushFlag() {
        return pushFlag;
    }

    public void setPushFlag(String pushFlag) {
        this.pushFlag = pushFlag;
    }

    /**
     * Stored as a String code. Its accessors sit after pushFlag rather than in field order, which
     * has no effect on the column mapping.
     */
    public String getRuleState() {
        return ruleState;
    }

    public void setRuleState(String ruleState) {
        this.ruleState = ruleState;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public LocalDateTime getLastTime() {
        return lastTime;
    }

    public void setLastTime(LocalDateTime lastTime) {
        this.lastTime = lastTime;
    }

    public Long getCreator() {
        return creator;
    }

    public void setCreator(Long creator) {
        this.creator = creator;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    /**
     * lastEditor and lastEditorName are separate columns with no link enforced here, so updating
     * one without the other leaves a mismatched pair.
     */
    public Long getLastEditor() {
        return lastEditor;
    }

    public void setLastEditor(Long lastEditor) {
        this.lastEditor = lastEditor;
    }

    public String getLastEditorName() {
        return lastEditorName;
    }

    public void setLastEditorName(String lastEditorName) {
        this.lastEditorName = lastEditorName;
    }

    /**
     * Boxed Integer that is null for a NULL column, so unboxing it or sorting by natural order
     * without a null check throws NullPointerException.
     */
    public Integer getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(Integer orderNum) {
        this.orderNum = orderNum;
    }

    /**
     * Returns the JSON text as stored. No parsing happens here, so malformed JSON only surfaces
     * when a caller deserializes it, and null means the column was empty.
     */
    public String getConditionRelation() {
        return conditionRelation;
    }

    public void setConditionRelation(String conditionRelation) {
        this.conditionRelation = conditionRelation;
    }

    public String getEditDepartmentOperation() {
        return editDepartmentOperation;
    }

    public void setEditDepartmentOperation(String editDepartmentOperation) {
        this.editDepartmentOperation = editDepartmentOperation;
    }

    public String getEditDepartmentByChargePersonOperation() {
        return editDepartmentByChargePersonOperation;
    }

    public void setEditDepartmentByChargePersonOperation(String editDepartmentByChargePersonOperation) {
        this.editDepartmentByChargePersonOperation = editDepartmentByChargePersonOperation;
    }

    public String getAddProductOperation() {
        return addProductOperation;
    }

    public void setAddProductOperation(String addProductOperation) {
        this.addProductOperation = addProductOperation;
    }

    public String getPushText() {
        return pushText;
    }

    public void setPushText(String pushText) {
        this.pushText = pushText;
    }

    /**
     * Like the other button flags, this is a raw String. The entity sets no default, so a new rule
     * leaves it null until a caller sets it.
     */
    public String getTransferOperation() {
        return transferOperation;
    }

    public void setTransferOperation(String transferOperation) {
        this.transferOperation = transferOperation;
    }
}
