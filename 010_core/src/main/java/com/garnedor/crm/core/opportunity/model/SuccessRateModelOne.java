/*
 * Holds model one of the win-rate configuration as plain fields with no logic. It carries a type
 * code, a product switch and three date windows: opportunity creation, stay in a stage, and end of
 * progression. Each window is a String flag plus a LocalDate start and end. The class also holds
 * settings for how historical opportunities are chosen, and the includeWin, formula and prompt
 * options. No method checks or links fields to one another, and each getter and setter touches
 * exactly one field.
 */
package com.garnedor.crm.core.opportunity.model;

import java.time.LocalDate;

/**
 * 商机赢率配置模型一，该类是模型一前端参数接收和页面回显的dto兼vo
 */
public class SuccessRateModelOne {

    /**
    * 模型类型 -1自定义模式 0模型一 1模型二
    */
    private String type;
    /**
     * 区别产品，0区分 1不区分 前端0 1撞的 后台用0 1撞
     */
    private String distinguishProduct;
    /**
     * 创建时间标识 1最近-过去 0指定 -1全部
     */
    private String createTimeFlag;
    /**
     * 商机创建时间-开始
     */
    private LocalDate createTimeStart;
    /**
     * 商机创建时间-结束
     */
    private LocalDate createTimeEnd;
    /**
     * 商机某阶段停留时间标识 1最近-过去 0指定 -1全部
     */
    private String stageFinishTimeFlag;
    /**
     * 商机某阶段停留时间-开始
     */
    private LocalDate stageFinishTimeStart;
    /**
     * 商机某阶段停留时间-结束
     */
    private LocalDate stageFinishTimeEnd;
    /**
     * 商机推进结束时间标识 1最近-过去 0指定 -1全部 2前10天  3前20天  4前30天
     */
    private String endTimeFlag;
    /**
     * 商机推进结束时间-开始
     */
    private LocalDate endTimeStart;
    /**
     * 商机推进结束时间-结束
     */
    private LocalDate endTimeEnd;
    /**
     * 历史商机类型 0最近天数 1指定开始结束时间
     */
    private String historyOpportunityType;
    /**
     * 历史商机时间来源 0全部 1从赢单阶段计算 2从往前阶段计算
     */
    private String historyOpportunityFrom;
    /**
     * 历史商机数 从上一步拿数据用
     */
    private Integer historyDataNum;
    /**
     * 是否纳入赢单前一天前一周 0是 1否
     */
    private String includeWin;
    /**
     * 公式 0往前 1往后
     */
    private String formula;
    /**
     * 提示文字
     */
    private String prompt;

    /**
     * Flags are Strings, so compare them with equals against string codes such as "0", not as
     * integers.
     */
    public String getCreateTimeFlag() {
        return createTimeFlag;
    }

    public void setCreateTimeFlag(String createTimeFlag) {
        this.createTimeFlag = createTimeFlag;
    }

    public String getStageFinishTimeFlag() {
        return stageFinishTimeFlag;
    }

    public void setStageFinishTimeFlag(String stageFinishTimeFlag) {
        this.stageFinishTimeFlag = stageFinishTimeFlag;
    }

    /**
     * Unlike the creation and stage flags, this flag also has preset relative ranges in its field
     * comment, so code that handles only the codes shared by the three flags does not cover every
     * value.
     */
    public String getEndTimeFlag() {
        return endTimeFlag;
    }

    public void setEndTimeFlag(String endTimeFlag) {
        this.endTimeFlag = endTimeFlag;
    }

    public String getPrompt() {
        return prompt;
    }

    /**
     * The prompt text is stored exactly as given; nothing here builds it from the other fields.
     */
    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    /**
     * The type codes match those of SuccessRateModelTwo.type, and both classes also carry
     * includeWin and formula, so these shared settings can be read from either model.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDistinguishProduct() {
        return distinguishProduct;
    }

    public void setDistinguishProduct(String distinguishProduct) {
        this.distinguishProduct = distinguishProduct;
    }

    public LocalDate getCreateTimeStart() {
        return createTimeStart;
    }

    /**
     * A LocalDate holds whole days with no time of day; start and end are set separately, so a
     * window is complete only once both are set.
     */
    public void setCreateTimeStart(LocalDate createTimeStart) {
        this.createTimeStart = createTimeStart;
    }

    public LocalDate getCreateTimeEnd() {
        return createTimeEnd;
    }

    public void setCreateTimeEnd(LocalDate createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    public LocalDate getStageFinishTimeStart() {
        return stageFinishTimeStart;
    }

    public void setStageFinishTimeStart(LocalDate stageFinishTimeStart) {
        this.stageFinishTimeStart = stageFinishTimeStart;
    }

    public LocalDate getStageFinishTimeEnd() {
        return stageFinishTimeEnd;
    }

    public void setStageFinishTimeEnd(LocalDate stageFinishTimeEnd) {
        this.stageFinishTimeEnd = stageFinishTimeEnd;
    }

    public String getHistoryOpportunityType() {
        return historyOpportunityType;
    }

    public void setHistoryOpportunityType(String historyOpportunityType) {
        this.historyOpportunityType = historyOpportunityType;
    }

    public String getHistoryOpportunityFrom() {
        return historyOpportunityFrom;
    }

    public void setHistoryOpportunityFrom(String historyOpportunityFrom) {
        this.historyOpportunityFrom = historyOpportunityFrom;
    }

    public Integer getHistoryDataNum() {
        return historyDataNum;
    }

    /**
     * This is a boxed Integer that stays null until set, so unboxing it into an int without a null
     * check throws NullPointerException.
     */
    public void setHistoryDataNum(Integer historyDataNum) {
        this.historyDataNum = historyDataNum;
    }

    public String getIncludeWin() {
        return includeWin;
    }

    public void setIncludeWin(String includeWin) {
        this.includeWin = includeWin;
    }

    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public LocalDate getEndTimeStart() {
        return endTimeStart;
    }

    public void setEndTimeStart(LocalDate endTimeStart) {
        this.endTimeStart = endTimeStart;
    }

    public LocalDate getEndTimeEnd() {
        return endTimeEnd;
    }

    public void setEndTimeEnd(LocalDate endTimeEnd) {
        this.endTimeEnd = endTimeEnd;
    }
}
