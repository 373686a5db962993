/*
 * One entry of a keyword-search result, as returned by associativeQuery and by the adapter, with
 * Swagger annotations describing it in the API docs. An entry is either a single option, meaning
 * an optionName with its optionValue, the field it fills, a choice mode and a tip, or, per the
 * field notes, a group whose children sit in the nested associativeQueryVo list, so the type is
 * recursive.
 */
package com.garnedor.crm.common.api.associativeQuery.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 智能检索结果VO
 *
 */
@ApiModel("智能检索结果vo")
public class AssociativeQueryVo {

    /**
     * 标签名称，若智能检索到多个选项，则为alllist
     */
    @ApiModelProperty("标签名称，若智能检索到多个选项，则为alllist")
    private String labelName;

    /**
     * 赋值
     */
    @ApiModelProperty("赋值")
    private String dataName;

    /**
     * 是否多个选项，false：单选
     */
    @ApiModelProperty("是否多个选项，false：单选")
    private Boolean multiOption;

    /**
     * 提示语
     */
    @ApiModelProperty("提示语")
    private String tips;

    /**
     * 选项值
     */
    @ApiModelProperty("选项值")
    private String optionValue;

    /**
     * 选项
     */
    @ApiModelProperty("选项")
    private String optionName;

    /**
     * 子选项，当labelName为alllist时，有效
     */
    @ApiModelProperty("子选项，当labelName为alllist时，有效")
    private List<AssociativeQueryVo> associativeQueryVo;

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getDataName() {
        return dataName;
    }

    public void setDataName(String dataName) {
        this.dataName = dataName;
    }

    /**
     * Boxed and null until set, so callers must check before unboxing.
     */
    public Boolean getMultiOption() {
        return multiOption;
    }

    public void setMultiOption(Boolean multiOption) {
        this.multiOption = multiOption;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getOptionValue() {
        return optionValue;
    }

    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    /**
     * Returns the stored list itself, null until set, so code walking nested groups must check for
     * null, and changes made through it alter this entry.
     */
    public List<AssociativeQueryVo> getAssociativeQueryVo() {
        return associativeQueryVo;
    }

    public void setAssociativeQueryVo(List<AssociativeQueryVo> associativeQueryVo) {
        this.associativeQueryVo = associativeQueryVo;
    }
}
