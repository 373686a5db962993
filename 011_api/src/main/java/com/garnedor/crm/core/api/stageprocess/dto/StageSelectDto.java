/*
 * Carries the result of a stage-id lookup as nine independent lists of Long stage ids, one per
 * stage category, and is the return type of getStageIdByType in the stage process service. Each
 * getter hands back the same list object its setter stored, so a caller that mutates a returned
 * list also changes this object's state. A field that was never set stays null rather than empty,
 * so readers must null-check before iterating. The field names match the boolean flags in
 * StageTypeDto one for one.
 */
package com.garnedor.crm.core.api.stageprocess.dto;

import java.util.List;

/**
 * 商机阶段id查询结果实体
 *
 */
public class StageSelectDto {
    /**
     * 赢单阶段id
     */
    private List<Long> stageWin;
    /**
     * 输单阶段id
     */
    private List<Long> stageLose;
    /**
     * 关闭生意阶段id
     */
    private List<Long> stageEnd;
    /**
     * 废弃阶段id
     */
    private List<Long> stageAbandon;
    /**
     * 转为项目阶段id
     */
    private List<Long> stageConvert;
    /**
     * 初始阶段id
     */
    private List<Long> stageStart;
    /**
     * 跟进中阶段
     */
    private List<Long> stageOnGoing;
    /**
     * 既转项目又废弃阶段id
     */
    private List<Long> stageAbandonConvert;
    /**
     * 赢单输单阶段id
     */
    private List<Long> stageWinLose;

    /**
     * Returns the stored reference as is, and null until setStageWinLose is called.
     */
    public List<Long> getStageWinLose() {
        return stageWinLose;
    }

    /**
     * Keeps the caller's list instead of copying it, and accepts null.
     */
    public void setStageWinLose(List<Long> stageWinLose) {
        this.stageWinLose = stageWinLose;
    }

    public List<Long> getStageAbandonConvert() {
        return stageAbandonConvert;
    }

    public void setStageAbandonConvert(List<Long> stageAbandonConvert) {
        this.stageAbandonConvert = stageAbandonConvert;
    }

    public List<Long> getStageWin() {
        return stageWin;
    }

    public void setStageWin(List<Long> stageWin) {
        this.stageWin = stageWin;
    }

    public List<Long> getStageLose() {
        return stageLose;
    }

    public void setStageLose(List<Long> stageLose) {
        this.stageLose = stageLose;
    }

    public List<Long> getStageEnd() {
        return stageEnd;
    }

    public void setStageEnd(List<Long> stageEnd) {
        this.stageEnd = stageEnd;
    }

    public List<Long> getStageAbandon() {
        return stageAbandon;
    }

    public void setStageAbandon(List<Long> stageAbandon) {
        this.stageAbandon = stageAbandon;
    }

    public List<Long> getStageConvert() {
        return stageConvert;
    }

    public void setStageConvert(List<Long> stageConvert) {
        this.stageConvert = stageConvert;
    }

    public List<Long> getStageStart() {
        return stageStart;
    }

    public void setStageStart(List<Long> stageStart) {
        this.stageStart = stageStart;
    }

    public List<Long> getStageOnGoing() {
        return stageOnGoing;
    }

    public void setStageOnGoing(List<Long> stageOnGoing) {
        this.stageOnGoing = stageOnGoing;
    }
}
