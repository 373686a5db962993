/*
 * Holds one invoice application master record together with its detail rows, so it can be read and
 * written through MyBatis and MyBatis-Plus. Each persisted field carries a @QueryAlias whose value
 * is a column qualified by the T2 alias. Fields marked @TableField(exist = false) hold values that
 * have no column and live only on this object. gainCrmInvoiceMaster copies exactly the 61 aliased
 * fields into a fresh CrmInvoiceMaster, and gainCrmInvoiceDetailArray hands back the detail list,
 * so one combined object can be split into a master part and a detail part. The @Alias value gives
 * mapper XML a short type name for this class.
 */
package com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;
import com.garnedor.hussar.support.mp.base.query.annotations.QueryAlias;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.ibatis.type.Alias;

/**
 * <p>
 * 运营管理    发票申请表主表实体类
 * </p>
 *
 */
@Alias("operationsmanage.invoice.crminvoice.CrmInvoice")
public class CrmInvoice implements BaseEntity {
    /**
     * 序列化版本号
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */

    @QueryAlias("T2.INVOICE_ID")
    private Long invoiceId;

    /**
     * 申请编号
     */

    @QueryAlias("T2.APPLY_NUMBER")
    private String applyNumber;

    /**
     * 客户ID
     */

    @QueryAlias("T2.CUSTOMER_ID")
    private Long customerId;

    /**
     * 客户名称
     */

    @QueryAlias("T2.CUSTOMER_NAME")
    private String customerName;

    /**
     * 发票类型（字典表审批类型）
     */

    @QueryAlias("T2.INVOICE_TYPE")
    private String invoiceType;

    /**
     * 申请时间
     */

    @QueryAlias("T2.APPLY_DATE")
    private LocalDateTime applyDate;

    /**
     * 纳税人识别号
     */

    @QueryAlias("T2.TAX_CODE")
    private String taxCode;

    /**
     * 开户行
     */

    @QueryAlias("T2.OPEN_BANK")
    private String openBank;

    /**
     * 银行账号
     */

    @QueryAlias("T2.BANK_ACCOUNT")
    private String bankAccount;

    /**
     * 本次申请开票金额
     */

    @QueryAlias("T2.THIS_APPLY_AMOUNT")
    private Double thisApplyAmount;

    /**
     * 理赔类型（字典表发票申请理赔类型）
     */

    @QueryAlias("T2.CLAIM_TYPE")
    private String claimType;

    /**
     * 收件人ID
     */

    @QueryAlias("T2.CONTACT_ID")
    private Long contactId;

    /**
     * 收件人名称
     */

    @QueryAlias("T2.CONTACT_NAME")
    private String contactName;

    /**
     * 联系人类型
     */

    @QueryAlias("T2.CONTACT_TYPE")
    private String contactType;

    /**
     * 邮寄地址
     */

    @QueryAlias("T2.MAIL_ADDRESS")
    private String mailAddress;

    /**
     * 说明
     */

    @QueryAlias("T2.REMARK")
    private String remark;

    /**
     * 开票日期
     */

    @QueryAlias("T2.INVOICE_DATE")
    private LocalDateTime invoiceDate;

    /**
     * 发票确认人ID
     */

    @QueryAlias("T2.INVOICE_CONFIRM_ID")
    private Long invoiceConfirmId;

    /**
     * 发票确认人名称
     */

    @QueryAlias("T2.INVOICE_CONFIRM_NAME")
    private String invoiceConfirmName;

    /**
     * 开票号码
     */

    @QueryAlias("T2.INVOICE_NUMBER")
    private String invoiceNumber;

    /**
     * 发票确认日期
     */

    @QueryAlias("T2.INVOICE_CONFIRM_DATE")
    private LocalDateTime invoiceConfirmDate;

    /**
     * 创建者用户Id
     */

    @QueryAlias("T2.CREATOR")
    private Long creator;

    /**
     * 创建者用户名
     */

    @QueryAlias("T2.CREATOR_NAME")
    private String creatorName;

    /**
     * 创建时间
     */

    @QueryAlias("T2.CREATE_TIME")
    private LocalDateTime createTime;

    /**
     * 创建者部门Id
     */

    @QueryAlias("T2.CREATE_DEPARTMENT")
    private Long createDepartment;

    /**
     * 创建者部门名称
     */

    @QueryAlias("T2.CREATE_DEPARTMENT_NAME")
    private String createDepartmentName;

    /**
     * 上次修改人
     */

    @QueryAlias("T2.LAST_EDITOR")
    private Long lastEditor;

    /**
     * 上次修改人名称
     */

    @QueryAlias("T2.LAST_EDITOR_NAME")
    private String lastEditorName;

    /**
     * 上次修改时间
     */

    @QueryAlias("T2.LAST_TIME")
    private LocalDateTime lastTime;

    /**
     * 负责人
     */

    @QueryAlias("T2.CHARGE_PERSON")
    private Long chargePerson;

    /**
     * 负责人姓名
     */

    @QueryAlias("T2.CHARGE_PERSON_NAME")
    private String chargePersonName;

    /**
     * 提交部门
     */

    @QueryAlias("T2.OWN_DEPARTMENT")
    private Long ownDepartment;

    /**
     * 提交部门名称
     */

    @QueryAlias("T2.OWN_DEPARTMENT_NAME")
    private String ownDepartmentName;

    /**
     * 所属企业
     */

    @QueryAlias("T2.OWN_UNIT")
    private Long ownUnit;

    /**
     * 所属企业名称
     */

    @QueryAlias("T2.OWN_UNIT_NAME")
    private String ownUnitName;

    /**
     * 删除标记（0：代表未删除，1：代表已删除）
     */

