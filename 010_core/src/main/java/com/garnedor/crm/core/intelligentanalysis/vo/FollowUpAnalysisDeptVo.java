/*
 * Swagger-documented pair of values for the opportunity follow-up statistics: a string flag in
 * overdueFollow and the owning department id as a nullable Long. Both are exposed only through
 * plain getters and setters.
 */
package com.garnedor.crm.core.intelligentanalysis.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value="智能分析-商机跟进统计-数据及所属组织")
public class FollowUpAnalysisDeptVo {

    /**
     * 标识
     */
    @ApiModelProperty(value="标识")
    private String overdueFollow;

    /**
     * 所属部门
     */
    @ApiModelProperty(value="所属部门")
    private Long ownDepartment;

    public String getOverdueFollow() {
        return overdueFollow;
    }

    public void setOverdueFollow(String overdueFollow) {
        this.overdueFollow = overdueFollow;
    }

    public Long getOwnDepartment() {
        return ownDepartment;
    }

    public void setOwnDepartment(Long ownDepartment) {
        this.ownDepartment = ownDepartment;
    }
}
