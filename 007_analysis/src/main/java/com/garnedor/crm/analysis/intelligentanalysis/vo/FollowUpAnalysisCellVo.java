/*
 * Holds one entry of the opportunity follow-up statistics: a classification name paired with its
 * count, documented for Swagger and free of logic.
 */
package com.garnedor.crm.analysis.intelligentanalysis.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("智能分析-商机跟进统计-数据单元vo")
public class FollowUpAnalysisCellVo {

    @ApiModelProperty("分类名称")
    private String classificationName;

    /**
     * numbers is a boxed Integer, so it reads null rather than 0 until set.
     */
    @ApiModelProperty("数量")
    private Integer numbers;

    public String getClassificationName() {
        return classificationName;
    }

    public void setClassificationName(String classificationName) {
        this.classificationName = classificationName;
    }

    public Integer getNumbers() {
        return numbers;
    }

    public void setNumbers(Integer numbers) {
        this.numbers = numbers;
    }
}
