/*
 * Maps one follow record in CRM_FOCUS: which business record, identified by type plus id, a user
 * follows, and who created it and when. FocusServiceImpl fills the creator fields and time from
 * the logged-in user on add. It finds a user's follow by matching business type, business id and
 * creator together.
 */
package com.garnedor.crm.core.focus.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

/**
 * <p>
 * 关注实体类
 * </p>
 */
@ApiModel("关注基本信息")
@TableName("CRM_FOCUS")
public class FocusEntity {

    /**
     * id
     */
    @TableId(value = "FOCUS_ID", type = IdType.ASSIGN_ID)
    @ApiModelProperty(value = "评论id")
    private Long focusId;

    /**
     * 业务类型
     */
    @ApiModelProperty(value = "业务类型")
    @TableField("BUSINESS_TYPE")
    private String businessType;

    /**
     * 业务id
     */
    @ApiModelProperty(value = "业务id")
    @TableField("BUSINESS_ID")
    private Long businessId;

    /**
     * 创建人id
     */
    @ApiModelProperty(value = "创建人id")
    @TableField("CREATE_PERSION")
    private Long createPersion;

    /**
     * 创建人名称
     */
    @ApiModelProperty(value = "创建人名称")
    @TableField("CREATE_PERSION_NAME")
    private String createPersionName;

    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间")
    @TableField("CREATE_TIME")
    private LocalDateTime createTime;

    /**
     * No-argument constructor, so the entity can be built reflectively before its setters are
     * called.
     */
    public FocusEntity() {
    }

    public Long getFocusId() {
        return focusId;
    }

    /**
     * Callers can leave focusId null; with IdType.ASSIGN_ID, MyBatis-Plus assigns an id when the
     * row is inserted.
     */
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

    /**
     * addFocus overwrites this with the session user's id before saving, so a creator sent in the
     * request body is not stored.
     */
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

    /**
     * addFocus sets this to LocalDateTime.now() just before the insert.
     */
    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

}
