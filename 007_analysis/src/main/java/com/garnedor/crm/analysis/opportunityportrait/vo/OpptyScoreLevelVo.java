/*
 * Wraps the list of score level ranges so it can be returned as one object.
 */
package com.garnedor.crm.analysis.opportunityportrait.vo;

import java.util.List;

/**
 * @description 商机评分等级区间返回Vo类
 */
public class OpptyScoreLevelVo {

    /**
     * The field has no access modifier, so same-package code can reach it without the accessors;
     * it stays null until set.
     */
    List<ScoreLevelRangeVo> scoreLevelRangeVoList;

    public List<ScoreLevelRangeVo> getScoreLevelRangeVoList() {
        return scoreLevelRangeVoList;
    }

    public void setScoreLevelRangeVoList(List<ScoreLevelRangeVo> scoreLevelRangeVoList) {
        this.scoreLevelRangeVoList = scoreLevelRangeVoList;
    }
}
