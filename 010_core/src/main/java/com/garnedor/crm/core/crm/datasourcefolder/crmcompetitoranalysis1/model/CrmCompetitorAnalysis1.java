/*
 * Maps one row of table CRM_COMPETITOR_ANALYSIS to a MyBatis-Plus entity: @TableName binds the
 * class to the table, @TableId makes ID the primary key, and each @TableField names the column its
 * field reads and writes. @Alias registers a short type name that MyBatis mapping files can use in
 * place of the full class name. Every field is a boxed type or a String, so null stands for a
 * column that is empty or was never set, and the plain accessors accept any value without checks.
 * The service uses the id to choose between insert and update, and it stamps the change fields.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmcompetitoranalysis1.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import org.apache.ibatis.type.Alias;

/**
 * <p>
 * crm_competitor_analysis1实体类
 * </p>
 *
 */
@Alias("crm.datasourcefolder.crmcompetitoranalysis1.CrmCompetitorAnalysis1")
@TableName(value = "CRM_COMPETITOR_ANALYSIS")
public class CrmCompetitorAnalysis1 implements BaseEntity {
    /**
     * Fixes the stream version used if instances go through Java serialization; changing it makes
     * bytes written under the old value unreadable.
     */
    private static final long serialVersionUID = 1L;
                
    /** 竞争对手分析主键ID */
    @TableId(value = "ID")
    private Long id;

    /** 竞争对手ID */
    @TableField(value = "COMPETITOR_ID")
    private Long competitorId;

    /** 竞争对手名称 */
    @TableField(value = "COMPETITOR_NAME")
    private String competitorName;

    /** 商机ID */
    @TableField(value = "OPPORTUNITY_ID")
    private Long opportunityId;

    /** 商机名称 */
    @TableField(value = "OPPORTUNITY_NAME")
    private String opportunityName;

    /** 竞争对手的优势 */
    @TableField(value = "COMPETITIVE_EDGE")
    private String competitiveEdge;

    /** 竞对策略 */
    @TableField(value = "COMPETE_STRATEGY")
    private String competeStrategy;

    /** 其他客户关注点 */
    @TableField(value = "CUSTOMER_ATTENTION")
    private String customerAttention;

    /** 商务关系 */
    @TableField(value = "BUSINESS_RELATION")
    private String businessRelation;

    /** 进入干预时机 */
    @TableField(value = "INTERVENE_TIME")
    private String interveneTime;

    /** 是否竞争成功 */
    @TableField(value = "IS_SUCCESS")
    private String isSuccess;

    /** 创建人 */
    @TableField(value = "CREATE_PERSON")
    private Long createPerson;

    /** 创建人名称 */
    @TableField(value = "CREATE_PERSON_NAME")
    private String createPersonName;

    /** 创建时间 */
    @TableField(value = "CREATE_TIME")
    private LocalDateTime createTime;

    /** 修改人 */
    @TableField(value = "CHANGE_PERSON")
    private Long changePerson;

    /** 修改人名称 */
    @TableField(value = "CHANGE_PERSON_NAME")
    private String changePersonName;

    /** 修改时间 */
    @TableField(value = "CHANGE_TIME")
    private LocalDateTime changeTime;

    /** 所属部门 */
    @TableField(value = "OWN_DEPARTMENT")
    private Long ownDepartment;

    /** 所属部门名称 */
    @TableField(value = "OWN_DEPARTMENT_NAME")
    private String ownDepartmentName;

    /** 所属单位 */
    @TableField(value = "OWN_UNIT")
    private Long ownUnit;

    /** 所属单位名称 */
    @TableField(value = "OWN_UNIT_NAME")
    private String ownUnitName;

    /** 排序号 */
    @TableField(value = "ORDER_NUMBER")
    private Integer orderNumber;

    /** 数据状态 */
    @TableField(value = "STATE")
    private String state;

    /** 逻辑删除标识 */
    @TableField(value = "DEL_FLAG")
    private String delFlag;

    /** 竞争对手的编号 */
    @TableField(value = "COMPETITOR_NUMBER")
    private String competitorNumber;

    /** 最新跟踪时间 */
    @TableField(value = "TRACK_TIME")
    private LocalDateTime trackTime;

    /** 竞争实力对比 */
    @TableField(value = "COMPETITIVE_FORCE")
    private String competitiveForce;

    /** 报价金额 */
    @TableField(value = "QUOTE_AMOUNT")
    private Double quoteAmount;

    /** 备注 */
    @TableField(value = "REMARK")
    private String remark;

    /** 负责人ID */
    @TableField(value = "CHARGE_PERSON_ID")
    private Long chargePersonId;

    /** 负责人名称 */
    @TableField(value = "CHARGE_PERSON_NAME")
    private String chargePersonName;

    /** 弱点分析 */
    @TableField(value = "WEAKNESS_ANALYSIS")
    private String weaknessAnalysis;

