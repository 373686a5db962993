/*
 * Plain data holder for one assessed object's target completion within a named cycle, meant for
 * push messages. It records who is assessed (a department or an employee, by type code, id and
 * name) and how many targets that object has, has finished and has not. It only carries values
 * through getters and setters, and nothing here computes or checks them.
 */
package com.garnedor.crm.salesKPI.message.Dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * 推送-规则完成情况(周期范围)实体类
 * </p>
 *
 */
@ApiModel("消息推送-目标完成情况dto")
public class RuleCompletionMsgDto {

    @ApiModelProperty("周期名称")
    String cycleName;

    /**
     * Kept as a String code, so it must be compared as text rather than as a number.
     */
    @ApiModelProperty("考核对象类型(1部门，2员工)")
    String checkObject;

    @ApiModelProperty("考核对象ID")
    Long objectId;

    @ApiModelProperty("考核对象名称")
    String objectName;

    @ApiModelProperty("总目标数")
    Integer total;

    @ApiModelProperty("已完成数")
    Integer finish;

    /**
     * Stored on its own rather than derived from total minus finish, so nothing keeps the three
     * counts consistent.
     */
    @ApiModelProperty("未完成数")
    Integer unFinish;

    public String getCycleName() {
        return cycleName;
    }

    public void setCycleName(String cycleName) {
        this.cycleName = cycleName;
    }

    public String getCheckObject() {
        return checkObject;
    }

    public void setCheckObject(String checkObject) {
        this.checkObject = checkObject;
    }

    public Long getObjectId() {
        return objectId;
    }

    public void setObjectId(Long objectId) {
        this.objectId = objectId;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getFinish() {
        return finish;
    }

    public void setFinish(Integer finish) {
        this.finish = finish;
    }

    public Integer getUnFinish() {
        return unFinish;
    }

    public void setUnFinish(Integer unFinish) {
        this.unFinish = unFinish;
    }
}
