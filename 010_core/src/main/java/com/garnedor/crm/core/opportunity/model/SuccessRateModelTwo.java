/*
 * Holds model two of the win-rate configuration as plain fields: a type code, a list of
 * SuccessRateDic entries, and the includeWin and formula options that model one also has.
 */
package com.garnedor.crm.core.opportunity.model;

import java.util.List;

/**
 * 商机赢率配置模型二，该类是模型二前端参数接收相关的dto兼vo
 */
public class SuccessRateModelTwo {

    /**
     * 模型类型 -1自定义模式 0模型一 1模型二
     */
    private String type;
    /**
     * 成交率数据
     */
    private List<SuccessRateDic> successRateDic;
    /**
     * 是否纳入赢单前一天前一周 0是 1否
     */
    private String includeWin;
    /**
     * 公式 0往前 1往后
     */
    private String formula;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<SuccessRateDic> getSuccessRateDic() {
        return successRateDic;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through
     * getSuccessRateDic.
     */
    public void setSuccessRateDic(List<SuccessRateDic> successRateDic) {
        this.successRateDic = successRateDic;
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
}
