/*
 * Describes one metric as strings: the current figure, its increase, the period-on-period ratio
 * and the total, plus a Boolean flag for the direction of the increase.
 */
package com.garnedor.crm.core.index.vo;

public class SalesCountVo {

    /**
     * 当前数量
     */
    private String measure;

    /**
     * 增量
     */
    private String addCount;

    /**
     * 环比
     */
    private String sequential;

    /**
     * true:上升
     * false:下降（上升下降只针对增量而言）
     */
    private Boolean rising;

    /**
     * 总量
     */
    private String total;

    /**
     * Every figure is a string, so any number formatting is left to whoever sets it.
     */
    public String getMeasure() {
        return measure;
    }

    public void setMeasure(String measure) {
        this.measure = measure;
    }

    public String getAddCount() {
        return addCount;
    }

    public void setAddCount(String addCount) {
        this.addCount = addCount;
    }

    public String getSequential() {
        return sequential;
    }

    public void setSequential(String sequential) {
        this.sequential = sequential;
    }

    /**
     * A Boolean wrapper, so it can be null, meaning the direction has not been set.
     */
    public Boolean getRising() {
        return rising;
    }

    public void setRising(Boolean rising) {
        this.rising = rising;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
