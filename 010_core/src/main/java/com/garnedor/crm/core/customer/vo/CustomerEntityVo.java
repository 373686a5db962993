/*
 * Carries a customer record together with the extra figures and handover details that a customer
 * view needs, by extending CustomerEntity with plain fields and accessors. The added fields cover
 * counts and amounts of related records, the customer's financial info object, the previous owner
 * and department, the latest pool entry, the last claim time and the owning pool. Nothing is
 * computed or checked here; each value is set by whoever fills the object and read back unchanged.
 * The security level label accessors are overridden so that both reads and writes use this class's
 * own field.
 */
package com.garnedor.crm.core.customer.vo;

import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.financialinfo.entity.FinancialInfoEntity;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

/**
 * All added numeric fields are boxed Long or Integer, so an unset value is null rather than zero,
 * and callers doing arithmetic must check for null first.
 */
public class CustomerEntityVo extends CustomerEntity {

    /**
     *  客户联系人
     */
    private Long contactAmount;

    /**
     *  商机总金额
     */
    private Long opportunityTotalAmount;

    /**
     *  未完成的商机金额
     */
    private Long opportunityUnfinishedAmount;

    /**
     *  客户下的线索数
     */
    private Long leadsAmount;

    /**
     *  客户团队成员数
     */
    private Long teamMemberAmount;
    /**
     *  客户文件数量
     */
    private Long fileInfoAmount;
    /**
     *  客户性质数量
     */
    private Long characterAmount;

    /**
     *  客户日程数量
     */
    private Long scheduleAmount;

    /**
     *  产品成交阶段
     */
    private String dealStage;

    /**
     *  产品成交总额
     */
    private String totalAmount;

    /**
     *  报价单数量
     */
    private Integer quotationNumber;

    /**
     *  客户财务信息
     */
    private FinancialInfoEntity financialInfoEntity;

    /**
     * The ApiModelProperty values only label these fields in the generated Swagger API
     * documentation; they add no validation or conversion.
     */
    @ApiModelProperty(value = "原负责人")
    private Long oldChargePerson;

    @ApiModelProperty(value = "原负责人名称")
    private String oldChargePersonName;

    @ApiModelProperty(value = "原所属部门")
    private Long oldOwnDepartment;

    @ApiModelProperty(value = "原所属部门名称")
    private String oldOwnDepartmentName;

    @ApiModelProperty(value = "最新划入人")
    private Long lastJoinUser;

    @ApiModelProperty(value = "最新划入人姓名")
    private String lastJoinUserName;

    /**
     * LocalDateTime holds no zone or offset, so this time is read in whatever zone the writer
     * assumed.
     */
    @ApiModelProperty(value = "最新划入时间")
    private LocalDateTime lastJoinTime;

    @ApiModelProperty(value = "最新划入原因")
    private String lastJoinReason;

    /**
     * The join type is a String, so its codes compare as text, for example "1" rather than the
     * number 1.
     */
    @ApiModelProperty(value = "划入类型(1-自动回收，2-手动释放)")
    private String lastJoinType;

    @ApiModelProperty(value = "上次认领时间")
    private LocalDateTime lastClaimTime;

    /**
     * Pool id and pool name are set separately, and setting one never updates the other.
     */
    @ApiModelProperty(value = "所属客户公海池id")
    private Long customerPoolId;

    @ApiModelProperty(value = "所属客户公海池名称")
    private String customerPoolName;

    public String getCustomerPoolName() {
        return customerPoolName;
    }

    public void setCustomerPoolName(String customerPoolName) {
        this.customerPoolName = customerPoolName;
    }

    /**
     * The old charge person and old department each come as an id plus a separately set name, and
     * the class keeps no link between the two.
     */
    public Long getOldChargePerson() {
        return oldChargePerson;
    }

    public void setOldChargePerson(Long oldChargePerson) {
        this.oldChargePerson = oldChargePerson;
    }

    public String getOldChargePersonName() {
        return oldChargePersonName;
    }

    public void setOldChargePersonName(String oldChargePersonName) {
        this.oldChargePersonName = oldChargePersonName;
    }

    public Long getOldOwnDepartment() {
        return oldOwnDepartment;
    }

    public void setOldOwnDepartment(Long oldOwnDepartment) {
        this.oldOwnDepartment = oldOwnDepartment;
    }

    public String getOldOwnDepartmentName() {
        return oldOwnDepartmentName;
    }

    public void setOldOwnDepartmentName(String oldOwnDepartmentName) {
        this.oldOwnDepartmentName = oldOwnDepartmentName;
    }

