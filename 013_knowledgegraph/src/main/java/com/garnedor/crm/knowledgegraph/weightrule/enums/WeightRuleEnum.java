/*
 * Names each kind of weight rule as a constant that carries a string value identical to its own
 * name.
 */
package com.garnedor.crm.knowledgegraph.weightrule.enums;

/**
 * @description : 知识图谱权重规则分类
 */
public enum WeightRuleEnum {
    AttributeScoreRule("AttributeScoreRule"),
    WinningScoreRule("WinningScoreRule"),
    AmountScoreRule("AmountScoreRule"),
    ProductWinCountScoreRule("ProductWinCountScoreRule"),
    ProductAACountScoreRule("ProductAACountScoreRule"),
    ProductCountScoreRule("ProductCountScoreRule"),
    OppoCountScoreRule("OppoCountScoreRule"),

    LevelScoreRule("LevelScoreRule"),
    MarkLimitRule("MarkLimitRule"),
    
    ProductProportionRule("ProductProportionRule"),
    ProductLimitRule("ProductLimitRule");
    ;

    private String value;

    WeightRuleEnum(String value){
        this.value = value;
    }

    /**
     * Returns the stored string, which equals name() because each constructor argument matches its
     * constant's name, unless setValue has replaced it.
     */
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