    @QueryAlias("T2.DEL_FLAG")
    private String delFlag;

    /**
     * 申请人
     */

    @QueryAlias("T2.APPLY_PERSON")
    private Long applyPerson;

    /**
     * 申请人名称
     */

    @QueryAlias("T2.APPLY_PERSON_NAME")
    private String applyPersonName;

    /**
     * 申请信息
     */

    @QueryAlias("T2.APPLY_BODY")
    private String applyBody;

    /**
     * 发票金额(大写)
     */

    @QueryAlias("T2.INVOICE_TOTAL")
    private String invoiceTotal;

    /**
     * 备注
     */

    @QueryAlias("T2.INVOICE_REMARK")
    private String invoiceRemark;

    /**
     * 申请发起人
     */

    @QueryAlias("T2.INITIATOR")
    private Long initiator;

    /**
     * 流程状态
     */

    @QueryAlias("T2.FLOW_STATUS")
    private String flowStatus;

    /**
     * 流程状态描述
     */

    @QueryAlias("T2.PROCESS_STATE")
    private String processState;

    /**
     * 流程键值
     */

    @QueryAlias("T2.PROCESS_KEY")
    private String processKey;

    /**
     * 当前节点key
     */

    @QueryAlias("T2.PROCESS_NODE")
    private String processNode;

    /**
     * 流程实例Id
     */

    @QueryAlias("T2.PROCESS_INST_ID")
    private Integer processInstId;

    /**
     * 流程开始时间
     */

    @QueryAlias("T2.PROCESS_START_TIME")
    private LocalDateTime processStartTime;

    /**
     * 流程结束时间
     */

    @QueryAlias("T2.PROCESS_END_TIME")
    private LocalDateTime processEndTime;

    /**
     * 职位
     */

    @QueryAlias("T2.CONTACT_POSITION")
    private String contactPosition;

    /**
     * 本次申请开票金额，未税
     */

    @QueryAlias("T2.THIS_APPLY_NOT_AMOUNT")
    private Double thisApplyNotAmount;

    /**
     * 税款
     */

    @QueryAlias("T2.TAXES")
    private Double taxes;

    /**
     * 废弃状态
     */

    @QueryAlias("T2.ABANDON_STATE")
    private String abandonState;

    /**
     * 废弃理由
     */

    @QueryAlias("T2.ABANDON_REASON")
    private String abandonReason;

    /**
     * 业务机会类型
     */

    @QueryAlias("T2.OPPORTUNITY_TYPE")
    private String opportunityType;

    /**
     * 发票流程状态 0 待开票 1 已开票 2 部分开票 3 暂停开票
     */

    @QueryAlias("T2.INVOICE_STATE")
    private String invoiceState;

    /**
     * 退款金额
     */

    @QueryAlias("T2.REFUND_AMOUNT")
    private Double refundAmount;

    /**
     * 未退金额
     */

    @QueryAlias("T2.NOT_REFUND_AMOUNT")
    private Double notRefundAmount;

    /**
     * 退款日期
     */

    @QueryAlias("T2.REFUND_DATE")
    private LocalDateTime refundDate;

    /**
     * 质保到期日
     */

    @QueryAlias("T2.QUALITY_EXPIRE_DATE")
    private LocalDateTime qualityExpireDate;

    /**
     * 运营管理发票申请表密级
     */

    @QueryAlias("T2.SECURITY_LEVEL")
    private Integer securityLevel;

    /**
     * 运营管理发票申请表子表
     */
    private List<CrmInvoiceDetail> crmInvoiceDetail;
    /**
     * 发票类型（字典表审批类型）-转换后的值
     */
    @TableField(exist = false)
    private String translateInvoiceType;

    /**
     * 理赔类型（字典表发票申请理赔类型）-转换后的值
     */
    @TableField(exist = false)
    private String translateClaimType;

    /**
     * 附件
     */
    @TableField(exist = false)
    private String invoiceView;

    /**
     * Has no column, so MyBatis-Plus leaves it out of the column lists it generates. It sits
     * beside applyBody, but toString does not print it and gainCrmInvoiceMaster does not copy it,
     * so it is lost when this object is reduced to a master.
     */
    @TableField(exist = false)
    private String translateApplyBody;

    /**
     * Boxed Boolean, so it has three states: true, false, and null when nothing set it. A test
     * such as if (getFocus()) throws NullPointerException when it unboxes a null.
     */
    @TableField(exist = false)
    private Boolean focus;

    /**
     * Kept as a String, unlike the numeric ids around it, and not persisted. gainCrmInvoiceMaster
     * does not copy it, so it exists only on this combined object.
     */
    @TableField(exist = false)
    private String taskId;

    /**
     * Non-column companion to abandonState. Nothing in this class fills it from abandonState, so
     * it stays null until a caller sets it.
     */
    @TableField(exist = false)
    private String translateAbandonState;

    /**
     * Non-column companion to invoiceState, whose stored value is a String code. Like the other
     * translate fields, no code in this class derives it.
     */
    @TableField(exist = false)
    private String translateInvoiceState;

    /**
     * Boxed Long with no column. Null means the count was never set, which differs from a count of
     * zero.
     */
    @TableField(exist = false)
    private Long fileCount;

    /**
     * 获取ID
     */
    public Long getInvoiceId() {
        // Returns the boxed id, which is null on an object whose id has not been assigned.
        // Unboxing that null to a long throws.
        return invoiceId;
    }

    /**
     * 数据ID赋值
     *
     * @param invoiceId 主键id赋值
     */
    public void setInvoiceId(Long invoiceId) {
        // Stores the value without any check, so null or a negative id is kept as given.
        // gainCrmInvoiceMaster later passes whatever is here to the master object.
        this.invoiceId = invoiceId;
    }

