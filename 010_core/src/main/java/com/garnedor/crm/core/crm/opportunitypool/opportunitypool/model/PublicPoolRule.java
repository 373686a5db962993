/*
 * Maps one row of CRM_PUBLIC_POOL_RULE through MyBatis-Plus, pairing a switch column with a
 * content column for each of three behaviours: recycle, claim and transfer. Every setting is a
 * plain String with no parsing or validation here, and transfer also has a target column that is
 * handled differently on update.
 */
package com.garnedor.crm.core.crm.opportunitypool.opportunitypool.model;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.HussarBaseEntity;

/**
 * <p>
 * 基础表
 * </p>
 *
 */
@TableName("CRM_PUBLIC_POOL_RULE")
public class PublicPoolRule extends HussarBaseEntity {
    /**
     * ASSIGN_ID makes MyBatis-Plus fill a generated Long id on insert when this field is null, so
     * callers need not set it.
     */
    @TableId(value = "PUBLIC_POOL_RULE_ID",type = IdType.ASSIGN_ID)
    private Long publicPoolRuleId;

    /**
     * Stored as a String; no allowed values are enforced here.
     */
    @TableField("PUBLIC_POOL_RULE_MODULE")
    private String publicPoolRuleModule;

    /**
     * The column name RECYCLE_SWITCH differs from the field name, as do CLAIM_SWITCH and
     * TRANS_SWITCH below, so hand-written SQL must use the column names.
     */
    @TableField("RECYCLE_SWITCH")
    private String publicPoolRuleRecycleSwitch;

    @TableField("PUBLIC_POOL_RULE_RECYCLE")
    private String publicPoolRuleRecycle;

    @TableField("CLAIM_SWITCH")
    private String publicPoolRuleClaimSwitch;

    @TableField("PUBLIC_POOL_RULE_CLAIM")
	private String publicPoolRuleClaim;

    @TableField("TRANS_SWITCH")
	private String transSwitch;

    @TableField("PUBLIC_POOL_RULE_TRANS")
	private String publicPoolRuleTrans;

    /**
     * IGNORED update strategy: an update from this entity writes transTarget even when it is null,
     * which clears the stored target, while the other fields keep the default and are skipped when
     * null.
     */
    @TableField(value = "TRANS_TARGET",updateStrategy = FieldStrategy.IGNORED)
	private String transTarget;

    @TableField("DEL_FLAG")

    private String delFlag;

    public String getTransTarget() {
        return transTarget;
    }

    public void setTransTarget(String transTarget) {
        this.transTarget = transTarget;
    }

    public String getTransSwitch() {
        return transSwitch;
    }

    public void setTransSwitch(String transSwitch) {
        this.transSwitch = transSwitch;
    }

    public String getPublicPoolRuleTrans() {
        return publicPoolRuleTrans;
    }

    public void setPublicPoolRuleTrans(String publicPoolRuleTrans) {
        this.publicPoolRuleTrans = publicPoolRuleTrans;
    }

    /**
     * Null on a new instance until an insert assigns the generated id.
     */
    public Long getPublicPoolRuleId(){
    	return  publicPoolRuleId;
    }
    public void setPublicPoolRuleId(Long publicPoolRuleId){
    	this.publicPoolRuleId = publicPoolRuleId;
    }
    public String getPublicPoolRuleModule(){
    	return  publicPoolRuleModule;
    }
    public void setPublicPoolRuleModule(String publicPoolRuleModule){
    	this.publicPoolRuleModule = publicPoolRuleModule;
    }
    public String getPublicPoolRuleRecycleSwitch(){
    	return  publicPoolRuleRecycleSwitch;
    }
    public void setPublicPoolRuleRecycleSwitch(String publicPoolRuleRecycleSwitch){
    	this.publicPoolRuleRecycleSwitch = publicPoolRuleRecycleSwitch;
    }
    public String getPublicPoolRuleRecycle(){
    	return  publicPoolRuleRecycle;
    }
    public void setPublicPoolRuleRecycle(String publicPoolRuleRecycle){
    	this.publicPoolRuleRecycle = publicPoolRuleRecycle;
    }
    public String getPublicPoolRuleClaimSwitch(){
    	return  publicPoolRuleClaimSwitch;
    }
    public void setPublicPoolRuleClaimSwitch(String publicPoolRuleClaimSwitch){
    	this.publicPoolRuleClaimSwitch = publicPoolRuleClaimSwitch;
    }
    public String getPublicPoolRuleClaim(){
    	return  publicPoolRuleClaim;
    }
    public void setPublicPoolRuleClaim(String publicPoolRuleClaim){
    	this.publicPoolRuleClaim = publicPoolRuleClaim;
    }
    public String getDelFlag(){
    	return  delFlag;
    }
    public void setDelFlag(String delFlag){
    	this.delFlag = delFlag;
    }

}
