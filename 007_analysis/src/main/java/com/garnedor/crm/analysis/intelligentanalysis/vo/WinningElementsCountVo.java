/*
 * Pairs one win element, given as an id string and its text, with a count; it is a plain bean with
 * no logic.
 */
package com.garnedor.crm.analysis.intelligentanalysis.vo;

/**
 * <p>
 * 赢单要素统计vo
 * </p>
 */
public class WinningElementsCountVo {

    private String winElementId;

    private String winElement;

    /**
     * Long rather than long, so the count is null until set.
     */
    private Long count;

    public String getWinElementId() {
        return winElementId;
    }

    public void setWinElementId(String winElementId) {
        this.winElementId = winElementId;
    }

    public String getWinElement() {
        return winElement;
    }

    public void setWinElement(String winElement) {
        this.winElement = winElement;
    }

    public Long getCount() {
        return count;
    }

    public void setCount(Long count) {
        this.count = count;
    }
}