    /** 联系程度 */
    @TableField(value = "CONTACTING_LEVEL")
    private String contactingLevel;

    /** 数据来源 */
    @ApiModelProperty(value = "数据来源")
    @TableField(value = "DATA_FROM")
    private String dataFrom;


    /** 中标/未中标原因 */
    @ApiModelProperty(value = "中标/未中标原因")
    @TableField(value = "SUCCESS_FAIL_REASON")
    private String successFailReason;


    /** 价格评分标准 */
    @ApiModelProperty(value = "价格评分标准")
    @TableField(value = "PRICE_SCOR_CRITERIA")
    private String priceScorCriteria;

    /**
     * Null until the record is saved or loaded; the service's insertOrUpdate reads this to decide
     * whether to stamp change fields before saving.
     */
    public Long getId(){
        return id;
    }

    /**
     * A non-null id makes saveOrUpdate look up that row and update it, inserting only when no row
     * has the id; a null id always leads to an insert.
     */
    public void setId(Long id){
        this.id = id;
    }

    /**
     * The id and the name of the competitor are separate columns, and setting one never updates
     * the other, so callers must keep the pair consistent themselves.
     */
    public Long getCompetitorId(){
        return competitorId;
    }

    public void setCompetitorId(Long competitorId){
        this.competitorId = competitorId;
    }

    public String getCompetitorName(){
        return competitorName;
    }

    public void setCompetitorName(String competitorName){
        this.competitorName = competitorName;
    }

    /**
     * After every save the service turns this value into a string and passes it to the opportunity
     * service, which updates that opportunity's change time.
     */
    public Long getOpportunityId(){
        return opportunityId;
    }

    public void setOpportunityId(Long opportunityId){
        this.opportunityId = opportunityId;
    }

    public String getOpportunityName(){
        return opportunityName;
    }

    public void setOpportunityName(String opportunityName){
        this.opportunityName = opportunityName;
    }

    public String getCompetitiveEdge(){
        return competitiveEdge;
    }

    public void setCompetitiveEdge(String competitiveEdge){
        this.competitiveEdge = competitiveEdge;
    }

    public String getCompeteStrategy(){
        return competeStrategy;
    }

    public void setCompeteStrategy(String competeStrategy){
        this.competeStrategy = competeStrategy;
    }

    public String getCustomerAttention(){
        return customerAttention;
    }

    public void setCustomerAttention(String customerAttention){
        this.customerAttention = customerAttention;
    }

    public String getBusinessRelation(){
        return businessRelation;
    }

    public void setBusinessRelation(String businessRelation){
        this.businessRelation = businessRelation;
    }

    public String getInterveneTime(){
        return interveneTime;
    }

    public void setInterveneTime(String interveneTime){
        this.interveneTime = interveneTime;
    }

    /**
     * Held as a String rather than a Boolean, so this class neither defines nor checks the set of
     * allowed values.
     */
    public String getIsSuccess(){
        return isSuccess;
    }

    public void setIsSuccess(String isSuccess){
        this.isSuccess = isSuccess;
    }

    /**
     * The service's insertOrUpdate never writes the create fields; they keep whatever the caller
     * set before saving.
     */
    public Long getCreatePerson(){
        return createPerson;
    }

    public void setCreatePerson(Long createPerson){
        this.createPerson = createPerson;
    }

    public String getCreatePersonName(){
        return createPersonName;
    }

    public void setCreatePersonName(String createPersonName){
        this.createPersonName = createPersonName;
    }

    public LocalDateTime getCreateTime(){
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime){
        this.createTime = createTime;
    }

    /**
     * On saves of records that have an id, the service overwrites this with the current user's id,
     * together with the user's name and the current time.
     */
    public Long getChangePerson(){
        return changePerson;
    }

    public void setChangePerson(Long changePerson){
        this.changePerson = changePerson;
    }

    public String getChangePersonName(){
        return changePersonName;
    }

    public void setChangePersonName(String changePersonName){
        this.changePersonName = changePersonName;
    }

    /**
     * A LocalDateTime carries no zone; the service fills it with LocalDateTime.now() in the
     * server's default zone, and both sorted page queries order by this column, newest first.
     */
    public LocalDateTime getChangeTime(){
        return changeTime;
    }

    public void setChangeTime(LocalDateTime changeTime){
        this.changeTime = changeTime;
    }

    public Long getOwnDepartment(){
        return ownDepartment;
    }

    public void setOwnDepartment(Long ownDepartment){
        this.ownDepartment = ownDepartment;
    }

    public String getOwnDepartmentName(){
        return ownDepartmentName;
    }

    public void setOwnDepartmentName(String ownDepartmentName){
        this.ownDepartmentName = ownDepartmentName;
    }

    public Long getOwnUnit(){
        return ownUnit;
    }

    public void setOwnUnit(Long ownUnit){
        this.ownUnit = ownUnit;
    }

