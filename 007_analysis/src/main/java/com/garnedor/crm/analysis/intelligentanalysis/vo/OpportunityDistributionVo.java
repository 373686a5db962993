/*
 * Holds one row of opportunity distribution figures. It has descriptive fields for the charge
 * person, department, product and product category, with order and level values, plus a count and
 * an amount for each of ten stages, stored totals, and the optional amounts yc1Amount and
 * yc2Amount. Rows are filled through setters and then merged with add, which folds another row's
 * numbers into this one and leaves every descriptive field alone. calculateSumCount and
 * calculateSumAmount derive totals from the stage fields but store nothing, so sumCount and
 * sumAmount change only through their setters or add.
 */
package com.garnedor.crm.analysis.intelligentanalysis.vo;

import java.util.List;

/**
 * <p>
 * 智能分析-商机分布统计VO
 * </p>
 *
 */
public class OpportunityDistributionVo
{
    // 负责人ID
    private String chargePersonId;
    // 负责人名称
    private String chargePersonName;
    /**
     * Plain text reached only through its accessors; add and the two calculate methods ignore it,
     * as they ignore every descriptive field down to productCategoryName.
     */
    private String staffPosition;
    /**
     * Boxed, so it reads null until set, and unboxing a null Integer throws NullPointerException.
     */
    private Integer userOrder;

    // 部门ID
    private String deptId;
    // 部门名称
    private String deptName;
    private String shortName;
    /**
     * Boxed like userOrder, with the same null behaviour when unset.
     */
    private Integer struOrder;

    /**
     * Kept as a String here, while ProductExcelColumnVo stores its isNext as a primitive int.
     */
    private String isNext;

    private String nextLevel;

    /**
     * Boxed Long, null until a setter supplies it.
     */
    private Long productId;

    private String productName;

    private Long productCategoryId;

    private String productCategoryName;

    // 阶段1数量
    private long stage1Count;

    // 阶段1金额
    private double stage1Amount;

    // 阶段2数量
    private long stage2Count;

    // 阶段2金额
    private double stage2Amount;

    // 阶段3数量
    private long stage3Count;

    // 阶段3金额
    private double stage3Amount;

    // 阶段4数量
    private long stage4Count;

    // 阶段4金额
    private double stage4Amount;

    // 阶段5数量
    private long stage5Count;

    // 阶段5金额
    private double stage5Amount;

    // 阶段6数量
    private long stage6Count;

    // 阶段6金额
    private double stage6Amount;

    // 阶段7数量
    private long stage7Count;

    // 阶段7金额
    private double stage7Amount;

    // 阶段8数量
    private long stage8Count;

    // 阶段8金额
    private double stage8Amount;

    // 阶段9数量
    private long stage9Count;

    // 阶段9金额
    private double stage9Amount;

    // 阶段10数量
    private long stage10Count;

    // 阶段10金额
    private double stage10Amount;

    // 总数量
    private long sumCount;

    // 总金额
    private double sumAmount;

    /**
     * Boxed, unlike the stage amounts, so null stays distinct from zero, and add keeps that
     * distinction when merging.
     */
    private Double yc1Amount;

    /**
     * Merged under the same null rules as yc1Amount.
     */
    private Double yc2Amount;

    /**
     * Stored and returned as the same list reference; add never merges it.
     */
    private List<Long> childrenIdList;

    /**
     * Recomputes on every call from the ten stage counts and leaves sumCount untouched. With
     * stage1Count 3, stage3Count 2 and zero elsewhere it returns 5; a long sum wraps silently past
     * Long.MAX_VALUE.
     */
    public long calculateSumCount()
    {
        return stage1Count + stage2Count + stage3Count + stage4Count + stage5Count + stage6Count + stage7Count + stage8Count + stage9Count + stage10Count;
    }

    /**
     * The same sum over the ten stage amounts in double arithmetic. The result carries binary
     * rounding, for example 0.1 plus 0.2 gives 0.30000000000000004, and sumAmount is left as it
     * was.
     */
    public double calculateSumAmount()
    {
        return stage1Amount + stage2Amount + stage3Amount + stage4Amount + stage5Amount + stage6Amount + stage7Amount + stage8Amount + stage9Amount + stage10Amount;
    }

