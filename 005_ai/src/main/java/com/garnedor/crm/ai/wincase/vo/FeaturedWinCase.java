/*
 * Groups win cases for presentation into four lists, matched by customer, trade, area and recency,
 * together with a main product id and its category id.
 */
package com.garnedor.crm.ai.wincase.vo;

import java.util.ArrayList;
import java.util.List;

/**
 * Each list starts as an empty ArrayList, so its getter returns an empty list rather than null
 * unless a setter passes null.
 */
public class FeaturedWinCase {

    //客户对齐
    private List<WinCaseVo> customerWinCase = new ArrayList<>();

    //行业对齐
    private List<WinCaseVo> tradeWinCase = new ArrayList<>();

    //区域对齐
    private List<WinCaseVo> areaWinCase = new ArrayList<>();

    //最近的
    private List<WinCaseVo> lastWinCase = new ArrayList<>();

    //主要产品Id
    private Long mainProductId;

    //主要产品分类Id
    private Long mainProductCategoryId;

    /**
     * Returns the held list itself, so a caller may add cases to it directly; the setters likewise
     * keep the passed list without copying.
     */
    public List<WinCaseVo> getCustomerWinCase() {
        return customerWinCase;
    }

    public void setCustomerWinCase(List<WinCaseVo> customerWinCase) {
        this.customerWinCase = customerWinCase;
    }

    public List<WinCaseVo> getTradeWinCase() {
        return tradeWinCase;
    }

    public void setTradeWinCase(List<WinCaseVo> tradeWinCase) {
        this.tradeWinCase = tradeWinCase;
    }

    public List<WinCaseVo> getAreaWinCase() {
        return areaWinCase;
    }

    public void setAreaWinCase(List<WinCaseVo> areaWinCase) {
        this.areaWinCase = areaWinCase;
    }

    public List<WinCaseVo> getLastWinCase() {
        return lastWinCase;
    }

    public void setLastWinCase(List<WinCaseVo> lastWinCase) {
        this.lastWinCase = lastWinCase;
    }

    /**
     * Both product ids have no initializer and stay null until set.
     */
    public Long getMainProductId() {
        return mainProductId;
    }

    public void setMainProductId(Long mainProductId) {
        this.mainProductId = mainProductId;
    }

    public Long getMainProductCategoryId() {
        return mainProductCategoryId;
    }

    public void setMainProductCategoryId(Long mainProductCategoryId) {
        this.mainProductCategoryId = mainProductCategoryId;
    }
}
