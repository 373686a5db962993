/*
 * Holds one hot search entry from the mapper: a keyword and its count, with the count kept as a
 * String rather than a number.
 */
package com.garnedor.crm.knowledge.qualityThinkTank.vo;

/**
 * 热门搜索词条
 *
 */
public class HotSearchKeyWords {
    private String keywords;
    private String countNum;

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getCountNum() {
        return countNum;
    }

    public void setCountNum(String countNum) {
        this.countNum = countNum;
    }
}
