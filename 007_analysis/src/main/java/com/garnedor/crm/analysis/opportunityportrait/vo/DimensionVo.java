/*
 * Carries one scoring dimension: its name, the scoring-basis text, and five TrackRecordContainVo
 * slots keyed by how many follow-up records fell within seven days. Values are only stored and
 * returned through the getters and setters, with no validation or defaults, so any field may be
 * null until set.
 */
package com.garnedor.crm.analysis.opportunityportrait.vo;

public class DimensionVo {

    /**
     * 维度名称（map的key）
     */
    private String name;

    /**
     * 评分依据
     */
    private String scoreStandard;

    /**
     * 七日内第五次及以上跟踪记录  踪记录包含
     */
    private TrackRecordContainVo five;

    /**
     * 七日内第四次跟踪记录  踪记录包含
     */
    private TrackRecordContainVo four;

    /**
     * 七日内第三次跟踪记录  踪记录包含
     */
    private TrackRecordContainVo three;
    /**
     * 七日内第二次跟踪记录  踪记录包含
     */
    private TrackRecordContainVo two;

    /**
     * 七日内有且仅有1次跟踪记录  踪记录包含
     */
    private TrackRecordContainVo one;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScoreStandard() {
        return scoreStandard;
    }

    public void setScoreStandard(String scoreStandard) {
        this.scoreStandard = scoreStandard;
    }

    /**
     * The five slot accessors are independent, and setting one never touches another. Callers must
     * fill each count they need, and an unset slot stays null.
     */
    public TrackRecordContainVo getFive() {
        return five;
    }

    public void setFive(TrackRecordContainVo five) {
        this.five = five;
    }

    public TrackRecordContainVo getFour() {
        return four;
    }

    public void setFour(TrackRecordContainVo four) {
        this.four = four;
    }

    public TrackRecordContainVo getThree() {
        return three;
    }

    public void setThree(TrackRecordContainVo three) {
        this.three = three;
    }

    public TrackRecordContainVo getTwo() {
        return two;
    }

    public void setTwo(TrackRecordContainVo two) {
        this.two = two;
    }

    public TrackRecordContainVo getOne() {
        return one;
    }

    public void setOne(TrackRecordContainVo one) {
        this.one = one;
    }
}