    /**
     * Accumulates odv into this object in place and only reads odv. A null odv throws
     * NullPointerException at the first field access, and names, ids, orders and childrenIdList
     * keep this object's own values.
     */
    public void add(OpportunityDistributionVo odv)
    {
        // Each stage's count and amount are added to the same stage here, so merging a row with
        // stage2Count 4 into one holding 1 leaves 5.
        stage1Count += odv.stage1Count;
        stage1Amount += odv.stage1Amount;
        stage2Count += odv.stage2Count;
        stage2Amount += odv.stage2Amount;
        stage3Count += odv.stage3Count;
        stage3Amount += odv.stage3Amount;
        stage4Count += odv.stage4Count;
        stage4Amount += odv.stage4Amount;
        stage5Count += odv.stage5Count;
        stage5Amount += odv.stage5Amount;
        stage6Count += odv.stage6Count;
        stage6Amount += odv.stage6Amount;
        stage7Count += odv.stage7Count;
        stage7Amount += odv.stage7Amount;
        stage8Count += odv.stage8Count;
        stage8Amount += odv.stage8Amount;
        stage9Count += odv.stage9Count;
        stage9Amount += odv.stage9Amount;
        stage10Count += odv.stage10Count;
        stage10Amount += odv.stage10Amount;
        // The totals are added from odv's stored sums rather than recomputed from the stages, so a
        // row whose sums were never set adds 0 here even when its stage fields are non-zero.
        sumCount += odv.sumCount;
        sumAmount += odv.sumAmount;

        // When odv has no yc1Amount, this side stays as it was, null or not.
        if(odv.yc1Amount != null){
            // Takes the first non-null value over directly, since unboxing a null this.yc1Amount
            // for the addition would throw NullPointerException.
            if(this.yc1Amount == null){
                this.yc1Amount = odv.yc1Amount;
            }else {
                // Both values are present, so they are unboxed, added and boxed back: 2.5 and 1.0
                // give 3.5, null and 1.0 give 1.0, and 2.5 and null give 2.5.
                this.yc1Amount += odv.yc1Amount;
            }
        }
        // yc2Amount goes through exactly the same three cases.
        if(odv.yc2Amount != null){
            if(this.yc2Amount == null){
                this.yc2Amount = odv.yc2Amount;
            }else {
                this.yc2Amount += odv.yc2Amount;
            }
        }
    }

    public String getIsNext(){return isNext;}

