/*
 * Selects which stage categories a caller wants ids for, using nine boolean flags that are passed
 * to getStageIdByType. Every flag starts false, so a newly built instance asks for no category
 * until setters switch some on. The flags share their names with the list fields of
 * StageSelectDto, one flag per list. Because the flags are primitive booleans they cannot be null,
 * so an unset flag can only read as false.
 */
package com.garnedor.crm.core.api.stageprocess.dto;

/**
 * 商机阶段id查询条件实体
 *
 */
public class StageTypeDto {
    /**
     * 赢单阶段id
     */
    private boolean stageWin = false;
    /**
     * 输单阶段id
     */
    private boolean stageLose = false;
    /**
     * 关闭生意阶段id
     */
    private boolean stageEnd = false;
    /**
     * 废弃阶段id
     */
    private boolean stageAbandon = false;
    /**
     * 转为项目阶段id
     */
    private boolean stageConvert = false;
    /**
     * 初始阶段id
     */
    private boolean stageStart = false;
    /**
     * 跟进中阶段
     */
    private boolean stageOnGoing = false;
    /**
     * 既转项目又废弃阶段id
     */
    private boolean stageAbandonConvert = false;

    /**
     * 赢单输单阶段id
     */
    private boolean stageWinLose = false;

    /**
     * Uses the is- prefix, the JavaBeans form for a primitive boolean getter, so bean-based tools
     * see the property as stageWin.
     */
    public boolean isStageWin() {
        return stageWin;
    }

    public void setStageWin(boolean stageWin) {
        this.stageWin = stageWin;
    }

    public boolean isStageLose() {
        return stageLose;
    }

    public void setStageLose(boolean stageLose) {
        this.stageLose = stageLose;
    }

    public boolean isStageEnd() {
        return stageEnd;
    }

    public void setStageEnd(boolean stageEnd) {
        this.stageEnd = stageEnd;
    }

    public boolean isStageAbandon() {
        return stageAbandon;
    }

    public void setStageAbandon(boolean stageAbandon) {
        this.stageAbandon = stageAbandon;
    }

    public boolean isStageConvert() {
        return stageConvert;
    }

    public void setStageConvert(boolean stageConvert) {
        this.stageConvert = stageConvert;
    }

    public boolean isStageStart() {
        return stageStart;
    }

    public void setStageStart(boolean stageStart) {
        this.stageStart = stageStart;
    }

    public boolean isStageOnGoing() {
        return stageOnGoing;
    }

    public void setStageOnGoing(boolean stageOnGoing) {
        this.stageOnGoing = stageOnGoing;
    }

    public boolean isStageAbandonConvert() {
        return stageAbandonConvert;
    }

    public void setStageAbandonConvert(boolean stageAbandonConvert) {
        this.stageAbandonConvert = stageAbandonConvert;
    }

    public boolean isStageWinLose() {
        return stageWinLose;
    }

    /**
     * Any number of flags may be set together, and nothing here checks combinations such as
     * stageWinLose alongside stageWin and stageLose.
     */
    public void setStageWinLose(boolean stageWinLose) {
        this.stageWinLose = stageWinLose;
    }
}
