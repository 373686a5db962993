/*
 * Holds the settings for win-rate calculation: which models are in use, which one is the default,
 * a configuration object for each of two models, and three date ranges. It has no table
 * annotations, so MyBatis-Plus does not persist it as an entity. The setters store values exactly
 * as given. They don't check for null and don't check that a start date is not after its end.
 */
package com.garnedor.crm.core.opportunity.model;

import java.time.LocalDate;

/**
 * 商机阶段赢率配置
 */
public class OpportunitySuccessRateConfig {

    /**
     * 启用的模型
     */
    private String modelsInUse;

    /**
     * 默认模型
     */
    private String defaultModel;

    /**
     * 模型1配置
     */
    private SuccessRateModelOne modelOneConfig;

    /**
     * 模型2配置
     */
    private SuccessRateModelTwo modelTwoConfig;

    /**
     * 待统计日期段_创建时间_开始
     */
    private LocalDate futureCountTimeRangeStart;

    /**
     * 待统计日期段_创建时间_结束
     */
    private LocalDate futureCountTimeRangeEnd;

    /**
     * 转化率统计日期段_创建时间_开始
     */
    private LocalDate conversionRateCreateTimeStart;

    /**
     * 转化率统计日期段_创建时间_结束
     */
    private LocalDate conversionRateCreateTimeEnd;

    /**
     * 转化率统计日期段_关闭时间_开始
     */
    private LocalDate conversionRateFinishTimeStart;

    /**
     * 转化率统计日期段_关闭时间_结束
     */
    private LocalDate conversionRateFinishTimeEnd;

    /**
     * These two dates bound the creation time of the records still to be counted. LocalDate has no
     * time of day, and nothing here decides whether the end date is inclusive.
     */
    public LocalDate getFutureCountTimeRangeStart() {
        return futureCountTimeRangeStart;
    }

    public void setFutureCountTimeRangeStart(LocalDate futureCountTimeRangeStart) {
        this.futureCountTimeRangeStart = futureCountTimeRangeStart;
    }

    public LocalDate getFutureCountTimeRangeEnd() {
        return futureCountTimeRangeEnd;
    }

    public void setFutureCountTimeRangeEnd(LocalDate futureCountTimeRangeEnd) {
        this.futureCountTimeRangeEnd = futureCountTimeRangeEnd;
    }

    /**
     * This pair limits the conversion-rate statistics by creation time. It is independent of the
     * closing-time pair below, and either pair may be left null.
     */
    public LocalDate getConversionRateCreateTimeStart() {
        return conversionRateCreateTimeStart;
    }

    public void setConversionRateCreateTimeStart(LocalDate conversionRateCreateTimeStart) {
        this.conversionRateCreateTimeStart = conversionRateCreateTimeStart;
    }

    public LocalDate getConversionRateCreateTimeEnd() {
        return conversionRateCreateTimeEnd;
    }

    public void setConversionRateCreateTimeEnd(LocalDate conversionRateCreateTimeEnd) {
        this.conversionRateCreateTimeEnd = conversionRateCreateTimeEnd;
    }

    /**
     * This pair limits the conversion-rate statistics by closing time. Because LocalDate is
     * immutable, handing out the stored instance cannot change the range.
     */
    public LocalDate getConversionRateFinishTimeStart() {
        return conversionRateFinishTimeStart;
    }

    public void setConversionRateFinishTimeStart(LocalDate conversionRateFinishTimeStart) {
        this.conversionRateFinishTimeStart = conversionRateFinishTimeStart;
    }

    public LocalDate getConversionRateFinishTimeEnd() {
        return conversionRateFinishTimeEnd;
    }

    public void setConversionRateFinishTimeEnd(LocalDate conversionRateFinishTimeEnd) {
        this.conversionRateFinishTimeEnd = conversionRateFinishTimeEnd;
    }

    /**
     * A single String is used, so any list of several models must be packed into it by the caller.
     */
    public String getModelsInUse() {
        return modelsInUse;
    }

    public void setModelsInUse(String modelsInUse) {
        this.modelsInUse = modelsInUse;
    }

    /**
     * Nothing here checks that the default model is among modelsInUse.
     */
    public String getDefaultModel() {
        return defaultModel;
    }

    public void setDefaultModel(String defaultModel) {
        this.defaultModel = defaultModel;
    }

    /**
     * Returns the stored object itself, not a copy, so changes made through it show up in this
     * config.
     */
    public SuccessRateModelOne getModelOneConfig() {
        return modelOneConfig;
    }

    /**
     * Stores the reference that is passed in, so a caller that keeps it can still change the
     * stored settings later.
     */
    public void setModelOneConfig(SuccessRateModelOne modelOneConfig) {
        this.modelOneConfig = modelOneConfig;
    }

    /**
     * Like the model-one getter, this returns the stored object itself, and it is null until it
     * has been set.
     */
    public SuccessRateModelTwo getModelTwoConfig() {
        return modelTwoConfig;
    }

    public void setModelTwoConfig(SuccessRateModelTwo modelTwoConfig) {
        this.modelTwoConfig = modelTwoConfig;
    }
}