    /**
     * 获取申请编号
     */
    public String getApplyNumber() {
        return applyNumber;
    }

    /**
     * 申请编号赋值
     *
     * @param applyNumber 申请编号赋值
     */
    public void setApplyNumber(String applyNumber) {
        // Any String, including null or empty, is kept as is. This class enforces no format or
        // uniqueness on the apply number.
        this.applyNumber = applyNumber;
    }

    /**
     * 获取客户ID
     */
    public Long getCustomerId() {
        return customerId;
    }

    /**
     * 客户ID赋值
     *
     * @param customerId 客户ID赋值
     */
    public void setCustomerId(Long customerId) {
        // customerId and customerName are set by separate calls and are not kept in step here, so
        // changing one leaves the other as it was.
        this.customerId = customerId;
    }

    /**
     * 获取客户名称
     */
    public String getCustomerName() {
        return customerName;
    }

    /**
     * 客户名称赋值
     *
     * @param customerName 客户名称赋值
     */
    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * 获取发票类型（字典表审批类型）
     */
    public String getInvoiceType() {
        // Returns the stored code, not a display text. translateInvoiceType is a separate field
        // that this getter does not read.
        return invoiceType;
    }

    /**
     * 发票类型（字典表审批类型）赋值
     *
     * @param invoiceType 发票类型（字典表审批类型）赋值
     */
    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    /**
     * 获取申请时间
     */
    public LocalDateTime getApplyDate() {
        // LocalDateTime carries no time zone or offset, so the value means whatever local clock
        // the writer used. The type is immutable, so handing out the stored reference cannot
        // change this object.
        return applyDate;
    }

    /**
     * 申请时间赋值
     *
     * @param applyDate 申请时间赋值
     */
    public void setApplyDate(LocalDateTime applyDate) {
        this.applyDate = applyDate;
    }

    /**
     * 获取纳税人识别号
     */
    public String getTaxCode() {
        return taxCode;
    }

