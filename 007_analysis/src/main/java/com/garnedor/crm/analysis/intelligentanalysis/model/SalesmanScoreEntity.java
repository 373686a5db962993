/*
 * Holds one salesman's scoring snapshot as a row of the CRM_SALESMAN_SCORE table, mapped through
 * MyBatis-Plus annotations, with Swagger annotations describing each property for generated API
 * docs. Each field is bound to the column named in its annotation. Some raw metrics have a
 * matching rank column, others have none, and six score sums (five subtotals plus an overall
 * total) each carry their own rank. The class only stores values: no getter or setter computes,
 * checks or links any of them, so totals and ranks stay consistent only if the code that fills the
 * object sets them together.
 */
package com.garnedor.crm.analysis.intelligentanalysis.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

/**
 * 
 * <p>
 * 销售评分表
 * </p>
 *
 */
@TableName("CRM_SALESMAN_SCORE")
public class SalesmanScoreEntity  {

    /**
     * Primary key column. The annotation gives no id type, so what happens when salesmanScoreId is
     * null on insert depends on MyBatis-Plus's global id configuration, not on this class.
     */
    @TableId("SALESMAN_SCORE_ID")
    @ApiModelProperty(value = "主键")
    private Long salesmanScoreId;
    @TableField("USER_ID")
    @ApiModelProperty(value = "用户id")
    private Long userId;
    /**
     * userName and the next two fields are stored on the score row itself rather than looked up
     * through userId, so they show whatever was written along with the row.
     */
    @TableField("USER_NAME")
    @ApiModelProperty(value = "用户名字")
    private String userName;
    /**
     * Kept as a String code rather than a number or enum, so compare it with equals on the string
     * value, never with ==, and expect null when it was not set.
     */
    @TableField("USER_SEX")
    @ApiModelProperty(value = "性别（0女1男）")
    private String userSex;
    /**
     * The whole image is held as text in one column, and a plain select on this entity reads every
     * mapped column. Listing many salesmen therefore carries every picture unless the query
     * narrows its columns.
     */
    @TableField("USER_PROFILE_PICTURE")
    @ApiModelProperty(value = "用户头像图片(BASE64)")
    private String userProfilePicture;
    /**
     * Metric values use Integer, so they hold whole numbers up to 2,147,483,647. An amount with a
     * fractional part must be rounded before it is set, and summing many rows in an int can
     * overflow past that limit.
     */
    @TableField("TRANSACTION_VOLUME")
    @ApiModelProperty(value = "成交商机金额")
    private Integer transactionVolume;
    /**
     * Ranks are independent Integer columns that are never recomputed here. Updating
     * transactionVolume alone leaves transactionVolumeRank describing the old value.
     */
    @TableField("TRANSACTION_VOLUME_RANK")
    @ApiModelProperty(value = "成交商机金额排名")
    private Integer transactionVolumeRank;
    @TableField("PRODUCT_SALES")
    @ApiModelProperty(value = "产品销量")
    private Integer productSales;
    @TableField("PRODUCT_SALES_RANK")
    @ApiModelProperty(value = "产品销量排名")
    private Integer productSalesRank;
    /**
     * Being an Integer, a ratio stored here keeps only its whole part: 1000 / 3 in int arithmetic
     * gives 333 and the remainder is lost.
     */
    @TableField("CUSTOMER_UNIT_PRICE")
    @ApiModelProperty(value = "客单价")
    private Integer customerUnitPrice;
    @TableField("CUSTOMER_UNIT_PRICE_RANK")
    @ApiModelProperty(value = "客单价排名")
    private Integer customerUnitPriceRank;
    /**
     * Unlike the metrics before and after it, productCoverage has no rank column.
     */
    @TableField("PRODUCT_COVERAGE")
    @ApiModelProperty(value = "产品覆盖度")
    private Integer productCoverage;
    /**
     * Completed and uncompleted customer counts are separate columns, each with its own rank, and
     * no combined count is stored. Adding the two as Integers throws NullPointerException on
     * unboxing if either is null.
     */
    @TableField("CUSTOMER_NUM_COMPLETED")
    @ApiModelProperty(value = "客户总数（已成交）")
    private Integer customerNumCompleted;
    @TableField("CUSTOMER_NUM_COMPLETED_RANK")
    @ApiModelProperty(value = "客户总数（已成交）排名")
    private Integer customerNumCompletedRank;
    @TableField("CUSTOMER_NUM_UNCOMPLETED")
    @ApiModelProperty(value = "客户总数（未成交）")
    private Integer customerNumUncompleted;
    @TableField("CUSTOMER_NUM_UNCOMPLETED_RANK")
    @ApiModelProperty(value = "客户总数（未成交）排名")
    private Integer customerNumUncompletedRank;
    @TableField("CONTACT_NUM")
    @ApiModelProperty(value = "联系人总数")
    private Integer contactNum;
    @TableField("CONTACT_NUM_RANK")
    @ApiModelProperty(value = "联系人总数排名")
    private Integer contactNumRank;
    /**
     * The four oppoNum columns vary by Before/After and Zt/Fzt, and each is followed by its own
     * rank field. When adding another variant, keep the field, its rank field and both column
     * names aligned, because only the annotations decide which columns are read and written.
     */
    @TableField("OPPO_NUM_BEFORE_JSJL_ZT")
    @ApiModelProperty(value = "技术交流前的商机总数-自拓/老客户")
    private Integer oppoNumBeforeJsjlZt;
    @TableField("OPPO_NUM_BEFORE_JSJL_ZT_RANK")
    @ApiModelProperty(value = "技术交流前的商机总数-自拓/老客户 排名")
    private Integer oppoNumBeforeJsjlZtRank;
    @TableField("OPPO_NUM_AFTER_JSJL_ZT")
    @ApiModelProperty(value = "（技术交流-赢单的商机总数）-自拓/老客户")
    private Integer oppoNumAfterJsjlZt;
    @TableField("OPPO_NUM_AFTER_JSJL_ZT_RANK")
    @ApiModelProperty(value = "（技术交流-赢单的商机总数）-自拓/老客户 排名")
    private Integer oppoNumAfterJsjlZtRank;
    @TableField("OPPO_NUM_BEFORE_JSJL_FZT")
    @ApiModelProperty(value = "技术交流前的商机总数-非自拓/老客户")
    private Integer oppoNumBeforeJsjlFzt;
    @TableField("OPPO_NUM_BEFORE_JSJL_FZT_RANK")
    @ApiModelProperty(value = "技术交流前的商机总数-非自拓/老客户 排名")
    private Integer oppoNumBeforeJsjlFztRank;
    @TableField("OPPO_NUM_AFTER_JSJL_FZT")
    @ApiModelProperty(value = "（技术交流-赢单的商机总数）-非自拓/老客户")
    private Integer oppoNumAfterJsjlFzt;
    @TableField("OPPO_NUM_AFTER_JSJL_FZT_RANK")
    @ApiModelProperty(value = "（技术交流-赢单的商机总数）-非自拓/老客户 排名")
    private Integer oppoNumAfterJsjlFztRank;
    /**
     * The eleven fields from diligenceLabel through major carry no rank columns. They are plain
     * Integer values, and nothing in this class bounds their range.
     */
    @TableField("DILIGENCE_LABEL")
    @ApiModelProperty(value = "已有的勤奋度标签得分")
    private Integer diligenceLabel;
    @TableField("TRAVEL_FREQUENCY")
    @ApiModelProperty(value = "出差频率")
    private Integer travelFrequency;
    @TableField("DATA_INTEGRITY")
    @ApiModelProperty(value = "数据完整度")
    private Integer dataIntegrity;
    @TableField("DATA_ACCURACY")
    @ApiModelProperty(value = "数据准确度")
    private Integer dataAccuracy;
    /**
     * employmentTime is an Integer, not a date type, so it holds a number rather than a timestamp;
     * lastTime is the only date-time field in the class.
     */
    @TableField("EMPLOYMENT_TIME")
    @ApiModelProperty(value = "入职时间")
    private Integer employmentTime;
    @TableField("ORDER_QUANTITY")
    @ApiModelProperty(value = "订单量")
    private Integer orderQuantity;
    @TableField("SUCCEED_TIME_ACCURACY")
    @ApiModelProperty(value = "预计成交时间准确度")
    private Integer succeedTimeAccuracy;
    @TableField("CONTACT_HIGH_LEVEL")
    @ApiModelProperty(value = "联系人包含高级别职位")
    private Integer contactHighLevel;
    @TableField("PRODUCT_CERTIFICATION")
    @ApiModelProperty(value = "产品认证")
    private Integer productCertification;
    @TableField("EDUCATIONAL_BACKGROUND")
    @ApiModelProperty(value = "学历")
    private Integer educationalBackground;
    @TableField("MAJOR")
    @ApiModelProperty(value = "专业")
    private Integer major;
    /**
     * Subtotal scores are set independently of the metrics above and of each other. Setting
     * sumPerformance to 40, for example, changes no rank and no total.
     */
    @TableField("SUM_PERFORMANCE")
    @ApiModelProperty(value = "业绩总分")
    private Integer sumPerformance;
    @TableField("SUM_PERFORMANCE_RANK")
    @ApiModelProperty(value = "业绩总分排名")
    private Integer sumPerformanceRank;
    @TableField("SUM_EXPERIENCE")
    @ApiModelProperty(value = "经验总分")
    private Integer sumExperience;
    @TableField("SUM_EXPERIENCE_RANK")
    @ApiModelProperty(value = "经验总分排名")
    private Integer sumExperienceRank;
    @TableField("SUM_KNOWLEDGE")
    @ApiModelProperty(value = "知识总分")
    private Integer sumKnowledge;
    @TableField("SUM_KNOWLEDGE_RANK")
    @ApiModelProperty(value = "知识总分排名")
    private Integer sumKnowledgeRank;
    @TableField("SUM_BEHAVIOR")
    @ApiModelProperty(value = "行为总分")
    private Integer sumBehavior;
    @TableField("SUM_BEHAVIOR_RANK")
    @ApiModelProperty(value = "行为总分排名")
    private Integer sumBehaviorRank;
    @TableField("SUM_RESOURCE")
    @ApiModelProperty(value = "资源总分")
    private Integer sumResource;
    @TableField("SUM_RESOURCE_RANK")
    @ApiModelProperty(value = "资源总分排名")
    private Integer sumResourceRank;
    /**
     * sumAll is not derived from the five subtotals here. It equals their sum only if the writer
     * computes it that way, and sumAllRank has to be refreshed alongside it.
     */
    @TableField("SUM_ALL")
    @ApiModelProperty(value = "总得分")
    private Integer sumAll;
    @TableField("SUM_ALL_RANK")
    @ApiModelProperty(value = "总得分排名")
    private Integer sumAllRank;
    /**
     * LocalDateTime carries no zone or offset, so the stored moment is read in whatever zone the
     * reading and writing code assume.
     */
    @TableField("LAST_TIME")
    @ApiModelProperty(value = "最近生成时间")
    private LocalDateTime lastTime;


