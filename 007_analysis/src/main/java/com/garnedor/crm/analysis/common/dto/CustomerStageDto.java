/*
 * Mutable holder with one Long slot per opportunity stage. The slot names match the stage
 * constants in AnalysisConstant (leads, preliminary, demand, negotiation, tender, win, lose,
 * abandon, close), plus stageMention, which has no matching constant. Every field starts null, and
 * the getter and setter pairs only read and assign, with no checks or defaults.
 */
package com.garnedor.crm.analysis.common.dto;

/**
 * A stage that is never set reads back as null, not zero, so code that sums or formats these
 * values must handle null itself.
 */
public class CustomerStageDto {
    /**
     *商机阶段 线索
     */
    private Long stageLeads;
    /**
     * 商机条线索和需求之间的候补转化商机 初步阶段
     */
    private Long stagePreliminary;
    /**
     * 商机条需求阶段
     */
    private Long stageDemand;

    /**
     * 商机条 谈判
     */
    private Long stageNegotiaion;
    /**
     * 商机条 投标阶段
     */
    private Long stageTender;

    /**
     * Unlike the other slots, this one has no counterpart among the stage constants and no doc
     * comment.
     */
    private Long stageMention;

    /**
     * 赢单
     */
    private Long stageWin;

    /**
     * 输单
     */
    private Long stageLose;

    /**
     * 放弃
     */
    private Long stageAbandon;
    /**
     * 关闭
     */
    private Long stageClose;

    public Long getStageLeads() {
        return stageLeads;
    }

    public void setStageLeads(Long stageLeads) {
        this.stageLeads = stageLeads;
    }

    public Long getStagePreliminary() {
        return stagePreliminary;
    }

    public void setStagePreliminary(Long stagePreliminary) {
        this.stagePreliminary = stagePreliminary;
    }

    public Long getStageDemand() {
        return stageDemand;
    }

    public void setStageDemand(Long stageDemand) {
        this.stageDemand = stageDemand;
    }

    public Long getStageNegotiaion() {
        return stageNegotiaion;
    }

    public void setStageNegotiaion(Long stageNegotiaion) {
        this.stageNegotiaion = stageNegotiaion;
    }

    public Long getStageTender() {
        return stageTender;
    }

    public void setStageTender(Long stageTender) {
        this.stageTender = stageTender;
    }

    public Long getStageMention() {
        return stageMention;
    }

    public void setStageMention(Long stageMention) {
        this.stageMention = stageMention;
    }

    public Long getStageWin() {
        return stageWin;
    }

    public void setStageWin(Long stageWin) {
        this.stageWin = stageWin;
    }

    public Long getStageLose() {
        return stageLose;
    }

    public void setStageLose(Long stageLose) {
        this.stageLose = stageLose;
    }

    public Long getStageAbandon() {
        return stageAbandon;
    }

    public void setStageAbandon(Long stageAbandon) {
        this.stageAbandon = stageAbandon;
    }

    public Long getStageClose() {
        return stageClose;
    }

    public void setStageClose(Long stageClose) {
        this.stageClose = stageClose;
    }
}
