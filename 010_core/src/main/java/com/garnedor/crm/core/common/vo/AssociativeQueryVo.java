/*
 * Holds one associative-search result as a plain mutable bean with no logic beyond getters and
 * setters; through its child list a result can hold further results of the same type, forming a
 * tree.
 */
package com.garnedor.crm.core.common.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * <p>
 * 智能检索结果vo
 * </p>
 *
 */
@ApiModel("智能检索结果vo")
public class AssociativeQueryVo {

    @ApiModelProperty("标签名称，若智能检索到多个选项，则为alllist")
    private String labelName;

    @ApiModelProperty("赋值")
    private String dataName;

    @ApiModelProperty("是否多个选项，false：单选")
    private Boolean multiOption;

    @ApiModelProperty("提示语")
    private String tips;

    @ApiModelProperty("选项值")
    private String optionValue;

    @ApiModelProperty("选项")
    private String optionName;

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

    public List<AssociativeQueryVo> getAssociativeQueryVo() {
        return associativeQueryVo;
    }

    /**
     * The caller's list reference is stored as passed, so later changes to that list show through
     * the getter.
     */
    public void setAssociativeQueryVo(List<AssociativeQueryVo> associativeQueryVo) {
        this.associativeQueryVo = associativeQueryVo;
    }
}