    /**
     * Every field is a boxed or object type and starts as null in a new instance. Getters return
     * the stored value as is, so any of them can return null.
     */
    public Long getSalesmanScoreId() {
        return salesmanScoreId;
    }

    /**
     * Setters assign without any check, so null, negative or out-of-range values are accepted and
     * written through as given.
     */
    public void setSalesmanScoreId(Long salesmanScoreId) {
        this.salesmanScoreId = salesmanScoreId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    /**
     * Returns the full stored text in a single string, so callers that only need the name or id
     * still receive the whole picture.
     */
    public String getUserProfilePicture() {
        return userProfilePicture;
    }

    public void setUserProfilePicture(String userProfilePicture) {
        this.userProfilePicture = userProfilePicture;
    }

    /**
     * These accessors follow the field order but skip every rank field; the rank accessors come
     * together after getLastTime.
     */
    public Integer getTransactionVolume() {
        return transactionVolume;
    }

    public void setTransactionVolume(Integer transactionVolume) {
        this.transactionVolume = transactionVolume;
    }

    public Integer getProductSales() {
        return productSales;
    }

    public void setProductSales(Integer productSales) {
        this.productSales = productSales;
    }

    public Integer getCustomerUnitPrice() {
        return customerUnitPrice;
    }

    public void setCustomerUnitPrice(Integer customerUnitPrice) {
        this.customerUnitPrice = customerUnitPrice;
    }

    public Integer getProductCoverage() {
        return productCoverage;
    }

    public void setProductCoverage(Integer productCoverage) {
        this.productCoverage = productCoverage;
    }

    /**
     * Both customer-count accessors pass values straight through. Any total or ratio built from
     * them must handle null before arithmetic.
     */
    public Integer getCustomerNumCompleted() {
        return customerNumCompleted;
    }

    public void setCustomerNumCompleted(Integer customerNumCompleted) {
        this.customerNumCompleted = customerNumCompleted;
    }

    public Integer getCustomerNumUncompleted() {
        return customerNumUncompleted;
    }

    public void setCustomerNumUncompleted(Integer customerNumUncompleted) {
        this.customerNumUncompleted = customerNumUncompleted;
    }

    public Integer getContactNum() {
        return contactNum;
    }

    public void setContactNum(Integer contactNum) {
        this.contactNum = contactNum;
    }

    /**
     * The four oppoNum accessors mirror their fields one to one, and their rank counterparts
     * appear later in the class.
     */
    public Integer getOppoNumBeforeJsjlZt() {
        return oppoNumBeforeJsjlZt;
    }

    public void setOppoNumBeforeJsjlZt(Integer oppoNumBeforeJsjlZt) {
        this.oppoNumBeforeJsjlZt = oppoNumBeforeJsjlZt;
    }

    public Integer getOppoNumAfterJsjlZt() {
        return oppoNumAfterJsjlZt;
    }

    public void setOppoNumAfterJsjlZt(Integer oppoNumAfterJsjlZt) {
        this.oppoNumAfterJsjlZt = oppoNumAfterJsjlZt;
    }

    public Integer getOppoNumBeforeJsjlFzt() {
        return oppoNumBeforeJsjlFzt;
    }

    public void setOppoNumBeforeJsjlFzt(Integer oppoNumBeforeJsjlFzt) {
        this.oppoNumBeforeJsjlFzt = oppoNumBeforeJsjlFzt;
    }

    public Integer getOppoNumAfterJsjlFzt() {
        return oppoNumAfterJsjlFzt;
    }

    public void setOppoNumAfterJsjlFzt(Integer oppoNumAfterJsjlFzt) {
        this.oppoNumAfterJsjlFzt = oppoNumAfterJsjlFzt;
    }

    /**
     * The accessors from here through setMajor cover the unranked metrics and have no rank
     * counterparts further down.
     */
    public Integer getDiligenceLabel() {
        return diligenceLabel;
    }

    public void setDiligenceLabel(Integer diligenceLabel) {
        this.diligenceLabel = diligenceLabel;
    }

    public Integer getTravelFrequency() {
        return travelFrequency;
    }

    public void setTravelFrequency(Integer travelFrequency) {
        this.travelFrequency = travelFrequency;
    }

    public Integer getDataIntegrity() {
        return dataIntegrity;
    }

    public void setDataIntegrity(Integer dataIntegrity) {
        this.dataIntegrity = dataIntegrity;
    }

    public Integer getDataAccuracy() {
        return dataAccuracy;
    }

    public void setDataAccuracy(Integer dataAccuracy) {
        this.dataAccuracy = dataAccuracy;
    }

    public Integer getEmploymentTime() {
        return employmentTime;
    }

    public void setEmploymentTime(Integer employmentTime) {
        this.employmentTime = employmentTime;
    }

    public Integer getOrderQuantity() {
        return orderQuantity;
    }

    public void setOrderQuantity(Integer orderQuantity) {
        this.orderQuantity = orderQuantity;
    }

    public Integer getSucceedTimeAccuracy() {
        return succeedTimeAccuracy;
    }

    public void setSucceedTimeAccuracy(Integer succeedTimeAccuracy) {
        this.succeedTimeAccuracy = succeedTimeAccuracy;
    }

    public Integer getContactHighLevel() {
        return contactHighLevel;
    }

    public void setContactHighLevel(Integer contactHighLevel) {
        this.contactHighLevel = contactHighLevel;
    }

    public Integer getProductCertification() {
        return productCertification;
    }

    public void setProductCertification(Integer productCertification) {
        this.productCertification = productCertification;
    }

    public Integer getEducationalBackground() {
        return educationalBackground;
    }

    public void setEducationalBackground(Integer educationalBackground) {
        this.educationalBackground = educationalBackground;
    }

    public Integer getMajor() {
        return major;
    }

    public void setMajor(Integer major) {
        this.major = major;
    }

    /**
     * Subtotal getters return stored values only. They do not add up the metrics listed before
     * them.
     */
    public Integer getSumPerformance() {
        return sumPerformance;
    }

    public void setSumPerformance(Integer sumPerformance) {
        this.sumPerformance = sumPerformance;
    }

    public Integer getSumExperience() {
        return sumExperience;
    }

    public void setSumExperience(Integer sumExperience) {
        this.sumExperience = sumExperience;
    }

    public Integer getSumKnowledge() {
        return sumKnowledge;
    }

    public void setSumKnowledge(Integer sumKnowledge) {
        this.sumKnowledge = sumKnowledge;
    }

    public Integer getSumBehavior() {
        return sumBehavior;
    }

    public void setSumBehavior(Integer sumBehavior) {
        this.sumBehavior = sumBehavior;
    }

    public Integer getSumResource() {
        return sumResource;
    }

    public void setSumResource(Integer sumResource) {
        this.sumResource = sumResource;
    }

    /**
     * getSumAll returns the stored column, not a sum of the subtotals computed on call.
     */
    public Integer getSumAll() {
        return sumAll;
    }

    public void setSumAll(Integer sumAll) {
        this.sumAll = sumAll;
    }

    /**
     * The class never stamps lastTime itself. It holds a value only after setLastTime is called or
     * a row is loaded.
     */
    public LocalDateTime getLastTime() {
        return lastTime;
    }

    public void setLastTime(LocalDateTime lastTime) {
        this.lastTime = lastTime;
    }

    /**
     * The rank accessors start here, in the same order as their metric fields, so each metric's
     * getter and its rank getter sit in different parts of the class.
     */
    public Integer getTransactionVolumeRank() {
        return transactionVolumeRank;
    }

    public void setTransactionVolumeRank(Integer transactionVolumeRank) {
        this.transactionVolumeRank = transactionVolumeRank;
    }

    public Integer getProductSalesRank() {
        return productSalesRank;
    }

    public void setProductSalesRank(Integer productSalesRank) {
        this.productSalesRank = productSalesRank;
    }

    public Integer getCustomerUnitPriceRank() {
        return customerUnitPriceRank;
    }

    public void setCustomerUnitPriceRank(Integer customerUnitPriceRank) {
        this.customerUnitPriceRank = customerUnitPriceRank;
    }

    public Integer getCustomerNumCompletedRank() {
        return customerNumCompletedRank;
    }

    public void setCustomerNumCompletedRank(Integer customerNumCompletedRank) {
        this.customerNumCompletedRank = customerNumCompletedRank;
    }

    public Integer getCustomerNumUncompletedRank() {
        return customerNumUncompletedRank;
    }

    public void setCustomerNumUncompletedRank(Integer customerNumUncompletedRank) {
        this.customerNumUncompletedRank = customerNumUncompletedRank;
    }

    public Integer getContactNumRank() {
        return contactNumRank;
    }

    public void setContactNumRank(Integer contactNumRank) {
        this.contactNumRank = contactNumRank;
    }

    public Integer getOppoNumBeforeJsjlZtRank() {
        return oppoNumBeforeJsjlZtRank;
    }

    public void setOppoNumBeforeJsjlZtRank(Integer oppoNumBeforeJsjlZtRank) {
        this.oppoNumBeforeJsjlZtRank = oppoNumBeforeJsjlZtRank;
    }

    public Integer getOppoNumAfterJsjlZtRank() {
        return oppoNumAfterJsjlZtRank;
    }

    public void setOppoNumAfterJsjlZtRank(Integer oppoNumAfterJsjlZtRank) {
        this.oppoNumAfterJsjlZtRank = oppoNumAfterJsjlZtRank;
    }

    public Integer getOppoNumBeforeJsjlFztRank() {
        return oppoNumBeforeJsjlFztRank;
    }

    public void setOppoNumBeforeJsjlFztRank(Integer oppoNumBeforeJsjlFztRank) {
        this.oppoNumBeforeJsjlFztRank = oppoNumBeforeJsjlFztRank;
    }

    public Integer getOppoNumAfterJsjlFztRank() {
        return oppoNumAfterJsjlFztRank;
    }

    public void setOppoNumAfterJsjlFztRank(Integer oppoNumAfterJsjlFztRank) {
        this.oppoNumAfterJsjlFztRank = oppoNumAfterJsjlFztRank;
    }

    /**
     * Subtotal rank accessors match the five subtotal fields one to one.
     */
    public Integer getSumPerformanceRank() {
        return sumPerformanceRank;
    }

    public void setSumPerformanceRank(Integer sumPerformanceRank) {
        this.sumPerformanceRank = sumPerformanceRank;
    }

    public Integer getSumExperienceRank() {
        return sumExperienceRank;
    }

    public void setSumExperienceRank(Integer sumExperienceRank) {
        this.sumExperienceRank = sumExperienceRank;
    }

    public Integer getSumKnowledgeRank() {
        return sumKnowledgeRank;
    }

    public void setSumKnowledgeRank(Integer sumKnowledgeRank) {
        this.sumKnowledgeRank = sumKnowledgeRank;
    }

    public Integer getSumBehaviorRank() {
        return sumBehaviorRank;
    }

    public void setSumBehaviorRank(Integer sumBehaviorRank) {
        this.sumBehaviorRank = sumBehaviorRank;
    }

    public Integer getSumResourceRank() {
        return sumResourceRank;
    }

    public void setSumResourceRank(Integer sumResourceRank) {
        this.sumResourceRank = sumResourceRank;
    }

    /**
     * sumAllRank is the last accessor. Like the other ranks, it changes only through its own
     * setter or when a row is loaded.
     */
    public Integer getSumAllRank() {
        return sumAllRank;
    }

    public void setSumAllRank(Integer sumAllRank) {
        this.sumAllRank = sumAllRank;
    }
}