    public String getOwnUnitName(){
        return ownUnitName;
    }

    public void setOwnUnitName(String ownUnitName){
        this.ownUnitName = ownUnitName;
    }

    /**
     * Integer and may be null.
     */
    public Integer getOrderNumber(){
        return orderNumber;
    }

    public void setOrderNumber(Integer orderNumber){
        this.orderNumber = orderNumber;
    }

    public String getState(){
        return state;
    }

    public void setState(String state){
        this.state = state;
    }

    public String getDelFlag(){
        return delFlag;
    }

    public void setDelFlag(String delFlag){
        this.delFlag = delFlag;
    }

    public String getCompetitorNumber(){
        return competitorNumber;
    }

    public void setCompetitorNumber(String competitorNumber){
        this.competitorNumber = competitorNumber;
    }

    /**
     * A LocalDateTime without a zone, like the create and change times.
     */
    public LocalDateTime getTrackTime(){
        return trackTime;
    }

    public void setTrackTime(LocalDateTime trackTime){
        this.trackTime = trackTime;
    }

    public String getCompetitiveForce(){
        return competitiveForce;
    }

    public void setCompetitiveForce(String competitiveForce){
        this.competitiveForce = competitiveForce;
    }

    /**
     * Stored as a binary floating-point Double, so decimal amounts are not always exact: adding
     * 0.1 and 0.2 gives 0.30000000000000004, and totals may need rounding before display or
     * comparison.
     */
    public Double getQuoteAmount(){
        return quoteAmount;
    }

    public void setQuoteAmount(Double quoteAmount){
        this.quoteAmount = quoteAmount;
    }

    public String getRemark(){
        return remark;
    }

    public void setRemark(String remark){
        this.remark = remark;
    }

    /**
     * The id and the name of the person in charge are separate columns, and nothing here keeps
     * them in step.
     */
    public Long getChargePersonId(){
        return chargePersonId;
    }

    public void setChargePersonId(Long chargePersonId){
        this.chargePersonId = chargePersonId;
    }

    public String getChargePersonName(){
        return chargePersonName;
    }

    public void setChargePersonName(String chargePersonName){
        this.chargePersonName = chargePersonName;
    }

    public String getWeaknessAnalysis(){
        return weaknessAnalysis;
    }

    public void setWeaknessAnalysis(String weaknessAnalysis){
        this.weaknessAnalysis = weaknessAnalysis;
    }

    public String getContactingLevel(){
        return contactingLevel;
    }

    public void setContactingLevel(String contactingLevel){
        this.contactingLevel = contactingLevel;
    }

    public String getSuccessFailReason() {
        return successFailReason;
    }

    public void setSuccessFailReason(String successFailReason) {
        this.successFailReason = successFailReason;
    }

    public String getPriceScorCriteria() {
        return priceScorCriteria;
    }

    public void setPriceScorCriteria(String priceScorCriteria) {
        this.priceScorCriteria = priceScorCriteria;
    }

    /**
     * Free text with no fixed set of values enforced in this class.
     */
    public String getDataFrom() {
        return dataFrom;
    }

    public void setDataFrom(String dataFrom) {
        this.dataFrom = dataFrom;
    }

    /**
     * Built by string concatenation, so null fields print as "null". It lists the fields from id
     * through weaknessAnalysis in declaration order; the four fields declared after
     * weaknessAnalysis do not appear.
     */
    @Override
    public String toString() {
        return "crmCompetitorAnalysis1{" +
        "id=" + id +
        ", competitorId=" + competitorId +
        ", competitorName=" + competitorName +
        ", opportunityId=" + opportunityId +
        ", opportunityName=" + opportunityName +
        ", competitiveEdge=" + competitiveEdge +
        ", competeStrategy=" + competeStrategy +
        ", customerAttention=" + customerAttention +
        ", businessRelation=" + businessRelation +
        ", interveneTime=" + interveneTime +
        ", isSuccess=" + isSuccess +
        ", createPerson=" + createPerson +
        ", createPersonName=" + createPersonName +
        ", createTime=" + createTime +
        ", changePerson=" + changePerson +
        ", changePersonName=" + changePersonName +
        ", changeTime=" + changeTime +
        ", ownDepartment=" + ownDepartment +
        ", ownDepartmentName=" + ownDepartmentName +
        ", ownUnit=" + ownUnit +
        ", ownUnitName=" + ownUnitName +
        ", orderNumber=" + orderNumber +
        ", state=" + state +
        ", delFlag=" + delFlag +
        ", competitorNumber=" + competitorNumber +
        ", trackTime=" + trackTime +
        ", competitiveForce=" + competitiveForce +
        ", quoteAmount=" + quoteAmount +
        ", remark=" + remark +
        ", chargePersonId=" + chargePersonId +
        ", chargePersonName=" + chargePersonName +
        ", weaknessAnalysis=" + weaknessAnalysis +
        "}";
    }
}
