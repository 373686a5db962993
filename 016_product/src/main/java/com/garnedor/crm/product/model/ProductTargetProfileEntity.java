/*
 * Maps a product's target customer profile row in CRM_PRODUCT_TARGET_PROFILE: a profile type
 * (documented as 1 industry, 2 nature, 3 custom), a string value, and creation, edit and delete
 * audit fields. dictLabel is not a column and only carries a display name in memory. createInit
 * fills the audit fields of a new row in one call, leaving the primary key and the profile content
 * to the caller.
 */
package com.garnedor.crm.product.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.common.security.SecurityUser;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

/**
 * <p>
 * 产品目标客户画像表实体
 * </p>
 *
 */
@TableName("CRM_PRODUCT_TARGET_PROFILE")
public class ProductTargetProfileEntity {

    /**
     * 主键
     */
    @TableId("TARGET_PROFILE_ID")
    @ApiModelProperty(value = "主键")
    private Long targetProfileId;

    /**
     * 产品id
     */
    @TableField("PRODUCT_ID")
    @ApiModelProperty(value = "产品id")
    private Long productId;

    /**
     * 1行业，2性质，3自定义
     */
    @TableField("PROFILE_TYPE")
    @ApiModelProperty(value = "1行业，2性质，3自定义")
    private String profileType;

    /**
     * 自定义值及行业选项等
     */
    @TableField("PROFILE_VALUE")
    @ApiModelProperty(value = "自定义值及行业选项等")
    private String profileValue;

    /**
     * 创建时间
     */
    @TableField("CREATE_TIME")
    @ApiModelProperty(value = "创建时间")
    private LocalDateTime createTime;

    /**
     * 修改时间
     */
    @TableField("LAST_TIME")
    @ApiModelProperty(value = "修改时间")
    private LocalDateTime lastTime;

    /**
     * 创建人
     */
    @TableField("CREATOR")
    @ApiModelProperty(value = "创建人")
    private Long creator;

    /**
     * 创建人名字
     */
    @TableField("CREATOR_NAME")
    @ApiModelProperty(value = "创建人名字")
    private String creatorName;

    /**
     * 最后修改人
     */
    @TableField("LAST_EDITOR")
    @ApiModelProperty(value = "最后修改人")
    private Long lastEditor;

    /**
     * 最后修改人名字
     */
    @TableField("LAST_EDITOR_NAME")
    @ApiModelProperty(value = "最后修改人名字")
    private String lastEditorName;

    /**
     * 删除标识
     */
    @TableField("DEL_FLAG")
    @ApiModelProperty(value = "删除标识")
    private String delFlag;

    /**
     * 字典值对应名
     */
    @ApiModelProperty(value = "字典值对应名")
    @TableField(exist = false)
    private String dictLabel;

    public Long getTargetProfileId() {
        return targetProfileId;
    }

    public void setTargetProfileId(Long targetProfileId) {
        this.targetProfileId = targetProfileId;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }


    /**
     * Stored as the text "1", "2" or "3", so compare it with string equals. The API service only
     * reformats "1" and "2" values of its view objects.
     */
    public String getProfileType() {
        return profileType;
    }

    public void setProfileType(String profileType) {
        this.profileType = profileType;
    }

    /**
     * The API service reads the same field of its view objects as comma-separated codes and shows
     * an empty value as unrestricted.
     */
    public String getProfileValue() {
        return profileValue;
    }

    public void setProfileValue(String profileValue) {
        this.profileValue = profileValue;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public LocalDateTime getLastTime() {
        return lastTime;
    }

    public void setLastTime(LocalDateTime lastTime) {
        this.lastTime = lastTime;
    }

    public Long getCreator() {
        return creator;
    }

    public void setCreator(Long creator) {
        this.creator = creator;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public Long getLastEditor() {
        return lastEditor;
    }

    public void setLastEditor(Long lastEditor) {
        this.lastEditor = lastEditor;
    }

    public String getLastEditorName() {
        return lastEditorName;
    }

    public void setLastEditorName(String lastEditorName) {
        this.lastEditorName = lastEditorName;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * Not a column, so MyBatis-Plus inserts and updates ignore it.
     */
    public String getDictLabel() {
        return dictLabel;
    }

    public void setDictLabel(String dictLabel) {
        this.dictLabel = dictLabel;
    }

    /**
     * 创建字段初始化
     *
     * @param productId          产品id
     * @param securityUser       当前用户
     * @param currentDate     当前时间
     */
    public void createInit(Long productId, SecurityUser securityUser, LocalDateTime currentDate) {
        // securityUser must be non-null, because its getters are called directly.
        this.productId = productId;
        // Creation time and last-modified time share one value, so a new row starts with equal
        // timestamps.
        this.createTime = currentDate;
        this.lastTime = currentDate;
        // The creator is also recorded as the first last editor.
        this.creator = securityUser.getUserId();
        this.creatorName = securityUser.getUserName();
        this.lastEditor = securityUser.getUserId();
        this.lastEditorName = securityUser.getUserName();
        // New rows start with delete flag "0". targetProfileId, profileType and profileValue are
        // not touched here.
        this.delFlag = "0";
    }
}