    /**
     * The last join user id and user name are likewise independent fields, so a caller that
     * changes one must set the other too.
     */
    public Long getLastJoinUser() {
        return lastJoinUser;
    }

    public void setLastJoinUser(Long lastJoinUser) {
        this.lastJoinUser = lastJoinUser;
    }

    public String getLastJoinUserName() {
        return lastJoinUserName;
    }

    public void setLastJoinUserName(String lastJoinUserName) {
        this.lastJoinUserName = lastJoinUserName;
    }

    public LocalDateTime getLastJoinTime() {
        return lastJoinTime;
    }

    public void setLastJoinTime(LocalDateTime lastJoinTime) {
        this.lastJoinTime = lastJoinTime;
    }

    public String getLastJoinReason() {
        return lastJoinReason;
    }

    public void setLastJoinReason(String lastJoinReason) {
        this.lastJoinReason = lastJoinReason;
    }

    public String getLastJoinType() {
        return lastJoinType;
    }

    public void setLastJoinType(String lastJoinType) {
        this.lastJoinType = lastJoinType;
    }
    public LocalDateTime getLastClaimTime() {
        return lastClaimTime;
    }

    public void setLastClaimTime(LocalDateTime lastClaimTime) {
        this.lastClaimTime = lastClaimTime;
    }
    public Long getCustomerPoolId() {
        return customerPoolId;
    }

    public void setCustomerPoolId(Long customerPoolId) {
        this.customerPoolId = customerPoolId;
    }

    public Long getContactAmount() {
        return contactAmount;
    }

    public void setContactAmount(Long contactAmount) {
        this.contactAmount = contactAmount;
    }

    /**
     * The opportunity amounts are Long, while totalAmount below is a String, so these arrive as
     * whole numbers and that one as text that callers must parse.
     */
    public Long getOpportunityTotalAmount() {
        return opportunityTotalAmount;
    }

    public void setOpportunityTotalAmount(Long opportunityTotalAmount) {
        this.opportunityTotalAmount = opportunityTotalAmount;
    }

    public Long getOpportunityUnfinishedAmount() {
        return opportunityUnfinishedAmount;
    }

    public void setOpportunityUnfinishedAmount(Long opportunityUnfinishedAmount) {
        this.opportunityUnfinishedAmount = opportunityUnfinishedAmount;
    }


    public Long getTeamMemberAmount() {
        return teamMemberAmount;
    }

    public void setTeamMemberAmount(Long teamMemberAmount) {
        this.teamMemberAmount = teamMemberAmount;
    }

    public Long getFileInfoAmount() {
        return fileInfoAmount;
    }

    public void setFileInfoAmount(Long fileInfoAmount) {
        this.fileInfoAmount = fileInfoAmount;
    }

    public Long getCharacterAmount() {
        return characterAmount;
    }

    public void setCharacterAmount(Long characterAmount) {
        this.characterAmount = characterAmount;
    }

    public Long getScheduleAmount() {
        return scheduleAmount;
    }

    public void setScheduleAmount(Long scheduleAmount) {
        this.scheduleAmount = scheduleAmount;
    }

    public String getDealStage() {
        return dealStage;
    }

    public void setDealStage(String dealStage) {
        this.dealStage = dealStage;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Long getLeadsAmount() {
        return leadsAmount;
    }

    public void setLeadsAmount(Long leadsAmount) {
        this.leadsAmount = leadsAmount;
    }

    /**
     * The quotation count is an Integer, unlike the Long counts above, so mixing it with them
     * needs a widening conversion.
     */
    public Integer getQuotationNumber() {
        return quotationNumber;
    }

    public void setQuotationNumber(Integer quotationNumber) {
        this.quotationNumber = quotationNumber;
    }

    /**
     * Returns the very reference passed to the setter, so changes made through it are seen by
     * every holder of this object.
     */
    public FinancialInfoEntity getFinancialInfoEntity() {
        return financialInfoEntity;
    }

    public void setFinancialInfoEntity(FinancialInfoEntity financialInfoEntity) {
        this.financialInfoEntity = financialInfoEntity;
    }

    @ApiModelProperty(value = "数据密级翻译值")
    private String securityLevelLabel;

    /**
     * Overriding routes every call through this class's field, so a value stored in a parent field
     * by other means is not returned here.
     */
    @Override
    public String getSecurityLevelLabel() {
        return securityLevelLabel;
    }

    /**
     * Writes only this class's field, so the stored label is returned by getSecurityLevelLabel
     * whether the object is handled as a CustomerEntityVo or as a CustomerEntity.
     */
    @Override
    public void setSecurityLevelLabel(String securityLevelLabel) {
        this.securityLevelLabel = securityLevelLabel;
    }
}