    /**
     * 纳税人识别号赋值
     *
     * @param taxCode 纳税人识别号赋值
     */
    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }

    /**
     * 获取开户行
     */
    public String getOpenBank() {
        return openBank;
    }

    /**
     * 开户行赋值
     *
     * @param openBank 开户行赋值
     */
    public void setOpenBank(String openBank) {
        this.openBank = openBank;
    }

    /**
     * 获取银行账号
     */
    public String getBankAccount() {
        return bankAccount;
    }

    /**
     * 银行账号赋值
     *
     * @param bankAccount 银行账号赋值
     */
    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    /**
     * 获取本次申请开票金额
     */
    public Double getThisApplyAmount() {
        // Amounts are binary Double values, not exact decimals: 0.1 + 0.2 evaluates to
        // 0.30000000000000004. Any sum or comparison built from this getter inherits that
        // rounding, and a null amount throws if unboxed in arithmetic.
        return thisApplyAmount;
    }

    /**
     * 本次申请开票金额赋值
     *
     * @param thisApplyAmount 本次申请开票金额赋值
     */
    public void setThisApplyAmount(Double thisApplyAmount) {
        // Nothing here ties this value to thisApplyNotAmount or taxes. Each of the three setters
        // writes only its own field.
        this.thisApplyAmount = thisApplyAmount;
    }

    /**
     * 获取理赔类型（字典表发票申请理赔类型）
     */
    public String getClaimType() {
        return claimType;
    }

    /**
     * 理赔类型（字典表发票申请理赔类型）赋值
     *
     * @param claimType 理赔类型（字典表发票申请理赔类型）赋值
     */
    public void setClaimType(String claimType) {
        // Stores the claim code only. translateClaimType is not updated alongside it, so the two
        // can disagree until both are set.
        this.claimType = claimType;
    }

    /**
     * 获取收件人ID
     */
    public Long getContactId() {
        // contactId is independent of contactName, contactType and contactPosition. Setting it
        // does not look up or clear any of them.
        return contactId;
    }

    /**
     * 收件人ID赋值
     *
     * @param contactId 收件人ID赋值
     */
    public void setContactId(Long contactId) {
        this.contactId = contactId;
    }

    /**
     * 获取收件人名称
     */
    public String getContactName() {
        return contactName;
    }

    /**
     * 收件人名称赋值
     *
     * @param contactName 收件人名称赋值
     */
    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    /**
     * 获取联系人类型
     */
    public String getContactType() {
        return contactType;
    }

    /**
     * 联系人类型赋值
     *
     * @param contactType 联系人类型赋值
     */
    public void setContactType(String contactType) {
        this.contactType = contactType;
    }

    /**
     * 获取邮寄地址
     */
    public String getMailAddress() {
        return mailAddress;
    }

    /**
     * 邮寄地址赋值
     *
     * @param mailAddress 邮寄地址赋值
     */
    public void setMailAddress(String mailAddress) {
        this.mailAddress = mailAddress;
    }

    /**
     * 获取说明
     */
    public String getRemark() {
        return remark;
    }

    /**
     * 说明赋值
     *
     * @param remark 说明赋值
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * 获取开票日期
     */
    public LocalDateTime getInvoiceDate() {
        return invoiceDate;
    }

    /**
     * 开票日期赋值
     *
     * @param invoiceDate 开票日期赋值
     */
    public void setInvoiceDate(LocalDateTime invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    /**
     * 获取发票确认人ID
     */
    public Long getInvoiceConfirmId() {
        return invoiceConfirmId;
    }

    /**
     * 发票确认人ID赋值
     *
     * @param invoiceConfirmId 发票确认人ID赋值
     */
    public void setInvoiceConfirmId(Long invoiceConfirmId) {
        this.invoiceConfirmId = invoiceConfirmId;
    }

    /**
     * 获取发票确认人名称
     */
    public String getInvoiceConfirmName() {
        return invoiceConfirmName;
    }

    /**
     * 发票确认人名称赋值
     *
     * @param invoiceConfirmName 发票确认人名称赋值
     */
    public void setInvoiceConfirmName(String invoiceConfirmName) {
        this.invoiceConfirmName = invoiceConfirmName;
    }

    /**
     * 获取开票号码
     */
    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    /**
     * 开票号码赋值
     *
     * @param invoiceNumber 开票号码赋值
     */
    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    /**
     * 获取发票确认日期
     */
    public LocalDateTime getInvoiceConfirmDate() {
        return invoiceConfirmDate;
    }

    /**
     * 发票确认日期赋值
     *
     * @param invoiceConfirmDate 发票确认日期赋值
     */
    public void setInvoiceConfirmDate(LocalDateTime invoiceConfirmDate) {
        this.invoiceConfirmDate = invoiceConfirmDate;
    }

    /**
     * 获取创建者用户Id
     */
    public Long getCreator() {
        // Creator id and creator name are separate fields, and nothing in this class fills either
        // one, so both are null until a caller sets them.
        return creator;
    }

    /**
     * 创建者用户Id赋值
     *
     * @param creator 创建者用户Id赋值
     */
    public void setCreator(Long creator) {
        this.creator = creator;
    }

    /**
     * 获取创建者用户名
     */
    public String getCreatorName() {
        return creatorName;
    }

    /**
     * 创建者用户名赋值
     *
     * @param creatorName 创建者用户名赋值
     */
    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    /**
     * 获取创建时间
     */
    public LocalDateTime getCreateTime() {
        return createTime;
    }

    /**
     * 创建时间赋值
     *
     * @param createTime 创建时间赋值
     */
    public void setCreateTime(LocalDateTime createTime) {
        // Overwrites without any guard, so calling it on an existing record changes the creation
        // time that gainCrmInvoiceMaster copies later.
        this.createTime = createTime;
    }

    /**
     * 获取创建者部门Id
     */
    public Long getCreateDepartment() {
        return createDepartment;
    }

    /**
     * 创建者部门Id赋值
     *
     * @param createDepartment 创建者部门Id赋值
     */
    public void setCreateDepartment(Long createDepartment) {
        this.createDepartment = createDepartment;
    }

    /**
     * 获取创建者部门名称
     */
    public String getCreateDepartmentName() {
        return createDepartmentName;
    }

    /**
     * 创建者部门名称赋值
     *
     * @param createDepartmentName 创建者部门名称赋值
     */
    public void setCreateDepartmentName(String createDepartmentName) {
        this.createDepartmentName = createDepartmentName;
    }

    /**
     * 获取上次修改人
     */
    public Long getLastEditor() {
        return lastEditor;
    }

    /**
     * 上次修改人赋值
     *
     * @param lastEditor 上次修改人赋值
     */
    public void setLastEditor(Long lastEditor) {
        this.lastEditor = lastEditor;
    }

    /**
     * 获取上次修改人名称
     */
    public String getLastEditorName() {
        return lastEditorName;
    }

    /**
     * 上次修改人名称赋值
     *
     * @param lastEditorName 上次修改人名称赋值
     */
    public void setLastEditorName(String lastEditorName) {
        this.lastEditorName = lastEditorName;
    }

    /**
     * 获取上次修改时间
     */
    public LocalDateTime getLastTime() {
        return lastTime;
    }

    /**
     * 上次修改时间赋值
     *
     * @param lastTime 上次修改时间赋值
     */
    public void setLastTime(LocalDateTime lastTime) {
        // No other setter touches lastTime when it runs, so this value changes only through this
        // call.
        this.lastTime = lastTime;
    }

    /**
     * 获取负责人
     */
    public Long getChargePerson() {
        return chargePerson;
    }

    /**
     * 负责人赋值
     *
     * @param chargePerson 负责人赋值
     */
    public void setChargePerson(Long chargePerson) {
        this.chargePerson = chargePerson;
    }

    /**
     * 获取负责人姓名
     */
    public String getChargePersonName() {
        return chargePersonName;
    }

    /**
     * 负责人姓名赋值
     *
     * @param chargePersonName 负责人姓名赋值
     */
    public void setChargePersonName(String chargePersonName) {
        this.chargePersonName = chargePersonName;
    }

    /**
     * 获取提交部门
     */
    public Long getOwnDepartment() {
        return ownDepartment;
    }

    /**
     * 提交部门赋值
     *
     * @param ownDepartment 提交部门赋值
     */
    public void setOwnDepartment(Long ownDepartment) {
        this.ownDepartment = ownDepartment;
    }

    /**
     * 获取提交部门名称
     */
    public String getOwnDepartmentName() {
        return ownDepartmentName;
    }

    /**
     * 提交部门名称赋值
     *
     * @param ownDepartmentName 提交部门名称赋值
     */
    public void setOwnDepartmentName(String ownDepartmentName) {
        this.ownDepartmentName = ownDepartmentName;
    }

    /**
     * 获取所属企业
     */
    public Long getOwnUnit() {
        return ownUnit;
    }

    /**
     * 所属企业赋值
     *
     * @param ownUnit 所属企业赋值
     */
    public void setOwnUnit(Long ownUnit) {
        this.ownUnit = ownUnit;
    }

    /**
     * 获取所属企业名称
     */
    public String getOwnUnitName() {
        return ownUnitName;
    }

    /**
     * 所属企业名称赋值
     *
     * @param ownUnitName 所属企业名称赋值
     */
    public void setOwnUnitName(String ownUnitName) {
        this.ownUnitName = ownUnitName;
    }

    /**
     * 获取删除标记（0：代表未删除，1：代表已删除）
     */
    public String getDelFlag() {
        // The flag is a String, so checks compare it with equals against "0" or "1". Using ==
        // would compare references, and a null flag matches neither code.
        return delFlag;
    }

    /**
     * 删除标记（0：代表未删除，1：代表已删除）赋值
     *
     * @param delFlag 删除标记（0：代表未删除，1：代表已删除）赋值
     */
    public void setDelFlag(String delFlag) {
        // Accepts any String. Values other than the two documented codes are stored unchanged.
        this.delFlag = delFlag;
    }

    /**
     * 获取申请人
     */
    public Long getApplyPerson() {
        return applyPerson;
    }

    /**
     * 申请人赋值
     *
     * @param applyPerson 申请人赋值
     */
    public void setApplyPerson(Long applyPerson) {
        this.applyPerson = applyPerson;
    }

    /**
     * 获取申请人名称
     */
    public String getApplyPersonName() {
        return applyPersonName;
    }

    /**
     * 申请人名称赋值
     *
     * @param applyPersonName 申请人名称赋值
     */
    public void setApplyPersonName(String applyPersonName) {
        this.applyPersonName = applyPersonName;
    }

    /**
     * 获取申请信息
     */
    public String getApplyBody() {
        // Returned exactly as stored. translateApplyBody is kept separately and is not derived
        // from this value here.
        return applyBody;
    }

    /**
     * 申请信息赋值
     *
     * @param applyBody 申请信息赋值
     */
    public void setApplyBody(String applyBody) {
        this.applyBody = applyBody;
    }

    /**
     * 获取发票金额(大写)
     */
    public String getInvoiceTotal() {
        // A String, separate from the numeric thisApplyAmount. This class does not keep the two in
        // agreement.
        return invoiceTotal;
    }

    /**
     * 发票金额(大写)赋值
     *
     * @param invoiceTotal 发票金额(大写)赋值
     */
    public void setInvoiceTotal(String invoiceTotal) {
        this.invoiceTotal = invoiceTotal;
    }

    /**
     * 获取备注
     */
    public String getInvoiceRemark() {
        return invoiceRemark;
    }

    /**
     * 备注赋值
     *
     * @param invoiceRemark 备注赋值
     */
    public void setInvoiceRemark(String invoiceRemark) {
        this.invoiceRemark = invoiceRemark;
    }

    /**
     * 获取申请发起人
     */
    public Long getInitiator() {
        return initiator;
    }

    /**
     * 申请发起人赋值
     *
     * @param initiator 申请发起人赋值
     */
    public void setInitiator(Long initiator) {
        // initiator and applyPerson are distinct Long fields. Setting one leaves the other
        // unchanged.
        this.initiator = initiator;
    }

    /**
     * 获取流程状态
     */
    public String getFlowStatus() {
        // flowStatus and processState are two separate String fields, and each one changes only
        // through its own setter.
        return flowStatus;
    }

    /**
     * 流程状态赋值
     *
     * @param flowStatus 流程状态赋值
     */
    public void setFlowStatus(String flowStatus) {
        this.flowStatus = flowStatus;
    }

    /**
     * 获取流程状态描述
     */
    public String getProcessState() {
        return processState;
    }

    /**
     * 流程状态描述赋值
     *
     * @param processState 流程状态描述赋值
     */
    public void setProcessState(String processState) {
        this.processState = processState;
    }

    /**
     * 获取流程键值
     */
    public String getProcessKey() {
        return processKey;
    }

    /**
     * 流程键值赋值
     *
     * @param processKey 流程键值赋值
     */
    public void setProcessKey(String processKey) {
        // processKey and processNode are plain Strings set independently. No check ties the node
        // to the key.
        this.processKey = processKey;
    }

    /**
     * 获取当前节点key
     */
    public String getProcessNode() {
        return processNode;
    }

    /**
     * 当前节点key赋值
     *
     * @param processNode 当前节点key赋值
     */
    public void setProcessNode(String processNode) {
        this.processNode = processNode;
    }

    /**
     * 获取流程实例Id
     */
    public Integer getProcessInstId() {
        // Integer, unlike the Long ids elsewhere in this class, so the largest value it can hold
        // is 2147483647.
        return processInstId;
    }

    /**
     * 流程实例Id赋值
     *
     * @param processInstId 流程实例Id赋值
     */
    public void setProcessInstId(Integer processInstId) {
        this.processInstId = processInstId;
    }

    /**
     * 获取流程开始时间
     */
    public LocalDateTime getProcessStartTime() {
        // No check orders processEndTime after processStartTime, and either one may be null.
        return processStartTime;
    }

    /**
     * 流程开始时间赋值
     *
     * @param processStartTime 流程开始时间赋值
     */
    public void setProcessStartTime(LocalDateTime processStartTime) {
        this.processStartTime = processStartTime;
    }

    /**
     * 获取流程结束时间
     */
    public LocalDateTime getProcessEndTime() {
        return processEndTime;
    }

    /**
     * 流程结束时间赋值
     *
     * @param processEndTime 流程结束时间赋值
     */
    public void setProcessEndTime(LocalDateTime processEndTime) {
        this.processEndTime = processEndTime;
    }

    /**
     * 获取职位
     */
    public String getContactPosition() {
        return contactPosition;
    }

    /**
     * 职位赋值
     *
     * @param contactPosition 职位赋值
     */
    public void setContactPosition(String contactPosition) {
        this.contactPosition = contactPosition;
    }

    /**
     * 获取本次申请开票金额，未税
     */
    public Double getThisApplyNotAmount() {
        // Boxed Double, so it may be null. It is a value of its own, not computed from
        // thisApplyAmount or taxes.
        return thisApplyNotAmount;
    }

    /**
     * 本次申请开票金额，未税赋值
     *
     * @param thisApplyNotAmount 本次申请开票金额，未税赋值
     */
    public void setThisApplyNotAmount(Double thisApplyNotAmount) {
        this.thisApplyNotAmount = thisApplyNotAmount;
    }

    /**
     * 获取税款
     */
    public Double getTaxes() {
        return taxes;
    }

    /**
     * 税款赋值
     *
     * @param taxes 税款赋值
     */
    public void setTaxes(Double taxes) {
        this.taxes = taxes;
    }

    /**
     * 获取废弃状态
     */
    public String getAbandonState() {
        // Returns the raw String state. translateAbandonState is a separate field that this getter
        // never consults.
        return abandonState;
    }

    /**
     * 废弃状态赋值
     *
     * @param abandonState 废弃状态赋值
     */
    public void setAbandonState(String abandonState) {
        this.abandonState = abandonState;
    }

    /**
     * 获取废弃理由
     */
    public String getAbandonReason() {
        return abandonReason;
    }

    /**
     * 废弃理由赋值
     *
     * @param abandonReason 废弃理由赋值
     */
    public void setAbandonReason(String abandonReason) {
        // A reason can be stored whatever abandonState holds, because neither setter checks the
        // other field.
        this.abandonReason = abandonReason;
    }

    /**
     * 获取业务机会类型
     */
    public String getOpportunityType() {
        return opportunityType;
    }

    /**
     * 业务机会类型赋值
     *
     * @param opportunityType 业务机会类型赋值
     */
    public void setOpportunityType(String opportunityType) {
        this.opportunityType = opportunityType;
    }

    /**
     * 获取发票流程状态 0 待开票 1 已开票 2 部分开票 3 暂停开票
     */
    public String getInvoiceState() {
        // Returns the code as a String, so the documented states compare as "0" to "3" with
        // equals, not as numbers.
        return invoiceState;
    }

    /**
     * 发票流程状态 0 待开票 1 已开票 2 部分开票 3 暂停开票赋值
     *
     * @param invoiceState 发票流程状态 0 待开票 1 已开票 2 部分开票 3 暂停开票赋值
     */
    public void setInvoiceState(String invoiceState) {
        // No check limits the value to the four documented codes. Any String, including null, is
        // stored.
        this.invoiceState = invoiceState;
    }

    /**
     * 获取退款金额
     */
    public Double getRefundAmount() {
        // refundAmount and notRefundAmount are written independently. This class does not keep
        // their sum or difference consistent with any other amount.
        return refundAmount;
    }

    /**
     * 退款金额赋值
     *
     * @param refundAmount 退款金额赋值
     */
    public void setRefundAmount(Double refundAmount) {
        this.refundAmount = refundAmount;
    }

    /**
     * 获取未退金额
     */
    public Double getNotRefundAmount() {
        return notRefundAmount;
    }

    /**
     * 未退金额赋值
     *
     * @param notRefundAmount 未退金额赋值
     */
    public void setNotRefundAmount(Double notRefundAmount) {
        this.notRefundAmount = notRefundAmount;
    }

    /**
     * 获取退款日期
     */
    public LocalDateTime getRefundDate() {
        // Null until set. It is not filled in when refundAmount changes.
        return refundDate;
    }

    /**
     * 退款日期赋值
     *
     * @param refundDate 退款日期赋值
     */
    public void setRefundDate(LocalDateTime refundDate) {
        this.refundDate = refundDate;
    }

    /**
     * 获取质保到期日
     */
    public LocalDateTime getQualityExpireDate() {
        return qualityExpireDate;
    }

    /**
     * 质保到期日赋值
     *
     * @param qualityExpireDate 质保到期日赋值
     */
    public void setQualityExpireDate(LocalDateTime qualityExpireDate) {
        this.qualityExpireDate = qualityExpireDate;
    }

    /**
     * 获取运营管理发票申请表密级
     */
    public Integer getSecurityLevel() {
        // Boxed Integer, so it may be null. Comparing levels with < or > unboxes the value and
        // throws on null.
        return securityLevel;
    }

    /**
     * 运营管理发票申请表密级赋值
     *
     * @param securityLevel 运营管理发票申请表密级赋值
     */
    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
    }

    /**
     * 获取运营管理发票申请表子表
     */
    public List<CrmInvoiceDetail> getCrmInvoiceDetail() {
        // Returns the stored list reference itself, not a copy, so adding or removing rows through
        // the result changes this object. It is null until a list is set.
        return crmInvoiceDetail;
    }

    /**
     * 运营管理发票申请表子表赋值
     *
     * @param crmInvoiceDetail 运营管理发票申请表子表赋值
     */
    public void setCrmInvoiceDetail(List<CrmInvoiceDetail> crmInvoiceDetail) {
        // Keeps the caller's list reference. Later changes made through that reference show up
        // here and in gainCrmInvoiceDetailArray.
        this.crmInvoiceDetail = crmInvoiceDetail;
    }

    /**
     * 获取发票类型（字典表审批类型）-转换后的值
     */
    public String getTranslateInvoiceType() {
        return translateInvoiceType;
    }

    /**
     * 发票类型（字典表审批类型）-转换后的值赋值
     *
     * @param translateInvoiceType 发票类型（字典表审批类型）-转换后的值赋值
     */
    public void setTranslateInvoiceType(String translateInvoiceType) {
        this.translateInvoiceType = translateInvoiceType;
    }

    /**
     * 获取理赔类型（字典表发票申请理赔类型）-转换后的值
     */
    public String getTranslateClaimType() {
        return translateClaimType;
    }

    /**
     * 理赔类型（字典表发票申请理赔类型）-转换后的值赋值
     *
     * @param translateClaimType 理赔类型（字典表发票申请理赔类型）-转换后的值赋值
     */
    public void setTranslateClaimType(String translateClaimType) {
        this.translateClaimType = translateClaimType;
    }

    /**
     * invoiceView, like the other non-column fields below it, has plain accessors. It is not
     * persisted and not included in toString.
     */
    public String getInvoiceView() {
        return invoiceView;
    }

    /**
     * Stores whatever String is given. Nothing here links it to the detail rows or to fileCount.
     */
    public void setInvoiceView(String invoiceView) {
        this.invoiceView = invoiceView;
    }

    public String getTranslateApplyBody() {
        return translateApplyBody;
    }

    public void setTranslateApplyBody(String translateApplyBody) {
        this.translateApplyBody = translateApplyBody;
    }

    /**
     * Returns the Boolean wrapper with a get prefix, which JavaBeans introspection recognises for
     * a non-primitive property. A primitive boolean would normally use an is-prefixed getter.
     */
    public Boolean getFocus() {
        return focus;
    }

    public void setFocus(Boolean focus) {
        this.focus = focus;
    }

    public String getTaskId() {
        return taskId;
    }

    /**
     * Only this setter writes taskId. Neither toString nor gainCrmInvoiceMaster reads it.
     */
    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTranslateAbandonState() {
        return translateAbandonState;
    }

    public void setTranslateAbandonState(String translateAbandonState) {
        this.translateAbandonState = translateAbandonState;
    }

    public String getTranslateInvoiceState() {
        return translateInvoiceState;
    }

    public void setTranslateInvoiceState(String translateInvoiceState) {
        this.translateInvoiceState = translateInvoiceState;
    }

    /**
     * Returns null when no count was set. The value is not recalculated from crmInvoiceDetail or
     * invoiceView.
     */
    public Long getFileCount() {
        return fileCount;
    }

    public void setFileCount(Long fileCount) {
        this.fileCount = fileCount;
    }

    /**
     * Builds a text form from the persisted fields plus the detail list, in declaration order. The
     * non-column fields (the translate values, invoiceView, focus, taskId and fileCount) are left
     * out.
     */
    @Override
    public String toString() {
        // String concatenation turns each null field into the text null, so this does not throw on
        // an empty object. The detail list is rendered through the list's own toString. The label
        // begins with lowercase crmInvoice rather than the class name.
        return "crmInvoice{" +
            "invoiceId=" + invoiceId +
            ", applyNumber=" + applyNumber +
            ", customerId=" + customerId +
            ", customerName=" + customerName +
            ", invoiceType=" + invoiceType +
            ", applyDate=" + applyDate +
            ", taxCode=" + taxCode +
            ", openBank=" + openBank +
            ", bankAccount=" + bankAccount +
            ", thisApplyAmount=" + thisApplyAmount +
            ", claimType=" + claimType +
            ", contactId=" + contactId +
            ", contactName=" + contactName +
            ", contactType=" + contactType +
            ", mailAddress=" + mailAddress +
            ", remark=" + remark +
            ", invoiceDate=" + invoiceDate +
            ", invoiceConfirmId=" + invoiceConfirmId +
            ", invoiceConfirmName=" + invoiceConfirmName +
            ", invoiceNumber=" + invoiceNumber +
            ", invoiceConfirmDate=" + invoiceConfirmDate +
            ", creator=" + creator +
            ", creatorName=" + creatorName +
            ", createTime=" + createTime +
            ", createDepartment=" + createDepartment +
            ", createDepartmentName=" + createDepartmentName +
            ", lastEditor=" + lastEditor +
            ", lastEditorName=" + lastEditorName +
            ", lastTime=" + lastTime +
            ", chargePerson=" + chargePerson +
            ", chargePersonName=" + chargePersonName +
            ", ownDepartment=" + ownDepartment +
            ", ownDepartmentName=" + ownDepartmentName +
            ", ownUnit=" + ownUnit +
            ", ownUnitName=" + ownUnitName +
            ", delFlag=" + delFlag +
            ", applyPerson=" + applyPerson +
            ", applyPersonName=" + applyPersonName +
            ", applyBody=" + applyBody +
            ", invoiceTotal=" + invoiceTotal +
            ", invoiceRemark=" + invoiceRemark +
            ", initiator=" + initiator +
            ", flowStatus=" + flowStatus +
            ", processState=" + processState +
            ", processKey=" + processKey +
            ", processNode=" + processNode +
            ", processInstId=" + processInstId +
            ", processStartTime=" + processStartTime +
            ", processEndTime=" + processEndTime +
            ", contactPosition=" + contactPosition +
            ", thisApplyNotAmount=" + thisApplyNotAmount +
            ", taxes=" + taxes +
            ", abandonState=" + abandonState +
            ", abandonReason=" + abandonReason +
            ", opportunityType=" + opportunityType +
            ", invoiceState=" + invoiceState +
            ", refundAmount=" + refundAmount +
            ", notRefundAmount=" + notRefundAmount +
            ", refundDate=" + refundDate +
            ", qualityExpireDate=" + qualityExpireDate +
            ", securityLevel=" + securityLevel +
            ", crmInvoiceDetail=" + crmInvoiceDetail +
             "}";
    }

    /**
     * Returns the very list held in crmInvoiceDetail, not a copy and not a Java array, so it
     * returns null when no details were set. Because the name does not start with get, JavaBeans
     * introspection does not treat it as a property.
     */
    public List<CrmInvoiceDetail> gainCrmInvoiceDetailArray() {
        // Going through the getter means any subclass override of getCrmInvoiceDetail also applies
        // here.
        return getCrmInvoiceDetail();
    }
    public CrmInvoiceMaster gainCrmInvoiceMaster() {
        // A fresh instance on each call, so two calls give two separate masters with equal field
        // values.
        CrmInvoiceMaster crmInvoiceMaster = new CrmInvoiceMaster();
        // The id is copied even when null, so a master built from an invoice with no id also has
        // no id.
        crmInvoiceMaster.setInvoiceId(invoiceId);
        crmInvoiceMaster.setApplyNumber(applyNumber);
        crmInvoiceMaster.setCustomerId(customerId);
        crmInvoiceMaster.setCustomerName(customerName);
        crmInvoiceMaster.setInvoiceType(invoiceType);
        crmInvoiceMaster.setApplyDate(applyDate);
        crmInvoiceMaster.setTaxCode(taxCode);
        crmInvoiceMaster.setOpenBank(openBank);
        crmInvoiceMaster.setBankAccount(bankAccount);
        // The amount is passed on as the same boxed Double, with no rounding or conversion on the
        // way.
        crmInvoiceMaster.setThisApplyAmount(thisApplyAmount);
        crmInvoiceMaster.setClaimType(claimType);
        crmInvoiceMaster.setContactId(contactId);
        crmInvoiceMaster.setContactName(contactName);
        crmInvoiceMaster.setContactType(contactType);
        crmInvoiceMaster.setMailAddress(mailAddress);
        crmInvoiceMaster.setRemark(remark);
        crmInvoiceMaster.setInvoiceDate(invoiceDate);
        crmInvoiceMaster.setInvoiceConfirmId(invoiceConfirmId);
        crmInvoiceMaster.setInvoiceConfirmName(invoiceConfirmName);
        crmInvoiceMaster.setInvoiceNumber(invoiceNumber);
        crmInvoiceMaster.setInvoiceConfirmDate(invoiceConfirmDate);
        crmInvoiceMaster.setCreator(creator);
        crmInvoiceMaster.setCreatorName(creatorName);
        // Audit values such as createTime and the creator fields are copied exactly as held. They
        // are not refreshed to the current time or user.
        crmInvoiceMaster.setCreateTime(createTime);
        crmInvoiceMaster.setCreateDepartment(createDepartment);
        crmInvoiceMaster.setCreateDepartmentName(createDepartmentName);
        crmInvoiceMaster.setLastEditor(lastEditor);
        crmInvoiceMaster.setLastEditorName(lastEditorName);
        crmInvoiceMaster.setLastTime(lastTime);
        crmInvoiceMaster.setChargePerson(chargePerson);
        crmInvoiceMaster.setChargePersonName(chargePersonName);
        crmInvoiceMaster.setOwnDepartment(ownDepartment);
        crmInvoiceMaster.setOwnDepartmentName(ownDepartmentName);
        crmInvoiceMaster.setOwnUnit(ownUnit);
        crmInvoiceMaster.setOwnUnitName(ownUnitName);
        // delFlag goes across unchanged, so a record marked deleted yields a master marked deleted
        // as well.
        crmInvoiceMaster.setDelFlag(delFlag);
        crmInvoiceMaster.setApplyPerson(applyPerson);
        crmInvoiceMaster.setApplyPersonName(applyPersonName);
        // Only applyBody is copied. translateApplyBody stays behind on this object.
        crmInvoiceMaster.setApplyBody(applyBody);
        crmInvoiceMaster.setInvoiceTotal(invoiceTotal);
        crmInvoiceMaster.setInvoiceRemark(invoiceRemark);
        crmInvoiceMaster.setInitiator(initiator);
        crmInvoiceMaster.setFlowStatus(flowStatus);
        crmInvoiceMaster.setProcessState(processState);
        crmInvoiceMaster.setProcessKey(processKey);
        crmInvoiceMaster.setProcessNode(processNode);
        // processInstId is copied, but taskId, the other workflow value held here, is not.
        crmInvoiceMaster.setProcessInstId(processInstId);
        crmInvoiceMaster.setProcessStartTime(processStartTime);
        crmInvoiceMaster.setProcessEndTime(processEndTime);
        crmInvoiceMaster.setContactPosition(contactPosition);
        crmInvoiceMaster.setThisApplyNotAmount(thisApplyNotAmount);
        crmInvoiceMaster.setTaxes(taxes);
        crmInvoiceMaster.setAbandonState(abandonState);
        crmInvoiceMaster.setAbandonReason(abandonReason);
        crmInvoiceMaster.setOpportunityType(opportunityType);
        // invoiceState is copied as its raw code, without translateInvoiceState.
        crmInvoiceMaster.setInvoiceState(invoiceState);
        crmInvoiceMaster.setRefundAmount(refundAmount);
        crmInvoiceMaster.setNotRefundAmount(notRefundAmount);
        crmInvoiceMaster.setRefundDate(refundDate);
        crmInvoiceMaster.setQualityExpireDate(qualityExpireDate);
        // securityLevel is the last aliased field, so after this line the master holds every
        // persisted value of this object.
        crmInvoiceMaster.setSecurityLevel(securityLevel);
        // Returns the new master to the caller. This object keeps no reference to it.
        return crmInvoiceMaster;
    }



}
