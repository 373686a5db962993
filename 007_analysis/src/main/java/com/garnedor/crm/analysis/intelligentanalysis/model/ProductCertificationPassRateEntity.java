/*
 * Maps a row of CRM_PRODUCT_PASS_RATE, which holds a user's id and name with a
 * product-certification pass rate. MyBatis-Plus binds the fields to columns, and Swagger
 * annotations describe them for API docs.
 */
package com.garnedor.crm.analysis.intelligentanalysis.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

@TableName("CRM_PRODUCT_PASS_RATE")
public class ProductCertificationPassRateEntity {

    @TableId("ID")
    @ApiModelProperty(value = "主键")
    private Long id;

    @TableField("USER_ID")
    @ApiModelProperty(value = "用户id")
    private Long userId;

    /**
     * USER_NAME is stored beside USER_ID, not looked up from it, so it keeps whatever name was
     * written.
     */
    @TableField("USER_NAME")
    @ApiModelProperty(value = "用户名称")
    private String userName;

    /**
     * 产品认证通过率
     */
    @TableField("PASS_RATE")
    @ApiModelProperty(value = "产品认证通过率")
    private Double passRate;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * Boxed Double, so it is null when no rate is stored. No range is enforced, so the scale of
     * the value depends on whoever writes it.
     */
    public Double getPassRate() {
        return passRate;
    }

    public void setPassRate(Double passRate) {
        this.passRate = passRate;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
