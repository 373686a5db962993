/*
 * Carries one focus record between modules as a plain mutable bean: every field starts null, each
 * setter stores its argument unchanged and each getter returns it, with no validation or derived
 * values.
 */
package com.garnedor.crm.core.api.focus.vo;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

/**
 * 模块与模块交互实体对象（ 关注 ）
 *
 */
public class FocusAPIVo {
    /**
     * The Swagger annotations only feed generated API documentation and enforce nothing at
     * runtime.
     */
    @ApiModelProperty(value = "评论id")
    private Long focusId;
    @ApiModelProperty(value = "业务类型")
    private String businessType;
    /**
     * IFocusAPIService.selectCreateId takes this id together with a businessType, so the pair, not
     * the id alone, names the target record.
     */
    @ApiModelProperty(value = "业务id")
    private Long businessId;
    @ApiModelProperty(value = "创建人id")
    private Long createPersion;
    @ApiModelProperty(value = "创建人名称")
    private String createPersionName;
    /**
     * LocalDateTime carries no zone or offset, so callers must agree on which clock the value came
     * from.
     */
    @ApiModelProperty(value = "创建时间")
    private LocalDateTime createTime;

    public Long getFocusId() {
        return focusId;
    }

    public void setFocusId(Long focusId) {
        this.focusId = focusId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public Long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }

    public Long getCreatePersion() {
        return createPersion;
    }

    public void setCreatePersion(Long createPersion) {
        this.createPersion = createPersion;
    }

    public String getCreatePersionName() {
        return createPersionName;
    }

    public void setCreatePersionName(String createPersionName) {
        this.createPersionName = createPersionName;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }
}
