/*
 * Gathers one responsible person's summary for the comprehensive salesperson analysis, extending
 * SalespersonVo. It adds identity and department, customer, contact and opportunity totals,
 * won-deal counts and amounts, product sales, the latest tracked and won opportunities, a
 * diligence label, a record count and profile data. The class only stores values set from outside
 * through its setters, and no getter derives one figure from another. Swagger annotations describe
 * each field in the generated API docs.
 */
package com.garnedor.crm.analysis.intelligentanalysis.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("销售人员综合分析")
public class SalespersonComprehensiveAnalysisVo extends SalespersonVo{

    @ApiModelProperty("负责人ID")
    private Long chargePersonId;

    @ApiModelProperty("负责人名称")
    private String chargePersonName;

    @ApiModelProperty("负责人的部门ID")
    private Long deptId;

    @ApiModelProperty("负责人的部门名称")
    private String deptName;

    @ApiModelProperty("负责人的部门简称")
    private String shortName;

    @ApiModelProperty("客户总数")
    private int custTotal;

    @ApiModelProperty("联系人总数")
    private int contTotal;

    @ApiModelProperty("商机总数")
    private int oppoTotal;

    @ApiModelProperty("待跟进商机数")
    private int waitFollow;

    @ApiModelProperty("跟进中商机数")
    private int following;

    @ApiModelProperty("成交商机数")
    private int winCount;

    @ApiModelProperty("成交商机金额")
    private double winAmount;

    @ApiModelProperty("最高成交额")
    private double maxAmount;

    @ApiModelProperty("最低成交额")
    private double minAmount;

    @ApiModelProperty("平均成交额")
    private double avgAmount;

    @ApiModelProperty("产品销量（套）")
    private int productCount;

    @ApiModelProperty("销量最高产品ID")
    private String maxProductId;

    @ApiModelProperty("销量最高产品名称")
    private String maxProductName;

    @ApiModelProperty("销量最高产品销量")
    private int maxProductCount;

    @ApiModelProperty("最近跟进商机ID")
    private String lastTrackOppoId;

    @ApiModelProperty("最近跟进商机名称")
    private String lastTrackOppoName;

    @ApiModelProperty("最近赢单商机ID")
    private String lastWinOppoId;

    @ApiModelProperty("最近赢单商机名称")
    private String lastWinOppoName;

    @ApiModelProperty("勤奋程度")
    private String diligentLevel;

    @ApiModelProperty("跟进记录数")
    private int recordCount;

    @ApiModelProperty("性别")
    private String sex;

    @ApiModelProperty("头像")
    private String headPicture;

    /**
     * chargePersonId is a Long and stays null until set, while the counts and amounts below are
     * primitives that start at 0 or 0.0.
     */
    public Long getChargePersonId() {
        return chargePersonId;
    }

    public void setChargePersonId(Long chargePersonId) {
        this.chargePersonId = chargePersonId;
    }

    public String getChargePersonName() {
        return chargePersonName;
    }

    public void setChargePersonName(String chargePersonName) {
        this.chargePersonName = chargePersonName;
    }

    public Long getDeptId() {
        return deptId;
    }

    public void setDeptId(Long deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public int getCustTotal() {
        return custTotal;
    }

    public void setCustTotal(int custTotal) {
        this.custTotal = custTotal;
    }

    public int getContTotal() {
        return contTotal;
    }

    public void setContTotal(int contTotal) {
        this.contTotal = contTotal;
    }

    /**
     * oppoTotal is not derived from waitFollow, following and winCount; with 2 waiting, 3
     * following and 1 won, it still reads 0 unless setOppoTotal is called.
     */
    public int getOppoTotal() {
        return oppoTotal;
    }

    public void setOppoTotal(int oppoTotal) {
        this.oppoTotal = oppoTotal;
    }

    public int getWaitFollow() {
        return waitFollow;
    }

    public void setWaitFollow(int waitFollow) {
        this.waitFollow = waitFollow;
    }

    public int getFollowing() {
        return following;
    }

    public void setFollowing(int following) {
        this.following = following;
    }

    public int getWinCount() {
        return winCount;
    }

    public void setWinCount(int winCount) {
        this.winCount = winCount;
    }

    /**
     * Amounts are double, so sums of decimal money values can carry binary rounding, e.g. 0.1 +
     * 0.2 gives 0.30000000000000004.
     */
    public double getWinAmount() {
        return winAmount;
    }

    public void setWinAmount(double winAmount) {
        this.winAmount = winAmount;
    }

    public double getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(double maxAmount) {
        this.maxAmount = maxAmount;
    }

    /**
     * With no won deals, minAmount stays at the default 0.0, which cannot be told apart from a
     * real minimum of 0.
     */
    public double getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(double minAmount) {
        this.minAmount = minAmount;
    }

    /**
     * avgAmount is stored, not computed; with winAmount 300.0 and winCount 3, it reads 100.0 only
     * if the caller set it so.
     */
    public double getAvgAmount() {
        return avgAmount;
    }

    public void setAvgAmount(double avgAmount) {
        this.avgAmount = avgAmount;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    /**
     * Product and opportunity ids here are Strings, unlike the Long chargePersonId and deptId, so
     * comparing them with numeric ids needs a conversion.
     */
    public String getMaxProductId() {
        return maxProductId;
    }

    public void setMaxProductId(String maxProductId) {
        this.maxProductId = maxProductId;
    }

    public String getMaxProductName() {
        return maxProductName;
    }

    public void setMaxProductName(String maxProductName) {
        this.maxProductName = maxProductName;
    }

    /**
     * maxProductCount is independent of productCount; no check keeps it at or below the total.
     */
    public int getMaxProductCount() {
        return maxProductCount;
    }

    public void setMaxProductCount(int maxProductCount) {
        this.maxProductCount = maxProductCount;
    }

    /**
     * The last tracked and last won opportunity fields are separate id and name pairs; each setter
     * changes only its own field, so an id can be replaced without its name.
     */
    public String getLastTrackOppoId() {
        return lastTrackOppoId;
    }

    public void setLastTrackOppoId(String lastTrackOppoId) {
        this.lastTrackOppoId = lastTrackOppoId;
    }

    public String getLastTrackOppoName() {
        return lastTrackOppoName;
    }

    public void setLastTrackOppoName(String lastTrackOppoName) {
        this.lastTrackOppoName = lastTrackOppoName;
    }

    public String getLastWinOppoId() {
        return lastWinOppoId;
    }

    public void setLastWinOppoId(String lastWinOppoId) {
        this.lastWinOppoId = lastWinOppoId;
    }

    public String getLastWinOppoName() {
        return lastWinOppoName;
    }

    public void setLastWinOppoName(String lastWinOppoName) {
        this.lastWinOppoName = lastWinOppoName;
    }

    public String getDiligentLevel() {
        return diligentLevel;
    }

    /**
     * diligentLevel is a free-form String; this class holds no list of allowed levels.
     */
    public void setDiligentLevel(String diligentLevel) {
        this.diligentLevel = diligentLevel;
    }

    /**
     * recordCount is a primitive int, so an analysis row built without setRecordCount reports 0
     * records.
     */
    public int getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getHeadPicture() {
        return headPicture;
    }

    /**
     * Stores the head picture value as given; nothing here checks its form.
     */
    public void setHeadPicture(String headPicture) {
        this.headPicture = headPicture;
    }
}