    public void setIsNext(String isNext){this.isNext = isNext;}

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<Long> getChildrenIdList() {
        return childrenIdList;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list are visible here.
     */
    public void setChildrenIdList(List<Long> childrenIdList) {
        this.childrenIdList = childrenIdList;
    }

    public String getChargePersonId()
    {
        return chargePersonId;
    }

    public void setChargePersonId(String chargePersonId)
    {
        this.chargePersonId = chargePersonId;
    }

    public String getChargePersonName()
    {
        return chargePersonName;
    }

    public void setChargePersonName(String chargePersonName)
    {
        this.chargePersonName = chargePersonName;
    }

    public String getStaffPosition() {
        return staffPosition;
    }

    public void setStaffPosition(String staffPosition) {
        this.staffPosition = staffPosition;
    }

    public Integer getUserOrder() {
        return userOrder;
    }

    public void setUserOrder(Integer userOrder) {
        this.userOrder = userOrder;
    }

    public Integer getStruOrder() {
        return struOrder;
    }

    public void setStruOrder(Integer struOrder) {
        this.struOrder = struOrder;
    }

    public String getDeptId()
    {
        return deptId;
    }

    public void setDeptId(String deptId)
    {
        this.deptId = deptId;
    }

    public String getDeptName()
    {
        return deptName;
    }

    public void setDeptName(String deptName)
    {
        this.deptName = deptName;
    }

    public String getShortName()
    {
        return shortName;
    }

    public void setShortName(String shortName)
    {
        this.shortName = shortName;
    }

    public String getNextLevel()
    {
        return nextLevel;
    }

    public void setNextLevel(String nextLevel)
    {
        this.nextLevel = nextLevel;
    }

    public Long getProductId()
    {
        return productId;
    }

    public void setProductId(Long productId)
    {
        this.productId = productId;
    }

    public String getProductName()
    {
        return productName;
    }

    public void setProductName(String productName)
    {
        this.productName = productName;
    }

    public Long getProductCategoryId()
    {
        return productCategoryId;
    }

    public void setProductCategoryId(Long productCategoryId)
    {
        this.productCategoryId = productCategoryId;
    }

    public String getProductCategoryName()
    {
        return productCategoryName;
    }

    public void setProductCategoryName(String productCategoryName)
    {
        this.productCategoryName = productCategoryName;
    }

    /**
     * Stage setters overwrite a single field and do not touch sumCount or sumAmount; those change
     * only through their own setters or add.
     */
    public long getStage1Count()
    {
        return stage1Count;
    }

    public void setStage1Count(long stage1Count)
    {
        this.stage1Count = stage1Count;
    }

    public double getStage1Amount()
    {
        return stage1Amount;
    }

    public void setStage1Amount(double stage1Amount)
    {
        this.stage1Amount = stage1Amount;
    }

    public long getStage2Count()
    {
        return stage2Count;
    }

    public void setStage2Count(long stage2Count)
    {
        this.stage2Count = stage2Count;
    }

    public double getStage2Amount()
    {
        return stage2Amount;
    }

    public void setStage2Amount(double stage2Amount)
    {
        this.stage2Amount = stage2Amount;
    }

    public long getStage3Count()
    {
        return stage3Count;
    }

    public void setStage3Count(long stage3Count)
    {
        this.stage3Count = stage3Count;
    }

    public double getStage3Amount()
    {
        return stage3Amount;
    }

    public void setStage3Amount(double stage3Amount)
    {
        this.stage3Amount = stage3Amount;
    }

    public long getStage4Count()
    {
        return stage4Count;
    }

    public void setStage4Count(long stage4Count)
    {
        this.stage4Count = stage4Count;
    }

    public double getStage4Amount()
    {
        return stage4Amount;
    }

    public void setStage4Amount(double stage4Amount)
    {
        this.stage4Amount = stage4Amount;
    }

    public long getStage5Count()
    {
        return stage5Count;
    }

    public void setStage5Count(long stage5Count)
    {
        this.stage5Count = stage5Count;
    }

    public double getStage5Amount()
    {
        return stage5Amount;
    }

    public void setStage5Amount(double stage5Amount)
    {
        this.stage5Amount = stage5Amount;
    }

    public long getStage6Count()
    {
        return stage6Count;
    }

    public void setStage6Count(long stage6Count)
    {
        this.stage6Count = stage6Count;
    }

    public double getStage6Amount()
    {
        return stage6Amount;
    }

    public void setStage6Amount(double stage6Amount)
    {
        this.stage6Amount = stage6Amount;
    }

    public long getStage7Count()
    {
        return stage7Count;
    }

    public void setStage7Count(long stage7Count)
    {
        this.stage7Count = stage7Count;
    }

    public double getStage7Amount()
    {
        return stage7Amount;
    }

    public void setStage7Amount(double stage7Amount)
    {
        this.stage7Amount = stage7Amount;
    }

    public long getStage8Count()
    {
        return stage8Count;
    }

    public void setStage8Count(long stage8Count)
    {
        this.stage8Count = stage8Count;
    }

    public double getStage8Amount()
    {
        return stage8Amount;
    }

    public void setStage8Amount(double stage8Amount)
    {
        this.stage8Amount = stage8Amount;
    }

    public long getStage9Count()
    {
        return stage9Count;
    }

    public void setStage9Count(long stage9Count)
    {
        this.stage9Count = stage9Count;
    }

    public double getStage9Amount()
    {
        return stage9Amount;
    }

    public void setStage9Amount(double stage9Amount)
    {
        this.stage9Amount = stage9Amount;
    }

    public long getStage10Count()
    {
        return stage10Count;
    }

    public void setStage10Count(long stage10Count)
    {
        this.stage10Count = stage10Count;
    }

    public double getStage10Amount()
    {
        return stage10Amount;
    }

    public void setStage10Amount(double stage10Amount)
    {
        this.stage10Amount = stage10Amount;
    }

    public long getSumCount()
    {
        return sumCount;
    }

    /**
     * Replaces the stored total outright, and later calls to add build on this value.
     */
    public void setSumCount(long sumCount)
    {
        this.sumCount = sumCount;
    }

    public double getSumAmount()
    {
        return sumAmount;
    }

    /**
     * Same rule as setSumCount: a calculateSumAmount() result reaches this field only if a caller
     * passes it in.
     */
    public void setSumAmount(double sumAmount)
    {
        this.sumAmount = sumAmount;
    }

    /**
     * Returns null when no value was ever set or merged, so unboxing the result needs a null check
     * first.
     */
    public Double getYc1Amount() {
        return yc1Amount;
    }

    public void setYc1Amount(Double yc1Amount) {
        this.yc1Amount = yc1Amount;
    }

    public Double getYc2Amount() {
        return yc2Amount;
    }

    public void setYc2Amount(Double yc2Amount) {
        this.yc2Amount = yc2Amount;
    }
}
